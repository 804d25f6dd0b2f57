/*
 * Fills and submits LoginActivity's form through openAndFill, which signs out first so the screen
 * starts with no user. A good login posts Personal/login with the password, saves the user in
 * MApplication and a login_api_token through SharedPreferencesUtil, shows 登录成功 and closes the
 * screen. An empty password shows 请输入密码！ and posts nothing.
 */
package com.ixvozo.aiwanzhu.box.activities.login;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Account and password login; one-tap sign-in is not available here, so the form stays. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity openAndFill(String account, String pwd) {
        signOut();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // settle lets the screen finish its start-up work before the form is filled and submitted.
        settle();
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    @Test
    public void loginStoresUserAndReturns() {
        StandInServer server = server();
        LoginActivity a = openAndFill("13900001111", "abc123");
        // The user is set only after the answer comes back, so the test polls for it before
        // reading the request.
        waitUntil("user saved", () -> MApplication.getInstance().getUserBean() != null);
        assertEquals("abc123", server.requests("Personal/login").get(0).params.get("passwd"));
        assertEquals("13900001111", MApplication.getInstance().getUserBean().getUser_name());
        // An empty default is passed, so a missing token reads as empty and fails the check.
        assertFalse(((String) SharedPreferencesUtil.getParam("login_api_token", "")).isEmpty());
        assertTrue(a.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordRefused() {
        StandInServer server = server();
        LoginActivity a = openAndFill("13900001111", "");
        settle();
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("Personal/login").isEmpty());
        assertFalse(a.isFinishing());
    }
}
