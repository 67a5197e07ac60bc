/*
 * Converts dates between the Gregorian calendar and the Nepali calendar held in NepalDateTime.
 * Each direction turns its input into a count of days from a fixed anchor, then steps forward one
 * day at a time from a matching anchor on the other calendar. Nepali month lengths come from
 * NepalDateTime.NEPALI_CALENDAR_MAP, where row 0 is year 2056 and columns 1 to 12 are months;
 * Gregorian lengths follow the leap-year rule. Hour, minute and second are copied across, and
 * parseNepali and the Date overload add positional parsing and formatting.
 */
package com.zenrelia.common;

import java.util.Calendar;
import java.util.Date;

public final class GregorianNepaliConverter {
    /**
     * Counts days from 1 January 2000 through the input date, so 1 January 2000 gives 1 and 1
     * February 2000 gives 32. It then walks that many days forward from Nepali 2056/09/16, weekday
     * 6.
     */
    public static NepalDateTime gregorianToNepali(Calendar gregCalendar) {
        int[] dayArray = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int[] dayArray1 = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        int totalCount = 0;
        for (int i = 0; i < gregCalendar.get(Calendar.YEAR) - 2000; i++) {
            int year = 2000 + i;
            int[] days = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? dayArray1 : dayArray;
            for (int j = 0; j < 12; j++)
                totalCount += days[j];
        }
        for (int i = 0; i < gregCalendar.get(Calendar.MONTH); i++) {
            // Calendar.MONTH is zero-based, so only months before the current one are added, using
            // the input year's leap status.
            int[] days = (gregCalendar.get(Calendar.YEAR) % 4 == 0 && gregCalendar.get(Calendar.YEAR) % 100 != 0) || gregCalendar.get(Calendar.YEAR) % 400 == 0 ? dayArray1 : dayArray;
            totalCount += days[i];

        }
        totalCount += gregCalendar.get(Calendar.DATE);
        int count = totalCount;
        int row = 0;
        int column = 9;
        int dd = 16;
        int mm = 9;
        int yy = 2056;
        int dow = 6;

        // Row and column track the table cell of the current Nepali month alongside yy and mm: the
        // column restarts at 1 and the row advances when a year ends. For count 1, dd goes from 16
        // to 17 and dow from 6 to 7.
        while (count != 0) {
            // Read before dd advances, so the length compared is that of the month dd currently
            // belongs to.
            int days = NepalDateTime.NEPALI_CALENDAR_MAP[row][column];

            dd++;
            dow++;
            if (dd > days) {
                mm++;
                column++;
                dd = 1;
            }


            if (dow > 7) {
                dow = 1;
            }

            if (mm > 12) {
                yy++;
                mm = 1;
            }


            if (column > 12) {
                row++;
                column = 1;
            }

            count--;

        }
        NepalDateTime nepaliTime = new NepalDateTime(yy, mm, dd, gregCalendar.get(Calendar.HOUR_OF_DAY), gregCalendar.get(Calendar.MINUTE), gregCalendar.get(Calendar.SECOND), gregCalendar.get(Calendar.MILLISECOND));
        nepaliTime.setDayOfWeek(dow);
        return nepaliTime;
    }


