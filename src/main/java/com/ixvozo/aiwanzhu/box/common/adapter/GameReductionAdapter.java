/*
 * Binds each coupon item of a game list to a row, loading its icon into a GameIconView and its app
 * name into a TextView; the row layout comes from the layoutId passed to the constructor.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentAdCouponBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * 首页满减游戏
 */
public class GameReductionAdapter extends BaseAdapter<GameFragmentAdCouponBean, BaseViewHolder> {

    public GameReductionAdapter(Context context, int layoutId, List<GameFragmentAdCouponBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameFragmentAdCouponBean item, int position) {
        // Both ids must exist in that layout, or the lookups return null and the calls below fail.
        GameIconView gameIconView = helper.findViewById(R.id.img_app_icon);
        TextView tvName = helper.findViewById(R.id.tv_name);
        gameIconView.load(item.getIcon());
        tvName.setText(item.getApp_name());
    }
}
