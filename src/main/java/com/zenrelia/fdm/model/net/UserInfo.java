/*
 * Holds a user's number, name, role, phone, organization and warehouse as public string fields.
 */
package com.zenrelia.fdm.model.net;

public class UserInfo {
    public String userNo;
    public String userName;
    public String orgNo;
    public String orgName;
    public String role;
    public String phoneNumber;
    public String warehouseNo;
    public String warehouseName;
}
