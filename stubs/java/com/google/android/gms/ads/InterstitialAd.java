// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members that the
// SDK calls, serving no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads any ad unit id but an empty one. A shown ad closes when the main looper next runs, as a
 * person dismissing it would.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports at once on the calling thread; the real SDK loads over the network and reports
     * later.
     */
    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        } else {
            listener.onAdLoaded();
        }
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdClosed());
    }
}
