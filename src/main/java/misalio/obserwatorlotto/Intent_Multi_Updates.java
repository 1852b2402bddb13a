package misalio.obserwatorlotto;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

/** The Multi draw update (job 102, from a push): class_Multi_Worker's update, run in this job.
 * The Worker takes a pushed draw from latest_results by itself. */
public class Intent_Multi_Updates extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        new class_Multi_Worker(getApplicationContext(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null)).doWork();
    }
}
