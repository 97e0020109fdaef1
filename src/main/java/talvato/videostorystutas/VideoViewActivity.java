/*
 * Plays a video from the "video_path" intent extra and lets the user download it to
 * AppConfig.downloadDir under "video_name", then share it, send it to WhatsApp or open the album.
 * Whether that local file exists is the single check behind the share, WhatsApp, album and
 * download actions. DownloadTask fetches AppConfig.videoBaseUrl plus "video_namelink" on a worker
 * thread and reports back through the shared progressDialog and pathView. NetworkReceiver pauses
 * or resumes playback as connectivity changes; it is unregistered in onPause and registered again
 * in onResume. A banner ad loads only if the device is online at creation, and an interstitial is
 * reloaded after each close and shown on back or when the album opens.
 */
package talvato.videostorystutas;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;

public class VideoViewActivity extends BaseActivity implements View.OnClickListener {

    public Handler handler = new Handler();
    private VideoView videoView;
    private MediaController mediaController;
    private ProgressBar progressBar;
    private ImageView shareButton, backButton, downloadButton, whatsappButton;
    private String videoPath, videoName, videoLink;
    private TextView songNameView, pathView, creationView;
    private LinearLayout creationLayout;
    private long downloadedBytes;
    /**
     * Server content length set by DownloadTask; getContentLength gives -1 when the length is
     * unknown, and then no percentage is published.
     */
    private int totalBytes;
    /**
     * Local download target; its existence on disk is the only "downloaded" flag this screen
     * keeps, so deleting the file re-enables the download.
     */
    private File videoFile;
    /**
     * Created in each DownloadTask's onPreExecute and used by its later callbacks, so it only
     * refers to the dialog of the latest download.
     */
    private ProgressDialog progressDialog;
    private NetworkReceiver networkReceiver;
    private IntentFilter networkFilter;
    /**
     * Created once in onCreate; its listener reloads a new ad after each close, so later shows can
     * find a loaded ad.
     */
    private InterstitialAdManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // Must follow setContentView, because loadBannerAd looks up the adView in the inflated
        // layout.
        loadBannerAd();
        // The field has to be assigned before loadInterstitialAd runs, since that method calls
        // loadAd on this field and would fail on null.
        interstitialAdManager = createInterstitialAd();
        loadInterstitialAd();

        videoPath = getIntent().getStringExtra("video_path");
        Log.e("Video_path", "" + videoPath);
        videoName = getIntent().getStringExtra("video_name");
        videoLink = getIntent().getStringExtra("video_namelink");
        // Plain string concatenation, so a missing "video_name" extra yields a file literally
        // named "null".
        videoFile = new File(AppConfig.downloadDir + "/" + videoName);

        // Wi-Fi state, network state and connectivity broadcasts all go to the one receiver, which
        // re-checks the active network on each of them.
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        networkFilter.addAction("android.net.wifi.STATE_CHANGE");
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkReceiver();
        registerReceiver(networkReceiver, networkFilter);

        // Must run before the video setup below, which uses the videoView found in initViews.
        initViews();

        videoView.setVideoURI(Uri.parse(videoPath));
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        // start() is called before the media is prepared; the spinner stays visible until
        // onPrepared hides it.
        videoView.start();


        songNameView.setText(videoName);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.e("onPrepared", "onPrepared");
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initViews() {
        videoView = (VideoView) findViewById(R.id.vd_show);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        songNameView = (TextView) findViewById(R.id.tv_song_name);
        creationView = (TextView) findViewById(R.id.tv_cration);
        // Animation comes from AppConfig.createAnimation and is attached to the album label when
        // the views are set up.
        creationView.setAnimation(AppConfig.createAnimation(VideoViewActivity.this));
        shareButton = (ImageView) findViewById(R.id.Iv_share);
        shareButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.Iv_back);
        backButton.setOnClickListener(this);
        pathView = (TextView) findViewById(R.id.tv_path);
        downloadButton = (ImageView) findViewById(R.id.download);
        downloadButton.setOnClickListener(this);
        whatsappButton = (ImageView) findViewById(R.id.whatsappshare);
        whatsappButton.setOnClickListener(this);
        creationLayout = (LinearLayout) findViewById(R.id.cration);

