/*
 * Stand-in for the ad SDK's listener of an interstitial's events.
 */
package unnamed;

public interface AdEventListener {

    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();
}
