package com.ixvozo.aiwanzhu.box.common.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's only way to its server.
 * <p>
 * Every call POSTs form fields to {@code <base URL><Group>/<action>}, e.g. {@code Game/getGamesList}.
 * The base URL is the system property {@value #BASE_URL_PROPERTY} when set, else the string
 * resource {@code api_base_url}; it is read on every call.
 * <p>
 * {@link #post} and the uploads add the signed-in user's {@code api_token}; {@link #postLogin}
 * sends only the caller's fields. The body is read by Gson into the callback's class and handed
 * to the callback on the main thread: {@code onResponse} for any readable answer (whatever its
 * {@code code}), {@code onError} for a failed call, an HTTP error status or an unreadable body.
 */
public class HttpUtils {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    /** Form field that carries the user's token. */
    public static final String TOKEN_FIELD = "api_token";
    /** Part name of each file sent by {@link #postFileToImgs}. */
    public static final String IMGS_FIELD = "imgs[]";

    private static volatile HttpUtils instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();
    /** Compresses images off the main thread before an upload. */
    private final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "HttpUtils-upload");
        t.setDaemon(true);
        return t;
    });

    private HttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /** The base URL in force now, always ending in '/'. */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = MApplication.getInstance().getString(R.string.api_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** Posts {@code params} (may be null) with the user's token added. */
    public <T> void post(Map<String, String> params, String path, AllCallback<T> callback) {
        send(path, formBody(withToken(params)), callback);
    }

    /** Posts {@code params} (may be null) as they are, without the token. */
    public <T> void postLogin(Map<String, String> params, String path, AllCallback<T> callback) {
        send(path, formBody(copy(params)), callback);
    }

    /**
     * Uploads one file as the multipart part {@code fileKey}, with {@code params} and the token as
     * fields. An image is sent re-encoded as JPEG at {@code quality} (0-100).
     */
    public <T> void postFile(Map<String, String> params, String fileKey, File file, int quality,
                             String path, AllCallback<T> callback) {
        postFiles(params, fileKey, Collections.singletonList(file), quality, path, callback);
    }

    /**
     * Uploads several files, each as a part named {@value #IMGS_FIELD}, with {@code params} and
     * the token as fields. Images are sent re-encoded as JPEG at {@code quality} (0-100).
     */
    public <T> void postFileToImgs(Map<String, String> params, List<File> files, int quality,
                                   String path, AllCallback<T> callback) {
        postFiles(params, IMGS_FIELD, files, quality, path, callback);
    }

    /**
     * The query parameters of {@code url}, decoded: {@code "a?x=1&y=%E4%BD%A0"} gives
     * {@code {x=1, y=你}}. A URL without a query gives an empty map.
     */
    public static HashMap<String, String> getAlipayURLParams(String url) {
        HashMap<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return map;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    // ---------------------------------------------------------------------------------------

    private <T> void postFiles(Map<String, String> params, String fileKey, List<File> files,
                               int quality, String path, AllCallback<T> callback) {
        Map<String, String> fields = withToken(params);
        List<File> toSend = files == null ? new ArrayList<>() : new ArrayList<>(files);
        uploadExecutor.execute(() -> {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : fields.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
            for (File f : toSend) {
                if (f == null) {
                    continue;
                }
                File part = compressImage(f, quality);
                boolean jpeg = part != f;
                String name = jpeg ? jpegName(f.getName()) : f.getName();
                MediaType type = MediaType.parse(jpeg ? "image/jpeg" : guessType(f.getName()));
                builder.addFormDataPart(fileKey, name, RequestBody.create(type, part));
            }
            if (toSend.isEmpty() && fields.isEmpty()) {
                // A multipart body needs at least one part.
                builder.addFormDataPart(fileKey, "");
            }
            send(path, builder.build(), callback);
        });
    }

    private <T> void send(String path, RequestBody body, AllCallback<T> callback) {
        Request request;
        try {
            request = new Request.Builder().url(getBaseUrl() + path).post(body).build();
        } catch (RuntimeException e) {
            // A malformed base URL: report it like any failed call.
            onMain(() -> callback.onError(null, e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callback.onError(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T bean;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + path);
                    }
                    String text = responseBody == null ? "" : responseBody.string();
                    bean = gson.fromJson(text, callback.getBeanClass());
                } catch (Exception e) {
                    onMain(() -> callback.onError(call, e));
                    return;
                }
                onMain(() -> callback.onResponse(bean));
            }
        });
    }

    /** Runs {@code r} on the main thread (looked up on each call, as tests may replace it). */
    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Map<String, String> copy(Map<String, String> params) {
        Map<String, String> map = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null) {
                    map.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
        }
        return map;
    }

    /** The caller's fields plus the signed-in user's token, when there is one. */
    private static Map<String, String> withToken(Map<String, String> params) {
        Map<String, String> map = copy(params);
        MApplication app = MApplication.getInstance();
        LoginDataBean user = app == null ? null : app.getUserBean();
        if (user != null && !TextUtils.isEmpty(user.getApi_token())) {
            map.put(TOKEN_FIELD, user.getApi_token());
        }
        return map;
    }

    private static RequestBody formBody(Map<String, String> fields) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /**
     * The image re-encoded as JPEG at {@code quality} in a temp file, or {@code file} itself when
     * it is not a decodable image (or a GIF, which would lose its animation) or encoding fails.
     */
    private static File compressImage(File file, int quality) {
        if (!file.isFile() || file.getName().toLowerCase().endsWith(".gif")) {
            return file;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                return file;
            }
            File out = File.createTempFile("upload_", ".jpg", tempDir());
            out.deleteOnExit();
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), os)) {
                    return file;
                }
            } finally {
                bitmap.recycle();
            }
            return out.length() > 0 ? out : file;
        } catch (Exception | OutOfMemoryError e) {
            return file;
        }
    }

    private static File tempDir() {
        MApplication app = MApplication.getInstance();
        File dir = app == null ? null : app.getCacheDir();
        return dir != null ? dir : new File(System.getProperty("java.io.tmpdir"));
    }

    private static String jpegName(String name) {
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name) + ".jpg";
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
