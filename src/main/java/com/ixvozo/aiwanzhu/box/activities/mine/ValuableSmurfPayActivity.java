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
public class ValuableSmurfPayActivity extends AppCompatActivity {
    private static final String TAG = ValuableSmurfPayActivity.class.getSimpleName();
    /**
     * Message codes for mHandler: ALI_OR_WX_PAY carries a list whose first element is the URL to
     * open externally, while CHECK_ORDER is sent empty and only triggers checkOrder.
     */
    private final static int ALI_OR_WX_PAY = 10001;
    private final static int CHECK_ORDER = 10002;
    private WebView wvPay;
    private ProgressBar pbPay;
    private TextView tvTitle;
    private ImageView imgTitle;

    /**
     * suid and appid come from the launching intent; payOrderID is filled from the orderid
     * parameter of the order-jump page and is what checkOrder sends, so it stays empty if that
     * page was never loaded.
     */
    private String suid = "", appid = "", payOrderID = "";

    //是否需要清空历史记录
    private boolean needClearHistory = true;
    //是否在查询订单状态
    private boolean isCheckOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_recharge);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // The launching intent must carry extras, since a null from getExtras() throws here; appid
        // is not used to load anything and is only echoed back in the result intent.
        suid = getIntent().getExtras().getString("suid");
        appid = getIntent().getExtras().getString("appid");
        imgTitle = findViewById(R.id.img_title_left);
        tvTitle = findViewById(R.id.app_title);
        wvPay = findViewById(R.id.wv_pay);
        pbPay = findViewById(R.id.pb_pay);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvTitle.setText("乐玩收银台");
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
        wvPay.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
            }
        });
        //捕获Web事件
        wvPay.setWebViewClient(new WebViewClient()
        {

            // Checks the URL against four prefixes in order. The first two branches only read
            // query parameters through HttpUtils.getAlipayURLParams and then reach the default
            // return, so the page still loads normally. The two app-scheme branches return true,
            // which stops the WebView from loading the link and hands it to mHandler instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                LogUtil.e(TAG, "url:" + url);
                if (url.startsWith("https://shop.example/Android/V4/Web/payOrderJump.html"))
                {
                    HashMap<String, String> map = HttpUtils.getAlipayURLParams(url);
                    // Kept for checkOrder; a later jump page overwrites it.
                    payOrderID = map.get("orderid");
                }
                else if (url.startsWith("https://shop.example/payCallback"))
                {
                    // The callback page settles the outcome on its own, so any pending server
                    // check is disarmed.
                    isCheckOrder = false;
                    HashMap<String, String> map = HttpUtils.getAlipayURLParams(url);
                    if (map.get("result").equals("success"))
                    {
                        // Example: real_amount=12.9 gives realAmount 12.9, and the purchase event
                        // reports (int)12.9 = 12; an amount of 0 skips the report but still ends
                        // as a success.
                        double realAmount = Double.parseDouble(map.get("real_amount"));
                        MApplication mApplication = MApplication.getInstance();
                        if(mApplication.getCoopID().equals("66") && mApplication.getBdAdType() == 2 && realAmount > 0){
                            GameReportHelper.onEventPurchase("超值捡漏", "超值捡漏", "0002", 1,
                                    "boxPay", "¥", true, (int)realAmount);
                        }
                        ShowToast.showLongToast(ValuableSmurfPayActivity.this, "支付成功！请到购买记录中查看~~");
                        Intent intent = new Intent();
                        intent.putExtra("appid", appid);
                        // The caller receives RESULT_OK with the same appid it passed in.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    else if (map.get("result").equals("goback"))
                    {
                        // goback closes the screen without setting a result, so the caller gets
                        // the default canceled result.
                        finish();
                    }
                    else
                    {
                        // Any other result value shows the page's message and keeps the screen
                        // open.
                        ShowToast.showShortToast(ValuableSmurfPayActivity.this, map.get("message"));
                    }
                }
                else if (url.startsWith("alipays://platformapi/startApp"))
                {
                    isCheckOrder = false;
                    ArrayList<String> message = new ArrayList<>();
                    message.add(url);
                    message.add(null);
                    Message handlerMessage = mHandler.obtainMessage();
                    handlerMessage.what = ALI_OR_WX_PAY;
                    handlerMessage.obj = message;
                    mHandler.sendMessage(handlerMessage);
                    return true;
                }
                else if (url.startsWith("weixin://wap/pay"))
                {
                    isCheckOrder = true;
                    ArrayList<String> message = new ArrayList<>();
                    message.add(url);
                    message.add(null);
                    Message handlerMessage = mHandler.obtainMessage();
                    handlerMessage.what = ALI_OR_WX_PAY;
                    handlerMessage.obj = message;
                    mHandler.sendMessage(handlerMessage);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                // Only a failed main-frame load replaces the page content with inline HTML; failed
                // sub-resources are ignored.
                if (request.isForMainFrame()) {
                    view.loadData("", "text/html", "UTF-8");
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
            {
                // Any certificate error cancels the load instead of proceeding with it.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event)
            {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                // The progress bar is visible from the start to the finish of each navigation,
                // including reloads from checkOrder.
                pbPay.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                pbPay.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
            {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs only on the first history update, so the view's back history begins at the
                // first loaded page.
                if (needClearHistory)
                {
                    needClearHistory = false;
                    view.clearHistory();
                }
            }


        });

        wvPay.loadUrl(getPayURL());

    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to that thread's Looper, and its messages run there after shouldOverrideUrlLoading has
     * already returned.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            ArrayList<String> message = (ArrayList<String>) msg.obj;
            if (msg.what == ALI_OR_WX_PAY)
            {
                String url = message.get(0);
                // Only non-http(s) URLs go to an external app; an empty URL or an http link is
                // dropped.
                if (!TextUtils.isEmpty(url) && !url.startsWith("http"))
                {
                    try
                    {
                        // If no installed app handles the scheme, startActivity throws, and the
                        // catch shows a toast instead of crashing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        ShowToast.showLongToast(ValuableSmurfPayActivity.this, "手机没有安装支付宝或者微信，或者安装支付宝或者微信的版本过低！");
                    }

                }
            }
            else if (msg.what == CHECK_ORDER)
            {
                checkOrder();
            }
        }
    };


    @Override
    protected void onPause()
    {
        AppLog.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        AppLog.onResume(this);
        mHandler.sendEmptyMessageDelayed(CHECK_ORDER, 1000);
    }


    /**
     * 获取充值链接
     */
    private String getPayURL()
    {
        // Reads the token from the application's user bean, so a user must be set before this
        // screen opens, or the call chain throws.
        return "https://shop.example/Android/V4/Web/officialSmurfBuySubmit.html?suid=" +
                suid + "&token=" + MApplication.getInstance().getUserBean().getApi_token();
    }

    /**
     * 查询充值订单
     */
    private void checkOrder()
    {
        if (isCheckOrder)
        {
            // The flag is cleared before the request, so one arming produces one query even if
            // onResume posts CHECK_ORDER again while it is in flight.
            isCheckOrder = false;
            Map<String, String> param = new HashMap<>();
            param.put("orderid", payOrderID);
            HttpUtils.getInstance()
                    .post(param, "Personal/checkPayOrder220215", new AllCallback<CheckPayOrderBean>(CheckPayOrderBean.class)
                    {
                        @Override
                        public void onError(Call call, Exception e)
                        {

                        }

                        @Override
                        public void onResponse(CheckPayOrderBean bean)
                        {
                            if (bean != null)
                            {
                                // Code 200 means paid: the same purchase report and RESULT_OK exit
                                // as the pay-callback success path.
                                if (bean.getCode() == 200)
                                {
                                    double realAmount = Double.parseDouble(bean.getData().getReal_amount());
                                    MApplication mApplication = MApplication.getInstance();
                                    if(mApplication.getCoopID().equals("66") && mApplication.getBdAdType() == 2 && realAmount > 0){
                                        GameReportHelper.onEventPurchase("超值捡漏", "超值捡漏", "0002", 1,
                                                "boxPay", "¥", true, (int)realAmount);
                                    }
                                    ShowToast.showLongToast(ValuableSmurfPayActivity.this, "支付成功！请到购买记录中查看~~");
                                    Intent intent = new Intent();
                                    intent.putExtra("appid", appid);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                                else
                                {
                                    // For any other code the server's message is shown and the
                                    // cashier page is loaded again from getPayURL().
                                    ShowToast.showLongToast(ValuableSmurfPayActivity.this, bean.getMessage());
                                    wvPay.loadUrl(getPayURL());
                                }
                            }
                        }
                    });
        }
    }

}
