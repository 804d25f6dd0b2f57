/*
 * Robolectric test of the currency log. The activity holds two fragments, income and expense, each
 * filled from Personal/coinLogList. The income tab is paged until the no-more toast appears, then
 * the title switch asks again with coin_type 2. Last come the failed load-more and the load-more
 * overtaken by a refresh.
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
/** Currency log: income and expense tabs, each paged from Personal/coinLogList. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyLogActivityTest {

    @Test
    public void tabsAndPaging() {
        StandInServer server = server();
        signIn("0", null);
        CurrencyLogActivity a = Robolectric.buildActivity(CurrencyLogActivity.class).setup().get();
        // field() reads the private frags list, so the test can reach each tab's fragment and its
        // own list.
        List<Fragment> frags = field(a, "frags");
        assertEquals(2, frags.size());
        // Both fragments load on their own, so the test waits until each list is non-empty before
        // checking exact sizes.
        waitUntil("both logs loaded", () -> listSize(frags.get(0), "list") > 0 && listSize(frags.get(1), "list") > 0);
        assertEquals(10, listSize(frags.get(0), "list"));
        // The income tab gets 10 entries and the expense tab 3, so only the income tab has a
        // second page.
        assertEquals(3, listSize(frags.get(1), "list"));
        ((com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogInFragment) frags.get(0)).onLoadMore();
        // Page 2 adds 2 entries, making 12.
        waitUntil("page 2 appended", () -> listSize(frags.get(0), "list") == 12);
        ((com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogInFragment) frags.get(0)).onLoadMore();
        // A third load-more finds no more data and only shows the toast; the next line checks the
        // list stayed at 12.
        waitUntil("no-more toast", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, listSize(frags.get(0), "list"));

        // the 积分 switch asks again with coin_type 2
        a.findViewById(R.id.app_title_right_integral).performClick();
        waitUntil("coin_type 2 request", () -> server.requests("Personal/coinLogList").stream().anyMatch(r -> "2".equals(r.params.get("coin_type"))));
        // The coin_type 2 answer replaces the income list with 2 entries.
        waitUntil("filtered list", () -> listSize(frags.get(0), "list") == 2);
        com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogInFragment in =
                (com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogInFragment) frags.get(0);
        assertFailedLoadMoreAskedAgain(in, in::onLoadMore, "Personal/coinLogList");
        com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogOutFragment out =
                (com.ixvozo.aiwanzhu.box.views.fragments.CurrencyLogOutFragment) frags.get(1);
        // Checks that a load-more answer arriving after onRefresh is dropped, so it cannot append
        // to the refreshed list.
        assertOvertakenLoadMoreDropped(out, "list", out::onLoadMore, out::onRefresh, "Personal/coinLogList");
    }
}
