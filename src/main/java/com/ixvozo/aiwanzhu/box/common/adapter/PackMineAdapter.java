/*
 * Binds each gift pack the user has received: the game icon, a "game-pack" name, the remaining
 * count with a progress bar, the pack content and its exchange code. The copy button is passed
 * with the row position to the base adapter's addChildClickViewIds. The status image and class
 * label are hidden for every row.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.PackMineInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.List;

/**
 * 已领礼包
 */
public class PackMineAdapter extends BaseAdapter<PackMineInfoBean, BaseViewHolder> {

    public PackMineAdapter(Context context, int layoutResId, List<PackMineInfoBean> data) {
        super(context, layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, PackMineInfoBean item, int position) {
        GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_class = holder.findViewById(R.id.tv_class);
        TextView tv_progress = holder.findViewById(R.id.tv_progress);
        TextView tv_content = holder.findViewById(R.id.tv_content);
        TextView tv_exchange_code = holder.findViewById(R.id.tv_exchange_code);
        ImageView btn_copy = holder.findViewById(R.id.btn_copy);
        ImageView img_status = holder.findViewById(R.id.img_status);
        ProgressBar progress = holder.findViewById(R.id.progress);


        // Both views are hidden on every bind, and nothing in this adapter shows them again.
        img_status.setVisibility(View.GONE);
        tv_class.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(item.getGame_icon())) {
            img_app_icon.load(item.getGame_icon());
            img_app_icon.setVisibility(View.VISIBLE);
        } else {
            img_app_icon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getGame_name())) {
            // The name is built only when the game name is non-empty; game "A" and pack "B" give
            // "A-B", and a null pack name gives "A-null".
            tv_name.setText(item.getGame_name() + "-" + item.getPackage_name());
        }

        // Empty counts default to "0", so the text and bar always have a value to parse.
        String curr = "0";
        if (!TextUtils.isEmpty(item.getPackage_curr())) {
            curr = item.getPackage_curr();
        }

        String total = "0";
        if (!TextUtils.isEmpty(item.getPackage_total())) {
            total = item.getPackage_total();
        }
        tv_progress.setText(Html.fromHtml("剩余：" + "<font color='#FFBDC7'>" + curr + "/" + total + "</font>"));
        // parseInt needs integer strings, and throws NumberFormatException otherwise. With total
        // "50" and curr "10", the bar shows 10 of 50.
        progress.setMax(Integer.parseInt(total));
        progress.setProgress(Integer.parseInt(curr));


        // Content and code are set only when present, so empty values keep the text the views
        // already hold.
        if (!TextUtils.isEmpty(item.getPackage_content())) {
            tv_content.setText(item.getPackage_content());
        }

        if (!TextUtils.isEmpty(item.getPackage_code())) {
            tv_exchange_code.setText(item.getPackage_code());
        }

        // Passes the copy button and this row's position to the base adapter's
        // addChildClickViewIds.
        addChildClickViewIds(position,btn_copy);

    }
}
