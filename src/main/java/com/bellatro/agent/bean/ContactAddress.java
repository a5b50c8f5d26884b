package com.bellatro.agent.bean;

/**
 * 通讯录地区搜索的一项，由 MessageEvent.ContactLocalAddressEvent 传递
 */
public class ContactAddress {
}
