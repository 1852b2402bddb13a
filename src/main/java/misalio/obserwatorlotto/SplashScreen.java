package misalio.obserwatorlotto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * The launcher, and the target of every notification tap. It has Intent_Database_Download import
 * the bundled database (first start) or merge a downloaded update (later starts), waits for its
 * "ResponseReceiver" broadcasts, and then opens the ad consent screen (no choice yet) or the
 * results screen, handing on the notification's para_1..para_4 and tab_id. It also starts the
 * settings and update-database downloads and schedules the four draw-update Workers.
 */
public class SplashScreen extends AppCompatActivity {

    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    /** 1 once the bundled database is in place; MyFirebaseMessagingService waits for it. */
    private static final String PREF_DATABASE_IMPORTED = "database_imported";
    private static final String PREF_REKLAM_ENGEDELY = "reklam_engedely";
    // 100-107 and 109 are the update services' and Intent_Register_Token's
    private static final int JOB_ID_DATABASE_DOWNLOAD = 110;
    private static final int JOB_ID_APP_UPDATES = 111;
    private static final int JOB_ID_UPDATE_DOWNLOAD = 112;
    private static final String[] PARAMETEREK = {"para_1", "para_2", "para_3", "para_4", "tab_id"};

    private final BroadcastReceiver ResponseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            TextView allapot = (TextView) findViewById(R.id.splash_allapot);
            if (intent.getIntExtra(Intent_Database_Download.PARAM_OUT_sending_oka, 0) == 1) {
                // 1 = the import (and the merge of a downloaded update) is finished
                prefs.edit().putInt(PREF_DATABASE_IMPORTED, 1).apply();
                Tovabb();
            } else if (intent.getIntExtra(Intent_Database_Download.PARAM_OUT_error, 0) == -1) {
                // no network: Intent_Database_Download did nothing; without a database there is
                // nothing to show yet
                if (prefs.getInt(PREF_DATABASE_IMPORTED, -1) == 1) {
                    Tovabb();
                } else {
                    allapot.setText(R.string.hiba_nincs_internet);
                }
            } else {
                allapot.setText(getString(R.string.splash_adatbazis) + " "
                        + intent.getIntExtra(Intent_Database_Download.PARAM_OUT_progress_integer, 0) + "%");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        LocalBroadcastManager.getInstance(this).registerReceiver(ResponseReceiver, new IntentFilter("ResponseReceiver"));
        JobIntentService.enqueueWork(this, Intent_Database_Download.class, JOB_ID_DATABASE_DOWNLOAD, new Intent(this, Intent_Database_Download.class));
        JobIntentService.enqueueWork(this, Intent_App_Updates.class, JOB_ID_APP_UPDATES, new Intent(this, Intent_App_Updates.class));
        JobIntentService.enqueueWork(this, Intent_Update_Download.class, JOB_ID_UPDATE_DOWNLOAD, new Intent(this, Intent_Update_Download.class));

        WorkManager workManager = WorkManager.getInstance(this);
        Class<?>[] workerek = {class_Lotto_Worker.class, class_Multi_Worker.class, class_Super_Worker.class, class_Eurojackpot_Worker.class};
        for (Class<?> worker : workerek) {
            workManager.enqueueUniquePeriodicWork(worker.getSimpleName(), ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(worker.asSubclass(ListenableWorker.class), 15, TimeUnit.MINUTES).build());
        }
    }

    /** Opens the consent screen the first time, else the results screen, with the tap's extras. */
    private void Tovabb() {
        // Intent_Database_Download sends one Intent object several times, changing its extras, so
        // the broadcasts still queued may all read "finished": only the first one goes on.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ResponseReceiver);
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Intent myIntent = new Intent(this, prefs.getInt(PREF_REKLAM_ENGEDELY, -1) == -1
                ? aktivity_reklam_engedely.class : aktivity_lotto_eredmenyek.class);
        Bundle parameters = new Bundle();
        for (String parameter : PARAMETEREK) {
            parameters.putInt(parameter, getIntent().getIntExtra(parameter, 0));
        }
        myIntent.putExtras(parameters);
        startActivity(myIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ResponseReceiver);
        super.onDestroy();
    }
}
