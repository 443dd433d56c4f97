/*
 * Stand-in backend for the app's servers (the real ones are not reachable here): a small HTTP server
 * (com.sun.net.httpserver) on 127.0.0.1 at a port chosen at start. The tests and the start command run it,
 * and AppServers points the app's server addresses at it.
 *
 * It answers from small data files of its own (stubs/backend/data/<part>.json, kept in memory and changed
 * by what requests send) and from the requests themselves; it holds no canned replies.
 *
 * HOW A PART ADDS ITS CALLS (one class per part, in this package):
 *
 *   public class MessageRoutes implements Backend.Routes {            // name ends in "Routes"
 *       public void register(Backend backend) {
 *           JSONObject data = backend.data("message");               // stubs/backend/data/message.json
 *           // a call through the JPaaS gateway (HttpUtils.jpaasPost(appId, "getMessageList"), JMASRequest):
 *           backend.jpaas("getMessageList", request -> ...);         // request.param("page") reads biz_content
 *           // a plain call (HttpUtils.get/post(url)); a path ending in "*" matches every path below it:
 *           backend.on("POST", "/jmopen/api/message/*", request -> ...);
 *       }
 *   }
 *
 * Backend.start() finds every class of this package whose name ends in "Routes" and that implements
 * Backend.Routes, and calls its register once. A handler returns a Backend.Reply (status, type, bytes), a
 * String (sent as it is) or any other object (sent as JSON by fastjson); what it throws becomes a 500. A call
 * that two parts register stops the start, so neither answer is lost silently.
 *
 * The JPaaS gateway (BaseConfig.JPAAS_URL, AppConfig.JMAS_SIGN_URL / JMAS_GATEWAY_URL) takes two form
 * posts: ".../createsign.do" with app_id, interface_id, version, biz_content, charset, timestamp, origin
 * answers {"success":true,"data":{"sign":...}} (sign = SHA-256 of the sorted key=value pairs), then
 * ".../gateway.do" with the same fields plus sign answers {"code":"200","success":true,"msg":"success",
 * "data":<what the interface's handler returns>}, or success false with a code other than 200 when the sign
 * does not match the fields, the interface is unknown or its handler fails.
 */
