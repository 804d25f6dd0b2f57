// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth), which no registry serves: only the members this app calls. It answers that one-tap sign-in is not available on this device.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The look of the one-tap sign-in page. The stand-in never shows that page, so the values are
 * only kept (by setter name without "set") for logging and inspection.
 */
public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The value given to set&lt;Key&gt;, e.g. get("navText"); two-argument setters give a List. */
    public Object get(String key) {
        return values.get(key);
    }

    /**
     * get and getValues exist only in this stub, which keeps every setting in one map; the SDK's
     * AuthUIConfig has no such map and exposes a separate getter for each setting instead.
     */
    public Map<String, Object> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "AuthUIConfig" + values.keySet();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setAppPrivacyColor(int v0, int v1) {
            values.put("appPrivacyColor", java.util.Arrays.asList((Object) v0, (Object) v1));
            return this;
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            values.put("appPrivacyOne", java.util.Arrays.asList((Object) v0, (Object) v1));
            return this;
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            values.put("appPrivacyTwo", java.util.Arrays.asList((Object) v0, (Object) v1));
            return this;
        }

        public Builder setAuthPageActIn(String v0, String v1) {
            values.put("authPageActIn", java.util.Arrays.asList((Object) v0, (Object) v1));
            return this;
        }

        public Builder setAuthPageActOut(String v0, String v1) {
            values.put("authPageActOut", java.util.Arrays.asList((Object) v0, (Object) v1));
            return this;
        }

        public Builder setCheckBoxHeight(int v0) {
            values.put("checkBoxHeight", v0);
            return this;
        }

        public Builder setCheckBoxWidth(int v0) {
            values.put("checkBoxWidth", v0);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable v0) {
            values.put("checkedImgDrawable", v0);
            return this;
        }

        public Builder setLightColor(boolean v0) {
            values.put("lightColor", v0);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v0) {
            values.put("logBtnBackgroundDrawable", v0);
            return this;
        }

        public Builder setLogBtnText(String v0) {
            values.put("logBtnText", v0);
            return this;
        }

        public Builder setLogoHeight(int v0) {
            values.put("logoHeight", v0);
            return this;
        }

        public Builder setLogoImgDrawable(Drawable v0) {
            values.put("logoImgDrawable", v0);
            return this;
        }

        public Builder setLogoOffsetY(int v0) {
            values.put("logoOffsetY", v0);
            return this;
        }

        public Builder setLogoScaleType(ImageView.ScaleType v0) {
            values.put("logoScaleType", v0);
            return this;
        }

        public Builder setLogoWidth(int v0) {
            values.put("logoWidth", v0);
            return this;
        }

        public Builder setNavColor(int v0) {
            values.put("navColor", v0);
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable v0) {
            values.put("navReturnImgDrawable", v0);
            return this;
        }

        public Builder setNavText(String v0) {
            values.put("navText", v0);
            return this;
        }

        public Builder setNavTextColor(int v0) {
            values.put("navTextColor", v0);
            return this;
        }

        public Builder setNavTextSizeDp(int v0) {
            values.put("navTextSizeDp", v0);
            return this;
        }

        public Builder setNumberColor(int v0) {
            values.put("numberColor", v0);
            return this;
        }

        public Builder setNumberSizeDp(int v0) {
            values.put("numberSizeDp", v0);
            return this;
        }

        public Builder setPrivacyState(boolean v0) {
            values.put("privacyState", v0);
            return this;
        }

        public Builder setPrivacyTextSizeDp(int v0) {
            values.put("privacyTextSizeDp", v0);
            return this;
        }

        public Builder setProtocolGravity(int v0) {
            values.put("protocolGravity", v0);
            return this;
        }

        public Builder setScreenOrientation(int v0) {
            values.put("screenOrientation", v0);
            return this;
        }

        public Builder setSloganOffsetY(int v0) {
            values.put("sloganOffsetY", v0);
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            values.put("statusBarColor", v0);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            values.put("switchAccHidden", v0);
            return this;
        }

        public Builder setSwitchAccText(String v0) {
            values.put("switchAccText", v0);
            return this;
        }

        public Builder setSwitchAccTextColor(int v0) {
            values.put("switchAccTextColor", v0);
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int v0) {
            values.put("switchAccTextSizeDp", v0);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable v0) {
            values.put("uncheckedImgDrawable", v0);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            values.put("vendorPrivacyPrefix", v0);
            return this;
        }

        public Builder setVendorPrivacySuffix(String v0) {
            values.put("vendorPrivacySuffix", v0);
            return this;
        }

        public Builder setWebNavColor(int v0) {
            values.put("webNavColor", v0);
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable v0) {
            values.put("webNavReturnImgDrawable", v0);
            return this;
        }

        public Builder setWebNavTextColor(int v0) {
            values.put("webNavTextColor", v0);
            return this;
        }

        public Builder setWebNavTextSizeDp(int v0) {
            values.put("webNavTextSizeDp", v0);
            return this;
        }

        public Builder setWebViewStatusBarColor(int v0) {
            values.put("webViewStatusBarColor", v0);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
