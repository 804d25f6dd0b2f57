/*
 * Binds each coupon-draw category as a title plus a two-column grid of its draws, each grid with
 * its own CouponDrawItemAdapter. The item adapter's type is the row position, so only the row at
 * position 0 is in today mode. That row's adapter is also kept in a field, and onCountDown
 * forwards ticks only to it. Other rows get a new adapter on every bind and do not tick.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CouponDrawCateBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * Describe：红包大厅列表适配器
 */
public class CouponDrawListAdapter extends BaseAdapter<CouponDrawCateBean, BaseViewHolder> {

    private CouponDrawItemAdapter.OnItemClickListener listener;
    /**
     * The latest adapter made for position 0. It is replaced each time that row is bound and is
     * null until then.
     */
    private CouponDrawItemAdapter adapter;

    public CouponDrawListAdapter(Context context, int layoutResId, List<CouponDrawCateBean> data,
                                 CouponDrawItemAdapter.OnItemClickListener listener) {
        super(context, layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponDrawCateBean item, int position) {

        View tvLine = helper.findViewById(R.id.tv_line);
        TextView tvTitle = helper.findViewById(R.id.tv_title);
        RecyclerView rvList = helper.findViewById(R.id.rv_list);

        tvTitle.setText(item.getName());
        // A new two-span GridLayoutManager is set on every bind.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The first row hides the divider line. Every later row shows it.
        if (position == 0) {
            adapter = new CouponDrawItemAdapter(getContext(), position, item.getList(), listener);
            rvList.setAdapter(adapter);
            tvLine.setVisibility(View.GONE);
        } else {
            rvList.setAdapter(new CouponDrawItemAdapter(getContext(), position, item.getList(), listener));
            tvLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 倒计时回调
     */
    public void onCountDown() {
        if (adapter != null) {
            adapter.onCountDown();
        }
    }
}
