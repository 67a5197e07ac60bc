/*
 * Builds the paged query for installation work orders of one type.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InstallationWorkOrderRequest {
    public String type;
    public Integer page;
    public Integer size;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("type=");
        try {
            // type goes to URLEncoder as it is, so a null type throws NullPointerException, while
            // page and size pass through String.valueOf. For example, type "A", page 0 and size 10
            // give "type=A&page=0&size=10".
            builder.append(URLEncoder.encode(type, "utf-8"));
            builder.append("&page=");
            builder.append(URLEncoder.encode(String.valueOf(page), "utf-8"));
            builder.append("&size=");
            builder.append(URLEncoder.encode(String.valueOf(size), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
