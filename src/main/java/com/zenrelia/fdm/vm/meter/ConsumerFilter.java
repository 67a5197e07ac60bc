/*
 * Search criteria for consumers: organization number and keyword, plus the inherited paging.
 */
package com.zenrelia.fdm.vm.meter;

import com.zenrelia.fdm.vm.common.SearchFilter;

public class ConsumerFilter extends SearchFilter {

    public String orgNo;

    public String keyword;
}
