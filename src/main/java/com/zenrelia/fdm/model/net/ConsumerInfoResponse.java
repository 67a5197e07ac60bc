/*
 * Holds one page of consumers in content, together with the server's count.
 */
package com.zenrelia.fdm.model.net;

import java.util.List;

public class ConsumerInfoResponse {

    public List<ConsumerInfo> content;
    public Integer count;
}
