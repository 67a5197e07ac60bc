/*
 * Builds the query for statistics between startTime and endTime.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StatisticDataRequest {
    public String startTime;
    public String endTime;


    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("startTime=");
        try {
            // Times are sent exactly as given and only URL-encoded, so a null time becomes "null"
            // and a space inside a time becomes "+".
            builder.append(URLEncoder.encode(String.valueOf(startTime), "utf-8"));
            builder.append("&endTime=");
            builder.append(URLEncoder.encode(String.valueOf(endTime), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
