/*
 * Holds one page of driver entries with its paging counters; each entry carries identity, company,
 * trust flags, trading volume and vehicle data. Nothing in either class assigns its private
 * fields, so they stay at Java defaults (0 or null) unless filled by reflection. Both classes have
 * getters only.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class IntentionalDriverList {
    private int pageNo;
    private int totalPage;
    private int total;
    private int pageSize;
    /**
     * Can be null rather than empty when no data was filled in, so check it before iterating.
     */
    private List<IntentionalDriver> data;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotal() {
        return total;
    }

    public List<IntentionalDriver> getData() {
        return data;
    }

    /**
     * An inner class, not static, so each instance is tied to an enclosing IntentionalDriverList
     * and cannot be created with a plain new from outside it.
     */
    public class IntentionalDriver {
        private long customerId; //货主ID
        private String customerName; //货主名称
        private String headPortrait; //头像
        private String companyName; //公司名称
        private String companyAddress; //公司地址
        /**
         * isVip, isMoney, isNotarization and reexamine are ints, not booleans, so callers compare
         * them against numeric codes that this class does not define.
         */
        private int isVip;          //vip 非vip
        private int isMoney;      //支付宝
        private int isNotarization;  //公证
        private String mainLine;     //主营路线
        private int tradeTotal;      //交易量
        private double vehicleLoad;    //载重
        private int vehicleLong;      //车长
        private int vehicleType;     //车型
        private String licensePlate;  //车牌号
        private int reexamine;        //是否车证审核
        private String mobile;        //手机号
        private String idNumber;        //身份证

        public long getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getIsMoney() {
            return isMoney;
        }

        public int getIsNotarization() {
            return isNotarization;
        }

        public String getMainLine() {
            return mainLine;
        }

        public int getTradeTotal() {
            return tradeTotal;
        }

        public double getVehicleLoad() {
            return vehicleLoad;
        }

        public int getVehicleLong() {
            return vehicleLong;
        }

        public int getVehicleType() {
            return vehicleType;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public int getReexamine() {
            return reexamine;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }
}
