/*
 * Binds one row of the open-server list for each CollectionInfoBean: icon, name, zone number, open
 * time and a live countdown to the opening. Each row's countdown timer is stored on its
 * CountDownViewHolder, so it can be cancelled when the holder is bound again. Taps on the row's
 * NorProgressButton reach the adapter through a RemindOpenServiceOnItemClickListener set on every
 * bind, which forwards them to the OnItemClickListener passed to the constructor.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.CountDownViewHolder;
import com.ixvozo.aiwanzhu.box.common.utils.TxtTimeCountUtil;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

/**
 * 开服列表
 */

public class ServerOpenListAdapter extends BaseAdapter<CollectionInfoBean, CountDownViewHolder> {


    /**
     * Receives the id reported by the row's remind button: remind when a reminder is set,
     * notRemind when it is cancelled.
     */
    public interface OnItemClickListener {
        /**
         * 预约
         */
        public void remind(String id);

        /**
         * 取消预约
         */
        public void notRemind(String id);
    }

    /**
     * May be null; every forwarded call checks it first, so a null listener just drops the taps.
     */
    public OnItemClickListener listener;

    public ServerOpenListAdapter(Context context, int layoutId, List<CollectionInfoBean> datas, OnItemClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(CountDownViewHolder holder, CollectionInfoBean info, int position) {
        GameIconView img = holder.findViewById(R.id.img_app_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_class = holder.findViewById(R.id.tv_class);
        TextView tv_remaining_time = holder.findViewById(R.id.tv_remaining_time);
        TextView tv_open_service_time = holder.findViewById(R.id.tv_open_service_time);
        // The view with id tv_not_remind_btn is the button that both sets and cancels the
        // reminder.
        NorProgressButton tv_remind_btn = holder.findViewById(R.id.tv_not_remind_btn);

        // An empty icon hides the icon view rather than loading nothing into it.
        if (!TextUtils.isEmpty(info.getIcon())) {
            img.load(info.getIcon());
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

        // When the name is empty the view keeps whatever text it already showed.
        if (!TextUtils.isEmpty(info.getName())) {
            tv_name.setText(info.getName());
        }

        // Written on every bind with no empty check, unlike the name and open-time fields.
        tv_class.setText("【" + info.getServer_id() + "区】");

        if (!TextUtils.isEmpty(info.getOpen_time_str())) {
            tv_open_service_time.setText("开服时间：" + info.getOpen_time_str());
        }

        // Defaults to an empty string, so setGameInfo receives a non-null value and the "0" check
        // below has something to compare.
        String openEd = "";
        if (!TextUtils.isEmpty(info.getOpen_ed())) {
            openEd = info.getOpen_ed();
        }

        tv_remind_btn.setGameInfo(info, info.getRemind_id(), info.getOpen_id(), openEd);
        // Stops the countdown from a previous bind of this holder, which would otherwise keep
        // writing into the same tv_remaining_time.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        //计算剩余时间

        long remainingMillis = Long.parseLong(info.getOpen_time()) * 1000 - System.currentTimeMillis();

        // open_time is in seconds and is scaled to ms before the current time is subtracted. For
        // example, an open time 90 s from now gives remainingMillis = 90000. parseLong throws on a null,
        // empty or non-numeric value. Zero or less means the server has already opened.
        if (remainingMillis <= 0) {
            //如果时间小于等于0
            if ("0".equals(openEd)) {
                // An open_ed of "0" selects the opened-today text; any other value, including
                // empty, gives the plain opened text.
                tv_remaining_time.setText("今日新服已开");
            } else {
                tv_remaining_time.setText("新服已开");
            }
            // Already-open rows use the put_forward_fail colour and start no new timer.
            tv_remaining_time.setTextColor(getContext().getResources().getColor(R.color.put_forward_fail));
        } else {
            tv_remaining_time.setTextColor(getContext().getResources().getColor(R.color.put_forward_success));
            // Counts down from remainingMillis in 1000 ms ticks with the given prefix and shows
            // "新服已开" at the end. The timer is kept on the holder so the next bind can cancel it.
            holder.timer = new TxtTimeCountUtil(remainingMillis, 1000,
                    getContext(), tv_remaining_time, "距离开服还剩", "新服已开");
            holder.timer.start();
        }

        // A new relay is set on every bind. It maps the button's cancelRemind to the listener's
        // notRemind.
        tv_remind_btn.remindOpenService(new NorProgressButton.RemindOpenServiceOnItemClickListener() {

            @Override
            public void remind(String id) {
                // The listener is read when the tap happens, so a later change to the public field
                // takes effect here.
                if (listener != null) {
                    listener.remind(id);
                }

            }

            @Override
            public void cancelRemind(String id) {
                if (listener != null) {
                    listener.notRemind(id);
                }
            }
        });
    }


}
