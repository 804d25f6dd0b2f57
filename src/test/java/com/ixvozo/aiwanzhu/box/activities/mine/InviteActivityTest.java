/*
 * Robolectric test of the invite screen. It waits for the invite figures, then checks the share
 * chooser carries the invite link built from the server's root URL. It opens the rank screen and
 * checks a ranked player, then opens the rank screen again with the network down and checks that
 * the intro dialog shows empty text.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 邀请好友: the invite figures, sharing the invite link, and the rank list. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void sharesTheInviteLinkAndOpensTheRank() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // "300" is one of the invite figures; its appearance means the figures have loaded.
        waitForText(root, "300");

        activity.findViewById(R.id.btn_invite_now).performClick();
        Intent chooser = nextStarted();
        // The chooser wraps the real send intent in EXTRA_INTENT, so the shared text is read from
        // the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.rootUrl() + "/invite?code=ABC123"));

        // Idling the main looper runs any work the share left pending before the next tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_invite_rank).performClick();
        assertEquals(InviteRankActivity.class.getName(), nextStartedClass());
        InviteRankActivity rank = Robolectric.buildActivity(InviteRankActivity.class).setup().get();
        waitForText(rank.getWindow().getDecorView(), "玩家8848");

        // Without the rank answer (the network down), the intro opens empty.
        goOffline();
        InviteRankActivity offline = Robolectric.buildActivity(InviteRankActivity.class).setup().get();
        settle();
        // resetDebounce() comes right before the intro tap, so a recent click cannot get this one
        // ignored.
        resetDebounce();
        offline.findViewById(R.id.img_intro).performClick();
        // With no rank answer, the intro dialog's content stays empty.
        assertEquals("", ((TextView) latestDialogView().findViewById(R.id.tv_content)).getText().toString());
        // Calling server() again after goOffline() brings the server back for later tests.
        server();
    }
}
