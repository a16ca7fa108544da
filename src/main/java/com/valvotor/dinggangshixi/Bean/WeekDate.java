/*
 * Holds the two ends of a week, oneday and lastday, as plain Strings, with getters, setters and a
 * toString.
 */
package com.valvotor.dinggangshixi.Bean;

public class WeekDate {
    /**
     * Neither value is parsed, and nothing checks that oneday comes before lastday.
     */
    private String oneday;
    private String lastday;

    public WeekDate() {
    }

    public WeekDate(String oneday, String lastday) {
        this.oneday = oneday;
        this.lastday = lastday;
    }

    public String getLastday() {
        return lastday;
    }

    public String getOneday() {
        return oneday;
    }

    public void setLastday(String lastday) {
        this.lastday = lastday;
    }

    public void setOneday(String oneday) {
        this.oneday = oneday;
    }

    @Override
    public String toString() {
        return "WeekDate{" +
                "oneday='" + oneday + '\'' +
                ", lastday='" + lastday + '\'' +
                '}';
    }
}
