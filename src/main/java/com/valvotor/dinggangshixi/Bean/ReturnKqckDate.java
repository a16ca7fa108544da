/*
 * Holds resultSet, a list of KqckDate entries, which can be read, replaced and printed through
 * toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnKqckDate {
    private ArrayList<KqckDate> resultSet;

    public ReturnKqckDate() {
    }

    /**
     * Stores the list argument as is: an empty list stays empty and null stays null.
     */
    public ReturnKqckDate(ArrayList<KqckDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<KqckDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<KqckDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnKqckDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
