package com.landavel.sungufengji.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson helpers.
 */
public class GsonUtil {
    /**
     * A JSON array as a list, e.g. jsonToList(json, Bean[].class); an empty list for a JSON null.
     */
    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        if (array == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(array));
    }
}
