/*
 * Data holder of nine string fields with getters, setters and a no-arg constructor that leaves
 * them null. toString prints the fields in declaration order.
 */
package com.valvotor.dinggangshixi.Bean;

public class Gzap {
    private String xn1;
    private String nj;
    private String yxb;
    private String zy;
    private String sxmc;
    /**
     * starttime and endtime are kept as raw strings; no parsing or ordering check happens here.
     */
    private String starttime;
    private String endtime;
    private String sxnr;
    private String bz;


    /**
     * Parameter order differs from field order: after xn1 it runs bz, sxnr, endtime, starttime,
     * sxmc, zy, yxb, nj. Since all are strings, a call written in field order compiles but fills
     * the wrong fields, e.g. the second argument lands in bz rather than nj.
     */
    public Gzap(String xn1, String bz, String sxnr, String endtime, String starttime, String sxmc, String zy, String yxb, String nj) {
        this.xn1 = xn1;
        this.bz = bz;
        this.sxnr = sxnr;
        this.endtime = endtime;
        this.starttime = starttime;
        this.sxmc = sxmc;
        this.zy = zy;
        this.yxb = yxb;
        this.nj = nj;
    }

    public Gzap() {

    }

    public String getBz() {
        return bz;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getNj() {
        return nj;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getSxmc() {
        return sxmc;
    }

    public String getSxnr() {
        return sxnr;
    }

    public String getXn1() {
        return xn1;
    }

    public String getYxb() {
        return yxb;
    }

    public String getZy() {
        return zy;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setNj(String nj) {
        this.nj = nj;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setSxmc(String sxmc) {
        this.sxmc = sxmc;
    }

    public void setSxnr(String sxnr) {
        this.sxnr = sxnr;
    }

    public void setXn1(String xn1) {
        this.xn1 = xn1;
    }

    public void setYxb(String yxb) {
        this.yxb = yxb;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    @Override
    public String toString() {
        // Output follows field order, not constructor order.
        return "Gzap{" +
                "xn1='" + xn1 + '\'' +
                ", nj='" + nj + '\'' +
                ", yxb='" + yxb + '\'' +
                ", zy='" + zy + '\'' +
                ", sxmc='" + sxmc + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", sxnr='" + sxnr + '\'' +
                ", bz='" + bz + '\'' +
                '}';
    }
}
