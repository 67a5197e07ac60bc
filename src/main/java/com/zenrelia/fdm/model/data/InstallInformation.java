/*
 * Holds the current and recommended tariff as plain strings.
 */
package com.zenrelia.fdm.model.data;

public class InstallInformation {
    public String currentTariff;    //当前计费方式
    public String recommendTariff;    //推荐计费方式
}
