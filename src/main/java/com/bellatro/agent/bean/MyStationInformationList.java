/*
 * Holds one page of the user's own stations or information desks, read-only, with pageNo and
 * totalPage. Each row has a name, a phone number, an address, a review state and image addresses.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 我的配货站或信息部的一页
 */
public class MyStationInformationList {

    private List<MyStationInformation> data;
    private int pageNo;// 当前页码
    private int totalPage;// 总页数

    public List<MyStationInformation> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public class MyStationInformation {
        /**
         * 1 文字信息，2 图片信息
         */
        private int inputType;
        private String stationName;
        private String stationTel;
        private String stationAddress;
        /**
         * 1 待审核，2 审核通过，3 审核不通过
         */
        private int examine;
        /**
         * The image slots are three separate fields rather than a list, so an entry holds at most
         * three images.
         */
        private String url1;
        private String url2;
        private String url3;

        public int getInputType() {
            return inputType;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationTel() {
            return stationTel;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public int getExamine() {
            return examine;
        }

        public String getUrl1() {
            return url1;
        }

        public String getUrl2() {
            return url2;
        }

        public String getUrl3() {
            return url3;
        }
    }
}
