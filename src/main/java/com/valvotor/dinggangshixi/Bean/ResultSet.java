/*
 * Holds one day string and its Detail object, with a click flag that starts true.
 */
package com.valvotor.dinggangshixi.Bean;

/**
 * resultSet [
 {day=2017-02-01,
 detail={kqsj=08:51:04, nd=2,yf=2, kzzs=71, rq=01, wdzs=5, znkq=1, alzs=163, lxdkjl=0}}...

 {day=2017-02-12, detail={kqsj=09:45:40, nd=2,yf=2, kzzs=66, rq=12, wdzs=10, znkq=1, alzs=158, lxdkjl=0}},
 ]
 */
public class ResultSet {

    private String day;
    private Detail mDetail;
    /**
     * Stays true after either constructor, since neither sets it; only setIsonclick changes it,
     * and because the type is boxed it can even be set to null.
     */
    private Boolean isonclick = true;

    public ResultSet() {
    }

    public ResultSet(String day, Detail detail) {
        this.day = day;
        this.mDetail = detail;
    }

    public String getDay() {
        return day;
    }

    public Detail getDetail() {
        return mDetail;
    }

    public Boolean getIsonclick() {
        return isonclick;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDetail(Detail detail) {
        this.mDetail = detail;
    }

    public void setIsonclick(Boolean isonclick) {
        this.isonclick = isonclick;
    }

    @Override
    public String toString() {
        // Prints mDetail through Detail's toString, or as null if no Detail was set.
        return "resultSet [" + "day=" + day + ", mDetail=" + mDetail + "]";
    }

}
