/*
 * Stores six String values as a mutable record, built either in full through the six-argument
 * constructor or field by field through setters after the empty constructor. Getters hand the
 * values back unchanged, and toString lists them for logging.
 */
package com.valvotor.dinggangshixi.Bean;

public class ZzjpyDate {
    private String id;
    private String xsxh;
    private String xm;
    private String starttime2;
    private String endtime2;
    private String pjzt;

    /**
     * Arguments are taken by position in declaration order. Because all are Strings, a swapped
     * pair such as starttime2 and endtime2 still compiles and is stored. Nothing checks that start
     * precedes end.
     */
    public ZzjpyDate(String id, String xsxh, String xm, String starttime2, String endtime2, String pjzt) {
        this.id = id;
        this.xsxh = xsxh;
        this.xm = xm;
        this.starttime2 = starttime2;
        this.endtime2 = endtime2;
        this.pjzt = pjzt;
    }

    public ZzjpyDate() {
    }

    public String getEndtime2() {
        return endtime2;
    }

    public String getId() {
        return id;
    }

    public String getPjzt() {
        return pjzt;
    }

    public String getStarttime2() {
        return starttime2;
    }

    public String getXm() {
        return xm;
    }

    public String getXsxh() {
        return xsxh;
    }

    public void setEndtime2(String endtime2) {
        this.endtime2 = endtime2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPjzt(String pjzt) {
        this.pjzt = pjzt;
    }

    public void setStarttime2(String starttime2) {
        this.starttime2 = starttime2;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }

    @Override
    public String toString() {
        // Lists every value quoted in field order, so a field never set prints as 'null'.
        return "ZzjpyDate{" +
                "id='" + id + '\'' +
                ", xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", starttime2='" + starttime2 + '\'' +
                ", endtime2='" + endtime2 + '\'' +
                ", pjzt='" + pjzt + '\'' +
                '}';
    }
}
