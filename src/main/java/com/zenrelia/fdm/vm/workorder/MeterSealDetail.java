/*
 * A plain mutable bean that holds one device's details as strings, plus a list of Seal objects. It
 * has no logic: each setter stores the reference it is given and each getter returns it.
 */
package com.zenrelia.fdm.vm.workorder;

import java.util.List;

/**
 * What the server knows of a meter or DCU number: its type, communication, SIM, phase and seals.
 */
public class MeterSealDetail {
    private String deviceNo;
    private String meterType;
    private String dcuType;
    private String commType;
    private String simNo;
    private String phase;
    /**
     * Holds Seal objects, each with its own type, number and fitting time. The getter hands back
     * this same list, so a change made through it alters this object.
     */
    private List<Seal> sealNo;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getDcuType() {
        return dcuType;
    }

    public void setDcuType(String dcuType) {
        this.dcuType = dcuType;
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public List<Seal> getSealNo() {
        return sealNo;
    }

    public void setSealNo(List<Seal> sealNo) {
        this.sealNo = sealNo;
    }
}
