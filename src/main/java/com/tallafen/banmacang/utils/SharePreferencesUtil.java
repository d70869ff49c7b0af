package com.tallafen.banmacang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallafen.banmacang.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key-value store: one SharedPreferences file named after Constants.APP_TAG. Missing
 * keys read as "" (strings), 0 (ints), false (booleans) and an empty list (lists), never null.
 */
public class SharePreferencesUtil {
    private static final String FILE_NAME = Constants.APP_TAG;

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        String value = sp(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /**
     * Stores a list (the search screens' history) as JSON under key.
     */
    public static <T> void putValue(Context context, String key, List<T> list) {
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * Reads a list stored by putValue; a missing or unreadable entry gives a new empty list that
     * the caller may add to.
     */
    public static <T> List<T> getValue(Context context, String key) {
        String json = sp(context).getString(key, "");
        if (StringUtil.isBlank(json)) {
            return new ArrayList<>();
        }
        try {
            List<T> list = new Gson().fromJson(json, new TypeToken<ArrayList<T>>() {
            }.getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
