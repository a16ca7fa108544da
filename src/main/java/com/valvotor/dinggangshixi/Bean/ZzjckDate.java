/*
 * Holds a selection flag plus five String values. After construction the flag can be toggled and
 * id replaced, while xsxh, xm, starttime2 and endtime2 stay fixed by whichever constructor ran.
 */
package com.valvotor.dinggangshixi.Bean;

public class ZzjckDate {
    /**
     * Starts false, so instances from the no-arg and two-argument constructors begin unselected.
     */
    private boolean IsChoosed = false;
    private String xsxh;
    private String xm;
    private String starttime2;
    private String endtime2;
    private String id;

    public ZzjckDate() {
    }

    /**
     * Sets only the two time strings; xsxh, xm and id stay null, and only id can be filled later,
     * through setId.
     */
    public ZzjckDate(String starttime2, String endtime2) {
        this.starttime2 = starttime2;
        this.endtime2 = endtime2;
    }

    public ZzjckDate(boolean isChoosed, String xsxh, String xm, String starttime2, String endtime2, String id) {
        IsChoosed = isChoosed;
        this.xsxh = xsxh;
        this.xm = xm;
        this.starttime2 = starttime2;
        this.endtime2 = endtime2;
        this.id = id;
    }

    public String getEndtime2() {
        return endtime2;
    }

    public String getId() {
        return id;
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

    public boolean isChoosed() {
        return IsChoosed;
    }

    public void setChoosed(boolean choosed) {
        IsChoosed = choosed;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints starttime2 and endtime2 under the labels starttime and endtime, and the flag
        // unquoted, e.g. IsChoosed=false.
        return "ZzjckDate{" +
                "IsChoosed=" + IsChoosed +
                ", xsxh='" + xsxh + '\'' +
                ", xm='" + xm + '\'' +
                ", starttime='" + starttime2 + '\'' +
                ", endtime='" + endtime2 + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
