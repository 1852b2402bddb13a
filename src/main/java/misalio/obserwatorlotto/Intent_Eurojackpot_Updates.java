package misalio.obserwatorlotto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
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

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
 * Runs as a JobIntentService, so onHandleWork executes on a background worker thread and the
 * blocking network calls, Thread.sleep and SQLite work below stay off the main thread. Mutable
 * state lives in instance fields that the methods read and overwrite in turn, so most methods only
 * give meaningful results in the order onHandleWork drives them.
 */
public class Intent_Eurojackpot_Updates extends JobIntentService {

    public static final String ACTION_MAIN_UPDATE = "misalio.obserwatorlotto.hun.intent.action.EUROJACKPOT_UPDATE";
    /**
     * Extra keys for the local broadcasts. PARAM_OUT_sending_oka carries a reason code: GAME_ID
     * for update progress, 14 after a manual rebuild, and 1 to 5 from Csek_Riasztast.
     * PARAM_OUT_show_frissites_ablak carries the panel state: 0, 1 while progressing, or 2 when
     * finished or failed. PARAM_OUT_main_update_progress_int carries a percent, -1 when offline,
     * an error code, or the active alert count.
     */
    public static final String PARAM_OUT_sending_oka = "omsg_0";
    public static final String PARAM_OUT_main_update_progress_int = "main_1";
    public static final String PARAM_OUT_show_frissites_ablak = "main_2";
    public static final String PARAM_OUT_current_sender = "sender";
    public static final String ACTION_SHARED_UPDATE = "misalio.obserwatorlotto.hun.intent.action.SHARED_UPDATE";
    public static final String ACTION_ALERTS_UPDATE = "misalio.obserwatorlotto.hun.intent.action.ALERTS_UPDATE";
    /**
     * Key of this game in the shared tables (app_status.app_id, latest_results, saved_riasztasok,
     * saved_game_numbers, nyertes_szelvenyek) and the value of the sender extra. It is also passed
     * to check_SETTINGS, where 4 is the only typemode with a named preference, so
     * check_SETTINGS(x, GAME_ID) and check_SETTINGS(x, 4) read the same setting.
     */
    private static final int GAME_ID=4;
    private static final String PROJECT_NAME="obserwatorlotto";
    private static final String PREF_DATABASE_EUROJACKPOT_UPDATE="eurojackpot_update_szukseges";
    private static final String PREF_EUROJACKPOT_LEMARADT_HUZASOK="eurojackpot_lemaradt_huzasok";
    /**
     * Category codes stored in saved_riasztasok.kategoria and tested in Csek_Riasztast. Codes 75
     * to 81 share one branch, guarded by a test against stat_40_es_50_kozott (81); codes 83 to 86
     * each have their own branch, and 82 shares the branch of 84.
     */
    private static final int stat_paros_szamok=75;
    private static final int stat_paratlan_szamok=76;
    private static final int stat_10_alatt=77;
    private static final int stat_10_es_20_kozott=78;
    private static final int stat_20_es_30_kozott=79;
    private static final int stat_30_es_40_kozott=80;
    private static final int stat_40_es_50_kozott=81;
    private static final int stat_szamok_keresese=82;
    private static final int stat_szamok_ismetlodese=83;
    private static final int stat_szamok_gyakorisaga=84;
    private static final int stat_szamok_lepcsofok=85;
    private static final int stat_potszamok_elofordulasa=86;
    private static final String PREF_DATABASE_MANUAL_FRISSITES="database_mn_upd";
    private static final String PREF_SZERVEREK_LISTA="szerverek_lista";
    private static final int Ennyit_huznak_ki_Osszesen=6;
    private static final String PREF_DATABASE_AKTIV_ALERTS="database_aktiv_alerts";
    private static final String PREF_DATABASE_AKTIV_GRATULACIO="database_aktiv_gratulaciok";
    private static final String PREF_DATABASE_AKTIV_ALERTS_SHOW="database_aktiv_alerts_show";
    private static SQLiteOpenHelper mDatabaseHelper;
    /**
     * Public static list of alert IDs that Csek_Riasztast refills with all of this game's alert
     * IDs when the putto_settings preference is 0. Being static, its contents outlive the service
     * instance.
     */
    public static ArrayList<Integer> alert_ID_buff = new ArrayList<>();
    /**
     * Threshold compared with the missing-draw count using '>'. The progress panel, the
     * update-needed preference and the error broadcasts therefore only appear once two or more
     * draws are missing, while a single missing draw is handled without the panel.
     */
    private static final int UPDATE_IF_MORE_MISSING=1;
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    private Context mContext;
    /**
     * Set while the first branch of onHandleWork runs. A work item that finds it set only reports
     * the current progress instead of starting a second update.
     */
    private boolean mRunning;
    SQLiteDatabase db;
    SQLiteDatabase db_extra;
    /**
     * True only during the manual rebuild started from onHandleWork. It makes Downloading_file
     * accept the downloaded file without the leading-bytes check.
     */
    private boolean manualis_frissites_folyamatban=false;
    /**
     * Server base URLs, filled once by INIT_SZERVEREK. Downloading_file tries them in order until
     * one yields a valid file.
     */
    ArrayList<String> basic_szerverek_lista = new ArrayList<>();
    private boolean init_szerverek_kesz=false;
    /**
     * When true and exactly one draw is missing, Downloading_file replays the row kept in
     * latest_results instead of going to the network. Check_Database_Update_Status clears it
     * before its network retry, and the push_note_off extra clears it for the whole work item.
     */
    private boolean DATA_FROM_PUSH=true;
    private String server_address="https://203.0.113.10";
    /**
     * Date of the newest stored draw. After count_lemaradt_huzasok_szamat it uses dots as
     * separators so it can be searched for in the teletext page. Get_Numbers_From_Teletext may
     * move it one week ahead, and writeToFile turns it back to dashes for the file name and the
     * line prefix.
     */
    private String utolso_vizsgalt_datum="";
    /**
     * Parsed draw fields filled by Szamok_Lementese_Task, one entry per draw at the same index
     * across all lists. They are cleared at the start of every parse and passed to
     * Lemaradt_Huzasok_mentese_from_File_AsyncTask.
     */
    ArrayList<String> datum_lista = new ArrayList<>();
    ArrayList<String> ido_lista = new ArrayList<>();
    ArrayList<String> sorozat_lista = new ArrayList<>();
    ArrayList<Integer> pot_parosak = new ArrayList<>();
    /**
     * IDs of alerts whose score reached their threshold in Csek_Riasztast. It is cleared there
     * only when no new active alert row was written, and its size decides whether an alert message
     * goes out.
     */
    ArrayList<Integer> riasztasok_ID_buffer = new ArrayList<>();
    ArrayList<Integer> parosak = new ArrayList<>();
    ArrayList<Integer> tiz_alatt = new ArrayList<>();
    ArrayList<Integer> osszeg = new ArrayList<>();
    /**
     * Five-number combinations to check for the ticket being processed in Csek_Putto_nyerest:
     * either the ticket's own numbers or every combination Create_5_os_Variaciot builds. It is
     * cleared for each ticket.
     */
    final ArrayList<String> top20_szamsor = new ArrayList<>();
    /**
     * Percent of missing draws inserted so far. The second branch of onHandleWork also reports it
     * while an update is still running.
     */
    private int progress_integer = 0;
    /**
     * Number of missing draws computed by count_lemaradt_huzasok_szamat. Most branching in this
     * class depends on whether it is 0, exactly 1, or 2 and more.
     */
    private int progress_lemaradt_huzasok_all = 0;
    /**
     * Rows inserted during the current work item. onHandleWork resets it, and it is the numerator
     * of progress_integer.
     */
    private int progress_insert_szamlalo=0;
    private int hibakod=0; // 0 kezdő, 1 letöltési hiba, 2 a letöltött file nem használható
    /**
     * Set once a server in Downloading_file yields a valid file, which makes the loop skip the
     * remaining servers.
     */
    private boolean download_OK=false;
    /**
     * Set by Csek_Putto_nyerest when a ticket with ertesites 1 gains new wins. Csek_Riasztast then
     * writes the congratulation preference and picks message code 2 or 3.
     */
    private boolean send_gratulaciot=false;
    /**
     * Whole days between the last update moment and now. count_lemaradt_huzasok_szamat sets it,
     * and Check_Database_Update_Status uses it to decide on the network retry.
     */
    long diffDays=0;
    /**
     * ID of the newest stored draw. Downloading_file multiplies it by 35 to get the byte offset
     * for a Range request, treating every stored row as 35 bytes of the remote file; 200 stored
     * rows give bytes=7000-.
     */
    private int utolso_SAVED_ID=0;
    private int sorsolas_current_minutes=0;
    private int sorsolas_napi_csek_limit=0;
    /**
     * Days between two draws. count_lemaradt_huzasok_szamat turns it into 7*24*60 = 10080 minutes
     * per missing draw.
     */
    private int sorsolas_x_naponta=7;
    /**
     * Time of day appended to the last update date before elapsed minutes are measured. A draw
     * therefore only counts as missing once a whole interval has passed since that day at this
     * time.
     */
    private String sorsolas_ido_startime="20:55:00";

    // Init

    @Override
    public void onCreate() {
        // Clears the busy flag for a new instance; the rest of the per-item state is reset at the
        // top of onHandleWork.
        super.onCreate();
        mRunning = false;
    }

    // Main

    @Override
    protected void onHandleWork(Intent intent) {

        // Only one update runs at a time on an instance: the flag is set here and cleared once the
        // online or offline path returns.
        if(!mRunning){
            mRunning = true;
            // each work item starts from what a new instance holds
            DATA_FROM_PUSH=true;
            hibakod=0;
            send_gratulaciot=false;
            manualis_frissites_folyamatban=false;
            progress_insert_szamlalo=0;
            // mContext must be set before any DatabaseAccess.openDatabase call below, since every
            // database helper in this class opens through it.
            mContext=Intent_Eurojackpot_Updates.this;
            DatabaseAccess.initializeInstance(mDatabaseHelper);
            String check_push_note_off=intent.getStringExtra("push_note_off");
            if(check_push_note_off!=null && check_push_note_off.equals("true")){
                DATA_FROM_PUSH=false; // amikor mégegyszer tesztelek net alapján, hogy ne riasztgasson
            }
            // Online, Check_Database_Update_Status counts, downloads and inserts. Offline, the
            // code only recounts, and with two or more draws missing it shows the panel with
            // progress -1 as the offline marker.
            if(isNetworkAvailable()){
                Check_Database_Update_Status();
            } else
            {
                count_lemaradt_huzasok_szamat(); // offline
                if(progress_lemaradt_huzasok_all>UPDATE_IF_MORE_MISSING){
                    Intent response = new Intent("ResponseReceiver");
                    response.putExtra(PARAM_OUT_sending_oka, GAME_ID);
                    response.putExtra(PARAM_OUT_show_frissites_ablak, 1);
                    response.putExtra(PARAM_OUT_main_update_progress_int, -1);
                    send_broadcast(response); // offline, frissítés num
                }

            }
            mRunning = false;
        } else {

            // Reached when an update is already running on this instance. Only the current percent
            // is reported, or -1 once the device has gone offline.
            boolean isOnline=isNetworkAvailable();
            if(progress_lemaradt_huzasok_all>UPDATE_IF_MORE_MISSING){
                Intent response = new Intent("ResponseReceiver");
                response.putExtra(PARAM_OUT_sending_oka, GAME_ID);
                response.putExtra(PARAM_OUT_show_frissites_ablak, 1);
                if(isOnline){
                    response.putExtra(PARAM_OUT_main_update_progress_int, progress_integer);
                } else
                {
                    response.putExtra(PARAM_OUT_main_update_progress_int, -1);
                }
                send_broadcast(response); // frissítés folyamatban
            }
        }
        // Checked on every work item, after either branch above. The preference is reset to -1
        // before the work, so each request runs once. The draw table is dropped,
        // Downloading_file(1) fetches the whole file without a Range header, and reason code 14 is
        // broadcast afterwards. Because of the drop, Lemaradt_Huzasok_mentese_from_File_AsyncTask
        // recreates the table and inserts every line again.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, 0);
        int manual_check_db=prefs.getInt(PREF_DATABASE_MANUAL_FRISSITES, -1); // nem csak lemaradt huzás esetén
        if (manual_check_db == 1){
            prefs.edit().putInt(PREF_DATABASE_MANUAL_FRISSITES, -1).apply();
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("DROP TABLE IF EXISTS eurojackpot_szamok");
            DatabaseAccess.getInstance().closeDatabase();
            manualis_frissites_folyamatban=true;
            Downloading_file(1);
            Intent response = new Intent("ResponseReceiver");
            response.putExtra(PARAM_OUT_sending_oka, 14);
            send_broadcast(response);
        }
    }

    /**
     * Tells receivers the update is over (panel state 2, progress 0). It resets the update-needed
     * preference to -1, undoing the 1 that count_lemaradt_huzasok_szamat writes when two or more
     * draws are missing.
     */
    public void main_frissites_befejezodott(){
        Intent response = new Intent("ResponseReceiver");
        response.putExtra(PARAM_OUT_sending_oka, GAME_ID);
        response.putExtra(PARAM_OUT_show_frissites_ablak, 2);
        response.putExtra(PARAM_OUT_main_update_progress_int, 0);
        send_broadcast(response);
        SharedPreferences prefs_main = getSharedPreferences(PREFS_NAME, 0);
        prefs_main.edit().putInt(PREF_DATABASE_EUROJACKPOT_UPDATE, -1).apply();
    }

