/*
 * Fills one row of rebate-eligible orders: game icon, name, bracketed sub name, server, role,
 * order date and amount. Every view is set on each call with no empty checks, so all of the row's
 * text is overwritten from the current item. Fixed Chinese labels prefix the server, role and date
 * values.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.RebateCanApplyListDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * 可申请返利记录
 */
public class RebateCanApplyAdapter extends BaseAdapter<RebateCanApplyListDataBean, BaseViewHolder> {

    public RebateCanApplyAdapter(Context context, int itemLayout, List<RebateCanApplyListDataBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RebateCanApplyListDataBean info, int position) {
        /*控件实例*/
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        TextView tv_app_name = holder.findViewById(R.id.tv_app_name);
        TextView tv_app_class = holder.findViewById(R.id.tv_app_class);
        TextView tv_server_name = holder.findViewById(R.id.tv_server_name);
        TextView tv_role_name = holder.findViewById(R.id.tv_role_name);
        TextView tv_order_date = holder.findViewById(R.id.tv_order_date);
        TextView tv_order_amount = holder.findViewById(R.id.tv_order_amount);

        // The icon loads straight from app_icon, and its visibility is never changed here.
        img_app_icon.load(info.getApp_icon());
        tv_app_name.setText(info.getApp_name());
        tv_app_class.setText("【"+info.getSub_name()+"】");
        tv_server_name.setText("所在区服："+info.getServer_name());
        tv_role_name.setText("游戏角色："+info.getRole_name());
        tv_order_date.setText("充值日期："+info.getOrder_date());
        tv_order_amount.setText(info.getOrder_amount());
    }
}
