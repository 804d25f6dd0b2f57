/*
 * Opens WelfareActivity signed in with 250 coins and checks the coin count and where each item
 * from Personal/mainWelfareList leads. Items are clicked by title once waitForText shows that the
 * list has loaded. The login coupon item is tried twice. Without a real name it shows
 * PersonalAuthDialog. After signIn marks the user verified, it opens CouponPopupDialog, whose
 * receive button claims normid 12 and opens the coupon log.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.mine.WelfareActivity;
import com.ixvozo.aiwanzhu.box.dialogs.CouponPopupDialog;
import com.ixvozo.aiwanzhu.box.dialogs.PersonalAuthDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** 福利 tab: the coin ring, the items from Personal/mainWelfareList and where each one leads. */
@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void itemsOpenWhatTheirTitleNamesAndTheLoginCouponNeedsRealName() throws Exception {
        StandInServer server = server();
        // The second argument is the real-name state: "0" here and "1" further down, matching the
        // two coupon cases.
        signIn("250", "0");
        WelfareActivity activity = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "每日签到");
        assertEquals("250", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());

        clickText(root, "每日签到");
        assertEquals("com.ixvozo.aiwanzhu.box.activities.mine.SignInActivity", nextStartedClass());
        clickText(root, "日常任务");
        Intent task = nextStarted();
        // The task item passes taskType "2" to the activity it starts.
        assertEquals("2", task.getStringExtra("taskType"));
        clickText(root, "小号回收");
        assertEquals("com.ixvozo.aiwanzhu.box.activities.trade.RecoverySmurfActivity", nextStartedClass());

        // No real name yet: the check comes first.
        clickText(root, "登录红包");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PersonalAuthDialog);
        // The dialog is dismissed before signing in again, so only the coupon popup shows after
        // the next click.
        ShadowDialog.getLatestDialog().dismiss();

        // With a real name the coupon popup opens; receiving claims normid 12 and opens my red packets.
        signIn("250", "1");
        // The screen is not rebuilt, so the real-name state is read when the item is clicked.
        clickText(root, "登录红包");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof CouponPopupDialog);
        popup.findViewById(R.id.img_receive).performClick();
        // The popup closes once the claim answers, so waiting for that also waits for the request.
        waitUntil("claimed", () -> !popup.isShowing());
        assertEquals("12", server.requests("Coupon/getCouponNorm").get(0).params.get("normid"));
        assertEquals("领取成功", toast());
        assertEquals("com.ixvozo.aiwanzhu.box.activities.mine.CouponLogActivity", nextStartedClass());
    }
}
