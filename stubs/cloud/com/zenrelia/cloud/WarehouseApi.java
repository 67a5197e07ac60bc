/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: the warehouse side:
 * barcode lookup, inbound/outbound records, the warehouse tree, stock statistics and inventory
 * (callers: BoundRepository, UserRepository.getWarehouseByUserNo, StatisticRepository; models
 * BoundRequest, InboundResponse, BarCodeDetail/TeuDetail/ContainerDetail, AssetDetailData,
 * WarehouseResponse, WarehouseStatisticData, InventoryDetailResponse).
 *
 * Barcodes name a device, a container (a box for SIMs) or a TEU (a load of containers). The
 * app's BarCodeType codes are TEU "01", container "02", device "03"; in a bound request the SIM
 * list uses SimBarCodeType instead: box "01", SIM "02".
 */
package com.zenrelia.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class WarehouseApi {
    private static final String TEU = "TEU";
    private static final String CONTAINER = "CONTAINER";
    private static final String DEVICE = "DEVICE";
    private static final Map<String, String> BAR_CODE_TYPE = Map.of(TEU, "01", CONTAINER, "02", DEVICE, "03");
    /** BoundRequest list names by asset type. */
    private static final Map<String, String> LISTS = Map.of("METER", "meter", "DCU", "DCU", "MODULE", "module", "SIM", "sim");
    private static final String[] ASSET_TYPES = {"METER", "DCU", "MODULE", "SIM"};

    private static final String INBOUND = "01";
    private static final String OUTBOUND = "02";
    private static final String CONFIRM = "02";
    private static final String INSTALLATION = "01";
    private static final String TRANSFER = "02";
    private static final String RETURN_METER = "03";
    /** Where returned meters go: the app fixes this target warehouse for a meter return. */
    private static final String RETURN_WAREHOUSE = "1";

    private final Store store;

    WarehouseApi(Store store) {
        this.store = store;
    }

    /**
     * fdm/V1/warehouse/getBarCodeDetail?type&barCode&operateType&meterNo: BarCodeDetail of a TEU,
     * container or device of the asset type. For an outbound ("02") every device must be in stock
     * in the user's warehouse; otherwise the failure carries the barcode type code as its result,
     * which the app's meter return reads.
     */
    JsonElement barCodeDetail(Call call) throws ApiError {
        String assetType = store.assetTypeOfCode(call.requireParam("type"));
        if (assetType == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Unknown asset type " + call.param("type"));
        }
        String barCode = call.requireParam("barCode").trim();
        String kind = null;
        List<Store.Device> devices = List.of();
        for (String candidate : "SIM".equals(assetType) ? new String[] {DEVICE, CONTAINER} : new String[] {DEVICE, CONTAINER, TEU}) {
            devices = expand(assetType, candidate, barCode);
            if (!devices.isEmpty()) {
                kind = candidate;
                break;
            }
        }
        if (kind == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Asset not found: " + barCode);
        }
        if (OUTBOUND.equals(call.param("operateType"))) {
            String here = call.user.warehouseNo;
            for (Store.Device device : devices) {
                if (!Store.IN_STOCK.equals(device.status) || !Objects.equals(device.warehouseNo, here)) {
                    throw new ApiError(ApiError.WRONG_STATE, device.deviceNo + " is not in stock in warehouse " + here,
                            new JsonPrimitive(BAR_CODE_TYPE.get(kind)));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", BAR_CODE_TYPE.get(kind));
        switch (kind) {
            case TEU -> result.add("teu", teuDetail(barCode, devices));
            case CONTAINER -> result.add("container", containerDetail(devices.get(0).containerNo, devices));
            default -> result.add("deviceDTO", deviceDetail(devices.get(0)));
        }
        return result;
    }

    /** fdm/V1/warehouse/getOtherAssetDef: OtherAssetData {typeId, type, uom} of uncounted assets. */
    JsonElement otherAssetDefinitions(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement element : store.otherAssets) {
            result.add(otherAssetData(element.getAsJsonObject(), call.lang));
        }
        return result;
    }

    /**
     * fdm/V1/warehouse/bound: a BoundRequest. operateType "01" stores it as sent; "02" confirms
     * it and moves the assets. An inbound brings new devices (never inbound yet) into the user's
     * warehouse, or confirms a downloaded transfer. An outbound takes devices out of stock; a
     * transfer or meter return then waits as an inbound at the target warehouse.
     */
    JsonElement bound(Call call) throws ApiError {
        JsonObject request = call.jsonObjectBody();
        Store.Warehouse here = ownWarehouse(call.user);
        String id = Store.str(request, "id");
        String workOrderType = Store.str(request, "workOrderType");
        String operateType = Store.str(request, "operateType");
        if (id == null || id.isBlank() || !(INBOUND.equals(workOrderType) || OUTBOUND.equals(workOrderType))) {
            throw new ApiError(ApiError.BAD_REQUEST, "A bound needs an id and workOrderType 01 or 02");
        }
        Store.BoundRecord existing = store.bounds.get(id);
        if (existing != null && "confirmed".equals(existing.state)) {
            throw new ApiError(ApiError.PROCESSED, "Record " + id + " is already confirmed");
        }
        if (existing != null && "pending".equals(existing.state)) {
            return confirmTransfer(existing, here, request, operateType);
        }
        if (existing != null && !here.warehouseNo.equals(existing.warehouseNo)) {
            throw new ApiError(ApiError.NO_WAREHOUSE, "Record " + id + " belongs to another warehouse");
        }

        Store.BoundRecord record = new Store.BoundRecord();
        record.id = id;
        record.workOrderType = workOrderType;
        record.warehouseNo = here.warehouseNo;
        record.targetWarehouse = Store.str(request, "targetWarehouse");
        record.lastWarehouseId = Store.str(request, "lastWarehouseId");
        record.outboundPurpose = Store.str(request, "outboundPurpose");
        record.signatureType = Store.str(request, "type");
        record.note = Store.str(request, "note");
        record.account = call.user.userNo;
        record.createTime = existing != null ? existing.createTime : Store.now();
        for (String assetType : ASSET_TYPES) {
            List<Store.Scan> scans = scans(request, assetType);
            if (!scans.isEmpty()) {
                record.scans.put(assetType, scans);
            }
        }
        record.others = others(request);

        if (!CONFIRM.equals(operateType)) {
            record.state = "saved";
            store.bounds.put(id, record);
            return null;
        }
        Set<Store.Device> devices = devices(record);
        if (INBOUND.equals(workOrderType)) {
            for (Store.Device device : devices) {
                if (!Store.NOT_INBOUND.equals(device.status)) {
                    throw new ApiError(ApiError.WRONG_STATE, device.deviceNo + " was inbound before");
                }
            }
            for (Store.Device device : devices) {
                device.status = Store.IN_STOCK;
                device.warehouseNo = here.warehouseNo;
            }
            record.others.forEach((typeId, amount) -> here.others.merge(typeId, amount, Double::sum));
        } else {
            outbound(record, here, devices);
        }
        record.state = "confirmed";
        store.bounds.put(id, record);
        return null;
    }

    /** fdm/V1/downloadWarehouse?warehouse=..: the InboundResponse list of transfers waiting there. */
    JsonElement downloadInbound(Call call) throws ApiError {
        String warehouseNo = call.param("warehouse") != null ? call.param("warehouse") : call.user.warehouseNo;
        if (store.warehouse(warehouseNo) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No warehouse " + warehouseNo);
        }
        JsonArray result = new JsonArray();
        for (Store.BoundRecord record : store.bounds.values()) {
            if ("pending".equals(record.state) && warehouseNo.equals(record.targetWarehouse)) {
                result.add(inboundResponse(record, call.lang));
            }
        }
        return result;
    }

    /** fdm/V1/deleteWarehouse?id=..: deletes a record that is not confirmed. */
    JsonElement delete(Call call) throws ApiError {
        String id = call.requireParam("id");
        Store.BoundRecord record = store.bounds.get(id);
        if (record == null) {
            // Never uploaded: a local draft only, nothing to delete here.
            return null;
        }
        if (!"saved".equals(record.state)) {
            throw new ApiError(ApiError.PROCESSED, "Record " + id + " is " + record.state + " and cannot be deleted");
        }
        if (!record.warehouseNo.equals(call.user.warehouseNo)) {
            throw new ApiError(ApiError.NO_WAREHOUSE, "Record " + id + " belongs to another warehouse");
        }
        store.bounds.remove(id);
        return null;
    }

    /** fdm/V1/warehousemanagement/getWarehouseTreeAppUser: the whole WarehouseResponse tree. */
    JsonElement tree(Call call) {
        return warehouseResponse(store.warehouseRoot);
    }

    /** fdm/V1/warehousemanagement/queryWarehouseByAppUser/<userNo>: his warehouse, or no result. */
    JsonElement ofUser(Call call) throws ApiError {
        String userNo = call.path.substring("fdm/V1/warehousemanagement/queryWarehouseByAppUser/".length());
        Store.User user = store.users.get(userNo);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + userNo);
        }
        Store.Warehouse warehouse = store.warehouse(user.warehouseNo);
        return warehouse == null ? null : warehouseResponse(warehouse);
    }

    /**
     * fdm/V1/warehouse/statistic: WarehouseStatisticData rows of the user's warehouse: devices in
     * stock per asset type (meters index 1, DCUs index 2, as the app's detail screen expects),
     * then the other assets.
     */
    JsonElement statistic(Call call) throws ApiError {
        Store.Warehouse here = ownWarehouse(call.user);
        JsonArray result = new JsonArray();
        int index = 1;
        for (String assetType : ASSET_TYPES) {
            JsonObject type = store.assetType("name", assetType);
            result.add(statisticRow(index++, Store.text(type.get("label"), call.lang), inStock(here, assetType).size(),
                    Store.text(type.get("uom"), call.lang)));
        }
        for (JsonElement element : store.otherAssets) {
            JsonObject other = element.getAsJsonObject();
            double amount = here.others.getOrDefault(Store.str(other, "typeId"), 0.0);
            result.add(statisticRow(index++, Store.text(other.get("type"), call.lang), amount, Store.str(other, "uom")));
        }
        return result;
    }

    /**
     * fdm/V1/inventoryManagement/detailsQuery?page&size&warehouseNo&deviceType: one
     * InventoryDetail per device in stock, as {content, count}.
     */
    JsonElement inventory(Call call) throws ApiError {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("size", 20));
        String warehouseNo = call.param("warehouseNo") != null ? call.param("warehouseNo") : call.user.warehouseNo;
        Store.Warehouse warehouse = store.warehouse(warehouseNo);
        if (warehouse == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No warehouse " + warehouseNo);
        }
        String deviceType = call.param("deviceType");
        String assetType = deviceType == null ? null : store.assetTypeOfCode(deviceType);
        if (deviceType != null && assetType == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Unknown device type " + deviceType);
        }
        List<Store.Device> devices = new ArrayList<>();
        for (String type : ASSET_TYPES) {
            if (assetType == null || assetType.equals(type)) {
                devices.addAll(inStock(warehouse, type));
            }
        }
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(devices.size(), page * size); i++) {
            content.add(inventoryDetail(devices.get(i), call.lang));
        }
        JsonObject result = new JsonObject();
        result.add("content", content);
        result.addProperty("count", devices.size());
        return result;
    }

    private JsonElement confirmTransfer(Store.BoundRecord pending, Store.Warehouse here, JsonObject request, String operateType) throws ApiError {
        if (!here.warehouseNo.equals(pending.targetWarehouse) || !INBOUND.equals(Store.str(request, "workOrderType"))) {
            throw new ApiError(ApiError.NO_WAREHOUSE, "Record " + pending.id + " waits for warehouse " + pending.targetWarehouse);
        }
        if (!CONFIRM.equals(operateType)) {
            return null;
        }
        for (String deviceNo : pending.deviceNos) {
            Store.Device device = store.device(deviceNo);
            device.status = Store.IN_STOCK;
            device.warehouseNo = here.warehouseNo;
        }
        pending.others.forEach((typeId, amount) -> here.others.merge(typeId, amount, Double::sum));
        pending.signatureType = Store.str(request, "type");
        if (Store.str(request, "note") != null) {
            pending.note = Store.str(request, "note");
        }
        pending.state = "confirmed";
        return null;
    }

    private void outbound(Store.BoundRecord record, Store.Warehouse here, Set<Store.Device> devices) throws ApiError {
        String purpose = record.outboundPurpose;
        String target = null;
        if (TRANSFER.equals(purpose)) {
            target = record.targetWarehouse;
            if (store.warehouse(target) == null || here.warehouseNo.equals(target)) {
                throw new ApiError(ApiError.BAD_REQUEST, "A transfer needs another target warehouse, not " + target);
            }
        } else if (RETURN_METER.equals(purpose)) {
            target = record.targetWarehouse != null ? record.targetWarehouse : RETURN_WAREHOUSE;
            if (store.warehouse(target) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "No warehouse " + target);
            }
        } else if (!INSTALLATION.equals(purpose)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Unknown outbound purpose " + purpose);
        }
        for (Store.Device device : devices) {
            boolean inStockHere = Store.IN_STOCK.equals(device.status) && here.warehouseNo.equals(device.warehouseNo);
            // A meter return also takes back devices that were installed or removed in the field.
            boolean returnable = RETURN_METER.equals(purpose)
                    && (Store.INSTALLED.equals(device.status) || Store.REMOVED.equals(device.status));
            if (!inStockHere && !returnable) {
                throw new ApiError(ApiError.WRONG_STATE, device.deviceNo + " is not in stock in warehouse " + here.warehouseNo);
            }
        }
        for (Map.Entry<String, Double> entry : record.others.entrySet()) {
            if (here.others.getOrDefault(entry.getKey(), 0.0) < entry.getValue()) {
                throw new ApiError(ApiError.NOT_ENOUGH, "Not enough " + entry.getKey() + " in warehouse " + here.warehouseNo);
            }
        }
        for (Store.Device device : devices) {
            device.status = Store.OUT_OF_STOCK;
            device.warehouseNo = null;
        }
        record.others.forEach((typeId, amount) -> here.others.merge(typeId, -amount, Double::sum));
        if (target != null) {
            Store.BoundRecord inbound = new Store.BoundRecord();
            inbound.id = record.id + "-IN";
            inbound.state = "pending";
            inbound.workOrderType = INBOUND;
            inbound.warehouseNo = here.warehouseNo;
            inbound.targetWarehouse = target;
            inbound.lastWarehouseId = here.warehouseNo;
            inbound.outboundPurpose = purpose;
            inbound.signatureType = record.signatureType;
            inbound.note = record.note;
            inbound.account = record.account;
            inbound.createTime = Store.now();
            inbound.scans.putAll(record.scans);
            for (Store.Device device : devices) {
                inbound.deviceNos.add(device.deviceNo);
            }
            inbound.others.putAll(record.others);
            store.bounds.put(inbound.id, inbound);
        }
    }

    private Store.Warehouse ownWarehouse(Store.User user) throws ApiError {
        Store.Warehouse warehouse = store.warehouse(user.warehouseNo);
        if (warehouse == null) {
            throw new ApiError(ApiError.NO_WAREHOUSE, "User " + user.userNo + " keeps no warehouse");
        }
        return warehouse;
    }

    /** The barcodes of one list of a BoundRequest, with their kinds. */
    private static List<Store.Scan> scans(JsonObject request, String assetType) throws ApiError {
        List<Store.Scan> scans = new ArrayList<>();
        JsonElement list = request.get(LISTS.get(assetType));
        if (list == null || !list.isJsonArray()) {
            return scans;
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject detail = element.getAsJsonObject();
            String type = Store.str(detail, "type");
            String kind = "SIM".equals(assetType)
                    ? ("01".equals(type) ? CONTAINER : "02".equals(type) || "03".equals(type) ? DEVICE : null)
                    : ("01".equals(type) ? TEU : "02".equals(type) ? CONTAINER : "03".equals(type) ? DEVICE : null);
            if (kind == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "Unknown barcode type " + type + " in " + LISTS.get(assetType));
            }
            JsonElement codes = detail.get("barCode");
            if (codes != null && codes.isJsonArray()) {
                for (JsonElement code : codes.getAsJsonArray()) {
                    scans.add(new Store.Scan(kind, code.getAsString().trim()));
                }
            }
        }
        return scans;
    }

    private Map<String, Double> others(JsonObject request) throws ApiError {
        Map<String, Double> others = new LinkedHashMap<>();
        JsonElement list = request.get("others");
        if (list == null || !list.isJsonArray()) {
            return others;
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject other = element.getAsJsonObject();
            String typeId = Store.str(other, "type");
            JsonElement amount = other.get("amount");
            if (typeId == null || amount == null || amount.isJsonNull()) {
                continue;
            }
            if (store.otherAsset(typeId) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "No other asset type " + typeId);
            }
            if (amount.getAsDouble() <= 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "Amount of " + typeId + " must be above 0");
            }
            others.merge(typeId, amount.getAsDouble(), Double::sum);
        }
        return others;
    }

    /** Every device the record's barcodes name; an unknown barcode fails. */
    private Set<Store.Device> devices(Store.BoundRecord record) throws ApiError {
        Set<Store.Device> devices = new LinkedHashSet<>();
        for (Map.Entry<String, List<Store.Scan>> entry : record.scans.entrySet()) {
            for (Store.Scan scan : entry.getValue()) {
                List<Store.Device> found = expand(entry.getKey(), scan.kind, scan.code);
                if (found.isEmpty()) {
                    throw new ApiError(ApiError.NOT_FOUND, "Asset not found: " + scan.code);
                }
                devices.addAll(found);
            }
        }
        return devices;
    }

    /** The devices of one asset type that a TEU, container or device barcode names. */
    private List<Store.Device> expand(String assetType, String kind, String code) {
        List<Store.Device> found = new ArrayList<>();
        if (DEVICE.equals(kind)) {
            Store.Device device = store.device(code);
            if (device != null && assetType.equals(device.assetType)) {
                found.add(device);
            }
            return found;
        }
        for (Store.Device device : store.devices.values()) {
            String holder = TEU.equals(kind) ? device.teuNo : device.containerNo;
            if (assetType.equals(device.assetType) && holder != null && holder.equalsIgnoreCase(code)) {
                found.add(device);
            }
        }
        return found;
    }

    private List<Store.Device> inStock(Store.Warehouse warehouse, String assetType) {
        List<Store.Device> devices = new ArrayList<>();
        for (Store.Device device : store.devices.values()) {
            if (assetType.equals(device.assetType) && Store.IN_STOCK.equals(device.status)
                    && warehouse.warehouseNo.equals(device.warehouseNo)) {
                devices.add(device);
            }
        }
        devices.sort(Comparator.comparing(device -> device.deviceNo));
        return devices;
    }

    private static JsonObject deviceDetail(Store.Device device) {
        JsonObject detail = new JsonObject();
        detail.addProperty("deviceNo", device.deviceNo);
        detail.addProperty("status", device.status);
        return detail;
    }

    private static JsonObject containerDetail(String containerNo, List<Store.Device> devices) {
        JsonObject container = new JsonObject();
        container.addProperty("containerNo", containerNo);
        JsonArray deviceLs = new JsonArray();
        for (Store.Device device : devices) {
            deviceLs.add(deviceDetail(device));
        }
        container.add("deviceLs", deviceLs);
        return container;
    }

    private static JsonObject teuDetail(String teuNo, List<Store.Device> devices) {
        Map<String, List<Store.Device>> byContainer = new LinkedHashMap<>();
        for (Store.Device device : devices) {
            byContainer.computeIfAbsent(String.valueOf(device.containerNo), key -> new ArrayList<>()).add(device);
        }
        JsonObject teu = new JsonObject();
        teu.addProperty("teuNo", devices.isEmpty() ? teuNo : devices.get(0).teuNo);
        JsonArray containerLs = new JsonArray();
        byContainer.forEach((containerNo, inside) -> containerLs.add(containerDetail(inside.get(0).containerNo, inside)));
        teu.add("containerLs", containerLs);
        return teu;
    }

    private static JsonObject otherAssetData(JsonObject other, String lang) {
        JsonObject data = new JsonObject();
        data.addProperty("typeId", Store.str(other, "typeId"));
        data.addProperty("type", Store.text(other.get("type"), lang));
        data.addProperty("uom", Store.str(other, "uom"));
        return data;
    }

    /** A pending inbound as the app stores a downloaded record: header, asset lists, other assets. */
    private JsonObject inboundResponse(Store.BoundRecord record, String lang) {
        JsonObject header = new JsonObject();
        header.addProperty("id", record.id);
        header.addProperty("type", record.signatureType);
        header.addProperty("targetWarehouse", record.targetWarehouse);
        header.addProperty("lastWarehouseId", record.lastWarehouseId);
        header.addProperty("workOrderType", INBOUND);
        header.addProperty("note", record.note);
        header.addProperty("outboundPurpose", record.outboundPurpose);

        JsonArray assetList = new JsonArray();
        for (String assetType : ASSET_TYPES) {
            List<Store.Scan> scans = record.scans.getOrDefault(assetType, List.of());
            JsonArray requestList = new JsonArray();
            JsonArray assetDataList = new JsonArray();
            for (String kind : new String[] {TEU, CONTAINER, DEVICE}) {
                JsonArray codes = new JsonArray();
                JsonArray details = new JsonArray();
                for (Store.Scan scan : scans) {
                    if (scan.kind.equals(kind)) {
                        codes.add(scan.code);
                        details.add(assetDetailData(assetType, kind, scan.code));
                    }
                }
                if (codes.isEmpty()) {
                    continue;
                }
                // Stored by the app as scanned: BarCodeType codes, for SIMs too.
                JsonObject request = new JsonObject();
                request.addProperty("type", BAR_CODE_TYPE.get(kind));
                request.add("barCode", codes);
                requestList.add(request);
                JsonObject assetData = new JsonObject();
                assetData.addProperty("type", BAR_CODE_TYPE.get(kind));
                assetData.add("assetDetailList", details);
                assetDataList.add(assetData);
            }
            header.add(LISTS.get(assetType), requestList);
            if (!assetDataList.isEmpty()) {
                JsonObject asset = new JsonObject();
                asset.addProperty("type", store.codeOfAssetType(assetType));
                asset.add("assetList", assetDataList);
                assetList.add(asset);
            }
        }

        JsonArray others = new JsonArray();
        JsonArray otherAssetList = new JsonArray();
        for (JsonElement element : store.otherAssets) {
            JsonObject definition = element.getAsJsonObject();
            String typeId = Store.str(definition, "typeId");
            JsonObject other = new JsonObject();
            other.addProperty("type", typeId);
            if (record.others.containsKey(typeId)) {
                other.addProperty("amount", record.others.get(typeId));
            }
            others.add(other);
            otherAssetList.add(otherAssetData(definition, lang));
        }
        header.add("others", others);

        JsonObject response = new JsonObject();
        response.add("warehouseBoundDTO", header);
        response.add("assetList", assetList);
        response.add("otherAssetList", otherAssetList);
        return response;
    }

    private JsonObject assetDetailData(String assetType, String kind, String code) {
        List<Store.Device> devices = expand(assetType, kind, code);
        JsonObject detail = new JsonObject();
        detail.addProperty("assetCode", code);
        detail.addProperty("assetType", store.codeOfAssetType(assetType));
        switch (kind) {
            case TEU -> {
                detail.addProperty("num", String.valueOf(devices.size()));
                detail.add("teuDetail", teuDetail(code, devices));
            }
            case CONTAINER -> {
                detail.addProperty("num", String.valueOf(devices.size()));
                detail.add("containerDetail", containerDetail(code, devices));
            }
            default -> detail.addProperty("deviceNo", devices.isEmpty() ? code : devices.get(0).deviceNo);
        }
        return detail;
    }

    private static JsonObject warehouseResponse(Store.Warehouse warehouse) {
        JsonObject node = new JsonObject();
        node.addProperty("id", warehouse.id);
        node.addProperty("parentId", warehouse.parentId);
        node.addProperty("warehouseNo", warehouse.warehouseNo);
        node.addProperty("warehouseName", warehouse.warehouseName);
        node.addProperty("warehouseCode", warehouse.warehouseCode);
        node.addProperty("address", warehouse.address);
        node.addProperty("orgNo", warehouse.orgNo);
        JsonArray children = new JsonArray();
        for (Store.Warehouse child : warehouse.children) {
            children.add(warehouseResponse(child));
        }
        node.add("children", children);
        return node;
    }

    private static JsonObject statisticRow(int index, String type, double amount, String uom) {
        JsonObject row = new JsonObject();
        row.addProperty("index", index);
        row.addProperty("type", type);
        row.addProperty("amount", amount);
        row.addProperty("uom", uom);
        return row;
    }

    private JsonObject inventoryDetail(Store.Device device, String lang) {
        JsonObject detail = new JsonObject();
        String numberField = switch (device.assetType) {
            case "METER" -> "meterNo";
            case "DCU" -> "dcuNo";
            case "MODULE" -> "moduleNo";
            default -> "simNo";
        };
        detail.addProperty(numberField, device.deviceNo);
        JsonObject type = store.assetType("name", device.assetType);
        detail.addProperty("assetTypeId", store.codeOfAssetType(device.assetType));
        String model = "METER".equals(device.assetType) ? store.typeName(store.meterTypes, device.model)
                : "DCU".equals(device.assetType) ? store.typeName(store.dcuTypes, device.model) : device.model;
        detail.addProperty("assetTypeName", Store.text(type.get("label"), lang) + (model == null ? "" : " " + model));
        if ("SIM".equals(device.assetType)) {
            detail.addProperty("boxNo", device.containerNo);
        } else {
            detail.addProperty("containerNo", device.containerNo);
            detail.addProperty("teuNo", device.teuNo);
            detail.addProperty("simDeviceNo", device.simNo);
        }
        detail.addProperty("uom", Store.text(type.get("uom"), lang));
        detail.addProperty("amount", "1");
        detail.add("sealList", Store.seals(device));
        return detail;
    }
}
