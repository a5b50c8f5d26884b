/*
 * Builds form parameters for the version check, the wallet (top-up, password, phone binding,
 * transfer, withdrawal, bank cards and fund flow), push-message settings, image upload and profile
 * review. Each map goes to the inherited doRequest. One lazily created instance from getInstance
 * holds only constant URLs, so calls share no changing state. Several flows span calls: one method
 * sends an SMS code that checkSmscode, resetWalletPwd or modifyPhone later submits. This class
 * keeps nothing between those calls, so the caller carries the code.
 */
package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;

import java.util.HashMap;
import java.util.Map;

public class MineAPI extends API {

    /**
     * volatile for the same reason as in FindAPI: the unlocked read in getInstance must never see
     * a partly built instance.
     */
    private static volatile MineAPI api;

    /**
     * Double-checked creation under the class lock keeps the instance unique when two threads
     * first call this at the same time.
     */
    public static MineAPI getInstance() {
        if (api == null) {
            synchronized (MineAPI.class) {
                if (api == null) {
                    api = new MineAPI();
                }
            }
        }
        return api;
    }

    private MineAPI() {

    }

    private final String CHECK_VERSION = "http://api.example:8888/front/f/version/getNewVersion.act";

    /**
     * 检查新版本：device 2 为安卓，data 为最新版本（VesionDto）
     */
    public void checkVersion(GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The fixed device code is the only parameter; nothing about the installed version is
        // sent, so comparing the reply with the running build is left to the caller.
        params.put("device", "2");
        doRequest(CHECK_VERSION, params, listener);
    }

    private final String GET_SERIAL_NUMBER = "http://api.example:8888/front/b/wallet/getSerialNumber.act";
    private final String GET_MY_WALLET = "http://api.example:8888/front/b/wallet/myWallet.act";
    private final String SET_WALLET_PWD = "http://api.example:8888/front/b/wallet/setWalletPwd.act";
    private final String GET_INSURANCE_DETAIL = "http://api.example:8888/front/b/insurance/detail.act";

    /**
     * 充值获取支付流水号：data 为 LineNumber（ORDERID、URL）
     *
     * @param amount 充值金额
     */
    public void getSerialNumber(String amount, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // amount is a string put unchanged, so its format, such as "100.00", is up to the caller;
        // nothing here parses or rounds it.
        params.put("amount", amount);
        doRequest(GET_SERIAL_NUMBER, params, listener);
    }

    /**
     * 我的钱包：data 为 WalletInfo
     */
    public void getMyWallet(GsonRequest.GsonListener<JsonResponse> listener) {
        // An inline empty map: this request carries no form fields.
        doRequest(GET_MY_WALLET, new HashMap<String, String>(), listener);
    }

    /**
     * 设置钱包密码
     */
    public void setWalletPwd(String pwd, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pwd", pwd);
        doRequest(SET_WALLET_PWD, params, listener);
    }

    /**
     * 保单详情：data 为 InsuranceDetail
     */
    public void getInsuranceDetail(int id, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The policy id is an int sent as decimal text.
        params.put("id", String.valueOf(id));
        doRequest(GET_INSURANCE_DETAIL, params, listener);
    }

    private final String FORGET_WALLET_PWD = "http://api.example:8888/front/b/wallet/forgetPwdSms.act";

    private final String CHECK_WALLET_SMS_CODE = "http://api.example:8888/front/b/wallet/checkSmscode.act";

    private final String RESET_WALLET_PWD = "http://api.example:8888/front/b/wallet/resetPwd.act";

    private final String MODIFY_WALLET_PWD = "http://api.example:8888/front/b/wallet/modifyPwd.act";

    private final String BIND_WALLET_PHONE_SMS = "http://api.example:8888/front/b/wallet/bindPhoneSms.act";

    private final String MODIFY_WALLET_PHONE = "http://api.example:8888/front/b/wallet/modifyPhone.act";

    private final String WALLET_TRANSFER = "http://api.example:8888/front/b/wallet/transfer.act";

    private final String WALLET_WITHDRAW = "http://api.example:8888/front/b/wallet/withdraw.act";

