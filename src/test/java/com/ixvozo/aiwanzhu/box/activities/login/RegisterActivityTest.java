/*
 * Goes through RegisterActivity in a fixed order: request the SMS code for the number, try to
 * register without agreeing, then tick the agreement and register. The successful path posts
 * Personal/register and then Personal/login with the same password. It then stores the login and
 * token, starts MainActivity and finishes.
 */
package com.ixvozo.aiwanzhu.box.activities.login;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.MainActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Register: SMS code with its countdown, the agreement check, then register, login and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void codeAgreementRegisterLoginMain() {
        StandInServer server = server();
        signOut();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_account)).setText("13900002222");
        a.findViewById(R.id.tv_get_code).performClick();
        waitForRequests("Personal/requestSendSMS", 1);
        assertEquals("13900002222", server.requests("Personal/requestSendSMS").get(0).params.get("mobile"));
        // Advancing the clock one second lets the countdown start, so the code button's label then
        // ends in s.
        idleFor(1000);
        assertTrue(((TextView) a.findViewById(R.id.tv_get_code)).getText().toString().endsWith("s"));

        ((EditText) a.findViewById(R.id.et_code)).setText("1234");
        ((EditText) a.findViewById(R.id.et_pwd)).setText("abc123");
        a.findViewById(R.id.tv_register_btn).performClick();
        settle();
        // With the agreement unticked, the click only shows this toast and posts nothing, even
        // though code and password are filled.
        assertEquals("请同意用户协议和隐私政策！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("Personal/register").isEmpty());

        // Ticking ctv_agreement is followed by settle so the change applies before the next click.
        a.findViewById(R.id.ctv_agreement).performClick();
        settle();
        a.findViewById(R.id.tv_register_btn).performClick();
        waitForRequests("Personal/register", 1);
        // Login comes after register, so the test waits for both before checking the finish.
        waitForRequests("Personal/login", 1);
        waitUntil("activity finishes", () -> a.isFinishing());
        // The login sends the password typed for registration.
        assertEquals("abc123", server.requests("Personal/login").get(0).params.get("passwd"));
        assertTrue(MApplication.getInstance().getUserIsLogin());
        assertFalse(((String) SharedPreferencesUtil.getParam("login_api_token", "")).isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
