/*
 * Holds resultSet, a list of YzjxqDate entries, which can be read, replaced and printed.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnYzjxqDate {
    private ArrayList<YzjxqDate> resultSet;

    public ReturnYzjxqDate() {
    }

    /**
     * Keeps the given list as it is, including an empty or null one.
     */
    public ReturnYzjxqDate(ArrayList<YzjxqDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<YzjxqDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<YzjxqDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnYzjxqDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
