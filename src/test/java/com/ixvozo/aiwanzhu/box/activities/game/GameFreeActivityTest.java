/*
 * Checks that GameFreeActivity loads its hot games from Game/getHotGameList and pages through
 * them, reading the activity's private list by name. The first page gives 10 games, and one
 * onLoadMore adds 2 more, for 12. The second test passes the paging-failure case to
 * assertFailedLoadMoreAskedAgain.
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

/** Hot games: the list loads Game/getHotGameList, paged. */
@RunWith(RobolectricTestRunner.class)
public class GameFreeActivityTest {

    @Test
    public void showsHotGames() {
        StandInServer server = server();
        GameFreeActivity a = Robolectric.buildActivity(GameFreeActivity.class).setup().get();
        waitForRequests("Game/getHotGameList", 1);
        assertEquals(10, listSize(a, "list"));
        // The view is laid out so the game rows exist as views before texts looks for a name.
        layout(a.getWindow().getDecorView());
        assertFalse(texts(a.getWindow().getDecorView(), "星辰传说").isEmpty());
        // onLoadMore is called directly instead of by scrolling. The request count of 2 shows that
        // a second page was asked for.
        a.onLoadMore();
        waitForRequests("Game/getHotGameList", 2);
        assertEquals(12, listSize(a, "list"));
    }

    @Test
    public void failedLoadMoreIsAskedAgain() {
        server();
        GameFreeActivity a = Robolectric.buildActivity(GameFreeActivity.class).setup().get();
        // The first page must arrive before the failure check starts, so that check acts on a
        // later page.
        waitForRequests("Game/getHotGameList", 1);
        assertFailedLoadMoreAskedAgain(a, a::onLoadMore, "Game/getHotGameList");
    }
}
