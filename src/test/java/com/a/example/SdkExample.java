/*
 * Stores the game Activity's class name and launches GameSplashActivity. It then builds the
 * Activity the splash asked for from the splash's own Intent, following the path a real launch
 * takes. GameActivity calls appInit before activityInit, requests all three ad kinds with printing
 * callbacks, and parses a take number through ValueDealUtil.
 */
package com.a.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.a.ha.AdCallback;
import com.a.lju.ValueDealUtil;
import com.a.qmo.ChggManager;
import com.a.qmo.GameSplashActivity;
import com.a.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the SDK in Robolectric as a game embeds it. Not a test; run it with
 * {@code mvn test -Dtest=SdkExample -Dvalue=<take number>}.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() {
        // Sends android.util.Log output to the console, so SDK logging appears among the [game]
        // lines.
        ShadowLog.stream = System.out;
        // Must come before the splash is built, because the splash reads this key to choose what
        // to start; with the key absent it only shows a toast.
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "mainGame_Activity", GameActivity.class.getName());
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // Robolectric does not launch started Activities by itself, so the Intent is read from the
        // shadow and built by hand on the next line.
        Intent handOff = shadowOf(splash).getNextStartedActivity();
        System.out.println("[game] splash started " + handOff.getComponent().getClassName());
        Robolectric.buildActivity(GameActivity.class, handOff).setup();
        // Runs work posted to the main looper, such as the interstitial's close, so those
        // callbacks print before run returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's own Activity, doing the game's part and no more. */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ChggManager ads = ChggManager.getInstance();
            ads.appInit(getApplication());
            ads.activityInit(this);
            ads.showBanner(new PrintingCallback("banner"));
            ads.loadInsertAd(new PrintingCallback("interstitial"));
            ads.loadVideo(new PrintingCallback("video"));

            ValueDealUtil values = ValueDealUtil.getInstance();
            // Takes the number from -Dvalue, or "5" when the property is not set.
            values.initValue(System.getProperty("value", "5"));
            System.out.println("[game] tk_value=" + values.getTk_value() + " GD=" + values.getGDOpen()
                    + " GG=" + values.getGType() + " realNum=" + SPUtil.getValue(this, "realNum", null));
        }
    }

    static class PrintingCallback implements AdCallback {
        private final String ad;

        PrintingCallback(String ad) {
            this.ad = ad;
        }

        @Override
        public void onFailed(String message) {
            System.out.println("[game] " + ad + " onFailed");
        }

        @Override
        public void onClose(boolean complete) {
            System.out.println("[game] " + ad + " onClose(" + complete + ")");
        }

        @Override
        public void onClick() {
            System.out.println("[game] " + ad + " onClick");
        }

        @Override
        public void onGgShow() {
            System.out.println("[game] " + ad + " onGgShow");
        }

        @Override
        public void onCompleteAward() {
            System.out.println("[game] " + ad + " onCompleteAward");
        }
    }
}
