// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves: only the members this app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told of a tap on the photo; x and y are 0..1 across the displayed image. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
