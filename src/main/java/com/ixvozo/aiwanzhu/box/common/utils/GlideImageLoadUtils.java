/*
 * Loads URLs or bitmaps into an ImageView with Glide. Each method builds its options from
 * options(), so one drawable serves as both the placeholder and the error image. Only the shape
 * transform differs between the methods.
 */
package com.ixvozo.aiwanzhu.box.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载；placeholder 同时用作加载失败的图片，0 表示不设
 */
public class GlideImageLoadUtils {

    private static RequestOptions options(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    public static void showImageView(Context context, int placeholder, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, and a new load into
        // the same ImageView cancels the earlier one.
        Glide.with(context).load(url).apply(options(placeholder)).into(imageView);
    }

    /**
     * 按静态图加载（gif 只取第一帧）
     */
    public static void showImageViewAsBitmap(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).apply(options(placeholder)).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void showImageViewToCircle(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options(placeholder).circleCrop()).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public static void showImageViewToRoundedRectangle(Context context, int placeholder, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image. The radius passes through ToolsUtil.dip2px before use.
        Glide.with(context).load(url)
                .apply(options(placeholder).transform(new CenterCrop(), new RoundedCorners(ToolsUtil.dip2px(context, radius))))
                .into(imageView);
    }

    /**
     * 圆形显示本地 Bitmap
     */
    public static void showCircleBitmap(Context context, int placeholder, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).apply(options(placeholder).circleCrop()).into(imageView);
    }
}
