package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's settings (the ad settings Splash_Screen stores, screen flags), over
 * the PreferenceStore file. MyApplication.onCreate sets it up before any screen reads it.
 */
public final class PrefsHelper {
    /**
     * Null until init runs; every accessor below throws NullPointerException before that.
     */
    private static SharedPreferences preferences;

    private PrefsHelper() {
    }

    public static void init(Context context) {
        preferences = new PreferenceStore(context).preferences;
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() updates memory at once and writes the disk later, so a read right after this
        // sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
