/*
 * Holds public references to the views of a game section row so an adapter can look them up once
 * and reuse them when rebinding. The constructor sets none of them.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.PrepareView;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.MDottedIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MRecyclerView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

/**
 * 游戏专题列表项（GameSectionListAdapter 中赋值）
 */
public class GameTagListViewHolder extends BaseViewHolder {

    /**
     * Each field stays null until the adapter assigns it, so code that reads one must run after
     * that assignment.
     */
    public TextView tvSectionName;
    public View llVideo;
    public View llApp;
    public ImageView imgVideo;
    public PrepareView dvpVideo;
    public GameIconView imgAppIcon;
    public RelativeLayout rlDiscount;
    public TextView tvDiscount;
    public TextView tvName;
    public TextView tvClass;
    public TagFlowLayout tlTag;
    public TextView tvSize;
    public TextView tvDownloadNum;
    public NorProgressButton btnDownload;
    public MRecyclerView rvSectionGames;
    public View vwDivider;
    public MDottedIndicator llIndicators;

    public GameTagListViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }
}
