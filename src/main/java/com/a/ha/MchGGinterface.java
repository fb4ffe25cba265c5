/*
 * Ad module contract: app and activity setup, banner, interstitial, rewarded video and splash
 * readiness, plus the inherited lifecycle hooks.
 */
package com.a.ha;

import android.app.Activity;
import android.app.Application;

public interface MchGGinterface extends BSDKinterface {
    void appInit(Application context);

    void activityInit(Activity context);

    void showBanner(AdCallback callback);

    void loadInsertAd(AdCallback callback);

    void loadVideo(AdCallback callback);

    void preloadSping();

    boolean isSpingReady();
}
