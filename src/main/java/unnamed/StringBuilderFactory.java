package unnamed;

/** Starts a StringBuilder with a given prefix (the recommended-apps adapter builds image URLs with it). */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
