/*
 * Drives ChggManager on a 360x640 dp screen at density 3, covering banner placement and size, the
 * interstitial's show, close and 30-second limit, rewarded video callbacks, and load failures.
 * Setup nulls both singletons and then calls appInit before activityInit. The callback records
 * each event as a string, so every test compares the whole ordered list.
 */
package com.a.qmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.a.ha.AdCallback;
import com.a.lju.ValueDealUtil;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 1080x1920 px at density 3.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChggManagerTest {

    private ChggManager manager;
    private Activity activity;
    /**
     * Events are kept in arrival order; the assertions compare whole lists, so an extra or
     * reordered event fails them.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onFailed(String message) {
            events.add("failed");
        }

        @Override
        public void onClose(boolean complete) {
            events.add("close:" + complete);
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onGgShow() {
            events.add("show");
        }

        @Override
        public void onCompleteAward() {
            events.add("award");
        }
    };

    @Before
    public void setUp() {
        // Both singletons are cleared so that fields changed by one test, such as BannerAD_Y,
        // InsertADID, VIDEO_POS_ID or GDOpen, do not carry into the next.
        ChggManager.instance = null;
        ValueDealUtil.instance = null;
        manager = ChggManager.getInstance();
        manager.appInit(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.activityInit(activity);
    }

    /**
     * showBanner adds its container as the last child of the content view, so this returns the
     * newest banner.
     */
    private FrameLayout lastContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void appInitReadsTheFiveStrings() {
        // appInit fills these fields; BannerAD_Y 0 leads to a banner at the top, as the next test
        // shows.
        assertEquals("banner-unit", manager.BannerID);
        assertEquals("video-unit", manager.VIDEO_POS_ID);
        assertEquals("splash-unit", ChggManager.SPLASH_POS_ID);
        assertEquals("interstitial-unit", manager.InsertADID);
        assertEquals(0, manager.BannerAD_Y);
    }

    @Test
    public void bannerGoesOnTopSizedFromWidthAndSecondCallHidesFirst() {
        manager.showBanner(callback);
        FrameLayout first = lastContainer();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
        AdView adView = (AdView) first.getChildAt(0);
        assertEquals(Gravity.TOP, params.gravity);
        assertEquals(0, params.leftMargin);
        assertEquals("banner-unit", adView.getAdUnitId());
        // 360 is the screen width in dp (1080 px divided by density 3), which is what reaches the
        // adaptive size.
        assertEquals(360, adView.getAdSize().getWidth());

        // A second banner hides the earlier container with GONE rather than leaving both on
        // screen.
        manager.showBanner(callback);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, lastContainer().getVisibility());
    }

    @Test
    @Config(qualifiers = "+land")
    public void bannerGoesAtBottomWithQuarterMarginInLandscape() {
        manager.BannerAD_Y = 1;
        manager.showBanner(callback);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastContainer().getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        // In landscape the width is 1920 px, and the left margin is a quarter of it, 480 px.
        assertEquals(1920 / 4, params.leftMargin);
        // 320 dp is 960 px, half of 1920, which fits between a 480 px quarter on each side.
        assertEquals(320, ((AdView) lastContainer().getChildAt(0)).getAdSize().getWidth());
    }

    @Test
    public void interstitialShowsThenClosesAndSecondCallWithin30sStartsNothing() {
        manager.loadInsertAd(callback);
        // show arrives at once because the InterstitialAd here loads synchronously; close:false
        // waits until the posted close runs on the looper.
        assertEquals(Arrays.asList("show"), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show", "close:false"), events);

        // A repeat inside 30 seconds adds no event at all, not even failed, and the paused test
        // clock has not moved.
        manager.loadInsertAd(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show", "close:false"), events);
    }

    @Test
    public void interstitialLoadFailureReportsFailedAndToastsWithGd1() {
        // An empty unit id fails with code 1; because GDOpen is 1, the manager also shows the
        // toast errorCode:1.
        manager.InsertADID = "";
        ValueDealUtil.getInstance().setGDOpen(1);
        manager.loadInsertAd(callback);
        assertEquals(Arrays.asList("failed"), events);
        assertEquals("errorCode:1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoReportsShowAwardThenCloseTrue() {
        // The rewarded ad runs every callback synchronously, so no looper idle is needed, and
        // close:true marks a completed view.
        manager.loadVideo(callback);
        assertEquals(Arrays.asList("show", "award", "close:true"), events);
    }

    @Test
    public void videoLoadFailureReportsFailedWithoutToastWhenGdIs0() {
        // GDOpen stays 0 after the reset, so a failure reports failed but shows no toast.
        manager.VIDEO_POS_ID = "";
        manager.loadVideo(callback);
        assertEquals(Arrays.asList("failed"), events);
        assertNull(ShadowToast.getLatestToast());
    }
}
