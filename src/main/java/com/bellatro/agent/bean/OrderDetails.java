/*
 * Wraps a single order's details in an OrderDetail object returned by getData, which is null if
 * nothing filled it. The detail covers driver and shipper contact, company, start and destination
 * codes, goods, vehicle, payment, completion, membership and rating data. Nothing in either class
 * assigns the private fields, so each stays at its Java default unless set by reflection; only
 * getters are provided.
 */
package com.bellatro.agent.bean;

public class OrderDetails {
    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    /**
     * An inner class, not static, so an instance needs an enclosing OrderDetails.
     */
    public class OrderDetail {
        private long driverId;
        private String mobile;
        private String hp;
        /**
         * goodsSourceId (a long) and gsId (an int) are separate fields with separate getters;
         * nothing here keeps them equal, so callers must choose deliberately which one they read.
         */
        private long goodsSourceId; //货源id
        private String cAddress; //公司地址
        private String custName; //公司名字
        /**
         * Field names that start with one lower-case letter give getters such as getsProvince and
         * getdCity, with the second letter capitalised; code relying on property names must use
         * that spelling.
         */
        private long sProvince; //始发地省
        private long sCity; //始发地市
        private long sArea; //始发地县
        private long dProvince; //目的地省
        private long dCity; //目的地市
        private long dArea; //目的地县
        private String gName; //货物名称
        private int gWeight; //重量
        private int gVolume; //体积
        private String licPlate; //车牌号
        /**
         * The vehicle length code is a String while the vehicle type code vtCode is an int.
         */
        private String vlCode; //车长编码
        private int vtCode; // 车型编码
        private String orderNO; //订单编号
        /**
         * pay and cost are doubles, unlike the int money fields in MyOrderList, so comparisons
         * should allow for floating-point rounding.
         */
        private double pay; // 已付运费
        private double cost; // 总运费
        private String completeTime; //完成时间
        /**
         * rich and guarantee are booleans while reexamine is an int code; isRich and isGuarantee
         * return the raw flags.
         */
        private boolean rich; //是否是货源方会员
        private boolean guarantee; //是否购买了保险
        private int reexamine; //是否是认证车主
        private int tradeTotal; // 交易量
        private int gsId;//货源id
        private long orderId;
        private int statusId;//订单状态
        private String destMultProvince;    //经过省(保留)
        private String destMultCity;        //经过市(保留)
        private String destMultArea;        //经过县(保留)
        /**
         * createTime and completeTime are kept as strings, so any date handling must parse them
         * first.
         */
        private String createTime;            //订单生成时间
        private int sourceTotal;            //货源方交易量
        private String gRemark;

        public String getMobile() {
            return mobile;
        }

        public long getsProvince() {
            return sProvince;
        }

        public long getsCity() {
            return sCity;
        }

        public long getsArea() {
            return sArea;
        }

        public long getdProvince() {
            return dProvince;
        }

        public long getdCity() {
            return dCity;
        }

        public long getdArea() {
            return dArea;
        }

        public String getgName() {
            return gName;
        }

        public int getgWeight() {
            return gWeight;
        }

        public int getgVolume() {
            return gVolume;
        }

        public int getVtCode() {
            return vtCode;
        }

        public String getVlCode() {
            return vlCode;
        }

        public String getgRemark() {
            return gRemark;
        }

        public int getTradeTotal() {
            return tradeTotal;
        }

        public boolean isRich() {
            return rich;
        }

        public boolean isGuarantee() {
            return guarantee;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustName() {
            return custName;
        }

        public String getHp() {
            return hp;
        }

        public int getReexamine() {
            return reexamine;
        }

        public int getSourceTotal() {
            return sourceTotal;
        }

        public int getGsId() {
            return gsId;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getcAddress() {
            return cAddress;
        }

        public double getPay() {
            return pay;
        }

        public double getCost() {
            return cost;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getLicPlate() {
            return licPlate;
        }

        public String getDestMultProvince() {
            return destMultProvince;
        }

        public String getDestMultCity() {
            return destMultCity;
        }

        public String getDestMultArea() {
            return destMultArea;
        }

        public String getOrderNO() {
            return orderNO;
        }

        public long getDriverId() {
            return driverId;
        }

        public long getGoodsSourceId() {
            return goodsSourceId;
        }
    }
}
