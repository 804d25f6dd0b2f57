/*
 * Binds game entries for a category list: an icon with a first-time caption, a discount badge, the
 * name, a bracketed sub-name, tags, size and user count. The download view in the layout is hidden
 * here, so these rows only display data. Missing optional fields fall back to an empty caption, a
 * hidden view or "0".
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

import java.util.List;

public class GameCategoryListAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public GameCategoryListAdapter(Context mContext, int layoutResId, List<CollectionInfoBean> dataSet) {
        super(mContext, layoutResId, dataSet);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item, int position) {
        GameIconView img_app_icon = helper.findViewById(R.id.img_app_icon);
        RelativeLayout rl_discount = helper.findViewById(R.id.rl_discount);
        TextView tv_discount = helper.findViewById(R.id.tv_discount);
        TextView tv_name = helper.findViewById(R.id.tv_name);
        TextView tv_class = helper.findViewById(R.id.tv_class);
        TagFlowLayout tagFlowLayout = helper.findViewById(R.id.tag);
        TextView tv_size = helper.findViewById(R.id.tv_size);
        TextView tv_down_num = helper.findViewById(R.id.tv_down_num);
        View tv_download = helper.findViewById(R.id.tv_download);
        // The download view is hidden on every bind, so this adapter never shows it.
        tv_download.setVisibility(View.GONE);
        tagFlowLayout.setClickable(false);

        img_app_icon.load(item.getIcon());
        //description
        if (!TextUtils.isEmpty(item.getFirst_time())) {
            img_app_icon.setDesc(item.getFirst_time());
        } else {
            img_app_icon.setDesc("");
        }
        // This is an exact text match against "10". The value "10" hides the badge, while "8.5"
        // shows it as "8.5折".
        if (!item.getZk_percent().equals("10")) {
            rl_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(item.getZk_percent() + "折");
        } else {
            rl_discount.setVisibility(View.GONE);
            // The text is cleared as well, so no earlier percentage stays in the view.
            tv_discount.setText("");
        }

        // An empty name leaves the view's current text in place rather than clearing it.
        if (!TextUtils.isEmpty(item.getName())) {
            tv_name.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getSub_name())) {
            // Example: a sub_name of "X" is shown as "【X】".
            tv_class.setText("【" + item.getSub_name() + "】");
            tv_class.setVisibility(View.VISIBLE);
        } else {
            tv_class.setVisibility(View.GONE);
        }
        // Tags are drawn only for a non-empty list; a null or empty list clears the layout.
        if (item.getTags() != null && item.getTags().size() > 0) {
            // gameTag is not defined in this class; it receives the tag list and the layout to
            // fill.
            gameTag(item.getTags(), tagFlowLayout);
        } else {
            tagFlowLayout.removeAllViews();
        }
        // An empty size hides the size view rather than showing a placeholder.
        if (!TextUtils.isEmpty(item.getSize())) {
            tv_size.setText(item.getSize());
            tv_size.setVisibility(View.VISIBLE);
        } else {
            tv_size.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getUser_count())) {
            tv_down_num.setText(item.getUser_count());
        } else {
            // A missing user count is displayed as "0".
            tv_down_num.setText("0");
        }
    }
}
