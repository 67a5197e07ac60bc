/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: work order download,
 * confirm and upload, the last survey, statistics, materials, transformers and the device lookup
 * (callers: WorkOrderRepository, StatisticRepository; models SurveyWorkOrder,
 * InstallationWorkOrder, DCUInstallationWorkOrder, the Submit*Request classes, StatisticData,
 * MaterialDetail, MeterSealDetail/Seal, TransformerResponse).
 */
package com.zenrelia.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class WorkOrderApi {
    /** Download kinds the app asks for in the "type" parameter. */
    private static final String NEW = "05";
    private static final String REJECTED = "03";
    private static final String VOIDED = "04";

    /** Seal fields of an installation upload (as stored) with the app's SealType codes. */
    private static final String[][] SEALS = {
        {"esdSeal", "01"}, {"mcbSeal", "02"}, {"cubSeal", "03"}, {"mseal", "04"}, {"ctSeal", "05"}, {"vtSeal", "06"},
        {"wrSeal", "08"}, {"extraSeal1", "09"}, {"extraSeal2", "10"}, {"extraSeal3", "11"}, {"extraSeal4", "12"},
        {"extraSeal5", "13"},
    };

    private final Store store;

    WorkOrderApi(Store store) {
        this.store = store;
    }

    /**
     * The three downloads (?type=05|03|04&page&size): the user's team's new, rejected or voided
     * orders of one kind, as {content, count}. New and rejected orders are those nobody else has
     * confirmed yet; the user's own confirmed orders come again until he submits them, since the
     * app deletes local orders that a download no longer lists.
     */
    JsonElement download(Call call, String kind) throws ApiError {
        String type = call.requireParam("type");
        if (!NEW.equals(type) && !REJECTED.equals(type) && !VOIDED.equals(type)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Unknown download type " + type);
        }
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("size", 500));
        String team = requireTeam(call.user);

        List<Store.WorkOrder> matching = new ArrayList<>();
        for (Store.WorkOrder order : store.workOrders) {
            if (!order.kind.equals(kind) || !team.equals(order.team)) {
                continue;
            }
            boolean free = order.downloadedBy == null || order.downloadedBy.equals(call.user.userNo);
            boolean wanted = switch (type) {
                case NEW -> !order.voided && free && Store.ORDER_NOT_STARTED.equals(order.status());
                case REJECTED -> !order.voided && free && Store.ORDER_REJECTED.equals(order.status());
                default -> order.voided;
            };
            if (wanted) {
                matching.add(order);
            }
        }
        matching.sort(Comparator.comparing(Store.WorkOrder::workId));

        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            content.add(matching.get(i).order.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("content", content);
        result.addProperty("count", matching.size());
        return result;
    }

    /** fdm/V1/workOrder/downloadConfirm: a JSON array of work ids the user has taken. */
    JsonElement confirm(Call call) throws ApiError {
        JsonElement body = call.jsonBody();
        if (!body.isJsonArray()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Expected a list of work ids");
        }
        String team = requireTeam(call.user);
        List<Store.WorkOrder> orders = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray()) {
            Store.WorkOrder order = store.workOrder(element.getAsString());
            if (order == null) {
                throw new ApiError(ApiError.NOT_FOUND, "No work order " + element.getAsString());
            }
            if (!team.equals(order.team) || order.voided
                    || (order.downloadedBy != null && !order.downloadedBy.equals(call.user.userNo))) {
                throw new ApiError(ApiError.PROCESSED, "Work order " + order.workId() + " cannot be taken");
            }
            orders.add(order);
        }
        for (Store.WorkOrder order : orders) {
            order.downloadedBy = call.user.userNo;
            order.order.addProperty("downloadTime", Store.now());
        }
        return null;
    }

    /**
     * The three uploads: the Submit*Request fields are stored on the order, which becomes stored
     * ("02"); an installation order the app made for a consumer is added first. Installation
     * uploads also install the new devices, retire the replaced or removed ones, put the seals on
     * the installed meter, update the consumer's meter and use up the materials listed.
     */
    JsonElement upload(Call call, String kind) throws ApiError {
        JsonObject request = call.jsonObjectBody();
        String workId = Store.str(request, "workId");
        Store.WorkOrder order = workId == null ? null : store.workOrder(workId);
        if (order == null && kind.equals("installation") && workId != null && Store.str(request, "consumerNo") != null) {
            // An order the app made itself for a consumer it picked (a new meter, meter
            // replacement or meter change from the consumer list): it joins the user's team as
            // taken by him.
            order = new Store.WorkOrder();
            order.kind = kind;
            order.team = requireTeam(call.user);
            order.downloadedBy = call.user.userNo;
            order.order = new JsonObject();
            order.order.addProperty("workId", workId);
            store.workOrders.add(order);
        }
        if (order == null || !order.kind.equals(kind)) {
            throw new ApiError(ApiError.NOT_FOUND, "No work order " + workId);
        }
        String team = requireTeam(call.user);
        if (!team.equals(order.team) || order.voided || Store.ORDER_STORED.equals(order.status())
                || (order.downloadedBy != null && !order.downloadedBy.equals(call.user.userNo))) {
            throw new ApiError(ApiError.PROCESSED, "Work order " + workId + " was already processed");
        }

        JsonObject stored = order.order;
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            String field = entry.getKey();
            JsonElement value = entry.getValue();
            if (value.isJsonNull() || field.equals("workId") || field.equals("status")) {
                continue;
            }
            if (field.equals("pictures") || field.equals("signature")) {
                value = withoutEmpty(value);
            }
            // The upload spells the M seal mSeal, the download mseal.
            stored.add(field.equals("mSeal") ? "mseal" : field.equals("mSealTime") ? "msealTime" : field, value);
        }
        int commits = stored.has("commitTimes") && !stored.get("commitTimes").isJsonNull() ? stored.get("commitTimes").getAsInt() : 0;
        stored.addProperty("commitTimes", commits + 1);
        stored.addProperty("status", Store.ORDER_STORED);
        stored.addProperty("updateTime", Store.now());
        stored.remove("rejectReason");
        order.submittedBy = call.user.userNo;
        order.submitTime = Store.now();

        if (kind.equals("installation")) {
            Store.Device meter = replace(stored, "oldMeter", "newMeter", "05".equals(Store.str(stored, "type")));
            equip(meter, stored);
            updateConsumer(stored);
            useMaterials(call.user, Store.str(stored, "materials"));
        } else if (kind.equals("dcu")) {
            Store.Device dcu = replace(stored, "oldDCUNo", "newDCUNo", "03".equals(Store.str(stored, "type")));
            equip(dcu, stored);
            useMaterials(call.user, Store.str(stored, "materials"));
        }
        return null;
    }

    /** fdm/V1/survey/workOrder?&consNo=..: the consumer's latest stored survey, or no result. */
    JsonElement latestSurvey(Call call) throws ApiError {
        String consumerNo = call.requireParam("consNo");
        Store.WorkOrder latest = null;
        for (Store.WorkOrder order : store.workOrders) {
            if (order.kind.equals("survey") && !order.voided && Store.ORDER_STORED.equals(order.status())
                    && consumerNo.equals(Store.str(order.order, "consumerNo"))
                    && (latest == null || String.valueOf(order.submitTime).compareTo(String.valueOf(latest.submitTime)) > 0)) {
                latest = order;
            }
        }
        return latest == null ? null : latest.order.deepCopy();
    }

    /**
     * fdm/V1/workOrder/statistics?startTime&endTime: one StatisticData row per day, counting the
     * surveys and installations (meter and DCU) the user submitted that day.
     */
    JsonElement statistics(Call call) throws ApiError {
        LocalDate start = date(call.requireParam("startTime"));
        LocalDate end = date(call.requireParam("endTime"));
        if (end.isBefore(start) || ChronoUnit.DAYS.between(start, end) > 366) {
            throw new ApiError(ApiError.BAD_REQUEST, "Bad date range " + start + " .. " + end);
        }
        JsonArray result = new JsonArray();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            int surveys = 0;
            int installations = 0;
            for (Store.WorkOrder order : store.workOrders) {
                if (call.user.userNo.equals(order.submittedBy) && order.submitTime != null
                        && order.submitTime.startsWith(day.toString())) {
                    if (order.kind.equals("survey")) {
                        surveys++;
                    } else {
                        installations++;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("dataTime", day.toString());
            row.addProperty("surveyCount", String.valueOf(surveys));
            row.addProperty("installationCount", String.valueOf(installations));
            result.add(row);
        }
        return result;
    }

    /** fdm/V1/workOrder/materials?userNo&orgNo: MaterialDetail items the user holds. */
    JsonElement materials(Call call) throws ApiError {
        String userNo = call.param("userNo");
        Store.User user = userNo == null ? call.user : store.users.get(userNo);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + userNo);
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : store.materials) {
            JsonObject material = element.getAsJsonObject();
            Double quantity = user.materials.get(Store.str(material, "id"));
            if (quantity != null) {
                JsonObject answer = new JsonObject();
                answer.add("id", material.get("id"));
                answer.addProperty("materialName", Store.text(material.get("materialName"), call.lang));
                answer.addProperty("measurement", Store.str(material, "measurement"));
                answer.addProperty("quantity", quantity);
                result.add(answer);
            }
        }
        return result;
    }

    /** fdm/V1/DCU/install/getTransformers?orgNo&transformerNo&customerNo: one TransformerResponse. */
    JsonElement transformer(Call call) throws ApiError {
        String transformerNo = call.requireParam("transformerNo");
        for (JsonElement element : store.transformers) {
            JsonObject transformer = element.getAsJsonObject();
            if (transformerNo.equalsIgnoreCase(Store.str(transformer, "transformerNo"))) {
                JsonObject answer = transformer.deepCopy();
                answer.remove("orgNo");
                return answer;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No transformer " + transformerNo);
    }

    /**
     * fdm/V1/warehouse/querySealAndSim?deviceNo&deviceType: MeterSealDetail of a meter or DCU.
     * Types, comm type and phase go by name in the asked language, since the app matches them
     * against its dictionaries by name. An unknown device gives an empty result object.
     */
    JsonElement sealAndSim(Call call) throws ApiError {
        String deviceNo = call.requireParam("deviceNo");
        String assetType = store.assetTypeOfCode(call.param("deviceType"));
        Store.Device device = store.device(deviceNo);
        JsonObject result = new JsonObject();
        if (device == null || (assetType != null && !assetType.equals(device.assetType))) {
            return result;
        }
        boolean dcu = "DCU".equals(device.assetType);
        result.addProperty("deviceNo", device.deviceNo);
        if (dcu) {
            result.addProperty("dcuType", store.typeName(store.dcuTypes, device.model));
        } else {
            result.addProperty("meterType", store.typeName(store.meterTypes, device.model));
        }
        result.addProperty("commType", store.dictName(dcu ? "PTCT" : "PMCT", device.commType, call.lang));
        result.addProperty("simNo", device.simNo);
        result.addProperty("phase", store.dictName("MCBT", device.phase, call.lang));
        result.add("sealNo", Store.seals(device));
        return result;
    }

    private static String requireTeam(Store.User user) throws ApiError {
        if (user.team == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "User " + user.userNo + " belongs to no installation team");
        }
        return user.team;
    }

    private static LocalDate date(String text) throws ApiError {
        try {
            return LocalDate.parse(text.trim().substring(0, Math.min(10, text.trim().length())).replace('/', '-'));
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Not a date: " + text);
        }
    }

    /** Empty picture entries would make the app's next download fail to decode them. */
    private static JsonElement withoutEmpty(JsonElement value) {
        if (!value.isJsonArray()) {
            return value;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : value.getAsJsonArray()) {
            if (!item.isJsonNull() && !item.getAsString().isEmpty()) {
                kept.add(item);
            }
        }
        return kept;
    }

    /**
     * Puts the new main device (meter or DCU) in place of the old one, or takes the old one away
     * for a removal; returns the device installed afterwards, or null.
     */
    private Store.Device replace(JsonObject stored, String oldField, String newField, boolean removal) {
        Store.Device old = store.device(Store.str(stored, oldField));
        Store.Device fresh = store.device(Store.str(stored, newField));
        if (old != null && (removal || (fresh != null && fresh != old))) {
            retire(old);
        }
        if (removal) {
            retire(store.device(Store.str(stored, "oldModule")));
            retire(store.device(Store.str(stored, "oldSim")));
            return null;
        }
        if (fresh != null) {
            install(fresh);
            return fresh;
        }
        return old;
    }

    /** Moves a new module or SIM and the seals of the order onto the installed main device. */
    private void equip(Store.Device host, JsonObject stored) {
        for (String part : new String[] {"Module", "Sim"}) {
            Store.Device fresh = store.device(Store.str(stored, "new" + part));
            if (fresh != null) {
                Store.Device old = store.device(Store.str(stored, "old" + part));
                if (old != null && old != fresh) {
                    retire(old);
                }
                install(fresh);
                if (host != null && part.equals("Sim")) {
                    host.simNo = fresh.deviceNo;
                }
            }
        }
        if (host == null) {
            return;
        }
        if (Store.str(stored, "newCommType") != null) {
            host.commType = Store.str(stored, "newCommType");
        }
        List<Store.Seal> seals = new ArrayList<>();
        for (String[] seal : SEALS) {
            String sealNo = Store.str(stored, seal[0]);
            if (sealNo != null && !sealNo.isEmpty()) {
                seals.add(seal(seal[1], sealNo, Store.str(stored, seal[0] + "Time")));
            }
        }
        String year = Store.str(stored, "stSealYear");
        String quarter = Store.str(stored, "stSealQuarter");
        if (year != null && quarter != null) {
            // The app reads an ST seal number as four digits of year and one of quarter.
            seals.add(seal("07", year + quarter, null));
        }
        if (!seals.isEmpty()) {
            host.seals = seals;
        }
    }

    private static Store.Seal seal(String type, String sealNo, String time) {
        Store.Seal seal = new Store.Seal();
        seal.sealType = type;
        seal.sealNo = sealNo;
        seal.sealTime = time;
        return seal;
    }

    private static void retire(Store.Device device) {
        if (device != null) {
            device.status = Store.REMOVED;
            device.warehouseNo = null;
        }
    }

    private static void install(Store.Device device) {
        device.status = Store.INSTALLED;
        device.warehouseNo = null;
        device.containerNo = null;
        device.teuNo = null;
    }

    private void updateConsumer(JsonObject stored) {
        String consumerNo = Store.str(stored, "consumerNo");
        JsonObject consumer = consumerNo == null ? null : store.consumer(consumerNo);
        if (consumer == null) {
            return;
        }
        if ("05".equals(Store.str(stored, "type"))) {
            consumer.remove("meterNo");
            consumer.remove("simNo");
        } else {
            String newMeter = Store.str(stored, "newMeter");
            String newSim = Store.str(stored, "newSim");
            if (newMeter != null && !newMeter.isEmpty()) {
                consumer.addProperty("meterNo", newMeter);
            }
            if (newSim != null && !newSim.isEmpty()) {
                consumer.addProperty("simNo", newSim);
            }
        }
        consumer.addProperty("updateTime", Store.now());
    }

    /** materials is the app's JSON list of MaterialDetail; each {id, amount} is taken from stock. */
    private static void useMaterials(Store.User user, String materials) {
        if (materials == null || materials.isBlank()) {
            return;
        }
        try {
            for (JsonElement element : JsonParser.parseString(materials).getAsJsonArray()) {
                JsonObject used = element.getAsJsonObject();
                String id = Store.str(used, "id");
                Double held = id == null ? null : user.materials.get(id);
                if (held != null && used.has("amount") && !used.get("amount").isJsonNull()) {
                    user.materials.put(id, Math.max(0, held - used.get("amount").getAsDouble()));
                }
            }
        } catch (RuntimeException e) {
            // Materials that are not such a list are stored on the order as they came.
        }
    }
}
