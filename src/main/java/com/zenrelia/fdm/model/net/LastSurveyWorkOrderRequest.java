/*
 * Builds the query naming a consumer for the last survey work order. The text starts with "&", so
 * "C 1" gives "&consNo=C+1", and a null consNo throws NullPointerException.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LastSurveyWorkOrderRequest {
    public String consNo;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("&consNo=");
        try {
            builder.append(URLEncoder.encode(consNo, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
