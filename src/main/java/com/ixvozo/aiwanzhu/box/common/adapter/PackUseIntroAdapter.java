/*
 * Lists the steps of a gift pack's usage instructions, one per row. Rows are numbered from 1
 * unless there is only one step, and rows with empty text have their content hidden.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * 礼包使用说明
 */

public class PackUseIntroAdapter extends BaseAdapter<String, BaseViewHolder> {
    /**
     * The constructor's list, kept here only to decide whether the step numbers are shown.
     */
    private List<String> data;

    public PackUseIntroAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder holder, String text, int position) {



        TextView tv_num =  holder.findViewById(R.id.tv_num);
        TextView tv_content =  holder.findViewById(R.id.tv_content);
        if (data != null && data.size() > 0) {
            // With a single step the number is hidden. Otherwise the number is the layout position
            // plus one, so position 0 shows "1" and position 2 shows "3".
            if (1 == data.size()) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setText(holder.getLayoutPosition() + 1 + "");
            }
        }

        if (!TextUtils.isEmpty(text)) {
            tv_content.setText(text);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
    }
}
