// Stand-in for Play Core's AppUpdateManager (in-app updates from Google Play). It answers "no update"
// (availability 1) unless a test sets another state with setState; it counts the completeUpdate
// calls, and reports install status changes to registered listeners.
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private static int availability = 1;
    private static int installStatus = 0;
    private static final List<InstallStateListener> listeners = new ArrayList<>();
    private static int completeUpdateCount;
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Sets what the store answers from now on: availability (1 none, 2 available, 3 update in
     * progress) and install status (0 unknown, 11 downloaded, 4 installed). A changed install status
     * is reported to the registered listeners on the main thread.
     */
    public static synchronized void setState(int updateAvailability, int status) {
        availability = updateAvailability;
        if (status != installStatus) {
            installStatus = status;
            Handler main = new Handler(Looper.getMainLooper());
            InstallState state = new InstallState(status);
            for (InstallStateListener listener : new ArrayList<>(listeners)) {
                main.post(() -> listener.onStateUpdate(state));
            }
        }
    }

    /** Back to "no update"; forgets listeners, completeUpdate calls and the shared component. */
    public static synchronized void reset() {
        availability = 1;
        installStatus = 0;
        listeners.clear();
        completeUpdateCount = 0;
        UpdateComponentHolder.instance = null;
    }

    public static synchronized int getCompleteUpdateCount() {
        return completeUpdateCount;
    }

    public void registerListener(InstallStateListener listener) {
        synchronized (AppUpdateManager.class) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(InstallStateListener listener) {
        synchronized (AppUpdateManager.class) {
            listeners.remove(listener);
        }
    }

    public UpdateTask getAppUpdateInfo() {
        synchronized (AppUpdateManager.class) {
            PendingIntent intent = null;
            // A flow can be started for an update that is not downloaded yet, or resumed while one runs.
            if ((availability == 2 && installStatus != 11) || availability == 3) {
                intent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())), PendingIntent.FLAG_IMMUTABLE);
            }
            return new UpdateTask(Tasks.forResult(new AppUpdateInfo(availability, installStatus, intent)));
        }
    }

    /** Starts the store's update screen for result; false when the info offers no flow of that type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.getUpdateIntent(AppUpdateOptions.defaultOptions(updateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    /** Installs a downloaded update: listeners hear INSTALLED (4) and no update is left. */
    public Task<Void> completeUpdate() {
        synchronized (AppUpdateManager.class) {
            completeUpdateCount++;
            if (installStatus != 11) {
                return Tasks.forException(new IllegalStateException("No downloaded update to install"));
            }
            setState(1, 4);
        }
        return Tasks.forResult(null);
    }
}
