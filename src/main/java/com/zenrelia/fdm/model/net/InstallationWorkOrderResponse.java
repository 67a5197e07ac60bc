package com.zenrelia.fdm.model.net;

import java.util.List;

/**
 * Holds one page of installation work orders, together with the server's count.
 */
public class InstallationWorkOrderResponse {
    public List<InstallationWorkOrder> content;
    public Integer count;
}
