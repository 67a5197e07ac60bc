/*
 * Gives an amount for one material type, with no bar codes, unlike BoundDetailRequest.
 */
package com.zenrelia.fdm.model.net;

public class BoundOtherDetailRequest {
    public String type;//物料类型code
    public Double amount;//数量
}
