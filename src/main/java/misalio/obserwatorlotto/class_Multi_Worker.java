/*
 * Runs in the background to bring the local multi_szamok table of draw results up to date, then
 * checks the saved tickets and alerts against the new draws. doWork gates the run on two
 * preferences and network access. Check_Database_Update_Status then estimates the missing draws
 * from the newest stored row and the current Budapest time, and fetches them either from the
 * latest_results table or as a text file from a list of servers. Szamok_Lementese_Task parses the
 * fixed-width draw lines into parallel lists, and Lemaradt_Huzasok_mentese_from_File_AsyncTask
 * inserts the new rows before calling Csek_OTOS_nyerest and then Csek_Riasztast. The steps pass
 * state through instance fields such as utolso_SAVED_ID, progress_lemaradt_huzasok_all, hibakod
 * and send_gratulaciot, so count_lemaradt_huzasok_szamat has to run before any download, and the
 * ticket check has to run before the alert check. Results reach the screens through local
 * broadcasts and, when no activity is visible, through a notification.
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
 * Each run keeps its progress in the instance fields below, which are filled step by step as
 * doWork proceeds and read back by the later steps. Apart from the static alert_ID_buff and
 * mDatabaseHelper, nothing outlives the instance.
 */
public class class_Multi_Worker extends Worker {

    // Status codes sent in the broadcast Intents
    static final int no_more_operation = 4;
    /**
     * no_more_operation marks a finished operation or a progress report. update_info_pirosan is
     * sent on "Shared_ResponseReceiver" only when the alert check found neither a new alert nor a
     * win.
     */
    static final int update_info_pirosan = 5;

    // Keys for the bundle that passes status information between the Worker and the Activities
    public static final String PARAM_OUT_current_sender = "sender";
    /**
     * Holds a 0 to 100 progress percentage while rows are inserted, the hibakod error code in an
     * error report, or the number of active alerts in the "Alerts_ResponseReceiver" broadcast.
     */
    public static final String PARAM_OUT_main_update_progress_int = "main_1";
    /**
     * 1 is sent with each progress step of a large update, 2 when the update ends or fails, and 0
     * with result broadcasts.
     */
    public static final String PARAM_OUT_show_frissites_ablak = "main_2";
    /**
     * The reason code: 1 for a new alert, 2 for a win, 3 for both, no_more_operation for a plain
     * status message, and update_info_pirosan when there is nothing to report.
     */
    public static final String PARAM_OUT_sending_oka = "omsg_0";

    public static final String ACTION_MAIN_UPDATE =
            "misalio.obserwatorlotto.hun.intent.action.MULTI_UPDATE";
    public static final String ACTION_ALERTS_UPDATE =
            "misalio.obserwatorlotto.hun.intent.action.ALERTS_UPDATE";
    public static final String ACTION_SHARED_UPDATE =
            "misalio.obserwatorlotto.hun.intent.action.SHARED_UPDATE";

    /**
     * Assigned at the start of doWork. Every helper that touches preferences, the database or
     * broadcasts reads it, so none of them may be called before doWork has set it.
     */
    private Context mContext;
    private boolean mRunning;

    private static SQLiteOpenHelper mDatabaseHelper;

    /**
     * Both fields hold the handle from the latest openDatabase call. db_extra is used only where
     * Csek_Riasztast keeps an outer cursor open while db is opened again for the inner queries.
     */
    SQLiteDatabase db,db_extra;

    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    /**
     * A '|' separated list whose entries carry the server address before a '$'. INIT_SZERVEREK
     * reads it once per instance.
     */
    private static final String PREF_SZERVEREK_LISTA = "szerverek_lista";
    /**
     * Set to 1 when more than UPDATE_IF_MORE_MISSING draws are missing.
     * main_frissites_befejezodott resets it to INT_DOESNT_EXIST when the update is over.
     */
    private static final String PREF_DATABASE_MULTI_UPDATE = "multi_update_szukseges";
    /**
     * Written on every count that finds a stored date, including a count of zero.
     */
    private static final String PREF_MULTI_LEMARADT_HUZASOK = "multi_lemaradt_huzasok";
    /**
     * Running totals added by Csek_OTOS_nyerest, together with PREF_MULTI_NEM_NYERT. A missing key
     * starts the total from the new amount instead of adding it to INT_DOESNT_EXIST.
     */
    private static final String PREF_MULTI_NYERT = "multi_nyert_szelveny";
    private static final String PREF_MULTI_NEM_NYERT = "multi_vesztes_szelveny";
    /**
     * Stores the accumulated winnings as the raw bit pattern of a double, written with putDouble
     * and read with getDouble.
     */
    private static final String PREF_PUTTO_BANK = "putto_bank";
    /**
     * When this is 1, doWork clears DATA_FROM_PUSH, so even a single missing draw is fetched from
     * the servers.
     */
    private static final String PREF_FRESH_START = "fresh_start";
    /**
     * Both counts are written by Save_Aktiv_Alerts: the total number of active alert rows and the
     * number not yet delivered.
     */
    private static final String PREF_DATABASE_AKTIV_ALERTS = "database_aktiv_alerts";
    private static final String PREF_DATABASE_AKTIV_ALERTS_SHOW = "database_aktiv_alerts_show";
    /**
     * Set to 1 by Csek_Riasztast when the ticket check reported a new win.
     */
    private static final String PREF_DATABASE_AKTIV_GRATULACIO = "database_aktiv_gratulaciok";
    /**
     * doWork does nothing at all unless this preference holds 1.
     */
    private static final String PREF_SHOW_FIRST_START_HELP = "elso_first_segitseg";

    private static final String PROJECT_NAME = "obserwatorlotto";
    /**
     * With more than this many missing draws the update counts as large: the update flag is
     * stored, progress broadcasts are sent, and errors are reported. For example 5 missing draws
     * qualify, 4 do not.
     */
    private static final int UPDATE_IF_MORE_MISSING = 4;
    /**
     * Sentinels that mark a preference as not yet stored.
     */
    private static final int INT_DOESNT_EXIST = -1;
    private static final double DOUBLE_DOESNT_EXIST = -1;
    /**
     * Each fixed-width line carries 21 numbers: the 20 drawn ones followed by the plus number,
     * which is read separately into the Plusz_Szam column.
     */
    private static final int Ennyit_huznak_ki_Osszesen = 21;
    /**
     * Tags this game's rows in the shared tables (app_status, latest_results, saved_riasztasok,
     * saved_game_numbers, nyertes_szelvenyek) and is sent as the sender in every broadcast.
     */
    private static final int GAME_ID = 2;

    /**
     * The kategoria codes compared in Csek_Riasztast, 40-49 and 51-54.
     */
    private static final int stat_paros_szamok = 40;
    private static final int stat_paratlan_szamok = 41;
    private static final int stat_10_alatt = 42;
    private static final int stat_10_es_20_kozott = 43;
    private static final int stat_20_es_30_kozott = 44;
    private static final int stat_30_es_40_kozott = 45;
    private static final int stat_40_es_50_kozott = 46;
    private static final int stat_50_es_60_kozott = 47;
    private static final int stat_60_es_70_kozott = 48;
    private static final int stat_70_es_80_kozott = 49;
    /**
     * Both 51 and 53 count a draw as a match only when every number listed in keresett_szamok
     * appears in it. Category 6 instead compares the alert's value with the Szam_9 column.
     */
    private static final int stat_szamok_keresese = 51;
    /**
     * 52 compares each draw with the draw before it, and 54 counts neighbouring pairs in column
     * order that differ by exactly one.
     */
    private static final int stat_szamok_ismetlodese = 52;
    private static final int stat_szamok_gyakorisaga = 53;
    private static final int stat_szamok_lepcsofok = 54;

    /**
     * Static, so it outlives the worker instance. Csek_Riasztast refills it with every alert ID of
     * this game before clearing their active rows.
     */
    public static ArrayList<Integer> alert_ID_buff = new ArrayList<Integer>();

    /**
     * Filled once by INIT_SZERVEREK. init_szerverek_kesz blocks a second fill, which would
     * otherwise add entries twice.
     */
    ArrayList<String> basic_szerverek_lista = new ArrayList<>();
    private boolean init_szerverek_kesz = false;
    /**
     * The draw number (huzas_Time) of the newest stored row, for example "001". It is read by the
     * missing-draw count.
     */
    String utso_sorszam = "";

    /**
     * Used only as the final fallback when neither the server-list preference nor "main_server" is
     * stored.
     */
    private String server_address = "https://203.0.113.10";
    /**
     * The Datum_text of the newest row with '-' changed to '.', matching the date text searched
     * for on the page. writeToFile switches it back to '-' before using it in a file name.
     */
    private String utolso_vizsgalt_datum = "";
    /**
     * The three lists are parallel with parosak: index i in each describes the same parsed draw.
     * Szamok_Lementese_Task clears them at the start of each call.
     */
    ArrayList<String> datum_lista = new ArrayList<String>();
    ArrayList<String> ido_lista = new ArrayList<String>();
    ArrayList<String> sorozat_lista = new ArrayList<String>();
    /**
     * Alert IDs whose score reached their threshold in this run. It is cleared only when no
     * active-alert row was inserted or changed, and its size decides whether an alert is
     * announced.
     */
    ArrayList<Integer> riasztasok_ID_buffer = new ArrayList<Integer>();

    /**
     * parosak receives the count of even numbers for each parsed draw. tiz_alatt and osszeg are
     * only cleared.
     */
    ArrayList<Integer> parosak = new ArrayList<Integer>();
    ArrayList<Integer> tiz_alatt = new ArrayList<Integer>();
    ArrayList<Integer> osszeg = new ArrayList<Integer>();
    /**
     * The number combinations to check for the ticket currently processed in Csek_OTOS_nyerest. It
     * is cleared per ticket and filled either with the ticket's own numbers or by one of the
     * Create_N methods.
     */
    final ArrayList<String> top20_szamsor = new ArrayList<String>();
    /**
     * progress_lemaradt_huzasok_all is the estimated number of missing draws and the denominator
     * of the percentage. progress_insert_szamlalo counts the rows actually inserted during this
     * run.
     */
    private int progress_integer = 0;
    private int progress_lemaradt_huzasok_all = 0;
    private int progress_insert_szamlalo = 0;
    /**
     * 1 after a network or stream exception and 2 when a server gave no usable file. A later
     * failure overwrites an earlier code, and the code is broadcast only for large updates.
     */
    private int hibakod = 0;
    private boolean download_OK = false;
    /**
     * Set by Csek_OTOS_nyerest and read by Csek_Riasztast, so the ticket check must run first.
     */
    private boolean send_gratulaciot = false;
    /**
     * The whole-day gap between today and the last stored date, kept from the latest count. A
     * value of 0 moves the retry window for a single missing draw to the evening.
     */
    long saved_diffDays = 0;
    /**
     * While true, a single missing draw is taken from the latest_results table instead of the
     * server file. It is cleared on a fresh start and before the delayed retry.
     */
    private boolean DATA_FROM_PUSH = true;
    /**
     * The ID of the newest row in multi_szamok. Multiplied by 78, it gives the byte offset where
     * the new part of the server file starts.
     */
    private int utolso_SAVED_ID = 0;

