/*
 * Feeds plain strings to an XMarqueeView as a scrolling record ticker. Each item view is inflated
 * from item_luck_draw_record, and its text is set from the string at the given position.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.ixvozo.aiwanzhu.box.R;

import java.util.List;

/*
 *  抽奖轮播适配器
 */
public class LuckDrawRecordAdapter extends XMarqueeViewAdapter<String> {

    public LuckDrawRecordAdapter(List<String> items) {
        super(items);
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflating with a null root means the root's layout params from the XML are not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luck_draw_record, null);
    }

    @Override
    public void onBindView(View parent, View itemView, int position) {
        // A position at or beyond the list size is skipped and the view is left unchanged.
        if (position < mDatas.size()) {
            TextView tvRecord = itemView.findViewById(R.id.tv_record);
            tvRecord.setText(mDatas.get(position));
        }
    }
}
