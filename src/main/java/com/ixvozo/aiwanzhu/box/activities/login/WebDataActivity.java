/*
 * Shows an HTML fragment, passed in the content extra, inside an X5WebView and titles the screen
 * with the fromPage extra. initData wraps the fragment in a page with a viewport and an
 * image-width rule, installs clients that block two URL prefixes, and loads the page. Back steps
 * through the web history before leaving the screen. Pause, resume and destroy are passed on to
 * the web view.
 */
package com.ixvozo.aiwanzhu.box.activities.login;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.common.X5WebView;

/**
 * 查看webdata类型的数据（显示后台返回的网页数据）
 */
public class WebDataActivity extends BaseActivity {
    @BindView(R.id.xwv_content)
    X5WebView mX5WebView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_webview);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initData() {
        initHardwareAccelerate();
        Bundle bundle = getIntent().getExtras();
        String content = "";
        // Without extras the page loads an empty string. If the bundle has no content key, string
        // concatenation puts the text "null" inside the body.
        if (bundle != null) {
           content = getHtmlData(bundle.getString("content"));
        }
        mX5WebView.setWebChromeClient(new WebChromeClient());
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // URLs with either of these two prefixes are reported as handled and are therefore
                // not loaded. All other URLs get the default behaviour.
                if (url.startsWith("intent")
                        || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        // Loaded as HTML rather than as URL-encoded data, so '#' and '%' in it stay as they are.
        mX5WebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the scale at 1.0 and disables zoom. The img rule caps images at 100%
        // of the width, so wide pictures fit the screen.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>";
        return head + "</head><body>" + bodyHTML + "</body></html>";
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string and must be parsed. If parsing fails, the exception is
            // swallowed and hardware acceleration is not requested.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initUI() {
        showTitleBack();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Without extras the title bar keeps whatever text it already had.
            setTitleText(bundle.getString("fromPage"));
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first goes through the page history, and only when there is no history does the
            // activity handle the key.
            if (mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            } else
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mX5WebView != null) {
            // The web view is destroyed before super.onDestroy runs.
            mX5WebView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        mX5WebView.onPause();
        mX5WebView.pauseTimers();
        mX5WebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mX5WebView.resumeTimers();
        mX5WebView.onResume();
        mX5WebView.resumeTimers();
    }
}
