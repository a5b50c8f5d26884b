/*
 * Two list query modes with no codes attached, so only the identity of each constant matters.
 */
package com.bellatro.agent.enums;

/**
 * 列表查询方式：按页查看，或按搜索内容查找
 */
public enum QueryType {
    Check, Search
}
