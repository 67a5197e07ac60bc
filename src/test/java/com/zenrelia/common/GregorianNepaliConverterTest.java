/*
 * Checks GregorianNepaliConverter against fixed Gregorian and Nepali date pairs in both
 * directions. It walks every day of the conversion table there and back, and pins down what
 * happens beyond the table's ends. The helpers turn dates into yyyy-MM-dd strings, so each
 * assertion compares plain text.
 */
package com.zenrelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Calendar;

public class GregorianNepaliConverterTest {
    /**
     * Gives midnight of that date: clear() drops the current time and milliseconds, and month - 1
     * suits Calendar's zero-based months, so ad(2000, 1, 1) sets year 2000, month 0, day 1.
     */
    private static Calendar ad(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /**
     * Zero-pads month and day, so year 2056, month 9, day 17 prints as "2056-09-17", matching the
     * expected literals.
     */
    private static String bs(Calendar ad) {
        NepalDateTime n = GregorianNepaliConverter.gregorianToNepali(ad);
        return String.format("%d-%02d-%02d", n.getYear(), n.getMonth(), n.getDay());
    }

    /**
     * %tF prints the converter's Gregorian result as yyyy-MM-dd.
     */
    private static String ad(NepalDateTime bs) {
        return String.format("%tF", GregorianNepaliConverter.nepaliToGregorian(bs));
    }

    /** New years and month starts as Nepal's published calendar has them. */
    @Test
    public void gregorianToNepaliMeetsKnownDates() {
        assertEquals("2056-09-17", bs(ad(2000, 1, 1)));
        assertEquals(7, GregorianNepaliConverter.gregorianToNepali(ad(2000, 1, 1)).getDayOfWeek()); // a Saturday
        assertEquals("2058-01-01", bs(ad(2001, 4, 14)));
        assertEquals("2059-04-01", bs(ad(2002, 7, 17)));
        assertEquals("2080-01-01", bs(ad(2023, 4, 14)));
        assertEquals("2080-12-30", bs(ad(2024, 4, 12)));
        assertEquals("2081-01-01", bs(ad(2024, 4, 13)));
        assertEquals("2082-01-01", bs(ad(2025, 4, 14)));
        Calendar c = ad(2025, 4, 14);
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 5);
        c.set(Calendar.SECOND, 7);
        // The Date overload answers with a formatted string that keeps the time of day, unlike the
        // Calendar overload, which gives a NepalDateTime.
        assertEquals("2082-01-01 09:05:07", GregorianNepaliConverter.gregorianToNepali(c.getTime()));
    }

    @Test
    public void nepaliToGregorianMeetsKnownDates() {
        assertEquals("1999-04-14", ad(new NepalDateTime(2056, 1, 1, 0, 0, 0, 0)));
        assertEquals("2000-01-01", ad(new NepalDateTime(2056, 9, 17, 0, 0, 0, 0)));
        assertEquals("2001-04-14", ad(new NepalDateTime(2058, 1, 1, 0, 0, 0, 0)));
        assertEquals("2023-04-14", ad(new NepalDateTime(2080, 1, 1, 0, 0, 0, 0)));
        assertEquals("2025-04-14", ad(new NepalDateTime(2082, 1, 1, 0, 0, 0, 0)));
        // The parsed Nepali date and time convert back with the clock time unchanged.
        NepalDateTime parsed = GregorianNepaliConverter.parseNepali("2081-01-01 10:20:30", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2024-04-13 10:20:30", String.format("%tF %<tT", GregorianNepaliConverter.nepaliToGregorian(parsed)));
    }

    /** Every day the table covers, 2000-01-01 to 2034-04-13 (2090-12-30), converts there and back. */
    @Test
    public void roundTripsEveryDayOfTheTable() {
        Calendar day = ad(2000, 1, 1);
        // The end is exclusive: the loop stops before 2034-04-14, so the last day checked is
        // 2034-04-13.
        Calendar end = ad(2034, 4, 14);
        while (day.before(end)) {
            NepalDateTime bs = GregorianNepaliConverter.gregorianToNepali(day);
            assertEquals(String.format("%tF", day), ad(bs));
            // getDayOfWeek follows Calendar's numbering, Sunday 1 to Saturday 7, on every day of
            // the walk.
            assertEquals(day.get(Calendar.DAY_OF_WEEK), bs.getDayOfWeek());
            day.add(Calendar.DATE, 1);
        }
    }

    /**
     * Outside the table there is no check: a Gregorian date before 2000 counts no whole years and
     * silently lands a year late, a Nepali year before 2056 counts as 2056, one step past the
     * table's last row (2090) still answers, and a walk further runs off its end.
     */
    @Test
    public void datesOutsideTheTable() {
        assertEquals(bs(ad(2000, 12, 30)), bs(ad(1999, 12, 31)));
        assertEquals("1999-04-14", ad(new NepalDateTime(2055, 1, 1, 0, 0, 0, 0)));
        // 2034-04-14, the day after the round-trip range, still answers as 2091-01-01, while the
        // next day throws.
        assertEquals("2091-01-01", bs(ad(2034, 4, 14)));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> bs(ad(2034, 4, 15)));
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> GregorianNepaliConverter.nepaliToGregorian(new NepalDateTime(2092, 1, 1, 0, 0, 0, 0)));
    }
}
