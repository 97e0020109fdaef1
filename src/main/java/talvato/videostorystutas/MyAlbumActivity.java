/*
 * Album screen. It lists the files from AppConfig.albumFolder in a grid through AlbumAdapter,
 * loads a banner when a network is active, and keeps one interstitial ad loaded. Back does not
 * just close the screen: it starts a fresh SplashActivity in a cleared task, then tries to show
 * the interstitial.
 */
package talvato.videostorystutas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import unnamed.AlbumAdapter;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAdManager;

public class MyAlbumActivity extends BaseActivity {

    public static boolean albumUpdated;
    private GridView gridView;
    AlbumAdapter albumAdapter;
    private ImageView backButton;
    private final Handler handler = new Handler();

    private InterstitialAdManager interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        // Called before the interstitial is created; the banner and the interstitial do not depend
        // on each other.
        loadBannerAds();
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        gridView = (GridView) findViewById(R.id.rvMyDownloads);
        backButton = (ImageView) findViewById(R.id.fback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The file list is read once, in onCreate. Files added while this screen is open do not
        // appear until it is created again.
        albumAdapter = new AlbumAdapter(this, AppConfig.getAlbumFiles(AppConfig.albumFolder));
        gridView.setAdapter(albumAdapter);
    }

    private void loadBannerAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (isNetworkAvailable()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequestBuilder.Builder().build());
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK wipes the whole task, so SplashActivity becomes its only screen
        // and back from there cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Runs after finish; the ad appears only if it has already loaded.
        showInterstitialAd();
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
                // Requesting a new ad on close keeps one ready for a later show.
                loadInterstitialAd();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequestBuilder.Builder().build());
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
