/*
 * Shows coupon giveaway activities in two sections, today's and upcoming, and lets the user draw a
 * coupon from one. getVoucherData sends no paging parameters, so the initial load, refresh and
 * load-more all rebuild the same two sections from the full reply. When the adapter reports a
 * chosen actid, couponRandDraw posts it; on success it shows a result dialog and reloads the list.
 * A CountDownTimer started in initUI calls the adapter's onCountDown once per second and is
 * cancelled in onDestroy.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.CouponDrawCateBean;
import com.ixvozo.aiwanzhu.box.bean.CouponDrawInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CouponDrawListBean;
import com.ixvozo.aiwanzhu.box.bean.CouponDrawResultBean;
import com.ixvozo.aiwanzhu.box.bean.CouponDrawResultDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.CouponDrawListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CouponDrawActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_content)
    MXRecyclerView listView;
    private CountDownTimer countdownTimer;
    private CouponDrawListAdapter listAdapter;

    /**
     * Section entries given to the adapter. todayList and futureList are cleared and refilled in
     * place, so each rebuilt section wraps the same two list objects.
     */
    private List<CouponDrawCateBean> dataList = new ArrayList<>();
    private ArrayList<CouponDrawInfoBean> todayList = new ArrayList<>();
    private ArrayList<CouponDrawInfoBean> futureList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_coupon_draw);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("限时抢红包");
        setTitleRightText("我的红包", view -> myStartActivity(CouponLogActivity.class));

        // The adapter gets a callback that takes an actid, and calling it starts a draw.
        listAdapter = new CouponDrawListAdapter(this, R.layout.item_coupon_list, dataList, actid ->
                // 调用抢券功能
                couponRandDraw(actid));

        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(this);
        listView.setAdapter(listAdapter);

        // Runs for 86,400,000 ms (24 hours) with a 1,000 ms interval, so onCountDown is called
        // about 86,400 times, once per second.
        countdownTimer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listAdapter.onCountDown();
            }

            @Override
            public void onFinish() {
            }
        };
        countdownTimer.start();
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    protected void startFunction() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onRefresh() {
        // No page number is sent, so refresh and load-more both fetch and replace the whole list.
        getVoucherData();
    }

    @Override
    public void onLoadMore() {
        getVoucherData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep calling into the adapter
        // after the activity is destroyed.
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * 显示抢券结果
     */
    private void showDrawDia(CouponDrawResultDataBean data) {
        final AlertDialog dia = BaseDialog.createDialog(this, R.layout.dia_coupon_draw, Gravity.CENTER);
        ImageView closeDia = dia.findViewById(R.id.img_close);
        TextView tvAddTime = dia.findViewById(R.id.tv_add_time);
        TextView tvAmount = dia.findViewById(R.id.tv_amount);
        TextView tvExpTime = dia.findViewById(R.id.tv_exp_time);
        ImageView btnUse = dia.findViewById(R.id.img_use_btn);

        // Fills the result dialog with the drawn coupon's add time, amount and expiry time as
        // returned.
        tvAddTime.setText(data.getAdd_time());
        tvAmount.setText(data.getAmount());
        tvExpTime.setText(data.getExp_time());

        // Dismisses the dialog first, then opens the details page of the game given by the
        // coupon's appid.
        btnUse.setOnClickListener(v -> {
            dia.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", data.getAppid());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        closeDia.setOnClickListener(v -> dia.dismiss());
    }

    /**
     * 获取红包活动列表
     */
    private void getVoucherData() {
        // The request map stays empty; this endpoint is called with no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInstance().post(map, "Coupon/getCouponActList", new AllCallback<CouponDrawListBean>(CouponDrawListBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                listView.loadMoreComplete();
                listView.refreshComplete();
            }

            @Override
            public void onResponse(CouponDrawListBean response) {
                listView.loadMoreComplete();
                listView.refreshComplete();

                if (response != null) {
                    if (200 == response.getCode()) {

                        // All three lists are emptied and refilled, then two new section entries
                        // are added, today's first and upcoming second.
                        dataList.clear();
                        todayList.clear();
                        futureList.clear();
                        todayList.addAll(response.getData().getToday_list());
                        futureList.addAll(response.getData().getFuture_list());
                        dataList.add(new CouponDrawCateBean("今日红包", todayList));
                        dataList.add(new CouponDrawCateBean("红包预告", futureList));
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 进行抢券处理
     *
     * @param actid 券id
     */
    private void couponRandDraw(String actid) {
        Map<String, String> map = new HashMap<>();
        map.put("actid", actid);
        HttpUtils.getInstance().post(map, "Coupon/couponRandDraw", new AllCallback<CouponDrawResultBean>(CouponDrawResultBean.class) {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(CouponDrawResultBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // The dialog is shown first, then the list is fetched again so the adapter
                        // gets the server's current activities.
                        showDrawDia(response.getData());
                        onRefresh();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }
}
