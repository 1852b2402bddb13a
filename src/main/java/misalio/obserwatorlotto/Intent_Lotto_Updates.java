package misalio.obserwatorlotto;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/** The Lotto draw update (job 101, from a push): class_Lotto_Worker's update, run in this job.
 * The Worker takes a pushed draw from latest_results by itself (PUSH_DATA). */
public class Intent_Lotto_Updates extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        new class_Lotto_Worker(getApplicationContext(), Intent_Super_Updates.worker_parameterek()).doWork();
    }
}
