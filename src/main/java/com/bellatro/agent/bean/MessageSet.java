/*
 * Holds push notification settings in a pushInfo inner object with four string flags, each with a
 * getter and setter. The outer object only exposes that object through getPushInfo.
 */
package com.bellatro.agent.bean;

public class MessageSet {
    /**
     * The field and its type share the name pushInfo; Java tells them apart by context, so this
     * line declares a field of type pushInfo.
     */
    public pushInfo pushInfo;

    public pushInfo getPushInfo() {
        return pushInfo;
    }

    public class pushInfo {
        private String isMsg;
        private String isDisturb;
        private String isRing;
        private String isVibrate;

        public String getIsMsg() {
            return isMsg;
        }

        public void setIsMsg(String isMsg) {
            this.isMsg = isMsg;
        }

        public String getIsDisturb() {
            return isDisturb;
        }

        public void setIsDisturb(String isDisturb) {
            this.isDisturb = isDisturb;
        }

        public String getIsRing() {
            return isRing;
        }

        public void setIsRing(String isRing) {
            this.isRing = isRing;
        }

        public String getIsVibrate() {
            return isVibrate;
        }

        public void setIsVibrate(String isVibrate) {
            this.isVibrate = isVibrate;
        }
    }
}
