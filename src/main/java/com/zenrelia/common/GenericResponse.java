/*
 * Response carrying a status and a typed payload, with a parser that restores the payload's
 * concrete type.
 */
package com.zenrelia.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;

public class GenericResponse<T> extends Response {
    public T data;

    public GenericResponse(T data) {
        status = new Status(ErrorCode.Success);
        this.data = data;
    }

    public GenericResponse(Status status) {
        this.status = status;
    }

    public GenericResponse(ErrorCode errorCode) {
        this(new Status(errorCode));
    }

    public GenericResponse(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public String toString() {
        if (data == null) return status.toString();
        return status.toString() + data.toString();
    }

    /**
     * The first fromJson call has only the raw class, so its data cannot be typed as T. The method
     * then reparses the tree and converts the data member with tClass. JSON null, a primitive or
     * an array gives null, and without a data key the first-pass value stays.
     */
    public static <T> GenericResponse parse(String jsonString, Class<T> tClass) {
        GenericResponse response = JsonHelper.fromJson(jsonString, GenericResponse.class);
        JsonElement jelement = new JsonParser().parse(jsonString);
        if (jelement.isJsonNull()) {
            return null;
        }
        if (jelement.isJsonPrimitive()) {
            return null;
        }
        if (!jelement.isJsonObject()) {
            return null;
        }

        JsonObject jobject = jelement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jobject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            if (entry.getKey().equals("data")) {
                response.data = JsonHelper.fromJson(entry.getValue(), tClass);
                break;
            }
        }
        return response;
    }
}
