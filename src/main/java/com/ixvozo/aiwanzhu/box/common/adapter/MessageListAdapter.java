/*
 * Lists messages. Each row shows its title followed by "  >>", its SEO description, and an option
 * button whose label and look follow op_type. After styling, the option view and the row position
 * go to addChildClickViewIds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MessageListDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/*
 *  信息中心列表
 */
public class MessageListAdapter extends BaseAdapter<MessageListDataBean, BaseViewHolder> {

    public MessageListAdapter(Context context, int layoutResId, List<MessageListDataBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListDataBean bean, int position) {
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView tvDesc = holder.findViewById(R.id.tv_desc);
        TextView tvOption = holder.findViewById(R.id.tv_option);

        // For example, the title "Notice" is shown as "Notice  >>" with two spaces.
        tvTitle.setText(bean.getTitle() + "  >>");
        tvDesc.setText(bean.getSeo_desc());

        // op_type 0 hides the option button. Types 1 to 3 show it and set its label, background
        // and text colour. Other values leave the view as it was.
        if (bean.getOp_type() == 0) {
            // GONE removes the button's space, so the row collapses.
            tvOption.setVisibility(View.GONE);
        } else if (bean.getOp_type() == 1) {
            // Each shown type sets visibility, background, label and text colour together, so a
            // reused row never mixes one type's background with another type's label.
            tvOption.setVisibility(View.VISIBLE);
            tvOption.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_dddddd_5));
            tvOption.setText("自动发放");
            tvOption.setTextColor(getContext().getResources().getColor(R.color.text_black));
        } else if (bean.getOp_type() == 2) {
            tvOption.setVisibility(View.VISIBLE);
            // Type 2 pairs the yellow background with white text, and type 3 below pairs the red
            // background with white text.
            tvOption.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tag_tv_bg_yellow));
            tvOption.setText("手动申请");
            tvOption.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (bean.getOp_type() == 3) {
            tvOption.setVisibility(View.VISIBLE);
            tvOption.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tag_tv_bg_red));
            tvOption.setText("联系客服");
            tvOption.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        // 监听点击
        addChildClickViewIds(position, tvOption);
    }
}
