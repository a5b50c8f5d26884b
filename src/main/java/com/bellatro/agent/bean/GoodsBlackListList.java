/*
 * Holds one page of the cargo-owner blacklist, read-only, with pageNo and totalPage. Each row
 * carries the person, the company, identity details, a short cause, a detailed account and the
 * time of blacklisting. There are no setters, so every value comes from however the object is
 * filled.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 货主黑名单的一页；GoodsBlackList 也是一条黑名单的详情
 */
public class GoodsBlackListList {

    private List<GoodsBlackList> data;
    private int pageNo;// 当前页码
    private int totalPage;// 总页数

    public List<GoodsBlackList> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public class GoodsBlackList {
        private long id;
        private String customerName;
        private String companyName;
        private String companyAddress;
        private String placeOrigin;// 籍贯
        private String mobile;
        private String idNumber;
        /**
         * cause is the short reason and causeDetail the full account; both are plain strings, with
         * no format enforced here.
         */
        private String cause;// 拉黑原因
        private String causeDetail;// 详细经过
        /**
         * This is a long number, not a text date, so it needs formatting before display.
         */
        private long blackTime;// 拉黑时间

        public long getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getPlaceOrigin() {
            return placeOrigin;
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

        public String getCauseDetail() {
            return causeDetail;
        }

        public long getBlackTime() {
            return blackTime;
        }
    }
}
