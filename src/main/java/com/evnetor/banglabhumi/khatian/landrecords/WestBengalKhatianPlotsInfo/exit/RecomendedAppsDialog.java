package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.banglabhumi.khatian.landrecords.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.PrefsHelper;
import unnamed.RecomendedAppModel;

/**
 * The exit screen, opened by back on the home screen: the recommended apps from the /recommended
 * answer the home screen keeps in "rec_data" (none while it is not stored), a control that closes
 * the app and one that goes back to the home screen.
 */
public class RecomendedAppsDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomended_apps_dialog);
        // finishAffinity closes this screen and the activities below it in the task.
        findViewById(R.id.exit_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.exit_no).setOnClickListener(v -> finish());
        // The empty default is not valid JSON, so parsing throws and the grid is shown empty.
        showApps(PrefsHelper.getString("rec_data", ""));
    }

    private void showApps(String answer) {
        ArrayList<RecomendedAppModel> apps = new ArrayList<>();
        try {
            // An item missing name, icon or link throws out of the loop; the items parsed before
            // it are still shown.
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
        // Three cards per row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new RecomendedAppsDailogAdapter_Old(this, apps));
    }
}
