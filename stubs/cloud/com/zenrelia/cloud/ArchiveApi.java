/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: the reference data
 * the information update downloads and the consumer archive (callers: DictCodeRepository,
 * LaborRepository, PictureDefineRepository, OrganizationRepository, ConsumerRepository).
 */
package com.zenrelia.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ArchiveApi {
    private final Store store;

    ArchiveApi(Store store) {
        this.store = store;
    }

    /** archives/V1/bizdicts/<GROUP>/<language id>/itemselection: DictCodeResponse items. */
    JsonElement dictionary(Call call) throws ApiError {
        String[] parts = call.path.substring("archives/V1/bizdicts/".length()).split("/");
        if (parts.length != 3 || !"itemselection".equals(parts[2])) {
            throw new ApiError(ApiError.NOT_FOUND, "No dictionary at " + call.path);
        }
        String group = parts[0];
        String lang = CloudStandIn.language(parts[1]);
        JsonElement items = store.dictionaries.get(group);
        if (items == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No dictionary group " + group);
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String code = Store.str(item, "code");
            JsonObject answer = new JsonObject();
            answer.addProperty("id", group + "-" + code);
            answer.addProperty("dictItemNo", code);
            answer.addProperty("langKey", parts[1]);
            answer.addProperty("dictItemValue", Store.text(item.get("name"), lang));
            result.add(answer);
        }
        return result;
    }

    /** archives/V1/metertypeselection: MeterTypeResponse {id, name, protocol}. */
    JsonElement meterTypes(Call call) {
        return store.meterTypes.deepCopy();
    }

    /** archives/V1/dcutypeselection: DcuTypeResponse {id, name, protocol}. */
    JsonElement dcuTypes(Call call) {
        return store.dcuTypes.deepCopy();
    }

    /** fdm/V1/workOrder/labor: LaborDetail items. */
    JsonElement labor(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement element : store.labor) {
            JsonObject labor = element.getAsJsonObject().deepCopy();
            labor.addProperty("laborName", Store.text(labor.get("laborName"), call.lang));
            result.add(labor);
        }
        return result;
    }

    /**
     * fdm/V1/workOrder/picDef: PictureDefineResponse items. The seed lists the pictures once per
     * work order type together with the business types (sub-types) they apply to.
     */
    JsonElement pictureDefines(Call call) {
        JsonArray result = new JsonArray();
        int id = 1;
        for (JsonElement element : store.pictureDefines) {
            JsonObject group = element.getAsJsonObject();
            for (JsonElement businessType : group.getAsJsonArray("businessTypes")) {
                for (JsonElement pictureElement : group.getAsJsonArray("pictures")) {
                    JsonObject picture = pictureElement.getAsJsonObject();
                    JsonObject answer = new JsonObject();
                    answer.addProperty("id", id++);
                    answer.addProperty("workOrderType", Store.str(group, "workOrderType"));
                    answer.addProperty("businessType", businessType.getAsString());
                    answer.addProperty("description", Store.text(picture.get("description"), call.lang));
                    answer.addProperty("isRequired", Store.str(picture, "isRequired"));
                    answer.addProperty("index", picture.get("index").getAsInt());
                    result.add(answer);
                }
            }
        }
        return result;
    }

    /** archives/V1/organization/tree/<id>: the OrganizationResponse subtree below that node. */
    JsonElement organizationTree(Call call) throws ApiError {
        String id = call.path.substring("archives/V1/organization/tree/".length());
        JsonObject node = store.findOrg(store.organization, "id", id);
        if (node == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No organization " + id);
        }
        return node.deepCopy();
    }

    /** archives/V1/customer/addConsumer: AddConsumerInfoRequest in, AddConsumerInfoResponse {id} out. */
    JsonElement addConsumer(Call call) throws ApiError {
        JsonObject request = call.jsonObjectBody();
        String consumerNo = Store.str(request, "consumerNo");
        String orgNo = Store.str(request, "orgNo");
        if (consumerNo == null || consumerNo.isBlank() || orgNo == null || orgNo.isBlank()) {
            throw new ApiError(ApiError.BAD_REQUEST, "consumerNo and orgNo are required");
        }
        if (store.findOrg(store.organization, "orgNo", orgNo) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No organization " + orgNo);
        }
        for (JsonObject consumer : store.consumers) {
            if (consumerNo.equals(Store.str(consumer, "consumerNo")) && orgNo.equals(Store.str(consumer, "orgNo"))) {
                throw new ApiError(ApiError.EXISTS, "Consumer " + consumerNo + " already exists in " + orgNo);
            }
        }
        long next = 1;
        for (JsonObject consumer : store.consumers) {
            next = Math.max(next, Long.parseLong(Store.str(consumer, "consumerInnerId")) + 1);
        }
        JsonObject consumer = new JsonObject();
        consumer.addProperty("consumerInnerId", String.valueOf(next));
        for (String field : new String[] {"consumerNo", "consumerBillingId", "consumerName", "orgNo", "transformer",
                "address", "phone", "email", "approvedDemand"}) {
            if (request.has(field) && !request.get(field).isJsonNull()) {
                consumer.add(field, request.get(field));
            }
        }
        consumer.addProperty("status", "01");
        consumer.addProperty("updateTime", Store.now());
        store.consumers.add(consumer);

        JsonObject result = new JsonObject();
        result.addProperty("id", String.valueOf(next));
        return result;
    }

    /**
     * archives/V1/customer/getConsumerInfo?page&size[&lastUpdateTime]: ConsumerInfoResponse
     * {content, count}, only consumers changed after lastUpdateTime when it is given.
     */
    JsonElement consumers(Call call) throws ApiError {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("size", 20));
        LocalDateTime since = parseTime(call.param("lastUpdateTime"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject consumer : store.consumers) {
            LocalDateTime updated = parseTime(Store.str(consumer, "updateTime"));
            if (since == null || updated == null || updated.isAfter(since)) {
                matching.add(consumer);
            }
        }
        matching.sort(Comparator.comparingLong(c -> Long.parseLong(Store.str(c, "consumerInnerId"))));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            content.add(matching.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("content", content);
        result.addProperty("count", matching.size());
        return result;
    }

    private static LocalDateTime parseTime(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        try {
            return LocalDateTime.parse(text.trim(), Store.TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
