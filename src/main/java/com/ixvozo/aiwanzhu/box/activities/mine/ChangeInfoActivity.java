/*
 * Runs the edit-profile screen: it fills the profile rows from the user bean held by MApplication,
 * and each tapped row opens a dialog, a date picker or the picture screen. Each result is posted
 * to a Personal endpoint through HttpUtils. On a code-200 response the handler writes the value
 * into userInfo, saves it with saveUserBean and closes the dialog. The shared dialog field holds
 * whichever dialog is open and is nulled on close, so handlers check it before dismissing. The
 * avatar path runs from the permission check, through PictureActivity's static result callback
 * registered in initEvent, to a file upload followed by a second post of the returned URL.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.BaseFileBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.KeywordsUtils;
import com.ixvozo.aiwanzhu.box.common.utils.date.PopDateHelper;
import com.ixvozo.aiwanzhu.box.dialogs.PersonalAuthDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 编辑资料
 */
public class ChangeInfoActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from aty_change_info. setUserInfo fills them, and the edit
     * handlers overwrite their text after a change.
     */
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ed_nickname)
    TextView edNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_tell)
    TextView tvTell;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ed_qq_account)
    TextView edQq;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    /**
     * The one dialog currently open. showEditDia, showSexDia, showAuthDia and showBindTellDia each
     * overwrite it. Success handlers, cancel buttons and the auth result dismiss it and set it
     * back to null, so a late network callback that checks for null finds nothing to close.
     */
    AlertDialog dialog;
    /**
     * Working copy of the logged-in user, loaded in setUserInfo. Each successful update mutates it
     * and passes it to saveUserBean, and showAuthDia replaces it with a fresh copy from
     * MApplication.
     */
    LoginDataBean userInfo;//登录用户信息

    /**
     * Countdown for the SMS verification button, created anew by each bind-phone dialog. It is
     * cancelled before a replacement is made, by that dialog's cancel button, and in onDestroy, so
     * it stops updating the button once the activity is gone.
     */
    CountDownTimer timer = null;

    /** 权限申请码 */
    private final static int REQUEST_PERMISSIONS = 1;
    /* 存储、拍照权限 */
    private final static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_change_info);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("编辑资料");
        setUserInfo();
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Assumes a logged-in user. A null bean here, or a null is_check_real below, would throw
        // on the first call made on it.
        userInfo = MApplication.getInstance().getUserBean();
        // With no logo URL nothing is loaded, and the image view keeps whatever the layout set.
        if (!TextUtils.isEmpty(userInfo.getUser_logo())) {
            GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_avatar_default, userInfo.getUser_logo(), imgHead);
        }
        tvAccount.setText(userInfo.getUser_name());
        // Empty values get a hint instead of text, so the row shows a prompt while getText returns
        // an empty string. showEditDia relies on that empty string to choose between prefilling
        // the field and showing a hint.
        if (!TextUtils.isEmpty(userInfo.getNick_name())) {
            edNickname.setText(userInfo.getNick_name());
        } else {
            edNickname.setHint("请输入昵称");
        }

        // Gender "0" shows 男 and "1" shows 女. Any other non-empty value leaves the row with
        // neither text nor hint.
        if (!TextUtils.isEmpty(userInfo.getGender())) {
            if ("0".equals(userInfo.getGender())) {
                tvSex.setText("男");
            } else if ("1".equals(userInfo.getGender())) {
                tvSex.setText("女");
            }
        } else {
            tvSex.setHint("请选择性别");
        }

        // is_check_real "-1" means under review, "1" means verified, and anything else means
        // unverified. The same mapping is repeated in showAuthDia after the auth dialog reports a
        // change.
        if (userInfo.getIs_check_real().equals("-1")) {
            tvAuth.setHint("审核中");
        } else if (userInfo.getIs_check_real().equals("1")) {
            tvAuth.setText("已认证");
        } else {
            tvAuth.setHint("未认证");
        }
        // Only the bound state is shown, never the number itself.
        if (!TextUtils.isEmpty(userInfo.getTell())) {
            tvTell.setText("已绑定");
        } else {
            tvTell.setHint("未绑定");
        }
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            tvBirthday.setText(userInfo.getBirthday());
        } else {
            tvBirthday.setHint("请选择您的生日");
        }
        if (!TextUtils.isEmpty(userInfo.getQq())) {
            edQq.setText(userInfo.getQq());
        } else {
            edQq.setHint("请输入您的QQ");
        }

        // Unlike the other rows, a missing registration time gets real text rather than a hint.
        if (!TextUtils.isEmpty(userInfo.getAdd_time())) {
            tvRegisterTime.setText(userInfo.getAdd_time());
        } else {
            tvRegisterTime.setText("未知");
        }
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {
        // The callback is registered through a static setter on PictureActivity, so it holds this
        // activity. When the picture screen returns a bitmap and its file, the circular preview is
        // shown at once, before the upload finishes, and the file is passed to upLoadImgs. A
        // failure result changes nothing.
        PictureActivity.setOnResultCallback(new PictureActivity.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(Bitmap bitmap, File result) {
                GlideImageLoadUtils.showCircleBitmap(ChangeInfoActivity.this, R.mipmap.icon_avatar_default,
                        bitmap, imgHead);
                upLoadImgs(result);
            }

            @Override
            public void onHandlerFailure(String filePath) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Only REQUEST_PERMISSIONS is handled, and empty arrays, which Android delivers when the
     * request is interrupted, are skipped. The picture screen opens only if every entry in
     * grantResults is granted. For example, camera granted but storage denied gives the settings
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((permissions.length > 0) && (grantResults.length > 0)) {
            switch (requestCode) {
                case REQUEST_PERMISSIONS:
                    boolean allGranted = true;
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted) {
                        myStartActivity(PictureActivity.class);
                    } else {
                        ToastMessage("请在【设置】-【应用管理】中启用存储和拍照权限！");
                    }
                    break;
            }
        }
    }

    /**
     * One handler serves every tappable row. The flags are read from the stored bean in
     * MApplication, which the success handlers below keep in sync by saving userInfo.
     */
    @OnClick({R.id.ed_nickname, R.id.ed_qq_account, R.id.tv_auth,R.id.tv_tell,R.id.tv_sex, R.id.ll_head_img_layout, R.id.tv_birthday})
    public void onViewClicked(View view) {
        LoginDataBean userBean = MApplication.getInstance().getUserBean();
        switch (view.getId()) {
            case R.id.ed_nickname:
                // Passes the row's current text, which is empty when only a hint was set, with
                // type "1" for nickname or "2" for QQ.
                showEditDia(edNickname.getText().toString(), "1");
                break;
            case R.id.ed_qq_account:
                showEditDia(edQq.getText().toString(), "2");
                break;
            case R.id.tv_sex:
                showSexDia();
                break;
            case R.id.tv_tell:
                // Phone binding opens only while is_check_tell is "0". After a successful bind it
                // becomes "1", so later taps do nothing.
                if (userBean.getIs_check_tell().equals("0"))
                    showBindTellDia();
                break;
            case R.id.tv_birthday:
                showBirDia();
                break;
            case R.id.ll_head_img_layout:
                // Only API levels above LOLLIPOP run this branch. On API 21 and below, tapping the
                // avatar row does nothing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    //缺少存储、拍照权限时先申请，否则直接打开选图页
                    int missingCount = 0;
                    // missingCount counts the missing permissions. If even one is missing, all
                    // three are requested again together.
                    for (String permission : PERMISSIONS_STORAGE) {
                        if (ActivityCompat.checkSelfPermission(ChangeInfoActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                            missingCount = missingCount + 1;
                        }
                    }
                    if (missingCount > 0) {
                        // The answer arrives in onRequestPermissionsResult with request code 1,
                        // which opens the picture screen only if all three permissions are
                        // granted.
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSIONS);
                    } else {
                        myStartActivity(PictureActivity.class);
                    }
                }
                break;
            case R.id.tv_auth:
                // Verification opens only while is_check_real is "0". Rows under review ("-1") or
                // verified ("1") ignore taps.
                if (userBean.getIs_check_real().equals("0"))
                    showAuthDia();
                break;
        }
    }

    /**
     * 显示基本信息编辑框
     *
     * @param initContent  当前内容
     * @param content_type 1昵称；2QQ
     */
    private void showEditDia(String initContent, String content_type) {
        // Non-cancelable, so the dialog closes only through a successful save or the cancel
        // button.
        dialog = BaseDialog.createDialog(this, R.layout.dia_edit_txt, Gravity.CENTER);
        dialog.setCancelable(false);
        EditText et_content = dialog.findViewById(R.id.et_content);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        // With prefilled text the cursor goes to the end. With empty text the field gets a
        // type-specific hint, and only in that case is QQ input limited to digits.
        if (!TextUtils.isEmpty(initContent)) {
            et_content.setText(initContent);
            et_content.setSelection(et_content.length());
        } else {
            if ("1".equals(content_type)) {//昵称
                et_content.setHint("请输入您的昵称");
            } else if ("2".equals(content_type)) {//QQ
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_content.setHint("请输入您的QQ账号");
            }
        }
        tv_sure.setOnClickListener(v -> {
            String newContent = et_content.getText().toString();
            // Empty input only shows a toast. Text equal to initContent sends nothing. In both
            // cases the dialog stays open, and only the keyboard is closed by the line after this
            // block.
            if (TextUtils.isEmpty(newContent)) {
                ToastMessage("请输入内容");
            } else {
                if (!initContent.equals(et_content.getText().toString())) {
                    Map<String, String> map = new HashMap<>();
                    String url = "";
                    // The row text is set here, before the server answers. userInfo and the saved
                    // bean change only in the code-200 branch below.
                    if ("1".equals(content_type)) {
                        map.put("nickname", newContent);//设置用户昵称
                        edNickname.setText(newContent);
                        url = "Personal/setNickName";
                    } else if ("2".equals(content_type)) {
                        map.put("qq", newContent);//设置qq
                        edQq.setText(newContent);
                        url = "Personal/setQQ";
                    }
                    HttpUtils.getInstance().post(map, url, new AllCallback<BaseBean>(BaseBean.class) {
                        @Override
                        public void onResponse(BaseBean bean) {
                            // A null bean toasts a retry message. A non-200 code shows the server
                            // message and keeps the dialog open for another attempt.
                            if (bean != null) {
                                if (200 == bean.getCode()) {
                                    if ("1".equals(content_type)) {//修改用户昵称
                                        userInfo.setNick_name(newContent);
                                    } else if ("2".equals(content_type)) {//修改QQ
                                        userInfo.setQq(newContent);
                                    }
                                    MApplication.getInstance().saveUserBean(userInfo);//重新保存用户信息
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                } else {
                                    ToastMessage(bean.getMessage());
                                }
                            } else {
                                ToastMessage("用户信息保存失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {

                        }
                    });
                }
            }
            KeywordsUtils.closeKeyboard(et_content, this);
        });
        // Uses the shared dialog field, which still points at this dialog because nothing else can
        // open while it is shown.
        tv_cancel.setOnClickListener(v -> {
            KeywordsUtils.closeKeyboard(et_content, this);
            dialog.dismiss();
            dialog = null;
        });
    }

    /**
     * 显示出生年月的相关操作
     */
    private void showBirDia() {
        // The picker is anchored to the birthday row, and the string it passes to the OK listener
        // is sent unchanged. This flow does not use the dialog field, so there is nothing to
        // dismiss. The row and userInfo change only on code 200. A null response leaves everything
        // as it was, with no toast.
        PopDateHelper helper = new PopDateHelper(this);
        helper.setOnClickOkListener(birthday -> {
            Map map = new HashMap<String, String>();
            map.put("birthday", birthday);
            HttpUtils.getInstance().post(map, "Personal/setBirthday", new AllCallback<BaseBean>(BaseBean.class) {
                @Override
                public void onResponse(BaseBean bean) {
                    if (bean != null) {
                        if (200 == bean.getCode()) {
                            tvBirthday.setText(birthday);
                            userInfo.setBirthday(birthday);
                            MApplication.getInstance().saveUserBean(userInfo);
                        } else {
                            ToastMessage(bean.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        });
        helper.show(tvBirthday);
    }

    /**
     * 显示选择性别的弹窗
     */
    private void showSexDia() {
        // Bottom sheet whose two choices post at once through setUserGender. It stays open until
        // that call succeeds or cancel is tapped.
        dialog = BaseDialog.createDialog(this, R.layout.dia_choose_sex, Gravity.BOTTOM);
        dialog.setCancelable(false);
        TextView tv_boy = dialog.findViewById(R.id.tv_boy);
        TextView tv_girl = dialog.findViewById(R.id.tv_girl);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        //男
        tv_boy.setOnClickListener(v -> {
            setUserGender("0");
        });
        //女
        tv_girl.setOnClickListener(v -> {
            setUserGender("1");
        });
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
        });
    }

    /**
     * 设置用户的性别
     */
    private void setUserGender(String gender_type) {
        // Expects "0" or "1". On code 200 the row shows 男 for "0" and 女 for any other value, and
        // the dialog field is closed.
        Map<String, String> map = new HashMap<>();
        map.put("gender", gender_type); //0男；1女
        HttpUtils.getInstance().post(map, "Personal/setGender", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        tvSex.setText(gender_type.equals("0") ? "男" : "女");
                        userInfo.setGender(gender_type);
                        MApplication.getInstance().saveUserBean(userInfo);
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                } else {
                    ToastMessage("保存用户信息失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 显示未认证时候的弹窗
     */
    private void showAuthDia() {
        // PersonalAuthDialog reports an int result. On 1 the user bean is reloaded from
        // MApplication, replacing userInfo rather than reusing the local copy, and the row is
        // relabelled. Any result closes the dialog.
        dialog = new PersonalAuthDialog(this, (result) -> {
            if (result == 1) {
                userInfo = MApplication.getInstance().getUserBean();
                if (userInfo.getIs_check_real().equals("-1")) {
                    tvAuth.setHint("审核中");
                } else if (userInfo.getIs_check_real().equals("1")) {
                    tvAuth.setText("已认证");
                } else {
                    tvAuth.setHint("未认证");
                }
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }

    /**
     * 展示绑定手机号的弹窗
     */
    private void showBindTellDia() {
        // Two steps: the get-code button requests an SMS for the typed number, then the confirm
        // button submits the number and code together.
        dialog = BaseDialog.createDialog(this, R.layout.dia_bind_tell, Gravity.CENTER);
        dialog.setCancelable(false);
        EditText et_tell = dialog.findViewById(R.id.ed_tell);
        EditText et_code = dialog.findViewById(R.id.ed_code);
        TextView tv_code = dialog.findViewById(R.id.tv_get_code);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure_btn);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel_btn);
        // Stops a countdown left by an earlier dialog, so two timers never write to button text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 60 seconds in one-second ticks. For example, 59000 ms remaining shows "59s", and at the
        // end the label becomes the retry text. It is only created here; it starts after a
        // successful SMS request.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_code.setText("重新获取验证码");
            }
        };
        //点击获取验证码
        tv_code.setOnClickListener(v -> {
            // An empty number only shows a toast. Otherwise the number is sent with a fixed type
            // "3".
            String tell = et_tell.getText().toString();
            if (TextUtils.isEmpty(tell)) {
                ToastMessage("请输入手机号码");
            } else {
                KeywordsUtils.closeKeyboard(et_tell, this);
                Map<String, String> map = new HashMap<>();
                map.put("mobile", tell);
                map.put("type", "3");
                //请求接口
                HttpUtils.getInstance().postLogin(map, "Personal/requestSendSMS", new AllCallback<BaseBean>(BaseBean.class) {
                    @Override
                    public void onResponse(BaseBean bean) {
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                // The countdown starts only on success, and only while the dialog
                                // that owns it is open. The server message is shown in both cases.
                                if (timer != null) {
                                    timer.start();
                                }
                            }
                            ToastMessage(bean.getMessage());
                        } else {
                            ToastMessage("获取验证码失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
            }
        });

        //点击绑定，确定的按钮
        tv_sure.setOnClickListener(v -> {
            // Both fields are required. On code 200 the row shows bound, and is_check_tell is set
            // to "1" with the number saved into userInfo, which is what makes onViewClicked stop
            // opening this dialog.
            String tell = et_tell.getText().toString();
            String code = et_code.getText().toString();
            if (TextUtils.isEmpty(tell) || TextUtils.isEmpty(code)) {
                ToastMessage("请输入内容");
            } else {
                KeywordsUtils.closeKeyboard(et_tell, this);
                KeywordsUtils.closeKeyboard(et_code, this);
                Map<String, String> map = new HashMap<>();
                map.put("tell", tell);
                map.put("code", code);
                HttpUtils.getInstance().post(map, "Personal/setBindTell", new AllCallback<BaseBean>(BaseBean.class) {
                    @Override
                    public void onResponse(BaseBean bean) {
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                tvTell.setText("已绑定");
                                userInfo.setIs_check_tell("1");
                                userInfo.setTell(tell);
                                MApplication.getInstance().saveUserBean(userInfo);
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            } else {
                                ToastMessage(bean.getMessage());
                            }
                        } else {
                            ToastMessage("手机号绑定失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
            }
        });

        //点击取消按钮
        tv_cancel.setOnClickListener(v -> {
            // Cancelling also cancels and drops the countdown, so the next dialog starts with a
            // fresh timer.
            KeywordsUtils.closeKeyboard(et_tell, this);
            KeywordsUtils.closeKeyboard(et_code, this);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            dialog.dismiss();
            dialog = null;
        });
    }

    /**
     * 上传用户的头像文件
     */
    private void upLoadImgs(File file) {
        // Two chained requests. The file goes to Index/fileUpload under the form name "imgs", with
        // 80 as postFile's numeric argument. The first URL in the returned list is then posted as
        // header to Personal/setHeader. If the list is empty, imgUrl stays "" and is still posted.
        HttpUtils.getInstance().postFile(null, "imgs", file, 80, "Index/fileUpload", new AllCallback<BaseFileBean>(BaseFileBean.class) {
            @Override
            public void onResponse(BaseFileBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        String imgUrl = "";
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            imgUrl = bean.getData().get(0);
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("header", imgUrl);
                        //请求接口
                        HttpUtils.getInstance().post(map, "Personal/setHeader", new AllCallback<BaseDataBean>(BaseDataBean.class) {
                            @Override
                            public void onResponse(BaseDataBean bean) {
                                if (bean != null) {
                                    if (bean.getCode() == 200) {
                                        //更新用户信息
                                        userInfo.setUser_logo(bean.getData());
                                        MApplication.getInstance().saveUserBean(userInfo);
                                        if (dialog != null) {
                                            dialog.dismiss();
                                            dialog = null;
                                        }
                                    } else {
                                        ToastMessage(bean.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e) {

                            }
                        });
                    } else {
                        // The failure paths of the upload dismiss the progress dialog before
                        // showing the message. The success path hands off to the second request
                        // instead.
                        disProgressDialog();
                        ToastMessage(bean.getMessage());
                    }
                } else {
                    disProgressDialog();
                    ToastMessage("上传图片失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

}
