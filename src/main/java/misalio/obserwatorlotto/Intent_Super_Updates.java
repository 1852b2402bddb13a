package misalio.obserwatorlotto;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/** The Super game's draw update (job 107). */
public class Intent_Super_Updates extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
    }
}
