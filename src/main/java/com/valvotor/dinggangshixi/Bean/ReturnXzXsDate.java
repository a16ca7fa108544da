/*
 * Holds a list of XzXsDate entries as resultSet, with a getter, a setter and a toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnXzXsDate {
    private ArrayList<XzXsDate> resultSet;

    public ReturnXzXsDate() {
    }

    public ReturnXzXsDate(ArrayList<XzXsDate> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<XzXsDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<XzXsDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, or the text null when no list was set.
        return "ReturnXzXsDate{" +
                "resultSet=" + resultSet +
                '}';
    }
}
