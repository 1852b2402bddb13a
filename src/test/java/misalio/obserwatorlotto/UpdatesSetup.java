package misalio.obserwatorlotto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.core.app.JobIntentService;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.stream.Stream;

import stubs.server.LocalServer;

/**
 * What the update tests share: the local server on a temporary copy of stubs/server/data, the
 * settings that point the app at it (main_server, teletext_server), the settings the app's start
 * writes (elso_first_segitseg, database_imported), and the rows the updates read, made with the
 * code's own CREATE TABLE statements in the app database "obserwatorlotto".
 */
final class UpdatesSetup {
    // The code's CREATE TABLE statements of the tables the tests fill.
    static final String APP_STATUS = "CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);";
    static final String JOKER_SZAMOK = "CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);";
    static final String SAVED_GAME_NUMBERS = "CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);";

    final Application app = RuntimeEnvironment.getApplication();
    final File data;
    final LocalServer server;

    UpdatesSetup() throws Exception {
        data = Files.createTempDirectory("server-data").toFile();
        Path source = new File("stubs/server/data").toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, data.toPath().resolve(source.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = LocalServer.start(data, 0);
        prefs().edit().putString("main_server", server.baseUrl()).putString("teletext_server", server.baseUrl())
                .putInt("elso_first_segitseg", 1).putInt("database_imported", 1).commit();
        MyApplication.activityPaused();
        // JobIntentService keeps the enqueuer of each service, with the JobScheduler of the
        // application it first saw; each test has a new application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // DatabaseAccess keeps its connection in a static field; each test has a new app database.
        Field database = DatabaseAccess.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
    }

    /** The app_status row of a game, as create_lotto_adatbazis writes it, last updated on the given day. */
    void appStatus(int appId, String day) {
        SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(app);
        db.execSQL(APP_STATUS);
        db.execSQL("INSERT INTO app_status VALUES(null,?,?,?,'end',?)", new Object[]{appId, day, day.substring(0, 7), day + " 22:00:00"});
        DatabaseAccess.getInstance().closeDatabase();
    }

    void sql(String sql, Object... args) {
        DatabaseAccess.getInstance().openDatabase(app).execSQL(sql, args);
        DatabaseAccess.getInstance().closeDatabase();
    }

    /** The first column of the first row of a query, or null. */
    String query(String sql, String... args) {
        Cursor c = DatabaseAccess.getInstance().openDatabase(app).rawQuery(sql, args);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        DatabaseAccess.getInstance().closeDatabase();
        return value;
    }

    /** Runs the JobIntentService that the app enqueued under this job id, as the system would. */
    Class<?> runJob(int jobId) throws Exception {
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(jobId);
        if (job == null) return null;
        Class<? extends JobIntentService> service = Class.forName(job.getService().getClassName()).asSubclass(JobIntentService.class);
        runService(Robolectric.buildService(service).create().get(), new Intent());
        return service;
    }

    /**
     * Runs a Worker under WorkManager. On a device the manifest's WorkManagerInitializer makes
     * WorkManager when the app starts; Robolectric runs no content provider, so this makes it
     * for this test's application, the way androidx.work's own test helper does (setDelegate).
     */
    void runWorker(Class<? extends ListenableWorker> worker) throws Exception {
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        WorkManager.getInstance(app).enqueue(request);
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
            if (info != null && info.getState().isFinished()) return;
            Thread.sleep(50);
        }
        throw new AssertionError(worker.getSimpleName() + " did not finish");
    }

    static void runService(JobIntentService service, Intent work) throws Exception {
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, work);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() throws IOException {
        server.stop();
        try (Stream<Path> files = Files.walk(data.toPath())) {
            files.sorted(java.util.Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
