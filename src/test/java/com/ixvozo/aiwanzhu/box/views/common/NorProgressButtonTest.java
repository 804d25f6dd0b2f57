/*
 * Exercises NorProgressButton against real transfers: the game details screen with the default
 * server, and small local HttpServers from GameFile that can hold a transfer halfway or answer
 * 404. Tests tap the button and wait on its label, because FileDownloader's callbacks reach the
 * main looper late. They then check the task status, the saved file's bytes, and the intents
 * started for install and open. Downloads are reset around each test and any GameFile server is
 * stopped in tearDown, so tasks and ports do not carry over.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** The game download button: download (after the storage permission), progress, pause, retry, install, open. */
@RunWith(RobolectricTestRunner.class)
public class NorProgressButtonTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that need a GameFile; tearDown stops its server when it is set.
     */
    private GameFile files;

    @Before
    public void setUp() {
        resetDownloads();
    }

    @After
    public void tearDown() {
        resetDownloads();
        if (files != null) {
            files.server.stop(0);
        }
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Runs the main looper (FileDownloader's callbacks come a little delayed) until the button reads text. */
    private static void waitForLabel(NorProgressButton button, String text) {
        waitUntil("button " + text, () -> {
            idleFor(100);
            return text.equals(button.getText().toString());
        });
    }

    /** A native game's button in a plain screen, with the storage permission granted. */
    private NorProgressButton buttonFor(int id, String url) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        NorProgressButton button = new NorProgressButton(a);
        a.setContentView(button);
        CollectionInfoBean game = new CollectionInfoBean();
        game.setId(String.valueOf(id));
        game.setType(1);
        game.setName("游戏" + id);
        game.setDown_url(url);
        // setGameInfo picks the label from the stored task for this id, if there is one, which is
        // why buttonFor(6) reads "下载".
        button.setGameInfo(game, "", "", "");
        return button;
    }

    @Test
    public void detailsDownloadAfterPermissionThenInstallAndOpen() throws Exception {
        StandInServer s = server();
        bindDownloadService();
        GameDetailsActivity a = Robolectric.buildActivity(GameDetailsActivity.class,
                new Intent(app, GameDetailsActivity.class).putExtra("gameId", "101")).setup().get();
        // Waits for the details request before reading the button.
        waitForRequests("Game/gameDetail", 1);
        View root = a.getWindow().getDecorView();
        NorProgressButton button = root.findViewById(R.id.btn_download);
        TextView badge = root.findViewById(R.id.tv_download_num);
        assertEquals("下载", text(button));
        assertEquals(View.GONE, badge.getVisibility());

        // Without the storage permission the app explains and asks the platform; nothing downloads yet.
        button.performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the platform permission request be recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNull(TaskManager.getInstance().getTaskInfo(101));

        // Granted, the next tap starts the transfer; the top bar's badge counts it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        assertEquals("等待", text(button));
        shadowOf(android.os.Looper.getMainLooper()).runOneTask(); // TaskManager's refresh for the new task
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", text(badge));

        // The label turns to "安装" (install) when the download finishes; the badge hides, because a
        // finished task no longer counts.
        waitForLabel(button, "安装");
        assertEquals(View.GONE, badge.getVisibility());
        MyTask task = TaskManager.getInstance().getTaskInfo(101);
        byte[] served;
        try (InputStream in = new URL(s.rootUrl() + "/files/game.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(task.getPath()).toPath()));

        // Install hands the package to the platform's installer.
        button.performClick();
        // Other activities may have been started first, so the loop skips ahead to the ACTION_VIEW
        // intent.
        Intent install = nextStarted();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = nextStarted();
        }
        assertNotNull("no installer intent", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ixvozo.aiwanzhu.box.fileprovider", install.getData().getAuthority());
        // The shared file's name is built from the game id.
        assertEquals("game_101.apk", install.getData().getLastPathSegment());

        // The installer installs it (the package manager knows the APK's package and its launcher)...
        String pkg = "com.example.starlegend";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The archive info ties the downloaded file to the package; the launcher activity with a
        // MAIN/LAUNCHER filter is what the open tap resolves to.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(task.getPath(), info);
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);

        // ...and the game's button now opens it.
        button.performClick();
        // The first tap after install already opens the game, before the label has caught up to
        // "打开" (open).
        Intent open = nextStarted();
        assertNotNull("nothing opened", open);
        assertEquals(launcher, open.getComponent());
        waitForLabel(button, "打开");
        button.performClick();
        assertEquals(launcher, nextStarted().getComponent());
    }

    @Test
    public void pauseAndContinue() throws Exception {
        server();
        bindDownloadService();
        // With hold, the first full transfer stops after 1000 of 2000 bytes, so the label settles
        // at 50%.
        files = new GameFile(true);
        NorProgressButton button = buttonFor(7, files.url());
        button.performClick();

        // The first half arrives and the file is held back: the button shows the progress.
        waitForLabel(button, "50%");
        button.performClick();
        assertEquals("继续", text(button));
        assertEquals(MyTask.STATUS_PAUSED, TaskManager.getInstance().getTaskInfo(7).getStatus());
        // A second of idling changes nothing: the label stays "继续" (continue) while the held
        // connection is still open.
        idleFor(1000);
        assertEquals("继续", text(button));
        // Releasing lets the held handler try to send the rest and close, after which held counts
        // down.
        files.release.countDown();
        // Continue only once the paused transfer's connection has ended, as a person's later tap would.
        files.held.await(10, TimeUnit.SECONDS);
        settle();

        button.performClick();
        // "等待" (waiting) shows as soon as the tap queues the transfer again.
        assertEquals("等待", text(button));
        waitForLabel(button, "安装");
        // The file must match byte for byte even though it was written in two transfers.
        assertArrayEquals(files.body, Files.readAllBytes(new File(TaskManager.getInstance().getTaskInfo(7).getPath()).toPath()));
        // It went on from where it stopped.
        assertEquals("bytes=1000-", files.requests.get(files.requests.size() - 1));
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        StandInServer s = server();
        bindDownloadService();
        // The request for missing.apk fails, which leaves the task in STATUS_FAILED and the label
        // at "重试" (retry).
        NorProgressButton missing = buttonFor(8, s.rootUrl() + "/files/missing.apk");
        missing.performClick();
        waitForLabel(missing, "重试");
        assertEquals(MyTask.STATUS_FAILED, TaskManager.getInstance().getTaskInfo(8).getStatus());

        // A file that is missing at first and there on the retry.
        files = new GameFile(false);
        // The server answers 404 until available is set; the flag is volatile because the test
        // thread writes it while the server's threads read it.
        files.available = false;
        NorProgressButton button = buttonFor(9, files.url());
        button.performClick();
        waitForLabel(button, "重试");
        files.available = true;
        // The retry tap starts a new transfer, which now gets the file.
        button.performClick();
        waitForLabel(button, "安装");
        assertArrayEquals(files.body, Files.readAllBytes(new File(TaskManager.getInstance().getTaskInfo(9).getPath()).toPath()));
    }

    @Test
    public void labelFollowsTheTaskStatus() {
        // Game 5 has a stored paused task; game 6 has none.
        saveDownloadTasks(downloadTask(5, "标签游戏", MyTask.STATUS_PAUSED));
        NorProgressButton button = buttonFor(6, "http://127.0.0.1:9/none.apk");
        assertEquals("下载", text(button)); // no task for game 6
        button = buttonFor(5, "http://127.0.0.1:9/none.apk");
        MyTask task = TaskManager.getInstance().getTaskInfo(5);
        // Expected labels for statuses 0 to 6 in order; status 2 shows a percentage instead, so
        // its slot is null.
        String[] labels = {"等待", "等待", null, "继续", "安装", "重试", "打开"};
        for (int status = 0; status < labels.length; status++) {
            task.setStatus(status);
            task.setCurrentBytes(30);
            task.setTotalBytes(120);
            button.setButtonInfo();
            // 30 of 120 bytes is a quarter, shown as "25%".
            assertEquals("status " + status, status == 2 ? "25%" : labels[status], text(button));
        }
        task.setStatus(MyTask.STATUS_DOWNLOADING);
        task.setTotalBytes(0); // size not known yet
        button.setButtonInfo();
        // With a total of 0 the label still reads 0%.
        assertEquals("0%", text(button));

        CollectionInfoBean h5 = new CollectionInfoBean();
        h5.setId("5");
        // Type 2 is not downloaded: the label reads "开始玩" (start playing) even though a
        // downloading task is stored for id 5.
        h5.setType(2);
        button.setGameInfo(h5, "", "", "");
        assertEquals("开始玩", text(button));
    }

    /**
     * Serves 2000 bytes at /game.apk: 404 while not available; with hold, the first transfer sends
     * half and waits for release.
     */
    private static final class GameFile {
        final HttpServer server;
        final byte[] body = new byte[2000];
        /**
         * Counted down by the test to let the held first transfer send its second half.
         */
        final CountDownLatch release = new CountDownLatch(1);
        /** Counts down once the held-back first transfer has ended. */
        final CountDownLatch held = new CountDownLatch(1);
        /**
         * The Range header of each request in arrival order, or "null" when there is none; a
         * thread-safe list, because handlers run on the pool's threads.
         */
        final List<String> requests = new CopyOnWriteArrayList<>();
        volatile boolean available = true;

        GameFile(boolean hold) throws Exception {
            // A fixed seed makes every run serve the same 2000 bytes.
            new Random(7).nextBytes(body);
            // Port 0 lets the system pick a free port, which url() reads back.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A cached pool gives each request its own thread, so the held transfer does not block
            // the probe or the resumed request.
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/game.apk", ex -> serve(ex, hold));
            server.start();
        }

        String url() {
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        }

        private void serve(HttpExchange ex, boolean hold) {
            String range = ex.getRequestHeaders().getFirst("Range");
            requests.add(String.valueOf(range));
            try {
                if (!available) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                // "bytes=from-[to]"; FileDownloader first tries "bytes=0-0".
                String[] r = range == null ? new String[]{"0", ""} : range.substring(6).split("-", -1);
                int from = Integer.parseInt(r[0]);
                int to = r[1].isEmpty() ? body.length - 1 : Integer.parseInt(r[1]);
                if (range != null) {
                    ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                }
                // The length is the range size: "bytes=0-0" sends 1 byte and "bytes=1000-" sends
                // 1000; a request with no range gets 200 and the whole 2000.
                ex.sendResponseHeaders(range != null ? 206 : 200, to + 1 - from);
                OutputStream out = ex.getResponseBody();
                // Only a full-body request made while release is still closed is held; the 0-0
                // probe and the resumed "bytes=1000-" request skip this branch.
                if (hold && from == 0 && to == body.length - 1 && release.getCount() > 0) {
                    try {
                        out.write(body, 0, 1000);
                        out.flush();
                        // Waits up to 30 seconds for the test; if the app has paused by then, the
                        // second write fails and the catch below handles it.
                        release.await(30, TimeUnit.SECONDS);
                        out.write(body, 1000, body.length - 1000);
                    } finally {
                        ex.close();
                        // Counts down however the held transfer ended, so the test can tell that
                        // its connection is closed.
                        held.countDown();
                    }
                    return;
                }
                out.write(body, from, to + 1 - from);
            } catch (Exception e) {
                // the app paused the transfer
            } finally {
                ex.close();
            }
        }
    }
}
