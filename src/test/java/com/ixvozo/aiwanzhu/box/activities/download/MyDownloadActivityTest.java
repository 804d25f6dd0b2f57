/*
 * Checks the download manager screen against tasks written straight into storage: its downloading
 * and completed tabs, the help dialog and deletion by long press. saveDownloadTasks runs before
 * the activity is built, so both fragments list the tasks when they are created. The fragments'
 * root views are read from the downloadingFrag and completedFrag fields and searched by text.
 * resetDownloads runs before and after every test so tasks from one test never appear in another.
 */
package com.ixvozo.aiwanzhu.box.activities.download;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The download manager: downloading and completed tabs, help, delete by long press. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {

    @Before
    public void setUp() {
        resetDownloads();
    }

    @After
    public void tearDown() {
        resetDownloads();
    }

    private static void longPressAndConfirm(View root, String name) {
        // Layout is run first so the rows exist. findText may return a text view inside a row, so
        // the loop climbs parents until it reaches the view that takes long clicks.
        layout(root);
        View row = findText(root, name);
        assertNotNull("no row " + name, row);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The long press opens an AlertDialog titled with the delete label, and its positive
        // button performs the delete.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除任务", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void tabsHelpAndDeleteByLongPress() {
        server();
        // Task 101 is paused while 102 and 103 are downloaded, so the completed tab title shows a
        // count of 2.
        saveDownloadTasks(downloadTask(101, "星辰传说", MyTask.STATUS_PAUSED),
                downloadTask(102, "烈焰战神", MyTask.STATUS_DOWNLOADED),
                downloadTask(103, "三国霸业", MyTask.STATUS_DOWNLOADED));
        MyDownloadActivity a = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        layout(root);
        assertNotNull(findText(root, "正在下载"));
        assertNotNull(findText(root, "已完成（2）"));

        // Downloading tab: the paused game, which continues from its button.
        View downloading = ((Fragment) field(a, "downloadingFrag")).getView();
        // Each fragment's root view is searched separately, so a row found here belongs to that
        // tab.
        View completed = ((Fragment) field(a, "completedFrag")).getView();
        assertNotNull(findText(downloading, "星辰传说"));
        assertNotNull(findText(downloading, "继续"));
        // A downloaded task never appears in the downloading list.
        assertNull(findText(downloading, "烈焰战神"));

        // Help.
        root.findViewById(R.id.lin_title_right).performClick();
        // The title-right button opens a help dialog with one line of text, and its button
        // dismisses it.
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("长按可取消下载任务。", ((TextView) help.findViewById(R.id.tv_content)).getText().toString());
        help.findViewById(R.id.tv_btn).performClick();
        assertFalse(help.isShowing());

        // A long press deletes the downloading task.
        longPressAndConfirm(downloading, "星辰传说");
        assertEquals("删除成功", toast());
        // Deleting also removes the task from TaskManager, and the emptied list shows its
        // empty-state text.
        assertNull(TaskManager.getInstance().getTaskInfo(101));
        layout(root);
        assertNull(findText(downloading, "星辰传说"));
        assertNotNull(findText(downloading, "没有正在下载的游戏~"));

        // Completed tab: the two finished games wait to be installed; deleting one updates the count.
        clickText(root, "已完成（2）");
        // Clicking the tab title moves the pager to page 1, the completed tab.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.vp_content)).getCurrentItem());
        layout(root);
        assertNotNull(findText(completed, "烈焰战神"));
        assertNotNull(findText(completed, "三国霸业"));
        // Each finished task has its own install button, two here.
        assertEquals(2, texts(completed, "安装").size());
        longPressAndConfirm(completed, "烈焰战神");
        assertEquals("删除成功", toast());
        layout(root);
        // After the delete, the title count drops from 2 to 1 and TaskManager holds one completed
        // task.
        assertNotNull(findText(root, "已完成（1）"));
        assertNull(findText(completed, "烈焰战神"));
        assertEquals(1, TaskManager.getInstance().getAllCompleteTaskList().size());
    }

    @Test
    public void tasksWithoutGameInfoStillShowAndOpen() {
        server();
        // Task 104 has an empty game-info string and 105 a null one, yet each still appears with
        // its action button.
        saveDownloadTasks(new MyTask(104, "无信息游戏", "", "http://127.0.0.1:9/a.apk", "/nonexistent/a.apk", MyTask.STATUS_PAUSED),
                new MyTask(105, "无信息完成", null, "http://127.0.0.1:9/b.apk", "/nonexistent/b.apk", MyTask.STATUS_DOWNLOADED));
        MyDownloadActivity a = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        View downloading = ((Fragment) field(a, "downloadingFrag")).getView();
        View completed = ((Fragment) field(a, "completedFrag")).getView();
        layout(root);
        assertNotNull(findText(downloading, "无信息游戏"));
        assertNotNull(findText(downloading, "继续"));
        assertNotNull(findText(completed, "无信息完成"));
        assertNotNull(findText(completed, "安装"));

        // A tap opens the game's details by the task's game id.
        clickText(downloading, "无信息游戏");
        // The tap opens the details screen using the task's id as gameId, "104" here.
        Intent details = nextStarted();
        assertEquals(GameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("104", details.getStringExtra("gameId"));
    }
}
