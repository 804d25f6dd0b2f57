// Stand-in for the old dkplayer package names (com.dueeeke.*), which no registry serves: a thin subclass handing on to the served dkplayer 3.3.7 (xyz.doikki.*).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class TitleView extends xyz.doikki.videocontroller.component.TitleView {

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
