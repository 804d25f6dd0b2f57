/*
 * Provides the shared base for the app's screens, running a fixed startup sequence and supplying
 * title-bar, toast, progress-dialog and navigation helpers. onCreate registers the activity with
 * AppManager, lets the subclass set its layout, binds views and styles the status bar. It then
 * registers a local logout receiver and calls the subclass hooks initUI, initData, initEvent and
 * startFunction, in that order. The lifecycle callbacks pair analytics resume and pause calls, and
 * onDestroy undoes the receiver and AppManager registration. The title helpers assume the subclass
 * layout contains the app_title, lin_title_* and img_title_* views.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.umeng.analytics.MobclickAgent;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.login.WebDataActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.AppManager;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;
import com.ixvozo.aiwanzhu.box.common.utils.StatusBarUtil;

import java.util.List;

import okhttp3.Call;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * TAG
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * 进度条
     */
    protected ProgressDialog progressDialog;

    /**
     * Request code that subclasses can pass when asking for runtime permissions.
     */
    protected static final int REQUEST_PERMISSIONS = 1;

    /**
     * 广播
     */
    private IntentFilter intentFilter;

    /**
     * 退出登录广播接收
     */
    private DynamicReceiver dynamicReceiver;

    protected abstract void initData();

    protected abstract void setContentView();

    protected abstract void initUI();

    protected abstract void startFunction();

    protected abstract void initEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The subclass must set its layout here, before ButterKnife.bind, because binding looks up
        // views in the content that is already set.
        setContentView();
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // The filter holds only MApplication.BC_LOGOUT, so DynamicReceiver fires only for that
        // local broadcast.
        intentFilter = new IntentFilter();
        intentFilter.addAction(MApplication.BC_LOGOUT);
        dynamicReceiver = new DynamicReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(dynamicReceiver, intentFilter);
        // The hooks run after binding and receiver registration; initUI comes before initData, so
        // data loading can rely on views already being prepared.
        initUI();
        initData();
        initEvent();
        startFunction();
    }

    /**
     * Handles the logout broadcast by dropping the cached user, overwriting the saved
     * login_api_token and opening LoginActivity. Every live BaseActivity has its own registered
     * receiver, so each one reacts to the same broadcast.
     */
    class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                //清除登录用户
                MApplication.getInstance().removeUserBean();
                //token
                SharedPreferencesUtil.setParam("login_api_token","");
                //退出去登录
                myStartActivity(LoginActivity.class);
            }
        }
    }


    /**
     * The permissions_first flag is cleared on any permission result, whatever the request code or
     * outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SharedPreferencesUtil.setParam("permissions_first", false);
        //添加Fragment的权限获取回调
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Results are forwarded to every attached non-null fragment, so each fragment filters by
        // request code itself.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
        MobclickAgent.onResume(this);
        // The report starts only when the coop ID equals the string 66; it is checked again on
        // every resume.
        if (MApplication.getInstance().getCoopID().equals("66")) {
            AiwanzhuDBDao.getInstance(this).startReport();
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden while the window is still focused, before super.onPause, so it
        // does not stay open over the next screen.
        hideKeyboard();
        AppLog.onPause(this);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; without it the receiver would keep this
        // activity alive and still react to logout broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dynamicReceiver);
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * 返回
     */
    protected void goBack() {
        finish();
    }


    /**
     * This is an unchecked cast: asking for the wrong view type fails with ClassCastException
     * where the result is used, and a missing id gives null.
     */
    protected <T extends View> T getID(int id) {
        return (T) findViewById(id);
    }


    public void ToastMessage(String msg) {
        if (MApplication.getInstance() != null) {
            ShowToast.showShortToast(MApplication.getInstance(), msg);
        }
    }

    /**
     * 提示长
     */
    protected void ToastMessageLong(String msg) {
        if (MApplication.getInstance() != null) {
            ShowToast.showLongToast(MApplication.getInstance(), msg);
        }
    }

    /**
     * 标题
     */
    protected void setTitleText(String title) {
        // Requires the layout to contain R.id.app_title; otherwise tvTitle is null and setText
        // throws.
        TextView tvTitle = getID(R.id.app_title);
        tvTitle.setText(title);
    }

    /**
     * 设置标题中间布局view
     */
    protected View setTitleCenter(View view) {
        // Any view already in the center slot is removed first, so the slot holds only the given
        // view.
        LinearLayout linearLayout = getID(R.id.lin_title_center);
        linearLayout.removeAllViews();
        linearLayout.addView(view);
        return linearLayout;
    }

    /**
     * 显示返回 包含设置返回事件
     */
    protected void showTitleBack() {
        LinearLayout linearLayout = getID(R.id.lin_title_left);
        ImageView imageView = getID(R.id.img_title_left);
        imageView.setVisibility(View.VISIBLE);
        // The click area is the whole left container, not just the image, and it finishes the
        // activity through goBack.
        linearLayout.setOnClickListener(view -> goBack());
    }

    /**
     * 右侧图片设置
     */
    protected void setTitleRightImg(int src, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = getID(R.id.lin_title_right);
        ImageView imageView = getID(R.id.img_title_right);
        imageView.setImageResource(src);
        linearLayout.setOnClickListener(onClickListener);
    }

    /**
     * 右侧文字
     */
    protected void setTitleRightText(String name, int src, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = getID(R.id.lin_title_right);
        TextView textView = getID(R.id.app_title_right);
        ImageView imageView = getID(R.id.img_title_right);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(name);
        imageView.setBackgroundResource(src);
        linearLayout.setOnClickListener(onClickListener);
    }

    /**
     * 设置右侧文字
     */
    protected void setTitleRightText(String name, View.OnClickListener onClickListener) {
        TextView textView = getID(R.id.app_title_right);
        textView.setVisibility(View.VISIBLE);
        textView.setText(name);
        textView.setOnClickListener(onClickListener);
    }

    /**
     * 右侧文字是否显示
     */
    protected void setTitleRightTextIsVisible(boolean visibility) {
        TextView rightTv = getID(R.id.app_title_right);
        if (visibility) {
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }
    }

    public void setTitleRightTextName(String text) {
        TextView rightTv = getID(R.id.app_title_right);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);
    }

    public void setTitleRightTextColor(int color) {
        TextView rightTv = getID(R.id.app_title_right);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(color);
    }

    /**
     * 开启界面
     *
     * @param clazz    页面
     * @param isfinish 是否结束自己
     */
    public void showActivity(Class<?> clazz, boolean isfinish) {
        // With isfinish true this screen is finished right after the start, so back navigation
        // skips it.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        if (isfinish) {
            finish();
        }
    }

    /**
     * A single dialog is reused for this activity; each call only replaces its message and shows
     * it again.
     */
    protected void showProgressDialog(String message) {
        progressDialog = getProgressDialog();
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void disProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created lazily on first use, and later calls return the same instance.
     */
    private ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Touching outside does not close it, but cancellation by the back key is left at the
            // dialog default.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        }
        return progressDialog;
    }


    /**
     * 页面跳转
     */
    protected void myStartActivity(Class<?> cls) {
        // This is the variant without extras, so the target activity gets no Bundle.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /**
     * 页面跳转，可带参数
     */
    protected void myStartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void myStartActivity(String action, Uri data) {
        Intent intent = new Intent(action, data);
        startActivity(intent);
    }

    protected FragmentActivity getActivity() {
        return this;
    }

    /**
     * 获取用户协议/隐私政策
     */
    protected void getWebData(String url, String title) {
        // The request is posted with null parameters to the given url, and the reply is parsed as
        // BaseDataBean.
        HttpUtils.getInstance().postLogin(null, url, new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    // Only code 200 opens WebDataActivity, passing the returned data as content
                    // and the title as fromPage. Any other code shows the server message, and a
                    // null response shows a retry hint built from the title.
                    if (200 == response.getCode()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", response.getData());
                        bundle.putString("fromPage", title);
                        myStartActivity(WebDataActivity.class, bundle);
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取" + title + "失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
