/*
 * Replaces the parent line indicator's fill with a two-color gradient stretched across the current
 * line rect.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class MLinePagerIndicator extends LinePagerIndicatorEx {

    public MLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] viewBgColor = {0xFFFCA453,0xFFF64E3F};
        // The shader is rebuilt on every draw because the line rect moves with paging. Null
        // positions spread the two colors evenly, and CLAMP holds the end colors.
        LinearGradient shader = new LinearGradient(getLineRect().left, getLineRect().top,
                getLineRect().right,getLineRect().bottom,
                viewBgColor, null, Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
        // super.onDraw is skipped, so this rounded rect is the only thing drawn.
        canvas.drawRoundRect(getLineRect(),getRoundRadius(),getRoundRadius(), getPaint());
    }
}
