/*
 * Fills one game row in the reduction coupon list: icon with a first-release caption, name,
 * bracketed sub name, tag chips, size, user count, coupon amount and coupon count. Most fields are
 * either set from the item or given a default such as "0M" or "0". Only the name is left unchanged
 * when it is empty, and the coupon amount is set as given.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.ReductionCouponInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * 满减游戏列表
 */
public class ReductionAdapter extends BaseAdapter<ReductionCouponInfoBean, BaseViewHolder> {

    public ReductionAdapter(Context context, int itemLayout, List<ReductionCouponInfoBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReductionCouponInfoBean info, int position) {
        /*控件实例*/
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_class = holder.findViewById(R.id.tv_class);
        TagFlowLayout tag = holder.findViewById(R.id.tag);
        TextView tv_size = holder.findViewById(R.id.tv_size);
        TextView tv_down_num = holder.findViewById(R.id.tv_down_num);

        TextView tv_amount = holder.findViewById(R.id.tv_amount);
        TextView tv_num = holder.findViewById(R.id.tv_num);

        tag.setClickable(false);

        if (!TextUtils.isEmpty(info.getIcon())){
            img_app_icon.load(info.getIcon());
            img_app_icon.setVisibility(View.VISIBLE);
        }else {
            img_app_icon.setVisibility(View.GONE);
        }

        // The caption is reset to an empty string when first_time is missing, so an earlier
        // caption does not stay on the icon view.
        if (!TextUtils.isEmpty(info.getFirst_time())){
            img_app_icon.setDesc(info.getFirst_time());
        }else {
            img_app_icon.setDesc("");
        }

        if (!TextUtils.isEmpty(info.getName())){
            tv_name.setText(info.getName());
        }

        if (!TextUtils.isEmpty(info.getSub_name())){
            tv_class.setText("【"+info.getSub_name()+"】");
            tv_class.setVisibility(View.VISIBLE);
        }else {
            tv_class.setVisibility(View.GONE);
        }
        // A null or empty tag list clears the tag layout instead of calling gameTag from the base
        // class.
        if (info.getTags() != null && info.getTags().size() > 0) {
            gameTag(info.getTags(),tag);
        } else {
            tag.removeAllViews();
        }
        if (!TextUtils.isEmpty(info.getSize())){
            tv_size.setText(info.getSize());
        }else {
            tv_size.setText("0M");
        }
        // An empty user count shows "0" rather than leaving the old text.
        if (!TextUtils.isEmpty(info.getUser_count())){
            tv_down_num.setText(info.getUser_count());
        }else {
            tv_down_num.setText("0");
        }
        tv_amount.setText(info.getCoupon_amount());
        // The coupon count is shown as 共N张, so a count of 3 gives "共3张".
        tv_num.setText("共"+info.getCoupon_count()+"张");
    }
}
