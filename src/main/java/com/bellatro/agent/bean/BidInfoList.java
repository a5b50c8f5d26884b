/*
 * Holds one page of bids, read-only: the rows sit in tendersList, with pageNo and totalPage beside
 * them. There are no setters, so every value comes from however the object is filled.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 投标列表的一页（全部投标与我的投标）
 */
public class BidInfoList {

    private List<BidInfo> tendersList;
    private int pageNo;// 当前页码
    private int totalPage;// 总页数

    public List<BidInfo> getTendersList() {
        return tendersList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public class BidInfo {
        private int zb_id;// 投标id
        private String title;
        private String endDate;// 截止日期
        /**
         * This is a String, so status is compared as text rather than as a numeric code.
         */
        private String status;// 报名中、已报名、已过期

        public int getZb_id() {
            return zb_id;
        }

        public String getTitle() {
            return title;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
