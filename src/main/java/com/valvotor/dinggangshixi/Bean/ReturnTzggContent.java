/*
 * Carries resultSet, a list of TzggContent entries, with a getter, a setter and a toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnTzggContent {

    private ArrayList<TzggContent> resultSet;

    public ReturnTzggContent() {
    }

    /**
     * Stores the list reference as passed, so a null argument leaves resultSet null.
     */
    public ReturnTzggContent(ArrayList<TzggContent> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<TzggContent> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<TzggContent> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnTzggContent{" +
                "resultSet=" + resultSet +
                '}';
    }
}
