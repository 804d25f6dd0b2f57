/*
 * Edits an existing sale listing: it loads the current values by trade_id, lets the user change
 * platform, server, price, title, content, password and screenshots, then submits the whole form.
 * fileList mixes server URLs of kept screenshots with local paths of newly picked ones, and an
 * entry starting with "http" counts as already uploaded. On submit the form is validated, local
 * files are sent to the upload endpoint first, and the returned addresses are appended after the
 * kept URLs in one "|"-joined images value for the edit request. The progress dialog opened before
 * upload or submit is closed by whichever request ends the chain.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.BaseFileBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSellEditBean;
import com.ixvozo.aiwanzhu.box.bean.TradeSellEditDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TradeEditImgAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.PictureSelectUtils;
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
 * 修改出售信息：one of my listings (extra "trade_id") in the form TradeAddFragment uses. The account
 * itself cannot change. Kept screenshots are server URLs; newly picked ones are uploaded first.
 */
public class TradeEditActivity extends BaseActivity {

    //需要进行检测的权限数组
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Game name and recharge total are display-only; the submit request sends neither.
     */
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
    /**
     * Filled from the server's password field and sent back as it stands unless edited.
     */
    @BindView(R.id.ed_password)
    EditText edPasswd;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmit;

    /**
     * Set from the intent in initUI; both the detail request and the submit send it as "id".
     */
    private String tradeID = "";
    /**
     * Starts empty, so submit is refused until setData or the platform dialog fills it; the dialog
     * sets "android", "ios" or "h5".
     */
    private String osType = "";
    // 图片：服务器地址或本地路径
    private List<String> fileList = new ArrayList<>();
    private TradeEditImgAdapter imgAdapter;
    /**
     * Holds the latest platform dialog so its click handlers can dismiss it; each showOSDia call
     * replaces it.
     */
    private AlertDialog alert;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_trade_edit);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("修改出售信息");
        // The intent must carry extras, because getExtras() is dereferenced directly.
        tradeID = getIntent().getExtras().getString("trade_id");
        // Taps arrive as (action, position): a delete removes that entry from fileList, any other
        // action with position equal to fileList.size(), one past the last image, opens the
        // picker, and other taps do nothing here.
        imgAdapter = new TradeEditImgAdapter(this, fileList, R.mipmap.icon_img_add, (action, position) -> {
            if (action == TradeEditImgAdapter.OnClickListener.ACTION_DELETE) {
                fileList.remove(position);
                imgAdapter.notifyDataSetChanged();
            } else if (position == fileList.size()) {
                // 添加图片
                choosePic();
            }
        });
        rvImage.setAdapter(imgAdapter);
        // Three images per row.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new GridSpacingItemDecoration(30, 30));
    }

    @Override
    protected void initData() {
        // Loads the listing so the form starts with its saved values.
        getEditData();
    }

    @Override
    protected void initEvent() {
        tvChooseOS.setOnClickListener(v -> showOSDia());
        tvSubmit.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure, so each tap shows at most one
            // toast.
            if (TextUtils.isEmpty(osType)) {
                ToastMessage("请选择平台！");
            } else if (TextUtils.isEmpty(edServerName.getText().toString())) {
                ToastMessage("请填写游戏内区服信息！");
            } else if (TextUtils.isEmpty(edAmount.getText().toString())) {
                ToastMessage("请设置售卖价格！");
            } else if (!edAmount.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")
                    || Double.valueOf(edAmount.getText().toString()).intValue() < 6) {
                // Reached when the price fails the number pattern or truncates below 6; the
                // pattern runs first, so Double.valueOf never sees text like "abc". "5.99"
                // truncates to 5 and fails, "6.5" gives 6 and passes, and ".5" matches the pattern
                // but gives 0.
                ToastMessage("售卖价格最低6元！");
            } else if (TextUtils.isEmpty(edTitle.getText().toString())) {
                ToastMessage("请填写标题！");
            } else if (fileList.size() < 3) {
                // The 3 to 9 range counts kept URLs and new local files together.
                ToastMessage("请上传至少3张游戏内截图！");
            } else if (fileList.size() > 9) {
                ToastMessage("最多只能上传9张游戏内截图！");
            } else {
                // Only local files need uploading; kept screenshots are already server URLs.
                List<File> list = new ArrayList<>();
                for (String path : fileList) {
                    // Anything not starting with "http" is treated as a local file path.
                    if (!path.startsWith("http")) {
                        list.add(new File(path));
                    }
                }
                // With nothing to upload, the progress dialog is opened here, because upLoadImgs,
                // which normally opens it, is skipped.
                if (list.isEmpty()) {
                    showProgressDialog("正在提交中，请稍候~");
                    startSubmitData(new ArrayList<>());
                } else {
                    upLoadImgs(list);
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void setData(TradeSellEditDataBean data) {
        tvGameName.setText("游戏名称：" + data.getApp_name());
        tvRechargeAmount.setText(Html.fromHtml("总充值：<font color='#EB4F4D'>" + data.getPay_amount() + "元</font>"));
        // A null os_type becomes "" so the equals calls below cannot throw; an unknown non-empty
        // value keeps the label from the layout but still passes the platform check on submit.
        osType = data.getOs_type() == null ? "" : data.getOs_type();
        if (osType.equals("android")) {
            tvChooseOS.setText("安卓");
        } else if (osType.equals("ios")) {
            tvChooseOS.setText("iOS");
        } else if (osType.equals("h5")) {
            tvChooseOS.setText("H5");
        }
        edServerName.setText(data.getServer_name());
        // The price is shown as the server sent it; submit checks it again.
        edAmount.setText(data.getAmount());
        edTitle.setText(data.getTitle());
        edContent.setText(data.getContent());
        edPasswd.setText(data.getPassword());
        // Clearing and refilling keeps the list object the adapter holds; a null image list leaves
        // no screenshots.
        fileList.clear();
        if (data.getImages() != null) {
            fileList.addAll(data.getImages());
        }
        imgAdapter.notifyDataSetChanged();
    }

    // 选择平台
    private void showOSDia() {
        // A new bottom dialog is built on each tap; setCancelable(false) stops back and outside
        // touches from closing it, so only its four buttons dismiss it.
        alert = BaseDialog.createDialog(this, R.layout.dia_choose_os, Gravity.BOTTOM);
        alert.setCancelable(false);
        TextView tvAndroid = alert.findViewById(R.id.tv_android);
        TextView tvIos = alert.findViewById(R.id.tv_ios);
        TextView tvH5 = alert.findViewById(R.id.tv_h5);
        TextView tvCancel = alert.findViewById(R.id.tv_cancel);
        tvAndroid.setOnClickListener(v -> {
            // Each choice sets the label and osType together, so the displayed platform and the
            // submitted one match.
            tvChooseOS.setText("安卓");
            osType = "android";
            alert.dismiss();
        });
        tvIos.setOnClickListener(v -> {
            tvChooseOS.setText("iOS");
            osType = "ios";
            alert.dismiss();
        });
        tvH5.setOnClickListener(v -> {
            tvChooseOS.setText("H5");
            osType = "h5";
            alert.dismiss();
        });
        tvCancel.setOnClickListener(v -> alert.dismiss());
    }

    // 选择图片：先确认权限
    private void choosePic() {
        // If any one of the three permissions is missing, all three are requested and the gallery
        // opens from onRequestPermissionsResult instead.
        for (String permission : PERMISSIONS_STORAGE) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSIONS);
                return;
            }
        }
        openGallery();
    }

    private void openGallery() {
        GalleryPick.getInstance().setGalleryConfig(
                PictureSelectUtils.getInstance(this).initSelectPic(fileList, 9, new IHandlerCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // The picked list replaces fileList entirely rather than being appended to
                        // it.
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
                })).open(this);
    }

    // 权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted; a single denial shows the hint and the gallery stays
        // closed.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0) {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    ToastMessage("请在【设置】-【应用管理】中启用存储和拍照权限！");
                    return;
                }
            }
            openGallery();
        }
    }

    private void getEditData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", tradeID);
        // A 200 response with data fills the form; any other non-null response shows the server
        // message.
        HttpUtils.getInstance().post(params, "Smurf/smurfSellEditDetail", new AllCallback<TradeSellEditBean>(TradeSellEditBean.class) {
            @Override
            public void onResponse(TradeSellEditBean response) {
                if (response == null) {
                    return;
                }
                if (200 == response.getCode() && response.getData() != null) {
                    setData(response.getData());
                } else {
                    ToastMessage(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    // 图片上传
    private void upLoadImgs(List<File> list) {
        // Opened here and closed by onError, by a failed upload, or by startSubmitData's callbacks
        // after a successful upload.
        showProgressDialog("正在提交中，请稍候~");
        HttpUtils.getInstance().postFileToImgs(null, list, 80, "Index/fileUpload", new AllCallback<BaseFileBean>(BaseFileBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
            }

            @Override
            public void onResponse(BaseFileBean bean) {
                if (bean != null && 200 == bean.getCode()) {
                    // The progress dialog stays up on success; a null data list submits only the
                    // kept URLs.
                    startSubmitData(bean.getData() == null ? new ArrayList<>() : bean.getData());
                } else {
                    disProgressDialog();
                    if (bean != null) {
                        ToastMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    // 提交：保留的地址在前，新上传的按顺序接在后面
    private void startSubmitData(List<String> uploaded) {
        // Example: kept URLs K1 and K2 in fileList with uploaded [U1] give "K1|K2|U1"; the "|" is
        // added only once the builder already holds something, and local paths in fileList are
        // skipped here.
        StringBuilder images = new StringBuilder();
        for (String path : fileList) {
            if (path.startsWith("http")) {
                images.append(images.length() == 0 ? "" : "|").append(path);
            }
        }
        for (String path : uploaded) {
            images.append(images.length() == 0 ? "" : "|").append(path);
        }
        // Every form field is sent, edited or not, together with the joined images.
        Map<String, String> params = new HashMap<>();
        params.put("id", tradeID);
        params.put("os_type", osType);
        params.put("server_name", edServerName.getText().toString());
        params.put("amount", edAmount.getText().toString());
        params.put("title", edTitle.getText().toString());
        params.put("content", edContent.getText().toString());
        params.put("password", edPasswd.getText().toString());
        params.put("images", images.toString());
        HttpUtils.getInstance().post(params, "Smurf/smurfSellEditSubmit", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
            }

            @Override
            public void onResponse(BaseBean bean) {
                // The dialog is closed first; the server message then shows, and the screen
                // finishes only for code 200.
                disProgressDialog();
                if (bean != null) {
                    ToastMessage(bean.getMessage());
                    if (200 == bean.getCode()) {
                        finish();
                    }
                }
            }
        });
    }
}
