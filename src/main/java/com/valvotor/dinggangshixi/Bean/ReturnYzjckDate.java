/*
 * Wraps resultSet, a list of YzjckDate entries, which the constructor or the setter can supply.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnYzjckDate {
    /**
     * Null after the no-argument constructor; a list set later replaces the reference outright.
     */
    private ArrayList<YzjckDate> resultSet;

    public ReturnYzjckDate() {
    }

    public ReturnYzjckDate(ArrayList<YzjckDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<YzjckDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<YzjckDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnYzjckDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
