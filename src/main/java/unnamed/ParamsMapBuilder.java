package unnamed;

import java.util.HashMap;

/** Starts a request's form parameters with one pair; callers add the rest to the returned map. */
public final class ParamsMapBuilder {
    private ParamsMapBuilder() {
    }

    /**
     * Returns a new mutable map on each call, so callers may add pairs to it.
     */
    public static HashMap<String, String> of(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
