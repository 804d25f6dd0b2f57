/*
 * Draws tabs from ValuableTabBean items, styling each one from its own selected flag.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.ValuableTabBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class ValuableTabAdapter extends BaseAdapter<ValuableTabBean, BaseViewHolder> {
    public ValuableTabAdapter(Context context, int resId, List<ValuableTabBean> data) {
        super(context, resId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ValuableTabBean tab,int position) {
        TextView tvTab  = holder.findViewById(R.id.tv_tab);
        // Both branches set text colour and background, so a tab's look depends only on
        // isSelected. To move the selection, update the beans and have the list rebind them.
        // Selected tabs are white on an orange-yellow gradient, the others gray on white.
        if (tab.isSelected()) {
            tvTab.setTextColor(getContext().getResources().getColor(R.color.white));
            tvTab.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_30));
        }else{
            tvTab.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
            tvTab.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_gray_30));
        }
        tvTab.setText(tab.getName());
    }
}
