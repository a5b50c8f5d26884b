/*
 * Maps licence class codes 1 to 7 to the class names A1 through C2.
 */
package com.bellatro.agent.enums;

/**
 * 驾照准驾车型
 */
public enum DrivingTypeEnum {
    A1(1), A2(2), A3(3), B1(4), B2(5), C1(6), C2(7);

    private int key;

    DrivingTypeEnum(int key) {
        this.key = key;
    }

    /**
     * 车型代码对应的名称，未知的代码为空串
     */
    public static String getName(int key) {
        // A linear scan over the seven values; for example, 6 returns "C1", while 0 or 8 fall
        // through to the empty string.
        for (DrivingTypeEnum type : values()) {
            if (type.key == key) {
                return type.name();
            }
        }
        return "";
    }
}
