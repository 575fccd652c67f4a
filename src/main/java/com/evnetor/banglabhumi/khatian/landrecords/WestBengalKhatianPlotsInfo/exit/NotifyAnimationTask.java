package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

/**
 * Posted by NotifyAnimationListener to restart the slide-in on the same holder.
 */
public class NotifyAnimationTask implements Runnable {
    public final NotifyAnimationListener listener;

    public NotifyAnimationTask(NotifyAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.txtInstall.startAnimation(this.listener.animation);

    }
}
