/*
 * Plain holder for fourteen String values describing one record, with no parsing or checks. The
 * full constructor fills every field in declaration order. The getters and setters are grouped
 * alphabetically by field name, and toString prints the fields in declaration order. Several field
 * names (xsxh, xm, fjmc, pjnr_xn, log_date) also appear in RzpyDate and are copied only by hand.
 */
package com.valvotor.dinggangshixi.Bean;

public class RzxqDate {
    /**
     * All fields stay null after the no-argument constructor until their setters are called.
     */
    private String rzid;
    private String xsxh;
    private String xm;
    private String xb;
    private String qymc;
    private String gwmc;
    private String pjr_xn;
    private String pjnr_xn;
    private String pjsj_xn;
    private String log_content;
    private String fjmc;
    /**
     * Kept as a String, not a boolean, so whatever text the source supplies is stored unchanged
     * and callers must compare strings.
     */
    private String sfpy;
    private String log_date;
    private String create_date;

    public RzxqDate() {
    }

    /**
     * Takes fourteen Strings in declaration order, rzid first and create_date last. Because every
     * parameter has the same type, a misordered argument is not caught at compile time.
     */
    public RzxqDate(String rzid, String xsxh, String xm, String xb, String qymc, String gwmc, String pjr_xn, String pjnr_xn, String pjsj_xn, String log_content, String fjmc, String sfpy, String log_date, String create_date) {
        this.rzid = rzid;
        this.xsxh = xsxh;
        this.xm = xm;
        this.xb = xb;
        this.qymc = qymc;
        this.gwmc = gwmc;
        this.pjr_xn = pjr_xn;
        this.pjnr_xn = pjnr_xn;
        this.pjsj_xn = pjsj_xn;
        this.log_content = log_content;
        this.fjmc = fjmc;
        this.sfpy = sfpy;
        this.log_date = log_date;
        this.create_date = create_date;
    }

    /**
     * Accessor pairs run alphabetically by field name, starting with create_date, not in
     * declaration order.
     */
    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getFjmc() {
        return fjmc;
    }

    public void setFjmc(String fjmc) {
        this.fjmc = fjmc;
    }

    public String getGwmc() {
        return gwmc;
    }

    public void setGwmc(String gwmc) {
        this.gwmc = gwmc;
    }

    public String getLog_content() {
        return log_content;
    }

    public void setLog_content(String log_content) {
        this.log_content = log_content;
    }

    public String getLog_date() {
        return log_date;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public String getPjnr_xn() {
        return pjnr_xn;
    }

    public void setPjnr_xn(String pjnr_xn) {
        this.pjnr_xn = pjnr_xn;
    }

    public String getPjr_xn() {
        return pjr_xn;
    }

    public void setPjr_xn(String pjr_xn) {
        this.pjr_xn = pjr_xn;
    }

    public String getPjsj_xn() {
        return pjsj_xn;
    }

    public void setPjsj_xn(String pjsj_xn) {
        this.pjsj_xn = pjsj_xn;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getRzid() {
        return rzid;
    }

    public void setRzid(String rzid) {
        this.rzid = rzid;
    }

    public String getSfpy() {
        return sfpy;
    }

    public void setSfpy(String sfpy) {
        this.sfpy = sfpy;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXsxh() {
        return xsxh;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }

    /**
     * Includes log_content in full, so the output grows with the length of that text. Null fields
     * print as null.
     */
    @Override
    public String toString() {
        return "RzxqDate{" +
                "rzid='" + rzid + '\'' +
                ", xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", qymc='" + qymc + '\'' +
                ", gwmc='" + gwmc + '\'' +
                ", pjr_xn='" + pjr_xn + '\'' +
                ", pjnr_xn='" + pjnr_xn + '\'' +
                ", pjsj_xn='" + pjsj_xn + '\'' +
                ", log_content='" + log_content + '\'' +
                ", fjmc='" + fjmc + '\'' +
                ", sfpy='" + sfpy + '\'' +
                ", log_date='" + log_date + '\'' +
                ", create_date='" + create_date + '\'' +
                '}';
    }
}
