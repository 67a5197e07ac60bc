package com.zenrelia.fdm.vm.bound;

/**
 * An asset counted by amount rather than by barcode (e.g. cable), with its unit of measure.
 */
public class OtherAssetData {
    private String typeId;
    private String type;
    private String uom;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }
}
