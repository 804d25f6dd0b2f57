/*
 * Robolectric test of the favourites list. It loads two pages, then long-presses a row, confirms
 * the dialog and checks the removal request and the reload from page 1. It ends by checking that a
 * failed load-more is asked for again.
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
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.robolectric.shadows.ShadowAlertDialog;

/** Favourites: paged list; a long press asks, then removes the game and reloads. */
@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {

    @Test
    public void pagedListAndRemoveByLongPress() {
        StandInServer server = server();
        signIn("0", null);
        CollectionListActivity a = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        waitForRequests("Game/getMyFavGameList", 1);
        // The first page gives 10 entries and the load-more adds 2 more, making the 12 checked
        // below.
        assertEquals(10, listSize(a, "list"));
        a.onLoadMore();
        waitForRequests("Game/getMyFavGameList", 2);
        assertEquals(12, listSize(a, "list"));

        // The decor view is laid out first so the list's rows exist and can be found by their
        // text.
        layout(a.getWindow().getDecorView());
        View row = (View) texts(a.getWindow().getDecorView(), "星辰传说").get(0).getParent();
        // The long-click handler sits on some ancestor of the title text, so the loop climbs until
        // it finds the view that accepts long clicks.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        // Only the positive button sends gameDelFav; the game_id checked next, 101, is the pressed
        // row's game.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRequests("Game/gameDelFav", 1);
        assertEquals("101", server.requests("Game/gameDelFav").get(0).params.get("game_id"));
        waitForRequests("Game/getMyFavGameList", 3);
        // The reload is the third list request, and page_curr "1" shows the list starts over
        // rather than continuing from page 2.
        assertEquals("1", server.requests("Game/getMyFavGameList").get(2).params.get("page_curr"));
        assertFailedLoadMoreAskedAgain(a, a::onLoadMore, "Game/getMyFavGameList");
    }
}
