/*
 * Sets up one half of a repeating animation loop. When the animation it listens to starts, it
 * waits 550 ms and then restarts its stored animation on the holder's txtInstall view. The adapter
 * attaches it to outToRight and stores intoRight.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

import android.os.Handler;
import android.view.animation.Animation;

public class NotifyAnimationListener implements Animation.AnimationListener {
    public final RecomendedAppsDailogAdapter_Old adapter;
    public final RecomendedAppsDailogAdapter_Old.MyViewHolder holder;
    public final Animation animation;

    public NotifyAnimationListener(RecomendedAppsDailogAdapter_Old recomendedAppsDailogAdapter_old, RecomendedAppsDailogAdapter_Old.MyViewHolder holder, Animation animation) {
        this.adapter = recomendedAppsDailogAdapter_old;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Handler handler = new Handler();
        // The delay counts from this animation's start, not its end, so the next animation begins
        // 550 ms after this one begins.
        handler.postDelayed(new NotifyAnimationTask(this), 550);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
