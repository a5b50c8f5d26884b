// Part of the backend stand-in (see StubServer): the URLs of the mine part: the wallet's phone, password,
// bank card, transfer and withdraw (on the "wallets" rows of the order part), the fund flow ("fundFlows"),
// message settings ("messageSettings") and the app version ("versions").
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class MineRoutes {

    /** 钱包密码所在的字段 */
    private static final String PWD = "password";

    static void register(StubServer s) {
        s.route("/front/b/wallet/bindPhoneSms.act", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("mobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw new Fail("手机号码格式不正确");
                }
                c.db.sendCode("wallet", mobile, 6);
                return null;
            }
        });
        s.route("/front/b/wallet/forgetPwdSms.act", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = wallet(c).get("mobile").getAsString();
                if (mobile.isEmpty()) {
                    throw new Fail("请先绑定钱包手机号");
                }
                c.db.sendCode("wallet", mobile, 6);
                return null;
            }
        });
        s.route("/front/b/wallet/checkSmscode.act", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("mobile");
                // 2 验证原手机号、3 找回密码：须是钱包绑定的号码
                if (c.intParam("type", 1) != 1 && !mobile.equals(wallet(c).get("mobile").getAsString())) {
                    throw new Fail("手机号与钱包绑定的不一致");
                }
                checkCode(c, mobile, c.str("smsCode"));
                return null;
            }
        });
        s.route("/front/b/wallet/modifyPhone.act", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("mobile");
                checkCode(c, mobile, c.str("smsCode"));
                wallet(c).addProperty("mobile", mobile);
                return null;
            }
        });
        s.route("/front/b/wallet/resetPwd.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject wallet = wallet(c);
                checkCode(c, wallet.get("mobile").getAsString(), c.str("smsCode"));
                setPwd(wallet, c.str("pwd"));
                return null;
            }
        });
        s.route("/front/b/wallet/modifyPwd.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject wallet = wallet(c);
                if (!wallet.get("hasSetPwd").getAsBoolean() || !wallet.get(PWD).getAsString().equals(c.str("oldPwd"))) {
                    throw new Fail("原钱包密码错误");
                }
                setPwd(wallet, c.str("newPwd"));
                return null;
            }
        });
        s.route("/front/b/wallet/transfer.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject wallet = payingWallet(c);
                double amount = amount(c, wallet);
                JsonObject me = c.db.find("accounts", "id", c.customerId());
                JsonObject to = c.db.find("accounts", "mobile", c.str("mobile"));
                if (to == null) {
                    throw new Fail("该手机号未注册");
                }
                long toId = to.get("id").getAsLong();
                if (toId == c.customerId()) {
                    throw new Fail("不能转账给自己");
                }
                addBalance(wallet, -amount);
                addBalance(wallet(c.db, toId), amount);
                JsonObject out = flow(c.db, me, 1, 2, 1, "转出-" + to.get("username").getAsString(), amount);
                out.addProperty("targetName", to.get("username").getAsString());
                out.addProperty("account", to.get("mobile").getAsString());
                JsonObject in = flow(c.db, to, 3, 1, 1, "转入-" + me.get("username").getAsString(), amount);
                in.addProperty("targetName", me.get("username").getAsString());
                in.addProperty("account", me.get("mobile").getAsString());
                c.message = "已向" + to.get("username").getAsString() + "转账" + money(amount) + "元";
                return null;
            }
        });
        s.route("/front/b/wallet/withdraw.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject wallet = payingWallet(c);
                JsonObject card = c.db.find("bankCards", "customerId", c.customerId());
                if (card == null) {
                    throw new Fail("请先绑定银行卡");
                }
                double amount = amount(c, wallet);
                addBalance(wallet, -amount);
                // 银行处理不在这里：提现停在“提交”
                JsonObject row = flow(c.db, c.db.find("accounts", "id", c.customerId()), 0, 2, 1, "提现", amount);
                row.addProperty("bankName", card.get("bankName").getAsString());
                row.addProperty("bank", card.get("bankName").getAsString());
                row.addProperty("bankCard", card.get("bankCard").getAsString());
                row.addProperty("bankNo", card.get("bankCard").getAsString());
                return null;
            }
        });
        s.route("/front/b/wallet/bankCardList.act", new Route() {
            public Object handle(Call c) throws Fail {
                List<JsonObject> cards = c.db.findAll("bankCards", "customerId", c.customerId());
                JsonObject data = new JsonObject();
                data.add("data", Db.page(cards, 1, 20));
                data.addProperty("pageNo", 1);
                data.addProperty("pageSize", 20);
                data.addProperty("totalPage", Db.totalPage(cards.size(), 20));
                data.addProperty("total", cards.size());
                return data;
            }
        });
        s.route("/front/b/wallet/bindBankCard.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject wallet = payingWallet(c);
                String name = c.str("customerName").trim();
                String bank = c.str("bankName").trim();
                String no = c.str("bankCard").trim();
                if (name.isEmpty() || bank.isEmpty() || !no.matches("\\d{12,19}")) {
                    throw new Fail("请填写持卡人、开户银行和12-19位卡号");
                }
                // 一个账号只绑一张卡，新卡替换旧卡
                c.db.table("bankCards").removeAll(c.db.findAll("bankCards", "customerId", c.customerId()));
                JsonObject card = new JsonObject();
                card.addProperty("customerId", c.customerId());
                card.addProperty("customerName", name);
                card.addProperty("bankName", bank);
                card.addProperty("bankCard", no);
                card.addProperty("verificationState", 1);
                card.addProperty("verificationTime", System.currentTimeMillis());
                c.id = c.db.insert("bankCards", card);
                wallet.addProperty("accountHolder", name);
                wallet.addProperty("bank", bank);
                wallet.addProperty("bankNo", no);
                wallet.addProperty("cardType", "储蓄卡");
                return null;
            }
        });
        s.route("/front/b/wallet/fundFlow.act", new Route() {
            public Object handle(Call c) throws Fail {
                int type = c.intParam("tradingType", -1);
                int trading = c.intParam("trading", 0);
                String month = new SimpleDateFormat("yyyy-MM").format(new Date());
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject row : c.db.findAll("fundFlows", "customerId", c.customerId())) {
                    if ((type == -1 || row.get("tradingType").getAsInt() == type)
                            && (trading == 0 || row.get("tradingTo").getAsInt() == trading)
                            && (c.intParam("thisMonth", 0) != 1 || row.get("formateCreateDateStr").getAsString().startsWith(month))) {
                        rows.add(row);
                    }
                }
                // 新的在前，同月的挨在一起
                Collections.sort(rows, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong());
                    }
                });
                int pageNum = c.intParam("pageNum", 1);
                int pageSize = c.intParam("pageSize", 20);
                JsonObject data = new JsonObject();
                data.add("data", Db.page(rows, pageNum, pageSize));
                data.addProperty("pageNo", pageNum);
                data.addProperty("pageSize", pageSize);
                data.addProperty("totalPage", Db.totalPage(rows.size(), pageSize));
                data.addProperty("total", rows.size());
                return data;
            }
        });
        s.route("/front/b/wallet/fundFlowDetail.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject row = c.db.find("fundFlows", "id", c.longParam("id", 0));
                if (row == null || row.get("customerId").getAsLong() != c.customerId()) {
                    throw new Fail("该流水不存在");
                }
                return row;
            }
        });
        s.route("/front/pushinfo/getPushSet.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject data = new JsonObject();
                data.add("pushInfo", messageSet(c));
                return data;
            }
        });
        s.route("/front/pushinfo/updatePushSet.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject set = messageSet(c);
                for (String key : new String[]{"isMsg", "isDisturb", "isRing", "isVibrate"}) {
                    set.addProperty(key, "1".equals(c.str(key)) ? "1" : "0");
                }
                return null;
            }
        });
        s.openRoute("/front/f/version/getNewVersion.act", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject version = c.db.find("versions", "device", c.intParam("device", 2));
                if (version == null) {
                    throw new Fail("暂无版本信息");
                }
                return version;
            }
        });
    }

    /** 登录用户的钱包 */
    private static JsonObject wallet(Call c) throws Fail {
        return wallet(c.db, c.customerId());
    }

    /** 账号的钱包，没有时开一个空钱包 */
    static JsonObject wallet(Db db, long customerId) {
        JsonObject wallet = db.find("wallets", "customerId", customerId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("customerId", customerId);
            wallet.addProperty("balance", 0);
            wallet.addProperty("bond", 0);
            wallet.addProperty("amount", 0);
            wallet.addProperty("mobile", "");
            wallet.addProperty("hasSetPwd", false);
            wallet.addProperty(PWD, "");
            wallet.addProperty("bank", "");
            wallet.addProperty("bankNo", "");
            wallet.addProperty("accountHolder", "");
            wallet.addProperty("cardType", "");
            db.insert("wallets", wallet);
        }
        return wallet;
    }

    /** 付款（转账、提现、绑卡）前核对钱包密码 */
    private static JsonObject payingWallet(Call c) throws Fail {
        JsonObject wallet = wallet(c);
        if (!wallet.get("hasSetPwd").getAsBoolean()) {
            throw new Fail("请先设置钱包支付密码");
        }
        if (!wallet.get(PWD).getAsString().equals(c.str("pwd"))) {
            throw new Fail("钱包密码错误");
        }
        return wallet;
    }

    /** 参数 amount：大于 0、不超过余额，按分取整 */
    private static double amount(Call c, JsonObject wallet) throws Fail {
        double amount = new BigDecimal(c.doubleParam("amount", 0)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (amount <= 0) {
            throw new Fail("请输入正确的金额");
        }
        if (amount > wallet.get("balance").getAsDouble()) {
            throw new Fail("余额不足");
        }
        return amount;
    }

    static void addBalance(JsonObject wallet, double delta) {
        double balance = BigDecimal.valueOf(wallet.get("balance").getAsDouble()).add(BigDecimal.valueOf(delta)).doubleValue();
        wallet.addProperty("balance", balance);
        wallet.addProperty("amount", BigDecimal.valueOf(balance).add(BigDecimal.valueOf(wallet.get("bond").getAsDouble())).doubleValue());
    }

    private static void setPwd(JsonObject wallet, String pwd) throws Fail {
        if (!pwd.matches("\\d{6}")) {
            throw new Fail("请输入6位数字密码");
        }
        wallet.addProperty(PWD, pwd);
        wallet.addProperty("hasSetPwd", true);
    }

    private static void checkCode(Call c, String mobile, String code) throws Fail {
        if (!c.db.checkCode("wallet", mobile, code)) {
            throw new Fail("验证码错误或已过期");
        }
    }

    /**
     * 记一条资金流水。tradingType：0 提现，1 转出，2 充值，3 转入；tradingTo：1 收入，2 支出；
     * tradingState：0 进行中，1 成功（提现为“提交”），2 失败
     */
    private static JsonObject flow(Db db, JsonObject account, int tradingType, int tradingTo, int tradingState,
                                   String name, double amount) {
        Date now = new Date();
        JsonObject row = new JsonObject();
        row.addProperty("customerId", account.get("id").getAsLong());
        row.addProperty("customerName", account.get("username").getAsString());
        row.addProperty("head", account.get("headPortrait").getAsString());
        row.addProperty("tradingType", tradingType);
        row.addProperty("tradingTo", tradingTo);
        row.addProperty("tradingState", tradingState);
        row.addProperty("name", name);
        row.addProperty("tradingAmount", amount);
        row.addProperty("money", money(amount));
        row.addProperty("lineNo", "LS" + now.getTime());
        row.addProperty("createDate", now.getTime());
        row.addProperty("createDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        row.addProperty("updateDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        row.addProperty("formateCreateDateStr", new SimpleDateFormat("yyyy-MM-dd").format(now));
        db.insert("fundFlows", row);
        return row;
    }

    private static String money(double amount) {
        return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 登录用户的消息设置，没有时为默认：接收消息、响铃、振动，不开免打扰 */
    private static JsonObject messageSet(Call c) throws Fail {
        JsonObject set = c.db.find("messageSettings", "customerId", c.customerId());
        if (set == null) {
            set = new JsonObject();
            set.addProperty("customerId", c.customerId());
            set.addProperty("isMsg", "1");
            set.addProperty("isDisturb", "0");
            set.addProperty("isRing", "1");
            set.addProperty("isVibrate", "1");
            c.db.insert("messageSettings", set);
        }
        return set;
    }
}
