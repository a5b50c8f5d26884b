/*
 * Read-only insurance policy detail: policy number, product name, goods, route, license plate and
 * start time, all held as strings.
 */
package com.bellatro.agent.bean;

/**
 * 保险详情，由 MessageEvent.MineInsuraceDetailEvent 传递
 */
public class InsuranceDetail {
    private String policyNo;
    private String insuranceName;
    private String goodsName;
    /**
     * goodsValue and insuranceCost are strings, not numbers like GoodNode's rate and cost. They
     * are shown as given and must be parsed before any arithmetic.
     */
    private String goodsValue;
    private String insuranceCost;
    private String startDestination;
    private String endDestination;
    private String licensePlate;
    private String startTime;

    public String getPolicyNo() {
        return policyNo;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public String getInsuranceCost() {
        return insuranceCost;
    }

    public String getStartDestination() {
        return startDestination;
    }

    public String getEndDestination() {
        return endDestination;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getStartTime() {
        return startTime;
    }
}
