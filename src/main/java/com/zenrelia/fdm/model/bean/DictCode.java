/*
 * Room entity for T_DICT_CODE, a code table whose rows are unique by the pair GROUP_CODE and CODE.
 * NAME is the label and ORDINAL is the sort order that DictCodeDao uses within a group. The class
 * also carries a set of static key strings.
 */
package com.zenrelia.fdm.model.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "T_DICT_CODE", primaryKeys = { "GROUP_CODE", "CODE" })
public class DictCode implements Serializable {
    @NonNull
    @ColumnInfo(name = "CODE")
    public String code;

    @NonNull
    @ColumnInfo(name = "GROUP_CODE")
    public String groupCode;

    @NonNull
    @ColumnInfo(name = "NAME")
    public String name;

    // ORDINAL is nullable; DictCodeDao's lists sort by it, and SQLite puts NULL ordinals first in
    // ascending order.
    @ColumnInfo(name = "ORDINAL")
    public Integer ordinal;

    @ColumnInfo(name = "OTHER")
    public String other;

    // The no-argument constructor is what DictCodeDao_Impl uses to build each row read from the
    // cursor.
    public DictCode() {
    }

    // Sets only code and name. groupCode is part of the key and marked NonNull, yet it stays null
    // here, so it must be assigned before the object is written.
    public DictCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static String AAYN = "AAYN";

    // 相位
    public static String phase = "MCBT";

    // 电缆类型
    public static String CableType = "DLLX";

    // 表箱类型
    public static String MeterBoxType = "BXLX";

    public static String CT = "ACT";

    public static String PT = "APT";

    // DCU类型
    public static String DCUType = "DCU Type";

    // 电能表类型
    public static String MeterType = "Meter Type";

    // 通讯方式
    public static String dcuCommType = "PTCT";
    public static String CommType = "PMCT";

    public static String ErrorCode = "Error Code";

    // 施工阶段
    public static String InstallPhase = "FISP";

    // 签名类型
    public static String SignatureType = "SIGT";

    // 出库原因
    public static String OutboundReason = "OBMD";

    // 表类替换原因
    public static String ReplaceReason = "FRFR";

    // DCU替换原因
    public static String DCUReplaceReason = "FDRR";

    // 供电方式
    public static String WireCondition = "FWCD";

    // 用户类型
    public static String CustomerType = "ACDT";

    // 安装类型
    public static String InstallationType = "GDLX";

    // 电价类别
    public static String Tariff = "FTRF";
}
