/*
 * Describes one consumer as the server lists it, including the linked meter and SIM numbers and a
 * status value.
 */
package com.zenrelia.fdm.model.net;

public class ConsumerInfo {
    public String consumerNo;
    public String consumerInnerId;
    public String consumerBillingId;
    public String meterNo;
    public String simNo;
    public String consumerName;
    public String orgNo;
    public String transformer;
    public String address;
    public String phone;
    public String email;
    public Double approvedDemand;
    public String status;
}
