/*
 * Lets the user write a feedback message with an optional contact and up to nine picked images,
 * then posts it to the server. The title-bar submit action first checks that the content is not
 * empty. With images, it uploads the files and, on success, submits the form; without images, it
 * submits straight away. Tapping an image slot checks the camera and storage permissions, asks for
 * them if needed, and then opens the gallery picker, whose result replaces fileList and redraws
 * the grid. gameId, read from the launch extras, picks the title and is sent as appid.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.BaseFileBean;
import com.ixvozo.aiwanzhu.box.common.adapter.PostImgAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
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

public class GameFeedbackActivity extends BaseActivity implements PostImgAdapter.ImgOnItemOnClickListener {

    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private final static int REQUEST_PERMISSIONS = 1;
    /**
     * Checked together before the gallery picker opens; one missing permission is enough to
     * request all three again.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    private PostImgAdapter imgAdapter;
    /**
     * Local paths of the chosen images; the adapter is built over this list, and each successful
     * pick replaces its contents.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Sent as the images parameter: the uploaded file values joined with '|', or empty when
     * nothing was uploaded.
     */
    private String images = "";

    /**
     * Sent as appid; stays empty when the launch extras carry no gameId.
     */
    private String gameId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_game_feedback);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("问题反馈");
        // Empty content stops here with a toast. With picked images, the upload runs first and
        // chains into startSubmitData; otherwise the progress dialog is shown here and the form
        // goes out directly. Either way the dialog is dismissed only in the network callbacks.
        setTitleRightText("提交", view -> {
            if (TextUtils.isEmpty(edContent.getText().toString())) {
                ToastMessage("请输入要反馈的内容！");
            } else {
                if (fileList.size() > 0) {
                    // Turns each stored path into a File for the upload, in the same order as the
                    // grid.
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < fileList.size(); i++) {
                        File f = new File(fileList.get(i));
                        files.add(f);
                    }
                    upLoadImgs(files);
                } else {
                    showProgressDialog("正在提交中，请稍候~");
                    startSubmitData();
                }
            }
        });

        // Grid of picked images plus an add slot drawn with the add icon; clicks come back through
        // onItemClick. Three columns with 30/30 spacing.
        imgAdapter = new PostImgAdapter(this, fileList, R.mipmap.icon_img_add, this);
        rvImage.setAdapter(imgAdapter);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new GridSpacingItemDecoration(30, 30));
    }

    @Override
    protected void initData() {
        // A missing gameId extra leaves the empty default in place.
        if (getIntent().getExtras().getString("gameId") != null) {
            this.gameId = getIntent().getExtras().getString("gameId");
        }
        // An empty or "0" id means no specific game, so the general title is used; any other id
        // keeps the per-game title. For example, gameId "0" gives the general title and is still
        // posted as appid "0".
        if (gameId.equals("") || gameId.equals("0")) {
            setTitleText("投诉与反馈");
        } else {
            setTitleText("问题反馈");
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty result arrays are ignored, which the platform can deliver when the request is
        // interrupted.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (requestCode == REQUEST_PERMISSIONS) {
                //赋予权限后调用此方法
                boolean allGranted = true;
                // Stops at the first denied entry, so allGranted ends true only if every result is
                // granted.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    } else {
                        allGranted = true;
                    }
                }
                if (allGranted) {
                    // Same picker setup as in onItemClick: at most 9 images, preselected from
                    // fileList, and a successful pick replaces the list and redraws the grid.
                    GalleryPick.getInstance().setGalleryConfig(PictureSelectUtils.getInstance(this).initSelectPic(fileList, 9, new IHandlerCallBack() {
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
                    })).open(getActivity());
                } else {
                    // Any denial ends here with a hint to enable the permissions in system
                    // settings; the picker is not opened.
                    ToastMessage("请在【设置】-【应用管理】中启用存储和拍照权限！");
                }
            }
        }

    }

    @Override
    public void onItemClick(int position) {
        // Counts how many of the three permissions are not yet granted.
        int missingCount = 0;
        // Runtime checks only run above Lollipop; on older versions the picker opens without
        // asking.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            for (String permission : PERMISSIONS_STORAGE) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingCount += 1;
                }
            }
            if (missingCount > 0) {
                // Opening is deferred: the picker is launched from onRequestPermissionsResult once
                // all permissions are granted.
                ActivityCompat.requestPermissions(this.getActivity(), PERMISSIONS_STORAGE, REQUEST_PERMISSIONS);
                return;
            } else {
                GalleryPick.getInstance().setGalleryConfig(PictureSelectUtils.getInstance(this).initSelectPic(fileList, 9, new IHandlerCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // Clearing and then adding keeps fileList as the same object while
                        // swapping its contents for the new selection.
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
                })).open(this.getActivity());
                return;
            }
        } else {
            GalleryPick.getInstance().setGalleryConfig(PictureSelectUtils.getInstance(this).initSelectPic(fileList, 9, new IHandlerCallBack() {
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
            })).open(this.getActivity());
        }
    }

    /**
     * Uploads all files in one request. When the server answers with code 200, it builds images
     * and hands off to startSubmitData while the progress dialog stays open. A network error only
     * dismisses the dialog; a non-200 code or null body dismisses it and shows a toast.
     */
    private void upLoadImgs(List<File> files) {
        showProgressDialog("正在提交中，请稍候~");
        HttpUtils.getInstance().postFileToImgs(null, files, 80, "Index/fileUpload", new AllCallback<BaseFileBean>(BaseFileBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
            }

            @Override
            public void onResponse(BaseFileBean data) {
                if (data != null) {
                    if (200 == data.getCode()) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            // Joins the returned values with '|' and no leading separator: values
                            // a, b, c give "a|b|c". An empty or missing list leaves images as it
                            // was.
                            images = "";
                            for (int i = 0; i < data.getData().size(); i++) {
                                images = images + (i == 0 ? "" : "|") + data.getData().get(i);
                            }
                        }
                        // Submission goes ahead on code 200 even when no values came back.
                        startSubmitData();
                    } else {
                        disProgressDialog();
                        ToastMessage(data.getMessage());
                    }
                } else {
                    disProgressDialog();
                    ToastMessage("反馈信息提交发生错误，请稍候重试！");
                }
            }
        });
    }

    /**
     * Posts the form with the current text of both fields and the images string, which is empty
     * unless an upload filled it. Code 200 shows the server message and closes the screen; other
     * codes show the message and keep the screen open so the user can try again.
     */
    private void startSubmitData() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", gameId);
        params.put("contact", edContact.getText().toString());
        params.put("content", edContent.getText().toString());
        params.put("images", images);

        HttpUtils.getInstance().post(params, "Game/gameMatterSubmit", new AllCallback<BaseBean>(BaseBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
            }

            @Override
            public void onResponse(BaseBean data) {
                // The dialog is dismissed first on every response, whatever the outcome.
                disProgressDialog();
                if (data != null) {
                    if (data.getCode() == 200) {
                        ToastMessage(data.getMessage());
                        finish();
                    } else {
                        ToastMessage(data.getMessage());
                    }
                } else {
                    ToastMessage("反馈信息提交发生错误，请稍候重试！");
                }
            }
        });
    }

}
