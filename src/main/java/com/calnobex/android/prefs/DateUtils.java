/*
 * Builds Date values for the first and last day of a month, filling a null year or zero-based
 * month from the current clock; the time of day stays that of the call.
 */
package com.calnobex.android.prefs;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static Date firstDayOfMonth(Integer year,Integer month){

            Calendar cal = Calendar.getInstance();
            year = year == null ? cal.get(Calendar.YEAR) : year;
            month = month == null ? cal.get(Calendar.MONTH) : month;
            cal.set(year, month, 1);//设置年月，并将日期设置为第一天

            return cal.getTime();
    }

    public static Date lastDayOfMonth(Integer year,Integer month){

        Calendar cal = Calendar.getInstance();
        year = year == null ? cal.get(Calendar.YEAR) : year;
        month = month == null ? cal.get(Calendar.MONTH) : month;
        cal.set(year, month, 1);//设置年月，并将日期设置为第一天
        // Rolling leaves the month unchanged, so day 1 wraps to the month's last day, e.g. 30 in a
        // 30-day month.
        cal.roll(Calendar.DAY_OF_MONTH, -1);//日期回滚一天，也就是最后一天
        return cal.getTime();
    }
}
