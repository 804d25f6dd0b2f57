/*
 * Draws a prize wheel of equal slices, alternating yellow and red, with each slice's name laid
 * along its arc, and spins it to a chosen slice. setDatas must run first. It fixes the slice count
 * and angles and turns the wheel so slice 0 is centred at the top; until then onDraw draws
 * nothing. startRotate animates initAngle, the start angle that onDraw reads on every frame. When
 * the spin finishes, it reports the target position and text to the OnAnimatorListener.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.ixvozo.aiwanzhu.box.bean.LuckRotateItemBean;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class RotateView extends View {

    /**
     * Each extra full turn adds this many milliseconds to a spin, so a spin with 10 extra turns
     * lasts 5000 ms.
     */
    private static final long ONE_WHEEL_TIME = 500;// 转一圈所用时间

    /**
     * Index of the slice now at the top; startRotate measures its turn from this and then sets it
     * to the target.
     */
    private int currPos = 0;// 当前位置
    private String currMsg = "";
    /**
     * Number of slices drawn: the data size, or 8 when the data is empty. It stays 0 until
     * setDatas, so nothing is drawn before that.
     */
    private int count;
    private int sliceAngle;// 每块扇形所占度数
    private int diffAngle;// 每块旋转过的角度位置 和 每块扇形在屏幕中的角度位置的差值
    private int screenWidth;
    private int screenHeight;
    private int radius;// 扇形半径
    /**
     * Canvas angle where slice 0 starts, clockwise from 3 o'clock, kept in [0, 360) during spins;
     * slice i starts at initAngle + i * sliceAngle.
     */
    private int initAngle;
    private Paint redPaint;// 红色画笔
    private Paint yellowPaint;// 黄色画笔
    private Paint txtPaint;// 文字画笔
    private List<LuckRotateItemBean> datas = new ArrayList<>();
    private Context context;
    private OnAnimatorListener listener = null;

    public RotateView(Context context) {
        this(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setColor(Color.rgb(254, 107, 104));
        yellowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellowPaint.setColor(Color.rgb(254, 202, 103));
        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setColor(Color.WHITE);
        txtPaint.setTextSize(ToolsUtil.dip2px(this.context, 16));

        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square side is the smaller screen dimension less dip2px(40) on each side, whatever size
        // the parent asks for.
        int width = Math.min(screenWidth, screenHeight) - ToolsUtil.dip2px(context, 40) * 2;
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getWidth() - paddingLeft - paddingRight;
        int height = getHeight() - paddingTop - paddingBottom;
        radius = Math.min(width, height) / 2;
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(), width, height);// 确定半径的范围

        // 每块扇形绘制
        int startAngle = initAngle;// 开始角度
        for (int i = 0; i < count; i++) {
            // Even slices are yellow and odd ones red, so with an odd count the last and first
            // slices are both yellow and sit side by side.
            if (i % 2 == 0) {
                canvas.drawArc(rectF, startAngle, sliceAngle, true, yellowPaint);
            } else {
                canvas.drawArc(rectF, startAngle, sliceAngle, true, redPaint);
            }
            startAngle = startAngle + sliceAngle;
        }

        startAngle = initAngle;// 开始角度

        // 每块文字绘制
        for (int i = 0; i < count; i++) {
            // Slices beyond the data, such as all 8 slices of an empty list, get an empty label.
            drawText(startAngle, datas.size() > i ? datas.get(i).getName() : "", radius * 2, txtPaint, canvas, rectF);
            startAngle = startAngle + sliceAngle;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        // Stops the parent's self-reposting light blinker, which otherwise keeps posting after the
        // view leaves the window; other views' posted work stays.
        if (getParent() instanceof TurntableLayout) {
            ((TurntableLayout) getParent()).removeCallbacks(((TurntableLayout) getParent()).luckLight);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 文字沿着圆弧绘制
     */
    private void drawText(float offsetAngle, String text, int r, Paint paint, Canvas canvas, RectF rectF) {
        // Here r is the diameter, so r * π / count is one slice's arc length. E.g. diameter 600
        // with 6 slices gives an arc of about 314, and a 60 px label gets hOffset 157 - 30 = 127.
        // vOffset uses integer division, 600 / 2 / 6 = 50, which moves the text that far in from
        // the rim.
        Path arcPath = new Path();
        arcPath.addArc(rectF, offsetAngle, sliceAngle);
        float textWidth = paint.measureText(text);
        // 设置偏移的长度，使文字在扇形弧上居中
        float hOffset = (float) (r * Math.PI / count / 2 - textWidth / 2);
        float vOffset = r / 2 / 6;// 这个值设置为半径的六分之一
        canvas.drawTextOnPath(text, arcPath, hOffset, vOffset, paint);
    }

    /**
     * 开始转动
     *
     * @param pos  旋转到目标位置
     * @param txt  目标位置对应的文字
     */
    protected void startRotate(int pos, String txt) {
        // [4~15]差值用来增加额外转动速度
        int offCount = (int) (4 + Math.random() * 12);// 额外转动的个数
        int offAngle = 0;// 额外偏移度数
        // Slice i lies i*sliceAngle clockwise from slice 0. A clockwise turn of 360 minus the gap
        // brings a later slice to the top; that partial turn stands in for one of the extra turns.
        // E.g. 6 slices, from 1 to 3: 360-120 = 240.
        if (pos > currPos) {
            offCount--;// 额外转动的个数
            offAngle = (pos - currPos) * sliceAngle;// 额外偏移度数
            offAngle = 360 - offAngle;
        } else if (pos < currPos) {
            offAngle = (currPos - pos) * sliceAngle;// 额外偏移度数
        }
        // The target is stored now, not at the end, so a second call during a spin replaces the
        // values that the first spin's end callback reports.
        currPos = pos;
        currMsg = txt;
        // 计算转动时长
        int duration = (int) ((offCount + offAngle / 360) * ONE_WHEEL_TIME);
        // Absolute end angle counted from the current start angle. E.g. 6 slices, slice 1 on top
        // (initAngle 180), going to slice 3 with 9 extra turns: 240 + 3240 + 180 = 3660. That ends
        // at 60, so slice 3 spans 240 to 300 and is centred at the top.
        float angle = offAngle + offCount * 360 + initAngle;
        ValueAnimator animator= ValueAnimator.ofInt(initAngle, (int)angle);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Folding into [0, 360) keeps initAngle small for onDraw and for the next spin's
                // start value; the second modulo also maps negative values.
                initAngle = (((animatedValue % 360) + 360) % 360);
                ViewCompat.postInvalidateOnAnimation(RotateView.this);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(listener != null)
                    listener.onAnimationEnd(currPos, currMsg);
            }
        });
        animator.start();
    }
    /**
     * Lets the parent install its end listener only once across repeated layout passes.
     */
    public boolean hasOnAnimatorListener(){
        return listener != null;
    }
    public void setOnAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
    }

    public interface OnAnimatorListener {
        void onAnimationEnd(int pos, String txt);
    }

    /**
     * Copies the caller's list, so later changes to it don't reach the wheel; a null list fails at
     * addAll.
     */
    public void setDatas(List<LuckRotateItemBean> data) {
        this.datas.clear();
        this.datas.addAll(data);
        count = datas.size() > 0 ? datas.size() : 8;
        // Integer division: 7 slices give 51° each, which leaves 3° uncovered after the last
        // slice.
        sliceAngle = 360 / count;// 每块扇形所占度数
        diffAngle = sliceAngle / 2;// 每块旋转过的角度位置 和 每块扇形在屏幕中的角度位置的差值
        // Puts slice 0's centre at 270°, the top of the view; e.g. with 6 slices, 270 - 30 = 240.
        initAngle = 270 - diffAngle;
        invalidate();
    }
}
