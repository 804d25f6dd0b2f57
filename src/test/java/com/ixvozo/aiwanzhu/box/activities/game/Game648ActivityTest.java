/*
 * Tests the 648 gift list. In the first test a signed-in user loads the list from
 * Game/get648GameList211025 and takes the first gift. That posts Game/giftGet with the gift's
 * packid and puts the returned code on the clipboard with a confirming toast. The second test
 * hands the activity's onLoadMore to the shared assertFailedLoadMoreAskedAgain helper to check
 * that a failed next page is requested again.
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

import android.content.ClipboardManager;
import android.content.Context;

/** 648 gifts: taking one posts Game/giftGet and puts the code on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class Game648ActivityTest {

    @Test
    public void takeGiftCopiesCode() {
        StandInServer server = server();
        // signIn runs before the activity is built, so it starts with a user.
        signIn("0", null);
        Game648Activity a = Robolectric.buildActivity(Game648Activity.class).setup().get();
        waitForRequests("Game/get648GameList211025", 1);
        // The first page puts 10 items in the activity's list field.
        assertEquals(10, listSize(a, "list"));
        // Layout is needed before allById can find the receive buttons of the rows; index 0 is the
        // first row.
        layout(a.getWindow().getDecorView());
        View btn = allById(a.getWindow().getDecorView(), R.id.tv_receive).get(0);
        assertNotNull(btn);
        btn.performClick();
        waitForRequests("Game/giftGet", 1);
        // packid "6001" belongs to the first row, and the served answer carries the code that ends
        // up on the clipboard.
        assertEquals("6001", server.requests("Game/giftGet").get(0).params.get("packid"));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LB60018888", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已复制到粘贴板"));
    }

    @Test
    public void failedLoadMoreIsAskedAgain() {
        server();
        Game648Activity a = Robolectric.buildActivity(Game648Activity.class).setup().get();
        waitForRequests("Game/get648GameList211025", 1);
        // The first page must load before onLoadMore, so the helper tests a next-page request.
        assertFailedLoadMoreAskedAgain(a, a::onLoadMore, "Game/get648GameList211025");
    }
}
