/*
 * Holds one page of orders plus account-level values sent with it: wallet password status, wallet
 * balance and two reminder day counts. Each OrderList entry describes an order's parties, status
 * flags, payment, receipt, goods, vehicle, and start and destination codes. Both classes have
 * getters only, and no code here assigns their private fields, so they keep Java defaults (0 or
 * null) unless filled by reflection.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class MyOrderList {
    private int total;
    /**
     * May be null rather than empty if no orders were filled in; check it before iterating.
     */
    private List<OrderList> orderList;
    private int pageNo;
    private int totalPage;
    private int pageSize;
    /**
     * A string, not a boolean, so callers test its content rather than a true/false value.
     */
    private String walletPwd;//是否设置交易密码
    /**
     * An int, so the balance is a whole number in whatever unit the sender uses; the class does no
     * scaling.
     */
    private int walletBalanceAmount;//钱包可用余额
    private int systemReceiptTime;//回单提醒天数
    private int systemConfirmTime;//运费提醒天数

    public int getTotal() {
        return total;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getWalletPwd() {
        return walletPwd;
    }

    public int getWalletBalanceAmount() {
        return walletBalanceAmount;
    }

    public int getSystemReceiptTime() {
        return systemReceiptTime;
    }

    public int getSystemConfirmTime() {
        return systemConfirmTime;
    }

    /**
     * An inner class, not static, so each entry belongs to an enclosing MyOrderList and cannot be
     * created with a plain new from unrelated code.
     */
    public class OrderList {
        private String orderNo;
        /**
         * orderId and customerId are longs while insuranceId is an int, so copying ids between
         * them needs care about range.
         */
        private long orderId;
        private long customerId; //发货人ID
        private String headPortrait;//头像
        private String customerName; //发货人名称
        private String mobile; //手机号
        private int customerRole; //发货人角色
        /**
         * This and the other is-, has- and status fields are ints holding codes that this class
         * does not define, so callers compare them against numeric values.
         */
        private int isAuth; //是否通过认证
        private long goodsSourceId; //货源ID
        private String goodsSourceNo; // 货源编号
        private int isComment; //是否评价
        private int completeStatus; //完成状态
        private int isCancel; //是否取消
        private int isBrokerOrder; //是否代下单
        private int hasDriver;//是否远线定车
        private int informationCost;//信息费
        private int isInsurance;  //是否投保
        private int insuranceId;  //投保ID
        private int status;
        private int driverOrderStatus;
        private int payType;      //支付状态
        /**
         * payAmount, informationCost and totalTreight are ints, so amounts carry no fractional
         * part here.
         */
        private int payAmount;    //应支付金额
        private int isDispute; //是否有争议
        private int isReceipt; //是否签回单上传
        private String receiptUrl;    //回单地址
        /**
         * Read through getStartLevel; its note gives it as an average star rating, and it has no
         * link to the start address codes below.
         */
        private int startLevel;    //平均星级

        private String goodsName; //货物名称
        private int goodsWeight;    //重量
        private int weightUnit;    //重量单位
        private int goodsVolume;  //体积
        private int volumeUnit;  //体积单位
        private int vehicleType;  //车型
        private int vehicleLong; //车长

        /**
         * Start and destination places are each split into province, city and area codes stored as
         * longs, plus a free-text detail string; nothing here turns the codes into names.
         */
        private long startProvinceCode; //省
        private long startCityCode; //市
        private long startAreaCode; //区
        private String startDetailAddress;  //补充地址
        private long destProvinceCode; //省
        private long destCityCode; //市
        private long destAreaCode; //区
        private String destDetailAddress;  //补充地址

        /**
         * Read through getTotalTreight, which keeps the field's spelling.
         */
        private int totalTreight;// 总运费

        public long getCustomerId() {
            return customerId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getCustomerRole() {
            return customerRole;
        }

        public int getStartLevel() {
            return startLevel;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public String getMobile() {
            return mobile;
        }

        public long getGoodsSourceId() {
            return goodsSourceId;
        }

        public String getGoodsSourceNo() {
            return goodsSourceNo;
        }

        public long getStartProvinceCode() {
            return startProvinceCode;
        }

        public long getStartCityCode() {
            return startCityCode;
        }

        public long getStartAreaCode() {
            return startAreaCode;
        }

        public String getStartDetailAddress() {
            return startDetailAddress;
        }

        public long getDestProvinceCode() {
            return destProvinceCode;
        }

        public long getDestCityCode() {
            return destCityCode;
        }

        public long getDestAreaCode() {
            return destAreaCode;
        }

        public String getDestDetailAddress() {
            return destDetailAddress;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsWeight() {
            return goodsWeight;
        }

        public int getWeightUnit() {
            return weightUnit;
        }

        public int getGoodsVolume() {
            return goodsVolume;
        }

        public int getVolumeUnit() {
            return volumeUnit;
        }

        public int getVehicleType() {
            return vehicleType;
        }

        public int getVehicleLong() {
            return vehicleLong;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getIsDispute() {
            return isDispute;
        }

        public int getIsInsurance() {
            return isInsurance;
        }

        public int getIsReceipt() {
            return isReceipt;
        }

        public String getReceiptUrl() {
            return receiptUrl;
        }

        public int getIsComment() {
            return isComment;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public int getIsBrokerOrder() {
            return isBrokerOrder;
        }

        public int getHasDriver() {
            return hasDriver;
        }

        public int getInformationCost() {
            return informationCost;
        }

        public int getTotalTreight() {
            return totalTreight;
        }

        public int getStatus() {
            return status;
        }

        public int getDriverOrderStatus() {
            return driverOrderStatus;
        }

        public int getInsuranceId() {
            return insuranceId;
        }

        public int getPayType() {
            return payType;
        }

        public int getPayAmount() {
            return payAmount;
        }
    }
}
