/*
 * Builds a game section card: a header name, an optional showcase for the section's first game
 * with its details and an image or video cover, and a nested list of the section's games. A
 * section whose show_style is "grid" shows its games in a three-column grid trimmed to whole rows.
 * Any other style groups the games into pages shown side by side, with a snap helper and dotted
 * indicators. Taps on grid cells open a native or H5 details page by game type, and llApp and
 * dvpVideo are registered as child click views for the card's position.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.component.PrepareView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.game.H5GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentTagListBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.GameTagListViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.MDottedIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MRecyclerView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

public class GameSectionListAdapter extends BaseAdapter<GameFragmentTagListBean, GameTagListViewHolder> {

    public GameSectionListAdapter(Context mContext, int layoutId, List<GameFragmentTagListBean> mData) {
        super(mContext, layoutId, mData);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(GameTagListViewHolder holder, GameFragmentTagListBean bean, int p) {
        // Every bind looks all views up again and stores them in the holder's fields; the rest of
        // convert reads only those fields.
        holder.tvSectionName = holder.findViewById(R.id.tv_section_name);
        holder.llVideo = holder.findViewById(R.id.ll_video);
        holder.llApp = holder.findViewById(R.id.ll_app);
        holder.imgVideo = holder.findViewById(R.id.img_video);
        holder.dvpVideo = holder.findViewById(R.id.dvp_video);
        holder.imgAppIcon = holder.findViewById(R.id.img_app_icon);
        holder.rlDiscount = holder.findViewById(R.id.rl_discount);
        holder.tvDiscount = holder.findViewById(R.id.tv_discount);
        holder.tvName = holder.findViewById(R.id.tv_name);
        holder.tvClass = holder.findViewById(R.id.tv_class);
        holder.tlTag = holder.findViewById(R.id.tag);
        holder.tvSize = holder.findViewById(R.id.tv_size);
        holder.tvDownloadNum = holder.findViewById(R.id.tv_down_num);
        holder.btnDownload = holder.findViewById(R.id.tv_download);
        holder.rvSectionGames = holder.findViewById(R.id.rv_section_games);
        holder.vwDivider = holder.findViewById(R.id.vw_divider);
        holder.llIndicators = holder.findViewById(R.id.ll_indicators);

        holder.tvSectionName.setText(bean.getTag_name());

        // 首条数据启用了展示时，显示其游戏信息及图片或视频，否则隐藏展示区域
        CollectionInfoBean collectionInfoBean = bean.getList().get(0);
        // bean.getList() must hold at least one game and its show_type must be non-null, since
        // get(0) and equals run before any check. Any non-empty show_type fills the showcase, but
        // only "image" and "video" then choose a media view.
        if (collectionInfoBean.getShow_type().equals("")) {
            holder.llVideo.setVisibility(View.GONE);
        } else {
            holder.llVideo.setVisibility(View.VISIBLE);
            // Tag chips in the showcase do not take clicks.
            holder.tlTag.setClickable(false);
            holder.imgAppIcon.load(collectionInfoBean.getIcon());
            if (!TextUtils.isEmpty(collectionInfoBean.getFirst_time())) {
                holder.imgAppIcon.setDesc(collectionInfoBean.getFirst_time());
            } else {
                holder.imgAppIcon.setDesc("");
            }

            // Same discount rule as the list rows: any zk_percent other than the string "10" shows
            // a badge such as 7折.
            if (!collectionInfoBean.getZk_percent().equals("10")) {
                holder.rlDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscount.setText(collectionInfoBean.getZk_percent() + "折");
            } else {
                holder.rlDiscount.setVisibility(View.GONE);
                holder.tvDiscount.setText("");
            }

            if (!TextUtils.isEmpty(collectionInfoBean.getName())) {
                holder.tvName.setText(collectionInfoBean.getName());
            }

            if (!TextUtils.isEmpty(collectionInfoBean.getSub_name())) {
                holder.tvClass.setText("【" + collectionInfoBean.getSub_name() + "】");
                holder.tvClass.setVisibility(View.VISIBLE);
            } else {
                holder.tvClass.setVisibility(View.GONE);
            }

            if (collectionInfoBean.getTags() != null && collectionInfoBean.getTags().size() > 0) {
                gameTag(collectionInfoBean.getTags(), holder.tlTag);
            } else {
                holder.tlTag.removeAllViews();
            }

            if (!TextUtils.isEmpty(collectionInfoBean.getSize())) {
                holder.tvSize.setText(collectionInfoBean.getSize());
            } else {
                holder.tvSize.setText("0M");
            }

            if (!TextUtils.isEmpty(collectionInfoBean.getUser_count())) {
                holder.tvDownloadNum.setText(collectionInfoBean.getUser_count());
            } else {
                holder.tvDownloadNum.setText("0");
            }
            holder.btnDownload.setGameInfo(collectionInfoBean,collectionInfoBean.getRemind_id(),collectionInfoBean.getOpen_id(),collectionInfoBean.getOpen_ed());
            // 图片
            if (collectionInfoBean.getShow_type().equals("image")) {
                holder.imgVideo.setVisibility(View.VISIBLE);
                // The image and video views are toggled as a pair, so a recycled card shows only
                // the current media type.
                holder.dvpVideo.setVisibility(View.GONE);
                GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, collectionInfoBean.getShow_url(), holder.imgVideo);
                //视频
            } else if (collectionInfoBean.getShow_type().equals("video")) {
                holder.dvpVideo.setVisibility(View.VISIBLE);
                holder.imgVideo.setVisibility(View.GONE);
                // For video, only the cover image is loaded, into the thumb view inside dvpVideo;
                // nothing here starts playback.
                GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, collectionInfoBean.getCover_url(), (ImageView) holder.dvpVideo.findViewById(R.id.thumb));
            }
        }

        // 如果其为网格排列
        if (bean.getShow_style().equals("grid")) {

            // Whole rows of three are counted from the full list size, so 7 games give rowCount 2.
            int rowCount = bean.getList().size() / 3;

            List<CollectionInfoBean> gridDataList;
            // 如果视频启用了，则需要切掉第一条展示数据
            if (collectionInfoBean.getShow_type().equals("")) {
                // Without a showcase, the first rowCount * 3 games fill the grid and the remainder
                // is dropped: 7 games give subList(0, 6).
                gridDataList = bean.getList().subList(0, rowCount * 3);
            } else {
                // With a showcase, the first game is skipped and the rest is trimmed to whole
                // rows. For 7 games, (7 - 1) / 3 * 3 + 1 = 7, so subList(1, 7) yields 6 games; for
                // 5 games the end is 4 and only 3 games are shown.
                gridDataList = bean.getList().subList(1, (bean.getList().size() - 1) / 3 * 3 + 1);
            }
            GameSectionGridAdapter gameAdapter = new GameSectionGridAdapter(getContext(), R.layout.item_game_grid, gridDataList);
            gameAdapter.setOnItemClickListener(position -> {
                // position indexes gridDataList, the trimmed list the grid adapter was built from,
                // not the full section list.
                CollectionInfoBean info = gridDataList.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("gameId", info.getId());
                // Type 1 opens the native details page and type 2 the H5 one, both with the id
                // under "gameId"; any other type does nothing.
                if (info.getType() == 1) {
                    intent.setClass(getContext(), GameDetailsActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                } else if (info.getType() == 2) {
                    intent.setClass(getContext(), H5GameDetailsActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rvSectionGames.getLayoutParams();
            // The grid gets 15dip margins on both sides and a white rounded background, making it
            // a card inset from the screen edges.
            layoutParams.leftMargin = layoutParams.rightMargin = ToolsUtil.dip2px(getContext(), 15);
            holder.rvSectionGames.setAdapter(gameAdapter);
            holder.rvSectionGames.setBackgroundResource(R.drawable.shape_white_5);
            holder.rvSectionGames.setLayoutManager(new GridLayoutManager(getContext(), 3));
            holder.rvSectionGames.setLayoutParams(layoutParams);
            // Grid sections show neither the divider nor the page indicators.
            holder.vwDivider.setVisibility(View.GONE);
            holder.llIndicators.setVisibility(View.GONE);
        } else {
            // autoGroup is called before getGroup, whose lists become the pages handed to
            // GameSectionLinearAdapter.
            bean.autoGroup();
            GameSectionLinearAdapter gameAdapter = new GameSectionLinearAdapter(getContext(), R.layout.item_game_section_linear, bean.getGroup());
            holder.rvSectionGames.setAdapter(gameAdapter);
            holder.rvSectionGames.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            holder.rvSectionGames.setNestedScrollingEnabled(false);
            holder.rvSectionGames.addSnapHelper();
            holder.vwDivider.setVisibility(View.VISIBLE);
            holder.llIndicators.setVisibility(View.VISIBLE);
            // The indicator is bound with the number of pages, one per group.
            holder.llIndicators.bindRecyclerView(holder.rvSectionGames, bean.getGroup().size());
        }

        // Both views are registered under this card's position on every bind, whether or not the
        // showcase is visible.
        addChildClickViewIds(p, holder.llApp, holder.dvpVideo);
    }
}
