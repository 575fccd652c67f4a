package unnamed;

/** The header row of a state in the fuel-price picker. */
public class HeaderItem extends ListItem {
    /**
     * Final and set once in the constructor, so a header never changes its state.
     */
    public final String stateName;

    public HeaderItem(String stateName) {
        this.stateName = stateName;
    }
}
