package com.zenrelia.fdm.model.net;

/**
 * Same fields as DcuTypeResponse; the two types are not interchangeable.
 */
public class MeterTypeResponse {

    public String id;//id
    public String name;//Name
    public String protocol;//协议
}
