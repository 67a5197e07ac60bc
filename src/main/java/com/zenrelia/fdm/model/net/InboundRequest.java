/*
 * Builds the "warehouse=" query for an inbound lookup. A null warehouse throws
 * NullPointerException, because it is not passed through String.valueOf.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InboundRequest {
    public String warehouse;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("warehouse=");
        try {
            builder.append(URLEncoder.encode(warehouse, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
