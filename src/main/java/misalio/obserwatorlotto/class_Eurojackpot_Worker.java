/*
 * Brings a local SQLite table of weekly lottery draws up to date in the background, then scores
 * saved tickets and alert rules against the new draws. doWork gates the run on two preference
 * flags and network access. Check_Database_Update_Status counts missed weeks, and Downloading_file
 * fetches new lines from a server list, falling back to a scraped text page or the latest_results
 * table. Szamok_Lementese_Task parses those lines for
 * Lemaradt_Huzasok_mentese_from_File_AsyncTask, which inserts rows and then runs
 * Csek_Putto_nyerest and Csek_Riasztast. Results leave as local broadcasts and sometimes a system
 * notification. Fields such as utolso_vizsgalt_datum, progress_lemaradt_huzasok_all, hibakod and
 * DATA_FROM_PUSH carry state between steps, so call order matters.
 */
package misalio.obserwatorlotto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs as a WorkManager Worker, so doWork executes synchronously on a background thread. Every
 * step below blocks that thread until it finishes: network calls, file writes, database work and
 * the retry sleep. Nothing here schedules further asynchronous work.
 */
public class class_Eurojackpot_Worker extends Worker {

    /**
     * Extra keys for this worker's broadcasts. sending_oka carries the game ID or a notification
     * kind. show_frissites_ablak carries a mode: 1 while rows are inserted with progress, 2 when
     * an update finishes or fails, 0 for alert and result updates. main_update_progress_int
     * carries a percentage, error code or alert count. current_sender is the game ID added by
     * send_broadcast.
     */
    public static final String PARAM_OUT_sending_oka = "omsg_0";
    public static final String PARAM_OUT_show_frissites_ablak = "main_2";
    public static final String PARAM_OUT_main_update_progress_int = "main_1";
    public static final String PARAM_OUT_current_sender = "sender";
    public static final String ACTION_MAIN_UPDATE = "misalio.obserwatorlotto.hun.intent.action.EUROJACKPOT_UPDATE";
    public static final String ACTION_ALERTS_UPDATE = "misalio.obserwatorlotto.hun.intent.action.ALERTS_UPDATE";
    public static final String ACTION_SHARED_UPDATE = "misalio.obserwatorlotto.hun.intent.action.SHARED_UPDATE";

    private static final String PROJECT_NAME = "obserwatorlotto";
    private static final int Ennyit_huznak_ki_Osszesen = 6;
    /**
     * Preference flag set to 1 by count_lemaradt_huzasok_szamat when more than
     * UPDATE_IF_MORE_MISSING draws are missing. main_frissites_befejezodott resets it to -1 once
     * the backlog drops to one draw or none.
     */
    private static final String PREF_DATABASE_EUROJACKPOT_UPDATE = "eurojackpot_update_szukseges";
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    /**
     * Preference holding the saved server list. Entries are separated by '|', and each entry is
     * split by '$' with the base URL first. The value "-1", also the default read in
     * INIT_SZERVEREK, means no list has been saved.
     */
    private static final String PREF_SZERVEREK_LISTA = "szerverek_lista";
    /**
     * doWork runs the update only when this preference is exactly 1; a missing key reads as -1 and
     * stops the run.
     */
    private static final String PREF_SHOW_FIRST_START_HELP = "elso_first_segitseg";
    private static final String PREF_FRESH_START = "fresh_start";
    /**
     * Latest computed count of missed draws, written each time count_lemaradt_huzasok_szamat finds
     * a reference date, including when the count is 0.
     */
    private static final String PREF_EUROJACKPOT_LEMARADT_HUZASOK = "eurojackpot_lemaradt_huzasok";
    /**
     * Save_Aktiv_Alerts stores two counts. This key holds the total number of rows in
     * saved_aktiv_riasztasok; the _SHOW key holds the number of those rows whose kezbesitve column
     * is 0.
     */
    private static final String PREF_DATABASE_AKTIV_ALERTS = "database_aktiv_alerts";
    private static final String PREF_DATABASE_AKTIV_ALERTS_SHOW = "database_aktiv_alerts_show";
    /**
     * Static, so every instance of this worker in the process shares it. Csek_Riasztast clears and
     * refills it with this game's alert IDs only when the game setting is switched off, then
     * deletes their active-alert rows.
     */
    public static ArrayList<Integer> alert_ID_buff = new ArrayList<>();
    /**
     * Csek_Riasztast sets this to 1 whenever send_gratulaciot is true, that is, when a ticket had
     * new winning lines and its notification value was 1.
     */
    private static final String PREF_DATABASE_AKTIV_GRATULACIO = "database_aktiv_gratulaciok";

    //ehhez a játékhoz hozzá rendelt ID szám
    private static final int GAME_ID = 4;
    /**
     * Category codes stored in saved_riasztasok.kategoria and compared in Csek_Riasztast. Codes 75
     * to 81 are read from per-draw count columns inside the kategoriaID <= 81 branch. Codes 83, 85
     * and 86 have their own branches, and 82 and 84 share one number-search branch.
     */
    private static final int stat_paros_szamok = 75;
    private static final int stat_paratlan_szamok = 76;
    private static final int stat_10_alatt = 77;
    private static final int stat_10_es_20_kozott = 78;
    private static final int stat_20_es_30_kozott = 79;
    private static final int stat_30_es_40_kozott = 80;
    private static final int stat_40_es_50_kozott = 81;
    private static final int stat_szamok_keresese = 82;
    private static final int stat_szamok_ismetlodese = 83;
    private static final int stat_szamok_gyakorisaga = 84;
    private static final int stat_szamok_lepcsofok = 85;
    private static final int stat_potszamok_elofordulasa = 86;
    /**
     * Missed-draw threshold. More than one missing draw counts as a backlog, which turns on the
     * update-needed flag, per-row progress broadcasts and error broadcasts. Zero or one missing
     * draw is handled as the routine weekly case.
     */
    private static final int UPDATE_IF_MORE_MISSING = 1;
    private static SQLiteOpenHelper mDatabaseHelper;
    /**
     * Holds whatever database DatabaseAccess returned on the most recent open. It is reassigned on
     * every open, so it is only meaningful between an openDatabase call and its closeDatabase.
     */
    SQLiteDatabase db;
    /**
     * Second handle used in Csek_Riasztast. An outer cursor stays open on it while db is opened
     * and closed for each row inside the loop.
     */
    SQLiteDatabase db_extra;
    private Context mContext;
    private boolean mRunning;

    /**
     * Base URLs tried in order by Downloading_file. INIT_SZERVEREK fills it once per worker
     * instance and keeps it free of duplicates.
     */
    ArrayList<String> basic_szerverek_lista = new ArrayList<String>();
    private boolean init_szerverek_kesz = false;
    /**
     * When true and exactly one draw is missing, Downloading_file reads the latest_results table
     * instead of the network. doWork sets it false when the fresh_start preference is 1.
     * Check_Database_Update_Status sets it false before its delayed retry.
     */
    private boolean DATA_FROM_PUSH = true;
    /**
     * Fallback base URL, used only when neither a saved server list nor a main_server preference
     * is stored.
     */
    private String server_address = "https://203.0.113.10";
    /**
     * Date text of the newest stored draw, kept with dots (yyyy.MM.dd) because
     * Get_Numbers_From_Teletext searches page text for it in that form. writeToFile turns the dots
     * back into dashes for the file name and the date prefix.
     */
    private String utolso_vizsgalt_datum = "";
    /**
     * Parallel lists filled by Szamok_Lementese_Task; index i in each list describes the same
     * draw. They are cleared at the start of every parse and then passed to the insert step.
     */
    ArrayList<String> datum_lista = new ArrayList<String>();
    ArrayList<String> ido_lista = new ArrayList<String>();
    ArrayList<String> sorozat_lista = new ArrayList<String>();
    ArrayList<Integer> pot_parosak = new ArrayList<Integer>();
    /**
     * Alert IDs whose score reached their threshold in Csek_Riasztast. Because it is a field, the
     * IDs stay between calls on the same worker; it is cleared only when no notification needs
     * sending.
     */
    ArrayList<Integer> riasztasok_ID_buffer = new ArrayList<Integer>();
    ArrayList<Integer> parosak = new ArrayList<Integer>();
    ArrayList<Integer> tiz_alatt = new ArrayList<Integer>();
    ArrayList<Integer> osszeg = new ArrayList<Integer>();
    /**
     * Five-number lines to check for the ticket Csek_Putto_nyerest is evaluating. Cleared per
     * ticket, then filled either with the ticket's own line or with every variation from
     * Create_5_os_Variaciot.
     */
    final ArrayList<String> top20_szamsor = new ArrayList<>();
    /**
     * progress_integer is inserted rows times 100 divided by missed draws, capped at 100.
     * progress_insert_szamlalo counts inserts across every call on this worker.
     * progress_lemaradt_huzasok_all holds the latest missed-draw count, which many branches test.
     */
    private int progress_integer = 0;
    private int progress_lemaradt_huzasok_all = 0;
    private int progress_insert_szamlalo = 0;
    /**
     * Last error code: 1 after a network exception, 2 when a server gave no valid file or nothing
     * new. When a backlog exists, Check_Database_Update_Status forwards a code from 1 to 5 in a
     * broadcast.
     */
    private int hibakod = 0;
    private boolean download_OK = false;
    private boolean send_gratulaciot = false;
    //Akkor hasznosak ezek,ha push notification érkezik
    long diffDays = 0;
    /**
     * ID of the newest stored draw row. Downloading_file multiplies it by 35 to get both the
     * expected local size and the start of the Range header.
     */
    private int utolso_SAVED_ID = 0;
    private int sorsolas_current_minutes = 0;
    private int sorsolas_napi_csek_limit = 0;
    /**
     * Days between draws (7) and the start time appended to the last stored date. Together they
     * turn elapsed minutes into a count of missed draws.
     */
    private int sorsolas_x_naponta = 7;
    private String sorsolas_ido_startime = "20:55:00";

