/*
 * Customer service screen: a tap on tv_contact_wechat opens a WeChat Work customer service chat
 * through the WeChat open SDK, but only if the installed WeChat supports it.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;

/**
 * 客服中心
 */
public class ServiceCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the tv_contact_wechat click to onViewClicked through
        // ServiceCenterActivity_ViewBinding, which finds the view in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_service_center);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("客服中心");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }


    @OnClick(R.id.tv_contact_wechat)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_wechat:
                // A new API handle is made on every tap. Only this view id is handled, so any
                // other id falls through the switch.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // minimum WeChat SDK level that supports opening customer service chat
                if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                    // The request names the company by corpId and the chat by its kfid URL. When
                    // the support check fails, the tap does nothing and shows no message.
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                }
                break;
        }
    }
}
