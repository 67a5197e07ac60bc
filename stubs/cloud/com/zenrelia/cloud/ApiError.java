/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: the failure answer
 * an endpoint throws, which the stand-in sends as {retCode, msg, result} with HTTP 200.
 */
package com.zenrelia.cloud;

import com.google.gson.JsonElement;

final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    /** A missing or unknown token; the app logs in again with the stored account when it sees this code. */
    static final String NOT_SIGNED_IN = "AMI-00001";
    /** A token of a user whose password has since changed; the app logs the user out on this code. */
    static final String TOKEN_INVALID = "AMI-80002";
    /** Unknown account or wrong password at login. */
    static final String LOGIN_FAILED = "AMI-80001";
    /** The old password given to a password change does not match. */
    static final String OLD_PASSWORD_WRONG = "AMI-80003";
    /** A request field is missing or malformed. */
    static final String BAD_REQUEST = "AMI-F00000400";
    /** The thing asked for does not exist. */
    static final String NOT_FOUND = "AMI-F00000404";
    /** The thing to be added already exists. */
    static final String EXISTS = "AMI-F00000409";
    /** The work order was already processed (submitted, voided or taken by someone else). */
    static final String PROCESSED = "AMI-F00000022";
    /** A device is not in the state the operation needs (e.g. not in stock for an outbound). */
    static final String WRONG_STATE = "AMI-F00000012";
    /** Not enough of an uncounted ("other") asset in the warehouse. */
    static final String NOT_ENOUGH = "AMI-F00000013";
    /** The user has no warehouse or is not allowed to act on it. */
    static final String NO_WAREHOUSE = "AMI-F00000014";

    final String retCode;
    final JsonElement result;

    ApiError(String retCode, String msg) {
        this(retCode, msg, null);
    }

    ApiError(String retCode, String msg, JsonElement result) {
        super(msg);
        this.retCode = retCode;
        this.result = result;
    }
}
