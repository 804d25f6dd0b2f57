// Stand-in for the Umeng SDK (com.umeng), which no registry serves: only the members this app calls. It logs what it is asked.
package com.umeng.socialize.media;

import android.content.Context;

/** An image for a share card, given by url. */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "UMImage(" + url + ")";
    }
}
