/*
 * Builds the "userNo=...&orgNo=..." query for a materials lookup.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MaterialsRequest {
    public String userNo;
    public String orgNo;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("userNo=");
        try {
            // Both values are encoded directly, so a null in either one throws
            // NullPointerException instead of being sent as text.
            builder.append(URLEncoder.encode(userNo, "utf-8"));
            builder.append("&orgNo=");
            builder.append(URLEncoder.encode(orgNo, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
