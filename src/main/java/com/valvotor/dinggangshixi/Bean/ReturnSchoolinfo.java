/*
 * Holds resultSet, a list of Schoolinfo entries, with a getter, a setter and a toString that
 * prints the list.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnSchoolinfo {
    private ArrayList<Schoolinfo> resultSet;

    public ReturnSchoolinfo() {
    }

    /**
     * Keeps the caller's list itself, so adding to it afterwards also changes what getResultSet
     * returns.
     */
    public ReturnSchoolinfo(ArrayList<Schoolinfo> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Schoolinfo> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Schoolinfo> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnSchoolinfo{" +
                "resultSet=" + resultSet +
                '}';
    }
}
