/*
 * Applies a fixed look to the one-tap phone-number login page of the PhoneNumberAuthHelper it is
 * given. This covers the navigation bar, logo, number text, login button, the link to other
 * sign-in methods, the privacy checkbox with two agreement links, the agreement web view and page
 * transitions. The caller constructs it with an activity and a helper, then calls configAuthPage.
 * Each call replaces the helper's UI config, and the drawables are loaded from the activity's
 * resources at that moment.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.widget.ImageView;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.ixvozo.aiwanzhu.box.R;

public class MAuthUIConfig {

    /**
     * Used only as a source of resources for the drawables set on the page.
     */
    private Activity mActivity;
    private PhoneNumberAuthHelper mAuthHelper;

    public MAuthUIConfig(Activity activity, PhoneNumberAuthHelper helper) {
        mActivity = activity;
        mAuthHelper = helper;
    }

    public void configAuthPage() {
        //移除之前注册的自定义视图
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Both kinds of registered custom views are cleared before the new config is set, so
        // repeated calls do not stack views from an earlier configuration onto the page.
        mAuthHelper.removeAuthRegisterViewConfig();
        // On API 26 alone, the page takes the orientation of the activity beneath it (BEHIND).
        // Every other version uses portrait that may flip upside down with the sensor.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // The whole appearance is built once and installed at once. Privacy state false makes the
        // agreement checkbox start unchecked. The same back icon serves both the native nav bar
        // and the agreement web view's nav bar.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLightColor(false)
                .setStatusBarColor(Color.TRANSPARENT)
                //导航区域背景
                .setNavColor(Color.WHITE)
                .setNavText("本机号码一键登录")
                .setNavTextColor(Color.BLACK)
                .setNavTextSizeDp(18)
                .setNavReturnImgDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_title_back))
                //logo图片
                .setLogoImgDrawable(mActivity.getResources().getDrawable(R.mipmap.img_bg_login))
                .setLogoScaleType(ImageView.ScaleType.FIT_XY)
                .setLogoWidth(-2)
                .setLogoHeight(-2)
                .setLogoOffsetY(60)
                //手机号码
                .setNumberSizeDp(24)
                .setNumberColor(Color.BLACK)
                .setSloganOffsetY(170)
                //设置一键登录按钮
                .setLogBtnBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_30))
                .setLogBtnText("本机号码一键登录")
                // 切换其他登录方式
                .setSwitchAccHidden(false)
                .setSwitchAccText("其他方式登录")
                .setSwitchAccTextColor(Color.parseColor("#EB4F4D"))
                .setSwitchAccTextSizeDp(16)
                // 隐私条款
                .setCheckBoxWidth(14)
                .setCheckBoxHeight(14)
                .setCheckedImgDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_login_check_true))
                .setUncheckedImgDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_login_check_false))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 隐私条款名称及URL
                .setAppPrivacyOne("《用户协议》", "https://www.gamebox.example/yhxy.html")
                .setAppPrivacyTwo("《隐私政策》", "https://www.gamebox.example/ysxy.html")
                .setAppPrivacyColor(Color.parseColor("#898989"), Color.parseColor("#EB4F4D"))
                .setPrivacyState(false)
                .setPrivacyTextSizeDp(14)
                .setProtocolGravity(Gravity.CENTER_VERTICAL)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavTextSizeDp(18)
                .setWebNavReturnImgDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_title_back))
                .setScreenOrientation(orientation)
                .setAuthPageActIn("aty_in", "aty_out")
                .setAuthPageActOut("aty_in", "aty_out")
                .create()
        );
    }
}
