/*
 * Wraps Google Mobile Ads banners, interstitials and rewarded videos behind the MchGGinterface
 * calls and reports results through AdCallback. appInit must run first: it stores the application
 * context and reads the ad unit IDs and banner position from string resources. activityInit then
 * stores the Activity that every ad call casts and posts to its UI thread, records the screen
 * size, and starts the Mobile Ads SDK. Each show or load call builds a fresh ad object on the UI
 * thread, and each ad is shown as soon as it finishes loading. The lifecycle hooks and splash
 * methods do nothing.
 */
package com.a.qmo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.a.ha.AdCallback;
import com.a.ha.MchGGinterface;
import com.a.lju.ValueDealUtil;
import com.a.lju.wywmpo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ChggManager implements MchGGinterface {
    /**
     * Assigned by every constructor call, so creating another instance replaces the one that
     * getInstance returns.
     */
    public static ChggManager instance;
    public String InsertADID;
    String TG = "OPPOADManager";
    String TAG = "XMAD";
    /**
     * Default display size in pixels, read once in activityInit and not updated on rotation.
     */
    int screenWidth;
    int screenHeight;
    /**
     * 0 when the screen is taller than wide, otherwise 1, so a square screen counts as 1.
     */
    int screenOrientation;
    /**
     * Activity stored by activityInit; every ad call casts it to Activity, so activityInit must
     * run before any of them.
     */
    Context context;
    Context appcon;

    public ChggManager() {
        this.instance = this;
    }

    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }

    public int getResId(String name, String defType) {
        // Looks up a resource ID by name in the application package. A missing name gives 0, and
        // getString(0) in appInit then throws Resources.NotFoundException. Requires appcon, which
        // appInit sets first.
        return appcon.getResources().getIdentifier(name, defType, appcon.getPackageName());
    }

    /**
     * The lifecycle and result hooks are empty, and nothing in this class depends on them.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntentInvoked(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Only printed by appInit; no ad request here reads them.
     */
    public static String APPID = "";
    public static String APP_KEY = "";
    public static String APP_TOKEN = "";
    public static String SPLASH_POS_ID = "";
    /**
     * Ad unit IDs and the banner position, read from string resources in appInit.
     */
    public String BannerID = "";
    public String VIDEO_POS_ID = "";
    public int BannerAD_Y = 0;

    @Override
    public void appInit(Application context) {
        // appcon must be set before getResId runs below; the same context goes to wywmpo so that
        // ValueDealUtil can persist values.
        appcon = context;
        wywmpo.getInstance().paramContext = context;
        System.out.println("===初始化===");
        BannerID = context.getResources().getString(getResId("BannerID", "string"));
        VIDEO_POS_ID = context.getResources().getString(getResId("VIDEO_POS_ID", "string"));
        SPLASH_POS_ID = context.getResources().getString(getResId("SPLASH_POS_ID", "string"));
        InsertADID = context.getResources().getString(getResId("InsertADID", "string"));
        // BannerAD_Y must be an integer string; otherwise Integer.valueOf throws
        // NumberFormatException and appInit stops here.
        BannerAD_Y = Integer.valueOf(context.getResources().getString(getResId("BannerAD_Y", "string")));
        System.out.println("APPID,APP_KEY,APP_TOKEN：" + APPID + "," + APP_KEY + "," + APP_TOKEN);
    }

    static boolean initOnce = false;
    public static boolean hasInitOver = false;

    @Override
    public void activityInit(Activity context) {

        this.context = context;
        System.out.println("=====init===");
        screenWidth = context.getWindowManager().getDefaultDisplay()
                .getWidth();
        screenHeight = context.getWindowManager().getDefaultDisplay()
                .getHeight();

        if (screenHeight > screenWidth) {
            screenOrientation = 0;
        } else {
            screenOrientation = 1;
        }

        // Starts the Mobile Ads SDK; completion is only logged, and the ad calls do not wait for
        // it.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                System.out.println("初始完成");
            }
        });

    }

    /**
     * Container that holds the current banner AdView as child 0.
     */
    FrameLayout fl;
    /**
     * Stored on each showBanner call but not invoked by the banner code here.
     */
    AdCallback bannerCallback;

    @Override
    public void showBanner(AdCallback callback) {
        // Each call hides, destroys and removes the previous container, and adds a new one.
        bannerCallback = callback;

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Tears down the previous banner: hides it, destroys its AdView (child 0, as added
                // below) and detaches the container from its parent.
                if (fl != null) {
                    if (fl.getVisibility() == View.VISIBLE) {
                        fl.setVisibility(View.GONE);
                    }
                    ((AdView) fl.getChildAt(0)).destroy();
                    ((ViewGroup) fl.getParent()).removeView(fl);
                }

                fl = new FrameLayout(context);
                FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                vlp.gravity = Gravity.TOP;

                // A BannerAD_Y of 0 anchors the banner at the top; any other value anchors it at
                // the bottom.
                if (BannerAD_Y == 0) {
                    vlp.gravity = Gravity.TOP;
                } else {
                    vlp.gravity = Gravity.BOTTOM;
                }

                // In landscape, a left margin of a quarter of the width plus the half-width banner
                // from getAdSize centres the banner. On a 1920x1080 screen the margin is 480 px
                // and the banner 960 px, leaving 480 px on the right. The margin uses the sizes
                // stored in activityInit, while getAdSize reads fresh metrics.
                if (screenWidth > screenHeight) {
                    vlp.leftMargin = screenWidth / 4;
                }

                System.out.println("BannerAD_Y：" + BannerAD_Y);
                System.out.println("vlp.topMargin：" + vlp.topMargin);

                ((Activity) context).addContentView(fl, vlp);

                // The unit ID is set and the view attached before loadBanner starts loading.
                AdView adView = new AdView(context);
                adView.setAdUnitId(BannerID);
                fl.addView(adView);

                loadBanner(adView);
            }
        });
    }

    private void loadBanner(AdView adView) {
        // The size is set before loadAd, since an AdView needs its size before it loads.
        AdRequest adRequest =
                new AdRequest.Builder()
                        // Optionally populate the ad request builder.
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // In landscape the banner only takes half the screen width
        if (outMetrics.widthPixels > outMetrics.heightPixels) {
            widthPixels = widthPixels * 1.0f / 2.0f;
        }
        System.out.println(widthPixels);
        // Converts pixels to dp with truncation: a 1080 px portrait width at density 2.75 gives
        // 392 dp; landscape halves the pixels first.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, adWidth);
    }

    AdCallback insertCallback;
    InterstitialAd mInterstitialAd;
    /**
     * Time the last interstitial request started; at 0 the first call always passes the 30-second
     * check.
     */
    long inserttime;

    @Override
    public void loadInsertAd(AdCallback callback) {

        // The callback is replaced before the throttle check, so even a rejected call redirects
        // events from an interstitial still in flight to this callback.
        insertCallback = callback;

        // Allows one request per 30 seconds, counted from the request's start whether it then
        // loaded or failed. A rejected call returns without invoking the callback; for example, a
        // call 12 s after the last one logs 12 and stops.
        if (System.currentTimeMillis() - inserttime > 30 * 1000) {
            inserttime = System.currentTimeMillis();
        } else {
            System.out.println(" shij jian mei dao " + ((System.currentTimeMillis() - inserttime) / 1000));
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                System.out.println("zx---2");
                Log.i(TG, "++++++++++++++++loadInsertAd++id+" + InsertADID);

                // Each request builds a new InterstitialAd in the field that the listener shows
                // from.
                mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(InsertADID);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        System.out.println("oonAdLoaded ");
                        // The ad is shown as soon as it loads, and onGgShow is reported after show
                        // is called.
                        mInterstitialAd.show();
                        if (insertCallback != null) {
                            insertCallback.onGgShow();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println("onAdFailedToLoad() with error code: "
                                + errorCode);
                        if (insertCallback != null) {
                            // Failures pass an empty message; the error code goes only to
                            // debugLog.
                            insertCallback.onFailed("");
                        }
                        debugLog("errorCode:" + errorCode);
                    }

                    @Override
                    public void onAdClosed() {
                        System.out.println("onAdClosed");
                        if (insertCallback != null) {
                            // Interstitials always report closing with complete set to false.
                            insertCallback.onClose(false);
                        }
                    }
                });

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void debugLog(String str) {
        // When ValueDealUtil's GD is 1, the text is shown as a long toast on the stored Activity;
        // for any other value it is printed.
        if (ValueDealUtil.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        } else {
            System.out.println(str);
        }
    }

    /**
     * Holds the most recently created rewarded ad.
     */
    RewardedAd rewardedAd;
    /**
     * Shared by all video calls: reset when an ad opens, set on reward and read on close, so
     * overlapping videos share it.
     */
    boolean videoFinished;

    @Override
    public void loadVideo(final AdCallback callback) {
        System.out.println("VIDEO_POS_ID:" + VIDEO_POS_ID);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("VIDEO_POS_ID:" + VIDEO_POS_ID);

                // Each load callback shows the ad that its own call created.
                final RewardedAd ad = rewardedAd = new RewardedAd(context, VIDEO_POS_ID);
                RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {

                        RewardedAdCallback adCallback = new RewardedAdCallback() {

                            @Override
                            public void onRewardedAdOpened() {

                                if (callback != null) {
                                    callback.onGgShow();
                                }
                                // Reset on open so the close below reports true only if a reward
                                // arrived during this showing.
                                videoFinished = false;
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                if (callback != null) {
                                    // complete is true only when onUserEarnedReward ran after this
                                    // ad opened.
                                    callback.onClose(videoFinished);
                                }
                            }

                            @Override
                            public void onUserEarnedReward(RewardItem reward) {
                                videoFinished = true;
                                if (callback != null) {
                                    callback.onCompleteAward();
                                }
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int error) {
                                if (callback != null) {
                                    callback.onFailed("");
                                }
                            }
                        };
                        // Shows the ad right after it loads, on the stored Activity.
                        ad.show((Activity) context, adCallback);
                    }

                    @Override
                    public void onRewardedAdFailedToLoad(int errorCode) {
                        // Load failures pass an empty message to onFailed; the error code goes
                        // only to debugLog.
                        debugLog("errorCode:" + errorCode);
                        if (callback != null) {
                            callback.onFailed("");
                        }
                    }
                };
                // Runs in the same UI-thread task right after the assignment above, so the field
                // still holds this call's ad.
                rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
            }
        });
    }

    /**
     * Does no preloading, and isSpingReady returns true unconditionally.
     */
    @Override
    public void preloadSping() {
    }

    @Override
    public boolean isSpingReady() {
        return true;
    }

}
