/*
 * Binds one row of the open-server reminder list for each CollectionInfoBean, with a per-holder
 * countdown stored on CountDownViewHolder. The bracketed sub name is shown only when it is
 * present, and the countdown runs only when an open time is given. Reminder taps on the
 * NorProgressButton go through a relay created on each bind and reach the OnItemClickListener
 * given to the constructor, or are dropped when it is null.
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
 * 提醒开服
 */

public class ServerOpenRemindAdapter extends BaseAdapter<CollectionInfoBean, CountDownViewHolder> {


    /**
     * remind receives the id when a reminder is set, and notRemind when the button reports
     * cancelRemind.
     */
    public interface OnItemClickListener {
        /**
         * 开服提醒
         */
        public void remind(String id);

        /**
         * 取消开服提醒
         */
        public void notRemind(String id);
    }

    /**
     * Optional; checked for null before each forwarded call.
     */
    public OnItemClickListener listener;

    public ServerOpenRemindAdapter(Context context, int layoutId, List<CollectionInfoBean> datas, OnItemClickListener listener) {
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
        NorProgressButton tv_remind_btn =  holder.findViewById(R.id.tv_not_remind_btn);
        // getOpen_ed() is passed as it is, without the empty-string default that the list adapter
        // applies.
        tv_remind_btn.setGameInfo(info, info.getRemind_id(), info.getOpen_id(), info.getOpen_ed());
        if (!TextUtils.isEmpty(info.getIcon())){
            img.load(info.getIcon());
            img.setVisibility(View.VISIBLE);
        }else {
            img.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getName())){
            tv_name.setText(info.getName());
        }

        // The sub-name view is hidden when there is no sub name, so a bound row never shows a
        // bracket pair with nothing inside.
        if (!TextUtils.isEmpty(info.getSub_name())){
            tv_class.setText("【"+info.getSub_name()+"】");
            tv_class.setVisibility(View.VISIBLE);
        }else {
            tv_class.setVisibility(View.GONE);
        }
        // When the open-time text is empty the view keeps its earlier text.
        if (!TextUtils.isEmpty(info.getOpen_time_str())){
            tv_open_service_time.setText("开服时间："+info.getOpen_time_str());
        }

        // The empty check only prevents parsing a missing value; a non-numeric open_time still
        // makes parseLong throw. For example, an open time 60 s ahead gives a 60000 ms countdown.
        if (!TextUtils.isEmpty(info.getOpen_time())) {
            //计算剩余时间
            long remainingMillis = Long.parseLong(info.getOpen_time()) * 1000 - System.currentTimeMillis();
            // Cancels the previous countdown before a new one replaces it on this holder.
            if (holder.timer != null) {
                holder.timer.cancel();
            }

            // There is no separate branch for remainingMillis <= 0 here. A past open time goes straight to
            // the timer.
            holder.timer = new TxtTimeCountUtil(remainingMillis, 1000,
                    getContext(), tv_remaining_time, "距离开服还剩" , "新服已开");
            // The timer is started right away and updates tv_remaining_time once per second.
            holder.timer.start();
        } else if (holder.timer != null) {
            // Without an open time, the countdown left from the row shown before stops.
            holder.timer.cancel();
            // Clearing the field lets a later bind with no open time skip the cancel.
            holder.timer = null;
            // Removes the leftover countdown text. When no timer was attached, the text is left as
            // it was.
            tv_remaining_time.setText("");
        }

        // Forwards button taps to the adapter's listener; cancelRemind becomes notRemind.
        tv_remind_btn.remindOpenService(new NorProgressButton.RemindOpenServiceOnItemClickListener() {

            @Override
            public void remind(String id) {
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
