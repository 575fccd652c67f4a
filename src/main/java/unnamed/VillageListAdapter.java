package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** Village rows: the village's name over the name of its state. */
public class VillageListAdapter extends StateListAdapter {
    public VillageListAdapter(Context context, ArrayList<HashMap<String, String>> rows, String state) {
        super(context, rows, state);
    }
}
