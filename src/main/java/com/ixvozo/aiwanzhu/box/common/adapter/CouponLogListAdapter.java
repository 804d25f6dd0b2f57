/*
 * Binds each coupon log record to a card with its amount, name, expiry, an optional minimum spend,
 * and the app it can be used in.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CouponLogListDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class CouponLogListAdapter extends BaseAdapter<CouponLogListDataBean, BaseViewHolder> {

    public CouponLogListAdapter(Context context, int layoutResId, List<CouponLogListDataBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponLogListDataBean item, int position) {
        TextView tvAmount = helper.findViewById(R.id.tv_amount);
        TextView tvCondition = helper.findViewById(R.id.tv_condition);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvExpTime = helper.findViewById(R.id.tv_exp_time);
        TextView tvAppLimit = helper.findViewById(R.id.tv_app_limit);

        tvAmount.setText(item.getAmount());
        tvName.setText(item.getName());
        tvExpTime.setText("有效期至" + item.getExp_time());
        // A condition of zero or less means no minimum, so the line is hidden. A condition of 50
        // shows the 50-yuan minimum label.
        if (item.getCondition() <= 0) {
            tvCondition.setVisibility(View.GONE);
        } else {
            tvCondition.setVisibility(View.VISIBLE);
            tvCondition.setText("满" + item.getCondition() + "元可用");
        }
        // App id "0" gets the general label, and any other id names the one app the coupon is
        // limited to. The id is compared as a string and must not be null.
        if (item.getAppid().equals("0")) {
            tvAppLimit.setText("爱玩猪游戏充值时使用");
        } else {
            tvAppLimit.setText("仅限《" + item.getApp_name() + "》充值使用");
        }
    }
}
