/*
 * Builds the paged query for the consumer list, optionally limited by lastUpdateTime.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConsumerInfoRequest {

    public Integer page;
    public Integer size;
    public String lastUpdateTime;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("page=");
        try {
            builder.append(URLEncoder.encode(String.valueOf(page), "utf-8"));
            builder.append("&size=");
            builder.append(URLEncoder.encode(String.valueOf(size), "utf-8"));
            // lastUpdateTime is appended only when it is non-null and not blank, but it is sent
            // untrimmed. For example, page 1, size 20 and a blank time give "page=1&size=20",
            // while a null page gives "page=null".
            if (lastUpdateTime != null && !lastUpdateTime.trim().isEmpty()) {
                builder.append("&lastUpdateTime=");
                builder.append(URLEncoder.encode(lastUpdateTime, "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
