/*
 * Holds one record of eight string fields, including the lng and lat coordinates and check_place,
 * check_date and check_type. It has a constructor in declaration order, a no-arg constructor,
 * getters, setters and a toString of all eight.
 */
package com.valvotor.dinggangshixi.Bean;

public class KqckDate {
    private String xsxh;
    private String xb;
    private String xm;
    /**
     * Coordinates are stored as strings; any arithmetic needs parsing first, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String lng;
    private String lat;
    private String check_place;
    /**
     * check_date is kept as text, and no format is enforced here.
     */
    private String check_date;
    private String check_type;

    public KqckDate(String xsxh, String xb, String xm, String lng, String lat, String check_place, String check_date, String check_type) {
        this.xsxh = xsxh;
        this.xb = xb;
        this.xm = xm;
        this.lng = lng;
        this.lat = lat;
        this.check_place = check_place;
        this.check_date = check_date;
        this.check_type = check_type;
    }

    public KqckDate() {

    }

    /**
     * Getter and setter names keep the field's underscore, e.g. getCheck_date and setCheck_date.
     */
    public String getCheck_date() {
        return check_date;
    }

    public String getCheck_place() {
        return check_place;
    }

    public String getCheck_type() {
        return check_type;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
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

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public void setCheck_place(String check_place) {
        this.check_place = check_place;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    @Override
    public String toString() {
        return "KqckDate{" +
                "xsxh='" + xsxh + '\'' +
                ", xb='" + xb + '\'' +
                ", xm='" + xm + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", check_place='" + check_place + '\'' +
                ", check_date='" + check_date + '\'' +
                ", check_type='" + check_type + '\'' +
                '}';
    }
}
