/*
 * Holds one page of FundFlow records plus paging counters. Each FundFlow exposes its stored data
 * through getters and turns tradingState into a label through two different tables. Its position,
 * isFirst and isLast are the only fields with setters.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class FundFlowList {

    private List<FundFlow> data;

    private int pageSize;

    private int pageNo;

    private int totalPage;

    private int total;

    public List<FundFlow> getData() {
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

    public class FundFlow {

        private String head;

        private int id;

        private String customerName;

        private String createDateStr;

        private int tradingType;

        private long createDate;

        private String formateCreateDateStr;

        private int tradingTo;

        private String headRelateOrder;

        private int tradingState;

        private double tradingAmount;

        private String name;

        private String targetName;

        /**
         * These three stay 0 and false until set through the setters or setFirstAndLast.
         */
        private int position;
        private boolean isFirst;
        private boolean isLast;

        public String getTargetName() {
            return targetName;
        }

        public String getHead() {
            return head;
        }

        public int getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getFormateCreateDateStr() {
            return formateCreateDateStr;
        }

        public String getHeadRelateOrder() {
            return headRelateOrder;
        }

        /**
         * Returns a label, not the int: values 0, 1 and 2 index the array, so 1 gives "交易成功";
         * anything outside 0..2, such as -1 or 3, gives "转账状态异常". The array is rebuilt on each
         * call.
         */
        public String getTradingState() {
            String[] state = {"进行中", "交易成功", "交易失败"};
            return tradingState >= 0 && tradingState <= 2 ? state[tradingState] : "转账状态异常";
        }

        /**
         * Reads the same tradingState with a four-entry table: 0 and 1 both give "提交", 3 gives
         * "提现成功", and any out-of-range value such as 5 falls back to index 2, "提现失败". So 2 reads
         * as failed in both methods, while 3 differs between them.
         */
        public String getWithdrawState() {
            String[] withdrawState = {"提交", "提交", "提现失败", "提现成功"};
            return tradingState >= 0 && tradingState <= 3 ? withdrawState[tradingState] : withdrawState[2];
        }

        public int getTradingType() {
            return tradingType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public double getTradingAmount() {
            return tradingAmount;
        }

        public int getTradingTo() {
            return tradingTo;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setIsFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setIsLast(boolean isLast) {
            this.isLast = isLast;
        }

        /**
         * Sets both flags in one call, with the same effect as calling setIsFirst then setIsLast.
         */
        public void setFirstAndLast(boolean isFirst, boolean isLast) {
            this.isFirst = isFirst;
            this.isLast = isLast;
        }
    }
}
