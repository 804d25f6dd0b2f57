/*
 * Shows one rebate code string per row with a copy view. The code text is the list item itself,
 * and the copy view is passed with the row's position to addChildClickViewIds from the base class.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class RebateCodeAdapter extends BaseAdapter<String, BaseViewHolder> {

    public RebateCodeAdapter(Context context, int itemLayout, List<String> list) {
        super(context, itemLayout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String code, int position) {
        /*控件实例*/
        TextView tv_code = holder.findViewById(R.id.tv_code);
        TextView tv_copy = holder.findViewById(R.id.tv_copy);

        tv_code.setText(code);
        addChildClickViewIds(position, tv_copy);
    }
}
