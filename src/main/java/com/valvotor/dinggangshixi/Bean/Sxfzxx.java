/*
 * Plain holder for fourteen String values about a student's placement. It has a full constructor,
 * getters and setters grouped alphabetically by field name, and a toString in declaration order.
 * It does no validation, so every value is stored exactly as given.
 */
package com.valvotor.dinggangshixi.Bean;

public class Sxfzxx {
    private String xsxh; // 学生学号
    private String xm;  // 姓 名
    private String xb;  // 性 别
    private String zy; // 专业
    private String bj; // 班级
    private String sxqy;// 实习 企 业
    private String sxgw; // 实习岗位
    private String zc; // 职 称
    private String xxzdjs; //学校指导教师
    private String qyzdjs; // 企业指导教师
    private String xxjslxfs; // 学校教师联系方式
    private String qyjslxfs; // 企业教师联系方式
    private String sxlb; // 实习类别
    private String xslxfs; // 学 生 联系方式 第一个为 手机

    public Sxfzxx() {
    }

    /**
     * Parameter order differs from field order. xsxh comes first, and the remaining thirteen
     * follow in reverse declaration order, from xslxfs down to xm. For example, in new Sxfzxx("a",
     * "b", ..., "n"), "a" goes to xsxh, "b" to xslxfs, and the last argument, "n", to xm. Since
     * all parameters are Strings, a caller using declaration order still compiles but fills the
     * wrong fields.
     */
    public Sxfzxx(String xsxh, String xslxfs, String sxlb, String qyjslxfs, String xxjslxfs, String qyzdjs, String xxzdjs, String zc, String sxgw, String sxqy, String bj, String zy, String xb, String xm) {
        this.xsxh = xsxh;
        this.xm = xm;
        this.xb = xb;
        this.zy = zy;
        this.bj = bj;
        this.sxqy = sxqy;
        this.sxgw = sxgw;
        this.zc = zc;
        this.xxzdjs = xxzdjs;
        this.qyzdjs = qyzdjs;
        this.xxjslxfs = xxjslxfs;
        this.qyjslxfs = qyjslxfs;
        this.sxlb = sxlb;
        this.xslxfs = xslxfs;
    }

    /**
     * Getters come first and are sorted alphabetically from bj to zy. The setters below follow the
     * same order.
     */
    public String getBj() {
        return bj;
    }

    public String getQyjslxfs() {
        return qyjslxfs;
    }

    public String getQyzdjs() {
        return qyzdjs;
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

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getXslxfs() {
        return xslxfs;
    }

    public String getXsxh() {
        return xsxh;
    }

    public String getXxjslxfs() {
        return xxjslxfs;
    }

    public String getXxzdjs() {
        return xxzdjs;
    }

    public String getZc() {
        return zc;
    }

    public String getZy() {
        return zy;
    }

    /**
     * Setters return nothing and accept null, so a field can be cleared by passing null.
     */
    public void setBj(String bj) {
        this.bj = bj;
    }

    public void setQyjslxfs(String qyjslxfs) {
        this.qyjslxfs = qyjslxfs;
    }

    public void setQyzdjs(String qyzdjs) {
        this.qyzdjs = qyzdjs;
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

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXslxfs(String xslxfs) {
        this.xslxfs = xslxfs;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }

    public void setXxjslxfs(String xxjslxfs) {
        this.xxjslxfs = xxjslxfs;
    }

    public void setXxzdjs(String xxzdjs) {
        this.xxzdjs = xxzdjs;
    }

    public void setZc(String zc) {
        this.zc = zc;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    /**
     * Lists the fields in declaration order, not in constructor order, with each value in single
     * quotes. Null fields print as null.
     */
    @Override
    public String toString() {
        return "Sxfzxx{" +
                "xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", zy='" + zy + '\'' +
                ", bj='" + bj + '\'' +
                ", sxqy='" + sxqy + '\'' +
                ", sxgw='" + sxgw + '\'' +
                ", zc='" + zc + '\'' +
                ", xxzdjs='" + xxzdjs + '\'' +
                ", qyzdjs='" + qyzdjs + '\'' +
                ", xxjslxfs='" + xxjslxfs + '\'' +
                ", qyjslxfs='" + qyjslxfs + '\'' +
                ", sxlb='" + sxlb + '\'' +
                ", xslxfs='" + xslxfs + '\'' +
                '}';
    }
}
