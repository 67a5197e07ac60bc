/*
 * Room entity for T_WorkOrderInstallation, holding one work order. It combines order metadata,
 * location, pictures, old and new meter, SIM and module data, materials and labour, seal numbers
 * with their times, and consumer details. Apart from the key, the commit count, the demand and
 * three Date timestamps, every value is kept as text, so callers must encode structured data such
 * as materials or picture lists into strings. Because the class is Serializable, a whole order can
 * be passed around as one object.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "T_WorkOrderInstallation")
public class WorkOrderInstallation implements Serializable
{
    /**
     * A boxed Integer with autoGenerate: leave id null on insert and SQLite assigns it. workId is
     * a separate text column and is not the key.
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

    /**
     * Coordinates are stored as text, not numbers, so they must be parsed before any range check
     * or arithmetic.
     */
    @ColumnInfo(name = "Latitude")
    public String latitude;

    @ColumnInfo(name = "Longitude")
    public String longitude;

    @ColumnInfo(name = "RejectReason")
    public String rejectReason;

    @ColumnInfo(name = "SubmitErrorReason")
    public String submitErrorReason;

    /**
     * Pictures and PicturesThumbnail are single text columns, so any list of images has to be
     * packed into one string by the writer.
     */
    @ColumnInfo(name = "Pictures")
    public String pictures;

    @ColumnInfo(name = "PicturesThumbnail")
    public String picturesThumbnail;

    @ColumnInfo(name = "Notes")
    public String notes;

    /**
     * A nullable Integer, so a new row holds null here rather than 0 until it is set.
     */
    @ColumnInfo(name = "CommitTimes")
    public Integer commitTimes;

    /**
     * Start and end times are kept as text. DownloadTime, UpdateTime and CreateTime below are
     * Dates that Converters stores as epoch milliseconds.
     */
    @ColumnInfo(name = "StartTime")
    public String startTime;

    @ColumnInfo(name = "EndTime")
    public String endTime;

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

    @ColumnInfo(name = "OldMeter")
    public String oldMeter;

    @ColumnInfo(name = "NewMeter")
    public String newMeter;

    @ColumnInfo(name = "OldEnergy")
    public String oldEnergy;

    @ColumnInfo(name = "Materials")
    public String materials;

    /**
     * The field labors maps to the column Labor; queries must use the column name.
     */
    @ColumnInfo(name = "Labor")
    public String labors;

    @ColumnInfo(name = "CommType")
    public String commType;

    @ColumnInfo(name = "NewCommType")
    public String newCommType;

    @ColumnInfo(name = "ReplaceReason")
    public String replaceReason;

    @ColumnInfo(name = "Signature")
    public String signature;

    @ColumnInfo(name = "Email")
    public String email;

    @ColumnInfo(name = "InstallInfo")
    public String installInfo;

    @ColumnInfo(name = "Transformer")
    public String transformer;

    @ColumnInfo(name = "MeterBoxType")
    public String meterBoxType;

    @ColumnInfo(name = "Phase")
    public String phase;

    @ColumnInfo(name = "CableType")
    public String cableType;

    @ColumnInfo(name = "CableAmount")
    public String cableAmount;

    @ColumnInfo(name = "MCBType")
    public String mcbType;

    @ColumnInfo(name = "CT")
    public String ct;

    @ColumnInfo(name = "PT")
    public String pt;

    @ColumnInfo(name = "NewMeterType")
    public String newMeterType; // 新表型号

    @ColumnInfo(name = "OldMeterType")
    public String oldMeterType; // 旧表型号

    @ColumnInfo(name = "HardNo")
    public String hardNo; // 硬件版本

    @ColumnInfo(name = "WRSeal")
    public String wrSeal; // 表尾盖封印

    /**
     * Each seal column is paired with its own text time column, and the two are set independently:
     * filling a seal does not fill its time.
     */
    @ColumnInfo(name = "WRSealTime")
    public String wrSealTime;

    @ColumnInfo(name = "StSealQuarter")
    public String stSealQuarter;

    @ColumnInfo(name = "StSealYear")
    public String stSealYear;

    @ColumnInfo(name = "MSeal")
    public String mSeal; // 计量表箱封印

    @ColumnInfo(name = "MSealTime")
    public String mSealTime;

    @ColumnInfo(name = "VTSeal")
    public String vtSeal; // PT封印

    @ColumnInfo(name = "VTSealTime")
    public String vtSealTime;

    @ColumnInfo(name = "CTSeal")
    public String ctSeal; // CT封印

    @ColumnInfo(name = "CTSealTime")
    public String ctSealTime;

    @ColumnInfo(name = "ESDSeal")
    public String esdSeal;

    @ColumnInfo(name = "ESDSealTime")
    public String esdSealTime;

    @ColumnInfo(name = "CUBSeal")
    public String cubSeal;

    @ColumnInfo(name = "CUBSealTime")
    public String cubSealTime;

    @ColumnInfo(name = "MCBSeal")
    public String mcbSeal; // 微断封印

    @ColumnInfo(name = "MCBSealTime")
    public String mcbSealTime;

    @ColumnInfo(name = "ExtraSeal1")
    public String extraSeal1; // 额外封印1

    @ColumnInfo(name = "ExtraSeal1Time")
    public String extraSeal1Time;

    @ColumnInfo(name = "ExtraSeal2")
    public String extraSeal2; // 额外封印2

    @ColumnInfo(name = "ExtraSeal2Time")
    public String extraSeal2Time;

    @ColumnInfo(name = "ExtraSeal3")
    public String extraSeal3; // 额外封印3

    @ColumnInfo(name = "ExtraSeal3Time")
    public String extraSeal3Time;

    @ColumnInfo(name = "ExtraSeal4")
    public String extraSeal4; // 额外封印4

    @ColumnInfo(name = "ExtraSeal4Time")
    public String extraSeal4Time;

    @ColumnInfo(name = "ExtraSeal5")
    public String extraSeal5; // 额外封印5

    @ColumnInfo(name = "ExtraSeal5Time")
    public String extraSeal5Time;

    @ColumnInfo(name = "OldSim")
    public String oldSim;

    @ColumnInfo(name = "OldModule")
    public String oldModule;

    /**
     * consumerInnerId is stored in the ConsumerId column. Consumer and WorkOrderSurvey keep a
     * column named ConsumerInnerId, so any join must use the right name on each side.
     */
    @ColumnInfo(name = "ConsumerId")
    public String consumerInnerId;

    @ColumnInfo(name = "ConsumerBillingId")
    public String consumerBillingId;

    /**
     * consumerAPPId has the same Integer type as Consumer's generated ID, while the other consumer
     * ids here are text.
     */
    @ColumnInfo(name = "ConsumerAPPId")
    public Integer consumerAPPId;

    @ColumnInfo(name = "ConsumerNo")
    public String consumerNo;

    @ColumnInfo(name = "ConsumerName")
    public String consumerName;

    @ColumnInfo(name = "ConsumerType")
    public String consumerType;

    @ColumnInfo(name = "Phone")
    public String phone;

    @ColumnInfo(name = "Address")
    public String address;

    /**
     * A nullable Double stored as REAL, as in Consumer.
     */
    @ColumnInfo(name = "ApprovedDemand")
    public Double approvedDemand;

}
