/*
 * Groups a line number with a set of order and payment request parameters (order id, date and
 * amount, product data, merchant id, signature type and signature, and several URLs), all kept as
 * strings. Every field is public and also has a plain getter and setter, so code can read or
 * change values either way. No setter validates or transforms its input.
 */
package com.bellatro.agent.bean;

public class LineNumber {
    /**
     * Only this field is lower camel case. The rest use upper-case names, and their accessors copy
     * those names exactly, e.g. getORDERID, so code relying on property names must use that
     * spelling.
     */
    public String lineNo;
    public String ORDERID;
    /**
     * RETURL and RETURNURL are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    public String RETURL;
    public String ORDERDATE;
    public String ORDERAMOUNT;
    public String PRODCODE;
    public String BIZTYPE;
    public String PRDNAME;
    public String PRDDESC;
    public String SIGNTYPE;
    public String MERCHANTID;
    public String PRDORDTYPE;
    /**
     * Stored as given; nothing in this class computes the signature or checks it against the other
     * fields.
     */
    public String SIGNATURE;
    public String RETURNURL;
    public String URL;

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getRETURL() {
        return RETURL;
    }

    public void setRETURL(String RETURL) {
        this.RETURL = RETURL;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public String getORDERAMOUNT() {
        return ORDERAMOUNT;
    }

    public void setORDERAMOUNT(String ORDERAMOUNT) {
        this.ORDERAMOUNT = ORDERAMOUNT;
    }

    public String getPRODCODE() {
        return PRODCODE;
    }

    public void setPRODCODE(String PRODCODE) {
        this.PRODCODE = PRODCODE;
    }

    public String getBIZTYPE() {
        return BIZTYPE;
    }

    public void setBIZTYPE(String BIZTYPE) {
        this.BIZTYPE = BIZTYPE;
    }

    public String getPRDNAME() {
        return PRDNAME;
    }

    public void setPRDNAME(String PRDNAME) {
        this.PRDNAME = PRDNAME;
    }

    public String getPRDDESC() {
        return PRDDESC;
    }

    public void setPRDDESC(String PRDDESC) {
        this.PRDDESC = PRDDESC;
    }

    public String getSIGNTYPE() {
        return SIGNTYPE;
    }

    public void setSIGNTYPE(String SIGNTYPE) {
        this.SIGNTYPE = SIGNTYPE;
    }

    public String getMERCHANTID() {
        return MERCHANTID;
    }

    public void setMERCHANTID(String MERCHANTID) {
        this.MERCHANTID = MERCHANTID;
    }

    public String getPRDORDTYPE() {
        return PRDORDTYPE;
    }

    public void setPRDORDTYPE(String PRDORDTYPE) {
        this.PRDORDTYPE = PRDORDTYPE;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public String getRETURNURL() {
        return RETURNURL;
    }

    public void setRETURNURL(String RETURNURL) {
        this.RETURNURL = RETURNURL;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
