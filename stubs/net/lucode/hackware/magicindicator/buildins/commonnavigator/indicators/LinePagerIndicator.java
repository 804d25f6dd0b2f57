// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A rounded line along the bottom that slides between titles. MODE_MATCH_EDGE spans the whole
 * title, MODE_WRAP_CONTENT its text, MODE_EXACTLY a fixed lineWidth centred under it.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;
    private final RectF mLineRect = new RectF();
    private int mCurrentPosition;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        mCurrentPosition = position;
        if (mColors != null && !mColors.isEmpty()) {
            int current = mColors.get(Math.abs(position) % mColors.size());
            int next = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor(ArgbEvaluatorHolder.eval(positionOffset, current, next));
        }
        PositionData cur = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData nxt = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float curLeft, curRight, nxtLeft, nxtRight;
        if (mMode == MODE_MATCH_EDGE) {
            curLeft = cur.mLeft;
            curRight = cur.mRight;
            nxtLeft = nxt.mLeft;
            nxtRight = nxt.mRight;
        } else if (mMode == MODE_WRAP_CONTENT) {
            curLeft = cur.mContentLeft;
            curRight = cur.mContentRight;
            nxtLeft = nxt.mContentLeft;
            nxtRight = nxt.mContentRight;
        } else {
            curLeft = cur.mLeft + (cur.width() - mLineWidth) / 2;
            curRight = cur.mLeft + (cur.width() + mLineWidth) / 2;
            nxtLeft = nxt.mLeft + (nxt.width() - mLineWidth) / 2;
            nxtRight = nxt.mLeft + (nxt.width() + mLineWidth) / 2;
        }
        // Both edges move linearly with positionOffset. The library passes the left edge through a
        // start interpolator and the right edge through an end interpolator, both linear by
        // default, and can shift the line by x and y offsets; this stub has none of these.
        mLineRect.left = curLeft + (nxtLeft - curLeft) * positionOffset;
        mLineRect.right = curRight + (nxtRight - curRight) * positionOffset;
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onPageScrolled(mCurrentPosition, 0f, 0);
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setMode(int mode) {
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public Paint getPaint() {
        return mPaint;
    }

    /**
     * This stub also sets the paint to the first colour right away, so the line is drawn in it
     * before any scroll. The library only stores the list and sets the colour on the first
     * onPageScrolled.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) mPaint.setColor(mColors.get(0));
    }

    public RectF getLineRect() {
        return mLineRect;
    }

}
