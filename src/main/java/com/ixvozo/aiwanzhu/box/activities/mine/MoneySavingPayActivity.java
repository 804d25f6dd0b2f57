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
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 购买省钱卡
 */
public class MoneySavingPayActivity extends AppCompatActivity {

    /**
     * Values for Message.what on mHandler: ALI_OR_WX_PAY hands off a payment URL, and CHECK_ORDER
     * runs checkOrder.
     */
    private final static int ALI_OR_WX_PAY = 10001;
    private final static int CHECK_ORDER = 10002;

    private ImageView imgTitleLeft;
    private TextView tvAppTitle;
    private WebView wvPay;
    private ProgressBar pbPay;
    /**
     * Set only here, so doUpdateVisitedHistory clears the WebView history just once, on the first
     * history update.
     */
    private boolean needClearHistory = true;

    private boolean isCheckOrder = false;
    /**
     * Read from the orderid query parameter of the order-jump page. It stays null until that page
     * has loaded and is sent as orderid by checkOrder.
     */
    private String payOrderID;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity. For
     * ALI_OR_WX_PAY, msg.obj is a two-item list whose first item is the URL. CHECK_ORDER messages
     * carry no obj, and the cast result is not read on that path.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            ArrayList<String> returnValue;
            returnValue = (ArrayList<String>) msg.obj;
            if (msg.what == ALI_OR_WX_PAY) {
                String aliPay = returnValue.get(0);
                // Empty values and http(s) URLs are not started as outside apps. Only a
                // custom-scheme URL reaches startActivity.
                if (!TextUtils.isEmpty(aliPay) && !aliPay.startsWith("http")) {
                    try {
                        // ACTION_VIEW on a custom scheme opens whichever installed app claims it.
                        // If none does, startActivity throws, and the catch shows the "not
                        // installed or too old" toast.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aliPay));
                        startActivity(intent);
                    } catch (Exception e) {
                        ShowToast.showLongToast(MoneySavingPayActivity.this, "手机没有安装支付宝或者微信，或者安装支付宝或者微信的版本过低！");
                    }
                }
            } else if (msg.what == CHECK_ORDER) {
                checkOrder();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_recharge);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        initUI();
    }

    private void initUI() {
        imgTitleLeft = findViewById(R.id.img_title_left);
        tvAppTitle = findViewById(R.id.app_title);
        wvPay = findViewById(R.id.wv_pay);
        pbPay = findViewById(R.id.pb_pay);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        imgTitleLeft.setVisibility(View.VISIBLE);
        tvAppTitle.setText("购买省钱卡");
        // The title bar's left image closes the screen.
        imgTitleLeft.setOnClickListener(v -> finish());

        WebSettings webSettings = wvPay.getSettings();
        // The payment page needs JavaScript and DOM storage. The viewport and overview settings
        // fit the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);

        wvPay.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only calls super. pbPay is driven by onPageStarted and onPageFinished.
                super.onProgressChanged(view, newProgress);
            }
        });

        wvPay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only records the order id. Control falls through to super, so the jump page
                // itself still loads.
                if (url.startsWith("https://box.example/Android/V4/Web/payOrderJump.html")) {
                    HashMap<String, String> map = HttpUtils.getAlipayURLParams(url);
                    payOrderID = map.get("orderid");
                } else if (url.startsWith("https://box.example/payCallback")) {
                    isCheckOrder = false;
                    HashMap<String, String> map = HttpUtils.getAlipayURLParams(url);
                    if (map.get("result").equals("success")) {
                        double real_amount = Double.parseDouble(map.get("real_amount"));
                        //#################################游戏联运代码#####################################
                        MApplication config = MApplication.getInstance();
                        if (config.getCoopID().equals("66") && config.getBdAdType() == 2 && real_amount > 0) {
                            // The amount is cut to an int, so a real_amount of 19.9 is reported as
                            // 19. Nothing is reported unless all three conditions hold.
                            GameReportHelper.onEventPurchase("省钱卡", "省钱卡", "0003", 1, "boxPay", "¥", true, (int) real_amount);
                        }
                        //#################################游戏联运代码#####################################
                        ShowToast.showLongToast(MoneySavingPayActivity.this, "支付成功！");
                        finish();
                    } else if (map.get("result").equals("goback")) {
                        // Rebuilds the URL, so the reload carries the current user token.
                        wvPay.loadUrl(getMoneySavingURL());
                    } else {
                        ShowToast.showShortToast(MoneySavingPayActivity.this, map.get("message"));
                    }
                } else if (url.startsWith("alipays://platformapi/startApp")) {
                    // Returns true so the WebView does not try to load the scheme itself. The flag
                    // is cleared because this path needs no server check.
                    isCheckOrder = false;
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(url);
                    arrayList.add(null);
                    Message message = mHandler.obtainMessage();
                    message.what = ALI_OR_WX_PAY;
                    message.obj = arrayList;
                    mHandler.sendMessage(message);
                    return true;
                } else if (url.startsWith("weixin://wap/pay")) {
                    // Arms the delayed check that onResume posts when the user returns from the
                    // outside app.
                    isCheckOrder = true;
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(url);
                    arrayList.add(null);
                    Message message = mHandler.obtainMessage();
                    message.what = ALI_OR_WX_PAY;
                    message.obj = arrayList;
                    mHandler.sendMessage(message);
                    return true;
                }
                // Any other URL is left to the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Shows an empty HTML document in place of the engine's error page, when the page
                // itself fails; a failed image or script leaves the page as it is.
                if (webResourceRequest.isForMainFrame()) {
                    webView.loadData("", "text/html", "UTF-8");
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the request instead of proceeding with it.
                sslErrorHandler.cancel();
            }


            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                return super.shouldOverrideKeyEvent(webView, keyEvent);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // The bar appears when a page starts loading and hides again in onPageFinished.
                pbPay.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                pbPay.setVisibility(View.GONE);
                super.onPageFinished(webView, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The history is emptied once, after the first URL is recorded. Later pages build
                // history normally.
                if (needClearHistory) {
                    needClearHistory = false;
                    view.clearHistory();
                }
            }
        });
        // Loads the card page as the first page once the clients are in place, so its loads go
        // through them.
        wvPay.loadUrl(getMoneySavingURL());
    }

    @Override
    protected void onPause() {
        AppLog.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
        mHandler.sendEmptyMessageDelayed(CHECK_ORDER, 1000);
    }

    private String getMoneySavingURL() {
        // The page identifies the user by the api token appended as a query parameter.
        return "https://box.example/Android/V4/Web/moneySaving.html?os_type=android&token=" + MApplication.getInstance().getUserBean().getApi_token();
    }

    private void checkOrder() {
        if (isCheckOrder) {
            // Cleared before the request, so a resume while a check is pending sends no second
            // request. onError and a non-200 reply set it again, so the next resume retries.
            isCheckOrder = false;
            Map<String, String> map = new HashMap<>();
            map.put("orderid", payOrderID);
            HttpUtils.getInstance().post(map, "Personal/checkPayOrder220215", new AllCallback<CheckPayOrderBean>(CheckPayOrderBean.class) {
                @Override
                public void onError(Call call, Exception e) {
                    isCheckOrder = true;
                }

                @Override
                public void onResponse(CheckPayOrderBean response) {
                    if (response != null && response.getCode() == 200) {
                        // The amount arrives as a string. A non-200 reply instead reloads the card
                        // page so the user can try again.
                        double real_amount = Double.parseDouble(response.getData().getReal_amount());
                        //#################################游戏联运代码#####################################
                        MApplication config = MApplication.getInstance();
                        if (config.getCoopID().equals("66") && config.getBdAdType() == 2 && real_amount > 0) {
                            GameReportHelper.onEventPurchase("省钱卡", "省钱卡", "0003", 1, "boxPay", "¥", true, (int) real_amount);
                        }
                        //#################################游戏联运代码#####################################
                        ShowToast.showLongToast(MoneySavingPayActivity.this, "支付成功");
                        finish();
                    } else {
                        isCheckOrder = true;
                        wvPay.loadUrl(getMoneySavingURL());
                    }
                }
            });
        }
    }
}
