/*
 * Binds one H5 game row with its icon, name, bracketed sub name, tag chips and user count. When a
 * field is empty, its view is hidden, cleared or given a default. The play button and the row
 * position go to addChildClickViewIds.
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

import java.util.List;

/*
 *  h5游戏列表适配器
 */
public class H5GamesAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public H5GamesAdapter(Context context, int layoutResId, List<CollectionInfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionInfoBean bean, int position) {
        GameIconView imgIcon = holder.findViewById(R.id.img_app_icon);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvClass = holder.findViewById(R.id.tv_class);
        TagFlowLayout flowTag = holder.findViewById(R.id.tag);
        TextView tvDownNum = holder.findViewById(R.id.tv_down_num);
        TextView tvPlay = holder.findViewById(R.id.tv_play_btn);

        // The tags are for display only here, so their layout is set not clickable.
        flowTag.setClickable(false);

        // With no icon URL the icon view is hidden instead of loaded. When a URL is present it is
        // loaded and the view is made visible again, which matters when a reused row was hidden
        // before.
        if(!TextUtils.isEmpty(bean.getIcon())){
            imgIcon.load(bean.getIcon());
            imgIcon.setVisibility(View.VISIBLE);
        }else{
            imgIcon.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(bean.getName())){
            tvName.setText(bean.getName());
        }
        if(!TextUtils.isEmpty(bean.getSub_name())){
            // For example, a sub name "RPG" is shown as "【RPG】".
            tvClass.setText("【"+ bean.getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        }else{
            tvClass.setVisibility(View.GONE);
        }
        // A null or empty tag list empties the tag layout.
        if(bean.getTags()!=null&&bean.getTags().size()>0){
            gameTag(bean.getTags(),flowTag);
        } else {
            flowTag.removeAllViews();
        }
        // An empty user count shows "0" rather than leaving the previous value in place.
        if(!TextUtils.isEmpty(bean.getUser_count())){
            tvDownNum.setText(bean.getUser_count());
        }else{
            tvDownNum.setText("0");
        }

        // 监听点击
        addChildClickViewIds(position, tvPlay);
    }
}
