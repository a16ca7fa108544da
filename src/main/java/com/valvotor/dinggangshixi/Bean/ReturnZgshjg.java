/*
 * Wraps a list of Zgshjg entries as resultSet, with a getter, a setter and a printable form.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnZgshjg {
    /**
     * Neither copied nor checked for null when stored, so getResultSet may return null.
     */
    private ArrayList<Zgshjg> resultSet;

    public ReturnZgshjg() {
    }

    public ReturnZgshjg(ArrayList<Zgshjg> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Zgshjg> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Zgshjg> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnZgshjg{" +
                "resultSet=" + resultSet +
                '}';
    }
}
