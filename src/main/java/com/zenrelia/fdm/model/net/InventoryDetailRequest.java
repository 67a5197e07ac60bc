/*
 * Builds the paged inventory query for one warehouse and device type.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InventoryDetailRequest {
    public String page;
    public String size;
    public String warehouseNo;
    public String deviceType;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("page=");
        try {
            // All four fields are strings encoded directly, so any null field throws
            // NullPointerException. For example, "1", "20", "W 1" and "meter" give
            // "page=1&size=20&warehouseNo=W+1&deviceType=meter".
            builder.append(URLEncoder.encode(page, "utf-8"));
            builder.append("&size=");
            builder.append(URLEncoder.encode(size, "utf-8"));
            builder.append("&warehouseNo=");
            builder.append(URLEncoder.encode(warehouseNo, "utf-8"));
            builder.append("&deviceType=");
            builder.append(URLEncoder.encode(deviceType, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
