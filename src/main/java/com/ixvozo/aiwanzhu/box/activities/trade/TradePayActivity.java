package com.ixvozo.aiwanzhu.box.activities.trade;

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
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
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

public class TradePayActivity extends AppCompatActivity {
    private static final String TAG = TradePayActivity.class.getSimpleName();

    /**
     * Message codes for mHandler: the first carries an external payment URL to open, the second
     * triggers checkOrder and carries no payload.
     */
    private static final int ALI_OR_WX_PAY = 10001;
    private static final int CHECK_ORDER = 10002;

    private ImageView imgTitle;
    private TextView tvTitle;
    private WebView wvPay;
    private ProgressBar pbPay;

    /**
     * Read from the "trade_id" intent extra in onCreate and put into the page URL, and used again
     * by each reload after a failed order check.
     */
    private String tradeID = "";
    /**
     * Order id taken from the orderid parameter of the payOrderJump.html URL; it stays empty if
     * the page never goes there, and checkOrder then posts an empty orderid.
     */
    private String payOrderID = "";

    /**
     * Lets doUpdateVisitedHistory clear the WebView history once only; a reload after a failed
     * check does not clear it again.
     */
    private boolean needClearHistory = true;
    private boolean isCheckOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_recharge);
        ButterKnife.bind(this);
        // 更改状态栏颜色
        StatusBarUtil.transparencyBar(this);
        // 更改状态栏字体颜色
        StatusBarUtil.StatusBarLightMode(this);

        // getExtras() must be non-null here; a missing trade_id key leaves tradeID null, and the
        // page URL then carries id=null.
        tradeID = getIntent().getExtras().getString("trade_id");
        // 初始化标题
        imgTitle = (ImageView) findViewById(R.id.img_title_left);
        tvTitle = (TextView) findViewById(R.id.app_title);
        wvPay = (WebView) findViewById(R.id.wv_pay);
        pbPay = (ProgressBar) findViewById(R.id.pb_pay);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvTitle.setText("星游收银台");
        imgTitle.setVisibility(View.VISIBLE);
        //返回
        imgTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 初始化支付页WebView
        WebSettings webSettings = wvPay.getSettings();
        webSettings.setJavaScriptEnabled(true);  //打开js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许js自动打开窗口
        webSettings.setDomStorageEnabled(true);  // 打开本地缓存提供JS调用
        webSettings.setAllowFileAccess(true);  // 允许访问文件
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放大视图
        webSettings.setLoadWithOverviewMode(true);  // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setBuiltInZoomControls(false); // 设置缩放控件
        webSettings.setSupportZoom(true);  // 支持缩放

        // Only passes progress on to the default handling; the progress bar is driven by
        // onPageStarted and onPageFinished instead.
        wvPay.setWebChromeClient(new WebChromeClient() {
            //监听页面进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        wvPay.setWebViewClient(new WebViewClient() {

            // Returns true for the two app schemes so the WebView does not try to load them; other
            // URLs, including the two recognised https pages, go to the default handling, so a
            // page can still load after the callback branch calls finish.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtil.e(TAG, "url:" + url);
                // The jump page's query is parsed only to remember the order id for checkOrder;
                // navigation then continues as usual.
                if (url.startsWith("https://box.paydesk.example/Android/V4/Web/payOrderJump.html")) {
                    HashMap<String, String> temp = HttpUtils.getAlipayURLParams(url);
                    payOrderID = temp.get("orderid");
                } else if (url.startsWith("https://box.paydesk.example/payCallback")) {  /*支付宝或者微信支付的回调*/
                    isCheckOrder = false;
                    HashMap<String, String> temp = HttpUtils.getAlipayURLParams(url);
                    // result decides the outcome: success shows a toast and closes, goback closes
                    // silently, and any other value shows the message parameter and keeps the page
                    // open.
                    if (temp.get("result").equals("success")) {
                        ShowToast.showLongToast(TradePayActivity.this, "支付成功！");
                        finish();
                    } else if (temp.get("result").equals("goback")) {
                        finish();
                    } else {
                        ShowToast.showShortToast(TradePayActivity.this, temp.get("message"));
                    }
                } else if (url.startsWith("alipays://platformapi/startApp")) {  /*支付宝支付*/
                    isCheckOrder = false;
                    // The message payload is a two-item list, the URL and then null; the handler
                    // reads only index 0.
                    ArrayList obj = new ArrayList();
                    obj.add(url);
                    obj.add(null);
                    Message message = mHandler.obtainMessage();
                    message.what = ALI_OR_WX_PAY;
                    message.obj = obj;
                    mHandler.sendMessage(message);
                    return true;
                } else if (url.startsWith("weixin://wap/pay")) {  /*微信支付*/
                    // Only this scheme arms the server check, which runs when the activity resumes
                    // after the external app returns.
                    isCheckOrder = true;
                    ArrayList obj = new ArrayList();
                    obj.add(url);
                    obj.add(null);
                    Message message = mHandler.obtainMessage();
                    message.what = ALI_OR_WX_PAY;
                    message.obj = obj;
                    mHandler.sendMessage(message);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Replaces the failed page with a blank one; a failed image or script leaves it.
                if (request.isForMainFrame()) {
                    view.loadData("", "text/html", "UTF-8");  //加载空白页面
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops loading any page whose certificate check fails, and the user is
                // offered no way to proceed.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Shown when any page begins loading and hidden in onPageFinished, so the bar
                // tracks whole page loads rather than a percentage.
                pbPay.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                pbPay.setVisibility(View.GONE);
                super.onPageFinished(view, s);
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                // Called each time a history entry is recorded; only the first call clears the
                // history, leaving the current page as the oldest entry.
                super.doUpdateVisitedHistory(webView, s, b);
                if (needClearHistory) {
                    needClearHistory = false;
                    webView.clearHistory();
                }
            }

        });
        // WebView加载web资源
        wvPay.loadUrl(getTradePayURL());

    }

    @Override
    protected void onPause() {
        // AppLog hears about the pause before super and about the resume after super.
        AppLog.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
        mHandler.sendEmptyMessageDelayed(CHECK_ORDER, 1000);
    }

    /**
     * Created on the main thread in a field initializer, so messages are handled there; sending
     * from shouldOverrideUrlLoading queues the launch rather than starting the activity inside
     * that callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For CHECK_ORDER obj is null; casting null succeeds, and the list is read only in the
            // payment branch.
            ArrayList obj = (ArrayList) msg.obj;
            if (msg.what == ALI_OR_WX_PAY) {
                String url = (String) obj.get(0);
                // Only a non-empty URL that does not start with http becomes an ACTION_VIEW
                // intent; if the launch throws, for example when no app handles the scheme, a
                // toast is shown instead.
                if (!TextUtils.isEmpty(url) && false == url.startsWith("http")) {  /*支付宝或者微信唤起*/
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ex) {
                        ShowToast.showLongToast(TradePayActivity.this, "手机没有安装支付宝或者微信，或者安装支付宝或者微信的版本过低！");
                    }
                }
            } else if (msg.what == CHECK_ORDER) {
                checkOrder();
            }

        }
    };

    private String getTradePayURL() {
        // Example: tradeID 12 and token abc give smurfBuySubmit.html?id=12&token=abc; both values
        // are appended exactly as they are.
        return "https://box.paydesk.example/Android/V4/Web/smurfBuySubmit.html?" + "id="
                + tradeID + "&token="
                + MApplication.getInstance().getUserBean().getApi_token();
    }

    private void checkOrder() {
        // The flag is cleared before the request, so another resume while it is running sends no
        // second check.
        if (isCheckOrder) {
            isCheckOrder = false;
            Map<String, String> params = new HashMap<>();
            params.put("orderid", payOrderID);
            HttpUtils.getInstance().post(params, "Personal/checkPayOrder", new AllCallback<BaseDataBean>(BaseDataBean.class) {
                @Override
                public void onResponse(BaseDataBean response) {
                    // A null response or any code other than 200 counts as unpaid: the server
                    // message is shown when there is one and the checkout page reloads so the user
                    // can pay again, while 200 closes the screen.
                    if (response == null || response.getCode() != 200) {
                        if (response != null) {
                            ShowToast.showLongToast(TradePayActivity.this, response.getMessage());
                        }
                        wvPay.loadUrl(getTradePayURL());
                    } else {
                        ShowToast.showLongToast(TradePayActivity.this, "支付成功");
                        finish();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }

    }

}
