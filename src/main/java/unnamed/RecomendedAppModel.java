package unnamed;

/**
 * One recommended app from the /recommended answer: its name, image file names (under the
 * recommended-apps image path), store link and home-screen row type, and the display rating the
 * exit screen's adapter gives it.
 */
public class RecomendedAppModel {
    public String name;
    public String imageName;
    public String icon2;
    public String icon3;
    public String url;
    public String type;
    /**
     * Set by the exit screen's adapter, not read from the /recommended answer.
     */
    public float rating;
}
