/*
 * Fills one coupon row on a game detail page: amount, minimum pay, expiry, description, a claim
 * button and a badge image. The get_status string sets the button label, and receive_time decides
 * whether the badge shows. The button is then passed with the row position to
 * addChildClickViewIds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsCouponInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * 游戏详情代金券列表
 */
public class ReductionCouponAdapter extends BaseAdapter<GameDetailsCouponInfoBean, BaseViewHolder> {

    public ReductionCouponAdapter(Context context, int itemLayout, List<GameDetailsCouponInfoBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameDetailsCouponInfoBean info, int position) {
        /*控件实例*/
        TextView tv_amount = holder.findViewById(R.id.tv_amount);
        TextView tv_min_pay = holder.findViewById(R.id.tv_min_pay);
        TextView tv_exp_time = holder.findViewById(R.id.tv_exp_time);
        TextView tv_get_btn = holder.findViewById(R.id.tv_get_btn);
        TextView tv_desc = holder.findViewById(R.id.tv_desc);
        ImageView img_unlimited_get = holder.findViewById(R.id.img_unlimited_get);

        tv_amount.setText(info.getAmount());
        tv_min_pay.setText(info.getMin_pay());
        tv_exp_time.setText("有效期："+info.getExp_time());
        tv_desc.setText(info.getDesc());
        // Only a get_status of "0" reads 领取. Any other value, including an empty string, reads
        // 已领取.
        if (info.getGet_status().equals("0")){
            tv_get_btn.setText("领取");
        }else {
            tv_get_btn.setText("已领取");
        }

        // receive_time must be whole-number text, since Integer.parseInt throws otherwise. "50"
        // shows the badge and "49" hides it.
        if (Integer.parseInt(info.getReceive_time()) >= 50){
            img_unlimited_get.setVisibility(View.VISIBLE);
        }else {
            img_unlimited_get.setVisibility(View.GONE);
        }
        addChildClickViewIds(position, tv_get_btn);
    }
}
