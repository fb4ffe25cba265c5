// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members that the
// SDK calls, serving no real ads.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

/** Loads any ad unit id but an empty one. A shown ad opens, earns its reward and closes. */
public class RewardedAd {
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        } else {
            callback.onRewardedAdLoaded();
        }
    }

    /**
     * All three callbacks run before show returns; the real ad fires them as the user watches.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
