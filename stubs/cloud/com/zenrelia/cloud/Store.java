/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: the in-memory state,
 * loaded from seed.json, and the lookups the endpoints share. Callers hold the stand-in's lock.
 */
package com.zenrelia.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Device states kept by the stand-in; only "01" (not yet inbound) is read by the app. */
    static final String NOT_INBOUND = "01";
    static final String IN_STOCK = "02";
    static final String OUT_OF_STOCK = "03";
    static final String INSTALLED = "04";
    static final String REMOVED = "05";

    /** Work order states, with the app's WorkOrderStatus codes. */
    static final String ORDER_STORED = "02";
    static final String ORDER_REJECTED = "03";
    static final String ORDER_NOT_STARTED = "04";

    static final class User {
        String userNo;
        String password;
        String userName;
        String orgNo;
        String role;
        String phoneNumber;
        String team;
        String warehouseNo;
        /** Material id to the quantity this user holds. */
        Map<String, Double> materials = new LinkedHashMap<>();
    }

    static final class Warehouse {
        String id;
        String parentId;
        String warehouseNo;
        String warehouseName;
        String warehouseCode;
        String address;
        String orgNo;
        List<Warehouse> children = new ArrayList<>();
        /** Other-asset typeId to the amount in stock. */
        Map<String, Double> others = new LinkedHashMap<>();
    }

    static final class Seal {
        String sealType;
        String sealNo;
        String sealTime;
    }

    /** The device's seals as the lookups answer them. */
    static JsonArray seals(Device device) {
        JsonArray seals = new JsonArray();
        for (Seal seal : device.seals) {
            JsonObject answer = new JsonObject();
            answer.addProperty("sealType", seal.sealType);
            answer.addProperty("sealNo", seal.sealNo);
            answer.addProperty("sealTime", seal.sealTime);
            seals.add(answer);
        }
        return seals;
    }

    static final class Device {
        String deviceNo;
        /** METER, DCU, MODULE or SIM. */
        String assetType;
        /** Meter or DCU type id, or a module/SIM model name. */
        String model;
        String status;
        String warehouseNo;
        /** Container number, or the box number for SIMs. */
        String containerNo;
        String teuNo;
        String commType;
        String simNo;
        String phase;
        List<Seal> seals = new ArrayList<>();
    }

    static final class WorkOrder {
        /** survey, installation or dcu; set on load. */
        transient String kind;
        String team;
        String downloadedBy;
        boolean voided;
        String submittedBy;
        String submitTime;
        /** The order with the field names of the app's download models. */
        JsonObject order;

        String workId() {
            return order.get("workId").getAsString();
        }

        String status() {
            return order.has("status") ? order.get("status").getAsString() : ORDER_NOT_STARTED;
        }
    }

    /** One scanned barcode of a bound record: kind is TEU, CONTAINER or DEVICE. */
    static final class Scan {
        String kind;
        String code;

        Scan(String kind, String code) {
            this.kind = kind;
            this.code = code;
        }
    }

    static final class BoundRecord {
        String id;
        /** saved (uploaded, not confirmed), confirmed, or pending (an inbound awaiting its target). */
        String state;
        /** "01" inbound, "02" outbound. */
        String workOrderType;
        /** The warehouse of the keeper who sent it. */
        String warehouseNo;
        String targetWarehouse;
        String lastWarehouseId;
        String outboundPurpose;
        String signatureType;
        String note;
        String account;
        String createTime;
        /** Asset type name (METER, DCU, MODULE, SIM) to the barcodes scanned for it. */
        Map<String, List<Scan>> scans = new LinkedHashMap<>();
        /** The devices a pending inbound brings. */
        List<String> deviceNos = new ArrayList<>();
        Map<String, Double> others = new LinkedHashMap<>();
    }

    private static final class Seed {
        JsonArray appVersions;
        JsonArray assetTypes;
        JsonObject organization;
        List<User> users;
        Warehouse warehouse;
        JsonArray otherAssets;
        List<Device> devices;
        JsonArray meterTypes;
        JsonArray dcuTypes;
        JsonObject dictionaries;
        JsonArray labor;
        JsonArray materials;
        JsonArray pictureDefines;
        List<JsonObject> consumers;
        JsonArray transformers;
        Map<String, List<WorkOrder>> workOrders;
        List<BoundRecord> bounds;
    }

    final JsonArray appVersions;
    /** {name: METER|DCU|MODULE|SIM, code: the app's AssetType code, label, uom}. */
    final JsonArray assetTypes;
    final JsonObject organization;
    final Map<String, User> users = new LinkedHashMap<>();
    final Warehouse warehouseRoot;
    final JsonArray otherAssets;
    /** Keyed by upper-case device number; the app upper-cases barcodes before a bound. */
    final Map<String, Device> devices = new LinkedHashMap<>();
    final JsonArray meterTypes;
    final JsonArray dcuTypes;
    final JsonObject dictionaries;
    final JsonArray labor;
    final JsonArray materials;
    final JsonArray pictureDefines;
    final List<JsonObject> consumers;
    final JsonArray transformers;
    final List<WorkOrder> workOrders = new ArrayList<>();
    final Map<String, BoundRecord> bounds = new LinkedHashMap<>();
    /** Token to the session it opened. */
    final Map<String, Session> tokens = new HashMap<>();

    /** A login: the user and the password it was made with. */
    record Session(String userNo, String password) {
    }

    private Store(Seed seed) {
        appVersions = seed.appVersions;
        assetTypes = seed.assetTypes;
        organization = seed.organization;
        for (User user : seed.users) {
            users.put(user.userNo, user);
        }
        warehouseRoot = seed.warehouse;
        otherAssets = seed.otherAssets;
        for (Device device : seed.devices) {
            devices.put(device.deviceNo.toUpperCase(Locale.ROOT), device);
        }
        meterTypes = seed.meterTypes;
        dcuTypes = seed.dcuTypes;
        dictionaries = seed.dictionaries;
        labor = seed.labor;
        materials = seed.materials;
        pictureDefines = seed.pictureDefines;
        consumers = seed.consumers;
        transformers = seed.transformers;
        for (Map.Entry<String, List<WorkOrder>> entry : seed.workOrders.entrySet()) {
            for (WorkOrder order : entry.getValue()) {
                order.kind = entry.getKey();
                workOrders.add(order);
            }
        }
        if (seed.bounds != null) {
            for (BoundRecord record : seed.bounds) {
                bounds.put(record.id, record);
            }
        }
    }

    static Store load(Path seedFile) throws IOException {
        String json = Files.readString(seedFile, StandardCharsets.UTF_8);
        return new Store(new Gson().fromJson(json, Seed.class));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A text of the seed: either a plain string or {"en": ..., "ru": ...}. */
    static String text(JsonElement value, String lang) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        JsonObject texts = value.getAsJsonObject();
        JsonElement chosen = texts.has(lang) ? texts.get(lang) : texts.get("en");
        return chosen == null ? null : chosen.getAsString();
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject copy(JsonObject object) {
        return JsonParser.parseString(object.toString()).getAsJsonObject();
    }

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(user.userNo, user.password));
        return token;
    }

    /** The session of the token, or null when it is missing or unknown. */
    Session session(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject findOrg(JsonObject node, String key, String value) {
        if (value.equals(str(node, key))) {
            return node;
        }
        JsonElement children = node.get("children");
        if (children != null && children.isJsonArray()) {
            for (JsonElement child : children.getAsJsonArray()) {
                JsonObject found = findOrg(child.getAsJsonObject(), key, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    String orgName(String orgNo) {
        JsonObject org = orgNo == null ? null : findOrg(organization, "orgNo", orgNo);
        return org == null ? null : str(org, "orgName");
    }

    Warehouse warehouse(String warehouseNo) {
        return warehouseNo == null ? null : findWarehouse(warehouseRoot, warehouseNo);
    }

    private Warehouse findWarehouse(Warehouse node, String warehouseNo) {
        if (warehouseNo.equals(node.warehouseNo)) {
            return node;
        }
        for (Warehouse child : node.children) {
            Warehouse found = findWarehouse(child, warehouseNo);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    Device device(String deviceNo) {
        return deviceNo == null ? null : devices.get(deviceNo.toUpperCase(Locale.ROOT));
    }

    /** The asset type name (METER, ...) of an AssetType code, or null. */
    String assetTypeOfCode(String code) {
        JsonObject type = assetType("code", code);
        return type == null ? null : str(type, "name");
    }

    String codeOfAssetType(String assetType) {
        JsonObject type = assetType("name", assetType);
        return type == null ? null : str(type, "code");
    }

    /** The asset type entry whose field has the value. */
    JsonObject assetType(String field, String value) {
        for (JsonElement element : assetTypes) {
            if (value != null && value.equals(str(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    WorkOrder workOrder(String workId) {
        for (WorkOrder order : workOrders) {
            if (order.workId().equals(workId)) {
                return order;
            }
        }
        return null;
    }

    JsonObject otherAsset(String typeId) {
        for (JsonElement element : otherAssets) {
            if (typeId.equals(str(element.getAsJsonObject(), "typeId"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject consumer(String consumerNo) {
        for (JsonObject consumer : consumers) {
            if (consumerNo.equals(str(consumer, "consumerNo"))) {
                return consumer;
            }
        }
        return null;
    }

    /** A dictionary item's name in the language, or null when the group or code is unknown. */
    String dictName(String group, String code, String lang) {
        JsonElement items = dictionaries.get(group);
        if (code == null || items == null) {
            return null;
        }
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject entry = item.getAsJsonObject();
            if (code.equals(str(entry, "code"))) {
                return text(entry.get("name"), lang);
            }
        }
        return null;
    }

    /** The name of a meter or DCU type id. */
    String typeName(JsonArray types, String id) {
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            if (id != null && id.equals(str(type, "id"))) {
                return str(type, "name");
            }
        }
        return null;
    }
}
