package net.garsavel.nannyservicewx.UtilLibrary.Other;

import android.content.Context;
import android.content.SharedPreferences;

import net.garsavel.nannyservicewx.App;

/**
 * Every value is stored as its text form and read back as the type of the default, so a value
 * put as a number can be read as text and the other way round; text that is no number reads as
 * the default.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        sp(App.getContext()).edit().putString(key, String.valueOf(value)).apply();
    }

    public static <T> T get(String key, T defaultValue) {
        return get(App.getContext(), key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        String value = sp(context).getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(value);
        }
        if (defaultValue instanceof Integer) {
            try {
                return (T) Integer.valueOf(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return (T) value;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    public static boolean contains(String key) {
        return contains(App.getContext(), key);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }
}
