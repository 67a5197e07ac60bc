/*
 * Lists the work order kinds a search can narrow to, All included.
 */
package com.zenrelia.fdm.vm.workorder;

public enum SearchType {
    All,
    Survey,
    Installation,
    InstallationDCU
}
