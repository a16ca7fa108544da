/*
 * Holds the fields of a login reply: flag, error, yhlx, xn, a list of PersonDate records and a
 * username. Each has a getter and a setter, and a toString prints them for logging. The list
 * reference passed in or set is kept as it is, so later changes made through it show up here.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

/**
 * 登录实体类
 *
 */
public class LoginDate {
    private String flag;
    /**
     * Null after the no-argument constructor until setResultSet is called.
     */
    private ArrayList<PersonDate> resultSet;
    private String yhlx;
    private String error;
    private String xn;
    private String username;

    /**
     * Leaves username null, so getXm returns null until setXm is called.
     */
    public LoginDate(String flag, ArrayList<PersonDate> resultSet, String yhlx, String error, String xn) {
        this.flag = flag;
        this.resultSet = resultSet;
        this.yhlx = yhlx;
        this.error = error;
        this.xn = xn;
    }

    public LoginDate(String flag, ArrayList<PersonDate> resultSet, String yhlx, String error, String xn, String username) {
        this.flag = flag;
        this.resultSet = resultSet;
        this.yhlx = yhlx;
        this.error = error;
        this.xn = xn;
        this.username = username;
    }

    public LoginDate() {
    }

    public String getError() {
        return error;
    }

    public String getFlag() {
        return flag;
    }

    public ArrayList<PersonDate> getResultSet() {
        return resultSet;
    }

    /**
     * Returns the username field; setXm writes the same field.
     */
    public String getXm() {
        return username;
    }

    public String getXn() {
        return xn;
    }

    public String getYhlx() {
        return yhlx;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setResultSet(ArrayList<PersonDate> resultSet) {
        this.resultSet = resultSet;
    }

    public void setXm(String xm) {
        this.username = xm;
    }

    public void setXn(String xn) {
        this.xn = xn;
    }

    public void setYhlx(String yhlx) {
        this.yhlx = yhlx;
    }

    @Override
    public String toString() {
        // Prints the username field under the label xm, matching getXm rather than the field name.
        return "LoginDate{" +
                "flag='" + flag + '\'' +
                ", resultSet=" + resultSet +
                ", yhlx='" + yhlx + '\'' +
                ", error='" + error + '\'' +
                ", xn='" + xn + '\'' +
                ", xm='" + username + '\'' +
                '}';
    }
}
