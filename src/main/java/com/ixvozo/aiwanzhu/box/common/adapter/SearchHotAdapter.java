/*
 * Shows one hot-search game per row as an icon and a name. An empty icon URL hides the icon with
 * GONE instead of loading it, and an empty name leaves the name view as it was.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsRandInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class SearchHotAdapter extends BaseAdapter<GameDetailsRandInfoBean, BaseViewHolder> {

    public SearchHotAdapter(Context context, int itemLayout, List<GameDetailsRandInfoBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameDetailsRandInfoBean info, int position) {
        /*控件实例*/
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        TextView tv_game_name = holder.findViewById(R.id.tv_game_name);

        // Visibility is set on both branches, so each bind decides on its own whether the icon
        // shows.
        if (!TextUtils.isEmpty(info.getIcon())){
            img_app_icon.load(info.getIcon());
            img_app_icon.setVisibility(View.VISIBLE);
        }else {
            img_app_icon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getName())){
            tv_game_name.setText(info.getName());
        }
    }
}
