/*
 * Holds the organization, transformer and customer numbers of a transformer lookup and encodes
 * them into a query string.
 */
package com.zenrelia.fdm.model.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TransformerRequest {
    public String orgNo;
    public String transformerNo;
    public String customerNo;

    /**
     * Keeps the order orgNo, transformerNo, customerNo with UTF-8 encoding, so "01", "T 1" and
     * "C&2" give orgNo=01&transformerNo=T+1&customerNo=C%262. Any null field makes URLEncoder
     * throw NullPointerException.
     */
    public String encodeUrl() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("orgNo=").append(URLEncoder.encode(orgNo, "utf-8"))
                    .append("&transformerNo=").append(URLEncoder.encode(transformerNo, "utf-8"))
                    .append("&customerNo=").append(URLEncoder.encode(customerNo, "utf-8"));
            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
