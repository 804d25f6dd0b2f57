/*
 * Robolectric test of the coin exchange screen for a user signed in with 5200 coins. exchange()
 * types a count into R.id.ed_exchange_num, taps the button and settles. One test checks the
 * refused counts, which send no request. The other makes a valid exchange and checks the screen
 * and the saved user.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
import android.widget.EditText;

import com.ixvozo.aiwanzhu.box.common.base.MApplication;

/** Coin exchange: 1000 coins per unit; zero or more than the coins allow is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinActivityTest {

    /**
     * Builds a fresh activity after signIn, so the screen reads the signed-in coin total.
     */
    private ExchangeCoinActivity open() {
        return Robolectric.buildActivity(ExchangeCoinActivity.class).setup().get();
    }

    private void exchange(ExchangeCoinActivity a, String n) {
        ((EditText) a.findViewById(R.id.ed_exchange_num)).setText(n);
        a.findViewById(R.id.tv_exchange_btn).performClick();
        // settle() runs the click's work, so the toast and any request are in place when the
        // caller checks them.
        settle();
    }

    @Test
    public void boundsRefused() {
        StandInServer server = server();
        signIn("5200", null);
        ExchangeCoinActivity a = open();
        assertEquals("5200", ((TextView) a.findViewById(R.id.tv_coin)).getText().toString());
        // At 1000 coins per unit, 5200 coins allow 5 whole units; the 200 left over are not enough
        // for a sixth.
        assertEquals("5", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        exchange(a, "0");
        assertEquals("请输入要兑换的猪猪币数量", ShadowToast.getTextOfLatestToast());
        // Six units need 6000 coins, more than the 5200 held, so this gets the not-enough-coins
        // toast.
        exchange(a, "6");
        assertEquals("您的金币不足", ShadowToast.getTextOfLatestToast());
        // A count this large gets the same prompt as zero rather than the not-enough-coins toast.
        exchange(a, "99999999999");
        assertEquals("请输入要兑换的猪猪币数量", ShadowToast.getTextOfLatestToast());
        // None of the three refused counts may reach the server.
        assertTrue(server.requests("Personal/coinExchange").isEmpty());
    }

    @Test
    public void exchangeWithinCoins() {
        StandInServer server = server();
        signIn("5200", null);
        ExchangeCoinActivity a = open();
        // Five units use 5000 coins, leaving 200. With under 1000 left, tv_money falls to 0 units.
        exchange(a, "5");
        waitForRequests("Personal/coinExchange", 1);
        assertEquals("5", server.requests("Personal/coinExchange").get(0).params.get("money"));
        waitUntil("coins shown", () -> "200".equals(((TextView) a.findViewById(R.id.tv_coin)).getText().toString()));
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        // The money value comes from the exchange answer and is saved on the user bean.
        assertEquals("13.50", MApplication.getInstance().getUserBean().getMoney());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }
}
