package unnamed;

/** A land-dictionary entry as the older EquesAdapter shows it: the term and its meaning. */
public class KhatianItem {
    /**
     * Public and mutable; both stay null until set.
     */
    public String title;
    public String subtitle;
}
