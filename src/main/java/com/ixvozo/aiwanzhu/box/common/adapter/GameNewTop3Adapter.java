/*
 * Fills compact game cards through BaseAdapter's convert with icon, opening date, discount badge,
 * name, category, tags, size and download count, then passes the bean and its remind and open
 * values to the download button. No media preview is shown and no views are registered for child
 * clicks.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

/**
 * @Function 新游前三adapter
 */
public class GameNewTop3Adapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public GameNewTop3Adapter(Context context, int layoutId, List<CollectionInfoBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item, int position) {
        GameIconView imgAppIcon = helper.findViewById(R.id.img_app_icon);
        RelativeLayout rlDiscount = helper.findViewById(R.id.rl_discount);
        TextView tvDiscount = helper.findViewById(R.id.tv_discount);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvClass = helper.findViewById(R.id.tv_class);
        TagFlowLayout tagLayout = helper.findViewById(R.id.tag);
        TextView tvSize = helper.findViewById(R.id.tv_size);
        TextView tvDownNum = helper.findViewById(R.id.tv_down_num);
        NorProgressButton downloadButton = helper.findViewById(R.id.tv_download);
        //设置不响应点击事件
        tagLayout.setClickable(false);
        //设置圆角
        imgAppIcon.load(item.getIcon());
        //游戏开测日期
        if (!TextUtils.isEmpty(item.getFirst_time())) {
            imgAppIcon.setDesc(item.getFirst_time());
        } else {
            // An empty description is set explicitly so a recycled card does not keep the previous
            // game's date.
            imgAppIcon.setDesc("");
        }
        //折扣
        if (!item.getZk_percent().equals("10")) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(item.getZk_percent() + "折");
        } else {
            rlDiscount.setVisibility(View.GONE);
            tvDiscount.setText("");
        }
        //游戏名称
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }
        //游戏分类
        if (!TextUtils.isEmpty(item.getSub_name())) {
            // Category is wrapped in 【】 brackets, e.g. "RPG" shows as "【RPG】".
            tvClass.setText("【" + item.getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
        }
        //游戏标签
        if (item.getTags()!=null&&item.getTags().size()>0) {
            gameTag(item.getTags(), tagLayout);
        } else {
            // Clearing the tag views keeps a recycled card from showing the previous bean's tags.
            tagLayout.removeAllViews();
        }
        //游戏大小
        if (!TextUtils.isEmpty(item.getSize())) {
            tvSize.setText(item.getSize());
        } else {
            // A missing size shows "0M" instead of hiding the field.
            tvSize.setText("0M");
        }
        //下载量
        if (!TextUtils.isEmpty(item.getUser_count())) {
            tvDownNum.setText(item.getUser_count());
        } else {
            // A missing download count shows "0" rather than leaving the old text.
            tvDownNum.setText("0");
        }
        //设置下载相关信息
        downloadButton.setGameInfo(item, item.getRemind_id(),item.getOpen_id(), item.getOpen_ed());
    }
}
