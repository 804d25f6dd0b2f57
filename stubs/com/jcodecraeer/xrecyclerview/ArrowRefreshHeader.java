// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pull-to-refresh row kept at position 0. Its height is 0 until the list is pulled down; it
 * grows with the pull and asks for a refresh when released past its full height.
 */
public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final ImageView arrow;
    private final ProgressBar progressBar;
    private final TextView status;
    private int state = STATE_NORMAL;
    private int progressStyle = ProgressStyle.SysProgress;
    /** Full height of the header; pulling past it arms the refresh. */
    public int mMeasuredHeight;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mMeasuredHeight = dp(60);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(dp(20), dp(20)));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(dp(20), dp(20)));
        status = new TextView(context);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        status.setTextColor(0xFF999999);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        addView(status, lp);
        setState(STATE_NORMAL);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void setProgressStyle(int style) {
        progressStyle = style;
    }

    public int getProgressStyle() {
        return progressStyle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_REFRESHING:
                arrow.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                status.setText("正在刷新...");
                break;
            case STATE_RELEASE_TO_REFRESH:
                arrow.setVisibility(View.VISIBLE);
                arrow.setRotation(180f);
                progressBar.setVisibility(View.GONE);
                status.setText("释放立即刷新");
                break;
            case STATE_DONE:
                arrow.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                status.setText("刷新完成");
                break;
            case STATE_NORMAL:
            default:
                arrow.setVisibility(View.VISIBLE);
                arrow.setRotation(0f);
                progressBar.setVisibility(View.GONE);
                status.setText("下拉刷新");
                break;
        }
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : Math.max(lp.height, 0);
    }

    public void setVisibleHeight(int height) {
        if (height < 0) height = 0;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        setLayoutParams(lp);
    }

    /** Follows a pull of delta pixels (already divided by the drag rate). */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Called on finger up. Returns true when this release starts a refresh. */
    public boolean releaseAction() {
        boolean start = false;
        if (getVisibleHeight() > mMeasuredHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            start = true;
        }
        // The height jumps straight to its target. The library animates the header to this height
        // instead.
        if (state == STATE_REFRESHING) {
            setVisibleHeight(mMeasuredHeight);
        } else {
            setVisibleHeight(0);
        }
        return start;
    }

    /** Shows the refreshing row without a pull (used by XRecyclerView.refresh()). */
    public void startRefreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(mMeasuredHeight);
    }

    public void refreshComplete() {
        // STATE_DONE is overwritten by STATE_NORMAL at once, so the done text never shows. The
        // library keeps it on screen briefly before resetting.
        setState(STATE_DONE);
        reset();
    }

    public void reset() {
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
