/*
 * Holds one page of DCU installation work orders, together with the server's count.
 */
package com.zenrelia.fdm.model.net;

import java.util.List;

public class DCUInstallationWorkOrderResponse {
    public List<DCUInstallationWorkOrder> content;
    public Integer count;
}
