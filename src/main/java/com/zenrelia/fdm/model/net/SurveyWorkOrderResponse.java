/*
 * Holds one response to a survey work order query: the orders in content and an Integer count
 * beside them.
 */
package com.zenrelia.fdm.model.net;

import java.util.List;

public class SurveyWorkOrderResponse {
    public List<SurveyWorkOrder> content;
    public Integer count;
}
