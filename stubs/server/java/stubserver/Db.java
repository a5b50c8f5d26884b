// Part of the backend stand-in (see StubServer): the server's state, tables of JSON rows seeded from
// the resources seed/*.json (each a JSON object: table name -> array of rows), and the codes that
// would go out by SMS (written to the log instead).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Db {
    private static final String[] SEEDS = {"auth", "home", "team", "sources", "orders", "mine", "find"};
    private static final long CODE_VALID_MS = 5 * 60 * 1000;

    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    /** "用途:手机号" -> {验证码, 发送时间} */
    private final Map<String, String[]> codes = new HashMap<String, String[]>();
    private final Random random = new Random();

    static Db seeded() {
        Db db = new Db();
        for (String name : SEEDS) {
            InputStream in = Db.class.getResourceAsStream("/seed/" + name + ".json");
            if (in == null) {
                continue;
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    db.table(t.getKey()).add(row.getAsJsonObject());
                }
            }
        }
        return db;
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<JsonObject>();
            tables.put(name, t);
        }
        return t;
    }

    /** 第一条 field 等于 value 的行，没有时 null */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /** 加入一行；没有 id 时取表中最大 id + 1 */
    public long insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                max = Math.max(max, r.get("id").getAsLong());
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row.get("id").getAsLong();
    }

    /** 一页行：pageNum 从 1 开始 */
    public static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < rows.size() && i < pageNum * pageSize; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static int totalPage(int rows, int pageSize) {
        return Math.max(1, (rows + pageSize - 1) / pageSize);
    }

    /** 生成验证码并写入日志（代替短信） */
    public String sendCode(String purpose, String mobile, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(purpose + ":" + mobile, new String[]{code.toString(), String.valueOf(System.currentTimeMillis())});
        System.out.println("[stub-server] SMS to " + mobile + " (" + purpose + "): " + code);
        return code.toString();
    }

    /** 最近一次发出的验证码，没有时 null */
    public String lastCode(String purpose, String mobile) {
        String[] c = codes.get(purpose + ":" + mobile);
        return c == null ? null : c[0];
    }

    /** 验证码正确且未过期 */
    public boolean checkCode(String purpose, String mobile, String code) {
        String[] c = codes.get(purpose + ":" + mobile);
        return c != null && c[0].equals(code) && System.currentTimeMillis() - Long.parseLong(c[1]) < CODE_VALID_MS;
    }
}
