/*
 * Drives TaskManager with no download service running: the test calls the manager's listener with
 * FileDownloader tasks it builds itself, then reads back the status, the byte counts and the two
 * lists. A refresh callback records each status the manager reports on the main thread. The second
 * test builds a new manager on the same app to check that tasks are stored and reloaded with their
 * names, info and byte counts.
 */
package com.ixvozo.aiwanzhu.box.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the platform's Application instead of the manifest's, so no app-wide setup runs before each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskManagerTest {

    private static final String URL = "http://box.example/game.apk";

    private Application app;
    private TaskManager manager;
    /**
     * Statuses passed to the refresh callback, in the order they arrive on the main thread.
     */
    private final List<Integer> heard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // No download service runs here: transfers stay queued and the test plays their callbacks.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, FileDownloadService.SeparateProcessService.class));
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, FileDownloadService.SharedMainProcessService.class));
        manager = new TaskManager(app);
        // Registers a refresh callback with game id 7, the id of the first task in each test; the
        // callback records every status it receives.
        manager.addRefreshBtn(new ITaskRefresh() {
            @Override
            public int getGameID() {
                return 7;
            }

            @Override
            public void onRefresh(String path, int status) {
                heard.add(status);
            }
        });
    }

    /**
     * Runs what is posted to the main thread, including FileDownloader's delayed callbacks.
     */
    private void flush() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds a never-started task that matches the stored one by URL, path and tag (the game id),
     * to hand to the listener's callbacks.
     */
    private BaseDownloadTask transfer(MyTask task) {
        return FileDownloader.getImpl().create(task.getUrl()).setPath(task.getPath()).setTag(task.getGameId());
    }

    @Test
    public void statusFollowsTheDownload() {
        manager.addDownLoadTask(7, "Game", "{\"id\":\"7\"}", URL, 0);
        MyTask task = manager.getTaskInfo(7);
        assertEquals(0, task.getStatus());
        assertEquals(1, manager.getAllDownLoadingTask().size());

        manager.pauseDownload(7);
        flush();
        assertEquals(3, task.getStatus());
        manager.startDownload(7);
        assertEquals(1, task.getStatus());

        // Progress of 30 of 120 bytes moves the task to 2 and copies both counts onto it.
        manager.listener.progress(transfer(task), 30, 120);
        assertEquals(2, task.getStatus());
        assertEquals(30, task.getCurrentBytes());
        assertEquals(120, task.getTotalBytes());

        // A finished APK moves to the completed list; once its package is installed it reads 6.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        // Registers the package the package manager reports for the downloaded file's path; that
        // same package is installed and removed below.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(task.getPath(), info);
        manager.listener.completed(transfer(task));
        assertEquals(4, task.getStatus());
        assertEquals(0, manager.getAllDownLoadingTask().size());
        assertEquals(1, manager.getAllCompleteTaskList().size());

        shadowOf(app.getPackageManager()).installPackage(info);
        // getTaskInfo reports 6 while the package is installed and 4 again once it is removed,
        // with no listener call in between.
        assertEquals(6, manager.getTaskInfo(7).getStatus());
        shadowOf(app.getPackageManager()).removePackage("com.example.game");
        assertEquals(4, manager.getTaskInfo(7).getStatus());

        flush();
        assertTrue(heard.contains(2));
        assertTrue(heard.contains(6));

        // Deletion succeeds once; the second call finds no task and returns false.
        assertTrue(manager.deleteTaskByGameId(7));
        assertFalse(manager.deleteTaskByGameId(7));
        assertNull(manager.getTaskInfo(7));
        flush();
        assertEquals(-2, (int) heard.get(heard.size() - 1));
    }

    @Test
    public void tasksSurviveARestart() {
        manager.addDownLoadTask(7, "Game", "{\"id\":\"7\"}", URL, 0);
        // The query string gives game 8 its own URL, so the two tasks differ in URL as well as in
        // id.
        manager.addDownLoadTask(8, "Other", "{\"id\":\"8\"}", URL + "?8", 0);
        MyTask running = manager.getTaskInfo(7);
        manager.listener.progress(transfer(running), 50, 200);
        MyTask done = manager.getTaskInfo(8);
        manager.listener.completed(transfer(done));
        // Runs the main-thread work the callbacks posted before a second manager reads the stored
        // tasks.
        flush();

        // A new manager on the same app starts with only what the first one stored, as after a
        // restart.
        TaskManager restarted = new TaskManager(app);
        MyTask again = restarted.getTaskInfo(7);
        // The transfer did not outlive the app, so the running task is paused.
        assertEquals(3, again.getStatus());
        assertEquals("Game", again.getName());
        assertEquals("{\"id\":\"7\"}", again.getGameInfo());
        assertEquals(50, again.getCurrentBytes());
        assertEquals(200, again.getTotalBytes());
        assertEquals(4, restarted.getTaskInfo(8).getStatus());
        assertEquals(1, restarted.getAllDownLoadingTask().size());
        assertEquals(1, restarted.getAllCompleteTaskList().size());
    }
}