        // Opening the album needs the downloaded file; the new task flags clear the back stack, so
        // the album becomes the root screen and this one finishes.
        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFile.exists()) {
                    Intent intent = new Intent(
                            VideoViewActivity.this, MyAlbumActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    showInterstitialAd();
                } else {
                    Toast.makeText(VideoViewActivity.this
                            , "Please Download Video First", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Repeats the success text that onPostExecute sets, so a video downloaded earlier shows
        // its saved path as soon as the screen opens.
        if (videoFile.exists()) {
            pathView.setVisibility(View.VISIBLE);
            pathView.setText("Save Successfully :  " + AppConfig.downloadDir + "/" + videoName);
        }

    }

    @Override
    public void onClick(View v) {
        // One ACTION_SEND intent is built on every click; only the two share branches fill it in,
        // and the other cases ignore it.
        Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
        switch (v.getId()) {
            case R.id.whatsappshare:
                if (videoFile.exists()) {
                   // The package check covers WhatsApp not being installed; the catch below
                   // handles an installed package that still has no activity for this intent. Both
                   // give the same toast.
                   if (isAppInstalled("com.whatsapp")){
                    shareintent.setPackage("com.whatsapp");
                    shareintent.setType("video/*");
                    shareintent.putExtra(android.content.Intent.EXTRA_TEXT,
                            AppConfig.shareMessage + " Created By :" + AppConfig.createdBy);
                    shareintent.putExtra(Intent.EXTRA_STREAM,
                            Uri.fromFile(new File(videoFile.toString())));

                       try {
                           startActivity(shareintent);
                       } catch (ActivityNotFoundException ex) {
                           Toast.makeText(VideoViewActivity.this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                       }
                   }else {
                       Toast.makeText(VideoViewActivity.this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                   }
                }else {
                    Toast.makeText(VideoViewActivity.this, "Please Download Video First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Iv_back:
                onBackPressed();
                break;
            case R.id.download:
                // An existing file blocks a second download; otherwise playback is paused and the
                // non-cancelable dialog covers the screen until the task ends.
                if (videoFile.exists()) {
                    Toast.makeText(this, "File Already downloaded...", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    videoView.pause();
                    new DownloadTask().execute();
                }
                break;

            case R.id.Iv_share:
                if (videoFile.exists()) {
                    shareintent.setType("video/*");
                    shareintent.putExtra(android.content.Intent.EXTRA_TEXT,
                            AppConfig.shareMessage + " Create By : " + AppConfig.createdBy);
                    shareintent.putExtra(Intent.EXTRA_STREAM,
                            Uri.fromFile(new File(videoFile.toString())));

                    startActivity(Intent.createChooser(shareintent,
                            "Share Video using"));
                } else {
                    Toast.makeText(this, "Please Download Video First", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

        }
    }

    /**
     * A NameNotFoundException from getPackageInfo means the package is absent, so the method
     * returns false rather than propagating it.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so broadcasts reach the receiver only while
        // the screen is in the foreground.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, networkFilter);
    }

    /**
     * Broadcast receiver class to get network connectivity related intents
     */
    class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            // Each broadcast re-checks the active network: if it is connected, playback resumes;
            // otherwise a toast shows and a playing video is paused.
            if (isNetworkAvailable()) {
                videoView.resume();
            } else {
                Toast.makeText(mContext, "Please Enable your network connnection to Play Video...", Toast.LENGTH_SHORT).show();
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }
        }

    }// End of class NetworkReceiver

    /**
     * Checks whether the active network is connected or connecting
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network (null) counts as unavailable; "connecting" already counts as
        // available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void loadBannerAd() {
        AdView adView = (AdView) findViewById(R.id.adView);
        // loadBannerAd runs only from onCreate, so a screen opened offline keeps the banner hidden
        // even after the network returns.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdRequestBuilder adRequest = new AdRequestBuilder.Builder().build();
            adView.loadAd(adRequest);

        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private InterstitialAdManager createInterstitialAd() {
        InterstitialAdManager interstitialAdManager =
                new InterstitialAdManager(this);
        interstitialAdManager.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAdManager
                .setAdListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Loads the next ad as soon as one is closed, so the following
                        // showInterstitialAd can find it loaded.
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
        return interstitialAdManager;
    }

    private void loadInterstitialAd() {
        interstitialAdManager.loadAd(new AdRequestBuilder.Builder().build());
    }

    private void showInterstitialAd() {
        // When no ad has finished loading yet, nothing is shown and the navigation goes on without
        // it.
        if (interstitialAdManager != null && interstitialAdManager.isLoaded()) {
            interstitialAdManager.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen first, and the interstitial is then shown over
        // the previous screen.
        super.onBackPressed();
        showInterstitialAd();
    }

    /**
     * Downloads videoBaseUrl/videoLink into videoFile with a 0 to 100 percent dialog; the String
     * parameters are not used, and the result is the saved path, or null when the download failed.
     */
    class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... sUrl) {

            HttpURLConnection connection = null;
            FileOutputStream outStream = null;
            InputStream inputStream = null;
            try {
                // The download URL is videoBaseUrl plus "/" plus the "video_namelink" extra,
                // separate from the playback path.
                URL url = new URL(AppConfig.videoBaseUrl + "/" + videoLink);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                // Returns -1 when the server sends no length; no percentage is shown then.
                totalBytes = connection.getContentLength();

                // A non-OK status is logged and fails the download before any file is written.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Videoview server", "Server returned HTTP " + connection.getResponseCode() + " "
                            + connection.getResponseMessage());
                    return null;
                }
                if (!videoFile.exists())
                    videoFile.createNewFile();

                // Opening the stream truncates any existing file, so a new download overwrites
                // rather than appends.
                outStream = new FileOutputStream(videoFile);
                inputStream = connection.getInputStream();
                int tmpByteCnt = 0;
                byte[] buffer = new byte[1024];
                downloadedBytes = 0;
                while ((tmpByteCnt = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, tmpByteCnt);
                    downloadedBytes += tmpByteCnt;
                    // Percent is downloaded*100/total in long math; for example 500,000 of
                    // 2,000,000 bytes gives 50,000,000/2,000,000 = 25, and 100L keeps the product
                    // from overflowing int on large files.
                    if (totalBytes > 0)
                        publishProgress("" + (int) (downloadedBytes * 100L / totalBytes));
                }

                return videoFile.getPath();

            } catch (Exception e) {
                e.printStackTrace();
                // The partial file is removed, so the next tap downloads it again.
                videoFile.delete();
            } finally {
                // The finally block runs on every exit, including the early non-OK return, so
                // streams are closed and the connection is dropped each time.
                try {
                    if (outStream != null)
                        outStream.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connection != null)
                    connection.disconnect();
            }

            // Reached only after an exception has been caught and the partial file deleted.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VideoViewActivity.this);
            progressDialog.setTitle("Downloading Video");
            progressDialog.setMessage("Please Wait . . .");
            // The dialog cannot be dismissed by the user; it stays up until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate();
            // Progress arrives as a decimal string built in doInBackground and is parsed back into
            // the 0 to 100 range.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result means the download failed and nothing was saved.
            if (result != null) {
                pathView.setVisibility(View.VISIBLE);
                pathView.setText("Save Successfully :  " + AppConfig.downloadDir + "/" + videoName);
                Toast.makeText(VideoViewActivity.this, "Video Successfully Saved.",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(VideoViewActivity.this, "Download Failed, Please Try Again...",
                        Toast.LENGTH_SHORT).show();
            }
            // Dismissed on both success and failure, after the result message is shown.
            progressDialog.dismiss();
        }
    }
}
