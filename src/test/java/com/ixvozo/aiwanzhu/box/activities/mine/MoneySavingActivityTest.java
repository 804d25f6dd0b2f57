/*
 * Robolectric tests of the money-saving card. With a card, the info block shows its expiry and
 * amount and the daily claim raises the amount. Without a card, the buy block shows, and its
 * button opens the pay screen, whose web view is then checked. The claim log and the purchase log
 * are each paged. restoreServer runs after every test because one test replaces the card-list
 * answer.
 */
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
import org.junit.After;

/** Money-saving card: the card and today's claim, the buy block without a card, and both logs. */
@RunWith(RobolectricTestRunner.class)
public class MoneySavingActivityTest {

    @After
    public void tearDown() {
        // Restores the normal answers after the test that swaps in the no-card card list, so later
        // tests start from them.
        restoreServer();
    }

    @Test
    public void cardAndDailyClaim() {
        StandInServer server = server();
        signIn("0", null);
        MoneySavingActivity a = Robolectric.buildActivity(MoneySavingActivity.class).setup().get();
        waitForRequests("Personal/getVipCardList", 1);
        // With a card the info block is visible and the buy block hidden; the no-card test checks
        // the opposite.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_buy).getVisibility());
        assertEquals("2099-12-31到期", ((TextView) a.findViewById(R.id.tv_info_validity)).getText().toString());
        assertEquals("12", ((TextView) a.findViewById(R.id.tv_info_extra_amount)).getText().toString());
        a.findViewById(R.id.tv_info_get_btn).performClick();
        waitForRequests("Personal/getVipDailyWelfare", 1);
        // The claim raises the shown extra amount from 12 to 15 once its answer arrives, so the
        // test polls for it.
        waitUntil("extra amount shown", () -> "15".equals(((TextView) a.findViewById(R.id.tv_info_extra_amount)).getText().toString()));
        // After the claim the button reads "已领取".
        assertEquals("已领取", ((TextView) a.findViewById(R.id.tv_info_get_btn)).getText().toString());
    }

    @Test
    public void withoutCardBuyOpensCashier() throws Exception {
        // This answer has vip_endtime "0" and a one-card list, and that is enough for the screen
        // to show the buy block and its tip.
        StandInServer server = serverWith("Personal_getVipCardList.json",
                "{\"code\":200,\"message\":\"ok\",\"data\":{\"welfare\":0,\"vip_endtime\":\"0\",\"vip_endtime_ts\":\"0\",\"check_today\":0,"
                        + "\"tip\":\"开通省钱卡，每日领取平台币\",\"desc\":\"规则\",\"list\":[{\"cardid\":\"1\",\"card_name\":\"月卡\",\"desc\":[\"每日领取1平台币\",\"立返30平台币\",\"有效期30天\"],\"money\":\"30\"}]}}");
        signIn("0", null);
        MoneySavingActivity a = Robolectric.buildActivity(MoneySavingActivity.class).setup().get();
        waitForRequests("Personal/getVipCardList", 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_buy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_info).getVisibility());
        assertEquals("开通省钱卡，每日领取平台币", ((TextView) a.findViewById(R.id.tv_buy_title)).getText().toString());
        a.findViewById(R.id.tv_buy_btn).performClick();
        // The started intent is passed to buildActivity unchanged, so the pay screen gets exactly
        // what the buy button sent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MoneySavingPayActivity.class.getName(), next.getComponent().getClassName());
        MoneySavingPayActivity pay = Robolectric.buildActivity(MoneySavingPayActivity.class, next).setup().get();
        // Checks the pay web view blanks only when a page load fails.
        assertOnlyPageFailureBlanks(pay.findViewById(R.id.wv_pay));
    }

    @Test
    public void claimAndPurchaseLogs() {
        StandInServer server = server();
        signIn("0", null);
        MoneySavingGetLogActivity get = Robolectric.buildActivity(MoneySavingGetLogActivity.class).setup().get();
        waitForRequests("Personal/getVipDailyWelfareLog", 1);
        // The claim log's first page holds 10 entries and the purchase log holds 2; each list then
        // gets the failed-load-more check.
        assertEquals(10, listSize(get, "list"));
        assertFailedLoadMoreAskedAgain(get, get::onLoadMore, "Personal/getVipDailyWelfareLog");
        MoneySavingBuyLogActivity buy = Robolectric.buildActivity(MoneySavingBuyLogActivity.class).setup().get();
        waitForRequests("Personal/getVipCardBuyLog", 1);
        assertEquals(2, listSize(buy, "list"));
        assertFailedLoadMoreAskedAgain(buy, buy::onLoadMore, "Personal/getVipCardBuyLog");
    }
}
