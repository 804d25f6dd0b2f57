/*
 * Opens the update dialog, either straight from an UpdateAppBean or through the settings screen's
 * version check, taps update, and checks that FileDownloader fetches the APK from the test server
 * into the cache dir and that an install intent for it is started through the FileProvider. Each
 * test needs the server, MApplication's initPlugin and a bound download service before the tap.
 * tearDown unbinds the service and restores the server, so the next test starts from scratch.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.mine.SettingActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.liulishuo.filedownloader.FileDownloader;
import com.vector.update_app.UpdateAppBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps the first test's (temp) directories in a static cache: drop them. */
    @Before
    public void forgetOldProviderPaths() {
        forgetFileProviderPaths();
    }

    @After
    public void tearDown() {
        // FileDownloader is a JVM-wide singleton: let the next test bind its own service.
        FileDownloader.getImpl().unBindService();
        restoreServer();
    }

    /**
     * Idles 100 ms per try and drains the started activities, skipping any that are not
     * ACTION_VIEW; the one-slot array carries the match out of the lambda, which cannot assign a
     * local.
     */
    private Intent waitForInstaller() {
        final Intent[] found = new Intent[1];
        waitUntil("installer started", () -> {
            // FileDownloader hands its callbacks to the main thread with a short delay.
            idleFor(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && !Intent.ACTION_VIEW.equals(next.getAction())) {
                next = shadowOf(app).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /**
     * Checks the APK MIME type, the read grant for the installer and the app's FileProvider
     * authority, and checks that the file the URI names under the cache dir holds the same bytes
     * the server serves at /files/game.apk.
     */
    private void assertInstallsTheStandInApk(Intent install) throws Exception {
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        InputStream served = new URL(StandInServer.current().rootUrl() + "/files/game.apk").openStream();
        byte[] expected = served.readAllBytes();
        served.close();
        // FileDownloader saved it in the cache dir, which file_paths shares as "cache".
        Uri uri = install.getData();
        assertEquals("com.ixvozo.aiwanzhu.box.fileprovider", uri.getAuthority());
        assertEquals("cache", uri.getPathSegments().get(0));
        byte[] got = Files.readAllBytes(new File(app.getCacheDir(), uri.getLastPathSegment()).toPath());
        assertTrue(Arrays.equals(expected, got));
    }

    @Test
    public void showsTheBeanAndUpdateDownloadsAndInstalls() throws Exception {
        StandInServer s = server();
        MApplication.getInstance().initPlugin();
        bindDownloadService();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The log holds a backslash followed by an n, not a newline; the assertion below expects
        // the dialog to show a real line break there.
        AppUpdateDialog dialog = new AppUpdateDialog(a, new UpdateAppBean()
                .setUpdate("Yes")
                .setNewVersion("2.3.0")
                .setTargetSize("18.6M")
                .setUpdateLog("1.修复问题\\n2.新增福利")
                .setApkFileUrl(s.rootUrl() + "/files/game.apk"));
        // The permission check is replaced by starting the update at once, so no permission prompt
        // comes up.
        dialog.setCheckRequestPermissions(dialog::updateStart);
        dialog.show();

        assertEquals("版本号：2.3.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("更新大小：18.6M", ((TextView) dialog.findViewById(R.id.tv_apk_size)).getText().toString());
        assertEquals("1.修复问题\n2.新增福利", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        dialog.findViewById(R.id.tv_update_btn).performClick();
        assertInstallsTheStandInApk(waitForInstaller());
        // Once the installer has started, the dialog is no longer showing.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void settingsUpdateCheckOpensItAndInstalls() throws Exception {
        // "{{base}}" must resolve to this server's root, because the installed bytes are later
        // compared with its /files/game.apk.
        StandInServer s = serverWith("Index_checkVersion.json", "{\"code\":200,\"message\":\"ok\",\"data\":{"
                + "\"new_version\":\"9.9.9\",\"apk_file_url\":\"{{base}}/files/game.apk\","
                + "\"update_log\":\"更好玩了\",\"target_size\":\"1K\"}}");
        MApplication.getInstance().initPlugin();
        bindDownloadService();
        // With the storage permission granted up front, the update button starts the download
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_check_update).performClick();
        // The dialog appears only after the version check answers, so the test waits for that one
        // request before fetching the latest dialog.
        waitForRequests("Index/checkVersion", 1);

        AppUpdateDialog dialog = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("版本号：9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("更新大小：1K", ((TextView) dialog.findViewById(R.id.tv_apk_size)).getText().toString());
        assertEquals("更好玩了", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        dialog.findViewById(R.id.tv_update_btn).performClick();
        assertInstallsTheStandInApk(waitForInstaller());
    }
}
