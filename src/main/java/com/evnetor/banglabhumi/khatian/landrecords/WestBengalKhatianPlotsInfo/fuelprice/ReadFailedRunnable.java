package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice;

import android.widget.Toast;

/** Tells the user, on the UI thread, that the city list could not be read. */
public class ReadFailedRunnable implements Runnable {
    private final FuelPriceActivity.CityStateLoader task;

    public ReadFailedRunnable(FuelPriceActivity.CityStateLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Uses the application context, so the toast does not depend on the activity staying
        // alive.
        Toast.makeText(task.activity.getApplicationContext(), "Couldn't read the city list", Toast.LENGTH_LONG).show();
    }
}
