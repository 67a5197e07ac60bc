/*
 * Carries a completed meter installation work order back to the server, including consumer
 * details, every seal number with its time, cable data, and the picture and signature lists. Its
 * fields mirror InstallationWorkOrder minus status and rejectReason. The one spelling difference
 * is the meter seal pair, named mSeal and mSealTime here.
 */
package com.zenrelia.fdm.model.net;

public class SubmitInstallationRequest {
    public String workId;
    public String startTime;
    public String endTime;
    public String updateTime;
    public String installInfo;
    public String materials;
    public String notes;
    public String latitude;
    public String longitude;
    public String oldMeter;
    public String oldMeterType;
    public String oldEnergy;
    public String newMeter;
    public String newMeterType;
    public String oldModule;
    public String oldSim;
    public String newModule;
    public String newSim;
    public String commType;
    public String newCommType;
    public String contractNo;
    public String replaceReason;
    public String downloadTime;
    public String labors;
    public String planName;
    public String createTime;
    public String createUser;
    public String orgName;
    public String type;
    /**
     * commitTimes and approvedDemand are the only non-string scalar fields. Both are wrapper
     * types, so they can be left null.
     */
    public Integer commitTimes;
    public String orgNo;
    public String consumerNo;
    public String consumerInnerId;
    public String consumerBillingId;
    public String consumerName;
    public String transformer;
    public String phase;
    public String hardNo;
    public String address;
    public String phone;
    public String email;
    public String consumerType;
    public Double approvedDemand;
    /**
     * With binding by field name, this is written under the key "mSeal". A value held in
     * InstallationWorkOrder.mseal must therefore be assigned here explicitly; a copy by name
     * leaves it empty.
     */
    public String mSeal;
    public String mSealTime;
    public String meterBoxType;
    public String ct;
    public String ctSeal;
    public String ctSealTime;
    public String pt;
    public String vtSeal;
    public String vtSealTime;
    public String cubSeal;
    public String cubSealTime;
    public String mcbType;
    public String mcbSeal;
    public String mcbSealTime;
    /**
     * The ST seal is sent as year and quarter strings with no time field, unlike the other seals.
     */
    public String stSealYear;
    public String stSealQuarter;
    public String esdSeal;
    public String esdSealTime;
    public String wrSeal;
    public String wrSealTime;
    public String extraSeal1;
    public String extraSeal1Time;
    public String extraSeal2;
    public String extraSeal2Time;
    public String extraSeal3;
    public String extraSeal3Time;
    public String extraSeal4;
    public String extraSeal4Time;
    public String extraSeal5;
    public String extraSeal5Time;
    public String cableType;
    public String cableAmount;
    public String[] pictures;
    public String[] signature;
}
