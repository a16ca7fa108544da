/*
 * Holds one entry with four String values and an IsChoosed flag that defaults to false. The flag
 * is read through isChoosed and changed through setChoosed. The constructors fill nothing, only
 * logMonth, or everything.
 */
package com.valvotor.dinggangshixi.Bean;

public class YzjckDate {
    /**
     * Starts false whether the object comes from the no-argument constructor or the logMonth-only
     * constructor. Only the five-argument constructor or setChoosed changes it.
     */
    private boolean IsChoosed = false; // 一开始默认设为false
    private String xsxh;
    private String id;
    private String xm;
    private String logMonth;

    public YzjckDate() {
    }

    /**
     * Sets logMonth alone. xsxh, id and xm stay null, and the flag stays false.
     */
    public YzjckDate(String logMonth) {
        this.logMonth = logMonth;
    }

    /**
     * The boolean comes first and the four Strings follow in declaration order.
     */
    public YzjckDate(boolean isChoosed, String xsxh, String id, String xm, String logMonth) {
        IsChoosed = isChoosed;
        this.xsxh = xsxh;
        this.id = id;
        this.xm = xm;
        this.logMonth = logMonth;
    }

    public String getId() {
        return id;
    }

    public String getLogMonth() {
        return logMonth;
    }

    public String getXm() {
        return xm;
    }

    public String getXsxh() {
        return xsxh;
    }

    public boolean isChoosed() {
        return IsChoosed;
    }

    public void setChoosed(boolean choosed) {
        IsChoosed = choosed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogMonth(String logMonth) {
        this.logMonth = logMonth;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXsxh(String xsxh) {
        this.xsxh = xsxh;
    }

    /**
     * Puts the flag first, unquoted, followed by the quoted String fields.
     */
    @Override
    public String toString() {
        return "YzjckDate{" +
                "IsChoosed=" + IsChoosed +
                ", xsxh='" + xsxh + '\'' +
                ", id='" + id + '\'' +
                ", xm='" + xm + '\'' +
                ", logMonth='" + logMonth + '\'' +
                '}';
    }
}
