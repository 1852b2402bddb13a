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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubs.server.LocalServer;

/**
 * What the device gives the app in a test: a fresh process, WorkManager (its manifest initializer;
 * here inline), the local server on a copy of stubs/server/data with the settings pointing at it;
 * and the steps the system takes (running an enqueued job, a Worker), the app database and the
 * code's own CREATE TABLE statements of the tables the tests fill. As a rule, it starts the server for each test.
 */
final class TestHost extends ExternalResource {
    static final String APP_STATUS = "CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);";
    static final String JOKER_SZAMOK = "CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);";
    static final String SAVED_GAME_NUMBERS = "CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);";
    static final String NYERTES_SZELVENYEK = "CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);";
    static final String SAVED_RIASZTASOK = "CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);";
    static final String SAVED_AKTIV_RIASZTASOK = "CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);";

    final Application app = RuntimeEnvironment.getApplication();
    /** The server's files: a copy a test may change. */
    File data;
    LocalServer server;

    /** A fresh process with WorkManager, and the local server as main_server, szerverek_lista and teletext_server. */
    @Override
    protected void before() throws Exception {
        freshProcess();
        Executor inline = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(inline), true));
        data = Files.createTempDirectory("server-data").toFile();
        Path source = new File("stubs/server/data").toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, data.toPath().resolve(source.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = LocalServer.start(data, 0);
        prefs().edit().putString("main_server", server.baseUrl()).putString("szerverek_lista", server.baseUrl() + "$1")
                .putString("teletext_server", server.baseUrl()).commit();
    }

    @Override
    protected void after() {
        server.stop();
        WorkManagerImpl.getInstance(app).getWorkDatabase().close();
        try (Stream<Path> files = Files.walk(data.toPath())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Drops what an earlier test's process left in static fields: the database connection, the job
     * enqueuers, the broadcast manager, the Super screen's ticket lists.
     */
    static void freshProcess() {
        ReflectionHelpers.setStaticField(DatabaseAccess.class, "instance", null);
        aktivity_super_statisztika.aktiv_szelvenyek_arraylist.clear();
        aktivity_super_statisztika.aktiv_szelvenyek_arraylist_refresh.clear();
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
        }
    }

    /** A statement on the app database "obserwatorlotto". */
    static void sql(String sql, Object... args) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("obserwatorlotto", Context.MODE_PRIVATE, null);
        db.execSQL(sql, args);
        db.close();
    }

    /** The first column of the first row of a query on the app database, or null. */
    static String query(String sql, String... args) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("obserwatorlotto", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    static JobInfo enqueued(Class<? extends JobIntentService> service) {
        for (JobInfo job : RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) return job;
        }
        return null;
    }

    /** Runs the job the app enqueued for this JobIntentService, as the JobScheduler would. */
    static void runJob(Class<? extends JobIntentService> service) throws Exception {
        JobInfo job = enqueued(service);
        if (job == null) throw new AssertionError(service.getSimpleName() + " not enqueued");
        runJob(job.getId());
    }

    /** Runs the JobIntentService enqueued under this job id; returns its class, or null if none is. */
    static Class<? extends JobIntentService> runJob(int jobId) throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getPendingJob(jobId);
        if (job == null) return null;
        scheduler.cancel(jobId);
        Class<? extends JobIntentService> service = Class.forName(job.getService().getClassName()).asSubclass(JobIntentService.class);
        runService(service, new Intent(RuntimeEnvironment.getApplication(), service));
        return service;
    }

    /** A JobIntentService's work on this intent, through its entry point onHandleWork. */
    static void runService(Class<? extends JobIntentService> service, Intent work) throws Exception {
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(service).create().get(), work);
        idle();
    }

    /** Runs the periodic Worker the app scheduled under its unique name, as WorkManager would. */
    static void runScheduledWorker(Class<?> worker) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkInfo scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.getSimpleName()).get().get(0);
        WorkManagerImpl.getInstance(app).startWork(scheduled.getId().toString());
        idle();
    }

    /** Runs a Worker once under WorkManager. */
    static void runWorker(Class<? extends ListenableWorker> worker) throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        workManager.enqueue(request);
        idleUntil(() -> {
            try {
                WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
                return info != null && info.getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The texts a view shows, depth first, joined by " | ". */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) out.append(out.length() > 0 ? " | " : "").append(child);
        }
        return out.toString();
    }

    /** The shown list under root whose adapter is of the given class, or null. */
    static ListView list(View root, Class<?> adapter) {
        if (root instanceof ListView && root.getVisibility() == View.VISIBLE && adapter.isInstance(((ListView) root).getAdapter())) return (ListView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = list(((ViewGroup) root).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }
}
