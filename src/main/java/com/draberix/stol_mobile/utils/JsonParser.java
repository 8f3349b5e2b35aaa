/*
 * Holds one shared Gson instance for all JSON reading and writing in the app. init() must run
 * first; until then the field is null and every other method throws NullPointerException.
 */
package com.draberix.stol_mobile.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draberix.stol_mobile.model.json.config.AdsConfig;
import com.draberix.stol_mobile.model.json.menu.Menu;

import java.lang.reflect.Type;
import java.util.List;

public class JsonParser {

    private static Gson instance;

    public static void init() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        instance = gsonBuilder.create();
    }

    /**
     * Callers pass a reflective Type, such as one from a TypeToken, to read generic collections.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return instance.fromJson(json, typeOfT);
    }

    public static String menuToJson(Menu content) {
        return instance.toJson(content, Menu.class);
    }

    public static String adsToJson(AdsConfig content) {
        return instance.toJson(content, AdsConfig.class);
    }

    public static String arrayToJson(List<String> content) {
        // With the raw List type, Gson writes each element by its runtime type, so a list of
        // strings becomes a JSON array of strings.
        return instance.toJson(content, List.class);
    }
}
