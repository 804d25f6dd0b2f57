/*
 * Binds alt-account rows with the app icon, app name and nickname behind a prefix label, plus a
 * status label whose text and colour come from status.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TradeSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class TradeSmurfAdapter extends BaseAdapter<TradeSmurfInfoBean,BaseViewHolder> {

    public TradeSmurfAdapter(Context context, int layoutId, List<TradeSmurfInfoBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeSmurfInfoBean item, int position) {
        TextView tvSmurf=helper.findViewById(R.id.tv_smurf);
        TextView tvStatus=helper.findViewById(R.id.tv_status);
        GameIconView imgIcon=helper.findViewById(R.id.img_app_icon);
        TextView tvAppName=helper.findViewById(R.id.tv_app_name);
        imgIcon.load(item.getApp_icon());
        tvSmurf.setText("小号："+item.getSnickname());
        tvAppName.setText(item.getApp_name());
        // Only status 1 counts as normal and gets the yellow colour; every other value is labelled
        // banned in red. Both branches set the colour, so recycled rows don't keep the previous
        // one.
        if(item.getStatus()==1){
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.yellow_fca453));
            tvStatus.setText("正常");
        }else{
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.text_red));
            tvStatus.setText("封号");
        }
    }

}
