/*
 * Maps each consumer status to a two-digit code: "01" for UPDATE and "02" for REMOVE.
 */
package com.zenrelia.fdm.model.net;

public enum ConsumerStatus {
    UPDATE("01"),
    REMOVE("02");

    private final String code;

    ConsumerStatus(String code) {
        this.code = code;
    }

    public String getCode(){
        return code;
    }
}
