/*
 * Binds game beans to list rows through BaseAdapter, which calls convert with each row's holder,
 * bean and position. convert fills the icon, opening date, discount badge, name, category, tags,
 * size, download count and an image or video preview. It also keeps the position and the video
 * card and preview views on the holder. The app block and video card are then registered for child
 * clicks with that position.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dueeeke.videocontroller.component.PrepareView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

/**
 * @Function 游戏开测列表adapter
 */
public class GameFreshListAdapter extends BaseAdapter<CollectionInfoBean, GameFreshListAdapter.VideoHolder> {

    public GameFreshListAdapter(Context context, int layoutId, List<CollectionInfoBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(VideoHolder helper, CollectionInfoBean item, int mPosition) {
        LinearLayout llApp = helper.findViewById(R.id.ll_app);
        GameIconView imgAppIcon = helper.findViewById(R.id.img_app_icon);
        RelativeLayout rlDiscount = helper.findViewById(R.id.rl_discount);
        TextView tvDiscount = helper.findViewById(R.id.tv_discount);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvClass = helper.findViewById(R.id.tv_class);
        TagFlowLayout tagLayout = helper.findViewById(R.id.tag);
        TextView tvSize = helper.findViewById(R.id.tv_size);
        TextView tvDownNum = helper.findViewById(R.id.tv_down_num);
        NorProgressButton downloadButton = helper.findViewById(R.id.tv_download);
        CardView cvVideo = helper.findViewById(R.id.cv_video);
        ImageView imgVideo = helper.findViewById(R.id.img_video);
        PrepareView dvpVideo = helper.findViewById(R.id.dvp_video);
        //设置下载相关信息
        downloadButton.setGameInfo(item, item.getRemind_id(),item.getOpen_id(), item.getOpen_ed());
        //设置主要布局
        helper.mPosition = mPosition;
        helper.cvVideo = cvVideo;
        helper.dvpVideo = dvpVideo;
        //设置不响应点击事件
        tagLayout.setClickable(false);
        //设置圆角
        imgAppIcon.load(item.getIcon());
        //游戏开测日期
        if (!TextUtils.isEmpty(item.getFirst_time())) {
            imgAppIcon.setDesc(item.getFirst_time());
        } else {
            imgAppIcon.setDesc("");
        }
        //折扣
        if (!item.getZk_percent().equals("10")) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(item.getZk_percent() + "折");
        } else {
            rlDiscount.setVisibility(View.GONE);
            // Text is cleared as well as hidden so a recycled row carries no old discount.
            tvDiscount.setText("");
        }
        //游戏名称
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }
        //游戏分类
        if (!TextUtils.isEmpty(item.getSub_name())) {
            // Category is wrapped in 【】 brackets, e.g. "RPG" shows as "【RPG】".
            tvClass.setText("【" + item.getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
        }
        //游戏标签
        if (item.getTags()!=null&&item.getTags().size()>0) {
            gameTag(item.getTags(), tagLayout);
        } else {
            // Clearing the tag views keeps a recycled row from showing the previous bean's tags.
            tagLayout.removeAllViews();
        }
        //游戏大小
        if (!TextUtils.isEmpty(item.getSize())) {
            tvSize.setText(item.getSize());
            tvSize.setVisibility(View.VISIBLE);
        } else {
            tvSize.setVisibility(View.GONE);
        }
        //下载量
        if (!TextUtils.isEmpty(item.getUser_count())) {
            tvDownNum.setText(item.getUser_count());
        } else {
            // A missing download count shows "0" rather than leaving the old text.
            tvDownNum.setText("0");
        }
        //设置图片
        if (item.getShow_type().equals("image")) {
            imgVideo.setVisibility(View.VISIBLE);
            dvpVideo.setVisibility(View.GONE);
            GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, item.getShow_url(), imgVideo);
        } else if (item.getShow_type().equals("video")) {
            dvpVideo.setVisibility(View.VISIBLE);
            imgVideo.setVisibility(View.GONE);
            // Only the cover is loaded into the preview's thumb here; nothing starts playing.
            ImageView thumb = dvpVideo.findViewById(R.id.thumb);
            GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, item.getCover_url(), thumb);
        }
        //游戏详细点击
        addChildClickViewIds(mPosition, llApp, cvVideo);
    }

    public class VideoHolder extends BaseViewHolder {
        public int mPosition;
        public CardView cvVideo;
        public PrepareView dvpVideo;

        public VideoHolder(View itemView, int type) {
            super(itemView, type);
            // Stores the holder as the item view's tag so code holding only the view can get the
            // holder back with getTag.
            itemView.setTag(this);
        }
    }
}
