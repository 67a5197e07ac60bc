/*
 * Holds the token and user information returned after login.
 */
package com.zenrelia.fdm.model.net;

public class LoginResponse {
    public String token;
    public UserInfo user;
}
