/*
 * Holds nine String fields for one record, each with a getter and a setter, plus a toString that
 * lists them in declaration order.
 */
package com.valvotor.dinggangshixi.Bean;

public class Qyjsqk {

    /**
     * No field is checked when set, so any value, including null or empty text, is stored as
     * given.
     */
    private String xsxh;
    private String xm;
    private String xb;
    private String sxlb;
    private String sxqy;
    private String sxgw;
    private String lxfs;
    private String szdq;
    private String lxr;

    /**
     * Leaves all nine fields null until the setters are called.
     */
    public Qyjsqk() {
    }

    /**
     * Parameters follow the field order exactly, from xsxh to lxr. Since all nine are Strings,
     * swapping two arguments still compiles, so callers must match this order by position.
     */
    public Qyjsqk(String xsxh, String xm, String xb, String sxlb, String sxqy, String sxgw, String lxfs, String szdq, String lxr) {
        this.xsxh = xsxh;
        this.xm = xm;
        this.xb = xb;
        this.sxlb = sxlb;
        this.sxqy = sxqy;
        this.sxgw = sxgw;
        this.lxfs = lxfs;
        this.szdq = szdq;
        this.lxr = lxr;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getLxr() {
        return lxr;
    }

    public String getSxgw() {
        return sxgw;
    }

    public String getSxlb() {
        return sxlb;
    }

    public String getSxqy() {
        return sxqy;
    }

    public String getSzdq() {
        return szdq;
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

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setSxgw(String sxgw) {
        this.sxgw = sxgw;
    }

    public void setSxlb(String sxlb) {
        this.sxlb = sxlb;
    }

    public void setSxqy(String sxqy) {
        this.sxqy = sxqy;
    }

    public void setSzdq(String szdq) {
        this.szdq = szdq;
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

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an empty field prints as '' and a null one as
        // 'null', and the two can be told apart in logs.
        return "Qyjsqk{" +
                "xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", sxlb='" + sxlb + '\'' +
                ", sxqy='" + sxqy + '\'' +
                ", sxgw='" + sxgw + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", szdq='" + szdq + '\'' +
                ", lxr='" + lxr + '\'' +
                '}';
    }
}
