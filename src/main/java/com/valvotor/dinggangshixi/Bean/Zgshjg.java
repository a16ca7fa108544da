/*
 * Carries six String values as a simple mutable record. Values are set through the six-argument
 * constructor or the setters, read back unchanged through getters, and printed by toString.
 */
package com.valvotor.dinggangshixi.Bean;

public class Zgshjg {
    private String xn1;
    private String xh;
    private String xm;
    private String sfyzg;
    private String bfhyy;
    private String bz;

    public Zgshjg() {
    }

    /**
     * Assigns arguments by position in declaration order. All six are Strings, so the compiler
     * cannot catch arguments passed in the wrong order, and null values are kept as they are.
     */
    public Zgshjg(String xn1, String xh, String xm, String sfyzg, String bfhyy, String bz) {
        this.xn1 = xn1;
        this.xh = xh;
        this.xm = xm;
        this.sfyzg = sfyzg;
        this.bfhyy = bfhyy;
        this.bz = bz;
    }

    public String getBfhyy() {
        return bfhyy;
    }

    public String getBz() {
        return bz;
    }

    public String getSfyzg() {
        return sfyzg;
    }

    public String getXh() {
        return xh;
    }

    public String getXm() {
        return xm;
    }

    public String getXn1() {
        return xn1;
    }

    public void setBfhyy(String bfhyy) {
        this.bfhyy = bfhyy;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setSfyzg(String sfyzg) {
        this.sfyzg = sfyzg;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXn1(String xn1) {
        this.xn1 = xn1;
    }

    @Override
    public String toString() {
        // Prints the values in field order, each quoted, so an unset field shows as sfyzg='null'.
        return "Zgshjg{" +
                "xn1='" + xn1 + '\'' +
                ", xh='" + xh + '\'' +
                ", xm='" + xm + '\'' +
                ", sfyzg='" + sfyzg + '\'' +
                ", bfhyy='" + bfhyy + '\'' +
                ", bz='" + bz + '\'' +
                '}';
    }
}
