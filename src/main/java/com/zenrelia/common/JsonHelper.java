/*
 * Converts objects to and from JSON through one shared Gson, including lists whose element type is
 * only known at run time.
 */
package com.zenrelia.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One Gson for the app; dates travel as "yyyy-MM-dd HH:mm:ss".
 */
public class JsonHelper {
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(JsonElement json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * A null or empty text gives an empty list.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json))
            return new ArrayList<>();
        // The List-of-cls type is built at run time, because a bare List would leave Gson filling
        // the list with maps instead of cls objects; the text "null" yields null, which is
        // replaced below.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Same as fromJsonList.
     */
    public static <T> List<T> toList(String json, Class<T> cls) {
        return fromJsonList(json, cls);
    }
}
