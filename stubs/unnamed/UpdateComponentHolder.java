// Stand-in for Play Core's in-app update (AppUpdateManagerFactory): holds the one update component.
package unnamed;

public class UpdateComponentHolder {
    public static UpdateComponent instance;
}
