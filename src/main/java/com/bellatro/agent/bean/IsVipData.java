/*
 * Holds an account's membership flag, bond, balance and whether a password exists; the values are
 * read through getters and never assigned within the class.
 */
package com.bellatro.agent.bean;

public class IsVipData {
    private boolean isVip;
    private int bond;
    private double balance;
    private boolean hadPWD;

    public boolean isVip() {
        return isVip;
    }

    public int getBond() {
        return bond;
    }

    public double getBalance() {
        return balance;
    }

    public boolean isHadPWD() {
        return hadPWD;
    }
}
