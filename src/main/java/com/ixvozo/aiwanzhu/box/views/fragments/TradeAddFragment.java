/*
 * Lets the user list a game sub-account for sale. The user picks the account and the platform from
 * dialogs, fills in server, price, title, description and password, and attaches 3 to 9
 * screenshots. The submit click checks the form in order and shows the first failing message. When
 * every check passes, the screenshot paths are uploaded and the returned image addresses are
 * joined and sent with the form fields in a second request. suid, osType and images hold what the
 * dialogs and the upload produced; fileList is the same list the image grid shows, so it is
 * changed in place and the adapter notified.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.BaseFileBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.common.adapter.PostImgAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.PictureSelectUtils;
import com.ixvozo.aiwanzhu.box.dialogs.TradeSmurfDialog;
import com.ixvozo.aiwanzhu.box.views.common.GridSpacingItemDecoration;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Also serves as the image grid's click listener, so a tap on any cell goes to onItemClick.
 */
public class TradeAddFragment extends BaseFragment implements PostImgAdapter.ImgOnItemOnClickListener {
    //权限请求码
    private static final int REQUEST_PERMISSIONS = 1;

    //需要进行检测的权限数组
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @BindView(R.id.tv_choose_smurf)
    TextView tvChooseSmurf;
    @BindView(R.id.rl_smurf_info)
    RelativeLayout rlSmurfInfo;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_choose_os)
    TextView tvChooseOS;
    @BindView(R.id.ed_server_name)
    EditText edServerName;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ed_password)
    EditText edPasswd;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmit;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;


    // 图片
    private List<String> fileList = new ArrayList<>();
    private PostImgAdapter imgAdapter;
    /**
     * Holds whichever dialog is open now; each choice handler dismisses it and sets it back to
     * null.
     */
    private AlertDialog alert;
    /**
     * An empty string means nothing chosen or uploaded yet; the submit checks rely on that, and
     * reset restores it.
     */
    private String suid = "", osType = "", images = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_trade_add);
    }

    @Override
    protected void initUI() {
        // fileList is handed to the adapter itself, so later clear and addAll calls on it change
        // what the grid shows once the adapter is notified.
        imgAdapter = new PostImgAdapter(getContext(), fileList, R.mipmap.icon_img_add, this);
        rvImage.setAdapter(imgAdapter);
        // Three columns, with 30 as both spacing arguments.
        rvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvImage.addItemDecoration(new GridSpacingItemDecoration(30, 30));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tvChooseSmurf.setOnClickListener(v -> {
            showAccountDia();
        });
        tvChooseOS.setOnClickListener(v -> {
            showOSDia();
        });
        tvSubmit.setOnClickListener(v -> {
            // Checks run top to bottom and only the first failure is shown; nothing is sent until
            // all of them pass.
            if (TextUtils.isEmpty(suid)) {
                ToastMessage("请选择游戏中的小号！");
            } else if (TextUtils.isEmpty(osType)) {
                ToastMessage("请选择平台！");
            } else if (TextUtils.isEmpty(edServerName.getText().toString())) {
                ToastMessage("请填写游戏内区服信息！");
            } else if (TextUtils.isEmpty(edAmount.getText().toString())) {
                ToastMessage("请设置售卖价格！");
            } else if (!edAmount.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")
                    || Double.valueOf(edAmount.getText().toString()).intValue() < 6) {
                // Reached when the text fails the pattern (for example "abc"), or when the
                // whole-number part is below 6: "5.99" truncates to 5 and is refused, "6.0" gives
                // 6 and passes, and ".5" gives 0 and is refused. The pattern is tested first, so
                // Double.valueOf only sees text it can parse.
                ToastMessage("售卖价格最低6元！");
            } else if (TextUtils.isEmpty(edTitle.getText().toString())) {
                ToastMessage("请填写标题！");
            } else if (fileList.size() < 3) {
                ToastMessage("请上传至少3张游戏内截图！");
            } else if (fileList.size() > 9) {
                ToastMessage("最多只能上传9张游戏内截图！");
            } else {
                // 提交处理
                List<File> list = new ArrayList<>();
                // Each picked path is wrapped as a File for the upload, in the order shown in the
                // grid.
                for (int i = 0; i < fileList.size(); i++) {
                    list.add(new File(fileList.get(i)));
                }
                upLoadImgs(list);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    // 权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's request code is handled, and empty result arrays are ignored.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (requestCode == REQUEST_PERMISSIONS) {
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                // A single denial among the three shows the settings hint instead of opening the
                // picker.
                if (isAllGranted) {
                    // Same picker setup as in onItemClick: the current fileList, a limit of 9, and
                    // a callback that replaces fileList with the result.
                    GalleryPick.getInstance().setGalleryConfig(
                            PictureSelectUtils.getInstance(getContext()).initSelectPic(
                                    fileList, 9, new IHandlerCallBack() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(List<String> photoList) {
                                            // The list is replaced rather than appended to, so
                                            // photoList must carry the full selection; clearing
                                            // first keeps paths from doubling up.
                                            fileList.clear();
                                            fileList.addAll(photoList);
                                            imgAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onFinish() {
                                        }

                                        @Override
                                        public void onError() {
                                        }
                                    }
                            )).open(getActivity());
                } else {
                    // 如果是被拒绝
                    ToastMessage("请在【设置】-【应用管理】中启用存储和拍照权限！");
                }
            }
        }
    }

    /**
     * Every cell, the add cell included, opens the picker, and position is not used.
     */
    @Override
    public void onItemClick(int position) {
        // 选择图片
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Counts the permissions not yet granted. Any nonzero count requests all three again,
            // and onRequestPermissionsResult opens the picker if every one is then granted.
            int permissionCount = 0;
            for (String permission : PERMISSIONS_STORAGE) {
                if (ActivityCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionCount++;
                }
            }
            if (permissionCount > 0) {
                // 请求权限
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_PERMISSIONS);
            } else {
                // 权限已授予
                GalleryPick.getInstance().setGalleryConfig(
                        PictureSelectUtils.getInstance(getContext()).initSelectPic(
                                fileList, 9, new IHandlerCallBack() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(List<String> photoList) {
                                        fileList.clear();
                                        fileList.addAll(photoList);
                                        imgAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onError() {
                                    }
                                }
                        )).open(getActivity());
            }

        } else {
            // Below that level no permission check is made.
            GalleryPick.getInstance().setGalleryConfig(
                    PictureSelectUtils.getInstance(getContext()).initSelectPic(
                            fileList, 9, new IHandlerCallBack() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(List<String> photoList) {
                                    fileList.clear();
                                    fileList.addAll(photoList);
                                    imgAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onError() {
                                }
                            }
                    )).open(getActivity());
        }
    }

    /**
     * Returns the form to its empty state after a successful submit, so the next listing starts
     * with no account, platform, fields or screenshots.
     */
    private void reset() {
        suid = "";
        osType = "";
        images = "";
        fileList.clear();

        tvChooseSmurf.setText("");
        tvGameName.setText("");
        tvRechargeAmount.setText("");
        // Hides the account info panel that showAccountDia made visible.
        rlSmurfInfo.setVisibility(View.GONE);
        tvChooseOS.setText("");
        edServerName.setText("");
        edAmount.setText("");
        edTitle.setText("");
        edContent.setText("");
        edPasswd.setText("");
        // Needed because fileList was cleared in place and the grid must redraw.
        imgAdapter.notifyDataSetChanged();
    }

    // 选择小号
    private void showAccountDia() {
        // The callback receives the chosen account. Its id goes into suid for the submit, and its
        // name, game and total paid are shown in the info panel, which then becomes visible.
        alert = new TradeSmurfDialog(getContext(), (TradeSmurfInfoBean data) -> {
            suid = data.getSuid();
            tvChooseSmurf.setText(data.getSnickname());
            tvGameName.setText("游戏名称：" + data.getApp_name());
            // Html.fromHtml colors only the amount and its unit.
            tvRechargeAmount.setText(Html.fromHtml("总充值：<font color='#EB4F4D'>" + data.getPay_amount() + "元</font>"));
            rlSmurfInfo.setVisibility(View.VISIBLE);
            alert.dismiss();
            alert = null;
        });
        alert.show();
    }

    // 选择平台
    private void showOSDia() {
        alert = BaseDialog.createDialog(getContext(), R.layout.dia_choose_os, Gravity.BOTTOM);
        // Not cancelable, so the only ways out are the three platform choices and the cancel
        // button, and each of these dismisses it.
        alert.setCancelable(false);
        TextView tvAndroid = alert.findViewById(R.id.tv_android);
        TextView tvIos = alert.findViewById(R.id.tv_ios);
        TextView tvH5 = alert.findViewById(R.id.tv_h5);
        TextView tvCancel = alert.findViewById(R.id.tv_cancel);
        tvAndroid.setOnClickListener(v -> {
            tvChooseOS.setText("安卓");
            // osType keeps a lowercase code that is sent as os_type, while the label shows a
            // display name.
            osType = "android";
            alert.dismiss();
            alert = null;
        });
        tvIos.setOnClickListener(v -> {
            tvChooseOS.setText("iOS");
            osType = "ios";
            alert.dismiss();
            alert = null;
        });
        tvH5.setOnClickListener(v -> {
            tvChooseOS.setText("H5");
            osType = "h5";
            alert.dismiss();
            alert = null;
        });
        // Cancel leaves any earlier choice in osType and on the label unchanged.
        tvCancel.setOnClickListener(v -> {
            alert.dismiss();
            alert = null;
        });
    }

    // 请求接口 图片上传
    private void upLoadImgs(List<File> list) {
        // The waiting dialog stays up across both this upload and the submit request; every path
        // that ends the flow dismisses it.
        showWaitingDialog("正在发布中，请稍候~");
        HttpUtils.getInstance().postFileToImgs(null, list, 80, "Index/fileUpload", new AllCallback<BaseFileBean>(BaseFileBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the dialog closes with no message and the form is kept.
                dismissWaitingDialog();
            }

            @Override
            public void onResponse(BaseFileBean bean) {

                if (bean != null) {
                    // Only code 200 moves on to the form submit; any other code shows the server
                    // message and stops.
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            images = "";
                            // Joins the returned addresses with "|", so three items a, b, c give
                            // "a|b|c". If data is null or empty, images is left unchanged and the
                            // submit still runs.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                images += ((i == 0 ? "" : "|") + bean.getData().get(i));
                            }
                        }
                        startSubmitData();
                    } else {
                        dismissWaitingDialog();
                        ToastMessage(bean.getMessage());
                    }
                } else {
                    // A null response ends the flow with no message.
                    dismissWaitingDialog();
                }
            }
        });
    }

    // 提交
    private void startSubmitData() {
        // Keys are the server's field names; amount is sent as typed, not as the truncated number
        // used in the check.
        Map<String, String> params = new HashMap<>();
        params.put("suid", suid);
        params.put("os_type", osType);
        params.put("server_name", edServerName.getText().toString());
        params.put("amount", edAmount.getText().toString());
        params.put("title", edTitle.getText().toString());
        params.put("content", edContent.getText().toString());
        params.put("password", edPasswd.getText().toString());
        params.put("images", images);
        HttpUtils.getInstance().post(params, "Smurf/smurfSellSubmit", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure closes the waiting dialog and keeps every input.
                dismissWaitingDialog();
            }

            @Override
            public void onResponse(BaseBean bean) {
                // Dismissed first, since this response ends the flow begun in upLoadImgs whichever
                // way it turns out.
                dismissWaitingDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        ToastMessage(bean.getMessage());
                        // Only success clears the form; a failure keeps the inputs so the user can
                        // submit again.
                        reset();
                    } else {
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }
}
