// Part of the backend stand-in (see StubServer): the URLs of the home part: the agent's own goods
// sources ("goodsSources" rows without "tpl"), their interested drivers ("intentionDrivers"), the
// home counts, the area code, the gold-agent request and the customers' profiles ("profiles").
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class HomeRoutes {

    static void register(StubServer s) {
        s.route("/front/goodsSourceManager/getGoodsSourceListByCutomerId.act", new Route() {
            public Object handle(Call c) throws Fail {
                // isView 1：只要开启着的货源
                boolean onlyOpen = c.intParam("isView", 0) == 1;
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject row : ownGoods(c)) {
                    if (!onlyOpen || row.get("isClose").getAsInt() == 0) {
                        rows.add(row);
                    }
                }
                // 新发布（或重发）的在前
                Collections.sort(rows, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("releaseDate").getAsString().compareTo(a.get("releaseDate").getAsString());
                    }
                });
                return page(rows, c);
            }
        });
        s.route("/front/goodsSourceManager/addGoods.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = new JsonObject();
                row.addProperty("customerId", c.customerId());
                fillGoods(row, c);
                row.addProperty("releaseDate", now());
                row.addProperty("isClose", 0);
                row.addProperty("version", c.str("version"));
                c.id = c.db.insert("goodsSources", row);
                c.message = "发布成功";
                return null;
            }
        });
        s.route("/front/goodsSourceManager/updateGoods.act", new Route() {
            public Object handle(Call c) throws Fail {
                fillGoods(ownGoods(c, c.longParam("id", 0)), c);
                c.message = "修改成功";
                return null;
            }
        });
        s.route("/front/goodsSourceManager/deleteSourceById.act", new Route() {
            public Object handle(Call c) throws Fail {
                c.db.table("goodsSources").remove(ownGoods(c, c.longParam("id", 0)));
                c.message = "删除成功";
                return null;
            }
        });
        s.route("/front/goodsSourceManager/reAddGoods.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = ownGoods(c, c.longParam("id", 0));
                row.addProperty("releaseDate", now());
                row.addProperty("isClose", 0);
                c.message = "重发成功";
                return null;
            }
        });
        s.route("/front/goodsSourceManager/openGoodsSource.act", new Route() {
            public Object handle(Call c) throws Fail {
                ownGoods(c, c.longParam("id", 0)).addProperty("isClose", 0);
                return null;
            }
        });
        s.route("/front/goodsSourceManager/closeGoodsSource.act", new Route() {
            public Object handle(Call c) throws Fail {
                ownGoods(c, c.longParam("id", 0)).addProperty("isClose", 1);
                return null;
            }
        });
        s.route("/front/goodsSourceManager/checkValidGoodsSource.act", new Route() {
            public Object handle(Call c) throws Fail {
                // orderNum：登录用户开启着的货源数
                for (JsonObject row : ownGoods(c)) {
                    if (row.get("isClose").getAsInt() == 0) {
                        c.orderNum++;
                    }
                }
                return null;
            }
        });
        s.route("/front/intentionUserAction/getIntentionDriverList.act", new Route() {
            public Object handle(Call c) throws Fail {
                ownGoods(c, c.longParam("gooSourceId", 0));
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject intention : c.db.findAll("intentionDrivers", "goodsSourceId", c.longParam("gooSourceId", 0))) {
                    rows.add(intentionDriver(c, intention));
                }
                return page(rows, c);
            }
        });
        s.route("/front/area/getAreaCode.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject profile = c.db.find("profiles", "customerId", c.customerId());
                JsonObject data = new JsonObject();
                data.addProperty("result", profile == null || !profile.has("areaCode") ? 0 : profile.get("areaCode").getAsInt());
                return data;
            }
        });
        s.route("/front/b/tpl/agent/applyGoldAgent.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = new JsonObject();
                row.addProperty("customerId", c.customerId());
                row.addProperty("applyTime", now());
                c.db.insert("goldAgentApplies", row);
                System.out.println("[stub-server] gold agent request from " + c.customerId());
                c.message = "已通知金牌专员";
                return null;
            }
        });
        s.route("/front/b/tpl/agent/typeStatistics.act", new Route() {
            public Object handle(Call c) throws Fail {
                return statistics(c, c.customerId());
            }
        });
        s.route("/front/cust/getGoodsProfile.act", new Route() {
            public Object handle(Call c) throws Fail {
                long customerId = c.longParam("customerId", 0);
                JsonObject account = c.db.find("accounts", "id", customerId);
                if (account == null) {
                    throw new Fail("用户不存在");
                }
                JsonObject profile = c.db.find("profiles", "customerId", customerId);
                JsonObject data = profile == null ? new JsonObject() : profile.deepCopy();
                // 未提交资料的用户：账号里的名称、头像，状态为未认证
                if (profile == null) {
                    data.addProperty("customerId", customerId);
                    data.addProperty("customerName", account.get("username").getAsString());
                    data.addProperty("headPortrait", account.get("headPortrait").getAsString());
                    data.addProperty("examine", 1);
                }
                data.addProperty("mobile", account.get("mobile").getAsString());
                data.addProperty("customerRoleId", account.get("customerRoleId").getAsInt());
                data.addProperty("userRole", account.get("customerType").getAsInt());
                return data;
            }
        });
    }

    /** 首页各入口的数量 */
    private static JsonObject statistics(Call c, long me) {
        int openGoods = 0;
        int goldGoods = 0;
        int waitQuote = 0;
        for (JsonObject row : c.db.table("goodsSources")) {
            boolean open = row.get("isClose").getAsInt() == 0;
            if (!row.has("tpl")) {
                if (open && row.get("customerId").getAsLong() == me) {
                    openGoods++;
                }
            } else if (open) {
                goldGoods++;
                if (myQuote(c, me, row.get("id").getAsLong()) == null) {
                    waitQuote++;
                }
            }
        }
        int activate = 0;
        for (JsonObject quote : c.db.findAll("quotes", "customerId", me)) {
            if (quote.get("status").getAsInt() == 11) {
                activate++;
            }
        }
        int lading = 0;
        for (JsonObject order : c.db.findAll("orders", "agentId", me)) {
            int status = order.get("statusId").getAsInt();
            if (status >= 20 && status < 40) {
                lading++;
            }
        }
        int passing = 0;
        int complete = 0;
        for (JsonObject order : c.db.findAll("goldOrders", "agentId", me)) {
            int status = order.get("orderStatusId").getAsInt();
            if (status == 10 || status == 20) {
                passing++;
            } else if (status == 30) {
                complete++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("indexTitle", "您有" + openGoods + "条货源正在发布，黄金档有" + goldGoods + "条货源");
        data.addProperty("ladingOrderCount", lading);
        data.addProperty("reqNotaryOrderCount", c.db.findAll("orderApplies", "agentId", me).size());
        data.addProperty("tplRequestCount", activate);
        data.addProperty("tplPssingCount", passing);
        data.addProperty("tplCompleteCount", complete);
        data.addProperty("tplQuotedCount", waitQuote);
        data.addProperty("tplGoodsSourceCount", goldGoods);
        return data;
    }

    private static JsonObject myQuote(Call c, long me, long goodsSourceId) {
        for (JsonObject quote : c.db.findAll("quotes", "goodsSourceId", goodsSourceId)) {
            if (quote.get("customerId").getAsLong() == me) {
                return quote;
            }
        }
        return null;
    }

    /** 登录用户自己发布的货源（黄金档货源不算） */
    private static List<JsonObject> ownGoods(Call c) throws Fail {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : c.db.findAll("goodsSources", "customerId", c.customerId())) {
            if (!row.has("tpl")) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject ownGoods(Call c, long id) throws Fail {
        for (JsonObject row : ownGoods(c)) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        throw new Fail("货源不存在");
    }

    /** 发布与修改共用的字段；第一个目的地同时记为 destination* */
    private static void fillGoods(JsonObject row, Call c) throws Fail {
        String[] provinces = c.str("destMultProvince").split(",");
        String[] cities = c.str("destMultCity").split(",");
        String[] areas = c.str("destMultArea").split(",");
        if (c.longParam("startProvince", 0) == 0) {
            throw new Fail("请选择始发地");
        }
        if (provinces[0].isEmpty()) {
            throw new Fail("请选择目的地");
        }
        if (c.str("goodsName").isEmpty()) {
            throw new Fail("请选择货物名称");
        }
        String[] lengths = c.str("vehicleLong").split(",");
        if (lengths[0].isEmpty()) {
            throw new Fail("请选择车长");
        }
        if (c.intParam("vehicleType", 0) == 0) {
            throw new Fail("请选择车型");
        }
        row.addProperty("goodsName", c.str("goodsName"));
        row.addProperty("deliveryTime", c.str("deliveryTime"));
        row.addProperty("startProvince", c.str("startProvince"));
        row.addProperty("startCity", c.str("startCity"));
        row.addProperty("startArea", c.str("startArea"));
        row.addProperty("destinationProvince", provinces[0]);
        row.addProperty("destinationCity", cities[0]);
        row.addProperty("destinationArea", areas[0]);
        row.addProperty("destMultProvince", c.str("destMultProvince"));
        row.addProperty("destMultCity", c.str("destMultCity"));
        row.addProperty("destMultArea", c.str("destMultArea"));
        row.addProperty("goodsWeight", (int) Math.round(c.doubleParam("goodsWeight", 0)));
        row.addProperty("goodsVolume", (int) Math.round(c.doubleParam("goodsVolume", 0)));
        row.addProperty("vehicleType", c.intParam("vehicleType", 0));
        row.addProperty("vehicleLong", Integer.parseInt(lengths[0]));
        row.addProperty("vehicleLongStr", c.str("vehicleLong"));
        row.addProperty("remark", c.str("remark"));
        row.addProperty("isAutoPublish", c.intParam("isAutoPublish", 0));
        row.addProperty("canDriver", c.intParam("canDriver", 1));
    }

    /** 意向司机一行：司机账号、司机资料与意向记录拼成 IntentionalDriverList.IntentionalDriver */
    private static JsonObject intentionDriver(Call c, JsonObject intention) {
        long driverId = intention.get("customerId").getAsLong();
        JsonObject account = c.db.find("accounts", "id", driverId);
        JsonObject profile = c.db.find("driverProfiles", "customerId", driverId);
        JsonObject row = new JsonObject();
        row.addProperty("customerId", driverId);
        row.addProperty("customerName", profile.get("idcardName").getAsString());
        row.addProperty("headPortrait", account.get("headPortrait").getAsString());
        row.addProperty("mobile", account.get("mobile").getAsString());
        row.addProperty("idNumber", profile.get("idcardNumber").getAsString());
        row.addProperty("licensePlate", profile.get("licensePlate").getAsString());
        row.addProperty("vehicleLong", profile.get("vehicleLong").getAsInt());
        row.addProperty("vehicleType", profile.get("vehicleType").getAsInt());
        row.addProperty("reexamine", profile.get("reexamine").getAsInt());
        row.addProperty("vehicleLoad", intention.get("vehicleLoad").getAsDouble());
        row.addProperty("mainLine", intention.get("mainLine").getAsString());
        row.addProperty("tradeTotal", intention.get("tradeTotal").getAsInt());
        return row;
    }

    /** 分页应答：total、pageNo、totalPage、pageSize、data */
    private static JsonObject page(List<JsonObject> rows, Call c) {
        int pageNum = c.intParam("pageNum", 1);
        int pageSize = c.intParam("pageSize", 20);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNo", pageNum);
        data.addProperty("totalPage", Db.totalPage(rows.size(), pageSize));
        data.addProperty("pageSize", pageSize);
        data.add("data", Db.page(rows, pageNum, pageSize));
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
