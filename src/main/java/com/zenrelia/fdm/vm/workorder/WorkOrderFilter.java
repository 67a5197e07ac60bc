/*
 * Adds work order criteria to SearchFilter; type and status default to All, the text fields to
 * null.
 */
package com.zenrelia.fdm.vm.workorder;

import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.vm.common.SearchFilter;

public class WorkOrderFilter extends SearchFilter {
    public SearchType type = SearchType.All;
    public WorkOrderStatus status = WorkOrderStatus.ALL;
    public String keyword;
    public String transformerNo;
    public String orgName;
}
