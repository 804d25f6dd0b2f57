/*
 * Shows a mixed feed in which each TabGameMultipleDataBean carries a type string ("image", "text",
 * "game" or "video") and an untyped data payload. getItemViewType maps the string to a view-type
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder picks its branch
 * from the holder's class. Image, game and video payloads are turned into typed beans by writing
 * them to JSON with Gson and reading them back. Game rows open GameDetailsActivity when tapped.
 * Video clicks are reported by position to an optional OnVideoClickListener.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.TabGameMultipleDataBean;
import com.ixvozo.aiwanzhu.box.bean.TabGameMultipleImageBean;
import com.ixvozo.aiwanzhu.box.bean.TabGameMultipleVideoBean;
import com.ixvozo.aiwanzhu.box.common.tag.Attribute;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新tab页多种类型：图片、文本、游戏、视频
 */
public class TabGameMultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating layouts, loading resources and starting the details activity.
     */
    private Context context;
    /**
     * The same list the caller passes in. getItemCount and every bind read it directly.
     */
    private List<TabGameMultipleDataBean> data;
    /**
     * The view-type constants 0 to 3 are what getItemViewType returns and what onCreateViewHolder
     * switches on.
     */
    public static final int VIEW_IMAGE = 0;
    public static final int VIEW_TEXT = 1;
    public static final int VIEW_GAME = 2;
    public static final int VIEW_VIDEO = 3;


    public TabGameMultipleAdapter(Context context, List<TabGameMultipleDataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Any view type outside 0 to 3 falls back to the game layout. getItemViewType itself only
     * returns 0 to 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == VIEW_IMAGE) {
            return new ImageViewHolder(layoutInflater.inflate(R.layout.item_tab_game_multiple_image, parent, false));
        } else if (viewType == VIEW_TEXT) {
            return new WebViewHolder(layoutInflater.inflate(R.layout.item_tab_game_multiple_web, parent, false));
        } else if (viewType == VIEW_GAME) {
            return new GameViewHolder(layoutInflater.inflate(R.layout.item_tab_game_multiple_game, parent, false));
        } else if (viewType == VIEW_VIDEO) {
            return new VideoViewHolder(layoutInflater.inflate(R.layout.item_tab_game_multiple_video, parent, false));
        } else {
            return new GameViewHolder(layoutInflater.inflate(R.layout.item_tab_game_multiple_game, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new Gson is created on each bind and used only to convert getData() into a bean.
        Gson gson = new Gson();
        if (holder instanceof ImageViewHolder) {
            // The round trip through JSON turns the generic payload into a
            // TabGameMultipleImageBean whose fields match its keys.
            String data2String = gson.toJson(data.get(position).getData());
            TabGameMultipleImageBean imageBean = gson.fromJson(data2String,TabGameMultipleImageBean.class);
            ImageView iv =  holder.itemView.findViewById(R.id.img_top);
            // getUrl() is used as a drawable resource id and loaded from the app's resources, not
            // from the network.
            Drawable drawable = context.getResources().getDrawable(imageBean.getUrl());
            iv.setImageDrawable(drawable);
        }else if (holder instanceof WebViewHolder) {
            // Text items show getData().toString() as it is, with no Gson conversion.
            String data2String = data.get(position).getData().toString();
            TextView tv =  holder.itemView.findViewById(R.id.tv_content);
            tv.setText(data2String);
        }else if (holder instanceof GameViewHolder) {
            String data2String = gson.toJson(data.get(position).getData());
            CollectionInfoBean gameBean = gson.fromJson(data2String, CollectionInfoBean.class);
            GameIconView img = holder.itemView.findViewById(R.id.img_app_icon);
            RelativeLayout rl_discount = holder.itemView.findViewById(R.id.rl_discount);
            TextView tv_discount = holder.itemView.findViewById(R.id.tv_discount);
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            TextView tv_class = holder.itemView.findViewById(R.id.tv_class);
            TagFlowLayout mTagFlowLayout = holder.itemView.findViewById(R.id.tag);
            TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
            TextView tv_down_num = holder.itemView.findViewById(R.id.tv_down_num);
            NorProgressButton tv_download = holder.itemView.findViewById(R.id.tv_download);
            mTagFlowLayout.setClickable(false);

            //图标
            img.load(gameBean.getIcon());
            // The description is cleared when first_time is empty, so a reused row does not keep
            // the previous game's label.
            if (!TextUtils.isEmpty(gameBean.getFirst_time())) {
                //先发更新显示
                img.setDesc(gameBean.getFirst_time());
            } else {
                img.setDesc("");
            }

            // zk_percent is read as a number. Below 10 the discount badge is shown: "8.5" gives
            // "8.5折", while "10" hides it. parseFloat throws on null or non-numeric text.
            if (Float.parseFloat(gameBean.getZk_percent()) < 10) {
                //折扣
                rl_discount.setVisibility(View.VISIBLE);
                tv_discount.setText(gameBean.getZk_percent() + "折");
            } else {
                //折扣
                rl_discount.setVisibility(View.GONE);
                tv_discount.setText("");
            }

            if (!TextUtils.isEmpty(gameBean.getName())) {
                tv_name.setText(gameBean.getName());
            }

            if (!TextUtils.isEmpty(gameBean.getSub_name())) {
                tv_class.setText("【" + gameBean.getSub_name() + "】");
                tv_class.setVisibility(View.VISIBLE);
            } else {
                tv_class.setVisibility(View.GONE);
            }

            // The tag adapter is only replaced when there is at least one tag; otherwise the
            // layout is emptied.
            if (gameBean.getTags() != null && gameBean.getTags().size() > 0) {
                // gameTag installs a new tag adapter built from these tags.
                gameTag(gameBean.getTags(), mTagFlowLayout);
            } else {
                mTagFlowLayout.removeAllViews();
            }

            if (!TextUtils.isEmpty(gameBean.getSize())) {
                //游戏大小
                tv_size.setText(gameBean.getSize());
            } else {
                // A missing size shows "0M", and a missing user count further down shows "0".
                tv_size.setText("0M");
            }

            if (!TextUtils.isEmpty(gameBean.getUser_count())) {
                //人气
                tv_down_num.setText(gameBean.getUser_count());
            } else {
                tv_down_num.setText("0");
            }

            // The game button gets the bean with empty remind id, open id and open_ed values.
            tv_download.setGameInfo(gameBean, "", "", "");

            // A tap on the whole row starts GameDetailsActivity with the game id under the key
            // "gameId".
            holder.itemView.setOnClickListener(view -> {
                Bundle mBundle = new Bundle();
                mBundle.putString("gameId", gameBean.getId());
                Intent mIntent = new Intent();
                mIntent.setClass(context, GameDetailsActivity.class);
                mIntent.putExtras(mBundle);
                context.startActivity(mIntent);
            });

        }else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder)holder).setPos(position);
            String data2String = gson.toJson(data.get(position).getData());
            TabGameMultipleVideoBean videoBean = gson.fromJson(data2String, TabGameMultipleVideoBean.class);
            ImageView thumb = holder.itemView.findViewById(R.id.thumb);
            // The cover is loaded through GlideImageLoadUtils into the thumb view. The 0 argument
            // is passed through unchanged.
            GlideImageLoadUtils.showImageViewAsBitmap(context, 0, videoBean.getCover(), thumb);
            //进入播放页
            CardView videoCard = holder.itemView.findViewById(R.id.cv_video);
            // The click reads the position stored on the holder by setPos during bind, not a value
            // captured inside the lambda.
            videoCard.setOnClickListener(v -> {
                if (videoClickListener != null) {
                    VideoViewHolder videoHolder = (VideoViewHolder) holder;
                    videoClickListener.onVideoClick(videoHolder.getPos());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The item count is taken from the shared list at call time.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is compared with equals on getType(), so a null type throws. Any unrecognised
        // string returns 0, which is VIEW_IMAGE.
        TabGameMultipleDataBean mData = data.get(position);
        if (mData.getType().equals("image")) {
            return VIEW_IMAGE;
        } else if (mData.getType().equals("text")) {
            return VIEW_TEXT;
        } else if (mData.getType().equals("game")) {
            return VIEW_GAME;
        } else if (mData.getType().equals("video")) {
            return VIEW_VIDEO;
        } else {
            return 0;
        }
    }

    //设置游戏标签
    private void gameTag(List<String> gameTagList, TagFlowLayout mTagFlowLayout) {
        // Copies the tags into a new list. That same list becomes both the alias names and the
        // failure alias names of the Attribute.
        List<String> tagsAll = new ArrayList<>();
        for (int i = 0; i < gameTagList.size(); i++) {
            tagsAll.add(gameTagList.get(i));
        }
        Attribute attribute = new Attribute();
        attribute.setAliasName(tagsAll);
        attribute.setFailureAliasName(tagsAll);
        mTagFlowLayout.setAdapter(new GameTagAdapter(attribute, context));
    }
    /**
     * Each holder stores itself as its itemView's tag. The image, text and game holders carry no
     * other state, and onBindViewHolder tells them apart by class.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
        }
    }

    public class WebViewHolder extends RecyclerView.ViewHolder {
        public WebViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
        }
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        public GameViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
        }
    }
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds -1 until onBindViewHolder calls setPos with the bound position.
         */
        private int pos = -1;
        public VideoViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

    }

    /**
     * Optional; video card taps are ignored while it is null.
     */
    private OnVideoClickListener videoClickListener;

    public void setVideoClickListener(OnVideoClickListener clickListener) {
        this.videoClickListener = clickListener;
    }

    /**
     * Receives the adapter position of the tapped video item, as recorded on its holder.
     */
    public interface OnVideoClickListener {
        void onVideoClick(int position);
    }


}
