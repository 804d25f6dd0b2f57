/*
 * Binds rows of the "mine" page. Each row has an icon and a title, plus an optional trailing block
 * with its own icon, title and text colour, which is shown only when a more-title is present.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MineItemBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/*
 *  我的页面
 */
public class MineAdapter extends BaseAdapter<MineItemBean, BaseViewHolder> {

    public MineAdapter(Context context, int layoutResId, List<MineItemBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineItemBean bean, int position) {
        ImageView imgIcon = holder.findViewById(R.id.img_icon);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        imgIcon.setImageResource(bean.getIcon());
        tvTitle.setText(bean.getTitle());

        LinearLayout linLayout = holder.findViewById(R.id.lin_text);
        ImageView imgMoreIcon = holder.findViewById(R.id.img_lin_text_icon);
        TextView tvMoreTitle = holder.findViewById(R.id.tv_lin_title);
        // Resource ids are positive, so 0 or less means no extra icon, and the ImageView keeps its
        // current image.
        if (bean.getMoreIcon() > 0) {
            imgMoreIcon.setImageResource(bean.getMoreIcon());
        }
        // The text colour comes from the bean as a colour value and is applied only when the block
        // is shown.
        if (!TextUtils.isEmpty(bean.getMoreTitle())) {
            linLayout.setVisibility(View.VISIBLE);
            tvMoreTitle.setText(bean.getMoreTitle());
            tvMoreTitle.setTextColor(bean.getMoreColor());
        } else {
            // INVISIBLE rather than GONE keeps the block's space, so the row keeps the same layout
            // with or without it.
            linLayout.setVisibility(View.INVISIBLE);
        }
    }
}
