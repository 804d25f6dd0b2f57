/*
 * Binds each gift-pack entry to a row that combines the game's details from getApp_data() with the
 * pack's own stock, claim state, code and usage text. The stock strings are parsed into numbers
 * that fill both a remaining/total label and a progress bar. A claimed pack changes the button
 * text and shows its code. The button is then registered with the row position through
 * addChildClickViewIds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.Game648InfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

public class Game648Adapter extends BaseAdapter<Game648InfoBean, BaseViewHolder> {

    public Game648Adapter(Context context, int layoutResId, List<Game648InfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Game648InfoBean item, int position) {

        GameIconView imgAppIcon = helper.findViewById(R.id.img_app_icon);
        RelativeLayout rlDiscount = helper.findViewById(R.id.rl_discount);
        TextView tvDiscount = helper.findViewById(R.id.tv_discount);
        TextView tvName = helper.findViewById(R.id.tv_name);
        TextView tvClass = helper.findViewById(R.id.tv_class);
        TagFlowLayout tag = helper.findViewById(R.id.tag);
        ProgressBar pbProgress = helper.findViewById(R.id.pb_progress);
        TextView tvProgress = helper.findViewById(R.id.tv_progress);
        TextView tvReceive = helper.findViewById(R.id.tv_receive);
        TextView tvPackName = helper.findViewById(R.id.tv_pack_name);
        TextView tvPackContent = helper.findViewById(R.id.tv_pack_content);
        TextView tvPackCode = helper.findViewById(R.id.tv_pack_code);
        TextView tvPackUse = helper.findViewById(R.id.tv_pack_use);
        tag.setClickable(false);
        // getApp_data() must be non-null, because every game field below is read from it.
        imgAppIcon.load(item.getApp_data().getIcon());
        // An empty first_time clears the icon's description, so a reused row drops the old text.
        if (!TextUtils.isEmpty(item.getApp_data().getFirst_time())) {
            imgAppIcon.setDesc(item.getApp_data().getFirst_time());
        }else{
            imgAppIcon.setDesc("");
        }
        // zk_percent must parse as a float. A value under 10, such as 8.5, shows 8.5 with the
        // discount suffix, and 10 or more hides the badge.
        if (Float.parseFloat(item.getApp_data().getZk_percent()) < 10.0f) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(item.getApp_data().getZk_percent() + "折");
        } else {
            rlDiscount.setVisibility(View.GONE);
            tvDiscount.setText("");
        }
        if (!TextUtils.isEmpty(item.getApp_data().getName())) {
            tvName.setText(item.getApp_data().getName());
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(item.getApp_data().getSub_name())) {
            tvClass.setText("【" + item.getApp_data().getSub_name() + "】");
            tvClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View
                    .GONE);
        }
        if (item.getApp_data().getTags() != null && item.getApp_data().getTags().size() > 0) {
            gameTag(item.getApp_data().getTags(), tag);
        } else {
            tag.removeAllViews();
        }
        // Empty counts become 0, and non-empty ones must be whole numbers. For example, total 100
        // and used 30 give remain 70, shown as 70/100 in red with the bar at 70 of a maximum of
        // 100.
        int total, remain, used;
        if (TextUtils.isEmpty(item.getTotal_num())) {
            total = 0;
        } else {
            total = Integer.parseInt(item.getTotal_num());
        }
        if (TextUtils.isEmpty(item.getUsed_num())) {
            used = 0;
        } else {
            used = Integer.parseInt(item.getUsed_num());
        }
        remain = total - used;
        tvProgress.setText(Html.fromHtml("剩余：<font color='#EB4F4D'>" + remain + "/" + total + "</font>"));
        pbProgress.setMax(total);
        pbProgress.setProgress(remain);
        // is_get 0 means the pack is not yet claimed: the button reads claim and the code is
        // hidden. Any other value switches the button to copy and shows the code.
        if (item.getIs_get() == 0) {
            tvReceive.setText("领取");
            tvPackCode.setVisibility(View.GONE);
        } else {
            tvReceive.setText("复制");
            tvPackCode.setText("兑换码:" + item.getCard());
            tvPackCode.setVisibility(View.VISIBLE);
        }
        tvPackName.setText(item.getPack_name());
        tvPackContent.setText(item.getPack_content());
        // getPack_use() must be non-null. The steps are joined with no separator, and an empty
        // list shows none.
        if (item.getPack_use().size() > 0) {
            tvPackUse.setText("使用方法:" + TextUtils.join("", item.getPack_use()));
        } else {
            tvPackUse.setText("");
        }

        // Registers the button for child clicks, tied to this row's position.
        addChildClickViewIds(position, tvReceive);
    }
}
