/*
 * Holds one organization node with its parent id, seq and level. children nests the same type, so
 * a whole tree arrives as one object.
 */
package com.zenrelia.fdm.model.net;

import java.io.Serializable;
import java.util.List;

public class OrganizationResponse implements Serializable {
    public String id;
    public String orgNo;
    public String orgName;
    public String parentId;
    public String introduction;
    public String phone;
    public Integer seq;
    public Integer level;
    public List<OrganizationResponse> children;
}
