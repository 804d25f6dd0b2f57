/*
 * Stores three tasks in the shared TaskManager, builds the badge button, and checks that the count
 * covers the paused and the failed task but not the downloaded one. It then deletes tasks and
 * checks that the count follows. resetDownloads runs before and after each test, so stored tasks
 * do not carry over to other tests.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The top bar's download badge counts the unfinished tasks and follows their changes. */
@RunWith(RobolectricTestRunner.class)
public class MDownLoadButtonTest {

    @Before
    public void setUp() {
        resetDownloads();
    }

    @After
    public void tearDown() {
        resetDownloads();
    }

    @Test
    public void badgeCountsUnfinishedTasks() {
        saveDownloadTasks(downloadTask(1, "甲", MyTask.STATUS_PAUSED),
                downloadTask(2, "乙", MyTask.STATUS_FAILED),
                downloadTask(3, "丙", MyTask.STATUS_DOWNLOADED));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MDownLoadButton button = new MDownLoadButton(a);
        a.setContentView(button);
        TextView badge = button.findViewById(R.id.tv_download_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        TaskManager.getInstance().deleteTaskByGameId(1);
        // settle lets the refresh caused by the deletion reach the badge before the badge is read.
        settle();
        assertEquals("1", badge.getText().toString());
        TaskManager.getInstance().deleteTaskByGameId(2);
        settle();
        // When no unfinished task is left, the badge is hidden rather than showing 0.
        assertEquals(View.GONE, badge.getVisibility());
    }
}
