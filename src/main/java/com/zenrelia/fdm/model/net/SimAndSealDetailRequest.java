/*
 * Builds the "deviceNo=...&deviceType=..." query for a SIM card or seal lookup. Null fields are
 * sent as the text "null" through String.valueOf.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 封印SIM卡
 */
public class SimAndSealDetailRequest {
    public String deviceNo;
    public String deviceType;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("deviceNo=");
        try {
            builder.append(URLEncoder.encode(String.valueOf(deviceNo), "utf-8"));
            builder.append("&deviceType=");
            builder.append(URLEncoder.encode(String.valueOf(deviceType), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the charset is unsupported, the method prints the stack trace and returns null
            // rather than a partial string.
            return null;
        }
        return builder.toString();
    }
}
