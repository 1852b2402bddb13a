package misalio.obserwatorlotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Executor;

import stubs.server.LocalServer;

/** J01-J03: the start from SplashScreen, the ad consent and the results screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startHost(app);
    }

    @After
    public void tearDown() {
        server.stop();
        WorkManagerImpl.getInstance(app).getWorkDatabase().close();
    }

    /**
     * What the device gives the app: a fresh process (the libraries' static job enqueuers and
     * broadcast manager of an earlier test dropped), WorkManager (its manifest initializer; here
     * inline) and the local server as the app's server list.
     */
    static LocalServer startHost(Application app) throws Exception {
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        Executor inline = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(inline), true));
        LocalServer server = LocalServer.start(new File("stubs/server/data"), 0);
        prefs(app).edit().putString("szerverek_lista", server.baseUrl() + "$1").apply();
        return server;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static JobInfo enqueued(Application app, Class<? extends JobIntentService> service) {
        for (JobInfo job : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) return job;
        }
        return null;
    }

    /** Runs the job the app enqueued for this JobIntentService, as the JobScheduler would. */
    static void runJob(Application app, Class<? extends JobIntentService> service) throws Exception {
        JobInfo job = enqueued(app, service);
        assertTrue(service.getSimpleName() + " enqueued", job != null);
        ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(job.getId());
        Method onHandleWork = service.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(service).create().get(), new Intent(app, service));
        idle();
    }

    /** Runs the periodic Worker the app scheduled under its unique name, as WorkManager would. */
    static void runWorker(Application app, Class<?> worker) throws Exception {
        String id = WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.getSimpleName()).get().get(0).getId().toString();
        WorkManagerImpl.getInstance(app).startWork(id);
        idle();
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

    /** What the results list shows in the row at this position. */
    static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** Starts the app from SplashScreen with this intent and runs its database import; returns the screen it opens. */
    private Intent start(Intent launch) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        runJob(app, Intent_Database_Download.class);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartImportsAsksConsentAndShowsTheDrawsThatImportAndUpdateStored() throws Exception {
        Intent next = start(new Intent(app, SplashScreen.class));
        runJob(app, Intent_App_Updates.class);
        assertEquals(112, enqueued(app, Intent_Update_Download.class).getId());
        for (Class<?> worker : new Class<?>[]{class_Lotto_Worker.class, class_Multi_Worker.class, class_Super_Worker.class, class_Eurojackpot_Worker.class}) {
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.getSimpleName()).get().size());
        }
        assertEquals(1, prefs(app).getInt("database_imported", -1));
        assertEquals(aktivity_reklam_engedely.class.getName(), next.getComponent().getClassName());

        aktivity_reklam_engedely consent = Robolectric.buildActivity(aktivity_reklam_engedely.class, next).setup().get();
        assertEquals(Boolean.TRUE, IronSource.getConsent());
        consent.findViewById(R.id.nem_enged_gomb).performClick();
        assertEquals(0, prefs(app).getInt("reklam_engedely", -1));
        next = Shadows.shadowOf(consent).getNextStartedActivity();
        Robolectric.buildActivity(aktivity_reklam_engedely.class).setup();
        assertEquals(Boolean.FALSE, IronSource.getConsent());

        ActivityController<aktivity_lotto_eredmenyek> controller = Robolectric.buildActivity(aktivity_lotto_eredmenyek.class, next).setup();
        aktivity_lotto_eredmenyek results = controller.get();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(results.getString(R.string.elso_inditas_segitseg)));
        assertEquals(1, prefs(app).getInt("elso_first_segitseg", -1));
        assertNull(results.dialog_tippmix);
        ListView list = results.findViewById(R.id.eredmenyek_listview);
        assertEquals(7, list.getCount());
        assertTrue(row(list, 4), row(list, 4).startsWith("Wyniki Mini Lotto | " + prefs(app).getString("mini_fonyeremeny", "?")
                + " zł | Następne losowanie: 20"));
        assertTrue(row(list, 4), row(list, 4).contains(newest("hatos_szamok", false)));
        String imported = newest("joker_szamok", true);
        assertTrue(row(list, 6), row(list, 6).startsWith("Wyniki Super Szansy | " + prefs(app).getString("super_fonyeremeny", "?")
                + " zł | Następne losowanie: 20") && row(list, 6).contains(imported));

        runWorker(app, class_Super_Worker.class);
        controller.pause().resume();
        assertFalse(newest("joker_szamok", true).equals(imported));
        assertTrue(row(list, 6), row(list, 6).contains(newest("joker_szamok", true)));
    }

    /** The newest draw of the table as a results row shows it: date, (draw number,) numbers. */
    private String newest(String table, boolean sorszam) {
        SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(app);
        Cursor draw = db.rawQuery("SELECT Datum_text, huzas_Time, Szamsorozat FROM " + table + " ORDER BY ID DESC LIMIT 1", null);
        draw.moveToFirst();
        String shown = draw.getString(0) + (sorszam ? " | " + draw.getString(1) : "") + " | " + draw.getString(2).replace(",", " | ");
        draw.close();
        DatabaseAccess.getInstance().closeDatabase();
        return shown;
    }

    @Test
    public void laterStartFromANotificationOpensTheResultsWithItsExtras() throws Exception {
        start(new Intent(app, SplashScreen.class));
        prefs(app).edit().putInt("reklam_engedely", 1).apply();
        Intent next = start(new Intent(app, SplashScreen.class).putExtra("para_1", 2).putExtra("para_2", 5).putExtra("tab_id", 2));
        assertEquals(aktivity_lotto_eredmenyek.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("para_1", -1));
        assertEquals(5, next.getIntExtra("para_2", -1));
        assertEquals(0, next.getIntExtra("para_3", -1));
        assertEquals(2, next.getIntExtra("tab_id", -1));
    }

    @Test
    public void offlineFirstStartWaitsForTheDatabase() throws Exception {
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        runJob(app, Intent_Database_Download.class);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertEquals(-1, prefs(app).getInt("database_imported", -1));
        assertEquals("Brak połączenia z internetem", ((TextView) splash.findViewById(R.id.splash_allapot)).getText().toString());
    }

    @Test
    public void tippmixDialogShowsOnceAndItsButtonsAct() throws Exception {
        prefs(app).edit().putInt("reklam_engedely", 1).putInt("fresh_start", 1).putInt("elso_first_segitseg", 1).apply();
        aktivity_lotto_eredmenyek results = Robolectric.buildActivity(aktivity_lotto_eredmenyek.class, start(new Intent(app, SplashScreen.class))).setup().get();
        Dialog tippmix = results.dialog_tippmix;
        assertTrue(tippmix.isShowing());
        tippmix.findViewById(R.id.tippmix_bezar).performClick();
        assertFalse(tippmix.isShowing());
        assertNull(Shadows.shadowOf(results).getNextStartedActivity());

        tippmix.show();
        tippmix.findViewById(R.id.tippmix_kiprobalom).performClick();
        assertFalse(tippmix.isShowing());
        Intent store = Shadows.shadowOf(results).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=misalio.betprecision", store.getDataString());

        assertNull(Robolectric.buildActivity(aktivity_lotto_eredmenyek.class).setup().get().dialog_tippmix);
    }
}
