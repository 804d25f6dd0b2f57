// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth), which no registry serves: only the members this app calls. It answers that one-tap sign-in is not available on this device.
package com.mobile.auth.gatewayauth;

/** Gets the SDK's answers as JSON strings (see model.TokenRet.fromJson). */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
