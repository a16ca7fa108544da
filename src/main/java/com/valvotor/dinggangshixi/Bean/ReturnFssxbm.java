/*
 * Carries one resultSet list of Fssxbm entries, which the constructor or the setter can supply.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnFssxbm {
    /**
     * Kept by reference with no copy or null check, so getResultSet can return null or a list that
     * another holder still changes.
     */
    private ArrayList<Fssxbm> resultSet;

    public ReturnFssxbm() {
    }

    public ReturnFssxbm(ArrayList<Fssxbm> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Fssxbm> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Fssxbm> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnFssxbm{" +
                "resultSet=" + resultSet +
                '}';
    }
}
