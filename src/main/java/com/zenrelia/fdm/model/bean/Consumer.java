/*
 * Room entity for T_ConsumerBinding, holding one consumer's identity, contact, meter, SIM and
 * organisation data; ConsumerDao pages it and looks it up by OrgNo, ConsumerNo and
 * ConsumerInnerId.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "T_ConsumerBinding")
public class Consumer implements Serializable {
    /**
     * With a boxed Integer and autoGenerate, Room treats a null id as unset on insert and lets
     * SQLite assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "ID")
    public Integer id;

    @ColumnInfo(name = "ConsumerInnerId")
    public String consumerInnerId;

    @ColumnInfo(name = "ConsumerNo")
    public String consumerNo;

    @ColumnInfo(name = "ConsumerName")
    public String consumerName;

    @ColumnInfo(name = "Phone")
    public String phone;

    @ColumnInfo(name = "Email")
    public String email;

    @ColumnInfo(name = "Address")
    public String address;

    @ColumnInfo(name = "Transformer")
    public String transformer;

    @ColumnInfo(name = "SimNo")
    public String simNo;

    @ColumnInfo(name = "MeterNo")
    public String meterNo;

    /**
     * Nullable, stored as REAL.
     */
    @ColumnInfo(name = "ApprovedDemand")
    public Double approvedDemand;

    @ColumnInfo(name = "OrgNo")
    public String orgNo;

    @ColumnInfo(name = "OrgName")
    public String orgName; // 供电单位名称

    @ColumnInfo(name = "ConsumerBillingId")
    public String consumerBillingId;
}
