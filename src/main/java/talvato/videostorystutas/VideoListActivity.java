/*
 * Shows the video list for the category stored in AppConfig.selectedCategory. onCreate picks a
 * feed URL from that number and starts VideoLoadTask. The task shows a progress dialog, then from
 * its background thread queues a Volley GET through loadVideos. Volley delivers the reply on the
 * main thread: onResponse parses the JSON, appends VideoItems to the list and hands them to the
 * RecyclerView through showVideos, which dismisses the dialog. The task's own completion happens
 * as soon as the request is queued, not when the data arrives.
 */
package talvato.videostorystutas;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.VideoAdapter;
import unnamed.VideoItem;
import unnamed.BaseActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAdManager;

public class VideoListActivity extends BaseActivity
{
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private VideoAdapter videoAdapter;
    private ProgressDialog progressDialog;
    /**
     * Written by the VideoLoadTask constructor and read in doInBackground. Because it is a field
     * of the activity, a second task would overwrite the first one's URL.
     */
    private String videoUrl;
    /**
     * Each response appends to this list; it is never cleared, so only a fresh activity starts
     * with an empty list.
     */
    private ArrayList<VideoItem> videos = new ArrayList<>();
    private ImageView backButton;
    /**
     * Static, so each new instance replaces it; cleared in onDestroy so it does not keep this
     * activity's context.
     */
    public static InterstitialAdManager interstitialAd;
    /**
     * Kept so onDestroy can stop the queue that loadVideos creates.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        loadBannerAds();
        recyclerView=(RecyclerView)findViewById(R.id.rv_list);
        backButton = (ImageView) findViewById(R.id.Iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A span count of 1 makes the grid a single column.
        layoutManager=new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(layoutManager);
        if(isNetworkAvailable()) {
            // 1 latest, 2 trending, 3 sad, 4 love, 5 miss u, 6 funny. Any other value, for example
            // 0 if no category was chosen, falls back to the latest feed.
            if(AppConfig.selectedCategory==1)
            {
                // The "" argument reaches doInBackground but is not used; the URL comes in through
                // the constructor.
                new VideoLoadTask(AppConfig.latestVideosUrl).execute("");
            }
            else if (AppConfig.selectedCategory==2)
            {
                new VideoLoadTask(AppConfig.trendingVideosUrl).execute("");
            }
            else if (AppConfig.selectedCategory==3)
            {
                new VideoLoadTask(AppConfig.sadVideosUrl).execute("");
            }
            else if (AppConfig.selectedCategory==4)
            {
                new VideoLoadTask(AppConfig.loveRomanceVideosUrl).execute("");
            }
            else if (AppConfig.selectedCategory==5)
            {
                new VideoLoadTask(AppConfig.missUVideosUrl).execute("");
            }
            else if (AppConfig.selectedCategory==6)
            {
                new VideoLoadTask(AppConfig.funnyVideosUrl).execute("");
            }
            else
            {
                new VideoLoadTask(AppConfig.latestVideosUrl).execute("");
            }
        }
        else
        {
            // Nothing is retried and no task starts, so the list stays empty until the screen is
            // opened again.
            Toast.makeText(VideoListActivity.this, "Please Enable Network Connection and Try Again...", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    class VideoLoadTask extends AsyncTask<String, Void, String>
    {
        public VideoLoadTask(String videoUrl)
        {
            VideoListActivity.this.videoUrl = videoUrl;
        }

        @Override
        protected String doInBackground(String... params)
        {
            // loadVideos only queues the request, and Volley runs it on its own threads. So this
            // returns "Executed" almost at once, before any data arrives.
            loadVideosInBackground(params);
            return "Executed";
        }

        protected void loadVideosInBackground(String... values) {
            loadVideos(VideoListActivity.this.videoUrl);
        }

        @Override
        protected void onPostExecute(String result) {
            // onResultReceived is empty, so nothing happens when the task finishes; the list is
            // filled later from the Volley callback.
            onResultReceived(result);
        }

        protected void onResultReceived(String result) {
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled; showVideos dismisses it, and so do the error
            // callback and a response that gives no list.
            progressDialog = new ProgressDialog(VideoListActivity.this);
            progressDialog.setMessage("Loading Video List..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            onProgressStep(values);
        }

        protected void onProgressStep(Void... values) {
        }
    }


    // Queues a GET request for the video list and fills the adapter from its "data" array
    private void loadVideos(String videoUrl) {
        (requestQueue = Volley.newRequestQueue(this)).add(new StringRequest(Request.Method.GET, videoUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        // Volley calls this on the main thread, which is why the adapter and
                        // dialog can be used directly here. The expected body is
                        // {"status":"true","data":["name",...]}.
                        Log.e("List Fragment", "video responce: " + response);
                        try {
                            JSONObject st=new JSONObject(response);
                            String s=st.getString("status");
                            // Only the exact string "true" fills the list; any other status just
                            // closes the dialog. A missing status key throws and ends in the
                            // catch.
                            if("true".equals(s))
                            {
                                JSONArray data=st.getJSONArray("data");
                                // getJSONArray throws when "data" is missing or not an array, so
                                // that case lands in the catch instead of this test.
                                if(data!=null)
                                {
                                    for(int i=0;i<data.length();i++)
                                    {
                                        Object object=data.get(i);
                                        Log.e("get video list",(String) object);
                                        // Each entry is a file name. The item gets the full
                                        // address videoBaseUrl + name and the bare name; for
                                        // example "a.mp4" becomes videoBaseUrl + "a.mp4".
                                        videos.add(new VideoItem(AppConfig.videoBaseUrl+data.getString(i),data.getString(i)));
                                    }
                                    // Called after the loop even for an empty array, which still
                                    // sets an empty adapter and closes the dialog.
                                    showVideos();
                                }
                            }
                            else
                            {
                                // The dialog closes and the list stays empty, with no message
                                // shown.
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            Log.e("Jeson data", "json error: " + e.getMessage());
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", "voly error: " + error.getMessage() + ", code: " + error.networkResponse);
                        // On a network or HTTP error the dialog closes, the failure is only logged
                        // and nothing is shown to the user.
                        progressDialog.dismiss();
                    }
                }));
    }

    private void showVideos() {
        // A new adapter is built on the shared list each time, replacing any earlier one.
        videoAdapter = new VideoAdapter(this, videos);
        recyclerView.setAdapter(videoAdapter);
        progressDialog.dismiss();
    }

    private InterstitialAdManager createInterstitialAd() {
        InterstitialAdManager interstitialAd = new InterstitialAdManager(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequestBuilder.Builder().build());
    }

    /**
     * Static, so it can be called without a reference to this screen. After onDestroy sets the
     * field to null, the call does nothing.
     */
    public static void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadBannerAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdView mAdView1 = (AdView) findViewById(R.id.adView1);
        if (isNetworkAvailable()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequestBuilder.Builder().build());

            mAdView1.setVisibility(View.VISIBLE);
            mAdView1.loadAd(new AdRequestBuilder.Builder().build());

        } else {
            mAdView.setVisibility(View.GONE);
            mAdView1.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen first; then the ad is shown if one has loaded.
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        interstitialAd = null;
        if (requestQueue != null) {
            // stop halts the queue's dispatcher threads, so no further requests are processed once
            // this screen is destroyed.
            requestQueue.stop();
        }
    }
}
