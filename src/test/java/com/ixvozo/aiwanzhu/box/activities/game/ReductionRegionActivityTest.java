/*
 * Pages ReductionRegionActivity's game list from Game/getReductionGameList. The screen is opened
 * with a sort extra of hot, which is passed on as the sort param. Page 1 gives 10 games and page 2
 * adds 2, for 12. Page 3 adds none and shows 没有更多数据. onRefresh then drops back to the first page's
 * 10. The failed load-more check comes last, after that refresh.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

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

/** Reduction zone: paged list of coupon games; paging stops at the last page. */
@RunWith(RobolectricTestRunner.class)
public class ReductionRegionActivityTest {

    @Test
    public void pagesUntilTheEnd() {
        StandInServer server = server();
        // The sort value goes in a Bundle added with putExtras, so the activity sees it as an
        // extra named sort.
        Bundle b = new Bundle();
        b.putString("sort", "hot");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReductionRegionActivity.class).putExtras(b);
        ReductionRegionActivity a = Robolectric.buildActivity(ReductionRegionActivity.class, i).setup().get();
        waitForRequests("Game/getReductionGameList", 1);
        assertEquals("hot", server.requests("Game/getReductionGameList").get(0).params.get("sort"));
        assertEquals(10, listSize(a, "list"));
        layout(a.getWindow().getDecorView());
        // 共2张 is text from a row of the first page, so the rows must be laid out before texts can
        // find it.
        assertFalse(texts(a.getWindow().getDecorView(), "共2张").isEmpty());

        a.onLoadMore();
        waitForRequests("Game/getReductionGameList", 2);
        assertEquals(12, listSize(a, "list"));

        a.onLoadMore();
        waitForRequests("Game/getReductionGameList", 3);
        assertEquals(12, listSize(a, "list"));
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        // onRefresh starts again at page 1 and replaces the list instead of adding to it, giving
        // 10 rather than 22.
        a.onRefresh();
        waitForRequests("Game/getReductionGameList", 4);
        assertEquals(10, listSize(a, "list"));
        assertFailedLoadMoreAskedAgain(a, a::onLoadMore, "Game/getReductionGameList");
    }
}
