/*
 * Invitation screen. On start it draws the layout under a transparent status bar, then requests
 * the invite details and fills the rule, meteor and count text views. The response bean is kept in
 * dataEntity, and the "invite now" button opens the share panel only after that bean has arrived,
 * building a web-link share from its url, title, description and image. onActivityResult passes
 * results to UMShareAPI so the share SDK can finish its flow, and the rank button opens
 * InviteRankActivity.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.InviteDetailBean;
import com.ixvozo.aiwanzhu.box.bean.InviteDetailDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;

import okhttp3.Call;

/**
 * 我要邀请界面
 */
public class InviteActivity extends BaseActivity {

    @BindView(R.id.tv_invite_rule)
    TextView tvInviteRule;

    @BindView(R.id.tv_invite_meteor)
    TextView tvInviteMeteor;

    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;

    /**
     * Stays null until a successful response with data arrives, and the invite button does nothing
     * while it is null.
     */
    private InviteDetailDataBean dataEntity = null;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_invite);
    }

    @Override
    protected void initUI() {
        fullScreen(this);
    }

    @Override
    protected void initData() {
        // Posted without parameters. For code 200 with data, the fields are filled. For other
        // codes the server's message is shown, and a null result or network error shows a fixed
        // toast.
        HttpUtils.getInstance().post(null, "Personal/inviteDetail",
                new AllCallback<InviteDetailBean>(InviteDetailBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("出错啦，请稍候重试");
                    }

                    @Override
                    public void onResponse(InviteDetailBean detailBean) {
                        if (detailBean != null) {
                            if (200 == detailBean.getCode()) {
                                if (detailBean.getData() != null) {
                                    setData(detailBean.getData());
                                }
                            } else {
                                ToastMessage(detailBean.getMessage());
                            }
                        } else {
                            ToastMessage("数据获取失败，请稍后重试");
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, results returning from share target apps are handed to the
        // Umeng share API.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void fullScreen(Activity activity) {
        // Below KitKat nothing changes. From Lollipop on, the content is laid out behind the
        // status bar and the bar is made transparent; on KitKat only the translucent-status flag
        // is available, so that flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // These two flags let content extend under the status bar while keeping layout
                // insets stable when system bars show or hide.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void startFunction() {

    }

    @OnClick({R.id.img_back, R.id.btn_invite_rank, R.id.btn_invite_now})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            //返回按钮
            finish();
        } else if (view.getId() == R.id.btn_invite_rank) {
            //点击 "排行榜" 按钮
            Intent intent = new Intent();
            intent.setClass(this, InviteRankActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_invite_now) {
            //点击 "立即邀请" 按钮
            if (dataEntity != null) {
                UMWeb web = new UMWeb(dataEntity.getInvite_url());
                web.setTitle(dataEntity.getInvite_title());//标题
                web.setDescription(dataEntity.getInvite_desc());//描述
                web.setThumb(new UMImage(getActivity(), dataEntity.getInvite_img()));//缩略图
                // The panel offers QQ, Qzone, WeChat and WeChat Moments, and the callback ignores
                // every outcome.
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                            }
                        })
                        .open();
            }
        }
    }

    //数据填充
    private void setData(InviteDetailDataBean bean) {
        // Stored first, so sharing works even when all displayed text values are empty.
        dataEntity = bean;
        // Each view keeps its layout text when its value is null or empty, and the rule text is
        // parsed as HTML.
        if (!TextUtils.isEmpty(bean.getInvite_rule())) {
            tvInviteRule.setText(Html.fromHtml(bean.getInvite_rule()));
        }
        if (!TextUtils.isEmpty(bean.getInvite_meteor())) {
            tvInviteMeteor.setText(bean.getInvite_meteor());
        }
        if (!TextUtils.isEmpty(bean.getInvite_count())) {
            tvInviteCount.setText(bean.getInvite_count());
        }
    }
}
