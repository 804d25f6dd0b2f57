/*
 * Binds one listing row per ValuableSmurfInfoBean inside the project's generic list adapter.
 * convert gets a holder, the bean and its position, and copies the icon, names, server, recharge
 * total and price into the row's views. The buy button is passed to addChildClickViewIds together
 * with the row position.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.ValuableSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class ValuableSmurfAdapter extends BaseAdapter<ValuableSmurfInfoBean, BaseViewHolder> {
    public ValuableSmurfAdapter(Context context, int resId, List<ValuableSmurfInfoBean> data) {
        super(context, resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ValuableSmurfInfoBean valuableSmurfInfoBean, int position) {
        GameIconView imgIcon = holder.findViewById(R.id.img_app_icon);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvClass = holder.findViewById(R.id.tv_class);
        TextView tvServerName = holder.findViewById(R.id.tv_server_name);
        TextView tvRechargeAmount = holder.findViewById(R.id.tv_recharge_amount);
        TextView tvBuyBtn = holder.findViewById(R.id.tv_buy_btn);
        TextView tvAmount = holder.findViewById(R.id.tv_amount);

        imgIcon.load(valuableSmurfInfoBean.getApp_icon());
        tvName.setText(valuableSmurfInfoBean.getApp_name());
        // TextUtils.isEmpty is true for null as well as empty text, so a missing sub name hides
        // the label. Setting VISIBLE in the other branch keeps a row whose views are reused from
        // staying hidden. A sub name S shows as 【S】.
        if (!TextUtils.isEmpty(valuableSmurfInfoBean.getSub_name())) {
            tvClass.setText("【" + valuableSmurfInfoBean.getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
        }
        tvServerName.setText(valuableSmurfInfoBean.getServer_name());
        tvRechargeAmount.setText(valuableSmurfInfoBean.getTotal_amount());
        // String concatenation works whatever the amount's type: 30 shows as 30元.
        tvAmount.setText(valuableSmurfInfoBean.getAmount()+"元");
        addChildClickViewIds(position,tvBuyBtn);
    }
}
