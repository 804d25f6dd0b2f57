/*
 * Tests the my-trades screen. The first test covers the bought list: a request with type 0 and a
 * paging retry on the first tab, and a bought row that opens TradeOrderActivity with trade_id 305,
 * whose detail asks for id 305. It then checks that 出售's 编辑 opens TradeEditActivity for 301, and
 * that 购买 brings the bought list back with ll_sell gone. The second test pays from the bought row:
 * the cashier's web view is given the jump page and a WeChat link, and after the activity resumes
 * it must show the unpaid toast.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.fragments.TradeMyBuyListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.server.StandInServer;

/** 我的交易: my purchases open their order details; my listings open the edit form; 购买 switches back; the cashier says unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TradeMyActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    /** My trades for a signed-in user, once the bought list shows. */
    private static TradeMyActivity openSignedIn() {
        signIn("100", "1");
        TradeMyActivity activity = Robolectric.buildActivity(TradeMyActivity.class).setup().get();
        waitForText(activity.getWindow().getDecorView(), "将于12分钟后关闭");
        return activity;
    }

    @Test
    public void buysOpenTheOrderAndSellsOpenTheEditForm() throws Exception {
        StandInServer server = server();
        TradeMyActivity activity = openSignedIn();
        View root = activity.getWindow().getDecorView();
        // The bought tabs load at once, so their requests may arrive in either order.
        assertTrue(server.requests("Smurf/mySmurfBuyList").stream().anyMatch(r -> "0".equals(r.params.get("type"))));
        // fragBuyList is read through field(), and its first entry is the tab whose load-more
        // retry is checked.
        List<Fragment> bought = field(activity, "fragBuyList");
        TradeMyBuyListFragment firstTab = (TradeMyBuyListFragment) bought.get(0);
        assertFailedLoadMoreAskedAgain(firstTab, firstTab::onLoadMore, "Smurf/mySmurfBuyList");
        // The reference is taken again after the paging checks, and the order-detail request below
        // is read from this new reference.
        server = server();
        clickText(root, "将于12分钟后关闭");
        Intent order = nextStarted();
        assertEquals(TradeOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("305", order.getStringExtra("trade_id"));

        TradeOrderActivity details = Robolectric.buildActivity(TradeOrderActivity.class, order).setup().get();
        waitForText(details.getWindow().getDecorView(), "订单号：SO20261217000");
        assertEquals("305", server.requests("Smurf/smurfTradeDetail").get(0).params.get("id"));

        // The main looper is idled so that pending work from building the order screen has run
        // before the 出售 tab is clicked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_sell_btn).performClick();
        waitForText(root, "编辑");
        clickText(root, "编辑");
        Intent edit = nextStarted();
        assertEquals(TradeEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("301", edit.getStringExtra("trade_id"));

        // 购买 stays on screen beside 出售 and brings the bought list back.
        clickText(root, "购买");
        waitForText(root, "将于12分钟后关闭");
        // ll_sell must be GONE after switching back, so the sold and bought lists are not shown
        // together.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sell).getVisibility());
    }

    @Test
    public void theCashierSaysUnpaidWhenTheOrderIsNotPaid() {
        StandInServer server = server();
        View root = openSignedIn().getWindow().getDecorView();
        clickText(root, "支付");
        Intent pay = nextStarted();
        assertEquals(TradePayActivity.class.getName(), pay.getComponent().getClassName());

        ActivityController<TradePayActivity> c = Robolectric.buildActivity(TradePayActivity.class, pay).setup();
        com.tencent.smtt.sdk.WebView web = c.get().findViewById(R.id.wv_pay);
        // The web view client is called directly with the two URLs a cashier would load: the jump
        // page carrying order T305, then the weixin link.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://box.paydesk.example/Android/V4/Web/payOrderJump.html?orderid=T305");
        web.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1");
        c.pause().resume();
        idleFor(1100);
        // After resume and the 1100 ms idle, this screen checks the order through
        // Personal/checkPayOrder, not the checkPayOrder220215 that recharge uses.
        waitForRequests("Personal/checkPayOrder", 1);
        assertEquals("T305", server.requests("Personal/checkPayOrder").get(0).params.get("orderid"));
        waitUntil("unpaid toast", () -> "订单未支付".equals(toast()));
        assertFalse(c.get().isFinishing());
        assertOnlyPageFailureBlanks(web);
    }
}
