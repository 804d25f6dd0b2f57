/*
 * Opens the category browser with sort "hot" and waits for the tag list from Game/getGamesTagList.
 * It then checks that the first tag's GameCategoryFragment fetched and listed its games, and that
 * a failed load-more in that fragment is requested again. The activity keeps the tags in cateList
 * and one fragment per tag in fragList, both read through field().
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
import com.ixvozo.aiwanzhu.box.views.fragments.GameCategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
/** Category browser: tags from Game/getGamesTagList, one GameCategoryFragment per tag with its games. */
@RunWith(RobolectricTestRunner.class)
public class GameCategoryActivityTest {

    @Test
    public void tagsAndTheirGames() {
        StandInServer server = server();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameCategoryActivity.class).putExtra("sort", "hot");
        GameCategoryActivity a = Robolectric.buildActivity(GameCategoryActivity.class, i).setup().get();
        waitForRequests("Game/getGamesTagList", 1);
        assertEquals(4, listSize(a, "cateList"));
        waitForRequests("Game/getGamesList", 1);
        // At least one games request must carry tag "1" with page_order "2", which is what the
        // "hot" sort extra produces here.
        assertTrue(server.requests("Game/getGamesList").stream().anyMatch(r -> "1".equals(r.params.get("tag"))
                && "2".equals(r.params.get("page_order"))));
        List<Fragment> frags = field(a, "fragList");
        // The fragment fills data only after its own request returns, so the size is polled before
        // the exact count is checked.
        waitUntil("first tab loaded", () -> listSize(frags.get(0), "data") > 0);
        // 角色扮演: 星辰传说, 剑侠情缘录, 魔域迷城, 龙城霸主
        assertEquals(4, listSize(frags.get(0), "data"));
        GameCategoryFragment first = (GameCategoryFragment) frags.get(0);
        // The retry check runs on the fragment, which sends its own Game/getGamesList paging
        // requests.
        assertFailedLoadMoreAskedAgain(first, first::onLoadMore, "Game/getGamesList");
    }
}
