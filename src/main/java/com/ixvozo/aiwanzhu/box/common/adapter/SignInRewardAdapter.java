/*
 * Binds each SignInRewardInfoBean to a reward cell that has three alternative layouts, one for
 * each status value. Exactly one layout is shown when status is "0", "1" or "2", and its reward
 * and day labels are filled from the bean, with defaults when fields are empty.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.SignInRewardInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * Each status has its own LinearLayout and its own pair of reward and day TextViews, so one bind
 * fills only the pair that matches the status.
 */
public class SignInRewardAdapter extends BaseAdapter<SignInRewardInfoBean, BaseViewHolder> {

    public SignInRewardAdapter(Context context, int layoutId, List<SignInRewardInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignInRewardInfoBean info, int position) {

        LinearLayout ll_0 = holder.findViewById(R.id.ll_reward_0);
        LinearLayout ll_1 = holder.findViewById(R.id.ll_reward_1);
        LinearLayout ll_2 = holder.findViewById(R.id.ll_reward_2);
        TextView tv_reward_0 = holder.findViewById(R.id.tv_get_reward_0);
        TextView tv_reward_1 = holder.findViewById(R.id.tv_get_reward_1);
        TextView tv_reward_2 = holder.findViewById(R.id.tv_get_reward_2);
        TextView tv_days_0 = holder.findViewById(R.id.tv_days_0);
        TextView tv_days_1 = holder.findViewById(R.id.tv_days_1);
        TextView tv_days_2 = holder.findViewById(R.id.tv_days_2);

        // Defaults are used when the bean fields are empty: an empty reward shows "+0" and empty
        // days show "0天".
        String reward = "+0";
        String days = "0";

        if (!TextUtils.isEmpty(info.getReward())) {
            reward = info.getReward();
        }
        if (!TextUtils.isEmpty(info.getDays())) {
            days = info.getDays();
        }

        // An empty status, or one other than "0", "1" or "2", leaves all three layouts with the
        // visibility they already had.
        if(!TextUtils.isEmpty(info.getStatus())) {

            String status = info.getStatus();
            if ("0".equals(status)) {
                ll_0.setVisibility(View.VISIBLE);
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.GONE);
                tv_reward_0.setText(reward);
                tv_days_0.setText(days + "天");
            } else if ("1".equals(status)) {
                ll_0.setVisibility(View.GONE);
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                tv_reward_1.setText(reward);
                tv_days_1.setText(days + "天");
            } else if ("2".equals(status)) {
                ll_0.setVisibility(View.GONE);
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.VISIBLE);
                // Status "2" adds a second line under the reward, for example "+5\n已领取".
                tv_reward_2.setText(reward + "\n已领取");
                tv_days_2.setText(days + "天");
            }
        }
        // tv_reward_1 and the position are passed to addChildClickViewIds on every bind, whatever
        // the status. That view is visible only when status is "1".
        addChildClickViewIds(position,tv_reward_1);

    }

}
