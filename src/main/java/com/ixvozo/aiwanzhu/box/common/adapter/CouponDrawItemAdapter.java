/*
 * Lays out one group of coupon-draw cards and drives their countdowns. The type passed in sets the
 * mode: type 0 is today's group, whose state and countdown come from delta_start and delta_end,
 * and any other type shows only the scheduled day and hour. Every bound holder is kept in
 * holderList. Each onCountDown call subtracts one from both deltas of every kept holder's data and
 * redraws it, and getCountArr reads those deltas as seconds, so the clocks stay right only with
 * one call per second. Tapping a card reaches the listener only while the draw is running.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CouponDrawInfoBean;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：红包大厅子适配器
 */
public class CouponDrawItemAdapter extends RecyclerView.Adapter<CouponDrawItemAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * 0 means today's group. It is passed into every ViewHolder this adapter creates.
     */
    private int type;
    private OnItemClickListener listener;
    /**
     * Holders seen by onBindViewHolder. The list only grows, so a holder stays here after it is
     * bound to another position.
     */
    private List<ViewHolder> holderList;
    private List<CouponDrawInfoBean> dataList;

    public CouponDrawItemAdapter(Context context, int type, List<CouponDrawInfoBean> data, OnItemClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.type = type;
        this.listener = listener;
        this.dataList = data;
        this.holderList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params from the item root in XML are not applied.
        return new ViewHolder(type, inflater.inflate(R.layout.item_coupon_draw, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(dataList.get(position));
        // A rebound holder is kept once, so onCountDown reaches it once a tick.
        if (!holderList.contains(holder)) {
            holderList.add(holder);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 倒计时回调
     */
    public void onCountDown() {
        // Ticks every kept holder. Each holder counts down whatever data it was last given.
        for (ViewHolder holder : holderList) {
            holder.onCountDown();
        }
    }

    /**
     * Card for one coupon draw. It keeps its data so the countdown can change it in place.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        boolean today;
        CouponDrawInfoBean data;
        ConstraintLayout rlVoucherDraw;
        TextView tvDay;
        TextView tvHour;
        LinearLayout llCountDown;
        TextView tvTimeHour;
        TextView tvTimeMin;
        TextView tvTimeSec;
        TextView tvNum;
        TextView tvAmount;

        public ViewHolder(int type, View view) {
            super(view);
            // The mode is fixed when the holder is created and is not read again on bind.
            today = type == 0;
            rlVoucherDraw = view.findViewById(R.id.rl_voucher_draw);
            tvDay = view.findViewById(R.id.tv_day);
            tvHour = view.findViewById(R.id.tv_hour);
            llCountDown = view.findViewById(R.id.ll_count_down);
            tvTimeHour = view.findViewById(R.id.tv_time_hour);
            tvTimeMin = view.findViewById(R.id.tv_time_min);
            tvTimeSec = view.findViewById(R.id.tv_time_sec);
            tvNum = view.findViewById(R.id.tv_num);
            tvAmount = view.findViewById(R.id.tv_amount);
        }

        public void setData(CouponDrawInfoBean data) {
            this.data = data;
            refresh();
            // The click listener reads data at click time, so after a rebind or a tick it acts on
            // the current item and its latest deltas.
            rlVoucherDraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three states by seconds. A start still ahead shows a toast. A start reached
                    // with the end still ahead calls onItemClick with actid. An end reached shows
                    // another toast. For example, start -5 and end 30 is running.
                    if (ViewHolder.this.data.getDelta_start() > 0) {
                        //未开始
                        ShowToast.showShortToast(context, "该红包还未开始");
                    } else if (ViewHolder.this.data.getDelta_start() <= 0 && ViewHolder.this.data.getDelta_end() > 0) {
                        //进行中
                        listener.onItemClick(ViewHolder.this.data.getActid());
                    } else if (ViewHolder.this.data.getDelta_end() <= 0) {
                        //已结束
                        ShowToast.showShortToast(context, "该红包已经结束");
                    }
                }
            });
        }

        /**
         * 刷新倒计时
         */
        public void onCountDown() {
            // Changes the bean itself, which is the same object taken from the list, so the list's
            // data counts down too. Values keep dropping below zero after the end.
            data.setDelta_start(data.getDelta_start() - 1);
            data.setDelta_end(data.getDelta_end() - 1);
            refresh();
        }

        /**
         * 刷新当前数据
         */
        private void refresh() {
            // Non-today groups show the fixed day and hour with no countdown and do not look at
            // the deltas.
            if (!today) {
                tvDay.setText(data.getTime_day());
                tvHour.setText(data.getTime_hour());
                llCountDown.setVisibility(View.GONE);
            } else {
                // The ended check comes first, so an end at or below zero shows ended with
                // 00:00:00, whatever the start is.
                if (data.getDelta_end() <= 0) {
                    tvDay.setText("已结束");
                    tvHour.setVisibility(View.GONE);
                    llCountDown.setVisibility(View.VISIBLE);
                    tvTimeHour.setText("00");
                    tvTimeMin.setText("00");
                    tvTimeSec.setText("00");
                } else if (data.getDelta_start() <= 0 && data.getDelta_end() > 0) {
                    String[] arr = getCountArr(data.getDelta_end());
                    tvDay.setText("限抢中");
                    tvHour.setVisibility(View.GONE);
                    llCountDown.setVisibility(View.VISIBLE);
                    tvTimeHour.setText(arr[0]);
                    tvTimeMin.setText(arr[1]);
                    tvTimeSec.setText(arr[2]);
                } else {
                    tvDay.setText("即将开始");
                    tvHour.setText(data.getTime_hour());
                    tvHour.setVisibility(View.VISIBLE);
                    llCountDown.setVisibility(View.GONE);
                }
            }
            // Claimed count and amount are shown as current/total in every mode.
            tvNum.setText("已领取：" + data.getNum_curr() + "/" + data.getNum_total());
            tvAmount.setText("共" + data.getAmount_curr() + "/" + data.getAmount_total() + "元");
        }

        /**
         * Splits seconds into zero-padded hours, minutes and seconds. Hours do not wrap at 24, so
         * 90000 gives 25, 00, 00.
         */
        private String[] getCountArr(int delta_end) {
            String[] arr = new String[3];
            int hour = delta_end / 3600;
            int minute = (delta_end % 3600) / 60;
            int second = delta_end % 60;
            arr[0] = String.format("%02d", hour);
            arr[1] = String.format("%02d", minute);
            arr[2] = String.format("%02d", second);
            return arr;
        }
    }

    /**
     * Called with the activity id of a draw that is running.
     */
    public interface OnItemClickListener {
        void onItemClick(String actid);
    }
}
