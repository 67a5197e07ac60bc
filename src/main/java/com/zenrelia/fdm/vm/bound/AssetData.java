package com.zenrelia.fdm.vm.bound;

import java.util.List;

/**
 * One scanned barcode of a record: its BarCodeType code and the assets it holds.
 */
public class AssetData {
    private String type;
    private List<AssetDetailData> assetDetailList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AssetDetailData> getAssetDetailList() {
        return assetDetailList;
    }

    public void setAssetDetailList(List<AssetDetailData> assetDetailList) {
        this.assetDetailList = assetDetailList;
    }
}
