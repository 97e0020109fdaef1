/*
 * Drives the intro and home screens under Robolectric and checks where each button leads. The
 * intro hands off after three seconds, and start and album open their screens once the config is
 * rebuilt. Rate, more, share and the privacy page reach their targets, or toast a reason when no
 * store handles the link, storage is denied or TestServer.offline() has cut the network. Back asks
 * before leaving, and storage permission is requested until granted. Each test builds its own home
 * screen through home().
 */
package talvato.videostorystutas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Clearing the application's queue of started activities after setup means next() in each test
     * only sees what that test's clicks started.
     */
    private SplashActivity home() {
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void introOpensTheHomeScreenAfterThreeSeconds() {
        Splash1Activity intro = Robolectric.buildActivity(Splash1Activity.class).setup().get();
        assertEquals("Video Story Status", ((TextView) intro.findViewById(R.id.tv_title)).getText().toString());
        // Idling 2900 ms and then 100 more pins the handoff to 3000 ms: nothing has started at 2.9
        // s, and by 3 s the home screen has been started and the intro is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(next(intro));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SplashActivity.class.getName(), next(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void startAndAlbumLoadTheConfigAndOpenTheirScreens() {
        // The trending URL checked after the start click must be built from this address, so the
        // config has to be rebuilt from serverAddress after this assignment; it becomes this
        // address plus "/trending.json".
        AppConfig.serverAddress = "http://localhost:9";
        SplashActivity home = home();
        home.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("http://localhost:9/trending.json", AppConfig.trendingVideosUrl);
        // The download folder is created as part of that reload.
        assertTrue(new File(AppConfig.downloadDir).isDirectory());
        home.findViewById(R.id.album).performClick();
        assertEquals(MyAlbumActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void rateAndMoreOpenTheStoreOrSayWhy() {
        SplashActivity home = home();
        home.findViewById(R.id.rateus).performClick();
        Intent rate = next(home);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(AppConfig.playStoreUrl), rate.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, rate.getFlags());
        home.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse(AppConfig.moreAppsUrl), next(home).getData());

        // With activity checking on, startActivity fails when no installed activity handles the
        // intent, which is how rate produces its store-missing toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Once offline, more shows the connection toast instead, and no activity may be queued.
        TestServer.offline();
        home.findViewById(R.id.more).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(next(home));
    }

    @Test
    public void shareSendsTheBannerWithTheAppsName() {
        SplashActivity home = home();
        home.findViewById(R.id.share).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser whose EXTRA_INTENT holds the real send intent, carrying both the
        // text and the image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppConfig.appName + " Developed By :" + AppConfig.playStoreUrl,
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content Uri means the banner image went through a content provider; the next step
        // swaps that provider out.
        assertEquals("content", image.getScheme());

        // Registering StorageDenied under MediaStore's authority makes every insert there throw
        // SecurityException. Share must then toast the permission message and start nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new StorageDenied());
        home.findViewById(R.id.share).performClick();
        assertEquals("Please Allow Storage Permission and Try Again...", ShadowToast.getTextOfLatestToast());
        assertNull(next(home));
    }

    /** The media store of a device where the user denied storage access. */
    public static class StorageDenied extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so the resolver will route calls to it.
         */
        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // Only insert fails; the other operations return null or 0 rather than throwing.
            throw new SecurityException("storage access denied");
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void privacyPolicyOpensThePageOnlyOnline() {
        SplashActivity home = home();
        home.findViewById(R.id.pp_policy).performClick();
        Intent policy = next(home);
        assertEquals(WebviewActivity.class.getName(), policy.getComponent().getClassName());

        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, policy).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
        // False keeps a web address inside the WebView. True for the mail link means the client
        // handed it to another app as an ACTION_VIEW intent with the same data string.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:me@example.com"));
        Intent mail = next(page);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:me@example.com", mail.getDataString());
        // With activity checking on, the phone link has no handler, so the client still returns
        // true but toasts and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals("No App Found to Open this Link", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        // Offline, the privacy button toasts and does not open the page.
        TestServer.offline();
        home.findViewById(R.id.pp_policy).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(next(home));
    }

    @Test
    public void backAsksBeforeLeavingAndItsRateOpensTheStore() {
        SplashActivity home = home();
        // The first back press shows the leave dialog; its no button closes the dialog and leaves
        // home running.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are You Sure leave this App...?", ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press opens a new dialog, which getLatestDialog picks up; its rate button
        // opens the store URL and closes the dialog.
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse(AppConfig.playStoreUrl), next(home).getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storageIsAskedForUntilGranted() {
        SplashActivity home = home();
        // Without storage permission, the first screen requests two permissions with request code
        // 10.
        assertEquals(10, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);

        // Once both are granted, a newly built home makes no request, so the last requested
        // permission is null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }
}
