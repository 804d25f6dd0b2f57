/*
 * Lists lucky-draw records: time, description, a status shown either as grey text or in a separate
 * customer-service view, and a live countdown until validity ends. Validity is read as epoch
 * seconds. A past time marks the status expired in the fail colour. A future time starts a
 * TxtTimeCountUtil for that row that ticks every 1000 ms.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.TxtTimeCountUtil;

import java.util.List;

/*
 *  抽奖记录列表
 */
public class LuckDrawDetailsAdapter extends BaseAdapter<LuckDrawInfoBean, BaseViewHolder> {

    public LuckDrawDetailsAdapter(Context context, int layoutResId, List<LuckDrawInfoBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckDrawInfoBean bean, int position) {
        TextView tvTime = holder.findViewById(R.id.tv_time);
        TextView tvContent = holder.findViewById(R.id.tv_content);
        TextView tvStatus = holder.findViewById(R.id.tv_status);
        TextView tvKf = holder.findViewById(R.id.tv_kf);
        TextView tvValidity = holder.findViewById(R.id.tv_validity);

        if (!TextUtils.isEmpty(bean.getTime())) {
            tvTime.setText(bean.getTime());
        }
        if (!TextUtils.isEmpty(bean.getDesc())) {
            tvContent.setText(bean.getDesc());
        }
        if (!TextUtils.isEmpty(bean.getStatus())) {
            // Only the exact status "联系客服" moves to the tvKf view. Any other status is shown in
            // tvStatus in grey #737373.
            if (bean.getStatus().equals("联系客服")) {
                tvStatus.setVisibility(View.GONE);
                tvKf.setVisibility(View.VISIBLE);
                tvKf.setText(bean.getStatus());
            } else {
                tvKf.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(Color.parseColor("#737373"));
                tvStatus.setText(bean.getStatus());
            }
        }
        // getValidity must hold a whole number of seconds, because Long.parseLong reads it before
        // any check. A value of 0 or less means no countdown.
        long validity = Long.parseLong(bean.getValidity());
        // Each row's countdown is kept as its validity view's tag; binding that view again
        // cancels it, so every shown row counts down on its own.
        if (tvValidity.getTag() instanceof TxtTimeCountUtil) {
            ((TxtTimeCountUtil) tvValidity.getTag()).cancel();
        }
        if (validity > 0) {
            // Seconds are turned into milliseconds and the current time is subtracted. For
            // example, validity 2000 with the clock at 1,500,000 ms leaves 500,000 ms.
            long remainingMillis = validity * 1000 - System.currentTimeMillis();
            if (remainingMillis <= 0) {
                tvValidity.setVisibility(View.GONE);
                // This overwrites the status text and colour set above, whichever status branch
                // ran.
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.put_forward_fail));
                tvStatus.setText("已过期");
            } else {
                tvValidity.setVisibility(View.VISIBLE);
                // The timer is stored as the view's tag before it starts, so the next bind of this
                // view can find it and cancel it.
                TxtTimeCountUtil timer = new TxtTimeCountUtil(remainingMillis, 1000L, getContext(), tvValidity, "有效期", "已过期");
                tvValidity.setTag(timer);
                timer.start();
            }
        } else {
            // When validity is 0 or less, the countdown is hidden; the cancel above has already
            // stopped any earlier timer on this view.
            tvValidity.setVisibility(View.GONE);
        }
    }
}
