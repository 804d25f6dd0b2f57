// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth), which no registry serves: only the members this app calls. It answers that one-tap sign-in is not available on this device.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * One-tap sign-in entry point. Every check and every token request is answered, on the main
 * thread, through TokenResultListener.onTokenFailed with ResultCode.CODE_ERROR_ENV_CHECK_FAIL;
 * the sign-in page is never shown.
 */
public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secret) {
        Log.d(TAG, "setAuthSDKInfo (" + (secret == null ? 0 : secret.length()) + " chars)");
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
        Log.d(TAG, "setAuthUIConfig " + config);
    }

    public AuthUIConfig getAuthUIConfig() {
        return uiConfig;
    }

    public void removeAuthRegisterXmlConfig() {
        Log.d(TAG, "removeAuthRegisterXmlConfig");
    }

    public void removeAuthRegisterViewConfig() {
        Log.d(TAG, "removeAuthRegisterViewConfig");
    }

    /** Always false: one-tap sign-in is not available here. */
    public boolean checkEnvAvailable() {
        Log.d(TAG, "checkEnvAvailable: not available");
        return false;
    }

    /** Answers through onTokenFailed that one-tap sign-in is not available. */
    public void checkEnvAvailable(int serviceType) {
        Log.d(TAG, "checkEnvAvailable(" + serviceType + "): not available");
        fail();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        Log.d(TAG, "getLoginToken: not available");
        fail();
    }

    public void quitLoginPage() {
        Log.d(TAG, "quitLoginPage");
    }

    public void hideLoginLoading() {
        Log.d(TAG, "hideLoginLoading");
    }

    private void fail() {
        TokenRet ret = new TokenRet();
        ret.setCode(ResultCode.CODE_ERROR_ENV_CHECK_FAIL);
        ret.setMsg(ResultCode.MSG_ERROR_ENV_CHECK_FAIL);
        final String json = ret.toJsonString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener l = listener;
                if (l != null) l.onTokenFailed(json);
            }
        });
    }
}
