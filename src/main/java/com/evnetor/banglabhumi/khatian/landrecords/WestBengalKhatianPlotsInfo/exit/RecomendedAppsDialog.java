package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evnetor.banglabhumi.khatian.landrecords.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiUrls;
import unnamed.PrefsHelper;
import unnamed.RecomendedAppModel;

/**
 * The exit screen, opened by back on the home screen: the recommended apps from the /recommended
 * answer the home screen keeps in "rec_data" (fetched here when none is stored), a control that
 * closes the app and one that goes back to the home screen.
 */
public class RecomendedAppsDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomended_apps_dialog);
        findViewById(R.id.exit_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.exit_no).setOnClickListener(v -> finish());
        String recData = PrefsHelper.getString("rec_data", "");
        if (recData.isEmpty()) {
            fetchApps();
        } else {
            showApps(recData);
        }
    }

    /** Asks the app API as the home screen does; on an error the list stays empty. */
    private void fetchApps() {
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.resolve("/recommended"),
                this::showApps, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("app_code", "YOUR_APP_CODE");
                params.put("android_id", "1234");
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    private void showApps(String answer) {
        ArrayList<RecomendedAppModel> apps = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(answer).getJSONArray("RecomendedApps");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                RecomendedAppModel app = new RecomendedAppModel();
                app.name = item.getString("name");
                app.imageName = item.getString("icon");
                app.url = item.getString("link");
                apps.add(app);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView list = findViewById(R.id.rec_apps_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new RecomendedAppsDailogAdapter_Old(this, apps));
    }
}
