/*
 * Drives the birth picker's year and month wheels by calling each wheel's listener with an index,
 * then counts the items left in the day wheel. Years are looked up by their label, so the test
 * does not depend on the wheel's first year.
 */
package com.ixvozo.aiwanzhu.box.common.utils.date;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.field;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The birth date picker: February's days follow the chosen year, and the months' lengths. */
@RunWith(RobolectricTestRunner.class)
public class PopDateHelperBirthTest {
    @Test
    public void daysFollowTheMonthAndTheYear() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View view = field(new PopDateHelperBirth(host, 0), "view");
        LoopView years = view.findViewById(R.id.lv1);
        LoopView months = view.findViewById(R.id.lv2);
        LoopView days = view.findViewById(R.id.lv3);
        List<String> yearItems = field(years, "items");

        // 2000 is divisible by 400, so it is a leap year and February, month index 1, has 29 days;
        // 2001 gives 28.
        select(years, yearItems.indexOf("2000年"));
        select(months, 1);
        assertEquals(29, dayCount(days));
        select(years, yearItems.indexOf("2001年"));
        assertEquals(28, dayCount(days));
        select(months, 3);
        assertEquals(30, dayCount(days));
        select(months, 0);
        assertEquals(31, dayCount(days));
    }

    /**
     * Calls the wheel's listener directly, as if the wheel had stopped on that index, without any
     * scrolling.
     */
    private static void select(LoopView wheel, int index) {
        ((LoopListener) field(wheel, "listener")).onItemSelect(index);
    }

    private static int dayCount(LoopView days) {
        return ((List<?>) field(days, "items")).size();
    }
}
