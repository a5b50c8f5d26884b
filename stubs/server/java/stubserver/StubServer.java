// Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1:8888
// that answers the URLs of the app's API classes from state seeded from stubs/server/data/seed/*.json
// and changed by the requests. The app reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8888.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer implements HttpHandler {

    /** 应用的 HTTP 代理端口（-Dhttp.proxyPort），默认 8888 */
    public static final int PORT = Integer.getInteger("http.proxyPort", 8888);
    static final String OK = "C0000000";
    static final String NOT_LOGGED_IN = "C5000103";
    static final String FAIL = "C5000001";

    private static final Gson GSON = new Gson();

    /** 地址 -> 处理 */
    private final Map<String, Route> routes = new HashMap<String, Route>();
    /** 无需登录的地址 */
    private final Map<String, Boolean> open = new HashMap<String, Boolean>();
    /** JSESSIONID -> customerId */
    final Map<String, Long> sessions = new HashMap<String, Long>();
    public final Db db;
    /** 没有处理的地址、出错的与未登录的请求（测试据此查出缺少的接口） */
    public final List<String> missed = Collections.synchronizedList(new ArrayList<String>());
    /** 下一次请求答失败的地址（测试用它演示服务端出错） */
    public final List<String> failNext = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public StubServer() {
        db = Db.seeded();
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        TeamRoutes.register(this);
        SourceRoutes.register(this);
        OrderRoutes.register(this);
        MineRoutes.register(this);
        FindRoutes.register(this);
    }

    /** 需要登录的地址 */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** 不需要登录的地址 */
    void openRoute(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    /** 以新状态在 127.0.0.1:8888 启动（测试每次都用新的） */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("[stub-server] listening on 127.0.0.1:" + PORT);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), "UTF-8"), params);
            Call call = new Call(this, params, sessionId(ex));
            Route route = routes.get(path);
            JsonObject envelope = new JsonObject();
            try {
                if (route == null) {
                    missed.add("404 " + path);
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                if (!open.containsKey(path)) {
                    call.customerId();
                }
                if (failNext.remove(path)) {
                    throw new Fail("服务器繁忙，请稍后再试");
                }
                Object data = route.handle(call);
                if (call.rawBody != null) {
                    ex.getResponseHeaders().set("Content-Type", call.rawType);
                    send(ex, call.rawBody);
                    return;
                }
                envelope.addProperty("status", OK);
                envelope.addProperty("message", call.message == null ? "操作成功" : call.message);
                envelope.add("data", GSON.toJsonTree(data));
                envelope.addProperty("orderNum", call.orderNum);
                envelope.addProperty("id", call.id);
            } catch (Fail f) {
                if (NOT_LOGGED_IN.equals(f.status)) {
                    missed.add("not logged in " + path);
                }
                envelope.addProperty("status", f.status);
                envelope.addProperty("message", f.getMessage());
            }
            if (call.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + call.newSession + "; Path=/");
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            send(ex, GSON.toJson(envelope).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            missed.add("500 " + ex.getRequestURI().getPath() + " " + e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    String newSession(long customerId) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, customerId);
        return sid;
    }

    private static String sessionId(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("JSESSIONID")) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> out) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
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

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        // 每次应答后断开，重启后的服务不会收到旧连接
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
