/*
 * Lists money-saving card purchases. Each row shows the name, the amount with ￥ in front, the
 * purchase time, the VIP end time and the experience time with + in front. The fixed labels are
 * joined to the bean values as plain text.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingBuyLogItemBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class MoneySavingBuyLogAdapter extends BaseAdapter<MoneySavingBuyLogItemBean, BaseViewHolder> {

    public MoneySavingBuyLogAdapter(Context context, int layoutResId, List<MoneySavingBuyLogItemBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneySavingBuyLogItemBean bean, int position) {
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvAmount = holder.findViewById(R.id.tv_amount);
        TextView tvTime = holder.findViewById(R.id.tv_time);
        TextView tvExpTime = holder.findViewById(R.id.tv_exp_time);
        TextView tvVipTime = holder.findViewById(R.id.tv_vip_endtime);

        tvName.setText(bean.getName());
        // For example, amount "30" shows as "￥30" and exp_time "7" as "+7". The values are shown
        // exactly as they come, with no formatting.
        tvAmount.setText("￥"+bean.getAmount());
        tvTime.setText("购买时间：" + bean.getTime());
        tvVipTime.setText("有效期至：" + bean.getVip_endtime());
        tvExpTime.setText("+" + bean.getExp_time());
    }
}
