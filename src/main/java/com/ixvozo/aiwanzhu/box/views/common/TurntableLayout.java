/*
 * Hosts the wheel and its start button, and draws behind them a red disk rimmed by dots that swap
 * white and yellow every 500 ms. onLayout centres the child tagged "rv_items" (the RotateView) and
 * the child tagged "btn_start" (an ImageView), and wires each of them once. A button click goes to
 * OnEventListener.onClickBtnGo. The end of a spin re-enables the button and goes to
 * OnEventListener.onAnimationEnd. rotate spins the wheel and disables the button until that end,
 * so a layout pass must have run and the listener must be set before clicks or spins.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvozo.aiwanzhu.box.bean.LuckRotateItemBean;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class TurntableLayout extends RelativeLayout {
    private int radius;
    private int circleX;
    private int circleY;
    private int screenHeight;
    private int screenWidth;
    /**
     * Colour of the first dot drawn; each blink flips it, which swaps the colour of every dot.
     */
    private boolean isYellow;
    /**
     * Blink period in milliseconds, also the delay before the first blink.
     */
    private int delayTime;
    /** The light blinker that startLuckLight posts; RotateView removes it when it leaves the window. */
    Runnable luckLight;
    private Context context;
    private Paint whitePaint;
    private Paint backPaint;
    private Paint yellowPaint;
    /**
     * Set at the start of each onDraw for drawSmallCircle to draw on; it is only valid during that
     * draw.
     */
    private Canvas canvas;
    private RotateView rvItems;
    private ImageView btnGo;
    private OnEventListener listener;
    private List<LuckRotateItemBean> datas = new ArrayList<>();

    public TurntableLayout(Context context) {
        this(context, null);
    }

    public TurntableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(Color.rgb(255, 92, 93));
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.WHITE);
        yellowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellowPaint.setColor(Color.YELLOW);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        delayTime = 500;
        isYellow = false;
        // ViewGroups skip onDraw by default; without this the disk and dots would not be drawn.
        setWillNotDraw(false);
        startLuckLight();
    }

    /**
     * Flips the light colours every delayTime ms and reposts itself, so it runs until luckLight is
     * removed from this view's callbacks.
     */
    private void startLuckLight() {
        postDelayed(luckLight = new Runnable() {

            @Override
            public void run() {
                isYellow = !isYellow;
                invalidate();
                postDelayed(this, delayTime);
            }
        }, delayTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square side is the smaller screen dimension less dip2px(20) on each side; RotateView
        // passes 40, so the wheel sits inside this disk.
        int width = Math.min(screenWidth, screenHeight) - ToolsUtil.dip2px(context, 20) * 2;
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getWidth() - paddingLeft - paddingRight;
        int height = getHeight() - paddingTop - paddingBottom;
        radius = Math.min(width, height) / 2;
        // The centre is taken from the whole view while radius comes from the padded area, so
        // padding shrinks the disk without moving it.
        circleX = getWidth() / 2;
        circleY = getHeight() / 2;

        canvas.drawCircle(circleX, circleY, radius, backPaint);
        drawSmallCircle(isYellow);
    }
    /**
     * 获取点的座标 x = r * sinA // y = r * cosA
     * @param isYellow true 先画出了一个黄色
     */
    private void drawSmallCircle(boolean isYellow) {
        // Dots sit dip2px(10) in from the disk's edge.
        int moveR = radius - ToolsUtil.dip2px(context, 10);// 偏移半径
        int step = 20;// 步长
        // Runs 19 times, for 0, 20, ... 360. The local flag flips after each dot, so neighbouring
        // dots differ in colour.
        for (int angle = 0; angle <= 360; angle += step) {
            int x = (int) (moveR * Math.sin(ToolsUtil.toRadians(angle)));
            int y = (int) (moveR * Math.cos(ToolsUtil.toRadians(angle)));
            x = circleX + x;
            y = circleY + y;
            if(isYellow)
                canvas.drawCircle(x, y, ToolsUtil.dip2px(context, 4), yellowPaint);
            else
                canvas.drawCircle(x, y, ToolsUtil.dip2px(context, 4), whitePaint);

            isYellow = !isYellow;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // l and t become half this view's width and height, i.e. its centre in the children's
        // coordinates.
        l = (r - l) / 2;
        t = (b - t) / 2;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            // Tags are cast to String, so every child's tag must be a String or null. A child with
            // neither tag keeps RelativeLayout's placement.
            if (TextUtils.equals((String) view.getTag(), "rv_items")) {
                rvItems = (RotateView) view;
                int width = rvItems.getWidth();
                int height = rvItems.getHeight();
                // Keeps the size the child got from super.onLayout and re-centres it on this view.
                rvItems.layout(l - width / 2, t - height / 2, l + width / 2, t + height / 2);
                // onLayout runs on every layout pass, and this check keeps a single listener. The
                // callback reads listener and btnGo only when a spin ends, so setOnEventListener
                // may be called later, but before any spin finishes.
                if(!rvItems.hasOnAnimatorListener())
                    rvItems.setOnAnimatorListener(new RotateView.OnAnimatorListener() {
                        @Override
                        public void onAnimationEnd(int pos, String txt) {
                            btnGo.setEnabled(true);
                            listener.onAnimationEnd(pos, txt);
                        }
                    });
            }else if(TextUtils.equals((String) view.getTag(), "btn_start")) {
                btnGo = (ImageView) view;
                int width = btnGo.getWidth();
                int height = btnGo.getHeight();
                btnGo.layout(l - width / 2, t - height / 2, l + width / 2, t + height / 2);
                // Installed once, like the wheel's listener; it reads listener at click time, so
                // that must be set before the first click.
                if(!btnGo.hasOnClickListeners())
                    btnGo.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onClickBtnGo();
                        }
                    });
            }
        }
    }

    public void rotate(int position, String msg){
        // rvItems and btnGo are null until a layout pass has found them; setDatas can also find
        // rvItems.
        rvItems.startRotate(position, msg);
        // The wheel's end listener re-enables the button, so the button can't start another spin
        // while one is running.
        btnGo.setEnabled(false);
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public interface OnEventListener {
        void onAnimationEnd(int pos, String txt);

        void onClickBtnGo();
    }

    public void setDatas(List<LuckRotateItemBean> data) {
        this.datas.clear();
        this.datas.addAll(data);
        // The data can arrive before the first layout pass has picked the wheel out.
        if (rvItems == null) rvItems = findViewWithTag("rv_items");
        rvItems.setDatas(data);
    }
}
