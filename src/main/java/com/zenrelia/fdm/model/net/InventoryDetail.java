/*
 * Describes one stock item: a meter, module, SIM or DCU number with its asset type, container and
 * box data, unit and amount, SIM device data and seals.
 */
package com.zenrelia.fdm.model.net;

import com.zenrelia.fdm.vm.workorder.Seal;

import java.util.List;

public class InventoryDetail {
    public String meterNo;
    public String moduleNo;
    public String simNo;
    public String dcuNo;
    public String assetTypeId;
    public String assetTypeName;

    public String containerNo;
    public String teuNo;
    public String boxNo;
    public String uom;
    public String amount;

    public String simDeviceNo;
    public String simDeviceType;

    public List<Seal> sealList;
}
