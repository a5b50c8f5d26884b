/*
 * Maps profile verification codes to display labels.
 */
package com.bellatro.agent.enums;

/**
 * 资料认证状态：1 未认证，2 已认证，3 认证失败，4 审核中
 */
public enum ProfileExamine {
    HaveNot(1, "未认证"), Have(2, "已认证"), Fail(3, "认证失败"), Auditing(4, "审核中");

    private int key;
    private String name;

    ProfileExamine(int key, String name) {
        this.key = key;
        this.name = name;
    }

    public int getKey() {
        return key;
    }

    /**
     * 状态值对应的文字，未知的值为空串
     */
    public static String valueOf(int key) {
        // This overloads Enum.valueOf by parameter type: the int version returns the label text,
        // not a constant. For example, 3 gives Fail's label and 5 gives an empty string.
        for (ProfileExamine examine : values()) {
            if (examine.key == key) {
                return examine.name;
            }
        }
        return "";
    }
}
