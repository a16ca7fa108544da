/*
 * Plain data holder of twelve string fields. It can be filled by the all-field constructor, or by
 * the no-arg constructor and setters. Each field has a getter and a setter, and toString lists
 * every field.
 */
package com.valvotor.dinggangshixi.Bean;

public class Ckxqcj {
    private String qymc;
    private String nj;
    private String yxb;
    private String zy;
    private String bj;
    private String xb;
    private String xsxh;
    private String xm;
    private String xxcj;
    private String qycj;
    private String zhcj;

    /**
     * Arguments go in field declaration order with bz last; all of them are strings, so swapping
     * two still compiles.
     */
    public Ckxqcj(String qymc, String nj, String yxb, String zy, String bj, String xb, String xsxh, String xm, String xxcj, String qycj, String zhcj, String bz) {
        this.qymc = qymc;
        this.nj = nj;
        this.yxb = yxb;
        this.zy = zy;
        this.bj = bj;
        this.xb = xb;
        this.xsxh = xsxh;
        this.xm = xm;
        this.xxcj = xxcj;
        this.qycj = qycj;
        this.zhcj = zhcj;
        this.bz = bz;
    }

    /**
     * Declared after the constructor, but source order does not affect the assignment; the
     * constructor still sets it.
     */
    private String bz;

    /**
     * Leaves every field null.
     */
    public Ckxqcj() {

    }

    public String getBj() {
        return bj;
    }

    public String getBz() {
        return bz;
    }

    public String getNj() {
        return nj;
    }

    public String getQycj() {
        return qycj;
    }

    public String getQymc() {
        return qymc;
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

    public String getXxcj() {
        return xxcj;
    }

    public String getYxb() {
        return yxb;
    }

    public String getZhcj() {
        return zhcj;
    }

    public String getZy() {
        return zy;
    }

    public void setBj(String bj) {
        this.bj = bj;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setNj(String nj) {
        this.nj = nj;
    }

    public void setQycj(String qycj) {
        this.qycj = qycj;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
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

    public void setXxcj(String xxcj) {
        this.xxcj = xxcj;
    }

    public void setYxb(String yxb) {
        this.yxb = yxb;
    }

    public void setZhcj(String zhcj) {
        this.zhcj = zhcj;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    @Override
    public String toString() {
        // Lists all twelve fields; a null prints inside the quotes, e.g. qymc='null'.
        return "Ckxqcj{" +
                "qymc='" + qymc + '\'' +
                ", nj='" + nj + '\'' +
                ", yxb='" + yxb + '\'' +
                ", zy='" + zy + '\'' +
                ", bj='" + bj + '\'' +
                ", xb='" + xb + '\'' +
                ", xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", xxcj='" + xxcj + '\'' +
                ", qycj='" + qycj + '\'' +
                ", zhcj='" + zhcj + '\'' +
                ", bz='" + bz + '\'' +
                '}';
    }
}
