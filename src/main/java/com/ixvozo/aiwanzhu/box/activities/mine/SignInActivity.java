/*
 * Shows the monthly sign-in screen: a vertical list of descriptions whose header holds the sign
 * button, a progress line and a horizontal row of rewards. getSignInData loads the state from
 * Personal/userSignIn and startSign posts Personal/userSignInDo. Both pass the returned data to
 * setSignInData, which rewrites the button text and the progress line, refills the shared lists
 * rewardList and descList, and notifies their adapters. Tapping a claimable reward calls
 * startReceive, which reloads everything through getSignInData on success. The button's own text
 * doubles as the signed-today flag that the click handler reads.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.SignInBean;
import com.ixvozo.aiwanzhu.box.bean.SignInDataBean;
import com.ixvozo.aiwanzhu.box.bean.SignInDescInfoBean;
import com.ixvozo.aiwanzhu.box.bean.SignInRewardInfoBean;
import com.ixvozo.aiwanzhu.box.common.adapter.SignInIntroAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.SignInRewardAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity {
    /*列表*/
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /*列表头布局*/
    private View headView;
    /**
     * tvTitleRight is found in the activity layout, while tvSignBtn and tvSignIntroduce live in
     * headView, not in the activity's own view tree.
     */
    private TextView tvSignBtn, tvTitleRight, tvSignIntroduce;
    /*签到介绍*/
    private SignInIntroAdapter introAdapter;
    /*签到奖励*/
    private SignInRewardAdapter signInRewardAdapter;

    /**
     * Passed to signInRewardAdapter in initUI and refilled in place by setSignInData, never
     * reassigned.
     */
    private List<SignInRewardInfoBean> rewardList = new ArrayList<>();
    /**
     * Passed to introAdapter in initUI and refilled in place by setSignInData, in the same way as
     * rewardList.
     */
    private List<SignInDescInfoBean> descList = new ArrayList<>();

    /**
     * Horizontal reward row inside headView, not part of the activity layout.
     */
    private RecyclerView rvReward;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_sign_in);

        tvTitleRight = findViewById(R.id.img_title_right);
        // Inflated with no parent, so layout attributes on the header's root are not applied; the
        // next line sets full width and wrap-content height instead.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_sign_in, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvSignBtn = headView.findViewById(R.id.tv_sign_btn);
        tvSignIntroduce = headView.findViewById(R.id.tv_sign_introduce);
        // initUI uses headView and rvReward set here, so this method has to run before it.
        rvReward = headView.findViewById(R.id.rv_reward);
    }

    @Override
    protected void initUI() {
        introAdapter = new SignInIntroAdapter(this, R.layout.item_sign_intro, descList);
        // headView reaches the screen only through introAdapter; it is never added to the layout
        // directly.
        introAdapter.addHeaderView(headView);
        rvContent.setAdapter(introAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        signInRewardAdapter = new SignInRewardAdapter(this, R.layout.item_sign_reward, rewardList);
        signInRewardAdapter.setOnItemChildClickListener((view, position) -> { // 点击领取奖励
            SignInRewardInfoBean rewardItem = rewardList.get(position);
            // Only rewards with status "1" send a claim request. Taps on other items do nothing.
            // position indexes rewardList.
            if (rewardItem.getStatus().equals("1")) { // 是否可领
                Map<String, String> param = new HashMap<>();
                param.put("reward_id", rewardItem.getId());
                startReceive(param);
            }
        });
        // The reward row scrolls sideways inside the header of the vertical list.
        rvReward.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvReward.setAdapter(signInRewardAdapter);
    }

    @Override
    protected void initData() {
        // Only the first load happens here; later updates come from startSign's response and from
        // startReceive's reload.
        getSignInData();
    }

    @Override
    protected void initEvent() {
        // 跳转到兑换页面
        tvTitleRight.setOnClickListener(view -> myStartActivity(ExchangeCoinActivity.class));
        // 签到
        tvSignBtn.setOnClickListener(view -> {
            // 判断今天是否签到
            if ("签到".equals(tvSignBtn.getText().toString())) {
                // The button text written by setSignInData is the only signed-today state, so any
                // text other than 签到, including 已签到, blocks a second request.
                startSign();
            } else {
                ToastMessage("请勿重复签到");
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getSignInData() {
        // Sends no parameters. A missing response, a non-200 code or null data each end in a toast
        // and leave the screen unchanged, and onError does nothing.
        HttpUtils.getInstance().post(null, "Personal/userSignIn",
                new AllCallback<SignInBean>(SignInBean.class) {
                    @Override
                    public void onResponse(SignInBean response) {
                        if (response != null) {
                            if (200 == response.getCode()) {
                                if (response.getData() != null) {
                                    setSignInData(response.getData());
                                } else {
                                    ToastMessage("没有更多数据");
                                }
                            } else {
                                ToastMessage(response.getMessage());
                            }
                        } else {
                            ToastMessage("获取签到数据失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    private void setSignInData(SignInDataBean response) {
        // 判断今天是否签到
        if (!TextUtils.isEmpty(response.getToday_signed())) {
            // Only 0 and 1 change the button; an empty or any other value keeps whatever text it
            // already had.
            if ("0".equals(response.getToday_signed())) { // 未签到
                tvSignBtn.setText("签到");
            } else if ("1".equals(response.getToday_signed())) {//已签到
                tvSignBtn.setText("已签到");
            }
        }
        // 当前签到次数
        String signInCount = "0";
        // Empty counts fall back to 0 so the sentence never shows a blank number.
        if (!TextUtils.isEmpty(response.getSign_in_count())) {
            signInCount = response.getSign_in_count();
        }
        // 下次签到次数
        String signInNext = "0";
        if (!TextUtils.isEmpty(response.getSign_in_next())) {
            signInNext = response.getSign_in_next();
        }

        // For example, counts 3 and 4 give 本月已累计签到3天，继续签到4天可获得额外奖励, with both numbers rendered in
        // colour FFDD8C by Html.fromHtml.
        String signInFormat = "本月已累计签到<font color=#FFDD8C>" + signInCount + "</font>天，" +
                "继续签到<font color=#FFDD8C>" + signInNext + "</font>天可获得额外奖励";

        tvSignIntroduce.setText(Html.fromHtml(signInFormat));

        // 签到奖励，底部介绍
        if (response.getReward_list() != null && response.getReward_list().size() > 0) {
            // A null or empty reward list from the server leaves the previous rewards on screen
            // instead of clearing them.
            rewardList.clear();
            rewardList.addAll(response.getReward_list());
            signInRewardAdapter.notifyDataSetChanged();
        }

        if (response.getDesc_list() != null && response.getDesc_list().size() > 0) {
            // Same rule for descriptions: only a non-empty list replaces the current one.
            descList.clear();
            descList.addAll(response.getDesc_list());
            introAdapter.notifyDataSetChanged();
        }

    }

    private void startSign() {
        // Unlike getSignInData, success also toasts the server message, and the returned data
        // refreshes the screen directly without a second fetch.
        HttpUtils.getInstance().post(null, "Personal/userSignInDo",
                new AllCallback<SignInBean>(SignInBean.class) {
                    @Override
                    public void onResponse(SignInBean response) {
                        if (response != null) {
                            if (200 == response.getCode()) {
                                if (response.getData() != null) {
                                    setSignInData(response.getData());
                                    ToastMessage(response.getMessage());
                                } else {
                                    ToastMessage("没有更多数据");
                                }
                            } else {
                                ToastMessage(response.getMessage());
                            }
                        } else {
                            ToastMessage("签到失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    private void startReceive(Map<String, String> param) {
        // param carries the tapped item's reward_id. On code 200 the whole screen is reloaded, so
        // the reward's new status comes from the server; other outcomes only show a toast.
        HttpUtils.getInstance().post(param, "Personal/userSignInReward",
                new AllCallback<BaseDataBean>(BaseDataBean.class) {
                    @Override
                    public void onResponse(BaseDataBean response) {
                        if (response != null) {
                            if (200 == response.getCode()) {
                                getSignInData();
                            } else {
                                ToastMessage(response.getMessage());
                            }
                        } else {
                            ToastMessage("奖励领取失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }
}
