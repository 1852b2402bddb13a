package misalio.obserwatorlotto;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

/** The Super game's draw update (job 107): class_Super_Worker's update, run in this job, and the
 * Super screen's manual refresh (database_mn_upd 1), which reloads every Super draw. */
public class Intent_Super_Updates extends JobIntentService {

    /** What a Worker run in a job gets in place of WorkManager's: a new id and no input. */
    static WorkerParameters worker_parameterek() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        WorkerParameters params = worker_parameterek();
        new class_Super_Worker(getApplicationContext(), params).doWork();

        SharedPreferences prefs = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        if (prefs.getInt("database_mn_upd", -1) == 1) {
            prefs.edit().putInt("database_mn_upd", -1).apply();
            DatabaseAccess.getInstance().openDatabase(this).execSQL("DROP TABLE IF EXISTS joker_szamok");
            DatabaseAccess.getInstance().closeDatabase();
            // A new Worker has no saved draw, so it downloads the whole file.
            class_Super_Worker worker = new class_Super_Worker(getApplicationContext(), params);
            worker.Downloading_file();
            worker.send_broadcast(new Intent("ResponseReceiver").putExtra("omsg_0", 14));
        }
    }
}
