package unnamed;

/** Marks the place of a big native-ad slot in the lists of the _New adapters. */
public class BigAdItem {
}
