/*
 * Holds a server's display name and URL as plain public fields.
 */
package com.zenrelia.fdm.model.data;

public class CloudServer {
    public String name;
    public String url;
}
