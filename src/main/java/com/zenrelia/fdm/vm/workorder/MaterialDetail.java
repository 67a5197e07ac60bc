/*
 * A plain mutable bean with no logic. Every field is a boxed type, so any of them reads as null
 * until it is set, and nothing checks the amount against the quantity.
 */
package com.zenrelia.fdm.vm.workorder;

/**
 * A material the installer may use: the stock quantity from the server and the amount used.
 */
public class MaterialDetail {
    private Long id;
    private String materialName;
    private String measurement;
    /**
     * These are Double rather than double, so an unset value is null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    private Double quantity;
    private Double amount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMeasurement() {
        return measurement;
    }

    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
