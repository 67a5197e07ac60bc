/*
 * Holds one labor entry as a mutable bean: id, name, code, price, unit and rate, each read and
 * written through a getter and setter with no checks or defaults.
 */
package com.zenrelia.fdm.vm.workorder;

public class LaborDetail {
    private String id;
    private String laborName;
    private String laborCode;
    /**
     * Price and rate are boxed Doubles, so they stay null until set; unboxing an unset one to
     * double throws NullPointerException.
     */
    private Double price;
    private String laborUnit;
    private Double rate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLaborName() {
        return laborName;
    }

    public void setLaborName(String laborName) {
        this.laborName = laborName;
    }

    public String getLaborCode() {
        return laborCode;
    }

    public void setLaborCode(String laborCode) {
        this.laborCode = laborCode;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getLaborUnit() {
        return laborUnit;
    }

    public void setLaborUnit(String laborUnit) {
        this.laborUnit = laborUnit;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
