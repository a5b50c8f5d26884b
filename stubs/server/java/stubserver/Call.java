// Part of the backend stand-in (see StubServer): one request's parameters and session, and what the
// handler sets on the answer besides data (message, orderNum, id, or a raw body such as an image).
package stubserver;

import java.util.Map;

class Call {
    final StubServer server;
    final Db db;
    final Map<String, String> params;
    private final String sessionId;
    String newSession;
    String message;
    int orderNum;
    long id;
    byte[] rawBody;
    String rawType;

    Call(StubServer server, Map<String, String> params, String sessionId) {
        this.server = server;
        this.db = server.db;
        this.params = params;
        this.sessionId = sessionId;
    }

    /** 登录用户；未登录或会话已失效时 C5000103 */
    long customerId() throws Fail {
        Long id = sessionId == null ? null : server.sessions.get(sessionId);
        if (id == null) {
            throw new Fail(StubServer.NOT_LOGGED_IN, "请先登录");
        }
        return id;
    }

    void login(long customerId) {
        newSession = server.newSession(customerId);
    }

    void logout() {
        server.sessions.remove(sessionId);
    }

    String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** AES 加密的参数 */
    String decoded(String name) throws Fail {
        try {
            return Aes.decode(str(name));
        } catch (Exception e) {
            throw new Fail("参数错误");
        }
    }

    int intParam(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long longParam(String name, long def) {
        try {
            return Long.parseLong(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double doubleParam(String name, double def) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
