/*
 * Carries a list of HomeDate entries as resultSet, with a getter and a setter but no toString
 * override.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

/**
 * Holds the resultSet list by reference.
 */
public class ReturnHomeDate {
    /**
     * Null after the no-argument constructor, and getResultSet then returns null.
     */
    private ArrayList<HomeDate> resultSet;

    public ReturnHomeDate() {
    }

    public ReturnHomeDate(ArrayList<HomeDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<HomeDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<HomeDate> resultSet) {
        this.resultSet = resultSet;
    }
}
