/*
 * STAND-IN for the app's server, which can't be had. It is not that server and knows nothing of
 * it beyond what the app's own code reads: it answers the app's endpoints from data files, with a
 * few generic rules, so the app can run (under Robolectric, or from the start command) against
 * http://127.0.0.1:<port>/api/.
 *
 * Use: StandInServer s = StandInServer.start();  // idempotent in one JVM; sets api.base.url
 *      s.baseUrl() -> "http://127.0.0.1:<port>/api/";  s.requests() -> what the app posted;  s.stop().
 * Or run main() to keep one up and print its URL.
 *
 * DATA FILES: stubs/data/<Group>_<action>.json answers POST /api/<Group>/<action> (e.g.
 * Game_getGamesList.json for "Game/getGamesList"). The directory is the system property
 * standin.data.dir, else the first "stubs/data" found from the working directory upwards. Files
 * are read on every request, so editing one changes what the app shows. In a file's text:
 *   {{base}}          -> this server's root, "http://127.0.0.1:<port>" (files: "{{base}}/files/x.png")
 *   {{param:NAME}}    -> the posted field NAME (JSON-escaped; "" when absent)
 * A file is one JSON object, of one of two kinds:
 *  1. A whole answer: {"code":200,"message":"...","data":...}, sent as it is, except when data is
 *     a paged list {"page_total":N,"info":[...]}: then, in this order,
 *       - filter:  top-level "filter": {"<request field>":"<record key>", ...}: when the request
 *                  has that field non-empty, keep records whose key equals it (or, for an array
 *                  value, contains it);
 *       - search:  when the request has a keyword field (keyword, search, pack_name, app_name,
 *                  key, or the fields listed in top-level "search_params"), keep records with a
 *                  text field containing it, case-insensitively (the fields named in top-level
 *                  "search_fields", default every top-level string field of the record);
 *       - paging:  page_curr (from 1) and page size = request page_size, else top-level
 *                  "page_size", else 10; info becomes that page, page_total the number of pages.
 *                  Without page_curr all records are sent, page_total computed the same way.
 *  2. Records: {"select":{"param":"game_id","key":"id"}, "records":[{...},...], "message":"..."}:
 *     the record whose "key" equals the posted "param" is sent as data with code 200; "param" may
 *     be an array of alternative field names. A missing field answers code 400, no match 404.
 * The top-level keys filter, search_params, search_fields, page_size, select, records are control
 * keys and are not sent.
 *
 * WITHOUT A DATA FILE (and built-in rules that run before the files):
 *  - Personal/login, Personal/register: a user made from the posted username / mobile, with a new
 *    token; the profile fields come from Personal_login.json's "data" when that file exists.
 *    register remembers mobile+passwd, and login then checks the password for that account.
 *  - Personal/loginByToken: a token this server issued answers its user; otherwise the data file
 *    Personal_loginByToken.json (a records file, select api_token) may list known tokens; any
 *    other token answers code 401.
 *  - Personal/userDataOverview, Personal/userCenter: for a token this server issued, the data
 *    file's answer with that user's fields over its data; Personal/setNickName, setQQ, setGender,
 *    setBirthday and setHeader store the posted value on that user, then answer from their files.
 *  - Index/fileUpload (any *fileUpload*): stores the uploaded files in a temp dir and answers
 *    data: [their URLs under {{base}}/files/uploads/].
 *  - any *checkPayOrder* without a data file: code 400 "订单未支付", with data {money, real_amount}
 *    but for Personal/checkPayOrder, whose caller reads data as a string (none is sent).
 *  - any other endpoint without a data file: code 200 "操作成功" with no data (an action).
 * STATIC FILES: GET /files/<path> serves stubs/files/<path> (standin.files.dir overrides).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String API_PREFIX = "/api/";
    public static final String FILES_PREFIX = "/files/";
    public static final int DEFAULT_PAGE_SIZE = 10;
    static final List<String> SEARCH_PARAMS = Arrays.asList("keyword", "search", "pack_name", "app_name", "key");
    static final Set<String> CONTROL_KEYS = new java.util.HashSet<>(Arrays.asList(
            "filter", "search_params", "search_fields", "page_size", "select", "records"));

    /** One request the server received. */
    public static final class RecordedRequest {
        /** "Group/action" for API calls, or the raw path for others. */
        public final String path;
        /** Form fields (url-encoded, multipart or query). */
        public final Map<String, String> params;
        /** File names of uploaded parts, in order. */
        public final List<String> files;

        RecordedRequest(String path, Map<String, String> params, List<String> files) {
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.files = Collections.unmodifiableList(files);
        }

        @Override
        public String toString() {
            return path + " " + params + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private static StandInServer running;

    private final HttpServer http;
    private final String root;
    private final File dataDir;
    private final File filesDir;
    private final Path uploadDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    /** token -> user issued by login/register. */
    private final Map<String, JsonObject> issuedTokens = new ConcurrentHashMap<>();
    /** account -> password of accounts registered here. */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    private final AtomicInteger userIds = new AtomicInteger(2000);

    private StandInServer() throws IOException {
        dataDir = locate("standin.data.dir", "stubs/data");
        filesDir = locate("standin.files.dir", "stubs/files");
        uploadDir = Files.createTempDirectory("standin-uploads");
        uploadDir.toFile().deleteOnExit();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts the server, or returns the one already running; sets {@value #BASE_URL_PROPERTY}. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        return running;
    }

    /** The running server, or null. */
    public static synchronized StandInServer current() {
        return running;
    }

    /** Stops it. The system property keeps pointing at the closed port (calls then fail). */
    public void stop() {
        synchronized (StandInServer.class) {
            if (running == this) {
                running = null;
            }
        }
        http.stop(0);
    }

    /** The API base URL, "http://127.0.0.1:<port>/api/". */
    public String baseUrl() {
        return root + API_PREFIX;
    }

    /** The server root, "http://127.0.0.1:<port>" (what {{base}} becomes). */
    public String rootUrl() {
        return root;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public File dataDir() {
        return dataDir;
    }

    /** A copy of the requests received so far, oldest first. */
    public List<RecordedRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests received for one "Group/action" path. */
    public List<RecordedRequest> requests(String path) {
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest r : requests()) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    public void clearRequests() {
        requests.clear();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start();
        System.out.println("stand-in server: " + s.baseUrl() + "  (data: " + s.dataDir + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(FILES_PREFIX)) {
                serveFile(ex, path.substring(FILES_PREFIX.length()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            List<Upload> uploads = new ArrayList<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            parseBody(ex, params, uploads);
            String endpoint = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()) : path;
            List<String> names = new ArrayList<>();
            for (Upload u : uploads) {
                names.add(u.fileName);
            }
            requests.add(new RecordedRequest(endpoint, params, names));
            if (!path.startsWith(API_PREFIX)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = answer(endpoint, params, uploads);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> params, List<Upload> uploads) throws IOException {
        String action = endpoint.contains("/") ? endpoint.substring(endpoint.lastIndexOf('/') + 1) : endpoint;
        File file = new File(dataDir, endpoint.replace('/', '_') + ".json");
        JsonObject data = file.isFile() ? readData(file, params) : null;

        switch (endpoint) {
            case "Personal/login":
                return login(params);
            case "Personal/register":
                return register(params);
            case "Personal/loginByToken":
                JsonObject user = issuedUser(params);
                if (user != null) {
                    return envelope(200, "登录成功", user);
                }
                if (data != null) {
                    JsonObject known = fromFile(data, params);
                    if (known.has("code") && known.get("code").getAsInt() == 200) {
                        return known;
                    }
                }
                return envelope(401, "登录已失效，请重新登录", null);
            case "Personal/userDataOverview":
            case "Personal/userCenter":
                JsonObject me = issuedUser(params);
                if (me != null && data != null) {
                    JsonObject out = fromFile(data, params);
                    JsonObject merged = out.get("data") instanceof JsonObject ? out.getAsJsonObject("data") : new JsonObject();
                    for (Map.Entry<String, JsonElement> e : me.entrySet()) {
                        merged.add(e.getKey(), e.getValue());
                    }
                    out.add("data", merged);
                    return out;
                }
                break;
            case "Personal/setNickName":
                remember(params, "nickname", "nick_name");
                break;
            case "Personal/setQQ":
                remember(params, "qq", "qq");
                break;
            case "Personal/setGender":
                remember(params, "gender", "gender");
                break;
            case "Personal/setBirthday":
                remember(params, "birthday", "birthday");
                break;
            case "Personal/setHeader":
                remember(params, "header", "user_logo");
                break;
            default:
                break;
        }
        if (action.toLowerCase(Locale.ROOT).contains("fileupload")) {
            return upload(uploads);
        }
        if (data != null) {
            return fromFile(data, params);
        }
        if (action.equals("checkPayOrder")) {
            // Its caller, the trade cashier, reads data as a string.
            return envelope(400, "订单未支付", null);
        }
        if (action.toLowerCase(Locale.ROOT).contains("checkpayorder")) {
            JsonObject d = new JsonObject();
            d.addProperty("money", "0.00");
            d.addProperty("real_amount", "0.00");
            return envelope(400, "订单未支付", d);
        }
        return envelope(200, "操作成功", null);
    }

    // ------------------------------------------------------------------------ generic rules

    private JsonObject fromFile(JsonObject file, Map<String, String> params) {
        if (file.has("records")) {
            return selectRecord(file, params);
        }
        JsonObject out = withoutControlKeys(file);
        JsonElement data = out.get("data");
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("info")
                && data.getAsJsonObject().get("info").isJsonArray()) {
            out.add("data", page(file, data.getAsJsonObject(), params));
        }
        if (!out.has("code")) {
            out.addProperty("code", 200);
        }
        if (!out.has("message")) {
            out.addProperty("message", "ok");
        }
        return out;
    }

    private JsonObject selectRecord(JsonObject file, Map<String, String> params) {
        JsonObject select = file.has("select") ? file.getAsJsonObject("select") : new JsonObject();
        String key = select.has("key") ? select.get("key").getAsString() : "id";
        List<String> paramNames = new ArrayList<>();
        JsonElement p = select.has("param") ? select.get("param") : new JsonPrimitive("id");
        if (p.isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray()) {
                paramNames.add(e.getAsString());
            }
        } else {
            paramNames.add(p.getAsString());
        }
        String wanted = null;
        for (String name : paramNames) {
            if (params.get(name) != null && !params.get(name).isEmpty()) {
                wanted = params.get(name);
                break;
            }
        }
        if (wanted == null) {
            return envelope(400, "缺少参数 " + String.join("/", paramNames), null);
        }
        for (JsonElement r : file.getAsJsonArray("records")) {
            if (r.isJsonObject() && wanted.equals(text(r.getAsJsonObject().get(key)))) {
                String message = file.has("message") ? file.get("message").getAsString() : "ok";
                return envelope(200, message, r);
            }
        }
        return envelope(404, "数据不存在", null);
    }

    private JsonObject page(JsonObject file, JsonObject pageData, Map<String, String> params) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : pageData.getAsJsonArray("info")) {
            if (e.isJsonObject()) {
                records.add(e.getAsJsonObject());
            }
        }
        // filter
        if (file.has("filter") && file.get("filter").isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : file.getAsJsonObject("filter").entrySet()) {
                String value = params.get(f.getKey());
                if (value == null || value.isEmpty()) {
                    continue;
                }
                String recordKey = f.getValue().getAsString();
                records.removeIf(r -> !matches(r.get(recordKey), value));
            }
        }
        // search
        List<String> searchParams = new ArrayList<>(SEARCH_PARAMS);
        searchParams.addAll(strings(file.get("search_params")));
        List<String> fields = strings(file.get("search_fields"));
        for (String sp : searchParams) {
            String keyword = params.get(sp);
            if (keyword == null || keyword.trim().isEmpty()) {
                continue;
            }
            String k = keyword.trim().toLowerCase(Locale.ROOT);
            records.removeIf(r -> !containsText(r, fields, k));
        }
        // paging
        int size = intOr(params.get("page_size"), file.has("page_size") ? file.get("page_size").getAsInt() : DEFAULT_PAGE_SIZE);
        if (size <= 0) {
            size = DEFAULT_PAGE_SIZE;
        }
        int total = (records.size() + size - 1) / size;
        List<JsonObject> shown = records;
        if (params.containsKey("page_curr")) {
            int pageNo = Math.max(1, intOr(params.get("page_curr"), 1));
            int from = Math.min(records.size(), (pageNo - 1) * size);
            shown = records.subList(from, Math.min(records.size(), from + size));
        }
        JsonObject out = pageData.deepCopy();
        out.addProperty("page_total", total);
        JsonArray info = new JsonArray();
        shown.forEach(info::add);
        out.add("info", info);
        return out;
    }

    private static boolean matches(JsonElement value, String wanted) {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (wanted.equals(text(e))) {
                    return true;
                }
            }
            return false;
        }
        return wanted.equals(text(value));
    }

    private static boolean containsText(JsonObject record, List<String> fields, String keyword) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!fields.isEmpty() && !fields.contains(e.getKey())) {
                continue;
            }
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                    && v.getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    // --------------------------------------------------------------------- built-in rules

    private JsonObject register(Map<String, String> params) {
        String account = firstNonEmpty(params.get("mobile"), params.get("username"));
        String passwd = params.getOrDefault("passwd", "");
        if (account.isEmpty() || passwd.isEmpty()) {
            return envelope(400, "请输入手机号和密码", null);
        }
        if (accounts.putIfAbsent(account, passwd) != null) {
            return envelope(400, "该手机号已注册", null);
        }
        return envelope(200, "注册成功", newUser(account));
    }

    private JsonObject login(Map<String, String> params) throws IOException {
        String account = firstNonEmpty(params.get("username"), params.get("mobile"));
        if (account.isEmpty()) {
            return envelope(400, "请输入账号", null);
        }
        String known = accounts.get(account);
        if (known != null && !known.equals(params.getOrDefault("passwd", ""))) {
            return envelope(400, "账号或密码错误", null);
        }
        return envelope(200, "登录成功", newUser(account));
    }

    /** The user that the posted token names, when this server issued it; else null. */
    private JsonObject issuedUser(Map<String, String> params) {
        return issuedTokens.get(params.getOrDefault("api_token", ""));
    }

    /** Stores the posted field on the user that the posted token names, when this server issued it. */
    private void remember(Map<String, String> params, String param, String field) {
        JsonObject user = issuedUser(params);
        if (user != null && params.containsKey(param)) {
            user.addProperty(field, params.get(param));
        }
    }

    /** A user for {@code account}, fields from Personal_login.json's data, with a new token. */
    private JsonObject newUser(String account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(userIds.incrementAndGet()));
        user.addProperty("user_name", account);
        user.addProperty("nick_name", account);
        user.addProperty("user_logo", root + FILES_PREFIX + "avatar.png");
        user.addProperty("gender", "0");
        user.addProperty("birthday", "");
        user.addProperty("qq", "");
        user.addProperty("tell", "");
        user.addProperty("is_check_tell", "0");
        user.addProperty("is_check_real", "0");
        user.addProperty("real_name", "");
        user.addProperty("id_card", "");
        user.addProperty("coin", "0");
        user.addProperty("money", "0.00");
        user.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        user.addProperty("user_box_control_status", "1");
        File template = new File(dataDir, "Personal_login.json");
        if (template.isFile()) {
            try {
                JsonObject t = readData(template, Collections.singletonMap("username", account));
                if (t.has("data") && t.get("data").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("data").entrySet()) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        user.addProperty("user_name", account);
        if (account.matches("1\\d{10}")) {
            user.addProperty("tell", account);
            user.addProperty("is_check_tell", "1");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("api_token", token);
        issuedTokens.put(token, user);
        return user;
    }

    private JsonObject upload(List<Upload> uploads) throws IOException {
        if (uploads.isEmpty()) {
            return envelope(400, "没有上传文件", null);
        }
        JsonArray urls = new JsonArray();
        for (Upload u : uploads) {
            String safe = u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String name = uploadCount.incrementAndGet() + "_" + (safe.isEmpty() ? "file" : safe);
            Path target = uploadDir.resolve(name);
            Files.write(target, u.bytes);
            target.toFile().deleteOnExit();
            urls.add(root + FILES_PREFIX + "uploads/" + name);
        }
        return envelope(200, "上传成功", urls);
    }

    // ------------------------------------------------------------------------------- files

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        String decoded = decode(rel);
        File f;
        if (decoded.startsWith("uploads/")) {
            f = uploadDir.resolve(decoded.substring("uploads/".length())).toFile();
        } else {
            f = new File(filesDir, decoded);
        }
        File base = decoded.startsWith("uploads/") ? uploadDir.toFile() : filesDir;
        if (decoded.contains("..") || !f.isFile()
                || !f.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ----------------------------------------------------------------------------- parsing

    private static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> params, List<Upload> uploads) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), params, uploads);
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseQuery(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Upload> uploads) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd < end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (fileName != null) {
                    uploads.add(new Upload(name, fileName, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ----------------------------------------------------------------------------- helpers

    private JsonObject readData(File file, Map<String, String> params) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        text = text.replace("{{base}}", root);
        Matcher m = Pattern.compile("\\{\\{param:([A-Za-z0-9_\\[\\]]+)\\}\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = params.getOrDefault(m.group(1), "");
            String escaped = gson.toJson(value);
            m.appendReplacement(sb, Matcher.quoteReplacement(escaped.substring(1, escaped.length() - 1)));
        }
        m.appendTail(sb);
        try {
            return JsonParser.parseString(sb.toString()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("bad data file " + file + ": " + e.getMessage(), e);
        }
    }

    private static JsonObject withoutControlKeys(JsonObject file) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : file.entrySet()) {
            if (!CONTROL_KEYS.contains(e.getKey())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data.deepCopy());
        }
        return o;
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    private static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String firstNonEmpty(String a, String b) {
        if (a != null && !a.trim().isEmpty()) return a.trim();
        if (b != null && !b.trim().isEmpty()) return b.trim();
        return "";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static File locate(String property, String relative) {
        String p = System.getProperty(property);
        if (p != null && !p.isEmpty()) {
            return new File(p);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File candidate = new File(d, relative);
            if (candidate.isDirectory()) {
                return candidate;
            }
        }
        return new File(dir, relative);
    }
}
