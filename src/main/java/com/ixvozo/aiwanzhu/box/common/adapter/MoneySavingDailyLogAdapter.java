/*
 * Binds each daily money-saving log entry to a list row, showing the entry's time and its amount
 * as a gain.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingDailyLogItemBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class MoneySavingDailyLogAdapter extends BaseAdapter<MoneySavingDailyLogItemBean, BaseViewHolder> {


    public MoneySavingDailyLogAdapter(Context context, int layoutResId, List<MoneySavingDailyLogItemBean> data) {
        super(context, layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, MoneySavingDailyLogItemBean item, int position) {
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_money = holder.findViewById(R.id.tv_money);


        tv_time.setText(item.getTime());
        // The plus sign is joined on as text, so an amount of 5 shows as "+5" and the amount's
        // string form is shown unchanged after it.
        tv_money.setText("+"+item.getAmount());
    }
}