    private final String BANK_CARD_LIST = "http://api.example:8888/front/b/wallet/bankCardList.act";

    private final String BIND_BANK_CARD = "http://api.example:8888/front/b/wallet/bindBankCard.act";

    private final String FUND_FLOW = "http://api.example:8888/front/b/wallet/fundFlow.act";

    private final String FUND_FLOW_DETAILS = "http://api.example:8888/front/b/wallet/fundFlowDetail.act";

    private final String GET_MESSAGE_SET = "http://api.example:8888/front/pushinfo/getPushSet.mvc";

    private final String UPDATE_MESSAGE_SET = "http://api.example:8888/front/pushinfo/updatePushSet.mvc";

    /**
     * 忘记钱包密码：验证码发到钱包绑定的手机号
     */
    public void forgetWalletPwd(GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // No mobile is sent; the code goes to the phone already bound to the wallet, as the
        // contract above states.
        doRequest(FORGET_WALLET_PWD, params, listener);
    }

    /**
     * 校验钱包短信验证码
     * @param type 1：绑定新手机号，2：验证原手机号，3：找回钱包密码
     */
    public void checkSmscode(String mobile, String smsCode, int type, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        // type goes as "1", "2" or "3" to select the flow the code is checked for; other values
        // are not rejected here.
        params.put("type", String.valueOf(type));
        doRequest(CHECK_WALLET_SMS_CODE, params, listener);
    }

    /**
     * 凭验证码重设钱包密码
     */
    public void resetWalletPwd(String smsCode, String pwd, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Only smsCode and the new pwd are sent; unlike checkSmscode, no mobile goes with them.
        params.put("smsCode", smsCode);
        params.put("pwd", pwd);
        doRequest(RESET_WALLET_PWD, params, listener);
    }

    /**
     * 修改钱包密码
     */
    public void modifyWalletPwd(String oldPwd, String newPwd, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Old and new passwords travel in one request, with no comparison between them here.
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        doRequest(MODIFY_WALLET_PWD, params, listener);
    }

    /**
     * 发送钱包手机号验证码
     */
    public void getBindWalletPhoneSmsCode(String phone, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The argument phone is sent under the key mobile, as in modifyPhone and checkSmscode.
        params.put("mobile", phone);
        doRequest(BIND_WALLET_PHONE_SMS, params, listener);
    }

    /**
     * 绑定（更换）钱包手机号
     */
    public void modifyPhone(String phone, String code, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        // code goes under smsCode, the same key that checkSmscode and resetWalletPwd use.
        params.put("smsCode", code);
        doRequest(MODIFY_WALLET_PHONE, params, listener);
    }

    /**
     * 转账给另一个账号（按手机号）
     */
    public void transfer(String mobile, String amount, String pwd, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The recipient is named only by mobile; amount and pwd go as the strings given, with
        // nothing parsed here.
        params.put("mobile", mobile);
        params.put("amount", amount);
        params.put("pwd", pwd);
        doRequest(WALLET_TRANSFER, params, listener);
    }

    /**
     * 提现到绑定的银行卡
     */
    public void withdraw(String amount, String pwd, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // No card is named; the withdrawal goes to the card the server holds for this wallet.
        params.put("amount", amount);
        params.put("pwd", pwd);
        doRequest(WALLET_WITHDRAW, params, listener);
    }

    /**
     * 已绑定的银行卡（BankCardList）
     */
    public void getBankCardList(GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        doRequest(BANK_CARD_LIST, params, listener);
    }

    /**
     * 绑定银行卡，已绑定的卡被替换
     */
    public void bindBankCard(String customerName, String bankName, String bankCard, String pwd,
                             GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customerName", customerName);
        params.put("bankName", bankName);
        params.put("bankCard", bankCard);
        // pwd is sent with the card fields, as in transfer and withdraw.
        params.put("pwd", pwd);
        doRequest(BIND_BANK_CARD, params, listener);
    }

