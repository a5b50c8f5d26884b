/*
 * Wraps the logged-in customer's profile and session data in a CustomerInfo inner object reached
 * through getCustomerInfo. That getter returns null until something assigns the public field.
 */
package com.bellatro.agent.bean;

import com.fenguo.library.util.StringUtil;

public class Login {
    public CustomerInfo customerInfo;

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public class CustomerInfo {
        public String username;
        public String headPortrait;
        /**
         * mobile, customerType, customerState, sessionId and customerId are package-private,
         * unlike the public username, headPortrait, hxUuid and customerRoleId; outside the package
         * they are reachable only through getters.
         */
        String mobile;
        int customerType;
        int customerState;
        String sessionId;
        long customerId;
        public String hxUuid;
        public int customerRoleId;

        /**
         * Passes hxUuid through StringUtil.toString, while getHxUuid returns the raw field.
         * Callers wanting the converted form use this method; those wanting the field as stored
         * use getHxUuid.
         */
        public String getHid() {
            return StringUtil.toString(hxUuid);
        }

        public String getUsername() {
            return username;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getMobile() {
            return mobile;
        }

        public int getCustomerType() {
            return customerType;
        }

        public int getCustomerState() {
            return customerState;
        }

        public String getSessionId() {
            return sessionId;
        }

        public long getCustomerId() {
            return customerId;
        }

        public String getHxUuid() {
            return hxUuid;
        }

        public int getCustomerRoleId() {
            return customerRoleId;
        }
    }
}
