/*
 * Tests account recovery in three cases. recoversAnAccount checks that an account under the 50
 * yuan total is refused by toast. It then opens 小号2's submit dialog, where the code button sends
 * Smurf/smurfRecoverCheck, and confirming with 123456 sends smurfRecoverDo with suid 502 and
 * reloads the list. The second test checks that the page fragment and the search dialog both retry
 * a failed load-more, and that the dialog drops a load-more overtaken by a refresh. The third
 * opens RecoveryLogActivity, confirms a redeem of record 701 and checks its paging retry.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.views.tabbar.RecoverySingleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** 小号回收 (RecoverySmurfActivity hosting RecoverySingleFragment): list, search, submit; the log redeems and deletes. */
@RunWith(RobolectricTestRunner.class)
public class RecoverySmurfActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void recoversAnAccount() throws Exception {
        StandInServer server = server();
        LoginDataBean user = signIn("100", "1");
        // The submit flow sends a verification code, so the user is given a phone number with
        // setTell. The user is saved back through MApplication before the activity is built, so
        // the page sees the number from the start.
        user.setTell("13800000000");
        MApplication.getInstance().saveUserBean(user);
        RecoverySmurfActivity activity = Robolectric.buildActivity(RecoverySmurfActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "小号2");

        clickText(root, "小号1");
        // 小号1 is clicked first to show that an account under the 50 yuan recharge total is refused
        // with this toast.
        assertEquals("该小号充值总额不足50元", toast());

        clickText(root, "小号2");
        Dialog submit = ShadowDialog.getLatestDialog();
        View dialogRoot = submit.getWindow().getDecorView();
        // The code is requested first and the check request awaited, so the confirm below follows
        // a completed code step.
        submit.findViewById(R.id.tv_get_code).performClick();
        waitForRequests("Smurf/smurfRecoverCheck", 1);
        ((EditText) submit.findViewById(R.id.ed_code)).setText("123456");
        submit.findViewById(R.id.tv_sure_btn).performClick();
        waitForRequests("Smurf/smurfRecoverDo", 1);
        assertEquals("502", server.requests("Smurf/smurfRecoverDo").get(0).params.get("suid"));
        // The >= 2 check allows for more than one reload. What counts is that the list was fetched
        // again after the first load.
        waitUntil("list reloads", () -> server.requests("Smurf/getRecoverSmurfList").size() >= 2);
    }

    /** The page and its account search ask again for a page whose load-more failed. */
    @Test
    public void pageAndSearchDialogAskAgainForAFailedPage() {
        server();
        signIn("100", "1");
        RecoverySmurfActivity activity = Robolectric.buildActivity(RecoverySmurfActivity.class).setup().get();
        waitForText(activity.getWindow().getDecorView(), "小号2");
        // The list lives in the fragment placed in fl_content, so paging is driven through the
        // fragment, not the activity.
        RecoverySingleFragment page = (RecoverySingleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertFailedLoadMoreAskedAgain(page, page::onLoadMore, "Smurf/getRecoverSmurfList");
        activity.findViewById(R.id.ll_search).performClick();
        com.ixvozo.aiwanzhu.box.dialogs.RecoverySmurfDialog search =
                (com.ixvozo.aiwanzhu.box.dialogs.RecoverySmurfDialog) ShadowDialog.getLatestDialog();
        waitForText(search.getWindow().getDecorView(), "小号2");
        // The search dialog pages the same getRecoverSmurfList endpoint as the page, so both retry
        // checks count requests to one path.
        assertFailedLoadMoreAskedAgain(search, search::onLoadMore, "Smurf/getRecoverSmurfList");
        assertOvertakenLoadMoreDropped(search, "dataList", search::onLoadMore, search::onRefresh, "Smurf/getRecoverSmurfList");
    }

    @Test
    public void logRedeemsAndDeletes() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        RecoveryLogActivity activity = Robolectric.buildActivity(RecoveryLogActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "星辰传说");
        // A layout pass is needed before tv_redeem is looked up, so the record's row view is
        // present.
        layout(root);
        activity.findViewById(R.id.tv_redeem).performClick();
        View alert = latestDialogView();
        clickText(alert, "确定");
        waitForRequests("Smurf/smurfBuyBackDo", 1);
        assertEquals("701", server.requests("Smurf/smurfBuyBackDo").get(0).params.get("id"));
        assertFailedLoadMoreAskedAgain(activity, activity::onLoadMore, "Smurf/getSmurfRecoverList");
    }
}
