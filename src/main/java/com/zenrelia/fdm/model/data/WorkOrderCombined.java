/*
 * Pairs a work order object with an int tag using the three TYPE constants. The tag is not checked
 * against the object, so the value a caller passes is the only record of what workOrder holds.
 */
package com.zenrelia.fdm.model.data;

public class WorkOrderCombined {
    public static final int TYPE_SURVEY = 1;
    public static final int TYPE_INSTALLATION_METER = 2;
    public static final int TYPE_INSTALLATION_DCU = 3;

    private int type;
    private Object workOrder;

    public WorkOrderCombined(int type, Object workOrder) {
        this.type = type;
        this.workOrder = workOrder;
    }

    // Getters
    public int getType() { return type; }
    public Object getWorkOrder() { return workOrder; }
}
