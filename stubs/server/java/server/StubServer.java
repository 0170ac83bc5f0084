package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server that keeps its
 * data in memory, loaded at start from server-seed.json beside it, and does the work of each
 * endpoint the app calls. Answers carry resultCode (0 done, 1 refused with a message, 2 unknown
 * token) and the fields the app's beans read, at the top level of the body as ResponseCallback
 * parses it. Port: main's first argument or the system property "port" (8080 without either).
 */
public class StubServer {

    static final int PAGE_SIZE = 10;

    static final String UPLOAD_PATH = "/api/upload/attachment";
    static final String DOWNLOAD_PATH = "/api/download/attachment";

    /** Paths that need no token (the app's image loaders fetch downloads without it). */
    private static final String[] OPEN_PATHS = {"/api/app/login", "/api/app/verificationCode", "/api/app/forget/pwd", DOWNLOAD_PATH};

    /** One endpoint: the request's JSON and the signed-in account (null on the open paths). */
    public interface Handler {
        JsonObject handle(JsonObject request, JsonObject user);
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject store;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> verificationCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** Uploaded files by their filePath. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server-seed.json")) {
            store = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        routes.put("/api/app/login", this::login);
        routes.put("/api/app/verificationCode", this::verificationCode);
        routes.put("/api/app/forget/pwd", this::forgetPassword);
        routes.put("/api/app/reset/pwd", this::resetPassword);
        new HomeRoutes(this);
        new SuperviseRoutes(this);
        new TaskRoutes(this);
        new OrderRoutes(this);
        new ApplyRoutes(this);
        new RepaymentRoutes(this);
        new CapitalRoutes(this);
        new PlatformRoutes(this);
        new ApprovalRoutes(this);
        new VehicleRoutes(this);
        // Files the seed names under "files" (filePath and base64 content) are served without an upload.
        for (JsonElement file : store.has("files") ? store.getAsJsonArray("files") : new JsonArray()) {
            files.put(text(file.getAsJsonObject(), "filePath"), Base64.getDecoder().decode(text(file.getAsJsonObject(), "base64")));
        }
        servePlaceholders(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Registers an endpoint (the route classes call this). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The data, as loaded from the seed and changed since. */
    public JsonObject store() {
        return store;
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give the app's "supervision.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last verification code sent to a telephone (what the user would read in the SMS). */
    public String verificationCodeFor(String telephone) {
        return verificationCodes.get(telephone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            JsonObject user = null;
            if (!isOpen(path)) {
                String username = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                user = username == null ? null : account("username", username);
                if (user == null) {
                    send(exchange, result(2, "token over due"));
                    return;
                }
            }
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (path.equals(DOWNLOAD_PATH)) {
                download(exchange, query(exchange.getRequestURI().getRawQuery()));
                return;
            } else if (path.equals(UPLOAD_PATH) && contentType.startsWith("multipart/form-data")) {
                answer = upload(body, contentType.substring(contentType.indexOf("boundary=") + 9));
            } else {
                Handler handler = routes.get(path);
                answer = handler == null ? result(1, "no such service: " + path) : handler.handle(readJson(body), user);
            }
        } catch (RuntimeException e) {
            answer = result(-1, "server error: " + e);
        }
        send(exchange, answer);
    }

    private static boolean isOpen(String path) {
        for (String open : OPEN_PATHS) {
            if (open.equals(path)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject login(JsonObject request, JsonObject none) {
        JsonObject account = account("username", text(request, "username"));
        if (account == null || !text(account, "pwd").equals(text(request, "pwd"))) {
            return result(1, "用户名或密码错误");
        }
        account.addProperty("deviceId", text(request, "deviceId"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, text(account, "username"));
        JsonObject answer = result(0, "");
        for (Map.Entry<String, JsonElement> field : account.entrySet()) {
            if (!field.getKey().equals("pwd")) {
                answer.add(field.getKey(), field.getValue());
            }
        }
        answer.addProperty("token", token);
        return answer;
    }

    private JsonObject verificationCode(JsonObject request, JsonObject none) {
        String telephone = text(request, "telephone");
        if (account("telephone", telephone) == null) {
            return result(1, "手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verificationCodes.put(telephone, code);
        System.out.println("StubServer: verification code for " + telephone + " is " + code);
        return result(0, "");
    }

    private JsonObject forgetPassword(JsonObject request, JsonObject none) {
        String telephone = text(request, "telephone");
        JsonObject account = account("telephone", telephone);
        String code = verificationCodes.get(telephone);
        if (account == null || code == null || !code.equals(text(request, "verificationCode"))) {
            return result(1, "验证码错误");
        }
        verificationCodes.remove(telephone);
        account.addProperty("pwd", text(request, "newPassword"));
        return result(0, "");
    }

    private JsonObject resetPassword(JsonObject request, JsonObject user) {
        if (!text(user, "pwd").equals(text(request, "password"))) {
            return result(1, "旧密码错误");
        }
        user.addProperty("pwd", text(request, "newPassword"));
        user.addProperty("isFirstLogin", 1);
        return result(0, "");
    }

    /**
     * Stores the multipart body's file part (ApiClient.uploadFile sends "attachmentFile") and
     * answers the UploadFile fields; the file is fetched back from its fileUrl.
     */
    private JsonObject upload(byte[] body, String boundary) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("filename=\"");
        if (header < 0) {
            return result(1, "没有文件");
        }
        String fileName = new String(text.substring(header + 10, text.indexOf('"', header + 10))
                .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        int start = text.indexOf("\r\n\r\n", header) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        String filePath = "/attachment/" + UUID.randomUUID() + "/" + fileName;
        files.put(filePath, Arrays.copyOfRange(body, start, end));
        JsonObject answer = result(0, "");
        answer.addProperty("fileName", fileName);
        answer.addProperty("filePath", filePath);
        answer.addProperty("fileUrl", url() + DOWNLOAD_PATH + "?filePath=" + URLEncoder.encode(filePath, "UTF-8")
                + "&fileName=" + URLEncoder.encode(fileName, "UTF-8"));
        return answer;
    }

    /** Serves a placeholder for each filePath that the data names and no file holds. */
    private void servePlaceholders(JsonElement data) throws IOException {
        if (data.isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray()) {
                servePlaceholders(element);
            }
        } else if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : data.getAsJsonObject().entrySet()) {
                String filePath = field.getKey().equals("filePath") ? field.getValue().getAsString() : "";
                if (!filePath.isEmpty() && !files.containsKey(filePath)) {
                    files.put(filePath, placeholder(filePath));
                }
                servePlaceholders(field.getValue());
            }
        }
    }

    /** A tiny file of the type that the path's extension names: a one-pixel picture, a blank one-page PDF, else empty. */
    private static byte[] placeholder(String filePath) throws IOException {
        String type = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!type.equals("pdf")) {
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), type, bytes);
            return bytes.toByteArray();
        }
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", "<</Type/Page/Parent 2 0 R/MediaBox[0 0 72 72]>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj").append(objects[i]).append("endobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Sends back a stored file by its filePath. */
    private void download(HttpExchange exchange, JsonObject request) throws IOException {
        byte[] file = files.get(text(request, "filePath"));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    private static JsonObject query(String rawQuery) throws IOException {
        JsonObject params = new JsonObject();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    JsonObject account(String key, String value) {
        for (JsonElement element : store.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (text(account, key).equals(value)) {
                return account;
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject result(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** The records of a list whose field equals the value. */
    static JsonArray where(JsonArray records, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement record : records) {
            if (text(record.getAsJsonObject(), field).equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * A list answer as BaseResData reads it: "list" holds the request's page (1-based "page",
     * PAGE_SIZE records a page), or every record when the request asks for no page (lists that the
     * app loads once); "size" the count of all matching records.
     */
    static JsonObject page(JsonArray records, JsonObject request) {
        JsonArray list = records;
        if (request.has("page")) {
            int page = Math.max(1, request.get("page").getAsInt());
            list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(records.size(), page * PAGE_SIZE); i++) {
                list.add(records.get(i));
            }
        }
        JsonObject answer = result(0, "");
        answer.add("list", list);
        answer.addProperty("size", records.size());
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static JsonObject readJson(byte[] bytes) {
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        JsonElement json = body.isEmpty() ? null : new JsonParser().parse(body);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080)).start();
        System.out.println("StubServer listening on " + server.url());
    }
}
