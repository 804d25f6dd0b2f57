// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The row shown after the last item: a spinner while loading, a hint when there is no more. */
public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final ProgressBar progressBar;
    private final TextView textView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private String loadingDoneHint = "加载完成";
    private int progressStyle = ProgressStyle.BallSpinFadeLoader;
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(10);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(dp(20), dp(20)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        addView(textView, lp);
        setState(STATE_COMPLETE);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Any style of 0 or more shows the same small platform spinner that SysProgress shows, whereas
     * XRecyclerView swaps in the named animated indicator for those styles; a style below -1 (say
     * -5) hides the spinner here, yet setState(STATE_LOADING) makes it visible again.
     */
    public void setProgressStyle(int style) {
        progressStyle = style;
        progressBar.setVisibility(style == ProgressStyle.SysProgress || style >= 0 ? View.VISIBLE : View.GONE);
    }

    public int getProgressStyle() {
        return progressStyle;
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
        setState(state);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        setState(state);
    }

    public void setLoadingDoneHint(String hint) {
        loadingDoneHint = hint;
        setState(state);
    }

    public int getState() {
        return state;
    }

    /** Loading shows spinner and hint; complete hides the row; no-more shows the no-more hint. */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(loadingHint);
                setVisibility(View.VISIBLE);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(View.GONE);
                textView.setText(noMoreHint);
                setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE:
            default:
                textView.setText(loadingDoneHint);
                setVisibility(View.GONE);
                break;
        }
    }

    public CharSequence getHintText() {
        return textView.getText();
    }
}
