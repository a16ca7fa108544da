/*
 * Wraps resultSet, a list of Gzap entries; toString hands off to the list's own toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnGzap {
    /**
     * Stays null until the setter or the one-argument constructor supplies a list.
     */
    private ArrayList<Gzap> resultSet;

    public ReturnGzap() {
    }

    public ReturnGzap(ArrayList<Gzap> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Gzap> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Gzap> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnGzap{" +
                "resultSet=" + resultSet +
                '}';
    }
}
