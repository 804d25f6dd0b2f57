/*
 * Checks PackDetailActivity in two states. Signed in, taking pack 201 sends Game/giftGet with
 * packid 201, copies LB2018888 to the clipboard and loads the detail a second time. The related
 * VIP pack then opens id 202, and the bottom bar opens game 101. Signed out, the same button must
 * start LoginActivity and send no giftGet.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** 礼包详情: taking a pack copies its code and reloads; logged out asks to log in; related packs and the game. */
@RunWith(RobolectricTestRunner.class)
public class PackDetailActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    /**
     * Builds the activity through full setup with the id as the giftPackageId extra, so each test
     * loads the detail for exactly the pack it names.
     */
    private static PackDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackDetailActivity.class).putExtra("giftPackageId", id);
        return Robolectric.buildActivity(PackDetailActivity.class, intent).setup().get();
    }

    @Test
    public void takeCopiesTheCodeAndRelatedPacksAndGameOpen() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        PackDetailActivity activity = open("201");
        View root = activity.getWindow().getDecorView();
        waitForText(root, "星辰传说新手礼包");
        waitForText(root, "星辰传说VIP礼包");

        activity.findViewById(R.id.tv_receive_btn).performClick();
        // Two giftDetail requests mean the first load plus the reload after taking.
        waitUntil("reload", () -> server.requests("Game/giftDetail").size() == 2);
        assertEquals("201", server.requests("Game/giftGet").get(0).params.get("packid"));
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LB2018888", clip.getPrimaryClip().getItemAt(0).getText().toString());

        clickText(root, "星辰传说VIP礼包");
        Intent related = nextStarted();
        assertEquals("202", related.getStringExtra("giftPackageId"));

        activity.findViewById(R.id.bottom_layout).performClick();
        Intent game = nextStarted();
        assertEquals("com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity", game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));
    }

    @Test
    public void loggedOutTakeAsksToLogIn() throws Exception {
        StandInServer server = server();
        // Signing out before the page opens means the take button finds no user and must send the
        // user to login instead.
        signOut();
        PackDetailActivity activity = open("201");
        waitForText(activity.getWindow().getDecorView(), "星辰传说新手礼包");
        activity.findViewById(R.id.tv_receive_btn).performClick();
        assertEquals("com.ixvozo.aiwanzhu.box.activities.login.LoginActivity", nextStartedClass());
        // Zero giftGet requests shows that the login redirect happens instead of the take request,
        // not after it.
        assertEquals(0, server.requests("Game/giftGet").size());
    }
}
