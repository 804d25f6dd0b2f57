/*
 * A ScrollView that lets mostly horizontal drags pass to its children and reports scrolling to one
 * listener. It calls onScrolling with the new vertical offset on each change, then onScrollend
 * once no change has come for 100 ms. The handler does the debounce: each scroll change cancels
 * the pending message and posts a new delayed one, and detaching drops any pending one.
 * computeScrollDeltaToGetChildRectOnScreen returns 0, so the view never scrolls itself to bring a
 * child rect on screen.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MScrollView extends ScrollView {

    private OnScrollListener listener;

    public MScrollView(@NonNull Context context) {
        super(context);
    }

    public MScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float xDistance;
    private float yDistance;

    private float xLast;
    private float yLast;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Distances are totals since the press, so a long slow drag is judged by its
                // overall direction.
                xDistance = yDistance = 0;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Once total horizontal travel exceeds vertical travel, this view declines to
                // intercept and the child keeps the gesture.
                if (xDistance > yDistance) return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * It is created without a looper, so it binds to the thread that builds the view. Any message
     * means scrolling has stopped; its content is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (listener != null) listener.onScrollend();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null){
            listener.onScrolling(t);
            handler.removeCallbacksAndMessages(null);
            // Changes at 0, 40 and 80 ms give one onScrollend at about 180 ms.
            handler.sendEmptyMessageDelayed(0,100);
        }
    }

    public void setOnScrollListener(OnScrollListener listener){
        this.listener = listener;
    }

    public interface OnScrollListener{
        void onScrolling(int scrollY);
        void onScrollend();
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Zero means requests to show a child rectangle, such as when a child gains focus, never
        // scroll this view.
        return 0;
    }
}
