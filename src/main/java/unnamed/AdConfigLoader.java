package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fetches the in-house ad from the app API and keeps it as the ad_static_ad_* settings that the ad
 * rows read, with the raw answer in ad_data and the day of the fetch in ad_date.
 */
public final class AdConfigLoader {
    private static final String[] KEYS = {"ad_static_ad_title", "ad_static_ad_body", "ad_static_ad_icon",
            "ad_static_ad_banner_icon", "ad_static_ad_path"};

    private AdConfigLoader() {
    }

    public static void load(Context context) {
        Volley.newRequestQueue(context).add(new StringRequest(Request.Method.GET, ApiUrls.resolve("/our_ads"), response -> {
            try {
                JSONObject ad = new JSONObject(response);
                for (String key : KEYS) {
                    // A key missing from the answer is stored as "", so a stale value never
                    // survives a fetch.
                    PrefsHelper.putString(key, ad.optString(key, ""));
                }
                PrefsHelper.putString("ad_data", response);
                // The month name follows the device's default locale, so the stored text varies
                // with language.
                PrefsHelper.putString("ad_date", new SimpleDateFormat("dd-MMM-yyyy").format(new Date()));
            } catch (JSONException e) {
                // An answer that is not JSON stores nothing, not even ad_data or ad_date.
                e.printStackTrace();
            }
        }, error -> error.printStackTrace()));
    }
}
