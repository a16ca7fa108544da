/*
 * Holds one entry as five Strings (id, xsxh, xm, logMonth, pjzt), with a full constructor, getters
 * and setters. No toString is declared, so printing an instance uses Object's default form.
 */
package com.valvotor.dinggangshixi.Bean;

/**
 * 已经写评阅的学生
 */

public class YzjpyDate {
    private String id;
    private String xsxh;
    private String xm;
    private String logMonth;
    /**
     * Kept as text, so any status value the source sends is stored without checking.
     */
    private String pjzt;

    public YzjpyDate() {
    }

    /**
     * Parameters follow declaration order, id first and pjzt last. All five are Strings, so a
     * misplaced argument is not caught by the compiler.
     */
    public YzjpyDate(String id, String xsxh, String xm, String logMonth, String pjzt) {
        this.id = id;
        this.xsxh = xsxh;
        this.xm = xm;
        this.logMonth = logMonth;
        this.pjzt = pjzt;
    }

    public String getId() {
        return id;
    }

    public String getLogMonth() {
        return logMonth;
    }

    public String getPjzt() {
        return pjzt;
    }

    public String getXm() {
        return xm;
    }

    public String getXsxh() {
        return xsxh;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogMonth(String logMonth) {
        this.logMonth = logMonth;
    }

    public void setPjzt(String pjzt) {
        this.pjzt = pjzt;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }
}
