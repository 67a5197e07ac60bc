/*
 * Defines one picture slot for a business and work order type, with a string required flag and an
 * index.
 */
package com.zenrelia.fdm.model.net;

public class PictureDefineResponse {
    public Integer id;
    public String businessType;
    public String workOrderType;
    public String description;
    public String isRequired;
    public Integer index;
}
