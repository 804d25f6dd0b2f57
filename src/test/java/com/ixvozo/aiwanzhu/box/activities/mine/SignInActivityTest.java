/*
 * Exercises the daily sign-in page. Once the 50金币 reward shows, clicking 签到 must send exactly one
 * Personal/userSignInDo, turn the button to 已签到 and toast the ten-coin gain. The reward list is
 * then scrolled so the 100金币 entry is on screen. Clicking it must claim reward_id 2 and make the
 * page load its sign-in data again.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 每日签到: signing in turns the button to 已签到; a claimable reward is claimed by its id. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @After
    public void tearDown() {
        // Clears the sign-in made by the test so that later tests do not start with this user.
        signOut();
    }

    @Test
    public void signInThenClaimAReward() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "50金币");
        clickText(root, "签到");
        waitForText(root, "已签到");
        assertEquals(1, server.requests("Personal/userSignInDo").size());
        assertEquals("签到成功，获得10金币", toast());

        // The rewards scroll sideways, one to a screen: bring the claimable one in.
        ((RecyclerView) activity.findViewById(R.id.rv_reward)).scrollToPosition(1);
        waitForText(root, "100金币");
        clickText(root, "100金币");
        waitForRequests("Personal/userSignInReward", 1);
        assertEquals("2", server.requests("Personal/userSignInReward").get(0).params.get("reward_id"));
        // Two userSignIn requests mean the opening load plus one reload after the claim.
        waitUntil("reload", () -> server.requests("Personal/userSignIn").size() == 2);
    }
}
