package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.ValuableSmurfLogInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class ValuableSmurfLogAdapter extends BaseAdapter<ValuableSmurfLogInfoBean, BaseViewHolder> {
    public ValuableSmurfLogAdapter(Context context, int resId, List<ValuableSmurfLogInfoBean> data) {
        super(context, resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ValuableSmurfLogInfoBean valuableSmurfLogInfoBeanb, int positon) {
        GameIconView imgIcon = (GameIconView) holder.findViewById(R.id.img_app_icon);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvServerName = (TextView) holder.findViewById(R.id.tv_server_name);
        TextView tvAmount = (TextView) holder.findViewById(R.id.tv_amount);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);

        imgIcon.load(valuableSmurfLogInfoBeanb.getApp_icon());
        tvName.setText(valuableSmurfLogInfoBeanb.getApp_name());
        tvServerName.setText(valuableSmurfLogInfoBeanb.getServer_name());
        tvAmount.setText(valuableSmurfLogInfoBeanb.getAmount());
        tvTime.setText(valuableSmurfLogInfoBeanb.getPay_time());
    }
}
