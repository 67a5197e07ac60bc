/*
 * Carries a completed DCU installation work order back to the server. Its fields have the same
 * names and types as DCUInstallationWorkOrder, minus status and rejectReason, so a downloaded
 * order can be copied field by field and sent along with its picture and signature lists.
 */
package com.zenrelia.fdm.model.net;

public class SubmitDCUInstallationRequest {

    public String workId;
    public String startTime;
    public String endTime;
    public String updateTime;
    public String installInfo;
    public String materials;
    public String notes;
    public String latitude;
    public String longitude;
    public String newSim;
    public String newModule;
    public String replaceReason;
    public String newCommType;
    public String newDCUNo;
    public String newDCUType;
    public String withdrawReason;
    public String oldDCUType;
    public String oldSim;
    public String type;
    public String commType;
    public String oldModule;
    public String oldDCUNo;
    public String contractNo;
    public String transformerNo;
    public String downloadTime;
    public String labors;
    public String createTime;
    public String createUser;
    public String orgName;
    public String planName;
    public String orgNo;
    public Integer commitTimes;
    public String[] pictures;
    public String[] signature;
}
