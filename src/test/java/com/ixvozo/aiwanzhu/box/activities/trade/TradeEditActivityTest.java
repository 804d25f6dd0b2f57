/*
 * Opens TradeEditActivity for listing 301 and checks that the loaded listing fills the game name
 * and title. Submitting must refuse an empty title, and must refuse any price the form does not
 * accept as at least 6, including 5 and a lone dot; each case has its own toast. With price 28 the
 * form must send Smurf/smurfSellEditSubmit with id 301, amount 28 and three image entries joined
 * by |, and then close.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** 修改出售信息: the listing fills the form; missing fields are refused; a valid form is sent. */
@RunWith(RobolectricTestRunner.class)
public class TradeEditActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void fillsTheFormRefusesGapsAndSubmits() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeEditActivity.class).putExtra("trade_id", "301");
        TradeEditActivity activity = Robolectric.buildActivity(TradeEditActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "游戏名称：龙城霸业");
        EditText title = activity.findViewById(R.id.ed_title);
        assertEquals("龙城霸业 V1 满级小号 装备齐全", title.getText().toString());

        title.setText("");
        activity.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请填写标题！", toast());
        title.setText("改价出售");
        ((EditText) activity.findViewById(R.id.ed_amount)).setText("5");
        activity.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("售卖价格最低6元！", toast());
        ((EditText) activity.findViewById(R.id.ed_amount)).setText(".");
        activity.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("售卖价格最低6元！", toast());
        ((EditText) activity.findViewById(R.id.ed_amount)).setText("28");

        activity.findViewById(R.id.tv_submit_btn).performClick();
        waitForRequests("Smurf/smurfSellEditSubmit", 1);
        java.util.Map<String, String> sent = server.requests("Smurf/smurfSellEditSubmit").get(0).params;
        assertEquals("301", sent.get("id"));
        assertEquals("28", sent.get("amount"));
        // split takes a regex, so the bar is escaped. Three parts means the listing's images went
        // back as one |-joined string.
        assertEquals(3, sent.get("images").split("\\|").length);
        waitUntil("closed", activity::isFinishing);
    }
}
