package unnamed;

import android.os.Bundle;

/** Builds the parameters of an analytics event: the tapped item's id and name. */
public final class AnalyticsBundle {
    private AnalyticsBundle() {
    }

    /**
     * A null id or name is stored under its key as null, not left out.
     */
    public static Bundle create(String itemId, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        return bundle;
    }
}
