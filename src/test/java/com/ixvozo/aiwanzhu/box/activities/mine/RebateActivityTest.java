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
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import org.robolectric.shadows.ShadowDialog;

/** My rebates: details dialog (编辑 only while editable), codes dialog copy, edit opens RebateInfoEditActivity, reload on return. */
@RunWith(RobolectricTestRunner.class)
public class RebateActivityTest {

    /** A load-more that fails, on the network or by the server's refusal, is asked for again. */
    @Test
    public void failedLoadMoreIsAskedAgain() throws Exception {
        server();
        signIn("0", null);
        RebateActivity a = Robolectric.buildActivity(RebateActivity.class).setup().get();
        waitForRequests("Personal/myRebateLogList", 2);
        assertFailedLoadMoreAskedAgain(a, a::onLoadMore, "Personal/myRebateLogList");
        serverWith("Personal_myRebateLogList.json", "{\"code\":400,\"message\":\"稍后再试\"}");
        try {
            a.onLoadMore();
            waitForRequests("Personal/myRebateLogList", 1);
            assertEquals(2, (int) field(a, "page"));
        } finally {
            restoreServer();
        }
    }

    @Test
    public void detailsEditAndCodes() {
        StandInServer server = server();
        signIn("0", null);
        org.robolectric.android.controller.ActivityController<RebateActivity> c = Robolectric.buildActivity(RebateActivity.class).setup();
        RebateActivity a = c.get();
        // initData and onResume both load page 1
        waitForRequests("Personal/myRebateLogList", 2);
        assertEquals(2, listSize(a, "list"));
        layout(a.getWindow().getDecorView());

        // row without codes: the details dialog, whose edit button opens the edit screen
        View name = allById(a.getWindow().getDecorView(), R.id.tv_name).get(0);
        assertNotNull(name);
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        name.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotNull(info);
        assertEquals("880001", ((TextView) info.findViewById(R.id.tv_game_role_id)).getText().toString());
        info.findViewById(R.id.tv_edit_btn).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(RebateInfoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("4001", edit.getStringExtra("rebateID"));

        // row with codes: its tv_class opens the codes dialog; copy puts the code on the clipboard
        View row = (View) texts(a.getWindow().getDecorView(), "烈焰战神").get(0).getParent();
        while (row.findViewById(R.id.tv_class) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_class).performClick();
        Dialog codes = ShadowDialog.getLatestDialog();
        layout(codes.getWindow().getDecorView());
        allById(codes.getWindow().getDecorView(), R.id.tv_copy).get(0).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FL-4002-AAA1", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // a processed rebate (op_status 2): the details dialog offers no 编辑
        View processed = allById(a.getWindow().getDecorView(), R.id.tv_name).get(1);
        while (!processed.hasOnClickListeners()) {
            processed = (View) processed.getParent();
        }
        processed.performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotSame(info, done);
        assertEquals(View.GONE, done.findViewById(R.id.ll_edit).getVisibility());

        // back from editing: the list reloads from page 1
        int before = server.requests("Personal/myRebateLogList").size();
        c.pause().resume();
        waitForRequests("Personal/myRebateLogList", before + 1);
    }
}
