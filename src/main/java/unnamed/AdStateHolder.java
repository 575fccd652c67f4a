package unnamed;

/** Whether a full-screen ad is on screen now; the ad callbacks set it and timed ads wait while it is. */
public final class AdStateHolder {
    /**
     * Starts as false and has no synchronisation, so set and read it on one thread.
     */
    public static boolean fullAdShowing;

    private AdStateHolder() {
    }
}
