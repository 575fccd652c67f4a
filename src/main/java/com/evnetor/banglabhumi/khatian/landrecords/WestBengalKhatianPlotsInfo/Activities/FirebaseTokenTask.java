/*
 * Background task that asks the Firebase instance-ID service, for the app returned by
 * AppInitHelper, for this install's ID. It registers a DeviceTokenListener built around this task
 * for the success result, which arrives after doInBackground has already returned, and the public
 * activity field gives that listener a way back to FirstActivity.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Activities;

import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;

import unnamed.AppInitHelper;

public class FirebaseTokenTask extends AsyncTask<Void, Void, Void> {
    public final FirstActivity activity;

    public FirebaseTokenTask(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        FirebaseInstanceId.getInstance(AppInitHelper.getFirebaseApp()).getInstanceId().addOnSuccessListener(new DeviceTokenListener(this));
        return null;
    }
}
