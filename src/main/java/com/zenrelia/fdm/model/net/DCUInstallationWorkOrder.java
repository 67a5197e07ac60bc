/*
 * Holds one concentrator (DCU) installation work order as the server sends it. It covers schedule
 * times, organization, old and new DCU, SIM, module and communication details, location, rejection
 * reason, notes, and the picture and signature lists.
 */
package com.zenrelia.fdm.model.net;

public class DCUInstallationWorkOrder {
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
    public String oldDCUNo;
    public String oldDCUType;
    public String oldSim;
    public String commType;
    public String oldModule;
    public String newDCUNo;
    public String newDCUType;
    public String newSim;
    public String newCommType;
    public String latitude;
    public String longitude;
    public String rejectReason;
    public String installInfo;
    public String materials;
    public String notes;
    /**
     * commitTimes is the only numeric field; times and coordinates are all kept as strings.
     */
    public Integer commitTimes;
    public String replaceReason;
    public String newModule;
    public String transformerNo;
    public String withdrawReason;
    public String contractNo;
    public String orgNo;
    public String[] pictures;
    public String[] signature;
}
