/*
 * Holds one page of nearby stations or information desks, read-only, with pageNo and totalPage.
 * Each row has a name, a phone number, an address and a distance text.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 附近的配货站或信息部的一页，由近到远
 */
public class StationInformationList {

    private List<StationInformation> data;
    private int pageNo;// 当前页码
    private int totalPage;// 总页数

    public List<StationInformation> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public class StationInformation {
        private String stationName;
        private String stationTel;
        private String stationAddress;
        /**
         * The unit is attached to the text, so sorting or comparing needs parsing; for example,
         * "3.2km" must have "km" removed to give 3.2.
         */
        private String distanceStr;// 距离，如 "3.2km"

        public String getStationName() {
            return stationName;
        }

        public String getStationTel() {
            return stationTel;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public String getDistanceStr() {
            return distanceStr;
        }
    }
}
