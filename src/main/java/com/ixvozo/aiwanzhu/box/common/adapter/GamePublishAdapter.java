/*
 * Shows newly published games as a horizontal strip of screenshot cards, sized so three fit across
 * the screen. Card width and height are computed once in the constructor and applied to each
 * item's layout params in convert. convert then fills the rounded screenshot, publish time, icon,
 * name, first tag and download count.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ToolsUtil;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.yancy.gallerypick.utils.ScreenUtils;

import java.util.List;

/**
 * @Function 游戏最新发行截图列表adapter
 */
public class GamePublishAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    private int width = 0, height = 0;

    public GamePublishAdapter(Context context, int layoutId, List<CollectionInfoBean> data) {
        super(context, layoutId, data);
        // Screen width minus 30dip and two 20px gaps, split three ways: at 1080px with dip2px
        // returning 90, (1080 - 90 - 40) / 3 = 316.
        width = (ScreenUtils.getScreenWidth(getContext()) - ToolsUtil.dip2px(getContext(), 30) - 40) / 3;
        // Height keeps an 800:480 ratio, multiplying before dividing to limit integer truncation:
        // 316 * 800 / 480 = 526.
        height = width * 800 / 480;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item, int position) {
        View view = helper.getItemView();
        // The cast requires the item to sit in a RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        // The first card gets no left margin and each later one 20px, matching the 40px reserved
        // in the width for two gaps.
        params.leftMargin = position == 0 ? 0 : 20;
        view.setLayoutParams(params);
        ImageView imgShot = helper.findViewById(R.id.img_shot);
        TextView tvPublish = helper.findViewById(R.id.tv_publish);
        GameIconView imgAppIcon = helper.findViewById(R.id.img_app_icon);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvTag = helper.findViewById(R.id.tv_tag);
        TextView tvDownNum = helper.findViewById(R.id.tv_down_num);
        //设置圆角
        GlideImageLoadUtils.showImageViewToRoundedRectangle(getContext(), 0, item.getImg(), imgShot, 5);
        tvPublish.setText(item.getFirst_time());
        //设置圆角
        imgAppIcon.load(item.getIcon());
        //游戏名称
        tvName.setText(item.getName());
        //游戏标签
        if (item.getTags() != null && item.getTags().size() > 0) {
            // Only the first tag is shown; an empty string clears a recycled cell when there are
            // none.
            tvTag.setText(item.getTags().get(0));
        } else {
            tvTag.setText("");
        }
        //下载量
        tvDownNum.setText(item.getUser_count());
    }
}
