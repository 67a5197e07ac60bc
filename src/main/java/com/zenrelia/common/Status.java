/*
 * Pairs an ErrorCode with an optional text and prints the two as one string.
 */
package com.zenrelia.common;

/**
 * An error code with an optional description; the default is Success.
 */
public class Status {
    public ErrorCode errorCode;
    public String description;

    public Status() {
        this(ErrorCode.Success);
    }

    public Status(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public Status(ErrorCode errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        // Status(HttpFailed, "timeout") prints HttpFailed(timeout); without a description only the
        // code is printed, or "null" when errorCode is null.
        return description == null ? String.valueOf(errorCode) : String.format("%s(%s)", errorCode, description);
    }
}
