/*
 * Opens ServerOpenRemindActivity for a signed-in user and checks that the first
 * Personal/openRemindList page fills the list field named list with six rows. After a layout pass
 * it clicks the first 取消提醒 label. That click must post Game/gameOpenRemindDel with remind_id 702,
 * the id of that row. Finally a failed load-more page must be requested again.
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
/** Reminders list: Personal/openRemindList rows show 取消提醒, which posts Game/gameOpenRemindDel. */
@RunWith(RobolectricTestRunner.class)
public class ServerOpenRemindActivityTest {

    @Test
    public void listAndCancel() {
        StandInServer server = server();
        signIn("0", null);
        ServerOpenRemindActivity a = Robolectric.buildActivity(ServerOpenRemindActivity.class).setup().get();
        waitForRequests("Personal/openRemindList", 1);
        assertEquals(6, listSize(a, "list"));
        // The layout pass comes before the text search so that the list's row views exist to be
        // found and clicked.
        layout(a.getWindow().getDecorView());
        List<TextView> cancel = texts(a.getWindow().getDecorView(), "取消提醒");
        assertFalse(cancel.isEmpty());
        cancel.get(0).performClick();
        waitForRequests("Game/gameOpenRemindDel", 1);
        assertEquals("702", server.requests("Game/gameOpenRemindDel").get(0).params.get("remind_id"));
        assertFailedLoadMoreAskedAgain(a, a::onLoadMore, "Personal/openRemindList");
    }
}
