/*
 * Holds a list of ZzjxqDate records in a single resultSet field. The same list reference is passed
 * in and handed out, so edits made by a caller change this holder's contents.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnZzjxqDate {
    /**
     * Null until supplied through the second constructor or setResultSet.
     */
    private ArrayList<ZzjxqDate> resultSet;

    public ReturnZzjxqDate() {
    }

    public ReturnZzjxqDate(ArrayList<ZzjxqDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<ZzjxqDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<ZzjxqDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnZzjxqDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
