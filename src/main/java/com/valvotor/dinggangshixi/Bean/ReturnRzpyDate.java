/*
 * Carries a list of RzpyDate entries as resultSet, with a getter, a setter and a printable form.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnRzpyDate {
    private ArrayList<RzpyDate> resultSet;

    public ReturnRzpyDate() {
    }

    public ReturnRzpyDate(ArrayList<RzpyDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<RzpyDate> getResultSet() {
        return resultSet;
    }

    /**
     * Replaces the whole list reference; it neither merges with nor clears the old list.
     */
    public void setResultSet(ArrayList<RzpyDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnRzpyDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
