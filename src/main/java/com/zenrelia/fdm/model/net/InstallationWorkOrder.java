/*
 * Holds one meter installation work order as the server sends it. It covers schedule and
 * organization data, old and new meter, module and SIM details, consumer details, seal numbers
 * with their times, cable data, rejection reason, notes, and the picture and signature lists.
 * Dates and coordinates are strings; only commitTimes and approvedDemand are numeric.
 */
package com.zenrelia.fdm.model.net;

public class InstallationWorkOrder {
    public String workId;
    public String downloadTime;
    public String startTime;
    public String endTime;
    public String createTime;
    public String createUser;
    public String orgName;
    public String updateTime;
    public String status;
    public String type;
    public String planName;
    public String labors;
    public String oldModule;
    public String oldSim;
    public String commType;
    public String oldMeter;
    public String oldMeterType;
    public String oldEnergy;
    public String newModule;
    public String newSim;
    public String newCommType;
    public String newMeter;
    public String newMeterType;
    public String latitude;
    public String longitude;
    public String rejectReason;
    public String installInfo;
    public String materials;
    public String notes;
    public Integer commitTimes;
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
     * This pair is spelled mseal and msealTime, while SubmitInstallationRequest spells it mSeal
     * and mSealTime. Gson binding by field name treats these as different JSON keys.
     */
    public String mseal;
    public String msealTime;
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
     * The ST seal is recorded by year and quarter strings rather than with a time field like the
     * other seals.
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
    public String replaceReason;
    public String contractNo;
    public String orgNo;
    public String cableType;
    public String cableAmount;
    public String[] pictures;
    public String[] signature;
}
