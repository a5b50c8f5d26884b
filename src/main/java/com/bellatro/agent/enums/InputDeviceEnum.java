/*
 * Device codes for data entry: web is 0, android is 1 and ios is 2, read through getValue.
 */
package com.bellatro.agent.enums;

/**
 * 数据录入设备
 */
public enum InputDeviceEnum {
    web(0), android(1), ios(2);

    private int value;

    InputDeviceEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
