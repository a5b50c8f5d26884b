// Part of the backend stand-in (see StubServer): the URLs of AuthAPI (login, codes, register,
// passwords, logout, push binding, help list). Accounts are the "accounts" table.
package stubserver;

import com.google.gson.JsonObject;

class AuthRoutes {

    static void register(StubServer s) {
        s.openRoute("/front/f/cust/login.act", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.decoded("mobile");
                JsonObject account = account(c, mobile);
                if (c.intParam("type", 1) == 2) {
                    if (!c.db.checkCode("login", mobile, c.str("verifyCode"))) {
                        throw new Fail("验证码错误或已过期");
                    }
                } else if (!account.get("password").getAsString().equals(c.decoded("customerPwd"))) {
                    throw new Fail("密码错误");
                }
                long id = account.get("id").getAsLong();
                c.login(id);
                JsonObject info = new JsonObject();
                info.addProperty("customerId", id);
                info.addProperty("mobile", mobile);
                info.addProperty("username", account.get("username").getAsString());
                info.addProperty("headPortrait", account.get("headPortrait").getAsString());
                info.addProperty("customerType", account.get("customerType").getAsInt());
                info.addProperty("customerState", account.get("customerState").getAsInt());
                info.addProperty("customerRoleId", account.get("customerRoleId").getAsInt());
                info.addProperty("sessionId", c.newSession);
                info.addProperty("hxUuid", "hx" + id);
                JsonObject data = new JsonObject();
                data.add("customerInfo", info);
                return data;
            }
        });
        sendCode(s, "/front/f/cust/send_loginMsg.act", "login", true);
        sendCode(s, "/front/f/cust/send_loginVoice.act", "login", true);
        sendCode(s, "/front/f/cust/send_registerMsg.act", "register", false);
        sendCode(s, "/front/f/cust/send_registerVoice.act", "register", false);
        sendCode(s, "/front/f/cust/send_rePasswordMsg.act", "forget", true);
        sendCode(s, "/front/f/cust/send_rePasswordVoice.act", "forget", true);
        s.openRoute("/front/cust/checkMobile.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                if (c.db.find("accounts", "mobile", c.str("mobile")) != null) {
                    throw new Fail("该手机号已注册");
                }
                return null;
            }
        });
        s.openRoute("/front/cust/newVersioncheckSmscode.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("mobile");
                String code = c.str("smsCode");
                if (!c.db.checkCode("register", mobile, code) && !c.db.checkCode("login", mobile, code)
                        && !c.db.checkCode("forget", mobile, code)) {
                    throw new Fail("验证码错误或已过期");
                }
                return null;
            }
        });
        s.openRoute("/front/cust/register.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("mobile");
                if (c.db.find("accounts", "mobile", mobile) != null) {
                    throw new Fail("该手机号已注册");
                }
                if (!c.db.checkCode("register", mobile, c.str("smsCode"))) {
                    throw new Fail("验证码错误或已过期");
                }
                JsonObject account = new JsonObject();
                account.addProperty("mobile", mobile);
                account.addProperty("password", c.decoded("customerPwd"));
                account.addProperty("username", mobile);
                account.addProperty("headPortrait", "");
                account.addProperty("customerType", c.intParam("customerType", 1));
                account.addProperty("customerState", 1);
                account.addProperty("customerRoleId", c.intParam("customerRoleId", 0));
                c.id = c.db.insert("accounts", account);
                return null;
            }
        });
        s.openRoute("/front/cust/forgetPwd.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("mobile");
                JsonObject account = account(c, mobile);
                if (!c.db.checkCode("forget", mobile, c.str("code"))) {
                    throw new Fail("验证码错误或已过期");
                }
                account.addProperty("password", c.decoded("pwd"));
                return null;
            }
        });
        s.route("/front/cust/updatePwd.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                JsonObject account = c.db.find("accounts", "id", c.customerId());
                if (!account.get("password").getAsString().equals(c.decoded("oldPwd"))) {
                    throw new Fail("原密码错误");
                }
                if (!c.decoded("newPwd1").equals(c.decoded("newPwd2"))) {
                    throw new Fail("两次输入的新密码不一致");
                }
                account.addProperty("password", c.decoded("newPwd1"));
                return null;
            }
        });
        s.route("/front/cust/logout.mvc", new Route() {
            public Object handle(Call c) {
                c.logout();
                return null;
            }
        });
        s.route("/front/pushinfo/updatePushInfo.mvc", new Route() {
            public Object handle(Call c) throws Fail {
                c.db.find("accounts", "id", c.customerId()).addProperty("pushClientId", c.str("clientId"));
                return null;
            }
        });
        s.openRoute("/front/pushinfo/doPushInfo.mvc", new Route() {
            public Object handle(Call c) {
                System.out.println("[stub-server] push message " + c.str("keyId"));
                return null;
            }
        });
        s.openRoute("/front/help/helpList.android", new Route() {
            public Object handle(Call c) {
                return c.db.table("helps");
            }
        });
    }

    private static JsonObject account(Call c, String mobile) throws Fail {
        JsonObject account = c.db.find("accounts", "mobile", mobile);
        if (account == null) {
            throw new Fail("该手机号未注册");
        }
        return account;
    }

    /** registered: 号码须已注册（登录、找回密码）；否则须未注册（注册） */
    private static void sendCode(StubServer s, String path, final String purpose, final boolean registered) {
        s.openRoute(path, new Route() {
            public Object handle(Call c) throws Fail {
                String mobile = c.str("mobile");
                if ((c.db.find("accounts", "mobile", mobile) != null) != registered) {
                    throw new Fail(registered ? "该手机号未注册" : "该手机号已注册");
                }
                c.db.sendCode(purpose, mobile, 6);
                return null;
            }
        });
    }
}
