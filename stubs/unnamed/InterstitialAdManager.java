/*
 * Stand-in for the ad SDK's interstitial: no ad network is reached. A load is answered at once;
 * a show opens and closes the ad, which then is no longer loaded.
 */
package unnamed;

import android.content.Context;

public class InterstitialAdManager {

    private String adUnitId;
    private AdEventListener listener;
    private boolean loaded;

    public InterstitialAdManager(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestBuilder request) {
        loaded = adUnitId != null;
        if (loaded && listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
