/*
 * Binds each currency log record to a row with its time, amount and remark.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CurrencyLogInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class CurrencyLogAdapter extends BaseAdapter<CurrencyLogInfoBean, BaseViewHolder> {

    public CurrencyLogAdapter(Context context, int layoutResId, List<CurrencyLogInfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyLogInfoBean item, int position) {

        TextView tvTime = helper.findViewById(R.id.tv_time);
        TextView tvMoney = helper.findViewById(R.id.tv_money);
        TextView tvRemark = helper.findViewById(R.id.tv_remark);
        // An empty time or remark leaves that view's text as it was. An empty amount shows +0
        // instead.
        if(!TextUtils.isEmpty(item.getTime())){
            tvTime.setText(item.getTime());
        }
        if(!TextUtils.isEmpty(item.getAmount())){
            tvMoney.setText(item.getAmount());
        }else{
            tvMoney.setText("+0");
        }
        if(!TextUtils.isEmpty(item.getDesc())){
            tvRemark.setText(item.getDesc());
        }


    }
}
