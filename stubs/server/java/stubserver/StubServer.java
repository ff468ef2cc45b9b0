// Stand-in for the app's backend server (which can't be had): a small HTTP server on 127.0.0.1
// built on the JDK's HttpServer and Gson. Endpoint groups register their routes here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    /** One endpoint: takes the parsed request, returns the answer that is sent as JSON (see ok/fail). */
    @FunctionalInterface
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A parsed request. Paths carry no leading "/". */
    public static final class Request {
        public final String method;
        public final String path;
        public final Headers headers;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final byte[] body;
        /** From header Authorization (raw or "Bearer x"), header token, or cookie Authorization/token; null if none. */
        public final String token;

        Request(HttpExchange ex, byte[] body) {
            method = ex.getRequestMethod().toUpperCase();
            path = normalize(ex.getRequestURI().getPath());
            headers = ex.getRequestHeaders();
            this.body = body;
            query = parsePairs(ex.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parsePairs(new String(body, StandardCharsets.UTF_8)) : Map.of();
            token = findToken(headers);
        }

        /** The raw body as UTF-8 text (the JSON body of @Body requests). */
        public String json() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A parameter from the query string, else from the form body; null if absent. */
        public String param(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        private static Map<String, String> parsePairs(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                map.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return map;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private static String findToken(Headers h) {
            String auth = h.getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7);
            String token = blank(auth) ? h.getFirst("token") : auth;
            Map<String, String> cookies = new HashMap<>();
            for (String line : h.getOrDefault("Cookie", List.of())) {
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) cookies.putIfAbsent(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
            if (blank(token)) token = cookies.get("Authorization");
            if (blank(token)) token = cookies.get("token");
            return blank(token) ? null : token.trim();
        }

        private static boolean blank(String s) {
            return s == null || s.trim().isEmpty();
        }
    }

    private static final int LOG_LIMIT = 100_000;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final ArrayDeque<String> log = new ArrayDeque<>();
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswer;
    public final State state;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        state = new State(url());
        ConfigApi.register(this);
        LoanApi.register(this);
        ComplainApi.register(this);
        MineApi.register(this);
        AuthApi.register(this);
        KefuApi.register(this);
        UploadApi.register(this);
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; "api/x" and "/api/x" are the same path. */
    public void register(String method, String path, Route route) {
        routes.put(method.toUpperCase() + " " + normalize(path), route);
    }

    /** The last requests seen, oldest first, as "METHOD path?query". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Success envelope {"code":200,"msg":msg,"data":data}. */
    public static Map<String, Object> ok(String msg, Object data) {
        return envelope(200, msg, data);
    }

    /** Failure envelope {"code":code,"msg":msg,"data":null}. */
    public static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** The answer to a request whose token is missing or unknown; the app logs out on it. */
    public static Map<String, Object> loggedOut() {
        return fail(401, "登录已失效，请重新登录");
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg == null ? "" : msg);
        map.put("data", data);
        return map;
    }

    static String normalize(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String query = ex.getRequestURI().getQuery();
            synchronized (log) {
                if (log.size() == LOG_LIMIT) log.removeFirst();
                log.addLast(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + (query == null ? "" : "?" + query));
            }
            Request request = new Request(ex, body);
            Route route = routes.get(request.method + " " + request.path);
            Object answer;
            try {
                answer = route == null ? fail(404, "接口不存在") : route.handle(request);
            } catch (Exception e) {
                e.printStackTrace();
                answer = fail(500, "服务器繁忙，请稍后再试");
            }
            boolean raw = answer instanceof byte[]; // a stored file, served as it is
            byte[] out = raw ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            String type = !raw ? "application/json; charset=utf-8" : request.path.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : java.net.URLConnection.guessContentTypeFromName(request.path);
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            lastAnswer = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    /** True when no request is being answered and the last answer is at least millis old. */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9411);
        System.out.println(server.url());
    }
}
