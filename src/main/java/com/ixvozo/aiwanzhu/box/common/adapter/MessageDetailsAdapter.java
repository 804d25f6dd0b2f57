/*
 * Binds a game row: icon, name, category line, tag chips, size, user count and a NorProgressButton
 * that receives the whole bean. Which bean field fills the category line depends on the game type.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

public class MessageDetailsAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public MessageDetailsAdapter(Context context, int layoutResId, List<CollectionInfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionInfoBean bean, int position) {
        GameIconView imgIcon = holder.findViewById(R.id.img_app_icon);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvClass = holder.findViewById(R.id.tv_class);
        TagFlowLayout flowTag = holder.findViewById(R.id.tag);
        TextView tvSize = holder.findViewById(R.id.tv_size);
        TextView tvDownNum = holder.findViewById(R.id.tv_down_num);
        NorProgressButton tvDownload = holder.findViewById(R.id.tv_download);
        imgIcon.load(bean.getIcon());
        // The button gets the bean together with three empty strings on each bind.
        tvDownload.setGameInfo(bean, "", "", "");
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        }
        int type = bean.getType();
        // Type 1 shows first_type and type 2 shows sub_name. Other types, and empty values, leave
        // tvClass as it was.
        switch (type) {
            case 1:
                if (!TextUtils.isEmpty(bean.getFirst_type())) {
                    tvClass.setText(bean.getFirst_type());
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(bean.getSub_name())) {
                    tvClass.setText(bean.getSub_name());
                }
                break;
        }
        // Null or empty tags clear the chip layout, so a reused row shows no tags from a previous
        // game.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            gameTag(bean.getTags(), flowTag);
        } else {
            flowTag.removeAllViews();
        }
        // Size and user count are set only when non-empty. Unlike H5GamesAdapter, there is no "0"
        // fallback here.
        if (!TextUtils.isEmpty(bean.getSize())) {
            tvSize.setText(bean.getSize());
        }
        if (!TextUtils.isEmpty(bean.getUser_count())) {
            tvDownNum.setText(bean.getUser_count());
        }
    }
}
