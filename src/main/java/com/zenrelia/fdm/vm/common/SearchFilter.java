/*
 * Holds the paging settings for searches, starting at page 1 with 100 rows.
 */
package com.zenrelia.fdm.vm.common;

public class SearchFilter {

    public int pageNum = 1;

    public int pageSize = 100;
}
