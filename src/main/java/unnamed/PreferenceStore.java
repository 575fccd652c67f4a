package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings file, opened with an editor at hand: the screens write the chosen city and
 * the page a browser screen should open ("title", "url") through it, and PrefsHelper reads and
 * writes the same file.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        // This is the name of Android's default preferences file, so code using the default file
        // shares these settings.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // One editor per store: its writes land only after commit() or apply().
        editor = preferences.edit();
    }
}
