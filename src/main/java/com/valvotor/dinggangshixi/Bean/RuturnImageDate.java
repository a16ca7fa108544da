/*
 * Holds a list of ImageDate records in a single resultSet field. The list reference is kept as
 * given and returned as is, so mutation by any holder of it is shared.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class RuturnImageDate {
    /**
     * Null after the no-argument constructor until setResultSet assigns it.
     */
    private ArrayList<ImageDate> resultSet;

    public RuturnImageDate() {
    }

    public RuturnImageDate(ArrayList<ImageDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<ImageDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<ImageDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "RuturnImageDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
