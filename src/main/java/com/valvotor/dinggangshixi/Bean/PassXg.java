/*
 * Holds a reply made of an untyped resultSet list and three strings, flag, success and error. Each
 * has a getter and a setter, plus a toString that prints all four.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

/**
 * @description：填写选岗的志愿
 */
public class PassXg {


    /**
     * resultSet : []
     * flag : success
     * success : 0
     * error :
     */

    private ArrayList resultSet;
    private String flag;
    private String success;
    private String error;

    public PassXg() {
    }

    /**
     * Stores the list reference as given, so later edits to that list are visible through
     * getResultSet.
     */
    public PassXg(ArrayList resultSet, String flag, String success, String error) {
        this.resultSet = resultSet;
        this.flag = flag;
        this.success = success;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Returns a raw ArrayList, so elements come back as Object and need a cast at the caller.
     */
    public ArrayList getResultSet() {
        return resultSet;
    }

    public String getSuccess() {
        return success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setResultSet(ArrayList resultSet) {
        this.resultSet = resultSet;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "PassXg{" +
                "resultSet=" + resultSet +
                ", flag='" + flag + '\'' +
                ", success='" + success + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
