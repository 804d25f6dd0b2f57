/*
 * Opens TaskListActivity with taskType 1 in a Bundle of extras, and that value must reach
 * Personal/taskListByType as type 1. Claiming the finished task through 领取 sends task_id 3 and
 * must raise the cached user's coins from 1200 to 1250. Tapping 去完成 on an open task must start
 * GameDetailsActivity with gameId 101, taken from that task's jump data.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvozo.aiwanzhu.box.common.base.MApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 任务: a finished task's reward updates the coins; an open task goes where its jump says. */
@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void rewardAddsToTheCoinsAndOpenTaskFollowsItsJump() throws Exception {
        StandInServer server = server();
        signIn("1200", "1");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TaskListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("taskType", "1");
        intent.putExtras(bundle);
        TaskListActivity activity = Robolectric.buildActivity(TaskListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "领取");
        assertEquals("1", server.requests("Personal/taskListByType").get(0).params.get("type"));

        clickText(root, "领取");
        // The check reads the stored user bean, so it passes only once the reward reply has been
        // written back into it. The starting 1200 is the value passed to signIn above.
        waitUntil("coins", () -> "1250".equals(MApplication.getInstance().getUserBean().getCoin()));
        assertEquals("3", server.requests("Personal/taskReward").get(0).params.get("task_id"));

        clickText(root, "去完成");
        Intent game = nextStarted();
        assertEquals("com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity", game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));
    }
}
