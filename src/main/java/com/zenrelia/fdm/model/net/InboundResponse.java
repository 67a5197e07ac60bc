/*
 * Bundles a bound header with its listed assets and its counted other assets.
 */
package com.zenrelia.fdm.model.net;

import com.zenrelia.fdm.vm.bound.Asset;
import com.zenrelia.fdm.vm.bound.OtherAssetData;

import java.util.List;

public class InboundResponse {
    public BoundRequest warehouseBoundDTO;
    public List<Asset> assetList;
    public List<OtherAssetData> otherAssetList;

}
