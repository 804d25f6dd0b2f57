/*
 * Shows money-saving card offers. Each card gets a background image chosen by card id, its name,
 * three description lines and a price.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MoneySavingCardBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class MoneySavingAdapter extends BaseAdapter<MoneySavingCardBean, BaseViewHolder> {

    public MoneySavingAdapter(Context context, int layoutResId, List<MoneySavingCardBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneySavingCardBean bean, int position) {
        TextView tvCardName = holder.findViewById(R.id.tv_name);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView tvDesc = holder.findViewById(R.id.tv_desc);
        TextView tvDesc2 = holder.findViewById(R.id.tv_desc2);
        TextView tvAmount = holder.findViewById(R.id.tv_amount);

        // Index 0 holds 0, so card ids 1 and 2 map directly to their images, and id 0 clears the
        // background. cardid must parse as 0, 1 or 2 to stay inside the array.
        int[] cardBgList = {0,R.mipmap.img_bg_item_card_1,R.mipmap.img_bg_item_card_2};
        int index = Integer.parseInt(bean.getCardid());
        tvCardName.setBackgroundResource(cardBgList[index]);
        tvCardName.setText(bean.getCard_name());
        // getDesc must hold at least three entries. Entries 0, 1 and 2 fill the title and the two
        // description lines, in that order.
        tvTitle.setText(bean.getDesc().get(0));
        tvDesc.setText(bean.getDesc().get(1));
        tvDesc2.setText(bean.getDesc().get(2));
        tvAmount.setText(bean.getMoney());
    }
}
