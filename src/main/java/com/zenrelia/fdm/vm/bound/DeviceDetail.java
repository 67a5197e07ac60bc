package com.zenrelia.fdm.vm.bound;

/**
 * One device inside a container, with its warehouse status code.
 */
public class DeviceDetail {
    private String deviceNo;
    private String status;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
