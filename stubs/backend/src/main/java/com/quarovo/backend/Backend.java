package com.quarovo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 answering the endpoints
 * the app's Retrofit services call, over the data of seed.json held in memory (Store): what one call writes,
 * later calls read. Replies take the form the app's BaseResponse and Callback.kt read: resultCode "1" with the
 * result under "data" (an object or value) or "list" (an array); a refusal is resultCode "0" with
 * errorCode/errorDesc. A login issues a token; every other route needs it in the "token" header, else it is
 * answered errorCode GOODA-1U001, which the app takes as "log in again". Routes are added in Endpoints.
 */
public final class Backend {

    /** Answers one route: the request's JSON body (an empty object when there is none) and the caller's session. */
    public interface Handler {
        Object handle(JsonObject body, Session session);
    }

    /** Refuses a call: answered as errorCode/errorDesc (and data, when the app reads the refusal's details there). */
    public static final class Refused extends RuntimeException {
        final String code;
        final Object data;

        public Refused(String code, String desc) {
            this(code, desc, null);
        }

        public Refused(String code, String desc, Object data) {
            super(desc);
            this.code = code;
            this.data = data;
        }
    }

    /** Answers a route whose body is not JSON (a multipart upload): the body's bytes, its content type, the session. */
    public interface RawHandler {
        Object handle(byte[] body, String contentType, Session session);
    }

    /** A result the app reads under "data" even when it is an array. */
    public record AsData(Object value) {
    }

    /** A result the app reads as "still in progress": answered resultCode "2" (a payment the payer has not confirmed). */
    public record Pending(Object value) {
    }

    /** A result the app reads under "result" (the upgrade server's replies). */
    public record AsResult(Object value) {
    }

    /** A result written as it is, its nulls kept (a field the app tells apart as null from absent). */
    public record WithNulls(JsonElement value) {
    }

    /** A logged-in caller: its account, and the merchant it picked (selectmcht). */
    public static final class Session {
        public final JsonObject account;
        public String mchtNo;

        Session(JsonObject account) {
            this.account = account;
        }
    }

    public final Store store = new Store();
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, RawHandler> rawRoutes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Set<String> plain = new HashSet<>();
    private final Map<String, String> uploadAuth = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Gson gson = new Gson();

    /** Starts a stand-in on 127.0.0.1:port (0: a free port), its data fresh from the seed. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.createContext("/oss/", this::upload);
        Endpoints.register(this);
        SettingEndpoints.register(this);
        server.start();
    }

    /** The base URL to put in the app's URL settings. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed: the data as seed.json has it, no one logged in. */
    public synchronized void reset() {
        store.reset();
        sessions.clear();
        uploadAuth.clear();
        uploads.clear();
        files.clear();
    }

    /** A route for logged-in callers. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A route for logged-in callers whose body is not JSON. */
    public void rawRoute(String path, RawHandler handler) {
        rawRoutes.put(path, handler);
    }

    /** Keeps bytes that a GET of path (relative to url()) then answers, as a file server would. */
    public synchronized void keepFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A route anyone may call (its session is null). */
    public void openRoute(String path, Handler handler) {
        routes.put(path, handler);
        open.add(path);
    }

    /** A route anyone may call, of a service outside the gateway: its handler gives the whole reply. */
    public void plainRoute(String path, Handler handler) {
        openRoute(path, handler);
        plain.add(path);
    }

    /** Lets one PUT of the object oss/NAME that carries this Authorization; the URL to PUT it to. */
    synchronized String allowUpload(String name, String authorization) {
        uploadAuth.put(name, authorization);
        return url() + "oss/" + name;
    }

    /** The bytes PUT to oss/NAME, or null. */
    public synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    /** Opens a session for the account; returns its token. */
    String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account));
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] file;
        synchronized (this) {
            file = "GET".equals(exchange.getRequestMethod()) ? files.get(path) : null;
        }
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        try {
            Handler handler = routes.get(path);
            RawHandler raw = rawRoutes.get(path);
            if (handler == null && raw == null) {
                status = 404;
                throw new Refused("404", "no such endpoint: " + path);
            }
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            Object result;
            synchronized (this) {
                Session session = sessions.get(exchange.getRequestHeaders().getFirst("token"));
                if (session == null && !open.contains(path)) {
                    throw new Refused("GOODA-1U001", "登录已失效，请重新登录");
                }
                if (raw != null) {
                    result = raw.handle(bytes, exchange.getRequestHeaders().getFirst("Content-Type"), session);
                } else {
                    String text = new String(bytes, StandardCharsets.UTF_8);
                    JsonElement body = text.isBlank() ? query(exchange.getRequestURI().getRawQuery()) : JsonParser.parseString(text);
                    result = handler.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), session);
                }
            }
            boolean pending = result instanceof Pending;
            if (pending) result = ((Pending) result).value();
            boolean asData = result instanceof AsData;
            boolean asResult = result instanceof AsResult;
            JsonElement json = result instanceof WithNulls withNulls ? withNulls.value()
                : gson.toJsonTree(asData ? ((AsData) result).value() : asResult ? ((AsResult) result).value() : result);
            if (plain.contains(path)) {
                reply = json.getAsJsonObject();
            } else {
                reply.addProperty("resultCode", pending ? "2" : "1");
                reply.add(asResult ? "result" : json.isJsonArray() && !asData ? "list" : "data", json);
            }
        } catch (Refused refused) {
            reply.addProperty("resultCode", "0");
            reply.addProperty("errorCode", refused.code);
            reply.addProperty("errorDesc", refused.getMessage());
            if (refused.data != null) reply.add("data", gson.toJsonTree(refused.data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply.addProperty("resultCode", "0");
            reply.addProperty("errorCode", "500");
            reply.addProperty("errorDesc", path + ": " + e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Object storage: a PUT to oss/NAME keeps its bytes when it carries the Authorization signed for NAME; other
     * methods go to the routes (the goods pictures' oss/upload and oss/files/).
     */
    private void upload(HttpExchange exchange) throws IOException {
        if (!"PUT".equals(exchange.getRequestMethod())) {
            serve(exchange);
            return;
        }
        String name = exchange.getRequestURI().getPath().substring("/oss/".length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status;
        synchronized (this) {
            String auth = uploadAuth.get(name);
            if (auth == null || !auth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                status = 403;
            } else {
                uploadAuth.remove(name);
                uploads.put(name, body);
                status = 200;
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    /** A GET's query parameters as the body a handler reads. */
    private static JsonObject query(String raw) {
        JsonObject body = new JsonObject();
        if (raw == null) return body;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) body.addProperty(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return body;
    }
}
