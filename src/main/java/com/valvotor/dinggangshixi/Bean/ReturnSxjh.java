/*
 * Wraps a list of Sxjh entries as resultSet, which can be read, replaced and printed.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnSxjh {
    /**
     * Kept by reference; neither the constructor nor the setter copies or checks it.
     */
    private ArrayList<Sxjh> resultSet;

    public ReturnSxjh() {
    }

    public ReturnSxjh(ArrayList<Sxjh> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Sxjh> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Sxjh> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnSxjh{" +
                "resultSet=" + resultSet +
                '}';
    }
}
