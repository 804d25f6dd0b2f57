/*
 * Binds game beans to icon-only cells through BaseAdapter's convert; only the icon is loaded, and
 * every other bean field is ignored.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * @Function 新游前五adapter
 */
public class GameNewTop5Adapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public GameNewTop5Adapter(Context context, int layoutId, List<CollectionInfoBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item, int mPosition) {
        // The item layout needs only img_app_icon; no other view is looked up.
        GameIconView imgAppIcon = helper.findViewById(R.id.img_app_icon);
        //设置圆角
        imgAppIcon.load(item.getIcon());
    }
}
