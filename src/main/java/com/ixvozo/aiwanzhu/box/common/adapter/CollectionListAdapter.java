/*
 * Binds each collection entry to a game row: icon, name, bracketed sub name, tags, size, user
 * count, and a download button that is given the item with its remind and open values. Each field
 * either sets a value or hides or clears its view, so a row shown again for another item keeps
 * nothing from before.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

public class CollectionListAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public CollectionListAdapter(Context context, int layoutResId, List<CollectionInfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item, int position) {
        GameIconView imgAppIcon = helper.findViewById(R.id.img_app_icon);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvClass = helper.findViewById(R.id.tv_class);
        TagFlowLayout tag = helper.findViewById(R.id.tag);
        TextView tvSize = helper.findViewById(R.id.tv_size);
        TextView tvDownNum = helper.findViewById(R.id.tv_down_num);
        NorProgressButton norButton = helper.findViewById(R.id.tv_download);
        //设置按钮的目前信息，传点
        norButton.setGameInfo(item, item.getRemind_id(), item.getOpen_id(), item.getOpen_ed());
        // Tags are only for display here, so the tag layout is made not clickable.
        tag.setClickable(false);
        // With no icon address the view is hidden rather than loaded.
        if (!TextUtils.isEmpty(item.getIcon())) {
            imgAppIcon.load(item.getIcon());
            imgAppIcon.setVisibility(View.VISIBLE);
        } else {
            imgAppIcon.setVisibility(View.GONE);
        }
        // An empty name shows none, rather than an earlier row's.
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        } else {
            tvName.setText("");
        }
        // The sub name is wrapped in 【】: sub name X shows as 【X】. An empty one hides the label.
        if (!TextUtils.isEmpty(item.getSub_name())) {
            tvClass.setText("【" + item.getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
        }
        // Tags are laid out only for a non-null, non-empty list. Otherwise the tag layout is
        // emptied.
        if (item.getTags() != null && item.getTags().size() > 0) {
            gameTag(item.getTags(), tag);
        } else {
            tag.removeAllViews();
        }
        // An empty size hides the view entirely, unlike the name, which stays as a blank.
        if (!TextUtils.isEmpty(item.getSize())) {
            tvSize.setText(item.getSize());
            tvSize.setVisibility(View.VISIBLE);
        } else {
            tvSize.setVisibility(View
                    .GONE);
        }
        // An empty user count shows 0 instead of being hidden, so the count slot always has text.
        if (!TextUtils.isEmpty(item.getUser_count())) {
            tvDownNum.setText(item.getUser_count());
        } else {
            tvDownNum.setText("0");
        }
    }
}
