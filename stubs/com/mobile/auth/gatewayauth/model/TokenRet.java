// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth), which no registry serves: only the members this app calls. It answers that one-tap sign-in is not available on this device.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One SDK answer: code, message and (on success) the token. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String vendorName;

    /** Parses the JSON a TokenResultListener receives; null when it is not JSON. */
    public static TokenRet fromJson(String json) {
        if (json == null) return null;
        try {
            JSONObject o = new JSONObject(json);
            TokenRet r = new TokenRet();
            r.code = o.optString("code", null);
            r.msg = o.optString("msg", null);
            r.token = o.optString("token", null);
            r.vendorName = o.optString("vendorName", null);
            return r;
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
            if (token != null) o.put("token", token);
            if (vendorName != null) o.put("vendorName", vendorName);
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers
        }
        return o.toString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
