/*
 * Holds resultSet, a list of Sxfzxx entries, with a getter, a setter and a toString.
 */
package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

public class ReturnSxfzxx {
    /**
     * resultSet : [{"fzmc":"电力","sxfzh":"200","zwms":"技术部","bmmc":"电力系","gwms":"java"},{"fzmc":"电力","sxfzh":"201","zwms":"市场部","bmmc":"电力系","gwms":"市场"},{"fzmc":"电力","sxfzh":"200","zwms":"研发部","bmmc":"电力系","gwms":"ios,android"}]
     */

    private ArrayList<Sxfzxx> resultSet;

    /**
     * Leaves resultSet null, so getResultSet returns null until a list is set.
     */
    public ReturnSxfzxx() {
    }

    public ReturnSxfzxx(ArrayList<Sxfzxx> resultSet) {
        this.resultSet = resultSet;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this object's contents.
     */
    public ArrayList<Sxfzxx> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Sxfzxx> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnSxfzxx{" +
                "resultSet=" + resultSet +
                '}';
    }
}
