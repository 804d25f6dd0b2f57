/*
 * Walks through the 超值捡漏 market. The list loads with its server and price tabs, a load-more
 * overtaken by a refresh must be dropped, and the first list request must carry price 0. Buying
 * the 官方1服 row opens a notice dialog whose box must be ticked before its button starts
 * ValuableSmurfPayActivity with suid 801. That cashier page is then built so its web view can be
 * checked. Last, the purchase log must list 官方3服 and ask again for a failed load-more page.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 超值捡漏: tabs and list, buying opens the cashier (unpaid), the purchase log lists buys. */
@RunWith(RobolectricTestRunner.class)
public class ValuableSmurfActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void buyOpensTheCashierAndTheLogLists() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        ValuableSmurfActivity activity = Robolectric.buildActivity(ValuableSmurfActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "官方1服");
        waitForText(root, "10元以下");
        assertOvertakenLoadMoreDropped(activity, "dataList", activity::onLoadMore, activity::onRefresh,
                "Smurf/getOfficialSmurfSellList_220907");
        assertEquals("0", server.requests("Smurf/getOfficialSmurfSellList_220907").get(0).params.get("price"));

        View row = (View) waitForText(root, "官方1服").getParent();
        // Climbs from the label through its parents until an ancestor holds tv_buy_btn, which
        // finds the row's button without knowing how deep the label sits.
        while (row.findViewById(R.id.tv_buy_btn) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_buy_btn).performClick();
        View know = latestDialogView();
        // The box is ticked before the button is pressed, and the pay screen is expected only
        // after both.
        know.findViewById(R.id.tv_know_check).performClick();
        know.findViewById(R.id.tv_know_btn).performClick();
        Intent pay = nextStarted();
        assertEquals(ValuableSmurfPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("801", pay.getStringExtra("suid"));
        ValuableSmurfPayActivity cashier = Robolectric.buildActivity(ValuableSmurfPayActivity.class, pay).setup().get();
        assertOnlyPageFailureBlanks(cashier.findViewById(R.id.wv_pay));

        ValuableSmurfLogActivity log = Robolectric.buildActivity(ValuableSmurfLogActivity.class).setup().get();
        waitForText(log.getWindow().getDecorView(), "官方3服");
        assertFailedLoadMoreAskedAgain(log, log::onLoadMore, "Smurf/myOfficialSmurfBuyList");
    }
}
