/*
 * Builds the account tab: a header with avatar, nickname, real-name label, two balances and
 * shortcut blocks, above a fixed list of six menu rows. In onResume, a user who is not logged in
 * is sent to LoginActivity. A logged-in user triggers two posts: one fills the balances, the other
 * fills the profile and saves it to MApplication. setContentView, initUI, initData and initEvent
 * must run in that order. initUI creates the header views and the adapter, initData attaches click
 * listeners to those views, and initEvent uses the adapter. Menu taps are dispatched on each row's
 * title text, so the titles in initUI and initEvent must match exactly.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameFeedbackActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.AboutUsActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.ChangeInfoActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CollectionListActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CouponLogActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.CurrencyLogActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.ExchangeCoinActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.MoneySavingActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.RebateApplyActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.RechargeActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.SettingActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.SignInActivity;
import com.ixvozo.aiwanzhu.box.activities.pack.PackActivity;
import com.ixvozo.aiwanzhu.box.bean.LoginBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.bean.MineItemBean;
import com.ixvozo.aiwanzhu.box.bean.UserCenterBean;
import com.ixvozo.aiwanzhu.box.bean.UserCenterDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.MineAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineFragment extends BaseFragment {
    /**
     * These header views come from the header inflated in initUI, not from ButterKnife, and stay
     * null until initUI runs.
     */
    private ImageView imgHead,imgSetting;

    private LinearLayout llMyInfo, llMoney, llCoin, llMyRecharge,
            llMoneySaving, llRebateLog, llMyCoupon, llMyGift, llExchange, llService;
    private TextView tvName,tvReal,tvMoney, tvCoin;
    @BindView(R.id.list_view)
    RecyclerView listView;
    private MineAdapter adapter;
    /**
     * Menu rows in display order. They are added once per initUI call, and initEvent maps a tapped
     * position back to a row here.
     */
    private List<MineItemBean> entity = new ArrayList<>();
    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_tabbar_mine);
    }

    @Override
    protected void initUI() {
        // Scrolling is left to the list itself with nested scrolling off, and a fixed size is
        // declared because the six rows never change.
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the sign-in row has a background image, subtitle and red colour. The other rows
        // pass 0 or an empty string for those three values.
        entity.add(new MineItemBean(R.mipmap.icon_mine_item_sign, "每日签到", R.mipmap.icon_mine_item_sign_bg, "赚取更多金币", getContext().getResources().getColor(R.color.app_red)));
        entity.add(new MineItemBean(R.mipmap.icon_mine_item_info, "我的资料", 0, "", 0));
        entity.add(new MineItemBean(R.mipmap.icon_mine_item_log, "货币明细", 0, "", 0));
        entity.add(new MineItemBean(R.mipmap.icon_mine_item_fav, "我的收藏", 0, "", 0));
        entity.add(new MineItemBean(R.mipmap.icon_mine_item_feedback, "投诉反馈", 0, "", 0));
        entity.add(new MineItemBean(R.mipmap.icon_mine_item_about, "关于我们", 0, "", 0));
        // Inflated with no parent and attached through addHeaderView below, so the header scrolls
        // with the menu rows.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_tab_mine_head, null);
        llMyInfo = view.findViewById(R.id.ll_my_info_layout);
        llMoney = view.findViewById(R.id.ll_star_coin_water_layout);
        llCoin = view.findViewById(R.id.ll_coin_layout);
        llMyRecharge = view.findViewById(R.id.ll_recharge_layout);
        llMoneySaving = view.findViewById(R.id.ll_money_saving_layout);
        llRebateLog = view.findViewById(R.id.ll_rebate_layout);
        llMyCoupon = view.findViewById(R.id.lin_fun_1);
        llMyGift = view.findViewById(R.id.lin_fun_2);
        llExchange=view.findViewById(R.id.lin_fun_3);
        llService= view.findViewById(R.id.lin_fun_4);
        imgHead = view.findViewById(R.id.img_head);
        imgSetting= view.findViewById(R.id.img_setting);
        tvName = view.findViewById(R.id.tv_name);
        tvReal = view.findViewById(R.id.tv_real);
        tvMoney = view.findViewById(R.id.tv_star_coin_num);
        tvCoin = view.findViewById(R.id.tv_meteor_coin_num);

        adapter = new MineAdapter(getContext(), R.layout.item_mine_item_list, entity);
        adapter.addHeaderView(view);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login check runs on every resume. A logged-out user is sent to login and nothing is
        // fetched. Once the user returns logged in, the next onResume takes the else branch and
        // loads both blocks of data.
        if (!MApplication.getInstance().getUserIsLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            getUserCountInfo();
            getUserInfo();
        }
    }

    @Override
    protected void initData() {
        // Header listeners are set here rather than in initEvent, and they need the views that
        // initUI has already assigned.
        imgSetting.setOnClickListener(v -> {
            myStartActivity(SettingActivity.class);
        });

        llMyInfo.setOnClickListener(v -> {
            // Uses request code 101. The same launch happens from the "我的资料" menu row.
            startActivityForResult(new Intent(getActivity(), ChangeInfoActivity.class), 101);
        });
        //货币明细
        llMoney.setOnClickListener(v -> {
            myStartActivity(CurrencyLogActivity.class);
        });
        // This block and llExchange below both open ExchangeCoinActivity.
        llCoin.setOnClickListener(v -> {
            myStartActivity(ExchangeCoinActivity.class);
        });
        llMyRecharge.setOnClickListener(v -> {
            myStartActivity(RechargeActivity.class);
        });
        llMoneySaving.setOnClickListener(v -> {
            myStartActivity(MoneySavingActivity.class);
        });
        llRebateLog.setOnClickListener(v -> {
            myStartActivity(RebateApplyActivity.class);
        });
        //优惠券
        llMyCoupon.setOnClickListener(v -> {
            myStartActivity(CouponLogActivity.class);
        });
        //我的礼包
        llMyGift.setOnClickListener(v -> {
            myStartActivity(PackActivity.class);
        });
        //金币兑换
        llExchange.setOnClickListener(v -> {
            myStartActivity(ExchangeCoinActivity.class);
        });
        //在线客服
        llService.setOnClickListener(v -> {
            // A new API client is created on each tap. The customer-service chat request is sent
            // only when the installed app reports a supported API level at least equal to the
            // level the chat needs; otherwise the tap does nothing.
            final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
            if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID";
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                api.sendReq(req);
            }
        });
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(position -> {

            // The row's title picks the screen. For example, position 0 holds "每日签到" and opens
            // SignInActivity. A title that matches none of the branches does nothing.
            String title =entity.get(position).getTitle();
            if ("每日签到".equals(title)) {
                myStartActivity(SignInActivity.class);
            }else if ("我的资料".equals(title)) {
                startActivityForResult(new Intent(getActivity(), ChangeInfoActivity.class), 101);
            }else if("货币明细".equals(title)){
                myStartActivity(CurrencyLogActivity.class);
            } else if ("我的收藏".equals(title)) {
                // Only the favourites and feedback rows check login again at tap time, sending a
                // logged-out user to LoginActivity instead.
                if (!MApplication.getInstance().getUserIsLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    myStartActivity(CollectionListActivity.class);
                }
            } else if ("投诉反馈".equals(title)) {
                if (!MApplication.getInstance().getUserIsLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    // An empty gameId is passed, so the feedback screen receives no game.
                    bundle.putString("gameId", "");
                    myStartActivity(GameFeedbackActivity.class, bundle);
                }
            }else if ("关于我们".equals(title)) {
                myStartActivity(AboutUsActivity.class);
            }
        });
    }

    @Override
    protected void startFunction() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 更新用户相关内币信息
     */
    private void getUserCountInfo() {
        // Posts with null parameters. Reply data goes to setUserCountInfo only for code 200 with
        // non-null data.
        HttpUtils.getInstance().post(null, "Personal/userCenter", new AllCallback<UserCenterBean>(UserCenterBean.class) {
            @Override
            public void onResponse( UserCenterBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            setUserCountInfo(response.getData());
                        }
                    } else {
                        // A non-200 code shows the server's message, a null response shows a
                        // generic toast, and network errors in onError are silent.
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取用户信息失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });

    }

    /***
     * 更新用户信息
     */
    private void getUserInfo() {
        // Profile request, handled like getUserCountInfo: code 200 with non-null data goes to
        // setUserInfo, and other outcomes toast or stay silent.
        HttpUtils.getInstance().post(null, "Personal/userDataOverview", new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onResponse( LoginBean response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            setUserInfo(response.getData());
                        }
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取用户信息失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });

    }

    /***
     * 用户相关内币信息
     */
    private void setUserCountInfo(UserCenterDataBean bean) {
        // TextUtils.isEmpty is true for both null and "", so either balance falls back to "0". The
        // ternary for coin is the same test written the other way round.
        tvMoney.setText(TextUtils.isEmpty(bean.getMoney()) ? "0" : bean.getMoney());
        tvCoin.setText(!TextUtils.isEmpty(bean.getCoin()) ?  bean.getCoin(): "0");
    }
    /***
     * 设置用户信息
     */
    private void setUserInfo(LoginDataBean bean) {
        Context context = getContext();
        // The avatar is loaded only while the fragment has a context, but the text fields and the
        // saved bean below are updated either way.
        if (context != null) {
            GlideImageLoadUtils.showImageViewToCircle(context, R.mipmap.icon_avatar_default, bean.getUser_logo(), imgHead);
        }
        // An empty nickname shows the "暂未设置" placeholder instead.
        if (!TextUtils.isEmpty(bean.getNick_name())) {
            tvName.setText(bean.getNick_name());
        } else {
            tvName.setText("暂未设置");
        }
        // Only the exact value "0" shows the unverified label; any other value hides it.
        if (bean.getIs_check_real().equals("0")){
            tvReal.setText("（未实名）");
            tvReal.setVisibility(View.VISIBLE);
        }else {
            tvReal.setVisibility(View.GONE);
        }
        // The fetched profile is stored in MApplication on every successful refresh.
        MApplication.getInstance().saveUserBean(bean);
    }

}
