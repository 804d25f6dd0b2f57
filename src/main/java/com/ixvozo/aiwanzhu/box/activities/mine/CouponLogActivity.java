/*
 * Shows the user's coupon list and opens the game that a coupon belongs to. initUI connects a
 * RecyclerView adapter to the shared dataList, and initData fills that list from
 * "Coupon/getUserCouponList". Tapping a row passes the row's appid to couponLogClick, which either
 * opens GameDetailsActivity directly or first asks the server which game to open. The info icon in
 * the title bar opens a dialog with the usage rules, and the close icon hides the notice bar.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.CouponLogListBean;
import com.ixvozo.aiwanzhu.box.bean.CouponLogListDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.CouponLogListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CouponLogActivity extends BaseActivity {
    @BindView(R.id.rl_notice)
    RelativeLayout noticeLayout;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Built in initUI over dataList, so it must be notified after every change to that list.
     */
    private CouponLogListAdapter listAdapter;
    /**
     * Owned by the activity and handed to the adapter by reference. The click listener indexes it
     * by adapter position, so it is refilled in place and never replaced.
     */
    private List<CouponLogListDataBean> dataList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_coupon_log);
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("我的红包");
        setTitleRightImg(R.mipmap.icon_info, v -> showIntroDia());

        EmptyDataView emptyView = new EmptyDataView(CouponLogActivity.this);
        emptyView.setIcon(R.mipmap.img_no_data);
        emptyView.setMsg("暂时没有数据哦");
        listAdapter = new CouponLogListAdapter(this, R.layout.item_coupon_log, dataList);
        // The empty view shows while dataList has no entries, which includes the time before the
        // first response arrives.
        listAdapter.addEmptyView(emptyView);
        rvContent.setAdapter(listAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The position indexes dataList directly, which lines up because the adapter was given
        // this same list.
        listAdapter.setOnItemClickListener(position -> {
            couponLogClick(dataList.get(position).getAppid());
        });
    }

    @Override
    protected void initData() {
        getVoucherLogData();
    }

    @Override
    protected void initEvent() {
        // Hides the notice bar only for this screen; nothing here records that it was closed.
        imgClose.setOnClickListener(v -> noticeLayout.setVisibility(View.GONE));
    }

    /**
     * 展示红包使用规则
     */
    private void showIntroDia() {
        final AlertDialog dialog = BaseDialog.createDialog(this, R.layout.dia_help_and_intro, Gravity.CENTER);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvBtn = dialog.findViewById(R.id.tv_btn);
        tvTitle.setText("红包使用规则");
        // The first rule is drawn in black and the other two in gray, and the br tags put each
        // rule on its own line.
        tvContent.setText(Html.fromHtml("<font color='#000000'>1、每笔充值只能使用一次红包减免；</font><br><font color='#C1C1C1'>2、红包支付时有对应的订单额度要求，达到订单额度即可使用；<br>3、每个红包都有有效期，当日领取当日生效，如当天11:00:00领取，将在截止日期的23:59:59内有效。</font>"));
        tvBtn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 获取红包列表
     */
    private void getVoucherLogData() {
        HashMap<String, String> map = new HashMap<>();
        // Posts an empty parameter map. The error callback does nothing, so a failed request
        // leaves the list as it was.
        HttpUtils.getInstance().post(map, "Coupon/getUserCouponList", new AllCallback<CouponLogListBean>(CouponLogListBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(CouponLogListBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // Clearing before adding replaces the old rows, so a second load does not
                        // append duplicates.
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // A code other than 200 keeps the current rows and shows the server's
                        // message.
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 红包点击跳转，appid 为 "0" 时先向服务端获取游戏 id
     */
    private void couponLogClick(String appid) {
        // For appid "0" the game id is taken from the data of the server's reply. Any other appid
        // is itself used as the game id.
        if (appid.equals("0")) {
            HashMap<String, String> map = new HashMap<>();
            HttpUtils.getInstance().post(map, "Coupon/userCouponClick", new AllCallback<BaseDataBean>(BaseDataBean.class) {
                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onResponse(BaseDataBean bean) {
                    if (bean != null) {
                        if (200 == bean.getCode()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gameId", bean.getData());
                            myStartActivity(GameDetailsActivity.class, bundle);
                        } else {
                            ToastMessage(bean.getMessage());
                        }
                    } else {
                        // Unlike the list request, a null response here tells the user that the
                        // fetch failed.
                        ToastMessage("数据获取失败，请稍后重试");
                    }
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("gameId", appid);
            myStartActivity(GameDetailsActivity.class, bundle);
        }
    }
}
