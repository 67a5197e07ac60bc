/*
 * Adds a typed result to the base reply and parses server JSON into it. parse first reads the
 * whole text through JsonHelper. It then walks the top-level object for the "result" key and
 * rebuilds that value with the caller's class, so the result gets the intended type.
 */
package com.zenrelia.fdm.model.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GenericCloudResponse<T> extends CloudResponse {

    public T result;

    /**
     * The inherited default constructor runs first, so a response built from a result is marked
     * successful.
     */
    public GenericCloudResponse(T result) {
        this.result = result;
    }

    public GenericCloudResponse(Status status) {
        this.retCode = status.errorCode.toString();
        this.msg = status.description;
    }

    public static <T> GenericCloudResponse parse(String json, Class<T> classOfResult) {
        GenericCloudResponse registerResponse = JsonHelper.fromJson(json, GenericCloudResponse.class);
        JsonParser parser = new JsonParser();
        JsonElement rootElement = parser.parse(json);
        // If the top level is anything other than a JSON object, such as null, a number or an
        // array, parse returns null even though the first pass has already run.
        if (rootElement.isJsonNull()) {
            return null;
        }
        if (rootElement.isJsonPrimitive()) {
            return null;
        }
        if (!rootElement.isJsonObject()) {
            return null;
        }

        JsonObject rootObject = rootElement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> set = rootObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            if (!entry.getKey().equals("result")) continue;

            // An array becomes a List of classOfResult; for example, "result":[{..},{..}] with
            // ConsumerInfo yields a two-element list. Any other value becomes a single instance.
            // If there is no "result" key, the first pass's value stays.
            if (entry.getValue().isJsonArray()) {
                JsonArray asJsonArray = entry.getValue().getAsJsonArray();
                List<T> list = new ArrayList();
                for (JsonElement arrayElement : asJsonArray) {
                    list.add(new Gson().fromJson(arrayElement, classOfResult));
                }
                registerResponse.result = list;
            } else {
                registerResponse.result = JsonHelper.fromJson(entry.getValue().toString(), classOfResult);
            }
            break;
        }

        return registerResponse;
    }
}
