package com.zenrelia.fdm.model.net;

/**
 * Same shape as MeterTypeResponse, kept as a separate type.
 */
public class DcuTypeResponse {
    public String id;//id
    public String name;//Name
    public String protocol;//协议
}
