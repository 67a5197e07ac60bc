/*
 * Carries a request's Status and builds one from an error code with a formatted message.
 */
package com.zenrelia.common;

/**
 * The status of a request; GenericResponse adds its data.
 */
public class Response {
    public Status status;

    public Response() {
    }

    public Response(Status status) {
        this.status = status;
    }

    public Response(ErrorCode errorCode, String format, Object... args) {
        // Without arguments the text skips String.format, so a literal % does not throw.
        this.status = new Status(errorCode, args.length == 0 ? format : String.format(format, args));
    }

    @Override
    public String toString() {
        return String.valueOf(status);
    }
}
