/*
 * Checks that ZKRegionActivity, titled 折扣专区, holds a fragment in fl_content that loads
 * Game/getZkGameIndex. The fragment's private list and qualityList are read by name: the server's
 * answer fills list with 7 games and qualityList with 5.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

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

/** Discount zone: the discount page loads Game/getZkGameIndex inside the zone screen. */
@RunWith(RobolectricTestRunner.class)
public class ZKRegionActivityTest {

    @Test
    public void showsDiscountGames() {
        StandInServer server = server();
        ZKRegionActivity a = Robolectric.buildActivity(ZKRegionActivity.class).setup().get();
        waitForRequests("Game/getZkGameIndex", 1);
        assertEquals("折扣专区", ((TextView) a.findViewById(R.id.app_title)).getText().toString());
        // The fragment is looked up by container id, and assertNotNull stops the test before
        // listSize reads from a missing fragment.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNotNull(f);
        assertEquals(7, listSize(f, "list"));
        assertEquals(5, listSize(f, "qualityList"));
    }
}
