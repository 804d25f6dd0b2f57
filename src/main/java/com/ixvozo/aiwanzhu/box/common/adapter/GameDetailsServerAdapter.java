/*
 * Binds server-opening rows: the open time, plus a status label whose text comes from open_state
 * and whose colour depends on open_status.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsSevInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class GameDetailsServerAdapter extends BaseAdapter<GameDetailsSevInfoBean, BaseViewHolder> {

    public GameDetailsServerAdapter(Context mContext, int layoutResId, List<GameDetailsSevInfoBean> dateList) {
        super(mContext, layoutResId, dateList);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameDetailsSevInfoBean bean, int position) {
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_status = holder.findViewById(R.id.tv_status);

        // An empty open_time leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(bean.getOpen_time())) {
            tv_time.setText(bean.getOpen_time());
        }
        String open_status = TextUtils.isEmpty(bean.getOpen_status()) ? "" : bean.getOpen_status();
        String open_state = TextUtils.isEmpty(bean.getOpen_state()) ? "" : bean.getOpen_state();

        // Only the exact value "0" gives gray #C3C3C3. Any other value gives orange #F89458,
        // including a missing one normalised to "".
        if ("0".equals(open_status)) {
            tv_status.setTextColor(Color.parseColor("#C3C3C3"));
        } else {
            tv_status.setTextColor(Color.parseColor("#F89458"));
        }
        // A missing open_state writes an empty label, which clears the text.
        tv_status.setText(open_state);
    }
}
