package net.ixletro.android.taskerm;

import android.text.TextUtils;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The days a context holds: months 0 to 11, weekdays 1 (Sunday) to 7, days of the month 1 to 32
 * (32 is the last day). In its ArgBundle each set is a comma-separated list.
 */
public class DayContext {

    /**
     * Short names from the locale, weekDayNames[0] for weekday 1 and monthNames[0] for month 0.
     */
    public static final String[] weekDayNames = Arrays.copyOfRange(new DateFormatSymbols().getShortWeekdays(), 1, 8);
    public static final String[] monthNames = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);

    private Set<Integer> months = new HashSet<>();
    private Set<Integer> weekDays = new HashSet<>();
    private Set<Integer> monthDays = new HashSet<>();
    private String name;

    public DayContext() {
    }

    public DayContext(ArgBundle b) {
        months = fromText(b.getString("months", ""));
        weekDays = fromText(b.getString("weekDays", ""));
        monthDays = fromText(b.getString("monthDays", ""));
        name = b.getString("name");
    }

    /**
     * A null set stands for all of its days, as a selection of every item gives it.
     */
    public void setDays(Set<Integer> months, Set<Integer> weekDays, Set<Integer> monthDays) {
        this.months = months != null ? months : range(0, 11);
        this.weekDays = weekDays != null ? weekDays : range(1, 7);
        this.monthDays = monthDays != null ? monthDays : range(1, 32);
    }

    public ArgBundle toArgBundle(int flags) {
        ArgBundle b = new ArgBundle("DayContext", 1);
        b.putString("months", TextUtils.join(",", months));
        b.putString("weekDays", TextUtils.join(",", weekDays));
        b.putString("monthDays", TextUtils.join(",", monthDays));
        b.putString("name", name);
        return b;
    }

    public Set<Integer> getMonths() {
        return months;
    }

    public Set<Integer> getWeekDays() {
        return weekDays;
    }

    public Set<Integer> getMonthDays() {
        return monthDays;
    }

    public boolean hasName() {
        return !TextUtils.isEmpty(name);
    }

    public String getName() {
        return name;
    }

    private static Set<Integer> range(int from, int to) {
        Set<Integer> all = new HashSet<>();
        for (int i = from; i <= to; i++)
            all.add(i);
        return all;
    }

    private static Set<Integer> fromText(String text) {
        Set<Integer> days = new HashSet<>();
        for (String day : TextUtils.split(text, ","))
            days.add(Integer.parseInt(day));
        return days;
    }
}
