/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: one request as the
 * endpoints see it (path, query, body, signed-in user, language).
 */
package com.zenrelia.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class Call {
    final String method;
    /** Path under /ami/ without leading or trailing slashes, e.g. "fdm/V1/warehouse/bound". */
    final String path;
    final Map<String, String> query;
    final String body;
    /** The signed-in user, or null on the endpoints that need no token. */
    final Store.User user;
    /** "en" or "ru", from the Accept-Language header ("en-US", "ru-RU", ...). */
    final String lang;

    Call(String method, String path, Map<String, String> query, String body, Store.User user, String lang) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.user = user;
        this.lang = lang;
    }

    /** A query value; the app sends an unset value as the text "null", which counts as absent. */
    String param(String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty() || "null".equals(value)) {
            return null;
        }
        return value;
    }

    String requireParam(String name) throws ApiError {
        String value = param(name);
        if (value == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Missing parameter: " + name);
        }
        return value;
    }

    int intParam(String name, int fallback) throws ApiError {
        String value = param(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Not a number: " + name + "=" + value);
        }
    }

    JsonElement jsonBody() throws ApiError {
        if (body == null || body.isBlank()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Missing request body");
        }
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Body is not JSON");
        }
    }

    JsonObject jsonObjectBody() throws ApiError {
        JsonElement element = jsonBody();
        if (!element.isJsonObject()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Body is not a JSON object");
        }
        return element.getAsJsonObject();
    }
}
