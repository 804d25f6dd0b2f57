// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: only the members this app calls.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Opens the platform's image picker (ACTION_GET_CONTENT for image/*, several at once when the
 * config is multi-select) and reports the chosen images' file paths to the config's
 * IHandlerCallBack.
 *
 * The result is caught by a headless fragment added to the Activity, so a screen needs nothing
 * special as long as its onActivityResult (if it overrides it) calls super. Only if the
 * fragment cannot be added (e.g. the Activity's state is already saved) is the picker started
 * from the Activity itself with REQUEST_CODE; the screen must then pass the result on with
 * GalleryPick.onActivityResult(context, requestCode, resultCode, data).
 *
 * onSuccess gets a new list: the config's pathList followed by the new picks (content Uris are
 * resolved to a file path, or copied into the cache), capped at maxSize by dropping the
 * oldest. In single-select mode it holds only the pick.
 */
public class GalleryPick {

    private static final String TAG = "GalleryPick";
    public static final int REQUEST_CODE = 0x6A11;
    static final String FRAGMENT_TAG = "com.yancy.gallerypick.picker";

    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig galleryConfig;
    /** The config of the pick in flight, so a later setGalleryConfig does not redirect it. */
    private GalleryConfig pendingConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        galleryConfig = config;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    /** The intent handed to the platform picker for this config. */
    public static Intent buildPickIntent(GalleryConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config != null && config.isMultiSelect() && config.getMaxSize() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    public void open(Activity activity) {
        if (galleryConfig == null) {
            Log.e(TAG, "open: no GalleryConfig set");
            return;
        }
        if (activity == null) {
            Log.e(TAG, "open: no Activity");
            return;
        }
        pendingConfig = galleryConfig;
        IHandlerCallBack cb = pendingConfig.getIHandlerCallBack();
        if (cb != null) cb.onStart();
        Intent intent = buildPickIntent(pendingConfig);
        try {
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                androidx.fragment.app.Fragment old = fm.findFragmentByTag(FRAGMENT_TAG);
                if (old != null) fm.beginTransaction().remove(old).commitNowAllowingStateLoss();
                GalleryPickFragment f = new GalleryPickFragment();
                f.setArguments(GalleryPickFragment.args(intent));
                fm.beginTransaction().add(f, FRAGMENT_TAG).commitNowAllowingStateLoss();
            } else {
                android.app.FragmentManager fm = activity.getFragmentManager();
                GalleryPickPlatformFragment f = new GalleryPickPlatformFragment();
                f.setArguments(GalleryPickFragment.args(intent));
                fm.beginTransaction().add(f, FRAGMENT_TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "open: no headless fragment (" + e + "); the screen must forward onActivityResult");
            try {
                activity.startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException nf) {
                fail(cb);
            }
        }
    }

    /** Called when no app can pick images. */
    static void fail(IHandlerCallBack cb) {
        INSTANCE.pendingConfig = null;
        if (cb != null) {
            cb.onError();
            cb.onFinish();
        }
    }

    static IHandlerCallBack pendingCallBack() {
        GalleryConfig c = INSTANCE.pendingConfig != null ? INSTANCE.pendingConfig : INSTANCE.galleryConfig;
        return c == null ? null : c.getIHandlerCallBack();
    }

    /**
     * Handles the picker's result. Returns false (doing nothing) for other request codes. The
     * headless fragment calls this itself; screens call it only in the fallback case.
     */
    public static boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return false;
        GalleryConfig config = INSTANCE.pendingConfig != null ? INSTANCE.pendingConfig : INSTANCE.galleryConfig;
        INSTANCE.pendingConfig = null;
        IHandlerCallBack cb = config == null ? null : config.getIHandlerCallBack();
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (cb != null) {
                cb.onCancel();
                cb.onFinish();
            }
            return true;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri u = clip.getItemAt(i).getUri();
                if (u != null) uris.add(u);
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        if (uris.isEmpty()) {
            if (cb != null) {
                cb.onCancel();
                cb.onFinish();
            }
            return true;
        }
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            String path = toPath(context, uris.get(i), i);
            if (path != null) picked.add(path);
        }
        if (picked.isEmpty()) {
            Log.e(TAG, "onActivityResult: none of " + uris + " could be read");
            if (cb != null) {
                cb.onError();
                cb.onFinish();
            }
            return true;
        }
        int max = config == null ? 9 : Math.max(1, config.getMaxSize());
        List<String> result;
        if (config != null && !config.isMultiSelect()) {
            result = new ArrayList<>();
            result.add(picked.get(picked.size() - 1));
        } else {
            LinkedHashSet<String> all = new LinkedHashSet<>();
            if (config != null && config.getPathList() != null) all.addAll(config.getPathList());
            all.addAll(picked);
            result = new ArrayList<>(all);
            while (result.size() > max) result.remove(0);
        }
        Log.i(TAG, "picked " + picked.size() + " image(s), reporting " + result.size());
        if (cb != null) {
            cb.onSuccess(result);
            cb.onFinish();
        }
        return true;
    }

    /** A readable file path for uri: its own path, MediaStore's DATA column, or a cache copy. */
    private static String toPath(Context context, Uri uri, int index) {
        try {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            ContentResolver resolver = context.getContentResolver();
            try (Cursor c = resolver.query(uri, new String[]{"_data"}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int col = c.getColumnIndex("_data");
                    String p = col >= 0 ? c.getString(col) : null;
                    if (p != null && new File(p).canRead()) return p;
                }
            } catch (RuntimeException ignored) {
                // Providers without a DATA column: fall through to copying.
            }
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File dir = new File(context.getCacheDir(), "gallerypick");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File out = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) return null;
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
