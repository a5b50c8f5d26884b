/*
 * Carries the details of one insurance request (parties, route, vehicle, goods, cost and timing)
 * as a value that is set once through the constructor and read back through getters. Only the
 * password has a setter. The other fields are package-private, so code in the same package can
 * still write them directly.
 */
package com.bellatro.agent.bean;

public class InsuranceUpdataDataEven {
    String insuranceName;
    String linkMobile;
    String startDestination;
    String endDestination;
    String startDestinationIds;
    String endDestinationIds;
    String licensePlate;
    /**
     * A long kept beside the string startTime; the constructor takes both, and nothing here
     * derives one from the other.
     */
    long tempStartTime;
    String goodsName;
    String goodsValue;
    String insuranceCost;
    /**
     * Not among the constructor arguments, so it stays null until setPassword is called; read
     * getPassword only after that.
     */
    String password;
    int type;
    /**
     * Held as a double while goodsValue and insuranceCost arrive as strings, so any arithmetic
     * across them needs parsing first.
     */
    double insuranceRate;
    String startTime;
    String insurantIdNumber;
    int orderId;
    String goodsUnit;
    String packCode;
    String insurantLicence;

    /**
     * Argument order differs from field order: insuranceRate comes before insuranceCost, then
     * type, orderId and startTime. Because many neighbouring parameters are all String, swapping
     * two of them compiles silently, so callers must match this exact order.
     */
    public InsuranceUpdataDataEven(String insuranceName, String linkMobile, String startDestination, String endDestination, String startDestinationIds, String endDestinationIds, String licensePlate, long tempStartTime, String goodsName, String goodsValue, double insuranceRate, String insuranceCost, int type, int orderId, String startTime, String insurantIdNumber, String goodsUnit, String packCode, String insurantLicence) {
        this.insuranceName = insuranceName;
        this.linkMobile = linkMobile;
        this.startDestination = startDestination;
        this.endDestination = endDestination;
        this.startDestinationIds = startDestinationIds;
        this.endDestinationIds = endDestinationIds;
        this.licensePlate = licensePlate;
        this.tempStartTime = tempStartTime;
        this.goodsName = goodsName;
        this.goodsValue = goodsValue;
        this.insuranceCost = insuranceCost;
        this.type = type;
        this.insuranceRate = insuranceRate;
        this.startTime = startTime;
        this.insurantIdNumber = insurantIdNumber;
        this.orderId = orderId;
        this.goodsUnit = goodsUnit;
        this.packCode = packCode;
        this.insurantLicence = insurantLicence;
    }

    public String getInsurantIdNumber() {
        return insurantIdNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public double getInsuranceRate() {
        return insuranceRate;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getStartDestination() {
        return startDestination;
    }

    public String getEndDestination() {
        return endDestination;
    }

    public String getStartDestinationIds() {
        return startDestinationIds;
    }

    public String getEndDestinationIds() {
        return endDestinationIds;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public long getTempStartTime() {
        return tempStartTime;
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

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getPackCode() {
        return packCode;
    }

    public String getInsurantLicence() {
        return insurantLicence;
    }
}
