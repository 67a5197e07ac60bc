/*
 * Formats and parses dates in the app's fixed text forms and describes time zones; every pattern
 * is applied with Locale.US, so digits stay ASCII whatever the device language.
 */
package com.zenrelia.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String dateString(Date date) {
        return new SimpleDateFormat(DATE, Locale.US).format(date);
    }

    public static String dateString(LocalDate date) {
        return date.toString();
    }

    /**
     * A null date gives "".
     */
    public static String dateTimeToString(Date date) {
        return date == null ? "" : new SimpleDateFormat(DATE_TIME, Locale.US).format(date);
    }

    /**
     * The text is read in the device's default time zone, and text that does not begin in the
     * yyyy-MM-dd HH:mm:ss shape throws ParseException.
     */
    public static Date stringToDateTime(String text) throws ParseException {
        return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text);
    }

    /**
     * The zone's name in the given locale with its offset, e.g. "Nepal Time (GMT+05:45)".
     */
    public static String timeZoneString(TimeZone timeZone, Locale locale) {
        // Daylight saving is left out of the raw offset; 20,700,000 ms gives 345 minutes, shown as
        // +05:45, and -210 minutes gives -03:30, since the sign is taken before Math.abs.
        int minutes = timeZone.getRawOffset() / 60000;
        return String.format(Locale.US, "%s (GMT%s%02d:%02d)", timeZone.getDisplayName(locale),
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
