/*
 * Holds one page of logistics cards, read-only, with pageNo and totalPage. Each Distribution gives
 * a company name, an address and a contact mobile.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 物流名片的一页
 */
public class DistributeList {

    private List<Distribution> data;
    private int pageNo;// 当前页码
    private int totalPage;// 总页数

    public List<Distribution> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public class Distribution {
        private String name;// 公司名称
        private String address;
        /**
         * This is plain text, so it can go straight to BaseFragment.telPhone, which shows a toast
         * instead of dialing when the value is empty.
         */
        private String contactMobile;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getContactMobile() {
            return contactMobile;
        }
    }
}
