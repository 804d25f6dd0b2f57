package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Rounded line under the selected title that slides with the pager; the parent of
 * MLinePagerIndicator, which draws the line with its own gradient.
 */
public class LinePagerIndicatorEx extends LinePagerIndicator {

    public LinePagerIndicatorEx(Context context) {
        super(context);
    }
}
