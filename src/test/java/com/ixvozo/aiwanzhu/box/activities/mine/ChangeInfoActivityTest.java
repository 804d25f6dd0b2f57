/*
 * Robolectric tests of the profile-editing screen, run against the server returned by server(),
 * which records each request. Before each test a user is saved through MApplication and then the
 * activity is built. Each test opens a field's dialog by clicking the field, fills R.id.et_content
 * and presses R.id.tv_sure. It then checks the parameters the server recorded, the user bean saved
 * afterwards and the text shown on screen.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Editing the profile: nickname and QQ through the edit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChangeInfoActivityTest {

    /**
     * Rebuilt for each test by signInAndOpen, after the user is saved, so the screen reads that
     * user at setup.
     */
    private ChangeInfoActivity activity;

    @Before
    public void signInAndOpen() {
        // is_check_tell starts at "1". The bind-dialog test sets it to "0" and saves the user
        // again before tapping the phone field.
        LoginDataBean user = new LoginDataBean();
        user.setApi_token("standin-demo-token");
        user.setUser_name("13800000000");
        user.setNick_name("演示玩家");
        user.setQq("10001");
        user.setIs_check_real("0");
        user.setIs_check_tell("1");
        MApplication.getInstance().saveUserBean(user);
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before any test clicks them.
        activity = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
    }

    /** Opens the edit dialog of the field, types text and confirms. */
    private void edit(int field, String text) {
        activity.findViewById(field).performClick();
        // The latest dialog is the one the click just opened; the cast assumes the field opens an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A null text leaves the edit field as the dialog opened it, which is how the
        // unchanged-nickname test confirms without typing.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        }
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void nicknameSaved() {
        StandInServer server = server();
        edit(R.id.ed_nickname, "新昵称");
        // The test blocks until one setNickName request is recorded, so the get(0) below cannot be
        // empty.
        waitForRequests("Personal/setNickName", 1);
        assertEquals("新昵称", server.requests("Personal/setNickName").get(0).params.get("nickname"));
        // The user bean is updated only when the answer arrives, so the test polls for the saved
        // nickname instead of asserting at once.
        waitUntil("nick saved", () -> "新昵称".equals(MApplication.getInstance().getUserBean().getNick_name()));
        assertEquals("新昵称", ((TextView) activity.findViewById(R.id.ed_nickname)).getText().toString());
    }

    @Test
    public void unchangedNicknameSendsNothing() {
        StandInServer server = server();
        edit(R.id.ed_nickname, null);
        // settle() lets pending work run first, so an empty request list really means nothing was
        // sent.
        settle();
        assertTrue(server.requests("Personal/setNickName").isEmpty());
    }

    /** The code request's answer, arriving after the bind dialog was cancelled, is only shown. */
    @Test
    public void codeAnswerAfterTheBindDialogClosed() {
        server();
        LoginDataBean user = MApplication.getInstance().getUserBean();
        user.setIs_check_tell("0");
        MApplication.getInstance().saveUserBean(user);
        activity.findViewById(R.id.tv_tell).performClick();
        AlertDialog bind = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.ed_tell)).setText("13900000000");
        // The code is requested and the dialog cancelled straight after, so the answer can only
        // arrive once the dialog has closed.
        bind.findViewById(R.id.tv_get_code).performClick();
        bind.findViewById(R.id.tv_cancel_btn).performClick();
        waitForRequests("Personal/requestSendSMS", 1);
        // Only the prefix is checked, because the toast may carry more text after it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("验证码已发送"));
    }

    @Test
    public void refusedAnswerShown() throws Exception {
        try {
            // serverWith replaces the setQQ answer with a code 400 refusal; the finally block puts
            // the normal answers back for later tests.
            serverWith("Personal_setQQ.json", "{\"code\":400,\"message\":\"QQ号格式不正确\"}");
            edit(R.id.ed_qq_account, "123");
            waitUntil("QQ format toast", () -> "QQ号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
            // After the refusal the saved QQ must still be 10001, the value from setup.
            assertEquals("10001", MApplication.getInstance().getUserBean().getQq());
        } finally {
            restoreServer();
        }
    }
}
