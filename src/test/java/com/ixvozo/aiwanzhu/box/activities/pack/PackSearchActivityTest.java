/*
 * Opens PackSearchActivity with searchContent 龙城. That word must be sent as pack_name and must
 * show only matching packs, so no 星辰传说 pack appears. Clearing the box and pressing search must
 * toast 请输入搜索关键字 and leave the request count at one. Taking 龙城霸业VIP礼包 from the results must send
 * giftGet with packid 205, and a failed load-more page must be asked for again.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** 礼包搜索: a word finds packs, an empty one is not sent, a pack is taken from the results. */
@RunWith(RobolectricTestRunner.class)
public class PackSearchActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void searchesRefusesAnEmptyWordAndTakesFromResults() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackSearchActivity.class).putExtra("searchContent", "龙城");
        PackSearchActivity activity = Robolectric.buildActivity(PackSearchActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "龙城霸业新手礼包");
        assertEquals("龙城", server.requests("Game/giftSearch").get(0).params.get("pack_name"));
        assertNull(findText(root, "星辰传说新手礼包"));

        ((EditText) activity.findViewById(R.id.et_pack_search)).setText("");
        // The main looper is idled after the text is cleared so that any text-change handling has
        // run before the search click reads the box.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.img_search).performClick();
        assertEquals("请输入搜索关键字", toast());
        // The count is still one because the empty word was refused before any request was sent.
        assertEquals(1, server.requests("Game/giftSearch").size());

        View row = (View) waitForText(root, "龙城霸业VIP礼包").getParent();
        // Climbs to the row that holds tv_receive, so the take button pressed belongs to the VIP
        // pack and not to the first result.
        while (row.findViewById(R.id.tv_receive) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_receive).performClick();
        waitForRequests("Game/giftGet", 1);
        assertEquals("205", server.requests("Game/giftGet").get(0).params.get("packid"));
        assertFailedLoadMoreAskedAgain(activity, activity::onLoadMore, "Game/giftSearch");
    }
}
