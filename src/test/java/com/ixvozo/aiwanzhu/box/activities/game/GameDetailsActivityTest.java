/*
 * Drives GameDetailsActivity for game 101 through one session against the server from server(). It
 * checks the detail request and the title, claims the first gift pack and reads the code from the
 * clipboard, then sets and clears the favourite, and finally recreates the activity. Each step
 * reads server.requests only after waitForRequests for that path, because the screen's calls are
 * not finished when performClick returns. clearRequests before recreate means the later count of 1
 * covers only the rebuilt screen.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Native game details: the game shows, a pack is taken, the favourite is set and cleared. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {

    @Test
    public void showsGameTakesPackAndTogglesFavourite() {
        StandInServer server = server();
        signIn(null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class);
        intent.putExtra("gameId", "101");
        org.robolectric.android.controller.ActivityController<GameDetailsActivity> c =
                Robolectric.buildActivity(GameDetailsActivity.class, intent).setup();
        GameDetailsActivity a = c.get();
        waitForRequests("Game/gameDetail", 1);
        assertEquals("101", server.requests("Game/gameDetail").get(0).params.get("appid"));
        View root = a.getWindow().getDecorView();
        assertEquals("星辰传说", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());

        // take the first pack
        layout(root);
        View pack = root.findViewById(R.id.rv_pack);
        allById(pack, R.id.tv_receive).get(0).performClick();
        waitForRequests("Game/giftGet", 1);
        assertEquals("1011", server.requests("Game/giftGet").get(0).params.get("packid"));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Claiming the pack also leaves its code on the clipboard. Both packid 1011 and code
        // LB10118888 come from the server's answers for game 101.
        assertEquals("LB10118888", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // favourite on, then off
        CheckedTextView fav = root.findViewById(R.id.btn_collection);
        // The favourite starts unchecked. The test waits for each add or delete request before
        // reading isChecked.
        assertFalse(fav.isChecked());
        fav.performClick();
        waitForRequests("Game/gameAddFav", 1);
        assertEquals("101", server.requests("Game/gameAddFav").get(0).params.get("game_id"));
        assertTrue(fav.isChecked());
        fav.performClick();
        waitForRequests("Game/gameDelFav", 1);
        assertFalse(fav.isChecked());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

        // Made again by the system (as after a rotation), the intro pages keep their texts.
        waitForText(root, "首充六折");
        // Clearing the recorded requests first makes the count of 1 below refer only to the detail
        // request of the recreated screen.
        server.clearRequests();
        c.recreate();
        waitForRequests("Game/gameDetail", 1);
        // The decor view is read again from c.get(), because recreate replaces the activity and
        // root belongs to the old instance.
        waitForText(c.get().getWindow().getDecorView(), "首充六折");
    }
}
