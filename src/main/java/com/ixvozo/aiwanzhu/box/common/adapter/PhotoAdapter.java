/*
 * Pages through a list of image URLs in a ViewPager, building each page's view when the pager asks
 * for it. A URL ending in ".gif" is shown by a GifImageView from a file in the disk cache, and is
 * downloaded there first when that file is missing. Any other URL goes through Glide into a
 * zoomable PhotoView. A tap on either kind of page calls the listener's cancelClick, and every
 * page is rebuilt whenever the data set is reported changed.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixvozo.aiwanzhu.box.common.utils.FileUtils;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ImageSaveUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PhotoAdapter extends PagerAdapter {
    public static final String TAG = PhotoAdapter.class.getSimpleName();
    private List<String> imageURLs;
    private AppCompatActivity context;
    private  onItemClickListener listener;
    public PhotoAdapter(List<String> imageURLs, AppCompatActivity context, onItemClickListener listener) {
        this.imageURLs = imageURLs;
        this.context = context;
        this.listener = listener;
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageURLs != null ? imageURLs.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the page's key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager drop and rebuild every page on
        // notifyDataSetChanged rather than keep the existing ones.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The position must be below getCount(), because the list is read without a bounds check.
        String imageUrl = imageURLs.get(position);
        View viewObject;
        if (imageUrl.endsWith(".gif")) {
            final GifImageView gifImageView = new GifImageView(context);
            gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            gifImageView.setAdjustViewBounds(true);
            // The cache file is named after the last path segment, so "img/2/cat.gif" is stored as
            // "cat.gif" under the disk cache dir. Any URLs ending in the same file name share one
            // cache file.
            String[] gifUrls = imageUrl.split("/");
            final String gifCache =  FileUtils.getDiskCacheDir(context)+ "/"+gifUrls[gifUrls.length-1];
            File file = new File(gifCache);
            if (file.exists()) {
                GifDrawable gifDrawable = null;
                try {
                    gifDrawable = new GifDrawable(file);
                } catch (IOException e) {
                    // If the cached file can't be decoded, the error is printed and a null
                    // drawable is set, which leaves the page without an image.
                    e.printStackTrace();
                }
                gifImageView.setImageDrawable(gifDrawable);
            } else {
                // The download writes to gifCache. When the listener fires, the GIF is decoded
                // again from gifCache, not from the path the callback receives.
                ImageSaveUtils imageSaveUtils = new  ImageSaveUtils();
                imageSaveUtils.download(imageUrl,gifCache);
                imageSaveUtils.setOnDownloadListener(path -> {
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(new File(gifCache));
                        gifImageView.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                });
            }
            viewObject = gifImageView;
            container.addView(gifImageView);
            gifImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cancelClick();
                    }
                }
            });
        } else {
            PhotoView photoView = new PhotoView(context);
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            photoView.setAdjustViewBounds(true);
            // Glide loads the URL into the PhotoView, with 0 as the second argument.
            GlideImageLoadUtils.showImageView(context,  0, imageUrl, photoView);
            viewObject = photoView;
            container.addView(photoView);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    if (listener != null) {
                        listener.cancelClick();
                    }
                }
            });
        }
        return viewObject;

    }


    /**
     * The callback fires on a tap on any page and carries no position.
     */
    public interface onItemClickListener {
        void cancelClick();
    }


}
