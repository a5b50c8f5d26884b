/*
 * Carries the details of one fund-flow record as 21 private fields, each with a getter and no
 * setter, and unlike FundFlowList.FundFlow it returns tradingState as the raw int with no label
 * mapping.
 */
package com.bellatro.agent.bean;

public class FundFlowDetails {

    private int tradingType;

    private String lineNo;

    private String name;

    private int tradingTo;

    private String account;

    private int tradingState;

    private String orderNo;

    private String customerType;

    private String createDateStr;

    private String customerName;

    /**
     * The amount appears twice: money as a String and tradingAmount as a double; nothing here
     * converts one into the other or keeps them consistent.
     */
    private String money;

    private double tradingAmount;

    /**
     * formateCreateDateStr sits beside createDateStr; both are plain strings returned as stored,
     * with no formatting done in this class.
     */
    private String formateCreateDateStr;

    private String updateDateStr;

    /**
     * The four bank fields are stored separately and returned as stored; none is derived from
     * another.
     */
    private String bankNo;

    private String bankName;

    private String bank;

    private String bankCard;

    private String startName;

    private String destinationName;

    private String finishOnwayTime;

    public String getFinishOnwayTime() {
        return finishOnwayTime;
    }

    public String getBank() {
        return bank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getLineNo() {
        return lineNo;
    }

    public int getTradingType() {
        return tradingType;
    }

    public int getTradingTo() {
        return tradingTo;
    }

    public double getTradingAmount() {
        return tradingAmount;
    }

    public int getTradingState() {
        return tradingState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAccount() {
        return account;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMoney() {
        return money;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getName() {
        return name;
    }

    public String getFormateCreateDateStr() {
        return formateCreateDateStr;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public String getStartName() {
        return startName;
    }

    public String getDestinationName() {
        return destinationName;
    }
}
