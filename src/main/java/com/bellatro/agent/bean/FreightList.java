/*
 * Holds one page of Freight entries with paging counters; every field is read through a getter and
 * none has a setter.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class FreightList {

    /**
     * Package-private rather than private like the counters, so classes in this package can read
     * or assign it directly; it stays null until set.
     */
    List<Freight> data;

    private int pageSize;

    private int pageNo;

    private int totalPage;

    private int total;

    public List<Freight> getData() {
        return data;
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

    public class Freight {

        private int price;

        private String startLine;

        private String endLine;

        private String name;

        /**
         * Held as a long, unlike the int price.
         */
        private long periodTime;

        public String getStartLine() {
            return startLine;
        }

        public int getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getEndLine() {
            return endLine;
        }

        public long getPeriodTime() {
            return periodTime;
        }
    }
}
