/*
 * Holds one page of published route entries with paging counters. Each entry has an id, a
 * return-booking flag, start and destination province, city and area codes, and dispatch and
 * publish times. Both the outer and the inner class have setters for every field, so a page can be
 * built or edited in code, not only read.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class MyReleaseInforList {
    private int pageSize;
    private int pageNo;
    private int totalPage;
    private int total;
    private List<MyReleaseInfor> data;

    public List<MyReleaseInfor> getData() {
        return data;
    }

    /**
     * Stores the list reference as given, without copying, so later edits to that list appear
     * through getData.
     */
    public void setData(List<MyReleaseInfor> data) {
        this.data = data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * An inner class, not static, so creating one needs an enclosing instance, e.g. page.new
     * MyReleaseInfor(). The new entry is not added to that page's data list automatically.
     */
    public class MyReleaseInfor {
        /**
         * An int flag; setReturnReservation stores any value as given, with no range check.
         */
        private int returnReservation;//返程预定
        /**
         * The location codes are longs, and the setters store any value, including 0, which is
         * also the value when no setter has been called.
         */
        private long startProvince;//出发地省
        private long startCity;//出发地市
        private long startArea;//出发地县/区
        private long destinationProvince;//目的地省
        private long destinationCity;//目的地市
        private long destinationArea;//目的地县/区
        /**
         * despatchDate and releaseDate are longs; the class neither states their unit nor converts
         * them.
         */
        private long despatchDate;//发货时间段
        private long releaseDate;//发布时间
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getReturnReservation() {
            return returnReservation;
        }

        public void setReturnReservation(int returnReservation) {
            this.returnReservation = returnReservation;
        }

        public long getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(long startProvince) {
            this.startProvince = startProvince;
        }

        public long getStartCity() {
            return startCity;
        }

        public void setStartCity(long startCity) {
            this.startCity = startCity;
        }

        public long getStartArea() {
            return startArea;
        }

        public void setStartArea(long startArea) {
            this.startArea = startArea;
        }

        public long getDestinationProvince() {
            return destinationProvince;
        }

        public void setDestinationProvince(long destinationProvince) {
            this.destinationProvince = destinationProvince;
        }

        public long getDestinationCity() {
            return destinationCity;
        }

        public void setDestinationCity(long destinationCity) {
            this.destinationCity = destinationCity;
        }

        public long getDestinationArea() {
            return destinationArea;
        }

        public void setDestinationArea(long destinationArea) {
            this.destinationArea = destinationArea;
        }

        public long getDespatchDate() {
            return despatchDate;
        }

        public void setDespatchDate(long despatchDate) {
            this.despatchDate = despatchDate;
        }

        public long getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(long releaseDate) {
            this.releaseDate = releaseDate;
        }
    }
}
