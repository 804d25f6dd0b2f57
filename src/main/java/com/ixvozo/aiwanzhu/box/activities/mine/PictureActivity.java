/*
 * Lets the user pick a new avatar from the gallery or take a photo. The picture is shrunk to at
 * most 400 px on its longer side, saved as a JPEG in the cache directory, and reported through a
 * static callback before the screen closes. Results go only to that callback, so the caller
 * registers it with setOnResultCallback before starting this screen. Both buttons start an
 * activity for result, onActivityResult turns either answer into a Uri, and handleImage decodes,
 * scales and saves it.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 选择头像：从相册选择或拍照，缩放后通过回调返回图片和文件
 */
public class PictureActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult whether the gallery or the camera answered.
     */
    private static final int REQUEST_ALBUM = 201;
    private static final int REQUEST_CAMERA = 202;
    /**
     * 缩放后的最大边长
     */
    private static final int MAX_SIZE = 400;

    /**
     * Static, so it can be set before this activity exists. It stays set after the screen finishes
     * until it is replaced.
     */
    private static OnHandlerResultCallback resultCallback;

    /**
     * 拍照保存的文件
     */
    private File cameraFile;

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(Bitmap bitmap, File result);

        void onHandlerFailure(String filePath);
    }

    public static void setOnResultCallback(OnHandlerResultCallback callback) {
        resultCallback = callback;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_picture);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("更换头像");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        //相册
        getID(R.id.tv_album).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
        //拍照
        getID(R.id.tv_camera).setOnClickListener(v -> {
            // The external cache is preferred and the internal cache is used when that is null.
            // The timestamp gives each shot its own file, which onActivityResult reads later.
            cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                    "camera_" + System.currentTimeMillis() + ".jpg");
            // The authority is the package name plus ".fileprovider". The write grant lets the
            // camera app save into this app-private file.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        });
        getID(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here without finishing, so the user can choose again.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = null;
        // The gallery returns a content Uri in the intent. The camera writes to cameraFile, so its
        // Uri is built from that file and data is not used.
        if (requestCode == REQUEST_ALBUM && data != null) {
            uri = data.getData();
        } else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            uri = Uri.fromFile(cameraFile);
        }
        if (uri != null) {
            handleImage(uri);
        }
    }

    /**
     * 缩放图片，保存为文件后回调
     */
    private void handleImage(Uri uri) {
        File result = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // The sample doubles while both sides would still be at least 400 after the next
            // halving. For 3000x2000, sample 2 gives 1500x1000 and sample 4 gives 750x500, but 8
            // would give 375, so the loop stops at 4.
            int sample = 1;
            while (options.outWidth / (sample * 2) >= MAX_SIZE && options.outHeight / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            // New options clear inJustDecodeBounds, so this pass decodes the pixels at the chosen
            // sample size.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // A null bitmap means the stream could not be decoded, and throwing sends it to the
            // failure path below.
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image");
            }
            // Continuing the 750x500 case, scale is 400/750 ≈ 0.533, which gives 400x267. Images
            // already at most 400 keep a scale of 1 and are not resized.
            float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            // JPEG at quality 90 overwrites nothing, because the file name carries the current
            // time.
            try (FileOutputStream out = new FileOutputStream(result)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (resultCallback != null) {
                resultCallback.onHandlerSuccess(bitmap, result);
            }
        } catch (Exception e) {
            ToastMessage("图片处理失败，请重新选择");
            if (resultCallback != null) {
                resultCallback.onHandlerFailure(uri.toString());
            }
        }
        // The screen closes after both success and failure.
        finish();
    }
}
