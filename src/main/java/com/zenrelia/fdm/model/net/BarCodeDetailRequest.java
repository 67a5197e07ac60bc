/*
 * Builds the URL-encoded query for a bar code detail lookup from type, barCode, operateType and
 * meterNo, appended in that order.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BarCodeDetailRequest {
    public String type;
    public String barCode;
    public String meterNo;
    public String operateType;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("type=");
        try {
            // type is passed to URLEncoder as it is, so a null type throws NullPointerException,
            // which the catch below does not handle. The other three fields go through
            // String.valueOf, so a null one is sent as "null".
            builder.append(URLEncoder.encode(type, "utf-8"));
            builder.append("&barCode=");
            builder.append(URLEncoder.encode(String.valueOf(barCode), "utf-8"));
            builder.append("&operateType=");
            builder.append(URLEncoder.encode(String.valueOf(operateType), "utf-8"));
            builder.append("&meterNo=");
            builder.append(URLEncoder.encode(String.valueOf(meterNo), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
