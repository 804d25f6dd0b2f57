/*
 * Draws a horizontal scroll bar for a bound RecyclerView: a faint rounded track filling the view
 * and a solid thumb half the track wide. The thumb slides from the left end to the right end as
 * the list scrolls. The scroll listener turns the list's horizontal offset into a 0..1 progress
 * and invalidates. onSizeChanged caches the width and corner radius, and onDraw places the thumb
 * from those values.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MLineIndicator extends View {

    private Paint paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintHi = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectBg = new RectF();
    private RectF rectHi = new RectF();

    private int width = 0;
    private float radius = 0;

    /**
     * Thumb width as a fraction of the track width.
     */
    private float ratio = 0.5f;
    /**
     * 0 at the start of the list and 1 at its end; it is updated only by the scroll listener.
     */
    private float progress = 0;

    public MLineIndicator(Context context) {
        this(context,null);
    }

    public MLineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MLineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Track and thumb share one hue; the track has a low alpha and the thumb is opaque.
        paintBg.setColor(Color.parseColor("#33e97a4e"));
        paintBg.setStyle(Paint.Style.FILL);
        paintHi.setColor(Color.parseColor("#ffe97a4e"));
        paintHi.setStyle(Paint.Style.FILL);
    }

    /**
     * Each call adds one more listener to the given view, and nothing here removes it.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float offset = recyclerView.computeHorizontalScrollOffset();
                float range = recyclerView.computeHorizontalScrollRange();
                float extent = recyclerView.computeHorizontalScrollExtent();
                // Progress is the offset over the scrollable distance range minus extent. For
                // example, range 1000, extent 400 and offset 300 give 0.5.
                progress = 1.0f * offset / (range - extent);
                invalidate();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        // Half the height makes both ends of the track and thumb fully round.
        radius = h/2.0f;
        rectBg.set(0,0,w,h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rectBg,radius,radius,paintBg);
        // The thumb travels width × (1 - ratio). With width 200, ratio 0.5 and progress 0.5, it
        // spans 50 to 150.
        float offset = width * (1 - ratio) * progress;
        float left = rectBg.left + offset;
        float right = width * ratio + left;
        rectHi.set(left,rectBg.top,right,rectBg.bottom);
        canvas.drawRoundRect(rectHi,radius,radius,paintHi);
    }
}
