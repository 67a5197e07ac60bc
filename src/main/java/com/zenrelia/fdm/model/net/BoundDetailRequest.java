/*
 * Groups the bar codes of one material type for an inbound or outbound stock request.
 */
package com.zenrelia.fdm.model.net;

import java.io.Serializable;
import java.util.List;

public class BoundDetailRequest implements Serializable {
    public String type; //物料类型
    public List<String> barCode;
}
