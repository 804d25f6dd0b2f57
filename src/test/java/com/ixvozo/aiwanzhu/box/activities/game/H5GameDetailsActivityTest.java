/*
 * Checks H5GameDetailsActivity and H5WebActivity for the H5 game 110. Clicking btn_download on the
 * details screen posts Game/appH5DoPlayed and then starts H5WebActivity. That intent carries the
 * game page address in content and the game name in fromPage. The second test opens H5WebActivity
 * directly and checks the result code it sets when it finishes.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** H5 game details: its button plays the game in H5WebActivity, which answers 101 when closed. */
@RunWith(RobolectricTestRunner.class)
public class H5GameDetailsActivityTest {

    @Test
    public void playOpensTheGamePage() {
        StandInServer server = server();
        signIn(null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5GameDetailsActivity.class);
        intent.putExtra("gameId", "110");
        H5GameDetailsActivity a = Robolectric.buildActivity(H5GameDetailsActivity.class, intent).setup().get();
        waitForRequests("Game/gameDetail", 1);
        assertEquals("天天捕鱼", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

        a.findViewById(R.id.btn_download).performClick();
        waitForRequests("Game/appH5DoPlayed", 1);
        // appid 110 is the gameId extra given to the details screen.
        assertEquals("110", server.requests("Game/appH5DoPlayed").get(0).params.get("appid"));
        // The intent is read from the application's shadow, so it is found whichever context
        // starts the activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), started.getComponent().getClassName());
        // The expected address is built on server.rootUrl(), so the check follows wherever the
        // server runs.
        assertEquals(server.rootUrl() + "/files/h5game.html?appid=110", started.getStringExtra("content"));
        assertEquals("天天捕鱼", started.getStringExtra("fromPage"));
    }

    @Test
    public void webPageAnswers101WhenClosed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class);
        // The content address is never loaded or checked here. Only the result set on finish
        // matters.
        intent.putExtra("content", "http://127.0.0.1/none.html");
        intent.putExtra("fromPage", "天天捕鱼");
        H5WebActivity a = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
        // finish() is called directly, and result code 101 must already be set by the time it
        // returns.
        a.finish();
        assertEquals(101, shadowOf(a).getResultCode());
    }
}
