/*
 * Robolectric test of the user's red-packet list. It waits for the list to show, taps the packet
 * bound to a game, and checks that the started intent opens GameDetailsActivity with that game's
 * id.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 我的红包: the user's packets; one bound to a game opens that game. */
@RunWith(RobolectricTestRunner.class)
public class CouponLogActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void listsPacketsAndOpensTheirGame() throws Exception {
        server();
        signIn("100", "1");
        CouponLogActivity activity = Robolectric.buildActivity(CouponLogActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first packet's label appearing means the list answer has been applied.
        waitForText(root, "通用红包");
        clickText(root, "限时红包");
        // nextStarted() gives the intent started by the tap, so the component and extra are read
        // from it.
        Intent game = nextStarted();
        assertEquals("com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity", game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));
    }
}
