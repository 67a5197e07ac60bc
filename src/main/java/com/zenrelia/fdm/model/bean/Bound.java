/*
 * Room entity for the T_BOUND table, one row per record keyed by a string ID that the caller
 * supplies, read back by BoundDao through ACCOUNT and ID. For meter, DCU, SIM and module it keeps
 * three values each: an asset string, a REQ string and an integer count. OTHERS has only the asset
 * and REQ strings.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "T_BOUND")
public class Bound implements Serializable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ID")
    public String id;

    @ColumnInfo(name = "WORK_ORDER_TYPE")
    public String workOrderType;

    @ColumnInfo(name = "TYPE")
    public String type;

    @ColumnInfo(name = "OUTBOUND_PURPOSE")
    public String outboundPurpose;

    @ColumnInfo(name = "SOURCE")
    public String source;

    @ColumnInfo(name = "TARGET_WAREHOUSE")
    public String targetWarehouse;

    @ColumnInfo(name = "LAST_WAREHOUSE_ID")
    public String lastWarehouseId;

    /**
     * The field name differs from its column, so hand-written queries must say IF_AAYN, not
     * operateType.
     */
    @ColumnInfo(name = "IF_AAYN")
    public String operateType;

    /**
     * Column names starting with '!' work because Room backquotes identifiers in the SQL it
     * writes; hand-written queries must quote them the same way.
     */
    @ColumnInfo(name = "!Meter")
    public String meterAsset;

    @ColumnInfo(name = "!Meter_REQ")
    public String meterReq;

    @ColumnInfo(name = "!Meter_COUNT")
    public Integer meterNoCount;

    @ColumnInfo(name = "!DCU")
    public String dcuAsset;

    @ColumnInfo(name = "!DCU_REQ")
    public String dcuReq;

    @ColumnInfo(name = "!DCU_COUNT")
    public Integer dcuNoCount;

    @ColumnInfo(name = "SIM_INFO")
    public String simAsset;

    @ColumnInfo(name = "SIM_INFO_REQ")
    public String simReq;

    @ColumnInfo(name = "SIM_INFO_COUNT")
    public Integer simNoCount;

    @ColumnInfo(name = "MODULE_INFO")
    public String moduleAsset;

    @ColumnInfo(name = "MODULE_INFO_REQ")
    public String moduleReq;

    @ColumnInfo(name = "MODULE_INFO_COUNT")
    public Integer moduleNoCount;

    @ColumnInfo(name = "OTHERS")
    public String othersAsset;

    @ColumnInfo(name = "OTHERS_REQ")
    public String othersReq;

    @ColumnInfo(name = "ACCOUNT")
    public String account;

    @ColumnInfo(name = "SIGNATURE")
    public String signature;

    @ColumnInfo(name = "PICTURES")
    public String pictures;

    @ColumnInfo(name = "NOTE")
    public String note;

    /**
     * Both Date columns go through Converters and are stored as epoch milliseconds, with null
     * staying null.
     */
    @ColumnInfo(name = "CREATE_TIME")
    public Date createTime;

    @ColumnInfo(name = "UPDATE_TIME")
    public Date updateTime;
}
