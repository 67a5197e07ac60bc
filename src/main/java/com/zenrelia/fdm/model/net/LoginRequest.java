/*
 * Carries login credentials, the phone and the app version; loginType defaults to "0".
 */
package com.zenrelia.fdm.model.net;

public class LoginRequest {
    public String loginType = "0";
    public String account;
    public String password;
    public String loginPhone;
    public String appVersion;
}
