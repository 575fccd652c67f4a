package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

/**
 * Posted by NotifyAnimationListener to restart the slide-in and refresh the whole list.
 */
public class NotifyAnimationTask implements Runnable {
    public final NotifyAnimationListener listener;

    public NotifyAnimationTask(NotifyAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.txtInstall.startAnimation(this.listener.animation);
        // Rebinds every row, creating new animations and listeners, so each cycle adds more
        // pending posts.
        this.listener.adapter.notifyDataSetChanged();

    }
}
