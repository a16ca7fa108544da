/*
 * Data holder of six string fields: xn1, xh, xm, qzsj, bz and cz. It is filled through the
 * constructor in that order or through setters, with a getter for each field and a toString
 * covering each.
 */
package com.valvotor.dinggangshixi.Bean;

public class Jzbm {
    private String xn1;
    private String xh;
    private String xm;
    private String qzsj;
    private String bz;
    private String cz;

    public Jzbm(String xn1, String xh, String xm, String qzsj, String bz, String cz) {
        this.xn1 = xn1;
        this.xh = xh;
        this.xm = xm;
        this.qzsj = qzsj;
        this.bz = bz;
        this.cz = cz;
    }

    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public Jzbm() {

    }

    public String getBz() {
        return bz;
    }

    public String getCz() {
        return cz;
    }

    public String getQzsj() {
        return qzsj;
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

    public void setCz(String cz) {
        this.cz = cz;
    }

    public void setQzsj(String qzsj) {
        this.qzsj = qzsj;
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
        // A null field appears inside quotes as 'null'.
        return "Jzbm{" +
                "xn1='" + xn1 + '\'' +
                ", xh='" + xh + '\'' +
                ", xm='" + xm + '\'' +
                ", qzsj='" + qzsj + '\'' +
                ", bz='" + bz + '\'' +
                ", cz='" + cz + '\'' +
                '}';
    }
}
