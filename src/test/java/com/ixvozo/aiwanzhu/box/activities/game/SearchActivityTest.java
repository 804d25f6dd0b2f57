/*
 * Checks SearchActivity's keyword search through Game/gameSearch and its search history. One test
 * searches 三国 and checks that each result's name plus sub name holds the word. It also checks that
 * the history is saved so a new screen reads it back, and that a blank word sends nothing. The
 * other test calls the static addHistory twelve times to check order, removal of repeats and the
 * HISTORY_MAX limit. Private fields are read through the local field helper.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** Game search: matching games, the kept history, no request for an empty word. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchShowsMatchesAndKeepsHistory() throws Exception {
        StandInServer server = server();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);

        et.setText("三国");
        a.findViewById(R.id.tv_search).performClick();
        waitForRequests("Game/gameSearch", 1);
        assertEquals("三国", server.requests("Game/gameSearch").get(0).params.get("keyword"));
        List<CollectionInfoBean> results = field(a, "resultList");
        assertFalse(results.isEmpty());
        for (CollectionInfoBean bean : results) {
            // Name and sub name are joined, so a match in either one counts. The joined text also
            // serves as the failure message.
            assertTrue(bean.getName() + bean.getSub_name(), (bean.getName() + bean.getSub_name()).contains("三国"));
        }
        // The history is compared as an exact list, so one search adds exactly one entry.
        assertEquals(Arrays.asList("三国"), field(a, "historyList"));
        assertFailedLoadMoreAskedAgain(a, a::onLoadMore, "Game/gameSearch");

        // kept on the device: a new screen reads it back
        SearchActivity b = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("三国"), field(b, "historyList"));

        // an empty word is not sent
        et.setText("   ");
        // The word is three spaces, so blank text counts as empty.
        a.findViewById(R.id.tv_search).performClick();
        // A short fixed wait is used because no request is expected, so there is nothing for
        // waitForRequests to wait for.
        settleBriefly();
        // The count stays at 1, from the first search.
        assertEquals(1, server.requests("Game/gameSearch").size());
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndLimited() {
        List<String> history = new ArrayList<>();
        // Adding w1 to w12 puts the newest first and caps the list at HISTORY_MAX. The w3 check at
        // index 9 holds with a limit of 10: w12 down to w3 are ten entries, and w1 and w2 were
        // dropped.
        for (int i = 1; i <= 12; i++) {
            // addHistory returns the list to keep, so its result is assigned back each time.
            history = SearchActivity.addHistory(history, "w" + i);
        }
        assertEquals(SearchActivity.HISTORY_MAX, history.size());
        assertEquals("w12", history.get(0));
        assertEquals("w3", history.get(9));
        // Re-adding w5, which is already held, moves it to the front without a second copy, and
        // the size stays at the limit.
        history = SearchActivity.addHistory(history, "w5");
        assertEquals("w5", history.get(0));
        assertEquals(1, history.stream().filter("w5"::equals).count());
        assertEquals(SearchActivity.HISTORY_MAX, history.size());
    }

    /**
     * Sleeps 300 ms, then runs everything queued on the main looper, so work posted back after the
     * click has run before the asserts.
     */
    private static void settleBriefly() throws InterruptedException {
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Reads a field declared on the target's own class by reflection. getDeclaredField does not
     * see fields declared on a superclass.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(target);
    }
}
