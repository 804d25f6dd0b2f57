/*
 * Binds marketplace sale cards: app icon, first screenshot, app name, an optional sub-name in
 * brackets, the original total paid struck through, the asking price, the title and an OS badge.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TradeSellInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.RectImageView;

import java.util.List;

public class TradeSellAdapter extends BaseAdapter<TradeSellInfoBean,BaseViewHolder> {

    public TradeSellAdapter(Context context, int layoutId, List<TradeSellInfoBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeSellInfoBean item, int position) {
        GameIconView imgIcon=helper.findViewById(R.id.img_app_icon);
        TextView tvAppName=helper.findViewById(R.id.tv_app_name);
        TextView tvAppClass=helper.findViewById(R.id.tv_app_class);
        TextView tvTotalPay=helper.findViewById(R.id.tv_total_pay);
        TextView tvAmount=helper.findViewById(R.id.tv_sell_amount);
        RectImageView imgShot=helper.findViewById(R.id.img_sell_shot);
        TextView tvTitle=helper.findViewById(R.id.tv_title);
        ImageView imgOS=helper.findViewById(R.id.img_os);
        imgIcon.load(item.getApp_icon());
        // Only the first entry of images is used as the card thumbnail. It is loaded as a bitmap
        // with 0 in the resource slot.
        GlideImageLoadUtils.showImageViewAsBitmap(getContext(),0,item.getImages().get(0),imgShot);
        tvAppName.setText(item.getApp_name());
        // An empty or null sub_name clears the text, so a recycled row doesn't show another item's
        // class. For example, "S1" shows as 【S1】.
        if(!TextUtils.isEmpty(item.getSub_name())){
            tvAppClass.setText("【"+item.getSub_name()+"】");
        }else{
            tvAppClass.setText("");
        }

        //划线样式
        tvTotalPay.setText(Html.fromHtml("<s>￥"+item.getTotal_pay()+"</s>"));
        tvAmount.setText("￥"+item.getAmount());
        tvTitle.setText(item.getTitle());
        //操作系统
        if (item.getOs_type().equals("android")) {
            imgOS.setImageResource(R.mipmap.icon_os_android);
        } else if (item.getOs_type().equals("ios")) {
            imgOS.setImageResource(R.mipmap.icon_os_ios);
        } else {
            imgOS.setImageResource(R.mipmap.icon_os_h5);
        }
    }

}
