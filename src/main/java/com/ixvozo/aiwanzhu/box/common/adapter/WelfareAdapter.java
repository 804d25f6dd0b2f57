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
    protected void convert(BaseViewHolder holder, WelfareItemBean welfareDialogItemBean, int positon) {
        ImageView imgIcon = (ImageView) holder.findViewById(R.id.img_icon);
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        TextView tvDesc  = (TextView) holder.findViewById(R.id.tv_desc);

        GlideImageLoadUtils.showImageViewAsBitmap(getContext(), 0, welfareDialogItemBean.getIcon(), imgIcon);
        tvTitle.setText(welfareDialogItemBean.getTitle());
        tvDesc.setText(welfareDialogItemBean.getDesc());
    }
}
