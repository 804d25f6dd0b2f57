/*
 * Binds each gift pack in the all-packs list: the game icon, the pack name and content, a
 * remaining-count text with a progress bar, and a receive button. The button's background follows
 * the pack's claim status, and the button is passed with the row position to the base adapter's
 * addChildClickViewIds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.PackInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * 全部礼包
 */
public class PackAllAdapter extends BaseAdapter<PackInfoBean, BaseViewHolder> {





    public PackAllAdapter(Context context, int layoutResId, List<PackInfoBean> data) {
        super(context, layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, PackInfoBean item, int position) {
        GameIconView img_app_icon =  holder.findViewById(R.id.img_app_icon);
        TextView tv_name =  holder.findViewById(R.id.tv_name);
        TextView tv_content=  holder.findViewById(R.id.tv_content);
        ProgressBar progress =  holder.findViewById(R.id.progress);
        TextView tv_progress=  holder.findViewById(R.id.tv_progress);
        TextView tv_receive =holder.findViewById(R.id.tv_receive);

        if (!TextUtils.isEmpty(item.getGame_icon())) {
            img_app_icon.load(item.getGame_icon());
            img_app_icon.setVisibility(View.VISIBLE);
        } else {
            img_app_icon.setVisibility(View.GONE);
        }


        tv_name.setText(item.getName());
        tv_content.setText(item.getContent());



        // Empty current or total counts fall back to "0", so both the text and the bar still get
        // values.
        String curr = "0";
        if (!TextUtils.isEmpty(item.getCurr())) {
            curr = item.getCurr();
        }

        String total = "0";
        if (!TextUtils.isEmpty(item.getTotal())) {
            total = item.getTotal();
        }
        // The font colour covers the whole "curr/total" part; for curr "30" and total "100" the
        // text reads 剩余：30/100 with 30/100 in #FFBDC7.
        tv_progress.setText(Html.fromHtml("剩余：" + "<font color='#FFBDC7'>" + curr + "/" + total + "</font>"));
        // Both counts must be decimal integer strings, or parseInt throws NumberFormatException.
        // With total 100 and curr 30, the bar is 30 percent full.
        progress.setMax(Integer.parseInt(total));
        progress.setProgress(Integer.parseInt(curr));


        // Only "0" (gray) and "1" (orange-yellow gradient) set the background; any other or empty
        // value leaves the background the view already had.
        if (!TextUtils.isEmpty(item.getPackage_get())) {
            //'领取状态，1可以领取，0不可以领取',
            if ("0".equals(item.getPackage_get())) {
                tv_receive.setBackgroundResource(R.drawable.shape_gray_999999_30);
            } else if ("1".equals(item.getPackage_get())) {
                tv_receive.setBackgroundResource(R.drawable.shape_gradient_orange_yellow_30);
            }
        }


        // Hands tv_receive and this row's position to the base adapter's addChildClickViewIds.
        addChildClickViewIds(position,tv_receive);

    }
}
