/*
 * Binds task rows that show a title with a progress count, the content, the description and a
 * status button. The button's look and click action depend on two fields. Status 0 means
 * unfinished, so a click follows the task's jump string. A non-zero status with reward 0 means the
 * reward can be claimed, so a click posts to Personal/taskReward. Anything else means done. A
 * successful claim updates the bound item, restyles the same TextView inside the async callback
 * and stores the returned coin value in the saved user bean.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.ChangeInfoActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CouponLogActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.bean.TaskBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TaskListAdapter extends BaseAdapter<TaskBean, BaseViewHolder> {
    /**
     * Same list reference that is handed to the superclass; this class only reads its size, to
     * find the last row.
     */
    private List<TaskBean> data;

    public TaskListAdapter(Context context, int layoutId, List<TaskBean> list) {
        super(context, layoutId, list);
        data = list;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TaskBean item, int position) {
        TextView tvTitle = viewHolder.findViewById(R.id.tv_task_title);
        TextView tvContent = viewHolder.findViewById(R.id.tv_task_content);
        TextView tvStatus = viewHolder.findViewById(R.id.tv_task_status);
        TextView tvDesc = viewHolder.findViewById(R.id.tv_task_desc);
        View taskLine = viewHolder.findViewById(R.id.task_line);

        // Hides the divider under the final row: with 5 tasks, position 4 gets GONE and positions
        // 0 to 3 get VISIBLE. Both branches are set because holders are reused.
        if (position == data.size() - 1) {
            taskLine.setVisibility(View.GONE);
        } else {
            taskLine.setVisibility(View.VISIBLE);
        }

        // Shows progress after the title, e.g. title "Sign in" with curr 2 and total 5 gives "Sign
        // in(2/5)".
        tvTitle.setText(item.getTitle() + "(" + item.getCurr() + "/" + item.getTotal() + ")");
        tvContent.setText(item.getContent());
        tvDesc.setText(item.getDesc());
        // Each of the three states sets the background, text colour and text, so a recycled view
        // keeps no style from a previous row. The states are: status 0 shows the to-do button; a
        // non-zero status with reward 0 shows the claim button; everything else shows the grey
        // completed style.
        if (item.getStatus() == 0) {
            tvStatus.setBackgroundResource(R.drawable.shape_white_pink_30);
            tvStatus.setTextColor(Color.parseColor("#f64e3f"));
            tvStatus.setText("去完成");
        } else {
            if (item.getReward() == 0) {
                tvStatus.setBackgroundResource(R.drawable.shape_gradient_orange_yellow_30);
                tvStatus.setTextColor(Color.parseColor("#ffffff"));
                tvStatus.setText("领取");
            } else {
                tvStatus.setBackgroundResource(R.drawable.shape_white_gray_30);
                tvStatus.setTextColor(Color.parseColor("#999999"));
                tvStatus.setText("已完成");
            }
        }
        // The listener rereads status and reward at click time. After a successful claim sets
        // reward to 1, a later click on the same row takes the completed branch instead of
        // claiming again.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (item.getStatus() == 0) {
                    // jump is matched exactly against "ChangeMyInfo" and by prefix against
                    // "GameDetails"; any other value is shown as the toast text.
                    String jump = item.getJump();
                    Intent intent = new Intent();
                    if (jump.equals("ChangeMyInfo")) {//完成资料填写
                        intent.setClass(getContext(), ChangeInfoActivity.class);
                        getContext().startActivity(intent);
                    } else if (jump.startsWith("GameDetails")) {//游戏详情页
                        // Expects the form "GameDetails##<id>"; the second piece of the split
                        // becomes the gameId extra, e.g. "GameDetails##123" gives gameId "123".
                        String[] parts = jump.split("##");
                        Bundle bundle = new Bundle();
                        bundle.putString("gameId", parts[1]);
                        intent.setClass(context, GameDetailsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        ShowToast.showShortToast(context, jump);
                    }
                } else {
                    //领取任务奖励
                    if (item.getReward() == 0) {
                        // Disabling the button at once stops repeated taps from sending more claim
                        // requests. Every failure path below turns it back on.
                        tvStatus.setEnabled(false);//点击后立即置为不可用
                        Map<String, String> map = new HashMap<>();
                        map.put("task_id", item.getId());
                        HttpUtils.getInstance().post(map, "Personal/taskReward", new AllCallback<BaseDataBean>(BaseDataBean.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                tvStatus.setEnabled(true);
                                ShowToast.showShortToast(context, "任务奖励领取失败，请稍后重试");
                            }

                            @Override
                            public void onResponse(BaseDataBean bean) {
                                if (bean != null) {
                                    if (200 == bean.getCode()) {
                                        // Marks the item locally, so rebinds and later clicks see
                                        // the claimed state without reloading the list.
                                        item.setReward(1);
                                        tvStatus.setBackgroundResource(R.drawable.shape_white_gray_30);
                                        tvStatus.setTextColor(Color.parseColor("#999999"));
                                        // Task id "18" gets its own label and, in the branch
                                        // further down, a click that opens the coupon log.
                                        tvStatus.setText(item.getId().equals("18") ? "我的红包" : "已完成");
                                        tvStatus.setEnabled(true);
                                        //更新猪币余额
                                        LoginDataBean userBean = MApplication.getInstance().getUserBean();
                                        // The response data becomes the new coin balance and is
                                        // saved through the application, so the stored user bean
                                        // carries the updated value.
                                        userBean.setCoin(bean.getData());
                                        MApplication.getInstance().saveUserBean(userBean);
                                    } else {
                                        tvStatus.setEnabled(true);
                                        ShowToast.showShortToast(context, bean.getMessage());
                                    }
                                } else {
                                    tvStatus.setEnabled(true);
                                    ShowToast.showShortToast(context, "任务奖励领取失败，请稍后重试");
                                }
                            }
                        });
                    } else {
                        // Reached only when both status and reward are non-zero. Only task "18"
                        // reacts here; clicks on other completed tasks do nothing.
                        if (item.getId().equals("18") && item.getReward() == 1) {//跳转拥有优惠券
                            Intent intent = new Intent();
                            intent.setClass(context, CouponLogActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}
