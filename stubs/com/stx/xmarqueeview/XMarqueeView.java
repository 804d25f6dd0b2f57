// Stand-in for XMarqueeView (com.stx.xmarqueeview), which no registry serves: only the members this app calls.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper with one page per adapter item; pages slide up every few seconds. Flipping
 * starts by itself whenever the adapter holds two or more items, unless stopFlipping was called
 * last. No XML attributes are read.
 */
public class XMarqueeView extends ViewFlipper {

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private XMarqueeViewAdapter<?> mAdapter;
    /** Set by stopFlipping, cleared by startFlipping: data changes then do not restart it. */
    private boolean mStoppedByCaller;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(DEFAULT_INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        if (adapter == null) throw new IllegalArgumentException("adapter must not be null");
        if (mAdapter != null) mAdapter.setOnDataChangedListener(null);
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(new XMarqueeViewAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                build();
            }
        });
        build();
    }

    @Override
    public void startFlipping() {
        mStoppedByCaller = false;
        super.startFlipping();
    }

    @Override
    public void stopFlipping() {
        mStoppedByCaller = true;
        super.stopFlipping();
    }

    public XMarqueeViewAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setFlippingInterval(int millis) {
        setFlipInterval(millis);
    }

    private void build() {
        super.stopFlipping();
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        // Each page holds exactly one adapter item in this stub, whereas XMarqueeView can be set
        // to show several items on one page.
        for (int i = 0; i < count; i++) {
            FrameLayout page = new FrameLayout(getContext());
            View item = mAdapter.onCreateView(this);
            if (item.getParent() instanceof ViewGroup) ((ViewGroup) item.getParent()).removeView(item);
            page.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            mAdapter.onBindView(page, item, i);
            addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!mStoppedByCaller && count > 1) super.startFlipping();
    }
}
