/*
 * Shows a compact game cell with its icon, app name and an optional discount badge. initSpace adds
 * spacing between cells, sized from the screen width.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameInfoSimpleBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.GameDecoration;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.yancy.gallerypick.utils.ScreenUtils;

import java.util.List;

public class GameSimpleAdapter extends BaseAdapter<GameInfoSimpleBean, BaseViewHolder> {
    public GameSimpleAdapter(Context mContext, int layoutId, List<GameInfoSimpleBean> mData) {
        super(mContext, layoutId, mData);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, GameInfoSimpleBean bean, int position) {
        GameIconView imgAppIcon = holder.findViewById(R.id.img_app_icon);
        RelativeLayout rlDiscount = holder.findViewById(R.id.rl_discount);
        TextView tvDiscount = holder.findViewById(R.id.tv_discount);
        TextView tvName = holder.findViewById(R.id.tv_name);

        imgAppIcon.load(bean.getIcon());
        tvName.setText(bean.getApp_name());

        // Here a null zk_percent is checked too, and it hides the badge just as "10" does.
        if (bean.getZk_percent() != null && !bean.getZk_percent().equals("10")) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(bean.getZk_percent() + "折");
        } else {
            rlDiscount.setVisibility(View.GONE);
            tvDiscount.setText("");
        }
    }

    /**
     * The space is one fifth of the width left over after 360dip. If dip2px gives 1260px for
     * 360dip on a 1440px screen, margin is 180 and space is 36px. Screens no wider than 360dip
     * give a space of 0 or less and get no decoration. Each call adds another decoration, so call
     * it once per RecyclerView.
     */
    public void initSpace(RecyclerView rvGame) {
        int width = ScreenUtils.getScreenWidth(getContext());
        int margin = width - ToolsUtil.dip2px(getContext(), 360);
        int space = margin / 5;
        if (space > 0) {
            rvGame.addItemDecoration(new GameDecoration(space));
        }
    }
}
