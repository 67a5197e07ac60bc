package com.zenrelia.fdm.model.net;

import java.util.List;

/**
 * Holds one page of inventory items; count is a primitive int, so it reads 0 when absent.
 */
public class InventoryDetailResponse {
    public List<InventoryDetail> content;
    public int count;
}
