/*
 * Runs 550 ms after the listener's animation starts and starts that listener's stored animation on
 * its holder's txtInstall view.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

public class StartAnimationTask implements Runnable {
    public final StartAnimationListener listener;

    public StartAnimationTask(StartAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.txtInstall.startAnimation(this.listener.animation);
    }
}
