/*
 * Wraps a list of Ckxqcj items as resultSet, with a getter, a setter and a toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnCkxqcj {
    /**
     * Null after the no-argument constructor; the list passed in is kept without copying, so
     * outside edits show here.
     */
    private ArrayList<Ckxqcj> resultSet;

    public ReturnCkxqcj() {
    }

    public ReturnCkxqcj(ArrayList<Ckxqcj> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Ckxqcj> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Ckxqcj> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnCkxqcj{" +
                "resultSet=" + resultSet +
                '}';
    }
}
