/*
 * A RecyclerView that keeps its parent from intercepting mostly horizontal drags, and that can
 * carry an MSnapHelper which other views read through getHelper. On every press it blocks parent
 * interception. On each move larger than 10 px on either axis, it keeps the parent blocked for
 * horizontal motion and releases it for vertical motion. getHelper returns null until
 * addSnapHelper has been called.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.common.utils.MSnapHelper;

public class MRecyclerView extends RecyclerView {

    private int lastX, lastY;

    private MSnapHelper helper;

    public MRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are used, so the deltas do not depend on where the view sits.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - lastX);
                int deltaY = Math.abs(y - lastY);
                if (deltaX > 10 || deltaY > 10) {
                    // 横向滑动时不让父布局拦截
                    if (deltaX >= deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // The baseline moves on every move event, so the 10 px test applies to each step
                // and is not accumulated.
                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addSnapHelper(){
        // The existing fling listener is cleared first, because attaching a snap helper throws
        // when one is already set.
        setOnFlingListener(null);
        helper = new MSnapHelper();
        helper.attachToRecyclerView(this);
    }

    public MSnapHelper getHelper() {
        return helper;
    }
}
