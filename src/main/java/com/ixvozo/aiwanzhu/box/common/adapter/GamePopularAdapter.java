/*
 * Binds hot-game ad entries to cells through BaseAdapter's convert: icon, app name, tag name and
 * download count. Each value is set directly from the bean with no empty-value fallback, so
 * whatever text the bean holds is shown.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentAdHotBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * @Function 游戏主页广告热呀adapter
 */
public class GamePopularAdapter extends BaseAdapter<GameFragmentAdHotBean, BaseViewHolder> {

    public GamePopularAdapter(Context context, int layoutId, List<GameFragmentAdHotBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameFragmentAdHotBean item, int position) {
        GameIconView imgAppIcon = helper.findViewById(R.id.img_app_icon);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvTag = helper.findViewById(R.id.tv_tag);
        TextView tvDownNum = helper.findViewById(R.id.tv_down_num);
        imgAppIcon.load(item.getIcon());
        tvName.setText(item.getApp_name());
        tvTag.setText(item.getTag_name());
        // The download count is the bean's ready-made display string, not a number formatted here.
        tvDownNum.setText(item.getDownload_display());
    }
}
