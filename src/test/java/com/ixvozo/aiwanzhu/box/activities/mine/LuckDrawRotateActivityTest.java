/*
 * Robolectric tests of the two lottery wheels and the records page. The wheel tests load the
 * prizes, tap the start button and advance the main looper a second per poll until the prize toast
 * appears. The meteor test also waits for the marquee reload, and checks that taking the wheel off
 * the window leaves other posted work running. The records test pages the log and checks the
 * failed load-more.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.TurntableLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.StandInServer;

/** 抽奖: GO draws, the wheel stops on the named prize and says so; the records page is paged. */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawRotateActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    private static void spin(View root) {
        // The root is laid out first so the start button, found by its tag, is in place to be
        // clicked.
        layout(root);
        root.findViewWithTag("btn_start").performClick();
    }

    @Test
    public void meteorWheelStopsOnThePrize() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        LuckDrawRotateActivity activity = Robolectric.buildActivity(LuckDrawRotateActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForRequests("Personal/meteorLottery", 1);
        // One second of looper time lets the loaded prizes settle on the wheel before it is spun.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        spin(root);
        waitForRequests("Personal/meteorLotteryDraw", 1);
        waitUntil("wheel stops", () -> {
            // Every poll advances the main looper a second, which drives the spin animation on to
            // its stop.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "恭喜抽中50金币".equals(toast());
        });
        // A prize (index > 0) reloads the winners' marquee.
        waitUntil("log reload", () -> server.requests("Personal/meteorLottery").size() == 2);

        // The wheel leaving the window stops the light blinker alone; other posted work runs.
        boolean[] ran = {false};
        // A delayed runnable on the root shows whether removing the wheel's items also cancels
        // unrelated posted work.
        root.postDelayed(() -> ran[0] = true, 100);
        TurntableLayout turntable = activity.findViewById(R.id.tl_rotate);
        // rvItems is the wheel's private child; removing it takes it off the window.
        turntable.removeView(field(turntable, "rvItems"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ran[0]);
    }

    @Test
    public void skinWheelStopsOnThePrize() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        LuckSkinRotateActivity activity = Robolectric.buildActivity(LuckSkinRotateActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "限定皮肤抽奖");
        // The skin wheel's first actLottery request asks for activity 1.
        assertEquals("1", server.requests("Personal/actLottery").get(0).params.get("actid"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        spin(root);
        waitForRequests("Personal/actLotteryDraw", 1);
        waitUntil("wheel stops", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "恭喜抽中传说皮肤，请联系客服领取".equals(toast());
        });
    }

    @Test
    public void recordsArePaged() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        LuckDrawDetailsActivity activity = Robolectric.buildActivity(LuckDrawDetailsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Page 1 holds the "抽中了 10金币" entry; page 2, asked with page_curr "2", adds the "抽中了
        // 130金币" entry.
        waitForText(root, "抽中了 10金币");
        activity.onLoadMore();
        waitUntil("page 2", () -> server.requests("Personal/meteorLotteryLog").size() == 2);
        assertEquals("2", server.requests("Personal/meteorLotteryLog").get(1).params.get("page_curr"));
        waitForText(root, "抽中了 130金币");
        assertFailedLoadMoreAskedAgain(activity, activity::onLoadMore, "Personal/meteorLotteryLog");
    }
}
