/*
 * Drives the app's draw-update paths under Robolectric against the test host's local server and
 * checks what lands in the SQLite tables and shared preferences. Each test seeds app_status and
 * sometimes a saved ticket, then starts an update through a service, a scheduled job, a Worker or
 * a push message, and asserts on stored draws, ticket hit counts, notifications, broadcasts and
 * the requests the server logged. Server files are cut short or restored on disk between runs to
 * force partial, resumed or fallback fetches. The helpers take date strings in the Europe/Budapest
 * zone so pushed and stored days line up with today.
 */
package misalio.obserwatorlotto;

import static misalio.obserwatorlotto.TestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** Draw updates (services, Workers, push messages) and the services that talk to the server. */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {
    /**
     * Each test gets its own TestHost, which supplies the app context, the data folder holding the
     * server's files and the server whose request and registration logs the assertions read.
     */
    @Rule
    public final TestHost host = new TestHost();

    /** The app after its first start: database imported, first-start help seen, in the background. */
    @Before
    public void start() throws Exception {
        // Tests that check gating remove one of these two keys again, so every other test starts
        // past both checks.
        prefs().edit().putInt("elso_first_segitseg", 1).putInt("database_imported", 1).commit();
        MyApplication.activityPaused();
    }

    /** The app_status row of a game, as create_lotto_adatbazis writes it, last updated on the given day. */
    private static void appStatus(int appId, String day) {
        // APP_STATUS is run first so the table exists before the row goes in; the row's month
        // column is the first seven characters of the day, so a yyyy-MM-dd day gives its yyyy-MM
        // prefix.
        sql(APP_STATUS);
        sql("INSERT INTO app_status VALUES(null,?,?,?,'end',?)", appId, day, day.substring(0, 7), day + " 22:00:00");
    }

    /**
     * Same zone and format as daysAgo with zero days, so a pushed yyyyMMdd day and a stored
     * yyyy-MM-dd day name the same calendar day.
     */
    private static String today(String format) {
        return daysAgo(format, 0);
    }

    /**
     * Works in milliseconds: days*24*3600 is an int product and the final 1000L makes it long, so
     * 8 days is 691200 s, or 691,200,000 ms; the int part stays in range up to about 24,855 days.
     */
    private static String daysAgo(String format, int days) {
        SimpleDateFormat f = new SimpleDateFormat(format);
        // A fixed zone keeps the formatted day independent of the zone the test machine runs in.
        f.setTimeZone(TimeZone.getTimeZone("Europe/Budapest"));
        return f.format(new Date(System.currentTimeMillis() - days * 24 * 3600 * 1000L));
    }

    /**
     * Builds a fresh messaging service and calls onMessageReceived directly with one data entry,
     * "body"; the tests pass it as game id|yyyyMMdd draw number and numbers|jackpot text or "-".
     */
    private void push(String body) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("obserwatorlotto@fcm").addData("body", body).build());
    }

    /**
     * Returns a live list that fills as broadcasts come in, so it must be called before the code
     * that sends them; the receiver is never unregistered and lives for the rest of the test.
     */
    private List<Intent> localBroadcasts(String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(host.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void eurojackpotUpdateFetchesTheServerFileResumesWithRangeAndFallsBackToTeletext() throws Exception {
        // The server file holds one draw per 35-byte line, so keeping the first 20*35 = 700 bytes
        // leaves 20 draws and restoring it gives 40.
        File draws = new File(host.data, "new_eurojackpot.txt");
        byte[] all = Files.readAllBytes(draws.toPath());
        Files.write(draws.toPath(), Arrays.copyOf(all, 20 * 35));
        appStatus(4, "2026-07-20");

        runService(Intent_Eurojackpot_Updates.class, new Intent());
        assertEquals("20", query("SELECT COUNT(*) FROM eurojackpot_szamok"));

        Files.write(draws.toPath(), all);
        // The second run has the first 700 bytes already, so it asks only for the tail with Range
        // bytes=700- and gets a 206 partial answer.
        runService(Intent_Eurojackpot_Updates.class, new Intent());
        assertEquals("40", query("SELECT COUNT(*) FROM eurojackpot_szamok"));
        assertEquals("2026-12-08", query("SELECT Datum_text FROM eurojackpot_szamok WHERE ID=40"));
        assertTrue(host.server.requests().contains("GET /new_eurojackpot.txt Range=bytes=700- -> 206"));

        // One draw missing (last update 8 days ago) and none on the server: the teletext page has it.
        sql("UPDATE app_status SET Last_update_datum=? WHERE app_id=4", daysAgo("yyyy-MM-dd", 8));
        runService(Intent_Eurojackpot_Updates.class, new Intent().putExtra("push_note_off", "true"));
        assertEquals("2026-12-15", query("SELECT Datum_text FROM eurojackpot_szamok WHERE ID=41"));
        assertTrue(host.server.requests().contains("GET /mtv1/text/876-01.HTM -> 200"));
    }

    @Test
    public void eurojackpotUpdateRunsForEachWorkItemOfOneServiceInstance() throws Exception {
        File draws = new File(host.data, "new_eurojackpot.txt");
        byte[] all = Files.readAllBytes(draws.toPath());
        Files.write(draws.toPath(), Arrays.copyOf(all, 20 * 35));
        appStatus(4, "2026-07-20");
        Intent_Eurojackpot_Updates service = Robolectric.buildService(Intent_Eurojackpot_Updates.class).create().get();
        // onHandleWork is protected in JobIntentService, so reflection makes it callable; calling
        // it twice on one instance shows that state left from the first work item does not keep
        // the second from fetching.
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);

        onHandleWork.invoke(service, new Intent());
        Files.write(draws.toPath(), all);
        onHandleWork.invoke(service, new Intent());
        assertEquals("40", query("SELECT COUNT(*) FROM eurojackpot_szamok"));
    }

    @Test
    public void eurojackpotTicketIsCheckedOnItsOwnDrawWhenSeveralDrawsComeAtOnce() throws Exception {
        File draws = new File(host.data, "new_eurojackpot.txt");
        byte[] all = Files.readAllBytes(draws.toPath());
        Files.write(draws.toPath(), Arrays.copyOf(all, 20 * 35));
        appStatus(4, "2026-07-20");
        runService(Intent_Eurojackpot_Updates.class, new Intent());
        // A ticket for the 21st draw alone (line 21: 09 15 27 40 46, 04 10); draws 21-40 then come in one run.
        sql(SAVED_GAME_NUMBERS);
        sql("INSERT INTO saved_game_numbers VALUES(null,4,'2026-09-30 12:00:00','02-10-2026','09,15,27,40,46','04,10','',1,1,0,0,0,0,21,0,'',0,'',0,0,1,0,0,'',0)");
        Files.write(draws.toPath(), all);
        runService(Intent_Eurojackpot_Updates.class, new Intent());
        // Five main-number hits and aktiv 0 mean the ticket was checked against its own draw and
        // then closed.
        assertEquals("5|0", query("SELECT talalatok_szama||'|'||aktiv FROM saved_game_numbers"));
    }

    @Test
    public void pushMessageOfEachGameEndsWithItsDrawInItsTable() throws Exception {
        String day = today("yyyyMMdd");
        // game id, job id, table, draw number, the numbers of the pushed line
        Object[][] games = {
                {0, 100, "putto_szamok", "235", "08 19 22 28 32 03"},
                {1, 101, "skandinav_szamok", "050", "01 02 03 04 05 06 07 08 09 10 11 12  "},
                {2, 102, "multi_szamok", "002", "03 05 18 20 22 34 36 39 47 48 50 56 58 65 67 69 73 77 79 80 56"},
                {3, 103, "hatos_szamok", "050", "02 19 21 30 39"},
                {4, 104, "eurojackpot_szamok", "050", "01 02 03 04 05 06 07"},
                {6, 106, "keno_szamok", "002", "01 03 04 07 08 11 15 19 26 29 34 36 38 40 48 50 56 58 61 66"},
                {7, 107, "joker_szamok", "101", "01 02 03 04 05 06 07"},
        };
        for (Object[] game : games) {
            appStatus((int) game[0], today("yyyy-MM-dd"));
            // With "10 000 000" as the third field, the last loop pass leaves that jackpot text in
            // lotto_fonyeremeny, which the check after the loop reads.
            push(game[0] + "|" + day + " " + game[3] + " " + game[4] + "|10 000 000");
            // runJob returns null when nothing was queued under that job id, so a non-null result
            // shows the push scheduled the game's update.
            assertTrue("job " + game[1], runJob((int) game[1]) != null);
            // COUNT(*) > 0 yields 1 or 0, so "1" means at least one row carries today's date and
            // the pushed draw number.
            assertEquals(game[2] + " " + game[3], "1", query("SELECT COUNT(*) > 0 FROM " + game[2] + " WHERE Datum_text=? AND huzas_Time=?", today("yyyy-MM-dd"), (String) game[3]));
            assertEquals("all_day_results of " + game[0], "1", query("SELECT COUNT(*) FROM all_day_results WHERE game_id=?", String.valueOf(game[0])));
        }
        assertEquals("10 000 000", prefs().getString("lotto_fonyeremeny", ""));
    }

    @Test
    public void pushedDrawOfAGameWithoutWorkerIsStoredOnceInTheBuilderColumns() throws Exception {
        String line = today("yyyyMMdd") + " 235 08 19 22 28 32 03";
        appStatus(0, "2026-12-01");
        // The same line is pushed and processed twice; the count of 1 in the query below shows the
        // second copy is not stored again.
        for (int i = 0; i < 2; i++) {
            push("0|" + line + "|-");
            runJob(100);
        }
        // The stored row pads the sequence with xx up to eight slots, takes 3 as the extra number,
        // counts one number under 10 (08) and four even ones (08, 22, 28, 32).
        assertEquals("08,19,22,28,32,xx,xx,xx|8|1|2|1|3|1|4|1",
                query("SELECT Szamsorozat||'|'||Szam_1||'|'||Szam_6||'|'||Szam_7||'|'||Szam_8||'|'||Potszam||'|'||Szambol_10_alatti||'|'||Szambol_paros||'|'||COUNT(*) FROM putto_szamok"));
        assertEquals(today("yyyy-MM-dd") + " 22:00:00", query("SELECT Last_insert_date FROM app_status WHERE app_id=0"));
        // No latest_results row is written for this game on this path.
        assertNull(query("SELECT result FROM latest_results WHERE game_id=0"));
    }

    /** Pushes today's Mini draw number n and runs its update. */
    private void pushMini(int n, String numbers) throws Exception {
        // The %03d pattern pads the draw number to three digits, so draw 5 is sent as " 005 ", the
        // form the other pushes use.
        push("3|" + today("yyyyMMdd") + String.format(" %03d ", n) + numbers + "|-");
        runJob(103);
    }

    @Test
    public void miniAlertSavedOnItsScreenFiresWhenAPushedDrawMeetsIt() throws Exception {
        // 42 is drawn in the 1st and 23rd draws only: longest gap 21, its row shows 79%.
        for (int n = 1; n <= 23; n++) pushMini(n, n == 1 || n == 23 ? "01 02 03 04 42" : "01 02 03 04 05");
        // Its alert, saved from the screen at the dialog's 80%: a long press on row 42 of the number table (the 11th) is the alert tool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListView list = Robolectric.buildActivity(aktivity_mini_statisztika.class).setup().get().findViewById(R.id.stat_listview);
        idle();
        ((LinearLayout) list.getAdapter().getView(10, null, list).findViewById(R.id.stat_tabla)).getChildAt(41).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        String alert = query("SELECT ID FROM saved_riasztasok WHERE game_id=3 AND kategoria=69 AND kategoria_sor=42 AND set_szazalek=80");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));

        pushMini(24, "01 02 03 04 05"); // one draw more without it: 80%
        assertEquals("1", query("SELECT COUNT(*) FROM saved_aktiv_riasztasok WHERE alert_id=?", alert));
        assertEquals(1, notifications.size());
        // Tapping the notification opens SplashScreen, as the pending intent's saved intent shows.
        assertEquals(SplashScreen.class.getName(), shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // Drawing 42 again resets its gap, so the active-alert row goes away while the
        // notification already posted stays, keeping the count at 1.
        pushMini(25, "01 02 03 04 42"); // drawn again: 79%
        assertEquals("0", query("SELECT COUNT(*) FROM saved_aktiv_riasztasok"));
        assertEquals(1, notifications.size());
    }

    @Test
    public void pushBeforeTheDatabaseIsImportedIsIgnored() throws Exception {
        prefs().edit().remove("database_imported").commit();
        push("6|" + today("yyyyMMdd") + " 002 01 03 04 07 08 11 15 19 26 29 34 36 38 40 48 50 56 58 61 66|-");
        // No job 106 is queued while database_imported is missing, so the push was dropped before
        // any scheduling.
        assertNull(runJob(106));
    }

    @Test
    public void superWorkerStoresNewDrawsMarksTheWinningTicketAndNotifies() throws Exception {
        appStatus(7, "2026-11-25");
        // A ticket for the newest draw of the server file (line 40: 00 05 05 00 06 02 02), with notification on.
        sql(SAVED_GAME_NUMBERS);
        // The flag 1 in the fifteenth column asks for a notification; the ticket without it below
        // must not add a second one.
        sql("INSERT INTO saved_game_numbers VALUES(null,7,'2026-12-15 12:00:00','15-12-2026 21:40','00,05,05,00,06,02,02','-1','',1,1,0,0,0,0,40,1,'',0,'',0,0,1,0,0,'kupon',0)");
        // One for the first draw the run fetches (line 37: 00 00 01 00 05 08 00), without notification.
        sql("INSERT INTO saved_game_numbers VALUES(null,7,'2026-12-14 12:00:00','14-12-2026 14:00','00,00,01,00,05,08,00','-1','',1,1,0,0,0,0,37,0,'',0,'',0,0,1,0,0,'',0)");

        runWorker(class_Super_Worker.class);

        assertEquals("40", query("SELECT COUNT(*) FROM joker_szamok"));
        // Seven hits, aktiv 0 and ertesites 2 show the ticket with the flag was checked, closed
        // and marked as notified.
        assertEquals("7|0|2", query("SELECT talalatok_szama||'|'||aktiv||'|'||ertesites FROM saved_game_numbers"));
        assertEquals("7", query("SELECT talalatok_szama FROM saved_game_numbers WHERE ID=2"));
        List<Notification> notifications = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void superWorkerCountsALosingTicketWithAStake() throws Exception {
        appStatus(7, "2026-11-25");
        // A ticket with a stake for the draw of line 38 (03 09 04 09 03 06 08): its last digit already misses.
        sql(SAVED_GAME_NUMBERS);
        sql("INSERT INTO saved_game_numbers VALUES(null,7,'2026-12-14 12:00:00','14-12-2026 21:40','01,01,01,01,01,01,01','-1','',1,1,0,0,0,0,38,0,'',0,'',0,0,1,0,0,'',0)");

        runWorker(class_Super_Worker.class);

        assertEquals("0|0", query("SELECT talalatok_szama||'|'||aktiv FROM saved_game_numbers"));
        // A losing ticket is not marked by hits but counted in super_vesztes_szelveny, here once.
        assertEquals(1, prefs().getInt("super_vesztes_szelveny", -1));
    }

    @Test
    public void eurojackpotWorkerChecksATicketsNextDrawIntoItsStoredHitList() throws Exception {
        appStatus(4, "2026-11-25");
        // A ticket for the draws of lines 37 and 38, the first checked with a 1+1 hit, stored where
        // Intent_Eurojackpot_Updates keeps it (index 3). Line 38 (02 03 18 38 49, 01 09) is a 1+1 hit
        // again; the newest line, 40 (04 12 39 44 50, 08 12), would be none.
        sql(SAVED_GAME_NUMBERS);
        // The hit list has eighteen slots and the 1 at index 3 is the first draw's 1+1 hit;
        // checking the next draw must add to that slot rather than overwrite the list.
        sql("INSERT INTO saved_game_numbers VALUES(null,4,'2026-11-27 12:00:00','27-11-2026 20:55','18,21,22,23,24','09,05','',2,1,0,0,1,0,37,0,'',0,'0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0',0,1,0,0,0,'',0)");

        runWorker(class_Eurojackpot_Worker.class);

        assertEquals("40", query("SELECT COUNT(*) FROM eurojackpot_szamok"));
        // Index 3 goes from 1 to 2, one more 1+1 hit, and the ticket is closed after its second
        // draw.
        assertEquals("0,0,0,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0|0", query("SELECT talalatok_lista||'|'||aktiv FROM saved_game_numbers"));
    }

    @Test
    public void workerWaitsForTheFirstStart() throws Exception {
        // Without the first-start help flag the Worker must not reach the server at all, which the
        // empty request log shows.
        prefs().edit().remove("elso_first_segitseg").commit();
        appStatus(7, "2026-11-25");
        runWorker(class_Super_Worker.class);
        assertTrue(host.server.requests().isEmpty());
    }

    @Test
    public void superScreenManualRefreshReloadsEveryDrawFromTheServerAndClosesItsDialog() throws Exception {
        appStatus(7, today("yyyy-MM-dd"));
        aktivity_super_statisztika screen = SuperScreen.open();
        // Opening the screen already queues job 107 for the same service that the manual refresh
        // runs below.
        assertEquals(107, enqueued(Intent_Super_Updates.class).getId());
        screen.findViewById(R.id.view_actionbar_linear).performLongClick();
        Dialog refresh = ShadowDialog.getLatestDialog();
        assertTrue(refresh.isShowing());
        // The refresh dialog cannot be dismissed by the user; database_mn_upd holds 1 while the
        // refresh runs and -1 after it.
        assertFalse(shadowOf(refresh).isCancelable());
        assertEquals(1, prefs().getInt("database_mn_upd", -1));
        // Registered before the job runs, so the list catches every broadcast the service sends.
        List<Intent> broadcasts = localBroadcasts("ResponseReceiver");

        assertEquals(Intent_Super_Updates.class, runJob(107));
        SuperScreen.settle();

        Intent last = broadcasts.get(broadcasts.size() - 1);
        // Only the last broadcast is checked, since the service may send earlier progress ones.
        assertEquals(14, last.getIntExtra("omsg_0", 0));
        assertEquals(7, last.getIntExtra("sender", 0));
        assertFalse(refresh.isShowing());
        assertEquals(-1, prefs().getInt("database_mn_upd", 0));
        // the screen's own draws are gone: the table holds the server file's draws, in its order
        StringBuilder served = new StringBuilder();
        for (String line : Files.readAllLines(new File(host.data, "new_super_szansa.txt").toPath())) {
            // The first 13 characters of each server line are skipped and the rest becomes a
            // comma-separated sequence, so the joined string has to match the table read in ID
            // order.
            served.append(served.length() > 0 ? "|" : "").append(line.substring(13).trim().replace(' ', ','));
        }
        assertEquals(served.toString(), query("SELECT group_concat(Szamsorozat, '|') FROM (SELECT Szamsorozat FROM joker_szamok ORDER BY ID)"));
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() throws Exception {
        // Registration is keyed by ANDROID_ID, so setting it fixes which entry the server log
        // holds.
        Settings.Secure.putString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        runJob(109);

        String[] registration = host.server.registrations().get("device-1");
        // The server entry holds the start date at index 0 and the token at index 1; the same
        // start date must reach device_registered_start_date.
        assertEquals("token-1", registration[1]);
        assertEquals(1, prefs().getInt("token_registered", -1));
        assertEquals(registration[0], prefs().getString("device_registered_start_date", ""));
    }

    @Test
    public void appUpdateStoresPolTxtInTheSettings() throws Exception {
        runService(Intent_App_Updates.class, new Intent());

        assertEquals("15 000 000", prefs().getString("lotto_fonyeremeny", ""));
        assertEquals("2 000 000", prefs().getString("super_fonyeremeny", ""));
        // szerverek_lista keeps a "$1" placeholder after the base URL, while main_server stores
        // the bare URL.
        assertEquals(host.server.baseUrl() + "$1", prefs().getString("szerverek_lista", ""));
        assertEquals(host.server.baseUrl(), prefs().getString("main_server", ""));
        assertEquals(today("yyyy-MM-dd"), prefs().getString("last_app_update_date", ""));
    }

    @Test
    public void updateDatabaseMissingOnTheServerIsFetchedOnALaterStart() throws Exception {
        appStatus(7, "2026-12-15");
        sql(JOKER_SZAMOK);
        // built_db_copy set to 1 is kept in the tests of this service that download and merge an
        // update database.
        prefs().edit().putInt("built_db_copy", 1).commit();
        // The update database does not exist on the server yet, so this first run gets a 404 and
        // nothing is merged.
        runService(Intent_Update_Download.class, new Intent()); // the server has none yet: 404

        // Writing the file into the data folder puts it on the server, so the next start must
        // fetch it even though the previous one failed.
        SQLiteDatabase u = SQLiteDatabase.openOrCreateDatabase(new File(host.data, "update_pol_v165.dbs"), null);
        u.execSQL(JOKER_SZAMOK);
        u.execSQL("INSERT INTO joker_szamok VALUES(1,'2026-12-16 00:00:00','2026-12-16','100','01,02,03,04,05,06,07',1,2,3,4,5,6,3,3,0,3,7)");
        u.close();
        runService(Intent_Update_Download.class, new Intent());
        runService(Intent_Database_Download.class, new Intent());
        assertEquals("1", query("SELECT COUNT(*) FROM joker_szamok WHERE Datum_text='2026-12-16'"));
    }

    @Test
    public void updateDatabaseIsFetchedOnAStartAfterOneWithoutNetwork() throws Exception {
        appStatus(7, "2026-12-15");
        sql(JOKER_SZAMOK);
        prefs().edit().putInt("built_db_copy", 1).commit();
        SQLiteDatabase u = SQLiteDatabase.openOrCreateDatabase(new File(host.data, "update_pol_v165.dbs"), null);
        u.execSQL(JOKER_SZAMOK);
        u.execSQL("INSERT INTO joker_szamok VALUES(1,'2026-12-16 00:00:00','2026-12-16','100','01,02,03,04,05,06,07',1,2,3,4,5,6,3,3,0,3,7)");
        u.close();
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the first run find no connection; the saved network info is
        // put back before the second run.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        runService(Intent_Update_Download.class, new Intent());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        runService(Intent_Update_Download.class, new Intent());
        runService(Intent_Database_Download.class, new Intent());
        assertEquals("1", query("SELECT COUNT(*) FROM joker_szamok WHERE Datum_text='2026-12-16'"));
    }

    @Test
    public void updateDatabaseIsDownloadedWithRangeAndMerged() throws Exception {
        // The server's update database: two new Super draws and the Super status row.
        File update = new File(host.data, "update_pol_v165.dbs");
        SQLiteDatabase u = SQLiteDatabase.openOrCreateDatabase(update, null);
        u.execSQL(JOKER_SZAMOK);
        u.execSQL("INSERT INTO joker_szamok VALUES(1,'2026-12-16 00:00:00','2026-12-16','100','01,02,03,04,05,06,07',1,2,3,4,5,6,3,3,0,3,7)");
        u.execSQL("INSERT INTO joker_szamok VALUES(2,'2026-12-16 00:00:00','2026-12-16','101','07,06,05,04,03,02,01',7,6,5,4,3,2,3,3,0,3,1)");
        u.execSQL(APP_STATUS);
        u.execSQL("INSERT INTO app_status VALUES(1,7,'2026-12-16','2026-12','end','2026-12-16 22:00:00')");
        u.close();
        // What an interrupted download left behind: the first 1000 bytes.
        File part = new File(host.app.getDir(host.app.getFilesDir().getName(), Context.MODE_PRIVATE), "new_update.dbs");
        try (FileOutputStream out = new FileOutputStream(part)) {
            out.write(Arrays.copyOf(Files.readAllBytes(update.toPath()), 1000));
        }
        appStatus(7, "2026-12-15");
        sql(JOKER_SZAMOK);
        prefs().edit().putInt("built_db_copy", 1).commit();

        runService(Intent_Update_Download.class, new Intent());
        // Having 1000 bytes already, the service asks for the rest only with Range bytes=1000- and
        // gets a 206 answer.
        assertTrue(host.server.requests().contains("GET /update_pol_v165.dbs Range=bytes=1000- -> 206"));
        runService(Intent_Database_Download.class, new Intent());

        assertEquals("2", query("SELECT COUNT(*) FROM joker_szamok WHERE Datum_text='2026-12-16'"));
        assertEquals("2026-12-16", query("SELECT Last_update_datum FROM app_status WHERE app_id=7"));
        // The partial file is removed once the merge is done.
        assertTrue(!part.exists());
    }
}
