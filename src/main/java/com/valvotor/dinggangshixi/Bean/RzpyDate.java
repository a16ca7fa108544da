/*
 * Plain holder for ten String values with no validation or conversion. It can be filled all at
 * once through the full constructor or field by field through setters, and it prints every field
 * through toString. The accessor names keep the field spelling, including underscores such as
 * getLog_date and getPjnr_xn, so renaming a field also renames its accessors.
 */
package com.valvotor.dinggangshixi.Bean;

public class RzpyDate {
    /**
     * Every field is a String, and every field is null when the no-argument constructor is used.
     */
    private String id;
    private String pjzt;
    private String xsxh;
    private String xm;
    private String xn;
    private String log_date;
    private String title;
    private String fjmc;
    private String pjnr_xn;
    private String logMonth;

    public RzpyDate() {
    }

    /**
     * Parameters follow field declaration order, from id through logMonth, so swapping two String
     * arguments compiles but stores them in the wrong fields.
     */
    public RzpyDate(String id, String pjzt, String xsxh, String xm, String xn, String log_date, String title, String fjmc, String pjnr_xn, String logMonth) {
        this.id = id;
        this.pjzt = pjzt;
        this.xsxh = xsxh;
        this.xm = xm;
        this.xn = xn;
        this.log_date = log_date;
        this.title = title;
        this.fjmc = fjmc;
        this.pjnr_xn = pjnr_xn;
        this.logMonth = logMonth;
    }

    public String getFjmc() {
        return fjmc;
    }

    public void setFjmc(String fjmc) {
        this.fjmc = fjmc;
    }

    /**
     * The matching setter, setId, sits at the end of the class and not next to this getter.
     */
    public String getId() {
        return id;
    }

    public String getLogMonth() {
        return logMonth;
    }

    public void setLogMonth(String logMonth) {
        this.logMonth = logMonth;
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

    public String getPjzt() {
        return pjzt;
    }

    public void setPjzt(String pjzt) {
        this.pjzt = pjzt;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXn() {
        return xn;
    }

    public void setXn(String xn) {
        this.xn = xn;
    }

    public String getXsxh() {
        return xsxh;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each value is wrapped in single quotes. A null field appears as the text null, because Java
     * string concatenation renders a null reference that way.
     */
    @Override
    public String toString() {
        return "RzpyDate{" +
                "id='" + id + '\'' +
                ", pjzt='" + pjzt + '\'' +
                ", xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", xn='" + xn + '\'' +
                ", log_date='" + log_date + '\'' +
                ", title='" + title + '\'' +
                ", fjmc='" + fjmc + '\'' +
                ", pjnr_xn='" + pjnr_xn + '\'' +
                ", logMonth='" + logMonth + '\'' +
                '}';
    }
}
