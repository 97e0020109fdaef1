/*
 * Robolectric tests of the main menu and VideoListActivity against a TestServer. Each tile click
 * sets AppConfig.selectedCategory and starts the list, which fetches its category's JSON, fills
 * the RecyclerView, and opens VideoViewActivity from a row with the interstitial ad's open and
 * close events around it. A false status, a non-JSON body or a 404 each leave the adapter null and
 * close the loading dialog, while offline the list shows a toast and sends no request.
 */
package talvato.videostorystutas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdEventListener;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    /**
     * Stays null in tests that never start a server, which is why stopServer checks it.
     */
    private TestServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The category must be set before setup, since the new activity picks its list from it:
     * category 2 requests /trending.json.
     */
    private RecyclerView list(int category) {
        AppConfig.selectedCategory = category;
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        return (RecyclerView) activity.findViewById(R.id.rv_list);
    }

    @Test
    public void eachTileOpensTheListOfItsCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.tvlatest, R.id.tv_tranding, R.id.tv_sad, R.id.tv_love_romance, R.id.tv_miss_u, R.id.tv_funny};
        // Tile i must set category i + 1, so latest is 1, trending 2, sad 3, love 4, miss you 5,
        // funny 6.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(i + 1, AppConfig.selectedCategory);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click.
            assertEquals(VideoListActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.Iv_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theListShowsTheCategorysVideosAndARowOpensThePlayer() throws Exception {
        server = new TestServer();
        RecyclerView list = list(2);
        // Waits until the adapter is set and three rows are laid out, since loading finishes off
        // the test thread.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 3);
        // Exactly one request: building the list fetches the category file and nothing else, not
        // even a video.
        assertEquals(List.of("/trending.json"), server.requests);
        assertEquals("trending_1.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tv_video_name)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<String> events = new ArrayList<>();
        VideoListActivity.interstitialAd.setAdListener(new AdEventListener() {
            public void onAdLoaded() {
            }

            public void onAdOpened() {
                events.add("opened");
            }

            public void onAdClosed() {
                events.add("closed");
            }
        });
        // Index 1 is the second row, so the extras below name trending_2.mp4.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The path is videoBaseUrl with the bare file name appended, and both name extras hold
        // that bare name.
        assertEquals(AppConfig.videoBaseUrl + "trending_2.mp4", play.getStringExtra("video_path"));
        assertEquals("trending_2.mp4", play.getStringExtra("video_name"));
        assertEquals("trending_2.mp4", play.getStringExtra("video_namelink"));
        // Both events arrive within the click, in the order opened then closed.
        assertEquals(List.of("opened", "closed"), events);
    }

    @Test
    public void aListThatIsNotTrueBadOrFailedFillsNothingAndClosesTheLoadingDialog() throws Exception {
        server = new TestServer();
        // A false status is refused even though data holds an entry.
        server.bodies.put("/sad.json", "{\"status\":\"false\",\"data\":[\"sad_1.mp4\"]}");
        server.bodies.put("/funny.json", "<html>");
        // No body and no file exist for this path, so the server answers 404.
        AppConfig.latestVideosUrl = AppConfig.serverAddress + "/gone.json";
        int[] categories = {3, 6, 1};
        // Categories 3 and 6 are expected to log under "List Fragment" (false status, non-JSON
        // body) and the 404 under "Error".
        String[] logTags = {"List Fragment", "List Fragment", "Error"};
        for (int i = 0; i < categories.length; i++) {
            // Both resets make the wait and the latest dialog refer to this pass's activity only.
            ShadowLog.reset();
            ShadowDialog.reset();
            RecyclerView list = list(categories[i]);
            String tag = logTags[i];
            // Waits on the log tag because a failed load never sets an adapter to wait for.
            TestServer.idleUntil(() -> !ShadowLog.getLogsForTag(tag).isEmpty());
            assertNull(list.getAdapter());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void offlineTheListAsksForANetworkAndRequestsNothing() throws Exception {
        server = new TestServer();
        // Must come before the activity is built, so its network check already sees no network.
        TestServer.offline();
        RecyclerView list = list(1);
        assertEquals("Please Enable Network Connection and Try Again...", ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to reach the server before the list is checked empty.
        Thread.sleep(200);
        assertEquals(List.of(), server.requests);
        assertNull(list.getAdapter());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
