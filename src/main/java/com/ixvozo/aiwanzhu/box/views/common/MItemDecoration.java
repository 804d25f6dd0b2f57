/*
 * Gives grid items a left gap that grows with the column index, so the item in column c of a row
 * gets c × space pixels and the first column stays flush. For example, with column 3 and space 10,
 * positions 3, 4 and 5 get 0, 10 and 20. Only the left offset is set. column must be non-zero,
 * because % by zero throws.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//按列设置条目的左边距
public class MItemDecoration extends RecyclerView.ItemDecoration {

    //列数
    private int column;
    //横向的间距
    private int space;

    public MItemDecoration(int column, int space) {
        this.column = column;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (position % column == 0) outRect.left = 0;
        else {
            // The first-column check uses the layout position but the offset uses the adapter
            // position; the two agree when no adapter changes are pending.
            int index = parent.getChildAdapterPosition(view);
            int addLeft = index % column;
            outRect.left = space * addLeft;
        }
    }
}
