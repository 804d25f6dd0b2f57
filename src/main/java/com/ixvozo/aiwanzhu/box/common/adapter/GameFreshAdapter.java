/*
 * Binds a list of game beans to RecyclerView rows, optionally preceded by a single header view at
 * position 0. addHeaderView sets headCount to 1, and every data lookup subtracts headCount from
 * the adapter position, so getItemCount, getItemViewType and onBindViewHolder all rely on that
 * same offset. onBindViewHolder fills each row's icon, opening date, discount badge, name,
 * category, tags, size, download count and an image or video preview, and stores the data index on
 * the holder. Taps on the app block or the video preview go to the OnChildClickListener with that
 * stored index.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.component.PrepareView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.tag.Attribute;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function 游戏开测adapter
 */
public class GameFreshAdapter extends RecyclerView.Adapter<GameFreshAdapter.VideoHolder> {

    private Context context;
    private int layoutResId;
    private List<CollectionInfoBean> data;
    /**
     * Header view wrapped as-is by the VIEW_HEAD holder; it stays null until addHeaderView is
     * called.
     */
    private View layoutHeader;
    /**
     * Either 0 (no header) or 1 (header added); used as the offset between adapter positions and
     * indexes into data.
     */
    private int headCount = 0;

    /**
     * Only these two view types are produced: onCreateViewHolder checks for VIEW_HEAD, and
     * onBindViewHolder skips every holder that is not VIEW_LAYOUT.
     */
    public static final int VIEW_HEAD = 0;
    public static final int VIEW_LAYOUT = 3;

    public GameFreshAdapter(Context context, int layoutId, List<CollectionInfoBean> data) {
        this.context = context;
        this.layoutResId = layoutId;
        this.data = data;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == VIEW_HEAD) {
            // Wraps the stored header instead of inflating one, so addHeaderView must have run
            // before a header position is created.
            return new VideoHolder(layoutHeader);
        } else {
            // Inflated with attachToRoot false so RecyclerView attaches the row itself while the
            // parent's layout params still apply.
            return new VideoHolder(LayoutInflater.from(context).inflate(layoutResId, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Header holders carry no bean, so binding stops here for them.
        if (holder.getItemViewType() != VIEW_LAYOUT) {
            return;
        }
        // Turns the adapter position into a data index: with a header, adapter position 3 reads
        // data.get(2); without one it reads data.get(3).
        int mPosition = position - headCount;
        CollectionInfoBean bean = data.get(mPosition);
        // Stored on the holder so the click lambdas below read the index of whatever bean the
        // holder shows at click time, even after it is recycled and rebound.
        holder.mPosition = mPosition;
        LinearLayout llApp = holder.itemView.findViewById(R.id.ll_app);
        GameIconView imgAppIcon = holder.itemView.findViewById(R.id.img_app_icon);
        RelativeLayout rlDiscount = holder.itemView.findViewById(R.id.rl_discount);
        TextView tvDiscount = holder.itemView.findViewById(R.id.tv_discount);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvClass = holder.itemView.findViewById(R.id.tv_class);
        TagFlowLayout tagLayout = holder.itemView.findViewById(R.id.tag);
        TextView tvSize = holder.itemView.findViewById(R.id.tv_size);
        TextView tvDownNum = holder.itemView.findViewById(R.id.tv_down_num);
        NorProgressButton downloadButton = holder.itemView.findViewById(R.id.tv_download);
        ImageView imgVideo = holder.itemView.findViewById(R.id.img_video);
        PrepareView dvpVideo = holder.itemView.findViewById(R.id.dvp_video);
        //设置下载相关信息
        downloadButton.setGameInfo(bean, bean.getRemind_id(), bean.getOpen_id(), bean.getOpen_ed());
        //设置不响应点击事件
        tagLayout.setClickable(false);
        //设置圆角
        imgAppIcon.load(bean.getIcon());
        //游戏开测日期
        if (!TextUtils.isEmpty(bean.getFirst_time())) {
            imgAppIcon.setDesc(bean.getFirst_time());
        } else {
            // An empty description is set explicitly so a recycled row does not keep the previous
            // game's date.
            imgAppIcon.setDesc("");
        }
        //折扣
        if (!bean.getZk_percent().equals("10")) {
            // The value "10" hides the badge; any other value is shown with 折 appended, e.g. "7"
            // becomes "7折". getZk_percent() is dereferenced directly, so it must be non-null.
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(bean.getZk_percent() + "折");
        } else {
            rlDiscount.setVisibility(View.GONE);
            // Text is cleared as well as hidden so a recycled row carries no old discount.
            tvDiscount.setText("");
        }
        //游戏名称
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        }
        //游戏分类
        if (!TextUtils.isEmpty(bean.getSub_name())) {
            // Category is wrapped in 【】 brackets, e.g. "RPG" shows as "【RPG】".
            tvClass.setText("【" + bean.getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
        }
        //游戏标签
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            // Builds a new tag adapter from this bean's tags.
            gameTag(bean.getTags(), tagLayout);
        } else {
            // Clearing the tag views keeps a recycled row from showing the previous bean's tags.
            tagLayout.removeAllViews();
        }
        //游戏大小
        if (!TextUtils.isEmpty(bean.getSize())) {
            tvSize.setText(bean.getSize());
            tvSize.setVisibility(View.VISIBLE);
        } else {
            tvSize.setVisibility(View.GONE);
        }
        //下载量
        if (!TextUtils.isEmpty(bean.getUser_count())) {
            tvDownNum.setText(bean.getUser_count());
        } else {
            // A missing download count shows "0" rather than leaving the old text.
            tvDownNum.setText("0");
        }
        //设置图片
        if (bean.getShow_type().equals("image")) {
            // Only "image" and "video" are handled, and equals is called on getShow_type()
            // directly, so it must be non-null; "image" shows a static picture and hides the video
            // preview.
            imgVideo.setVisibility(View.VISIBLE);
            dvpVideo.setVisibility(View.GONE);
            GlideImageLoadUtils.showImageViewAsBitmap(context, 0, bean.getShow_url(), imgVideo);
        } else if (bean.getShow_type().equals("video")) {
            dvpVideo.setVisibility(View.VISIBLE);
            imgVideo.setVisibility(View.GONE);
            // The video branch only loads the cover into the PrepareView's thumb; nothing starts
            // playing here.
            ImageView thumb = dvpVideo.findViewById(R.id.thumb);
            GlideImageLoadUtils.showImageViewAsBitmap(context, 0, bean.getCover_url(), thumb);
        }
        //游戏详细点击
        llApp.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets clicks; a
            // null listener makes the tap do nothing.
            if (onChildClickListener != null) {
                onChildClickListener.onChildClick(v, holder.mPosition);
            }
        });
        // The preview passes its own view, so the listener can tell a preview tap from an
        // app-block tap by the view it receives.
        dvpVideo.setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.onChildClick(v, holder.mPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null or empty data still yields headCount items, so the header can show on its own.
        return data == null || data.size() == 0 ? headCount : headCount + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when one was added; every other position is a data row.
        if (data.size() > 0) {
            if (isHead(position)) {
                return VIEW_HEAD;
            } else {
                return VIEW_LAYOUT;
            }
        } else {
            if (isHead(position)) {
                return VIEW_HEAD;
            } else {
                return VIEW_LAYOUT;
            }
        }
    }