    /**
     * Computes how many weekly draws are missing and caches the newest stored draw's ID and date
     * in fields that other methods read. The last update day comes from app_status, or from the
     * newest draw row when app_status has none. The minutes from that day at sorsolas_ido_startime
     * to Budapest now are divided by 10080. Example: day D at 20:55:00 and now D+15 at 21:00:00
     * give 21605 minutes, and 21605 / 10080 = 2 missing draws. Without any date the count is not
     * recomputed, and the field's current value is returned.
     */
    public int count_lemaradt_huzasok_szamat(){
        String utolso_frissites_nap = "";
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        // The table is created on demand so the query also works on a fresh install. If several
        // rows exist for this game, the last one read wins.
        db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
        Cursor cursor = db.rawQuery("SELECT * FROM app_status WHERE app_id="+GAME_ID,null);
        if(cursor.getCount()!=0){
            while(cursor.moveToNext()){
                utolso_frissites_nap = cursor.getString(2);
            }
        }
        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        // Reads the newest draw by Datum: an offset of COUNT(*) - 1 in ascending order leaves only
        // the last row. An empty table returns no row and leaves the cached ID and date as they
        // were.
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);"); // hun
        Cursor cursor_szamok = db.rawQuery("SELECT * FROM eurojackpot_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM eurojackpot_szamok)- 1",null); // hun
        if(cursor_szamok.getCount()!=0){
            while(cursor_szamok.moveToNext()){
                utolso_SAVED_ID=cursor_szamok.getInt(0);
                // Datum_text is kept with dashes for the fallback just below, then switched to
                // dots for the teletext search.
                utolso_vizsgalt_datum=cursor_szamok.getString(2);
                if(utolso_frissites_nap.equals("")){
                    utolso_frissites_nap=utolso_vizsgalt_datum;
                }
                utolso_vizsgalt_datum=utolso_vizsgalt_datum.replace("-",".");
            }
        }
        cursor_szamok.close();
        DatabaseAccess.getInstance().closeDatabase();

