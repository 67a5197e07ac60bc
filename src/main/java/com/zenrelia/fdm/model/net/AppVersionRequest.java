/*
 * Builds the query string for an app version check from the product and version fields.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppVersionRequest {
    public String version;
    public String product;

    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("product=");
        try {
            // String.valueOf turns an unset field into the text "null", so a null product gives
            // "product=null". If the charset is unsupported, the method prints the stack trace and
            // returns null.
            builder.append(URLEncoder.encode(String.valueOf(product), "utf-8"));
            builder.append("&version=");
            builder.append(URLEncoder.encode(String.valueOf(version), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