    public class_Multi_Worker(Context appContext, WorkerParameters workerParams)
    {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {

        // Must be assigned first, because every method called below reads mContext.
        mContext = getApplicationContext();

        // Passes the static helper to DatabaseAccess before any openDatabase call made in this
        // run.
        DatabaseAccess.initializeInstance(mDatabaseHelper);

        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int fresh_bejott = prefs.getInt(PREF_FRESH_START, -1);
        int help_bejott = prefs.getInt(PREF_SHOW_FIRST_START_HELP, -1);

        // The first-start preference gates the whole run. Any other value makes doWork return
        // success without touching the network or the database.
        if (help_bejott == 1)
        {
            if (fresh_bejott == 1) { DATA_FROM_PUSH = false; }

            if (isNetworkAvailable())
            {
                // The only entry point into counting, downloading, saving and checking.
                Check_Database_Update_Status();
            }
        }

        // Success is returned even when nothing was updated. Failures reach the screens only
        // through hibakod in broadcasts.
        return Result.success();
    }

    /**
     * Tells the main receiver that the update window can close (show value 2, progress 0), then
     * clears the update flag so a later start does not treat the update as still pending.
     */
    public void main_frissites_befejezodott()
    {
        Intent inte = new Intent("ResponseReceiver");
        inte.putExtra(PARAM_OUT_sending_oka, no_more_operation);
        inte.putExtra(PARAM_OUT_show_frissites_ablak, 2);
        inte.putExtra(PARAM_OUT_main_update_progress_int, 0);
        send_broadcast(inte);
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(PREF_DATABASE_MULTI_UPDATE, INT_DOESNT_EXIST).apply();
    }

    // counts the draws missing from the database and stores the count in the preferences
    public int count_lemaradt_huzasok_szamat()
    {
        // Reset first so that a second call, as made after saving, recomputes from zero instead of
        // adding to the previous estimate.
        progress_lemaradt_huzasok_all = 0;

        // Today's draws are judged by the Budapest clock, not the device's time zone.
        TimeZone timeZone_obj = TimeZone. getTimeZone("Europe/Budapest");
        Calendar cal = new GregorianCalendar();
        cal.setTimeZone(timeZone_obj);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        // Created on demand so that the query below works on a first run with an empty database.
        db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
        // Column 2 of app_status is Last_update_datum. If several rows exist, the loop below keeps
        // the value of the last one.
        Cursor cc_status = db.rawQuery("SELECT * FROM app_status WHERE app_id=" + Integer.toString(GAME_ID), null);

        String last_update_month_datum_String = "";
        if(cc_status.getCount() == 0) { }
        else
        {
            while (cc_status.moveToNext())
            {
                last_update_month_datum_String = cc_status.getString(2);
            }
        }
        cc_status.close();
        DatabaseAccess.getInstance().closeDatabase();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        // The table is created here as well, because on a first run the select after it would fail
        // without it.
        db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");
        // After ORDER BY Datum ASC, OFFSET count-1 returns the single row with the latest Datum,
        // which is the newest stored draw.
        Cursor cc_last = db.rawQuery("SELECT * FROM multi_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM multi_szamok)- 1",null);

        if(cc_last.getCount() == 0)
        {

        }
        else
        {
            while (cc_last.moveToNext())
            {
                // Columns are read by position: 3 is huzas_Time (the draw number), 0 is the row
                // ID, 2 is Datum_text.
                utso_sorszam = cc_last.getString(3);
                utolso_SAVED_ID = cc_last.getInt(0);
                utolso_vizsgalt_datum = cc_last.getString(2);
                // Without an app_status date, the newest draw's date becomes the starting point of
                // the count.
                if(last_update_month_datum_String.equals(""))
                {
                    last_update_month_datum_String = utolso_vizsgalt_datum;
                }
                // From here on the date uses dots, the form searched for in the downloaded page
                // text.
                utolso_vizsgalt_datum = utolso_vizsgalt_datum.replace("-",".");
            }
        }
        cc_last.close();
        DatabaseAccess.getInstance().closeDatabase();

        // With no stored date at all the count stays 0 and no preference is written, so a database
        // with no draws never starts a download.
        if(last_update_month_datum_String.equals("")) {}
        else {
            String todays_date = Get_current_time_Budapest(0); // YYYY-MM-DD
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date_1 = null, date_2 = null;
            try { date_1 = myFormat.parse(todays_date); } catch (ParseException e) { e.printStackTrace(); }
            try { date_2 = myFormat.parse(last_update_month_datum_String); } catch (ParseException e) { e.printStackTrace(); }
            // Both dates parse at midnight UTC, so a span across a daylight saving change still
            // counts in whole days.
            long dif_value = date_1.getTime() - date_2.getTime();
            // Dividing the millisecond gap gives whole days. For example, a last date two calendar
            // days before today gives 2.
            long diffDays = TimeUnit.MILLISECONDS.toDays(dif_value);
            saved_diffDays = diffDays;
            int remaining_1_day = 1;

            // When the last stored date is today, one more draw is counted only if the newest
            // stored draw number is "001".
            if (diffDays == 0) {

                if (utso_sorszam.equals("001"))
                {
                    progress_lemaradt_huzasok_all += remaining_1_day;
                }
            }
            else
            {
                if (last_update_month_datum_String.equals(todays_date)) { diffDays = diffDays - 1; }
                // two draws a day
                progress_lemaradt_huzasok_all =  ((int)diffDays) * 2;

                if (utso_sorszam.equals("001")) { progress_lemaradt_huzasok_all += remaining_1_day; }

                // Today's draws that should already exist are added by the clock. From 14:01 to
                // 20:59 one is added, from 21:00 to 21:40 one, and from 21:41 or any hour after 21
                // two. Before 14:01 nothing is added.
                if (hour>21) { progress_lemaradt_huzasok_all += 2; }
                else
                {
                    if (hour==21)
                    {
                        if (minute > 40)
                        {
                            progress_lemaradt_huzasok_all += 2;
                        }
                        else
                        {
                            progress_lemaradt_huzasok_all += 1;
                        }
                    }
                    else
                    {
                        if (hour >= 14)
                        {
                            if (hour > 14 || minute>0)
                            {
                                progress_lemaradt_huzasok_all += 1;
                            }
                        }
                    }
                }
            }

            // Example: two days behind, newest draw "002", at 15:30. That gives 2*2 + 1 = 5, which
            // is above 4, so the update flag is set. The flag is only ever set here;
            // main_frissites_befejezodott clears it.
            if (progress_lemaradt_huzasok_all > UPDATE_IF_MORE_MISSING)
            {
                SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                prefs.edit().putInt(PREF_DATABASE_MULTI_UPDATE, 1).apply();
            }

            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            prefs.edit().putInt(PREF_MULTI_LEMARADT_HUZASOK, progress_lemaradt_huzasok_all).apply();
        }

        // The same value stays in progress_lemaradt_huzasok_all, which Downloading_file and the
        // insert progress read later.
        return progress_lemaradt_huzasok_all;
    }

    // 0= YYYY-MM-DD, 1= YYYY-MM, 2= YYYY-MM-DD H:M:S, 3= DD, 4= YYYY MM DD, 5= YYYY-MM-DD HH:MM:SS, 6= tomorrow as YYYY-MM-DD
    public String Get_current_time_Budapest(int mode)
    {
        // The calendar is built in Budapest time whatever the device zone is. Mode 2 leaves hour,
        // minute and second unpadded, while mode 5 pads them to two digits. Any mode outside 0 to
        // 6 returns only the year followed by '-'.
        TimeZone timeZone_obj = TimeZone. getTimeZone("Europe/Budapest");
        Calendar cal = new GregorianCalendar();
        cal.setTimeZone(timeZone_obj);

        if (mode == 6)
        {
            // Calendar.add rolls over month and year, so tomorrow is correct on the last day of a
            // month or year.
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int millisecond = cal.get(Calendar.MILLISECOND);

        // Calendar months start at 0 and are shifted here to the usual 1 to 12.
        month = month + 1;

        String Month_string = Integer.toString(month);
        String Day_string = Integer.toString(day);
        String Hour_string = Integer.toString(hour);
        String Minute_string = Integer.toString(minute);
        String Second_string = Integer.toString(second);
        String Real_date_string = Integer.toString(year) + "-";

        // Each part below 10 gets a leading zero, so a day of 5 becomes "05". This keeps the
        // yyyy-MM-dd form the date parsers expect.
        if (month<10) { Month_string = "0"+Month_string; }
        if (day<10) { Day_string = "0"+Day_string; }
        if (hour<10) { Hour_string = "0"+Hour_string; }
        if (minute<10) { Minute_string = "0"+Minute_string; }
        if (second<10) { Second_string = "0"+Second_string; }

        if (mode == 0) { Real_date_string = Integer.toString(year) + "-"+Month_string+"-"+Day_string; }
        if (mode == 1) { Real_date_string = Integer.toString(year) + "-"+Month_string; }
        if (mode == 2) { Real_date_string = Integer.toString(year) + "-"+Month_string+"-"+Day_string+" "+Integer.toString(hour)+":"+Integer.toString(minute)+":"+Integer.toString(second); }
        if (mode == 3) { Real_date_string = Day_string; }
        if (mode == 4) { Real_date_string = Integer.toString(year) + " "+Month_string+" "+Day_string; }
        if (mode == 5) { Real_date_string = Integer.toString(year) + "-"+Month_string+"-"+Day_string+" "+Hour_string+":"+Minute_string+":"+Second_string; }
        if (mode == 6) { Real_date_string = Integer.toString(year) + "-"+Month_string+"-"+Day_string; }

        return Real_date_string;
    }

    public void Check_Database_Update_Status()
    {
        // Must run first: it fills utolso_SAVED_ID, utolso_vizsgalt_datum, utso_sorszam and
        // saved_diffDays, which the download and the later steps read.
        int szamolt_eleg = count_lemaradt_huzasok_szamat();
        int van_latest_result = 0;

        if (szamolt_eleg > 0)
        {

            // Either reads the pushed row from latest_results or downloads from the servers,
            // depending on the missing count and DATA_FROM_PUSH.
            boolean letoltes_sikeres = Downloading_file();

            // The retry below applies only when exactly one draw was missing, it was expected from
            // latest_results, and reading it failed.
            if (progress_lemaradt_huzasok_all == 1 && DATA_FROM_PUSH)
            {
                if (letoltes_sikeres == false)
                {
                    TimeZone timeZone_obj = TimeZone. getTimeZone("Europe/Budapest");
                    Calendar cal = new GregorianCalendar();
                    cal.setTimeZone(timeZone_obj);
                    boolean lter = false;
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    int minute = cal.get(Calendar.MINUTE);

                    // the missing draw should already be published by now
                    if (saved_diffDays == 0)
                    {
                        // When the newest stored draw is from today, a retry happens only after
                        // 22:25 (hour 22 with minute above 25, or any later hour). At 22:20
                        // nothing is retried.
                        lter = false;

                        if(hour==22 && minute>25)
                        {
                            lter = true;
                        }
                        if(hour>22)
                        {
                            lter = true;
                        }
                    }
                    else
                    {
                        // Otherwise the window opens after 14:25: hour 14 with minute above 25, or
                        // any later hour.
                        lter = false;

                        if (hour == 14 && minute > 25)
                        {
                            lter = true;
                        }
                        if (hour > 14)
                        {
                            lter = true;
                        }
                    }
                    if (lter == true)
                    {
                        // random delay of 0-9 seconds, then a retry from the servers
                        Random rand = new Random();
                        int rand_int1 = rand.nextInt(10);
                        // A delay of 0 to 9 whole seconds, chosen at random, before the retry. An
                        // interrupt only ends the sleep early.
                        int rand_milisec = rand_int1 * 1000;

                        try { Thread.sleep(rand_milisec); } catch (InterruptedException e) { e.printStackTrace(); }

                        // Clearing the flag makes Downloading_file take the server path even
                        // though only one draw is missing.
                        DATA_FROM_PUSH = false;
                        Downloading_file();
                    }
                }
            }
        }

        // Errors are reported only for large updates. hibakod still holds the code of the latest
        // failure from the download above.
        if (progress_lemaradt_huzasok_all > UPDATE_IF_MORE_MISSING)
        {
            if (hibakod == 1 || hibakod == 2 || hibakod == 3 || hibakod == 4 || hibakod == 5)
            {
                Intent inte = new Intent("ResponseReceiver");
                inte.putExtra(PARAM_OUT_sending_oka, no_more_operation);
                inte.putExtra(PARAM_OUT_show_frissites_ablak, 2);
                inte.putExtra(PARAM_OUT_main_update_progress_int, hibakod);
                send_broadcast(inte);
            }
        }

        // Counts again after saving, with the new newest row. Fewer than 2 still missing ends the
        // update on the screens.
        if (count_lemaradt_huzasok_szamat() < 2)
        {
            main_frissites_befejezodott();
        }

        // Reads the field that the recount just refreshed, not the first estimate.
        if (progress_lemaradt_huzasok_all < 2)
        {
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            // In latest_results, column 3 holds the pushed draw line.
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            Cursor cc_teli_last = db.rawQuery("SELECT * FROM latest_results WHERE game_id=" + Integer.toString(GAME_ID), null);

            if(cc_teli_last.getCount() == 0) { }
            else
            {
                while (cc_teli_last.moveToNext())
                {
                    cc_teli_last.getString(3);
                    // Only records that at least one pushed row exists for this game.
                    van_latest_result = 1;
                }
            }
            cc_teli_last.close();
            DatabaseAccess.getInstance().closeDatabase();

            if(van_latest_result == 1)
            {
                // Saves any remaining pushed row straight from the database; that call also
                // deletes the rows it read.
                Szamok_Lementese_Task("",true);
            }
        }
    }

    public String Get_Date_Time_NOW()
    {
        String date_time_now = "";

        // Uses the device's default zone and locale, not Budapest time like
        // Get_current_time_Budapest. The result is stored as the alert's saved date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date();
        date_time_now = sdf.format(date);

        return date_time_now;
    }

    private void INIT_SZERVEREK()
    {
        // Runs at most once per worker instance, guarded by init_szerverek_kesz.
        if (init_szerverek_kesz){} else
        {
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // "-1" stands for a missing list. With no list, a single server is used: the
            // "main_server" preference, or server_address when that is missing too.
            String ures_e = prefs.getString(PREF_SZERVEREK_LISTA,"-1");

            if(ures_e.equals("-1"))
            {
                basic_szerverek_lista.add(prefs.getString("main_server", server_address));
            }
            else
            {
                // entries are separated by '|', the server address is the part before '$'
                String[] split_bejovo_pref_elemek = ures_e.split("\\|");

                for(int i=0; i<split_bejovo_pref_elemek.length;i++)
                {
                    // Each entry is cut at '$' and only its first part is kept. An entry without
                    // '$' is kept whole.
                    String[] split_bejovo_pref_reszletekele = split_bejovo_pref_elemek[i].split("\\$");

                    String bfajlnev = split_bejovo_pref_reszletekele[0];

                    // Repeated addresses are skipped, so each server is tried once.
                    if (basic_szerverek_lista.contains(bfajlnev))
                    {}
                    else
                    {
                        basic_szerverek_lista.add(bfajlnev);
                    }
                }
            }
            init_szerverek_kesz = true;
        }
    }

    // returns the next draw number; in January the number restarts at 001 after 051 and 052
    public String Get_Next_Huzashetet(String huzas_sorszam)
    {
        // Returns "" for any input not listed below. writeToFile takes an empty result as "no next
        // number" and deletes the file it wrote.
        String kovetkezo_sorszam = "";

        TimeZone timeZone_obj = TimeZone.getTimeZone("Europe/Budapest");
        Calendar cal = new GregorianCalendar();
        cal.setTimeZone(timeZone_obj);
        // The month is zero-based here, so 0 means January.
        int month = cal.get(Calendar.MONTH);
        String sorszam_string = "001";

        kovetkezo_sorszam = "";

        if (huzas_sorszam.equals("001")) {kovetkezo_sorszam = "002";}
        if (huzas_sorszam.equals("002")) {kovetkezo_sorszam = "003";}
        if (huzas_sorszam.equals("003")) {kovetkezo_sorszam = "004";}
        if (huzas_sorszam.equals("004")) {kovetkezo_sorszam = "005";}
        if (huzas_sorszam.equals("005")) {kovetkezo_sorszam = "006";}
        if (huzas_sorszam.equals("006")) {kovetkezo_sorszam = "007";}
        if (huzas_sorszam.equals("007")) {kovetkezo_sorszam = "008";}
        if (huzas_sorszam.equals("008")) {kovetkezo_sorszam = "009";}
        if (huzas_sorszam.equals("009")) {kovetkezo_sorszam = "010";}
        if (huzas_sorszam.equals("010")) {kovetkezo_sorszam = "011";}
        if (huzas_sorszam.equals("011")) {kovetkezo_sorszam = "012";}
        if (huzas_sorszam.equals("012")) {kovetkezo_sorszam = "013";}
        if (huzas_sorszam.equals("013")) {kovetkezo_sorszam = "014";}
        if (huzas_sorszam.equals("014")) {kovetkezo_sorszam = "015";}
        if (huzas_sorszam.equals("015")) {kovetkezo_sorszam = "016";}
        if (huzas_sorszam.equals("016")) {kovetkezo_sorszam = "017";}
        if (huzas_sorszam.equals("017")) {kovetkezo_sorszam = "018";}
        if (huzas_sorszam.equals("018")) {kovetkezo_sorszam = "019";}
        if (huzas_sorszam.equals("019")) {kovetkezo_sorszam = "020";}
        if (huzas_sorszam.equals("020")) {kovetkezo_sorszam = "021";}
        if (huzas_sorszam.equals("021")) {kovetkezo_sorszam = "022";}
        if (huzas_sorszam.equals("022")) {kovetkezo_sorszam = "023";}
        if (huzas_sorszam.equals("023")) {kovetkezo_sorszam = "024";}
        if (huzas_sorszam.equals("024")) {kovetkezo_sorszam = "025";}
        if (huzas_sorszam.equals("025")) {kovetkezo_sorszam = "026";}
        if (huzas_sorszam.equals("026")) {kovetkezo_sorszam = "027";}
        if (huzas_sorszam.equals("027")) {kovetkezo_sorszam = "028";}
        if (huzas_sorszam.equals("028")) {kovetkezo_sorszam = "029";}
        if (huzas_sorszam.equals("029")) {kovetkezo_sorszam = "030";}
        if (huzas_sorszam.equals("030")) {kovetkezo_sorszam = "031";}
        if (huzas_sorszam.equals("031")) {kovetkezo_sorszam = "032";}
        if (huzas_sorszam.equals("032")) {kovetkezo_sorszam = "033";}
        if (huzas_sorszam.equals("033")) {kovetkezo_sorszam = "034";}
        if (huzas_sorszam.equals("034")) {kovetkezo_sorszam = "035";}
        if (huzas_sorszam.equals("035")) {kovetkezo_sorszam = "036";}
        if (huzas_sorszam.equals("036")) {kovetkezo_sorszam = "037";}
        if (huzas_sorszam.equals("037")) {kovetkezo_sorszam = "038";}
        if (huzas_sorszam.equals("038")) {kovetkezo_sorszam = "039";}
        if (huzas_sorszam.equals("039")) {kovetkezo_sorszam = "040";}
        if (huzas_sorszam.equals("040")) {kovetkezo_sorszam = "041";}
        if (huzas_sorszam.equals("041")) {kovetkezo_sorszam = "042";}
        if (huzas_sorszam.equals("042")) {kovetkezo_sorszam = "043";}
        if (huzas_sorszam.equals("043")) {kovetkezo_sorszam = "044";}
        if (huzas_sorszam.equals("044")) {kovetkezo_sorszam = "045";}
        if (huzas_sorszam.equals("045")) {kovetkezo_sorszam = "046";}
        if (huzas_sorszam.equals("046")) {kovetkezo_sorszam = "047";}
        if (huzas_sorszam.equals("047")) {kovetkezo_sorszam = "048";}
        if (huzas_sorszam.equals("048")) {kovetkezo_sorszam = "049";}
        if (huzas_sorszam.equals("049")) {kovetkezo_sorszam = "050";}
        if (huzas_sorszam.equals("050")) {kovetkezo_sorszam = "051";}
        if (huzas_sorszam.equals("051"))
        {
            if (month==0)
            {
                kovetkezo_sorszam = "001";
            }
            else
            {
                kovetkezo_sorszam = "052";
            }
        }
        if (huzas_sorszam.equals("052"))
        {
            if (month==0)
            {
                kovetkezo_sorszam = "001";
            }
            else
            {
                kovetkezo_sorszam = "053";
            }
        }

        // After "053" the numbering starts again at "001" in any month.
        if (huzas_sorszam.equals("053")) {kovetkezo_sorszam = sorszam_string;}

        return kovetkezo_sorszam;
    }

    /**
     * Builds one line in the fixed-width layout that Szamok_Lementese_Task reads: yyyyMMdd, a
     * space, a three-digit draw number, then the numbers separated by single spaces. The line is
     * written to multi_<date>.txt and then saved. An IOException ends the method without a result.
     */
    private void writeToFile(String data) {
        try {
            // Switches back to dashes for the file name, and because the field is reassigned,
            // later readers see the dashed form too.
            utolso_vizsgalt_datum = utolso_vizsgalt_datum.replace(".","-");

            String file_nev = "multi_"+utolso_vizsgalt_datum+".txt";

            // Removing the dashes gives yyyyMMdd, the eight characters at the start of every line.
            String real_29_osszetett_sorszam = utolso_vizsgalt_datum.replace("-","");

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");
            Cursor cc_last = db.rawQuery("SELECT * FROM multi_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM multi_szamok)- 1",null);

            String kovetkezo_sorszam = "";

            if(cc_last.getCount() == 0)
            {

            }
            else
            {
                while (cc_last.moveToNext())
                {
                    // The next number is derived from the newest stored row's huzas_Time. With an
                    // empty table it stays "", and the file is dropped below.
                    kovetkezo_sorszam = Get_Next_Huzashetet(cc_last.getString(3));
                    real_29_osszetett_sorszam = real_29_osszetett_sorszam + " " + kovetkezo_sorszam;
                }
            }
            cc_last.close();
            DatabaseAccess.getInstance().closeDatabase();

            String[] pontos_szamok = data.split(" ");

            for (int i = 0; i < pontos_szamok.length; i++)
            {
                String szam = pontos_szamok[i];

                // Single digits are padded so each number takes two characters plus a separator,
                // the three-character stride the parser uses from position 13.
                if (szam.equals("1")) { szam = "01"; }
                if (szam.equals("2")) { szam = "02"; }
                if (szam.equals("3")) { szam = "03"; }
                if (szam.equals("4")) { szam = "04"; }
                if (szam.equals("5")) { szam = "05"; }
                if (szam.equals("6")) { szam = "06"; }
                if (szam.equals("7")) { szam = "07"; }
                if (szam.equals("8")) { szam = "08"; }
                if (szam.equals("9")) { szam = "09"; }

                real_29_osszetett_sorszam = real_29_osszetett_sorszam + " " + szam;
            }

            // private app directory, not accessible to the user
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            // getDir uses the name of the files directory as the name of a private app directory;
            // the download path and the parser use the same directory.
            File directory = cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE);
            File file_ez_torzs = new File(directory, file_nev);
            FileOutputStream fos = null;
            fos = new FileOutputStream(file_ez_torzs);
            fos.write(real_29_osszetett_sorszam.getBytes());
            fos.close();

            // Without a next draw number the line cannot be placed, so the file is removed
            // unsaved.
            if (kovetkezo_sorszam.equals(""))
            {file_ez_torzs.delete();}
            else
            {
                String otos_nevek = "multi_" + utolso_vizsgalt_datum;
                // The name is passed without ".txt", which Szamok_Lementese_Task appends.
                Szamok_Lementese_Task(otos_nevek, false);
            }
        }
        catch (IOException e)
        {
        }
    }

    public static long getRemoteFileSize(String url)
    {

        OkHttpClient client = new OkHttpClient();
        // A HEAD request only reads the size. OkHttp reports -1 when the server sends no length,
        // and any IOException returns 0. Both make Downloading_file skip the transfer.
        Request request = new Request.Builder().url(url).head().build();

        Response response = null;
        try {
            response = client.newCall(request).execute();
            final long contentLength = response.body().contentLength();
            response.close();
            return contentLength;
        } catch (IOException e) {
            if (response != null)
                response.close();
            e.printStackTrace();
            return 0;
        }
    }

    public boolean Get_Numbers_From_Teletext()
    {

        // Returns false when the page is missing the expected date or the marker, or when the
        // request fails. An empty last date returns true without fetching anything.
        boolean sikeres = true;

        final String[] otos_szamok_string = {""};
        if (utolso_vizsgalt_datum.equals(""))
        {
        }
        else
        {
            // With exactly one missing draw, the date searched for is moved seven days past the
            // newest stored date.
            if (progress_lemaradt_huzasok_all == 1)
            {
                // the date searched for is one week later
                String update_vegett_uj_datum = utolso_vizsgalt_datum.replace(".","-");

                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                try
                {
                    c.setTime(format1.parse(update_vegett_uj_datum));
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                // Calendar.add handles month and year rollover, for example from the last days of
                // one month into the next.
                c.add(Calendar.DATE, 7);
                String resultdate_dates_elore = format1.format(c.getTime());

                utolso_vizsgalt_datum = resultdate_dates_elore;
                utolso_vizsgalt_datum = utolso_vizsgalt_datum.replace("-",".");
            }

            try {
                OkHttpClient client = getOkHttpClient();

                Request request = new Request.Builder()
                        .url(mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("teletext_server", "http://www.teletext.hu") + "/mtv1/text/871-01.HTM")
                        .build();

                // The whole page body is read into memory as one string.
                final String visszaadott_tartalom = client.newCall(request).execute().body().string();

                // The page counts as current only if it contains the dotted date text.
                if (visszaadott_tartalom.indexOf(utolso_vizsgalt_datum) > -1)
                {
                    int find_position = visszaadott_tartalom.indexOf("heti nyer");

                    if (find_position > -1)
                    {
                        char       a;
                        int        talalt_szamok = 0;
                        int        space_e = 0;

                        // A space-filled buffer, so the returned string keeps trailing spaces
                        // after the numbers.
                        String kuldeni = "                                                                    ";
                        char[] kuldeni_data = kuldeni.toCharArray();
                        int index = 0;

                        // collects the first five numbers after the marker, separated by spaces
                        for (int i = find_position; i < visszaadott_tartalom.toCharArray().length; i++)
                        {
                            a = visszaadott_tartalom.toCharArray()[i];

                            // A number can start only on a non-zero digit while no number is open.
                            // The next character adds a second digit if it is a digit, and either
                            // way closes the number. For example "x 7 12 45 3 60 9" yields "7 12
                            // 45 3 60".
                            if (space_e == 0) {
                                if (a == '0' || a == '1' || a == '2' || a == '3' || a == '4' || a == '5' || a == '6' || a == '7' || a == '8' || a == '9') {
                                    if (a != '0') {
                                        if (talalt_szamok < 5) {

                                            if (talalt_szamok == 0) {
                                                kuldeni_data[index] = a;
                                            } else {
                                                kuldeni_data[index] = ' ';
                                                index++;
                                                kuldeni_data[index] = a;
                                            }

                                            index++;
                                            talalt_szamok++;
                                            space_e = 1;
                                        }
                                    }
                                }
                            } else {
                                if (a == '0' || a == '1' || a == '2' || a == '3' || a == '4' || a == '5' || a == '6' || a == '7' || a == '8' || a == '9') {
                                    kuldeni_data[index] = a;

                                    index++;
                                }

                                space_e = 0;
                            }
                        }

                        otos_szamok_string[0] = String.valueOf(kuldeni_data);
                        sikeres = true;
                    }
                    else
                    {
                        sikeres = false;
                    }
                }
                else
                {
                    sikeres = false;
                }
            }
            catch (Exception e)
            {
                // Any failure, including an HTTP or parse error, sets hibakod to 1 and returns
                // false.
                hibakod = 1;
                sikeres = false;
            }

            if (sikeres)
            {
                // The numbers are saved only on success.
                writeToFile(otos_szamok_string[0]);
            }
        }

        return sikeres;

    }

    public boolean Downloading_file()
    {
        // every saved record takes 78 bytes in the server file
        int bytes_already_saved = utolso_SAVED_ID * 78;
        boolean sikeres;

        // One missing draw with the push path is read from latest_results, and the servers are not
        // contacted.
        if (progress_lemaradt_huzasok_all == 1 && DATA_FROM_PUSH)
        {
            sikeres = Szamok_Lementese_Task("",true);
        }
        else
        {
            INIT_SZERVEREK();

            download_OK = true;
            download_OK = false;
            sikeres = true;

            // Servers are tried in list order. Once download_OK is true, the remaining servers are
            // skipped.
            for (int i=0; i<basic_szerverek_lista.size();i++)
            {
                if (download_OK)
                {

                }
                else
                {
                    String current_server = basic_szerverek_lista.get(i);

                    String file_name = "new_multi.txt";

                    ContextWrapper cw = new ContextWrapper(getApplicationContext());
                    File directory = cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE);
                    File file = new File(directory, file_name);

                    // The previous download is deleted first, so a failed transfer cannot leave an
                    // old file to be parsed.
                    file.delete();

                    long remote_file_size = getRemoteFileSize(current_server+"/"+file_name);

                    // same size as the data already saved: nothing new to download
                    if (bytes_already_saved == remote_file_size) {
                        remote_file_size = 0;
                    }

                    boolean downloaded_test_OK = false;

                    // A size of 0, meaning the HEAD failed or the size equals the saved byte
                    // count, skips the transfer. downloaded_test_OK then stays false, so the check
                    // after it counts this server as failed, sets hibakod to 2 and goes on to the
                    // next server.
                    if(remote_file_size > 0)
                    {
                        OutputStream output = null;
                        Response response = null;
                        try
                        {

                            OkHttpClient client = getOkHttpClient();

                            Request request = new Request.Builder()
                                    .url(current_server+"/"+file_name)
                                    .build();

                            if (bytes_already_saved == -1)
                            {
                                response = client.newCall(request).execute();
                            }
                            else
                            {
                                // only the part after the already saved bytes is requested
                                Request range_request = new Request.Builder()
                                        .url(current_server+"/"+file_name)
                                        .addHeader("Range", "bytes="+bytes_already_saved+"-")
                                        .build();
                                // Only the bytes after the saved records are requested. With 120
                                // rows saved, the header is "bytes=9360-".
                                response = client.newCall(range_request).execute();
                            }

                            output = new FileOutputStream(new File(directory, file_name));
                            boolean start_test_right_file = true;

                            InputStream is = response.body().byteStream();

                            byte data[] = new byte[1024];
                            int count;

                            // read returns -1 at the end of the stream, which ends the loop. Each
                            // chunk is written before the next one is read.
                            while ((count = is.read(data, 0, 1024)) >= 0) {
                                output.write(data, 0, count);

                                // Only the first chunk is inspected, because it holds the start of
                                // the first line.
                                if (start_test_right_file)
                                {
                                    start_test_right_file = false;

                                    // a valid file starts with "20"
                                    boolean first_too = (data[0] == 50) ? true : false;
                                    boolean second_null = (data[1] == 48) ? true : false;

                                    // A partial download starts on a record boundary, so its first
                                    // bytes are the year of the next stored line.
                                    if (first_too == true && second_null == true) {
                                        downloaded_test_OK = true;
                                    }
                                }
                            }

                            output.flush();
                            output.close();
                            is.close();

                            sikeres = true;
                        }
                        catch (Exception e)
                        {
                            hibakod = 1;
                            e.printStackTrace();
                            sikeres = false;
                        }
                        finally
                        {
                            // Closing in finally also covers the exception path; the normal path
                            // has already closed the output.
                            if (output != null) { try { output.close(); } catch (IOException e) { } }
                            if (response != null) { response.close(); }
                        }

                    }
                    else
                    {
                        sikeres = true;
                    }

                    // Only a file that passed the start check is parsed, under the name
                    // "new_multi", and that ends the server loop.
                    if (downloaded_test_OK && sikeres)
                    {
                        Szamok_Lementese_Task("new_multi",false);
                        download_OK = true;
                    }
                    else
                    {
                        // Every failed server sets hibakod to 2 and deletes its file, so after a
                        // full failed loop the code is 2.
                        hibakod = 2;
                        file.delete();
                        sikeres = false;
                    }
                }
            }
            if (progress_lemaradt_huzasok_all == 1)
            {
                basic_szerverek_lista.size();
            }
        }

        // Reflects the last server tried, or the result of the pushed-row read.
        return sikeres;
    }

    /**
     * Connect, write and read each time out after 30 seconds, so one stalled server cannot hold
     * the worker indefinitely.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // reads the draws from the downloaded file or, if database_based, from the latest_results table
    public boolean Szamok_Lementese_Task(String file_name, boolean database_based)
    {
        // Fills the shared draw lists from either source, deletes the source file once draws were
        // found, and hands them to the saver. The result is true when at least one draw was
        // parsed, even if all of them are already stored.
        boolean sikeres = false;
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE);
        // The ".txt" suffix is added here, so callers pass bare names.
        File fajl_path_es_neve  = new File(directory, file_name+".txt");

        ArrayList<Integer> adat_1_to_10 = new ArrayList<Integer>();
        ArrayList<Integer> adat_10_to_20 = new ArrayList<Integer>();
        ArrayList<Integer> adat_20_to_30 = new ArrayList<Integer>();
        ArrayList<Integer> adat_30_to_40 = new ArrayList<Integer>();
        ArrayList<Integer> adat_40_to_50 = new ArrayList<Integer>();
        ArrayList<Integer> adat_50_to_60 = new ArrayList<Integer>();
        ArrayList<Integer> adat_60_to_70 = new ArrayList<Integer>();
        ArrayList<Integer> adat_70_to_80 = new ArrayList<Integer>();

        // The shared lists are emptied so each call carries only its own draws. The eight range
        // lists are local and created new on each call.
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        String osszkaja_ad_szamok = "";

        if (database_based == false)
        {
            if (fajl_path_es_neve.exists())
            {
                String line = "start";
                FileInputStream read = null;

                try
                {
                    read = new FileInputStream(fajl_path_es_neve);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(read));

                    while (line != null )
                    {
                        line = reader.readLine();

                        if (line != null)
                        {
                            // Lines shorter than 70 characters are skipped as incomplete.
                            if (line.length() >= 70)
                            {
                                // Positions 0-7 hold yyyyMMdd and positions 9-11 the three-digit
                                // draw number.
                                String year = line.substring(0,4);
                                String month = line.substring(4,6);
                                String day = line.substring(6,8);
                                String sorszam = line.substring(9,12);

                                String current_date_modified_string = year+"-"+month+"-"+day;

                                int parossag = 0;

                                int tiz_alatt = 0;
                                int husz_alatt = 0;
                                int husz_harminc_kozott = 0;
                                int harminc_negyven_kozott = 0;
                                int negyven_otven_kozott = 0;
                                int otven_hatvan_kozott = 0;
                                int hatvan_hetven_kozott = 0;
                                int hetven_nyolcavan_kozott = 0;

                                // the numbers start at position 13, each takes two digits and a separator
                                int pozicio = 13;
                                // Number i sits at 13 + 3*i, so the 21st (the plus number) is read
                                // at 73-74. Because the loop covers all 21, the plus number is
                                // included in the parity and range counts.
                                for (int i = 0; i < Ennyit_huznak_ki_Osszesen; i++)
                                {
                                    String huzott_szam = line.substring(pozicio, pozicio+2);

                                    pozicio += 3;

                                    if (check_if_paros(huzott_szam) == true)
                                    {
                                        parossag += 1;
                                    }

                                    // Each range includes its lower bound and excludes the upper
                                    // one, so "10" counts in 10-20, not in 1-10.
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 1, 10) == true)
                                    {
                                        tiz_alatt += 1;
                                    }

                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 10, 20) == true)
                                    {
                                        husz_alatt += 1;
                                    }

                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 20, 30) == true)
                                    {
                                        husz_harminc_kozott += 1;
                                    }

                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 30, 40) == true)
                                    {
                                        harminc_negyven_kozott += 1;
                                    }

                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 40, 50) == true)
                                    {
                                        negyven_otven_kozott += 1;
                                    }

                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 50, 60) == true)
                                    {
                                        otven_hatvan_kozott += 1;
                                    }

                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 60, 70) == true)
                                    {
                                        hatvan_hetven_kozott += 1;
                                    }

                                    // The upper bound of 81 lets 80 fall into the last range.
                                    if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 70, 81) == true)
                                    {
                                        hetven_nyolcavan_kozott += 1;
                                    }

                                    if (i == 0)
                                    {
                                        // Joins the two-digit numbers with commas, for example
                                        // "03,17,...". The saver later reads them back at
                                        // three-character steps.
                                        osszkaja_ad_szamok = huzott_szam;
                                    }
                                    else
                                    {
                                        osszkaja_ad_szamok = osszkaja_ad_szamok + "," + huzott_szam;
                                    }
                                }

                                // One entry is added to every list per accepted line, which keeps
                                // the indexes aligned.
                                datum_lista.add(current_date_modified_string);
                                ido_lista.add(sorszam);
                                sorozat_lista.add(osszkaja_ad_szamok);
                                parosak.add(parossag);
                                adat_1_to_10.add(tiz_alatt);
                                adat_10_to_20.add(husz_alatt);
                                adat_20_to_30.add(husz_harminc_kozott);
                                adat_30_to_40.add(harminc_negyven_kozott);
                                adat_40_to_50.add(negyven_otven_kozott);
                                adat_50_to_60.add(otven_hatvan_kozott);
                                adat_60_to_70.add(hatvan_hetven_kozott);
                                adat_70_to_80.add(hetven_nyolcavan_kozott);
                            }
                        }
                    }
                }
                catch (IOException e)
                {
                    // Lines parsed before a read error are kept and still saved.
                    e.printStackTrace();
                }
                finally
                {
                    if (read != null) { try { read.close(); } catch (IOException e) { } }
                }
            }
        }
        else
        {
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            Cursor cc_teli_last = db.rawQuery("SELECT * FROM latest_results WHERE game_id=" + Integer.toString(GAME_ID), null);

            String line = "";

            if(cc_teli_last.getCount() == 0)
            {
            }
            else
            {
                // With several pushed rows, only the last one is parsed.
                while (cc_teli_last.moveToNext())
                {
                    line = cc_teli_last.getString(3);
                }

                if (line.length() >= 70)
                {
                    String year = line.substring(0,4);
                    String month = line.substring(4,6);
                    String day = line.substring(6,8);
                    String sorszam = line.substring(9,12);

                    String current_date_modified_string = year+"-"+month+"-"+day;

                    int parossag = 0;

                    int tiz_alatt = 0;
                    int husz_alatt = 0;
                    int husz_harminc_kozott = 0;
                    int harminc_negyven_kozott = 0;
                    int negyven_otven_kozott = 0;
                    int otven_hatvan_kozott = 0;
                    int hatvan_hetven_kozott = 0;
                    int hetven_nyolcavan_kozott = 0;

                    // the numbers start at position 13, each takes two digits and a separator
                    int pozicio = 13;

                    String szamok_sora = "";

                    for (int i = 0; i < Ennyit_huznak_ki_Osszesen; i++)
                    {
                        String huzott_szam = line.substring(pozicio, pozicio+2);

                        pozicio += 3;

                        if (check_if_paros(huzott_szam) == true)
                        {
                            parossag += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 1, 10) == true)
                        {
                            tiz_alatt += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 10, 20) == true)
                        {
                            husz_alatt += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 20, 30) == true)
                        {
                            husz_harminc_kozott += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 30, 40) == true)
                        {
                            harminc_negyven_kozott += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 40, 50) == true)
                        {
                            negyven_otven_kozott += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 50, 60) == true)
                        {
                            otven_hatvan_kozott += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 60, 70) == true)
                        {
                            hatvan_hetven_kozott += 1;
                        }

                        if (check_if_szam_ebbe_a_szamhalmazba_tartozik(huzott_szam, 70, 81) == true)
                        {
                            hetven_nyolcavan_kozott += 1;
                        }

                        if (i == 0)
                        {
                            szamok_sora = huzott_szam;
                        }
                        else
                        {
                            szamok_sora = szamok_sora + "," + huzott_szam;
                        }
                    }

                    datum_lista.add(current_date_modified_string);
                    ido_lista.add(sorszam);
                    sorozat_lista.add(szamok_sora);
                    parosak.add(parossag);
                    adat_1_to_10.add(tiz_alatt);
                    adat_10_to_20.add(husz_alatt);
                    adat_20_to_30.add(husz_harminc_kozott);
                    adat_30_to_40.add(harminc_negyven_kozott);
                    adat_40_to_50.add(negyven_otven_kozott);
                    adat_50_to_60.add(otven_hatvan_kozott);
                    adat_60_to_70.add(hatvan_hetven_kozott);
                    adat_70_to_80.add(hetven_nyolcavan_kozott);
                }
            }

            // Deletes every pushed row of this game after reading, parsed or not, so each pushed
            // result is consumed once.
            db.execSQL("DELETE FROM latest_results WHERE game_id=" + Integer.toString(GAME_ID));
            cc_teli_last.close();
            DatabaseAccess.getInstance().closeDatabase();
        }

        // The file is deleted only after draws were found. An unusable file stays and is
        // overwritten by the next download.
        if (datum_lista.size() > 0)
        {
            fajl_path_es_neve.delete();

            Lemaradt_Huzasok_mentese_from_File_AsyncTask(0,true,datum_lista,ido_lista,sorozat_lista,parosak,adat_1_to_10,adat_10_to_20,adat_20_to_30,adat_30_to_40,adat_40_to_50,adat_50_to_60,adat_60_to_70,adat_70_to_80);
            sikeres = true;
        }

        return sikeres;
    }

    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        Date parsed = null;
        // Returns the input unchanged when it does not match inputFormat. For example "yyyy-MM-dd"
        // to "dd-MM-yyyy" turns "2020-01-31" into "31-01-2020".
        String outputDate = inputDate;

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) { }

        return outputDate;
    }

    public boolean check_if_szam_ebbe_a_szamhalmazba_tartozik(String input, int min, int max)
    {
        boolean ez_igaz = false;
        int szam = 0;

        // An unparsable input counts as 0, which lies in none of the ranges used here because they
        // all start at 1 or above.
        try { szam = Integer.parseInt(input); } catch(NumberFormatException e) { }

        // min is included and max is excluded. With (1, 10), "09" gives true and "10" gives false.
        if (szam < max && szam >= min){ ez_igaz = true; }

        return ez_igaz;
    }

    public boolean check_if_paros(String input)
    {
        boolean ez_igaz = false;

        // Only exact two-digit strings match, so "02" is even but "2" is not. "00" and values
        // above 90 give false.
        boolean paros_02 = (input.equals("02")) ? true : false;
        boolean paros_04 = (input.equals("04")) ? true : false;
        boolean paros_06 = (input.equals("06")) ? true : false;
        boolean paros_08 = (input.equals("08")) ? true : false;
        boolean paros_10 = (input.equals("10")) ? true : false;
        boolean paros_12 = (input.equals("12")) ? true : false;
        boolean paros_14 = (input.equals("14")) ? true : false;
        boolean paros_16 = (input.equals("16")) ? true : false;
        boolean paros_18 = (input.equals("18")) ? true : false;
        boolean paros_20 = (input.equals("20")) ? true : false;
        boolean paros_22 = (input.equals("22")) ? true : false;
        boolean paros_24 = (input.equals("24")) ? true : false;
        boolean paros_26 = (input.equals("26")) ? true : false;
        boolean paros_28 = (input.equals("28")) ? true : false;
        boolean paros_30 = (input.equals("30")) ? true : false;
        boolean paros_32 = (input.equals("32")) ? true : false;
        boolean paros_34 = (input.equals("34")) ? true : false;
        boolean paros_36 = (input.equals("36")) ? true : false;
        boolean paros_38 = (input.equals("38")) ? true : false;
        boolean paros_40 = (input.equals("40")) ? true : false;
        boolean paros_42 = (input.equals("42")) ? true : false;
        boolean paros_44 = (input.equals("44")) ? true : false;
        boolean paros_46 = (input.equals("46")) ? true : false;
        boolean paros_48 = (input.equals("48")) ? true : false;
        boolean paros_50 = (input.equals("50")) ? true : false;
        boolean paros_52 = (input.equals("52")) ? true : false;
        boolean paros_54 = (input.equals("54")) ? true : false;
        boolean paros_56 = (input.equals("56")) ? true : false;
        boolean paros_58 = (input.equals("58")) ? true : false;
        boolean paros_60 = (input.equals("60")) ? true : false;
        boolean paros_62 = (input.equals("62")) ? true : false;
        boolean paros_64 = (input.equals("64")) ? true : false;
        boolean paros_66 = (input.equals("66")) ? true : false;
        boolean paros_68 = (input.equals("68")) ? true : false;
        boolean paros_70 = (input.equals("70")) ? true : false;
        boolean paros_72 = (input.equals("72")) ? true : false;
        boolean paros_74 = (input.equals("74")) ? true : false;
        boolean paros_76 = (input.equals("76")) ? true : false;
        boolean paros_78 = (input.equals("78")) ? true : false;
        boolean paros_80 = (input.equals("80")) ? true : false;
        boolean paros_82 = (input.equals("82")) ? true : false;
        boolean paros_84 = (input.equals("84")) ? true : false;

        boolean paros_86 = (input.equals("86")) ? true : false;
        boolean paros_88 = (input.equals("88")) ? true : false;
        boolean paros_90 = (input.equals("90")) ? true : false;

        if (paros_02 || paros_04 || paros_06 || paros_08 || paros_10 || paros_12 || paros_14 || paros_16 || paros_18 || paros_20 ||
                paros_22 || paros_24 || paros_26 || paros_28 || paros_30 || paros_32 || paros_34 || paros_36 || paros_38 || paros_40 ||
                paros_42 || paros_44 || paros_46 || paros_48 || paros_50 || paros_52 || paros_54 || paros_56 || paros_58 || paros_60 ||
                paros_62 || paros_64 || paros_66 || paros_68 || paros_70 || paros_72 || paros_74 || paros_76 || paros_78 || paros_80 ||
                paros_82 || paros_84 || paros_86 || paros_88 || paros_90)
        {
            ez_igaz = true;
        }

        return ez_igaz;
    }

    public int Get_number_from_string(String input_szamok)
    {
        int return_value = 0;
        int szam = 0;

        // Returns 0 for an unparsable input. "07" gives 7.
        try { szam = Integer.parseInt(input_szamok); } catch(NumberFormatException e) { }

        return_value = szam;

        return return_value;
    }

    // saves the missing draws into multi_szamok, then checks the tickets and the alerts
    public void Lemaradt_Huzasok_mentese_from_File_AsyncTask(int value, boolean stable, ArrayList<String> new_result_datum_list, ArrayList<String> new_result_ido_list, ArrayList<String> new_result_szamsor_list, ArrayList<Integer> new_result_paros_list, ArrayList<Integer> new_result_1_10_list, ArrayList<Integer> new_result_10_20_list, ArrayList<Integer> new_result_20_30_list, ArrayList<Integer> new_result_30_40_list, ArrayList<Integer> new_result_40_50_list, ArrayList<Integer> new_result_50_60_list, ArrayList<Integer> new_result_60_70_list, ArrayList<Integer> new_result_70_80_list)
    {
        // The lists are parallel: index i in each describes one draw. Rows already stored are
        // skipped, and when at least one new row was inserted the ticket and alert checks run.
        db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
        db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");

        String datum = "";
        String ido = "";
        String this_day_format_one = "";

        boolean uj_huzas_mentve = false;

        for (int i = 0; i < new_result_datum_list.size(); i++)
        {
            datum = new_result_datum_list.get(i);
            ido = new_result_ido_list.get(i);

            String szamsor = new_result_szamsor_list.get(i);

            int paros = new_result_paros_list.get(i);
            int tiz_alatt = new_result_1_10_list.get(i);
            int tiz_husz = new_result_10_20_list.get(i);
            int husz_harminc = new_result_20_30_list.get(i);
            int harminc_negyven = new_result_30_40_list.get(i);
            int negyven_otven = new_result_40_50_list.get(i);
            int otven_hatvan = new_result_50_60_list.get(i);
            int hatvan_hetven = new_result_60_70_list.get(i);
            int hetven_nyolcvan = new_result_70_80_list.get(i);

            // The Datum column gets midnight of the draw day. This is the column the newest-row
            // queries order by.
            this_day_format_one = datum + " 00:00:00";

            // The comma-joined string places number n at 3*(n-1), so the 21st, the plus number, is
            // read at 60-62.
            String szam_1_string = szamsor.substring(0, 2);
            int szam_1_value_int = Get_number_from_string(szam_1_string);
            String szam_2_string = szamsor.substring(3, 5);
            int szam_2_value_int = Get_number_from_string(szam_2_string);
            String szam_3_string = szamsor.substring(6, 8);
            int szam_3_value_int = Get_number_from_string(szam_3_string);
            String szam_4_string = szamsor.substring(9, 11);
            int szam_4_value_int = Get_number_from_string(szam_4_string);
            String szam_5_string = szamsor.substring(12, 14);
            int szam_5_value_int = Get_number_from_string(szam_5_string);
            String szam_6_string = szamsor.substring(15, 17);
            int szam_6_value_int = Get_number_from_string(szam_6_string);
            String szam_7_string = szamsor.substring(18, 20);
            int szam_7_value_int = Get_number_from_string(szam_7_string);
            String szam_8_string = szamsor.substring(21, 23);
            int szam_8_value_int = Get_number_from_string(szam_8_string);
            String szam_9_string = szamsor.substring(24, 26);
            int szam_9_value_int = Get_number_from_string(szam_9_string);
            String szam_10_string = szamsor.substring(27, 29);
            int szam_10_value_int = Get_number_from_string(szam_10_string);

            String szam_11_string = szamsor.substring(30, 32);
            int szam_11_value_int = Get_number_from_string(szam_11_string);
            String szam_12_string = szamsor.substring(33, 35);
            int szam_12_value_int = Get_number_from_string(szam_12_string);
            String szam_13_string = szamsor.substring(36, 38);
            int szam_13_value_int = Get_number_from_string(szam_13_string);
            String szam_14_string = szamsor.substring(39, 41);
            int szam_14_value_int = Get_number_from_string(szam_14_string);
            String szam_15_string = szamsor.substring(42, 44);
            int szam_15_value_int = Get_number_from_string(szam_15_string);
            String szam_16_string = szamsor.substring(45, 47);
            int szam_16_value_int = Get_number_from_string(szam_16_string);
            String szam_17_string = szamsor.substring(48, 50);
            int szam_17_value_int = Get_number_from_string(szam_17_string);
            String szam_18_string = szamsor.substring(51, 53);
            int szam_18_value_int = Get_number_from_string(szam_18_string);
            String szam_19_string = szamsor.substring(54, 56);
            int szam_19_value_int = Get_number_from_string(szam_19_string);
            String szam_20_string = szamsor.substring(57, 59);
            int szam_20_value_int = Get_number_from_string(szam_20_string);

            // the 21st number is the plus number
            String szam_21_string = szamsor.substring(60, 62);
            int szam_21_value_int = Get_number_from_string(szam_21_string);

            // Szamsorozat keeps only the 20 drawn numbers. The plus number goes to the Plusz_Szam
            // column alone.
            String szamsorozat_split = szam_1_string + "," + szam_2_string + "," + szam_3_string + "," + szam_4_string + "," + szam_5_string + "," + szam_6_string + "," + szam_7_string + "," + szam_8_string + "," + szam_9_string + "," + szam_10_string + "," + szam_11_string + "," + szam_12_string + "," + szam_13_string + "," + szam_14_string + "," + szam_15_string + "," + szam_16_string + "," + szam_17_string + "," + szam_18_string + "," + szam_19_string + "," + szam_20_string;

            // A draw is identified by its date text and draw number, so an overlapping download
            // inserts no duplicates.
            Cursor cc_check_existing_id = db.rawQuery("SELECT * FROM multi_szamok WHERE Datum_text=? AND huzas_Time=?", new String[] { datum, ido });
            if (cc_check_existing_id.getCount() == 0)
            {
                // Column order: null ID, Datum, Datum_text, huzas_Time, Szamsorozat, the 20
                // numbers, the eight range counts, the even count, and the plus number.
                db.execSQL("INSERT INTO multi_szamok VALUES(null,?,?,?,?," + szam_1_value_int + "," + szam_2_value_int + "," + szam_3_value_int + "," + szam_4_value_int + "," + szam_5_value_int + "," + szam_6_value_int + "," + szam_7_value_int + "," + szam_8_value_int + "," + szam_9_value_int + "," + szam_10_value_int + "," + szam_11_value_int + "," + szam_12_value_int + "," + szam_13_value_int + "," + szam_14_value_int + "," + szam_15_value_int + "," + szam_16_value_int + "," + szam_17_value_int + "," + szam_18_value_int + "," + szam_19_value_int +"," + szam_20_value_int + "," + tiz_alatt + "," + tiz_husz + "," + husz_harminc + "," + harminc_negyven + "," + negyven_otven + "," + otven_hatvan + "," + hatvan_hetven + "," + hetven_nyolcvan + "," + paros + "," + szam_21_value_int + ");",
                        new Object[] { this_day_format_one, datum, ido, szamsorozat_split });

                progress_insert_szamlalo++;

                // Progress is broadcast only for large updates. For example 3 inserted of 6
                // estimated gives 50.
                if (progress_lemaradt_huzasok_all > UPDATE_IF_MORE_MISSING)
                {
                    if (progress_lemaradt_huzasok_all > 0)
                    {
                        progress_integer = (progress_insert_szamlalo *100) / progress_lemaradt_huzasok_all;

                        Intent inte = new Intent("ResponseReceiver");

                        // More rows can arrive than were estimated, so the percentage is capped at
                        // 100.
                        if (progress_integer>100) { progress_integer = 100; }

                        inte.putExtra(PARAM_OUT_main_update_progress_int, progress_integer);
                        inte.putExtra(PARAM_OUT_sending_oka, no_more_operation);
                        inte.putExtra(PARAM_OUT_show_frissites_ablak, 1);
                        send_broadcast(inte);
                    }
                }

                uj_huzas_mentve = true;
            }
            cc_check_existing_id.close();
        }

        if (uj_huzas_mentve == true)
        {
            // datum still holds the last list entry, so app_status records the date of the last
            // processed draw.
            String runout_datetime_timestamp = datum + " 22:00:00";
            String runout_datetime_monthlyvalue = datum.substring(0, 7);

            db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
            db.execSQL("INSERT INTO all_day_results VALUES(null," + Integer.toString(GAME_ID) + ",?,'end');", new Object[] { this_day_format_one });
            db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
            // Only an existing app_status row for this game is updated. Without one, the count
            // keeps falling back to the newest multi_szamok date.
            db.execSQL("UPDATE app_status SET Last_update_datum=?,Last_huzas_id_number='end',Last_update_month=?,Last_insert_date=? WHERE app_id=" + Integer.toString(GAME_ID),
                    new Object[] { datum, runout_datetime_monthlyvalue, runout_datetime_timestamp });
        }

        // Closed before the checks, because each of them opens the database again.
        DatabaseAccess.getInstance().closeDatabase();

        if (uj_huzas_mentve == true)
        {
            // The ticket check must come first: it sets send_gratulaciot, which the alert check
            // reads.
            Csek_OTOS_nyerest();
            Csek_Riasztast();
        }
    }

    // checks the saved alerts against the latest draws and notifies the user
    public void Csek_Riasztast()
    {
        // For each saved alert of this game, scans its last set_max draws, counts the draws that
        // meet its condition, and tracks the current gap and the longest gap between matches. The
        // score decides whether the alert becomes active. Active alerts are stored, and the result
        // is broadcast and, when no activity is visible, shown as a notification.
        ArrayList<Integer> szukseges_ID_list = new ArrayList<Integer>();
        ArrayList<Integer> minta_huzas_szama_list = new ArrayList<Integer>();
        ArrayList<Integer> kategoria_list = new ArrayList<Integer>();
        ArrayList<Integer> minta_lezaro_szam = new ArrayList<Integer>();
        ArrayList<Integer> distance_list = new ArrayList<Integer>();
        ArrayList<String> plusz_cucc_string = new ArrayList<String>();
        ArrayList<Integer> szukseges_szazalek_list = new ArrayList<Integer>();
        ArrayList<Integer> szukseges_max_szam_list = new ArrayList<Integer>();
        ArrayList<Integer> aktualis_szamok = new ArrayList<Integer>(); // numbers of the current draw
        ArrayList<Integer> cd_1_d_cd_2 = new ArrayList<Integer>();
        ArrayList<Integer> isetlodesi_elozo_szamok = new ArrayList<Integer>(); // numbers of the previous draw
        ArrayList<Integer> current_match_szamlalo = new ArrayList<Integer>();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
        Cursor cc = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=" + Integer.toString(GAME_ID) + " ORDER BY saved_datum DESC", null);
        if(cc.getCount() == 0)
        {
        }
        else
        {
            while (cc.moveToNext())
            {
                // Columns: 3 huzasok_szama, 4 tavolsag, 5 kategoria, 6 kategoria_sor (the value a
                // draw must hit), 7 set_szazalek, 8 keresett_szamok, 9 set_max.
                szukseges_ID_list.add(cc.getInt(0));
                minta_huzas_szama_list.add(cc.getInt(3));
                distance_list.add(cc.getInt(4));
                kategoria_list.add(cc.getInt(5));
                minta_lezaro_szam.add(cc.getInt(6));
                plusz_cucc_string.add(cc.getString(8));
                szukseges_szazalek_list.add(cc.getInt(7));
                szukseges_max_szam_list.add(cc.getInt(9));
            }
        }
        cc.close();
        DatabaseAccess.getInstance().closeDatabase();

        int last_sql_number = 0;
        int match_aktivok_szama_from_list_counter = 0;

        for (int i = 0; i < minta_huzas_szama_list.size(); i++)
        {
            // The previous-draw numbers must not carry over from one alert to the next.
            isetlodesi_elozo_szamok.clear();
            int alert_id = szukseges_ID_list.get(i);
            int kategoria = kategoria_list.get(i);
            int this_last_losing_number = minta_lezaro_szam.get(i);
            String this_plusz_text_pack = plusz_cucc_string.get(i);
            int this_setmax = szukseges_max_szam_list.get(i);
            int set_szazalek = szukseges_szazalek_list.get(i);

            current_match_szamlalo.clear();

            // the last set_max draws
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");

            // OFFSET count - set_max selects the last set_max rows in the order SQLite returns
            // them. With 500 rows and set_max 100, those are rows 401 to 500.
            Cursor cc_szamok = db.rawQuery("SELECT * FROM multi_szamok LIMIT " + Integer.toString(this_setmax) + " OFFSET (SELECT COUNT(*) FROM multi_szamok)-" + Integer.toString(this_setmax), null);

            int distance_counter = 0; // draws since the last match
            int leghosszabb_kihagyas = 0; // longest gap between two matches
            int talalatok_szama = 0; // number of matches

            if (cc_szamok.getCount() == 0)
            {

            }
            else
            {
                // start_steps marks the first row, which only seeds the previous-draw list for the
                // repetition category. elozo_ertek keeps the value of the row before.
                int start_steps = 1;
                int elozo_ertek = 0;

                while (cc_szamok.moveToNext())
                {
                    // Left over from the last row scanned, so after the loop it holds the highest
                    // scanned ID. The active-alert rows record it.
                    last_sql_number = cc_szamok.getInt(0);

                    int hel_es_csek = 0;

                    if (kategoria == 6)
                    {
                        // Column 13 is Szam_9, the ninth drawn number.
                        hel_es_csek = cc_szamok.getInt(13);

                        if (hel_es_csek == this_last_losing_number)
                        {
                            talalatok_szama = talalatok_szama + 1;

                            // leghosszabb_kihagyas keeps the longest run of non-matching draws
                            // seen so far. The first match seeds it with the run before it.
                            if (leghosszabb_kihagyas == 0 || distance_counter > leghosszabb_kihagyas)
                            {
                                leghosszabb_kihagyas = distance_counter;
                            }

                            distance_counter = 0;
                        }
                        else
                        {
                            distance_counter = distance_counter + 1;
                        }
                    }

                    // repetition: how many numbers of the previous draw were drawn again
                    if (kategoria == stat_szamok_ismetlodese)
                    {
                        aktualis_szamok.clear();
                        cd_1_d_cd_2.clear();

                        // Columns 5 to 24 are Szam_1 to Szam_20.
                        for (int i2 = 0; i2 < 20; i2++)
                        {
                            int szam = cc_szamok.getInt(i2 + 5);
                            aktualis_szamok.add(szam);

                            if (start_steps == 1)
                            {
                                isetlodesi_elozo_szamok.add(szam);
                            }
                        }

                        if (start_steps == 0)
                        {
                            match_aktivok_szama_from_list_counter = 0;
                            // Counts equal pairs between the two draws. If the previous draw holds
                            // 5 and 17 and the current one holds 17, the count is 1.
                            for (int j = 0; j < aktualis_szamok.size(); j++)
                            {
                                int aktualis_szam = aktualis_szamok.get(j);
                                for (int k = 0; k < isetlodesi_elozo_szamok.size(); k++)
                                {
                                    int elozo_szam = isetlodesi_elozo_szamok.get(k);
                                    if (aktualis_szam == elozo_szam)
                                    {
                                        match_aktivok_szama_from_list_counter = match_aktivok_szama_from_list_counter + 1;
                                    }
                                }
                            }

                            // The current draw becomes the previous one for the next row. set
                            // assumes both lists hold 20 entries.
                            for (int j = 0; j < aktualis_szamok.size(); j++)
                            {
                                isetlodesi_elozo_szamok.set(j, aktualis_szamok.get(j));
                            }

                            aktualis_szamok.clear();
                            aktualis_szamok.add(match_aktivok_szama_from_list_counter);
                        }

                        if (start_steps == 0)
                        {
                            if (match_aktivok_szama_from_list_counter == this_last_losing_number)
                            {
                                talalatok_szama = talalatok_szama + 1;

                                if (leghosszabb_kihagyas == 0 || distance_counter > leghosszabb_kihagyas)
                                {
                                    leghosszabb_kihagyas = distance_counter;
                                }

                                distance_counter = 0;
                            }
                            else
                            {
                                distance_counter = distance_counter + 1;
                            }
                        }
                    }

                    // statistic categories; other categories compare the previous value
                    if (kategoria <= stat_70_es_80_kozott && kategoria != 6)
                    {
                        // Columns 25 to 32 hold the eight range counts and 33 the even count. The
                        // odd count is taken as 20 minus the even count.
                        int szum10 = cc_szamok.getInt(25);
                        int szum20 = cc_szamok.getInt(26);
                        int szum30 = cc_szamok.getInt(27);
                        int szum40 = cc_szamok.getInt(28);
                        int szum50 = cc_szamok.getInt(29);
                        int szum60 = cc_szamok.getInt(30);
                        int szum70 = cc_szamok.getInt(31);
                        int szum80 = cc_szamok.getInt(32);
                        int paros = cc_szamok.getInt(33);
                        int paratlan = 20 - paros;

                        hel_es_csek = elozo_ertek;

                        if (kategoria == stat_paros_szamok) { hel_es_csek = paros; }
                        if (kategoria == stat_paratlan_szamok) { hel_es_csek = paratlan; }
                        if (kategoria == stat_10_alatt) { hel_es_csek = szum10; }
                        if (kategoria == stat_10_es_20_kozott) { hel_es_csek = szum20; }
                        if (kategoria == stat_20_es_30_kozott) { hel_es_csek = szum30; }
                        if (kategoria == stat_30_es_40_kozott) { hel_es_csek = szum40; }
                        if (kategoria == stat_40_es_50_kozott) { hel_es_csek = szum50; }
                        if (kategoria == stat_50_es_60_kozott) { hel_es_csek = szum60; }
                        if (kategoria == stat_60_es_70_kozott) { hel_es_csek = szum70; }
                        if (kategoria == stat_70_es_80_kozott) { hel_es_csek = szum80; }

                        if (hel_es_csek == this_last_losing_number)
                        {
                            talalatok_szama = talalatok_szama + 1;

                            if (leghosszabb_kihagyas == 0 || distance_counter > leghosszabb_kihagyas)
                            {
                                leghosszabb_kihagyas = distance_counter;
                            }

                            distance_counter = 0;
                        }
                        else
                        {
                            distance_counter = distance_counter + 1;
                        }

                        // Remembered so the next row has the value of the row before it.
                        elozo_ertek = hel_es_csek;
                    }

                    // steps: how many consecutive numbers were drawn
                    if (kategoria == stat_szamok_lepcsofok)
                    {
                        aktualis_szamok.clear();

                        for (int i2 = 0; i2 < 20; i2++)
                        {
                            int szam = cc_szamok.getInt(i2 + 5);
                            aktualis_szamok.add(szam);
                        }

                        match_aktivok_szama_from_list_counter = 0;

                        // Compares neighbours in column order: numbers 4, 5, 6, 20 give 2.
                        for (int i2 = 0; i2 < aktualis_szamok.size() - 1; i2++)
                        {
                            int elozo = aktualis_szamok.get(i2);
                            int jelen_ertek = aktualis_szamok.get(i2 + 1);
                            if (jelen_ertek - elozo == 1)
                            {
                                match_aktivok_szama_from_list_counter = match_aktivok_szama_from_list_counter + 1;
                            }
                        }

                        if (match_aktivok_szama_from_list_counter == this_last_losing_number)
                        {
                            talalatok_szama = talalatok_szama + 1;

                            if (leghosszabb_kihagyas == 0 || distance_counter > leghosszabb_kihagyas)
                            {
                                leghosszabb_kihagyas = distance_counter;
                            }

                            distance_counter = 0;
                        }
                        else
                        {
                            distance_counter = distance_counter + 1;
                        }
                    }

                    // all of the searched numbers have to be in the draw
                    if (kategoria == stat_szamok_gyakorisaga || kategoria == stat_szamok_keresese)
                    {
                        String szamsor_string = cc_szamok.getString(4);

                        String[] split_kamp_int = this_plusz_text_pack.split(",");

                        match_aktivok_szama_from_list_counter = 0;

                        for ( int h=0; h < split_kamp_int.length; h++)
                        {
                            String actus_szam = split_kamp_int[h];

                            // Numbers below 10 are padded to match the two-digit form in
                            // Szamsorozat. A non-numeric entry makes Integer.valueOf throw.
                            if (Integer.valueOf(actus_szam) < 10)
                            {
                                actus_szam = "0" + actus_szam;
                            }

                            if (szamsor_string.contains(actus_szam))
                            {
                                match_aktivok_szama_from_list_counter = match_aktivok_szama_from_list_counter + 1;
                            }
                        }

                        // Every searched number must be present. With "5,17", a draw holding only
                        // 05 does not count.
                        if (match_aktivok_szama_from_list_counter == split_kamp_int.length)
                        {
                            talalatok_szama = talalatok_szama + 1;

                            if (leghosszabb_kihagyas == 0 || distance_counter > leghosszabb_kihagyas)
                            {
                                leghosszabb_kihagyas = distance_counter;
                            }

                            distance_counter = 0;
                        }
                        else
                        {
                            distance_counter = distance_counter + 1;
                        }
                    }

                    // From the second row on, the repetition category compares instead of seeding.
                    start_steps = 0;
                }
            }
            cc_szamok.close();
            DatabaseAccess.getInstance().closeDatabase();

            // Example over 10 rows with matches at rows 3 and 8: the first match records a gap of
            // 2, the second a gap of 4, and two rows follow the last match. That gives talalatok
            // 2, longest gap 4, current gap 2, and a score of 100-(4-2) = 98.
            int match_result = (100 - (leghosszabb_kihagyas - distance_counter));

            // The score is clamped to 0 to 99.
            if (match_result < 0) { match_result = 0; }
            if (match_result > 99) { match_result = 99; }

            // With fewer than two matches there is no gap to compare, so the score is 0.
            if (talalatok_szama < 2)
            {
                match_result = 0;
            }

            // An alert at or above its percentage becomes active. A threshold of 0 accepts every
            // alert.
            if (match_result >= set_szazalek)
            {
                riasztasok_ID_buffer.add(alert_id);
            }
            else
            {
                // A score below the threshold deletes any earlier active row of that alert.
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id=" + alert_id);
                DatabaseAccess.getInstance().closeDatabase();
            }
        }

        int uj_aktiv_riasztas = 0;

        for (int j = 0; j < riasztasok_ID_buffer.size(); j++)
        {
            int actus_id = riasztasok_ID_buffer.get(j);
            db_extra = DatabaseAccess.getInstance().openDatabase(mContext);
            db_extra.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            // The outer cursor only confirms the alert still exists; the inner work uses db, which
            // is opened again, and each open has its own close.
            Cursor cd = db_extra.rawQuery("SELECT * FROM saved_riasztasok where ID=" + Integer.toString(actus_id) + " ORDER BY saved_datum DESC", null);
            if(cd.getCount() == 0)
            {
            }
            else
            {
                while (cd.moveToNext())
                {
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                    Cursor cdd = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok where alert_id=" + Integer.toString(actus_id), null);
                    String now_saved_date_string = Get_Date_Time_NOW();
                    // No active row yet: one is inserted as undelivered (kezbesitve 0) with the
                    // last scanned ID.
                    if (cdd.getCount() == 0)
                    {
                        db.execSQL("INSERT INTO saved_aktiv_riasztasok VALUES(null," + Integer.toString(actus_id) + "," + Integer.toString(last_sql_number) + "," + "0" + ",'" + now_saved_date_string + "');");
                        uj_aktiv_riasztas = 1;
                    }
                    else
                    {
                        while (cdd.moveToNext())
                        {
                            int aktiv_sor_id = cdd.getInt(0);
                            int cur_last_searched_SQLID = cdd.getInt(2);
                            // The same scanned ID means this alert was already raised for these
                            // draws, so nothing changes. A new ID resets it to undelivered.
                            if (cur_last_searched_SQLID == last_sql_number){}
                            else
                            {
                                db.execSQL("UPDATE saved_aktiv_riasztasok SET last_searched_SQL_ID=" + Integer.toString(last_sql_number) + ",kezbesitve=" + "0" + ",saved_datum='" + now_saved_date_string + "' WHERE ID=" + Integer.toString(aktiv_sor_id));
                                uj_aktiv_riasztas = 1;
                            }
                        }
                    }
                    cdd.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
            }
            cd.close();
            DatabaseAccess.getInstance().closeDatabase();
        }

        // Code 2 reads the "otos_settings" preference. A missing value counts as on.
        boolean clear_allowed = check_SETTINGS(mContext,2);

        // with the setting turned off every active alert of this game is removed
        if (clear_allowed == false)
        {
            // The static list is refilled with all of this game's alert IDs, and their active rows
            // are then deleted.
            alert_ID_buff.clear();

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            Cursor cc_alerts = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=" + Integer.toString(GAME_ID), null);
            if(cc_alerts.getCount() == 0)
            {
            }
            else
            {
                while (cc_alerts.moveToNext())
                {
                    alert_ID_buff.add(cc_alerts.getInt(0));
                }
            }
            cc_alerts.close();
            DatabaseAccess.getInstance().closeDatabase();

            for (int i = 0; i < alert_ID_buff.size(); i++)
            {
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id=" + String.valueOf(alert_ID_buff.get(i)));
                DatabaseAccess.getInstance().closeDatabase();
            }

            // Both branches recount the active alerts, so the stored counts and the alerts
            // broadcast match the table.
            Save_Aktiv_Alerts();
        }

        if (clear_allowed == true)
        {
            Save_Aktiv_Alerts();
        }

        // Without a new or changed active row, no alert is announced.
        if (uj_aktiv_riasztas == 0)
        {
            riasztasok_ID_buffer.clear();
        }

        int sending_oka;
        String notification_prewier = "";
        String notification_text = "";
        boolean van = false;

        if (riasztasok_ID_buffer.size() > 0)
        {
            van = true;
            sending_oka = 1;
            notification_prewier = mContext.getString(R.string.app_nev_msg);
            notification_text = mContext.getString(R.string.riasztas_text);
        }
        else
        {
            sending_oka = no_more_operation;
        }

        // A new win replaces the message with the win text. The code becomes 2 for a win alone and
        // 3 when an alert was also found.
        if (send_gratulaciot)
        {
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            prefs.edit().putInt(PREF_DATABASE_AKTIV_GRATULACIO, 1).apply();

            notification_prewier = mContext.getString(R.string.app_nev_msg);
            notification_text = mContext.getString(R.string.gratulalunk_nyertel);

            if (van == false)
            {
                sending_oka = 2;
            }
            else
            {
                sending_oka = 3;
            }

            van = true;
        }

        // When something is reported, the shared receiver gets the reason and the main receiver
        // no_more_operation. Otherwise the main receiver gets no_more_operation and the shared
        // receiver update_info_pirosan.
        if (van)
        {
            Intent intent = new Intent("Shared_ResponseReceiver");
            intent.putExtra(PARAM_OUT_sending_oka, sending_oka);
            intent.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            intent.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(intent);

            Intent intent_2 = new Intent("ResponseReceiver");
            intent_2.putExtra(PARAM_OUT_sending_oka, no_more_operation);
            intent_2.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            intent_2.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(intent_2);
        }
        else
        {
            Intent intent_3 = new Intent("ResponseReceiver");
            intent_3.putExtra(PARAM_OUT_sending_oka, sending_oka);
            intent_3.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            intent_3.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(intent_3);

            Intent intent_4 = new Intent("Shared_ResponseReceiver");
            intent_4.putExtra(PARAM_OUT_sending_oka, update_info_pirosan);
            intent_4.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            intent_4.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(intent_4);
        }

        // A notification is posted only when no activity is visible and the setting is on.
        if (!MyApplication.isActivityVisible() && van)
        {
            if(check_SETTINGS(mContext,2))
            {
                sendNotification(notification_prewier, notification_text, sending_oka, 0, 0, 0);
            }
        }
    }

    public void send_broadcast(Intent inte)
    {
        // With the setting off the broadcast is dropped. Otherwise the sender is set to GAME_ID
        // before sending.
        if(check_SETTINGS(mContext,2))
        {
            inte.putExtra(PARAM_OUT_current_sender, GAME_ID);

            LocalBroadcastManager.getInstance(mContext).sendBroadcast(inte);
        }
    }

    // a missing setting counts as turned on
    private boolean check_SETTINGS(Context context, int settingskod)
    {
        boolean ez_on = true;

        String prefs_kodja = "";

        // Only code 2 maps to a key. Any other code reads an empty key.
        if (settingskod == 2) { prefs_kodja = "otos_settings"; }

        int value_of_setting = -1;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        value_of_setting = prefs.getInt(prefs_kodja, -1);

        if (value_of_setting == -1)
        {
            ez_on = true;
        }
        else
        {
            // 1 turns the setting on, 0 turns it off, and any other stored number leaves it on.
            if (value_of_setting == 1) { ez_on = true; } else { if (value_of_setting == 0) { ez_on = false; } else { } }
        }

        return ez_on;
    }

    public void Save_Aktiv_Alerts()
    {

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
        // Counts the active rows of every game, since there is no game filter.
        Cursor cc = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok ORDER BY ID DESC", null);

        int aktiv_alerts_value = 0;
        int show_value = 0;

        if(cc.getCount() == 0)
        {

        }
        else
        {
            while (cc.moveToNext())
            {

                aktiv_alerts_value += 1;
                int kezbesitve_int = cc.getInt(3);

                // not yet delivered
                if (kezbesitve_int == 0)
                {
                    show_value += 1;
                }
            }
        }

        cc.close();
        DatabaseAccess.getInstance().closeDatabase();

        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Each value is written with its own apply.
        prefs.edit().putInt(PREF_DATABASE_AKTIV_ALERTS, aktiv_alerts_value).apply();
        prefs.edit().putInt(PREF_DATABASE_AKTIV_ALERTS_SHOW, show_value).apply();

        Intent inte = new Intent("Alerts_ResponseReceiver");
        inte.putExtra(PARAM_OUT_sending_oka, no_more_operation);
        inte.putExtra(PARAM_OUT_show_frissites_ablak, 0);
        inte.putExtra(PARAM_OUT_main_update_progress_int, aktiv_alerts_value);

        // With the setting off the count is still delivered directly, so alert counts reach the
        // receivers either way.
        if(check_SETTINGS(mContext,2))
        {
            send_broadcast(inte);
        }
        else
        {
            inte.putExtra(PARAM_OUT_current_sender, GAME_ID);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(inte);
        }
    }

    public String get_double_format_szam_string(String szamok)
    {
        // Each single-character item goes through get_double_format_number, so "3,12" becomes
        // "03,12". A single "0" becomes empty.
        String formatted_string = "";

        String[] split_cucc = szamok.split(",");

        for (int h=0; h < split_cucc.length; h++)
        {
            String actus_szam = split_cucc[h];

            if (actus_szam.length() == 1)
            {
                actus_szam = get_double_format_number(actus_szam);
            }

            if (h == 0)
            {
                formatted_string = actus_szam;
            }
            else
            {
                formatted_string = formatted_string + "," + actus_szam;
            }
        }

        return formatted_string;
    }

    // combinations that contain every number of alap; counted or added to top20_szamsor
    public int Create_2_es_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // All combinations of two numbers taken from alap plus plusz_cucc_szamoi that
        // contain every number of alap. With alap "3" and extras "5,7" this gives "3,5" and
        // "3,7", and "5,7" is dropped. If alap holds more than two numbers, nothing
        // qualifies. The return value counts only when count_only is set; otherwise the matches go
        // to top20_szamsor and 0 is returned.
        int adott_kombinacio_darabszama = 0;

        // The full set is the base numbers followed by the extras. Repeated numbers are not
        // removed.
        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        // The base is padded because the matching below looks for two-digit substrings.
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        for (int i = 0; i < test_szamok.length - 1; i++)
        {
            for (int j = i + 1; j < test_szamok.length; j++)
            {
                // Pairs are formed in list order; stored pairs keep their unpadded form.
                String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j]);

                int darab = 0;

                for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                {
                    String alap_szam = szamsor_alap[k1];

                    if (szamsor.contains(alap_szam))
                    {
                        darab++;
                    }
                }

                // Only pairs containing all base numbers qualify.
                if (szamsor_alap.length == darab)
                {
                    if (count_only)
                    {
                        adott_kombinacio_darabszama++;
                    }
                    else
                    {
                        top20_szamsor.add(test_szamok[i] + "," + test_szamok[j]);
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_3_as_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // Counts the triples that contain every base number. With base "3,5" and extras "7,9"
        // these are 3,5,7 and 3,5,9, giving 2.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        // The loop limits keep i < j < k, so each triple is visited once.
        for (int i = 0; i < test_szamok.length - 2; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 1; j++)
            {
                for (int k = j + 1; k < test_szamok.length; k++)
                {
                    String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k]);

                    int darab = 0;

                    for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                    {
                        String alap_szam = szamsor_alap[k1];

                        if (szamsor.contains(alap_szam))
                        {
                            darab++;
                        }
                    }

                    if (szamsor_alap.length == darab)
                    {
                        if (count_only)
                        {
                            adott_kombinacio_darabszama++;
                        }
                        else
                        {
                            top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k]);
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_4_es_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // With 2 base numbers and 4 extras, the qualifying quadruples are C(4,2) = 6.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        // The i < j < k < l ordering visits each quadruple once.
        for (int i = 0; i < test_szamok.length - 3; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 2; j++)
            {
                for (int k = j + 1; k < test_szamok.length - 1 ; k++)
                {
                    for (int l = k + 1; l < test_szamok.length; l++)
                    {
                        String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l]);

                        int darab = 0;

                        for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                        {
                            String alap_szam = szamsor_alap[k1];

                            if (szamsor.contains(alap_szam))
                            {
                                darab++;
                            }
                        }

                        if (szamsor_alap.length == darab)
                        {
                            if (count_only)
                            {
                                adott_kombinacio_darabszama++;
                            }
                            else
                            {
                                top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l]);
                            }
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_5_os_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // With 3 base numbers and 4 extras there are C(4,2) = 6 qualifying sets. The loops visit
        // all C(n,5) sets before filtering.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        for (int i = 0; i < test_szamok.length - 4; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 3; j++)
            {
                for (int k = j + 1; k < test_szamok.length - 2 ; k++)
                {
                    for (int l = k + 1; l < test_szamok.length - 1; l++)
                    {
                        for (int m = l + 1; m < test_szamok.length; m++)
                        {
                            String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m]);

                            int darab = 0;

                            for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                            {
                                String alap_szam = szamsor_alap[k1];

                                if (szamsor.contains(alap_szam))
                                {
                                    darab++;
                                }
                            }

                            if (szamsor_alap.length == darab)
                            {
                                if (count_only)
                                {
                                    adott_kombinacio_darabszama++;
                                }
                                else
                                {
                                    top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m]);
                                }
                            }
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_6_os_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // With base size b and n numbers in all, C(n-b, 6-b) sets qualify when nothing repeats.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        for (int i = 0; i < test_szamok.length - 5; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 4; j++)
            {
                for (int k = j + 1; k < test_szamok.length - 3 ; k++)
                {
                    for (int l = k + 1; l < test_szamok.length - 2; l++)
                    {
                        for (int m = l + 1; m < test_szamok.length - 1; m++)
                        {
                            for (int n = m + 1; n < test_szamok.length; n++)
                            {
                                String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n]);

                                int darab = 0;

                                for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                                {
                                    String alap_szam = szamsor_alap[k1];

                                    if (szamsor.contains(alap_szam))
                                    {
                                        darab++;
                                    }
                                }

                                if (szamsor_alap.length == darab)
                                {
                                    if (count_only)
                                    {
                                        adott_kombinacio_darabszama++;
                                    }
                                    else
                                    {
                                        top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_7_es_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // Each added set is checked against every draw later on, so the size of top20_szamsor
        // directly sets the cost of the ticket check.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        for (int i = 0; i < test_szamok.length - 6; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 5; j++)
            {
                for (int k = j + 1; k < test_szamok.length - 4 ; k++)
                {
                    for (int l = k + 1; l < test_szamok.length - 3; l++)
                    {
                        for (int m = l + 1; m < test_szamok.length - 2; m++)
                        {
                            for (int n = m + 1; n < test_szamok.length - 1; n++)
                            {
                                for (int o = n + 1; o < test_szamok.length; o++)
                                {
                                    String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o]);

                                    int darab = 0;

                                    for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                                    {
                                        String alap_szam = szamsor_alap[k1];

                                        if (szamsor.contains(alap_szam))
                                        {
                                            darab++;
                                        }
                                    }

                                    if (szamsor_alap.length == darab)
                                    {
                                        if (count_only)
                                        {
                                            adott_kombinacio_darabszama++;
                                        }
                                        else
                                        {
                                            top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_8_as_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // Same filtering at size 8. With 12 numbers in all, C(12,8) = 495 sets are visited.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        for (int i = 0; i < test_szamok.length - 7; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 6; j++)
            {
                for (int k = j + 1; k < test_szamok.length - 5 ; k++)
                {
                    for (int l = k + 1; l < test_szamok.length - 4; l++)
                    {
                        for (int m = l + 1; m < test_szamok.length - 3; m++)
                        {
                            for (int n = m + 1; n < test_szamok.length - 2; n++)
                            {
                                for (int o = n + 1; o < test_szamok.length - 1; o++)
                                {
                                    for (int p = o + 1; p < test_szamok.length; p++)
                                    {
                                        String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o] + "," + test_szamok[p]);

                                        int darab = 0;

                                        for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                                        {
                                            String alap_szam = szamsor_alap[k1];

                                            if (szamsor.contains(alap_szam))
                                            {
                                                darab++;
                                            }
                                        }

                                        if (szamsor_alap.length == darab)
                                        {
                                            if (count_only)
                                            {
                                                adott_kombinacio_darabszama++;
                                            }
                                            else
                                            {
                                                top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o] + "," + test_szamok[p]);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_9_es_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // Same filtering at size 9.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        for (int i = 0; i < test_szamok.length - 8; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 7; j++)
            {
                for (int k = j + 1; k < test_szamok.length - 6 ; k++)
                {
                    for (int l = k + 1; l < test_szamok.length - 5; l++)
                    {
                        for (int m = l + 1; m < test_szamok.length - 4; m++)
                        {
                            for (int n = m + 1; n < test_szamok.length - 3; n++)
                            {
                                for (int o = n + 1; o < test_szamok.length - 2; o++)
                                {
                                    for (int p = o + 1; p < test_szamok.length - 1; p++)
                                    {
                                        for (int q = p + 1; q < test_szamok.length; q++)
                                        {
                                            String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o] + "," + test_szamok[p] + "," + test_szamok[q]);

                                            int darab = 0;

                                            for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                                            {
                                                String alap_szam = szamsor_alap[k1];

                                                if (szamsor.contains(alap_szam))
                                                {
                                                    darab++;
                                                }
                                            }

                                            if (szamsor_alap.length == darab)
                                            {
                                                if (count_only)
                                                {
                                                    adott_kombinacio_darabszama++;
                                                }
                                                else
                                                {
                                                    top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o] + "," + test_szamok[p] + "," + test_szamok[q]);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    public int Create_10_es_Variaciot(String alap, String plusz_cucc_szamoi, boolean count_only)
    {
        // At size 10 with 20 numbers in all, the loops visit C(20,10) = 184756 sets.
        int adott_kombinacio_darabszama = 0;

        String teljes_halmaz = alap + "," + plusz_cucc_szamoi;

        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");

        String[] test_szamok = teljes_halmaz.split(",");

        for (int i = 0; i < test_szamok.length - 9; i++)
        {
            for (int j = i + 1; j < test_szamok.length - 8; j++)
            {
                for (int k = j + 1; k < test_szamok.length - 7 ; k++)
                {
                    for (int l = k + 1; l < test_szamok.length - 6; l++)
                    {
                        for (int m = l + 1; m < test_szamok.length - 5; m++)
                        {
                            for (int n = m + 1; n < test_szamok.length - 4; n++)
                            {
                                for (int o = n + 1; o < test_szamok.length - 3; o++)
                                {
                                    for (int p = o + 1; p < test_szamok.length - 2; p++)
                                    {
                                        for (int q = p + 1; q < test_szamok.length - 1; q++)
                                        {
                                            for (int r = q + 1; r < test_szamok.length; r++)
                                            {
                                                String szamsor = get_double_format_szam_string(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o] + "," + test_szamok[p] + "," + test_szamok[q] + "," + test_szamok[r]);

                                                int darab = 0;

                                                for (int k1 = 0; k1 < szamsor_alap.length; k1++)
                                                {
                                                    String alap_szam = szamsor_alap[k1];

                                                    if (szamsor.contains(alap_szam))
                                                    {
                                                        darab++;
                                                    }
                                                }

                                                if (szamsor_alap.length == darab)
                                                {
                                                    if (count_only)
                                                    {
                                                        adott_kombinacio_darabszama++;
                                                    }
                                                    else
                                                    {
                                                        top20_szamsor.add(test_szamok[i] + "," + test_szamok[j] + "," + test_szamok[k] + "," + test_szamok[l] + "," + test_szamok[m] + "," + test_szamok[n] + "," + test_szamok[o] + "," + test_szamok[p] + "," + test_szamok[q] + "," + test_szamok[r]);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return adott_kombinacio_darabszama;
    }

    // sorts the numbers in ascending order and pads them to two digits
    public String change_szamsor_sorrend(String input_szamsor)
    {
        // Sorts by numeric value, so "9" comes before "10", then pads. For example "12,3,45"
        // becomes "03,12,45".
        String return_value = "";

        ArrayList<String> mini_sorozatos_lista = new ArrayList<String>();

        String[] split_headnew = input_szamsor.split(",");

        for (int k2 = 0; k2 < split_headnew.length; k2++)
        {
            mini_sorozatos_lista.add(split_headnew[k2]);
        }

        Collections.sort(mini_sorozatos_lista, new MyComparator());

        String named_szamsorozattemp  = "";

        for (int h=0; h < mini_sorozatos_lista.size(); h++)
        {
            if (h == 0)
            {
                named_szamsorozattemp = mini_sorozatos_lista.get(h);
            }
            else
            {
                named_szamsorozattemp = named_szamsorozattemp + "," + mini_sorozatos_lista.get(h);
            }
        }

        return_value = get_double_format_szam_string(named_szamsorozattemp);

        return return_value;
    }

    /**
     * Compares numerically, so "07" and "7" are equal. A non-numeric item makes BigDecimal throw.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            return new BigDecimal(o1).compareTo(new BigDecimal(o2));
        }
    }

    // checks the active tickets against the new draws, stores the hits and the winnings
    public void Csek_OTOS_nyerest()
    {
        // For each active ticket whose first draw exists, builds its combinations and scans the
        // draws not yet checked. It counts hits per combination and accumulates prizes from tables
        // keyed by the played count. It then updates the ticket row, records winning rows in
        // nyertes_szelvenyek, and adds the results to the preference totals.
        ArrayList<Integer> tet_list = new ArrayList<Integer>();
        ArrayList<Double> profit_list = new ArrayList<Double>();
        ArrayList<String> szamsor_list = new ArrayList<String>();
        ArrayList<String> kombinaciok_list = new ArrayList<String>();
        ArrayList<String> plusz_szamoi_list = new ArrayList<String>();
        ArrayList<Integer> rowids_list = new ArrayList<Integer>();
        ArrayList<Integer> search_ID_list = new ArrayList<Integer>();
        ArrayList<Integer> befizetett_int_list = new ArrayList<Integer>();
        ArrayList<Integer> huzasszam_list = new ArrayList<Integer>();
        ArrayList<Integer> talalatok_szama_list = new ArrayList<Integer>();
        ArrayList<Integer> ertesites_list = new ArrayList<Integer>();
        ArrayList<String> talalatok_lista_list = new ArrayList<String>();
        ArrayList<Integer> variaciok_list = new ArrayList<Integer>();
        ArrayList<Integer> play_plusz_list = new ArrayList<Integer>();

        // every checked draw of the current ticket
        ArrayList<String> osszes_sorszam_list = new ArrayList<String>();
        ArrayList<Integer> osszes_id_list = new ArrayList<Integer>();
        ArrayList<String> osszes_datum_list = new ArrayList<String>();
        ArrayList<String> osszes_szamsor_list = new ArrayList<String>();
        ArrayList<String> osszes_kombinacio_list = new ArrayList<String>();
        ArrayList<String> osszes_talalt_szamok_list = new ArrayList<String>();
        ArrayList<Integer> osszes_ertesites_list = new ArrayList<Integer>();
        ArrayList<Integer> osszes_plusz_szam_list = new ArrayList<Integer>();

        // the winning draws of the current ticket
        ArrayList<String> nyertes_sorszam_list = new ArrayList<String>();
        ArrayList<String> nyertes_datum_list = new ArrayList<String>();
        ArrayList<String> nyertes_szamsor_list = new ArrayList<String>();
        ArrayList<String> nyertes_kombinacio_list = new ArrayList<String>();
        ArrayList<String> nyertes_talalt_szamok_list = new ArrayList<String>();
        ArrayList<Integer> nyertes_id_list = new ArrayList<Integer>();
        ArrayList<Integer> nyertes_ertesites_list = new ArrayList<Integer>();
        ArrayList<Integer> nyertes_plusz_szam_list = new ArrayList<Integer>();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");
        // The highest stored draw ID decides which tickets can be checked yet.
        Cursor cr = db.rawQuery("SELECT * FROM multi_szamok ORDER BY ID DESC LIMIT 1", null);

        int last_resultID = 0;

        if (cr.getCount() != 0 && cr.moveToNext())
        {
            last_resultID = cr.getInt(0);
        }

        cr.close();
        DatabaseAccess.getInstance().closeDatabase();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        Cursor cc = db.rawQuery("SELECT * FROM saved_game_numbers where game_id=" + Integer.toString(GAME_ID) + " AND aktiv=" + Integer.toString(1) + " ORDER BY saved_datum DESC", null);
        if(cc.getCount() == 0)
        {
        }
        else
        {
            while (cc.moveToNext())
            {
                // Columns: 4 szamsor, 5 potszam, 7 huzasok_szama, 9 talalatok_szama, 11
                // befizetett_penz (the count of draws already checked), 13 search_ID, 14
                // ertesites, 15 kombinaciok, 16 variaciok, 17 talalatok_lista, 20 tet, 22 profit,
                // 24 play_plusz.
                int ezz_elozes_search_id_e = cc.getInt(13);

                // A ticket whose first draw ID is beyond the newest stored draw is skipped until
                // that draw arrives.
                if (last_resultID >= ezz_elozes_search_id_e)
                {
                    rowids_list.add(cc.getInt(0));
                    szamsor_list.add(cc.getString(4));
                    plusz_szamoi_list.add(cc.getString(5));
                    talalatok_szama_list.add(cc.getInt(9));
                    talalatok_lista_list.add(cc.getString(17));
                    huzasszam_list.add(cc.getInt(7));
                    play_plusz_list.add(cc.getInt(24));
                    befizetett_int_list.add(cc.getInt(11));
                    search_ID_list.add(ezz_elozes_search_id_e);
                    ertesites_list.add(cc.getInt(14));
                    kombinaciok_list.add(cc.getString(15));
                    tet_list.add(cc.getInt(20));
                    profit_list.add(cc.getDouble(22));

                    int variaciok_szama = cc.getInt(16);
                    // A stored 0 counts as one variation.
                    if (variaciok_szama == 0)
                    {
                        variaciok_szama = 1;
                    }
                    variaciok_list.add(variaciok_szama);
                }
            }
        }

        cc.close();
        DatabaseAccess.getInstance().closeDatabase();

        // how many numbers were played on the ticket
        int jatektipus = 0;

        for (int i = 0; i < rowids_list.size(); i++)
        {
            int tet = tet_list.get(i);
            double profit = profit_list.get(i);
            int variaciok_szama = variaciok_list.get(i);
            int sajat_Rowid = rowids_list.get(i);
            int play_plusz = play_plusz_list.get(i);

            osszes_kombinacio_list.clear();
            osszes_sorszam_list.clear();
            osszes_datum_list.clear();
            osszes_szamsor_list.clear();
            osszes_talalt_szamok_list.clear();
            osszes_id_list.clear();
            osszes_ertesites_list.clear();
            osszes_plusz_szam_list.clear();
            nyertes_kombinacio_list.clear();
            nyertes_sorszam_list.clear();
            nyertes_datum_list.clear();
            nyertes_szamsor_list.clear();
            nyertes_talalt_szamok_list.clear();
            nyertes_id_list.clear();
            nyertes_ertesites_list.clear();
            nyertes_plusz_szam_list.clear();
            top20_szamsor.clear();

            int ertesites = ertesites_list.get(i);
            // One less than search_ID, because the query below uses ID greater than this value.
            int search_ID_number = search_ID_list.get(i) - 1;
            int hany_huzas_maga = huzasszam_list.get(i);
            int eddigi_talalatok_szama = talalatok_szama_list.get(i);
            String talalatok_lista_string = talalatok_lista_list.get(i);

            // [0] = no hit, [1..10] = hits without the plus number, [11..20] = 1..10 hits with the plus number
            int[] talalatok = new int[21];

            if (!talalatok_lista_string.equals(""))
            {
                String[] split_talalatok = talalatok_lista_string.split(",");

                // Restores the counts from earlier runs so they keep adding up.
                for (int t = 0; t < 21; t++)
                {
                    try { talalatok[t] = Integer.parseInt(split_talalatok[t]); } catch (NumberFormatException e) { }
                }
            }

            String szamsor = szamsor_list.get(i);
            String kombinaciok = kombinaciok_list.get(i);
            String potszam = plusz_szamoi_list.get(i);

            try { jatektipus = Integer.parseInt(potszam); } catch (NumberFormatException e) { }

            int kombinacios_jatek;

            // Without extra numbers the ticket's own numbers are the single combination. Otherwise
            // every potszam-sized set containing the ticket's numbers is built.
            if (kombinaciok.equals(""))
            {
                top20_szamsor.add(szamsor);
                kombinacios_jatek = 0;
            }
            else
            {
                if (potszam.equals("2")) { Create_2_es_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("3")) { Create_3_as_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("4")) { Create_4_es_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("5")) { Create_5_os_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("6")) { Create_6_os_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("7")) { Create_7_es_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("8")) { Create_8_as_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("9")) { Create_9_es_Variaciot(szamsor, kombinaciok, false); }
                if (potszam.equals("10")) { Create_10_es_Variaciot(szamsor, kombinaciok, false); }
                kombinacios_jatek = 1;
            }

            int nyertes_szelvenyek;
            // Multi-draw or combination tickets continue from the saved win count. A plain
            // single-draw ticket starts from 0.
            if (hany_huzas_maga > 1 || kombinacios_jatek == 1)
            {
                nyertes_szelvenyek = eddigi_talalatok_szama;
            }
            else
            {
                nyertes_szelvenyek = 0;
            }

            // number of draws already checked
            int befizetett = befizetett_int_list.get(i);
            // For example 10 variations with 120 draws checked gives 1200, so only winning rows
            // are stored.
            int tul_sok_sor = variaciok_szama * befizetett > 1000 ? 1 : 0;

            int hanyat_olvasunk;
            if (befizetett == 0)
            {
                hanyat_olvasunk = hany_huzas_maga;
            }
            else
            {
                // Skips the draws already checked. With search_ID 500, 10 draws and 3 done, the
                // query reads IDs above 502, at most 7 of them.
                search_ID_number = search_ID_number + befizetett;
                hanyat_olvasunk = hany_huzas_maga - befizetett;
            }

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");
            Cursor cc_huzasok = db.rawQuery("SELECT * FROM multi_szamok WHERE ID>" + search_ID_number + " ORDER BY ID ASC LIMIT " + hanyat_olvasunk, null);

            double nyeremeny_osszeg = 0.0;
            int lecsekolt_darab = 0;
            int talalat = eddigi_talalatok_szama;

            if (cc_huzasok.getCount() == 0)
            {
            }
            else
            {
                int nyeremeny = 0;

                while (cc_huzasok.moveToNext())
                {
                    int huzas_id = cc_huzasok.getInt(0);
                    String huzas_datum = cc_huzasok.getString(2);
                    String huzas_szamsor = cc_huzasok.getString(4);
                    String huzas_sorszam = cc_huzasok.getString(3);
                    int huzas_plusz_szam = cc_huzasok.getInt(34);
                    // Each scanned draw counts as checked and is written back as befizetett_penz.
                    befizetett++;

                    String plusz_szam_string = Integer.toString(huzas_plusz_szam);
                    if (plusz_szam_string.length() == 1)
                    {
                        // Padded so the plus number can be compared with two-digit numbers.
                        plusz_szam_string = get_double_format_number(plusz_szam_string);
                    }

                    for (int k = 0; k < top20_szamsor.size(); k++)
                    {
                        String kombinacio = top20_szamsor.get(k);
                        String[] kombinacio_szamok = kombinacio.split(",");
                        String talalt_szamok = "";
                        // Reset for every combination, so after the loop talalat holds the last
                        // combination's hits.
                        talalat = 0;
                        boolean plusz_szam_talalt = false;

                        for (int m = 0; m < kombinacio_szamok.length; m++)
                        {
                            String szam = kombinacio_szamok[m];
                            if (szam.length() == 1)
                            {
                                szam = get_double_format_number(szam);
                            }
                            if (szam.equals(plusz_szam_string))
                            {
                                plusz_szam_talalt = true;
                            }
                            // Looks for the two-digit number in the comma-joined string of the 20
                            // drawn numbers.
                            if (huzas_szamsor.contains(szam))
                            {
                                talalat++;
                                talalt_szamok = talalt_szamok + " " + szam;
                            }
                        }

                        // The plus-number table applies only when the plus number was played and
                        // appears among this combination's numbers. Hits are tallied at 10 + hits,
                        // so 3 hits go to index 13.
                        if (play_plusz == 1 && plusz_szam_talalt)
                        {
                            // prizes when the plus number is among the played numbers
                            if (talalat == 0) { talalatok[0]++; }
                            else if (talalat <= 10) { talalatok[10 + talalat]++; }

                            // nyeremeny is a multiple of the stake. For example play type 7 with 5
                            // hits gives 70, and a tet of 2 adds 140.
                            if (jatektipus == 1 && talalat == 1) { nyertes_szelvenyek++; nyeremeny = 88; }
                            if (jatektipus == 2)
                            {
                                if (talalat == 1) { nyertes_szelvenyek++; nyeremeny = 24; }
                                if (talalat == 2) { nyertes_szelvenyek++; nyeremeny = 120; }
                            }
                            if (jatektipus == 3 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 18; }
                                if (talalat == 2) { nyeremeny = 28; }
                                if (talalat == 3) { nyeremeny = 214; }
                            }
                            if (jatektipus == 4 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 16; }
                                if (talalat == 2) { nyeremeny = 16; }
                                if (talalat == 3) { nyeremeny = 48; }
                                if (talalat == 4) { nyeremeny = 384; }
                            }
                            if (jatektipus == 5 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 14; }
                                if (talalat == 2) { nyeremeny = 10; }
                                if (talalat == 3) { nyeremeny = 20; }
                                if (talalat == 4) { nyeremeny = 80; }
                                if (talalat == 5) { nyeremeny = 1800; }
                            }
                            if (jatektipus == 6 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 14; }
                                if (talalat == 2) { nyeremeny = 10; }
                                if (talalat == 3) { nyeremeny = 12; }
                                if (talalat == 4) { nyeremeny = 20; }
                                if (talalat == 5) { nyeremeny = 320; }
                                if (talalat == 6) { nyeremeny = 4300; }
                            }
                            if (jatektipus == 7 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 14; }
                                if (talalat == 2) { nyeremeny = 8; }
                                if (talalat == 3) { nyeremeny = 8; }
                                if (talalat == 4) { nyeremeny = 14; }
                                if (talalat == 5) { nyeremeny = 70; }
                                if (talalat == 6) { nyeremeny = 700; }
                                if (talalat == 7) { nyeremeny = 22000; }
                            }
                            if (jatektipus == 8 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 14; }
                                if (talalat == 2) { nyeremeny = 4; }
                                if (talalat == 3) { nyeremeny = 4; }
                                if (talalat == 4) { nyeremeny = 14; }
                                if (talalat == 5) { nyeremeny = 48; }
                                if (talalat == 6) { nyeremeny = 180; }
                                if (talalat == 7) { nyeremeny = 1800; }
                                if (talalat == 8) { nyeremeny = 130000; }
                            }
                            if (jatektipus == 9 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 14; }
                                if (talalat == 2) { nyeremeny = 4; }
                                if (talalat == 3) { nyeremeny = 4; }
                                if (talalat == 4) { nyeremeny = 6; }
                                if (talalat == 5) { nyeremeny = 22; }
                                if (talalat == 6) { nyeremeny = 122; }
                                if (talalat == 7) { nyeremeny = 900; }
                                if (talalat == 8) { nyeremeny = 10000; }
                                if (talalat == 9) { nyeremeny = 300000; }
                            }
                            if (jatektipus == 10 && talalat >= 1)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 1) { nyeremeny = 10; }
                                if (talalat == 2) { nyeremeny = 4; }
                                if (talalat == 3) { nyeremeny = 4; }
                                if (talalat == 4) { nyeremeny = 6; }
                                if (talalat == 5) { nyeremeny = 12; }
                                if (talalat == 6) { nyeremeny = 36; }
                                if (talalat == 7) { nyeremeny = 380; }
                                if (talalat == 8) { nyeremeny = 1520; }
                                if (talalat == 9) { nyeremeny = 50000; }
                                if (talalat == 10) { nyeremeny = 2500000; }
                            }
                        }
                        else
                        {
                            // Without the plus number, hits are tallied at their own index, 0 to
                            // 10.
                            if (talalat <= 10) { talalatok[talalat]++; }

                            // For example play type 5 with 4 hits gives 20, and 2 hits give
                            // nothing.
                            if (jatektipus == 1 && talalat == 1) { nyertes_szelvenyek++; nyeremeny = 4; }
                            if (jatektipus == 2 && talalat == 2) { nyertes_szelvenyek++; nyeremeny = 16; }
                            if (jatektipus == 3 && talalat >= 2)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 2) { nyeremeny = 2; }
                                if (talalat == 3) { nyeremeny = 54; }
                            }
                            if (jatektipus == 4 && talalat >= 2)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 2) { nyeremeny = 2; }
                                if (talalat == 3) { nyeremeny = 8; }
                                if (talalat == 4) { nyeremeny = 84; }
                            }
                            if (jatektipus == 5 && talalat >= 3)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 3) { nyeremeny = 4; }
                                if (talalat == 4) { nyeremeny = 20; }
                                if (talalat == 5) { nyeremeny = 700; }
                            }
                            if (jatektipus == 6 && talalat >= 3)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 3) { nyeremeny = 2; }
                                if (talalat == 4) { nyeremeny = 8; }
                                if (talalat == 5) { nyeremeny = 120; }
                                if (talalat == 6) { nyeremeny = 1300; }
                            }
                            if (jatektipus == 7 && talalat >= 3)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 3) { nyeremeny = 2; }
                                if (talalat == 4) { nyeremeny = 4; }
                                if (talalat == 5) { nyeremeny = 20; }
                                if (talalat == 6) { nyeremeny = 200; }
                                if (talalat == 7) { nyeremeny = 6000; }
                            }
                            if (jatektipus == 8 && talalat >= 4)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 4) { nyeremeny = 4; }
                                if (talalat == 5) { nyeremeny = 20; }
                                if (talalat == 6) { nyeremeny = 60; }
                                if (talalat == 7) { nyeremeny = 600; }
                                if (talalat == 8) { nyeremeny = 22000; }
                            }
                            if (jatektipus == 9 && talalat >= 4)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 4) { nyeremeny = 2; }
                                if (talalat == 5) { nyeremeny = 8; }
                                if (talalat == 6) { nyeremeny = 42; }
                                if (talalat == 7) { nyeremeny = 300; }
                                if (talalat == 8) { nyeremeny = 2000; }
                                if (talalat == 9) { nyeremeny = 70000; }
                            }
                            if (jatektipus == 10 && talalat >= 4)
                            {
                                nyertes_szelvenyek++;
                                if (talalat == 4) { nyeremeny = 2; }
                                if (talalat == 5) { nyeremeny = 4; }
                                if (talalat == 6) { nyeremeny = 12; }
                                if (talalat == 7) { nyeremeny = 140; }
                                if (talalat == 8) { nyeremeny = 520; }
                                if (talalat == 9) { nyeremeny = 10000; }
                                if (talalat == 10) { nyeremeny = 250000; }
                            }
                        }

                        String rendezett_kombinacio;
                        // With one variation the sorted drawn numbers are stored. Otherwise the
                        // sorted combination is stored.
                        if (variaciok_szama == 1)
                        {
                            rendezett_kombinacio = change_szamsor_sorrend(huzas_szamsor);
                        }
                        else
                        {
                            rendezett_kombinacio = change_szamsor_sorrend(kombinacio);
                        }

                        // nyeremeny is reset after each use, so a combination without a prize adds
                        // nothing.
                        if (nyeremeny > 0)
                        {
                            nyeremeny_osszeg += tet * nyeremeny;
                            nyertes_kombinacio_list.add(rendezett_kombinacio);
                            nyertes_sorszam_list.add(huzas_sorszam);
                            nyertes_szamsor_list.add(huzas_szamsor);
                            nyertes_datum_list.add(huzas_datum);
                            nyertes_talalt_szamok_list.add(talalt_szamok);
                            nyertes_id_list.add(huzas_id);
                            nyertes_ertesites_list.add(ertesites);
                            if (play_plusz == 1)
                            {
                                nyertes_plusz_szam_list.add(huzas_plusz_szam);
                            }
                            else
                            {
                                nyertes_plusz_szam_list.add(0);
                            }
                            nyeremeny = 0;
                        }

                        osszes_kombinacio_list.add(rendezett_kombinacio);
                        osszes_sorszam_list.add(huzas_sorszam);
                        osszes_szamsor_list.add(huzas_szamsor);
                        osszes_datum_list.add(huzas_datum);
                        osszes_talalt_szamok_list.add(talalt_szamok);
                        osszes_id_list.add(huzas_id);
                        osszes_ertesites_list.add(ertesites);
                        if (play_plusz == 1)
                        {
                            osszes_plusz_szam_list.add(huzas_plusz_szam);
                        }
                        else
                        {
                            osszes_plusz_szam_list.add(0);
                        }
                        // Counts every checked combination, winning or not. The loss count below
                        // is derived from it.
                        lecsekolt_darab++;
                    }

                    // with too many checked rows the state is saved and only the winners are kept
                    if (osszes_sorszam_list.size() >= 1000)
                    {
                        // Saves the progress so far, then clears the full lists and switches to
                        // saving winners only.
                        String talalatok_string = "";
                        for (int t = 0; t < talalatok.length; t++)
                        {
                            if (t == 0) { talalatok_string = Integer.toString(talalatok[t]); }
                            else { talalatok_string = talalatok_string + "," + Integer.toString(talalatok[t]); }
                        }

                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                        if (hanyat_olvasunk > 1 || kombinacios_jatek == 1)
                        {
                            talalat = nyertes_szelvenyek;
                        }
                        db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + talalat + ",befizetett_penz=" + befizetett + ",talalatok_lista='" + talalatok_string + "' WHERE ID=" + sajat_Rowid);
                        DatabaseAccess.getInstance().closeDatabase();

                        osszes_kombinacio_list.clear();
                        osszes_sorszam_list.clear();
                        osszes_szamsor_list.clear();
                        osszes_datum_list.clear();
                        osszes_talalt_szamok_list.clear();
                        osszes_id_list.clear();
                        osszes_plusz_szam_list.clear();
                        tul_sok_sor = 1;
                    }
                }
            }
            cc_huzasok.close();
            DatabaseAccess.getInstance().closeDatabase();

            int nyertes_frissites = 1;
            // Only multi-draw or combination tickets take their hit count from the running win
            // total.
            if (hany_huzas_maga > 1 || kombinacios_jatek == 1)
            {
                talalat = nyertes_szelvenyek;
            }
            else
            {
                nyertes_frissites = 0;
            }

            // the ticket stays active until all of its draws are checked
            int aktiv = hany_huzas_maga == befizetett ? 0 : 1;

            String talalatok_string = "";
            for (int t = 0; t < talalatok.length; t++)
            {
                if (t == 0) { talalatok_string = Integer.toString(talalatok[t]); }
                else { talalatok_string = talalatok_string + "," + Integer.toString(talalatok[t]); }
            }

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
            Cursor cc_szelveny = db.rawQuery("SELECT * FROM saved_game_numbers WHERE ID=" + sajat_Rowid, null);

            int lecsekolt_huzasok = 0;

            if (cc_szelveny.getCount() == 0)
            {
            }
            else
            {
                while (cc_szelveny.moveToNext())
                {
                    // Column 19 goes up by one per run that reaches this ticket, not per draw.
                    lecsekolt_huzasok = cc_szelveny.getInt(19) + 1;
                }
            }
            cc_szelveny.close();

            // Example: 3 wins saved before and 5 now gives 2 new wins.
            if (nyertes_frissites == 1)
            {
                // only the new wins count
                nyertes_szelvenyek = talalat == eddigi_talalatok_szama ? 0 : talalat - eddigi_talalatok_szama;
            }

            // nyeremeny and potszam_talalat are reset to 0 each time, and aktiv becomes 0 once
            // every draw is checked.
            db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + talalat + ",befizetett_penz=" + befizetett + ",nyeremeny=0,aktiv=" + aktiv + ",talalatok_lista='" + talalatok_string + "',potszam_talalat=0,lecsekolt_huzasok=" + lecsekolt_huzasok + " WHERE ID=" + sajat_Rowid);
            DatabaseAccess.getInstance().closeDatabase();

            // all checked draws, or only the winning ones if there were too many
            ArrayList<String> mentendo_szamsor_list = tul_sok_sor == 0 ? osszes_szamsor_list : nyertes_szamsor_list;
            ArrayList<String> mentendo_sorszam_list = tul_sok_sor == 0 ? osszes_sorszam_list : nyertes_sorszam_list;
            ArrayList<String> mentendo_talalt_szamok_list = tul_sok_sor == 0 ? osszes_talalt_szamok_list : nyertes_talalt_szamok_list;
            ArrayList<String> mentendo_datum_list = tul_sok_sor == 0 ? osszes_datum_list : nyertes_datum_list;
            ArrayList<String> mentendo_kombinacio_list = tul_sok_sor == 0 ? osszes_kombinacio_list : nyertes_kombinacio_list;
            ArrayList<Integer> mentendo_id_list = tul_sok_sor == 0 ? osszes_id_list : nyertes_id_list;
            ArrayList<Integer> mentendo_ertesites_list = tul_sok_sor == 0 ? osszes_ertesites_list : nyertes_ertesites_list;
            ArrayList<Integer> mentendo_plusz_szam_list = tul_sok_sor == 0 ? osszes_plusz_szam_list : nyertes_plusz_szam_list;

            for (int k = 0; k < mentendo_sorszam_list.size(); k++)
            {
                String nyertes_szamsor = mentendo_szamsor_list.get(k);
                String nyertes_sorszam = mentendo_sorszam_list.get(k);
                String nyertes_szamai = mentendo_talalt_szamok_list.get(k);
                String nyertes_datum = mentendo_datum_list.get(k);
                String nyertes_kombinacio = mentendo_kombinacio_list.get(k);
                int kihuzott_id = mentendo_id_list.get(k);
                ertesites = mentendo_ertesites_list.get(k);
                int plusz_szam = mentendo_plusz_szam_list.get(k);

                String datum_formazott = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", nyertes_datum);

                int kihuzott_plusz_szam;
                // The plus number is stored as drawn only when it is among the numbers found.
                if (plusz_szam > 0)
                {
                    String plusz_szam_string = String.valueOf(plusz_szam);
                    if (plusz_szam_string.length() == 1)
                    {
                        plusz_szam_string = get_double_format_number(plusz_szam_string);
                    }
                    if (nyertes_szamai.contains(plusz_szam_string))
                    {
                        kihuzott_plusz_szam = plusz_szam;
                    }
                    else
                    {
                        kihuzott_plusz_szam = 0;
                    }
                }
                else
                {
                    kihuzott_plusz_szam = 0;
                }

                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                // A row is identified by ticket, draw ID, draw number and combination, so checking
                // the same draw again adds no duplicate.
                Cursor cc_nyertes = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=" + Integer.toString(GAME_ID) + " AND nyertes_szelveny_ID=" + sajat_Rowid + " AND database_kihuzott_szamok_id=" + kihuzott_id + " AND nyertes_sorszam=? AND nyertes_kombinacio=?",
                        new String[] { String.valueOf(nyertes_sorszam), nyertes_kombinacio });
                if (cc_nyertes.getCount() == 0)
                {
                    // The row starts with megmutatva 0.
                    db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null," + sajat_Rowid + ",?,?,?," + jatektipus + ",0," + Integer.toString(GAME_ID) + ",?,?," + plusz_szam + "," + kihuzott_plusz_szam + "," + kihuzott_id + ",0);",
                            new Object[] { nyertes_szamsor, String.valueOf(nyertes_sorszam), nyertes_szamai, datum_formazott, nyertes_kombinacio });
                }
                cc_nyertes.close();
                DatabaseAccess.getInstance().closeDatabase();
            }

            // ertesites was overwritten in the loop above with the saved rows' value, which is the
            // ticket's own value.
            if (ertesites == 1 && nyertes_szelvenyek > 0)
            {
                send_gratulaciot = true;
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                if (check_SETTINGS(mContext, 2))
                {
                    // The ticket is marked 2 only when the setting is on.
                    db.execSQL("UPDATE saved_game_numbers SET ertesites=2 WHERE ID=" + sajat_Rowid);
                }
                DatabaseAccess.getInstance().closeDatabase();
            }

            if (nyertes_szelvenyek > 0)
            {
                SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                int eddigi_nyertes = prefs.getInt(PREF_MULTI_NYERT, INT_DOESNT_EXIST);
                if (eddigi_nyertes == INT_DOESNT_EXIST)
                {
                    prefs.edit().putInt(PREF_MULTI_NYERT, nyertes_szelvenyek).apply();
                }
                else
                {
                    prefs.edit().putInt(PREF_MULTI_NYERT, eddigi_nyertes + nyertes_szelvenyek).apply();
                }

                // The winnings are added to the stored total. A missing key starts the total at
                // this run's sum.
                double putto_bank = getDouble(prefs, PREF_PUTTO_BANK, DOUBLE_DOESNT_EXIST);
                if (putto_bank == DOUBLE_DOESNT_EXIST)
                {
                    putDouble(prefs.edit(), PREF_PUTTO_BANK, nyeremeny_osszeg).apply();
                }
                else
                {
                    putDouble(prefs.edit(), PREF_PUTTO_BANK, putto_bank + nyeremeny_osszeg).apply();
                }

                // The ticket's profit grows by this run's winnings only.
                double uj_profit = profit + nyeremeny_osszeg;

                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                db.execSQL("UPDATE saved_game_numbers SET profit=" + uj_profit + " WHERE ID=" + sajat_Rowid);
                DatabaseAccess.getInstance().closeDatabase();
            }

            // Example: 12 checked combinations with 2 new wins add 10 losses.
            int vesztes_darab = lecsekolt_darab - nyertes_szelvenyek;
            if (vesztes_darab > 0)
            {
                SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                int eddigi_vesztes = prefs.getInt(PREF_MULTI_NEM_NYERT, INT_DOESNT_EXIST);
                if (eddigi_vesztes == INT_DOESNT_EXIST)
                {
                    prefs.edit().putInt(PREF_MULTI_NEM_NYERT, vesztes_darab).apply();
                }
                else
                {
                    prefs.edit().putInt(PREF_MULTI_NEM_NYERT, eddigi_vesztes + vesztes_darab).apply();
                }
            }
        }
    }

    SharedPreferences.Editor putDouble(final SharedPreferences.Editor edit, final String key, final double value) {
        // Storing the raw bits keeps the exact double value, which SharedPreferences has no direct
        // setter for.
        return edit.putLong(key, Double.doubleToRawLongBits(value));
    }
    double getDouble(final SharedPreferences prefs, final String key, final double defaultValue) {
        // The default is returned only when the key is absent, because a stored 0 bit pattern is a
        // valid value.
        if (!prefs.contains(key))
            return defaultValue;

        return Double.longBitsToDouble(prefs.getLong(key, 0));
    }

    private void sendNotification(String prewiewcucc, String wholecucc, int sending_oka, int para2, int otos_darab, int befizetett)
    {
        // The small icon is looked up by name at run time. A missing resource gives 0.
        int resId = mContext.getResources().getIdentifier("notification_ikon_white", "drawable", mContext.getPackageName());

        // The extras carry sending_oka, para2, otos_darab, befizetett and GAME_ID to SplashScreen.
        Intent intent = new Intent(mContext, SplashScreen.class);
        Bundle extras = new Bundle();
        extras.putInt("para_1",sending_oka);
        extras.putInt("para_2",para2);
        extras.putInt("para_3",otos_darab);
        extras.putInt("para_4",befizetett);
        extras.putInt("tab_id", GAME_ID);
        intent.putExtras(extras);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current time as request code gives each notification its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching one.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelID = "obserwatorlotto-01";

        // Channels exist only from Android O on. Android keeps a channel's sound from its first
        // creation, so later calls with another sound leave this channel unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            NotificationChannel channel = new NotificationChannel(channelID,
                    wholecucc,
                    NotificationManager.IMPORTANCE_HIGH);

            if (sending_oka == 1){Uri soundLink = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.tana_ezr); channel.setSound(soundLink, att);} // alert
            if (sending_oka == 2){Uri soundLink = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.win_value); channel.setSound(soundLink, att);} // win
            if (sending_oka == 3){Uri soundLink = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.win_value); channel.setSound(soundLink, att);} // alert and win

            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder b = new NotificationCompat.Builder(mContext, channelID);

        b.setSmallIcon(resId)
                .setContentTitle(prewiewcucc)
                .setContentText(wholecucc)
                .setAutoCancel(true)
                .setColor(mContext.getResources().getColor(R.color.action_head))
                .setContentIntent(contentIntent);

        Notification noti = b.build();

        // On versions before O, the sound set on the notification itself applies, chosen by the
        // same reason codes.
        noti.defaults |= Notification.DEFAULT_VIBRATE;
        if (sending_oka == 1){noti.sound = Uri.parse("android.resource://"+mContext.getPackageName() + "/" + R.raw.tana_ezr);}
        if (sending_oka == 2){noti.sound = Uri.parse("android.resource://"+mContext.getPackageName() + "/" + R.raw.win_value);}
        if (sending_oka == 3){noti.sound = Uri.parse("android.resource://"+mContext.getPackageName() + "/" + R.raw.win_value);}

        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        // The fixed id 0 replaces any earlier notification from this code instead of adding a new
        // one.
        int id_finalum = 0;
        mNotificationManager.notify(id_finalum, noti);

    }

    // "1".."9" -> "01".."09", anything else -> ""
    public String get_double_format_number(String input_szam)
    {
        // Each test matches only an exact single digit, so replace simply prepends "0".
        // Multi-digit input returns an empty string.
        String output_szam = "";

        boolean egyes_1 = (input_szam.equals("1")) ? true : false;
        if (egyes_1) { output_szam = input_szam.replace("1","01");}

        boolean paros_02 = (input_szam.equals("2")) ? true : false;
        if (paros_02) { output_szam = input_szam.replace("2","02");}

        boolean three_3 = (input_szam.equals("3")) ? true : false;
        if (three_3) { output_szam = input_szam.replace("3","03");}

        boolean potencia_4 = (input_szam.equals("4")) ? true : false;
        if (potencia_4) { output_szam = input_szam.replace("4","04");}

        boolean ot_pipa_5 = (input_szam.equals("5")) ? true : false;
        if (ot_pipa_5) { output_szam = input_szam.replace("5","05");}

        boolean hat_6 = (input_szam.equals("6")) ? true : false;
        if (hat_6) { output_szam = input_szam.replace("6","06");}

        boolean hetes_7 = (input_szam.equals("7")) ? true : false;
        if (hetes_7) { output_szam = input_szam.replace("7","07");}

        boolean nyollc_8 = (input_szam.equals("8")) ? true : false;
        if (nyollc_8) { output_szam = input_szam.replace("8","08");}

        boolean kilences_9 = (input_szam.equals("9")) ? true : false;
        if (kilences_9) { output_szam = input_szam.replace("9","09");}

        return output_szam;
    }
}
