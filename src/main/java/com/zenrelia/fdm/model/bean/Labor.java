/*
 * Room entity for T_LABOR: one labour item with a name, code and unit, plus numeric price, rate
 * and amount. FdmDB's migration rebuilds this table to match these columns.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "T_LABOR")
public class Labor implements Serializable {
    /**
     * The ID is supplied by the caller, not generated.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ID")
    public Integer id;

    @ColumnInfo(name = "LABOR_NAME")
    public String laborName;

    @ColumnInfo(name = "LABOR_CODE")
    public String laborCode;

    @ColumnInfo(name = "PRICE")
    public Double price;

    @ColumnInfo(name = "LABOR_UNIT")
    public String laborUnit;

    @ColumnInfo(name = "RATE")
    public Double rate;

    @ColumnInfo(name = "AMOUNT")
    public Double amount;
}
