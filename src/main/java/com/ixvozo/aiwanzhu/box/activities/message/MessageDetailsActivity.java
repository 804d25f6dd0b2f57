/*
 * Shows one message's details: the launching intent's messageId is posted to the detail endpoint,
 * and a 200 reply fills the app icon, title, app name and a web view with HTML decoded from
 * Base64. initData configures the web view's clients before it starts the request whose callback
 * writes into the views. Leaving by the title back action or by the back key sets result code 101
 * for the caller.
 */
package com.ixvozo.aiwanzhu.box.activities.message;

import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.MessageDetailsBean;
import com.ixvozo.aiwanzhu.box.bean.MessageDetailsDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.X5WebView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 类描述：详情
 */
public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.img_app_icon)
    GameIconView appIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.xwv_content)
    X5WebView mX5WebView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_message_details);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("活动详情");



    }
    @Override
    protected void goBack() {
        // Result 101 is set before the base back handling so the caller receives it when this
        // screen closes; onKeyDown sets the same code for the hardware back key.
        setResult(101);
        super.goBack();
    }

    @Override
    protected void initData() {
        initHardwareAccelerate();
        mX5WebView.setWebChromeClient(new WebChromeClient());
        //防止加载网页时调起系统浏览器
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true cancels URLs that start with intent or youku, so they neither
                // load in the web view nor leave the app; every other URL gets the default
                // handling.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        getMessageDetails();
    }

    /**
     * 硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string; if parsing it or setting the flag throws, the
            // exception is dropped and the window keeps its default acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets result 101 and finishes; the event is still passed to the base
        // handler, as every other key is.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            setResult(101);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getMessageDetails() {
        Map<String, String> map = new HashMap<>();
        // The launching intent must carry extras; MessageListActivity's click handlers put
        // messageId there.
        map.put("message_id", getIntent().getExtras().getString("messageId"));
        HttpUtils.getInstance().post(map, "Game/gameMsgDetail211229", new AllCallback<MessageDetailsBean>(MessageDetailsBean.class) {
            @Override
            public void onResponse(MessageDetailsBean bean) {
                // A null bean or a network error leaves the views empty; a non-200 code shows the
                // server message, and a 200 reply with null data changes nothing.
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            setDetailsData(bean.getData());
                        }
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void setDetailsData(MessageDetailsDataBean dataBean) {
        // All view updates are skipped when getActivity() returns null.
        if (getActivity() == null) {
            return;
        }
        appIcon.load( dataBean.getApp_icon());
        tvTitle.setText(dataBean.getTitle());
        tvAppName.setText(dataBean.getApp_name());
        // desc is HTML sent as Base64, decoded with default flags. Input that is not valid Base64
        // throws here. It is loaded as HTML, so '#' and '%' in it stay as they are.
        mX5WebView.loadDataWithBaseURL(null, new String(Base64.decode( dataBean.getDesc(),Base64.DEFAULT)),
                "text/html", "UTF-8", null);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }
}
