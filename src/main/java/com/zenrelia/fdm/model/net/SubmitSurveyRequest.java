/*
 * Holds the data of one survey submission as public fields with no methods of its own. Every field
 * is a String or a String array except approvedDemand, which is a boxed Double, so any field can
 * stay null when it is not set. The fields pictures and signature each hold several strings.
 */
package com.zenrelia.fdm.model.net;

public class SubmitSurveyRequest {
    public String workId;
    public String consumerInnerId;
    public String downloadTime;
    public String surveyInfo;
    public String notes;
    public Double approvedDemand;
    public String[] pictures;
    public String[] signature;
    public String consumerNo;
    public String consumerName;
    public String consumerType;
    public String address;
    public String phone;
    public String email;
    public String orgNo;
    public String orgName;
    public String longitude;
    public String latitude;
    public String isReady;
    public String type;
    public String pt;
    public String ct;
    public String hardNo;
    public String oldEnergy;
    public String transformer;
    public String oldMeter;
    public String newMeter;
    public String oldSim;
    public String newMeterType;
    public String consumerBillingId;
}
