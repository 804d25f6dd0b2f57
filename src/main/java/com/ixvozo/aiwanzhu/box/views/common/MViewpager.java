/*
 * A ViewPager whose height follows the page at index current, with switches for touch paging and
 * key direction. Pages are registered by position through setObjectForPosition. onMeasure measures
 * the current page with unbounded height and forces exactly that height. resetHeight records the
 * new current page and writes the last measured height into the layout params. Interception
 * favours horizontal drags and hands vertical ones back to the parent.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MViewpager extends ViewPager {

    private int current;

    private int height = 0;
    /**
     * Keyed by page position; a later put for the same position replaces the view.
     */
    private HashMap<Integer,View> mChildrenViews = new LinkedHashMap<>();

    public MViewpager(Context context) {
        super(context);
    }

    public MViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the map holds no more than current entries, the last measured height is reused, and
        // it is 0 before any page has been measured.
        if (mChildrenViews.size() > current){
            View view = mChildrenViews.get(current);
            // UNSPECIFIED lets the page report its full content height.
            view.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void resetHeight(int current) {
        this.current = current;
        if (mChildrenViews.size() > current) {
            // The cast requires the parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
            }else {
                // height still holds the value from the last measure pass; setLayoutParams
                // requests a new layout, whose onMeasure then measures the new current page.
                layoutParams.height = height;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position,view);
    }


    private boolean scrollAble = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are consumed but not passed on, which stops swipe paging while still claiming
        // the gesture.
        if (!scrollAble) return true;
        return super.onTouchEvent(ev);
    }

    public boolean isScrollAble() {
        return scrollAble;
    }

    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    private boolean mViewTouchMode = false;

    /**
     * Only left and right focus moves can page; every other direction returns false.
     */
    @Override
    public boolean arrowScroll(int direction) {
        if (mViewTouchMode) return false;
        // 只处理左右方向
        switch(direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                return super.arrowScroll(direction);
        }
        return false;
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
                // Intercepts as soon as total horizontal travel beats vertical travel, taking the
                // drag away from child views.
                if (xDistance > yDistance && (getCurrentItem() > 0 || getCurrentItem() < getChildCount() - 1)) {
                    return true;
                }
                //纵向滑动时允许父布局拦截事件
                if (yDistance > xDistance){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
