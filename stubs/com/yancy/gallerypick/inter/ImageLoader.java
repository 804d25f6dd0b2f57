// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: only the members this app calls.
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * How a gallery would draw thumbnails. The stand-in hands picking to the platform picker, so it
 * never calls this; it is kept so a config can carry one.
 */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
