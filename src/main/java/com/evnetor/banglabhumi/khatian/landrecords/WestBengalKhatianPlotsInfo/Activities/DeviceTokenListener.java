package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.ApiUrls;

/**
 * Gets the install's token for FirebaseTokenTask: subscribes the topics and registers the token,
 * then loads the home screen's news rows with the issued key.
 */
public class DeviceTokenListener implements OnSuccessListener<InstanceIdResult> {
    private final FirebaseTokenTask task;

    public DeviceTokenListener(FirebaseTokenTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        // Both topics are subscribed again on every successful token fetch.
        FirebaseMessaging.getInstance().subscribeToTopic("global");
        FirebaseMessaging.getInstance().subscribeToTopic("ADVANCE_PUSH");
        // loadNews is handed to registerToken as its callback rather than called here, so the news
        // rows wait for that call.
        ApiUrls.registerToken(task.activity, result.getToken(), task.activity::loadNews);
    }
}
