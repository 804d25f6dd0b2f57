/*
 * Draws one dot per page next to an MRecyclerView and highlights the dot of the item its snap
 * helper currently holds. bindRecyclerView builds the dots, picks the starting highlight and hooks
 * a scroll listener. The listener is created once in init and recolors the dots only when
 * scrolling settles to idle. The bound view needs a LinearLayoutManager and a snap helper added
 * through addSnapHelper, because both binding and the listener ask getHelper for the snapped view.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;

import java.util.ArrayList;
import java.util.List;

public class MDottedIndicator extends LinearLayout {

    /**
     * Dot count from the last bind. The listener walks dotList rather than this value.
     */
    private int size;
    /**
     * View that is currently bound. It is replaced on each bind after its listener is removed.
     */
    private MRecyclerView mRecyclerView;
    private List<ImageView> dotList = new ArrayList<>();

    public MDottedIndicator(Context context) {
        this(context,null);
    }

    public MDottedIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MDottedIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A single listener instance is shared across binds, so it can be removed from the previous
     * view by reference.
     */
    private RecyclerView.OnScrollListener listener;

    private void init() {
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the settled state is handled, so dots do not change during a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    View snapView = mRecyclerView.getHelper().findSnapView(manager);
                    int currentPosition = mRecyclerView.getChildAdapterPosition(snapView);
                    for (int i = 0; i < dotList.size(); i++) {
                        ImageView imageView = dotList.get(i);
                        // Every dot is reset on each pass, so at most the snapped position is
                        // highlighted. A position outside 0..size-1 leaves all dots normal.
                        if (i != currentPosition){
                            imageView.setImageResource(R.drawable.shape_banner_point_normal);
                        }else {
                            imageView.setImageResource(R.drawable.shape_banner_point_select);
                        }
                    }
                }

            }
        };
    }

    public void bindRecyclerView(MRecyclerView mRecyclerView,int size){
        // Rebinding starts from scratch: old dots go, and the listener leaves the previous view so
        // its scrolling cannot drive the new dots.
        dotList.clear();
        removeAllViews();
        if (this.mRecyclerView != null){
            this.mRecyclerView.removeOnScrollListener(listener);
            this.mRecyclerView = null;
        }
        this.size = size;
        this.mRecyclerView = mRecyclerView;
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        View snapView = this.mRecyclerView.getHelper().findSnapView(manager);
        int currentPosition = this.mRecyclerView.getChildAdapterPosition(snapView);
        // A negative adapter position falls back to highlighting the first dot.
        if (currentPosition < 0) currentPosition = 0;
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            // Padding is in pixels, which leaves 10 px between neighbouring dots.
            imageView.setPadding(5,0,5,0);
            if (i == currentPosition){
                imageView.setImageResource(R.drawable.shape_banner_point_select);
            }else {
                imageView.setImageResource(R.drawable.shape_banner_point_normal);
            }
            dotList.add(imageView);
            addView(imageView);
        }
        this.mRecyclerView.addOnScrollListener(listener);
    }
}
