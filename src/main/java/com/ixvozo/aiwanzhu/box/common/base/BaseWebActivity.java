/*
 * Shows a web page in an X5WebView: initUI sets the title from the fromPage extra, initData
 * installs the clients and loads the content extra as a URL. Back steps through page history
 * before leaving, and the web view is paused, resumed and destroyed along with the activity.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.X5WebView;

/**
 * 网页（H5 游戏）页面：extras content 为网址，fromPage 为标题
 */
public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.xwv_content)
    X5WebView mX5WebView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_webview);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setTitleText(bundle.getString("fromPage"));
        }
    }

    @Override
    protected void initData() {
        mX5WebView.setWebChromeClient(new WebChromeClient());
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 不交给外部应用打开
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras or a content value the page stays blank.
        if (bundle != null && bundle.getString("content") != null) {
            mX5WebView.loadUrl(bundle.getString("content"));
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
        // 返回键先退网页历史
        if (keyCode == KeyEvent.KEYCODE_BACK && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mX5WebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mX5WebView.onResume();
    }

    @Override
    protected void onDestroy() {
        mX5WebView.destroy();
        super.onDestroy();
    }
}
