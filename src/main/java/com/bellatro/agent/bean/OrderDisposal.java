/*
 * Holds a disposal request's apply time, order id, a mobile number and an amount, all as strings
 * with plain getters and setters.
 */
package com.bellatro.agent.bean;

public class OrderDisposal {
    private String applyTime;
    /**
     * The field name is snake case, so its accessors are getOrder_id and setOrder_id.
     */
    private String order_id;
    private String gooderMobile;
    /**
     * Kept as a string, so the amount needs parsing before any arithmetic; the setter stores it
     * without checking.
     */
    private String emptyCarMoney;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getEmptyCarMoney() {
        return emptyCarMoney;
    }

    public void setEmptyCarMoney(String emptyCarMoney) {
        this.emptyCarMoney = emptyCarMoney;
    }

    public String getGooderMobile() {
        return gooderMobile;
    }

    public void setGooderMobile(String gooderMobile) {
        this.gooderMobile = gooderMobile;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
