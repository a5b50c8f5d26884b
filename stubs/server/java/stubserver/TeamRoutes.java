// Part of the backend stand-in (see StubServer): the URLs of the team part: the agent's vehicle team
// ("vehicleTeam", one row per driver of an agent), drivers' profiles ("driverProfiles"), the ID check
// against the identity records ("idcardRecords"), picture uploads ("uploads", served back by
// /front/upload/image.act?id=N), the profile update and the arranging of a team driver on a gold order
// (for an insured one it takes the premium from the agent's wallet and writes the policy, "insurances").
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

class TeamRoutes {

    static final String IMAGE_URL = "http://api.example:8888/front/upload/image.act?id=";
    /** 资料认证状态：1 未认证，2 已认证，4 审核中 */
    private static final int EXAMINE_NOT = 1;
    private static final int EXAMINE_AUDITING = 4;

    static void register(StubServer s) {
        s.route("/front/vehicleTeam/getVehicleTeamList.act", new Route() {
            public Object handle(Call c) throws Fail {
                // 车型、车长代码 1 为不限
                int vehicleType = c.intParam("vehicleType", 1);
                int vehicleLong = c.intParam("vehicleLong", 1);
                List<JsonObject> rows = new ArrayList<JsonObject>();
                List<JsonObject> team = c.db.findAll("vehicleTeam", "agentId", c.customerId());
                for (int i = team.size() - 1; i >= 0; i--) {
                    JsonObject row = team.get(i);
                    if ((vehicleType <= 1 || row.get("vehicleType").getAsInt() == vehicleType)
                            && (vehicleLong <= 1 || row.get("vehicleLong").getAsInt() == vehicleLong)) {
                        rows.add(row);
                    }
                }
                int pageNum = c.intParam("pageNum", 1);
                int pageSize = c.intParam("pageSize", 20);
                JsonObject data = new JsonObject();
                data.addProperty("pageSize", pageSize);
                data.addProperty("pageNo", pageNum);
                data.addProperty("totalPage", Db.totalPage(rows.size(), pageSize));
                data.addProperty("total", rows.size());
                data.add("list", Db.page(rows, pageNum, pageSize));
                return data;
            }
        });
        s.route("/front/vehicleTeam/deleteDriver.act", new Route() {
            public Object handle(Call c) throws Fail {
                c.db.table("vehicleTeam").remove(teamRow(c, c.longParam("id", 0)));
                c.message = "删除成功";
                return null;
            }
        });
        s.route("/front/vehicleTeam/verifyMobile.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject profile = driverProfile(c, c.str("mobile"));
                if (profile == null) {
                    throw new Fail("该手机号不是平台司机");
                }
                JsonObject data = new JsonObject();
                data.addProperty("vehCustomerId", profile.get("customerId").getAsLong());
                data.addProperty("idcardName", profile.get("idcardName").getAsString());
                data.addProperty("idcardNumber", profile.get("idcardNumber").getAsString());
                data.addProperty("licensePlate", profile.get("licensePlate").getAsString());
                data.addProperty("vehicleLong", profile.get("vehicleLong").getAsInt());
                data.addProperty("vehicleType", profile.get("vehicleType").getAsInt());
                JsonObject record = c.db.find("idcardRecords", "idNumber", profile.get("idcardNumber").getAsString());
                data.addProperty("idcardHP", record == null ? "" : record.get("idcardHP").getAsString());
                return data;
            }
        });
        s.route("/front/idcard/verifyIdcard.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject record = c.db.find("idcardRecords", "idNumber", c.str("idNumber").trim().toUpperCase());
                if (record == null) {
                    throw new Fail("查无此身份证号");
                }
                if (!record.get("name").getAsString().equals(c.str("name").trim())) {
                    throw new Fail("姓名与身份证号不一致");
                }
                JsonObject data = new JsonObject();
                data.addProperty("idcardHP", record.get("idcardHP").getAsString());
                return data;
            }
        });
        s.route("/front/vehicleTeam/addDriver.act", new Route() {
            public Object handle(Call c) throws Fail {
                long agentId = c.customerId();
                String mobile = c.str("mobile");
                for (JsonObject row : c.db.findAll("vehicleTeam", "agentId", agentId)) {
                    if (row.get("mobile").getAsString().equals(mobile)) {
                        // 已在车队中：带上已有记录的 id（安排司机时照样用它）
                        JsonObject data = new JsonObject();
                        data.addProperty("id", row.get("id").getAsLong());
                        JsonObject envelope = new JsonObject();
                        envelope.addProperty("status", "VEHICLETEAM500463");
                        envelope.addProperty("message", "该司机已在您的车队中");
                        envelope.add("data", data);
                        c.rawBody = new Gson().toJson(envelope).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        c.rawType = "application/json; charset=UTF-8";
                        return null;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("agentId", agentId);
                row.addProperty("idcardName", c.str("idcardName"));
                row.addProperty("idcardNumber", c.str("idcardNumber"));
                row.addProperty("mobile", mobile);
                row.addProperty("vehiclePlate", c.str("licensePlate"));
                row.addProperty("vehicleLong", c.intParam("vehicleLong", 1));
                row.addProperty("vehicleType", c.intParam("vehicleType", 1));
                row.addProperty("tradeTotal", 0);
                row.addProperty("sourceTotal", 0);
                // 平台司机：带上他的账号、头像、认证状态与位置；否则只有填写的资料
                JsonObject account = c.db.find("accounts", "mobile", mobile);
                JsonObject profile = driverProfile(c, mobile);
                row.addProperty("vehCustomerId", profile == null ? 0 : profile.get("customerId").getAsLong());
                row.addProperty("headPortrait", profile == null ? "" : account.get("headPortrait").getAsString());
                row.addProperty("examine", profile == null ? EXAMINE_NOT : profile.get("examine").getAsInt());
                row.addProperty("reexamine", profile == null ? 1 : profile.get("reexamine").getAsInt());
                row.addProperty("currentLocation", profile == null ? "" : profile.get("currentLocation").getAsString());
                row.addProperty("locationTime", profile == null ? 0 : profile.get("locationTime").getAsLong());
                c.id = c.db.insert("vehicleTeam", row);
                c.message = "添加成功";
                JsonObject data = new JsonObject();
                data.addProperty("id", c.id);
                return data;
            }
        });
        s.route("/front/vehicleTeam/getDriverDetails.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = c.db.find("vehicleTeam", "id", c.longParam("id", 0));
                if (row == null) {
                    throw new Fail("司机不存在");
                }
                JsonObject data = row.deepCopy();
                data.add("profile", c.db.find("driverProfiles", "customerId", row.get("vehCustomerId").getAsLong()));
                return data;
            }
        });
        s.route("/front/b/tpl/agent/selectDriver.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject order = c.db.find("goldOrders", "orderNo", c.str("orderNo"));
                if (order == null || order.get("agentId").getAsLong() != c.customerId()) {
                    throw new Fail("订单不存在");
                }
                if (order.get("orderStatusId").getAsInt() != 10) {
                    throw new Fail("该订单已安排司机");
                }
                JsonObject driver = teamRow(c, c.longParam("vehicleTeamId", 0));
                if (order.get("insuranceType").getAsInt() == 2) {
                    insure(c, order, driver);
                }
                order.addProperty("driverId", driver.get("id").getAsLong());
                order.addProperty("driverPhone", driver.get("mobile").getAsString());
                order.addProperty("driverName", driver.get("idcardName").getAsString());
                order.addProperty("licensePlate", driver.get("vehiclePlate").getAsString());
                order.addProperty("orderStatusId", 20);
                order.addProperty("orderStatus", "未卸货");
                driver.addProperty("tradeTotal", driver.get("tradeTotal").getAsInt() + 1);
                c.message = "安排成功";
                return null;
            }
        });
        s.route("/front/upload/uploadImage.act", new Route() {
            public Object handle(Call c) throws Fail {
                String img = c.str("img");
                try {
                    Base64.getDecoder().decode(img);
                } catch (IllegalArgumentException e) {
                    throw new Fail("图片格式错误");
                }
                JsonObject row = new JsonObject();
                row.addProperty("customerId", c.customerId());
                row.addProperty("img", img);
                return IMAGE_URL + c.db.insert("uploads", row);
            }
        });
        s.openRoute("/front/upload/image.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = c.db.find("uploads", "id", c.longParam("id", 0));
                if (row == null) {
                    throw new Fail("图片不存在");
                }
                c.rawBody = Base64.getDecoder().decode(row.get("img").getAsString());
                c.rawType = c.rawBody.length > 0 && c.rawBody[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
                return null;
            }
        });
        s.route("/front/cust/updateProfile.act", new Route() {
            public Object handle(Call c) throws Fail {
                long customerId = c.customerId();
                JsonObject profile = c.db.find("profiles", "customerId", customerId);
                if (profile == null) {
                    profile = new JsonObject();
                    profile.addProperty("customerId", customerId);
                    profile.addProperty("mobile", c.db.find("accounts", "id", customerId).get("mobile").getAsString());
                    c.db.insert("profiles", profile);
                }
                profile.addProperty("customerName", c.str("customerName"));
                profile.addProperty("idNumber", c.str("idNumber"));
                profile.addProperty("idPhoto", c.str("idPhoto"));
                profile.addProperty("headPortrait", c.str("headPortrait"));
                // 提交后进入审核
                profile.addProperty("examine", EXAMINE_AUDITING);
                profile.addProperty("reasonFront", "资料已提交，请等待审核");
                c.message = "提交成功";
                return null;
            }
        });
    }

    /** 登录经纪人车队中的一条记录 */
    private static JsonObject teamRow(Call c, long id) throws Fail {
        JsonObject row = c.db.find("vehicleTeam", "id", id);
        if (row == null || row.get("agentId").getAsLong() != c.customerId()) {
            throw new Fail("司机不存在");
        }
        return row;
    }

    /** 买了货运险（insuranceType 2）的订单：从经纪人钱包扣保险费，出保单，订单记下保单 id */
    private static void insure(Call c, JsonObject order, JsonObject driver) throws Fail {
        double fee = order.get("insuranceFee").getAsDouble();
        JsonObject wallet = MineRoutes.wallet(c.db, c.customerId());
        if (wallet.get("balance").getAsDouble() < fee) {
            throw new Fail("余额不足，请先充值");
        }
        MineRoutes.addBalance(wallet, -fee);
        JsonObject agent = c.db.find("accounts", "id", c.customerId());
        JsonObject policy = new JsonObject();
        policy.addProperty("customerId", c.customerId());
        policy.addProperty("orderNo", order.get("orderNo").getAsString());
        policy.addProperty("insuranceName", agent.get("username").getAsString());
        policy.addProperty("linkMobile", agent.get("mobile").getAsString());
        policy.addProperty("goodsName", order.get("goodsName").getAsString());
        policy.addProperty("goodsValue", order.get("goodsValue").getAsString());
        policy.addProperty("insuranceCost", BigDecimal.valueOf(fee).stripTrailingZeros().toPlainString());
        policy.addProperty("startDestination", order.get("startAddress").getAsString());
        policy.addProperty("endDestination", order.get("endAddress").getAsString());
        policy.addProperty("licensePlate", driver.get("vehiclePlate").getAsString());
        policy.addProperty("startTime", order.get("loadingTime").getAsString());
        long id = c.db.insert("insurances", policy);
        policy.addProperty("policyNo", String.format("PC%s%05d", new SimpleDateFormat("yyyyMMdd").format(new Date()), id));
        order.addProperty("insuranceId", id);
    }

    /** 手机号所属司机账号（角色 300..399）的资料，不是司机时 null */
    private static JsonObject driverProfile(Call c, String mobile) {
        JsonObject account = c.db.find("accounts", "mobile", mobile);
        if (account == null || account.get("customerRoleId").getAsInt() / 100 != 3) {
            return null;
        }
        return c.db.find("driverProfiles", "customerId", account.get("id").getAsLong());
    }
}
