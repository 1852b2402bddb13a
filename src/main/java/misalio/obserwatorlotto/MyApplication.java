package misalio.obserwatorlotto;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/** The Application class: tracks whether one of the app's screens is in front, so that the
 * update services and Workers notify only when none is. */
public class MyApplication extends Application {
    private static boolean activityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase from the app's own settings (res/values google_app_id, google_api_key, ...).
        FirebaseApp.initializeApp(this);
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
