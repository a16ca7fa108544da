/*
 * Carries a list of YzjpyDate entries under resultSet, with a getter, a setter and a toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnYzjpyDate {
    private ArrayList<YzjpyDate> resultSet;

    public ReturnYzjpyDate() {
    }

    public ReturnYzjpyDate(ArrayList<YzjpyDate> resultSet) {
        this.resultSet = resultSet;
    }

    /**
     * Hands back the stored list itself, not a copy, so edits the caller makes stay in this
     * object.
     */
    public ArrayList<YzjpyDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<YzjpyDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnYzjpyDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
