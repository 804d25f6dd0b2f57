package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CouponLogActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.ExchangeCoinActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.MoneySavingActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.SignInActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.TaskListActivity;
import com.ixvozo.aiwanzhu.box.activities.trade.RecoverySmurfActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.bean.WelfareItemBean;
import com.ixvozo.aiwanzhu.box.bean.WelfareListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.WelfareAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.dialogs.CouponPopupDialog;
import com.ixvozo.aiwanzhu.box.dialogs.PersonalAuthDialog;
import com.ixvozo.aiwanzhu.box.views.common.CircleProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描    述：福利中心（首页第四个标签；WelfareActivity 也承载本页）
 */
public class WelfareFragment extends BaseFragment {
    @BindView(R.id.circle_coin)
    CircleProgressView coinProgress;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private List<WelfareItemBean> list = new ArrayList<>();
    private WelfareAdapter adapter;
    //实名领取弹窗
    private AlertDialog authDialog;
    //领取优惠券弹窗
    private AlertDialog couponDialog;
    /**
     * These hold the trigger last parsed by showCouponDia. The dialog's receive button reads them.
     */
    private int couponType = 0;
    private int couponNormid = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_welfare);
    }

    @Override
    protected void initUI() {
        adapter = new WelfareAdapter(getContext(), R.layout.item_welfare_list, list);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(position -> {
            // Items are matched by their display title. A title the server changes makes that item
            // do nothing.
            String title = list.get(position).getTitle();
            String trigger = list.get(position).getTrigger();
            if (title.equals("首充红包")) {
                // The first-charge item always uses trigger "1", whatever its own trigger is.
                showCouponDia("1");
            } else if (title.equals("每日签到")) {
                myStartActivity(SignInActivity.class);
            } else if (title.equals("登录红包")) {
                if (!MApplication.getInstance().getUserIsLogin()) {
                    myStartActivity(LoginActivity.class);
                    return;
                }
                LoginDataBean userBean = MApplication.getInstance().getUserBean();
                // The login packet is offered directly when is_check_real is "1" or
                // user_box_control_status is "0". Otherwise the real-name dialog is shown first.
                if ("1".equals(userBean.getIs_check_real()) || "0".equals(userBean.getUser_box_control_status())) {
                    showCouponDia(trigger);
                } else {
                    showAuthDia();
                }
            } else if (title.equals("金币兑换")) {
                myStartActivity(ExchangeCoinActivity.class);
            } else if (title.equals("日常任务")) {
                Bundle bundle = new Bundle();
                bundle.putString("taskType", "2");
                myStartActivity(TaskListActivity.class, bundle);
            } else if (title.equals("新手任务")) {
                Bundle bundle = new Bundle();
                bundle.putString("taskType", "1");
                myStartActivity(TaskListActivity.class, bundle);
            } else if (title.equals("小号回收")) {
                myStartActivity(RecoverySmurfActivity.class);
            } else if (title.equals("省钱卡")) {
                myStartActivity(MoneySavingActivity.class);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab refreshes when it is shown instead.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * The coin ring and the list are reloaded each time the page comes back, so returning from a
     * task or sign-in screen shows fresh state.
     */
    private void refresh() {
        showCoin();
        getWelfareList();
    }

    /**
     * 金币进度环
     */
    private void showCoin() {
        // A logged-out user sees 0 coins and an empty ring.
        int coin = 0;
        int progress = 0;
        if (MApplication.getInstance().getUserIsLogin()) {
            // The coin value must be an integer string, or parseInt throws.
            coin = Integer.parseInt(MApplication.getInstance().getUserBean().getCoin());
            // Tiers work like this: 250 coins gives 40, 10001 gives 90, and a negative count
            // leaves 0.
            if (0 <= coin && coin <= 100) {
                progress = 20;
            } else if (100 < coin && coin <= 500) {
                progress = 40;
            } else if (500 < coin && coin <= 1000) {
                progress = 60;
            } else if (1000 < coin && coin <= 10000) {
                progress = 80;
            } else if (10000 < coin) {
                progress = 90;
            }
        }
        coinProgress.startAnimProgress(progress, 1200);
        tvCoin.setText(coin + "");
    }

    /**
     * 实名弹窗
     */
    private void showAuthDia() {
        authDialog = new PersonalAuthDialog(getActivity(), v -> {
            if (authDialog != null) {
                authDialog.dismiss();
                authDialog = null;
            }
        });
        authDialog.show();
    }

    /**
     * 优惠券弹框
     *
     * @param trigger 优惠券触发ID
     */
    private void showCouponDia(String trigger) {
        // The trigger format is "type|normid", e.g. "4|123" gives type 4 and normid 123. Other
        // types read only the first part, so "1" alone is valid.
        String[] splitStr = trigger.split("\\|");
        couponType = Integer.parseInt(splitStr[0]);
        couponNormid = couponType == 4 || couponType == 5 ? Integer.parseInt(splitStr[1]) : 0;
        couponDialog = new CouponPopupDialog(getActivity(), couponType, couponNormid, new CouponPopupDialog.OnClickListener() {
            @Override
            public void onReceiveClickListener() {
                if (!MApplication.getInstance().getUserIsLogin()) {
                    // A logged-out user goes to login, and the dialog stays open.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // A type 1 dialog leads to the novice task list instead of claiming a coupon.
                    if (couponType == 1) {
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                            couponDialog = null;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("taskType", "1");
                        myStartActivity(TaskListActivity.class, bundle);
                    } else {
                        // Only types 4 and 5 claim a coupon. Any other type leaves the dialog
                        // open.
                        if (couponType == 4 || couponType == 5) {
                            getCouponNorm(couponNormid);
                        }
                    }
                }
            }

            @Override
            public void onCloseClickListener() {
                if (couponDialog != null) {
                    couponDialog.dismiss();
                    couponDialog = null;
                }
            }
        });
        couponDialog.show();
    }

    /**
     * 获取福利列表
     */
    private void getWelfareList() {
        HttpUtils.getInstance().post(null, "Personal/mainWelfareList", new AllCallback<WelfareListBean>(WelfareListBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(WelfareListBean bean) {
                if (bean != null && bean.getCode() == 200) {
                    // The list is refilled in place because the adapter holds this same list
                    // instance.
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    private void getCouponNorm(int normid) {
        Map<String, String> map = new HashMap<>();
        map.put("normid", normid + "");
        HttpUtils.getInstance().post(map, "Coupon/getCouponNorm", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // The dialog closes only on a successful claim. On failure it stays open
                        // and the server message is shown.
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                            couponDialog = null;
                        }
                        ToastMessage("领取成功");
                        myStartActivity(CouponLogActivity.class);
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }
}
