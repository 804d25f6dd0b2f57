/*
 * Binds gift-pack rows with a name, a remaining-count text and a progress bar. A tap on the
 * receive view goes to the receiveAGiftOnItemClickListener given to the constructor, with that
 * row's pkg_id. The listener may be null, and then taps do nothing.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsPkgInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

public class GameDetailsPackAdapter extends BaseAdapter<GameDetailsPkgInfoBean, BaseViewHolder> {

    private receiveAGiftOnItemClickListener listener;

    public GameDetailsPackAdapter(Context mContext, int layoutResId, List<GameDetailsPkgInfoBean> dataList, receiveAGiftOnItemClickListener listener) {
        super(mContext, layoutResId, dataList);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameDetailsPkgInfoBean bean, int position) {
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_progress = holder.findViewById(R.id.tv_progress);
        ProgressBar pb_pack = holder.findViewById(R.id.pb_pack);
        TextView tv_receive = holder.findViewById(R.id.tv_receive);

        if (!TextUtils.isEmpty(bean.getName())) {
            tv_name.setText(bean.getName());
        }

        // Missing counts fall back to "0". For example, curr "12" and total "50" give "剩余：12/50"
        // and a bar at 12 out of 50.
        String curr = TextUtils.isEmpty(bean.getCurr()) ? "0" : bean.getCurr();

        String total = TextUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal();

        tv_progress.setText("剩余：" + curr + "/" + total);

        // parseInt needs whole-number text in both curr and total.
        pb_pack.setMax(Integer.parseInt(total));
        pb_pack.setProgress(Integer.parseInt(curr));

        // The lambda captures this bind's bean, so a tap reports the pkg_id of the item shown at
        // that moment. The click listener is set again on every bind.
        tv_receive.setOnClickListener(v -> {
            if (listener != null) {
                listener.receiveAGift(bean.getPkg_id());
            }
        });
    }

    public interface receiveAGiftOnItemClickListener {
        void receiveAGift(String id);
    }
}
