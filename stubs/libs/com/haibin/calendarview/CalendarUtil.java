// Stand-in for haibin CalendarView's internal com.haibin.calendarview.CalendarUtil (no registry
// serves the library): builds the days a month or week view shows. Weeks start on Sunday.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CalendarUtil {

    private CalendarUtil() {
    }

    /** Today as a Calendar. */
    static Calendar getCurrentDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar c = new Calendar();
        c.setYear(now.get(java.util.Calendar.YEAR));
        c.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        c.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentDay(true);
        c.setCurrentMonth(true);
        return c;
    }

    /** The 42 days (6 weeks) shown for a month (1 to 12), with the days of the months around it. */
    static List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDate) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, -(date.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            items.add(toCalendar(date, month, currentDate));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The 7 days of the week that holds the given day. */
    static List<Calendar> initCalendarForWeekView(Calendar calendar, Calendar currentDate) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        date.add(java.util.Calendar.DAY_OF_MONTH, -(date.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            items.add(toCalendar(date, calendar.getMonth(), currentDate));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The day some days after (or before) the given one. */
    static Calendar addDays(Calendar calendar, int days, Calendar currentDate) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        date.add(java.util.Calendar.DAY_OF_MONTH, days);
        return toCalendar(date, date.get(java.util.Calendar.MONTH) + 1, currentDate);
    }

    private static Calendar toCalendar(java.util.Calendar date, int shownMonth, Calendar currentDate) {
        Calendar c = new Calendar();
        c.setYear(date.get(java.util.Calendar.YEAR));
        c.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        c.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(c.getMonth() == shownMonth);
        c.setCurrentDay(c.equals(currentDate));
        return c;
    }

    /** Copies the scheme of each day found in the map (keyed by Calendar.toString()), clears the others. */
    static void mergeSchemes(List<Calendar> items, Map<String, Calendar> schemes) {
        for (Calendar item : items) {
            Calendar s = schemes == null ? null : schemes.get(item.toString());
            item.setScheme(s == null ? null : s.getScheme());
            item.setSchemeColor(s == null ? 0 : s.getSchemeColor());
        }
    }
}
