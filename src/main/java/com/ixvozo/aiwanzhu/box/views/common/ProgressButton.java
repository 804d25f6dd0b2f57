/*
 * Paints a rounded pill behind its own text according to the integer state in mState, then lets
 * the TextView draw the text on top. setState stores the state, picks orange or white text and
 * redraws. setProgressText clamps progress and writes it into the text as a whole percent. The
 * progress fill appears only while the state is 2.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Rounded button that draws its state: 0 download/retry, 1 waiting, 2 downloading (a progress fill
 * behind the percent), 3 paused, 4 install/play, 5 open.
 */
public class ProgressButton extends AppCompatTextView {

    private static final int COLOR_MAIN = 0xFFFE830A;
    private static final int COLOR_LIGHT = 0xFFFFE6CE;
    private static final int COLOR_GRAY = 0xFFC1C1C1;
    private static final int COLOR_WHITE = 0xFFFFFFFF;

    protected Context context;
    protected int gameID;
    protected int mState;
    /**
     * 0 to 100, drawn while the state is 2.
     */
    private float progress;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float strokeWidth;

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        // The 13sp default applies only when the layout did not set textSize in the android
        // namespace, so an XML size wins. Without attrs, the default always applies.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // Starts in state 0: a filled orange pill with white text.
        setState(0);
    }

    public void setState(int state) {
        mState = state;
        // States 2, 3 and 5 have a light or outlined background, so they get orange text. Every
        // other value, including unknown ones, gets white text on the filled orange default.
        setTextColor(state == 2 || state == 3 || state == 5 ? COLOR_MAIN : COLOR_WHITE);
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
        // Callers may set mState directly, so the colour follows it here too.
        setState(mState);
    }

    /**
     * Shows text followed by the percent, e.g. ("", 25.5f) shows "25%".
     */
    public void setProgressText(String text, float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        // The percent is truncated, not rounded, so 99.9 shows 99%.
        setText(text + (int) this.progress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float half = strokeWidth / 2;
        // Inset by half the 1dp stroke so the outline in states 3 and 5 is not cut off at the view
        // edges.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        switch (mState) {
            case 1:
                paint.setColor(COLOR_GRAY);
                canvas.drawRoundRect(rect, radius, radius, paint);
                break;
            case 2:
                paint.setColor(COLOR_LIGHT);
                canvas.drawRoundRect(rect, radius, radius, paint);
                // The fill is clipped to the rounded shape, growing from the left.
                canvas.save();
                // The clip's right edge is the progress share of the width. At 40 on a 200px
                // button, the tint covers x 0 to 80.
                canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
                paint.setColor(0x66FE830A);
                canvas.drawRoundRect(rect, radius, radius, paint);
                canvas.restore();
                break;
            case 3:
            case 5:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(COLOR_MAIN);
                canvas.drawRoundRect(rect, radius, radius, paint);
                break;
            default:
                paint.setColor(COLOR_MAIN);
                canvas.drawRoundRect(rect, radius, radius, paint);
                break;
        }
        // Drawn after the background so the text sits on top of it.
        super.onDraw(canvas);
    }
}
