/*
 * Holds one Nepali calendar date and time as plain int fields, beside a public table of month
 * lengths per year; the string setters parse numeric text, and the weekday is carried on its own
 * and set apart from the other fields.
 */
package com.zenrelia.common;

/**
 * A date and time in the Nepali (Bikram Sambat) calendar. NEPALI_CALENDAR_MAP holds one row a
 * year from 2056: the year in column 0 and the lengths of its months 1 to 12 in columns 1 to 12.
 */
public class NepalDateTime {
    /**
     * Rows run one per year without gaps from 2056 to 2090, so year Y sits at index Y - 2056 and
     * month m at column m; the 2056 row adds up to 365 days, and years outside this range have no
     * row.
     */
    public static final int[][] NEPALI_CALENDAR_MAP = {
            {2056, 31, 31, 32, 31, 32, 30, 30, 29, 30, 29, 30, 30},
            {2057, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {2058, 30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {2059, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {2060, 31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {2061, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {2062, 30, 32, 31, 32, 31, 31, 29, 30, 29, 30, 29, 31},
            {2063, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {2064, 31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {2065, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {2066, 31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 29, 31},
            {2067, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {2068, 31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {2069, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {2070, 31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30},
            {2071, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {2072, 31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {2073, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {2074, 31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {2075, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {2076, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {2077, 31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {2078, 31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {2079, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {2080, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {2081, 31, 31, 32, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {2082, 30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {2083, 31, 31, 32, 31, 31, 30, 30, 30, 29, 30, 30, 30},
            {2084, 31, 31, 32, 31, 31, 30, 30, 30, 29, 30, 30, 30},
            {2085, 31, 32, 31, 32, 30, 31, 30, 30, 29, 30, 30, 30},
            {2086, 30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {2087, 31, 31, 32, 31, 31, 31, 30, 30, 29, 30, 30, 30},
            {2088, 30, 31, 32, 32, 30, 31, 30, 30, 29, 30, 30, 30},
            {2089, 30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {2090, 30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
    };

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int seconds;
    private int nanoOfSecond;
    /**
     * The full constructor does not set it, so it stays 0 until setDayOfWeek is called.
     */
    private int dayOfWeek;

    /**
     * Every field stays 0 until a setter runs.
     */
    public NepalDateTime() {
    }

    /**
     * Stores the values without checking them against the table, so a day beyond its month's
     * length is kept as given.
     */
    public NepalDateTime(int year, int month, int day, int hour, int minute, int seconds, int nanoOfSecond) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
        this.nanoOfSecond = nanoOfSecond;
    }

    /**
     * Each getter returns the stored int as it is, 0 for a field never set.
     */
    public int getYear() {
        return year;
    }

    /**
     * Each string setter parses with Integer.parseInt: "07" gives 7, while null, empty or
     * non-digit text throws NumberFormatException and the field keeps its old value.
     */
    public void setYear(String year) {
        this.year = Integer.parseInt(year);
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = Integer.parseInt(month);
    }

    public int getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = Integer.parseInt(day);
    }

    public int getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = Integer.parseInt(hour);
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = Integer.parseInt(minute);
    }

    public int getSeconds() {
        return seconds;
    }

    /**
     * seconds has a setter but nanoOfSecond does not; only the constructor sets it.
     */
    public void setSeconds(String seconds) {
        this.seconds = Integer.parseInt(seconds);
    }

    /**
     * The sub-second part as the converters carry it (milliseconds from a Calendar).
     */
    public int getNanoOfSecond() {
        return nanoOfSecond;
    }

    /**
     * 1 = Sunday to 7 = Saturday.
     */
    public int getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * Takes an int, unlike the other setters, and does not check the 1 to 7 range.
     */
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
