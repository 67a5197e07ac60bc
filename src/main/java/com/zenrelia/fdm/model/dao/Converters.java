/*
 * Room type converters that store java.util.Date as epoch milliseconds in a Long column and read
 * it back, passing null through unchanged; for example, 1000L maps to one second past the epoch.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {
    @TypeConverter
    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        if (date == null) {
            return null;
        }

        return date.getTime();
    }
}
