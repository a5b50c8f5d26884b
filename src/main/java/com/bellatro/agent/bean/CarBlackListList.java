/*
 * Holds one page of the vehicle blacklist, read-only, with pageNo and totalPage. Each row ties a
 * license plate to a blacklisted customer, together with that customer's contact details, identity
 * details, cause and time. There are no setters, so every value comes from however the object is
 * filled.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 车辆黑名单的一页
 */
public class CarBlackListList {

    private List<CarBlackList> data;
    private int pageNo;// 当前页码
    private int totalPage;// 总页数

    public List<CarBlackList> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public class CarBlackList {
        private long id;
        /**
         * customerId is a separate long from the entry's own id; neither is derived from the other
         * here.
         */
        private long customerId;
        private String licensePlate;
        private String customerName;
        private String placeOrigin;// 籍贯
        private String ownedCompany;// 所属公司
        private String mobile;
        private String idNumber;
        private String cause;// 拉黑原因
        /**
         * This is a long number rather than a text date, so it must be formatted before display.
         */
        private long blackTime;// 拉黑时间

        public long getId() {
            return id;
        }

        public long getCustomerId() {
            return customerId;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPlaceOrigin() {
            return placeOrigin;
        }

        public String getOwnedCompany() {
            return ownedCompany;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getCause() {
            return cause;
        }

        public long getBlackTime() {
            return blackTime;
        }
    }
}
