/*
 * An XRecyclerView preset with a vertical LinearLayoutManager, a pulse-ball refresh indicator, a
 * rotating-ball load-more indicator and a custom arrow image.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;

public class MXRecyclerView extends XRecyclerView {

    public MXRecyclerView(Context context) {
        // Every constructor funnels into the three-argument one, so the preset applies however the
        // view is created.
        this(context,null);
    }

    public MXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MXRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置布局管理器,协助视图摆放
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(manager);
        //下拉刷新视图类型
        setRefreshProgressStyle(ProgressStyle.BallPulse);
        //上拉加载更多视图类型
        setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        // Arrow image shown in the pull-to-refresh header.
        setArrowImageView(R.mipmap.icon_recycler_down);
    }
}
