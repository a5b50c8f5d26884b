/*
 * Holds trade and source totals together with a Driver inner object that gives the driver's
 * customer id, name and plate; everything is read through getters only.
 */
package com.bellatro.agent.bean;

public class OrderDetailsData {
    private int tradeTotal; // 交易量
    private int sourceTotal;// 货源量
    private Driver driver; // 司机

    public int getTradeTotal() {
        return tradeTotal;
    }

    public int getSourceTotal() {
        return sourceTotal;
    }

    /**
     * Returns null when no driver object was filled in, so check it before reading the driver's
     * fields.
     */
    public Driver getDriver() {
        return driver;
    }

    public class Driver {
        private long driverCustomerId;
        private String driverName;
        private String driverLicensePlate;

        public long getDriverCustomerId() {
            return driverCustomerId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverLicensePlate() {
            return driverLicensePlate;
        }
    }
}
