/*
 * Stand-in for the ad SDK's banner view: no ad network is reached. A load is answered at once,
 * and the banner shows a plain "Ad" label where an ad would be.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AdRequestBuilder;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequestBuilder request) {
        setText("Ad");
    }
}
