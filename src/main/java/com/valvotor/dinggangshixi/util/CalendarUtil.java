package com.valvotor.dinggangshixi.util;

import java.util.Calendar;

/**
 * Month arithmetic for the log calendar.
 */
public class CalendarUtil {

    /** Days in the month; month is 0-based (0 = January). */
    public Integer getDaysInMonth(Integer year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time fields, so only the date set below affects the result.
        calendar.clear();
        calendar.set(year, month, 1);
        // For example, February of a leap year gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the month's first day (1 = Sunday); month is 1-based. */
    public Integer getWeekdayOfFirstDay(Integer year, Integer month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Converts the 1-based month to Calendar's 0-based one. getDaysInMonth takes a 0-based
        // month instead.
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
