/*
 * Loads the recharge web page for the logged-in user and watches its navigations. handlePayUrl
 * records the order id from the jump page, finishes on the callback page, and hands Alipay and
 * WeChat app links to the system through mHandler. WeChat returns no callback page, so the WeChat
 * branch sets isCheckOrder. onResume posts a delayed CHECK_ORDER, and checkOrder queries the
 * recorded order only while that flag is set. Successful payments are reported to the analytics
 * SDK for one channel condition.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CheckPayOrderBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.LogUtil;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 描    述：充值页
 */
public class RechargeActivity extends AppCompatActivity {
    private static final String TAG = RechargeActivity.class.getSimpleName();
    /**
     * These are the what codes for mHandler: launching a payment app, and the delayed order check.
     */
    private final static int ALI_OR_WX_PAY = 10001;
    private final static int CHECK_ORDER = 10002;
    private WebView wvPay;
    private ProgressBar pbPay;
    private TextView tvTitle;
    private ImageView imgTitle;

    /**
     * Stays "" until the WebView reaches the pay-order jump page.
     */
    private String payOrderID = "";

    //是否需要清空历史记录
    private boolean needClearHistory = true;
    //是否在查询订单状态
    private boolean isCheckOrder = false;

    /**
     * needClearHistory is consumed on the first visited-history update. isCheckOrder is set only
     * by WeChat links and cleared by the callback page, Alipay links and checkOrder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_recharge);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        imgTitle = findViewById(R.id.img_title_left);
        tvTitle = findViewById(R.id.app_title);
        wvPay = findViewById(R.id.wv_pay);
        pbPay = findViewById(R.id.pb_pay);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvTitle.setText("充值");
        imgTitle.setVisibility(View.VISIBLE);
        imgTitle.setOnClickListener(v -> finish());
        //WebView配置
        WebSettings setting = wvPay.getSettings();
        setting.setJavaScriptEnabled(true);// 设置支持Javascript
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDomStorageEnabled(true);// 设置DOM存储
        setting.setAllowFileAccess(true);// 可以读取文件缓存(manifest生效);
        //设置WebView支持双击缩放功能
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        //设置WebView支持缩放
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(true);
        //Web客户端回调
        wvPay.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //捕获Web事件
        wvPay.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(TAG, "url:" + url);
                // true stops the WebView from loading the url. The jump and callback pages return
                // false, so they still load after being read.
                return handlePayUrl(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures blank the page, and failed subresources are left alone.
                if (request.isForMainFrame()) {
                    view.loadData("", "text/html", "UTF-8");
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling means a page with a certificate error is not loaded.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pbPay.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pbPay.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The flag is never set back to true, so only the first recorded page clears
                // history and later reloads keep theirs.
                if (needClearHistory) {
                    needClearHistory = false;
                    view.clearHistory();
                }
            }
        });

        // Needs a logged-in user, because getPayURL reads the api token from the saved user bean.
        wvPay.loadUrl(getPayURL());
    }

    /**
     * Handles the cashier's own links: the jump page keeps the order id (and still loads), the
     * callback page reports the result, and Alipay / WeChat links go to the system. Returns true
     * when the WebView must not load the url itself.
     */
    boolean handlePayUrl(String url) {
        // The order id is taken from the jump page's query and kept for checkOrder.
        if (url.startsWith("https://box.example/Android/V4/Web/payOrderJump.html")) {
            HashMap<String, String> map = HttpUtils.getAlipayURLParams(url);
            payOrderID = map.get("orderid");
        } else if (url.startsWith("https://box.example/payCallback")) {
            // The callback page already carries the result, so any pending WeChat query is
            // dropped. "success" reports and closes, "goback" closes, and anything else toasts the
            // page's message and stays.
            isCheckOrder = false;
            HashMap<String, String> map = HttpUtils.getAlipayURLParams(url);
            if (map.get("result").equals("success")) {
                // The reported amount is truncated to an int, so a real_amount of "9.9" is
                // reported as 9.
                double realAmount = Double.parseDouble(map.get("real_amount"));
                //#################################游戏联运代码#####################################
                MApplication mApplication = MApplication.getInstance();
                // The report happens only when the coop id is "66", the ad type is 2 and the
                // amount is positive.
                if (mApplication.getCoopID().equals("66") && mApplication.getBdAdType() == 2 && realAmount > 0) {
                    GameReportHelper.onEventPurchase("充值", "充值", "0001", 1,
                            "boxPay", "¥", true, (int) realAmount);
                }
                //#################################游戏联运代码#####################################
                ShowToast.showLongToast(RechargeActivity.this, "支付成功！");
                finish();
            } else if (map.get("result").equals("goback")) {
                finish();
            } else {
                ShowToast.showShortToast(RechargeActivity.this, map.get("message"));
            }
        } else if (url.startsWith("alipays://platformapi/startApp")) {
            // Clearing the flag means resuming after Alipay does not query the server.
            isCheckOrder = false;
            sendPayUrl(url);
            return true;
        } else if (url.startsWith("weixin://wap/pay")) {
            // WeChat has no callback page, so the next resume asks the server about the order.
            isCheckOrder = true;
            sendPayUrl(url);
            return true;
        }
        return false;
    }

