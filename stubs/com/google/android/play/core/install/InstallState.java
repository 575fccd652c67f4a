// Stand-in for Play Core's InstallState (com.google.android.play:app-update): the install status
// the stand-in AppUpdateManager reports to its listeners (11 DOWNLOADED, 4 INSTALLED).
package com.google.android.play.core.install;

public final class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
