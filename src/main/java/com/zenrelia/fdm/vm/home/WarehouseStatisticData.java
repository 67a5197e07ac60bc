/*
 * A plain data holder with index, type, a decimal amount and a uom field.
 */
package com.zenrelia.fdm.vm.home;

import java.math.BigDecimal;

public class WarehouseStatisticData {

    public int index;

    public String type;

    public BigDecimal amount;

    public String uom;
}
