// Stand-in for Play Core's InstallStateUpdatedListener: receives an
// com.google.android.play.core.install.InstallState.
package unnamed;

public interface InstallStateListener {
    void onStateUpdate(Object state);
}
