/*
 * Measures itself as five 14dp stars with quarter-star gaps plus padding. On each draw it rebuilds
 * one star path and paints it five times, moving right each time. Each star is drawn grey first,
 * then orange through a clip covering the filled share of its width. setStar clamps the score to
 * 0–5 and redraws.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Five stars in a row, filled up to the score (0-5, halves and other fractions fill part of a
 * star). Each star is as tall as the view.
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;

    private Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();
    private float starSize;
    private float space;
    private float score;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        space = starSize / 4;
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFE830A);
    }

    public void setStar(float score) {
        this.score = Math.max(0, Math.min(STAR_COUNT, score));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps. At 14dp = 42px, that is 5*42 + 4*10.5 = 252px, plus padding.
        // resolveSize then fits this to the parent's spec.
        int width = (int) (starSize * STAR_COUNT + space * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The star shrinks to fit a shorter content height but never grows past 14dp. The gap
        // stays starSize / 4 even when the star shrinks.
        float size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
        buildStar(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + space), getPaddingTop());
            canvas.drawPath(star, emptyPaint);
            // Filled share of star i. A score of 3.5 gives 1 for stars 0–2, 0.5 for star 3 and 0
            // for star 4.
            float fill = Math.max(0, Math.min(1, score - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(star, fullPaint);
            }
            canvas.restore();
        }
    }

    /**
     * A five-pointed star inside a size x size square.
     */
    private void buildStar(float size) {
        star.reset();
        float r = size / 2;
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees. Even points use
            // the outer radius and odd points use 0.4 of it.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (r + radius * Math.cos(angle));
            float y = (float) (r + radius * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
