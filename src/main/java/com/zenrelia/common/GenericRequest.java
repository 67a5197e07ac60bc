/*
 * Holds one payload of type T in a public data field.
 */
package com.zenrelia.common;

public class GenericRequest<T> {
    public T data;

    public GenericRequest() {
    }

    public GenericRequest(T data) {
        this.data = data;
    }
}
