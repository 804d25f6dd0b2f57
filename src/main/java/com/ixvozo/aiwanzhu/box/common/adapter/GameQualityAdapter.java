/*
 * Binds each coupon bean to a row showing its game icon and app name, and can add a spacing
 * decoration to a RecyclerView sized from the screen width.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentAdCouponBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.GameDecoration;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.yancy.gallerypick.utils.ScreenUtils;

import java.util.List;

/**
 * 游戏质量
 */

public class GameQualityAdapter extends BaseAdapter<GameFragmentAdCouponBean,BaseViewHolder>{

    public GameQualityAdapter(Context context,int layoutId,List<GameFragmentAdCouponBean> data) {
        super(context,layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameFragmentAdCouponBean item, int position) {
        GameIconView gameIconView = helper.findViewById(R.id.img_app_icon);
        TextView tvName = helper.findViewById(R.id.tv_name);
        gameIconView.load(item.getIcon());
        tvName.setText(item.getApp_name());
    }
    /**
     * Each call adds another decoration, so calling it twice on the same RecyclerView stacks the
     * spacing.
     */
    public void initSpace(RecyclerView mRecyclerView){
        // Takes the screen width left over after 360dp and splits it into five gaps; for example,
        // 1440px at density 3 leaves 360px, so each gap is 72px.
        int width=ScreenUtils.getScreenWidth(getContext())- ToolsUtil.dip2px(getContext(),360.0F);
        width=width/5;
        // On screens no wider than 360dp the gap is zero or negative, so no decoration is added.
        if (width>0){
            mRecyclerView.addItemDecoration(new GameDecoration(width));
        }
    }
}
