/*
 * Adds a password to UserInfo. The copying constructor takes six profile fields from a UserInfo
 * and leaves password null.
 */
package com.zenrelia.fdm.model.data;

import com.zenrelia.fdm.model.net.UserInfo;

public class User extends UserInfo {
    public String password;

    public User() {
        super();
    }

    public User(UserInfo userInfo) {
        super();
        this.userNo = userInfo.userNo;
        this.userName = userInfo.userName;
        this.role = userInfo.role;
        this.phoneNumber = userInfo.phoneNumber;
        this.orgNo = userInfo.orgNo;
        this.orgName = userInfo.orgName;
    }
}
