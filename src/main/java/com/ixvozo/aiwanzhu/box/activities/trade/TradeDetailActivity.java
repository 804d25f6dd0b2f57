/*
 * Shows one trade listing loaded by its id and lets a logged-in user go on to buy it. initUI reads
 * trade_id and sets up the screenshot list with the buy button hidden; initData then posts that
 * id, and a 200 response with data is written into the views by setData, which also decides
 * whether the button shows. The button sends users who are not logged in to LoginActivity and
 * everyone else to TradePayActivity with the same trade_id. imgList is shared with the adapter and
 * is refilled in place.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.TradeSellDetailBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSellDetailDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeDetailImgAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 小号详情：one listing (extra "trade_id") with its screenshots. A listing on sale can be bought,
 * which opens the cashier for it.
 */
public class TradeDetailActivity extends BaseActivity {

    /**
     * These fields are assigned by TradeDetailActivity_ViewBinding, so each id must exist in the
     * bound layout.
     */
    @BindView(R.id.img_app_icon)
    GameIconView imgAppIcon;
    @BindView(R.id.img_os)
    ImageView imgOS;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_class)
    TextView tvAppClass;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_sell_amount)
    TextView tvSellAmount;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;

    /**
     * Read from the intent in initUI and reused both as the detail request id and in the bundle
     * passed to TradePayActivity.
     */
    private String tradeID = "";
    /**
     * Serves as imgAdapter's data list; setData changes it in place and then notifies the adapter.
     */
    private List<String> imgList = new ArrayList<>();
    private TradeDetailImgAdapter imgAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_trade_detail);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("小号详情");
        // The intent must carry extras, because getExtras() is dereferenced directly here.
        tradeID = getIntent().getExtras().getString("trade_id");
        imgAdapter = new TradeDetailImgAdapter(this, R.layout.item_trade_detail_img, imgList);
        rvImages.setLayoutManager(new LinearLayoutManager(this));
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setAdapter(imgAdapter);
        // Shown once the listing turns out to be on sale.
        tvBuyBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Only the detail request runs here; the buy button stays hidden until its response sets
        // the status.
        getTradeDetailData();
    }

    @Override
    protected void initEvent() {
        tvBuyBtn.setOnClickListener(v -> {
            // Login is checked on each click rather than once when the screen loads.
            if (!MApplication.getInstance().getUserIsLogin()) {
                myStartActivity(LoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("trade_id", tradeID);
            myStartActivity(TradePayActivity.class, bundle);
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * Called only with non-null data from a 200 response; a null field joined into a label with +
     * shows as the text "null".
     */
    private void setData(TradeSellDetailDataBean data) {
        imgAppIcon.load(data.getApp_icon());
        tvAppName.setText(data.getApp_name());
        // A non-empty sub_name shows as 【sub_name】; an empty or null one clears the label so no
        // stale text remains.
        if (!TextUtils.isEmpty(data.getSub_name())) {
            tvAppClass.setText("【" + data.getSub_name() + "】");
        } else {
            tvAppClass.setText("");
        }
        // Any os_type other than "android" or "ios", including null, gets the H5 icon.
        if ("android".equals(data.getOs_type())) {
            imgOS.setImageResource(R.mipmap.icon_os_android);
        } else if ("ios".equals(data.getOs_type())) {
            imgOS.setImageResource(R.mipmap.icon_os_ios);
        } else {
            imgOS.setImageResource(R.mipmap.icon_os_h5);
        }
        tvServerName.setText("区服：" + data.getServer_name());
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());
        //划线样式
        tvTotalPay.setText(Html.fromHtml("<s>￥" + data.getTotal_pay() + "</s>"));
        // The selling price is shown plain, beside the struck-through total pay.
        tvSellAmount.setText("￥" + data.getAmount());
        tvAddTime.setText("发布时间：" + data.getAdd_time());
        // Clearing before adding makes a second call replace the screenshots instead of appending;
        // a null image list leaves the list empty.
        imgList.clear();
        if (data.getImages() != null) {
            imgList.addAll(data.getImages());
        }
        imgAdapter.notifyDataSetChanged();
        // Only a listing on sale (status 1) can be bought.
        tvBuyBtn.setVisibility(data.getStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求接口
     */
    private void getTradeDetailData() {
        Map<String, String> params = new HashMap<>();
        // The listing id is sent under the key "id".
        params.put("id", tradeID);
        HttpUtils.getInstance().post(params, "Smurf/getSmurfSellDetail", new AllCallback<TradeSellDetailBean>(TradeSellDetailBean.class) {
            @Override
            public void onResponse(TradeSellDetailBean response) {
                // A null response is dropped without any message, unlike the cases below.
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    // A 200 code with no data is treated as a failure and gets a fixed message.
                    if (response.getData() != null) {
                        setData(response.getData());
                    } else {
                        ToastMessage("获取小号详情失败，请稍后重试");
                    }
                } else {
                    // Non-200 codes show the server's message.
                    ToastMessage(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}
