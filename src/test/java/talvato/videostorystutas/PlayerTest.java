/*
 * Before each test, opens VideoViewActivity on latest_1.mp4 served by a new TestServer, and stops
 * the server afterwards. The tests check streaming and pausing when the network drops, and
 * downloading into AppConfig.downloadDir. They also check retries after failed downloads, and that
 * share, the package-targeted share and the creation button each refuse until the file is saved.
 * Downloads are awaited with TestServer.idleUntil on their final toast, and server.requests
 * records each path fetched, which lets tests count downloads.
 */
package talvato.videostorystutas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private TestServer server;
    private VideoViewActivity player;
    private File saved;

    @Before
    public void openTheFirstLatestVideo() throws Exception {
        server = new TestServer();
        // The same three extras that VideoAdapter puts on a row tap, with the name given as both
        // video_name and video_namelink.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("video_path", AppConfig.videoBaseUrl + "latest_1.mp4")
                .putExtra("video_name", "latest_1.mp4")
                .putExtra("video_namelink", "latest_1.mp4");
        player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        // Where a successful download must land; tests that write this file themselves skip the
        // download.
        saved = new File(AppConfig.downloadDir, "latest_1.mp4");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Intent next() {
        return shadowOf(player).getNextStartedActivity();
    }

    /**
     * Returns the latest toast, which may be left over from an earlier click if this one shows
     * none; ShadowToast.reset is therefore used between clicks that toast the same text.
     */
    private String clickAndToast(int id) {
        player.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void itStreamsTheVideoAndFollowsTheNetwork() {
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.vd_show));
        assertEquals(AppConfig.videoBaseUrl + "latest_1.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("latest_1.mp4", ((TextView) player.findViewById(R.id.tv_song_name)).getText().toString());
        // Robolectric never prepares the video, so the listener is called by hand with a null
        // player; it must hide the progress view without using its argument.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.findViewById(R.id.progress).getVisibility());

        TestServer.offline();
        // The connectivity broadcast is handled once the looper idles; the video must then be
        // paused and the network toast shown.
        player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(player.getMainLooper()).idle();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals("Please Enable your network connnection to Play Video...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheVideoOnce() throws Exception {
        player.findViewById(R.id.download).performClick();
        TestServer.idleUntil(() -> "Video Successfully Saved.".equals(ShadowToast.getTextOfLatestToast()));
        // One request, with a double slash: the download builds its address from
        // AppConfig.videoBaseUrl plus a slash plus the name, not from the video_path extra.
        assertEquals(List.of("/videos//latest_1.mp4"), server.requests);
        assertArrayEquals(Files.readAllBytes(new File(TestServer.ROOT, "videos/latest_1.mp4").toPath()),
                Files.readAllBytes(saved.toPath()));
        TextView path = (TextView) player.findViewById(R.id.tv_path);
        assertEquals(View.VISIBLE, path.getVisibility());
        // The label has two spaces after the colon, followed by downloadDir, a slash and the name.
        assertEquals("Save Successfully :  " + AppConfig.downloadDir + "/latest_1.mp4", path.getText().toString());
        // The progress dialog must end at 100 and be dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());

        // A second click finds the saved file and toasts without fetching again, so the request
        // count stays at 1.
        assertEquals("File Already downloaded...", clickAndToast(R.id.download));
        assertEquals(1, server.requests.size());
    }

    @Test
    public void aFailedDownloadSavesNothingAndCanBeTriedAgain() throws Exception {
        // Pointing videoBaseUrl at /gone/ makes the first attempt fetch a missing path. The cut
        // entry breaks the /videos/ answer only once, since the same path succeeds on the third
        // click.
        AppConfig.videoBaseUrl = AppConfig.serverAddress + "/gone/";
        server.cut.add("/videos//latest_1.mp4");
        // First the server has no such file (404), then its answer breaks off halfway.
        TextView path = (TextView) player.findViewById(R.id.tv_path);
        for (int attempt = 1; attempt <= 2; attempt++) {
            // Reset first, so idleUntil waits for this attempt's toast rather than the previous
            // one.
            ShadowToast.reset();
            player.findViewById(R.id.download).performClick();
            TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Download Failed, Please Try Again...", ShadowToast.getTextOfLatestToast());
            // A failed attempt leaves no partial file, the path label stays hidden and the dialog
            // is closed.
            assertFalse(saved.exists());
            assertEquals(View.GONE, path.getVisibility());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Rebuilds videoBaseUrl from serverAddress, so attempt two and the final click use
            // /videos/ again.
            AppConfig.loadConfig();
        }
        assertEquals("Please Download Video First", clickAndToast(R.id.Iv_share));
        player.findViewById(R.id.download).performClick();
        TestServer.idleUntil(() -> "Video Successfully Saved.".equals(ShadowToast.getTextOfLatestToast()));
        // The three fetches in order are the missing path, the broken answer and the successful
        // retry.
        assertEquals(List.of("/gone//latest_1.mp4", "/videos//latest_1.mp4", "/videos//latest_1.mp4"), server.requests);
        assertArrayEquals(Files.readAllBytes(new File(TestServer.ROOT, "videos/latest_1.mp4").toPath()),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void sharingNeedsTheSavedFileAndWhatsApp() throws Exception {
        // Reset between the two clicks, because both toast the same text.
        assertEquals("Please Download Video First", clickAndToast(R.id.Iv_share));
        ShadowToast.reset();
        assertEquals("Please Download Video First", clickAndToast(R.id.whatsappshare));
        // A one-byte file at the expected path is enough to pass the saved-file check.
        Files.write(saved.toPath(), new byte[] {1});

        player.findViewById(R.id.Iv_share).performClick();
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/*", send.getType());

        assertEquals("Install WhatsApp first", clickAndToast(R.id.whatsappshare));
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once a package named com.whatsapp is installed, the targeted share starts an intent
        // restricted to that package with the same stream.
        shadowOf(player.getPackageManager()).installPackage(whatsApp);
        player.findViewById(R.id.whatsappshare).performClick();
        Intent toWhatsApp = next();
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals(Uri.fromFile(saved), toWhatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void creationOpensTheAlbumOnceTheFileIsSaved() throws Exception {
        // The creation button also refuses until the file exists.
        assertEquals("Please Download Video First", clickAndToast(R.id.cration));
        Files.write(saved.toPath(), new byte[] {1});
        player.findViewById(R.id.cration).performClick();
        Intent album = next();
        assertEquals(MyAlbumActivity.class.getName(), album.getComponent().getClassName());
        // It then opens the album as a cleared new task and finishes the player.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, album.getFlags());
        assertTrue(player.isFinishing());
    }
}
