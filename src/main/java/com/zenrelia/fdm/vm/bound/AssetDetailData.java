/*
 * Plain data holder for one scanned asset: its code, a num value, a type string, a device number
 * and optional TEU and container details. It has bare getters and setters with no checks or
 * defaults, so unset fields stay null.
 */
package com.zenrelia.fdm.vm.bound;

public class AssetDetailData {
    private String assetCode;
    private String num;
    private String assetType;
    /**
     * TeuDetail and ContainerDetail each carry their own nested lists, so one record can hold a
     * TEU with its containers and their devices.
     */
    private TeuDetail teuDetail;
    private ContainerDetail containerDetail;
    private String deviceNo;

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public TeuDetail getTeuDetail() {
        return teuDetail;
    }

    public void setTeuDetail(TeuDetail teuDetail) {
        this.teuDetail = teuDetail;
    }

    public ContainerDetail getContainerDetail() {
        return containerDetail;
    }

    public void setContainerDetail(ContainerDetail containerDetail) {
        this.containerDetail = containerDetail;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
