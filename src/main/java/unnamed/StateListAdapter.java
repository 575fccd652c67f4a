/*
 * A list adapter over rows of string maps, one row per place: getView reuses the recycled row view
 * or inflates item_place, then puts the row's "rank" value in the name text and its "country"
 * value in the detail text. When a row has no "country" entry the detail shows the state given at
 * construction instead. The public constructor passes a null state, so such rows get an empty
 * detail there; the village and sub-district adapters pass a real state through the package
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of a villagemap.in list: the place's name ("rank") over its count column ("country"); rows
 * without a count (villages) show the state they belong to instead.
 */
public class StateListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later edits show once the list redraws.
     */
    private final ArrayList<HashMap<String, String>> rows;
    /**
     * Fallback detail for rows without "country"; null from the two-argument constructor.
     */
    private final String state;

    public StateListAdapter(Context context, ArrayList<HashMap<String, String>> rows) {
        this(context, rows, null);
    }

    StateListAdapter(Context context, ArrayList<HashMap<String, String>> rows, String state) {
        this.context = context;
        this.rows = rows;
        this.state = state;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_place, parent, false);
        }
        HashMap<String, String> row = rows.get(position);
        // For example, a village row holding only "rank" under state "West Bengal" shows "West
        // Bengal" below the name.
        String detail = row.get("country");
        ((TextView) view.findViewById(R.id.place_name)).setText(row.get("rank"));
        ((TextView) view.findViewById(R.id.place_detail)).setText(detail != null ? detail : state);
        return view;
    }
}
