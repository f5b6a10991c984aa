/*
 * Checks the launch flow. The splash activity stays up for its delay, then starts the home
 * activity and finishes. The home screen's bottom navigation bar has five tabs, and the third one
 * shows AppFragment.
 */
package com.pelredor.zmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.pelredor.zmt.ui.activity.SplashActivity;
import com.pelredor.zmt.ui.fragment.AppFragment;
import com.sciov.nanshatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashHandsOverToHomeWithItsFiveTabs() {
        Activity splash = TestApp.startLauncher();
        assertTrue(splash instanceof SplashActivity);
        // Nothing is started at 1400 ms of looper time, yet the splash is finishing 100 ms later,
        // so the handover falls after 1.4 s and by 1.5 s.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        BossActivity home = TestApp.next(splash, BossActivity.class);

        BottomNavigationBar bar = home.findViewById(R.id.navigation);
        assertEquals(5, ((android.view.ViewGroup) bar.findViewById(R.id.bottom_navigation_bar_item_container)).getChildCount());
        // Index 2 is the third tab; idling lets the fragment transaction commit before the
        // container is queried.
        bar.selectTab(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof AppFragment);
    }
}
