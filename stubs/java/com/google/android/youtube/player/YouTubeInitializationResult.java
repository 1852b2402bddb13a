// Stand-in for the YouTube Android Player API SDK, which no package registry serves: the result
// passed to onInitializationFailure. The stand-in player never fails, so only tests hand one over.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING;

    /** As in the real SDK, a missing YouTube service is the error the user can fix. */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /** A plain dialog naming the error; the real SDK offers to install or update YouTube. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString()).create();
    }
}
