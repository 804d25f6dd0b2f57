/*
 * Binds category tabs whose look depends on each bean's selected flag. A selected item shows the
 * vw_selected marker with black bold text; every other item hides the marker and uses gray normal
 * text. The adapter never changes the flag itself, so a caller changes it in the beans and
 * rebinds.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameCategoryInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class GameCategoryAdapter extends BaseAdapter<GameCategoryInfoBean, BaseViewHolder> {


    public GameCategoryAdapter(Context mContext, int layoutResId, List<GameCategoryInfoBean> dataList) {
        super(mContext, layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameCategoryInfoBean bean, int position) {
        View vw_selected = helper.findViewById(R.id.vw_selected);
        TextView tv_category = helper.findViewById(R.id.tv_category);

        // Both branches set visibility, colour and typeface, so a reused row never keeps the
        // previous item's styling.
        vw_selected.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
        tv_category.setText(bean.getName());

        if (bean.isSelected()){
            tv_category.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_category.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tv_category.setTextColor(getContext().getResources().getColor(R.color.text_gray_c1));
            tv_category.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
