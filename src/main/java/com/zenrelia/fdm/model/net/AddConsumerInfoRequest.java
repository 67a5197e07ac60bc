/*
 * Carries the fields for a new consumer. Unlike AddConsumerInfo, it has no id and no organization
 * name.
 */
package com.zenrelia.fdm.model.net;

public class AddConsumerInfoRequest {
    public String orgNo;
    public String transformer;
    public String consumerName;
    public String consumerNo;
    public String consumerBillingId;
    public String address;
    public String phone;
    public String email;
    public Double approvedDemand;
}
