/*
 * Binds one game cell of a grid. The icon from each CollectionInfoBean is loaded into a
 * GameIconView and its name is shown. The row layout comes from whoever builds the adapter, and
 * GameTagListAdapter builds one of these for each tag section.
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

public class GameTagGridAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public GameTagGridAdapter(Context context, int layoutResId, List<CollectionInfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionInfoBean bean, int position) {
        GameIconView imgIcon = holder.findViewById(R.id.img_app_icon);
        TextView tvName = holder.findViewById(R.id.tv_name);
        imgIcon.load(bean.getIcon());
        // A null or empty name skips setText, so the text view keeps whatever it showed before.
        if(!TextUtils.isEmpty(bean.getName())){
            tvName.setText(bean.getName());
        }
    }
}
