/*
 * Pages the H5 games list held by H5GamesFragment inside H5GamesActivity while signed out, reading
 * the fragment's private dataList through list(). Page 1 gives 5 games and page 2 adds 2, for 7.
 * Page 3 adds none and shows 没有更多数据. A failed load-more is then checked. Last, tapping a play
 * button opens LoginActivity without posting Game/appH5DoPlayed.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.fragments.H5GamesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import standin.server.StandInServer;

/** H5 games list: paged to its end; playing while logged out asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class H5GamesActivityTest {

    @Test
    public void pagesToTheEndAndAsksToLogIn() throws Exception {
        StandInServer server = server();
        // signOut comes before the screen is built, so the later play click finds no user.
        signOut();
        H5GamesActivity a = Robolectric.buildActivity(H5GamesActivity.class).setup().get();
        waitForRequests("Game/getH5GamesList", 1);
        H5GamesFragment f = (H5GamesFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(5, list(f).size());

        f.onLoadMore();
        waitForRequests("Game/getH5GamesList", 2);
        assertEquals("2", server.requests("Game/getH5GamesList").get(1).params.get("page_curr"));
        assertEquals(7, list(f).size());

        f.onLoadMore();
        waitForRequests("Game/getH5GamesList", 3);
        // The third request brings nothing new: the list stays at 7 and the end-of-data toast
        // shows.
        assertEquals(7, list(f).size());
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertFailedLoadMoreAskedAgain(f, f::onLoadMore, "Game/getH5GamesList");

        View root = a.getWindow().getDecorView();
        layout(root);
        // layout gives the rows their views so the first tv_play_btn can be clicked.
        allById(root, R.id.tv_play_btn).get(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixvozo.aiwanzhu.box.activities.login.LoginActivity", started.getComponent().getClassName());
        assertTrue(server.requests("Game/appH5DoPlayed").isEmpty());
    }

    /**
     * Reads H5GamesFragment's private dataList by reflection. If no field of that name is declared
     * on the class, getDeclaredField throws NoSuchFieldException.
     */
    private static List<?> list(H5GamesFragment f) throws Exception {
        Field field = H5GamesFragment.class.getDeclaredField("dataList");
        field.setAccessible(true);
        return (List<?>) field.get(f);
    }
}
