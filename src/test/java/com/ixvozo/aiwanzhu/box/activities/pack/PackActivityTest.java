/*
 * Covers 我的礼包. PackActivity hosts PackMineFragment in fl_content, and the fragment's first
 * Game/giftMyList request asks for page_curr 1. The copy button in the row holding code LB2010000
 * must put that exact code on the clipboard. A click on the code text itself must open
 * PackDetailActivity with giftPackageId 201. The fragment must also ask again for a page whose
 * load-more failed.
 */
package com.ixvozo.aiwanzhu.box.activities.pack;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.fragments.PackMineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 我的礼包: PackActivity shows PackMineFragment's paged list; a code is copied, a row opens the pack. */
@RunWith(RobolectricTestRunner.class)
public class PackActivityTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void listsMyPacksCopiesACodeAndOpensThePack() throws Exception {
        StandInServer server = server();
        signIn("100", "1");
        PackActivity activity = Robolectric.buildActivity(PackActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView code = waitForText(root, "LB2010000");
        assertEquals("1", server.requests("Game/giftMyList").get(0).params.get("page_curr"));

        View row = (View) code.getParent();
        // Parents are climbed until one contains btn_copy, so the button pressed belongs to the
        // row of the code found, not just to the first row on screen.
        while (row.findViewById(R.id.btn_copy) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LB2010000", clip.getPrimaryClip().getItemAt(0).getText().toString());

        clickText(root, "LB2010000");
        Intent detail = nextStarted();
        assertEquals(PackDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("giftPackageId"));
        PackMineFragment mine = (PackMineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Paging lives in the fragment, so the retry check is driven through the fragment's
        // onLoadMore, not through the activity.
        assertFailedLoadMoreAskedAgain(mine, mine::onLoadMore, "Game/giftMyList");
    }
}
