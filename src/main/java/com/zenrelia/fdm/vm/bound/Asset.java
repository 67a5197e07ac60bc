package com.zenrelia.fdm.vm.bound;

import java.util.List;

/**
 * The assets of one AssetType code in an inbound or outbound record.
 */
public class Asset {
    private String type;
    private List<AssetData> assetList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AssetData> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<AssetData> assetList) {
        this.assetList = assetList;
    }
}
