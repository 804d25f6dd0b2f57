// Stand-in for the Umeng SDK (com.umeng), which no registry serves: only the members this app calls. It logs what it is asked.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;

/**
 * A share request. open() hands the link on to the platform's share sheet (an ACTION_SEND
 * chooser with title, description and url as text); the listener hears onStart, then onResult
 * once the sheet is shown, or onError when no app can share.
 */
public class ShareAction {
    private static final String TAG = "ShareAction";

    private final Activity activity;
    private UMWeb web;
    private String text;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        open();
    }

    public void open() {
        SHARE_MEDIA media = platform != null ? platform
                : (displayList.length > 0 ? displayList[0] : SHARE_MEDIA.MORE);
        Log.d(TAG, "open " + Arrays.toString(displayList) + " url=" + (web == null ? null : web.toUrl()));
        if (listener != null) listener.onStart(media);
        StringBuilder sb = new StringBuilder();
        if (web != null) {
            if (!TextUtils.isEmpty(web.getTitle())) sb.append(web.getTitle()).append('\n');
            if (!TextUtils.isEmpty(web.getDescription())) sb.append(web.getDescription()).append('\n');
            if (web.toUrl() != null) sb.append(web.toUrl());
        }
        if (!TextUtils.isEmpty(text)) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(text);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web != null && web.getTitle() != null) send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, sb.toString());
        try {
            activity.startActivity(Intent.createChooser(send, web != null ? web.getTitle() : null));
            if (listener != null) listener.onResult(media);
        } catch (ActivityNotFoundException | NullPointerException e) {
            Log.w(TAG, "no share sheet", e);
            if (listener != null) listener.onError(media, e);
        }
    }
}
