package misalio.obserwatorlotto;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

/** The Lotto draw update (job 101, from a push): class_Lotto_Worker's update, run in this job.
 * The Worker takes a pushed draw from latest_results by itself (PUSH_DATA). */
public class Intent_Lotto_Updates extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        new class_Lotto_Worker(getApplicationContext(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null)).doWork();
    }
}
