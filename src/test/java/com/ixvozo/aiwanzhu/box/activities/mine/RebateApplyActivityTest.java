/*
 * Robolectric tests of the rebate apply flow. The game list leads to the message list, which gets
 * appid and role_id from the tapped game. A message opens its details, whose HTML body goes into a
 * web view, and submitting from the message list sends the apply request and starts the rebate
 * list. A second test taps the title bar's right-hand entry and its back arrow.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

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
import com.ixvozo.aiwanzhu.box.activities.message.MessageDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.message.MessageListActivity;

/** Rebate apply: games → the apply form with its messages → a message → submit opens my rebates. */
@RunWith(RobolectricTestRunner.class)
public class RebateApplyActivityTest {

    @Test
    public void applyFlow() {
        StandInServer server = server();
        signIn("0", null);
        RebateApplyActivity a = Robolectric.buildActivity(RebateApplyActivity.class).setup().get();
        waitForRequests("Personal/myRebateCanApplyList", 1);
        // The can-apply list answer gives three games.
        assertEquals(3, listSize(a, "list"));
        layout(a.getWindow().getDecorView());
        clickText(a.getWindow().getDecorView(), "星辰传说");
        // The tapped game's appid 101 and role_id 880001 travel on this intent to the message
        // list.
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("101", form.getStringExtra("appid"));
        assertEquals("880001", form.getStringExtra("role_id"));

        // Building the message list from the captured intent gives it those extras, as the real
        // start would.
        MessageListActivity m = Robolectric.buildActivity(MessageListActivity.class, form).setup().get();
        waitForRequests("Personal/myRebateAppNewsList", 1);
        // pay_time must reach the news request as "2022-09-10".
        assertEquals("2022-09-10", server.requests("Personal/myRebateAppNewsList").get(0).params.get("pay_time"));
        assertEquals(2, listSize(m, "list"));
        layout(m.getWindow().getDecorView());
        clickText(m.getWindow().getDecorView(), "首充返利活动");
        Intent detail = shadowOf(m).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped message's id, 3001, is passed on as messageId.
        assertEquals("3001", detail.getStringExtra("messageId"));

        MessageDetailsActivity d = Robolectric.buildActivity(MessageDetailsActivity.class, detail).setup().get();
        waitForRequests("Game/gameMsgDetail211229", 1);
        waitUntil("activity list shown", () -> !texts(d.getWindow().getDecorView(), "首充返利活动").isEmpty());
        // The details HTML is loaded into the system web view behind xwv_content; the last
        // loadDataWithBaseURL call holds the exact markup.
        assertEquals("<p>活动期间单日充值满<b>100元</b>即可申请返利，返利比例10%。</p>",
                shadowOf(systemWebView(d.findViewById(R.id.xwv_content))).getLastLoadDataWithBaseURL().data);

        // Submit sits on the message list, not the details screen, so the click goes to m.
        m.findViewById(R.id.tv_submit_btn).performClick();
        waitForRequests("Personal/myRebateApplySubmit211229", 1);
        StandInServer.RecordedRequest r = server.requests("Personal/myRebateApplySubmit211229").get(0);
        assertEquals("101", r.params.get("appid"));
        // The submit request carries the appid and the role name from the selected game.
        assertEquals("玩家1号", r.params.get("role_name"));
        waitUntil("back on the rebate list", () -> {
            // peekNextStartedActivity reads the next started intent without consuming it, so every
            // poll sees the same intent until the rebate list is started.
            Intent next = shadowOf(m).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(RebateActivity.class.getName());
        });
    }

    /** The shared title bar shows its right-hand entry and back arrow, and both answer a tap. */
    @Test
    public void titleBarEntryAndBack() {
        server();
        signIn("0", null);
        RebateApplyActivity a = Robolectric.buildActivity(RebateApplyActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        clickText(root, "申请记录");
        // The "申请记录" entry starts the rebate list screen.
        assertEquals(RebateActivity.class.getName(), nextStartedClass());

        View arrow = a.findViewById(R.id.img_title_left);
        // The root is laid out so isShown() reflects real visibility.
        layout(root);
        assertTrue(arrow.isShown());
        ((View) arrow.getParent()).performClick();
        assertTrue(a.isFinishing());
    }
}
