/*
 * Holds eleven String fields for one person record, each with a getter and a setter, plus a
 * toString that prints every field by its name.
 */
package com.valvotor.dinggangshixi.Bean;

public class PersonDate {

    /**
     * Every field is a String and none is checked when set, so null or empty text is stored as
     * given.
     */
    private String gkksh;
    private String bj;
    private String yhxh;
    private String xm;
    private String userid;
    private String xb;
    private String yxbmc;
    private String mzmc;
    private String sfzjh;
    private String xxmc;
    private String zymc;

    /**
     * Leaves every field null; toString then prints the text null for each.
     */
    public PersonDate() {
    }

    /**
     * The parameter order differs from the field order: gkksh comes first and zymc second, then
     * the rest run in reverse field order down to bj last. Since every parameter is a String, a
     * swapped pair still compiles, so arguments must follow this signature rather than the field
     * list.
     */
    public PersonDate(String gkksh, String zymc, String xxmc, String sfzjh, String mzmc, String yxbmc, String xb, String userid, String xm, String yhxh, String bj) {
        this.gkksh = gkksh;
        this.bj = bj;
        this.yhxh = yhxh;
        this.xm = xm;
        this.userid = userid;
        this.xb = xb;
        this.yxbmc = yxbmc;
        this.mzmc = mzmc;
        this.sfzjh = sfzjh;
        this.xxmc = xxmc;
        this.zymc = zymc;
    }

    public String getBj() {
        return bj;
    }

    public String getGkksh() {
        return gkksh;
    }

    public String getMzmc() {
        return mzmc;
    }

    public String getSfzjh() {
        return sfzjh;
    }

    public String getUserid() {
        return userid;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getXxmc() {
        return xxmc;
    }

    public String getYhxh() {
        return yhxh;
    }

    public String getYxbmc() {
        return yxbmc;
    }

    public String getZymc() {
        return zymc;
    }

    public void setBj(String bj) {
        this.bj = bj;
    }

    public void setGkksh(String gkksh) {
        this.gkksh = gkksh;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public void setSfzjh(String sfzjh) {
        this.sfzjh = sfzjh;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public void setYhxh(String yhxh) {
        this.yhxh = yhxh;
    }

    public void setYxbmc(String yxbmc) {
        this.yxbmc = yxbmc;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, not constructor order, each wrapped in single
        // quotes, so a null field shows as 'null'.
        return "PersonDate{" +
                "gkksh='" + gkksh + '\'' +
                ", bj='" + bj + '\'' +
                ", yhxh='" + yhxh + '\'' +
                ", xm='" + xm + '\'' +
                ", userid='" + userid + '\'' +
                ", xb='" + xb + '\'' +
                ", yxbmc='" + yxbmc + '\'' +
                ", mzmc='" + mzmc + '\'' +
                ", sfzjh='" + sfzjh + '\'' +
                ", xxmc='" + xxmc + '\'' +
                ", zymc='" + zymc + '\'' +
                '}';
    }
}
