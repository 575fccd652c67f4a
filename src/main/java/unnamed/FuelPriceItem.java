package unnamed;

/** One fuel of the home screen's price row: its name and its price as the page shows them. */
public class FuelPriceItem {
    /**
     * Both fields stay null until set.
     */
    public String name;
    public String price;
}
