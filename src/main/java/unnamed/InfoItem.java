package unnamed;

/** A land-dictionary entry as EquesAdapter_New shows it: the term and its meaning. */
public class InfoItem {
    /**
     * Both fields are final, unlike KhatianItem's.
     */
    public final String title;
    public final String description;

    public InfoItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
