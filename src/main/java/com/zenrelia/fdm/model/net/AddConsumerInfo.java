/*
 * Holds one consumer record: its id and organization name, plus the same fields that are sent when
 * adding a consumer.
 */
package com.zenrelia.fdm.model.net;

public class AddConsumerInfo {
    public Integer id;
    public String orgNo;
    public String orgName;
    public String transformer;
    public String consumerName;
    public String consumerNo;
    public String consumerBillingId;
    public String address;
    public String phone;
    public String email;
    public Double approvedDemand;
}
