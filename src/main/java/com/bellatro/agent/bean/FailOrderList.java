/*
 * Holds one page of FaileOrder entries together with pageSize, pageNo, totalPage and total. Every
 * field in both classes is private with a getter and no setter, so this code only reads the
 * values. Unset fields keep Java defaults: getList returns null rather than an empty list, numbers
 * read 0 and the two booleans false.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class FailOrderList {

    private List<FaileOrder> list;

    /**
     * The four paging counters are stored independently; nothing here derives totalPage from total
     * and pageSize, so each is read as supplied.
     */
    private int pageSize;

    private int pageNo;

    private int totalPage;

    private int total;

    public List<FaileOrder> getList() {
        return list;
    }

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

    /**
     * Non-static inner class, so an instance exists only alongside an enclosing FailOrderList; it
     * carries 29 fields.
     */
    public class FaileOrder {

        private long applyId;

        private long driverId;

        private long gsId;

        /**
         * sProvince, sCity and sArea and their d counterparts are long values, while the destMult
         * fields below hold the same three levels as strings.
         */
        private long sProvince;

        private long dProvince;

        private long sCity;

        private long dCity;

        private long sArea;

        private long dArea;

        private String gName;

        private int gWeight;

        private int gVolume;

        private int vtCode;

        private String vlCode;

        private String gRemark;

        private String destMultProvince;

        private String destMultCity;

        private String destMultArea;

        private int notary;

        private String mobile;

        private int sourceTotal;

        private int reexamine;

        private String hp;

        private String custName;

        private String createTime;

        /**
         * guarantee and rich are booleans read through isGuarantee and isRich, not get-prefixed
         * methods.
         */
        private boolean guarantee;

        private boolean rich;

        private int tradeTotal;

        private String licPlate;

        public String getMobile() {
            return mobile;
        }

        /**
         * Getter names keep the field's lowercase first letter after get, as in getsProvince and
         * getgName, so callers must use that exact spelling.
         */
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

        public long getGsId() {
            return gsId;
        }

        public long getDriverId() {
            return driverId;
        }

        public String getLicPlate() {
            return licPlate;
        }

        public long getApplyId() {
            return applyId;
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


        public int getNotary() {
            return notary;
        }
    }

}
