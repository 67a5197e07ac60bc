/*
 * Builds the "id=" query that names the bound record to delete.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeleteBoundRequest {
    public String id;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("id=");
        try {
            // id is not wrapped in String.valueOf, so a null id throws NullPointerException
            // instead of being sent as "null".
            builder.append(URLEncoder.encode(id, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
