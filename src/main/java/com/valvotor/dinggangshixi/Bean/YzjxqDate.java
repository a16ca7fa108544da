/*
 * Holds one record of fourteen String values. They are filled either all at once by the full
 * constructor or one at a time through setters after the no-arg constructor. Nothing is parsed,
 * checked or derived: each getter returns exactly what was last stored, and toString renders all
 * values for logging. Every field has a setter, so an instance can be updated or reused after it
 * is built.
 */
package com.valvotor.dinggangshixi.Bean;

public class YzjxqDate {
    private String ybid;
    private String xsxh;
    private String xm;
    private String xb;
    private String qymc;
    private String gwmc;
    private String log_content;
    private String fjmc;
    /**
     * log_month and create_date are plain Strings with no enforced format, so sorting or comparing
     * them depends entirely on the text the caller stored.
     */
    private String log_month;
    private String create_date;
    private String sfpy;
    private String pjr;
    private String pjsj;
    private String pjnr;

    /**
     * Arguments are assigned by position in the same order the fields are declared. Since all are
     * Strings, a caller who swaps two arguments gets no compile error, only misplaced values.
     * Nulls and empty strings are stored as given.
     */
    public YzjxqDate(String ybid, String xsxh, String xm, String xb, String qymc, String gwmc, String log_content, String fjmc, String log_month, String create_date, String sfpy, String pjr, String pjsj, String pjnr) {
        this.ybid = ybid;
        this.xsxh = xsxh;
        this.xm = xm;
        this.xb = xb;
        this.qymc = qymc;
        this.gwmc = gwmc;
        this.log_content = log_content;
        this.fjmc = fjmc;
        this.log_month = log_month;
        this.create_date = create_date;
        this.sfpy = sfpy;
        this.pjr = pjr;
        this.pjsj = pjsj;
        this.pjnr = pjnr;
    }

    /**
     * Leaves all fourteen fields null until setters run, so any getter called before then returns
     * null.
     */
    public YzjxqDate() {
    }

    public String getCreate_date() {
        return create_date;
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

    public String getLog_month() {
        return log_month;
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

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getXsxh() {
        return xsxh;
    }

    public String getYbid() {
        return ybid;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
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

    public void setLog_month(String log_month) {
        this.log_month = log_month;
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

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }

    public void setYbid(String ybid) {
        this.ybid = ybid;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes after its field name, in declaration order. A null
        // field prints as the text null inside the quotes, e.g. ybid='null', which can still be
        // told apart from an empty value, ybid=''.
        return "YzjxqDate{" +
                "ybid='" + ybid + '\'' +
                ", xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", qymc='" + qymc + '\'' +
                ", gwmc='" + gwmc + '\'' +
                ", log_content='" + log_content + '\'' +
                ", fjmc='" + fjmc + '\'' +
                ", log_month='" + log_month + '\'' +
                ", create_date='" + create_date + '\'' +
                ", sfpy='" + sfpy + '\'' +
                ", pjr='" + pjr + '\'' +
                ", pjsj='" + pjsj + '\'' +
                ", pjnr='" + pjnr + '\'' +
                '}';
    }
}
