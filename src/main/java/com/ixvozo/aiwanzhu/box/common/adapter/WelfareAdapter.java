/*
 * Binds one welfare entry per row. convert loads the item's icon through GlideImageLoadUtils and
 * copies its title and description into the row's two text views.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.WelfareItemBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

import java.util.List;

public class WelfareAdapter extends BaseAdapter<WelfareItemBean, BaseViewHolder> {
    public WelfareAdapter(Context context, int resId, List<WelfareItemBean> data) {
        super(context, resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WelfareItemBean welfareItemBean, int position) {
        ImageView imgIcon = holder.findViewById(R.id.img_icon);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView tvDesc  = holder.findViewById(R.id.tv_desc);

        GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, welfareItemBean.getIcon(), imgIcon);
        tvTitle.setText(welfareItemBean.getTitle());
        tvDesc.setText(welfareItemBean.getDesc());
    }
}
