package misalio.obserwatorlotto;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/** The Multi draw update (job 102, from a push): class_Multi_Worker's update, run in this job.
 * The Worker takes a pushed draw from latest_results by itself. */
public class Intent_Multi_Updates extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        new class_Multi_Worker(getApplicationContext(), Intent_Super_Updates.worker_parameterek()).doWork();
    }
}
