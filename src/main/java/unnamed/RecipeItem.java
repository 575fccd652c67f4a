package unnamed;

/** A land-records portal as stateAdapter_New shows it: name, details, picture and link. */
public class RecipeItem {
    public String title;
    public String details;
    /**
     * A drawable resource id, not a file name or link.
     */
    public int imageResId;
    public String url;
}
