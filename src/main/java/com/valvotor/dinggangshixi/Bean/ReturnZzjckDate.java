/*
 * Wraps a list of ZzjckDate records in one resultSet field so that a response holding that list
 * maps onto a single object. The list is stored and handed back by reference, never copied.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

/**
 * 上周传日志 的 JSONArray对象
 */

public class ReturnZzjckDate {
    /**
     * Null after the no-argument constructor until setResultSet is called, so callers iterating it
     * must expect null.
     */
    private ArrayList<ZzjckDate> resultSet;

    public ReturnZzjckDate() {
    }

    public ReturnZzjckDate(ArrayList<ZzjckDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<ZzjckDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<ZzjckDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnZzjckDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
