// Stand-in for the old dkplayer package names (com.dueeeke.*), which no registry serves: a thin subclass handing on to the served dkplayer 3.3.7 (xyz.doikki.*).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class GestureView extends xyz.doikki.videocontroller.component.GestureView {

    public GestureView(Context context) {
        super(context);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
