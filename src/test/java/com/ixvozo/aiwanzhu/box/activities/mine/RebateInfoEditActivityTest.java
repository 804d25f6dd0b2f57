/*
 * Drives RebateInfoEditActivity through one edit under Robolectric. It opens with a rebateID
 * extra, checks that the detail request carries that id as rebate_id, and checks that the reply
 * fills the role, server and amount fields. It then submits twice. The first submit has an empty
 * role name and must be stopped before any edit request is sent. The second sends the new role
 * name with the roleid from the loaded detail, and the activity must finish with result code 101
 * and a success toast.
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
import android.app.Activity;
import android.widget.EditText;

/** Editing one rebate: loads its fields, refuses an empty role, saves and returns 101. */
@RunWith(RobolectricTestRunner.class)
public class RebateInfoEditActivityTest {

    @Test
    public void loadEditSave() {
        StandInServer server = server();
        signIn("0", null);
        // The value 4001 under the rebateID extra is what comes back below as the rebate_id
        // request parameter.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RebateInfoEditActivity.class).putExtra("rebateID", "4001");
        RebateInfoEditActivity a = Robolectric.buildActivity(RebateInfoEditActivity.class, i).setup().get();
        waitForRequests("Personal/myRebateDetail", 1);
        assertEquals("4001", server.requests("Personal/myRebateDetail").get(0).params.get("rebate_id"));
        EditText role = a.findViewById(R.id.ed_game_role_account);
        assertEquals("玩家1号", role.getText().toString());
        assertEquals("1区", ((EditText) a.findViewById(R.id.ed_game_server)).getText().toString());
        assertEquals("100", ((TextView) a.findViewById(R.id.tv_game_recharge_amount)).getText().toString());

        role.setText("");
        a.findViewById(R.id.tv_submit_btn).performClick();
        settle();
        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        // The empty role is refused on the client, so the edit endpoint must not have been called
        // at all.
        assertTrue(server.requests("Personal/myRebateEdit").isEmpty());

        role.setText("新角色");
        a.findViewById(R.id.tv_submit_btn).performClick();
        waitForRequests("Personal/myRebateEdit", 1);
        StandInServer.RecordedRequest r = server.requests("Personal/myRebateEdit").get(0);
        assertEquals("新角色", r.params.get("role_name"));
        // The test never types a roleid, so 880001 can only come from the detail reply loaded when
        // the page opened.
        assertEquals("880001", r.params.get("roleid"));
        waitUntil("activity finishes", a::isFinishing);
        assertEquals(101, shadowOf(a).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
