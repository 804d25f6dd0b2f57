/*
 * Robolectric test of the timed red-packet screen. It finds a running packet's row, advances the
 * main looper to see its seconds change, then taps the row. It checks the draw request's actid and
 * waits for a dialog showing the drawn amount.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.StandInServer;

/** 限时抢红包: running packets count down; drawing one shows the result dialog. */
@RunWith(RobolectricTestRunner.class)
public class CouponDrawActivityTest {

    @After
    public void tearDown() {
        // Signing out after each test keeps the user saved by signIn from reaching later tests.
        signOut();
    }

    @Test
    public void countdownTicksAndDrawShowsTheResult() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        CouponDrawActivity activity = Robolectric.buildActivity(CouponDrawActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView running = waitForText(root, "限抢中");
        View row = (View) running.getParent();
        // Climbs from the "限抢中" label until reaching the row that also holds the countdown
        // seconds.
        while (row.findViewById(R.id.tv_time_sec) == null) {
            row = (View) row.getParent();
        }
        TextView sec = row.findViewById(R.id.tv_time_sec);
        String before = sec.getText().toString();
        // Three seconds of looper time must change the seconds text; an equal value would mean the
        // countdown never ticked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(before, sec.getText().toString());

        row.findViewById(R.id.rl_voucher_draw).performClick();
        waitForRequests("Coupon/couponRandDraw", 1);
        // actid "11" belongs to the tapped packet row, so this proves the click used that row's
        // data.
        assertEquals("11", server.requests("Coupon/couponRandDraw").get(0).params.get("actid"));
        waitUntil("result dialog", () -> {
            // Looks up the dialog view only when a dialog exists, so the poll returns false
            // instead of failing while none is shown.
            View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null : latestDialogView();
            return dialog != null && findText(dialog, "8.8") != null;
        });
    }
}
