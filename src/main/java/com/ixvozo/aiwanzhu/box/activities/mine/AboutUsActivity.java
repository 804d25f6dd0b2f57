/*
 * Shows the about-us page. initUI binds the text views and builds the version line from the
 * installed package. initData posts to Personal/aboutUs, and on code 200 with data, setData fills
 * the content, support and company lines. The agreement and privacy links open pages through
 * getWebData.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.AboutUsBean;
import com.ixvozo.aiwanzhu.box.bean.AboutUsDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;

import okhttp3.Call;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    TextView tvVersion;
    TextView tvContent;
    TextView tvServiceQQ;
    TextView tvServiceTel;
    TextView tvWebsite;
    TextView tvCompany;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_about_us);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("关于我们");
        tvVersion = getID(R.id.tv_version);
        tvContent = getID(R.id.tv_content);
        tvServiceQQ = getID(R.id.tv_service_qq);
        tvServiceTel = getID(R.id.tv_service_tel);
        tvWebsite = getID(R.id.tv_website);
        tvCompany = getID(R.id.tv_company);
        // For a versionName of "2.3.0" the line reads as the app name followed by " v2.3.0". If
        // the package lookup fails, the app name is shown alone.
        try {
            tvVersion.setText(getString(R.string.app_name) + " v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText(getString(R.string.app_name));
        }
    }

    @Override
    protected void initData() {
        HttpUtils.getInstance().post(null, "Personal/aboutUs", new AllCallback<AboutUsBean>(AboutUsBean.class) {
            @Override
            public void onResponse(AboutUsBean response) {
                // There are three outcomes: the data is shown; the server message is toasted when
                // the code is not 200 or data is missing; or a fixed message is shown when no
                // response was parsed.
                if (response != null) {
                    if (200 == response.getCode() && response.getData() != null) {
                        setData(response.getData());
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取信息失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * The labels are added here, so the server sends bare values. Java string concatenation turns
     * a null value into the text "null" after its label.
     */
    private void setData(AboutUsDataBean data) {
        tvContent.setText(data.getContent());
        tvServiceQQ.setText("客服QQ：" + data.getService_qq());
        tvServiceTel.setText("客服电话：" + data.getService_tel());
        tvWebsite.setText("官方网站：" + data.getWebsite());
        tvCompany.setText(data.getCompany());
    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_agree).setOnClickListener(v -> getWebData("Personal/userAgreement", "用户协议"));
        getID(R.id.tv_privacy).setOnClickListener(v -> getWebData("Personal/userPrivacy", "隐私政策"));
    }

    @Override
    protected void startFunction() {

    }

}
