/*
 * Holds a list of ZzjpyDate records in a single resultSet field. The constructor, getter and
 * setter pass the same list reference through without copying, so changes made through one holder
 * show in the other.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

/**
 * 上周已经评阅过的教师的列表 JSONArray
 */

public class ReturnZzjpyDate {
    /**
     * Stays null when the no-argument constructor is used and nothing is set afterwards.
     */
    private ArrayList<ZzjpyDate> resultSet;

    public ReturnZzjpyDate() {
    }

    public ReturnZzjpyDate(ArrayList<ZzjpyDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<ZzjpyDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<ZzjpyDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnZzjpyDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
