/*
 * Converts between JSON text and objects through one shared Gson instance.
 */
package com.jalnorio.webkit.baselib.utils;

import com.google.gson.Gson;

public class DataFactory {

    private static final Gson GSON = new Gson();

    /**
     * Returns Object, so callers cast to the class they passed; fields absent from the JSON keep
     * their default values.
     */
    public static Object getInstanceByJson(Class<?> clazz, String json) {
        return GSON.fromJson(json, clazz);
    }

    public static String objToJson(Object obj) {
        return GSON.toJson(obj);
    }
}
