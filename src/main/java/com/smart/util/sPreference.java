/*
 * Wraps one private SharedPreferences file with getters and setters that store every value as
 * text.
 */
package com.smart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in the "PreferencesEx" file. Every value is kept as text,
 * so a key written as a String can be read back as an int or a boolean, and the other way round.
 */
public class sPreference {
    private final SharedPreferences pref;

    public sPreference(Context context) {
        pref = context.getSharedPreferences("PreferencesEx", Context.MODE_PRIVATE);
    }

    public String getValue(String key, String dftValue) {
        // getAll returns values of any stored type, so a value saved with putInt or putBoolean
        // elsewhere also comes back as text.
        Object value = pref.getAll().get(key);
        return value == null ? dftValue : String.valueOf(value);
    }

    public int getValue(String key, int dftValue) {
        try {
            // Trims first, so " 42" reads as 42; text that is not a number, such as "Y", gives
            // dftValue.
            return Integer.parseInt(getValue(key, String.valueOf(dftValue)).trim());
        } catch (NumberFormatException e) {
            return dftValue;
        }
    }

    public boolean getValue(String key, boolean dftValue) {
        // Only "true", in any case, reads as true; "Y" or "1" read as false.
        return Boolean.parseBoolean(getValue(key, String.valueOf(dftValue)));
    }

    public void put(String key, String value) {
        // apply writes to disk in the background; the next read in this process already sees the
        // new value.
        pref.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }
}
