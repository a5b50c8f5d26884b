// Part of the backend stand-in (see StubServer): the URLs of the source part: car sources ("carSources", the
// vehicles of the team part's "driverProfiles"), shippers' goods sources ("goodsSources"; rows with "tpl": 1 are
// gold-agent goods that agents quote on), the agents' quotes ("quotes"), the agent's interest in a car
// ("intentionShippers"), complaints about a car ("complaints"), and the web pages that the detail screens
// load (the ids in them are AES-encoded).
// quotes.status: 2 有效, 3 已失效, 11 货主申请激活, 4 已成交（金牌订单）, 5 货主选了别家.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SourceRoutes {

    static final int VALID = 2, LAPSED = 3, ACTIVATE = 11, ACCEPTED = 4, LOST = 5;

    /** 车型、车长名称，下标为代码（与 app 的 BellatroUtil 同表），1 为不限 */
    private static final String[] VEHICLE_TYPES = {"", "不限", "平板", "高栏", "厢式", "冷藏", "保温",
            "危险品", "集装箱", "自卸", "高低板", "罐式", "面包车"};
    private static final String[] VEHICLE_LONGS = {"", "不限", "4.2米", "4.5米", "5米", "6.2米", "6.8米",
            "7.2米", "7.7米", "8.2米", "8.7米", "9.6米", "11.7米", "12.5米", "13米", "15米", "16米", "17.5米"};
    /** 地区代码 -> 名称：app 的地区数据，在项目根目录启动时读得到 */
    private static final String AREA_FILE = "src/main/res/raw/china_area.txt";
    private static Map<String, String> areas;

    static void register(StubServer s) {
        s.route("/front/vehicleSourceManager/findVehicleSourceList.act", new Route() {
            public Object handle(Call c) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject car : c.db.table("carSources")) {
                    JsonObject profile = c.db.find("driverProfiles", "customerId", car.get("customerId").getAsLong());
                    if (!onRoute(c, car, "startProvince", "startCity", "startArea", "destinationProvince", "destinationCity", "destinationArea")
                            || !is(c.intParam("vehicleType", 0), profile.get("vehicleType").getAsInt())
                            || !is(c.intParam("vehicleLong", 0), profile.get("vehicleLong").getAsInt())) {
                        continue;
                    }
                    JsonObject row = withOwner(c.db, car);
                    row.add("licensePlate", profile.get("licensePlate"));
                    row.add("vehicleType", profile.get("vehicleType"));
                    row.add("vehicleLong", profile.get("vehicleLong"));
                    row.add("reexamine", profile.get("reexamine"));
                    row.addProperty("realeaseDateStr", shortTime(car.get("releaseDate").getAsString()));
                    row.addProperty("sourceTotal", c.db.findAll("carSources", "customerId", car.get("customerId").getAsLong()).size());
                    rows.add(row);
                }
                return page(c, newestFirst(rows, "releaseDate"), "data");
            }
        });
        s.route("/front/goodsSourceManager/getGoodsSourceList.act", new Route() {
            public Object handle(Call c) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject goods : c.db.table("goodsSources")) {
                    // 金牌货源只给金牌经纪人报价，不在找货里
                    if (intOf(goods, "isClose") != 0 || intOf(goods, "tpl") == 1
                            || !onRoute(c, goods, "startProvinceCode", "startCityCode", "startAreaCode",
                            "destinationProvinceCode", "destinationCityCode", "destinationAreaCode")
                            || !is(c.intParam("vehicleType", 0), intOf(goods, "vehicleType"))
                            || !hasLength(goods, c.intParam("vehicleLong", 0))) {
                        continue;
                    }
                    JsonObject row = withOwner(c.db, goods);
                    JsonObject owner = c.db.find("accounts", "id", goods.get("customerId").getAsLong());
                    for (String f : new String[]{"reexamine", "guarantee", "bond", "tradeTotal"}) {
                        row.addProperty(f, intOf(owner, f));
                    }
                    row.addProperty("releaseDateStr", shortTime(goods.get("releaseDate").getAsString()));
                    row.addProperty("sourceTotal", c.db.findAll("goodsSources", "customerId", goods.get("customerId").getAsLong()).size());
                    rows.add(row);
                }
                return page(c, newestFirst(rows, "releaseDate"), "data");
            }
        });
        s.route("/front/intentionUserAction/addIntentionShipper.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = new JsonObject();
                row.addProperty("vehSourceId", c.longParam("vehSourceId", 0));
                row.addProperty("vehOwnerId", c.longParam("vehOwnerId", 0));
                row.addProperty("gooOwnerId", c.customerId());
                row.addProperty("gooSourceId", c.longParam("gooSourceId", 0));
                row.addProperty("type", c.intParam("type", 0));
                row.addProperty("createTime", now(0));
                c.id = c.db.insert("intentionShippers", row);
                return null;
            }
        });

        // 金牌经纪人报价
        s.route("/front/b/tpl/agent/list_goodsSources.act", new Route() {
            public Object handle(Call c) throws Fail {
                List<JsonObject> open = new ArrayList<JsonObject>();
                for (JsonObject goods : c.db.table("goodsSources")) {
                    if (intOf(goods, "tpl") == 1 && intOf(goods, "isClose") == 0
                            && myQuote(c, goods.get("id").getAsLong()) == null && matches(c, goods)) {
                        open.add(goods);
                    }
                }
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject goods : newestFirst(open, "releaseDate")) {
                    JsonObject row = quoteRow(c.db, goods, null);
                    row.addProperty("createTime", shortTime(goods.get("releaseDate").getAsString()));
                    rows.add(row);
                }
                return page(c, rows, "list");
            }
        });
        s.route("/front/b/tpl/agent/list_quote.act", quoteList(VALID, LAPSED, ACTIVATE));
        s.route("/front/b/tpl/agent/list_quote_invalid.act", quoteList(LAPSED, ACTIVATE, LOST));
        s.route("/front/b/tpl/agent/list_quote_activate.act", quoteList(LAPSED, ACTIVATE));
        s.route("/front/tplQuote/getQuoteInit.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject goods = tplGoods(c, c.longParam("id", 0));
                JsonObject quote = c.longParam("quoteId", 0) > 0 ? ownQuote(c, c.longParam("quoteId", 0))
                        : myQuote(c, goods.get("id").getAsLong());
                JsonObject init = new JsonObject();
                init.add("consignorId", goods.get("customerId"));
                init.addProperty("quoteId", quote == null ? 0 : quote.get("id").getAsLong());
                init.add("goodsSourceId", goods.get("id"));
                for (String f : new String[]{"distance", "counterFee", "handlingRate", "quotePrescription",
                        "totalFreight", "insurance", "settlementPeriod"}) {
                    init.add(f, goods.get(f));
                }
                init.addProperty("quotationNote", quote == null ? "" : quote.get("remark").getAsString());
                init.addProperty("lastQuote", quote == null ? 0 : quote.get("quotePrice").getAsInt());
                return init;
            }
        });
        s.route("/front/tplQuote/addQuote.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject goods = tplGoods(c, c.longParam("goodsSourceId", 0));
                if (intOf(goods, "isClose") != 0) {
                    throw new Fail("该货源已成交，不能报价");
                }
                if (myQuote(c, goods.get("id").getAsLong()) != null) {
                    throw new Fail("您已对该货源报过价");
                }
                // 货主定了报价时效就用货主的
                int hours = goods.get("quotePrescription").getAsInt() > 0 ? goods.get("quotePrescription").getAsInt()
                        : c.intParam("prescription", 0);
                if (hours <= 0) {
                    throw new Fail("请选择报价时效时间");
                }
                JsonObject quote = new JsonObject();
                quote.add("goodsSourceId", goods.get("id"));
                quote.addProperty("customerId", c.customerId());
                quote.add("consignorId", goods.get("customerId"));
                quote.addProperty("quotePrice", price(c));
                quote.addProperty("prescription", hours);
                quote.addProperty("remark", c.str("remark"));
                quote.addProperty("createTime", now(0));
                quote.addProperty("quoteInvalidTime", now(hours));
                quote.addProperty("status", VALID);
                c.id = c.db.insert("quotes", quote);
                return null;
            }
        });
        s.route("/front/tplQuote/modifyQuote.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject quote = ownQuote(c, c.longParam("quoteId", 0));
                if (quote.get("status").getAsInt() != VALID) {
                    throw new Fail("报价已失效，不能修改");
                }
                quote.addProperty("quotePrice", price(c));
                quote.addProperty("remark", c.str("remark"));
                return null;
            }
        });
        s.route("/front/tplQuote/confirmQuote.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject quote = ownQuote(c, c.longParam("id", 0));
                if (quote.get("status").getAsInt() != ACTIVATE) {
                    throw new Fail("货主尚未申请激活该报价");
                }
                // 激活后按原时效重新计时
                quote.addProperty("status", VALID);
                quote.addProperty("quoteInvalidTime", now(quote.get("prescription").getAsInt()));
                return null;
            }
        });

        // 详情页（WebView 打开，不带会话）
        s.openRoute("/front/vehicleSourceManager/showVehicleSourceDetail.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject car = row(c, "carSources", c.decoded("sourceId"));
                JsonObject owner = c.db.find("accounts", "id", car.get("customerId").getAsLong());
                JsonObject profile = c.db.find("driverProfiles", "customerId", car.get("customerId").getAsLong());
                html(c, "车源详情", "<h3>" + owner.get("username").getAsString() + "</h3><table>"
                        + tr("车牌", profile.get("licensePlate").getAsString())
                        + tr("车型", VEHICLE_TYPES[profile.get("vehicleType").getAsInt()])
                        + tr("车长", VEHICLE_LONGS[profile.get("vehicleLong").getAsInt()])
                        + tr("载重", car.get("vehicleLoad").getAsInt() + "吨")
                        + tr("出发地", place(car, "startProvince", "startCity", "startArea"))
                        + tr("目的地", place(car, "destinationProvince", "destinationCity", "destinationArea"))
                        + tr("发布时间", car.get("releaseDate").getAsString())
                        + tr("成交", car.get("tradeTotal").getAsInt() + "单")
                        + tr("被投诉", car.get("complaintNum").getAsInt() + "次") + "</table>");
                return null;
            }
        });
        s.openRoute("/front/f/cust/toVehComplain.android", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject car = row(c, "carSources", c.decoded("sourceId"));
                html(c, "投诉", "<p>投诉车源：" + c.db.find("accounts", "id", car.get("customerId").getAsLong())
                        .get("username").getAsString() + "</p><form method=\"post\" action=\"vehComplain.android\">"
                        + hidden(c, "custId") + hidden(c, "sourceId")
                        + "<textarea name=\"content\" rows=\"5\" style=\"width:100%\" placeholder=\"请描述投诉原因\"></textarea>"
                        + "<p><input type=\"submit\" value=\"提交投诉\"></p></form>");
                return null;
            }
        });
        s.openRoute("/front/f/cust/vehComplain.android", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject car = row(c, "carSources", c.decoded("sourceId"));
                if (c.str("content").trim().isEmpty()) {
                    html(c, "投诉", "<p>请填写投诉原因。</p>");
                    return null;
                }
                JsonObject complaint = new JsonObject();
                complaint.add("vehSourceId", car.get("id"));
                complaint.addProperty("customerId", Long.parseLong(c.decoded("custId")));
                complaint.addProperty("content", c.str("content").trim());
                complaint.addProperty("createTime", now(0));
                c.db.insert("complaints", complaint);
                car.addProperty("complaintNum", car.get("complaintNum").getAsInt() + 1);
                html(c, "投诉", "<p>投诉已提交，我们会尽快处理。</p>");
                return null;
            }
        });
        s.openRoute("/front/goodsSourceManager/showGoodsSourceDetail.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject goods = row(c, "goodsSources", c.decoded("sourceId"));
                html(c, "货源详情", goodsTable(c.db, goods) + "</table>");
                return null;
            }
        });
        s.openRoute("/front/f/tpl/goodsSource_detail.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject goods = row(c, "goodsSources", c.decoded("goodsSourceNo"));
                long agent = Long.parseLong(c.decoded("customerId"));
                StringBuilder body = new StringBuilder(goodsTable(c.db, goods));
                body.append(tr("装货时间", goods.get("loadingTime").getAsString()))
                        .append(tr("距离", goods.get("distance").getAsString()))
                        .append(tr("结款周期", goods.get("settlementPeriod").getAsInt() + "天"))
                        .append(tr("平台悬赏", "￥" + goods.get("platformReward").getAsInt()));
                for (JsonObject q : c.db.findAll("quotes", "goodsSourceId", goods.get("id").getAsLong())) {
                    if (q.get("customerId").getAsLong() == agent) {
                        body.append(tr("我的报价", "￥" + q.get("quotePrice").getAsInt() + "（" + statusName(fresh(q)) + "）"))
                                .append(tr("报价失效时间", q.get("quoteInvalidTime").getAsString()));
                    }
                }
                html(c, "货源详情", body + "</table>");
                return null;
            }
        });
        s.openRoute("/front/f/tpl/getTplTradingRules.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject owner = row(c, "accounts", c.decoded("consignorId"));
                html(c, "交易规则", "<p>货主：" + owner.get("username").getAsString() + "</p><ol>"
                        + "<li>报价在报价时效内有效，过时自动失效；货主可申请激活失效的报价，经纪人同意后按原价重新生效。</li>"
                        + "<li>货主选定报价后生成金牌订单，经纪人须按报价安排车辆，不得加价。</li>"
                        + "<li>运费在结款周期内结清；平台悬赏在订单完成后发放。</li>"
                        + "<li>参考保证金按（运费＋保险）×手续费率按天计。</li></ol>");
                return null;
            }
        });
    }

    /** 已报价、已失效、申请激活三个列表：本人的报价中状态在 statuses 里的 */
    private static Route quoteList(final Integer... statuses) {
        return new Route() {
            public Object handle(Call c) throws Fail {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject q : c.db.findAll("quotes", "customerId", c.customerId())) {
                    JsonObject goods = c.db.find("goodsSources", "id", q.get("goodsSourceId").getAsLong());
                    if (Arrays.asList(statuses).contains(fresh(q).get("status").getAsInt()) && matches(c, goods)) {
                        rows.add(quoteRow(c.db, goods, q));
                    }
                }
                return page(c, newestFirst(rows, "createTime"), "list");
            }
        };
    }

    /** 报价列表的一行（QuotationList.GoodsSourceList） */
    private static JsonObject quoteRow(Db db, JsonObject goods, JsonObject quote) {
        JsonObject owner = db.find("accounts", "id", goods.get("customerId").getAsLong());
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "typeId", "platformReward", "goodsName", "goodsWeight", "loadingTime", "goodsSourceCall"}) {
            row.add(f, goods.get(f));
        }
        row.add("consignorId", goods.get("customerId"));
        row.add("goodsValume", goods.get("goodsVolume"));
        row.add("customerName", owner.get("username"));
        row.add("headPortrait", owner.get("headPortrait"));
        row.add("mobile", owner.get("mobile"));
        row.addProperty("tradeTotal", intOf(owner, "tradeTotal"));
        row.addProperty("sourceTotal", db.findAll("goodsSources", "customerId", goods.get("customerId").getAsLong()).size());
        row.addProperty("vehicleType", VEHICLE_TYPES[goods.get("vehicleType").getAsInt()]);
        row.addProperty("vehicleLength", lengths(goods));
        row.addProperty("startAddressShort", place(goods, "startCity", "startArea"));
        row.addProperty("endAddressShort", place(goods, "destinationCity", "destinationArea"));
        row.addProperty("goodsSourceStatus", intOf(goods, "isClose") == 0 ? "报价中" : "已成交");
        if (quote != null) {
            int status = quote.get("status").getAsInt();
            row.add("quoteId", quote.get("id"));
            row.add("quotePrice", quote.get("quotePrice"));
            row.add("quoteInvalidTime", quote.get("quoteInvalidTime"));
            row.add("createTime", quote.get("createTime"));
            row.addProperty("quoteStatusId", status);
            row.addProperty("quoteStatus", statusName(quote));
            row.addProperty("quoteValid", status == VALID ? 1 : 0);
            row.add("quoteCall", goods.get("goodsSourceCall"));
            for (JsonObject q : db.findAll("quotes", "goodsSourceId", goods.get("id").getAsLong())) {
                if (q.get("status").getAsInt() == ACCEPTED) {
                    row.add("transactionPrice", q.get("quotePrice"));
                }
            }
        }
        return row;
    }

    private static String statusName(JsonObject quote) {
        switch (quote.get("status").getAsInt()) {
            case VALID:
                return "有效";
            case ACTIVATE:
                return "货主申请激活";
            case ACCEPTED:
                return "已成交";
            case LOST:
                return "货主已选择其他报价";
            default:
                return "已失效";
        }
    }

    /** 有效的报价过了失效时间就失效 */
    private static JsonObject fresh(JsonObject quote) {
        if (quote.get("status").getAsInt() == VALID && quote.get("quoteInvalidTime").getAsString().compareTo(now(0)) < 0) {
            quote.addProperty("status", LAPSED);
        }
        return quote;
    }

    /** 本人对这条货源的报价，没有时 null */
    private static JsonObject myQuote(Call c, long goodsSourceId) throws Fail {
        for (JsonObject q : c.db.findAll("quotes", "goodsSourceId", goodsSourceId)) {
            if (q.get("customerId").getAsLong() == c.customerId()) {
                return fresh(q);
            }
        }
        return null;
    }

    private static JsonObject ownQuote(Call c, long quoteId) throws Fail {
        JsonObject quote = c.db.find("quotes", "id", quoteId);
        if (quote == null || quote.get("customerId").getAsLong() != c.customerId()) {
            throw new Fail("报价不存在");
        }
        return fresh(quote);
    }

    private static JsonObject tplGoods(Call c, long id) throws Fail {
        JsonObject goods = c.db.find("goodsSources", "id", id);
        if (goods == null || intOf(goods, "tpl") != 1) {
            throw new Fail("货源不存在");
        }
        return goods;
    }

    private static int price(Call c) throws Fail {
        int price = c.intParam("quotePrice", 0);
        if (price <= 0) {
            throw new Fail("请输入正确的报价金额（整数元）");
        }
        return price;
    }

    /** 报价列表的筛选：起止地为省、市或区县代码，车型为名称（去掉“车”），车长为米数 */
    private static boolean matches(Call c, JsonObject goods) {
        String start = c.str("startAddres"), end = c.str("endAddress");
        return (start.isEmpty() || start.equals(str(goods, "startProvince")) || start.equals(str(goods, "startCity"))
                || start.equals(str(goods, "startArea")))
                && (end.isEmpty() || end.equals(str(goods, "destinationProvince")) || end.equals(str(goods, "destinationCity"))
                || end.equals(str(goods, "destinationArea")))
                && VEHICLE_TYPES[goods.get("vehicleType").getAsInt()].contains(c.str("vehicleType"))
                && (c.str("vehicleLength").isEmpty()
                || Arrays.asList(lengths(goods).replace("米", "").split(",")).contains(c.str("vehicleLength").replace("米", "")));
    }

    /** 找车、找货的起止地筛选：参数为 0 不限；行里为空、0 或全国的任何地方都合 */
    private static boolean onRoute(Call c, JsonObject row, String... params) {
        String[] fields = {"startProvince", "startCity", "startArea", "destinationProvince", "destinationCity", "destinationArea"};
        for (int i = 0; i < fields.length; i++) {
            long want = c.longParam(params[i], 0);
            long have = str(row, fields[i]).isEmpty() ? 0 : Long.parseLong(str(row, fields[i]));
            if (want != 0 && have != 0 && have != 900000 && have != want) {
                return false;
            }
        }
        return true;
    }

    /** 车型、车长代码：0 和 1（不限）不筛选 */
    private static boolean is(int want, int have) {
        return want <= 1 || want == have;
    }

    private static boolean hasLength(JsonObject goods, int want) {
        return is(want, intOf(goods, "vehicleLong"))
                || Arrays.asList(str(goods, "vehicleLongStr").split(",")).contains(String.valueOf(want));
    }

    /** 车长名称，多个用逗号隔开 */
    private static String lengths(JsonObject goods) {
        StringBuilder out = new StringBuilder();
        for (String code : str(goods, "vehicleLongStr").split(",")) {
            if (!code.isEmpty() && Integer.parseInt(code) > 1) {
                out.append(out.length() > 0 ? "," : "").append(VEHICLE_LONGS[Integer.parseInt(code)]);
            }
        }
        return out.toString();
    }

    /** 行的副本加上发布人的名称、电话、头像 */
    private static JsonObject withOwner(Db db, JsonObject row) {
        JsonObject owner = db.find("accounts", "id", row.get("customerId").getAsLong());
        JsonObject out = row.deepCopy();
        out.add("customerName", owner.get("username"));
        out.add("mobile", owner.get("mobile"));
        out.add("headPortrait", owner.get("headPortrait"));
        return out;
    }

    private static JsonObject page(Call c, List<JsonObject> rows, String listName) {
        int pageNum = c.intParam("pageNum", 1), pageSize = c.intParam("pageSize", 20);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNo", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("totalPage", Db.totalPage(rows.size(), pageSize));
        data.add(listName, Db.page(rows, pageNum, pageSize));
        return data;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, final String field) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return b.get(field).getAsString().compareTo(a.get(field).getAsString());
            }
        });
        return rows;
    }

    private static int intOf(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** 现在再过 hours 小时，yyyy-MM-dd HH:mm */
    private static String now(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }

    /** "2025-05-20 09:30:00" -> "05-20 09:30" */
    private static String shortTime(String time) {
        return time.substring(5, 16);
    }

    // 网页

    /** id 为解码后的文字，找不到时报错 */
    private static JsonObject row(Call c, String table, String id) throws Fail {
        JsonObject row = c.db.find(table, "id", id);
        if (row == null) {
            throw new Fail("信息不存在");
        }
        return row;
    }

    private static String goodsTable(Db db, JsonObject goods) {
        JsonObject owner = db.find("accounts", "id", goods.get("customerId").getAsLong());
        String lengths = lengths(goods);
        return "<h3>" + esc(owner.get("username").getAsString()) + "</h3><table>"
                + tr("货物", goods.get("goodsName").getAsString())
                + tr("重量/体积", goods.get("goodsWeight").getAsInt() > 0 ? goods.get("goodsWeight").getAsInt() + "吨"
                : intOf(goods, "goodsVolume") + "方")
                + tr("车型", VEHICLE_TYPES[goods.get("vehicleType").getAsInt()])
                + tr("车长", lengths.isEmpty() ? "不限" : lengths)
                + tr("出发地", place(goods, "startProvince", "startCity", "startArea"))
                + tr("目的地", place(goods, "destinationProvince", "destinationCity", "destinationArea"))
                + tr("发布时间", goods.get("releaseDate").getAsString())
                + tr("备注", str(goods, "remark"));
    }

    private static void html(Call c, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title><style>body{font-size:15px;color:#333}"
                + "td{padding:6px 8px;border-bottom:1px solid #eee}td:first-child{color:#999}</style></head><body>"
                + body + "</body></html>";
        c.rawBody = page.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        c.rawType = "text/html; charset=UTF-8";
    }

    private static String tr(String name, String value) {
        return "<tr><td>" + name + "</td><td>" + esc(value) + "</td></tr>";
    }

    private static String hidden(Call c, String name) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(c.str(name)) + "\">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** 省市区连成地名，与上一级同名的（直辖市）不重复 */
    private static String place(JsonObject row, String... fields) {
        StringBuilder out = new StringBuilder();
        String last = "";
        for (String f : fields) {
            String name = area(str(row, f));
            if (!name.isEmpty() && !name.equals(last)) {
                out.append(name);
            }
            last = name;
        }
        return out.toString();
    }

    private static synchronized String area(String code) {
        if (areas == null) {
            areas = new HashMap<String, String>();
            File file = new File(AREA_FILE);
            if (file.exists()) {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                    String line;
                    while ((line = in.readLine()) != null) {
                        String[] s = line.split(",");
                        if (s.length == 3) {
                            areas.put(s[0], s[2]);
                        }
                    }
                    in.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        String name = areas.get(code);
        return name == null ? code : name;
    }
}
