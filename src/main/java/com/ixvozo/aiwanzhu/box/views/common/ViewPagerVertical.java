/*
 * Turns a ViewPager into a vertical one. The page transformer cancels the normal horizontal slide
 * and moves pages by their height instead. Touch coordinates are swapped between the axes, so a
 * vertical drag reads to ViewPager as a horizontal one. Touch paging stays off until
 * setCanScroll(true); before that both touch methods return false.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerVertical extends ViewPager {

    private boolean canScroll = false;

    public ViewPagerVertical(Context context) {
        this(context, null);
    }

    public ViewPagerVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        // 设置滚动模式
        setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                page.setAlpha(0);
            } else if (position <= 1) {
                page.setAlpha(1);
                // Multiplying -position by the width cancels the horizontal offset ViewPager gives
                // the page, and position * height shifts it by its height instead, so the page at
                // position 1 sits just below.
                page.setTranslationX(page.getWidth() * -position);
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);
            } else {
                page.setAlpha(0);
            }
        }
    }

    //触摸是竖向，模拟横向切换
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis into the other's range. E.g. on 1080×1920, a touch at (0, 1920) becomes
        // (1080, 0), so an upward drag reads as a drag to the left, which turns to the next page.
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        event.setLocation(swappedX, swappedY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(!canScroll){
            return false;
        }
        try {
            swapTouchEvent(event);
            boolean intercept = super.onInterceptTouchEvent(event);
            // Swapping a second time restores the original point, so the event passed on to
            // children keeps its real coordinates.
            swapTouchEvent(event);
            return intercept;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!canScroll){
            return false;
        }
        swapTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
