/*
 * Binds one ranked game entry per list row: icon, name, bracketed sub name, tag chips, size and a
 * rank label. The base adapter passes the holder, the item and its position to convert. convert
 * looks up each child view by id and fills or hides it from the item's fields. No state is kept
 * between calls, so each row is built from its own item.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * 排行榜列表
 */
public class RankAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public RankAdapter(Context context, int itemLayout, List<CollectionInfoBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionInfoBean info, int position) {
        /*控件实例*/
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_class = holder.findViewById(R.id.tv_class);
        TagFlowLayout tag = holder.findViewById(R.id.tag);
        TextView tv_rank_no = holder.findViewById(R.id.tv_rank_no);
        TextView tv_size = holder.findViewById(R.id.tv_size);

        tag.setClickable(false);

        // An empty icon URL hides the icon view with GONE, which also frees its space, instead of
        // loading nothing.
        if (!TextUtils.isEmpty(info.getIcon())){
            img_app_icon.load(info.getIcon());
            img_app_icon.setVisibility(View.VISIBLE);
        }else {
            img_app_icon.setVisibility(View.GONE);
        }

        // An empty name leaves the text view unchanged.
        if (!TextUtils.isEmpty(info.getName())){
            tv_name.setText(info.getName());
        }

        if (!TextUtils.isEmpty(info.getSub_name())){
            tv_class.setText("【"+info.getSub_name()+"】");
            tv_class.setVisibility(View.VISIBLE);
        }else {
            tv_class.setVisibility(View.GONE);
        }
        // Tags are drawn only for a non-null, non-empty list. Otherwise the layout is emptied.
        if (info.getTags() != null && info.getTags().size() > 0) {
            gameTag(info.getTags(),tag);
        } else {
            tag.removeAllViews();
        }
        if (!TextUtils.isEmpty(info.getSize())){
            tv_size.setText(info.getSize());
        }else {
            // A missing size falls back to the text "0M".
            tv_size.setText("0M");
        }

        // The rank label is offset by four from the list position: position 0 shows "NO.4" and
        // position 6 shows "NO.10".
        tv_rank_no.setText("NO."+(position+4));
    }
}
