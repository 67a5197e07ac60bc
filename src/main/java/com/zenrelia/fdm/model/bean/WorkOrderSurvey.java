/*
 * Room entity for T_WorkOrderSurvey, holding one survey work order with its status, location,
 * survey info text, pictures, signature and a copy of the consumer's details. Unlike the
 * installation tables it has no OrgName, CreateTime or UpdateTime columns, and DownloadTime is its
 * only Date.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "T_WorkOrderSurvey")
public class WorkOrderSurvey implements Serializable
{
    /**
     * A null id on insert lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "ID")
    public Integer id;

    @ColumnInfo(name = "WorkId")
    public String workId;

    @ColumnInfo(name = "AppUser")
    public String appUser;

    @ColumnInfo(name = "OrgNo")
    public String orgNo;

    @ColumnInfo(name = "Type")
    public String type;

    @ColumnInfo(name = "Status")
    public String status;

    @ColumnInfo(name = "Latitude")
    public String latitude;

    @ColumnInfo(name = "Longitude")
    public String longitude;

    @ColumnInfo(name = "RejectReason")
    public String rejectReason;

    @ColumnInfo(name = "SubmitErrorReason")
    public String submitErrorReason;

    @ColumnInfo(name = "SurveyInfo")
    public String surveyInfo;

    @ColumnInfo(name = "Pictures")
    public String pictures;

    @ColumnInfo(name = "PicturesThumbnail")
    public String picturesThumbnail;

    @ColumnInfo(name = "Notes")
    public String notes;

    @ColumnInfo(name = "DownloadTime")
    public Date downloadTime;

    /**
     * isReady is a string, not a boolean, so checks on it compare text.
     */
    @ColumnInfo(name = "IsReady")
    public String isReady;

    /**
     * Both ConsumerId and ConsumerInnerId columns exist here, while WorkOrderInstallation stores
     * its inner id under ConsumerId.
     */
    @ColumnInfo(name = "ConsumerId")
    public String consumerId;

    @ColumnInfo(name = "ConsumerInnerId")
    public String consumerInnerId;

    @ColumnInfo(name = "ConsumerNo")
    public String consumerNo;

    @ColumnInfo(name = "ConsumerName")
    public String consumerName;

    @ColumnInfo(name = "ConsumerType")
    public String consumerType;

    @ColumnInfo(name = "Phone")
    public String phone;

    @ColumnInfo(name = "Email")
    public String email;

    @ColumnInfo(name = "Address")
    public String address;

    @ColumnInfo(name = "ApprovedDemand")
    public Double approvedDemand;

    @ColumnInfo(name = "Signature")
    public String signature;
}
