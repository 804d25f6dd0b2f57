/*
 * Draws a full grey ring and, over it, an orange round-capped arc starting at twelve o'clock whose
 * sweep is the progress share of 360 degrees. Progress changes only through startAnimProgress,
 * which animates the progress field from 0 to the clamped target and redraws on each frame. onDraw
 * only reads that field.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring progress 0-100: a grey track with an orange arc from the top, clockwise.
 */
public class CircleProgressView extends View {

    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float strokeWidth;
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0xFFEEEEEE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFFE830A);
    }

    /**
     * Animates the arc from 0 to progress (0-100) over duration ms.
     */
    public void startAnimProgress(int progress, int duration) {
        // The target is clamped to 0–100, and the animation always starts from 0 rather than the
        // current progress, so a second call restarts the arc from empty.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        float size = Math.min(getWidth(), getHeight());
        // The square of the shorter side is centred and inset by half the stroke, because strokes
        // straddle their path. For example, 300x200 with a 24px stroke gives left 62, top 12,
        // right 238 and bottom 188.
        rect.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        if (progress > 0) {
            // -90 degrees is the top. Progress 25 sweeps 90 degrees clockwise, ending at three
            // o'clock.
            canvas.drawArc(rect, -90, 360 * progress / 100, false, arcPaint);
        }
    }
}
