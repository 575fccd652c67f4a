package unnamed;

/** A city of the fuel-price picker: its mypetrolprice.com id, its name and its state. */
public class CityItem extends ListItem {
    /**
     * The id is kept as text and is never parsed as a number here.
     */
    public String id;
    public String cityName;
    public String stateName;
}