    /**
     * Sums the lengths of every Nepali year from 2056 up to yy, then the months before cc in yy,
     * and adds dd. It then walks that many days forward from 13 April 1999, so 2056/01/01 gives
     * count 1 and 14 April 1999.
     */
    public static Calendar nepaliToGregorian(NepalDateTime nepaliTime) {
        Calendar ad = Calendar.getInstance();

        // The leading 0 lets startM index these arrays directly as a 1-based month.
        int[] dayArray = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int[] dayArray1 = {0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int totalCount = 0;
        int yy = nepaliTime.getYear();
        int cc = nepaliTime.getMonth();
        int dd = nepaliTime.getDay();
        // Gregorian date the day count starts from: 13 April 1999
        int reference_ad_year = 1999;
        int startM = 4;
        int startD = 13;
        int row = 0;
        for (int i = 0; i < yy - 2056; i++) {
            for (int j = 1; j <= 12; j++) {
                totalCount += NepalDateTime.NEPALI_CALENDAR_MAP[row][j];
            }
            row++;
        }
        for (int i = 1; i < cc; i++) {
            totalCount += NepalDateTime.NEPALI_CALENDAR_MAP[row][i];
        }
        int count = totalCount + dd;
        int dow = 3;


        while (count != 0) {
            // Leap status follows reference_ad_year, which advances each time December ends.
            int[] days = (reference_ad_year % 4 == 0 && reference_ad_year % 100 != 0) || reference_ad_year % 400 == 0 ? dayArray1 : dayArray;
            startD++;
            dow++;
            if (startD > days[startM]) {
                startM++;

                startD = 1;
                if (startM > 12) {
                    startM = 1;
                    reference_ad_year++;
                    startD = 1;
                }
            }
            if (dow > 7) {
                dow = 1;
            }
            count--;
        }
        ad.set(Calendar.YEAR, reference_ad_year);
        // Calendar months are zero-based, hence startM - 1; the instance uses the default time
        // zone.
        ad.set(Calendar.MONTH, startM - 1);
        ad.set(Calendar.DAY_OF_MONTH, startD);

        ad.set(Calendar.HOUR_OF_DAY, nepaliTime.getHour());
        ad.set(Calendar.MINUTE, nepaliTime.getMinute());
        ad.set(Calendar.SECOND, nepaliTime.getSeconds());
        ad.set(Calendar.MILLISECOND, nepaliTime.getNanoOfSecond());

        return ad;
    }

    /**
     * Reads fields by position: each token's index in pattern is where its digits sit in dateSet.
     * With pattern yyyy-MM-dd HH:mm:ss and 2080-05-12 14:30:00, it takes 2080 at index 0, 05 at 5,
     * 12 at 8, 14 at 11, 30 at 14 and 00 at 17. Tokens are case-sensitive, so MM is the month and
     * mm the minute. A missing token leaves that field as constructed, and a dateSet too short for
     * a token throws StringIndexOutOfBoundsException.
     */
    public static NepalDateTime parseNepali(String dateSet, String pattern) {
        NepalDateTime nepaliDate = new NepalDateTime();
        int index = pattern.indexOf("yyyy");
        if (index >= 0) {
            nepaliDate.setYear(dateSet.substring(index, index + 4));
        }
        index = pattern.indexOf("MM");
        if (index >= 0) {
            nepaliDate.setMonth(dateSet.substring(index, index + 2));
        }
        index = pattern.indexOf("dd");
        if (index >= 0) {
            nepaliDate.setDay(dateSet.substring(index, index + 2));
        }

        index = pattern.indexOf("HH");
        if (index >= 0) {
            nepaliDate.setHour(dateSet.substring(index, index + 2));
        }
        index = pattern.indexOf("mm");
        if (index >= 0) {
            nepaliDate.setMinute(dateSet.substring(index, index + 2));
        }
        index = pattern.indexOf("ss");
        if (index >= 0) {
            nepaliDate.setSeconds(dateSet.substring(index, index + 2));
        }
        return nepaliDate;
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss in the default time zone, padding month, day and time fields
     * to two digits; the year is appended unpadded.
     */
    public static String gregorianToNepali(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        NepalDateTime dateTime = GregorianNepaliConverter.gregorianToNepali(calendar);
        String month = dateTime.getMonth() < 10 ? "0" + dateTime.getMonth() : dateTime.getMonth() + "";
        String day = dateTime.getDay() < 10 ? "0" + dateTime.getDay() : dateTime.getDay() + "";
        String hour = dateTime.getHour() < 10 ? "0" + dateTime.getHour() : dateTime.getHour() + "";
        String minute = dateTime.getMinute() < 10 ? "0" + dateTime.getMinute() : dateTime.getMinute() + "";
        String second = dateTime.getSeconds() < 10 ? "0" + dateTime.getSeconds() : dateTime.getSeconds() + "";
        StringBuffer sb = new StringBuffer();
        sb.append(dateTime.getYear()).append("-").append(month).append("-").append(day).append(" ");
        sb.append(hour).append(":").append(minute).append(":").append(second);
        String nepali = sb.toString();
        return nepali;
    }
}
