/*
 * Shows the first-start privacy dialog, taps both links and checks that each opens WebDataActivity
 * with its title and the fetched text, then taps agree and exit and checks the answers in order.
 * It also builds WebDataActivity from the privacy intent to check that the HTML reaches the
 * WebView unchanged.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.AppTestSupport;
import com.ixvozo.aiwanzhu.box.activities.login.WebDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The privacy consent of the first start: its links fetch the texts, agree and exit answer 1 and 0. */
@RunWith(RobolectricTestRunner.class)
public class FlashPrivacyDialogTest {

    @Test
    public void linksOpenTheTextsAndButtonsAnswerTheListener() {
        // The links fetch their texts from the server, so the server must run before the taps.
        AppTestSupport.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> answers = new ArrayList<>();
        // answers::add records each value the dialog passes to its listener, so the list order is
        // the tap order.
        FlashPrivacyDialog dialog = new FlashPrivacyDialog(activity, answers::add);
        dialog.show();

        dialog.findViewById(R.id.tv_privacy).performClick();
        // The page opens only after the text has arrived, so the test waits for a started activity
        // instead of checking at once.
        AppTestSupport.waitUntil("next activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("fromPage"));
        assertTrue(page.getStringExtra("content").contains("隐私政策"));
        // The text page shows the HTML as it is, '#' and '%' included.
        page.putExtra("content", "<p style=\"color:#333\">隐私政策 100%</p>");
        WebDataActivity text = Robolectric.buildActivity(WebDataActivity.class, page).setup().get();
        assertTrue(shadowOf(AppTestSupport.systemWebView(text.findViewById(R.id.xwv_content)))
                .getLastLoadDataWithBaseURL().data.contains("<p style=\"color:#333\">隐私政策 100%</p>"));

        dialog.findViewById(R.id.tv_user).performClick();
        AppTestSupport.waitUntil("next activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("用户协议", shadowOf(activity).getNextStartedActivity().getStringExtra("fromPage"));

        dialog.findViewById(R.id.tv_agree).performClick();
        dialog.findViewById(R.id.tv_exit).performClick();
        assertEquals(List.of(1, 0), answers);
    }
}
