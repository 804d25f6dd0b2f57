/*
 * Binds each game-detail activity entry to a list row by writing its title into the act_name text
 * view. The layout resource and data list go straight through to BaseAdapter.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsActivityListBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class GameActivityAdapter extends BaseAdapter<GameDetailsActivityListBean, BaseViewHolder> {

    public GameActivityAdapter(Context mContext, int layoutResId, List<GameDetailsActivityListBean> dataList) {
        super(mContext, layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameDetailsActivityListBean bean, int position) {
        // Only the title is shown; no other field of the bean is read.
        TextView act_name = holder.findViewById(R.id.act_name);

        act_name.setText(bean.getTitle());
    }
}
