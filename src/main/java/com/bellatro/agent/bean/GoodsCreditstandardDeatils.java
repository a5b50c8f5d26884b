/*
 * Holds one credit-standard detail: company and customer strings, a set of int scores and counts,
 * and a list of EvalutesEntity records. Of its 28 fields, all but examine, reexamine and
 * headPortrait have both a setter and a getter. Unset ints read 0, and unset strings and the list
 * read null. Nothing here computes a score or total from the others, so each value is read back as
 * last set.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class GoodsCreditstandardDeatils {
    /**
     * Fields are declared in alphabetical order, while the setters and getters below follow a
     * different order, so look members up by name.
     */
    private int acceptLocation;
    private int amountScore;
    /**
     * Counts come in three pairs: badCount and praiseCount, sourceBadCount and sourcePraiseCount,
     * tradeBadCount and tradePraiseCount; each is set and read on its own, so the plain pair is
     * not computed from the other two.
     */
    private int badCount;
    private int businessScore;
    private String companyAddress;
    private String companyName;
    private int custBaseScore;
    private String customerName;
    private int enterpriseReexamine;
    private int evaluationScore;
    private List<EvalutesEntity> evalutes;
    private int examine;
    /**
     * guaranteeFlag and infoFull are ints, not booleans, so callers compare them against numbers.
     */
    private int guaranteeFlag;
    private String headPortrait;
    private int infoFull;
    private int locationScore;
    private int locationTotal;
    private String placeOrigin;
    private int praiseCount;
    private int reexamine;
    private int sourceBadCount;
    private int sourcePraiseCount;
    private int sourceScore;
    private int sourceTotal;
    /**
     * startLevel and sumScore are stored with no range check; any int, negative included, is kept
     * as set.
     */
    private int startLevel;
    private int sumScore;
    private int tradeBadCount;
    private int tradePraiseCount;

    /**
     * examine and reexamine have getters only; this class offers no way to change them from their
     * default 0.
     */
    public int getExamine() {
        return examine;
    }

    public int getReexamine() {
        return reexamine;
    }

    public void setLocationTotal(int locationTotal) {
        this.locationTotal = locationTotal;
    }

    public void setGuaranteeFlag(int guaranteeFlag) {
        this.guaranteeFlag = guaranteeFlag;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setInfoFull(int infoFull) {
        this.infoFull = infoFull;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getEvalutes; null is accepted.
     */
    public void setEvalutes(List<EvalutesEntity> evalutes) {
        this.evalutes = evalutes;
    }

    public void setEnterpriseReexamine(int enterpriseReexamine) {
        this.enterpriseReexamine = enterpriseReexamine;
    }

    public void setTradePraiseCount(int tradePraiseCount) {
        this.tradePraiseCount = tradePraiseCount;
    }

    public void setEvaluationScore(int evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public void setSourcePraiseCount(int sourcePraiseCount) {
        this.sourcePraiseCount = sourcePraiseCount;
    }

    public void setLocationScore(int locationScore) {
        this.locationScore = locationScore;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public void setTradeBadCount(int tradeBadCount) {
        this.tradeBadCount = tradeBadCount;
    }

    public void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public void setAcceptLocation(int acceptLocation) {
        this.acceptLocation = acceptLocation;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setBusinessScore(int businessScore) {
        this.businessScore = businessScore;
    }

    public void setCustBaseScore(int custBaseScore) {
        this.custBaseScore = custBaseScore;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public void setSourceScore(int sourceScore) {
        this.sourceScore = sourceScore;
    }

    public void setSourceBadCount(int sourceBadCount) {
        this.sourceBadCount = sourceBadCount;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setAmountScore(int amountScore) {
        this.amountScore = amountScore;
    }

    public void setSourceTotal(int sourceTotal) {
        this.sourceTotal = sourceTotal;
    }

    public int getLocationTotal() {
        return locationTotal;
    }

    public int getGuaranteeFlag() {
        return guaranteeFlag;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getInfoFull() {
        return infoFull;
    }

    /**
     * Returns the stored reference itself, which is null when setEvalutes was never called or was
     * passed null.
     */
    public List<EvalutesEntity> getEvalutes() {
        return evalutes;
    }

    public int getEnterpriseReexamine() {
        return enterpriseReexamine;
    }

    public int getTradePraiseCount() {
        return tradePraiseCount;
    }

    public int getEvaluationScore() {
        return evaluationScore;
    }

    public int getSourcePraiseCount() {
        return sourcePraiseCount;
    }

    public int getLocationScore() {
        return locationScore;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public int getSumScore() {
        return sumScore;
    }

    public int getTradeBadCount() {
        return tradeBadCount;
    }

    public int getStartLevel() {
        return startLevel;
    }

    public int getAcceptLocation() {
        return acceptLocation;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getBusinessScore() {
        return businessScore;
    }

    public int getCustBaseScore() {
        return custBaseScore;
    }

    public int getBadCount() {
        return badCount;
    }

    public int getSourceScore() {
        return sourceScore;
    }

    public int getSourceBadCount() {
        return sourceBadCount;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public int getAmountScore() {
        return amountScore;
    }

    /**
     * headPortrait has no setter in this class; the getter returns whatever the field holds, null
     * by default.
     */
    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getSourceTotal() {
        return sourceTotal;
    }

    /**
     * Non-static inner class, so a new EvalutesEntity needs an enclosing
     * GoodsCreditstandardDeatils instance; its six int fields each have a setter and a getter and
     * are stored as given.
     */
    public class EvalutesEntity {
        private int sourceId;
        private int evaluateType;
        private int evaluateSource;
        /**
         * count is a plain int set directly; no counting or adding up across entities happens
         * here.
         */
        private int count;
        /**
         * customerId and id are int, so both are limited to the int range.
         */
        private int customerId;
        private int id;

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public void setEvaluateType(int evaluateType) {
            this.evaluateType = evaluateType;
        }

        public void setEvaluateSource(int evaluateSource) {
            this.evaluateSource = evaluateSource;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSourceId() {
            return sourceId;
        }

        public int getEvaluateType() {
            return evaluateType;
        }

        public int getEvaluateSource() {
            return evaluateSource;
        }

        public int getCount() {
            return count;
        }

        public int getCustomerId() {
            return customerId;
        }

        public int getId() {
            return id;
        }
    }
}
