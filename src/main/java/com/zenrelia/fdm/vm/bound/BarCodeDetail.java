/*
 * Result of a barcode lookup, delivered through BoundViewModel.selectBarCodeDetail: a type string
 * plus slots for a TEU, a container and a device detail. It is read and written only through plain
 * accessors.
 */
package com.zenrelia.fdm.vm.bound;

public class BarCodeDetail {
    private String type;
    private TeuDetail teu;
    private ContainerDetail container;
    private DeviceDetail deviceDTO;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TeuDetail getTeu() {
        return teu;
    }

    public void setTeu(TeuDetail teu) {
        this.teu = teu;
    }

    public ContainerDetail getContainer() {
        return container;
    }

    public void setContainer(ContainerDetail container) {
        this.container = container;
    }

    public DeviceDetail getDeviceDTO() {
        return deviceDTO;
    }

    public void setDeviceDTO(DeviceDetail deviceDetail) {
        this.deviceDTO = deviceDetail;
    }
}
