/*
 * Category menu screen. Each of six labels writes a category number into the shared
 * AppConfig.selectedCategory, then opens VideoListActivity, which reads that number to choose its
 * feed. An interstitial ad is created and loaded in onCreate and is shown after each navigation or
 * back press, but only if it has finished loading. Banner ads load only when a network is active
 * at creation time.
 */
package talvato.videostorystutas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAdManager;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;

    private TextView tvLatest,tvTrending,tvLoveRomance,tvFunny,tvMissU,tvSad;
    private InterstitialAdManager interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be assigned before loadInterstitialAd, which calls loadAd on this field.
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        initViews();
        loadBannerAds();
    }

    private void initViews() {
        ivBack=(ImageView)findViewById(R.id.Iv_back);
        ivBack.setOnClickListener(this);
        tvLatest=(TextView)findViewById(R.id.tvlatest);
        tvLatest.setOnClickListener(this);
        tvTrending=(TextView)findViewById(R.id.tv_tranding);
        tvTrending.setOnClickListener(this);
        tvLoveRomance=(TextView)findViewById(R.id.tv_love_romance);
        tvLoveRomance.setOnClickListener(this);
        tvFunny=(TextView)findViewById(R.id.tv_funny);
        tvFunny.setOnClickListener(this);
        tvMissU=(TextView)findViewById(R.id.tv_miss_u);
        tvMissU.setOnClickListener(this);
        tvSad=(TextView)findViewById(R.id.tv_sad);
        tvSad.setOnClickListener(this);
    }

    private void loadBannerAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdView mAdView1 = (AdView) findViewById(R.id.adView1);
        // Connectivity is checked once, at creation. If the network appears later, the banners
        // stay hidden until the screen is created again.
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

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still connecting, so an ad request
        // made after a true result can still fail.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.Iv_back:
                onBackPressed();
                break;
            case R.id.tvlatest:
                // The numbers must match the branches in VideoListActivity.onCreate: 1 latest, 2
                // trending, 3 sad, 4 love, 5 miss u, 6 funny. They do not follow button order. The
                // field is written before startActivity because the new screen reads it in its own
                // onCreate.
                AppConfig.selectedCategory = 1;
                startActivity(new Intent(this, VideoListActivity.class));
                // Called right after starting the list screen. If no ad has loaded yet, the call
                // does nothing and navigation goes on without an ad.
                showInterstitialAd();
                break;
            case R.id.tv_tranding:
                AppConfig.selectedCategory = 2;
                startActivity(new Intent(this, VideoListActivity.class));
                showInterstitialAd();
                break;
            case R.id.tv_love_romance:
                AppConfig.selectedCategory = 4;
                startActivity(new Intent(this, VideoListActivity.class));
                showInterstitialAd();
                break;
            case R.id.tv_funny:
                AppConfig.selectedCategory = 6;
                startActivity(new Intent(this, VideoListActivity.class));
                showInterstitialAd();
                break;
            case R.id.tv_miss_u:
                AppConfig.selectedCategory = 5;
                startActivity(new Intent(this, VideoListActivity.class));
                showInterstitialAd();
                break;
            case R.id.tv_sad:
                AppConfig.selectedCategory = 3;
                startActivity(new Intent(this, VideoListActivity.class));
                showInterstitialAd();
                break;
            default:
                break;
        }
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
                // Reloading on close keeps an ad ready for the next show. Apart from the first
                // load in onCreate, this is the only place a new ad is requested.
                loadInterstitialAd();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequestBuilder.Builder().build());
    }

    private void showInterstitialAd() {
        // isLoaded guards against showing before the load finishes. The null check covers calls
        // made before onCreate has assigned the field.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; the ad, if ready, is shown after that.
        super.onBackPressed();
        showInterstitialAd();
    }
}
