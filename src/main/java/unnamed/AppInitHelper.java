package unnamed;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads.MyApplication;
import com.google.firebase.FirebaseApp;

/** The app's default FirebaseApp, initialised on first use. */
public final class AppInitHelper {
    private AppInitHelper() {
    }

    public static FirebaseApp getFirebaseApp() {
        // Initialises with the application object, so the call does not depend on which screen
        // makes it.
        return FirebaseApp.initializeApp(MyApplication.getInstance());
    }
}
