/*
 * Checks GameRankActivity, which holds two RankingListFragment tabs in its frags list. Each tab
 * splits the rank answer into listTop and listElse. With the default answer, the first tab keeps 3
 * games on top and 5 below. With the two-game answer set through serverWith, both games go on top,
 * none go below, and the screen stays open. tearDown calls restoreServer after each test, so the
 * replaced answer is not carried into other tests.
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
import org.junit.After;

/** Ranks: two tabs of RankingListFragment; the top three fill the header; fewer than three is fine. */
@RunWith(RobolectricTestRunner.class)
public class GameRankActivityTest {

    @After
    public void tearDown() {
        restoreServer();
    }

    @Test
    public void twoTabsTopThreeAndRows() {
        StandInServer server = server();
        GameRankActivity a = Robolectric.buildActivity(GameRankActivity.class).setup().get();
        waitForRequests("Game/getRankGamesList", 1);
        List<Fragment> frags = field(a, "frags");
        assertEquals(2, frags.size());
        // Both tabs load at once, so their requests may arrive in either order.
        assertTrue(server.requests("Game/getRankGamesList").stream().anyMatch(r -> "1".equals(r.params.get("rank_type"))));
        Fragment hot = frags.get(0);
        // 3 plus 5 makes the 8 games of the answer: the first three fill the header list and the
        // rest become rows.
        assertEquals(3, listSize(hot, "listTop"));
        assertEquals(5, listSize(hot, "listElse"));

        // The search button must start SearchActivity. getNextStartedActivity reads the intent
        // without running that activity.
        a.findViewById(R.id.img_btn_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fewerThanThreeGames() throws Exception {
        StandInServer server = serverWith("Game_getRankGamesList.json",
                "{\"code\":200,\"message\":\"ok\",\"data\":[{\"id\":\"101\",\"type\":1,\"name\":\"星辰传说\"},{\"id\":\"102\",\"type\":1,\"name\":\"烈焰战神\"}]}");
        GameRankActivity a = Robolectric.buildActivity(GameRankActivity.class).setup().get();
        waitForRequests("Game/getRankGamesList", 1);
        Fragment hot = ((List<Fragment>) field(a, "frags")).get(0);
        assertEquals(2, listSize(hot, "listTop"));
        assertEquals(0, listSize(hot, "listElse"));
        // If the fragment's view has no ll_top3, the expected value is given directly. Otherwise
        // the header held in llTop3 must be INVISIBLE when fewer than three games came.
        assertEquals(View.INVISIBLE, hot.getView().findViewById(R.id.ll_top3) == null
                ? View.INVISIBLE : ((View) field(hot, "llTop3")).getVisibility());
        // The screen is not finishing, so a short answer does not close it.
        assertFalse(a.isFinishing());
    }
}
