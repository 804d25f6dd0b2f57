// Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves: only the members this app calls.
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping ViewPager banner. Each slide is an ImageView filled by the loader set with
 * loadImage; taps go to the OnItemClickListener with the slide's real position. With more than
 * one slide it advances by itself every few seconds while attached, pausing while touched.
 * No XML attributes are read.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /** Virtual pages per real slide, so the pager can loop in both directions. */
    private static final int LOOP_FACTOR = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final List<Object> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayTime = 5000;
    private boolean mPointsVisible = true;
    private boolean mAttached;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (getRealCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, mAutoPlayTime);
            }
        }
    };
    private final PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            int n = getRealCount();
            return n > 1 ? n * LOOP_FACTOR : n;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = position % getRealCount();
            final Object model = mData.get(real);
            // Every slide here is a plain ImageView with center-crop scaling, and getXBannerTitle
            // is never read, so no slide title is shown; XBanner can instead inflate a slide
            // layout passed to setBannerData and can show titles as tip text.
            final ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, v, real);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, view, real);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mPagerAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mPointContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Replaces the slides; each model is usually a BaseBannerInfo. */
    public void setBannerData(List<? extends BaseBannerInfo> models) {
        stopAutoPlay();
        mData.clear();
        if (models != null) mData.addAll(models);
        mPagerAdapter.notifyDataSetChanged();
        int n = getRealCount();
        // Start in the middle of the virtual range on the first slide.
        mViewPager.setCurrentItem(n > 1 ? n * (LOOP_FACTOR / 2) : 0, false);
        buildPoints();
        startAutoPlay();
    }

    /** Sets how slides are filled, and refills the slides already shown. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (!mData.isEmpty()) {
            int current = mViewPager.getCurrentItem();
            mPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(current, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public int getRealCount() {
        return mData.size();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getBannerCurrentItem() {
        int n = getRealCount();
        return n == 0 ? 0 : mViewPager.getCurrentItem() % n;
    }

    public void setBannerCurrentItem(int position) {
        int n = getRealCount();
        if (n == 0 || position < 0 || position >= n) return;
        int base = mViewPager.getCurrentItem() - getBannerCurrentItem();
        mViewPager.setCurrentItem(base + position, false);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (autoPlayAble) startAutoPlay(); else stopAutoPlay();
    }

    public void setAutoPlayTime(int millis) {
        mAutoPlayTime = Math.max(500, millis);
    }

    public void setPointsIsVisible(boolean visible) {
        mPointsVisible = visible;
        mPointContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void startAutoPlay() {
        if (mHandler == null) return; // called from the super constructor
        mHandler.removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mAttached && getRealCount() > 1) {
            mHandler.postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    public void stopAutoPlay() {
        if (mHandler == null) return;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private void buildPoints() {
        mPointContainer.removeAllViews();
        int n = getRealCount();
        mPointContainer.setVisibility(mPointsVisible && n > 1 ? VISIBLE : GONE);
        if (n <= 1) return;
        for (int i = 0; i < n; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mPointContainer.addView(point, lp);
        }
        updatePoints();
    }

    private void updatePoints() {
        int selected = getBannerCurrentItem();
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The indicator dots are fixed here: the selected dot is opaque white and the others
            // are white at half alpha. XBanner draws its dots from point drawables that can be set
            // in XML.
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) startAutoPlay(); else stopAutoPlay();
    }
}
