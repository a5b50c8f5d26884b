/*
 * Holds a single state, Auditing, with key 2, read through getKey.
 */
package com.bellatro.agent.enums;

/**
 * 复审状态：2 为待复审（列表中 reexamine == 2 时显示复审标志）
 */
public enum ReexamineState {
    Auditing(2);

    private int key;

    ReexamineState(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
