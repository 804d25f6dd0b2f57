/*
 * Checks ServerOpenListActivity, whose ServerOpenListFragment lists openings from
 * Game/getOpenGamesList with type 1. setUp gets the server before each test. open() waits for the
 * first list request and lays out the view, so rows can be found by their text. The tests cover
 * the countdown and remind labels, the remind and cancel posts with their ids, and a signed-out
 * remind that opens LoginActivity and posts nothing.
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
import com.ixvozo.aiwanzhu.box.views.fragments.ServerOpenListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;

/** Server openings: list with countdowns; remind / cancel; logged out goes to login. */
@RunWith(RobolectricTestRunner.class)
public class ServerOpenListActivityTest {

    /**
     * Set anew in setUp before each test, and used by open() and by the asserts.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = server();
    }

    /**
     * Builds the list screen, waits for its first page and lays it out. Callers sign in or out
     * before calling it, because the screen is built here.
     */
    private ServerOpenListActivity open() {
        ServerOpenListActivity a = Robolectric.buildActivity(ServerOpenListActivity.class).setup().get();
        waitForRequests("Game/getOpenGamesList", 1);
        layout(a.getWindow().getDecorView());
        return a;
    }

    @Test
    public void listShowsCountdownsAndRemindState() {
        signIn("0", null);
        ServerOpenListActivity a = open();
        View root = a.getWindow().getDecorView();
        // The first argument is only the assert message.
        assertEquals("type", "1", server.requests("Game/getOpenGamesList").get(0).params.get("type"));
        assertEquals("开服列表", ((TextView) a.findViewById(R.id.app_title)).getText().toString());
        // open_time in the past: opened today (open_ed "0"); in the future: a running countdown
        assertFalse(texts(root, "今日新服已开").isEmpty());
        assertFalse(texts(root, "距离开服还剩").isEmpty());
        // remind_id "0" -> 提醒我, otherwise 取消提醒
        assertFalse(texts(root, "提醒我").isEmpty());
        assertFalse(texts(root, "取消提醒").isEmpty());
        ServerOpenListFragment list = (ServerOpenListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertFailedLoadMoreAskedAgain(list, list::onLoadMore, "Game/getOpenGamesList");
    }

    @Test
    public void remindAndCancelPostTheirIds() {
        signIn("0", null);
        ServerOpenListActivity a = open();
        View root = a.getWindow().getDecorView();
        // Clicks the first 提醒我. open_id 501 belongs to that row in the server's answer.
        texts(root, "提醒我").get(0).performClick();
        waitForRequests("Game/gameOpenRemindAdd", 1);
        assertEquals("501", server.requests("Game/gameOpenRemindAdd").get(0).params.get("open_id"));
        // success reloads the list from page 1
        waitForRequests("Game/getOpenGamesList", 2);
        // page_curr 1 on the second list request shows that the reload starts over instead of
        // loading a next page.
        assertEquals("1", server.requests("Game/getOpenGamesList").get(1).params.get("page_curr"));

        // The list is laid out again after the reload, so the click finds the new rows.
        layout(root);
        texts(root, "取消提醒").get(0).performClick();
        waitForRequests("Game/gameOpenRemindDel", 1);
        // remind_id 702 is the id carried by the first row showing 取消提醒, and it is what the cancel
        // posts.
        assertEquals("702", server.requests("Game/gameOpenRemindDel").get(0).params.get("remind_id"));
    }

    @Test
    public void loggedOutRemindOpensLogin() {
        signOut();
        ServerOpenListActivity a = open();
        texts(a.getWindow().getDecorView(), "提醒我").get(0).performClick();
        // settle runs the click's work before the started activity is read.
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests("Game/gameOpenRemindAdd").isEmpty());
    }
}
