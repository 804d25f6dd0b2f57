/*
 * Binds tab navigation entries to text labels through BaseAdapter's convert, showing the sug_name
 * text and styling the selected tab larger and bold.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TabGameTemplateDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * @Function 游戏主页tab导航adapter
 */
public class GameMainTabAdapter extends BaseAdapter<TabGameTemplateDataBean, BaseViewHolder> {

    public GameMainTabAdapter(Context context, int layoutId, List<TabGameTemplateDataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabGameTemplateDataBean item, int mPosition) {
        TextView tvTab = helper.findViewById(R.id.tv_tab);
        tvTab.setText(item.getSug_name());
        // Both branches set the size and bold flag, so a recycled label never keeps the selected
        // style: selected tabs are 18dip fake-bold, the rest 16dip plain.
        if (item.isSelected()) {
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvTab.getPaint().setFakeBoldText(true);
        }else {
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvTab.getPaint().setFakeBoldText(false);
        }
    }
}
