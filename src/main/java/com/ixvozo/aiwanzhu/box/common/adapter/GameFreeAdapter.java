/*
 * Binds free-game entries: the icon and caption, a discount badge decided by parsing zk_percent as
 * a number, the name, a bracketed sub-name, tags, size, user count and coupon text. Each item is
 * also handed to the row's NorProgressButton along with three empty strings. Views are looked up
 * on holder.itemView directly rather than through the holder's findViewById helper.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFreeInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

public class GameFreeAdapter extends BaseAdapter<GameFreeInfoBean, BaseViewHolder> {

    public GameFreeAdapter(Context mContext, int layoutResId, List<GameFreeInfoBean> dataSet) {
        super(mContext, layoutResId, dataSet);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameFreeInfoBean item, int position) {
        GameIconView img_app_icon = holder.itemView.findViewById(R.id.img_app_icon);
        RelativeLayout rl_discount = holder.itemView.findViewById(R.id.rl_discount);
        TextView tv_discount = holder.itemView.findViewById(R.id.tv_discount);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_class = holder.itemView.findViewById(R.id.tv_class);
        TagFlowLayout tagFlowLayout = holder.itemView.findViewById(R.id.tag);
        TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
        TextView tv_down_num = holder.itemView.findViewById(R.id.tv_down_num);
        TextView tv_coupon_info = holder.itemView.findViewById(R.id.tv_coupon_info);
        NorProgressButton norProgressButton = holder.itemView.findViewById(R.id.tv_download);

        tagFlowLayout.setClickable(false);

        img_app_icon.load(item.getIcon());
        //description
        if (!TextUtils.isEmpty(item.getFirst_time())) {
            img_app_icon.setDesc(item.getFirst_time());
        } else {
            img_app_icon.setDesc("");
        }

        // zk_percent is parsed as a float, so both "10" and "10.0" hide the badge, while "9.5"
        // shows "9.5折". The text must be numeric for the parse to succeed.
        if (Float.parseFloat(item.getZk_percent()) < 10) {
            rl_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(item.getZk_percent() + "折");
        } else {
            rl_discount.setVisibility(View.GONE);
            // The text is cleared too, so no earlier percentage remains in the view.
            tv_discount.setText("");
        }

        if (!TextUtils.isEmpty(item.getName())) {
            tv_name.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getSub_name())) {
            tv_class.setText("【" + item.getSub_name() + "】");
            tv_class.setVisibility(View.VISIBLE);
        } else {
            tv_class.setVisibility(View.GONE);
        }
        // A non-empty tag list goes to gameTag, which is not defined in this class. A null or
        // empty list removes every tag view.
        if (item.getTags() != null && item.getTags().size() > 0) {
            gameTag(item.getTags(), tagFlowLayout);
        } else {
            tagFlowLayout.removeAllViews();
        }
        if (!TextUtils.isEmpty(item.getSize())) {
            tv_size.setText(item.getSize());
        } else {
            // A missing size shows "0M" rather than hiding the view.
            tv_size.setText("0M");
        }
        if (!TextUtils.isEmpty(item.getUser_count())) {
            tv_down_num.setText(item.getUser_count());
        } else {
            // A missing user count shows "0".
            tv_down_num.setText("0");
        }

        // Coupon text is set exactly as given, without the empty check that the other fields get.
        tv_coupon_info.setText(item.getCoupon_info());

        // The three extra arguments are empty strings here, whereas GameDiscountAdapter passes the
        // item's remind_id, open_id and open_ed.
        norProgressButton.setGameInfo(item, "", "","");
    }

}
