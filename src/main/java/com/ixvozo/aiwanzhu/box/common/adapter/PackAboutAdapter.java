/*
 * Shows each related-info entry on the gift pack details page as a title with its content below.
 * The title uses the entry's name, falls back to its game name, and is hidden when both are empty;
 * the content is shown only when it is non-empty.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.PackDetailsRelatedInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * 礼包详情-相关信息
 */
public class PackAboutAdapter extends BaseAdapter<PackDetailsRelatedInfoBean, BaseViewHolder> {


    public PackAboutAdapter(Context context, int layoutResId, List<PackDetailsRelatedInfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackDetailsRelatedInfoBean item, int position) {
        TextView tv_title =  holder.findViewById(R.id.tv_title);
        TextView tv_content =  holder.findViewById(R.id.tv_content);


        if (!TextUtils.isEmpty(item.getName())) {
            tv_title.setText(item.getName());
        } else if (!TextUtils.isEmpty(item.getGame_name())) {
            tv_title.setText(item.getGame_name());
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // Content visibility is set both ways on every bind, so a reused row hidden for an empty
        // entry shows again when content arrives.
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_content.setText(item.getContent());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
    }
}
