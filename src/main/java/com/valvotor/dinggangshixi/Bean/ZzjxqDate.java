/*
 * Holds fifteen String values for one record, populated all at once by the fifteen-argument
 * constructor or step by step through setters after the empty constructor. No value is validated
 * or converted. The time fields and createDate stay as whatever text was supplied, and getters
 * return them unchanged. toString renders all fields in declaration order for logging.
 */
package com.valvotor.dinggangshixi.Bean;

public class ZzjxqDate {
    private String zbid;
    private String xsxh;
    private String xm;
    private String xb;
    private String qymc;
    private String gwmc;
    private String fjmc;
    private String log_content;
    /**
     * Uses camel case, unlike log_content, so its accessors are getCreateDate and setCreateDate.
     * Any code that matches by property name must use that spelling.
     */
    private String createDate;
    /**
     * starttime2 and endtime2 are independent Strings; nothing links them or checks that one comes
     * before the other.
     */
    private String starttime2;
    private String endtime2;
    private String sfpy;
    private String pjr;
    private String pjsj;
    private String pjnr;

    /**
     * All fields remain null until set, so every getter on a fresh instance returns null.
     */
    public ZzjxqDate() {
    }

    /**
     * Parameter order differs from field order: here qymc and gwmc come before xb, while the
     * fields declare xb first. Since all are Strings, a caller who follows the field list still
     * compiles but stores, for example, the value meant for xb in qymc. Match this signature
     * instead.
     */
    public ZzjxqDate(String zbid,
                     String xsxh,
                     String xm,
                     String qymc,
                     String gwmc,
                     String xb,
                     String fjmc,
                     String log_content,
                     String createDate,
                     String starttime2,
                     String endtime2,
                     String sfpy,
                     String pjr,
                     String pjsj,
                     String pjnr) {
        this.zbid = zbid;
        this.xsxh = xsxh;
        this.xm = xm;
        this.qymc = qymc;
        this.gwmc = gwmc;
        this.xb = xb;
        this.fjmc = fjmc;
        this.log_content = log_content;
        this.createDate = createDate;
        this.starttime2 = starttime2;
        this.endtime2 = endtime2;
        this.sfpy = sfpy;
        this.pjr = pjr;
        this.pjsj = pjsj;
        this.pjnr = pjnr;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndtime2() {
        return endtime2;
    }

    public String getFjmc() {
        return fjmc;
    }

    public String getGwmc() {
        return gwmc;
    }

    public String getLog_content() {
        return log_content;
    }

    public String getPjnr() {
        return pjnr;
    }

    public String getPjr() {
        return pjr;
    }

    public String getPjsj() {
        return pjsj;
    }

    public String getQymc() {
        return qymc;
    }

    public String getSfpy() {
        return sfpy;
    }

    public String getStarttime2() {
        return starttime2;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getXsxh() {
        return xsxh;
    }

    public String getZbid() {
        return zbid;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndtime2(String endtime2) {
        this.endtime2 = endtime2;
    }

    public void setFjmc(String fjmc) {
        this.fjmc = fjmc;
    }

    public void setGwmc(String gwmc) {
        this.gwmc = gwmc;
    }

    public void setLog_content(String log_content) {
        this.log_content = log_content;
    }

    public void setPjnr(String pjnr) {
        this.pjnr = pjnr;
    }

    public void setPjr(String pjr) {
        this.pjr = pjr;
    }

    public void setPjsj(String pjsj) {
        this.pjsj = pjsj;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setSfpy(String sfpy) {
        this.sfpy = sfpy;
    }

    public void setStarttime2(String starttime2) {
        this.starttime2 = starttime2;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }

    public void setZbid(String zbid) {
        this.zbid = zbid;
    }

    @Override
    public String toString() {
        // Prints in field declaration order, not constructor order, so xb appears before qymc and
        // gwmc. Null values print as 'null' inside the quotes.
        return "ZzjxqDate{" +
                "zbid='" + zbid + '\'' +
                ", xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", qymc='" + qymc + '\'' +
                ", gwmc='" + gwmc + '\'' +
                ", fjmc='" + fjmc + '\'' +
                ", log_content='" + log_content + '\'' +
                ", createDate='" + createDate + '\'' +
                ", starttime2='" + starttime2 + '\'' +
                ", endtime2='" + endtime2 + '\'' +
                ", sfpy='" + sfpy + '\'' +
                ", pjr='" + pjr + '\'' +
                ", pjsj='" + pjsj + '\'' +
                ", pjnr='" + pjnr + '\'' +
                '}';
    }
}
