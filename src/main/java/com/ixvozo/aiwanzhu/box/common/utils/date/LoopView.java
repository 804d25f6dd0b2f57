/*
 * Draws a list of strings as a vertical wheel whose position is one pixel offset, scrollPos; the
 * row at round(scrollPos / itemHeight) is shown in the centre band. Dragging moves the offset
 * directly, and on release an animation carries it on, lands on a whole row and reports that index
 * to the listener. In loop mode row indices wrap with mod, so the offset can run past either end
 * and is folded back when the animation ends. Without loop the offset is clamped to the list.
 */
package com.ixvozo.aiwanzhu.box.common.utils.date;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖向滚动，停下时对齐到一项并回调 LoopListener；默认首尾循环，setNotLoop 后不循环
 */
public class LoopView extends View {

    /**
     * 可见项数（奇数，中间一项为选中项）
     */
    private static final int VISIBLE_COUNT = 5;

    /**
     * Stored as given, not copied, and never null after setList.
     */
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private LoopListener listener;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Each row is 40dp; at density 3 that is 120px, which makes the view 600px tall.
     */
    private final float itemHeight;

    /**
     * 滚动距离，itemHeight 的整数倍时第 scrollPos/itemHeight 项正好在中间
     */
    private float scrollPos;
    /**
     * Holds the touch Y of the previous event, so each move adds only the new delta.
     */
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextSize(17 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(Color.parseColor("#AFAFAF"));
        outPaint.setTextSize(15 * density);
        outPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        linePaint.setStrokeWidth(density);
        itemHeight = 40 * density;
    }

    public void setList(List<String> list) {
        items = list == null ? new ArrayList<>() : list;
        // 新列表比当前位置短时停在最后一项
        int index = getSelectedItem();
        // The index is taken against the new list, already wrapped in loop mode or clamped
        // otherwise. It is then capped to the last row, or 0 for an empty list.
        scrollPos = Math.min(index, Math.max(items.size() - 1, 0)) * itemHeight;
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    /**
     * 直接跳到某项，不回调监听
     */
    public void setCurrentItem(int position) {
        if (position < 0) {
            position = 0;
        }
        scrollPos = position * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // Nearest row: with 120px rows, an offset of 130 gives 1 and an offset of 180 gives 2.
        int index = Math.round(scrollPos / itemHeight);
        return loop ? mod(index) : Math.max(0, Math.min(index, items.size() - 1));
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (itemHeight * VISIBLE_COUNT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // Rows from first-3 to first+4 span more than the five visible rows, so the partly shown
        // rows at both edges are also drawn.
        int first = (int) Math.floor(scrollPos / itemHeight);
        int half = VISIBLE_COUNT / 2 + 1;
        int centerIndex = Math.round(scrollPos / itemHeight);
        for (int k = first - half; k <= first + half + 1; k++) {
            if (!loop && (k < 0 || k >= items.size())) {
                continue;
            }
            // The unwrapped k sets the position and the highlight and is wrapped only to pick the
            // text, so in loop mode the rows repeat around the list.
            String text = items.get(loop ? mod(k) : k);
            // Example with 120px rows in a 600px view: an offset of 120 puts row 1 at y 300, the
            // centre, and row 2 at y 420.
            float y = centerY + k * itemHeight - scrollPos;
            Paint paint = k == centerIndex ? centerPaint : outPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // An empty wheel does not take the touch.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    // Touching stops a running fling; its end handler then skips both the snap and
                    // the callback.
                    animator.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up raises the offset, which moves later rows into the centre.
                scrollPos += lastY - event.getY();
                lastY = event.getY();
                clampScroll();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // 惯性：按速度多滚一段，再对齐到最近的一项
                float target = scrollPos - velocity * 0.3f;
                // Example: an upward fling of -2000 px/s adds 600px, or five 120px rows, before
                // rounding to a row boundary.
                smoothScrollTo(Math.round(target / itemHeight) * itemHeight);
                break;
        }
        return true;
    }

    private void smoothScrollTo(float target) {
        if (!loop) {
            // Without loop the end point stays between the first row and the last row.
            target = Math.max(0, Math.min(target, (items.size() - 1) * itemHeight));
        }
        animator = ValueAnimator.ofFloat(scrollPos, target);
        // The duration is 150ms plus a third of a millisecond per pixel, capped at 600ms: a 600px
        // move takes 350ms.
        animator.setDuration(Math.min(600, 150 + (long) Math.abs(target - scrollPos) / 3));
        animator.addUpdateListener(a -> {
            scrollPos = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // ValueAnimator also calls onAnimationEnd after a cancel. This flag keeps a cancelled
            // fling from snapping or reporting.
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (canceled) {
                    return;
                }
                // 循环模式把位置折回到第一圈
                int index = getSelectedItem();
                scrollPos = index * itemHeight;
                invalidate();
                if (listener != null) {
                    listener.onItemSelect(index);
                }
            }
        });
        animator.start();
    }

    private void clampScroll() {
        if (!loop) {
            float max = (items.size() - 1) * itemHeight;
            // Without loop a drag may overshoot either end by half a row; the release animation
            // brings it back inside.
            scrollPos = Math.max(-itemHeight / 2, Math.min(scrollPos, max + itemHeight / 2));
        }
    }

    private int mod(int index) {
        int size = items.size();
        // Adding size before the second modulo makes negative indices wrap: index -1 with 12 items
        // gives 11.
        return ((index % size) + size) % size;
    }
}
