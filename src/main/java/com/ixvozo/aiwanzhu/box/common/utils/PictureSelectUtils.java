/*
 * Builds GalleryPick configurations for multi-image selection with camera capture, with Glide
 * drawing the thumbnails. A single shared instance keeps the application context, which supplies
 * the package name used for the provider authority.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.List;

/**
 * GalleryPick 选图配置
 */
public class PictureSelectUtils {

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static PictureSelectUtils instance;

    private Context context;

    private PictureSelectUtils(Context context) {
        // Holding the application context keeps the singleton from referencing an Activity.
        this.context = context.getApplicationContext();
    }

    public static PictureSelectUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PictureSelectUtils(context);
        }
        return instance;
    }

    /**
     * 多选图片，最多 max 张，已选的 selected 作为初始选中，可拍照
     */
    public GalleryConfig initSelectPic(List<String> selected, int max, IHandlerCallBack callBack) {
        // The provider authority is the package name plus ".fileprovider", so it follows the
        // application id. The caller's selected paths start out checked, and max caps how many can
        // be chosen.
        return new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(callBack)
                .provider(context.getPackageName() + ".fileprovider")
                .pathList(selected)
                .multiSelect(true, max)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();
    }

    /**
     * 用 Glide 显示选图列表中的缩略图
     */
    private static class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height) {
            // centerCrop fills the thumbnail view and crops the overflow.
            Glide.with(context).load(path).centerCrop().into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }
}
