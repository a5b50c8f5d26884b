/*
 * Gathers small event types as static nested classes, each built with its payload through a
 * constructor and read back through getters. Because they are static, they can be created without
 * an enclosing MessageEvent. With no setters, their values stay as constructed, apart from writes
 * by same-package code to the package-private fields.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class MessageEvent {

    /**
     * 车源详情
     */
    public static class CarSourceDetailIdEvent {
        long id;
        long customerId;

        /**
         * Takes id first and customerId second, the same order as GoodsSourceDetailIdEvent; both
         * are longs, so swapping them compiles without error.
         */
        public CarSourceDetailIdEvent(long id, long customerId) {
            this.id = id;
            this.customerId = customerId;
        }

        public long getId() {
            return id;
        }

        public long getCustomerId() {
            return customerId;
        }
    }

    /**
     * 货源详情
     */
    public static class GoodsSourceDetailIdEvent {
        long id;
        long customerId;

        public GoodsSourceDetailIdEvent(long id, long customerId) {
            this.id = id;
            this.customerId = customerId;
        }

        public long getId() {
            return id;
        }

        public long getCustomerId() {
            return customerId;
        }
    }

    /**
     * 司机资料
     */
    public static class DriverProfileEvent {
        long customerId;
        DriverProfile profile;

        public DriverProfileEvent(long customerId, DriverProfile profile) {
            this.customerId = customerId;
            this.profile = profile;
        }

        public long getCustomerId() {
            return customerId;
        }

        public DriverProfile getProfile() {
            return profile;
        }
    }

    /**
     * 保险详情
     */
    public static class MineInsuraceDetailEvent {
        /**
         * Holds whatever InsuranceDetail reference it was given, null included, since the
         * constructor does not check it.
         */
        InsuranceDetail detail;

        public MineInsuraceDetailEvent(InsuranceDetail detail) {
            this.detail = detail;
        }

        public InsuranceDetail getDetail() {
            return detail;
        }

    }

    /**
     * 通讯录地区搜索
     */
    public static class ContactLocalAddressEvent {
        List<ContactAddress> list;

        /**
         * Keeps the list reference as passed, without copying, so later changes the sender makes
         * to that list show through getList.
         */
        public ContactLocalAddressEvent(List<ContactAddress> list) {
            this.list = list;
        }

        public List<ContactAddress> getList() {
            return list;
        }
    }


    public static class PushFinishOrderEvent {
        boolean finish;

        public PushFinishOrderEvent(boolean finish) {
            this.finish = finish;
        }

        public boolean isFinish() {
            return finish;
        }
    }
}
