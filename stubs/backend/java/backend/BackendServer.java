/*
 * Backend stand-in for tests and the start (no real backend exists here).
 * A plain JDK HttpServer on 127.0.0.1 that answers every endpoint the app calls, in the one
 * envelope AsHttp unwraps: {"code":200,"msg":"ok","data":...}, or code 400 with the message the
 * app shows and data null. Requests are read as query strings, form-urlencoded, multipart
 * (fields and file names only) or JSON bodies. Data lives in Store (memory plus seed.json).
 * Alone: java -cp <classes>:<gson.jar>:<resources> backend.BackendServer <port>
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {

    private final HttpServer server;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        store.baseUrl = url();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Base URL ending in "/", e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for this mobile number, or null if none was made. */
    public String smsCode(String mobile) {
        synchronized (store) {
            String[] made = store.sms.get(mobile);
            return made == null ? null : made[0];
        }
    }

    /** Makes the last SMS code of this mobile number expired. */
    public void expireSmsCode(String mobile) {
        synchronized (store) {
            String[] made = store.sms.get(mobile);
            if (made != null) made[1] = String.valueOf(System.currentTimeMillis() - Store.SMS_TTL - 1);
        }
    }

    /** Marks an appointment or prescription order (by its number) paid. */
    public void setPaid(String orderNumber) {
        store.setPaid(orderNumber);
    }

    /** Sets an order's state, e.g. 7 = appointment done and waiting for the rating. */
    public void setState(String orderNumber, int state) {
        store.setState(orderNumber, state);
    }

    /** The clinic's handling of an order's after-sale request: who handled it and the decision, shown in 售后详情. */
    public void handleAfterSale(String orderNumber, String handlers, String decision) {
        store.handleAfterSale(orderNumber, handlers, decision);
    }

    /** A doctor's prescription for an appointment (type 1 herbal medicine, 2 physiotherapy); returns its number. */
    public String addPrescription(String appointmentNumber, int type) {
        return store.addPrescription(appointmentNumber, type);
    }

    /** A doctor's medical record for an appointment, waiting for the patient's confirmation; returns its id. */
    public String addCase(String appointmentNumber) {
        return store.addCase(appointmentNumber);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        JsonObject envelope = new JsonObject();
        try {
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("multipart/")) parseMultipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")), params, files);
            else if (type.contains("json")) parseJson(body, params);
            else parseQuery(new String(body, StandardCharsets.ISO_8859_1), params);
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "").replaceAll("//+", "/");
            JsonElement data = store.call(path, params, files);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Store.Fail f) {
            envelope.addProperty("code", 400);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误：" + e);
            envelope.add("data", JsonNull.INSTANCE);
        }
        // Udesk's ticket API answers in its own body, not in the envelope
        boolean udesk = ex.getRequestURI().getPath().startsWith("/api/v1/tickets") && envelope.get("data").isJsonObject();
        byte[] out = gson.toJson(udesk ? envelope.get("data") : envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    /** a=1&b=%E4%BD%A0 (raw text, ISO-8859-1 for bodies) -> params, decoded as UTF-8. */
    private static void parseQuery(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String t = part.trim();
            if (t.toLowerCase().startsWith("boundary=")) return t.substring(9).replace("\"", "");
        }
        return "";
    }

    /** Keeps text fields as params and, for file parts, the file name (in files and as the field's value). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<String> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            if (file != null) {
                file = new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                files.add(file);
                params.put(name, file);
            } else { // a query value of the same name wins (uploadpicture names its id in both)
                params.putIfAbsent(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void parseJson(byte[] body, Map<String, String> params) {
        try {
            JsonElement root = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!root.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: no body fields
        }
    }
}
