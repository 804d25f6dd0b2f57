/*
 * Draws the image through a circular clip whose radius is half the shorter side less the ring
 * width. It then strokes a white ring into the margin left outside that clip. The centre and
 * radius are worked out again on every draw from the current size, so no size callback is needed.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round image with a white ring around it: the image is clipped to a circle inset by the ring's
 * width (3dp), and the ring is drawn in that margin.
 */
public class CircleOutSideImageView extends AppCompatImageView {

    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private float ringWidth;

    public CircleOutSideImageView(Context context) {
        this(context, null);
    }

    public CircleOutSideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleOutSideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The shorter half-side keeps the circle inside a non-square view. For example, 200x120 px
        // gives a radius of 60, centred at 100,60.
        float radius = Math.min(cx, cy);
        path.reset();
        path.addCircle(cx, cy, radius - ringWidth, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its path, so radius - ringWidth / 2 places the ring exactly
        // between the clip edge and the view edge. With radius 60 and a 9px ring, the stroke spans
        // 51 to 60.
        canvas.drawCircle(cx, cy, radius - ringWidth / 2, ringPaint);
    }
}
