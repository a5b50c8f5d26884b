/*
 * Holds one page of GoldOrder records with total, pageNo, totalPage and pageSize. Both classes
 * expose every field through a getter and define no setter, so this code only reads the values.
 * Unset fields keep Java defaults: getList returns null, numbers 0 and strings null.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class GoldOrderList {

    /**
     * May be null when nothing was assigned, so check before iterating; the getter hands out this
     * same list reference, so changes made through it affect this object.
     */
    private List<GoldOrder> list;

    private int total;

    private int pageNo;

    private int totalPage;

    private int pageSize;

    public int getTotal() {
        return total;
    }

    public List<GoldOrder> getList() {
        return list;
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

    /**
     * Non-static inner class, tied to an enclosing GoldOrderList instance; it has 27 fields.
     */
    public class GoldOrder {

        private long id;

        private String customerName;

        private String headPortrait;

        /**
         * Besides mobile, loadingPhone and driverPhone hold two more phone strings; each is
         * returned as stored.
         */
        private String mobile;

        private String startAddressShort;

        private String endAddressShort;

        /**
         * The field and getter are spelled goodsValume, so code reading this value must call
         * getGoodsValume.
         */
        private int goodsValume;

        private String orderNo;

        private int goodsWeight;

        private String goodsName;

        private String vehicleType;

        private String vehicleLength;

        private long goodsSourceId;

        private String loadingTime;

        private String createTime;

        private int typeId;

        /**
         * quotePrice, platformReward and insuranceFee are doubles; id, goodsSourceId, driverId and
         * consignorId are long, while typeId and insuranceId are int.
         */
        private double quotePrice;

        private String loadingPhone;

        private double platformReward;

        /**
         * Status appears twice: orderStatus as a String and orderStatusId as an int; neither is
         * derived from the other here.
         */
        private String orderStatus;

        private int orderStatusId;

        private String driverPhone;

        private long driverId;

        private int insuranceId;

        private double insuranceFee;

        private long consignorId;

        private int insuranceType;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCustomerName() {
            return customerName;
        }

        public double getPlatformReward() {
            return platformReward;
        }

        public double getQuotePrice() {
            return quotePrice;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsWeight() {
            return goodsWeight;
        }

        public int getGoodsValume() {
            return goodsValume;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStartAddressShort() {
            return startAddressShort;
        }

        public String getEndAddressShort() {
            return endAddressShort;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public int getOrderStatusId() {
            return orderStatusId;
        }

        public String getLoadingPhone() {
            return loadingPhone;
        }

        public long getDriverId() {
            return driverId;
        }

        public double getInsuranceFee() {
            return insuranceFee;
        }

        public int getInsuranceId() {
            return insuranceId;
        }

        public long getConsignorId() {
            return consignorId;
        }

        public int getInsuranceType() {
            return insuranceType;
        }

        public long getGoodsSourceId() {
            return goodsSourceId;
        }
    }
}
