/*
 * Room entity for T_CONFIG, a key/value table with CODE as the primary key, so each code holds at
 * most one VALUE string.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "T_CONFIG")
public class SysConfig implements Serializable
{
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "CODE")
    public String code;

    @ColumnInfo(name = "VALUE")
    public String value;
}
