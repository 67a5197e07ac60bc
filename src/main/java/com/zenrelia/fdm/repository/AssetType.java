package com.zenrelia.fdm.repository;

/**
 * Kind of warehouse asset, with the two-digit code used in data.
 */
public enum AssetType {
    METER("01"),
    DCU("02"),
    MODULE("03"),
    SIM("04");

    private String code;

    AssetType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
