/*
 * Robolectric tests of the app's start-up and its first screens. Every test gets a fresh TestHost
 * rule. Most tests begin with start(), which builds the splash screen, runs the database import
 * and returns the intent the splash opened. Together the tests cover a first start, the later
 * start from a notification, a start with no network, the one-time tippmix dialog, the game screen
 * each results row opens, and how the consent buttons reach the IronSource SDK.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start from SplashScreen, the ad consent and the results screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestHost host = new TestHost();

    /** What the results list shows in the row at this position. */
    static String row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row view on every call, so no other
        // row's text can show up here. The result is the row's texts joined with " | ", for
        // example "Wyniki Mini Lotto | … zł | Następne losowanie: 20…".
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** Starts the app from SplashScreen with this intent and runs its database import; returns the screen it opens. */
    private Intent start(Intent launch) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        runJob(Intent_Database_Download.class);
        // Returns null when the splash started nothing. The offline test reads that case straight
        // from the splash instead.
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartImportsAsksConsentAndShowsTheDrawsThatImportAndUpdateStored() throws Exception {
        Intent next = start(new Intent(app, SplashScreen.class));
        runJob(Intent_App_Updates.class);
        // The app update check must enqueue the update download under job id 112.
        assertEquals(112, enqueued(Intent_Update_Download.class).getId());
        for (Class<?> worker : new Class<?>[]{class_Lotto_Worker.class, class_Multi_Worker.class, class_Super_Worker.class, class_Eurojackpot_Worker.class}) {
            // Each worker is looked up as unique work named after its simple class name, and
            // exactly one entry must exist.
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.getSimpleName()).get().size());
        }
        assertEquals(1, prefs().getInt("database_imported", -1));
        assertEquals(aktivity_reklam_engedely.class.getName(), next.getComponent().getClassName());

        aktivity_reklam_engedely consent = Robolectric.buildActivity(aktivity_reklam_engedely.class, next).setup().get();
        // Consent already reads TRUE once the consent screen is set up, before any button is
        // tapped.
        assertEquals(Boolean.TRUE, IronSource.getConsent());
        consent.findViewById(R.id.nem_enged_gomb).performClick();
        assertEquals(0, prefs().getInt("reklam_engedely", -1));
        next = Shadows.shadowOf(consent).getNextStartedActivity();
        // A second consent screen, built with no intent after the refusal, must leave the SDK's
        // consent at FALSE.
        Robolectric.buildActivity(aktivity_reklam_engedely.class).setup();
        assertEquals(Boolean.FALSE, IronSource.getConsent());

        ActivityController<aktivity_lotto_eredmenyek> controller = Robolectric.buildActivity(aktivity_lotto_eredmenyek.class, next).setup();
        aktivity_lotto_eredmenyek results = controller.get();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(results.getString(R.string.elso_inditas_segitseg)));
        assertEquals(1, prefs().getInt("elso_first_segitseg", -1));
        // On a first start only the help dialog shows, and the tippmix dialog is never created.
        assertNull(results.dialog_tippmix);
        ListView list = results.findViewById(R.id.eredmenyek_listview);
        // The seven rows come in the order that eachResultsRowOpensItsGameScreenWithItsStatistics
        // proves: Keno, Multi, Lotto, Ekstra, Mini, Eurojackpot, Super. So row 4 is Mini and row 6
        // is Super.
        assertEquals(7, list.getCount());
        assertTrue(row(list, 4), row(list, 4).startsWith("Wyniki Mini Lotto | " + prefs().getString("mini_fonyeremeny", "?")
                + " zł | Następne losowanie: 20"));
        assertTrue(row(list, 4), row(list, 4).contains(newest("hatos_szamok", false)));
        // The newest Super draw from the import is kept, so the test can show that the worker
        // stored a newer one.
        String imported = newest("joker_szamok", true);
        assertTrue(row(list, 6), row(list, 6).startsWith("Wyniki Super Szansy | " + prefs().getString("super_fonyeremeny", "?")
                + " zł | Następne losowanie: 20") && row(list, 6).contains(imported));

        runScheduledWorker(class_Super_Worker.class);
        // The row only shows the worker's new draw after the screen is paused and resumed.
        controller.pause().resume();
        assertFalse(newest("joker_szamok", true).equals(imported));
        assertTrue(row(list, 6), row(list, 6).contains(newest("joker_szamok", true)));
    }

    @Test
    public void eachScheduledWorkerFetchesTheDrawsTheBundledDatabaseLacks() throws Exception {
        Intent next = start(new Intent(app, SplashScreen.class));
        aktivity_reklam_engedely consent = Robolectric.buildActivity(aktivity_reklam_engedely.class, next).setup().get();
        consent.findViewById(R.id.enged_gomb).performClick();
        Robolectric.buildActivity(aktivity_lotto_eredmenyek.class, Shadows.shadowOf(consent).getNextStartedActivity()).setup();
        // Each entry holds the worker's simple name, the table it fills, and the server data file
        // whose last line is the newest draw.
        String[][] games = {{"class_Lotto_Worker", "skandinav_szamok", "new_lotto.txt"}, {"class_Multi_Worker", "multi_szamok", "new_multi.txt"},
                {"class_Super_Worker", "joker_szamok", "new_super_szansa.txt"}, {"class_Eurojackpot_Worker", "eurojackpot_szamok", "new_eurojackpot.txt"}};
        for (String[] game : games) {
            java.util.List<String> lines = java.nio.file.Files.readAllLines(new java.io.File("stubs/server/data", game[2]).toPath());
            String last = lines.get(lines.size() - 1);
            // The first eight characters of the line are read as yyyyMMdd and rewritten as
            // yyyy-MM-dd, the form Datum_text uses. max() on that text then finds the latest day,
            // because such strings sort in date order.
            String lastDate = last.substring(0, 4) + "-" + last.substring(4, 6) + "-" + last.substring(6, 8);
            // The bundled database must lack that day, so the equality after the worker run proves
            // the worker fetched it.
            assertFalse(game[1], lastDate.equals(query("SELECT max(Datum_text) FROM " + game[1])));
            runScheduledWorker(Class.forName("misalio.obserwatorlotto." + game[0]));
            assertEquals(game[1], lastDate, query("SELECT max(Datum_text) FROM " + game[1]));
        }
    }

    /** The newest draw of the table as a results row shows it: date, (draw number,) numbers. */
    private static String newest(String table, boolean sorszam) {
        // "Newest" means the highest ID, not the latest date. Commas become " | " to match the
        // row's separators, so "1,2,3" reads "1 | 2 | 3", with the draw number in front only for
        // tables that show it.
        return query("SELECT Datum_text" + (sorszam ? " || ' | ' || huzas_Time" : "") + " || ' | ' || replace(Szamsorozat, ',', ' | ') FROM " + table + " ORDER BY ID DESC LIMIT 1");
    }

    @Test
    public void laterStartFromANotificationOpensTheResultsWithItsExtras() throws Exception {
        // The first start imports the database. Setting reklam_engedely afterwards makes the
        // second start skip the consent screen.
        start(new Intent(app, SplashScreen.class));
        prefs().edit().putInt("reklam_engedely", 1).apply();
        Intent next = start(new Intent(app, SplashScreen.class).putExtra("para_1", 2).putExtra("para_2", 5).putExtra("tab_id", 2));
        assertEquals(aktivity_lotto_eredmenyek.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("para_1", -1));
        assertEquals(5, next.getIntExtra("para_2", -1));
        // para_3 was never put in the launch intent, yet it arrives as 0 and not as the -1
        // default, so the splash adds it.
        assertEquals(0, next.getIntExtra("para_3", -1));
        assertEquals(2, next.getIntExtra("tab_id", -1));
    }

    @Test
    public void offlineFirstStartWaitsForTheDatabase() throws Exception {
        // With no active network the splash must start nothing, leave database_imported unset and
        // show the offline status text.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        runJob(Intent_Database_Download.class);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertEquals(-1, prefs().getInt("database_imported", -1));
        assertEquals("Brak połączenia z internetem", ((TextView) splash.findViewById(R.id.splash_allapot)).getText().toString());
    }

    @Test
    public void tippmixDialogShowsOnceAndItsButtonsAct() throws Exception {
        // These preferences skip the consent screen and the help dialog. The fresh_start flag goes
        // along with the tippmix dialog showing.
        prefs().edit().putInt("reklam_engedely", 1).putInt("fresh_start", 1).putInt("elso_first_segitseg", 1).apply();
        aktivity_lotto_eredmenyek results = Robolectric.buildActivity(aktivity_lotto_eredmenyek.class, start(new Intent(app, SplashScreen.class))).setup().get();
        Dialog tippmix = results.dialog_tippmix;
        assertTrue(tippmix.isShowing());
        tippmix.findViewById(R.id.tippmix_bezar).performClick();
        assertFalse(tippmix.isShowing());
        assertNull(Shadows.shadowOf(results).getNextStartedActivity());

        // The dialog is shown again so its second button can be tested on the same screen.
        tippmix.show();
        tippmix.findViewById(R.id.tippmix_kiprobalom).performClick();
        assertFalse(tippmix.isShowing());
        Intent store = Shadows.shadowOf(results).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=misalio.betprecision", store.getDataString());

        // A second results screen does not create the dialog, so it shows only once.
        assertNull(Robolectric.buildActivity(aktivity_lotto_eredmenyek.class).setup().get().dialog_tippmix);
    }

    @Test
    public void eachResultsRowOpensItsGameScreenWithItsStatistics() throws Exception {
        prefs().edit().putInt("reklam_engedely", 1).putInt("elso_first_segitseg", 1).apply();
        aktivity_lotto_eredmenyek results = Robolectric.buildActivity(aktivity_lotto_eredmenyek.class, start(new Intent(app, SplashScreen.class))).setup().get();
        ListView list = results.findViewById(R.id.eredmenyek_listview);
        List<Class<?>> opened = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Taps a fresh view of each row and then builds whatever activity the tap started,
            // whichever class the intent names.
            list.getAdapter().getView(i, null, list).findViewById(R.id.main_linear).performClick();
            Intent game = Shadows.shadowOf(results).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game).setup().get();
            ListView statistics = screen.findViewById(R.id.stat_listview);
            // the six: their statistics tables; Super: its nine tables
            idleUntil(() -> statistics.getAdapter() != null && statistics.getAdapter().getCount() >= (screen instanceof aktivity_super_statisztika ? 9 : 1));
            opened.add(screen.getClass());
        }
        // The order of the screens pins the order of the results rows.
        assertEquals(Arrays.asList(aktivity_keno_statisztika.class, aktivity_multi_statisztika.class, aktivity_lotto_statisztika.class,
                aktivity_ekstra_statisztika.class, aktivity_mini_statisztika.class, aktivity_eurojackpot_statisztika.class,
                aktivity_super_statisztika.class), opened);
    }

    @Test
    public void consentButtonsPassTheChoiceToTheAdSdkAtOnce() {
        aktivity_reklam_engedely consent = Robolectric.buildActivity(aktivity_reklam_engedely.class).setup().get();
        consent.findViewById(R.id.nem_enged_gomb).performClick();
        assertEquals(Boolean.FALSE, IronSource.getConsent());
        // The SDK's do_not_sell metadata holds the strings "true" or "false", the opposite of the
        // consent choice. It is set by the tap itself, with no restart needed.
        assertEquals("true", IronSource.getMetaData("do_not_sell"));
        consent = Robolectric.buildActivity(aktivity_reklam_engedely.class).setup().get();
        consent.findViewById(R.id.enged_gomb).performClick();
        assertEquals(Boolean.TRUE, IronSource.getConsent());
        assertEquals("false", IronSource.getMetaData("do_not_sell"));
    }
}
