package com.ixvozo.aiwanzhu.box.views.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal row of games: every item gets space on its left and the last one also
 * on its right, so n items share n + 1 equal gaps.
 */
public class GameDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GameDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        if (position == state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
