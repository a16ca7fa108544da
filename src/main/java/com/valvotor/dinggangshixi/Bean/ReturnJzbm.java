/*
 * Wraps a list of Jzbm entries as resultSet, with a getter, a setter and a toString that prints
 * the list.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnJzbm {
    /**
     * The list is neither copied nor checked for null when stored.
     */
    private ArrayList<Jzbm> resultSet;

    public ReturnJzbm() {
    }

    public ReturnJzbm(ArrayList<Jzbm> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Jzbm> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Jzbm> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnJzbm{" +
                "resultSet=" + resultSet +
                '}';
    }
}
