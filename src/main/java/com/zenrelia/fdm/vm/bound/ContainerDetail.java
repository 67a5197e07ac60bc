/*
 * One container: its number and the devices inside it, held as a DeviceDetail list that the setter
 * stores by reference.
 */
package com.zenrelia.fdm.vm.bound;

import java.util.List;

public class ContainerDetail {
    private String containerNo;
    private List<DeviceDetail> deviceLs;

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public List<DeviceDetail> getDeviceLs() {
        return deviceLs;
    }

    public void setDeviceLs(List<DeviceDetail> deviceList) {
        this.deviceLs = deviceList;
    }
}
