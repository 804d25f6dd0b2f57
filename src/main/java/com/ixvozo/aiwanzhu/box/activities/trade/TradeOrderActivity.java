/*
 * Shows the detail of one trade order, identified by the "trade_id" launch extra. initUI reads the
 * id, and initData posts it as "id" to Smurf/smurfTradeDetail. On a 200 response setData fills the
 * views; any other code shows the server's message as a toast. Tapping the detail row opens
 * TradeDetailActivity with the same id.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TradeMyBuyOrderBean;
import com.ixvozo.aiwanzhu.box.bean.TradeMyBuyOrderDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TradeOrderActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.img_app_icon)
    GameIconView imgAppIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.img_os)
    ImageView imgOS;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sell_amount)
    TextView tvSellAmount;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_password)
    TextView tvPassword;

    /**
     * Starts empty and is replaced by the launch extra. The same value serves the request and the
     * detail screen, so it must be read before getTradeOrderData runs.
     */
    private String tradeID = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_trade_order);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("订单详情");

        // The caller must supply a "trade_id" string in the launch extras.
        tradeID = getIntent().getExtras().getString("trade_id");

    }

    @Override
    protected void initData() {
        getTradeOrderData();
    }

    @Override
    protected void initEvent() {
        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("trade_id", tradeID);
                // Passes the order's id under the same "trade_id" key this screen itself reads.
                myStartActivity(TradeDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void startFunction() {

    }


    private void setData(TradeMyBuyOrderDataBean data) {
        // The status code is used directly as an array index. For example, status 3 shows 待支付 and
        // status 4 shows 交易成功.
        String[] status = new String[]{
                "审核中", "出售中", "审核未通过", "待支付", "交易成功", "已下架"
        };
        tvStatus.setText(status[data.getStatus()]);
        imgAppIcon.load(data.getApp_icon());
        tvAppName.setText(data.getApp_name());
        // "android" and "ios" pick their own icons, and any other os_type value falls back to the
        // h5 icon.
        if (data.getOs_type().equals("android")) {
            imgOS.setImageResource(R.mipmap.icon_os_android);
        } else if (data.getOs_type().equals("ios")) {
            imgOS.setImageResource(R.mipmap.icon_os_ios);
        } else {
            imgOS.setImageResource(R.mipmap.icon_os_h5);
        }
        tvServerName.setText(data.getServer_name());
        tvTitle.setText(data.getTitle());
        // The amount is shown with a ￥ prefix. The order number and creation time are shown with
        // their label text.
        tvSellAmount.setText("￥" + data.getAmount());
        tvOrderid.setText("订单号：" + data.getOrderid());
        tvAddTime.setText("创建时间：" + data.getAdd_time());

        // Pay time, pay type and secondary password each hide when null or empty
        // (TextUtils.isEmpty treats both alike) and otherwise show with a label. Setting VISIBLE
        // explicitly keeps this correct if the views were hidden before.
        if (TextUtils.isEmpty(data.getPay_time())) {
            tvPayTime.setVisibility(View.GONE);
        } else {
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText("支付时间：" + data.getPay_time());
        }

        if (TextUtils.isEmpty(data.getPay_type())) {
            tvPayType.setVisibility(View.GONE);
        } else {
            tvPayType.setVisibility(View.VISIBLE);
            tvPayType.setText("支付方式：" + data.getPay_type());
        }

        if (TextUtils.isEmpty(data.getPassword())) {
            tvPassword.setVisibility(View.GONE);
        } else {
            tvPassword.setVisibility(View.VISIBLE);
            tvPassword.setText("二级密码：" + data.getPassword());
        }

    }

    /**
     * 请求接口
     */
    private void getTradeOrderData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", tradeID);
        HttpUtils.getInstance().post(params, "Smurf/smurfTradeDetail",
                new AllCallback<TradeMyBuyOrderBean>(TradeMyBuyOrderBean.class) {
                    @Override
                    public void onResponse(TradeMyBuyOrderBean response) {
                        // A response that failed to parse into the bean arrives as null and is
                        // ignored without a toast.
                        if (response == null) {
                            return;
                        }
                        // Three outcomes: code 200 with data fills the screen, code 200 without
                        // data shows a generic retry toast, and any other code shows the server's
                        // own message.
                        if (200 == response.getCode()) {
                            if (response.getData() != null) {
                                setData(response.getData());
                            } else {
                                ToastMessage("获取订单详情失败，请稍后重试");
                            }
                        } else {
                            ToastMessage(response.getMessage());
                        }
                    }

                    // Network errors show nothing, and the views keep their layout defaults.
                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }


}
