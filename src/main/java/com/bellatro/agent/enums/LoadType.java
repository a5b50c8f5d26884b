/*
 * Key 1 replaces the list and key 2 appends to it; BaseFragment starts each fragment at
 * ReplaceALL.
 */
package com.bellatro.agent.enums;

/**
 * 列表加载方式：刷新替换全部，或上拉追加一页
 */
public enum LoadType {
    ReplaceALL(1), AddAll(2);

    private int key;

    LoadType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