    public class_Eurojackpot_Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns success on every path that completes, including no network, a skipped run or a
     * failed download, so WorkManager does not retry this run by itself. A fresh_start value of 1
     * turns off the push path so data comes from the servers.
     */
    @Override
    public Result doWork() {
        mContext = getApplicationContext();
        DatabaseAccess.initializeInstance(mDatabaseHelper);
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int fresh_start = settings.getInt(PREF_FRESH_START, -1);
        int szabaly_init = settings.getInt(PREF_SHOW_FIRST_START_HELP, -1);

        // Nothing else runs unless this flag is exactly 1; the default of -1 for a missing key
        // skips the whole update.
        if (szabaly_init == 1) {
            if (fresh_start == 1) {
                DATA_FROM_PUSH = false;
            }
            // Without an active, connected network the run ends here, and none of the counting or
            // database work happens.
            if (isNetworkAvailable()) {
                Check_Database_Update_Status();
            }
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }

    /**
     * Tells the main screen that updating is over (mode 2, progress 0) through send_broadcast,
     * which drops the intent when the game setting is off. It also resets the update-needed flag
     * to -1, so a later count sets it again only if draws are still missing.
     */
    public void main_frissites_befejezodott() {
        int sender_game = GAME_ID;
        final Intent broadcastIntent = new Intent("ResponseReceiver");
        broadcastIntent.putExtra(PARAM_OUT_sending_oka, sender_game);
        broadcastIntent.putExtra(PARAM_OUT_show_frissites_ablak, 2);
        broadcastIntent.putExtra(PARAM_OUT_main_update_progress_int, 0);
        send_broadcast(broadcastIntent);
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings.edit().putInt(PREF_DATABASE_EUROJACKPOT_UPDATE, -1).apply();
    }

    /**
     * Estimates missed weekly draws. It takes the last update date from app_status, or the newest
     * stored draw's date text if there is none, appends the draw start time, and divides the
     * minutes elapsed until now by 7 x 1440. Example: 15 days and 2 hours is 21720 minutes, and
     * 21720 / 10080 gives 2. It also caches the newest row's ID and date. If no date is found, the
     * field keeps its earlier value, which is 0 on a new worker.
     */
    public int count_lemaradt_huzasok_szamat() {
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
        // Only the last row's Last_update_datum survives the loop, so with several app_status rows
        // for this game the last one returned wins.
        Cursor res_logok = db.rawQuery("SELECT * FROM app_status WHERE app_id=" + GAME_ID, null);
        String last_date = "";
        if (res_logok.getCount() == 0) {
            //semmi dolgunk nincs
        } else {
            while (res_logok.moveToNext()) {
                last_date = res_logok.getString(2);
            }
        }
        res_logok.close();
        DatabaseAccess.getInstance().closeDatabase();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
        // Ordering by Datum ascending and skipping COUNT-1 rows leaves only the row with the
        // latest Datum. On an empty table the count check below skips the loop.
        Cursor res_db_utolso_huzas = db.rawQuery("SELECT * FROM eurojackpot_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM eurojackpot_szamok)- 1", null);
        int Last_Saved_ID = 0;
        if (res_db_utolso_huzas.getCount() != 0) {
            //az utolsó eltárolt húzás adatai
            while (res_db_utolso_huzas.moveToNext()) {
                Last_Saved_ID = res_db_utolso_huzas.getInt(0);
                utolso_SAVED_ID = Last_Saved_ID;
                // Column 2 is Datum_text in yyyy-MM-dd form. It becomes the fallback last date
                // when app_status had nothing.
                utolso_vizsgalt_datum = res_db_utolso_huzas.getString(2);
                if (last_date.equals("")) {
                    last_date = utolso_vizsgalt_datum;
                }
                // Switched to dots here so the value is ready for the page-text search;
                // writeToFile reverses the change.
                utolso_vizsgalt_datum = utolso_vizsgalt_datum.replace("-", ".");
            }
        }

        res_db_utolso_huzas.close();
        DatabaseAccess.getInstance().closeDatabase();

        if (!last_date.equals("")) {
            //Megvan a last update date!

            //kalkuláljuk ki a lemaradt sorsolások számát
            String last_sorsolas_date = last_date;
            // Appending the start time means a draw only counts once its start has passed, so the
            // week boundary falls at 20:55 on draw day rather than at midnight.
            last_sorsolas_date = last_sorsolas_date + " " + sorsolas_ido_startime;
            // Mode 5 yields a zero-padded yyyy-MM-dd HH:mm:ss string in Budapest local time. Both
            // strings are parsed by the same UTC formatter, so the zone choice cancels out and the
            // difference is Budapest wall-clock time.
            String current_date = Get_current_time_Budapest(5);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = null;
            try {
                d1 = formatter.parse(current_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date d2 = null;
            try {
                d2 = formatter.parse(last_sorsolas_date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            long diffInMillisec = 0;
            long diffInMinutes = 0;

            //in milliseconds
            diffInMillisec = d1.getTime() - d2.getTime();
            diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
            // Stored for the push-retry window checked in Check_Database_Update_Status.
            diffDays = TimeUnit.MILLISECONDS.toDays(diffInMillisec);

            // 7 x 1440 = 10080 minutes per draw interval.
            int current_sorsolas_max_perc = sorsolas_x_naponta * 1440;
            sorsolas_current_minutes = (int) diffInMinutes;
            progress_lemaradt_huzasok_all = 0;
            if (sorsolas_current_minutes > 0) {
                // Integer division floors, so less than one full interval past the last draw start
                // gives 0, and a negative difference also leaves 0.
                progress_lemaradt_huzasok_all = sorsolas_current_minutes / current_sorsolas_max_perc;
            }

            // Parsed without a date, both times fall on the same day and zone, so their difference
            // is just the gap between the clock times.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            Date d1A = null;
            Date d2B = null;
            try {
                d1A = format.parse("23:59:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                d2B = format.parse(sorsolas_ido_startime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long diff = d1A.getTime() - d2B.getTime();
            diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            sorsolas_napi_csek_limit = (int) diffInMinutes;
            // 23:59 minus 20:55 is 184 minutes; adding 10080 gives 10264.
            sorsolas_napi_csek_limit = sorsolas_napi_csek_limit + current_sorsolas_max_perc;


            //Megvan a lemaradt húzások száma.
            //Ha több is hiányzik, frissítés szükséges
            if (progress_lemaradt_huzasok_all > UPDATE_IF_MORE_MISSING) {
                // Only a backlog sets the update-needed flag. It is not cleared here, only by
                // main_frissites_befejezodott.
                SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                settings.edit().putInt(PREF_DATABASE_EUROJACKPOT_UPDATE, 1).apply();
            }
            SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            settings.edit().putInt(PREF_EUROJACKPOT_LEMARADT_HUZASOK, progress_lemaradt_huzasok_all).apply();

        }
        // Returns the field, so a caller may read either the return value or
        // progress_lemaradt_huzasok_all afterwards.
        return progress_lemaradt_huzasok_all;
    }

    /**
     * Builds the server list once per instance. With no saved list it uses the main_server
     * preference, or the built-in address when that preference is absent. Otherwise each
     * '|'-separated entry is split on '$' and only its first field is kept, skipping repeats.
     * Example: "a$x|b$y|a$z" gives [a, b].
     */
    private void INIT_SZERVEREK() {
        if (!init_szerverek_kesz) {
            SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String szerverek_lista = settings.getString(PREF_SZERVEREK_LISTA, "-1");
            if (szerverek_lista.equals("-1")) {
                //Nincs semmilyen szerver ami el lenne mentve,tehát az alap szerverről kell letöltenie adatot
                basic_szerverek_lista.add(settings.getString("main_server", server_address));
            } else {
                //vannak elmentett szerverek,ezekből építi fel a listát
                String untouched_szerver_lista = szerverek_lista;
                char server_spl = '|';
                char adat_spl = '$';
                // String.split takes a regular expression, and both '|' and '$' are regex
                // metacharacters, so each separator is escaped with a backslash. An unescaped '|'
                // would split between every character.
                String[] egy_szerver = untouched_szerver_lista.split("\\" + server_spl);
                for (int i = 0; i < egy_szerver.length; i++) {
                    String[] szerver_adatok = egy_szerver[i].split("\\" + adat_spl);
                    // An entry with no '$' still yields its whole text as field 0.
                    if (!basic_szerverek_lista.contains(szerver_adatok[0])) {
                        basic_szerverek_lista.add(szerver_adatok[0]);
                    }
                }
            }
            init_szerverek_kesz = true;
        }
    }

    /**
     * Reformats a date from one SimpleDateFormat pattern to another in the device locale. When
     * parsing fails, the input string is returned unchanged instead of null or an empty string.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        Date parsed = null;
        String outputDate = inputDate;
        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());
        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);
        } catch (ParseException e) {

        }
        return outputDate;
    }

    /**
     * Adds 7 days to a yyyy-MM-dd date in the device time zone. If the input does not parse, the
     * calendar keeps the current time, so the result is one week from today rather than an error.
     */
    public String get_next_sorsolas_date(String current_date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(current_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //a következő sorsolás 7 nappal később van
        calendar.add(Calendar.DATE, 7);
        String new_date = format.format(calendar.getTime());
        return new_date;
    }

    /**
     * Formats the current Budapest time by mode: 0 yyyy-MM-dd, 1 yyyy-MM, 2 date plus unpadded
     * time, 3 day of month, 4 year, month and day separated by spaces, 5 fully padded yyyy-MM-dd
     * HH:mm:ss, 6 tomorrow's yyyy-MM-dd. Any other value returns just the year followed by a dash,
     * from the initial assignment below.
     */
    public String Get_current_time_Budapest(int yyyy_mm) {
        String output_text = "";
        TimeZone budapest_tz = TimeZone.getTimeZone("Europe/Budapest");
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(budapest_tz);

        // Mode 6 shifts the calendar before any field is read, so every part of its output belongs
        // to tomorrow, month and year included. On the last day of a month it returns the first of
        // the next month.
        if (yyyy_mm == 6) {
            //nem a mai napot tekinti hanem a holnapit!
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }


        int YEAR = calendar.get(Calendar.YEAR);
        int MONTH = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so January is 0 and becomes 1 here.
        MONTH = MONTH + 1;
        int DAY = calendar.get(Calendar.DAY_OF_MONTH);
        int HOUR = calendar.get(Calendar.HOUR_OF_DAY);
        int MINUTE = calendar.get(Calendar.MINUTE);
        int SECUNDS = calendar.get(Calendar.SECOND);
        int MILISECUNDS = calendar.get(Calendar.MILLISECOND);
        String output_year = Integer.toString(YEAR);
        String output_month = Integer.toString(MONTH);
        String output_day = Integer.toString(DAY);
        String output_hour = Integer.toString(HOUR);
        String output_min = Integer.toString(MINUTE);
        String output_sec = Integer.toString(SECUNDS);
        output_year = output_year + "-";
        // This is the result for any mode not matched below.
        output_text = output_year;
        if (MONTH < 10) {
            output_month = "0" + output_month;
        }
        if (DAY < 10) {
            output_day = "0" + output_day;
        }
        if (HOUR < 10) {
            output_hour = "0" + output_hour;
        }
        if (MINUTE < 10) {
            output_min = "0" + output_min;
        }
        if (SECUNDS < 10) {
            output_sec = "0" + output_sec;
        }

        if (yyyy_mm == 0) {
            output_text = Integer.toString(YEAR) + "-" + output_month + "-" + output_day;
        }
        if (yyyy_mm == 1) {
            output_text = Integer.toString(YEAR) + "-" + output_month;
        }
        if (yyyy_mm == 2) {
            // Unlike mode 5, the hour, minute and second are not zero-padded here, so 09:05:03
            // prints as 9:5:3. The date part is padded.
            output_text = Integer.toString(YEAR) + "-" + output_month + "-" + output_day + " " + Integer.toString(HOUR) + ":" + Integer.toString(MINUTE) + ":" + Integer.toString(SECUNDS);
        }
        if (yyyy_mm == 3) {
            output_text = output_day;
        }
        //Logos text formátum
        if (yyyy_mm == 4) {
            output_text = Integer.toString(YEAR) + " " + output_month + " " + output_day;
        }
        if (yyyy_mm == 5) {
            // output_year already ends with a dash, so this yields yyyy-MM-dd HH:mm:ss.
            output_text = output_year + output_month + "-" + output_day + " " + output_hour + ":" + output_min + ":" + output_sec;
        }
        if (yyyy_mm == 6) {
            output_text = output_year + output_month + "-" + output_day;
        }
        return output_text;
    }

    /**
     * Drives one update round. It counts missed draws, downloads when any are missing, and retries
     * once from the servers in push mode. It then reports errors for a backlog, signals completion
     * once at most one draw is missing, and processes a pending latest_results row. Each
     * count_lemaradt_huzasok_szamat call also refreshes utolso_SAVED_ID and utolso_vizsgalt_datum,
     * which the download step reads.
     */
    public void Check_Database_Update_Status() {

        // This first count runs before the one in the condition below. Both compute the same
        // figure and refresh the cached newest-row fields.
        count_lemaradt_huzasok_szamat();
        // This local variable shadows the field of the same name. Downloading_file sets the field,
        // while this variable only holds the returned result.
        boolean download_OK = false;
        //Megnézi ,hogy van-e egy vagy több kimaradt húzás
        if (count_lemaradt_huzasok_szamat() > 0) {
            //megvan a kimaradt húzás
            download_OK = Downloading_file();
            // Retry path: exactly one draw is missing, push mode is on, and the latest_results
            // read found nothing. It runs on day 6 after the last draw start from 21:59 Budapest
            // time (hour 21 with minute above 58, or any hour from 22 on), or whenever more than
            // six whole days have passed.
            if (progress_lemaradt_huzasok_all == 1 && DATA_FROM_PUSH && !download_OK) {
                TimeZone budapest_tz = TimeZone.getTimeZone("Europe/Budapest");
                Calendar calendar = new GregorianCalendar();
                calendar.setTimeZone(budapest_tz);
                int HOUR = calendar.get(Calendar.HOUR_OF_DAY);
                int MIN = calendar.get(Calendar.MINUTE);
                boolean can_run = false;
                if (diffDays == 6) {
                    if (HOUR == 21 && MIN > 58) {
                        can_run = true;
                    }
                    if (HOUR >= 22) {
                        can_run = true;
                    }
                }
                if(diffDays>6)can_run=true;

                if (can_run) {
                    //EZ CSAK AKKOR HA ÉRKEZETT PUSH NOTIFICATION !!!
                    Random rand = new Random();
                    // Obtain a number between [0 - 9].
                    int n = rand.nextInt(10);
                    // nextInt(10) returns 0 to 9, so the pause is a whole number of seconds, from
                    // 0 to 9000 ms.
                    n *= 1000;
                    try {
                        Thread.sleep(n);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Turning push mode off first makes the second Downloading_file call go to the
                    // server list instead of re-reading latest_results.
                    DATA_FROM_PUSH = false;
                    download_OK = Downloading_file();
                }

            }
        }

        int hiba_kod = hibakod;
        // The error broadcast needs both a backlog (more than one draw missing) and an error code
        // from 1 to 5. It reuses mode 2 and puts the error code where the progress value normally
        // goes.
        if (progress_lemaradt_huzasok_all > UPDATE_IF_MORE_MISSING && (hiba_kod == 3 || hiba_kod == 2 || hiba_kod == 1 || hiba_kod == 4 || hiba_kod == 5)) {
            int current_game_id = GAME_ID;
            final Intent broadcastIntent = new Intent("ResponseReceiver");
            broadcastIntent.putExtra(PARAM_OUT_sending_oka, current_game_id);
            broadcastIntent.putExtra(PARAM_OUT_show_frissites_ablak, 2);
            broadcastIntent.putExtra(PARAM_OUT_main_update_progress_int, hibakod);
            send_broadcast(broadcastIntent);
        }


        //Ha a lemaradt húzások vissza álltak nullára vagy 1-re
        if (count_lemaradt_huzasok_szamat() < UPDATE_IF_MORE_MISSING + 1) {
            main_frissites_befejezodott();
        }
        // Uses the field as updated by the recount in the condition above.
        if (progress_lemaradt_huzasok_all < 2) {
            //Ha legfeljebb egy húzás hiányzik, a latest_results táblában tárolt eredményt is feldolgozza
            boolean latest_result_exist = false;

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            Cursor res_logok = db.rawQuery("SELECT * FROM latest_results WHERE game_id=" + GAME_ID, null);
            if (res_logok.getCount() == 0) {
                //semmi dolgunk nincs
            } else {
                while (res_logok.moveToNext()) {
                    // The value is read and discarded; the loop only detects whether any row
                    // exists.
                    res_logok.getString(3);
                    latest_result_exist = true;
                }
            }
            res_logok.close();
            DatabaseAccess.getInstance().closeDatabase();

            if (latest_result_exist) {
                // Push-mode parse with an empty file name. Szamok_Lementese_Task reads the result
                // column and then deletes this game's latest_results rows.
                Szamok_Lementese_Task("", true);
            }
        }


    }

    /**
     * Formats the current time in the device default time zone, unlike the Budapest helpers. Used
     * as saved_datum for active-alert rows.
     */
    public String Get_Date_Time_NOW() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String date_time_text = formatter.format(date);
        return date_time_text;
    }

    /**
     * Returns the next three-digit draw ID. "051" and "052" wrap to "001" only when the current
     * Budapest month is January; otherwise they advance by one. "053" always wraps. Example: "052"
     * gives "053" in December and "001" in January. Any other input, including an unpadded "1" or
     * "054", gives an empty string, which writeToFile treats as no ID.
     */
    public String Get_Next_Huzashetet(String currect_id) {
        String next_id = "";
        TimeZone budapest_tz = TimeZone.getTimeZone("Europe/Budapest");
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(budapest_tz);
        int MONTH = calendar.get(Calendar.MONTH);

        if (currect_id.equals("001")) next_id = "002";
        if (currect_id.equals("002")) next_id = "003";
        if (currect_id.equals("003")) next_id = "004";
        if (currect_id.equals("004")) next_id = "005";
        if (currect_id.equals("005")) next_id = "006";
        if (currect_id.equals("006")) next_id = "007";
        if (currect_id.equals("007")) next_id = "008";
        if (currect_id.equals("008")) next_id = "009";
        if (currect_id.equals("009")) next_id = "010";
        if (currect_id.equals("010")) next_id = "011";
        if (currect_id.equals("011")) next_id = "012";
        if (currect_id.equals("012")) next_id = "013";
        if (currect_id.equals("013")) next_id = "014";
        if (currect_id.equals("014")) next_id = "015";
        if (currect_id.equals("015")) next_id = "016";
        if (currect_id.equals("016")) next_id = "017";
        if (currect_id.equals("017")) next_id = "018";
        if (currect_id.equals("018")) next_id = "019";
        if (currect_id.equals("019")) next_id = "020";
        if (currect_id.equals("020")) next_id = "021";
        if (currect_id.equals("021")) next_id = "022";
        if (currect_id.equals("022")) next_id = "023";
        if (currect_id.equals("023")) next_id = "024";
        if (currect_id.equals("024")) next_id = "025";
        if (currect_id.equals("025")) next_id = "026";
        if (currect_id.equals("026")) next_id = "027";
        if (currect_id.equals("027")) next_id = "028";
        if (currect_id.equals("028")) next_id = "029";
        if (currect_id.equals("029")) next_id = "030";
        if (currect_id.equals("030")) next_id = "031";
        if (currect_id.equals("031")) next_id = "032";
        if (currect_id.equals("032")) next_id = "033";
        if (currect_id.equals("033")) next_id = "034";
        if (currect_id.equals("034")) next_id = "035";
        if (currect_id.equals("035")) next_id = "036";
        if (currect_id.equals("036")) next_id = "037";
        if (currect_id.equals("037")) next_id = "038";
        if (currect_id.equals("038")) next_id = "039";
        if (currect_id.equals("039")) next_id = "040";
        if (currect_id.equals("040")) next_id = "041";
        if (currect_id.equals("041")) next_id = "042";
        if (currect_id.equals("042")) next_id = "043";
        if (currect_id.equals("043")) next_id = "044";
        if (currect_id.equals("044")) next_id = "045";
        if (currect_id.equals("045")) next_id = "046";
        if (currect_id.equals("046")) next_id = "047";
        if (currect_id.equals("047")) next_id = "048";
        if (currect_id.equals("048")) next_id = "049";
        if (currect_id.equals("049")) next_id = "050";
        if (currect_id.equals("050")) next_id = "051";
        if (currect_id.equals("051")) {
            if (MONTH == 0) {
                next_id = "001";
            } else {
                next_id = "052";
            }

        }
        if (currect_id.equals("052")) {
            if (MONTH == 0) {
                next_id = "001";
            } else {
                next_id = "053";
            }

        }
        if (currect_id.equals("053")) {
            next_id = "001";
        }

        return next_id;
    }

    /**
     * Writes a scraped number string as a one-line file in the download layout: yyyyMMdd, a
     * three-digit draw ID, then two-digit numbers, all separated by spaces. It then parses the
     * file with Szamok_Lementese_Task. The ID is the successor of the newest stored row's
     * huzas_Time, so with an empty table no ID exists and the file is deleted unparsed.
     * IOExceptions are swallowed, so a failed write just means nothing is stored.
     */
    private void writeToFile(String szamsor) {
        try {
            // Reverses the dots set earlier, so the file name uses dashes and the prefix built
            // below, with the dashes removed, becomes yyyyMMdd.
            utolso_vizsgalt_datum = utolso_vizsgalt_datum.replace(".", "-");
            String filename = "eurojackpot_" + utolso_vizsgalt_datum + ".txt";
            String normalis_datum = utolso_vizsgalt_datum.replace("-", "");
            String next_id = "";
            //Ez a rész csak akkor ad húzás azonosítót ,ha legalább egy sorozat már benne van az adatbázisban!!!
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
            Cursor res_db_draw = db.rawQuery("SELECT * FROM eurojackpot_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM eurojackpot_szamok)- 1", null);
            if (res_db_draw.getCount() == 0) {
                //SEMMI NEM KELL CSINÁLNUNK
            } else {
                while (res_db_draw.moveToNext()) {
                    // Column 3 is huzas_Time, which holds the draw ID text that the parser reads
                    // at offsets 9 to 12.
                    String Huzas_ID = res_db_draw.getString(3);
                    next_id = Get_Next_Huzashetet(Huzas_ID);
                    // Builds the first 12 characters of the line: 8 date digits, a space and 3 ID
                    // digits.
                    normalis_datum = normalis_datum + " " + next_id;
                }
            }

            res_db_draw.close();
            DatabaseAccess.getInstance().closeDatabase();


            // The scraped string ends in padding spaces, and split drops trailing empty strings,
            // so only the number tokens are appended. Single digits are padded to two, so "5 17"
            // becomes " 05 17". This keeps each number on the 3-character stride the parser
            // expects.
            String[] parts = szamsor.split(" ");
            for (int i = 0; i < parts.length; i++) {
                String A_taken = parts[i];
                if (A_taken.equals("1")) A_taken = "01";
                if (A_taken.equals("2")) A_taken = "02";
                if (A_taken.equals("3")) A_taken = "03";
                if (A_taken.equals("4")) A_taken = "04";
                if (A_taken.equals("5")) A_taken = "05";
                if (A_taken.equals("6")) A_taken = "06";
                if (A_taken.equals("7")) A_taken = "07";
                if (A_taken.equals("8")) A_taken = "08";
                if (A_taken.equals("9")) A_taken = "09";
                normalis_datum = normalis_datum + " " + A_taken;
            }
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            // getDir with the files-directory name gives a private directory that Downloading_file
            // and Szamok_Lementese_Task also use, so the parser finds the file there by name.
            File directory = cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE);
            File Path = new File(String.valueOf(directory));

            File mypath = new File(Path, filename);
            FileOutputStream fos = new FileOutputStream(mypath);
            fos.write(normalis_datum.getBytes());
            fos.close();

            if (next_id.equals("")) {
                //NINCS következő sorsolás azonosító
                mypath.delete();
            } else {
                // The name is passed without .txt because Szamok_Lementese_Task appends it; after
                // a successful parse that method also deletes the file.
                Szamok_Lementese_Task("eurojackpot_" + utolso_vizsgalt_datum, false);
            }


        } catch (IOException e) {
        }
    }

    /**
     * Sends a HEAD request and returns the Content-Length through the body's contentLength, which
     * OkHttp reports as -1 when the length is unknown. Any IOException returns 0. It builds a
     * plain OkHttpClient, so the 30-second timeouts from getHttpClient do not apply here.
     */
    public static long getRemoteFileSize(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).head().build(); // This will make it a HTTP HEAD
        // request, so the whole
        // response wont be downloaded
        Response response = null;
        try {
            response = client.newCall(request).execute();
            long file_size = response.body().contentLength();
            response.close();
            return file_size;
        } catch (IOException e) {
            if (response != null) {
                response.close();
            }
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Fallback that scrapes the result from a text page. With one draw missing, it first moves
     * utolso_vizsgalt_datum forward a week to the expected draw date. It finds that dotted date in
     * the page, then the marker "HETI NYER" at least 20 characters later, and extracts up to seven
     * numbers starting 20 characters past the marker. It returns false if either text is missing
     * or the request throws (which sets hibakod to 1). With no stored date it returns true without
     * doing anything.
     */
    public boolean Get_Numbers_From_Teletext() {
        boolean Letoltes_Kész = true;
        String szamsor = "";
        if (!utolso_vizsgalt_datum.equals("")) {
            if (progress_lemaradt_huzasok_all == 1) {
                //egy hiányzó húzásnál a következő heti sorsolás dátumát keresi
                String Z = utolso_vizsgalt_datum;
                Z = Z.replace(".", "-");
                String dateInString = Z;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(sdf.parse(dateInString));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The date change stays in the field, so writeToFile later names the file after
                // the new draw date.
                c.add(Calendar.DATE, 7);
                String dateInString2 = sdf.format(c.getTime());
                utolso_vizsgalt_datum = dateInString2;
                utolso_vizsgalt_datum = utolso_vizsgalt_datum.replace("-", ".");
            }

            try {
                OkHttpClient client2 = getHttpClient();
                Request request2 = new Request.Builder()
                        .url(mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("teletext_server", "http://www.teletext.hu") + "/mtv1/text/876-01.HTM")
                        .build();

                Response response2 = client2.newCall(request2).execute();
                // string() reads the whole body. The HTTP status is not checked, so an error page
                // is simply searched and fails to match.
                String data = response2.body().string();
                //A poziciót onnan lehet meghatározni ,hogy a dátum benne van-e a szövegben?
                int text_position = -1;
                text_position = data.indexOf(utolso_vizsgalt_datum);
                if (text_position > -1) {
                    //hol vagyunk a textben a HETI NYEREMÉNYSZÁM után?
                    int enyitkihuzok_text_poz = data.indexOf("HETI NYER", text_position + 20);
                    // A fixed buffer of spaces receives the extracted digits; unused slots stay
                    // spaces, and writeToFile's split later discards them.
                    String s = "                                                                                                          ";
                    char[] final_string = s.toCharArray();
                    char[] original = data.toCharArray();
                    int sz = 0;
                    int counter = 0;
                    boolean original_begin = false;
                    if (enyitkihuzok_text_poz > -1) {
                        // Two-state scan. Outside a number, a digit from 1 to 9 starts a new
                        // number, prefixed by a space after the first, while fewer than seven
                        // numbers have been taken; a leading 0 is skipped. The next character is
                        // appended only if it is a digit, and the scan then leaves the number, so
                        // at most two digits are kept. Example: "x 05 17" yields "5 17".
                        for (int i = enyitkihuzok_text_poz + 20; i < original.length; i++) {
                            char original_char = original[i];
                            if (!original_begin) {
                                if (original_char == '0' || original_char == '1' || original_char == '2' || original_char == '3' || original_char == '4' || original_char == '5' || original_char == '6' || original_char == '7' || original_char == '8' || original_char == '9') {
                                    if (original_char != '0' && counter < 7) {
                                        if (counter == 0) {
                                            final_string[sz] = original_char;
                                            sz += 1;
                                            counter += 1;
                                        } else {
                                            final_string[sz] = ' ';
                                            sz += 1;
                                            final_string[sz] = original_char;
                                            sz += 1;
                                            counter += 1;
                                        }
                                        original_begin = true;
                                    }
                                }
                            } else {
                                if (original_char == '0' || original_char == '1' || original_char == '2' || original_char == '3' || original_char == '4' || original_char == '5' || original_char == '6' || original_char == '7' || original_char == '8' || original_char == '9') {
                                    final_string[sz] = original_char;
                                    sz += 1;
                                }
                                original_begin = false;
                            }
                        }
                        // String.valueOf on the buffer keeps its trailing spaces.
                        szamsor = String.valueOf(final_string);
                        Letoltes_Kész = true;
                    } else {
                        Letoltes_Kész = false;
                    }
                } else {
                    Letoltes_Kész = false;
                }
            } catch (Exception localException) {
                Letoltes_Kész = false;
                // Any exception, whether from the request or the scan, lands here and sets hibakod
                // to 1.
                hibakod = 1;
            }
            // writeToFile runs only after a successful scan. The method returns true even when
            // that write or parse stores no row.
            if (Letoltes_Kész) {
                writeToFile(szamsor);
            }
        }
        return Letoltes_Kész;
    }

    /**
     * Fetches new draw lines and returns whether the last attempt worked. In push mode with one
     * draw missing it only parses latest_results. Otherwise it tries each server until one
     * succeeds: a HEAD request for the size, a skip if that equals the expected local size, then a
     * ranged download from that offset. It accepts the file only if it starts with "20", then
     * parses it. Example: utolso_SAVED_ID 100 gives offset 3500, and a remote size of 3570
     * requests bytes=3500-.
     */
    public boolean Downloading_file() {
        long remote_file = 0;
        boolean Letoltes_Kész = true;
        InputStream is = null;
        OutputStream os = null;
        boolean valid_file = false;
        boolean first_bite = true;
        // The same value serves as the Range start and as the remote size that means nothing new.
        // It is derived from the newest row ID.
        int lc_dl_size = (utolso_SAVED_ID * 35);
        long local_file_size = lc_dl_size;

        if (progress_lemaradt_huzasok_all == 1 && DATA_FROM_PUSH) {
            //ha push notificationból jött akkor nem a szerverről tölti le,hanem a latest_results táblából olvassa
            Letoltes_Kész = Szamok_Lementese_Task("", true);
        } else {
            INIT_SZERVEREK();
            download_OK=true;
            download_OK=false;
            int helytelen_szerverek_szama = 0;
            // Stops trying once download_OK is true; the check below skips the remaining servers
            // rather than a break.
            for (int i = 0; i < basic_szerverek_lista.size(); i++) {
                if (!download_OK) {
                    String Fname = basic_szerverek_lista.get(i);
                    ContextWrapper cw = new ContextWrapper(getApplicationContext());
                    File directory = cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE);
                    File Path = new File(String.valueOf(directory));
                    File mypath = new File(Path, "new_eurojackpot.txt");
                    // Removes a leftover file from an earlier try, so a failed download cannot be
                    // mistaken for new data.
                    mypath.delete();

                    //Meghatározzuk a file méretét
                    remote_file = getRemoteFileSize(Fname + "/new_eurojackpot.txt");
                    // A remote file of exactly the expected size holds nothing new. The size is
                    // zeroed, and the server counts as unusable for the fallback check.
                    if (local_file_size == remote_file) {
                        remote_file = 0;
                    }

                    valid_file = false;
                    if (remote_file > 0) {
                        try {
                            OkHttpClient client = getHttpClient();
                            Response response;
                            if (lc_dl_size == -1) {
                                Request request = new Request.Builder()
                                        .url(Fname + "/new_eurojackpot.txt")
                                        .build();
                                response = client.newCall(request).execute();
                            } else {
                                Request request = new Request.Builder()
                                        .url(Fname + "/new_eurojackpot.txt")
                                        .addHeader("Range", "bytes=" + lc_dl_size + "-")
                                        .build();
                                response = client.newCall(request).execute();
                            }

                            // The body is written to disk as received; only the first chunk is
                            // checked for validity.
                            os = new FileOutputStream(new File(Path, "new_eurojackpot.txt"));
                            is = response.body().byteStream();
                            byte data[] = new byte[1024];
                            int count;
                            first_bite = true;
                            while ((count = is.read(data, 0, 1024)) >= 0) {
                                os.write(data, 0, count);

                                if (first_bite) {
                                    //érvényes a file, ha "20"-szal kezdődik
                                    first_bite = false;
                                    // Only the first buffer read is checked: bytes 50 and 48 are
                                    // the ASCII digits '2' and '0'. A first read of fewer than two
                                    // bytes leaves data[1] at 0, which marks the file invalid.
                                    boolean elso_bajt_2_egyezik = false, masodik_bajt_0_egyezik = false;
                                    if (data[0] == 50) {
                                        elso_bajt_2_egyezik = true;
                                    }
                                    if (data[1] == 48) {
                                        masodik_bajt_0_egyezik = true;
                                    }
                                    if (elso_bajt_2_egyezik && masodik_bajt_0_egyezik) {
                                        valid_file = true;
                                    }
                                }
                            }

                            os.flush();
                            os.close();

                            is.close();
                            // A completed transfer sets this to true, but the file still has to
                            // pass the prefix check below to be accepted.
                            Letoltes_Kész = true;
                        } catch (Exception localException) {
                            try {
                                if (os != null) os.close();
                                if (is != null) is.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                            // On this exception path the server counts as failed for the fallback.
                            // hibakod becomes 1 until the invalid-file branch below overwrites it
                            // with 2.
                            helytelen_szerverek_szama = helytelen_szerverek_szama + 1;
                            hibakod = 1;
                            localException.printStackTrace();

                            Letoltes_Kész = false;
                        }

                    } else {
                        // A negative size (unknown length) skips the download but does not count
                        // as a failure, so it can keep the text-page fallback from running.
                        if (remote_file == 0) {
                            helytelen_szerverek_szama = helytelen_szerverek_szama + 1;
                        }
                        Letoltes_Kész = true;
                    }
                    if (valid_file && Letoltes_Kész) {
                        // Parsing happens before download_OK is set. Szamok_Lementese_Task deletes
                        // the file once it reads at least one line.
                        Szamok_Lementese_Task("new_eurojackpot", false);
                        download_OK = true;
                    } else {
                        // Every server that produced no valid file ends with hibakod 2, including
                        // one whose size matched and had nothing new.
                        hibakod = 2;
                        mypath.delete();
                        Letoltes_Kész = false;
                    }
                }
            }

            // The fallback needs exactly one missing draw and every listed server counted as
            // failed. Its result does not change this method's return value.
            if (progress_lemaradt_huzasok_all == 1 && helytelen_szerverek_szama == basic_szerverek_lista.size()) {
                //ha egyik szerverről sem tudta letölteni,akkor a teletextről próbálja
                Get_Numbers_From_Teletext();
            }
        }
        return Letoltes_Kész;
    }

    private static OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 30 seconds each for connecting, writing and reading. Used for the downloads and the text
        // page, but not for the HEAD size check.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);

        return builder.build();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only for an active network that reports itself connected; a null active network
        // means offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Parses draw lines into parallel lists and hands them to the insert step. Lines come from the
     * named file, or, with Push true, from the result column of this game's latest_results rows.
     * Each line is yyyyMMdd NNN followed by seven two-digit numbers on a 3-character stride, so it
     * must be at least 33 characters. Example: "yyyyMMdd 012 03 14 22 35 48 02 09" gives 3 even
     * main numbers and one in each decade bucket; the bonus counts are 1 even, 1 in [1,6) and 1 in
     * [6,11). Returns true when at least one draw was read.
     */
    public boolean Szamok_Lementese_Task(String filenev, boolean Push) {
        boolean new_data_arrived = false;
        String filename = "";
        Context context = getApplicationContext();
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE);
        File Path = new File(String.valueOf(directory));
        // With Push true, filenev is empty, so the path is ".txt"; it is still deleted below when
        // rows were read.
        filename = filenev + ".txt";
        File mypath = new File(Path, filename);

        ArrayList<Integer> Szamsor_1_10 = new ArrayList<Integer>();
        ArrayList<Integer> Szamsor_10_20 = new ArrayList<Integer>();
        ArrayList<Integer> Szamsor_20_30 = new ArrayList<Integer>();
        ArrayList<Integer> Szamsor_30_40 = new ArrayList<Integer>();
        ArrayList<Integer> Szamsor_40_50 = new ArrayList<Integer>();
        ArrayList<Integer> osszeg_lista = new ArrayList<Integer>();
        ArrayList<Integer> Potszamok_paros = new ArrayList<Integer>();
        ArrayList<Integer> Potszamok_1_5 = new ArrayList<Integer>();
        ArrayList<Integer> Potszamok_6_10 = new ArrayList<Integer>();
        // The shared lists are cleared so a second parse on the same worker starts empty; the
        // bucket lists are local and recreated on each call.
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        pot_parosak.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        if (!Push) {
            //Megnyitja és beolvassa
            if (mypath.exists()) {
                FileInputStream fIn = null;
                try {
                    fIn = new FileInputStream(mypath);
                    InputStreamReader isr = new InputStreamReader(fIn);
                    BufferedReader buffreader = new BufferedReader(isr);
                    String readString = "start";
                    while (readString != null) {
                        readString = buffreader.readLine();
                        if (readString != null) {
                            // Fixed offsets: year 0-4, month 4-6, day 6-8 and draw ID 9-12.
                            // Position 8 is the separating space.
                            String sor_txt = readString.substring(0, 4);
                            String ho_txt = readString.substring(4, 6);
                            String nap_txt = readString.substring(6, 8);
                            String huzas_id_text = readString.substring(9, 12);
                            String datum_txt = sor_txt + "-" + ho_txt + "-" + nap_txt;
                            String receive_szamsor = "";
                            int paros_szamok = 0;
                            int potparos = 0;

                            int szamok_1_10 = 0;
                            int szamok_10_20 = 0;
                            int szamok_20_30 = 0;
                            int szamok_30_40 = 0;
                            int szamok_40_50 = 0;

                            int pot_1_5 = 0;
                            int pot_6_10 = 0;

                            //5 szám és 2 pótszám,mindegyik 2 karakter,szóközzel elválasztva
                            int i = 13;
                            // Seven tokens, read at offsets 13, 16, 19, 22, 25, 28 and 31: indexes
                            // 0 to 4 are main numbers, and 5 and 6 are bonus numbers.
                            for (int it = 0; it < 7; it++) {
                                String akt_szam = readString.substring(i, i + 2);
                                i = i + 3;

                                if (it <= 4) {
                                    if (check_if_paros(akt_szam)) {
                                        paros_szamok = paros_szamok + 1;
                                    }
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 1, 10)) {
                                        szamok_1_10 = szamok_1_10 + 1;
                                    }
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 10, 20)) {
                                        szamok_10_20 = szamok_10_20 + 1;
                                    }
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 20, 30)) {
                                        szamok_20_30 = szamok_20_30 + 1;
                                    }
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 30, 40)) {
                                        szamok_30_40 = szamok_30_40 + 1;
                                    }
                                    // The upper bound of 51 makes the last bucket 40 to 50
                                    // inclusive, while the others are [1,10), [10,20), [20,30) and
                                    // [30,40).
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 40, 51)) {
                                        szamok_40_50 = szamok_40_50 + 1;
                                    }
                                }
                                if (it >= 5) {

                                    if (check_if_paros(akt_szam)) {
                                        potparos = potparos + 1;
                                    }
                                    // The bonus buckets are 1 to 5 and 6 to 10.
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 1, 6)) {
                                        pot_1_5 = pot_1_5 + 1;
                                    }
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 6, 11)) {
                                        pot_6_10 = pot_6_10 + 1;
                                    }
                                }
                                // receive_szamsor keeps all seven numbers joined by commas, such
                                // as 03,14,22,35,48,02,09; the insert step slices it at fixed
                                // offsets.
                                if (it == 0) {
                                    receive_szamsor = akt_szam;
                                } else {
                                    receive_szamsor += "," + akt_szam;
                                }
                            }

                            datum_lista.add(datum_txt);
                            ido_lista.add(huzas_id_text);
                            sorozat_lista.add(receive_szamsor);
                            parosak.add(paros_szamok);
                            Szamsor_1_10.add(szamok_1_10);
                            Szamsor_10_20.add(szamok_10_20);
                            Szamsor_20_30.add(szamok_20_30);
                            Szamsor_30_40.add(szamok_30_40);
                            Szamsor_40_50.add(szamok_40_50);
                            osszeg_lista.add(0);

                            Potszamok_paros.add(potparos);
                            Potszamok_1_5.add(pot_1_5);
                            Potszamok_6_10.add(pot_6_10);
                        }
                    }
                } catch (IOException e) {
                    // Only IOException is caught here. A line shorter than 33 characters makes
                    // substring throw StringIndexOutOfBoundsException, which leaves this method.
                    e.printStackTrace();
                } finally {
                    if (fIn != null) {
                        try {
                            fIn.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            //A latest_results táblából olvassa be az utolsó eredményt
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            // Only the last row's result column is kept, so with several rows for this game the
            // last one returned wins.
            Cursor res_logok = db.rawQuery("SELECT * FROM latest_results WHERE game_id=" + GAME_ID, null);
            if (res_logok.getCount() == 0) {
                //semmi dolgunk nincs
            } else {
                String last_cat_result = "";
                while (res_logok.moveToNext()) {
                    last_cat_result = res_logok.getString(3);
                }
                // An empty result string adds nothing, which leaves datum_lista empty and makes
                // the method return false.
                if (last_cat_result.length() != 0) {
                    //A fájl soraival azonos formátumú,ugyanúgy kell feldarabolni
                    String sor_txt = last_cat_result.substring(0, 4);
                    String ho_txt = last_cat_result.substring(4, 6);
                    String nap_txt = last_cat_result.substring(6, 8);
                    String huzas_id_text = last_cat_result.substring(9, 12);
                    String datum_txt = sor_txt + "-" + ho_txt + "-" + nap_txt;

                    String receive_szamsor = "";

                    int paros_szamok = 0;
                    int potparos = 0;

                    int szamok_1_10 = 0;
                    int szamok_10_20 = 0;
                    int szamok_20_30 = 0;
                    int szamok_30_40 = 0;
                    int szamok_40_50 = 0;

                    int pot_1_5 = 0;
                    int pot_6_10 = 0;


                    int i = 13;

                    for (int it = 0; it < 7; it++) {
                        String akt_szam = last_cat_result.substring(i, i + 2);
                        i = i + 3;

                        if (it <= 4) {
                            if (check_if_paros(akt_szam)) {
                                paros_szamok = paros_szamok + 1;
                            }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 1, 10)) {
                                szamok_1_10 = szamok_1_10 + 1;
                            }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 10, 20)) {
                                szamok_10_20 = szamok_10_20 + 1;
                            }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 20, 30)) {
                                szamok_20_30 = szamok_20_30 + 1;
                            }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 30, 40)) {
                                szamok_30_40 = szamok_30_40 + 1;
                            }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 40, 51)) {
                                szamok_40_50 = szamok_40_50 + 1;
                            }
                        }

                        if (it >= 5) {

                            if (check_if_paros(akt_szam)) {
                                potparos = potparos + 1;
                            }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 1, 6)) {
                                pot_1_5 = pot_1_5 + 1;
                            }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(akt_szam, 6, 11)) {
                                pot_6_10 = pot_6_10 + 1;
                            }
                        }


                        if (it == 0) {
                            receive_szamsor = akt_szam;
                        } else {
                            receive_szamsor += "," + akt_szam;
                        }

                    }
                    datum_lista.add(datum_txt);
                    ido_lista.add(huzas_id_text);
                    sorozat_lista.add(receive_szamsor);
                    parosak.add(paros_szamok);
                    Szamsor_1_10.add(szamok_1_10);
                    Szamsor_10_20.add(szamok_10_20);
                    Szamsor_20_30.add(szamok_20_30);
                    Szamsor_30_40.add(szamok_30_40);
                    Szamsor_40_50.add(szamok_40_50);
                    osszeg_lista.add(0);

                    Potszamok_paros.add(potparos);
                    Potszamok_1_5.add(pot_1_5);
                    Potszamok_6_10.add(pot_6_10);
                }

            }
            // Deletes this game's latest_results rows whether or not a result was parsed, so each
            // stored result is read only once.
            db.execSQL("DELETE FROM latest_results WHERE game_id="+GAME_ID);
            res_logok.close();
            DatabaseAccess.getInstance().closeDatabase();

        }

        // Rows were read, so the file is deleted before inserting. A failed insert is therefore
        // not retried from the same file.
        if (datum_lista.size() > 0) {
            new_data_arrived = true;
            //És amikor sikerült adatot beolvasnia letörli a filet is!
            mypath.delete();
            // 0 and true are passed as current_game_id and database_update; the insert method
            // takes its data only from the lists.
            Lemaradt_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, Szamsor_1_10, Szamsor_10_20, Szamsor_20_30, Szamsor_30_40, Szamsor_40_50, Potszamok_paros, Potszamok_1_5, Potszamok_6_10);
        } else {
            new_data_arrived = false;
        }
        return new_data_arrived;
    }

    /**
     * Tests the half-open range [kisebb_mint, nagyobb_mint). Text that is not a number counts as
     * 0, so it falls in no range that starts at 1. Example: "10" gives false for (1,10) and true
     * for (10,20).
     */
    public boolean check_if_szam_ebbe_a_szamhalmazba_tartozik(String szam, int kisebb_mint, int nagyobb_mint) {
        boolean is_valid = false;
        int int_szam = 0;
        try {
            int_szam = Integer.parseInt(szam);
        } catch (NumberFormatException ex) {
        }
        if (int_szam >= kisebb_mint && int_szam < nagyobb_mint) {
            is_valid = true;
        }
        return is_valid;
    }

    /**
     * Matches only zero-padded, two-digit even strings from "02" to "90". "2", "00" and "92" all
     * give false, so callers pass slices from the padded layout.
     */
    public boolean check_if_paros(String potszam_text) {
        boolean paros_szamoka = false;
        if (potszam_text.equals("02")) paros_szamoka = true;
        if (potszam_text.equals("04")) paros_szamoka = true;
        if (potszam_text.equals("06")) paros_szamoka = true;
        if (potszam_text.equals("08")) paros_szamoka = true;
        if (potszam_text.equals("10")) paros_szamoka = true;
        if (potszam_text.equals("12")) paros_szamoka = true;
        if (potszam_text.equals("14")) paros_szamoka = true;
        if (potszam_text.equals("16")) paros_szamoka = true;
        if (potszam_text.equals("18")) paros_szamoka = true;
        if (potszam_text.equals("20")) paros_szamoka = true;
        if (potszam_text.equals("22")) paros_szamoka = true;
        if (potszam_text.equals("24")) paros_szamoka = true;
        if (potszam_text.equals("26")) paros_szamoka = true;
        if (potszam_text.equals("28")) paros_szamoka = true;
        if (potszam_text.equals("30")) paros_szamoka = true;
        if (potszam_text.equals("32")) paros_szamoka = true;
        if (potszam_text.equals("34")) paros_szamoka = true;
        if (potszam_text.equals("36")) paros_szamoka = true;
        if (potszam_text.equals("38")) paros_szamoka = true;
        if (potszam_text.equals("40")) paros_szamoka = true;
        if (potszam_text.equals("42")) paros_szamoka = true;
        if (potszam_text.equals("44")) paros_szamoka = true;
        if (potszam_text.equals("46")) paros_szamoka = true;
        if (potszam_text.equals("48")) paros_szamoka = true;
        if (potszam_text.equals("50")) paros_szamoka = true;
        if (potszam_text.equals("52")) paros_szamoka = true;
        if (potszam_text.equals("54")) paros_szamoka = true;
        if (potszam_text.equals("56")) paros_szamoka = true;
        if (potszam_text.equals("58")) paros_szamoka = true;
        if (potszam_text.equals("60")) paros_szamoka = true;
        if (potszam_text.equals("62")) paros_szamoka = true;
        if (potszam_text.equals("64")) paros_szamoka = true;
        if (potszam_text.equals("66")) paros_szamoka = true;
        if (potszam_text.equals("68")) paros_szamoka = true;
        if (potszam_text.equals("70")) paros_szamoka = true;
        if (potszam_text.equals("72")) paros_szamoka = true;
        if (potszam_text.equals("74")) paros_szamoka = true;
        if (potszam_text.equals("76")) paros_szamoka = true;
        if (potszam_text.equals("78")) paros_szamoka = true;
        if (potszam_text.equals("80")) paros_szamoka = true;
        if (potszam_text.equals("82")) paros_szamoka = true;
        if (potszam_text.equals("84")) paros_szamoka = true;
        if (potszam_text.equals("86")) paros_szamoka = true;
        if (potszam_text.equals("88")) paros_szamoka = true;
        if (potszam_text.equals("90")) paros_szamoka = true;
        return paros_szamoka;
    }

    /**
     * Returns 0 for text that is not a plain integer, such as an empty string or a slice padded
     * with spaces.
     */
    public int Get_number_from_string(String szam_text) {
        int integer_szam = 0;
        try {
            integer_szam = Integer.parseInt(szam_text);
        } catch (NumberFormatException ex) {

        }
        return integer_szam;
    }

    /**
     * Inserts each parsed draw unless a row with the same Datum_text exists, so re-parsing the
     * same data adds nothing. During a backlog, each insert broadcasts progress. If anything was
     * inserted, it logs an all_day_results row and updates app_status with the last list entry's
     * date. After closing the database it runs the ticket and alert checks. Example: with 4 draws
     * missing, the third insert reports 3*100/4 = 75.
     */
    public void Lemaradt_Huzasok_mentese_from_File_AsyncTask(int current_game_id, boolean database_update, ArrayList<String> datum_lista, ArrayList<String> ido_lista, ArrayList<String> sorozat_lista, ArrayList<Integer> paroslist, ArrayList<Integer> Szamsor_1_10, ArrayList<Integer> Szamsor_10_20, ArrayList<Integer> Szamsor_20_30, ArrayList<Integer> Szamsor_30_40, ArrayList<Integer> Szamsor_40_50, ArrayList<Integer> Potszamok_paros, ArrayList<Integer> Potszamok_1_5, ArrayList<Integer> Potszamok_6_10) {
        //Eldönteni ,hogy kell-e rekordot beszúrni az aktuális dátumhoz,vagyis volt-e sikeres adatletöltés
        boolean recor_sucessful = false;
        // These variables end up holding the last list entry's values, whether or not that entry
        // was inserted, and feed the app_status update below.
        String datum_time_datum = "";
        String current_date = "";

        db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
        db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
        Cursor res_db_draw = null;
        String this_datum = "";
        for (int x = 0; x < datum_lista.size(); x++) {
            this_datum = datum_lista.get(x);
            String huzas_ido = ido_lista.get(x);
            String sorozat = sorozat_lista.get(x);//Ez maga a számsor
            int parosak = paroslist.get(x);
            int potparosak = Potszamok_paros.get(x);
            int tizalattiak = Szamsor_1_10.get(x);
            int Szamok_10_20 = Szamsor_10_20.get(x);
            int Szamok_20_30 = Szamsor_20_30.get(x);
            int Szamok_30_40 = Szamsor_30_40.get(x);
            int Szamok_40_50 = Szamsor_40_50.get(x);

            int pot_1_5 = Potszamok_1_5.get(x);
            int pot_6_10 = Potszamok_6_10.get(x);

            // Datum gets a midnight time, while Datum_text keeps the bare date that the duplicate
            // check uses.
            datum_time_datum = this_datum + " 00:00:00";


            current_date = this_datum;

            //a számsor "nn,nn,nn,nn,nn,nn,nn" formátumú
            String szamsor_1 = sorozat.substring(0, 2);
            // Slices the seven-number comma string at offsets 0, 3, 6, 9, 12, 15 and 18. Each
            // slice must be a two-digit number, or Get_number_from_string returns 0.
            int strsen_1 = Get_number_from_string(szamsor_1);
            String szamsor_2 = sorozat.substring(3, 5);
            int strsen_2 = Get_number_from_string(szamsor_2);
            String szamsor_3 = sorozat.substring(6, 8);
            int strsen_3 = Get_number_from_string(szamsor_3);
            String szamsor_4 = sorozat.substring(9, 11);
            int strsen_4 = Get_number_from_string(szamsor_4);
            String szamsor_5 = sorozat.substring(12, 14);
            int strsen_5 = Get_number_from_string(szamsor_5);
            int p_1 = Get_number_from_string(sorozat.substring(15, 17));
            int p_2 = Get_number_from_string(sorozat.substring(18, 20));
            // Szamsorozat stores only the five main numbers, such as 03,14,22,35,48; the bonus
            // numbers go into their own columns.
            String full_szamsor = szamsor_1;
            full_szamsor = full_szamsor + "," + szamsor_2;
            full_szamsor = full_szamsor + "," + szamsor_3;
            full_szamsor = full_szamsor + "," + szamsor_4;
            full_szamsor = full_szamsor + "," + szamsor_5;


            res_db_draw = db.rawQuery("SELECT * FROM eurojackpot_szamok WHERE Datum_text=?", new String[]{current_date});
            if (res_db_draw.getCount() == 0) {
                // The integers are concatenated into the SQL, while the four text values are bound
                // as parameters. The column order must match the CREATE TABLE above.
                db.execSQL("INSERT INTO eurojackpot_szamok VALUES(null,?,?,?,?," + strsen_1 + "," + strsen_2 + "," + strsen_3 + "," + strsen_4 + "," + strsen_5 + "," + p_1 + "," + p_2 + "," + tizalattiak + "," + Szamok_10_20 + "," + Szamok_20_30 + "," + Szamok_30_40 + "," + Szamok_40_50 + "," + potparosak + "," + pot_1_5 + "," + pot_6_10 + "," + parosak + ");",
                        new Object[]{datum_time_datum, current_date, huzas_ido, full_szamsor});
                recor_sucessful = true;//sikeres lett az adat rögzítése
                // The counter is a field, so it keeps growing across calls on the same worker; the
                // percentage is therefore capped at 100 below.
                progress_insert_szamlalo += 1;
                if (progress_lemaradt_huzasok_all> UPDATE_IF_MORE_MISSING) {
                    progress_integer = (progress_insert_szamlalo * 100) / progress_lemaradt_huzasok_all;
                    final Intent broadcastIntent = new Intent("ResponseReceiver");
                    if (progress_integer > 100) {
                        progress_integer = 100;
                    }
                    broadcastIntent.putExtra(PARAM_OUT_main_update_progress_int, progress_integer);
                    broadcastIntent.putExtra(PARAM_OUT_sending_oka, GAME_ID);
                    broadcastIntent.putExtra(PARAM_OUT_show_frissites_ablak, 1);

                    send_broadcast(broadcastIntent);
                }

            }

            res_db_draw.close();
        }

        if (recor_sucessful) {
            if (recor_sucessful) {
                //Ha sikerült új húzást beírnia akkor beállítja,hogy utoljára ezt a napot nézte meg
                db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
                // Logs the last entry's date, with midnight appended, and the result 'end' for
                // this game.
                db.execSQL("INSERT INTO all_day_results VALUES(null," + GAME_ID + ",?,'end');", new Object[]{datum_time_datum});
                String current_time = this_datum + " 22:00:00";
                String new_monh_date = this_datum.substring(0, 7);
                db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                // This UPDATE changes an existing app_status row for this game but does not create
                // one. Without such a row, count_lemaradt_huzasok_szamat keeps falling back to the
                // newest draw's date. Last_update_month takes the first 7 characters, yyyy-MM.
                db.execSQL("UPDATE app_status SET Last_update_datum=?,Last_huzas_id_number='end',Last_update_month=?,Last_insert_date=? WHERE app_id=" + GAME_ID,
                        new Object[]{this_datum, new_monh_date, current_time});
            }
        }

        // The database is closed before the checks, because each of them opens and closes it again
        // for every query.
        DatabaseAccess.getInstance().closeDatabase();
        if (recor_sucessful) {
            Csek_Putto_nyerest();
            Csek_Riasztast();
        }
    }

    /**
     * Scores each saved alert of this game against its latest set_max draws; each draw either
     * matches the alert's target value or not. The gap since the last match and the longest gap
     * that ended in a match give bonusz = 100 - (longest - current). The score is clamped to 0..99
     * and zeroed with fewer than two matches. An alert whose bonusz reaches set_szazalek becomes
     * active; then active rows, counters, broadcasts and possibly a notification follow.
     */
    public void Csek_Riasztast() {
        ArrayList<Integer> riasztasok_ID = new ArrayList<Integer>();
        ArrayList<Integer> huzasok_szama = new ArrayList<Integer>();
        ArrayList<Integer> kategoria = new ArrayList<Integer>();
        ArrayList<Integer> kategoria_sor = new ArrayList<Integer>();
        ArrayList<Integer> tavolsag = new ArrayList<Integer>();
        ArrayList<String> szamsor = new ArrayList<String>();
        ArrayList<Integer> set_szazalek = new ArrayList<Integer>();
        ArrayList<Integer> set_max = new ArrayList<Integer>();

        ArrayList<Integer> drawsnums = new ArrayList<Integer>();
        ArrayList<Integer> lastdrawsnums = new ArrayList<Integer>();
        ArrayList<Integer> first_drawsnums = new ArrayList<Integer>();
        ArrayList<String> összehasonlita = new ArrayList<String>();
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
        // Sorted newest first by saved_datum; the lists below keep that order.
        Cursor res_db_riasztasok = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=" + GAME_ID + " ORDER BY saved_datum DESC", null);
        String keresett_szamok = "";

        // Ends up as the ID of the last draw row read in any scan below. It becomes the
        // last_searched_SQL_ID of active alerts, and an existing active row is refreshed only when
        // this ID has changed.
        int utolso_megvizsgalt_id = 0;
        if (res_db_riasztasok.getCount() == 0) {
            //semmi dolgunk nincs
        } else {
            while (res_db_riasztasok.moveToNext()) {
                riasztasok_ID.add(res_db_riasztasok.getInt(0));
                huzasok_szama.add(res_db_riasztasok.getInt(3));
                tavolsag.add(res_db_riasztasok.getInt(4));
                kategoria.add(res_db_riasztasok.getInt(5));
                kategoria_sor.add(res_db_riasztasok.getInt(6));
                szamsor.add(res_db_riasztasok.getString(8));
                set_szazalek.add(res_db_riasztasok.getInt(7));
                set_max.add(res_db_riasztasok.getInt(9));
            }
        }
        res_db_riasztasok.close();
        DatabaseAccess.getInstance().closeDatabase();
        //riasztasok

        for (int x = 0; x < huzasok_szama.size(); x++) {
            first_drawsnums.clear();
            // Marks the first draw row read for this alert; the repetition category seeds its
            // comparison list only from that row.
            boolean first = true;
            int riasztas_ID = riasztasok_ID.get(x);
            int huzas_szam = huzasok_szama.get(x);
            int riasztas_tav = tavolsag.get(x);
            int kombinacio_szama = 0;
            int kategoriaID = kategoria.get(x);
            int sorszam = kategoria_sor.get(x);
            keresett_szamok = szamsor.get(x);
            int riasztas_max = set_max.get(x);
            int riasztas_szaz = set_szazalek.get(x);
            int bonusz = 0;
            int akt_tavolsag = 0;
            összehasonlita.clear();

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
            // Takes the last set_max rows by skipping COUNT minus set_max rows. There is no ORDER
            // BY, so rows come in the table's scan order. A set_max larger than the table gives a
            // negative offset, which SQLite treats as zero, so every row is read.
            Cursor res_db_draw = db.rawQuery("SELECT * FROM eurojackpot_szamok LIMIT " + riasztas_max + " OFFSET (SELECT COUNT(*) FROM eurojackpot_szamok)-" + riasztas_max, null);
            int kiemeletv_lezarva = 0;
            if (res_db_draw.getCount() == 0) {
                //nincs vizsgálható húzás
            } else {
                // elozo_ertek lets a category at or below 81 that is not 75 to 81 reuse the
                // previous row's value, starting from 0.
                int elozo_ertek = 0;
                while (res_db_draw.moveToNext()) {
                    int szamsor_ID = res_db_draw.getInt(0);
                    utolso_megvizsgalt_id = szamsor_ID;
                    // Bonus-number category: a draw matches when either bonus column equals the
                    // target number sorszam.
                    if (kategoriaID == stat_potszamok_elofordulasa) {
                        int pot_1 = res_db_draw.getInt(10);
                        int pot_2 = res_db_draw.getInt(11);
                        if (pot_1 == sorszam || pot_2 == sorszam) {
                            //Megvan a találat
                            kiemeletv_lezarva += 1;
                            // kombinacio_szama keeps the longest gap that ended in a match. While
                            // it is 0, any gap, even 0, replaces it.
                            if (kombinacio_szama == 0 || akt_tavolsag > kombinacio_szama) {
                                kombinacio_szama = akt_tavolsag;
                            }
                            akt_tavolsag = 0;
                        } else {
                            akt_tavolsag = akt_tavolsag + 1;
                        }
                    }

                    // Repetition category: counts how many of this draw's five main numbers also
                    // appeared in the previous row read, then compares that count with sorszam.
                    // The first row only seeds the comparison.
                    if (kategoriaID == stat_szamok_ismetlodese) {

                        drawsnums.clear();
                        lastdrawsnums.clear();
                        // Columns 5 to 9 are Szam_1 to Szam_5.
                        for (int i = 0; i < 5; i++) {
                            int huzot_szam = res_db_draw.getInt(i + 5);
                            drawsnums.add(huzot_szam);
                            // Seeded once per alert from the first row; later rows overwrite it in
                            // place, index by index.
                            if (first) {
                                first_drawsnums.add(huzot_szam);
                            }
                        }
                        int ismetloszamok_szama = 0;
                        if (!first) {
                            //az előző húzáshoz képest ismétlődő számok
                            for (int i = 0; i < drawsnums.size(); i++) {
                                int akt_szam = drawsnums.get(i);
                                for (int j = 0; j < first_drawsnums.size(); j++) {
                                    if (akt_szam == first_drawsnums.get(j)) {
                                        ismetloszamok_szama = ismetloszamok_szama + 1;
                                    }
                                }
                            }
                            //a mostani húzás lesz a következő összehasonlítás alapja
                            for (int i = 0; i < drawsnums.size(); i++) {
                                int akt_szam = drawsnums.get(i);
                                first_drawsnums.set(i, akt_szam);
                            }
                            drawsnums.clear();
                            // drawsnums now holds only the count; it is cleared at the start of
                            // the next row.
                            drawsnums.add(ismetloszamok_szama);
                        }

                        if (!first) {
                            if (ismetloszamok_szama == sorszam) {
                                kiemeletv_lezarva += 1;
                                if (kombinacio_szama == 0 || akt_tavolsag > kombinacio_szama) {
                                    kombinacio_szama = akt_tavolsag;
                                }
                                akt_tavolsag = 0;
                            } else {
                                akt_tavolsag = akt_tavolsag + 1;
                            }
                        }
                    }


                    // Count categories 75 to 81 read per-draw columns: 12 to 16 for the decade
                    // buckets and 20 for even main numbers, with odd computed as 5 minus even.
                    // Example: a target of 3 with stat_paros_szamok matches a draw with exactly
                    // three even main numbers.
                    if (kategoriaID <= 81) {
                        int tiz_alatt = res_db_draw.getInt(12);
                        int tiz_20 = res_db_draw.getInt(13);
                        int husz_30 = res_db_draw.getInt(14);
                        int harminc_40 = res_db_draw.getInt(15);
                        int negyven_50 = res_db_draw.getInt(16);
                        int paros_szamok = res_db_draw.getInt(20);
                        //ismeretlen kategóriánál az előző értéket használja
                        int ertek = elozo_ertek;

                        if (kategoriaID == stat_paros_szamok) {
                            ertek = paros_szamok;
                        }
                        if (kategoriaID == stat_paratlan_szamok) {
                            ertek = 5 - paros_szamok;
                        }
                        if (kategoriaID == stat_10_alatt) {
                            ertek = tiz_alatt;
                        }
                        if (kategoriaID == stat_10_es_20_kozott) {
                            ertek = tiz_20;
                        }
                        if (kategoriaID == stat_20_es_30_kozott) {
                            ertek = husz_30;
                        }
                        if (kategoriaID == stat_30_es_40_kozott) {
                            ertek = harminc_40;
                        }
                        if (kategoriaID == stat_40_es_50_kozott) {
                            ertek = negyven_50;
                        }
                        elozo_ertek = ertek;


                        if (ertek == sorszam) {
                            kiemeletv_lezarva += 1;
                            if (kombinacio_szama == 0 || akt_tavolsag > kombinacio_szama) {
                                kombinacio_szama = akt_tavolsag;
                            }
                            akt_tavolsag = 0;
                        } else {
                            akt_tavolsag = akt_tavolsag + 1;
                        }
                    }
                    // Step category: counts neighbouring pairs among Szam_1 to Szam_5, in stored
                    // order, that rise by exactly 1. Example: 3,4,5,20,21 has three such pairs.
                    if (kategoriaID == stat_szamok_lepcsofok) {
                        lastdrawsnums.clear();
                        for (int i = 0; i < 5; i++) {
                            int huzot_szam = res_db_draw.getInt(i + 5);
                            lastdrawsnums.add(huzot_szam);
                        }
                        int lepcsofok_counter = 0;
                        for (int i = 0; i < lastdrawsnums.size() - 1; i++) {
                            int huzot_szam = lastdrawsnums.get(i);
                            int kovi_szam = lastdrawsnums.get(i + 1);
                            if (kovi_szam - huzot_szam == 1) {
                                lepcsofok_counter = lepcsofok_counter + 1;
                            }
                        }
                        //a lépcsőfokok száma megegyezik a riasztásban beállítottal?
                        if (lepcsofok_counter == sorszam) {
                            kiemeletv_lezarva += 1;
                            if (kombinacio_szama == 0 || akt_tavolsag > kombinacio_szama) {
                                kombinacio_szama = akt_tavolsag;
                            }
                            akt_tavolsag = 0;
                        } else {
                            akt_tavolsag = akt_tavolsag + 1;
                        }

                    }
                    //Szám gyakoriság és szám keresés egyben
                    if (kategoriaID == stat_szamok_gyakorisaga || kategoriaID == stat_szamok_keresese) {
                        int find_counter = 0;
                        // Column 4 is the main-number string, such as 03,14,22,35,48.
                        String szamsor_eredmeny = res_db_draw.getString(4);
                        String searched_szamsor = keresett_szamok;
                        // The search categories match when every comma-separated target, padded to
                        // two digits, appears in that string. Example: a target of "7,21" looks
                        // for "07" and "21". Integer.valueOf throws on a non-numeric target.
                        String[] parts = searched_szamsor.split(",");
                        for (int i = 0; i < parts.length; i++) {
                            String A_taken = parts[i];
                            if (Integer.valueOf(A_taken) < 10) {
                                A_taken = "0" + A_taken;
                            }
                            if (szamsor_eredmeny.contains(A_taken)) {
                                find_counter = find_counter + 1;
                            }
                        }
                        if (find_counter == parts.length) {
                            kiemeletv_lezarva += 1;
                            if (kombinacio_szama == 0 || akt_tavolsag > kombinacio_szama) {
                                kombinacio_szama = akt_tavolsag;
                            }
                            akt_tavolsag = 0;
                        } else {
                            akt_tavolsag = akt_tavolsag + 1;
                        }
                    }
                    // Cleared after each row, so the repetition category seeds its list only once
                    // per alert.
                    first = false;
                }
            }
            res_db_draw.close();
            DatabaseAccess.getInstance().closeDatabase();
            // Example: a longest gap of 8 and a current gap of 5 give 97. A current gap longer
            // than the longest gives more than 100, which is clamped to 99.
            bonusz = 100 - (kombinacio_szama - akt_tavolsag);
            if (bonusz < 0) {
                bonusz = 0;
            }
            if (bonusz > 99) {
                bonusz = 99;
            }
            // Fewer than two matches forces the score to 0, whatever the gaps are.
            if (kiemeletv_lezarva < 2) {
                bonusz = 0;
            }
            if (bonusz >= riasztas_szaz) {
                riasztasok_ID_buffer.add(riasztas_ID);
            } else {
                //Ha nem aktív a riasztás akkor törli az aktív riasztások közül
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // An alert below its threshold loses its active row, so it is counted and shown
                // again only after it fires anew.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id="+riasztas_ID);
                DatabaseAccess.getInstance().closeDatabase();

            }
        }
        boolean ertesites_kuldes = false;

        // For each firing alert whose saved row exists, a missing active row is inserted with
        // kezbesitve 0. An existing row is refreshed only when its last_searched_SQL_ID differs
        // from utolso_megvizsgalt_id. Either change sets ertesites_kuldes; an unchanged alert
        // causes no notification.
        for (int i = 0; i < riasztasok_ID_buffer.size(); i++) {

            int riasztas_ID = riasztasok_ID_buffer.get(i);
            // db_extra keeps its cursor open while db is opened and closed for each row. Each
            // openDatabase call is paired with its own closeDatabase.
            db_extra = DatabaseAccess.getInstance().openDatabase(mContext);
            db_extra.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            Cursor res_db_riasztasok_extra = db_extra.rawQuery("SELECT * FROM saved_riasztasok where ID=" + riasztas_ID + " ORDER BY saved_datum DESC", null);

            if (res_db_riasztasok_extra.getCount() == 0) {
                //semmi dolgunk nincs
            } else {
                while (res_db_riasztasok_extra.moveToNext()) {
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                    Cursor res_aktiv_riasztasok_update = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok where alert_id=" + riasztas_ID, null);
                    String akt_datum = Get_Date_Time_NOW();
                    if (res_aktiv_riasztasok_update.getCount() == 0) {
                        ertesites_kuldes = true;
                        db.execSQL("INSERT INTO saved_aktiv_riasztasok VALUES(null," + riasztas_ID + "," + utolso_megvizsgalt_id + ",0,'" + akt_datum + "');");
                    } else {
                        while (res_aktiv_riasztasok_update.moveToNext()) {
                            int riasztas_ID_update = res_aktiv_riasztasok_update.getInt(0);
                            int aktiv_riasztas_last_SQL_ID = res_aktiv_riasztasok_update.getInt(2);
                            if (aktiv_riasztas_last_SQL_ID != utolso_megvizsgalt_id) {
                                //Csak akkor frissít,ha azóta új húzás került vizsgálatra
                                ertesites_kuldes = true;
                                // Matches on the active row's own ID, read from column 0, not on
                                // alert_id.
                                db.execSQL("UPDATE saved_aktiv_riasztasok SET last_searched_SQL_ID=" + utolso_megvizsgalt_id + ",kezbesitve=0,saved_datum='" + akt_datum + "' WHERE ID=" + riasztas_ID_update);
                            }
                        }
                    }
                    res_aktiv_riasztasok_update.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }

            }
            res_db_riasztasok_extra.close();
            DatabaseAccess.getInstance().closeDatabase();
        }

        //ha ki van kapcsolva a játék beállítása
        if (!check_SETTINGS(mContext, GAME_ID)) {
            // With this game's setting off, all of its alerts are removed from the active table
            // instead of being kept.
            alert_ID_buff.clear();
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            Cursor res_db_riasztasok_shared = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=" + GAME_ID, null);

            if (res_db_riasztasok_shared.getCount() == 0) {
                //semmi dolgunk nincs
            } else {
                //ALERT ID-ket olvassuk be
                while (res_db_riasztasok_shared.moveToNext()) {
                    alert_ID_buff.add(res_db_riasztasok_shared.getInt(0));
                }
            }
            res_db_riasztasok_shared.close();
            DatabaseAccess.getInstance().closeDatabase();

            for (int x = 0; x < alert_ID_buff.size(); x++) {
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id=" + String.valueOf(alert_ID_buff.get(x)));
                DatabaseAccess.getInstance().closeDatabase();
            }
            // Only one of the two Save_Aktiv_Alerts calls runs, since both test the same setting.
            Save_Aktiv_Alerts();
        }
        boolean Aktiv_Gratulacio_Van = check_SETTINGS(mContext, GAME_ID);
        if (Aktiv_Gratulacio_Van) {
            Save_Aktiv_Alerts();
        }

        // No new or refreshed active row means nothing to announce, so the buffer is emptied and
        // notification kind 4 follows.
        if (!ertesites_kuldes) {
            riasztasok_ID_buffer.clear();
        }

        boolean riasztas_es_gratulacio = false;
        String riasztas_text_card = "";
        String app_name = "";
        // Notification kinds: 1 alerts only, 2 congratulation only, 3 both, 4 nothing to report.
        int integer_notification;
        if (riasztasok_ID_buffer.size() > 0) {
            riasztas_es_gratulacio = true;
            app_name = mContext.getString(R.string.app_nev_msg);
            riasztas_text_card = mContext.getString(R.string.riasztas_text);
            integer_notification = 1;
        } else {
            integer_notification = 4;
        }

        // send_gratulaciot is set by Csek_Putto_nyerest, which runs before this method. It is a
        // field, so once set it stays true for later calls on this worker.
        if (send_gratulaciot) {
            SharedPreferences settings_grat = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            settings_grat.edit().putInt(PREF_DATABASE_AKTIV_GRATULACIO,1).apply();
            app_name = mContext.getString(R.string.app_nev_msg);
            riasztas_text_card = mContext.getString(R.string.gratulalunk_nyertel);
            //2=csak gratuláció,3=riasztás és gratuláció
            integer_notification = riasztas_es_gratulacio ? 3 : 2;
            riasztas_es_gratulacio = true;
        }

        // With something to report, the shared receiver gets the kind and the main receiver gets
        // the game ID; otherwise the main receiver gets kind 4 and the shared receiver gets 5.
        // Each intent goes through send_broadcast and is dropped when the setting is off.
        if (riasztas_es_gratulacio) {
            final Intent broadcastIntent_2 = new Intent("Shared_ResponseReceiver");
            broadcastIntent_2.putExtra(PARAM_OUT_sending_oka, integer_notification);
            broadcastIntent_2.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            broadcastIntent_2.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(broadcastIntent_2);

            final Intent broadcastIntent_3 = new Intent("ResponseReceiver");
            broadcastIntent_3.putExtra(PARAM_OUT_sending_oka, GAME_ID);
            broadcastIntent_3.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            broadcastIntent_3.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(broadcastIntent_3);
        } else {
            final Intent broadcastIntent_2 = new Intent("ResponseReceiver");
            broadcastIntent_2.putExtra(PARAM_OUT_sending_oka, integer_notification);
            broadcastIntent_2.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            broadcastIntent_2.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(broadcastIntent_2);

            final Intent broadcastIntent = new Intent("Shared_ResponseReceiver");
            broadcastIntent.putExtra(PARAM_OUT_sending_oka, 5);
            broadcastIntent.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            broadcastIntent.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(broadcastIntent);
        }
        // A system notification is posted only when no activity of the app is visible, there is
        // something to report, and the setting is on. app_name and the text were filled in by the
        // branches above.
        if (!MyApplication.isActivityVisible() && riasztas_es_gratulacio && check_SETTINGS(mContext, GAME_ID)) {
            sendNotification(app_name, riasztas_text_card, integer_notification, 0, 0, 0);
        }

    }

    /**
     * Adds the sender game ID and sends through LocalBroadcastManager, which delivers only to
     * receivers in this process. When the game setting is off, the intent is silently dropped.
     */
    public void send_broadcast(Intent broadcastIntent) {
        if (check_SETTINGS(mContext, GAME_ID)) {
            int current_game_id = GAME_ID;
            broadcastIntent.putExtra(PARAM_OUT_current_sender, current_game_id);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Reads a game's on/off setting. Only ID 4 maps to the putto_settings key; other IDs read the
     * empty-string key. A missing key (-1) counts as on, 0 as off and any other value as on, so a
     * stored 2 returns true.
     */
    private boolean check_SETTINGS(Context context, int game_id) {
        String PREF_PUTTO_SETTING = "";
        if (game_id == 4) {
            PREF_PUTTO_SETTING = "putto_settings";
        }
        int can_start = 1;
        SharedPreferences settings_szabaly_init = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        can_start = settings_szabaly_init.getInt(PREF_PUTTO_SETTING, -1);
        boolean aktiv = true;
        if (can_start != -1) {
            if (can_start == 1) {
                aktiv = true;
            } else {
                aktiv = can_start != 0;
            }
        }
        return aktiv;
    }

    /**
     * Counts every row in saved_aktiv_riasztasok, with no game filter, plus those whose kezbesitve
     * column is 0. It stores both counts and broadcasts the total to the alerts receiver.
     */
    public void Save_Aktiv_Alerts() {
        int aktiv_riasztasok_count = 0;
        int __aktiv_riasztasok_to_show = 0;

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
        Cursor res_riasztasok_logok = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok ORDER BY ID DESC", null);
        if (res_riasztasok_logok.getCount() == 0) {
            //semmi dolgunk nincs
        } else {
            while (res_riasztasok_logok.moveToNext()) {
                aktiv_riasztasok_count = aktiv_riasztasok_count + 1;
                int shown_val = res_riasztasok_logok.getInt(3);
                if (shown_val == 0) {
                    __aktiv_riasztasok_to_show = __aktiv_riasztasok_to_show + 1;
                }
            }
        }
        res_riasztasok_logok.close();
        DatabaseAccess.getInstance().closeDatabase();
        SharedPreferences settings_aktive_alerts = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings_aktive_alerts.edit().putInt(PREF_DATABASE_AKTIV_ALERTS, aktiv_riasztasok_count).apply();
        settings_aktive_alerts.edit().putInt(PREF_DATABASE_AKTIV_ALERTS_SHOW, __aktiv_riasztasok_to_show).apply();

        final Intent broadcastIntent_6 = new Intent("Alerts_ResponseReceiver");
        broadcastIntent_6.putExtra(PARAM_OUT_sending_oka, GAME_ID);
        broadcastIntent_6.putExtra(PARAM_OUT_show_frissites_ablak, 0);
        broadcastIntent_6.putExtra(PARAM_OUT_main_update_progress_int, aktiv_riasztasok_count);
        // When the setting is off, the broadcast still goes out directly with the sender extra,
        // bypassing send_broadcast's check, so the alerts receiver gets the new count either way.
        boolean aktiv = check_SETTINGS(mContext, GAME_ID);
        if (aktiv) {
            send_broadcast(broadcastIntent_6);
        } else {
            broadcastIntent_6.putExtra(PARAM_OUT_current_sender, GAME_ID);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent_6);
        }
    }

    /**
     * Splits on commas, pads one-character parts to two digits and rejoins them.
     * get_double_format_number only handles 1 to 9, so a "0" part becomes empty: "7,12,0" gives
     * "07,12,".
     */
    public String get_double_format_szam_string(String szamsor_text) {
        String db_szamsor = "";
        String[] parts = szamsor_text.split(",");
        for (int i = 0; i < parts.length; i++) {
            String A_taken = parts[i];
            if (A_taken.length() == 1) A_taken = get_double_format_number(A_taken);
            if (i == 0) {
                db_szamsor = A_taken;
            } else {
                db_szamsor += "," + A_taken;
            }
        }
        return db_szamsor;
    }

    /**
     * Joins the played numbers with the extra numbers and enumerates every 5-element choice of
     * positions i<j<k<l<m. It keeps the choices whose padded text contains every played number. In
     * counter mode it returns how many were kept; otherwise it appends each to top20_szamsor and
     * returns 0. Example: played 1,2,3 with extras 4,5,6 gives C(6,5)=6 choices, and 3 of them
     * keep 1, 2 and 3. With fewer than five numbers in total, no choice exists.
     */
    public int Create_5_os_Variaciot(String szamsor, String kombikok, boolean counter_mode) {
        int kombinaciok = 0;
        String full_szamsor = szamsor + "," + kombikok;
        String keresett_szamsor = get_double_format_szam_string(szamsor);

        final int num = 5;
        String[] parts = keresett_szamsor.split(",");
        String[] array2 = full_szamsor.split(",");
        // Each bound leaves room for the indexes after it, so m always has a slot; with 6 numbers,
        // i runs from 0 to 1.
        for (int i = 0; i < array2.length - (num - 1); i++)
            for (int j = i + 1; j < array2.length - (num - 2); j++)
                for (int k = j + 1; k < array2.length - (num - 3); k++)
                    for (int l = k + 1; l < array2.length - (num - 4); l++)
                        for (int m = l + 1; m < array2.length; m++) {
                            int counter = 0;
                            String V = array2[i] + "," + array2[j] + "," + array2[k] + "," + array2[l] + "," + array2[m];
                            V = get_double_format_szam_string(V);
                            for (int ci = 0; ci < parts.length; ci++) {
                                String A_taken_2 = parts[ci];
                                // Because every token is two digits between commas, a
                                // two-character search string can only match a whole token.
                                if (V.contains(A_taken_2)) {
                                    counter = counter + 1;
                                }
                            }
                            if (counter == parts.length) {
                                //az 5-ös variáció tartalmazza az összes megjátszott alapszámot
                                if (counter_mode) {
                                    kombinaciok += 1;
                                } else {
                                    top20_szamsor.add(array2[i] + "," + array2[j] + "," + array2[k] + "," + array2[l] + "," + array2[m]);
                                }
                            }
                        }
        return kombinaciok;
    }

    /**
     * Sorts comma-separated numbers numerically with MyComparator and pads each to two digits, so
     * "14,3,22" becomes "03,14,22". A non-numeric part makes BigDecimal throw
     * NumberFormatException.
     */
    public String change_szamsor_sorrend(String szamsor) {
        ArrayList<String> szam_sor = new ArrayList<>();
        String[] parts = szamsor.split(",");
        for (int i = 0; i < parts.length; i++) {
            szam_sor.add(parts[i]);
        }
        Comparator<String> comparator = new MyComparator();
        Collections.sort(szam_sor, comparator);
        String kombikok = "";
        for (int i = 0; i < szam_sor.size(); i++) {
            if (i == 0) {
                kombikok = kombikok + szam_sor.get(i);
            } else {
                kombikok = kombikok + "," + szam_sor.get(i);
            }
        }
        kombikok = get_double_format_szam_string(kombikok);
        return kombikok;
    }

    /**
     * Scores each active ticket of this game against the draws stored since its last check. For
     * every draw row and candidate line it counts main and bonus hits and tallies 18 hit
     * categories. Wins are 1+2, 2+1 and 2+2, plus any line with 3, 4 or 5 main hits. Totals, the
     * checked-draw count and the active flag go back to saved_game_numbers, and lines go to
     * nyertes_szelvenyek. New wins with notification value 1 set send_gratulaciot.
     */
    public void Csek_Putto_nyerest() {
        ArrayList<String> szamsor = new ArrayList<>();
        ArrayList<String> kombinaciok = new ArrayList<>();
        ArrayList<String> potszamok_low = new ArrayList<>();
        ArrayList<String> potszamok_big = new ArrayList<>();
        ArrayList<Integer> putto_ID = new ArrayList<Integer>();
        ArrayList<Integer> search_ID = new ArrayList<Integer>();
        ArrayList<Integer> befizetettek_szama = new ArrayList<Integer>();
        ArrayList<Integer> huzasok_szama = new ArrayList<Integer>();
        ArrayList<Integer> talalatok_szama = new ArrayList<Integer>();
        ArrayList<Integer> ertesites = new ArrayList<Integer>();
        ArrayList<String> talalatok_lista = new ArrayList<>();
        ArrayList<Integer> variaciok = new ArrayList<Integer>();

        //Minden kiértékelt kombináció
        ArrayList<String> kihuzott_huzas_ID = new ArrayList<>();
        ArrayList<Integer> kihuzott_szamsor_id = new ArrayList<Integer>();
        ArrayList<String> kihuzott_datum = new ArrayList<String>();
        ArrayList<String> kihuzott_szamsor = new ArrayList<>();
        ArrayList<String> kihuzott_kombinacio = new ArrayList<>();
        ArrayList<String> kihuzott_talalatok = new ArrayList<>();
        ArrayList<Integer> kihuzott_ertesites = new ArrayList<Integer>();
        ArrayList<Integer> kihuzott_pot_1 = new ArrayList<Integer>();
        ArrayList<Integer> kihuzott_pot_2 = new ArrayList<Integer>();

        //Csak a nyerő kombinációk
        ArrayList<String> nyert_huzas_ID = new ArrayList<>();
        ArrayList<String> nyert_kihuzott_datum = new ArrayList<String>();
        ArrayList<String> nyert_szamsor = new ArrayList<>();
        ArrayList<String> nyert_kombinacio = new ArrayList<>();
        ArrayList<String> nyert_talalatok = new ArrayList<>();
        ArrayList<Integer> nyert_szamsor_id = new ArrayList<Integer>();
        ArrayList<Integer> nyert_ertesites = new ArrayList<Integer>();
        ArrayList<Integer> nyert_pot_1 = new ArrayList<Integer>();
        ArrayList<Integer> nyert_pot_2 = new ArrayList<Integer>();

        int current_max_saved_id = 0;
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
        // The highest draw ID decides which tickets have anything new; a ticket whose search_ID is
        // greater than it is skipped.
        Cursor res_szamok = db.rawQuery("SELECT * FROM eurojackpot_szamok ORDER BY ID DESC LIMIT 1", null);
        if (res_szamok.getCount() != 0 && res_szamok.moveToNext()) {
            current_max_saved_id = res_szamok.getInt(0);
        }
        res_szamok.close();
        DatabaseAccess.getInstance().closeDatabase();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        Cursor res_logok = db.rawQuery("SELECT * FROM saved_game_numbers where game_id=" + GAME_ID + " AND aktiv=1 ORDER BY saved_datum DESC", null);
        if (res_logok.getCount() == 0) {
            //semmi dolgunk nincs
        } else {
            while (res_logok.moveToNext()) {
                int last_search_ID = res_logok.getInt(13);

                if (current_max_saved_id >= last_search_ID) {
                    putto_ID.add(res_logok.getInt(0));
                    szamsor.add(res_logok.getString(4));
                    // potszam must hold two comma-separated bonus numbers; a value without a comma
                    // makes parts[1] throw.
                    String[] parts = res_logok.getString(5).split(",");
                    potszamok_low.add(parts[0]);
                    potszamok_big.add(parts[1]);
                    talalatok_szama.add(res_logok.getInt(9));
                    talalatok_lista.add(res_logok.getString(17));
                    huzasok_szama.add(res_logok.getInt(7));
                    befizetettek_szama.add(res_logok.getInt(11));
                    search_ID.add(last_search_ID);
                    ertesites.add(res_logok.getInt(14));
                    kombinaciok.add(res_logok.getString(15));
                    int var_num = res_logok.getInt(16);
                    // A variation count of 0 is treated as 1, a single-line ticket.
                    if (var_num == 0) var_num = 1;
                    variaciok.add(var_num);
                }

            }
        }
        res_logok.close();
        DatabaseAccess.getInstance().closeDatabase();

        // Declared outside the ticket loop, so it holds the bonus-hit count of the most recently
        // evaluated line, and that value is stored for each ticket.
        int potszam_talalat = 0;
        for (int x = 0; x < putto_ID.size(); x++) {
            int variacio_szam = variaciok.get(x);
            int current_putto_ID = putto_ID.get(x);

            kihuzott_huzas_ID.clear();
            kihuzott_szamsor_id.clear();
            kihuzott_datum.clear();
            kihuzott_szamsor.clear();
            kihuzott_kombinacio.clear();
            kihuzott_talalatok.clear();
            kihuzott_ertesites.clear();
            kihuzott_pot_1.clear();
            kihuzott_pot_2.clear();
            nyert_kombinacio.clear();
            nyert_huzas_ID.clear();
            nyert_kihuzott_datum.clear();
            nyert_szamsor.clear();
            nyert_talalatok.clear();
            nyert_szamsor_id.clear();
            nyert_ertesites.clear();
            nyert_pot_1.clear();
            nyert_pot_2.clear();
            top20_szamsor.clear();

            int current_notification_value = ertesites.get(x);
            // Start point for the draw query: search_ID minus 1, plus the draws already checked.
            // Example: search_ID 120 with 2 of 5 draws checked queries ID > 121 with LIMIT 3,
            // giving IDs 122 to 124.
            int putto_nyero_search_ID = search_ID.get(x) - 1;
            int bevitelt_huzasok_szama = huzasok_szama.get(x);
            int szamsor_talalatoszama = talalatok_szama.get(x);
            String talalatok_text = talalatok_lista.get(x);

            //találatok száma kategóriánként: alapszám találat _ pótszám találat
            int talalat_0_0 = 0;
            int talalat_0_1 = 0;
            int talalat_0_2 = 0;
            int talalat_1_0 = 0;
            int talalat_1_1 = 0;
            int talalat_1_2 = 0;
            int talalat_2_0 = 0;
            int talalat_2_1 = 0;
            int talalat_2_2 = 0;
            int talalat_3_0 = 0;
            int talalat_3_1 = 0;
            int talalat_3_2 = 0;
            int talalat_4_0 = 0;
            int talalat_4_1 = 0;
            int talalat_4_2 = 0;
            int talalat_5_0 = 0;
            int talalat_5_1 = 0;
            int talalat_5_2 = 0;
            // talalatok_lista stores the 18 counters in a fixed order that swaps some positions:
            // index 3 is 1+1, 4 is 1+0, 5 is 2+0 and 6 is 1+2. This read and both writes below use
            // the same order, so all three must change together.
            if (!talalatok_text.equals("")) {
                String[] parts = talalatok_text.split(",");
                talalat_0_0 = Get_number_from_string(parts[0]);
                talalat_0_1 = Get_number_from_string(parts[1]);
                talalat_0_2 = Get_number_from_string(parts[2]);
                talalat_1_0 = Get_number_from_string(parts[4]);
                talalat_1_1 = Get_number_from_string(parts[3]);
                talalat_1_2 = Get_number_from_string(parts[6]);
                talalat_2_0 = Get_number_from_string(parts[5]);
                talalat_2_1 = Get_number_from_string(parts[7]);
                talalat_2_2 = Get_number_from_string(parts[8]);
                talalat_3_0 = Get_number_from_string(parts[9]);
                talalat_3_1 = Get_number_from_string(parts[10]);
                talalat_3_2 = Get_number_from_string(parts[11]);
                talalat_4_0 = Get_number_from_string(parts[12]);
                talalat_4_1 = Get_number_from_string(parts[13]);
                talalat_4_2 = Get_number_from_string(parts[14]);
                talalat_5_0 = Get_number_from_string(parts[15]);
                talalat_5_1 = Get_number_from_string(parts[16]);
                talalat_5_2 = Get_number_from_string(parts[17]);
            }

            String szamsor_text = szamsor.get(x);
            String kombi_text = kombinaciok.get(x);
            boolean kombinaciokt_kell_nezni;

            // Without extra numbers, the ticket's own line is the only candidate; otherwise every
            // 5-number variation becomes one.
            if (kombi_text.equals("")) {
                top20_szamsor.add(szamsor_text);
                kombinaciokt_kell_nezni = false;
            } else {
                Create_5_os_Variaciot(szamsor_text, kombi_text, false);
                kombinaciokt_kell_nezni = true;
            }

            // Multi-draw and variation tickets start from their stored win total, so new wins add
            // to it; a single-draw plain ticket starts at 0.
            int nyeremenyek_szama = (bevitelt_huzasok_szama > 1 || kombinaciokt_kell_nezni) ? szamsor_talalatoszama : 0;
            int jatekos_potszam_1 = Get_number_from_string(potszamok_low.get(x));
            int jatekos_potszam_2 = Get_number_from_string(potszamok_big.get(x));
            int number_befi = befizetettek_szama.get(x);
            //Sok kombináció esetén csak a nyerő sorok kerülnek mentésre
            boolean big_win = variacio_szam * number_befi > 1000;
            // Draws left to check: all of them on a first run, otherwise the total minus those
            // already counted in befizetett_penz.
            int readable_numbers;
            if (number_befi == 0) {
                readable_numbers = bevitelt_huzasok_szama;
            } else {
                putto_nyero_search_ID += number_befi;
                readable_numbers = bevitelt_huzasok_szama - number_befi;
            }

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
            // Reads rows strictly after the computed ID, in ascending order, and at most
            // readable_numbers of them.
            Cursor res_kihuzott_szamok = db.rawQuery("SELECT * FROM eurojackpot_szamok WHERE ID>" + putto_nyero_search_ID + " ORDER BY ID ASC LIMIT " + readable_numbers, null);
            int elozo_talalatok = szamsor_talalatoszama;
            if (res_kihuzott_szamok.getCount() != 0) {
                int kombinacio_talalat = szamsor_talalatoszama;
                while (res_kihuzott_szamok.moveToNext()) {
                    int kihuzott_szamsor_ID = res_kihuzott_szamok.getInt(0);
                    String kihuzott_kihuzott_datum = res_kihuzott_szamok.getString(2);
                    String kihuzott_kihuzott_szamsor = res_kihuzott_szamok.getString(4);
                    String kihuzott_huzas_Time = res_kihuzott_szamok.getString(3);
                    int potszam_1 = res_kihuzott_szamok.getInt(10);
                    int potszam_2 = res_kihuzott_szamok.getInt(11);
                    // number_befi counts checked draws; when it reaches the ticket's draw total,
                    // aktiv becomes 0 below.
                    number_befi += 1;
                    for (int xx = 0; xx < top20_szamsor.size(); xx++) {
                        String kombinacio = top20_szamsor.get(xx);
                        String[] parts = kombinacio.split(",");
                        String nyero_element = "";
                        // Each candidate line is compared separately with the drawn main numbers,
                        // using a two-digit substring search.
                        kombinacio_talalat = 0;
                        for (int i = 0; i < parts.length; i++) {
                            String A_taken = parts[i];
                            if (A_taken.length() == 1) {
                                A_taken = get_double_format_number(A_taken);
                            }
                            if (kihuzott_kihuzott_szamsor.contains(A_taken)) {
                                kombinacio_talalat += 1;
                                nyero_element += " " + A_taken;
                            }
                        }
                        //pótszám találatok
                        if (jatekos_potszam_1 == potszam_1) {
                            // Every pairing of the player's two bonus numbers with the two drawn
                            // ones adds one, so a repeated player number can count twice: player
                            // 5,5 against drawn 5,9 scores 2.
                            potszam_talalat = 1;
                        } else {
                            potszam_talalat = 0;
                        }
                        if (jatekos_potszam_1 == potszam_2) {
                            potszam_talalat += 1;
                        }
                        if (jatekos_potszam_2 == potszam_1) {
                            potszam_talalat += 1;
                        }
                        if (jatekos_potszam_2 == potszam_2) {
                            potszam_talalat += 1;
                        }

                        if (kombinacio_talalat == 0) {
                            if (potszam_talalat == 0) {
                                talalat_0_0++;
                            }
                            if (potszam_talalat == 1) {
                                talalat_0_1++;
                            }
                            if (potszam_talalat == 2) {
                                talalat_0_2++;
                            }
                        }
                        boolean find_kombi = false;
                        // Wins are 1 main hit with 2 bonus hits, 2 main hits with 1 or 2 bonus
                        // hits, and 3, 4 or 5 main hits with any number of bonus hits. Each win
                        // also adds one to nyeremenyek_szama.
                        if (kombinacio_talalat == 1) {
                            if (potszam_talalat == 0) {
                                talalat_1_0++;
                            }
                            if (potszam_talalat == 1) {
                                talalat_1_1++;
                            }
                            if (potszam_talalat == 2) {
                                talalat_1_2++;
                                nyeremenyek_szama++;
                                find_kombi = true;
                            }
                        }
                        if (kombinacio_talalat == 2) {
                            if (potszam_talalat == 0) {
                                talalat_2_0++;
                            }
                            if (potszam_talalat == 1) {
                                talalat_2_1++;
                                nyeremenyek_szama++;
                                find_kombi = true;
                            }
                            if (potszam_talalat == 2) {
                                talalat_2_2++;
                                nyeremenyek_szama++;
                                find_kombi = true;
                            }
                        }
                        if (kombinacio_talalat == 3) {
                            nyeremenyek_szama++;
                            if (potszam_talalat == 0) {
                                talalat_3_0++;
                            }
                            if (potszam_talalat == 1) {
                                talalat_3_1++;
                            }
                            if (potszam_talalat == 2) {
                                talalat_3_2++;
                            }
                            find_kombi = true;
                        }
                        if (kombinacio_talalat == 4) {
                            nyeremenyek_szama++;
                            if (potszam_talalat == 0) {
                                talalat_4_0++;
                            }
                            if (potszam_talalat == 1) {
                                talalat_4_1++;
                            }
                            if (potszam_talalat == 2) {
                                talalat_4_2++;
                            }
                            find_kombi = true;
                        }
                        if (kombinacio_talalat == 5) {
                            nyeremenyek_szama++;
                            if (potszam_talalat == 0) {
                                talalat_5_0++;
                            }
                            find_kombi = true;
                            if (potszam_talalat == 1) {
                                talalat_5_1++;
                            }
                            if (potszam_talalat == 2) {
                                talalat_5_2++;
                            }
                        }

                        String main_other_kombi;
                        // For a single-variation ticket the stored combination is the sorted drawn
                        // line; otherwise it is the sorted candidate line.
                        if (variacio_szam == 1) {
                            main_other_kombi = change_szamsor_sorrend(kihuzott_kihuzott_szamsor);
                        } else {
                            main_other_kombi = change_szamsor_sorrend(kombinacio);
                        }
                        if (find_kombi) {
                            nyert_kombinacio.add(main_other_kombi);
                            nyert_huzas_ID.add(kihuzott_huzas_Time);
                            nyert_szamsor.add(kihuzott_kihuzott_szamsor);
                            nyert_kihuzott_datum.add(kihuzott_kihuzott_datum);
                            nyert_talalatok.add(nyero_element);
                            nyert_szamsor_id.add(kihuzott_szamsor_ID);
                            nyert_pot_1.add(potszam_1);
                            nyert_pot_2.add(potszam_2);
                            nyert_ertesites.add(current_notification_value);
                        }

                        // Every evaluated line is kept here for the small-ticket path, whether or
                        // not it won.
                        kihuzott_kombinacio.add(main_other_kombi);
                        kihuzott_huzas_ID.add(kihuzott_huzas_Time);
                        kihuzott_szamsor.add(kihuzott_kihuzott_szamsor);
                        kihuzott_datum.add(kihuzott_kihuzott_datum);
                        kihuzott_talalatok.add(nyero_element);
                        kihuzott_szamsor_id.add(kihuzott_szamsor_ID);
                        kihuzott_pot_1.add(potszam_1);
                        kihuzott_pot_2.add(potszam_2);
                        kihuzott_ertesites.add(current_notification_value);
                    }
                    // After 1000 collected lines, the counters so far are written to the ticket
                    // and the all-lines lists are emptied. big_win is forced, so only winning
                    // lines are stored at the end.
                    if (kihuzott_huzas_ID.size() >= 1000) {
                        //túl sok sor esetén az állást menti és a listákat üríti
                        String top20_szamok = Integer.toString(talalat_0_0) + "," + Integer.toString(talalat_0_1) + "," + Integer.toString(talalat_0_2) + ","
                                + Integer.toString(talalat_1_1) + "," + Integer.toString(talalat_1_0) + "," + Integer.toString(talalat_2_0) + ","
                                + Integer.toString(talalat_1_2) + "," + Integer.toString(talalat_2_1) + "," + Integer.toString(talalat_2_2) + ","
                                + Integer.toString(talalat_3_0) + "," + Integer.toString(talalat_3_1) + "," + Integer.toString(talalat_3_2)
                                + "," + Integer.toString(talalat_4_0) + "," + Integer.toString(talalat_4_1) + ","
                                + Integer.toString(talalat_4_2) + "," + Integer.toString(talalat_5_0) + "," + Integer.toString(talalat_5_1)
                                + "," + Integer.toString(talalat_5_2);
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                        if (readable_numbers > 1 || kombinaciokt_kell_nezni) {
                            kombinacio_talalat = nyeremenyek_szama;
                        }
                        db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + kombinacio_talalat + ",befizetett_penz="
                                + number_befi + ",talalatok_lista='" + top20_szamok + "' WHERE ID=" + current_putto_ID);
                        DatabaseAccess.getInstance().closeDatabase();
                        kihuzott_kombinacio.clear();
                        kihuzott_huzas_ID.clear();
                        kihuzott_szamsor.clear();
                        kihuzott_datum.clear();
                        kihuzott_talalatok.clear();
                        kihuzott_szamsor_id.clear();
                        kihuzott_pot_1.clear();
                        kihuzott_pot_2.clear();
                        big_win = true;
                    }
                }
                // For a single-draw plain ticket, this leaves the main-hit count of the last line
                // evaluated, and that count is what gets stored.
                szamsor_talalatoszama = kombinacio_talalat;
            }
            res_kihuzott_szamok.close();
            DatabaseAccess.getInstance().closeDatabase();

            boolean statusz_frissites = true;
            // Multi-draw and variation tickets store their win total; a single-draw plain ticket
            // keeps the hit count and skips the new-wins subtraction.
            if (bevitelt_huzasok_szama > 1) {
                szamsor_talalatoszama = nyeremenyek_szama;
            } else if (kombinaciokt_kell_nezni) {
                szamsor_talalatoszama = nyeremenyek_szama;
                statusz_frissites = true;
            } else {
                statusz_frissites = false;
            }
            //ha minden húzást lecsekolt,a szelvény lezárul
            int aktiv = bevitelt_huzasok_szama == number_befi ? 0 : 1;

            String top20_szamok = Integer.toString(talalat_0_0) + "," + Integer.toString(talalat_0_1) + "," + Integer.toString(talalat_0_2) + ","
                    + Integer.toString(talalat_1_1) + "," + Integer.toString(talalat_1_0) + "," + Integer.toString(talalat_2_0) + ","
                    + Integer.toString(talalat_1_2) + "," + Integer.toString(talalat_2_1) + "," + Integer.toString(talalat_2_2) + ","
                    + Integer.toString(talalat_3_0) + "," + Integer.toString(talalat_3_1) + "," + Integer.toString(talalat_3_2) + ","
                    + Integer.toString(talalat_4_0) + "," + Integer.toString(talalat_4_1) + "," + Integer.toString(talalat_4_2) + ","
                    + Integer.toString(talalat_5_0) + "," + Integer.toString(talalat_5_1) + "," + Integer.toString(talalat_5_2);

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
            // lecsekolt_huzasok goes up by one per run of this method, not per draw row read.
            Cursor res_saved_game_numbers = db.rawQuery("SELECT * FROM saved_game_numbers WHERE ID=" + current_putto_ID, null);
            int lecsekolt_huzasok = 0;
            if (res_saved_game_numbers.getCount() == 0) {
                //semmi dolgunk nincs
            } else {
                while (res_saved_game_numbers.moveToNext()) {
                    lecsekolt_huzasok = res_saved_game_numbers.getInt(19);
                    lecsekolt_huzasok += 1;
                }
            }
            res_saved_game_numbers.close();
            // Only wins found in this run count toward the congratulation. Example: a stored total
            // of 4 plus two new wins makes 6, and 6 - 4 = 2.
            if (statusz_frissites) {
                //csak az új nyeremények számítanak
                if (szamsor_talalatoszama == elozo_talalatok) {
                    nyeremenyek_szama = 0;
                } else {
                    nyeremenyek_szama = szamsor_talalatoszama - elozo_talalatok;
                }
            }
            // nyeremeny is reset to 0 on every run, while talalatok_szama, befizetett_penz and the
            // counters take this run's values.
            db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + szamsor_talalatoszama + ",befizetett_penz=" + number_befi + ",nyeremeny=0,aktiv=" + aktiv + ",talalatok_lista='" + top20_szamok + "',potszam_talalat=" + potszam_talalat + ",lecsekolt_huzasok=" + lecsekolt_huzasok + " WHERE ID=" + current_putto_ID);
            DatabaseAccess.getInstance().closeDatabase();

            // Small tickets save every evaluated line; big ones save only the winners.
            if (!big_win) {
                for (int i = 0; i < kihuzott_huzas_ID.size(); i++) {
                    String huzas_szamsor = kihuzott_szamsor.get(i);
                    String kihuzott_id_timet = kihuzott_huzas_ID.get(i);
                    String kihuzott_nyero_kombinacio = kihuzott_talalatok.get(i);
                    String nyeremeny_kihuzott_datum = kihuzott_datum.get(i);
                    String tenyleg_nyert_szamsor = kihuzott_kombinacio.get(i);
                    int kihuzott_db_id = kihuzott_szamsor_id.get(i);
                    current_notification_value = kihuzott_ertesites.get(i);
                    int talalatpot_1 = kihuzott_pot_1.get(i);
                    int talalatpot_2 = kihuzott_pot_2.get(i);

                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                    // Skips a line already saved for the same ticket, draw row, draw ID and
                    // combination, so rerunning over the same draws adds no duplicates.
                    Cursor res_nyertesek_logok = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=" + GAME_ID + " AND nyertes_szelveny_ID=" + current_putto_ID + " AND database_kihuzott_szamok_id=" + kihuzott_db_id + " AND nyertes_sorszam=? AND nyertes_kombinacio=?", new String[]{kihuzott_id_timet, tenyleg_nyert_szamsor});
                    if (res_nyertesek_logok.getCount() == 0) {
                        db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null," + current_putto_ID + ",?,?,?," + jatekos_potszam_1 + "," + talalatpot_1 + "," + GAME_ID + ",?,?," + jatekos_potszam_2 + "," + talalatpot_2 + "," + kihuzott_db_id + ",0);",
                                new Object[]{huzas_szamsor, kihuzott_id_timet, kihuzott_nyero_kombinacio, nyeremeny_kihuzott_datum, tenyleg_nyert_szamsor});
                    }
                    res_nyertesek_logok.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
                // current_notification_value comes from the ticket's ertesites column. Only a
                // value of 1 with at least one new win sets send_gratulaciot, and the ticket moves
                // to 2 only if the game setting is on.
                if (current_notification_value == 1 && nyeremenyek_szama > 0) {
                    send_gratulaciot = true;
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                    if (check_SETTINGS(mContext, GAME_ID)) {
                        db.execSQL("UPDATE saved_game_numbers SET ertesites=2 WHERE ID=" + current_putto_ID);
                    }
                    DatabaseAccess.getInstance().closeDatabase();
                }
            } else {
                for (int i = 0; i < nyert_huzas_ID.size(); i++) {
                    String huzas_szamsor = nyert_szamsor.get(i);
                    String kihuzott_id_timet = nyert_huzas_ID.get(i);
                    String kihuzott_nyero_kombinacio = nyert_talalatok.get(i);
                    String nyeremeny_kihuzott_datum = nyert_kihuzott_datum.get(i);
                    String tenyleg_nyert_szamsor = nyert_kombinacio.get(i);
                    int kihuzott_db_id = nyert_szamsor_id.get(i);
                    current_notification_value = nyert_ertesites.get(i);
                    int talalatpot_1 = nyert_pot_1.get(i);
                    int talalatpot_2 = nyert_pot_2.get(i);

                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                    Cursor res_nyertesek_logok = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=" + GAME_ID + " AND nyertes_szelveny_ID=" + current_putto_ID + " AND database_kihuzott_szamok_id=" + kihuzott_db_id + " AND nyertes_sorszam=? AND nyertes_kombinacio=?", new String[]{kihuzott_id_timet, tenyleg_nyert_szamsor});
                    if (res_nyertesek_logok.getCount() == 0) {
                        db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null," + current_putto_ID + ",?,?,?," + jatekos_potszam_1 + "," + talalatpot_1 + "," + GAME_ID + ",?,?," + jatekos_potszam_2 + "," + talalatpot_2 + "," + kihuzott_db_id + ",0);",
                                new Object[]{huzas_szamsor, kihuzott_id_timet, kihuzott_nyero_kombinacio, nyeremeny_kihuzott_datum, tenyleg_nyert_szamsor});
                    }
                    res_nyertesek_logok.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
                if (current_notification_value == 1 && nyeremenyek_szama > 0) {
                    send_gratulaciot = true;
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                    if (check_SETTINGS(mContext, GAME_ID)) {
                        db.execSQL("UPDATE saved_game_numbers SET ertesites=2 WHERE ID=" + current_putto_ID);
                    }
                    DatabaseAccess.getInstance().closeDatabase();
                }
            }

        }
    }

    /**
     * Posts one notification that opens SplashScreen with the kind and three numbers as extras,
     * plus tab 2. Kind 1 uses the alert sound, and kinds 2 and 3 use the congratulation sound.
     */
    private void sendNotification(String app_name, String notification_text, int integer_notification, int riasztas_ID, int kombinacio_szama, int Nyeremeny_szama) {
        String mChannel = "obserwatorlotto-01";

        // Looks up the icon by resource name at runtime; a missing drawable yields 0.
        int notification_icon_white = mContext.getResources().getIdentifier("notification_ikon_white", "drawable", mContext.getPackageName());

        Intent notificationIntent = new Intent(mContext, SplashScreen.class);

        Bundle bundle = new Bundle();
        bundle.putInt("para_1", integer_notification);
        bundle.putInt("para_2", riasztas_ID);
        bundle.putInt("para_3", kombinacio_szama);
        bundle.putInt("para_4", Nyeremeny_szama);
        bundle.putInt("tab_id", 2);

        notificationIntent.putExtras(bundle);

        // ACTION_MAIN with the launcher category and a new-task flag starts the app as the
        // launcher would, carrying the bundle.
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The request code comes from the current time, so each call gets its own PendingIntent
        // and its extras are not merged with an older one.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                (int) System.currentTimeMillis(), notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is named after the notification text. Android keeps a channel's sound
            // and importance once it exists, so on Android 8 and later, later calls with another
            // kind do not change the sound.
            NotificationChannel notificationChannel = new NotificationChannel(mChannel, notification_text, importance);
            if (integer_notification == 1) {
                notificationChannel.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.rossnotfi), attributes);
            }
            if (integer_notification == 2) {
                notificationChannel.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.gratulacio), attributes);
            }
            if (integer_notification == 3) {
                notificationChannel.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.gratulacio), attributes);
            }
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = new NotificationCompat.Builder(mContext, mChannel)
                .setSmallIcon(notification_icon_white)
                .setContentTitle(app_name)
                .setContentText(notification_text)
                .setAutoCancel(true)
                .setColor(mContext.getResources().getColor(R.color.action_head))
                .setContentIntent(pendingIntent).build();

        // Sound and defaults set on the Notification object apply before Android 8; from Android 8
        // on, the channel settings govern.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        if (integer_notification == 1) {
            notification.sound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.rossnotfi);
        }
        if (integer_notification == 2) {
            notification.sound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.gratulacio);
        }
        if (integer_notification == 3) {
            notification.sound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.gratulacio);
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The fixed ID 0 means each notification replaces the previous one.
        mNotificationManager.notify(0, notification);
    }

    /**
     * Pads "1" to "9" with a leading zero. Any other input, including "0" or "10", returns an
     * empty string, so callers use it only for one-character parts.
     */
    public String get_double_format_number(String szam) {
        String double_num = "";
        if (szam.equals("1")) double_num = szam.replace("1", "01");
        if (szam.equals("2")) double_num = szam.replace("2", "02");
        if (szam.equals("3")) double_num = szam.replace("3", "03");
        if (szam.equals("4")) double_num = szam.replace("4", "04");
        if (szam.equals("5")) double_num = szam.replace("5", "05");
        if (szam.equals("6")) double_num = szam.replace("6", "06");
        if (szam.equals("7")) double_num = szam.replace("7", "07");
        if (szam.equals("8")) double_num = szam.replace("8", "08");
        if (szam.equals("9")) double_num = szam.replace("9", "09");
        return double_num;
    }

    /**
     * Compares numeric strings by value, so "9" sorts before "10", where plain string order would
     * put "10" first. A non-numeric string makes BigDecimal throw.
     */
    class MyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            BigDecimal val1 = new BigDecimal(str1);
            BigDecimal val2 = new BigDecimal(str2);
            return val1.compareTo(val2);
        }
    }

}
