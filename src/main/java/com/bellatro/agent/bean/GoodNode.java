/*
 * Holds a cargo insurance rate and its premium in yuan, both as doubles.
 */
package com.bellatro.agent.bean;

/**
 * 货运保险按货物价值算出的费率和保费
 */
public class GoodNode {

    private double rate;// 费率
    private double cost;// 保费（元）

    public double getRate() {
        return rate;
    }

    public double getCost() {
        return cost;
    }
}
