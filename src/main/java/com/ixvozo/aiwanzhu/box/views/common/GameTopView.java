/*
 * Builds the top bar of the game screen from view_game_top, with collection, search and download
 * controls. Each click is reported to one optional OnItemClickListener as a fixed item code.
 * switchStyle toggles the bar between a white-background look and a transparent one, swapping the
 * collection icon, the search background and the download button's icon flag together.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvozo.aiwanzhu.box.R;

/**
 *function:游戏界面上面模块
 *
 */
public class GameTopView extends RelativeLayout {

    //图标1，收藏
    private LinearLayout llCollection;
    private ImageView imgCollection;
    //搜索
    private RelativeLayout rlSearch;
    // 下载
    private MDownLoadButton llDownload;
    /**
     * Only one listener is kept: a later setOnItemClickListener replaces it, and clicks that
     * happen before any listener is set are ignored.
     */
    private OnItemClickListener listener;

    //图标是否为白色
    private boolean isWhite = true;

    public GameTopView(Context context) {
        this(context, null);
    }

    public GameTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GameTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attaching to this view makes the layout's children children of this RelativeLayout, so
        // the ids below are found in it.
        LayoutInflater.from(context).inflate(R.layout.view_game_top, this, true);

        llCollection = findViewById(R.id.ll_collection);
        imgCollection = findViewById(R.id.img_collection);
        rlSearch = findViewById(R.id.rl_search);
        llDownload = findViewById(R.id.ll_download);

        llCollection.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(OnItemClickListener.COLLECTION);
            }
        });

        rlSearch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(OnItemClickListener.SEARCH);
            }
        });


        llDownload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(OnItemClickListener.DOWNLOAD);
            }
        });

        switchStyle(false);

    }

    public void switchStyle(boolean isWhite){
        // A call that repeats the current style returns without touching any view.
        if(this.isWhite!=isWhite){
            this.isWhite = isWhite;
            if(isWhite){
                //设置背景色
                setBackgroundColor(getResources().getColor(R.color.white));
                //设置图标
                imgCollection.setImageResource(R.mipmap.icon_title_collect);
                rlSearch.setBackground(getResources().getDrawable(R.drawable.shape_title_search_bg));
                llDownload.switchIcon(false);
            }else {
                setBackgroundColor(getResources().getColor(R.color.app_transparent));
                //设置图标
                imgCollection.setImageResource(R.mipmap.icon_title_collect_white);
                rlSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_15));
                llDownload.switchIcon(true);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        int COLLECTION = 1;
        int SEARCH = 2;
        int DOWNLOAD = 3;

        /**
         * The int is one of the three codes above, not a list position, despite the parameter
         * name.
         */
        void onItemClick(int position);
    }
}
