/*
 * Wraps a single SurveyWorkOrder under the field surveyWorkOrder, for responses that return one
 * order.
 */
package com.zenrelia.fdm.model.net;

public class SurveyWorkOrderSingleResponse {
    public SurveyWorkOrder surveyWorkOrder;
}