    /**
     * The list holds the url and a null second item, and handleMessage reads only index 0.
     */
    private void sendPayUrl(String url) {
        ArrayList<String> message = new ArrayList<>();
        message.add(url);
        message.add(null);
        Message handlerMessage = mHandler.obtainMessage();
        handlerMessage.what = ALI_OR_WX_PAY;
        handlerMessage.obj = message;
        mHandler.sendMessage(handlerMessage);
    }

    /**
     * Created with no Looper, so it runs on the thread that constructs the activity, and both
     * message kinds are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<String> message = (ArrayList<String>) msg.obj;
            if (msg.what == ALI_OR_WX_PAY) {
                String url = message.get(0);
                // Only non-http links start an outside activity. If nothing can open the link, the
                // user is told that Alipay or WeChat is missing or outdated.
                if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ShowToast.showLongToast(RechargeActivity.this, "手机没有安装支付宝或者微信，或者安装支付宝或者微信的版本过低！");
                    }
                }
            } else if (msg.what == CHECK_ORDER) {
                checkOrder();
            }
        }
    };

    @Override
    protected void onPause() {
        AppLog.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
        // checkOrder does nothing unless a WeChat payment was launched.
        mHandler.sendEmptyMessageDelayed(CHECK_ORDER, 1000);
    }

    /**
     * 获取充值链接
     */
    private String getPayURL() {
        return "https://box.example/Android/V4/Web/recharge.html?os_type=android&token="
                + MApplication.getInstance().getUserBean().getApi_token();
    }

    /**
     * 查询充值订单
     */
    private void checkOrder() {
        // The flag is cleared before the request, so each WeChat launch triggers at most one
        // query, even across several resumes.
        if (isCheckOrder) {
            isCheckOrder = false;
            Map<String, String> param = new HashMap<>();
            param.put("orderid", payOrderID);
            HttpUtils.getInstance().post(param, "Personal/checkPayOrder220215", new AllCallback<CheckPayOrderBean>(CheckPayOrderBean.class) {
                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onResponse(CheckPayOrderBean bean) {
                    if (bean != null) {
                        if (bean.getCode() == 200) {
                            // Same reporting rule as the callback page, and the amount is again
                            // truncated to an int.
                            double realAmount = Double.parseDouble(bean.getData().getReal_amount());
                            MApplication mApplication = MApplication.getInstance();
                            if (mApplication.getCoopID().equals("66") && mApplication.getBdAdType() == 2 && realAmount > 0) {
                                GameReportHelper.onEventPurchase("充值", "充值", "0001", 1,
                                        "boxPay", "¥", true, (int) realAmount);
                            }
                            ShowToast.showLongToast(RechargeActivity.this, "支付成功！");
                            finish();
                        } else {
                            // The unpaid answer is shown and the cashier reloads from its start.
                            ShowToast.showLongToast(RechargeActivity.this, bean.getMessage());
                            // A non-200 answer shows the server message and reloads the cashier,
                            // while a null bean changes nothing.
                            wvPay.loadUrl(getPayURL());
                        }
                    }
                }
            });
        }
    }
}
