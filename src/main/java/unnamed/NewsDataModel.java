package unnamed;

/** A land-records portal as the older stateAdapter shows it: name, details, picture and link. */
public class NewsDataModel {
    public String title;
    public String details;
    /**
     * A resource id; it is 0 until set.
     */
    public int imageRes;
    public String url;
}