    /**
     * 添加头部
     */
    public void addHeaderView(View headerView) {
        // The count is fixed at 1; calling again replaces the header view rather than adding a
        // second one.
        this.headCount = 1;
        this.layoutHeader = headerView;
        // Full refresh, because every data row's adapter position shifts by one.
        notifyDataSetChanged();
    }

    /**
     * 判断是否头部
     *
     * @param position 位置
     * @return true：是
     */
    public boolean isHead(int position) {
        // False for every position while no header has been added.
        return headCount != 0 && position == 0;
    }

    /**
     * Receives the tapped view and the data index (adapter position minus headCount), not the
     * RecyclerView position.
     */
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    public OnChildClickListener getOnChildClickListener() {
        return onChildClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Null until set; the click handlers built in onBindViewHolder check for null.
     */
    private OnChildClickListener onChildClickListener;

    /**
     * Function：游戏标签
     */
    private void gameTag(List<String> labels, TagFlowLayout tagLayout) {
        // Labels are copied into a new list, which is then shared by both the normal and failure
        // alias names.
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            tags.add(labels.get(i));
        }
        Attribute attribute = new Attribute();
        attribute.setAliasName(tags); // 正常情况下的标签
        attribute.setFailureAliasName(tags); // 失败情况下的标签
        // A new GameTagAdapter is created on every bind of a row that has tags.
        tagLayout.setAdapter(new GameTagAdapter(attribute, context));
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * Index into data of the bean last bound to this holder, updated by onBindViewHolder.
         */
        public int mPosition;

        public VideoHolder(View itemView) {
            super(itemView);
            // Stores the holder as the item view's tag so code holding only the view can get the
            // holder back with getTag.
            itemView.setTag(this);
        }
    }
}
