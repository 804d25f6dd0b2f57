/*
 * Opens the Mine tab through rb_tab_3 and checks it signed out and signed in. openTab() clears the
 * activities started during MainActivity setup, so the next started activity read afterwards comes
 * from the tab alone. The signed-in test stores a login_api_token and waits for the two Personal
 * requests that fill the name and both balances. It then reads those views by id from the third
 * entry of the activity's fragments list.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.MainActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CollectionListActivity;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab: logged out it opens login, logged in it shows the name and both balances; 我的收藏 opens the favourites. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Without this, whatever MainActivity starts on launch would be read as the tab's result.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rb_tab_3).performClick();
        settle();
        return main;
    }

    @Test
    public void loggedOutOpensLogin() {
        server();
        signOut();
        MainActivity main = openTab();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInShowsNameAndCoins() {
        server();
        signIn("1", null);
        SharedPreferencesUtil.setParam("login_api_token", "standin-demo-token");
        MainActivity main = openTab();
        waitForRequests("Personal/userDataOverview", 1);
        waitForRequests("Personal/userCenter", 1);
        android.view.View mine = ((java.util.List<androidx.fragment.app.Fragment>) field(main, "fragments")).get(2).getView();
        // The first view with that id under the tab's root is the one checked.
        assertEquals("演示玩家", ((TextView) allById(mine, R.id.tv_name).get(0)).getText().toString());
        assertEquals("120", ((TextView) allById(mine, R.id.tv_meteor_coin_num).get(0)).getText().toString());
        assertEquals("8.50", ((TextView) allById(mine, R.id.tv_star_coin_num).get(0)).getText().toString());
        // When signed in, showing the tab starts no other activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        clickText(mine, "我的收藏");
        assertEquals(CollectionListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
