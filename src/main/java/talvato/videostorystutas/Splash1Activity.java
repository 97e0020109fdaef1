/*
 * Full-screen intro that stays for three seconds, then hands off to SplashActivity. It starts
 * loading an interstitial at once and shows it at the hand-off, but only if it has loaded within
 * those three seconds.
 */
package talvato.videostorystutas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAdManager;

public class Splash1Activity extends BaseActivity
{
    private TextView titleView;
    private InterstitialAdManager interstitialAd;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        // Sets the full-screen flag on the window, hiding the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titleView=(TextView)findViewById(R.id.tv_title);
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        // A Handler on the main thread runs this once after a 3000 ms delay, unless the screen is
        // destroyed first (back, or a rotation that posts it anew).
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                Splash1Activity.this.startActivity(new Intent(Splash1Activity.this,SplashActivity.class));
                Splash1Activity.this.finish();
                // Shown only if the ad loaded during the three-second wait; otherwise the hand-off
                // happens with no ad.
                showInterstitialAd();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, which cancels
        // the delayed launch if the screen goes away first.
        handler.removeCallbacksAndMessages(null);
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
                // A new ad is requested after each close so one can be shown again.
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
