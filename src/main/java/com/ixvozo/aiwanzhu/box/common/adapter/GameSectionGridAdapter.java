/*
 * Fills each grid cell with a game's icon and name from a CollectionInfoBean. It sets no click
 * handling itself; GameSectionListAdapter attaches the item click listener that opens a details
 * page.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class GameSectionGridAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public GameSectionGridAdapter(Context mContext, int layoutId, List<CollectionInfoBean> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionInfoBean bean, int position) {
        GameIconView imgAppIcon = holder.findViewById(R.id.img_app_icon);
        TextView tvName = holder.findViewById(R.id.tv_name);
        imgAppIcon.load(bean.getIcon());
        // An empty or null name leaves the text view as it was rather than clearing it.
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        }
    }
}
