/*
 * Exercises the login screen that a game's SDK opens with an appid extra: quick login for a saved
 * user, and account login that is refused until the agreement is ticked. open builds the activity,
 * and click idles after every click. waitForResult polls until the activity finishes and then
 * requires RESULT_OK, after which the tests read the extras of the result intent.
 */
package com.ixvozo.aiwanzhu.box.activities;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A game's SDK opens the screen and gets the token and account back. */
@RunWith(RobolectricTestRunner.class)
public class SDKAuthLoginActivityTest {

    private SDKAuthLoginActivity open() {
        // The screen is opened with only an appid extra.
        Intent intent = new Intent().putExtra("appid", "1");
        return Robolectric.buildActivity(SDKAuthLoginActivity.class, intent).setup().get();
    }

    /** Clicks and idles, as the binding's debouncing listener drops a click right after another. */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private void waitForResult(Activity a) {
        // The login answer comes back asynchronously, so finishing is polled instead of asserted
        // right after the click.
        waitUntil("activity finishes", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void quickLoginAsSignedInUser() {
        server();
        LoginDataBean user = new LoginDataBean();
        user.setApi_token("standin-demo-token");
        user.setUser_name("13800000000");
        user.setNick_name("演示玩家");
        // With a saved user and a matching token, the screen shows the quick-login panel with the
        // user's nick name instead of the form.
        MApplication.getInstance().saveUserBean(user);
        SharedPreferencesUtil.setParam("login_api_token", "standin-demo-token");
        SDKAuthLoginActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_quick).getVisibility());
        assertEquals("演示玩家", ((TextView) a.findViewById(R.id.tv_nick_name)).getText().toString());
        // The agreement is ticked before login, because the account test shows a login without it
        // is refused.
        click(a, R.id.ctv_agreement);
        click(a, R.id.tv_login_quick);
        waitForResult(a);
        assertEquals("standin-demo-token", shadowOf(a).getResultIntent().getStringExtra("api_token"));
    }

    @Test
    public void accountLoginNeedsAgreement() {
        server();
        signOut();
        SDKAuthLoginActivity a = open();
        // With no user signed in, the account form ll_login is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login).getVisibility());
        ((EditText) a.findViewById(R.id.et_account)).setText("13900002222");
        ((EditText) a.findViewById(R.id.et_pwd)).setText("abc123");
        // Without the agreement ticked, the click only shows the agreement reminder toast.
        click(a, R.id.tv_login);
        assertEquals("请同意用户协议和隐私政策！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ctv_agreement);
        click(a, R.id.tv_login);
        waitForResult(a);
        assertEquals("13900002222", shadowOf(a).getResultIntent().getStringExtra("user_name"));
        // A successful account login returns user_name to the caller and also saves the user on
        // the application.
        assertEquals("13900002222", MApplication.getInstance().getUserBean().getUser_name());
    }
}
