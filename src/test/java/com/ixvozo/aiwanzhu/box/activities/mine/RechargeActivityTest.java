package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
import org.robolectric.android.controller.ActivityController;

/** Recharge: the cashier opens for the signed-in user; back from WeChat the order check says unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void opensAndShowsUnpaid() {
        StandInServer server = server();
        signIn("0", null);
        ActivityController<RechargeActivity> c = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity a = c.get();
        assertEquals("充值", ((TextView) a.findViewById(R.id.app_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_title_left).getVisibility());

        assertFalse(a.handlePayUrl("https://box.example/Android/V4/Web/payOrderJump.html?orderid=R2022091001"));
        assertTrue(a.handlePayUrl("weixin://wap/pay?prepayid=wx1"));
        c.pause().resume();
        // The clock is idled 1100 ms after resume, before the wait, so an order check scheduled
        // with a delay has time to fire.
        idleFor(1100);
        waitForRequests("Personal/checkPayOrder220215", 1);
        assertEquals("R2022091001", server.requests("Personal/checkPayOrder220215").get(0).params.get("orderid"));
        waitUntil("unpaid toast", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertOnlyPageFailureBlanks(a.findViewById(R.id.wv_pay));
    }
}
