/*
 * Holds the paging query for survey work orders and turns it into a URL query string.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SurveyWorkOrderRequest {
    public String type;
    public Integer page;
    public Integer size;

    /**
     * Encodes each value as UTF-8 in the order type, page, size, so type "A B", page 1 and size 20
     * give type=A+B&page=1&size=20. A null page or size is sent as the text null, and a null type
     * makes URLEncoder throw NullPointerException.
     */
    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("type=").append(URLEncoder.encode(type, "utf-8"))
                    .append("&page=").append(URLEncoder.encode(String.valueOf(page), "utf-8"))
                    .append("&size=").append(URLEncoder.encode(String.valueOf(size), "utf-8"));
            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
