/*
 * Fills one rebate application row: game icon and name, sub name, linked activity, pay date,
 * amount, a status icon and an action label. The op_status string drives two parts. States "0" and
 * "3" show the edit label, and other states show the gift code label only when gift codes exist.
 * Each of "0" to "3" also picks its own status image. Once every view is filled, the action label
 * is passed with the row position to addChildClickViewIds from the base class.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.RebateInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class RebateAdapter extends BaseAdapter<RebateInfoBean, BaseViewHolder> {

    public RebateAdapter(Context context, int itemLayout, List<RebateInfoBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RebateInfoBean info, int position) {
        /*控件实例*/
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        ImageView img_status = holder.findViewById(R.id.img_status);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_sub = holder.findViewById(R.id.tv_sub);
        TextView tv_news_name = holder.findViewById(R.id.tv_news_name);
        TextView tv_class = holder.findViewById(R.id.tv_class);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_price = holder.findViewById(R.id.tv_price);
        TextView tv_remind = holder.findViewById(R.id.tv_remind);

        // The icon is made visible before loading when an URL exists, and hidden with GONE when it
        // is empty.
        if (!TextUtils.isEmpty(info.getApp_icon())){
            img_app_icon.setVisibility(View.VISIBLE);
            img_app_icon.load(info.getApp_icon());
        }else {
            img_app_icon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getApp_name())){
            tv_name.setText(info.getApp_name());
        }
        if (!TextUtils.isEmpty(info.getSub_name())){
            tv_sub.setText("【"+info.getSub_name()+"】");
            tv_sub.setVisibility(View.VISIBLE);
        }else {
            tv_sub.setVisibility(View.GONE);
        }
        // Op status "0" or "3" labels the action "编辑". Otherwise a non-empty gift code list labels
        // it "礼包码", and an empty list hides it. Both checks need op_status and the gift code list
        // to be non-null.
        if (info.getOp_status().equals("0") || info.getOp_status().equals("3")){
            tv_class.setText("编辑");
            tv_class.setVisibility(View.VISIBLE);
        }else {
            if (info.getGift_code().size() > 0) {
                tv_class.setText("礼包码");
                tv_class.setVisibility(View.VISIBLE);
            } else {
                tv_class.setVisibility(View.GONE);
            }
        }
        // The activity line is shown with its "所属活动：" prefix only when a news name exists, and is
        // hidden otherwise.
        if (!TextUtils.isEmpty(info.getNews_name())){
            tv_news_name.setText("所属活动："+info.getNews_name());
            tv_news_name.setVisibility(View.VISIBLE);
        }else {
            tv_news_name.setVisibility(View.GONE);
        }

        // An empty pay date or amount leaves that text view's current text in place.
        if (!TextUtils.isEmpty(info.getPay_time())){
            tv_time.setText("充值日期："+info.getPay_time());
        }
        if (!TextUtils.isEmpty(info.getAmount())){
            tv_price.setText(info.getAmount());
        }
        // The result text is written, but the reminder view is set to GONE on both branches.
        if (!TextUtils.isEmpty(info.getResult())){
            tv_remind.setText(info.getResult());
            tv_remind.setVisibility(View.GONE);
        }else {
            tv_remind.setVisibility(View.GONE);
        }
        String op_status = info.getOp_status();
        // Going by the resource names, the status images are "0" audited, "1" delivery, "2"
        // success and "3" error. Any other non-empty value keeps the view visible with its current
        // image, and an empty status hides it.
        if (!TextUtils.isEmpty(op_status)) {
            img_status.setVisibility(View.VISIBLE);
            if ("0".equals(op_status)) {
                img_status.setImageResource(R.mipmap.icon_rebate_state_audited);
            } else if ("1".equals(op_status)) {
                img_status.setImageResource(R.mipmap.icon_rebate_state_delivery);
            } else if ("2".equals(op_status)) {
                img_status.setImageResource(R.mipmap.icon_rebate_state_success);
            } else if ("3".equals(op_status)) {
                img_status.setImageResource(R.mipmap.icon_rebate_state_error);
            }
        } else {
            img_status.setVisibility(View.GONE);
        }
        // The action label is handed over with this row's position after all views are set.
        addChildClickViewIds(position, tv_class);
    }
}
