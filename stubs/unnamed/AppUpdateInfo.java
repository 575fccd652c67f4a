// Stand-in for Play Core's AppUpdateInfo: availability (1 none, 2 available, 3 update in progress),
// install status (0 unknown, 11 downloaded) and the intent that starts an update flow, if any.
package unnamed;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    private final PendingIntent updateIntent;

    AppUpdateInfo(int updateAvailability, int installStatus, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updateIntent = updateIntent;
    }

    /** The intent for a flexible (0) or immediate (1) flow, or null when none can be started. */
    public PendingIntent getUpdateIntent(AppUpdateOptions options) {
        return options.appUpdateType == 0 || options.appUpdateType == 1 ? updateIntent : null;
    }
}
