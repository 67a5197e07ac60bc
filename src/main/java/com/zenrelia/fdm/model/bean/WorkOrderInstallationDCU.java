/*
 * Room entity for T_WorkOrderInstallationDCU, holding one DCU work order. It shares the metadata,
 * picture, material, labour, SIM and module columns of WorkOrderInstallation, and adds a
 * transformer number, old and new DCU number and type, and a withdraw reason. It has no meter,
 * seal or consumer columns.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "T_WorkOrderInstallationDCU")
public class WorkOrderInstallationDCU implements Serializable {
    /**
     * The key is generated as in the other work order tables: a null id on insert lets SQLite
     * assign it.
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

    @ColumnInfo(name = "OrgName")
    public String orgName;

    @ColumnInfo(name = "Type")
    public String type;

    @ColumnInfo(name = "ContractNo")
    public String contractNo;

    @ColumnInfo(name = "PlanName")
    public String planName;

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

    @ColumnInfo(name = "Pictures")
    public String pictures;

    @ColumnInfo(name = "PicturesThumbnail")
    public String picturesThumbnail;

    @ColumnInfo(name = "Notes")
    public String notes;

    @ColumnInfo(name = "CommitTimes")
    public Integer commitTimes;

    @ColumnInfo(name = "StartTime")
    public String startTime;

    @ColumnInfo(name = "EndTime")
    public String endTime;

    /**
     * The three Date columns are stored as epoch milliseconds through Converters, while StartTime
     * and EndTime are text.
     */
    @ColumnInfo(name = "DownloadTime")
    public Date downloadTime;

    @ColumnInfo(name = "UpdateTime")
    public Date updateTime;

    @ColumnInfo(name = "CreateTime")
    public Date createTime;

    @ColumnInfo(name = "CreateUser")
    public String createUser;

    @ColumnInfo(name = "NewModule")
    public String newModule;

    @ColumnInfo(name = "NewSim")
    public String newSim;

    @ColumnInfo(name = "Materials")
    public String materials;

    /**
     * The field labors maps to the column Labor.
     */
    @ColumnInfo(name = "Labor")
    public String labors;

    @ColumnInfo(name = "NewCommType")
    public String newCommType;

    @ColumnInfo(name = "ReplaceReason")
    public String replaceReason;

    @ColumnInfo(name = "Signature")
    public String signature;

    @ColumnInfo(name = "InstallInfo")
    public String installInfo;

    @ColumnInfo(name = "WithdrawReason")
    public String withdrawReason;

    @ColumnInfo(name = "OldModule")
    public String oldModule;

    @ColumnInfo(name = "OldSim")
    public String oldSim;

    @ColumnInfo(name = "CommType")
    public String commType;

    /**
     * These five columns are named in lower camel case, unlike the rest. SQLite matches column
     * names without regard to case, but they are stored as written.
     */
    @ColumnInfo(name = "transformerNo")
    public String transformerNo;

    /**
     * The old and new DCU number and type are held as text pairs, beside OldModule/NewModule and
     * OldSim/NewSim.
     */
    @ColumnInfo(name = "newDCUNo")
    public String newDCUNo;

    @ColumnInfo(name = "newDCUType")
    public String newDCUType;

    @ColumnInfo(name = "oldDCUNo")
    public String oldDCUNo;

    @ColumnInfo(name = "oldDCUType")
    public String oldDCUType;
}