        if(!utolso_frissites_nap.equals("")){

            // Both strings are parsed with the same pattern in the device's default zone. The
            // difference is therefore the wall-clock gap between Budapest now and the stored day
            // at the start time.
            String last_date_time_exten=utolso_frissites_nap+" "+sorsolas_ido_startime;
            String mert_idopont_max_birinek=Get_current_time_Budapest(5);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date max_dateObj1 = null;
            try {
                max_dateObj1 = sdf.parse(mert_idopont_max_birinek);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date max_dateObj2 = null;
            try {
                max_dateObj2 = sdf.parse(last_date_time_exten);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = max_dateObj1.getTime() - max_dateObj2.getTime(); // millseconds
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff); // diff in minutes
            // Whole days of the same gap; Check_Database_Update_Status compares it with 6.
            diffDays = TimeUnit.MILLISECONDS.toDays(diff);
            progress_lemaradt_huzasok_all=0;
            int minutes_one_calculation=sorsolas_x_naponta*24*60; // két sorsolás között eltelt percek
            sorsolas_current_minutes=(int)diffMinutes;
            // A gap of zero or less keeps the count at 0. Integer division drops partial
            // intervals, so 10079 minutes still means 0 missing and 10080 means 1.
            if(sorsolas_current_minutes>0){
                progress_lemaradt_huzasok_all =  sorsolas_current_minutes / minutes_one_calculation;
            }

            // Minutes from the start time to 23:59:00 plus one draw interval: 184 for 20:55:00,
            // giving 10264 with the default values.
            SimpleDateFormat date_format = new SimpleDateFormat("HH:mm:ss");
            Date max = null;
            try {
                max = date_format.parse("23:59:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date min = null;
            try {
                min = date_format.parse(sorsolas_ido_startime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff_napi_limit = max.getTime() - min.getTime();
            sorsolas_napi_csek_limit=(int)TimeUnit.MILLISECONDS.toMinutes(diff_napi_limit);
            sorsolas_napi_csek_limit+=minutes_one_calculation;

            // The update-needed flag is only set for two or more missing draws. The count itself
            // is stored in PREF_EUROJACKPOT_LEMARADT_HUZASOK on every call that found a date.
            if(progress_lemaradt_huzasok_all>UPDATE_IF_MORE_MISSING){
                SharedPreferences prefs_main = getSharedPreferences(PREFS_NAME, 0);
                prefs_main.edit().putInt(PREF_DATABASE_EUROJACKPOT_UPDATE, 1).apply();
            }
            SharedPreferences prefs_main = getSharedPreferences(PREFS_NAME, 0);
            prefs_main.edit().putInt(PREF_EUROJACKPOT_LEMARADT_HUZASOK, progress_lemaradt_huzasok_all).apply();
        }
        return progress_lemaradt_huzasok_all;
    }

    /**
     * Runs once per instance. With no stored list it uses the main_server preference, or
     * server_address when that is unset. A stored list is split on '|', and only the part before
     * '$' of each entry is kept, without duplicates, so a$x|b$y|a$z yields a, b.
     */
    private void INIT_SZERVEREK(){ // a szerverlista betöltése a beállításokból
        String meg_tarolt_szerver_lista="";
        if(!init_szerverek_kesz){
            SharedPreferences prefs_main = getSharedPreferences(PREFS_NAME, 0);
            meg_tarolt_szerver_lista = prefs_main.getString(PREF_SZERVEREK_LISTA, "-1");
            if(meg_tarolt_szerver_lista.equals("-1")){ // 1. indításnál
                basic_szerverek_lista.add(prefs_main.getString("main_server", server_address));
            } else
            {
                String[] szerver_lista = meg_tarolt_szerver_lista.split("\\|");
                for(int i=0;i<szerver_lista.length;i++){
                    String sever_name=szerver_lista[i].split("\\$")[0];
                    if(!basic_szerverek_lista.contains(sever_name)){
                        basic_szerverek_lista.add(sever_name);
                    }
                }
            }
            init_szerverek_kesz=true;
        }
    }

    /**
     * Reformats a date string from one SimpleDateFormat pattern to another in the default locale.
     * When parsing fails, the input is returned unchanged.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){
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
     * Returns the yyyy-MM-dd date seven days after the given one. If the input does not parse, the
     * calendar keeps the current time, so today plus seven days is returned.
     */
    public String get_next_sorsolas_date(String date_time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date_time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE,7); // hanyadik nap
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        String next_time_sorsolas_date = sdf.format(c.getTime());
        return next_time_sorsolas_date;
    }

    /**
     * Formats the current Budapest wall-clock time selected by szelet: 0 gives yyyy-MM-dd, 1
     * yyyy-MM, 2 the date plus an unpadded H:m:s, 3 the two-digit day, 4 yyyy MM dd with spaces, 5
     * yyyy-MM-dd HH:mm:ss and 6 tomorrow's yyyy-MM-dd. Any other value returns only the year
     * followed by a dash.
     */
    public String Get_current_time_Budapest(int szelet){
        TimeZone timeZone = TimeZone.getTimeZone("Europe/Budapest");
        Calendar cal = new GregorianCalendar();
        cal.setTimeZone(timeZone);
        // For szelet 6 the calendar moves one day ahead before any field is read, so month and
        // year roll over correctly at the end of a month or year.
        if(szelet==6){
            cal.add(Calendar.DAY_OF_YEAR,1);
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        int milis = cal.get(Calendar.MILLISECOND);
        // Calendar months are zero-based: January reads as 0 and is shifted to 1 before padding.
        month = month + 1;
        String result_year="";
        String result_month="";
        String result_day="";
        String result_hours="";
        String result_minutes="";
        String result_seconds="";
        result_year = Integer.toString(year)+"-";
        result_month = Integer.toString(month);
        if(month<10){
            result_month = "0"+result_month;
        }
        result_day=Integer.toString(day);
        if(day<10){
            result_day="0"+result_day;
        }
        result_hours=Integer.toString(hours);
        if(hours<10){
            result_hours="0"+result_hours;
        }
        result_minutes=Integer.toString(minutes);
        if(minutes<10){
            result_minutes="0"+result_minutes;
        }
        result_seconds=Integer.toString(seconds);
        if(seconds<10){
            result_seconds="0"+result_seconds;
        }
        String time_hour_minute_sec = result_hours+":"+result_minutes+":"+result_seconds;
        if(szelet==0){
            result_year = Integer.toString(year)+"-"+result_month+"-"+result_day;
        }
        if(szelet==1){
            result_year = Integer.toString(year)+"-"+result_month;
        }
        if(szelet==2){
            result_year =  Integer.toString(year)+"-"+result_month+"-"+result_day+" "+Integer.toString(hours)+":"+Integer.toString(minutes)+":"+Integer.toString(seconds);
        }
        if(szelet==3){
            result_year = result_day;
        }
        if(szelet==4){ // pushokhoz
            result_year =  Integer.toString(year)+" "+result_month+" "+result_day;
        }
        if(szelet==5){ // legutolso update, csek megy-e
            result_year = Integer.toString(year)+"-"+result_month+"-"+result_day+" "+time_hour_minute_sec;
        }
        if(szelet==6){ // holnapi dátum
            result_year = Integer.toString(year)+"-"+result_month+"-"+result_day;
        }

        return result_year;
    }

    /**
     * Online update flow: count the missing draws, download if any are missing, report errors,
     * recount, and finish. When exactly one draw is missing, the push replay is tried first; if it
     * found nothing and the draw is overdue, a direct network download follows.
     */
    public void Check_Database_Update_Status(){
        count_lemaradt_huzasok_szamat(); // online, offline
        mContext=Intent_Eurojackpot_Updates.this;
        // The returned value and progress_lemaradt_huzasok_all are equal here, since the method
        // returns the field it maintains.
        int lemaradt_update_szam = count_lemaradt_huzasok_szamat();
        boolean kellett_e_frissiteni=false;
        if(lemaradt_update_szam>0){ // webes frissítés
            kellett_e_frissiteni=Downloading_file(0);
            // Fallback for one missing draw when the push replay found no row in latest_results.
            // The draw counts as overdue at 6 whole days and past 21:58 Budapest time, or at 7 or
            // more days. Example: last update day D and now D+7 at 21:10 give one missing draw and
            // diffDays 7, so the retry runs.
            if(progress_lemaradt_huzasok_all==1 && DATA_FROM_PUSH && kellett_e_frissiteni==false){
                TimeZone timeZone = TimeZone.getTimeZone("Europe/Budapest");
                Calendar cal = new GregorianCalendar();
                cal.setTimeZone(timeZone);
                int hours = cal.get(Calendar.HOUR_OF_DAY);
                int minutes = cal.get(Calendar.MINUTE);
                boolean push_veg=false;

                if(diffDays==6 && ((hours==21 && minutes>58) || hours>=22)){
                    push_veg=true;
                }

                if(diffDays>6){
                    push_veg=true;
                }
                if(push_veg){
                    // Waits 0 to 9 whole seconds (nextInt(10) times 1000 ms) before the retry.
                    // DATA_FROM_PUSH is cleared first, so Downloading_file takes the server path
                    // instead of replaying latest_results again.
                    Random random = new Random();
                    int dl = 0;
                    dl = random.nextInt(10);
                    long long_dl = dl * 1000;
                    try {
                        Thread.sleep(long_dl);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    DATA_FROM_PUSH=false;
                    kellett_e_frissiteni=Downloading_file(0);
                }

            }
        }
        // Error codes 1 to 5 are reported with panel state 2 only when two or more draws were
        // missing, that is, only while the progress panel is shown.
        int hibakod=this.hibakod;
        if(progress_lemaradt_huzasok_all>UPDATE_IF_MORE_MISSING){
            if(hibakod==1 || hibakod==2 || hibakod==3 || hibakod==4 || hibakod==5){ // update alatt hiba történt
                Intent response = new Intent("ResponseReceiver");
                response.putExtra(PARAM_OUT_sending_oka, GAME_ID);
                response.putExtra(PARAM_OUT_show_frissites_ablak, 2);
                response.putExtra(PARAM_OUT_main_update_progress_int, this.hibakod);
                send_broadcast(response);
            }
        }

        int latest_ok=count_lemaradt_huzasok_szamat(); // hiba esetén is frissíteni kell, ezért van itt mégegyszer
        if(latest_ok<2){ // biztos ami biztos
            main_frissites_befejezodott();
        }
        // With at most one draw still missing, any row left in latest_results for this game is
        // replayed into the table. Szamok_Lementese_Task deletes that row after reading it, so
        // each row is applied once.
        if(progress_lemaradt_huzasok_all<2){
            boolean kinek_mit_kell_mutatni=false;
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            Cursor cursor = db.rawQuery("SELECT * FROM latest_results WHERE game_id="+GAME_ID,null);
            if(cursor.getCount()!=0){
                while(cursor.moveToNext()){
                    String current_date = cursor.getString(3);
                    kinek_mit_kell_mutatni=true;
                }
            }
            cursor.close();
            DatabaseAccess.getInstance().closeDatabase();
            if(kinek_mit_kell_mutatni==true){
                Szamok_Lementese_Task("", true);
            }
        }

    }

    /**
     * Current time as yyyy-MM-dd HH:mm:ss in the device's default time zone, unlike the
     * Budapest-based helpers. It is used as the saved_datum of active alerts.
     */
    public String Get_Date_Time_NOW(){
        String yourDate="-";
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        yourDate = dataFormat.format(date);
        return yourDate;
    }

    /**
     * Returns the three-digit week token that follows the given one, read from the huzas_Time
     * column. 001 to 050 step up by one, 051 and 052 wrap to 001 when the current Budapest month
     * is January and step up otherwise, and 053 always wraps. Example: 051 gives 001 in January
     * and 052 in June. Any other input gives an empty string, which makes writeToFile discard its
     * file.
     */
    public String Get_Next_Huzashetet(String last_huzashet){
        Calendar cal = new GregorianCalendar();
        TimeZone timeZone = TimeZone.getTimeZone("Europe/Budapest");
        cal.setTimeZone(timeZone);
        int month = cal.get(Calendar.MONTH);
        String kovetkezo_huzashet="";
        if(last_huzashet.equals("001")){ kovetkezo_huzashet="002"; }
        if(last_huzashet.equals("002")){ kovetkezo_huzashet="003"; }
        if(last_huzashet.equals("003")){ kovetkezo_huzashet="004"; }
        if(last_huzashet.equals("004")){ kovetkezo_huzashet="005"; }
        if(last_huzashet.equals("005")){ kovetkezo_huzashet="006"; }
        if(last_huzashet.equals("006")){ kovetkezo_huzashet="007"; }
        if(last_huzashet.equals("007")){ kovetkezo_huzashet="008"; }
        if(last_huzashet.equals("008")){ kovetkezo_huzashet="009"; }
        if(last_huzashet.equals("009")){ kovetkezo_huzashet="010"; }
        if(last_huzashet.equals("010")){ kovetkezo_huzashet="011"; }
        if(last_huzashet.equals("011")){ kovetkezo_huzashet="012"; }
        if(last_huzashet.equals("012")){ kovetkezo_huzashet="013"; }
        if(last_huzashet.equals("013")){ kovetkezo_huzashet="014"; }
        if(last_huzashet.equals("014")){ kovetkezo_huzashet="015"; }
        if(last_huzashet.equals("015")){ kovetkezo_huzashet="016"; }
        if(last_huzashet.equals("016")){ kovetkezo_huzashet="017"; }
        if(last_huzashet.equals("017")){ kovetkezo_huzashet="018"; }
        if(last_huzashet.equals("018")){ kovetkezo_huzashet="019"; }
        if(last_huzashet.equals("019")){ kovetkezo_huzashet="020"; }
        if(last_huzashet.equals("020")){ kovetkezo_huzashet="021"; }
        if(last_huzashet.equals("021")){ kovetkezo_huzashet="022"; }
        if(last_huzashet.equals("022")){ kovetkezo_huzashet="023"; }
        if(last_huzashet.equals("023")){ kovetkezo_huzashet="024"; }
        if(last_huzashet.equals("024")){ kovetkezo_huzashet="025"; }
        if(last_huzashet.equals("025")){ kovetkezo_huzashet="026"; }
        if(last_huzashet.equals("026")){ kovetkezo_huzashet="027"; }
        if(last_huzashet.equals("027")){ kovetkezo_huzashet="028"; }
        if(last_huzashet.equals("028")){ kovetkezo_huzashet="029"; }
        if(last_huzashet.equals("029")){ kovetkezo_huzashet="030"; }
        if(last_huzashet.equals("030")){ kovetkezo_huzashet="031"; }
        if(last_huzashet.equals("031")){ kovetkezo_huzashet="032"; }
        if(last_huzashet.equals("032")){ kovetkezo_huzashet="033"; }
        if(last_huzashet.equals("033")){ kovetkezo_huzashet="034"; }
        if(last_huzashet.equals("034")){ kovetkezo_huzashet="035"; }
        if(last_huzashet.equals("035")){ kovetkezo_huzashet="036"; }
        if(last_huzashet.equals("036")){ kovetkezo_huzashet="037"; }
        if(last_huzashet.equals("037")){ kovetkezo_huzashet="038"; }
        if(last_huzashet.equals("038")){ kovetkezo_huzashet="039"; }
        if(last_huzashet.equals("039")){ kovetkezo_huzashet="040"; }
        if(last_huzashet.equals("040")){ kovetkezo_huzashet="041"; }
        if(last_huzashet.equals("041")){ kovetkezo_huzashet="042"; }
        if(last_huzashet.equals("042")){ kovetkezo_huzashet="043"; }
        if(last_huzashet.equals("043")){ kovetkezo_huzashet="044"; }
        if(last_huzashet.equals("044")){ kovetkezo_huzashet="045"; }
        if(last_huzashet.equals("045")){ kovetkezo_huzashet="046"; }
        if(last_huzashet.equals("046")){ kovetkezo_huzashet="047"; }
        if(last_huzashet.equals("047")){ kovetkezo_huzashet="048"; }
        if(last_huzashet.equals("048")){ kovetkezo_huzashet="049"; }
        if(last_huzashet.equals("049")){ kovetkezo_huzashet="050"; }
        if(last_huzashet.equals("050")){ kovetkezo_huzashet="051"; }
        if(last_huzashet.equals("051")){
            if(month==0){
                kovetkezo_huzashet="001";
            } else {
                kovetkezo_huzashet="052";
            }
        }
        if(last_huzashet.equals("052")){
            if(month==0){
                kovetkezo_huzashet="001";
            } else {
                kovetkezo_huzashet="053";
            }
        }
        if(last_huzashet.equals("053")){
            kovetkezo_huzashet="001";
        }
        return kovetkezo_huzashet;
    }

    /**
     * Turns the numbers scraped from teletext into one line in the layout of the downloaded
     * results file and feeds it through Szamok_Lementese_Task. The line holds the date digits, the
     * week token after the newest stored row's huzas_Time, then each number padded to two digits.
     * Example: after week 012 the line is YYYYMMDD 013 05 12 23 34 45 03 08, with the week at
     * characters 9 to 11 and the numbers starting at index 13.
     */
    private void writeToFile(String data) {
        try {
            utolso_vizsgalt_datum=utolso_vizsgalt_datum.replace(".","-");
            String saved_file_name="eurojackpot_"+utolso_vizsgalt_datum+".txt";
            String szamok_id = utolso_vizsgalt_datum.replace("-","");
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);"); // hun eurojackpot
            Cursor cursor = db.rawQuery("SELECT * FROM eurojackpot_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM eurojackpot_szamok)- 1",null); // hun eurojackpot
            String merre_jar_az_appunk="";
            if(cursor.getCount()!=0){
                while(cursor.moveToNext()){
                    merre_jar_az_appunk = Get_Next_Huzashetet(cursor.getString(3));
                    szamok_id=szamok_id+" "+merre_jar_az_appunk; // a következő húzáshét sorszáma
                }
            }
            cursor.close();
            DatabaseAccess.getInstance().closeDatabase();
            // Splitting on single spaces works because the scraped text has exactly one space
            // between numbers, and String.split drops the trailing empty strings left by the
            // unused padding.
            String[] szamok = data.split(" ");
            for(int i=0;i<szamok.length;i++){
                String szam = szamok[i];
                if(szam.equals("1")){ szam="01"; }
                if(szam.equals("2")){ szam="02"; }
                if(szam.equals("3")){ szam="03"; }
                if(szam.equals("4")){ szam="04"; }
                if(szam.equals("5")){ szam="05"; }
                if(szam.equals("6")){ szam="06"; }
                if(szam.equals("7")){ szam="07"; }
                if(szam.equals("8")){ szam="08"; }
                if(szam.equals("9")){ szam="09"; }
                szamok_id=szamok_id+" "+szam;
            }
            // The line is written to the private directory from getDir under
            // eurojackpot_<date>.txt, the same name then passed to Szamok_Lementese_Task. Without
            // a next week token (an empty table or an unknown week) the file is deleted instead
            // and nothing is inserted.
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
            File mypath=new File(directory,saved_file_name);
            FileOutputStream stream = new FileOutputStream(mypath);
            stream.write(szamok_id.getBytes());
            stream.close();
            if(merre_jar_az_appunk.equals("")){
                boolean deleted = mypath.delete();
            } else
            {
                Szamok_Lementese_Task("eurojackpot_"+utolso_vizsgalt_datum, false);
            }
        }
        catch (IOException e) { }
    }

    /**
     * Asks for the file size with a HEAD request and returns the body's content length, which
     * OkHttp reports as -1 when the length is unknown. Any IOException returns 0. Downloading_file
     * treats 0, and a size equal to the current offset, as nothing new.
     */
    public static long getRemoteFileSize(String url) {
        Request request;
        Response response = null;
        OkHttpClient CLIENT = new OkHttpClient();
        request = new Request.Builder()
                .url(url)
                .head()
                .build();
        try {
            response = CLIENT.newCall(request).execute();
            long fileSize = response.body().contentLength();
            response.close();
            return fileSize;
        } catch (IOException e) {
            if (response != null)
                response.close();
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Fallback used when one draw is missing and no server had new data. It fetches a teletext
     * page, finds the expected draw date, then reads up to seven numbers after the following HETI
     * NYER marker. It returns false when the date or the marker is absent or the request fails, in
     * which case hibakod is set to 1. On success the numbers go to writeToFile. When no stored
     * date is known, nothing is fetched and the initial true is returned.
     */
    public boolean Get_Numbers_From_Teletext(){
        boolean talalt=true;
        if(!utolso_vizsgalt_datum.equals("")){
            String szamok="";
            // With exactly one draw missing, the search date is moved to seven days after the
            // newest stored draw and written back to the shared field, so writeToFile later names
            // its file and line after that draw.
            if(progress_lemaradt_huzasok_all==1){
                String current_last_ok_search_date=utolso_vizsgalt_datum;
                current_last_ok_search_date=current_last_ok_search_date.replace(".","-");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(sdf.parse(current_last_ok_search_date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.add(Calendar.DATE,7); // hanyadik nap
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                String next_time_sorsolas_date = sdf.format(c.getTime());
                utolso_vizsgalt_datum = next_time_sorsolas_date;
                utolso_vizsgalt_datum=utolso_vizsgalt_datum.replace("-",".");
            }

            try {
                OkHttpClient client = getOkHttpClient();
                Request request = new Request.Builder()
                        .url(getSharedPreferences(PREFS_NAME, 0).getString("teletext_server", "http://www.teletext.hu") + "/mtv1/text/876-01.HTM")
                        .build();
                Response response = client.newCall(request).execute();
                String result1 = response.body().string();
                // Both searches skip 20 characters past their match before going on.
                int melyik_sziget=result1.indexOf(utolso_vizsgalt_datum);
                if(melyik_sziget>-1){
                    melyik_sziget+=20;
                    int kereses_1=result1.indexOf("HETI NYER", melyik_sziget);
                    if(kereses_1>-1){
                        // Output buffer of spaces sized by the literal. Numbers are written into
                        // it from the left, and the unused tail stays as spaces.
                        char[] szamok_tisztan = "                                                                                                          ".toCharArray();
                        char[] melyik_szamot_lehet_erteni = result1.toCharArray();
                        int betu_szamlalo = 0;
                        int megnezve_betu_abc=0;
                        int htmlbetuk_szamlalo=0;
                        int talantuk_meg_a_szamot=0;

                        // Two-state scan. In state 0 a non-zero digit starts a number, preceded by
                        // a space unless it is the first, and moves to state 1. In state 1 a digit
                        // is appended as the second digit, and any character returns to state 0. A
                        // leading 0 is skipped and at most seven numbers are started. Example: the
                        // text 12 05 45 yields 12 5 45.
                        for (int i = kereses_1+20; i < melyik_szamot_lehet_erteni.length; i++) {
                            char char_new = melyik_szamot_lehet_erteni[i];

                            if(megnezve_betu_abc==0){
                                if(char_new=='0' || char_new=='1' || char_new=='2' || char_new=='3' || char_new=='4' || char_new=='5' || char_new=='6' || char_new=='7' || char_new=='8' || char_new=='9'){
                                    if(char_new!='0' && talantuk_meg_a_szamot<7){
                                        if(betu_szamlalo==0){
                                            szamok_tisztan[htmlbetuk_szamlalo]=char_new;
                                        } else
                                        {
                                            szamok_tisztan[htmlbetuk_szamlalo]=' ';
                                            htmlbetuk_szamlalo++;
                                            szamok_tisztan[htmlbetuk_szamlalo]=char_new;
                                        }
                                        htmlbetuk_szamlalo++;
                                        betu_szamlalo++;
                                        talantuk_meg_a_szamot++;
                                        megnezve_betu_abc=1;
                                    }
                                }
                            } else
                            {
                                if(char_new=='0' || char_new=='1' || char_new=='2' || char_new=='3' || char_new=='4' || char_new=='5' || char_new=='6' || char_new=='7' || char_new=='8' || char_new=='9'){
                                    szamok_tisztan[htmlbetuk_szamlalo]=char_new;
                                    htmlbetuk_szamlalo++;
                                }
                                megnezve_betu_abc=0;
                            }
                        }
                        szamok=String.valueOf(szamok_tisztan);
                    } else {
                        talalt=false;
                    }
                } else {
                    talalt=false;
                }
            } catch (Exception e) {
                hibakod=1;
                talalt=false;
            }
            if(talalt==true){
                writeToFile(szamok);
            }
        }
        return talalt;
    }

    /**
     * Brings new draws into the database and returns whether new data was applied. With one
     * missing draw, push data allowed and no manual rebuild, it only replays latest_results.
     * Otherwise it tries each server: it compares the remote size with the stored rows' byte
     * offset, downloads the rest of new_eurojackpot.txt (the whole file when manualis_parameter is
     * 1), checks the leading bytes and hands the file to Szamok_Lementese_Task. The first server
     * that passes stops the loop. If one draw was missing and every server failed, the teletext
     * page is tried.
     */
    public boolean Downloading_file(int manualis_parameter){
        int azonosito;
        if(manualis_parameter==1){ // manuális frissítésnél a teljes file kell
            azonosito=-1;
        } else
        {
            azonosito=utolso_SAVED_ID*35; // a már mentett sorok utáni bájttól folytatja
        }
        // The value -1 also means that no Range header is sent below.
        long azonosito_meret=azonosito;
        boolean kellett_e_frissiteni;
        if(progress_lemaradt_huzasok_all==1 && DATA_FROM_PUSH && manualis_parameter!=1){

            kellett_e_frissiteni=Szamok_Lementese_Task("", true);

        } else
        {
            INIT_SZERVEREK();
            download_OK=true;
            download_OK=false;
            kellett_e_frissiteni=true;
            int sikertelen_szerverek=0;

            for (int i = 0; i < basic_szerverek_lista.size(); i++) {
                if(download_OK==false){
                    String kovetkezo_szerver=basic_szerverek_lista.get(i);
                    ContextWrapper cw = new ContextWrapper(getApplicationContext());
                    File directory = cw.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
                    // The local copy is deleted before each server attempt, so the file handed to
                    // Szamok_Lementese_Task only holds bytes from this server.
                    File mypath =new File(directory,"new_eurojackpot.txt");
                    mypath.delete();
                    long file_size = getRemoteFileSize(kovetkezo_szerver+"/new_eurojackpot.txt");
                    // A remote size equal to the offset means nothing was appended since the last
                    // update; it becomes 0 and counts as a failed server. Example: 200 stored rows
                    // give offset 7000, and a 7000-byte remote file is skipped. A size of -1 is
                    // neither downloaded nor counted as failed, and ends as hibakod 2 below.
                    if(azonosito_meret==file_size){
                        file_size=0;
                    }
                    boolean ervenyes_file=false;
                    if(file_size>0){
                        try {
                            OkHttpClient client_new_file = getOkHttpClient();
                            Response response;
                            // The Range header asks only for the bytes after the stored rows. The
                            // validity test below therefore only passes when that offset falls at
                            // the start of a line.
                            if(azonosito==-1){
                                response = client_new_file.newCall(new Request.Builder().url(kovetkezo_szerver+"/new_eurojackpot.txt").build()).execute();
                            } else
                            {
                                response = client_new_file.newCall(new Request.Builder().url(kovetkezo_szerver+"/new_eurojackpot.txt").addHeader("Range", "bytes=" + azonosito + "-").build()).execute();
                            }
                            // try-with-resources closes the response, the file and the input
                            // stream even when copying fails part way.
                            try (Response body_response = response;
                                 OutputStream output = new FileOutputStream(new File(directory,"new_eurojackpot.txt"));
                                 InputStream input = response.body().byteStream()) {
                                byte data[] = new byte[1024];
                                boolean elso_kor=true;
                                int bytesRead;
                                while ((bytesRead = input.read(data, 0, 1024)) >= 0) {
                                    output.write(data, 0, bytesRead);
                                    // Only the first chunk read is inspected, and only its first
                                    // two bytes.
                                    if(elso_kor==true){
                                        if(data[0]==50 && data[1]==48){ // a file "20"-szal, azaz évszámmal kezdődik
                                            ervenyes_file=true;
                                        }
                                        elso_kor=false;
                                    }
                                }
                                output.flush();
                                output.close();
                                input.close();
                            }
                            kellett_e_frissiteni=true;
                        } catch (Exception e) {
                            sikertelen_szerverek++;
                            hibakod=1;
                            e.printStackTrace();
                            kellett_e_frissiteni=false;
                        }
                    } else
                    {
                        if(file_size==0){
                            sikertelen_szerverek++;
                        }
                        kellett_e_frissiteni=true;
                    }
                    // A manual rebuild skips the leading-bytes check.
                    if(manualis_frissites_folyamatban){
                        ervenyes_file=true;
                    }
                    // A valid file is parsed and inserted, and download_OK stops the loop.
                    // Otherwise hibakod becomes 2, overwriting a 1 set just before, and the file
                    // is removed so the next server is tried.
                    if(ervenyes_file && kellett_e_frissiteni){
                        Szamok_Lementese_Task("new_eurojackpot", false);
                        download_OK=true;
                    } else
                    {
                        hibakod=2;
                        mypath.delete();
                        kellett_e_frissiteni=false;
                    }
                }
            }

            // sikertelen_szerverek counts only exceptions and empty or unchanged files. The
            // teletext fallback therefore runs only when every server failed in one of those ways.
            if(progress_lemaradt_huzasok_all==1 && sikertelen_szerverek==basic_szerverek_lista.size()){
                Get_Numbers_From_Teletext(); // egyik szerveren sem volt új file
            }
        }
        return kellett_e_frissiteni;
    }

    /**
     * Builds a new client on every call, with 30-second connect, write and read timeouts.
     * getRemoteFileSize builds its own client with OkHttp's defaults instead.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * True when the active network reports itself connected; no request is made to test
     * reachability.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Parses draws into the shared lists and inserts them. With database_result_leader false it
     * reads every line of <prefix>.txt from the private directory; with true it reads the last
     * latest_results row for this game and then deletes that game's rows. Each line or row holds
     * yyyyMMdd, a space, a three-character week token, a space, then seven two-digit numbers
     * separated by single spaces. Returns true when at least one draw was parsed, after deleting
     * the source file and inserting the draws.
     */
    public boolean Szamok_Lementese_Task(String file_name_prefix, boolean database_result_leader){
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        Integer nulla = 0;
        File directory = cw.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
        File mypath =new File(directory,file_name_prefix+".txt");
        ArrayList<Integer> tiz_alatt_single = new ArrayList<>();
        ArrayList<Integer> h_10_20_single = new ArrayList<>();
        ArrayList<Integer> h_20_30_single = new ArrayList<>();
        ArrayList<Integer> h_30_40_single = new ArrayList<>();
        ArrayList<Integer> h_40_50_single = new ArrayList<>();
        ArrayList<Integer> nulla_lista = new ArrayList<>();
        ArrayList<Integer> pot_5_alatt_single = new ArrayList<>();
        ArrayList<Integer> pot_5_10_single = new ArrayList<>();
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        pot_parosak.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        boolean szam_volt_file=false;
        String szamsor="";
        if(database_result_leader==false){
            if(mypath.exists()){
                try (FileInputStream fis = new FileInputStream(mypath);
                     BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis))) {
                    String strLine = "start";
                    while((strLine!=null) ) {
                        strLine=bufferedReader.readLine();
                        if(strLine!=null){
                            // Fixed positions: characters 0 to 7 are the date, 9 to 11 the week
                            // token stored in huzas_Time, and the numbers sit at 13, 16, 19 and so
                            // on up to 31. A line shorter than 33 characters makes substring
                            // throw, which the IOException handler does not catch. Example:
                            // YYYYMMDD 013 05 12 23 34 45 03 08 gives YYYY-MM-DD, token 013 and
                            // 05,12,23,34,45,03,08.
                            String ev = strLine.substring(0,4);
                            String month = strLine.substring(4,6);
                            String day = strLine.substring(6,8);
                            String ora_perc=strLine.substring(9, 12);
                            String full_date=ev+"-"+month+"-"+day;
                            int az=13;
                            int parosak_szam=0;
                            int tiz_alatt_szam=0;
                            int h_10_20_szam=0;
                            int h_20_30_szam=0;
                            int h_30_40_szam=0;
                            int h_40_50_szam=0;
                            int potparos_szam=0;
                            int pot_5_alatt=0;
                            int pot_5_10_szam=0;
                            // The first five numbers feed the even count and the bands [1,10),
                            // [10,20), [20,30), [30,40) and [40,51); the last two feed the
                            // extra-number even count and the bands [1,6) and [6,11). Example: 05
                            // 12 23 34 45 03 08 gives 2 even main numbers, one per band, and 1
                            // even extra with one extra in each extra band.
                            for(int i =0;i<7;i++){
                                String newszamos = strLine.substring(az, az+2);
                                az+=3;
                                if(i<=4){
                                    if(check_if_paros(newszamos)){
                                        parosak_szam++;
                                    }
                                    if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,1,10)){
                                        tiz_alatt_szam++;
                                    }
                                    if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,10,20)){
                                        h_10_20_szam++;
                                    }
                                    if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,20,30)){
                                        h_20_30_szam++;
                                    }
                                    if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,30,40)){
                                        h_30_40_szam++;
                                    }
                                    if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,40,51)){
                                        h_40_50_szam++;
                                    }
                                }
                                if(i>=5){
                                    if(check_if_paros(newszamos)){
                                        potparos_szam++;
                                    }
                                    if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,1,6)){
                                        pot_5_alatt++;
                                    }
                                    if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,6,11)){
                                        pot_5_10_szam++;
                                    }
                                }
                                if(i==0){
                                    szamsor=newszamos;
                                } else
                                {
                                    szamsor=szamsor+","+newszamos;
                                }
                            }
                            datum_lista.add(full_date);
                            ido_lista.add(ora_perc);
                            sorozat_lista.add(szamsor);
                            parosak.add(parosak_szam);
                            tiz_alatt_single.add(tiz_alatt_szam);
                            h_10_20_single.add(h_10_20_szam);
                            h_20_30_single.add(h_20_30_szam);
                            h_30_40_single.add(h_30_40_szam);
                            h_40_50_single.add(h_40_50_szam);
                            nulla_lista.add(nulla);
                            pot_parosak.add(potparos_szam);
                            pot_5_alatt_single.add(pot_5_alatt);
                            pot_5_10_single.add(pot_5_10_szam);
                        }
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else { // mentett db-ből jön
            // The stored result string in column 3 uses the same layout as a file line. When
            // several rows exist, only the last one read is parsed.
            String last_ok_datum_db="";
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            Cursor cursor = db.rawQuery("SELECT * FROM latest_results WHERE game_id="+GAME_ID,null);
            if(cursor.getCount()!=0){
                while(cursor.moveToNext()){
                    last_ok_datum_db=cursor.getString(3);
                }
                if(last_ok_datum_db.length()!=0){
                    String ev = last_ok_datum_db.substring(0,4);
                    String month = last_ok_datum_db.substring(4,6);
                    String day = last_ok_datum_db.substring(6,8);
                    String ora_perc=last_ok_datum_db.substring(9, 12);
                    String full_date=ev+"-"+month+"-"+day;
                    int az=13;
                    int parosak_szam=0;
                    int tiz_alatt_szam=0;
                    int h_10_20_szam=0;
                    int h_20_30_szam=0;
                    int h_30_40_szam=0;
                    int h_40_50_szam=0;
                    int potparos_szam=0;
                    int pot_5_alatt=0;
                    int pot_5_10_szam=0;
                    for(int i =0;i<7;i++){
                        String newszamos = last_ok_datum_db.substring(az, az+2);
                        az+=3;
                        if(i<=4){
                            if(check_if_paros(newszamos)){
                                parosak_szam++;
                            }
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,1,10)){
                                tiz_alatt_szam++;
                            }
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,10,20)){
                                h_10_20_szam++;
                            }
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,20,30)){
                                h_20_30_szam++;
                            }
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,30,40)){
                                h_30_40_szam++;
                            }
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,40,51)){
                                h_40_50_szam++;
                            }
                        }
                        if(i>=5){
                            if(check_if_paros(newszamos)){
                                potparos_szam++;
                            }
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,1,6)){
                                pot_5_alatt++;
                            }
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(newszamos,6,11)){
                                pot_5_10_szam++;
                            }
                        }
                        if(i==0){
                            szamsor=newszamos;
                        } else
                        {
                            szamsor=szamsor+","+newszamos;
                        }
                    }
                    datum_lista.add(full_date);
                    ido_lista.add(ora_perc);
                    sorozat_lista.add(szamsor);
                    parosak.add(parosak_szam);
                    tiz_alatt_single.add(tiz_alatt_szam);
                    h_10_20_single.add(h_10_20_szam);
                    h_20_30_single.add(h_20_30_szam);
                    h_30_40_single.add(h_30_40_szam);
                    h_40_50_single.add(h_40_50_szam);
                    nulla_lista.add(nulla);
                    pot_parosak.add(potparos_szam);
                    pot_5_alatt_single.add(pot_5_alatt);
                    pot_5_10_single.add(pot_5_10_szam);
                }
            }
            // All of this game's latest_results rows are deleted whether or not one was parsed, so
            // a row is replayed at most once.
            db.execSQL("DELETE FROM latest_results WHERE game_id="+GAME_ID);
            cursor.close();
            DatabaseAccess.getInstance().closeDatabase();
        }

        // Nothing is inserted and false is returned when no line was parsed, for example when the
        // file does not exist.
        if(datum_lista.size()>0){
            boolean deleted = mypath.delete();
            Lemaradt_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, tiz_alatt_single, h_10_20_single, h_20_30_single, h_30_40_single, h_40_50_single, pot_parosak, pot_5_alatt_single, pot_5_10_single);
            szam_volt_file=true;
        }
        return szam_volt_file;
    }

    /**
     * Tests whether the numeric value of szam lies in the half-open range [min, max); text that
     * does not parse counts as 0. Example: 10 is outside [1,10) and inside [10,20), so the band
     * [40,51) includes 50.
     */
    public boolean check_if_szam_ebbe_a_szamhalmazba_tartozik(String szam, int szamhalmaz_min, int szamhalmaz_max){
        int new_szam_tem=0;
        boolean szamhalmazba_tartozik=false;
        try {
            new_szam_tem=Integer.parseInt(szam);
        } catch (NumberFormatException e) {}
        if(new_szam_tem>=szamhalmaz_min && new_szam_tem<szamhalmaz_max){
            szamhalmazba_tartozik=true;
        }
        return szamhalmazba_tartozik;
    }


    /**
     * Even test by exact match on the two-digit forms 02 to 90. An unpadded 2, or 00, does not
     * count, so callers pass padded numbers.
     */
    public boolean check_if_paros(String paros_szam){
        boolean paros=false;
        if(paros_szam.equals("02")){ paros=true; }
        if(paros_szam.equals("04")){ paros=true; }
        if(paros_szam.equals("06")){ paros=true; }
        if(paros_szam.equals("08")){ paros=true; }
        if(paros_szam.equals("10")){ paros=true; }
        if(paros_szam.equals("12")){ paros=true; }
        if(paros_szam.equals("14")){ paros=true; }
        if(paros_szam.equals("16")){ paros=true; }
        if(paros_szam.equals("18")){ paros=true; }
        if(paros_szam.equals("20")){ paros=true; }
        if(paros_szam.equals("22")){ paros=true; }
        if(paros_szam.equals("24")){ paros=true; }
        if(paros_szam.equals("26")){ paros=true; }
        if(paros_szam.equals("28")){ paros=true; }
        if(paros_szam.equals("30")){ paros=true; }
        if(paros_szam.equals("32")){ paros=true; }
        if(paros_szam.equals("34")){ paros=true; }
        if(paros_szam.equals("36")){ paros=true; }
        if(paros_szam.equals("38")){ paros=true; }
        if(paros_szam.equals("40")){ paros=true; }
        if(paros_szam.equals("42")){ paros=true; }
        if(paros_szam.equals("44")){ paros=true; }
        if(paros_szam.equals("46")){ paros=true; }
        if(paros_szam.equals("48")){ paros=true; }
        if(paros_szam.equals("50")){ paros=true; }
        if(paros_szam.equals("52")){ paros=true; }
        if(paros_szam.equals("54")){ paros=true; }
        if(paros_szam.equals("56")){ paros=true; }
        if(paros_szam.equals("58")){ paros=true; }
        if(paros_szam.equals("60")){ paros=true; }
        if(paros_szam.equals("62")){ paros=true; }
        if(paros_szam.equals("64")){ paros=true; }
        if(paros_szam.equals("66")){ paros=true; }
        if(paros_szam.equals("68")){ paros=true; }
        if(paros_szam.equals("70")){ paros=true; }
        if(paros_szam.equals("72")){ paros=true; }
        if(paros_szam.equals("74")){ paros=true; }
        if(paros_szam.equals("76")){ paros=true; }
        if(paros_szam.equals("78")){ paros=true; }
        if(paros_szam.equals("80")){ paros=true; }
        if(paros_szam.equals("82")){ paros=true; }
        if(paros_szam.equals("84")){ paros=true; }
        if(paros_szam.equals("86")){ paros=true; }
        if(paros_szam.equals("88")){ paros=true; }
        if(paros_szam.equals("90")){ paros=true; }
        return paros;
    }

    /**
     * Parses an int, returning 0 for text that is not a number.
     */
    public int Get_number_from_string(String szam_string){
        int szam=0;
        try {
            szam = Integer.parseInt(szam_string);
        } catch (NumberFormatException e) {}
        return szam;
    }

    /**
     * Inserts each parsed draw unless a row with the same Datum_text already exists, so replaying
     * a file or a latest_results row twice adds nothing. When anything was inserted, app_status
     * and all_day_results are updated, the database is closed, and the ticket check and alert
     * check run in that order.
     */
    public void Lemaradt_Huzasok_mentese_from_File_AsyncTask(int mode, boolean database_result_leader, ArrayList<String> mentendo_datum_lista, ArrayList<String> mentendo_ido_lista, ArrayList<String> mentendo_szamsorok_lista, ArrayList<Integer> parosak_file_arg, ArrayList<Integer> tiz_alatt_file_arg, ArrayList<Integer> h_10_20_single_arg, ArrayList<Integer> h_20_30_single_arg, ArrayList<Integer> h_30_40_single_arg, ArrayList<Integer> h_40_50_single_arg, ArrayList<Integer> potparos_singles_arg, ArrayList<Integer> pot_5_alatt_single_arg, ArrayList<Integer> pot_5_10_single_arg) {

        db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
        db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);"); // hun eurojackpot

        String szamsor_final="";
        String ido_final="";
        String datum_final="";
        String datum_text_final="";
        int parosak_final=0;
        int tiz_alatt_final=0;
        int h_10_20_final=0;
        int h_20_30_final=0;
        int h_30_40_final=0;
        int h_40_50_final=0;
        int potparosak_final=0;
        int pot_5_alatti_final=0;
        int pot_5_10_final=0;
        boolean ujabbat_mentettem = false;
        int szam_1 =0;
        int szam_2 =0;
        int szam_3 =0;
        int szam_4 =0;
        int szam_5 =0;
        int potszam_1 =0;
        int potszam_2 =0;
        for(int i=0;i<mentendo_datum_lista.size();i++){

            datum_text_final=mentendo_datum_lista.get(i);
            ido_final=mentendo_ido_lista.get(i);
            szamsor_final=mentendo_szamsorok_lista.get(i);
            parosak_final=parosak_file_arg.get(i);
            potparosak_final=potparos_singles_arg.get(i);
            tiz_alatt_final=tiz_alatt_file_arg.get(i);
            h_10_20_final=h_10_20_single_arg.get(i);
            h_20_30_final=h_20_30_single_arg.get(i);
            h_30_40_final=h_30_40_single_arg.get(i);
            h_40_50_final=h_40_50_single_arg.get(i);
            pot_5_alatti_final=pot_5_alatt_single_arg.get(i);
            pot_5_10_final=pot_5_10_single_arg.get(i);

            // Datum gets a midnight time, while Datum_text keeps the plain date used for the
            // duplicate check.
            datum_final=datum_text_final+" 00:00:00"; // hun eurojackpot

            // szamok
            String szam_1_string=szamsor_final.substring(0, 2);
            // The sequence 05,12,23,34,45,03,08 is read at fixed offsets: main numbers at 0, 3, 6,
            // 9 and 12 and extras at 15 and 18. Szamsorozat stores only the first five.
            szam_1 = Get_number_from_string(szam_1_string);
            String szam_2_string=szamsor_final.substring(3, 5);
            szam_2 = Get_number_from_string(szam_2_string);
            String szam_3_string=szamsor_final.substring(6, 8);
            szam_3 = Get_number_from_string(szam_3_string);
            String szam_4_string=szamsor_final.substring(9, 11);
            szam_4 = Get_number_from_string(szam_4_string);
            String szam_5_string=szamsor_final.substring(12, 14);
            szam_5 = Get_number_from_string(szam_5_string);
            potszam_1 = Get_number_from_string(szamsor_final.substring(15, 17));
            potszam_2 = Get_number_from_string(szamsor_final.substring(18, 20));
            String nysamsor_databse_string=szam_1_string+","+szam_2_string+","+szam_3_string+","+szam_4_string+","+szam_5_string;

            // String values go in as bound arguments; the numbers are concatenated as ints.
            Cursor cursor = db.rawQuery("SELECT * FROM eurojackpot_szamok WHERE Datum_text=?",new String[]{datum_text_final}); // hun eurojackpot
            if(cursor.getCount()==0){
                db.execSQL("INSERT INTO eurojackpot_szamok VALUES(null,?,?,?,?,"+szam_1+","+szam_2+","+szam_3+","+szam_4+","+szam_5+","+potszam_1+","+potszam_2+","+tiz_alatt_final+","+h_10_20_final+","+h_20_30_final+","+h_30_40_final+","+h_40_50_final+","+potparosak_final+","+pot_5_alatti_final+","+pot_5_10_final+","+parosak_final+");", new Object[]{datum_final, datum_text_final, ido_final, nysamsor_databse_string}); // Fully new
                progress_insert_szamlalo++;
                ujabbat_mentettem=true;
                // Progress is reported only while the panel is shown (two or more missing draws),
                // as inserted * 100 / missing capped at 100. Example: 3 of 4 inserted gives 75; in
                // a full rebuild the inserted count soon exceeds the missing count and the value
                // stays at 100.
                if(progress_lemaradt_huzasok_all>UPDATE_IF_MORE_MISSING){
                    if(progress_lemaradt_huzasok_all>0){
                        progress_integer = (progress_insert_szamlalo*100)/progress_lemaradt_huzasok_all;
                        Intent response = new Intent("ResponseReceiver");
                        if(progress_integer>100){
                            progress_integer=100;
                        }
                        response.putExtra(PARAM_OUT_main_update_progress_int, progress_integer);
                        response.putExtra(PARAM_OUT_sending_oka, GAME_ID);
                        response.putExtra(PARAM_OUT_show_frissites_ablak, 1); // panel, progress
                        send_broadcast(response);
                    }
                }
            }
            cursor.close();
        }
        // The status rows use the last date in the list, the last processed draw, whether or not
        // that draw was new. The UPDATE only changes an existing app_status row for this game;
        // without one, count_lemaradt_huzasok_szamat keeps falling back to the newest draw's date.
        if(ujabbat_mentettem==true){
            db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
            db.execSQL("INSERT INTO all_day_results VALUES(null,"+GAME_ID+",?,'end');", new Object[]{datum_final});
            String last_update_date_time = datum_text_final + " " + "22:00:00";

            String last_update_month = datum_text_final.substring(0, 7);
            db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
            db.execSQL("UPDATE app_status SET Last_update_datum=?,Last_huzas_id_number='end',Last_update_month=?,Last_insert_date=? WHERE app_id="+GAME_ID, new Object[]{datum_text_final, last_update_month, last_update_date_time}); // hun eurojackpot

        }
        DatabaseAccess.getInstance().closeDatabase();
        // The ticket check runs first because it sets send_gratulaciot, which Csek_Riasztast reads
        // to choose its message.
        if(ujabbat_mentettem==true){
            Csek_Putto_nyerest();
            Csek_Riasztast();
        }
    }

    /**
     * Re-evaluates every saved alert of this game against the latest draws and records the ones
     * that fire. For each alert it scans the last set_max rows, decides per row whether the
     * condition holds, and tracks the longest gap between hits and the current gap since the last
     * hit. The score 100 - (longest - current) is clamped to 0..99 and forced to 0 with fewer than
     * two hits. Alerts at or above set_szazalek get an active row and the others lose theirs.
     * Afterwards the counters are refreshed and the messages and notification are sent.
     */
    public void Csek_Riasztast(){
        ArrayList<Integer> saved_ALRT_id = new ArrayList<>();
        ArrayList<Integer> saved_ALRT_huzasokszama = new ArrayList<>();
        ArrayList<Integer> kategoria_list = new ArrayList<>();
        ArrayList<Integer> kategoria_sor_list = new ArrayList<>();
        ArrayList<Integer> alert_tavolsag_list = new ArrayList<>();
        ArrayList<String> saved_szamsor = new ArrayList<>();
        ArrayList<Integer> set_szazalek=new ArrayList<>();
        ArrayList<Integer> set_max=new ArrayList<>();
        ArrayList<Integer> curent_szamok=new ArrayList<>();
        ArrayList<Integer> curent_szamok_masolat=new ArrayList<>();
        ArrayList<Integer> current_szam_sor=new ArrayList<>();
        ArrayList<Integer> current_szam_gyakorisag=new ArrayList<>();
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
        // Columns of saved_riasztasok read here: 0 ID, 3 huzasok_szama, 4 tavolsag, 5 kategoria, 6
        // kategoria_sor (the target value), 7 set_szazalek, 8 keresett_szamok and 9 set_max (how
        // many of the latest rows to scan).
        Cursor cursor = db.rawQuery("SELECT * FROM saved_riasztasok where game_id="+GAME_ID+" ORDER BY saved_datum DESC",null);
        if(cursor.getCount()!=0){
            while(cursor.moveToNext()){
                saved_ALRT_id.add(cursor.getInt(0));
                saved_ALRT_huzasokszama.add(cursor.getInt(3));
                alert_tavolsag_list.add(cursor.getInt(4));
                kategoria_list.add(cursor.getInt(5));
                kategoria_sor_list.add(cursor.getInt(6));
                saved_szamsor.add(cursor.getString(8));
                set_szazalek.add(cursor.getInt(7));
                set_max.add(cursor.getInt(9));
            }
        }
        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        int last_search_sql_ide=0; // az utoljára vizsgált húzás ID-je
        int talalt_szamok=0;
        for(int i=0;i<saved_ALRT_huzasokszama.size();i++){
            current_szam_sor.clear();
            int id = saved_ALRT_id.get(i);
            int current_alarm_huzas=saved_ALRT_huzasokszama.get(i);
            int alarm_tav=alert_tavolsag_list.get(i);
            int current_kategorisaorozat=kategoria_list.get(i);
            int current_kategorisorai_szam=kategoria_sor_list.get(i);
            String alarm_szamsor=saved_szamsor.get(i);
            int current_set_max=set_max.get(i);
            int need_szazalek=set_szazalek.get(i);
            current_szam_gyakorisag.clear();
            int last_exists_rekord=0; // a leghosszabb kihagyás két találkozás között
            int huzasok_name=0; // az utolsó találkozás óta eltelt húzások
            int uj_talalkozas_count_current=0;
            boolean elso_sor=true;
            int elozo_ertek=0;

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
            // Skipping all but the last set_max rows gives the newest draws. last_search_sql_ide
            // ends as the ID of the final row scanned, which identifies the draw an active alert
            // refers to.
            Cursor cursor_szamok = db.rawQuery("SELECT * FROM eurojackpot_szamok LIMIT " + current_set_max + " OFFSET (SELECT COUNT(*) FROM eurojackpot_szamok)-" + current_set_max,null);
            if(cursor_szamok.getCount()!=0){
                while(cursor_szamok.moveToNext()){
                    last_search_sql_ide=cursor_szamok.getInt(0);
                    // Extra-number category: a row is a hit when either drawn extra equals the
                    // target value.
                    if(current_kategorisaorozat==stat_potszamok_elofordulasa) {
                        int potszam_1=cursor_szamok.getInt(10);
                        int potszam_2=cursor_szamok.getInt(11);
                        if(potszam_1!=current_kategorisorai_szam && potszam_2!=current_kategorisorai_szam) {
                            huzasok_name++;
                        }
                        else {
                            uj_talalkozas_count_current++;
                            if(last_exists_rekord==0){ // 1.rekord
                                last_exists_rekord=huzasok_name;
                            }else // nem 1.rekord
                            {
                                if(huzasok_name>last_exists_rekord){
                                    last_exists_rekord=huzasok_name;
                                }
                            }
                            huzasok_name=0;
                        }
                    }

                    if(current_kategorisaorozat==stat_szamok_ismetlodese){ // az előző húzás számainak ismétlődése
                        curent_szamok.clear();
                        curent_szamok_masolat.clear();
                        // The first row only seeds the previous-draw numbers and counts as neither
                        // hit nor miss. Each later row counts how many of its five numbers
                        // appeared in the previous row, then becomes the new previous row.
                        // Example: previous 3,10,22,35,41 and current 10,22,28,40,41 give 3
                        // repeats, a hit when the target is 3.
                        for(int szi_id=0;szi_id<5;szi_id++){
                            int aktualis_legutolso_szam=cursor_szamok.getInt(szi_id+5);
                            curent_szamok.add(aktualis_legutolso_szam);
                            if(elso_sor){
                                current_szam_sor.add(aktualis_legutolso_szam);
                            }
                        }
                        if(!elso_sor){
                            talalt_szamok=0;
                            for(int zi=0;zi<curent_szamok.size();zi++){
                                int regi_tomb_szam=curent_szamok.get(zi);
                                for(int zi_2=0;zi_2<current_szam_sor.size();zi_2++){
                                    if(regi_tomb_szam==current_szam_sor.get(zi_2)){
                                        talalt_szamok++;
                                    }
                                }
                            }
                            for(int tarolow=0;tarolow<curent_szamok.size();tarolow++){
                                current_szam_sor.set(tarolow, curent_szamok.get(tarolow));
                            }
                            curent_szamok.clear();
                            curent_szamok.add(talalt_szamok);
                            if(talalt_szamok==current_kategorisorai_szam){
                                uj_talalkozas_count_current++;
                                if(last_exists_rekord==0){ // 1.rekord
                                    last_exists_rekord=huzasok_name;
                                } else // nem 1.rekord
                                {
                                    if(huzasok_name>last_exists_rekord){
                                        last_exists_rekord=huzasok_name;
                                    }
                                }
                                huzasok_name=0;
                            }
                            else {
                                huzasok_name++;
                            }
                        }
                    }

                    // Categories 75 to 81 compare a per-draw count with the target: 75 uses the
                    // even count in column 20, 76 the odd count 5 - even, and 77 to 81 the band
                    // counts in columns 12 to 16. Example: a draw with two even numbers gives 2
                    // under code 75 and 3 under code 76.
                    if(current_kategorisaorozat<=stat_40_es_50_kozott){
                        int tiz_alatti_db=cursor_szamok.getInt(12);
                        int tiz_20_kozott=cursor_szamok.getInt(13);
                        int h_20_30_kozott=cursor_szamok.getInt(14);
                        int h_30_40_kozott=cursor_szamok.getInt(15);
                        int h_40_50_kozott=cursor_szamok.getInt(16);
                        int paros_ennyi_szam=cursor_szamok.getInt(20);
                        int vizsgalt_ertek = 5-paros_ennyi_szam;
                        if(current_kategorisaorozat==stat_paros_szamok){
                            elozo_ertek=paros_ennyi_szam;
                        }
                        if(current_kategorisaorozat!=stat_paratlan_szamok){
                            vizsgalt_ertek=elozo_ertek;
                        }
                        if(current_kategorisaorozat==stat_10_alatt){
                            vizsgalt_ertek=tiz_alatti_db;
                        }
                        if(current_kategorisaorozat==stat_10_es_20_kozott){
                            vizsgalt_ertek=tiz_20_kozott;
                        }
                        if(current_kategorisaorozat==stat_20_es_30_kozott){
                            vizsgalt_ertek=h_20_30_kozott;
                        }
                        if(current_kategorisaorozat==stat_30_es_40_kozott){
                            vizsgalt_ertek=h_30_40_kozott;
                        }
                        if(current_kategorisaorozat==stat_40_es_50_kozott){
                            vizsgalt_ertek=h_40_50_kozott;
                        }

                        if(vizsgalt_ertek==current_kategorisorai_szam){
                            uj_talalkozas_count_current++;
                            if(last_exists_rekord==0){ // 1.rekord
                                last_exists_rekord=huzasok_name;
                            } else // nem 1.rekord
                            {
                                if(huzasok_name>last_exists_rekord){
                                    last_exists_rekord=huzasok_name;
                                }
                            }
                            huzasok_name=0;
                        }
                        else {
                            huzasok_name++;
                        }
                        elozo_ertek=vizsgalt_ertek;
                    }

                    if(current_kategorisaorozat==stat_szamok_lepcsofok){ // egymást követő számok
                        curent_szamok.clear();
                        for(int szi_id=0;szi_id<5;szi_id++){
                            curent_szamok.add(cursor_szamok.getInt(szi_id+5));
                        }
                        talalt_szamok=0;
                        // Counts neighbouring positions among Szam_1 to Szam_5, in stored order,
                        // whose values differ by exactly one; 4,5,6,20,33 gives 2.
                        for(int tam=0;tam<curent_szamok.size()-1;tam++){
                            int elottet = curent_szamok.get(tam);
                            int utana = curent_szamok.get(tam+1);
                            if(utana-elottet==1){
                                talalt_szamok++;
                            }
                        }
                        if(talalt_szamok==current_kategorisorai_szam){
                            uj_talalkozas_count_current++;
                            if(last_exists_rekord==0){ // 1.rekord
                                last_exists_rekord=huzasok_name;
                            } else // nem 1.rekord
                            {
                                if(huzasok_name>last_exists_rekord){
                                    last_exists_rekord=huzasok_name;
                                }
                            }
                            huzasok_name=0;
                        }
                        else {
                            huzasok_name++;
                        }
                    }

                    if(current_kategorisaorozat==stat_szamok_gyakorisaga || current_kategorisaorozat==stat_szamok_keresese){ // GYAKORISAG
                        String szamsor_to_check_current=cursor_szamok.getString(4);
                        String[] szamsor_buffer_current=alarm_szamsor.split(",");
                        talalt_szamok=0;

                        // For a hit, every searched number, padded to two digits below 10, must
                        // occur in the Szamsorozat text of the first five numbers; searching 7,23
                        // in 05,07,12,23,40 finds both. A non-numeric entry makes Integer.valueOf
                        // throw.
                        for(int si=0;si<szamsor_buffer_current.length;si++){
                            String szam_to_check=szamsor_buffer_current[si];
                            if(Integer.valueOf(szam_to_check)<10){
                                szam_to_check="0"+szam_to_check;
                            }
                            if(szamsor_to_check_current.contains(szam_to_check)){
                                talalt_szamok++;
                            }
                        }
                        if(talalt_szamok==szamsor_buffer_current.length){
                            uj_talalkozas_count_current++;
                            if(last_exists_rekord==0){ // 1.rekord
                                last_exists_rekord=huzasok_name;
                            } else // nem 1.rekord
                            {
                                if(huzasok_name>last_exists_rekord){
                                    last_exists_rekord=huzasok_name;
                                }
                            }
                            huzasok_name=0;
                        }
                        else {
                            huzasok_name++;
                        }
                    }
                    elso_sor=false;
                }
            }
            cursor_szamok.close();
            DatabaseAccess.getInstance().closeDatabase();
            // Example: a longest gap of 12 and a current gap of 10 give 100 - 2 = 98, which fires
            // an alert set to 95. A current gap longer than the longest recorded one pushes the
            // value past 100, and it is clamped to 99.
            int done_szazalek = 100-(last_exists_rekord-huzasok_name);
            if(done_szazalek<0){
                done_szazalek=0;
            }
            if(done_szazalek>99){
                done_szazalek=99;
            }
            if(uj_talalkozas_count_current<2){ // legalább két találkozás kell
                done_szazalek=0;
            }

            if(done_szazalek>=need_szazalek){
                riasztasok_ID_buffer.add(id);
            } else
            {
                // An alert below its threshold loses its active row, so a previously fired alert
                // is withdrawn once its score drops.
                db = DatabaseAccess.getInstance().openDatabase(mContext);

                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id="+id);
                DatabaseAccess.getInstance().closeDatabase();

            }
        }

        boolean uj_riasztas_mentve = false;

        // Second pass over fired IDs that still exist in saved_riasztasok. A missing active row is
        // inserted as undelivered (kezbesitve 0); an existing row is reset to undelivered only
        // when it refers to a different last draw ID, so one draw does not raise the same alert
        // twice. uj_riasztas_mentve records whether either write happened.
        for(int alert_buff_meret=0;alert_buff_meret<riasztasok_ID_buffer.size();alert_buff_meret++){
            int current_riasztas_global_table_id = riasztasok_ID_buffer.get(alert_buff_meret);
            db_extra = DatabaseAccess.getInstance().openDatabase(mContext);
            db_extra.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            Cursor cursor_riasztas = db_extra.rawQuery("SELECT * FROM saved_riasztasok where ID="+current_riasztas_global_table_id+" ORDER BY saved_datum DESC",null);
            if(cursor_riasztas.getCount()!=0){
                while(cursor_riasztas.moveToNext()){
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                    Cursor cursor_aktiv_ID_check = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok where alert_id="+current_riasztas_global_table_id,null);
                    String mentesi_datum = Get_Date_Time_NOW();
                    if(cursor_aktiv_ID_check.getCount()==0){
                        db.execSQL("INSERT INTO saved_aktiv_riasztasok VALUES(null,"+current_riasztas_global_table_id+","+last_search_sql_ide+",0,'"+mentesi_datum+"');");
                        uj_riasztas_mentve=true;
                    } else
                    {
                        while(cursor_aktiv_ID_check.moveToNext()){
                            int current_ID_delivery=cursor_aktiv_ID_check.getInt(0);
                            if(cursor_aktiv_ID_check.getInt(2)!=last_search_sql_ide){ // új húzásra szól a riasztás
                                db.execSQL("UPDATE saved_aktiv_riasztasok SET last_searched_SQL_ID="+last_search_sql_ide+",kezbesitve=0,saved_datum='"+mentesi_datum+"' WHERE ID="+current_ID_delivery);
                                uj_riasztas_mentve=true;
                            }
                        }
                    }
                    cursor_aktiv_ID_check.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
            }
            cursor_riasztas.close();
            DatabaseAccess.getInstance().closeDatabase();
        }


        // Both tests pass 4 to check_SETTINGS, so exactly one of these two branches runs and
        // Save_Aktiv_Alerts is called once. With the setting at 0, every active row of this game's
        // alerts is removed first.
        if(!check_SETTINGS(mContext, 4)){
            alert_ID_buff.clear(); // kikapcsolt beállításnál a játék minden aktív riasztása törlődik
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            Cursor cursor_alertek = db.rawQuery("SELECT * FROM saved_riasztasok where game_id="+GAME_ID,null);
            if(cursor_alertek.getCount()!=0){
                while(cursor_alertek.moveToNext()){
                    alert_ID_buff.add(cursor_alertek.getInt(0));
                }
            }
            cursor_alertek.close();
            DatabaseAccess.getInstance().closeDatabase();
            for(int zz=0;zz<alert_ID_buff.size();zz++){
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id="+alert_ID_buff.get(zz));
                DatabaseAccess.getInstance().closeDatabase();
            }
            Save_Aktiv_Alerts();
        }

        if(check_SETTINGS(mContext, GAME_ID)){
            Save_Aktiv_Alerts();
        }

        // With no new active row written, the fired IDs are dropped, so no alert message goes out
        // for a draw that was already reported.
        if(uj_riasztas_mentve==false){
            riasztasok_ID_buffer.clear();
        }
        // Reason codes sent on Shared_ResponseReceiver and used for the notification: 1 alert, 2
        // congratulation only, 3 both, 4 neither. When something must be shown, ResponseReceiver
        // gets 4 and the shared receiver gets the code; otherwise ResponseReceiver gets the code
        // (4) and the shared receiver gets 5.
        int szukseges_akciok=0;
        int sending_oka;
        String cim="";
        String uzenet;
        if(riasztasok_ID_buffer.size()>0){
            cim=getString(R.string.app_nev_msg);
            uzenet=getString(R.string.riasztas_text);
            sending_oka=1;
            szukseges_akciok=1;
        } else
        {
            uzenet="";
            sending_oka=4;
            szukseges_akciok=0;
        }
        if(send_gratulaciot==true){
            SharedPreferences prefs_main = getSharedPreferences(PREFS_NAME, 0);
            prefs_main.edit().putInt(PREF_DATABASE_AKTIV_GRATULACIO, 1).apply();
            cim=getString(R.string.app_nev_msg);
            uzenet=getString(R.string.gratulalunk_nyertel);
            if(szukseges_akciok==0){ // csak gratuláció
                sending_oka=2;
            } else // riasztás és gratuláció
            {
                sending_oka=3;
            }
            szukseges_akciok=1;
        }
        if(szukseges_akciok==1){
            Intent response = new Intent("Shared_ResponseReceiver");
            response.putExtra(PARAM_OUT_sending_oka, sending_oka);
            response.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            response.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(response);
            response = new Intent("ResponseReceiver");
            response.putExtra(PARAM_OUT_sending_oka, 4);
            response.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            response.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(response);
        } else {
            Intent response = new Intent("ResponseReceiver");
            response.putExtra(PARAM_OUT_sending_oka, sending_oka);
            response.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            response.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(response);
            response = new Intent("Shared_ResponseReceiver");
            response.putExtra(PARAM_OUT_sending_oka, 5);
            response.putExtra(PARAM_OUT_show_frissites_ablak, 0);
            response.putExtra(PARAM_OUT_main_update_progress_int, 0);
            send_broadcast(response);
        }
        // The notification is posted only while no activity is visible, something must be shown,
        // and the setting is not 0.
        if(MyApplication.isActivityVisible()==false && szukseges_akciok==1 && check_SETTINGS(mContext, GAME_ID)){
            sendNotification(cim, uzenet, sending_oka, 0, 0, 0);
        }
    }

    /**
     * Every broadcast is tagged with this game's ID and sent through LocalBroadcastManager, but
     * only when putto_settings is not 0; when it is 0, the intent is dropped.
     */
    public void send_broadcast(Intent response){
        if(check_SETTINGS(mContext, GAME_ID)){
            response.putExtra(PARAM_OUT_current_sender, GAME_ID);
            LocalBroadcastManager.getInstance(Intent_Eurojackpot_Updates.this).sendBroadcast(response);
        }
    }

    /**
     * Returns false only when the stored preference is exactly 0; a missing value (-1), 1 or any
     * other number returns true. Every call in this class passes 4, the only typemode mapped to
     * the putto_settings key.
     */
    private boolean check_SETTINGS(Context aContext, int typemode) {
        boolean should_send_broadcast=true;
        String settings_name="";
        if(typemode==4){
            settings_name="putto_settings";
        }
        SharedPreferences mSharedPref = aContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int should_run_putto=mSharedPref.getInt(settings_name, -1);
        if(should_run_putto!=-1){
            if (should_run_putto==1) {
                should_send_broadcast=true;
            }
            if (should_run_putto==0) {
                should_send_broadcast=false;
            }
        } else
        {
            should_send_broadcast=true;
        }
        return should_send_broadcast;
    }

    /**
     * Counts all rows in saved_aktiv_riasztasok, across every game, and the undelivered ones
     * (kezbesitve 0). Both counts are stored in preferences, and the total is broadcast on
     * Alerts_ResponseReceiver. When the setting is 0 the gate in send_broadcast is bypassed, so
     * this broadcast goes out either way.
     */
    public void Save_Aktiv_Alerts(){

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
        Cursor cursor = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok ORDER BY ID DESC",null);
        int global_number_of_active_alerts=0;
        int global_need_to_show_alerts=0;
        if(cursor.getCount()!=0){
            while(cursor.moveToNext()){
                global_number_of_active_alerts++;
                if(cursor.getInt(3)==0){ // még nem kézbesített
                    global_need_to_show_alerts++;
                }
            }
        }
        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();
        SharedPreferences prefs_main = getSharedPreferences(PREFS_NAME, 0);
        prefs_main.edit().putInt(PREF_DATABASE_AKTIV_ALERTS, global_number_of_active_alerts).apply();
        prefs_main.edit().putInt(PREF_DATABASE_AKTIV_ALERTS_SHOW, global_need_to_show_alerts).apply();
        Intent response = new Intent("Alerts_ResponseReceiver");
        response.putExtra(PARAM_OUT_sending_oka, 4);
        response.putExtra(PARAM_OUT_show_frissites_ablak, 0);
        response.putExtra(PARAM_OUT_main_update_progress_int, global_number_of_active_alerts);
        if(check_SETTINGS(mContext, GAME_ID)){
            send_broadcast(response);
        }
        else
        {
            response.putExtra(PARAM_OUT_current_sender, GAME_ID);
            LocalBroadcastManager.getInstance(Intent_Eurojackpot_Updates.this).sendBroadcast(response);
        }
    }

    /**
     * Pads every single-character item of a comma list to two digits and rejoins the list: 5,12,7
     * becomes 05,12,07. Items of other lengths are kept as they are.
     */
    public String get_double_format_szam_string(String initial_Szamsor){
        String[] szamsor_buff = initial_Szamsor.split(",");
        String tt="";
        for(int i=0;i<szamsor_buff.length;i++){
            String alv=szamsor_buff[i];
            if(alv.length()==1){
                alv=get_double_format_number(alv);
            }
            if(i==0){
                tt=alv;
            }
            else
            {
                tt=tt+","+alv;
            }
        }
        return tt;
    }

    /**
     * Builds every five-number set that contains all the played numbers, taking the rest from the
     * combination pool. The played list and the pool are joined, every index set j<k<l<m<n of the
     * joined list is enumerated, and a set is kept when each padded played number occurs in its
     * padded text. Kept sets are counted when csak_szam is true and otherwise appended to
     * top20_szamsor in unpadded form. The return value is only non-zero in counting mode.
     */
    public int Create_5_os_Variaciot(String current_szamsor, String szamsorozat, boolean csak_szam){
        int _current_results=0;
        String anything_huzott = current_szamsor+","+szamsorozat;

        String[] tippek_list_seperated = get_double_format_szam_string(current_szamsor).split(",");
        int db_elemek_size=tippek_list_seperated.length;

        String[] melyik_halmazt = anything_huzott.split(",");
        int talalatok=0;
        // Example: played 3,8,15 and pool 20,31,40 give six numbers and six five-element sets. The
        // three that leave out a pool number contain all played numbers and are kept; the three
        // that leave out a played number are rejected.
        int talalatok_counter=0;

        // az összes 5 elemű kombináció, amely a megjátszott számokat mind tartalmazza
        for(int j=0;j<melyik_halmazt.length-4;j++){
            String five_kombinacio="";
            String h_1 = melyik_halmazt[j];
            int alv_17=j+1;
            for(int k=alv_17;k<melyik_halmazt.length-3;k++){
                String h_2 = melyik_halmazt[k];
                int alv_18=k+1;
                for(int l=alv_18;l<melyik_halmazt.length-2;l++){
                    String h_3 = melyik_halmazt[l];
                    int alv_19=l+1;
                    for(int m=alv_19;m<melyik_halmazt.length-1;m++){
                        String h_4 = melyik_halmazt[m];
                        int alv_20=m+1;
                        for(int n=alv_20;n<melyik_halmazt.length;n++){
                            String h_5 = melyik_halmazt[n];

                            five_kombinacio=h_1+","+h_2+","+h_3+","+h_4+","+h_5;
                            five_kombinacio=get_double_format_szam_string(five_kombinacio);

                            talalatok=0;
                            for(int z=0;z<tippek_list_seperated.length;z++){
                                if(five_kombinacio.contains(tippek_list_seperated[z])){
                                    talalatok++;
                                }
                            }

                            if(db_elemek_size==talalatok){
                                if(csak_szam==true){
                                    talalatok_counter++;
                                } else
                                {
                                    top20_szamsor.add(melyik_halmazt[j]+","+melyik_halmazt[k]+","+melyik_halmazt[l]+","+melyik_halmazt[m]+","+melyik_halmazt[n]);
                                }
                            }

                        }
                    }
                }
            }
        }
        _current_results=talalatok_counter;
        return _current_results;
    }

    public String change_szamsor_sorrend(String szamsor){ // számsor növekvő sorrendbe, kétjegyű formában
        ArrayList<String> buffe = new ArrayList<>();
        // Example: 23,5,12 sorts numerically to 5,12,23 and is padded to 05,12,23. A non-numeric
        // item makes the BigDecimal constructor throw.
        String[] db_szamok = szamsor.split(",");
        for (int i=0;i<db_szamok.length;i++){
            buffe.add(db_szamok[i]);
        }
        Collections.sort(buffe, new MyComparator()); // BigDecimal
        String ossze_a_var="";
        for(int i=0;i<buffe.size();i++){
            if(i==0){
                ossze_a_var=ossze_a_var+buffe.get(i);
            } else
            {
                ossze_a_var=ossze_a_var+","+buffe.get(i);
            }
        }
        ossze_a_var=get_double_format_szam_string(ossze_a_var);

        return ossze_a_var;
    }

    /**
     * Orders number strings numerically through BigDecimal, so 5 sorts before 12, where plain
     * string order would put 12 first.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            BigDecimal o1 = new BigDecimal(lhs);
            BigDecimal o2 = new BigDecimal(rhs);
            return o1.compareTo(o2);
        }
    }

    public void Csek_Putto_nyerest(){ // a mentett szelvények ellenőrzése az új húzásokra

        // For every active ticket of this game whose first draw is already stored, the method
        // checks the draws not yet checked, up to the ticket's draw count, against each of its
        // five-number combinations. It then updates the hit statistics and counters on the ticket
        // row and stores winning rows, or all checked rows, in nyertes_szelvenyek. When a
        // notifying ticket gained new wins, it flags a congratulation.
        ArrayList<String> szelveny_szamsor_lista = new ArrayList<>();
        ArrayList<String> kombinaciok_lista = new ArrayList<>();
        ArrayList<String> potszam_1_lista = new ArrayList<>();
        ArrayList<String> potszam_2_lista = new ArrayList<>();
        ArrayList<Integer> szelveny_ID_lista = new ArrayList<>();
        ArrayList<Integer> search_ID_lista = new ArrayList<>();
        ArrayList<Integer> befizetett_lista = new ArrayList<>();
        ArrayList<Integer> huzasok_szama_lista = new ArrayList<>();
        ArrayList<Integer> talalatok_szama_lista = new ArrayList<>();
        ArrayList<Integer> ertesites_lista = new ArrayList<>();
        ArrayList<String> talalatok_lista_lista = new ArrayList<>();
        ArrayList<String> sorszam_lista = new ArrayList<>();
        ArrayList<Integer> huzas_ID_lista = new ArrayList<>();
        ArrayList<String> huzas_datum_lista = new ArrayList<>();
        ArrayList<String> huzott_szamsor_lista = new ArrayList<>();
        ArrayList<String> kombinacio_lista = new ArrayList<>();
        ArrayList<String> talalt_szamok_lista = new ArrayList<>();
        ArrayList<Integer> ertesites_loc_lista = new ArrayList<>();
        ArrayList<Integer> kihuzott_pot_1_lista = new ArrayList<>();
        ArrayList<Integer> kihuzott_pot_2_lista = new ArrayList<>();
        ArrayList<Integer> variaciok_lista = new ArrayList<>();
        ArrayList<String> nyertes_sorszam_lista = new ArrayList<>();
        ArrayList<String> nyertes_datum_lista = new ArrayList<>();
        ArrayList<String> nyertes_szamsor_lista = new ArrayList<>();
        ArrayList<String> nyertes_kombinacio_lista = new ArrayList<>();
        ArrayList<String> nyertes_talalt_szamok_lista = new ArrayList<>();
        ArrayList<Integer> nyertes_huzas_ID_lista = new ArrayList<>();
        ArrayList<Integer> nyertes_ertesites_lista = new ArrayList<>();
        ArrayList<Integer> nyertes_pot_1_lista = new ArrayList<>();
        ArrayList<Integer> nyertes_pot_2_lista = new ArrayList<>();

        int utolso_huzas_ID=0;
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);"); // hun eurojackpot
        // The newest draw ID limits which tickets can be checked: a ticket whose search_ID is
        // beyond it has no stored draw yet.
        Cursor cursor = db.rawQuery("SELECT * FROM eurojackpot_szamok ORDER BY ID DESC LIMIT 1",null); // hun eurojackpot
        if(cursor.getCount()!=0 && cursor.moveToNext()){
            utolso_huzas_ID=cursor.getInt(0);
        }
        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        Cursor cursor2 = db.rawQuery("SELECT * FROM saved_game_numbers where game_id="+GAME_ID+" AND aktiv=1 ORDER BY saved_datum DESC",null);
        if(cursor2.getCount()!=0){
            while(cursor2.moveToNext()){
                // Ticket columns read below: 4 played numbers, 5 the two extras as a comma pair, 7
                // draws played, 9 win count, 11 the checked-draw counter, 13 first draw ID, 14
                // ertesites, 15 combination pool, 16 variations (0 read as 1) and 17 hit
                // statistics.
                int search_ID=cursor2.getInt(13);
                if(utolso_huzas_ID>=search_ID){
                    szelveny_ID_lista.add(cursor2.getInt(0));
                    szelveny_szamsor_lista.add(cursor2.getString(4));
                    String[] potszamok=cursor2.getString(5).split(",");
                    potszam_1_lista.add(potszamok[0]);
                    potszam_2_lista.add(potszamok[1]);
                    talalatok_szama_lista.add(cursor2.getInt(9));
                    talalatok_lista_lista.add(cursor2.getString(17));
                    huzasok_szama_lista.add(cursor2.getInt(7));
                    befizetett_lista.add(cursor2.getInt(11));
                    search_ID_lista.add(search_ID);
                    ertesites_lista.add(cursor2.getInt(14));
                    kombinaciok_lista.add(cursor2.getString(15));
                    int variaciok=cursor2.getInt(16);
                    if(variaciok==0){
                        variaciok=1;
                    }
                    variaciok_lista.add(variaciok);
                }
            }
        }
        cursor2.close();
        DatabaseAccess.getInstance().closeDatabase();

        int potszam_talalat=0;
        for(int sz=0;sz<szelveny_ID_lista.size();sz++){
            int variaciok=variaciok_lista.get(sz);
            int szelveny_ID=szelveny_ID_lista.get(sz);
            kombinacio_lista.clear();
            sorszam_lista.clear();
            huzas_datum_lista.clear();
            huzott_szamsor_lista.clear();
            talalt_szamok_lista.clear();
            huzas_ID_lista.clear();
            ertesites_loc_lista.clear();
            kihuzott_pot_1_lista.clear();
            kihuzott_pot_2_lista.clear();
            nyertes_kombinacio_lista.clear();
            nyertes_sorszam_lista.clear();
            nyertes_datum_lista.clear();
            nyertes_szamsor_lista.clear();
            nyertes_talalt_szamok_lista.clear();
            nyertes_huzas_ID_lista.clear();
            nyertes_ertesites_lista.clear();
            nyertes_pot_1_lista.clear();
            nyertes_pot_2_lista.clear();
            top20_szamsor.clear();
            int ertesites=ertesites_lista.get(sz);
            // kezdo_ID is one below the first draw ID, so ID > kezdo_ID starts at that draw.
            // Already checked draws move it forward and shrink the limit. Example: search_ID 50, 5
            // draws and 2 checked give ID > 51 LIMIT 3, the three draws after IDs 50 and 51.
            int kezdo_ID=search_ID_lista.get(sz)-1;
            int huzasok_szama=huzasok_szama_lista.get(sz);
            int talalatok_szama=talalatok_szama_lista.get(sz);
            String talalatok_lista=talalatok_lista_lista.get(sz);

            // találati statisztika a talalatok_lista mező sorrendjében:
            // 0-2: 0 találat 0/1/2 pótszámmal, 3: 1+1, 4: 1+0, 5: 2+0, 6: 1+2, 7: 2+1, 8: 2+2,
            // 9-11: 3 találat, 12-14: 4 találat, 15-17: 5 találat (0/1/2 pótszámmal)
            int[] talalat_stat=new int[18];
            // Fields are parsed by position into the 18 counters; non-numeric fields stay 0.
            if(!talalatok_lista.equals("")){
                String[] stat_buff=talalatok_lista.split(",");
                for(int k=0;k<talalat_stat.length;k++){
                    try {
                        talalat_stat[k]=Integer.parseInt(stat_buff[k]);
                    } catch (NumberFormatException e) {}
                }
            }
            String szamsor=szelveny_szamsor_lista.get(sz);
            String kombinaciok=kombinaciok_lista.get(sz);
            boolean kombinacios=false;
            // A plain ticket is checked as its single number list. A ticket with a pool is checked
            // as every combination Create_5_os_Variaciot appends to top20_szamsor.
            if(kombinaciok.equals("")){
                top20_szamsor.add(szamsor);
            } else
            {
                Create_5_os_Variaciot(szamsor, kombinaciok, false);
                kombinacios=true;
            }
            // Running win count. It continues from the stored count for multi-draw and combination
            // tickets and restarts at 0 for a single-draw plain ticket.
            int osszes_talalat = (huzasok_szama>1 || kombinacios) ? talalatok_szama : 0;
            int megjatszott_pot_1=0;
            try {
                megjatszott_pot_1=Integer.parseInt(potszam_1_lista.get(sz));
            } catch (NumberFormatException e) {}
            int megjatszott_pot_2=0;
            try {
                megjatszott_pot_2=Integer.parseInt(potszam_2_lista.get(sz));
            } catch (NumberFormatException e) {}
            int lecsekolt=befizetett_lista.get(sz); // az eddig ellenőrzött húzások száma
            // Above 1000 checked rows (variations times draws checked, e.g. 10 × 150 = 1500), only
            // winning rows are saved to nyertes_szelvenyek.
            boolean csak_nyertesek = variaciok*lecsekolt>1000;
            int huzas_limit;
            if(lecsekolt==0){
                huzas_limit=huzasok_szama;
            } else
            {
                kezdo_ID+=lecsekolt;
                huzas_limit=huzasok_szama-lecsekolt;
            }
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);"); // hun eurojackpot
            Cursor cursor3 = db.rawQuery("SELECT * FROM eurojackpot_szamok WHERE ID>"+kezdo_ID+" ORDER BY ID ASC LIMIT "+huzas_limit,null);
            int elozo_talalatok_szama;
            if(cursor3.getCount()==0){
                elozo_talalatok_szama=talalatok_szama;
            } else
            {
                int talalat=talalatok_szama;
                while(cursor3.moveToNext()){
                    int huzas_ID=cursor3.getInt(0);
                    String huzas_datum=cursor3.getString(2);
                    String huzott_szamsor=cursor3.getString(4);
                    String huzas_sorszam=cursor3.getString(3);
                    int kihuzott_pot_1=cursor3.getInt(10);
                    int kihuzott_pot_2=cursor3.getInt(11);
                    lecsekolt++;
                    // Main hits are substring matches of each padded number in the drawn first
                    // five. Extra hits count all four pairings of played and drawn extras.
                    // Example: played extras 3,8 against drawn 8,3 give 0 + 1 + 1 + 0 = 2.
                    for(int k=0;k<top20_szamsor.size();k++){
                        String kombinacio=top20_szamsor.get(k);
                        String[] kombinacio_szamok=kombinacio.split(",");
                        String talalt_szamok="";
                        talalat=0;
                        for(int m=0;m<kombinacio_szamok.length;m++){
                            String szam=kombinacio_szamok[m];
                            if(szam.length()==1){
                                szam=get_double_format_number(szam);
                            }
                            if(huzott_szamsor.contains(szam)){
                                talalat++;
                                talalt_szamok=talalt_szamok+" "+szam;
                            }
                        }
                        if(megjatszott_pot_1==kihuzott_pot_1){
                            potszam_talalat=1;
                        } else
                        {
                            potszam_talalat=0;
                        }
                        if(megjatszott_pot_1==kihuzott_pot_2){
                            potszam_talalat++;
                        }
                        if(megjatszott_pot_2==kihuzott_pot_1){
                            potszam_talalat++;
                        }
                        if(megjatszott_pot_2==kihuzott_pot_2){
                            potszam_talalat++;
                        }
                        // Results counted as wins: 1 hit with 2 extras, 2 hits with 1 or 2 extras,
                        // and any 3, 4 or 5 hits. All other results only add to talalat_stat.
                        boolean nyert=false;
                        if(talalat==0){
                            if(potszam_talalat==0){ talalat_stat[0]++; }
                            if(potszam_talalat==1){ talalat_stat[1]++; }
                            if(potszam_talalat==2){ talalat_stat[2]++; }
                        }
                        if(talalat==1){
                            if(potszam_talalat==0){ talalat_stat[4]++; }
                            if(potszam_talalat==1){ talalat_stat[3]++; }
                            if(potszam_talalat==2){
                                talalat_stat[6]++;
                                osszes_talalat++;
                                nyert=true;
                            }
                        }
                        if(talalat==2){
                            if(potszam_talalat==0){ talalat_stat[5]++; }
                            if(potszam_talalat==1){
                                talalat_stat[7]++;
                                osszes_talalat++;
                                nyert=true;
                            }
                            if(potszam_talalat==2){
                                talalat_stat[8]++;
                                osszes_talalat++;
                                nyert=true;
                            }
                        }
                        if(talalat==3){
                            osszes_talalat++;
                            if(potszam_talalat==0){ talalat_stat[9]++; }
                            if(potszam_talalat==1){ talalat_stat[10]++; }
                            if(potszam_talalat==2){ talalat_stat[11]++; }
                            nyert=true;
                        }
                        if(talalat==4){
                            osszes_talalat++;
                            if(potszam_talalat==0){ talalat_stat[12]++; }
                            if(potszam_talalat==1){ talalat_stat[13]++; }
                            if(potszam_talalat==2){ talalat_stat[14]++; }
                            nyert=true;
                        }
                        if(talalat==5){
                            osszes_talalat++;
                            if(potszam_talalat==0){ talalat_stat[15]++; }
                            if(potszam_talalat==1){ talalat_stat[16]++; }
                            if(potszam_talalat==2){ talalat_stat[17]++; }
                            nyert=true;
                        }
                        // A single-variation ticket stores the sorted drawn numbers as its
                        // combination; a multi-variation ticket stores the sorted combination that
                        // was checked.
                        String rendezett_kombinacio;
                        if(variaciok==1){
                            rendezett_kombinacio=change_szamsor_sorrend(huzott_szamsor);
                        } else
                        {
                            rendezett_kombinacio=change_szamsor_sorrend(kombinacio);
                        }
                        if(nyert){
                            nyertes_kombinacio_lista.add(rendezett_kombinacio);
                            nyertes_sorszam_lista.add(huzas_sorszam);
                            nyertes_szamsor_lista.add(huzott_szamsor);
                            nyertes_datum_lista.add(huzas_datum);
                            nyertes_talalt_szamok_lista.add(talalt_szamok);
                            nyertes_huzas_ID_lista.add(huzas_ID);
                            nyertes_pot_1_lista.add(kihuzott_pot_1);
                            nyertes_pot_2_lista.add(kihuzott_pot_2);
                            nyertes_ertesites_lista.add(ertesites);
                        }
                        kombinacio_lista.add(rendezett_kombinacio);
                        sorszam_lista.add(huzas_sorszam);
                        huzott_szamsor_lista.add(huzott_szamsor);
                        huzas_datum_lista.add(huzas_datum);
                        talalt_szamok_lista.add(talalt_szamok);
                        huzas_ID_lista.add(huzas_ID);
                        kihuzott_pot_1_lista.add(kihuzott_pot_1);
                        kihuzott_pot_2_lista.add(kihuzott_pot_2);
                        ertesites_loc_lista.add(ertesites);
                    }
                    if(sorszam_lista.size()>=1000){ // túl sok sor: köztes mentés, utána csak a nyertesek kerülnek mentésre
                        String talalat_stat_string="";
                        for(int k=0;k<talalat_stat.length;k++){
                            if(k==0){
                                talalat_stat_string=Integer.toString(talalat_stat[k]);
                            } else
                            {
                                talalat_stat_string=talalat_stat_string+","+Integer.toString(talalat_stat[k]);
                            }
                        }
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                        // The intermediate save writes the running win count for multi-draw or
                        // combination tickets, otherwise the last combination's hits, together
                        // with the checked count so far. The row lists are then emptied, while the
                        // winner lists keep growing.
                        if(huzas_limit>1 || kombinacios){
                            talalat=osszes_talalat;
                        }
                        db.execSQL("UPDATE saved_game_numbers SET talalatok_szama="+talalat+",befizetett_penz="+lecsekolt+",talalatok_lista='"+talalat_stat_string+"' WHERE ID="+szelveny_ID);
                        DatabaseAccess.getInstance().closeDatabase();
                        kombinacio_lista.clear();
                        sorszam_lista.clear();
                        huzott_szamsor_lista.clear();
                        huzas_datum_lista.clear();
                        talalt_szamok_lista.clear();
                        huzas_ID_lista.clear();
                        kihuzott_pot_1_lista.clear();
                        kihuzott_pot_2_lista.clear();
                        csak_nyertesek=true;
                    }
                }
                // elozo_talalatok_szama keeps the count stored before this run. talalatok_szama
                // takes the hits of the last checked combination and is overwritten below for
                // multi-draw and combination tickets.
                elozo_talalatok_szama=talalatok_szama;
                talalatok_szama=talalat;
            }
            cursor3.close();
            DatabaseAccess.getInstance().closeDatabase();
            boolean osszesitett=true;
            // For a single-draw plain ticket, the stored count is the main hits of its draw, and
            // osszes_talalat stays this run's number of winning combinations. Otherwise the stored
            // count is the running total and osszes_talalat becomes the wins added in this run.
            // Example: 2 stored wins plus 1 new give 3 stored and 1 new.
            if(huzasok_szama>1){
                talalatok_szama=osszes_talalat;
            } else if(kombinacios){
                talalatok_szama=osszes_talalat;
                osszesitett=true;
            } else
            {
                osszesitett=false;
            }
            // The ticket becomes inactive once as many draws are checked as it was played for.
            // lecsekolt_huzasok grows by one on every run for the ticket, even when no draw was
            // new.
            int aktiv = huzasok_szama==lecsekolt ? 0 : 1;
            String talalat_stat_string="";
            for(int k=0;k<talalat_stat.length;k++){
                if(k==0){
                    talalat_stat_string=Integer.toString(talalat_stat[k]);
                } else
                {
                    talalat_stat_string=talalat_stat_string+","+Integer.toString(talalat_stat[k]);
                }
            }
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
            Cursor cursor4 = db.rawQuery("SELECT * FROM saved_game_numbers WHERE ID="+szelveny_ID,null);
            int lecsekkolt_huzasok_count=0;
            if(cursor4.getCount()!=0){
                while(cursor4.moveToNext()){
                    lecsekkolt_huzasok_count = cursor4.getInt(19)+1;
                }
            }
            cursor4.close();
            if(osszesitett){ // az ebben a körben szerzett új találatok
                if(talalatok_szama==elozo_talalatok_szama){
                    osszes_talalat=0;
                } else
                {
                    osszes_talalat=talalatok_szama-elozo_talalatok_szama;
                }
            }
            db.execSQL("UPDATE saved_game_numbers SET talalatok_szama="+talalatok_szama+",befizetett_penz="+lecsekolt+",nyeremeny=0,aktiv="+aktiv+",talalatok_lista='"+talalat_stat_string+"',potszam_talalat="+potszam_talalat+",lecsekolt_huzasok="+lecsekkolt_huzasok_count+" WHERE ID="+szelveny_ID);
            DatabaseAccess.getInstance().closeDatabase();

            // The rows to store are all checked rows, or only the winners when csak_nyertesek is
            // set. A row for the same ticket, draw, week token and combination is not inserted
            // twice, and new rows start with megmutatva 0.
            ArrayList<String> ment_sorszam = csak_nyertesek ? nyertes_sorszam_lista : sorszam_lista;
            ArrayList<String> ment_szamsor = csak_nyertesek ? nyertes_szamsor_lista : huzott_szamsor_lista;
            ArrayList<String> ment_talalt_szamok = csak_nyertesek ? nyertes_talalt_szamok_lista : talalt_szamok_lista;
            ArrayList<String> ment_datum = csak_nyertesek ? nyertes_datum_lista : huzas_datum_lista;
            ArrayList<String> ment_kombinacio = csak_nyertesek ? nyertes_kombinacio_lista : kombinacio_lista;
            ArrayList<Integer> ment_huzas_ID = csak_nyertesek ? nyertes_huzas_ID_lista : huzas_ID_lista;
            ArrayList<Integer> ment_ertesites = csak_nyertesek ? nyertes_ertesites_lista : ertesites_loc_lista;
            ArrayList<Integer> ment_pot_1 = csak_nyertesek ? nyertes_pot_1_lista : kihuzott_pot_1_lista;
            ArrayList<Integer> ment_pot_2 = csak_nyertesek ? nyertes_pot_2_lista : kihuzott_pot_2_lista;
            for(int k=0;k<ment_sorszam.size();k++){
                String nyertes_szamsor=ment_szamsor.get(k);
                String nyertes_sorszam=ment_sorszam.get(k);
                String nyertes_szamaid=ment_talalt_szamok.get(k);
                String nyertes_datum=ment_datum.get(k);
                String nyertes_kombinacio=ment_kombinacio.get(k);
                int huzas_ID=ment_huzas_ID.get(k);
                ertesites=ment_ertesites.get(k);
                int kihuzott_pot_1=ment_pot_1.get(k);
                int kihuzott_pot_2=ment_pot_2.get(k);
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                Cursor cursor5 = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id="+GAME_ID+" AND nyertes_szelveny_ID="+szelveny_ID+" AND database_kihuzott_szamok_id="+huzas_ID+" AND nyertes_sorszam=? AND nyertes_kombinacio=?",new String[]{nyertes_sorszam, nyertes_kombinacio});
                if(cursor5.getCount()==0){
                    db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,"+szelveny_ID+",?,?,?,"+megjatszott_pot_1+","+kihuzott_pot_1+","+GAME_ID+",?,?,"+megjatszott_pot_2+","+kihuzott_pot_2+","+huzas_ID+",0);", new Object[]{nyertes_szamsor, nyertes_sorszam, nyertes_szamaid, nyertes_datum, nyertes_kombinacio});
                }
                cursor5.close();
                DatabaseAccess.getInstance().closeDatabase();
            }
            // New wins on a ticket with ertesites 1 raise the congratulation flag. The ticket
            // moves to ertesites 2 when the setting is not 0, so later runs no longer pass the
            // ertesites 1 test for it.
            if(ertesites==1 && osszes_talalat>0){
                send_gratulaciot=true;
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                if(check_SETTINGS(mContext, 4)){
                    db.execSQL("UPDATE saved_game_numbers SET ertesites=2 WHERE ID="+szelveny_ID);
                }
                DatabaseAccess.getInstance().closeDatabase();
            }
        }
    }

    /**
     * Posts a notification that opens SplashScreen with the para_1 to para_4 extras and tab_id 2.
     * The PendingIntent request code comes from the current time, so each notification keeps its
     * own extras; the notification ID is always 0, so a new notification replaces the previous
     * one. para1 picks the sound: burst_3 for 1, win_cover_3 for 2 and 3, and none for other
     * values.
     */
    private void sendNotification(String cim, String uzenet, int para1, int para2, int para3, int para4) {
        int icon = getResources().getIdentifier("notification_ikon_white", "drawable", getPackageName());
        Intent intent = new Intent(this, SplashScreen.class);
        Bundle bundle = new Bundle();
        bundle.putInt("para_1", para1);
        bundle.putInt("para_2", para2);
        bundle.putInt("para_3", para3);
        bundle.putInt("para_4", para4);
        bundle.putInt("tab_id", 2);
        intent.putExtras(bundle);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API level 26 the sound belongs to the channel. Android keeps the sound a channel ID
        // was first created with, so later calls with another para1 value only update the
        // channel's name, here set to the message text.
        if(Build.VERSION.SDK_INT >= 26){
            AudioAttributes att = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
            NotificationChannel mChannel = new NotificationChannel("obserwatorlotto-01", uzenet, NotificationManager.IMPORTANCE_HIGH);
            if(para1==1){
                mChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.burst_3), att);
            }
            if(para1==2){
                mChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.win_cover_3), att);
            }
            if(para1==3){
                mChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.win_cover_3), att);
            }
            mNotifyMgr.createNotificationChannel(mChannel);
        }
        Notification notification = new NotificationCompat.Builder(this, "obserwatorlotto-01").setSmallIcon(icon).setContentTitle(cim).setContentText(uzenet).setAutoCancel(true).setColor(getResources().getColor(R.color.action_head)).setContentIntent(pIntent).build();
        // The vibration default and the sound field apply below API level 26; from 26 on these
        // come from the channel.
        notification.defaults|= Notification.DEFAULT_VIBRATE;
        if(para1==1){
            notification.sound=Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.burst_3);
        }
        if(para1==2){
            notification.sound=Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.win_cover_3);
        }
        if(para1==3){
            notification.sound=Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.win_cover_3);
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotifyMgr.notify(0, notification);
    }

    /**
     * Returns 01 to 09 for the single digits 1 to 9 and an empty string for any other input;
     * callers only pass one-character items.
     */
    public String get_double_format_number(String current_digit_1){
        String number="";
        if(current_digit_1.equals("1")){
            number=current_digit_1.replace("1","01");
        }
        if(current_digit_1.equals("2")){
            number=current_digit_1.replace("2","02");
        }
        if(current_digit_1.equals("3")){
            number=current_digit_1.replace("3","03");
        }
        if(current_digit_1.equals("4")){
            number=current_digit_1.replace("4","04");
        }
        if(current_digit_1.equals("5")){
            number=current_digit_1.replace("5","05");
        }
        if(current_digit_1.equals("6")){
            number=current_digit_1.replace("6","06");
        }
        if(current_digit_1.equals("7")){
            number=current_digit_1.replace("7","07");
        }
        if(current_digit_1.equals("8")){
            number=current_digit_1.replace("8","08");
        }
        if(current_digit_1.equals("9")){
            number=current_digit_1.replace("9","09");
        }
        return number;
    }
}
