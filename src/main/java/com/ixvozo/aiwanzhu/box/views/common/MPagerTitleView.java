/*
 * A pager tab title that, on top of the color fade, also animates text size between 16 dp and
 * mSize as the pager scrolls. onEnter and onLeave receive the scroll fraction and interpolate both
 * color and size from it. setSelectedSize must be called to give mSize a value; until then it is
 * 0.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MPagerTitleView extends SimplePagerTitleView {

    protected int mSize;

    public MPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int startColor = mSelectedColor;
        int endColor = mNormalColor;
        int color = ArgbEvaluatorHolder.eval(leavePercent, startColor, endColor);
        // The color evaluator is reused for size. A size below 256 sits in the lowest channel, so
        // it interpolates linearly: mSize 20 at leavePercent 0.5 gives 18.
        int textSize = ArgbEvaluatorHolder.eval(leavePercent, mSize, 16);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        setTextColor(color);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int startColor = mNormalColor;
        int endColor = mSelectedColor;
        int color = ArgbEvaluatorHolder.eval(enterPercent, startColor, endColor);
        // Mirror of onLeave: the size grows from 16 toward mSize as the tab enters.
        int textSize = ArgbEvaluatorHolder.eval(enterPercent, 16, mSize);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        setTextColor(color);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
    }

    @Override
    public void setSelectedColor(int color) {
        super.setSelectedColor(color);
        // Setting the selected color also reapplies mSize to the text.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,mSize);
    }

    public void setSelectedSize(int size){
        mSize = size;
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,mSize);
    }
}
