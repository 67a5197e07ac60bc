/*
 * Holds the id returned after adding a consumer as a String, whereas AddConsumerInfo stores id as
 * an Integer.
 */
package com.zenrelia.fdm.model.net;

public class AddConsumerInfoResponse {
    public String id;
}
