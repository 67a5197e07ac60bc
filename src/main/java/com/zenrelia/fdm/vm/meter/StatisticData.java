/*
 * Holds one statistics row: a time plus survey and installation counts as strings.
 */
package com.zenrelia.fdm.vm.meter;

public class StatisticData {

    public String dataTime;

    public String surveyCount;

    public String installationCount;
}