package com.eldero.android.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class Backend {

    /** One class per part registers its calls here (see the top of this file). */
    public interface Routes {
        void register(Backend backend);
    }

    /** Answers one call. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A call as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";
        /** For a gateway call: biz_content parsed (empty object when it is not JSON). */
        public JSONObject biz = new JSONObject();
        public String appId = "";
        public String interfaceId = "";

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A parameter by name, looked up in biz_content, then the form fields, then the query. */
        public String param(String name) {
            if (biz.containsKey(name)) return biz.getString(name);
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, "" + fallback).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        @Override
        public String toString() {
            return method + " " + path + (interfaceId.isEmpty() ? "" : " [" + interfaceId + "]");
        }
    }

    /** A reply with its own status and content type. */
    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> interfaces = new HashMap<>();
    private final Map<String, JSONObject> data = new HashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private final List<String> registered = new ArrayList<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
    }

    private static Backend shared;

    /** One backend for the whole test run (started on first use). */
    public static synchronized Backend shared() {
        if (shared == null) shared = start();
        return shared;
    }

    /** Starts the server with every part's routes registered. */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            for (Routes routes : findRoutes()) {
                routes.register(backend);
                backend.registered.add(routes.getClass().getSimpleName());
            }
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend did not start", e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's address, ending in "/": http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The route classes that registered, by simple name. */
    public List<String> registered() {
        return Collections.unmodifiableList(registered);
    }

    /** Every call received so far, oldest first. */
    public List<Request> received() {
        return Collections.unmodifiableList(received);
    }

    /** A plain call: method ("GET", "POST" or "*") and path ("/a/b", or "/a/*" for all below /a/). */
    public void on(String method, String path, Handler handler) {
        if (routes.put(method.toUpperCase() + " " + path, handler) != null) {
            throw new IllegalStateException(method + " " + path + " is registered twice");
        }
    }

    /** A call through the JPaaS gateway, by its interface_id. */
    public void jpaas(String interfaceId, Handler handler) {
        if (interfaces.put(interfaceId, handler) != null) {
            throw new IllegalStateException("interface " + interfaceId + " is registered twice");
        }
    }

    /** The part's data file stubs/backend/data/<part>.json, read once and then kept (and changed) in memory. */
    public synchronized JSONObject data(String part) {
        JSONObject value = data.get(part);
        if (value == null) {
            File file = new File(dataDir(), part + ".json");
            try {
                value = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + file, e);
            }
            data.put(part, value);
        }
        return value;
    }

    /** stubs/backend/data, found from the working directory or from where this class was compiled to. */
    public static File dataDir() {
        File dir = new File(System.getProperty("user.dir"), "stubs/backend/data");
        if (dir.isDirectory()) return dir;
        try {
            File at = new File(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; at != null; at = at.getParentFile()) {
                File candidate = new File(at, "stubs/backend/data");
                if (candidate.isDirectory()) return candidate;
            }
        } catch (Exception ignored) {
            // falls through to the working directory's path
        }
        return dir;
    }

    /** The sign the gateway gives for these fields: SHA-256 (hex) of the sorted key=value pairs, sign left out. */
    public static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(fields).entrySet()) {
            if ("sign".equals(entry.getKey())) continue;
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Routes> findRoutes() {
        List<Routes> found = new ArrayList<>();
        String pkg = Backend.class.getPackage().getName();
        URL dir = Backend.class.getResource("/" + pkg.replace('.', '/'));
        if (dir == null || !"file".equals(dir.getProtocol())) return found;
        String[] names;
        try {
            names = new File(dir.toURI()).list();
        } catch (Exception e) {
            return found;
        }
        if (names == null) return found;
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith("Routes.class") || name.contains("$")) continue;
            try {
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (Routes.class.isAssignableFrom(type) && !type.isInterface()) {
                    found.add((Routes) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route class " + name + " could not be made", e);
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod().toUpperCase(), exchange.getRequestURI().getPath());
        Reply reply;
        try {
            read(exchange, request);
            received.add(request);
            reply = answer(request);
        } catch (Exception e) {
            reply = Reply.json(500, error("500", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(Request request) throws Exception {
        if (request.path.endsWith("createsign.do")) {
            JSONObject sign = new JSONObject();
            sign.put("sign", sign(request.form));
            JSONObject reply = new JSONObject();
            reply.put("success", true);
            reply.put("message", "");
            reply.put("data", sign);
            return Reply.json(200, reply);
        }
        if (request.path.endsWith("gateway.do")) {
            return Reply.json(200, gateway(request));
        }
        Handler handler = routeFor(request.method, request.path);
        if (handler == null) {
            return Reply.json(404, error("404", "no route for " + request.method + " " + request.path));
        }
        return toReply(handler.handle(request));
    }

    private JSONObject gateway(Request request) {
        request.appId = request.form.getOrDefault("app_id", "");
        request.interfaceId = request.form.getOrDefault("interface_id", "");
        String biz = request.form.getOrDefault("biz_content", "");
        try {
            JSONObject parsed = JSON.parseObject(biz);
            if (parsed != null) request.biz = parsed;
        } catch (RuntimeException notJson) {
            // biz_content that is no JSON object stays readable as the form field
        }
        if (!sign(request.form).equals(request.form.get("sign"))) {
            return error("401", "sign does not match the fields");
        }
        Handler handler = interfaces.get(request.interfaceId);
        if (handler == null) {
            return error("404", "no interface " + request.interfaceId);
        }
        try {
            Object result = handler.handle(request);
            JSONObject reply = new JSONObject();
            reply.put("code", "200");
            reply.put("success", true);
            reply.put("msg", "success");
            reply.put("data", result);
            return reply;
        } catch (Exception e) {
            return error("500", String.valueOf(e));
        }
    }

    private Handler routeFor(String method, String path) {
        for (String key : new String[]{method + " " + path, "* " + path}) {
            if (routes.containsKey(key)) return routes.get(key);
        }
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            String key = entry.getKey();
            int space = key.indexOf(' ');
            String routeMethod = key.substring(0, space);
            String routePath = key.substring(space + 1);
            if (!routePath.endsWith("*") || !(routeMethod.equals(method) || routeMethod.equals("*"))) continue;
            String prefix = routePath.substring(0, routePath.length() - 1);
            if (path.startsWith(prefix) && prefix.length() > bestLength) {
                best = entry.getValue();
                bestLength = prefix.length();
            }
        }
        return best;
    }

    private static Reply toReply(Object result) {
        if (result instanceof Reply) return (Reply) result;
        if (result instanceof String) {
            return new Reply(200, "text/plain; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
        }
        if (result instanceof byte[]) return new Reply(200, "application/octet-stream", (byte[]) result);
        return Reply.json(200, result);
    }

    private static JSONObject error(String code, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("success", false);
        reply.put("msg", msg);
        reply.put("message", msg);
        return reply;
    }

    private static void read(HttpExchange exchange, Request request) throws IOException {
        exchange.getRequestHeaders().forEach((key, values) -> request.headers.put(key.toLowerCase(), values.isEmpty() ? "" : values.get(0)));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) decodeForm(rawQuery, request.query);
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            readMultipart(bytes, type, request);
        } else {
            request.body = new String(bytes, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) decodeForm(request.body, request.form);
        }
    }

    private static void decodeForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            } catch (IOException | IllegalArgumentException e) {
                // a pair that does not decode is left out
            }
        }
    }

    /** Text parts go to form, parts with a file name to files. */
    private static void readMultipart(byte[] bytes, String type, Request request) {
        int at = type.indexOf("boundary=");
        if (at < 0) return;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String whole = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : whole.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerValue(head, "name");
            if (name == null) continue;
            byte[] raw = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headerValue(head, "filename") != null) {
                // a name sent again (several pictures under one field) is kept as name#2, name#3, ...
                String key = name;
                for (int n = 2; request.files.containsKey(key); n++) key = name + "#" + n;
                request.files.put(key, raw);
            } else {
                request.form.put(name, new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
