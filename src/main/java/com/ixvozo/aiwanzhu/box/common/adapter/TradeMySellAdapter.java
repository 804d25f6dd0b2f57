/*
 * Binds the user's sale listings: app icon, name, server, alt-account id, exchangeable coin
 * amount, an OS badge and a status label chosen from the numeric status. Statuses 0, 1 and 2 keep
 * the edit and cancel buttons visible, and status 2 also shows the rejection remark. Status 3,
 * status 4 and any other value hide both buttons. The edit and cancel buttons go with the row
 * position to the base adapter's addChildClickViewIds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TradeMySellInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class TradeMySellAdapter extends BaseAdapter<TradeMySellInfoBean,BaseViewHolder> {

    public TradeMySellAdapter(Context context, int layoutId, List<TradeMySellInfoBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeMySellInfoBean item, int position) {
        TextView tvStatus=helper.findViewById(R.id.tv_status);
        TextView tvRemark=helper.findViewById(R.id.tv_remark);
        TextView tvEditBtn=helper.findViewById(R.id.tv_edit_btn);
        TextView tvCancelBtn=helper.findViewById(R.id.tv_cancel_btn);
        GameIconView imgIcon=helper.findViewById(R.id.img_app_icon);
        TextView tvAppName=helper.findViewById(R.id.tv_app_name);
        ImageView imgOS=helper.findViewById(R.id.img_os);
        TextView tvServer=helper.findViewById(R.id.tv_server_name);
        TextView tvSmurf=helper.findViewById(R.id.tv_smurf);
        TextView tvAmount=helper.findViewById(R.id.tv_real_amount);
        imgIcon.load(item.getApp_icon());
        //    0 审核中,1 已上架,2 审核未通过,3 正在交易中,4 交易成功, 其他已下架
        if(item.getStatus()==0){
            tvStatus.setText("审核中");
            tvRemark.setVisibility(View.GONE);
            tvEditBtn.setVisibility(View.VISIBLE);
            tvCancelBtn.setVisibility(View.VISIBLE);
        }else if(item.getStatus()==1){
            tvStatus.setText("已上架");
            tvRemark.setVisibility(View.GONE);
            tvEditBtn.setVisibility(View.VISIBLE);
            tvCancelBtn.setVisibility(View.VISIBLE);
        }else if(item.getStatus()==2){
            tvStatus.setText("审核未通过");
            tvRemark.setVisibility(View.VISIBLE);
            // The remark appears only for status 2; every other branch hides it.
            tvRemark.setText(item.getRemark());
            tvEditBtn.setVisibility(View.VISIBLE);
            tvCancelBtn.setVisibility(View.VISIBLE);
        }else if(item.getStatus()==3){
            tvStatus.setText("正在交易中");
            tvRemark.setVisibility(View.GONE);
            tvEditBtn.setVisibility(View.GONE);
            tvCancelBtn.setVisibility(View.GONE);
        }else if(item.getStatus()==4){
            tvStatus.setText("交易成功");
            tvRemark.setVisibility(View.GONE);
            tvEditBtn.setVisibility(View.GONE);
            tvCancelBtn.setVisibility(View.GONE);
        }else{
            tvStatus.setText("已下架");
            tvRemark.setVisibility(View.GONE);
            tvEditBtn.setVisibility(View.GONE);
            tvCancelBtn.setVisibility(View.GONE);
        }
        tvAppName.setText(item.getApp_name());
        tvServer.setText(item.getServer_name());
        tvSmurf.setText("小号ID："+item.getSuid());
        // Html.fromHtml renders real_amount inside a coloured font tag between fixed text. For
        // example, 100 appears highlighted inside the sentence.
        tvAmount.setText(Html.fromHtml("可兑换<font color='#EB4F4D'>"+item.getReal_amount()+"</font>猪猪币"));
        //操作系统
        if (item.getOs_type().equals("android")) {
            imgOS.setImageResource(R.mipmap.icon_os_android);
        } else if (item.getOs_type().equals("ios")) {
            imgOS.setImageResource(R.mipmap.icon_os_ios);
        } else {
            imgOS.setImageResource(R.mipmap.icon_os_h5);
        }
        // Registered on every bind, including rows where these buttons are hidden.
        addChildClickViewIds(position,tvEditBtn,tvCancelBtn);
    }

}
