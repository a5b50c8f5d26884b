// Part of the backend stand-in (see StubServer): the URLs of the order part: notarized orders ("orders") and
// the drivers' requests for them ("orderApplies"), gold orders ("goldOrders", from the agents' accepted quotes),
// invitations ("invitations"), the wallet's bond, password and recharge ("wallets"; a recharge only leaves a
// pending payment in "payments": billing is not rebuilt), insurance policies ("insurances") and the web pages
// that the order screens load (ids in them are AES-encoded), among them the evaluation pages ("evaluations").
// orders.statusId: 20-29 待司机确认, 30-39 待司机确认装货, 40 已完成, 51 司机取消, 52 经纪人取消, 54 客服取消.
// goldOrders.orderStatusId: 10 待安排司机, 20 未卸货, 30 已卸货, 40 已申请结款, 50 已结款, 60 已取消.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class OrderRoutes {

    /** 公证下单须缴的保证金 */
    static final int BOND = 500;
    /** 结款手续费率 */
    private static final String COUNTER_FEE_RATE = "0.006";
    private static final String PAY_SERVER = "http://pay.example:8888";

    static void register(StubServer s) {
        s.route("/front/b/ntz/apply_listA.act", new Route() {
            public Object handle(Call c) throws Fail {
                return page(c, mine(c, "orderApplies", null, 0, 0));
            }
        });
        s.route("/front/b/ntz/place_ordeD.act", new Route() {
            public Object handle(Call c) throws Fail {
                return placeOrder(c);
            }
        });
        s.route("/front/b/ntz/list_pssingA.act", new Route() {
            public Object handle(Call c) throws Fail {
                return page(c, mine(c, "orders", "statusId", 20, 40));
            }
        });
        s.route("/front/b/ntz/list_orderA.act", new Route() {
            public Object handle(Call c) throws Fail {
                // statusId 40 已完成，50 已取消（51-54）
                int status = c.intParam("statusId", 40);
                return page(c, mine(c, "orders", "statusId", status, status == 40 ? 50 : 100));
            }
        });
        s.route("/front/b/ntz/check_orderA.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject data = new JsonObject();
                data.add("data", order(c, c.longParam("orderId", 0)));
                return data;
            }
        });
        s.route("/front/b/ntz/cannel_apply.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject apply = c.db.find("orderApplies", "applyId", c.longParam("applyId", 0));
                if (apply == null || apply.get("agentId").getAsLong() != c.customerId()) {
                    throw new Fail("申请不存在");
                }
                c.db.table("orderApplies").remove(apply);
                return null;
            }
        });
        s.route("/front/b/ntz/cancel_order.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = order(c, c.longParam("orderId", 0));
                int status = order.get("statusId").getAsInt();
                if (status < 20 || status >= 30) {
                    throw new Fail("司机已确认，订单不能取消");
                }
                order.addProperty("statusId", 52);
                return null;
            }
        });
        s.route("/front/b/ntz/query_vip.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject wallet = MineRoutes.wallet(c.db, c.customerId());
                JsonObject data = new JsonObject();
                data.addProperty("isVip", wallet.get("bond").getAsDouble() >= BOND);
                data.addProperty("bond", BOND);
                data.addProperty("balance", wallet.get("balance").getAsDouble());
                data.addProperty("hadPWD", wallet.get("hasSetPwd").getAsBoolean());
                return data;
            }
        });

        s.route("/front/b/tpl/agent/list_order.act", goldList(10, 30));
        s.route("/front/b/tpl/agent/list_order_complete.act", goldList(30, 60));
        s.route("/front/b/tpl/agent/list_order_cannel.act", goldList(60, 100));
        s.route("/front/b/tpl/order/send_unload_code.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = goldOrder(c, 20);
                // 卸货码发给装货联系人（写入日志代替短信）
                c.db.sendCode("unload" + order.get("orderNo").getAsString(), order.get("loadingPhone").getAsString(), 4);
                return null;
            }
        });
        s.route("/front/b/tpl/order/check_unload_code.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = goldOrder(c, 20);
                if (!c.db.checkCode("unload" + order.get("orderNo").getAsString(), order.get("loadingPhone").getAsString(),
                        c.str("verifyCode"))) {
                    throw new Fail("验证码错误或已过期");
                }
                order.addProperty("orderStatusId", 30);
                order.addProperty("orderStatus", "已卸货");
                order.addProperty("unloadTime", now());
                return null;
            }
        });
        s.route("/front/b/tpl/order/apply_payment_req.act", new Route() {
            public Object handle(Call c) throws Fail {
                return payment(goldOrder(c, 30));
            }
        });
        s.route("/front/b/tpl/order/apply_payment_sub.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = goldOrder(c, 30);
                order.add("payment", payment(order));
                order.addProperty("orderStatusId", 40);
                order.addProperty("orderStatus", "已申请结款");
                return null;
            }
        });

        s.route("/front/invitation/add.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("invitationMobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw new Fail("手机号码格式不正确");
                }
                if (invited(c.db, mobile)) {
                    throw new Fail("该手机号已注册或已被邀请");
                }
                JsonObject row = new JsonObject();
                row.addProperty("customerId", c.customerId());
                row.addProperty("mobile", mobile);
                row.addProperty("createTime", now());
                c.id = c.db.insert("invitations", row);
                return null;
            }
        });
        s.route("/front/invitation/calculateCount.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                // orderNum：已邀请人数；data：其中已注册的人数
                List<JsonObject> rows = c.db.findAll("invitations", "customerId", c.customerId());
                int registered = 0;
                for (JsonObject row : rows) {
                    if (c.db.find("accounts", "mobile", row.get("mobile").getAsString()) != null) {
                        registered++;
                    }
                }
                c.orderNum = rows.size();
                return registered;
            }
        });
        s.route("/front/invitation/getDisableMobiles.mvc", new Route() {
            public Object handle(Call c) {
                // 传入的号码（逗号分隔）中不能再邀请的
                List<String> out = new ArrayList<String>();
                for (String mobile : c.str("mobiles").split(",")) {
                    if (invited(c.db, mobile.trim())) {
                        out.add(mobile.trim());
                    }
                }
                return out;
            }
        });

        s.route("/front/b/wallet/myWallet.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject data = MineRoutes.wallet(c.db, c.customerId()).deepCopy();
                data.remove("password");
                return data;
            }
        });
        s.route("/front/b/wallet/setWalletPwd.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject wallet = MineRoutes.wallet(c.db, c.customerId());
                if (wallet.get("hasSetPwd").getAsBoolean()) {
                    throw new Fail("钱包密码已设置");
                }
                String pwd = c.str("pwd");
                if (!pwd.matches("\\d{6}")) {
                    throw new Fail("请输入6位数字密码");
                }
                wallet.addProperty("password", pwd);
                wallet.addProperty("hasSetPwd", true);
                return null;
            }
        });
        s.route("/front/b/wallet/getSerialNumber.act", new Route() {
            public Object handle(Call c) throws Fail {
                double amount = c.doubleParam("amount", 0);
                if (amount <= 0) {
                    throw new Fail("请输入正确的金额");
                }
                // 待付款的流水：支付服务没有替身，这笔钱永远不会到账
                JsonObject payment = new JsonObject();
                payment.addProperty("customerId", c.customerId());
                payment.addProperty("amount", amount);
                payment.addProperty("state", "unpaid");
                payment.addProperty("createTime", now());
                long id = c.db.insert("payments", payment);
                String orderId = "CZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
                payment.addProperty("ORDERID", orderId);
                JsonObject line = new JsonObject();
                line.addProperty("lineNo", orderId);
                line.addProperty("ORDERID", orderId);
                line.addProperty("ORDERAMOUNT", BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                line.addProperty("ORDERDATE", new SimpleDateFormat("yyyyMMdd").format(new Date()));
                line.addProperty("PRDNAME", "钱包充值");
                line.addProperty("URL", PAY_SERVER);
                return line;
            }
        });
        s.route("/front/b/insurance/detail.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject policy = c.db.find("insurances", "id", c.longParam("id", 0));
                if (policy == null || policy.get("customerId").getAsLong() != c.customerId()) {
                    throw new Fail("保单不存在");
                }
                return policy;
            }
        });

        s.openRoute("/front/f/tpl/order_detail.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = c.db.find("goldOrders", "orderNo", c.decoded("orderNo"));
                if (order == null || !c.decoded("customerId").equals(order.get("agentId").getAsString())) {
                    throw new Fail("订单不存在");
                }
                String[][] rows = {{"订单号", "orderNo"}, {"状态", "orderStatus"}, {"货主", "customerName"},
                        {"出发地", "startAddress"}, {"目的地", "endAddress"}, {"货物", "goodsName"},
                        {"车型", "vehicleType"}, {"车长", "vehicleLength"}, {"装货时间", "loadingTime"},
                        {"装货电话", "loadingPhone"}, {"运费", "quotePrice"}, {"司机", "driverName"},
                        {"车牌", "licensePlate"}, {"司机电话", "driverPhone"}};
                StringBuilder body = new StringBuilder("<table>");
                for (String[] row : rows) {
                    if (order.has(row[1])) {
                        String value = row[1].equals("quotePrice") ? money(order) : order.get(row[1]).getAsString();
                        if (row[1].endsWith("Phone")) {
                            value = "<a href=\"tel:" + value + "\">" + value + "</a>";
                        }
                        body.append("<tr><td>").append(row[0]).append("</td><td>").append(value).append("</td></tr>");
                    }
                }
                html(c, "订单详情", body + "</table>");
                return null;
            }
        });
        s.openRoute("/front/f/tpl/getTplRentalAgreement.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = c.db.find("goldOrders", "orderNo", c.decoded("orderNo"));
                if (order == null) {
                    throw new Fail("订单不存在");
                }
                html(c, "委托租车协议", "<p>订单号：" + order.get("orderNo").getAsString() + "</p><p>委托方（货主）："
                        + order.get("customerName").getAsString() + "</p><p>受托方（经纪人）按报价" + money(order)
                        + "安排车辆，将货物" + order.get("goodsName").getAsString() + "由"
                        + order.get("startAddress").getAsString() + "运至" + order.get("endAddress").getAsString()
                        + "；货主在结款周期内结清运费。</p>");
                return null;
            }
        });
        s.openRoute("/front/f/tpl/getInfo.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject owner = c.db.find("accounts", "id", c.decoded("customerId"));
                if (owner == null) {
                    throw new Fail("货主不存在");
                }
                html(c, "货主资料", "<p>名称：" + owner.get("username").getAsString() + "</p><p>电话：<a href=\"tel:"
                        + owner.get("mobile").getAsString() + "\">" + owner.get("mobile").getAsString() + "</a></p>");
                return null;
            }
        });
        s.openRoute("/front/f/tpl/getConsignmenAgreement.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject agent = c.db.find("accounts", "id", c.decoded("agentId"));
                JsonObject driver = c.db.find("accounts", "id", c.decoded("driverId"));
                if (agent == null || driver == null) {
                    throw new Fail("参数错误");
                }
                html(c, "公正交易协议", "<p>经纪人：" + agent.get("username").getAsString() + "</p><p>司机："
                        + driver.get("username").getAsString() + "</p><p>货源编号：" + c.decoded("goodsSourceId")
                        + "</p><p>司机确认后按约定运费承运；经纪人缴纳的保证金作为履约担保，订单完成前不得退还。</p>");
                return null;
            }
        });
        // 评价页（WebView 打开）：公证订单评价司机，金牌订单评价货主
        s.openRoute("/front/evaluateH5/toEvaluateVeh.android", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = evaluated(c, "orders", "orderId");
                evaluation(c, order.get("orderNO").getAsString(), order.get("driverId").getAsLong(), "评价司机："
                        + order.get("custName").getAsString() + "（" + order.get("licPlate").getAsString() + "）");
                return null;
            }
        });
        s.openRoute("/front/evaluateH5/toTplEvaluateGoods.android", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = evaluated(c, "goldOrders", "orderNo");
                evaluation(c, order.get("orderNo").getAsString(), order.get("consignorId").getAsLong(),
                        "评价货主：" + order.get("customerName").getAsString());
                return null;
            }
        });
    }

    /** 评价页：经纪人（custId）的订单（orderIdStr 为 table 中 field 的值），找不到时报错 */
    private static JsonObject evaluated(Call c, String table, String field) throws Fail {
        JsonObject order = c.db.find(table, field, c.decoded("orderIdStr"));
        if (order == null || !c.decoded("custId").equals(order.get("agentId").getAsString())) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    /**
     * 评价表单（好评、中评、差评与评价内容），提交回同一地址；提交的评价（level：1 好评，2 中评，3 差评）
     * 存入 evaluations，应答一页
     */
    private static void evaluation(Call c, String orderNo, long targetId, String party) throws Fail {
        if (!c.params.containsKey("level")) {
            html(c, "评价", "<p>订单号：" + orderNo + "</p><p>" + party + "</p><form method=\"post\">"
                    + "<p><label><input type=\"radio\" name=\"level\" value=\"1\" checked>好评</label> "
                    + "<label><input type=\"radio\" name=\"level\" value=\"2\">中评</label> "
                    + "<label><input type=\"radio\" name=\"level\" value=\"3\">差评</label></p>"
                    + "<textarea name=\"content\" rows=\"5\" style=\"width:100%\" placeholder=\"说说这次合作吧\"></textarea>"
                    + "<p><input type=\"submit\" value=\"提交评价\"></p></form>");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("orderNo", orderNo);
        row.addProperty("customerId", Long.parseLong(c.decoded("custId")));
        row.addProperty("targetId", targetId);
        row.addProperty("level", c.intParam("level", 1));
        row.addProperty("content", c.str("content").trim());
        row.addProperty("createTime", now());
        c.db.insert("evaluations", row);
        html(c, "评价", "<p>评价已提交，谢谢！</p>");
    }

    /** 公证下单：货源、司机、信息费（pay）、运费（cost）、派车单照片（url） */
    private static JsonObject placeOrder(Call c) throws Fail {
        long agentId = c.customerId();
        if (c.doubleParam("pay", -1) < 0) {
            throw new Fail("请填写正确的信息费");
        }
        if (c.doubleParam("cost", 0) <= 0) {
            throw new Fail("请填写正确的运费");
        }
        if (c.str("url").isEmpty() || "null".equals(c.str("url"))) {
            throw new Fail("请上传派车单照");
        }
        long goodsId = c.longParam("goodsSourceId", 0);
        JsonObject goods = c.db.find("goodsSources", "id", goodsId);
        if (goods == null) {
            throw new Fail("货源不存在");
        }
        long driverId = c.longParam("driverId", 0);
        JsonObject driver = c.db.find("accounts", "id", driverId);
        if (driver == null || driver.get("customerRoleId").getAsInt() / 100 != 3) {
            throw new Fail("该司机尚未注册，不能公证下单");
        }
        for (JsonObject o : c.db.findAll("orders", "gsId", goodsId)) {
            if (o.get("statusId").getAsInt() < 50) {
                throw new Fail("该货源已公证下单");
            }
        }
        // 保证金不足时从余额转入；余额也不够就须先缴纳
        JsonObject wallet = MineRoutes.wallet(c.db, agentId);
        BigDecimal bond = BigDecimal.valueOf(wallet.get("bond").getAsDouble());
        if (bond.intValue() < BOND) {
            BigDecimal need = BigDecimal.valueOf(BOND).subtract(bond);
            BigDecimal balance = BigDecimal.valueOf(wallet.get("balance").getAsDouble());
            if (balance.compareTo(need) < 0) {
                throw new Fail("请先缴纳保证金");
            }
            wallet.addProperty("balance", balance.subtract(need).doubleValue());
            wallet.addProperty("bond", BOND);
        }

        JsonObject order = new JsonObject();
        order.addProperty("agentId", agentId);
        order.addProperty("gsId", goodsId);
        order.addProperty("goodsSourceId", goodsId);
        order.addProperty("driverId", driverId);
        order.addProperty("statusId", 20);
        order.addProperty("pay", c.doubleParam("pay", 0));
        order.addProperty("cost", c.doubleParam("cost", 0));
        order.addProperty("url", c.str("url"));
        order.addProperty("createTime", now());
        order.addProperty("sProvince", code(goods, "startProvince"));
        order.addProperty("sCity", code(goods, "startCity"));
        order.addProperty("sArea", code(goods, "startArea"));
        order.addProperty("dProvince", code(goods, "destinationProvince"));
        order.addProperty("dCity", code(goods, "destinationCity"));
        order.addProperty("dArea", code(goods, "destinationArea"));
        for (String key : new String[]{"destMultProvince", "destMultCity", "destMultArea"}) {
            order.addProperty(key, goods.has(key) ? goods.get(key).getAsString() : "");
        }
        order.addProperty("gName", goods.get("goodsName").getAsString());
        order.addProperty("gWeight", goods.get("goodsWeight").getAsInt());
        order.addProperty("gVolume", goods.get("goodsVolume").getAsInt());
        order.addProperty("vtCode", goods.get("vehicleType").getAsInt());
        String lengths = goods.has("vehicleLongStr") ? goods.get("vehicleLongStr").getAsString() : "";
        order.addProperty("vlCode", lengths.isEmpty() ? goods.get("vehicleLong").getAsString() : lengths);
        order.addProperty("gRemark", goods.has("remark") ? goods.get("remark").getAsString() : "");
        order.addProperty("custName", driver.get("username").getAsString());
        order.addProperty("hp", driver.get("headPortrait").getAsString());
        order.addProperty("mobile", driver.get("mobile").getAsString());
        JsonObject profile = c.db.find("driverProfiles", "customerId", driverId);
        order.addProperty("licPlate", profile == null ? "" : profile.get("licensePlate").getAsString());
        order.addProperty("reexamine", profile == null ? 0 : profile.get("reexamine").getAsInt());
        JsonObject driverWallet = c.db.find("wallets", "customerId", driverId);
        order.addProperty("rich", driverWallet != null && driverWallet.get("bond").getAsDouble() > 0);
        order.addProperty("guarantee", false);
        order.addProperty("notary", 1);
        int trades = 0;
        for (JsonObject o : c.db.findAll("orders", "driverId", driverId)) {
            if (o.get("statusId").getAsInt() == 40) {
                trades++;
            }
        }
        order.addProperty("tradeTotal", trades);
        order.addProperty("sourceTotal", c.db.findAll("orders", "driverId", driverId).size());
        long id = c.db.insert("orders", order);
        order.addProperty("orderId", id);
        order.addProperty("orderNO", "GZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        // 这位司机对这票货的公证申请已办完
        Iterator<JsonObject> it = c.db.table("orderApplies").iterator();
        while (it.hasNext()) {
            JsonObject apply = it.next();
            if (apply.get("gsId").getAsLong() == goodsId && apply.get("driverId").getAsLong() == driverId) {
                it.remove();
            }
        }
        c.id = id;
        return null;
    }

    private static long code(JsonObject goods, String key) {
        String v = goods.has(key) ? goods.get(key).getAsString() : "";
        return v.isEmpty() ? 0 : Long.parseLong(v);
    }

    /** 登录经纪人的行（field 不为 null 时只要 field 在 [from, to) 的），新的在前 */
    private static List<JsonObject> mine(Call c, String table, String field, int from, int to) throws Fail {
        long agentId = c.customerId();
        List<JsonObject> out = new ArrayList<JsonObject>();
        List<JsonObject> rows = c.db.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            if (row.get("agentId").getAsLong() == agentId
                    && (field == null || row.get(field).getAsInt() >= from && row.get(field).getAsInt() < to)) {
                out.add(row);
            }
        }
        return out;
    }

    /** 分页应答：list、total、pageNo、totalPage、pageSize */
    private static JsonObject page(Call c, List<JsonObject> rows) {
        int pageSize = c.intParam("pageSize", 20);
        int pageNo = Math.max(1, c.intParam("pageNum", 1));
        JsonObject data = new JsonObject();
        data.add("list", Db.page(rows, pageNo, pageSize));
        data.addProperty("total", rows.size());
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageSize", pageSize);
        data.addProperty("totalPage", Db.totalPage(rows.size(), pageSize));
        return data;
    }

    private static JsonObject order(Call c, long orderId) throws Fail {
        JsonObject order = c.db.find("orders", "orderId", orderId);
        if (order == null || order.get("agentId").getAsLong() != c.customerId()) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    private static Route goldList(final int from, final int to) {
        return new Route() {
            public Object handle(Call c) throws Fail {
                return page(c, mine(c, "goldOrders", "orderStatusId", from, to));
            }
        };
    }

    /** 登录经纪人的金牌订单（参数 orderNo），须处于 status */
    private static JsonObject goldOrder(Call c, int status) throws Fail {
        JsonObject order = c.db.find("goldOrders", "orderNo", c.str("orderNo"));
        if (order == null || order.get("agentId").getAsLong() != c.customerId()) {
            throw new Fail("订单不存在");
        }
        if (order.get("orderStatusId").getAsInt() != status) {
            throw new Fail("订单状态已变更，请刷新后重试");
        }
        return order;
    }

    /** 结款明细：运费、手续费、油卡预返、实际到账，付款日为今天起一个结款周期后 */
    private static JsonObject payment(JsonObject order) {
        BigDecimal amount = BigDecimal.valueOf(order.get("quotePrice").getAsDouble());
        BigDecimal fee = amount.multiply(new BigDecimal(COUNTER_FEE_RATE)).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal oil = BigDecimal.valueOf(order.get("oilCardPrice").getAsDouble());
        JsonObject p = new JsonObject();
        p.addProperty("amount", amount.doubleValue());
        p.addProperty("counterFee", fee.doubleValue());
        p.addProperty("oilCardPrice", oil.doubleValue());
        p.addProperty("balance", amount.subtract(fee).subtract(oil).doubleValue());
        p.addProperty("paymentTime", new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis() + order.get("settlementPeriod").getAsInt() * 86400000L)));
        return p;
    }

    /** 报价金额，如 ￥9800 */
    private static String money(JsonObject order) {
        return "￥" + BigDecimal.valueOf(order.get("quotePrice").getAsDouble()).stripTrailingZeros().toPlainString();
    }

    /** 已注册或已被邀请的号码 */
    private static boolean invited(Db db, String mobile) {
        return db.find("accounts", "mobile", mobile) != null || db.find("invitations", "mobile", mobile) != null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static void html(Call c, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title><style>body{font-size:15px;color:#333}"
                + "td{padding:6px 8px;border-bottom:1px solid #eee}td:first-child{color:#999}</style></head><body>"
                + body + "</body></html>";
        c.rawBody = page.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        c.rawType = "text/html; charset=UTF-8";
    }
}
