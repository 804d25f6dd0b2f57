/*
 * Binds the user's purchase records: app icon, name, server, alt-account id, price, an OS badge
 * and a status label. Status 3 means awaiting payment and shows a countdown with pay and cancel
 * buttons. Any other status is labelled as completed and hides those three views. The pay and
 * cancel buttons go with the row position to the base adapter's addChildClickViewIds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TradeMyBuyInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class TradeMyBuyAdapter extends BaseAdapter<TradeMyBuyInfoBean,BaseViewHolder> {

    public TradeMyBuyAdapter(Context context, int layoutId, List<TradeMyBuyInfoBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeMyBuyInfoBean item, int position) {
        TextView tvStatus=helper.findViewById(R.id.tv_status);
        TextView tvCountDown=helper.findViewById(R.id.tv_count_down);
        TextView tvPayBtn=helper.findViewById(R.id.tv_pay_btn);
        TextView tvCancelBtn=helper.findViewById(R.id.tv_cancel_btn);
        GameIconView imgIcon=helper.findViewById(R.id.img_app_icon);
        TextView tvAppName=helper.findViewById(R.id.tv_app_name);
        ImageView imgOS=helper.findViewById(R.id.img_os);
        TextView tvServer=helper.findViewById(R.id.tv_server_name);
        TextView tvSmurf=helper.findViewById(R.id.tv_smurf);
        TextView tvAmount=helper.findViewById(R.id.tv_sell_amount);
        imgIcon.load(item.getApp_icon());
        // Both branches set the visibility of all three views, so reused rows keep no state from
        // another record. For example, delta_min 15 puts 15 into the closing-in-minutes text.
        if(item.getStatus()==3){
            tvStatus.setText("待支付");
            tvCountDown.setVisibility(View.VISIBLE);
            tvPayBtn.setVisibility(View.VISIBLE);
            tvCancelBtn.setVisibility(View.VISIBLE);
            tvCountDown.setText("将于"+item.getDelta_min()+"分钟后关闭");
        }else{
            tvStatus.setText("交易完成");
            tvCountDown.setVisibility(View.GONE);
            tvPayBtn.setVisibility(View.GONE);
            tvCancelBtn.setVisibility(View.GONE);
        }
        tvAppName.setText(item.getApp_name());
        tvServer.setText(item.getServer_name());
        tvSmurf.setText("小号ID："+item.getSuid());
        // The amount is shown exactly as the bean returns it, with a currency sign in front.
        tvAmount.setText("￥"+item.getAmount());
        //操作系统
        if (item.getOs_type().equals("android")) {
            imgOS.setImageResource(R.mipmap.icon_os_android);
        } else if (item.getOs_type().equals("ios")) {
            imgOS.setImageResource(R.mipmap.icon_os_ios);
        } else {
            imgOS.setImageResource(R.mipmap.icon_os_h5);
        }
        addChildClickViewIds(position,tvPayBtn,tvCancelBtn);
    }

}
