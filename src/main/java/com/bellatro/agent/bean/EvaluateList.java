/*
 * Holds one evaluation summary: a list of per-type counts, a commit flag, praise and bad totals,
 * and a list of OtherSide records, all read through getters with no setters on the outer class.
 */
package com.bellatro.agent.bean;

import java.util.List;

public class EvaluateList {

    List<Evaluate> list;

    int isCommit;

    int praiseCount;

    int BadCount;

    List<OtherSide> otherSide;

    public int getIsCommit() {
        return isCommit;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getBadCount() {
        return BadCount;
    }

    public List<OtherSide> getOtherSide() {
        return otherSide;
    }

    public List<Evaluate> getList() {
        return list;
    }

    public class OtherSide {
        int evaluateSource;

        int sourceId;

        int evaluateType;

        public int getEvaluateSource() {
            return evaluateSource;
        }

        public int getSourceId() {
            return sourceId;
        }

        public int getEvaluateType() {
            return evaluateType;
        }
    }

    /**
     * Non-static inner class, so creating one needs an enclosing EvaluateList; count and
     * evaluateType can be rewritten, and the public isSelected field is read and written directly
     * with no accessor.
     */
    public class Evaluate {
        int count;

        int evaluateType;

        public boolean isSelected;

        public int getCount() {
            return count;
        }

        public int getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(int evaluateType) {
            this.evaluateType = evaluateType;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
