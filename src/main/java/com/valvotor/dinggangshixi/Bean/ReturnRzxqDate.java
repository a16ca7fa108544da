/*
 * Wraps resultSet, a list of RzxqDate entries, with a getter, a setter and a toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnRzxqDate {
    /**
     * Null after the no-argument constructor; otherwise it is the same list the caller passed, not
     * a copy.
     */
    private ArrayList<RzxqDate> resultSet;

    public ReturnRzxqDate() {
    }

    public ReturnRzxqDate(ArrayList<RzxqDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<RzxqDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<RzxqDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnRzxqDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
