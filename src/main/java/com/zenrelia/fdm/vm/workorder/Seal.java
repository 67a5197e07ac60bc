package com.zenrelia.fdm.vm.workorder;

/**
 * A seal fitted to a meter or DCU: SealType code, number and the time it was fitted ("yyyy-MM-dd HH:mm:ss").
 */
public class Seal {
    private String sealType;
    private String sealNo;
    private String sealTime;

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public String getSealTime() {
        return sealTime;
    }

    public void setSealTime(String sealTime) {
        this.sealTime = sealTime;
    }
}
