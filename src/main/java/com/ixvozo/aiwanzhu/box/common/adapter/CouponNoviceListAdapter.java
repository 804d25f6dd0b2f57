/*
 * Binds each new-user coupon to a card with its amount, name, expiry text and app limit.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentCouponItemBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class CouponNoviceListAdapter extends BaseAdapter<GameFragmentCouponItemBean, BaseViewHolder> {

    public CouponNoviceListAdapter(Context context, int layoutResId, List<GameFragmentCouponItemBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameFragmentCouponItemBean item, int position) {

        TextView tvAmount = helper.findViewById(R.id.tv_amount);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvExpTime = helper.findViewById(R.id.tv_exp_time);
        TextView tvAppLimit = helper.findViewById(R.id.tv_app_limit);

        // The amount is a number here, so it is turned into text first. setText would read a bare
        // int as a resource id.
        tvAmount.setText(String.valueOf(item.getAmount()));
        tvName.setText(item.getName());
        tvExpTime.setText(item.getExp_time());
        // Numeric app id 0 gets the general label. Any other id names the single app the coupon is
        // limited to.
        if (item.getAppid() == 0) {
            tvAppLimit.setText("爱玩猪游戏充值时使用");
        } else {
            tvAppLimit.setText("仅限《" + item.getApp_name() + "》充值使用");
        }
    }
}
