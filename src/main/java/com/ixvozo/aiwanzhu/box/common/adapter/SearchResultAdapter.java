/*
 * Fills one search result game row. The row has an icon with a first-release caption, a discount
 * badge, name, bracketed sub name, tag chips, size, user count and a download progress button.
 * Each view is filled from the item or given a default. The button gets the whole item plus its
 * remind id, open id and open_ed values through setGameInfo.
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
 * 搜索结果
 */
public class SearchResultAdapter extends BaseAdapter<CollectionInfoBean, BaseViewHolder> {

    public SearchResultAdapter(Context context, int itemLayout, List<CollectionInfoBean> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionInfoBean info, int position) {
        /*控件实例*/
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        RelativeLayout rl_discount = holder.findViewById(R.id.rl_discount);
        TextView tv_discount = holder.findViewById(R.id.tv_discount);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_class = holder.findViewById(R.id.tv_class);
        TagFlowLayout tag = holder.findViewById(R.id.tag);
        TextView tv_size = holder.findViewById(R.id.tv_size);
        TextView tv_down_num = holder.findViewById(R.id.tv_down_num);
        NorProgressButton tv_download = holder.findViewById(R.id.tv_download);


        tag.setClickable(false);
        /*填充数据*/
        img_app_icon.load(info.getIcon());

        if (!TextUtils.isEmpty(info.getFirst_time())){
            img_app_icon.setDesc(info.getFirst_time());
        }else {
            img_app_icon.setDesc("");
        }

        // A zk_percent other than "10" shows the badge with 折 appended, so "8" shows "8折". "10"
        // hides the badge and clears its text. zk_percent must be non-null for equals to run.
        if (!info.getZk_percent().equals("10")){
            rl_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(info.getZk_percent()+"折");
        }else {
            rl_discount.setVisibility(View.GONE);
            tv_discount.setText("");
        }

        if (!TextUtils.isEmpty(info.getName())){
            tv_name.setText(info.getName());
        }

        if (!TextUtils.isEmpty(info.getSub_name())){
            tv_class.setText("【"+info.getSub_name()+"】");
            tv_class.setVisibility(View.VISIBLE);
        }else {
            tv_class.setVisibility(View.GONE);
        }
        if (info.getTags() != null && info.getTags().size() > 0) {
            gameTag(info.getTags(),tag);
        } else {
            tag.removeAllViews();
        }
        if (!TextUtils.isEmpty(info.getSize())){
            tv_size.setText(info.getSize());
        }else {
            tv_size.setText("0M");
        }
        // An empty user count falls back to "0", matching the size fallback of "0M".
        if (!TextUtils.isEmpty(info.getUser_count())){
            tv_down_num.setText(info.getUser_count());
        }else {
            tv_down_num.setText("0");
        }
        // This is called last, after every text view is set. The button takes the full item as
        // well as three of its fields.
        tv_download.setGameInfo(info, info.getRemind_id(), info.getOpen_id(), info.getOpen_ed());
    }
}
