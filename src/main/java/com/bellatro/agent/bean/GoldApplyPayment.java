/*
 * Holds one payment summary: four double amounts and a payment time string, each read through a
 * getter with no setter; unset amounts read 0.0 and the time null.
 */
package com.bellatro.agent.bean;

public class GoldApplyPayment {

    private double amount;

    private double balance;

    private double counterFee;

    private double oilCardPrice;

    private String paymentTime;

    public String getPaymentTime() {
        return paymentTime;
    }

    public double getCounterFee() {
        return counterFee;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public double getOilCardPrice() {
        return oilCardPrice;
    }
}
