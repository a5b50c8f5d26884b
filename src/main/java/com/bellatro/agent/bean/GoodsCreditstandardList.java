/*
 * Holds one page of GoodsCreditstandard entries with paging counters. Every field in both classes
 * here has a setter and a getter, so the page can be built or changed in code. Values are stored
 * as given with no checks.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class GoodsCreditstandardList {

    /**
     * Null until setData is called; setData keeps the caller's list reference, so later edits to
     * that list show through getData.
     */
    private List<GoodsCreditstandard> data;

    private int pageSize;

    private int pageNo;

    private int totalPage;

    private int total;

    public List<GoodsCreditstandard> getData() {
        return data;
    }

    public void setData(List<GoodsCreditstandard> data) {
        this.data = data;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * The paging setters accept any int, zero or negative included, and do not recompute each
     * other; setting total leaves totalPage unchanged, for example.
     */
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
     * Non-static inner class, so a new GoodsCreditstandard needs an enclosing
     * GoodsCreditstandardList; it shares seven field names with GoodsCreditstandardDeatils
     * (sumScore, startLevel, placeOrigin, guaranteeFlag, companyName, companyAddress,
     * customerName) and adds customerId and tradeTotal.
     */
    public class GoodsCreditstandard {

        private int sumScore;

        private int startLevel;

        private String placeOrigin;

        private int customerId;

        /**
         * guaranteeFlag is an int, not a boolean, so any int value can be stored.
         */
        private int guaranteeFlag;

        private String companyName;

        private String companyAddress;

        private String customerName;

        private int tradeTotal;

        public void setGuaranteeFlag(int guaranteeFlag) {
            this.guaranteeFlag = guaranteeFlag;
        }

        public void setPlaceOrigin(String placeOrigin) {
            this.placeOrigin = placeOrigin;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setStartLevel(int startLevel) {
            this.startLevel = startLevel;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setTradeTotal(int tradeTotal) {
            this.tradeTotal = tradeTotal;
        }

        public int getGuaranteeFlag() {
            return guaranteeFlag;
        }

        public String getPlaceOrigin() {
            return placeOrigin;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public int getSumScore() {
            return sumScore;
        }

        public int getCustomerId() {
            return customerId;
        }

        public int getStartLevel() {
            return startLevel;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getTradeTotal() {
            return tradeTotal;
        }
    }
}
