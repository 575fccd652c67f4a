/*
 * Sets up the other half of the loop that NotifyAnimationListener closes. When its animation
 * starts, it posts a StartAnimationTask that starts the stored animation on the holder's
 * txtInstall view 550 ms later. The adapter argument is not stored.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.exit;

import android.os.Handler;
import android.view.animation.Animation;

public class StartAnimationListener implements Animation.AnimationListener {
    public final RecomendedAppsDailogAdapter_Old.MyViewHolder holder;
    public final Animation animation;

    public StartAnimationListener(RecomendedAppsDailogAdapter_Old adapter, RecomendedAppsDailogAdapter_Old.MyViewHolder holder, Animation animation) {
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Handler handler = new Handler();

        // The Handler uses the calling thread's looper, so the task later runs on the same thread.
        handler.postDelayed(new StartAnimationTask(this), 550);

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
