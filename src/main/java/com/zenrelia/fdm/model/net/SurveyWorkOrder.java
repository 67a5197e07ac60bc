/*
 * Models one survey work order as public fields only and shares many field names with
 * SubmitSurveyRequest. It adds status, commitTimes, rejectReason, createTime, updateTime and
 * createUser. commitTimes and approvedDemand are boxed, so they can be null rather than zero.
 */
package com.zenrelia.fdm.model.net;

public class SurveyWorkOrder {
    public Integer commitTimes;
    public String consumerNo;
    public String type;
    public String consumerType;
    public String orgNo;
    public String email;
    public String consumerInnerId;
    public String consumerName;
    public String status;
    public String surveyInfo;
    public String updateTime;
    public Double approvedDemand;
    public String phone;
    public String[] pictures;
    public String[] signature;
    public String isReady;
    public String notes;
    public String longitude;
    public String downloadTime;
    public String latitude;
    public String createTime;
    public String rejectReason;
    public String workId;
    public String address;
    public String createUser;
}
