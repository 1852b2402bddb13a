package misalio.obserwatorlotto;

import android.app.Application;

/** The Application class: tracks whether one of the app's screens is in front, so that the
 * update services and Workers notify only when none is. */
public class MyApplication extends Application {
    private static boolean activityVisible;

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
