/*
 * Checks the main screen's bottom tab bar and its back-key handling. Each test builds MainActivity
 * against the test server and calls settle() so pending work finishes before views and fragments
 * are inspected. Private fields are read through field(), and exitTime is also written by
 * reflection to move the last press outside the two-second window.
 */
package com.ixvozo.aiwanzhu.box.activities;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.tabbar.CategoryFragment;
import com.ixvozo.aiwanzhu.box.views.tabbar.GameFragmentMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Bottom tabs (one fragment shown, its indicator on) and the double back to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabSwitchShowsOneFragmentAndItsIndicator() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_tab_2).performClick();
        settle();
        // fragments holds the tab fragments by position. Only visited tabs are added: after tab 2
        // is clicked, the first is hidden, the second is shown and the rest are not added.
        List<Fragment> tabs = field(main, "fragments");
        assertTrue(tabs.get(1) instanceof CategoryFragment && tabs.get(1).isVisible());
        assertTrue(tabs.get(0) instanceof GameFragmentMain && tabs.get(0).isHidden());
        for (int i = 2; i < tabs.size(); i++) {
            assertFalse(tabs.get(i).isAdded());
        }
        // Each tab has an indicator image; only the selected tab's is VISIBLE and the others are
        // INVISIBLE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_bottom_2).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.img_bottom_1).getVisibility());
    }

    @Test
    public void firstBackWarnsAndOnlyAPressWithin2sWouldExit() throws Exception {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出爱玩猪", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The first press records its time in exitTime; a second press within 2000 ms of that time
        // would take the exit branch.
        long first = field(main, "exitTime");
        assertTrue(System.currentTimeMillis() - first < 2000);
        // A press more than 2 s later warns again instead of exiting (the exit branch ends the JVM).
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("exitTime");
        f.setAccessible(true);
        // Backdating by 2500 ms puts the next press outside the window, since 2500 > 2000, so it
        // warns again and the toast count reaches 2.
        f.setLong(main, System.currentTimeMillis() - 2500);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
