/*
 * Checks that the album lists what sits in AppConfig.albumFolder and that its back button returns
 * to a cleared home task. It also checks that MainActivity's two banners show while a TestServer
 * runs and hide after TestServer.offline(). Finally, VideoListActivity's static interstitial must
 * be loaded again after it is shown.
 */
package talvato.videostorystutas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AlbumAndAdsTest {

    @Test
    public void theAlbumShowsTheSavedFilesAndBackGoesHome() throws Exception {
        // loadConfig creates the folder with mkdirs, so the one-byte file can be written before
        // the album screen reads the folder.
        AppConfig.loadConfig();
        Files.write(new File(AppConfig.albumFolder, "sad_2.mp4").toPath(), new byte[] {1});
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.rvMyDownloads);
        // Exactly one cell is expected, so no other file may be left in the shared folder by
        // earlier tests.
        assertEquals(1, grid.getAdapter().getCount());
        TextView cell = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_file_name);
        assertEquals("sad_2.mp4", cell.getText().toString());

        album.findViewById(R.id.fback).performClick();
        Intent home = shadowOf(album).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two, so home replaces the whole task; the album must
        // also finish itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(album.isFinishing());
    }

    @Test
    public void bannersLoadOnlineAndHideOfflineAndInterstitialsReload() throws Exception {
        TestServer server = new TestServer();
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.adView, R.id.adView1}) {
            assertEquals(View.VISIBLE, online.findViewById(id).getVisibility());
            assertEquals("Ad", ((TextView) online.findViewById(id)).getText().toString());
        }
        Robolectric.buildActivity(VideoListActivity.class).setup();
        assertTrue(VideoListActivity.interstitialAd.isLoaded());
        VideoListActivity.showInterstitialAd();
        // The interstitial is a static field, shared by every VideoListActivity and by
        // VideoAdapter's row taps, so it has to be ready again after each show.
        assertTrue("reloaded once closed", VideoListActivity.interstitialAd.isLoaded());

        TestServer.offline();
        // A MainActivity built while offline must set both banners to GONE, so they take no space.
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.adView1).getVisibility());
        server.stop();
    }
}
