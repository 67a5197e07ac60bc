package com.zenrelia.fdm.model.net;

import java.util.List;

/**
 * Each device kind has its own list; others carries quantities only.
 */
public class BoundRequest {
    public String id;
    public String type;//入库类型
    public String targetWarehouse;//目标仓库
    public String lastWarehouseId; //上一个仓库的ID
    public String workOrderType;//工单类型
    public String note; //备注
    public String operateType;//操作类型
    public List<BoundDetailRequest> meter; //电表
    public List<BoundDetailRequest> sim; //SIM卡
    public List<BoundDetailRequest> module; //模块
    /**
     * If serialized by field name, this uppercase name is the wire key; renaming it changes the
     * request.
     */
    public List<BoundDetailRequest> DCU; //集中器
    public List<BoundOtherDetailRequest> others;//其他
    public String outboundPurpose;//出库用途
    public String[] pictures; //图片列表
    public String[] signature; //签字的图片列表
}
