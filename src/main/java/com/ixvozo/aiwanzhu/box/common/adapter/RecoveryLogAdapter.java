/*
 * Fills one recovery log row: game icon and name, the small account's nickname, total paid, end
 * time and a coin amount. The status field chooses between two sets of action views. Both the
 * redeem and delete views are passed with the position to addChildClickViewIds on every call,
 * whichever of them is visible.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.RecoveryLogInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class RecoveryLogAdapter extends BaseAdapter<RecoveryLogInfoBean, BaseViewHolder> {

    public RecoveryLogAdapter(Context context, int itemLayout, List<RecoveryLogInfoBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecoveryLogInfoBean info, int position) {
        /*控件实例*/
        TextView tv_sell_amount = holder.findViewById(R.id.tv_sell_amount);
        TextView tv_redeem = holder.findViewById(R.id.tv_redeem);
        TextView tv_redeemed = holder.findViewById(R.id.tv_redeemed);
        TextView tv_delete = holder.findViewById(R.id.tv_delete);
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        TextView tv_app_name = holder.findViewById(R.id.tv_app_name);
        TextView tv_server_name = holder.findViewById(R.id.tv_server_name);
        TextView tv_total_pay = holder.findViewById(R.id.tv_total_pay);
        TextView tv_recovery_time = holder.findViewById(R.id.tv_recovery_time);

        img_app_icon.load(info.getApp_icon());
        // The amount is wrapped in an HTML font tag so only the number is drawn in #EB4F4D. For an
        // amount of 30 the markup is 猪猪币：<font color='#EB4F4D'>30</font>.
        tv_sell_amount.setText(Html.fromHtml("猪猪币：<font color='#EB4F4D'>"+info.getAmount()+"</font>"));

        // Status 1 shows only the redeem view. Any other value, such as 0 or a negative number,
        // shows the redeemed label and the delete view instead.
        if (info.getStatus() == 1) {
            tv_redeem.setVisibility(View.VISIBLE);
            tv_redeemed.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_redeem.setVisibility(View.GONE);
            tv_redeemed.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
        }
        tv_app_name.setText(info.getApp_name());
        tv_server_name.setText("小号："+info.getSnickname());
        tv_total_pay.setText("充值："+info.getTotal_pay());
        tv_recovery_time.setText("回收时间："+info.getEnd_time());
        addChildClickViewIds(position, tv_redeem, tv_delete);
    }
}