    /**
     * 资金流水
     * @param tradingType 交易类型，-1 为全部
     * @param trading 0：全部，1：收入，2：支出
     * @param thisMonth 1：只看本月
     * @param pageSize 从第一条起取的条数
     */
    public void getFundFlow(int tradingType, int trading, int thisMonth, int pageSize,
                            GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The "all" value -1 is sent as "-1"; trading and thisMonth follow as decimal text.
        params.put("tradingType", String.valueOf(tradingType));
        params.put("trading", String.valueOf(trading));
        params.put("thisMonth", String.valueOf(thisMonth));
        // pageNum is always "1", so paging works by growing pageSize. To show rows 1 to 40, the
        // caller passes 40 and receives the first 40 rows again, not rows 21 to 40.
        params.put("pageNum", "1");
        params.put("pageSize", String.valueOf(pageSize));
        doRequest(FUND_FLOW, params, listener);
    }

    /**
     * 一条资金流水的详情（FundFlowDetails）
     */
    public void getFundFlowDetails(int id, int tradingType, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        // tradingType goes along with id, so the caller supplies the row's type as well as its id.
        params.put("tradingType", String.valueOf(tradingType));
        doRequest(FUND_FLOW_DETAILS, params, listener);
    }

    /**
     * 消息设置（MessageSet）
     */
    public void getMessageSet(GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // An empty map is sent; the reply holds the current settings.
        doRequest(GET_MESSAGE_SET, params, listener);
    }

    /**
     * 保存消息设置，各项 "1" 开 "0" 关
     */
    public void updateMessageSet(String isMsg, String isDisturb, String isRing, String isVibrate,
                                 GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // All four flags are strings sent unchanged; nothing here checks that they are "1" or "0".
        params.put("isMsg", isMsg);
        params.put("isDisturb", isDisturb);
        params.put("isRing", isRing);
        params.put("isVibrate", isVibrate);
        doRequest(UPDATE_MESSAGE_SET, params, listener);
    }

    private final String UPLOAD = "http://api.example:8888/front/upload/uploadImage.act";//上传图片
    private final String UPDATE_GOODS_PROFILE = "http://api.example:8888/front/cust/updateProfile.act";//提交资料审核
    /**
     * Same URL as HomeAPI.GET_VERIFY_IDCARD. getVerifyIdcard below takes name before idNumber, the
     * reverse order of HomeAPI.getVeifyIdCard.
     */
    private final String VERIFY_IDCARD = "http://api.example:8888/front/idcard/verifyIdcard.act";//姓名与身份证号比对

    /**
     * 上传图片：data 为图片地址
     *
     * @param base64 图片的 Base64
     */
    public void upload(String base64, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The Base64 text goes as the single form field img, so a large image makes a large POST
        // body.
        params.put("img", base64);
        doRequest(UPLOAD, params, listener);
    }

    /**
     * 提交资料审核
     *
     * @param name        真实姓名
     * @param idNumber    身份证号
     * @param idCardPhoto 身份证照片地址
     * @param headPhoto   头像地址
     */
    public void updateGoodsProfile(String name, String idNumber, String idCardPhoto, String headPhoto,
                                   GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The keys differ from the argument names: name goes as customerName, idCardPhoto as
        // idPhoto and headPhoto as headPortrait.
        params.put("customerName", name);
        params.put("idNumber", idNumber);
        // Both photo arguments are addresses of the kind upload returns, not Base64 text.
        params.put("idPhoto", idCardPhoto);
        params.put("headPortrait", headPhoto);
        doRequest(UPDATE_GOODS_PROFILE, params, listener);
    }

    /**
     * 姓名与身份证号比对：一致时 data 带身份证头像（idcardHP）
     */
    public void getVerifyIdcard(String name, String idNumber, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("idNumber", idNumber);
        doRequest(VERIFY_IDCARD, params, listener);
    }

    private final String GET_GOODS_PROFILE = "http://api.example:8888/front/cust/getGoodsProfile.act";//用户资料

    /**
     * 用户资料：data 为 GoodsProfile
     */
    public void getGoodsProfile(long customerId, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // customerId is a long sent as decimal text; this is the only parameter.
        params.put("customerId", String.valueOf(customerId));
        doRequest(GET_GOODS_PROFILE, params, listener);
    }
}
