/*
 * Drives the splash activity through its start-up paths against the local test server from
 * server(): first-run privacy consent, token refresh for a returning user, clearing a refused
 * token, and showing the home notice only once. launch builds the activity from a launcher intent.
 * runToMain then waits for the Game/getIndex_220906 preload and lets the one-second timer fire, so
 * the hand-over to MainActivity can be checked. Tests that need a returning user write
 * privacy_agree and login_api_token to shared preferences before launch, because setup() runs the
 * activity's start at once.
 */
package com.ixvozo.aiwanzhu.box.activities;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.dialogs.FlashPrivacyDialog;
import com.ixvozo.aiwanzhu.box.dialogs.HomeNoticeDialog;
import com.ixvozo.aiwanzhu.box.views.tabbar.GameFragmentMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: privacy consent on the first run, token refresh, preload, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    private static FlashActivity launch() {
        // A MAIN/LAUNCHER intent is used so the activity starts the way it does from the home
        // screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), FlashActivity.class);
        // setup() runs create, start, resume and visible, so any dialog shown at start is already
        // up when this returns.
        return Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
    }

    /** Lets the preload answer and the 1 s timer fire; returns the started MainActivity intent. */
    private static Intent runToMain(FlashActivity flash) {
        // The test waits for one Game/getIndex_220906 request, then idles 1100 ms, which is 100 ms
        // past the 1 s timer, so both the preload and the timer finish before the started activity
        // is read.
        waitForRequests("Game/getIndex_220906", 1);
        idleFor(1100);
        // getNextStartedActivity removes the intent from the queue, so callers get it from this
        // return value.
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.isFinishing());
        return next;
    }

    @Test
    public void firstRunAsksConsentThenOpensMainWithFiveTabs() {
        server();
        FlashActivity flash = launch();
        // Before consent, the privacy dialog is the latest dialog and nothing has been started;
        // peek leaves the queue untouched so runToMain can still take the intent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FlashPrivacyDialog && dialog.isShowing());
        assertNull(shadowOf(flash).peekNextStartedActivity());

        dialog.findViewById(R.id.tv_agree).performClick();
        // Agreeing stores privacy_agree as "1", the same value the later tests write to skip the
        // dialog.
        assertEquals("1", SharedPreferencesUtil.getParam("privacy_agree", ""));
        Intent next = runToMain(flash);
        // The preload result is kept on the application; the served index has five categories.
        assertEquals(5, MApplication.getInstance().getGameTabRecommendData().getCategory_list().size());

        // MainActivity is built from the intent the splash started, and settle() lets queued work
        // run before the tab bar and first fragment are checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertEquals(5, ((RadioGroup) main.findViewById(R.id.main_bottom_tabs)).getChildCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof GameFragmentMain);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    @Test
    public void secondRunSkipsTheDialogAndRefreshesTheToken() {
        server();
        SharedPreferencesUtil.setParam("privacy_agree", "1");
        SharedPreferencesUtil.setParam("login_api_token", "standin-demo-token");
        // With consent, a saved token and a signed-in user, the splash skips the dialog and sends
        // Personal/loginByToken.
        signIn("1", null);
        FlashActivity flash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        waitForRequests("Personal/loginByToken", 1);
        runToMain(flash);
        // The refresh answer may arrive after the hand-over to main, so the coin value is polled;
        // "120" is the coin in the served login answer.
        waitUntil("user refreshed", () -> "120".equals(MApplication.getInstance().getUserBean().getCoin()));
        assertTrue(MApplication.getInstance().getUserIsLogin());
        assertEquals("120", MApplication.getInstance().getUserBean().getCoin());
    }

    @Test
    public void refusedTokenClearsTheUser() {
        server();
        SharedPreferencesUtil.setParam("privacy_agree", "1");
        signIn("1", null);
        SharedPreferencesUtil.setParam("login_api_token", "expired-token");
        // The served Personal/loginByToken refuses this token, so the splash must drop the user
        // bean and the login flag and clear the saved token to the empty string.
        FlashActivity flash = launch();
        waitForRequests("Personal/loginByToken", 1);
        runToMain(flash);
        waitUntil("user dropped", () -> MApplication.getInstance().getUserBean() == null);
        assertFalse(MApplication.getInstance().getUserIsLogin());
        assertNull(MApplication.getInstance().getUserBean());
        assertEquals("", SharedPreferencesUtil.getParam("login_api_token", ""));
    }

    @Test
    public void theHomeNoticeOpensOnceThoughPreloadAndRefreshBothShowTheIndex() throws Exception {
        // The preload reads the first file and the main screen's refresh reads the second. raised
        // stores pairs: the file name at an even index and the edited body right after it, so i =
        // 1 fills raised[2] and raised[3].
        String[] files = {"Game_getIndex_220906.json", "Game_getIndex200924.json"};
        String[] raised = new String[4];
        for (int i = 0; i < 2; i++) {
            String json = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/data", files[i]).toPath()), "UTF-8");
            raised[2 * i] = files[i];
            // The regex keeps the captured prefix through $1 and changes the index_notice id from
            // "0" to "5". assertNotEquals proves the pattern matched, because replaceFirst returns
            // the text unchanged when nothing matches.
            raised[2 * i + 1] = json.replaceFirst("(\"index_notice\":\\s*\\{\\s*\"id\":\\s*)\"0\"", "$1\"5\"");
            assertNotEquals(json, raised[2 * i + 1]);
        }
        // serverWith serves the edited bodies. restoreServer in the finally block undoes this even
        // when an assert fails, so later tests get the stock files.
        serverWith(raised);
        try {
            SharedPreferencesUtil.setParam("privacy_agree", "1");
            Intent next = runToMain(launch());
            Robolectric.buildActivity(MainActivity.class, next).setup();
            waitForRequests("Game/getIndex200924", 1);
            // Both responses carry notice id 5, yet only one HomeNoticeDialog may appear across
            // the preload and the main screen's refresh.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeNoticeDialog).count());
        } finally {
            restoreServer();
        }
    }
}
