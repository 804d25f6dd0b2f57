/*
 * Binds one record row per ValuableSmurfLogInfoBean. convert copies the icon, game name, server
 * name, amount and pay time into the row's views, with no click handling and no optional fields.
 */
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
    protected void convert(BaseViewHolder holder, ValuableSmurfLogInfoBean valuableSmurfLogInfoBean, int position) {
        GameIconView imgIcon = holder.findViewById(R.id.img_app_icon);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvServerName = holder.findViewById(R.id.tv_server_name);
        TextView tvAmount = holder.findViewById(R.id.tv_amount);
        TextView tvTime = holder.findViewById(R.id.tv_time);

        // Every view is set on each bind, so a row whose views are reused never keeps the previous
        // record's values.
        imgIcon.load(valuableSmurfLogInfoBean.getApp_icon());
        tvName.setText(valuableSmurfLogInfoBean.getApp_name());
        tvServerName.setText(valuableSmurfLogInfoBean.getServer_name());
        tvAmount.setText(valuableSmurfLogInfoBean.getAmount());
        tvTime.setText(valuableSmurfLogInfoBean.getPay_time());
    }
}
