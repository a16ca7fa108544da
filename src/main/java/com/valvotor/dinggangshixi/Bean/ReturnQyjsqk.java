/*
 * Wraps a list of Qyjsqk records, each with nine String fields, under the name resultSet.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnQyjsqk {
    private ArrayList<Qyjsqk> resultSet;

    public ReturnQyjsqk() {
    }

    public ReturnQyjsqk(ArrayList<Qyjsqk> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Qyjsqk> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Qyjsqk> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        // Prints each Qyjsqk through its own toString, so every element's fields appear quoted in
        // declaration order.
        return "ReturnQyjsqk{" +
                "resultSet=" + resultSet +
                '}';
    }
}
