/*
 * Holds one page of ID card verification records, read-only, with pageNo and totalPage. Each
 * IdentityAuth row gives the name and number that were checked, the time of the check, a status
 * code and, on a match, the card photo.
 */
package com.bellatro.agent.bean;

import java.util.List;

/**
 * 身份证验证记录的一页
 */
public class HomeIdentityAuth {

    private List<IdentityAuth> list;
    private int pageNo;// 当前页码
    private int totalPage;// 总页数

    public List<IdentityAuth> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public class IdentityAuth {
        private String name;
        private String idNumber;
        private String createTime;// 验证时间
        /**
         * 10-19 不一致，20-29 一致
         */
        private int status;
        /**
         * Only meaningful when status is between 20 and 29; for example, status 12 falls in the
         * mismatch range, so no photo is expected.
         */
        private String cardPhoto;// 一致时的身份证照片

        public String getName() {
            return name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getCardPhoto() {
            return cardPhoto;
        }
    }
}
