// Stand-in for EasyPrefs' Prefs (com.pixplicity.easyprefs.library): static access to one SharedPreferences.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    private static SharedPreferences preferences;

    private Prefs() {
    }

    private static SharedPreferences get() {
        if (preferences == null) {
            throw new IllegalStateException("Prefs.Builder().build() has not been called");
        }
        return preferences;
    }

    public static String getString(String key, String defValue) {
        return get().getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return get().getLong(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return get().getInt(key, defValue);
    }

    /** A null value removes the key. */
    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        get().edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static final class Builder {

        private Context context;
        private int mode;
        private String prefsName;
        private boolean useDefaultSharedPreference;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        /** When true, the app's default preferences ("<packageName>_preferences") are used instead of prefsName. */
        public Builder setUseDefaultSharedPreference(boolean useDefaultSharedPreference) {
            this.useDefaultSharedPreference = useDefaultSharedPreference;
            return this;
        }

        public void build() {
            // An unset prefsName goes to getSharedPreferences as null, and default preferences
            // ignore prefsName. EasyPrefs falls back to the package name and appends
            // "_preferences" to whatever name it ends up with.
            String name = useDefaultSharedPreference ? context.getPackageName() + "_preferences" : prefsName;
            preferences = context.getSharedPreferences(name, mode);
        }
    }
}
