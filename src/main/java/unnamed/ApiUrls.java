package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** The app API: its addresses, and the push-token registration that issues the API key. */
public final class ApiUrls {
    private static final String BASE = "https://api.example";

    private ApiUrls() {
    }

    /** The full address of an API path such as "/news_by_cat_lang_id". */
    public static String resolve(String path) {
        // BASE has no trailing slash, so path must start with one.
        return BASE + path;
    }

    /**
     * Sends the push token to the API; the api_key it answers goes to the "GCM" preferences, where
     * the news requests read it for their Apikey header, and then to onKeyStored. A failure leaves
     * the stored key as it was.
     */
    public static void registerToken(Context context, String token, Response.Listener<String> onKeyStored) {
        // Uses the application context, so the queued request and its callback do not hold the
        // calling Activity.
        Context app = context.getApplicationContext();
        StringRequest request = new StringRequest(Request.Method.POST, resolve("/register_token"), response -> {
            try {
                String key = new JSONObject(response).getString("api_key");
                app.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit().putString("api_key", key).apply();
                // Runs only after the key is saved. An answer without api_key is logged, and
                // onKeyStored is not called.
                onKeyStored.onResponse(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                // For a POST, Volley sends these as the form-encoded body.
                return ParamsMapBuilder.of("token", token);
            }
        };
        Volley.newRequestQueue(app).add(request);
    }
}
