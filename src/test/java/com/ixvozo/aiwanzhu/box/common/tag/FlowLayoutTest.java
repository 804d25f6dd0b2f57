/*
 * Lays out four 100-wide children with 5-px side margins in a FlowLayout of exact width 300 and
 * 10-px side padding, then checks where each child lands and the measured height; positions only
 * exist after layout(), so measure must come first.
 */
package com.ixvozo.aiwanzhu.box.common.tag;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Children go left to right, with their margins; one that does not fit starts the next row. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    /**
     * Adds a child of the given size with 5-px left and right margins and no vertical margins, so
     * each child takes 110 px across.
     */
    private static View child(FlowLayout parent, int width, int height) {
        View v = new View(RuntimeEnvironment.getApplication());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        parent.addView(v, lp);
        return v;
    }

    @Test
    public void wrapsAChildThatDoesNotFitToTheNextRow() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setPadding(10, 0, 10, 0);
        View a = child(flow, 100, 30);
        View b = child(flow, 100, 40);
        View c = child(flow, 100, 30); // 10 + 110 + 110 + 110 > 300 - 10
        View d = child(flow, 100, 20);
        // The height is UNSPECIFIED, so the measured height is the sum of the rows: 40 for the
        // first row (its taller child) plus 30 for the second gives 70.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        assertEquals(15, a.getLeft());
        assertEquals(0, a.getTop());
        // 10 of padding plus a's 110 puts b's left margin at 120, and its edge 5 further.
        assertEquals(125, b.getLeft());
        assertEquals(0, b.getTop());
        // The second row starts at the left, below the first row's tallest child.
        assertEquals(15, c.getLeft());
        assertEquals(40, c.getTop());
        assertEquals(125, d.getLeft());
        assertEquals(40, d.getTop());
        assertEquals(70, flow.getMeasuredHeight());
    }
}
