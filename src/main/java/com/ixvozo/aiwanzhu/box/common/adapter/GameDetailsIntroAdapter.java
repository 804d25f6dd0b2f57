/*
 * Binds the text paragraphs of a game's introduction, one string per row. Each row shows the img
 * view only when the list has more than one entry.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class GameDetailsIntroAdapter extends BaseAdapter<String, BaseViewHolder> {

    private List<String> data;

    public GameDetailsIntroAdapter(Context mContext, int layoutResId, List<String> dataSet) {
        super(mContext, layoutResId, dataSet);
        // The adapter keeps a reference to the same list so that convert can read its size.
        data = dataSet;
    }

    @Override
    protected void convert(BaseViewHolder holder, String txt, int position) {
        ImageView img = holder.findViewById(R.id.img);
        TextView tv_content = holder.findViewById(R.id.tv_content);

        // This runs for every row. Two or more entries show img on every row, and a single entry
        // hides it.
        if (data.size() > 1) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(txt)) {
            tv_content.setText(txt);
        }
    }

}
