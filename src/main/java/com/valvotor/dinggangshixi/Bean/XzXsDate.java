/*
 * Holds one student row for a selection list, with five String values and an IsSelect flag. The
 * flag defaults to false and is read through isSelect and changed through setSelect. A second,
 * shorter constructor fills only xsxh, xm and the flag.
 */
package com.valvotor.dinggangshixi.Bean;

/**
 * // 选择学生 的 bean 对象
 */

public class XzXsDate {
    private String xsxh;
    private String xm;
    private String dh;
    private String xb;
    private String qdcs;
    /**
     * Starts as false unless a constructor passes another value. The accessors isSelect and
     * setSelect take their names from "select", not from the field name.
     */
    private boolean IsSelect = false;

    public XzXsDate() {
    }

    /**
     * Fills all six fields in declaration order, with the flag last.
     */
    public XzXsDate(String xsxh, String xm, String dh, String xb, String qdcs, boolean isSelect) {
        this.xsxh = xsxh;
        this.xm = xm;
        this.dh = dh;
        this.xb = xb;
        this.qdcs = qdcs;
        IsSelect = isSelect;
    }

    /**
     * Leaves dh, xb and qdcs null, so readers of those getters must allow for null.
     */
    public XzXsDate(String xsxh, String xm, boolean isSelect) {
        this.xsxh = xsxh;
        this.xm = xm;
        IsSelect = isSelect;
    }

    public String getDh() {
        return dh;
    }

    public String getQdcs() {
        return qdcs;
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

    public boolean isSelect() {
        return IsSelect;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setQdcs(String qdcs) {
        this.qdcs = qdcs;
    }

    /**
     * Overwrites the flag with no other side effect. Toggling means reading isSelect first and
     * passing the opposite value.
     */
    public void setSelect(boolean select) {
        IsSelect = select;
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

    /**
     * Prints the flag as true or false without quotes. String fields are quoted, and null ones
     * print as null.
     */
    @Override
    public String toString() {
        return "XzXsDate{" +
                "xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", dh='" + dh + '\'' +
                ", xb='" + xb + '\'' +
                ", qdcs='" + qdcs + '\'' +
                ", IsSelect=" + IsSelect +
                '}';
    }
}
