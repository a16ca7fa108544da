/*
 * Data holder of seventeen string fields with getters, setters and a toString covering all of
 * them. One constructor takes fifteen fields and leaves kssj and jssj null; the other takes all
 * seventeen. The two constructors take lxfs and sqly in opposite positions.
 */
package com.valvotor.dinggangshixi.Bean;

public class Fssxbm {
    private String xn1;
    private String xm;
    private String xh;
    private String dwmc;
    private String dwdz;
    private String sxgw;
    private String qyzdjs;
    private String lxfs;
    private String sqly;
    private String sxnr;
    private String sxlxfs;
    private String bz1;
    private String bz;
    private String cz;
    private String shzt;
    private String kssj;
    private String jssj;


    /**
     * The eighth argument is lxfs and the ninth is sqly, matching field order; kssj and jssj stay
     * null.
     */
    public Fssxbm(String xn1, String xm, String xh, String dwmc, String dwdz, String sxgw, String qyzdjs, String lxfs, String sqly, String sxnr, String sxlxfs, String bz1, String bz, String cz, String shzt) {
        this.xn1 = xn1;
        this.xm = xm;
        this.xh = xh;
        this.dwmc = dwmc;
        this.dwdz = dwdz;
        this.sxgw = sxgw;
        this.qyzdjs = qyzdjs;
        this.lxfs = lxfs;
        this.sqly = sqly;
        this.sxnr = sxnr;
        this.sxlxfs = sxlxfs;
        this.bz1 = bz1;
        this.bz = bz;
        this.cz = cz;
        this.shzt = shzt;
    }

    /**
     * The eighth argument is sqly and the ninth is lxfs, the reverse of the other constructor;
     * callers passing arguments by position must follow this order.
     */
    public Fssxbm(String xn1, String xm, String xh, String dwmc, String dwdz, String sxgw, String qyzdjs, String sqly, String lxfs, String sxnr, String sxlxfs, String bz1, String bz, String cz, String shzt, String kssj, String jssj) {
        this.xn1 = xn1;
        this.xm = xm;
        this.xh = xh;
        this.dwmc = dwmc;
        this.dwdz = dwdz;
        this.sxgw = sxgw;
        this.qyzdjs = qyzdjs;
        this.lxfs = lxfs;
        this.sqly = sqly;
        this.sxnr = sxnr;
        this.sxlxfs = sxlxfs;
        this.bz1 = bz1;
        this.bz = bz;
        this.cz = cz;
        this.shzt = shzt;
        this.kssj = kssj;
        this.jssj = jssj;
    }

    /**
     * Leaves every field null.
     */
    public Fssxbm() {

    }

    public String getBz() {
        return bz;
    }

    public String getBz1() {
        return bz1;
    }

    public String getCz() {
        return cz;
    }

    public String getDwdz() {
        return dwdz;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getQyzdjs() {
        return qyzdjs;
    }

    public String getShzt() {
        return shzt;
    }

    public String getSqly() {
        return sqly;
    }

    public String getSxgw() {
        return sxgw;
    }

    public String getSxlxfs() {
        return sxlxfs;
    }

    public String getSxnr() {
        return sxnr;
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

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setBz1(String bz1) {
        this.bz1 = bz1;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public void setDwdz(String dwdz) {
        this.dwdz = dwdz;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setQyzdjs(String qyzdjs) {
        this.qyzdjs = qyzdjs;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public void setSqly(String sqly) {
        this.sqly = sqly;
    }

    public void setSxgw(String sxgw) {
        this.sxgw = sxgw;
    }

    public void setSxlxfs(String sxlxfs) {
        this.sxlxfs = sxlxfs;
    }

    public void setSxnr(String sxnr) {
        this.sxnr = sxnr;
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
        // Prints fields in declaration order, including kssj and jssj even when they are null.
        return "Fssxbm{" +
                "xn1='" + xn1 + '\'' +
                ", xm='" + xm + '\'' +
                ", xh='" + xh + '\'' +
                ", dwmc='" + dwmc + '\'' +
                ", dwdz='" + dwdz + '\'' +
                ", sxgw='" + sxgw + '\'' +
                ", qyzdjs='" + qyzdjs + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", sqly='" + sqly + '\'' +
                ", sxnr='" + sxnr + '\'' +
                ", sxlxfs='" + sxlxfs + '\'' +
                ", bz1='" + bz1 + '\'' +
                ", bz='" + bz + '\'' +
                ", cz='" + cz + '\'' +
                ", shzt='" + shzt + '\'' +
                ", kssj='" + kssj + '\'' +
                ", jssj='" + jssj + '\'' +
                '}';
    }
}
