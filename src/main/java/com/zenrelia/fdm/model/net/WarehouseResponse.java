/*
 * Represents a warehouse as a node in a tree. children nests more objects of this same
 * Serializable type, and parentId names the parent.
 */
package com.zenrelia.fdm.model.net;

import java.io.Serializable;
import java.util.List;

public class WarehouseResponse implements Serializable {
    public String id;
    public String parentId;
    public String warehouseNo;
    public String warehouseName;
    public String warehouseCode;
    public String address;
    public String orgNo;
    public List<WarehouseResponse> children;
}
