/*
 * Key 1 is an information desk and key 2 a distribution station, read through getKey.
 */
package com.bellatro.agent.enums;

/**
 * 物流信息类型：信息部、配货站
 */
public enum TransportInfoType {
    InformationUser(1), DistributionStation(2);

    private int key;

    TransportInfoType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
