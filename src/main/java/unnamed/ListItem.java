package unnamed;

/** A row of the fuel-price city picker: a state header (HeaderItem) or a city (CityItem). */
public abstract class ListItem {
}
