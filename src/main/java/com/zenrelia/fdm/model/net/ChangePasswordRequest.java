/*
 * Carries a user number together with the old and new password for a password change.
 */
package com.zenrelia.fdm.model.net;

public class ChangePasswordRequest {
    public String userNo;//当前用户编号
    public String oldPassword;//旧密码
    public String newPassword;//新密码
}
