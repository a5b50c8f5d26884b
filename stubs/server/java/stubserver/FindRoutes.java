// Part of the backend stand-in (see StubServer): the URLs of the find part (FindAPI and the find
// calls of HomeAPI): blacklists, tenders and sign-ups, logistics cards, freight prices, ID check
// records, cargo insurance, stations and information entries.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class FindRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // 黑名单：列表与搜索同一处理，content 为空时是全部
        blacklist(s, "/front/blacklist/vehBlacklist.act", "vehicleBlacklist");
        blacklist(s, "/front/blacklist/searchVehBlacklist.act", "vehicleBlacklist",
                "licensePlate", "customerName", "mobile", "idNumber");
        details(s, "/front/blacklist/vehBlacklistDetails.act", "vehicleBlacklist");
        blacklist(s, "/front/blacklist/gooBlacklist.act", "goodsBlacklist");
        blacklist(s, "/front/blacklist/searchGooBlacklist.act", "goodsBlacklist",
                "customerName", "companyName", "mobile", "idNumber");
        details(s, "/front/blacklist/gooBlacklistDetails.act", "goodsBlacklist");

        s.route("/front/tenders/tendersList.act", new Route() {
            public Object handle(Call c) throws Fail {
                long me = c.customerId();
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject t : c.db.table("tenders")) {
                    rows.add(bidInfo(c, t, me));
                }
                return page(c, "tendersList", rows);
            }
        });
        s.route("/front/tenders/myTendersList.act", new Route() {
            public Object handle(Call c) throws Fail {
                long me = c.customerId();
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject sign : c.db.findAll("bidSignUps", "customerId", me)) {
                    rows.add(bidInfo(c, c.db.find("tenders", "id", sign.get("tendersId").getAsLong()), me));
                }
                return page(c, "tendersList", rows);
            }
        });
        s.route("/front/tenders/addBid.act", new Route() {
            public Object handle(Call c) throws Fail {
                long me = c.customerId();
                JsonObject tender = c.db.find("tenders", "id", c.longParam("tendersId", 0));
                if (tender == null) {
                    throw new Fail("该投标不存在");
                }
                if (expired(tender)) {
                    throw new Fail("该投标已截止");
                }
                if (signedUp(c, tender, me)) {
                    throw new Fail("您已报名该投标");
                }
                JsonObject sign = new JsonObject();
                sign.addProperty("tendersId", tender.get("id").getAsLong());
                sign.addProperty("customerId", me);
                sign.addProperty("createTime", System.currentTimeMillis());
                c.id = c.db.insert("bidSignUps", sign);
                c.message = "报名成功";
                return null;
            }
        });
        // 投标详情是网页（BidDetailActivity 的 WebView 打开），custId 为登录用户
        s.openRoute("/front/tenders/tendersDetail.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject tender = c.db.find("tenders", "id", c.longParam("tendersId", 0));
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>");
                if (tender == null) {
                    html.append("<p>该投标不存在</p>");
                } else {
                    JsonObject info = bidInfo(c, tender, c.longParam("custId", 0));
                    html.append("<h3>").append(info.get("title").getAsString()).append("</h3>")
                            .append("<p>招标单位：").append(tender.get("company").getAsString()).append("</p>")
                            .append("<p>截止日期：").append(info.get("endDate").getAsString())
                            .append("（").append(info.get("status").getAsString()).append("）</p>")
                            .append("<p>").append(tender.get("content").getAsString()).append("</p>");
                }
                html.append("</body></html>");
                try {
                    c.rawBody = html.toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new Fail(e.getMessage());
                }
                c.rawType = "text/html; charset=UTF-8";
                return null;
            }
        });

        s.route("/front/logistics/logisticCards.act", new Route() {
            public Object handle(Call c) {
                return page(c, "data", match(c.db.table("logisticCards"), c.str("address"), "address"));
            }
        });

        // 整车运价：线路上的成交记录，按出发地、目的地查找，应答为 Bargaining 的格式
        s.route("/front/freight/vehicleFreight.act", new Route() {
            public Object handle(Call c) {
                List<JsonObject> rows = route(c, "vehicleFreights", "loadPlace", "destination");
                JsonObject body = new JsonObject();
                body.addProperty("count", rows.size());
                body.addProperty("page", c.intParam("pageNum", 1));
                body.add("records", Db.page(rows, c.intParam("pageNum", 1), PAGE_SIZE));
                JsonObject data = new JsonObject();
                data.addProperty("status", 1);
                data.addProperty("description", "查询成功");
                data.add("body", body);
                return data;
            }
        });
        // 零担运价：专线报价，应答为 FreightList 的格式
        s.route("/front/freight/retailFreight.act", new Route() {
            public Object handle(Call c) {
                List<JsonObject> rows = route(c, "retailFreights", "startLine", "endLine");
                JsonObject data = page(c, "data", rows);
                data.addProperty("pageSize", PAGE_SIZE);
                data.addProperty("total", rows.size());
                return data;
            }
        });

        // 身份证验证记录：新的在前
        s.route("/front/idcard/idcardList.act", new Route() {
            public Object handle(Call c) throws Fail {
                List<JsonObject> rows = c.db.findAll("identityChecks", "customerId", c.customerId());
                Collections.reverse(rows);
                return page(c, "list", rows);
            }
        });
        s.route("/front/idcard/addIdcardRecord.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject check = new JsonObject();
                check.addProperty("customerId", c.customerId());
                check.addProperty("name", c.str("name"));
                check.addProperty("idNumber", c.str("idNumber"));
                check.addProperty("status", c.intParam("status", 10));
                check.addProperty("cardPhoto", c.str("cardPhoto"));
                check.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                c.id = c.db.insert("identityChecks", check);
                return null;
            }
        });

        s.route("/front/insurance/goodsRate.act", new Route() {
            public Object handle(Call c) throws Fail {
                int type = c.intParam("type", 0);
                double value = goodsValue(c);
                JsonObject data = new JsonObject();
                data.addProperty("rate", rate(c, type));
                data.addProperty("cost", cost(c, type, value));
                return data;
            }
        });
        // 投保单存为未支付，应答支付保费用的流水号（LineNumber）
        s.route("/front/insurance/addInsurance.act", new Route() {
            public Object handle(Call c) throws Fail {
                int type = c.intParam("type", 0);
                double value = goodsValue(c);
                JsonObject order = new JsonObject();
                order.addProperty("customerId", c.customerId());
                for (Map.Entry<String, String> p : c.params.entrySet()) {
                    order.addProperty(p.getKey(), p.getValue());
                }
                order.addProperty("insuranceRate", rate(c, type));
                order.addProperty("insuranceCost", cost(c, type, value));
                order.addProperty("payStatus", 0);
                Date now = new Date();
                order.addProperty("createTime", now.getTime());
                long id = c.db.insert("insuranceOrders", order);
                String orderNo = "BX" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id;
                order.addProperty("orderNo", orderNo);
                JsonObject line = new JsonObject();
                line.addProperty("ORDERID", orderNo);
                line.addProperty("ORDERDATE", new SimpleDateFormat("yyyyMMdd").format(now));
                line.addProperty("ORDERAMOUNT", order.get("insuranceCost").getAsString());
                line.addProperty("PRDNAME", "货运保险");
                line.addProperty("URL", "http://api.example:8888");
                c.id = id;
                c.message = "投保单已提交";
                return line;
            }
        });

        s.route("/front/station/myStationOrInformation.act", new Route() {
            public Object handle(Call c) throws Fail {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject row : c.db.findAll("stations", "customerId", c.customerId())) {
                    if (row.get("type").getAsInt() == c.intParam("type", 2)) {
                        rows.add(row);
                    }
                }
                return page(c, "data", rows);
            }
        });
        s.route("/front/station/listStationOrInformation.act", new Route() {
            public Object handle(Call c) {
                return nearby(c, "");
            }
        });
        s.route("/front/station/searchStationOrInformation.act", new Route() {
            public Object handle(Call c) {
                return nearby(c, c.str("content"));
            }
        });
    }

    private static void blacklist(StubServer s, String path, final String table, final String... fields) {
        s.route(path, new Route() {
            public Object handle(Call c) {
                return page(c, "data", match(c.db.table(table), c.str("content"), fields));
            }
        });
    }

    private static void details(StubServer s, String path, final String table) {
        s.route(path, new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = c.db.find(table, "id", c.longParam("id", 0));
                if (row == null) {
                    throw new Fail("该记录不存在");
                }
                return row;
            }
        });
    }

    /** 一页数据：{listName: 行, pageNo, totalPage} */
    private static JsonObject page(Call c, String listName, List<JsonObject> rows) {
        int pageNum = c.intParam("pageNum", 1);
        JsonObject data = new JsonObject();
        data.add(listName, Db.page(rows, pageNum, PAGE_SIZE));
        data.addProperty("pageNo", pageNum);
        data.addProperty("totalPage", Db.totalPage(rows.size(), PAGE_SIZE));
        return data;
    }

    /** 任一字段含 text 的行；text 为空时全部 */
    private static List<JsonObject> match(List<JsonObject> rows, String text, String... fields) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            if (text.trim().isEmpty() || contains(row, fields, text.trim())) {
                out.add(row);
            }
        }
        return out;
    }

    private static boolean contains(JsonObject row, String[] fields, String text) {
        for (String f : fields) {
            JsonElement v = row.get(f);
            if (v != null && !v.isJsonNull() && v.getAsString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** 出发地、目的地都符合的运价行 */
    private static List<JsonObject> route(Call c, String table, String startField, String endField) {
        return match(match(c.db.table(table), c.str("startPlace"), startField), c.str("endPlace"), endField);
    }

    private static boolean expired(JsonObject tender) {
        return tender.get("endDate").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    private static boolean signedUp(Call c, JsonObject tender, long customerId) {
        for (JsonObject sign : c.db.findAll("bidSignUps", "customerId", customerId)) {
            if (sign.get("tendersId").getAsLong() == tender.get("id").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    /** 列表中的一条投标（BidInfoList.BidInfo） */
    private static JsonObject bidInfo(Call c, JsonObject tender, long customerId) {
        JsonObject info = new JsonObject();
        info.addProperty("zb_id", tender.get("id").getAsInt());
        info.addProperty("title", tender.get("title").getAsString());
        info.addProperty("endDate", tender.get("endDate").getAsString());
        info.addProperty("status", expired(tender) ? "已过期" : signedUp(c, tender, customerId) ? "已报名" : "报名中");
        return info;
    }

    private static double goodsValue(Call c) throws Fail {
        double value = c.doubleParam("goodsValue", 0);
        if (value <= 0) {
            throw new Fail("请输入正确的货物价值");
        }
        return value;
    }

    private static double rate(Call c, int type) throws Fail {
        JsonObject rate = c.db.find("insuranceRates", "type", type);
        if (rate == null) {
            throw new Fail("不支持的投保类型");
        }
        return rate.get("rate").getAsDouble();
    }

    /** 保费 = 货物价值 × 费率，保留两位小数 */
    private static double cost(Call c, int type, double value) throws Fail {
        return Math.round(value * rate(c, type) * 100) / 100.0;
    }

    /** 已审核通过的某类站点，按到 (latitude, longitude) 的距离由近到远，名称或地址含 text */
    private static JsonObject nearby(Call c, String text) {
        final double lat = c.doubleParam("latitude", 0);
        final double lon = c.doubleParam("longitude", 0);
        int type = c.intParam("type", 2);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : match(c.db.table("stations"), text, "stationName", "stationAddress")) {
            if (row.get("type").getAsInt() == type && row.get("examine").getAsInt() == 2) {
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(distance(lat, lon, a), distance(lat, lon, b));
            }
        });
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("stationName", row.get("stationName").getAsString());
            item.addProperty("stationTel", row.get("stationTel").getAsString());
            item.addProperty("stationAddress", row.get("stationAddress").getAsString());
            item.addProperty("distanceStr", String.format("%.1fkm", distance(lat, lon, row)));
            out.add(item);
        }
        return page(c, "data", out);
    }

    /** 球面距离（公里） */
    private static double distance(double lat, double lon, JsonObject row) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(row.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(row.get("longitude").getAsDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
