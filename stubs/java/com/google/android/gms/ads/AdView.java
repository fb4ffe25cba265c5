// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members that the
// SDK calls, serving no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A View that holds its ad unit id and size; loadAd shows nothing and destroy frees nothing. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Never reports back, unlike the real AdView, which calls its AdListener.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
