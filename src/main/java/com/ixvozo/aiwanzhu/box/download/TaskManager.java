/*
 * Keeps the list of game downloads, drives each transfer through FileDownloader and reports
 * changes to registered listeners. A task is found by its game id, which is also the transfer's
 * tag, so the one shared DownloadListener routes callbacks back to the right task. Every status
 * change goes through setStatus, which saves the whole list as JSON and posts a refresh to the
 * main thread. Downloaded tasks are checked against installed packages when queried, so they move
 * between downloaded and installed as the package appears or disappears.
 */
package com.ixvozo.aiwanzhu.box.download;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.utils.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Game download manager. FileDownloader does the transfer; the task list is kept as JSON in
 * SharedPreferences, so it outlives a restart. Listeners added through addRefreshBtn hear the
 * changes of their game on the main thread.
 */
public class TaskManager {

    /**
     * The whole task list is one JSON array under this key.
     */
    private static final String SP_NAME = "download_tasks";
    private static final String KEY_TASKS = "tasks";

    private static TaskManager instance;

    private final Context context;
    private final SharedPreferences sp;
    private final List<MyTask> tasks = new ArrayList<>();
    /**
     * Each listener is held once and stays until removeRefreshBtn is called.
     */
    private final List<ITaskRefresh> refreshBtns = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager(MApplication.getInstance());
        }
        return instance;
    }

    /**
     * FileDownloader.setup runs before any transfer is created.
     */
    TaskManager(Context context) {
        this.context = context.getApplicationContext();
        FileDownloader.setup(this.context);
        sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key reads as an empty array.
        List<MyTask> saved = new Gson().fromJson(sp.getString(KEY_TASKS, "[]"),
                new TypeToken<List<MyTask>>() {
                }.getType());
        if (saved != null) {
            for (MyTask task : saved) {
                // The transfer did not survive the restart: waiting or running tasks come back
                // paused.
                if (task.getStatus() <= MyTask.STATUS_DOWNLOADING) {
                    task.setStatus(MyTask.STATUS_PAUSED);
                }
                tasks.add(task);
            }
        }
    }

    public void addRefreshBtn(ITaskRefresh btn) {
        // Adding the same listener twice keeps one entry, so it is called once per change.
        if (!refreshBtns.contains(btn)) {
            refreshBtns.add(btn);
        }
    }

    public void removeRefreshBtn(ITaskRefresh btn) {
        refreshBtns.remove(btn);
    }

    /**
     * Downloaded (4) and installed (6) tasks.
     */
    public List<MyTask> getAllCompleteTaskList() {
        List<MyTask> list = new ArrayList<>();
        for (MyTask task : new ArrayList<>(tasks)) {
            // Checking first puts a task that was installed or uninstalled since the last query
            // into the right group. The check may save and notify.
            checkInstalled(task);
            if (task.getStatus() == MyTask.STATUS_DOWNLOADED || task.getStatus() == MyTask.STATUS_INSTALLED) {
                list.add(task);
            }
        }
        return list;
    }

    /**
     * Waiting, running, paused and failed tasks.
     */
    public List<MyTask> getAllDownLoadingTask() {
        List<MyTask> list = new ArrayList<>();
        for (MyTask task : tasks) {
            // No install check is made here; statuses 0, 1, 2, 3 and 5 pass.
            if (task.getStatus() != MyTask.STATUS_DOWNLOADED && task.getStatus() != MyTask.STATUS_INSTALLED) {
                list.add(task);
            }
        }
        return list;
    }

    public MyTask getTaskInfo(int gameId) {
        // Null when no task has this id.
        MyTask task = findTask(gameId);
        if (task != null) {
            checkInstalled(task);
        }
        return task;
    }

    public void addDownLoadTask(int gameId, String name, String gameInfo, String url, int status) {
        // A second call for the same game is ignored, even with a different url.
        if (findTask(gameId) != null) return;
        // Example: game 42 goes to game_42.apk in an apk folder under the directory
        // FileUtils.getDiskCacheDir returns.
        String path = FileUtils.getDiskCacheDir(context) + File.separator + "apk" + File.separator + "game_" + gameId + ".apk";
        MyTask task = new MyTask(gameId, name, gameInfo, url, path, status);
        tasks.add(task);
        save();
        // Listeners hear about the new task before the transfer starts; the pending callback then
        // sets it to waiting.
        notifyRefresh(task);
        start(task);
    }

    public void startDownload(int gameId) {
        MyTask task = findTask(gameId);
        if (task == null) return;
        task.setStatus(MyTask.STATUS_WAIT);
        save();
        notifyRefresh(task);
        start(task);
    }

    public void pauseDownload(int gameId) {
        MyTask task = findTask(gameId);
        if (task == null) return;
        // The same url and path used in start give the transfer id, so the id does not need to be
        // stored.
        FileDownloader.getImpl().pause(downloadId(task));
        // Marked paused at once. The paused callback may set the same status again, with the byte
        // counts.
        setStatus(task, MyTask.STATUS_PAUSED);
    }

    /**
     * Stops the transfer and removes its downloaded data; the task itself stays until
     * deleteTaskByGameId.
     */
    public void delDownload(int gameId) {
        MyTask task = findTask(gameId);
        if (task == null) return;
        FileDownloader.getImpl().pause(downloadId(task));
        // The task's status and byte counts are not changed here.
        FileDownloader.getImpl().clear(downloadId(task), task.getPath());
    }

    public boolean deleteTaskByGameId(int gameId) {
        MyTask task = findTask(gameId);
        if (task == null) return false;
        FileDownloader.getImpl().pause(downloadId(task));
        tasks.remove(task);
        new File(task.getPath()).delete();
        save();
        // Status -2 tells listeners the task is gone; the id and path are read from the removed
        // object.
        notifyRefresh(task.getGameId(), task.getPath(), -2);
        return true;
    }

    public void install(int gameId) {
        MyTask task = findTask(gameId);
        if (task == null) return;
        // The status does not change here. The next query through checkInstalled moves the task to
        // installed.
        FileUtils.installAPk(context, task.getPath());
    }

    public void openApk(int gameId) {
        MyTask task = findTask(gameId);
        // The package name is known only after checkInstalled has read the APK.
        if (task == null || TextUtils.isEmpty(task.getPackageName())) return;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(task.getPackageName());
        if (intent != null) {
            // NEW_TASK is needed because the activity is started from the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private MyTask findTask(int gameId) {
        for (MyTask task : tasks) {
            if (task.getGameId() == gameId) return task;
        }
        return null;
    }

    private MyTask findTask(BaseDownloadTask download) {
        // The tag is the game id set in start.
        return findTask((int) download.getTag());
    }

    private int downloadId(MyTask task) {
        return FileDownloadUtils.generateId(task.getUrl(), task.getPath());
    }

    private void start(MyTask task) {
        // Each transfer uses the shared listener and is tagged with the game id. The library
        // retries a failed transfer three times before it reports an error.
        FileDownloader.getImpl().create(task.getUrl())
                .setPath(task.getPath())
                .setTag(task.getGameId())
                .setListener(listener)
                .setAutoRetryTimes(3)
                .start();
    }

    /**
     * A downloaded task whose package is installed is shown as installed (6), and goes back to
     * downloaded (4) once the package is removed.
     */
    private void checkInstalled(MyTask task) {
        if (task.getStatus() != MyTask.STATUS_DOWNLOADED && task.getStatus() != MyTask.STATUS_INSTALLED) return;
        PackageManager pm = context.getPackageManager();
        if (TextUtils.isEmpty(task.getPackageName())) {
            // A missing or unreadable file stops the check and leaves the status unchanged.
            PackageInfo archive = pm.getPackageArchiveInfo(task.getPath(), 0);
            if (archive == null) return;
            task.setPackageName(archive.packageName);
            save();
        }
        boolean installed;
        try {
            // NameNotFoundException is how the package manager reports that the package is not
            // installed.
            pm.getPackageInfo(task.getPackageName(), 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        int status = installed ? MyTask.STATUS_INSTALLED : MyTask.STATUS_DOWNLOADED;
        if (status != task.getStatus()) {
            setStatus(task, status);
        }
    }

    private void setStatus(MyTask task, int status) {
        // Each status change saves the whole list and then notifies listeners.
        task.setStatus(status);
        save();
        notifyRefresh(task);
    }

    private void save() {
        // Byte counts are kept on disk only through these saves, so progress made between status
        // changes is held in memory only.
        sp.edit().putString(KEY_TASKS, new Gson().toJson(tasks)).apply();
    }

    private void notifyRefresh(MyTask task) {
        notifyRefresh(task.getGameId(), task.getPath(), task.getStatus());
    }

    /**
     * Posted, so listeners never run inside a TaskManager call (a list being bound can ask for a
     * task and get its refresh later).
     */
    private void notifyRefresh(int gameId, String path, int status) {
        // The status is captured at posting time, so listeners get the value of that moment rather
        // than a later one.
        handler.post(() -> {
            // Iterating over a copy lets a listener remove itself during onRefresh.
            for (ITaskRefresh btn : new ArrayList<>(refreshBtns)) {
                if (btn.getGameID() == gameId || btn.getGameID() < 0) {
                    btn.onRefresh(path, status);
                }
            }
        });
    }

    /**
     * One listener serves every transfer, and the tag tells it which task is meant.
     */
    final DownloadListener listener = new DownloadListener();

    /**
     * Moves the task named by the transfer's tag (its game id) through the statuses.
     */
    class DownloadListener extends FileDownloadLargeFileListener {
        @Override
        protected void pending(BaseDownloadTask download, long soFarBytes, long totalBytes) {
            MyTask task = findTask(download);
            if (task == null) return;
            task.setCurrentBytes(soFarBytes);
            task.setTotalBytes(totalBytes);
            setStatus(task, MyTask.STATUS_WAIT);
        }

        @Override
        protected void progress(BaseDownloadTask download, long soFarBytes, long totalBytes) {
            MyTask task = findTask(download);
            if (task == null) return;
            task.setCurrentBytes(soFarBytes);
            task.setTotalBytes(totalBytes);
            // Only the first progress call changes the status and saves; later calls just notify
            // with the new byte counts.
            if (task.getStatus() != MyTask.STATUS_DOWNLOADING) {
                setStatus(task, MyTask.STATUS_DOWNLOADING);
            } else {
                notifyRefresh(task);
            }
        }

        @Override
        protected void paused(BaseDownloadTask download, long soFarBytes, long totalBytes) {
            MyTask task = findTask(download);
            if (task == null) return;
            task.setCurrentBytes(soFarBytes);
            task.setTotalBytes(totalBytes);
            setStatus(task, MyTask.STATUS_PAUSED);
        }

        @Override
        protected void completed(BaseDownloadTask download) {
            MyTask task = findTask(download);
            if (task == null) return;
            // The large-file getter gives the full size as a long.
            task.setCurrentBytes(download.getLargeFileTotalBytes());
            task.setTotalBytes(download.getLargeFileTotalBytes());
            setStatus(task, MyTask.STATUS_DOWNLOADED);
            // Runs at once, so a game whose package is already installed goes straight to
            // installed.
            checkInstalled(task);
        }

        @Override
        protected void error(BaseDownloadTask download, Throwable e) {
            MyTask task = findTask(download);
            if (task == null) return;
            // Reached after the automatic retries are used up; the byte counts keep their last
            // values.
            setStatus(task, MyTask.STATUS_FAILED);
        }

        @Override
        protected void warn(BaseDownloadTask download) {
            // The same transfer is already running.
        }
    }
}
