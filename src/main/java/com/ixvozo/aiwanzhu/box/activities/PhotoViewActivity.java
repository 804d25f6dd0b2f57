/*
 * Shows a list of image URLs full screen in a swipeable pager and can save the current one to the
 * device gallery. Intent extras give the list, the starting page and whether to hide the counter
 * and save button. Saving runs on a new thread: a GIF is copied from the disk cache into
 * MediaStore, and any other image is downloaded with returnBitMap and written out as a JPEG. The
 * worker thread reports progress only by sending SAVE_BEGIN, SAVE_SUCCESS or SAVE_FAILURE to
 * mHandler, which shows the toasts on the main thread.
 */
package com.ixvozo.aiwanzhu.box.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.adapter.PhotoAdapter;
import com.ixvozo.aiwanzhu.box.common.utils.FileUtils;
import com.ixvozo.aiwanzhu.box.views.common.PViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class PhotoViewActivity extends AppCompatActivity implements PhotoAdapter.onItemClickListener {

    public static final String TAG = PhotoViewActivity.class.getSimpleName();
    private PViewPager mViewPager;
    private boolean onlyImg = false;
    private int currentPosition = 0;
    private TextView mTvImageCount;
    private PhotoAdapter adapter = null;
    private ArrayList<String> imgList = new ArrayList<>();
    private TextView tvSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aty_photo_view);
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.viewpager);
        mTvImageCount = findViewById(R.id.tv_num);
        tvSaveBtn = findViewById(R.id.tv_save_btn);
    }

    private void initData() {
        // getExtras must be non-null here, and the "imgList" extra must be present, because
        // imgList.size() is read below.
        onlyImg = getIntent().getExtras().getBoolean("onlyImg", false);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        imgList = getIntent().getExtras().getStringArrayList("imgList");

        if (onlyImg) {
            mTvImageCount.setVisibility(View.GONE);
            tvSaveBtn.setVisibility(View.GONE);
        }
        adapter = new PhotoAdapter(imgList, PhotoViewActivity.this, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is one-based: starting at position 0 of five images shows "1/5".
        mTvImageCount.setText((currentPosition + 1) + "/" + imgList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + imgList.size());
            }
        });

        mViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is read on the UI thread before the worker starts, so the image saved
                // is the one showing when the button was tapped.
                final int position = mViewPager.getCurrentItem();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                        String urlPath = imgList.get(position);
                        // GIFs are not downloaded here. They are looked up in the disk cache under
                        // the last URL segment, and if that file is missing the save fails.
                        if (urlPath.endsWith(".gif")) {
                            String[] tempImgUrls = urlPath.split("/");
                            String path = FileUtils.getDiskCacheDir(PhotoViewActivity.this) + "/" + tempImgUrls[tempImgUrls.length - 1];
                            final File file = new File(path);
                            if (file.exists()) {
                                    try {
                                        // insertImage copies the cached file into the media store,
                                        // using the file name as its title. A
                                        // FileNotFoundException is reported as a failure and stops
                                        // the save.
                                        MediaStore.Images.Media.insertImage(PhotoViewActivity.this.getContentResolver(),
                                                file.getAbsolutePath(), tempImgUrls[tempImgUrls.length - 1], null);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                                        return;
                                    }
                                    Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(file);
                                    intent.setData(uri);
                                    sendBroadcast(intent);
                                    mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                            } else {
                                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                            }
                        } else {
                            // Other images are downloaded and decoded on this worker thread; a
                            // null bitmap becomes a failure inside saveImageToPhotos.
                            Bitmap bitmap = returnBitMap(imgList.get(position));
                            saveImageToPhotos(PhotoViewActivity.this, bitmap);
                        }
                    }
                }).start();
            }
        });
    }

    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    /**
     * The Handler is created while the activity is being built on the main thread, so messages
     * from the save thread run on the main thread, where toasts are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    Toast.makeText(PhotoViewActivity.this, "图片保存成功,请到相册查找", Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_BEGIN:
                    Toast.makeText(PhotoViewActivity.this, "开始保存图片...", Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_FAILURE:
                    Toast.makeText(PhotoViewActivity.this, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void cancelClick() {
        finish();
    }

    /**
     * 保存图片到图库
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // The bitmap is null when the download or decode in returnBitMap failed.
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Using the millisecond timestamp gives saves made in different milliseconds distinct file
        // names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The image is compressed as JPEG at quality 100. Write errors in this block are only
            // printed, and the method still goes on to insertImage.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Opens an HTTP connection on the calling thread and decodes the response stream. It returns
     * null for a malformed URL, an IO error or undecodable data. Android forbids network access on
     * the main thread, so callers must run it elsewhere.
     */
    public static final Bitmap returnBitMap(String url) {
        URL imageUrl = null;
        Bitmap bitmap = null;
        try {
            imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
