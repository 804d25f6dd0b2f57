/*
 * Binds one rank tab per item. A selected tab (bean.isSelected()) gets a white rounded background
 * and orange 16dip bold text, and any other tab gets a gray background and black 14dip regular
 * text.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameRankTabBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class GameRankTabAdapter extends BaseAdapter<GameRankTabBean, BaseViewHolder> {
    public GameRankTabAdapter(Context mContext, int layoutId, List<GameRankTabBean> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameRankTabBean bean, int position) {
        TextView tvTab = holder.findViewById(R.id.tv_tab);
        tvTab.setText(bean.getTitle());
        // Both branches set all four properties (background, color, size and bold flag), so a
        // recycled tab view never keeps the look of its previous state.
        if (bean.isSelected()) {
            tvTab.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_5));
            tvTab.setTextColor(getContext().getResources().getColor(R.color.orange_fe830a));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvTab.getPaint().setFakeBoldText(true);
        } else {
            tvTab.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_dddddd_5));
            tvTab.setTextColor(getContext().getResources().getColor(R.color.text_black));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvTab.getPaint().setFakeBoldText(false);
        }
    }
}
