/*
 * Opens MainActivity's second tab and checks the category fragment's tag list, the games loaded
 * for the first tag and for a tapped tag, and the empty view when the list comes back empty.
 * Counts and tag values come from the server's responses, set by server() or replaced by
 * serverWith.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;

/** The category tab: its tags, the games of the chosen tag, the empty list view. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * Waits for the first games request and lays out the window so that texts and clickText can
     * find rows by their text; the fragment is the second entry of MainActivity's fragments list.
     */
    private CategoryFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_tab_2).performClick();
        List<Fragment> tabs = field(main, "fragments");
        waitForRequests("Game/getGamesList", 1);
        layout(main.getWindow().getDecorView());
        return (CategoryFragment) tabs.get(1);
    }

    @Test
    public void tagsAndTheGamesOfATag() {
        StandInServer server = server();
        CategoryFragment cate = openTab();
        assertEquals(4, listSize(cate, "cateList"));
        assertFalse(texts(cate.getView(), "策略").isEmpty());
        assertEquals("1", server.requests("Game/getGamesList").get(0).params.get("tag"));
        assertEquals(4, listSize(cate, "gameList"));

        clickText(cate.getView(), "休闲");
        waitForRequests("Game/getGamesList", 2);
        assertEquals("3", server.requests("Game/getGamesList").get(1).params.get("tag"));
        assertEquals(3, listSize(cate, "gameList"));
        assertFailedLoadMoreAskedAgain(cate, cate::onLoadMore, "Game/getGamesList");
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        serverWith("Game_getGamesList.json", "{\"code\":200,\"message\":\"ok\",\"data\":{\"page_total\":0,\"info\":[]}}");
        try {
            CategoryFragment cate = openTab();
            assertEquals(0, listSize(cate, "gameList"));
            assertFalse(texts(cate.getView(), "暂时没有数据哦~").isEmpty());
        } finally {
            // Undoes serverWith's replaced response even when an assertion fails, so later tests
            // get the server's usual answers.
            restoreServer();
        }
    }
}
