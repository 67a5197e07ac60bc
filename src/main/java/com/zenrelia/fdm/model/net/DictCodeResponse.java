/*
 * Holds one dictionary item: its item number, language key and value.
 */
package com.zenrelia.fdm.model.net;

public class DictCodeResponse {
    public String id;
    public String dictItemNo;
    public String langKey;
    public String dictItemValue;
}
