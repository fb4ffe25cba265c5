/*
 * Checks how GameSplashActivity picks its next screen from the class name stored under
 * mainGame_Activity. A loadable class is started and the splash finishes, while an unknown or
 * never-stored name gives a toast and keeps the splash open.
 */
package com.a.qmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    /**
     * The name must be stored before the build, since the splash reads it during setup.
     */
    private GameSplashActivity launchWith(String mainGameActivity) {
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "mainGame_Activity", mainGameActivity);
        return Robolectric.buildActivity(GameSplashActivity.class).setup().get();
    }

    @Test
    public void startsTheStoredGameActivityAndFinishes() {
        GameSplashActivity splash = launchWith(Activity.class.getName());

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownClassShowsToastAndSplashStays() {
        // A name with no class behind it must not throw; the splash stays open with a toast
        // instead.
        GameSplashActivity splash = launchWith("com.example.NoSuchActivity");

        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void neverStoredClassShowsToastInsteadOfCrashing() {
        // Robolectric gives each test fresh preferences, so the key is absent and getValue returns
        // its default.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();

        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(splash.isFinishing());
    }
}
