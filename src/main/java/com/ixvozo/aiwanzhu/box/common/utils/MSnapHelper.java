/*
 * Snap helper for a horizontal RecyclerView. findSnapView picks the item the list should settle
 * on, and calculateDistanceToFinalSnap returns the horizontal scroll that brings that item's
 * decorated left edge to the list's padded left edge. Both methods share one cached
 * OrientationHelper.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表停止滑动时，让一项的左边与列表左边对齐（一页一项）
 */
public class MSnapHelper extends LinearSnapHelper {

    private OrientationHelper helper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance, which stays 0. Example: an item
        // start of 120 with a left padding of 16 gives a scroll of 104.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = getHelper(layoutManager);
            out[0] = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    /**
     * 第一个可见项露出一半以上时对齐它，否则对齐下一项；滑到末尾时为最后一项
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // Once the last item is fully shown, snapping to it keeps the list at its end instead of
        // pulling it back to align an earlier item.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return manager.findViewByPosition(manager.getItemCount() - 1);
        }
        View firstView = manager.findViewByPosition(first);
        OrientationHelper h = getHelper(layoutManager);
        // The decorated end is the item's right edge. For a 300px item, an end at 160 keeps this
        // item, and an end at 140 moves on to the next one.
        if (h.getDecoratedEnd(firstView) >= h.getDecoratedMeasurement(firstView) / 2) {
            return firstView;
        }
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt whenever the layout manager changes, because it measures against
        // one manager.
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
