/*
 * Wraps one private SharedPreferences file as a process-wide object. instance must run before
 * getInstance, which returns null until then. Every put commits at once.
 */
package com.library.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, one SharedPreferences file. instance(Context) sets it up once;
 * getInstance() returns it afterwards. A missing string reads as "".
 */
public class Preference {

    private static final String NAME = "preference";
    private static Preference preference;
    private SharedPreferences sp;

    private Preference(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Preference instance(Context context) {
        // The application context keeps the object from holding on to a screen. Each call replaces
        // the previous object.
        preference = new Preference(context.getApplicationContext());
        return preference;
    }

    public static Preference getInstance() {
        return preference;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously on the calling thread, so the value is stored when the
        // method returns.
        sp.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }
}
