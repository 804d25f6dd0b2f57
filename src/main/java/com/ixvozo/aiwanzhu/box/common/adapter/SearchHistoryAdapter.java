package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索历史Adapter
 */
public class SearchHistoryAdapter extends BaseAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(Context context, int itemLayout, List<String> list) {
        super(context, itemLayout, list);
    }

    /**
     * Each row shows one saved search string as is. An empty entry yields a blank row.
     */
    @Override
    protected void convert(BaseViewHolder holder, String content, int position) {
        /*控件实例*/
        TextView tv_content = holder.findViewById(R.id.tv_content);
        tv_content.setText(content);
    }
}
