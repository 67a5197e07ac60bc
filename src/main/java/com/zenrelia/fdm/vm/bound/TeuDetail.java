/*
 * One TEU: its number and the ContainerDetail list it holds, whose entries in turn list their
 * devices, giving three levels of nesting.
 */
package com.zenrelia.fdm.vm.bound;

import java.util.List;

public class TeuDetail {
    private String teuNo;
    private List<ContainerDetail> containerLs;

    public String getTeuNo() {
        return teuNo;
    }

    public void setTeuNo(String teuNo) {
        this.teuNo = teuNo;
    }

    public List<ContainerDetail> getContainerLs() {
        return containerLs;
    }

    public void setContainerLs(List<ContainerDetail> containerLs) {
        this.containerLs = containerLs;
    }
}
