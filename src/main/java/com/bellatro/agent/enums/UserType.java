/*
 * Pairs each user type code with its display name: 1 is a cargo owner and 2 is a driver.
 */
package com.bellatro.agent.enums;

/**
 * 用户类型：key 为登录返回的 customerType（存于 "user_type"），type 为显示的名称
 */
public enum UserType {
    Goods(1, "货主"), Driver(2, "司机");

    private int key;
    private String type;

    UserType(int key, String type) {
        this.key = key;
        this.type = type;
    }

    public int getKey() {
        return key;
    }

    public String getType() {
        return type;
    }
}
