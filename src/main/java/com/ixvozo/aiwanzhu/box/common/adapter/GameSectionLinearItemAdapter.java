/*
 * Binds one game row inside a section page. The row shows the icon with a caption from
 * getFirst_time, a discount badge, the name, a bracketed sub-name, tag chips, size and user count,
 * plus a download button and a divider under every row except the last.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

public class GameSectionLinearItemAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public GameSectionLinearItemAdapter(Context mContext, int layoutId, List<CollectionInfoBean> mData) {
        super(mContext, layoutId, mData);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, CollectionInfoBean bean, int position) {

        GameIconView imgAppIcon = holder.findViewById(R.id.img_app_icon);
        RelativeLayout rlDiscount = holder.findViewById(R.id.rl_discount);
        TextView tvDiscount = holder.findViewById(R.id.tv_discount);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvClass = holder.findViewById(R.id.tv_class);
        TagFlowLayout tlTag = holder.findViewById(R.id.tag);
        TextView tvSize = holder.findViewById(R.id.tv_size);
        TextView tvDownloadNum = holder.findViewById(R.id.tv_down_num);
        NorProgressButton btnDownload = holder.findViewById(R.id.tv_download);
        View vwDivider = holder.findViewById(R.id.vw_divider);

        // The download button is handed the bean together with its remind id, open id and open_ed
        // values on every bind.
        btnDownload.setGameInfo(bean,bean.getRemind_id(),bean.getOpen_id(),bean.getOpen_ed());
        tlTag.setClickable(false);

        imgAppIcon.load(bean.getIcon());
        // The caption is reset to an empty string when first_time is empty, so a recycled row does
        // not keep another game's caption.
        if (!TextUtils.isEmpty(bean.getFirst_time())) {
            imgAppIcon.setDesc(bean.getFirst_time());
        } else {
            imgAppIcon.setDesc("");
        }

        // The badge appears for any zk_percent other than the exact string "10": for "8" it reads
        // 8折, while "10" hides the badge and clears its text. getZk_percent must be non-null here
        // because equals is called on it.
        if (!bean.getZk_percent().equals("10")) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(bean.getZk_percent() + "折");
        } else {
            rlDiscount.setVisibility(View.GONE);
            tvDiscount.setText("");
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        }

        // The sub-name is wrapped in 【】 and shown only when present; otherwise the view is set to
        // GONE and takes no space.
        if (!TextUtils.isEmpty(bean.getSub_name())) {
            tvClass.setText("【" + bean.getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
        }

        // gameTag is only called with a non-empty tag list; null or empty lists empty the layout.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            gameTag(bean.getTags(), tlTag);
        } else {
            tlTag.removeAllViews();
        }

        // A missing size and a missing user count fall back to "0M" and "0" rather than leaving
        // earlier text in place.
        if (!TextUtils.isEmpty(bean.getSize())) {
            tvSize.setText(bean.getSize());
        } else {
            tvSize.setText("0M");
        }

        if (!TextUtils.isEmpty(bean.getUser_count())) {
            tvDownloadNum.setText(bean.getUser_count());
        } else {
            tvDownloadNum.setText("0");
        }

        // Only the last row of the page hides its divider, so no line is drawn at the bottom of a
        // page.
        vwDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

    }
}
