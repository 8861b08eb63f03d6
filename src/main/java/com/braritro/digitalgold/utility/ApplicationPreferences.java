/*
 * Static accessors over one private SharedPreferences file, reopened through get on every call.
 * Writes use apply, so they reach disk asynchronously, while later reads in the same process
 * already see them. A missing key falls back to a default: an empty string, 0, false, or true for
 * the first-launch flag. The list getters return null when nothing is stored.
 */
package com.braritro.digitalgold.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.braritro.digitalgold.entities.CustomerEntity;
import com.braritro.digitalgold.entities.SideMenuBottomMenuEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's settings, kept in one SharedPreferences file. Lists are stored as Gson JSON.
 */
public class ApplicationPreferences {
    private static final String PREFERENCES_NAME = "digital_gold_preferences";

    /**
     * Package-private, so classes in this package can read and edit the same file directly.
     */
    static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply does not report failure; a caller that needs a confirmed write cannot get one from
     * here.
     */
    public static void setValue(String key, String value, Context context) {
        get(context).edit().putString(key, value).apply();
    }

    public static String getValue(String key, Context context) {
        // A missing key yields an empty string, not null.
        return getValue(key, "", context);
    }

    public static String getValue(String key, String defaultValue, Context context) {
        return get(context).getString(key, defaultValue);
    }

    public static void setIntValue(String key, int value, Context context) {
        get(context).edit().putInt(key, value).apply();
    }

    public static int getIntValue(String key, Context context) {
        return getIntValue(key, 0, context);
    }

    public static int getIntValue(String key, int defaultValue, Context context) {
        return get(context).getInt(key, defaultValue);
    }

    public static void setLongValue(String key, long value, Context context) {
        get(context).edit().putLong(key, value).apply();
    }

    public static long getLongValue(String key, Context context) {
        // A missing key yields 0; no overload accepts another default.
        return get(context).getLong(key, 0);
    }

    public static void setBooleanValue(String key, boolean value, Context context) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(String key, Context context) {
        // A missing key reads as false.
        return get(context).getBoolean(key, false);
    }

    /** A first launch is assumed until registration stores false. */
    public static boolean getBooleanValueFirstLaunch(String key, Context context) {
        // Uses the same storage as getBooleanValue but defaults to true when the key is absent.
        return get(context).getBoolean(key, true);
    }

    public static void setCustomerData(String key, ArrayList<CustomerEntity> value, Context context) {
        // The whole list is stored as one JSON string; a null list is stored as the text "null",
        // which reads back as null.
        setValue(key, new Gson().toJson(value), context);
    }

    public static ArrayList<CustomerEntity> getCustomerData(String key, Context context) {
        // The null default makes Gson return null for a missing key. The TypeToken keeps the
        // element type, so items come back as CustomerEntity objects rather than maps.
        return new Gson().fromJson(getValue(key, null, context), new TypeToken<ArrayList<CustomerEntity>>() {}.getType());
    }

    public static void setAlSideMenu(String key, ArrayList<SideMenuBottomMenuEntity> value, Context context) {
        setValue(key, new Gson().toJson(value), context);
    }

    public static ArrayList<SideMenuBottomMenuEntity> getAlSideMenu(String key, Context context) {
        // Same scheme as getCustomerData: null when the key is missing, and
        // SideMenuBottomMenuEntity items otherwise.
        return new Gson().fromJson(getValue(key, null, context), new TypeToken<ArrayList<SideMenuBottomMenuEntity>>() {}.getType());
    }
}
