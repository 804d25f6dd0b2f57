// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth), which no registry serves: only the members this app calls. It answers that one-tap sign-in is not available on this device.
package com.mobile.auth.gatewayauth;

/** Result codes found in TokenRet.getCode(). */
public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_GET_TOKEN_SUCCESS = "600001";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600013";
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    public static final String CODE_ERROR_USER_SWITCH = "700001";
    public static final String CODE_ERROR_FUNCTION_NOT_AVAILABLE = "600025";

    public static final String MSG_ERROR_ENV_CHECK_FAIL = "one-tap sign-in is not available on this device";
}
