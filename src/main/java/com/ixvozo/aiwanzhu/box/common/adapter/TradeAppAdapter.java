/*
 * Binds each CollectionInfoBean row by loading its icon into a GameIconView and showing its name.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class TradeAppAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    /**
     * The layoutId passed in must contain img_app_icon as a GameIconView and tv_app_name as a
     * TextView, because convert casts the views it finds to those types.
     */
    public TradeAppAdapter(Context context, int layoutId, List<CollectionInfoBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item, int position) {
        GameIconView imgIcon = helper.findViewById(R.id.img_app_icon);
        TextView tvName = helper.findViewById(R.id.tv_app_name);
        imgIcon.load(item.getIcon());
        tvName.setText(item.getName());
    }
}
