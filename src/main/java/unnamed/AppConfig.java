package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's settings. Every address that the screens fetch is derived from serverAddress.
 */
public class AppConfig {

    /**
     * The video server: the stand-in in stubs/server, served on this machine.
     */
    public static String serverAddress = "http://127.0.0.1:8000";

    /**
     * 1 latest, 2 trending, 3 sad, 4 love/romance, 5 miss-u, 6 funny.
     */
    public static int selectedCategory;

    public static String latestVideosUrl, trendingVideosUrl, sadVideosUrl, loveRomanceVideosUrl,
            missUVideosUrl, funnyVideosUrl, videoBaseUrl, privacyPolicyUrl;

    public static String appName = "Video Story Status";
    public static String createdBy = "Talvato";
    public static String shareMessage = "Watch this video status from " + appName;
    public static String playStoreUrl = "market://details?id=talvato.videostorystutas";
    public static String moreAppsUrl = "market://search?q=pub:" + createdBy;

    /**
     * Where the player saves downloads and the album reads them; the same folder.
     */
    public static String downloadDir, albumFolder;

    static {
        loadConfig();
    }

    public static void loadConfig() {
        latestVideosUrl = serverAddress + "/latest.json";
        trendingVideosUrl = serverAddress + "/trending.json";
        sadVideosUrl = serverAddress + "/sad.json";
        loveRomanceVideosUrl = serverAddress + "/love_romance.json";
        missUVideosUrl = serverAddress + "/miss_u.json";
        funnyVideosUrl = serverAddress + "/funny.json";
        videoBaseUrl = serverAddress + "/videos/";
        privacyPolicyUrl = serverAddress + "/privacy.html";
        File folder = new File(Environment.getExternalStorageDirectory(), "VideoStoryStatus");
        folder.mkdirs();
        downloadDir = folder.getAbsolutePath();
        albumFolder = downloadDir;
    }

    public static ArrayList<File> getAlbumFiles(String folder) {
        ArrayList<File> files = new ArrayList<>();
        File[] list = new File(folder).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * A fade that repeats both ways, so the label blinks.
     */
    public static Animation createAnimation(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
