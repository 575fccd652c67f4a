package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** District and sub-district rows of one state: name and count, as in StateListAdapter. */
public class SubDistrictListAdapter extends StateListAdapter {
    /**
     * Same rows and fallback as StateListAdapter; the state fills the rows with no count.
     */
    public SubDistrictListAdapter(Context context, ArrayList<HashMap<String, String>> rows, String state) {
        super(context, rows, state);
    }
}
