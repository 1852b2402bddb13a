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
 * Work runs synchronously inside doWork on WorkManager's background thread; every helper below
 * reads mContext, which doWork assigns first, so none of them can be called on a fresh instance
 * before doWork.
 */
public class class_Lotto_Worker extends Worker {
    public static final String ACTION_SHARED_UPDATE = "misalio.obserwatorlotto.hun.intent.action.SHARED_UPDATE";
    public static final String ACTION_MAIN_UPDATE = "misalio.obserwatorlotto.hun.intent.action.SKANDINAV_UPDATE";
    public static final String ACTION_ALERTS_UPDATE = "misalio.obserwatorlotto.hun.intent.action.ALERTS_UPDATE";
    /**
     * Extra keys used on the broadcasts: sender is always set to 1 here; omsg_0 carries a message
     * type (1 alerts fired, 2 ticket matches, 3 both, 4 status, 5 nothing new); main_2 carries a
     * window mode (0 none, 1 progress, 2 finished or error); main_1 carries a percentage, an error
     * code or an alert count depending on the message.
     */
    public static final String PARAM_OUT_current_sender = "sender";
    public static final String PARAM_OUT_sending_oka = "omsg_0";

    public static final String PARAM_OUT_main_update_progress_int = "main_1";
    public static final String PARAM_OUT_show_frissites_ablak = "main_2";

    /**
     * Row key for this game in app_status, latest_results, saved_riasztasok and
     * saved_game_numbers; in the ticket and alert checks this game_id also means the combined
     * skandinav_szamok table.
     */
    private static final int GAME_ID=1;
    private static final String PROJECT_NAME = "obserwatorlotto";
    /**
     * doWork proceeds only when elso_first_segitseg holds 1; fresh_start equal to 1 additionally
     * clears DATA_FROM_PUSH, sending the run down the server-download path.
     */
    private static final String PREF_FRESH_START="fresh_start";
    private static final String PREF_SHOW_FIRST_START_HELP="elso_first_segitseg";
    /**
     * Holds the last missing-draw estimate; skandinav_update_szukseges is set to 1 when that
     * estimate exceeds UPDATE_IF_MORE_MISSING and back to -1 by main_frissites_befejezodott.
     */
    private static final String PREF_LOTTO_LEMARADT_HUZASOK="lotto_lemaradt_huzasok";
    /**
     * Guard for insert passes: -1 (absent) or 0 lets Szamok_Lementese_Task start a pass and set it
     * to 1; the pass resets 1 to 0 at its end, so an interrupted pass leaves 1 behind.
     */
    private static final String PREF_LOTTO_UPDATE_IN_PROGRESS="lotto_update_in_progress";
    /**
     * Value -1 (absent) means single-table mode; any other value also fills the basic and plus
     * tables, see CHECK_LOTTO_TIPUS.
     */
    private static final String PREF_NEW_LOTTO_UPDAT_DONE="new_lotto_update_done";
    private static final String PREF_DATABASE_SKANDINAV_UPDATE="skandinav_update_szukseges";
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    /**
     * Counts written by Save_Aktiv_Alerts: all rows of saved_aktiv_riasztasok, and the subset
     * whose kezbesitve column is 0.
     */
    private static final String PREF_DATABASE_AKTIV_ALERTS="database_aktiv_alerts";
    private static final String PREF_DATABASE_AKTIV_ALERTS_SHOW="database_aktiv_alerts_show";
    /**
     * Set to 1 in Csek_Riasztast whenever a ticket match raised send_gratulaciot during this run.
     */
    private static final String PREF_DATABASE_AKTIV_GRATULACIO="database_aktiv_gratulaciok";
    /**
     * Static, so shared by every worker instance in the process; Csek_Riasztast clears and refills
     * it with this game's alert IDs when lotto_settings is 0.
     */
    public static ArrayList<Integer> alert_ID_buff = new ArrayList<>();
    /**
     * game_id values of tickets and alerts that are checked against skandinav_szamok_basic and
     * skandinav_szamok_plus respectively.
     */
    private static final int LOTTO_BASIC=10;
    private static final int LOTTO_PLUS=11;
    private static final int LOTTO_BOTH=1;

    private static final int Ennyit_huznak_ki_Osszesen=7;
    /**
     * Threshold on the missing-draw count: above 2 the update counts as a bulk update with
     * progress broadcasts and error reports; below 2 the pending latest_results rows are processed
     * directly.
     */
    private static final int UPDATE_IF_MORE_MISSING=2;
    /**
     * Pipe-separated server list whose entries look like address$extra; only the part before '$'
     * is used, see INIT_SZERVEREK.
     */
    private static final String PREF_SZERVEREK_LISTA="szerverek_lista";

    private boolean mRunning;
    private Context mContext;

    /**
     * Both handles come from the shared DatabaseAccess instance; db_extra lets Csek_Riasztast keep
     * a cursor on saved_riasztasok open while db is opened again for saved_aktiv_riasztasok inside
     * the same loop.
     */
    SQLiteDatabase db;
    SQLiteDatabase db_extra;
    private static SQLiteOpenHelper mDatabaseHelper;

    /**
     * Server base URLs filled once per instance by INIT_SZERVEREK, without duplicates;
     * Downloading_file tries them in list order until one yields valid data.
     */
    ArrayList<String> basic_szerverek_lista = new ArrayList<>();
    private boolean init_szerverek_kesz=false;
    /**
     * Datum_text of the newest stored row with '-' replaced by '.'; writeToFile switches it back
     * to '-' for its filename, and Get_Numbers_From_Teletext searches the fetched page for the
     * dotted form.
     */
    private String utolso_vizsgalt_datum="";
    /**
     * Whole days between the start date and today in Budapest, copied here by
     * count_lemaradt_huzasok_szamat and read by the retry decision in
     * Check_Database_Update_Status.
     */
    long diffDays=0;
    /**
     * Fallback base URL used only when neither szerverek_lista nor main_server is stored in
     * preferences.
     */
    private String server_address="https://203.0.113.10";
    /**
     * Parallel lists filled by Szamok_Lementese_Task: index i of datum_lista, ido_lista,
     * sorozat_lista and parosak describes the same six-number row, and each parsed line adds two
     * consecutive rows; the _extra lists hold one entry per line, its two rows joined into twelve
     * numbers.
     */
    ArrayList<String> datum_lista = new ArrayList<>();
    ArrayList<String> ido_lista = new ArrayList<>();
    ArrayList<String> sorozat_lista = new ArrayList<>();
    ArrayList<String> sorozat_lista_extra = new ArrayList<>();
    ArrayList<String> sorozat_lista_extra_datum = new ArrayList<>();
    /**
     * Alert IDs whose score reached their threshold; as a field it keeps entries from earlier
     * Csek_Riasztast calls of the same run and is emptied only when a call changed no active-alert
     * row.
     */
    ArrayList<Integer> riasztasok_ID_buffer = new ArrayList<>();
    /**
     * Even-number count per row, aligned index by index with sorozat_lista.
     */
    ArrayList<Integer> parosak = new ArrayList<>();
    ArrayList<Integer> tiz_alatt = new ArrayList<>();
    ArrayList<Integer> osszeg = new ArrayList<>();
    /**
     * Candidate seven-number tips for the ticket currently checked in Csek_SKANDINAV_nyerest: the
     * ticket itself, or every variation appended by Create_7_es_Variaciot; cleared for each
     * ticket.
     */
    final ArrayList<String> top20_szamsor = new ArrayList<>();

    /**
     * Progress state for bulk updates: progress_integer is the last percentage broadcast,
     * progress_lemaradt_huzasok_all the missing-draw estimate, progress_insert_szamlalo the rows
     * inserted into skandinav_szamok by this instance.
     */
    private int progress_integer = 0;
    private int progress_lemaradt_huzasok_all = 0;
    private int progress_insert_szamlalo = 0;
    /**
     * Error code sent as the progress extra: 1 after a network or parse exception, 2 when a server
     * attempt ended without data starting with the expected bytes.
     */
    private int hibakod=0;
    /**
     * Budapest hour and minute, overwritten by every Get_current_time_Budapest call and read by
     * the 21:40 cutoffs in count_lemaradt_huzasok_szamat.
     */
    private int ora=0;
    private int perc=0;

    /**
     * Stops the server loop in Downloading_file once one server's file was downloaded, validated
     * and parsed.
     */
    private boolean download_OK=false;
    /**
     * Set by Csek_SKANDINAV_nyerest when a ticket with notifications on gained wins;
     * Csek_Riasztast reads it to choose the message type.
     */
    private boolean send_gratulaciot = false;
    /**
     * True means a single missing draw is taken from latest_results instead of the servers;
     * cleared by a fresh start or right before the retry download.
     */
    private boolean DATA_FROM_PUSH = true;
    /**
     * Csek_Riasztast sends its broadcasts and notification only while this is true; it is set
     * before the last check pair so the earlier pairs of a first pass send nothing.
     */
    private boolean SEND_ERTESITEST_NOW = false;
    /**
     * ID of the newest skandinav_szamok row, the basis of the byte offset estimated in
     * Downloading_file.
     */
    private int utolso_SAVED_ID=0;

    public class_Lotto_Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Entry point called by WorkManager. Nothing runs unless the help flag is 1 and a network is
     * connected, and the method returns success in every case, so a failed download is never
     * reported to WorkManager as a failure or retry.
     */
    @Override
    public Result doWork() {

        // Assigned before any helper runs, since all of them read preferences, open the database
        // or send broadcasts through it.
        mContext=getApplicationContext();
        // Hands the static helper to DatabaseAccess before any getInstance().openDatabase call
        // made by the methods below.
        DatabaseAccess.initializeInstance(mDatabaseHelper);
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
        int fresh_start = prefs.getInt(PREF_FRESH_START, -1);
        int show_help = prefs.getInt(PREF_SHOW_FIRST_START_HELP, -1);

        // elso_first_segitseg must equal 1; on a fresh start the push-delivered latest_results
        // data is bypassed and the servers are queried instead.
        if(show_help==1){
            if(fresh_start==1){
                DATA_FROM_PUSH=false;
            }

            if (isNetworkAvailable()) {
                Check_Database_Update_Status();
            }
        }

        return Result.success();
    }

    /**
     * Returns the new_lotto_update_done preference, -1 when never stored; callers treat -1 as
     * single-table mode and any other value as basic and plus tables being kept as well.
     */
    public int CHECK_LOTTO_TIPUS() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getInt(PREF_NEW_LOTTO_UPDAT_DONE,-1);
    }

    /**
     * Tells the UI that the bulk update ended (window mode 2, progress 0) and clears the flag that
     * count_lemaradt_huzasok_szamat sets when more than two draws were missing.
     */
    public void main_frissites_befejezodott(){
        final Intent intent_1 = new Intent("ResponseReceiver");
        intent_1.putExtra(PARAM_OUT_sending_oka, 4);
        intent_1.putExtra(PARAM_OUT_show_frissites_ablak, 2);
        intent_1.putExtra(PARAM_OUT_main_update_progress_int,0);
        send_broadcast(intent_1);

        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
        preferences.edit().putInt(PREF_DATABASE_SKANDINAV_UPDATE, -1).apply();
    }

    /**
     * Estimates how many draws are missing since the start date, stores it in
     * progress_lemaradt_huzasok_all and the lotto_lemaradt_huzasok preference, and returns it. The
     * start date is app_status.Last_update_datum for GAME_ID or, if that table has no row, the
     * Datum_text of the newest skandinav_szamok row; with neither the method returns 0 and writes
     * no preference. It also sets utolso_SAVED_ID and utolso_vizsgalt_datum, which the download
     * methods rely on.
     */
    public int count_lemaradt_huzasok_szamat() {
        progress_lemaradt_huzasok_all=0;
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
        // Column 2 is Last_update_datum; with several rows for this game the last one read wins.
        Cursor cursor = db.rawQuery("SELECT * FROM app_status WHERE app_id="+GAME_ID,null);
        String tmp_time="";
        if(cursor.getCount()==0){
        }else{
            while(cursor.moveToNext()){
                tmp_time = cursor.getString(2);
            }
        }
        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
        // Reads only the newest row by Datum: sorting ascending and skipping COUNT-1 rows leaves
        // the final one.
        cursor = db.rawQuery("SELECT * FROM skandinav_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM skandinav_szamok)- 1",null);
        if(cursor.getCount()==0){
        }else{
            while(cursor.moveToNext()){
                utolso_SAVED_ID=cursor.getInt(0);
                utolso_vizsgalt_datum = cursor.getString(2);
                // Without an app_status date the newest row's Datum_text becomes the start date.
                if(tmp_time.equals("")){
                    tmp_time=utolso_vizsgalt_datum;
                }
                utolso_vizsgalt_datum=utolso_vizsgalt_datum.replace("-",".");
            }
        }

        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        if(!tmp_time.equals("")){
            // Day of week of the start date (Calendar: 1 Sunday through 7 Saturday) selects the
            // remainder table below; a parse failure leaves it 0, which matches none of the
            // tables.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            Calendar calendar = Calendar.getInstance();
            int dayOfWeek=0;
            try {
                date = sdf.parse(tmp_time);
                calendar.setTime(date);
                dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            long diffDays=0;
            // Besides returning today's yyyy-MM-dd, this call refreshes this.ora and this.perc, so
            // the 21:40 cutoffs below use the current Budapest time.
            String tmp_time2=Get_current_time_Budapest(0);
            Date currentDate = null;
            Date savedFirstDate = null;

            // Both dates are parsed as midnight UTC, so their difference is a whole number of days
            // with no daylight-saving offset.
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                currentDate = sdf.parse(tmp_time2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                savedFirstDate = sdf.parse(tmp_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long diff = currentDate.getTime() - savedFirstDate.getTime();
            diffDays = TimeUnit.MILLISECONDS.toDays(diff);
            this.diffDays=diffDays;

            // Three draws are counted per full week. Example: a start date on a Tuesday and today
            // nine days later gives 9/7 = 1 week, so 3 draws, with a remainder of 2 days.
            int tmp_dar_ertek=(int)diffDays/7;
            if(tmp_dar_ertek>=1){
                progress_lemaradt_huzasok_all=tmp_dar_ertek*3;
            }
            // Remainder days beyond the full weeks, 0 to 6.
            int diffDays_2 = (int)diffDays-tmp_dar_ertek*7;

            // The remainder adds the draws falling in those days, depending on the start day:
            // Saturday (7), Tuesday (3) or Thursday (5). A remainder ending exactly on a draw day
            // counts that draw only after 21:40 Budapest time. Continuing the example: Tuesday
            // start, remainder 2, at 20:00 adds 0 for a total of 3; at 21:41 or later adds 1 for a
            // total of 4.
            if(diffDays_2>0){
                int ido_diff=0;
                if(dayOfWeek==7){
                    if(diffDays_2==3){
                        ido_diff=0;
                        if(this.ora==21 && this.perc>40){ido_diff=1;}
                        if(this.ora>21){ido_diff=1;}
                    }
                    if(diffDays_2==4){ido_diff=1;}
                    if(diffDays_2==5){
                        ido_diff=1;
                        if(this.ora==21 && this.perc>40){ido_diff=2;}
                        if(this.ora>21){ido_diff=2;}
                    }
                    if(diffDays_2==6){ido_diff=2;}
                }
                if(dayOfWeek==3){
                    if(diffDays_2==2){
                        ido_diff=0;
                        if(this.ora==21 && this.perc>40){ido_diff=1;}
                        if(this.ora>21){ido_diff=1;}
                    }
                    if(diffDays_2==3){ido_diff=1;}
                    if(diffDays_2==4){
                        ido_diff=1;
                        if(this.ora==21 && this.perc>40){ido_diff=2;}
                        if(this.ora>21){ido_diff=2;}
                    }
                    if(diffDays_2>=5){ido_diff=2;}
                }
                if(dayOfWeek==5){
                    if(diffDays_2==2){
                        ido_diff=0;
                        if(this.ora==21 && this.perc>40){ido_diff=1;}
                        if(this.ora>21){ido_diff=1;}
                    }
                    if(diffDays_2==3){ido_diff=1;}
                    if(diffDays_2==4){ido_diff=1;}
                    if(diffDays_2==5){
                        ido_diff=1;
                        if(this.ora==21 && this.perc>40){ido_diff=2;}
                        if(this.ora>21){ido_diff=2;}
                    }
                    if(diffDays_2==6){ido_diff=2;}
                }

                progress_lemaradt_huzasok_all=progress_lemaradt_huzasok_all+ido_diff;
            }

            // A start date equal to today means nothing is missing; any other date counts at least
            // one draw, so an estimate of 0 on a later day becomes 1.
            if(tmp_time.equals(tmp_time2)){
                progress_lemaradt_huzasok_all=0;
            }else if(progress_lemaradt_huzasok_all==0){
                progress_lemaradt_huzasok_all=1;
            }

            // More than UPDATE_IF_MORE_MISSING (2) marks a bulk update; the total of 4 from the
            // example sets this flag, which main_frissites_befejezodott resets to -1.
            if(progress_lemaradt_huzasok_all>UPDATE_IF_MORE_MISSING){
                SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
                prefs.edit().putInt(PREF_DATABASE_SKANDINAV_UPDATE, 1).apply();
            }

            SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
            preferences.edit().putInt(PREF_LOTTO_LEMARADT_HUZASOK, progress_lemaradt_huzasok_all).apply();
        }

        return progress_lemaradt_huzasok_all;
    }

    /**
     * Formats the current Budapest date and time in the layout chosen by tipus: 0 yyyy-MM-dd, 1
     * yyyy-MM, 2 date plus unpadded H:m:s, 3 two-digit day, 4 yyyy MM dd with spaces, 5 yyyy-MM-dd
     * HH:mm:ss, 6 tomorrow's yyyy-MM-dd; any other value yields just the year followed by a dash.
     * Every call also overwrites this.ora and this.perc.
     */
    public String Get_current_time_Budapest(int tipus) {
        TimeZone tzInDefault = TimeZone.getTimeZone("Europe/Budapest");
        Calendar calendar = new GregorianCalendar(tzInDefault);
        // Only tipus 6 moves the calendar forward one day; the hour and minute stored below are
        // the same either way.
        if(tipus==6){
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        this.ora = calendar.get(Calendar.HOUR_OF_DAY);
        this.perc = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        // Calendar.MONTH is zero-based, so January is 0 before this step and 1 after it.
        month=month+1;

        String year_string = Integer.toString(year)+"-";
        String month_string = Integer.toString(month);
        if(month<10){
            month_string="0"+month_string;
        }

        String day_string = Integer.toString(day);
        if(day<10){
            day_string="0"+day_string;
        }

        String hour_string = Integer.toString(this.ora);
        if(this.ora<10){
            hour_string="0"+hour_string;
        }

        String minutes_string = Integer.toString(this.perc);
        if(this.perc<10){
            minutes_string="0"+minutes_string;
        }

        String sec_string = Integer.toString(sec);
        if(sec<10){
            sec_string="0"+sec_string;
        }

        String tomorrow_string = year_string+month_string+"-"+day_string;
        String full_time_HU_string = year_string+month_string+"-"+day_string+" "+hour_string+":"+minutes_string+":"+sec_string;

        // Unlike the padded strings, hour, minute and second stay unpadded here: 9:05:07 becomes
        // 9:5:7.
        String current_time_string_full = Integer.toString(year)+"-"+month_string+"-"+day_string+" "+Integer.toString(this.ora)+":"+Integer.toString(this.perc)+":"+Integer.toString(sec);
        String current_time_string_HUN = Integer.toString(year)+"-"+month_string+"-"+day_string;
        String year_month_string_HUN = Integer.toString(year)+"-"+month_string;

        String current_time_string_HUN_day = Integer.toString(year)+" "+month_string+" "+day_string;

        String current_time_string = year_string;
        if(tipus==0){
            current_time_string=current_time_string_HUN;
        }else if(tipus==1){
            current_time_string=year_month_string_HUN;
        }else if(tipus==2){
            current_time_string=current_time_string_full;
        }else if(tipus==3){
            current_time_string=day_string;
        }else if(tipus==4){
            current_time_string=current_time_string_HUN_day;
        }else if(tipus==5){
            current_time_string=full_time_HU_string;
        }else if(tipus==6){
            current_time_string=tomorrow_string;
        }
        return current_time_string;
    }

    /**
     * Reformats inputDate from inputFormat to outputFormat in the default locale; when parsing
     * fails the input is returned unchanged. Csek_SKANDINAV_nyerest uses it to turn yyyy-MM-dd
     * into dd-MM-yyyy for nyertes_szelvenyek.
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
     * Runs one update cycle: estimate the missing draws, fetch and store them, report errors or
     * completion to the UI, then process any pending latest_results entry when fewer than two
     * draws are missing.
     */
    public void Check_Database_Update_Status() {
        count_lemaradt_huzasok_szamat();
        // Only a positive estimate triggers a download; Downloading_file reads latest_results when
        // exactly one draw is missing and DATA_FROM_PUSH holds, and the servers otherwise.
        if(count_lemaradt_huzasok_szamat()>0){
            boolean DOWNLOAD_SIKER=Downloading_file();
            // A failed push-based fetch of a single draw is retried from the servers only when
            // late enough: diffDays 1 and after 22:40 (or any hour past 22) Budapest time, or
            // diffDays above 1.
            if(progress_lemaradt_huzasok_all==1 && DATA_FROM_PUSH){
                if(!DOWNLOAD_SIKER){
                    TimeZone tzInDefault = TimeZone.getTimeZone("Europe/Budapest");
                    Calendar mins_calendar = new GregorianCalendar(tzInDefault);
                    int hour = mins_calendar.get(Calendar.HOUR_OF_DAY);
                    int min = mins_calendar.get(Calendar.MINUTE);

                    boolean do_re_download=false;
                    if(this.diffDays==1 && hour==22 && min>40){
                        do_re_download=true;
                    }
                    if(this.diffDays==1 && hour>22){ do_re_download=true; }
                    if(this.diffDays>1){ do_re_download=true; }

                    if(do_re_download){
                        // Waits 0 to 9 whole seconds (nextInt(10)*1000 ms) before the retry;
                        // clearing DATA_FROM_PUSH makes the second Downloading_file call take the
                        // server path.
                        Random random = new Random();
                        long time=(random.nextInt(10)*1000);
                        try {
                            Thread.sleep(time);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        this.DATA_FROM_PUSH=false;
                        DOWNLOAD_SIKER=Downloading_file();
                    }
                }
            }
        }

        // Error codes 1 to 5 are forwarded as the progress extra with window mode 2, but only
        // during a bulk update.
        if(progress_lemaradt_huzasok_all>UPDATE_IF_MORE_MISSING && (hibakod==1 || hibakod==2 || hibakod==3 || hibakod==4 || hibakod==5)){
            final Intent intent_1 = new Intent("ResponseReceiver");
            intent_1.putExtra(PARAM_OUT_sending_oka, 4);
            intent_1.putExtra(PARAM_OUT_show_frissites_ablak, 2);
            intent_1.putExtra(PARAM_OUT_main_update_progress_int,hibakod);
            send_broadcast(intent_1);
        }

        // Recounts after the inserts; with fewer than two still missing the update window is
        // closed and its flag cleared.
        int maradt = count_lemaradt_huzasok_szamat();
        if(maradt<2){
            main_frissites_befejezodott();
        }

        // Rows waiting in latest_results for this game are parsed and stored through
        // Szamok_Lementese_Task with FROM_DATABASE true, which also deletes them.
        if(progress_lemaradt_huzasok_all<UPDATE_IF_MORE_MISSING){

            boolean van_e_nyeroje=false;
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            Cursor cursor = db.rawQuery("SELECT * FROM latest_results WHERE game_id="+GAME_ID,null);
            if(cursor.getCount()==0){
            }else{
                while(cursor.moveToNext()){
                    String tmp_result=cursor.getString(3);
                    van_e_nyeroje=true;
                }
            }
            cursor.close();
            DatabaseAccess.getInstance().closeDatabase();

            if(van_e_nyeroje){
                boolean SIKER=false;
                SIKER=Szamok_Lementese_Task("",true);
            }
        }
    }

    /**
     * Current time in the device's default time zone as yyyy-MM-dd HH:mm:ss; used to stamp
     * saved_aktiv_riasztasok rows.
     */
    public String Get_Date_Time_NOW() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        String strDate = sdf.format(now);
        return strDate;
    }

    /**
     * Returns the three-digit code following utolsoha, as stored in the huzas_Time column: 001→002
     * up to 050→051. 051 and 052 wrap to 001 only while the current Budapest month is January and
     * otherwise step up; 053 always wraps to 001. Any other input, including unpadded values such
     * as 5, yields an empty string.
     */
    public String Get_Next_Huzashetet(String utolsoha) {
        String kovetkezoha="";

        TimeZone tzInDefault = TimeZone.getTimeZone("Europe/Budapest");
        Calendar calendar = new GregorianCalendar(tzInDefault);
        // Zero-based month, so 0 is January.
        int month = calendar.get(Calendar.MONTH);

        if(utolsoha.equals("001")){kovetkezoha="002";}
        if(utolsoha.equals("002")){kovetkezoha="003";}
        if(utolsoha.equals("003")){kovetkezoha="004";}
        if(utolsoha.equals("004")){kovetkezoha="005";}
        if(utolsoha.equals("005")){kovetkezoha="006";}
        if(utolsoha.equals("006")){kovetkezoha="007";}
        if(utolsoha.equals("007")){kovetkezoha="008";}
        if(utolsoha.equals("008")){kovetkezoha="009";}
        if(utolsoha.equals("009")){kovetkezoha="010";}
        if(utolsoha.equals("010")){kovetkezoha="011";}
        if(utolsoha.equals("011")){kovetkezoha="012";}
        if(utolsoha.equals("012")){kovetkezoha="013";}
        if(utolsoha.equals("013")){kovetkezoha="014";}
        if(utolsoha.equals("014")){kovetkezoha="015";}
        if(utolsoha.equals("015")){kovetkezoha="016";}
        if(utolsoha.equals("016")){kovetkezoha="017";}
        if(utolsoha.equals("017")){kovetkezoha="018";}
        if(utolsoha.equals("018")){kovetkezoha="019";}
        if(utolsoha.equals("019")){kovetkezoha="020";}
        if(utolsoha.equals("020")){kovetkezoha="021";}
        if(utolsoha.equals("021")){kovetkezoha="022";}
        if(utolsoha.equals("022")){kovetkezoha="023";}
        if(utolsoha.equals("023")){kovetkezoha="024";}
        if(utolsoha.equals("024")){kovetkezoha="025";}
        if(utolsoha.equals("025")){kovetkezoha="026";}
        if(utolsoha.equals("026")){kovetkezoha="027";}
        if(utolsoha.equals("027")){kovetkezoha="028";}
        if(utolsoha.equals("028")){kovetkezoha="029";}
        if(utolsoha.equals("029")){kovetkezoha="030";}
        if(utolsoha.equals("030")){kovetkezoha="031";}
        if(utolsoha.equals("031")){kovetkezoha="032";}
        if(utolsoha.equals("032")){kovetkezoha="033";}
        if(utolsoha.equals("033")){kovetkezoha="034";}
        if(utolsoha.equals("034")){kovetkezoha="035";}
        if(utolsoha.equals("035")){kovetkezoha="036";}
        if(utolsoha.equals("036")){kovetkezoha="037";}
        if(utolsoha.equals("037")){kovetkezoha="038";}
        if(utolsoha.equals("038")){kovetkezoha="039";}
        if(utolsoha.equals("039")){kovetkezoha="040";}
        if(utolsoha.equals("040")){kovetkezoha="041";}
        if(utolsoha.equals("041")){kovetkezoha="042";}
        if(utolsoha.equals("042")){kovetkezoha="043";}
        if(utolsoha.equals("043")){kovetkezoha="044";}
        if(utolsoha.equals("044")){kovetkezoha="045";}
        if(utolsoha.equals("045")){kovetkezoha="046";}
        if(utolsoha.equals("046")){kovetkezoha="047";}
        if(utolsoha.equals("047")){kovetkezoha="048";}
        if(utolsoha.equals("048")){kovetkezoha="049";}
        if(utolsoha.equals("049")){kovetkezoha="050";}
        if(utolsoha.equals("050")){kovetkezoha="051";}
        if(utolsoha.equals("051")){if(month==0){kovetkezoha="001";}else {kovetkezoha = "052";}}
        if(utolsoha.equals("052")){if(month==0){kovetkezoha="001";}else {kovetkezoha = "053";}}
        if(utolsoha.equals("053")){kovetkezoha="001";}

        return kovetkezoha;
    }

    /**
     * Writes one line in the layout Szamok_Lementese_Task parses, then parses it at once. Layout:
     * eight date digits, a space, the code following the newest row's huzas_Time, then every
     * number with a leading space and two digits. Example: date YYYY.MM.DD, stored code 012 and
     * numbers "5 12 23 …" give "YYYYMMDD 013 05 12 23 …", so the code sits at positions 9-11 and
     * the numbers start at 13 in steps of 3.
     */
    private void writeToFile(String tmp_sorozat_teletextbol) {
        try {
            // utolso_vizsgalt_datum arrives with dots; dashes give the filename
            // skandinav_YYYY-MM-DD.txt and, with dashes removed, the eight leading digits.
            utolso_vizsgalt_datum=utolso_vizsgalt_datum.replace(".","-");
            String filename = "skandinav_"+utolso_vizsgalt_datum+".txt";
            String new_content = utolso_vizsgalt_datum.replace("-","");

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
            Cursor cursor = db.rawQuery("SELECT * FROM skandinav_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM skandinav_szamok)- 1",null);
            String tmp_kovetkezo = "";
            if(cursor.getCount()==0){
            }else{
                while(cursor.moveToNext()){
                    String utolso_huzas = cursor.getString(3);
                    // Column 3 is huzas_Time; an unrecognised value yields an empty code, which
                    // later makes the file be deleted instead of parsed.
                    tmp_kovetkezo = Get_Next_Huzashetet(utolso_huzas);
                    new_content=new_content+" "+tmp_kovetkezo;
                }
            }

            cursor.close();
            DatabaseAccess.getInstance().closeDatabase();

            // Tokens come from the fixed-width buffer of Get_Numbers_From_Teletext; String.split
            // drops the trailing empty tokens left by its padding spaces, and single digits are
            // padded to two.
            String[] szamok = tmp_sorozat_teletextbol.split(" ");
            for(int i=0; i<szamok.length;i++){
                String tmp_szam = szamok[i];
                if(tmp_szam.equals("1")){tmp_szam="01";}
                if(tmp_szam.equals("2")){tmp_szam="02";}
                if(tmp_szam.equals("3")){tmp_szam="03";}
                if(tmp_szam.equals("4")){tmp_szam="04";}
                if(tmp_szam.equals("5")){tmp_szam="05";}
                if(tmp_szam.equals("6")){tmp_szam="06";}
                if(tmp_szam.equals("7")){tmp_szam="07";}
                if(tmp_szam.equals("8")){tmp_szam="08";}
                if(tmp_szam.equals("9")){tmp_szam="09";}
                new_content=new_content+" "+tmp_szam;
            }

            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            // Same private directory that Downloading_file and Szamok_Lementese_Task use: the app
            // directory named after the files directory's name.
            File dir_Dokumenktumok = new File(cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE).toString());

            File file_Dokumentumok = new File (dir_Dokumenktumok, filename);
            FileOutputStream fos_Dokumentumok = new FileOutputStream(file_Dokumentumok);
            fos_Dokumentumok.write( new_content.getBytes() );
            fos_Dokumentumok.close();

            // Without a code the line cannot be placed, so the file is removed; otherwise the name
            // is passed without .txt, which Szamok_Lementese_Task appends again.
            if(tmp_kovetkezo.equals("")) {
                file_Dokumentumok.delete();
            }else{
                boolean SIKER=Szamok_Lementese_Task("skandinav_"+utolso_vizsgalt_datum,false);
            }
        } catch (IOException e) {
        }
    }

    /**
     * Sends a HEAD request with a default OkHttp client and returns the body length reported for
     * that response; any IOException returns 0. Downloading_file downloads only when the result is
     * above 0 and differs from its own estimate.
     */
    public static long getRemoteFileSize(String url) {
        OkHttpClient client = new OkHttpClient();
        long result = -1;

        Request request = new Request.Builder().url(url).head().build();
        okhttp3.Response response = null;
        try {
            response = client.newCall(request).execute();
            result = response.body().contentLength();
            response.close();
        } catch (IOException e) {
            if(response!=null)
                response.close();
            e.printStackTrace();
            result = 0;
        }

        return result;
    }

    /**
     * Alternative source for a single draw: fetches /mtv1/text/881-01.HTM from the teletext_server
     * preference's host and extracts up to 14 numbers after the second occurrence of the searched
     * date, then passes them to writeToFile. Returns false when the date does not appear twice or
     * the request fails (hibakod 1), and true without any work when no date is known.
     */
    public boolean Get_Numbers_From_Teletext() {
        boolean SIKER=true;
        if(!utolso_vizsgalt_datum.equals("")){
            String tmp_sorozat_teletextbol="";
            // With one draw missing, the date searched for is the stored date plus seven days,
            // kept in dotted form and written back to utolso_vizsgalt_datum.
            if(progress_lemaradt_huzasok_all==1){

                String this_date = utolso_vizsgalt_datum.replace(".","-");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(sdf.parse(this_date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.add(Calendar.DATE, 7);
                this_date = sdf.format(c.getTime());
                this_date = this_date.replace("-",".");
                utolso_vizsgalt_datum=this_date;
            }

            try {
                OkHttpClient client = getOkHttpClient();
                Request request = new Request.Builder()
                        .url(mContext.getSharedPreferences(PREFS_NAME, 0).getString("teletext_server", "http://www.teletext.hu") + "/mtv1/text/881-01.HTM")
                        .build();

                Response response = null;

                response = client.newCall(request).execute();
                String tmp = response.body().string();
                // Fixed buffer of spaces the numbers are copied into; 14 numbers of at most two
                // digits with single separators need at most 41 of its characters.
                String sorozat_string = "                                                                                                          ";

                // The date is looked up twice; numbers are taken only after the second occurrence,
                // and the scan starts 20 characters past it.
                int tmp_helyzet=tmp.indexOf(utolso_vizsgalt_datum);

                if(tmp_helyzet>-1){
                    tmp_helyzet=tmp.indexOf(utolso_vizsgalt_datum,tmp_helyzet+20);

                    SIKER = true;
                    if(tmp_helyzet>-1){
                        char[] sorozat_string_array = sorozat_string.toCharArray();
                        char[] tmp_array = tmp.toCharArray();

                        boolean mehet=false;
                        int szamlalo=0;
                        int szamlalo_szamokra=0;

                        // Two-state scan: a digit other than 0 starts a number, preceded by a
                        // space unless it is the first, and sets mehet; the next character is
                        // appended if it is a digit, then mehet resets. Numbers thus have one or
                        // two digits and never start with 0. Example: "..7 23 0 5" yields "7 23
                        // 5". After 14 numbers no new number is started.
                        for(int i=tmp_helyzet+20; i<tmp_array.length; i++){

                            if(mehet==false){
                                if(tmp_array[i]=='0' ||tmp_array[i]=='1' ||tmp_array[i]=='2' ||tmp_array[i]=='3' ||tmp_array[i]=='4' ||tmp_array[i]=='5' ||tmp_array[i]=='6' ||tmp_array[i]=='7' ||tmp_array[i]=='8' ||tmp_array[i]=='9') {
                                    if(tmp_array[i] != '0' && szamlalo_szamokra<14){
                                        if(szamlalo_szamokra==0){
                                            sorozat_string_array[szamlalo]=tmp_array[i];
                                        }else{
                                            sorozat_string_array[szamlalo]=' ';
                                            szamlalo++;
                                            sorozat_string_array[szamlalo]=tmp_array[i];
                                        }
                                        szamlalo++;

                                        mehet=true;
                                        szamlalo_szamokra++;
                                    }
                                }
                            }else{

                                if(tmp_array[i]=='0' ||tmp_array[i]=='1' ||tmp_array[i]=='2' ||tmp_array[i]=='3' ||tmp_array[i]=='4' ||tmp_array[i]=='5' ||tmp_array[i]=='6' ||tmp_array[i]=='7' ||tmp_array[i]=='8' ||tmp_array[i]=='9') {
                                    sorozat_string_array[szamlalo]=tmp_array[i];
                                    szamlalo++;
                                }
                                mehet=false;
                            }
                        }

                        tmp_sorozat_teletextbol = String.valueOf(sorozat_string_array);
                    }else{
                        SIKER=false;
                    }
                }else{
                    SIKER=false;
                }

            } catch (Exception ex) {
                SIKER=false;
                hibakod=1;
            }

            if(SIKER){
                writeToFile(tmp_sorozat_teletextbol);
            }
        }
        return SIKER;
    }

    /**
     * Fetches missing draws. With exactly one missing and DATA_FROM_PUSH it only parses the
     * pending latest_results row; otherwise it tries each configured server in order until one
     * delivers a new_lotto.txt whose first received bytes pass the check below, and parses that
     * file. The return value reflects the last server attempt.
     */
    public boolean Downloading_file() {
        // Estimated size of the data already stored, used as the Range offset: utolso_SAVED_ID ×
        // 51 / 2 in integer arithmetic, so ID 101 gives 5151 / 2 = 2575 bytes.
        int my_downloaded_file_size = utolso_SAVED_ID*51/2;

        boolean SIKER;
        long server_byte_file_size = my_downloaded_file_size;
        if(progress_lemaradt_huzasok_all==1 && DATA_FROM_PUSH){
            SIKER=Szamok_Lementese_Task("",true);
        }else{

            INIT_SZERVEREK();
            download_OK=true;
            download_OK=false;
            SIKER=true;

            for(int k=0;k<basic_szerverek_lista.size();k++){

                if(download_OK==false){
                    String tmp_server_address_jo = basic_szerverek_lista.get(k);
                    ContextWrapper cw = new ContextWrapper(getApplicationContext());
                    File dir_Data = new File(cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE).toString());
                    File file_Data = new File (dir_Data, "new_lotto.txt");
                    // A leftover file from an earlier attempt is removed before each server is
                    // tried.
                    file_Data.delete();

                    // A remote size equal to the estimate means no new bytes, so the size is
                    // forced to 0 and the download skipped.
                    server_byte_file_size=getRemoteFileSize(tmp_server_address_jo+"/new_lotto.txt");
                    if(server_byte_file_size==my_downloaded_file_size){
                        server_byte_file_size=0;
                    }

                    boolean neccessary_bytes_Downloaded = false;
                    if(server_byte_file_size>0){

                        Response response_sorted = null;
                        OutputStream ou_sorted = null;
                        InputStream in_sorted = null;
                        try {
                            OkHttpClient test_client = getOkHttpClient();

                            // The request without a Range header is used only when the estimate
                            // equals -1; otherwise only bytes from the estimated offset onward are
                            // requested.
                            if(my_downloaded_file_size==-1){
                                response_sorted = test_client.newCall(new Request.Builder()
                                        .url(tmp_server_address_jo+"/new_lotto.txt")
                                        .build()).execute();
                            }else {
                                response_sorted = test_client.newCall(new Request.Builder()
                                        .url(tmp_server_address_jo + "/new_lotto.txt")
                                        .addHeader("Range", "bytes=" + my_downloaded_file_size + "-")
                                        .build()).execute();
                            }

                            ou_sorted = new FileOutputStream(new File(dir_Data, "new_lotto.txt"));
                            in_sorted = response_sorted.body().byteStream();
                            byte[] tmp_bufferbyte_sorted = new byte[1024];
                            int lengthof_BytesRead = 0;
                            boolean very_first=true;
                            // Copies the body in 1024-byte chunks; only the first chunk, which
                            // with a Range request starts at the estimated offset, is checked.
                            while ((lengthof_BytesRead = in_sorted.read(tmp_bufferbyte_sorted, 0, 1024)) >= 0) {
                                ou_sorted.write(tmp_bufferbyte_sorted, 0, lengthof_BytesRead);

                                int data_IS_OK_1=0;
                                int data_IS_OK_2=0;

                                // the data is valid when the file starts with "20"
                                if(very_first==true){
                                    if (tmp_bufferbyte_sorted[0] == 50){ data_IS_OK_1 = 1; }
                                    if (tmp_bufferbyte_sorted[1] == 48){ data_IS_OK_2 = 1; }

                                    if (data_IS_OK_1==1 && data_IS_OK_2==1){
                                        neccessary_bytes_Downloaded=true;
                                    }
                                    very_first=false;
                                }
                            }

                            ou_sorted.flush();
                            ou_sorted.close();
                            in_sorted.close();

                            SIKER=true;
                        } catch (Exception ex) {
                            SIKER=false;
                            hibakod=1;

                            ex.printStackTrace();
                            try { if(ou_sorted!=null) ou_sorted.close(); } catch (IOException e) {}
                            if(response_sorted!=null) response_sorted.close();
                            file_Data.delete();
                        }
                    }else{
                        SIKER=true;
                    }

                    // The file is parsed only when the first bytes matched and no exception
                    // occurred; a skipped server (size not above 0) also reaches the else branch,
                    // giving SIKER false and hibakod 2 before the next server is tried.
                    if(neccessary_bytes_Downloaded==true && SIKER==true){
                        // Parses new_lotto.txt and inserts its rows; download_OK then skips the
                        // remaining servers.
                        Szamok_Lementese_Task("new_lotto",false);
                        download_OK=true;
                    }else{
                        SIKER=false;
                        hibakod=2;
                        file_Data.delete();
                    }
                }
            }

            if(progress_lemaradt_huzasok_all==1){
                int meret = basic_szerverek_lista.size();
            }
        }

        return SIKER;
    }

    /**
     * Builds basic_szerverek_lista once per instance. Without szerverek_lista the single entry is
     * main_server, defaulting to server_address. Otherwise entries are split on '|', each cut at
     * its first '$', and duplicates skipped: "a$1|b$2|a$3" gives [a, b].
     */
    private void INIT_SZERVEREK() {

        if(init_szerverek_kesz==false){
            SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
            String tmp_counter_string = preferences.getString(PREF_SZERVEREK_LISTA, "-1");
            if(tmp_counter_string.equals("-1")){
                basic_szerverek_lista.add(preferences.getString("main_server", server_address));
            }else{
                String[] szerverek_array = tmp_counter_string.split("\\|");
                for(int k=0;k<szerverek_array.length;k++){
                    String[] tmp_array = szerverek_array[k].split("\\$");
                    if(basic_szerverek_lista.contains(tmp_array[0])){}else{
                        basic_szerverek_lista.add(tmp_array[0]);
                    }
                }
            }
            init_szerverek_kesz = true;
        }
    }

    /**
     * Client with 30-second connect, write and read timeouts, used for the page and file
     * downloads.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * True only when an active network exists and reports itself connected; doWork skips all work
     * otherwise.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Parses draw lines from filename.txt in the app's private directory (FROM_DATABASE false) or
     * from the newest latest_results row of this game (true), fills the shared row lists and, when
     * the in-progress flag allows, inserts them. Returns true only when rows were parsed and an
     * insert pass ran; false when nothing parsed or a pass was already marked running.
     */
    public boolean Szamok_Lementese_Task(String filename, boolean FROM_DATABASE) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File dir_Dokumenktumok = new File(cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE).toString());

        File file_Dokumentumok = new File (dir_Dokumenktumok, filename+".txt");

        ArrayList<Integer> tmp_1_9 = new ArrayList<>();
        ArrayList<Integer> tmp_10_19 = new ArrayList<>();
        ArrayList<Integer> tmp_20_29 = new ArrayList<>();
        ArrayList<Integer> tmp_30_39 = new ArrayList<>();
        ArrayList<Integer> tmp_40_49 = new ArrayList<>();

        // The shared lists are emptied first so only this call's rows are inserted.
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        sorozat_lista_extra.clear();
        sorozat_lista_extra_datum.clear();

        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        if(FROM_DATABASE==false){
            if (file_Dokumentumok.exists()) {
                BufferedReader reader = null;
                try {
                    FileInputStream is = new FileInputStream(file_Dokumentumok);
                    reader = new BufferedReader(new InputStreamReader(is));
                    String line = "start";
                    String tmp_sorozat_extra="";

                    while (line != null) {
                        line = reader.readLine();

                        if(line!=null){
                            // A line needs at least 48 characters: twelve two-digit numbers
                            // starting at position 13 in steps of 3 end at position 47. Shorter
                            // lines are skipped.
                            if(line.length()>=48){
                                String tmp_eredeti_string=line;

                                // Characters 0-7 become yyyy-MM-dd and 9-11 the three-digit code,
                                // for example in "YYYYMMDD 012 05 12 23 31 33 35 02 08 14 22 27
                                // 34".
                                String tmp_sorszam=tmp_eredeti_string.substring(0, 4)+"-"+tmp_eredeti_string.substring(4, 6)+"-"+tmp_eredeti_string.substring(6, 8);
                                String tmp_time=tmp_eredeti_string.substring(9, 12);

                                // the two rows of numbers follow each other from position 13
                                int counter=13;
                                // Each line holds two rows of six. In the example, row one
                                // 05,12,23,31,33,35 has 1 even number and range counts 1-9:1,
                                // 10-19:1, 20-29:1, 30-39:3; row two 02,08,14,22,27,34 has 5 even
                                // numbers.
                                for(int sor=0;sor<2;sor++){
                                    String tmp_string="";
                                    int par_counter=0;
                                    int darab_1_9=0;
                                    int darab_10_19=0;
                                    int darab_20_29=0;
                                    int darab_30_39=0;
                                    int darab_40_49=0;
                                    for(int i=0;i<6;i++){
                                        String tmp_szam_string = tmp_eredeti_string.substring(counter,counter+2);
                                        // Each number takes two characters plus one separator.
                                        counter=counter+3;

                                        if(check_if_paros(tmp_szam_string)){
                                            par_counter++;
                                        }

                                        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,1,10)){
                                            darab_1_9++;
                                        }

                                        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,10,20)){
                                            darab_10_19++;
                                        }

                                        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,20,30)){
                                            darab_20_29++;
                                        }

                                        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,30,40)){
                                            darab_30_39++;
                                        }

                                        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,40,50)){
                                            darab_40_49++;
                                        }

                                        if(i==0){tmp_string=tmp_szam_string;}else{tmp_string=tmp_string+","+tmp_szam_string;}
                                    }

                                    // Both rows of a line share its date and code, so even list
                                    // indexes hold first rows and odd indexes second rows.
                                    datum_lista.add(tmp_sorszam);
                                    ido_lista.add(tmp_time);

                                    sorozat_lista.add(tmp_string);
                                    parosak.add(par_counter);

                                    tmp_1_9.add(darab_1_9);
                                    tmp_10_19.add(darab_10_19);
                                    tmp_20_29.add(darab_20_29);
                                    tmp_30_39.add(darab_30_39);
                                    tmp_40_49.add(darab_40_49);

                                    // The two rows are also joined into one twelve-number string
                                    // for skandinav_szamok_ismetlodes.
                                    if(sor==0){
                                        tmp_sorozat_extra=tmp_string;
                                    }else{
                                        tmp_sorozat_extra=tmp_sorozat_extra+","+tmp_string;
                                        sorozat_lista_extra.add(tmp_sorozat_extra);
                                        sorozat_lista_extra_datum.add(tmp_sorszam);
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if(reader!=null){try{reader.close();}catch(IOException e){}}
                }
            }
        }else{
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
            // Only the last row read is kept; it is parsed like a file line but needs at least 50
            // characters.
            Cursor cursor = db.rawQuery("SELECT * FROM latest_results WHERE game_id="+GAME_ID,null);
            if(cursor.getCount()==0){
            }else{
                String tmp_result="";
                while(cursor.moveToNext()){
                    tmp_result=cursor.getString(3);
                }
                String tmp_sorozat_extra="";

                if(tmp_result.length()>=50){
                    String tmp_sorszam=tmp_result.substring(0, 4)+"-"+tmp_result.substring(4, 6)+"-"+tmp_result.substring(6, 8);
                    String tmp_time=tmp_result.substring(9, 12);

                    int counter=13;
                    for(int sor=0;sor<2;sor++){
                        String tmp_string="";
                        int par_counter=0;
                        int darab_1_9=0;
                        int darab_10_19=0;
                        int darab_20_29=0;
                        int darab_30_39=0;
                        int darab_40_49=0;
                        for(int i=0;i<6;i++){
                            String tmp_szam_string = tmp_result.substring(counter,counter+2);
                            counter=counter+3;

                            if(check_if_paros(tmp_szam_string)){
                                par_counter++;
                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,1,10)){
                                darab_1_9++;
                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,10,20)){
                                darab_10_19++;
                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,20,30)){
                                darab_20_29++;
                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,30,40)){
                                darab_30_39++;
                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(tmp_szam_string,40,50)){
                                darab_40_49++;
                            }

                            if(i==0){tmp_string=tmp_szam_string;}else{tmp_string=tmp_string+","+tmp_szam_string;}
                        }
                        datum_lista.add(tmp_sorszam);
                        ido_lista.add(tmp_time);

                        sorozat_lista.add(tmp_string);
                        parosak.add(par_counter);

                        tmp_1_9.add(darab_1_9);
                        tmp_10_19.add(darab_10_19);
                        tmp_20_29.add(darab_20_29);
                        tmp_30_39.add(darab_30_39);
                        tmp_40_49.add(darab_40_49);
                        if(sor==0){
                            tmp_sorozat_extra=tmp_string;
                        }else{
                            tmp_sorozat_extra=tmp_sorozat_extra+","+tmp_string;
                            sorozat_lista_extra.add(tmp_sorozat_extra);
                            sorozat_lista_extra_datum.add(tmp_sorszam);
                        }
                    }

                }
            }
            // All of this game's latest_results rows are deleted once read, so a pending result is
            // consumed even when too short to parse.
            db.execSQL("DELETE FROM latest_results WHERE game_id="+GAME_ID);
            cursor.close();

            DatabaseAccess.getInstance().closeDatabase();
        }
        // The source file is removed once it yielded rows.
        if(datum_lista.size()>0){

            file_Dokumentumok.delete();

            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
            int lotto_muszaki_start=prefs.getInt(PREF_LOTTO_UPDATE_IN_PROGRESS, -1);
            // An insert pass starts only when no other pass is marked active (flag -1 or 0); the
            // pass resets the flag to 0 at its end.
            if(lotto_muszaki_start==-1 || lotto_muszaki_start==0){
                prefs.edit().putInt(PREF_LOTTO_UPDATE_IN_PROGRESS, 1).apply();
                Lemaradt_Huzasok_mentese_from_File_AsyncTask(0,true,datum_lista,ido_lista,sorozat_lista,parosak,tmp_1_9,tmp_10_19,tmp_20_29,tmp_30_39,tmp_40_49);
                return true;
            }
        }
        return false;
    }

    /**
     * True when szam parses to a value in the half-open range [also_szam, felso_szam); a
     * non-numeric string counts as 0. Example: "10" is false for 1,10 and true for 10,20.
     */
    public boolean check_if_szam_ebbe_a_szamhalmazba_tartozik(String szam, int also_szam, int felso_szam) {
        boolean SIKER=false;
        int szam_int=0;
        try
        {
            szam_int=Integer.parseInt(szam);
        }
        catch(final NumberFormatException e)
        {

        }

        if(szam_int>=also_szam && szam_int<felso_szam){SIKER=true;}

        return SIKER;
    }

    /**
     * Matches only the exact two-character even strings "02" to "90"; unpadded "2", "00" and odd
     * values give false.
     */
    public boolean check_if_paros(String szam) {
        boolean SIKER=false;

        if(szam.equals("02")){SIKER=true;}
        if(szam.equals("04")){SIKER=true;}
        if(szam.equals("06")){SIKER=true;}
        if(szam.equals("08")){SIKER=true;}
        if(szam.equals("10")){SIKER=true;}
        if(szam.equals("12")){SIKER=true;}
        if(szam.equals("14")){SIKER=true;}
        if(szam.equals("16")){SIKER=true;}
        if(szam.equals("18")){SIKER=true;}
        if(szam.equals("20")){SIKER=true;}
        if(szam.equals("22")){SIKER=true;}
        if(szam.equals("24")){SIKER=true;}
        if(szam.equals("26")){SIKER=true;}
        if(szam.equals("28")){SIKER=true;}
        if(szam.equals("30")){SIKER=true;}
        if(szam.equals("32")){SIKER=true;}
        if(szam.equals("34")){SIKER=true;}
        if(szam.equals("36")){SIKER=true;}
        if(szam.equals("38")){SIKER=true;}
        if(szam.equals("40")){SIKER=true;}
        if(szam.equals("42")){SIKER=true;}
        if(szam.equals("44")){SIKER=true;}
        if(szam.equals("46")){SIKER=true;}
        if(szam.equals("48")){SIKER=true;}
        if(szam.equals("50")){SIKER=true;}
        if(szam.equals("52")){SIKER=true;}
        if(szam.equals("54")){SIKER=true;}
        if(szam.equals("56")){SIKER=true;}
        if(szam.equals("58")){SIKER=true;}
        if(szam.equals("60")){SIKER=true;}
        if(szam.equals("62")){SIKER=true;}
        if(szam.equals("64")){SIKER=true;}
        if(szam.equals("66")){SIKER=true;}
        if(szam.equals("68")){SIKER=true;}
        if(szam.equals("70")){SIKER=true;}
        if(szam.equals("72")){SIKER=true;}
        if(szam.equals("74")){SIKER=true;}
        if(szam.equals("76")){SIKER=true;}
        if(szam.equals("78")){SIKER=true;}
        if(szam.equals("80")){SIKER=true;}
        if(szam.equals("82")){SIKER=true;}
        if(szam.equals("84")){SIKER=true;}
        if(szam.equals("86")){SIKER=true;}
        if(szam.equals("88")){SIKER=true;}
        if(szam.equals("90")){SIKER=true;}

        return SIKER;
    }

    /**
     * Integer value of szam, or 0 when it is not a number.
     */
    public int Get_number_from_string(String szam) {
        int return_value=0;
        try
        {
            return_value=Integer.parseInt(szam);
        }
        catch(final NumberFormatException e)
        {

        }
        return return_value;
    }

    /**
     * Inserts the parsed rows, then runs the ticket and alert checks, all on the calling thread.
     * Every row goes to skandinav_szamok; when CHECK_LOTTO_TIPUS is not -1 the rows are also split
     * between skandinav_szamok_basic and skandinav_szamok_plus; the joined pairs always go to
     * skandinav_szamok_ismetlodes. Each insert is skipped when a row with the same Datum_text and
     * Szamsorozat exists, so re-parsing the same data adds nothing.
     */
    public void Lemaradt_Huzasok_mentese_from_File_AsyncTask(final int game_id, final boolean megmutat_e_frissites_ablakot, final ArrayList<String> tmp_datum_lista, final ArrayList<String> tmp_ido_lista, final ArrayList<String> tmp_sorozat_lista, final ArrayList<Integer> tmp_parorsak, final ArrayList<Integer> tmp_1_9_lista, final ArrayList<Integer> tmp_10_19_lista, final ArrayList<Integer> tmp_20_29_lista, final ArrayList<Integer> tmp_30_39_lista, final ArrayList<Integer> tmp_40_49_lista) {

        boolean insert_category=false;

        // The split-mode tables are filled only when new_lotto_update_done is set.
        if(CHECK_LOTTO_TIPUS()!=-1){
            db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
            db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_basic (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");

            // even entries are stored in the basic table, odd entries in the plus table
            for(int i=0;i<tmp_datum_lista.size();i++){
                String tmp_datum = tmp_datum_lista.get(i);
                String tmp_ido = tmp_ido_lista.get(i);
                String tmp_sorozat_jatek = tmp_sorozat_lista.get(i);
                int parosok = tmp_parorsak.get(i);
                int tmp_1_9 = tmp_1_9_lista.get(i);
                int tmp_10_19 = tmp_10_19_lista.get(i);
                int tmp_20_29 = tmp_20_29_lista.get(i);
                int tmp_30_39 = tmp_30_39_lista.get(i);
                int tmp_40_49 = tmp_40_49_lista.get(i);
                int tmp_szam_1=0;
                int tmp_szam_2=0;
                int tmp_szam_3=0;
                int tmp_szam_4=0;
                int tmp_szam_5=0;
                int tmp_szam_6=0;

                // Datum gets a midnight time so it sorts as a date-time; Datum_text keeps the
                // plain date used for duplicate checks.
                String trimmed_datum = tmp_datum+" 00:00:00";

                int szam_pozicio_helyett=0;

                // Numbers sit at offsets 0, 3, 6, 9, 12 and 15 of the comma-joined string, e.g.
                // "05,12,23,31,33,35".
                tmp_szam_1=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_2=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_3=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_4=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_5=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_6=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));

                if(i%2==0){
                    Cursor cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_basic WHERE Datum_text=? AND Szamsorozat=?",new String[]{tmp_datum,tmp_sorozat_jatek});
                    if(cursor_sima.getCount()==0){
                        // After Szam_6 the values go in this order: Szam_7 receives the 40-49
                        // count, then the counts for 1-9, 10-19, 20-29, 30-39 and the even count;
                        // in cursor terms column 11 is the 40-49 count, 12 to 15 the lower ranges
                        // and 16 the even count.
                        db.execSQL("INSERT INTO skandinav_szamok_basic VALUES(null,?,?,?,?,"+tmp_szam_1+","+tmp_szam_2+","+tmp_szam_3+","+tmp_szam_4+","+tmp_szam_5+","+tmp_szam_6+","+tmp_40_49+","+tmp_1_9+","+tmp_10_19+","+tmp_20_29+","+tmp_30_39+","+parosok+");",new Object[]{trimmed_datum,tmp_datum,tmp_ido,tmp_sorozat_jatek});
                        insert_category=true;
                    }
                    cursor_sima.close();
                }
            }

            db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
            db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_plus(ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");

            for(int i=0;i<tmp_datum_lista.size();i++){
                String tmp_datum = tmp_datum_lista.get(i);
                String tmp_ido = tmp_ido_lista.get(i);
                String tmp_sorozat_jatek = tmp_sorozat_lista.get(i);
                int parosok = tmp_parorsak.get(i);
                int tmp_1_9 = tmp_1_9_lista.get(i);
                int tmp_10_19 = tmp_10_19_lista.get(i);
                int tmp_20_29 = tmp_20_29_lista.get(i);
                int tmp_30_39 = tmp_30_39_lista.get(i);
                int tmp_40_49 = tmp_40_49_lista.get(i);

                int tmp_szam_1=0;
                int tmp_szam_2=0;
                int tmp_szam_3=0;
                int tmp_szam_4=0;
                int tmp_szam_5=0;
                int tmp_szam_6=0;

                String trimmed_datum = tmp_datum+" 00:00:00";

                int szam_pozicio_helyett=0;

                tmp_szam_1=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_2=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_3=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_4=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_5=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));
                szam_pozicio_helyett=szam_pozicio_helyett+3;

                tmp_szam_6=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio_helyett,szam_pozicio_helyett+2));

                if(i%2==1){
                    Cursor cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_plus WHERE Datum_text=? AND Szamsorozat=?",new String[]{tmp_datum,tmp_sorozat_jatek});
                    if(cursor_sima.getCount()==0){
                        db.execSQL("INSERT INTO skandinav_szamok_plus VALUES(null,?,?,?,?,"+tmp_szam_1+","+tmp_szam_2+","+tmp_szam_3+","+tmp_szam_4+","+tmp_szam_5+","+tmp_szam_6+","+tmp_40_49+","+tmp_1_9+","+tmp_10_19+","+tmp_20_29+","+tmp_30_39+","+parosok+");",new Object[]{trimmed_datum,tmp_datum,tmp_ido,tmp_sorozat_jatek});
                        insert_category=true;
                    }
                    cursor_sima.close();
                }
            }
        }

        db_extra = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
        db_extra.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);");

        // One row per line: twelve numbers in Szam_1 to Szam_12 (cursor columns 4-15), with
        // Szam_13 and Szam_14 written as 0.
        for(int i=0;i<sorozat_lista_extra.size();i++){
            String tmp_datum = sorozat_lista_extra_datum.get(i);
            String tmp_sorozat_jatek = sorozat_lista_extra.get(i);

            int szam_pozicio=0;
            String trimmed_datum = tmp_datum+" 00:00:00";

            int tmp_szam_1=0;
            int tmp_szam_2=0;
            int tmp_szam_3=0;
            int tmp_szam_4=0;
            int tmp_szam_5=0;
            int tmp_szam_6=0;
            int tmp_szam_7=0;
            int tmp_szam_8=0;
            int tmp_szam_9=0;
            int tmp_szam_10=0;
            int tmp_szam_11=0;
            int tmp_szam_12=0;

            szam_pozicio=0;
            // Offsets 0 to 33 in steps of 3 over the 35-character twelve-number string.
            tmp_szam_1=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_2=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_3=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_4=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_5=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_6=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_7=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_8=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_9=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_10=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_11=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_12=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));

            Cursor cursor_sima = db_extra.rawQuery("SELECT * FROM skandinav_szamok_ismetlodes WHERE Datum_text=? AND Szamsorozat=?",new String[]{tmp_datum,tmp_sorozat_jatek});
            if(cursor_sima.getCount()==0){
                db_extra.execSQL("INSERT INTO skandinav_szamok_ismetlodes VALUES(null,?,?,?,"+tmp_szam_1+","+tmp_szam_2+","+tmp_szam_3+","+tmp_szam_4+","+tmp_szam_5+","+tmp_szam_6+","+tmp_szam_7+","+tmp_szam_8+","+tmp_szam_9+","+tmp_szam_10+","+tmp_szam_11+","+tmp_szam_12+",0,0);",new Object[]{trimmed_datum,tmp_datum,tmp_sorozat_jatek});
            }
            cursor_sima.close();
        }
        DatabaseAccess.getInstance().closeDatabase();


        db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
        db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");

        String last_datum="";
        String last_datum_ido="";
        for(int i=0;i<tmp_datum_lista.size();i++){
            last_datum = tmp_datum_lista.get(i);
            String tmp_ido = tmp_ido_lista.get(i);
            String tmp_sorozat_jatek = tmp_sorozat_lista.get(i);

            int parosok = tmp_parorsak.get(i);
            int tmp_1_9 = tmp_1_9_lista.get(i);
            int tmp_10_19 = tmp_10_19_lista.get(i);
            int tmp_20_29 = tmp_20_29_lista.get(i);
            int tmp_30_39 = tmp_30_39_lista.get(i);
            int tmp_40_49 = tmp_40_49_lista.get(i);

            int szam_pozicio=0;
            last_datum_ido = last_datum+" 00:00:00";

            int tmp_szam_1=0;
            int tmp_szam_2=0;
            int tmp_szam_3=0;
            int tmp_szam_4=0;
            int tmp_szam_5=0;
            int tmp_szam_6=0;

            szam_pozicio=0;
            tmp_szam_1=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_2=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_3=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_4=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_5=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));
            szam_pozicio=szam_pozicio+3;

            tmp_szam_6=Get_number_from_string(tmp_sorozat_jatek.substring(szam_pozicio,szam_pozicio+2));

            // Same duplicate rule; only rows actually inserted advance the progress counter.
            Cursor cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok WHERE Datum_text=? AND Szamsorozat=?",new String[]{last_datum,tmp_sorozat_jatek});
            if(cursor_sima.getCount()==0){

                db.execSQL("INSERT INTO skandinav_szamok VALUES(null,?,?,?,?,"+tmp_szam_1+","+tmp_szam_2+","+tmp_szam_3+","+tmp_szam_4+","+tmp_szam_5+","+tmp_szam_6+","+tmp_40_49+","+tmp_1_9+","+tmp_10_19+","+tmp_20_29+","+tmp_30_39+","+parosok+");",new Object[]{last_datum_ido,last_datum,tmp_ido,tmp_sorozat_jatek});
                progress_insert_szamlalo++;
                int db_aktualis=progress_insert_szamlalo;
                int db_all=progress_lemaradt_huzasok_all;
                if(db_all>UPDATE_IF_MORE_MISSING){
                    if(db_all>0){

                        // Share of the estimate inserted so far, capped at 100 and broadcast only
                        // during a bulk update: with 6 missing, the third insert sends 3*100/6 =
                        // 50.
                        progress_integer = db_aktualis*100/db_all;

                        final Intent intent_1 = new Intent("ResponseReceiver");
                        if(progress_integer>100){progress_integer=100;}
                        intent_1.putExtra(PARAM_OUT_main_update_progress_int,progress_integer);
                        intent_1.putExtra(PARAM_OUT_sending_oka, 4);
                        intent_1.putExtra(PARAM_OUT_show_frissites_ablak, 1);
                        send_broadcast(intent_1);
                    }
                }
                insert_category=true;
            }

            cursor_sima.close();
        }

        // After any insert, the day is marked in all_day_results and app_status gets the last
        // row's date, its yyyy-MM month and a 22:00:00 insert time; the UPDATE changes only an
        // already existing app_status row for GAME_ID.
        if(insert_category==true){
            db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
            db.execSQL("INSERT INTO all_day_results VALUES(null,"+GAME_ID+",?,'end');",new Object[]{last_datum_ido});

            String Last_update_time=last_datum+" 22:00:00";
            String last_update_month=last_datum.substring(0, 7);

            db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
            db.execSQL("UPDATE app_status SET Last_update_datum=?,Last_huzas_id_number='end',Last_update_month=?,Last_insert_date=? WHERE app_id="+GAME_ID,new Object[]{last_datum,last_update_month,Last_update_time});
        }
        DatabaseAccess.getInstance().closeDatabase();

        // Ticket and alert checks run per table: only the combined table in single-table mode,
        // otherwise combined (0), basic (1, game LOTTO_BASIC) and plus (2, game LOTTO_PLUS).
        // SEND_ERTESITEST_NOW is set before the last call pair only, so on a first pass the
        // earlier pairs send no messages.
        if(insert_category==true){
            if(CHECK_LOTTO_TIPUS()==-1){
                SEND_ERTESITEST_NOW=true;
                Csek_SKANDINAV_nyerest(-1,GAME_ID);
                Csek_Riasztast(-1,GAME_ID);
            }else{
                Csek_SKANDINAV_nyerest(0,GAME_ID);
                Csek_Riasztast(0,GAME_ID);

                Csek_SKANDINAV_nyerest(1,LOTTO_BASIC);
                Csek_Riasztast(1,LOTTO_BASIC);

                SEND_ERTESITEST_NOW=true;
                Csek_SKANDINAV_nyerest(2,LOTTO_PLUS);
                Csek_Riasztast(2,LOTTO_PLUS);
            }
        }

        // Releases the guard set by Szamok_Lementese_Task, allowing the next insert pass.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
        int lotto_muszaki_start=prefs.getInt(PREF_LOTTO_UPDATE_IN_PROGRESS, -1);
        if(lotto_muszaki_start==1){
            prefs.edit().putInt(PREF_LOTTO_UPDATE_IN_PROGRESS, 0).apply();
        }

    }

    /**
     * Evaluates every saved alert of game_id against the most recent rows of the table chosen by
     * lotto_tipus (-1 or 0 combined, 1 basic, 2 plus) and by category. An alert fires when its
     * score reaches its stored threshold; fired alerts are recorded in saved_aktiv_riasztasok, the
     * others removed from it. Afterwards it refreshes the active-alert counts and, when
     * SEND_ERTESITEST_NOW is set, broadcasts the result and may post a notification.
     */
    public void Csek_Riasztast(int lotto_tipus,int game_id) {
        boolean SIKER=false;

        ArrayList<Integer> alert_ID =new ArrayList<>();
        ArrayList<Integer> saved_huzasok_szama =new ArrayList<>();
        ArrayList<Integer> saved_kategoria =new ArrayList<>();
        ArrayList<Integer> saved_kategoria_sorozat =new ArrayList<>();
        ArrayList<Integer> saved_tavolsag =new ArrayList<>();
        ArrayList<String> saved_keresett_szamok =new ArrayList<>();
        ArrayList<Integer> saved_matchingset_szazalek =new ArrayList<>();
        ArrayList<Integer> saved_matchingset_oldalak = new ArrayList<>();

        ArrayList<Integer> temp_egyezesek = new ArrayList<>();
        ArrayList<Integer> temp_aktualis_szamok = new ArrayList<>();
        ArrayList<Integer> temp_ezelotti_szamok = new ArrayList<>();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
        // Columns used: 0 ID, 3 huzasok_szama, 4 tavolsag, 5 kategoria, 6 kategoria_sor (target
        // value), 7 set_szazalek (threshold), 8 keresett_szamok, 9 set_max (number of recent rows
        // scanned).
        Cursor cursor = db.rawQuery("SELECT * FROM saved_riasztasok where game_id="+game_id+" ORDER BY saved_datum DESC",null);
        if(cursor.getCount()==0){
        }else{
            while(cursor.moveToNext()) {
                alert_ID.add(cursor.getInt(0));

                saved_huzasok_szama.add(cursor.getInt(3));
                saved_tavolsag.add(cursor.getInt(4));
                saved_kategoria.add(cursor.getInt(5));
                saved_kategoria_sorozat.add(cursor.getInt(6));
                saved_keresett_szamok.add(cursor.getString(8));
                saved_matchingset_szazalek.add(cursor.getInt(7));
                saved_matchingset_oldalak.add(cursor.getInt(9));
            }
        }
        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        int last_SQL_ID=0;
        int egyezesek_szama=0;
        for(int i=0;i<saved_huzasok_szama.size();i++){
            temp_ezelotti_szamok.clear();
            int tmp_alert_ID = alert_ID.get(i);
            int tmp_kategoria = saved_kategoria.get(i);
            int tmp_kategoria_sorozat = saved_kategoria_sorozat.get(i);
            String tmp_keresett_szamok = saved_keresett_szamok.get(i);
            int tmp_matchingset_oldalak = saved_matchingset_oldalak.get(i);
            int tmp_matchingset_szazalek = saved_matchingset_szazalek.get(i);

            db = DatabaseAccess.getInstance().openDatabase(mContext);

            Cursor cursor_sima;
            // Category 32 reads the twelve-number table for the combined game and the basic or
            // plus table for types 1 and 2; other categories read the six-number tables, except 31
            // and 33 for GAME_ID, which switch to the twelve-number table. The LIMIT/OFFSET pair
            // keeps the last set_max rows in table order.
            if(tmp_kategoria==32) {
                if (lotto_tipus!=-1 && lotto_tipus!=0){
                    cursor_sima = null;
                }else{
                    db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);");
                    cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_ismetlodes LIMIT " +tmp_matchingset_oldalak+ " OFFSET (SELECT COUNT(*) FROM skandinav_szamok_ismetlodes)-"+tmp_matchingset_oldalak,null);
                }
                if(lotto_tipus==1){
                    db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_basic (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                    cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_basic LIMIT " +tmp_matchingset_oldalak+ " OFFSET (SELECT COUNT(*) FROM skandinav_szamok_basic)-"+tmp_matchingset_oldalak,null);
                }
                if(lotto_tipus==2){
                    db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_plus (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                    cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_plus LIMIT " +tmp_matchingset_oldalak+ " OFFSET (SELECT COUNT(*) FROM skandinav_szamok_plus)-"+tmp_matchingset_oldalak,null);
                }
            }else{
                if (lotto_tipus!=-1 && lotto_tipus!=0){
                    cursor_sima = null;
                }else{
                    db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                    cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok LIMIT " +tmp_matchingset_oldalak+ " OFFSET (SELECT COUNT(*) FROM skandinav_szamok)-"+tmp_matchingset_oldalak,null);
                }
                if(lotto_tipus==1){
                    db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_basic (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                    cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_basic LIMIT " +tmp_matchingset_oldalak+ " OFFSET (SELECT COUNT(*) FROM skandinav_szamok_basic)-"+tmp_matchingset_oldalak,null);
                }

                if(lotto_tipus==2){
                    db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_plus (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                    cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_plus LIMIT " +tmp_matchingset_oldalak+ " OFFSET (SELECT COUNT(*) FROM skandinav_szamok_plus)-"+tmp_matchingset_oldalak,null);
                }
                if((tmp_kategoria==31 || tmp_kategoria==33) && game_id==GAME_ID){
                    if(cursor_sima!=null){cursor_sima.close();}
                    db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);");
                    cursor_sima = db.rawQuery("SELECT * FROM skandinav_szamok_ismetlodes LIMIT " +tmp_matchingset_oldalak+ " OFFSET (SELECT COUNT(*) FROM skandinav_szamok_ismetlodes)-"+tmp_matchingset_oldalak,null);
                }
            }

            // longest gap between hits, number of hits and the current gap since the last hit
            int leghosszabb_kihagyas=0;
            int talalatok=0;
            int aktualis_kihagyas=0;
            // Rows arrive oldest first. A row meeting the category's target counts as a hit; the
            // misses since the previous hit form the current gap, and at each hit the longest gap
            // is updated.
            if(cursor_sima.getCount()==0){
            }else{
                boolean first_one=true;
                while(cursor_sima.moveToNext()){
                    last_SQL_ID = cursor_sima.getInt(0);

                    // Category 6 compares column 13, the 10-19 count of a six-number table.
                    if(tmp_kategoria==6){
                        if(cursor_sima.getInt(13)==tmp_kategoria_sorozat){
                            talalatok++;
                            if(leghosszabb_kihagyas==0 || aktualis_kihagyas>leghosszabb_kihagyas){leghosszabb_kihagyas=aktualis_kihagyas;}
                            aktualis_kihagyas=0;
                        }else{
                            aktualis_kihagyas++;
                        }
                    }

                    // Category 32 counts how many distinct numbers a row shares with the row
                    // before it; the first row only seeds the comparison. Twelve numbers from
                    // column 4 are read for the twelve-number table, six from column 5 for basic
                    // or plus alerts in split mode.
                    if(tmp_kategoria==32){
                        temp_aktualis_szamok.clear();
                        int query_meret;
                        int kezdo_oszlop;
                        if(CHECK_LOTTO_TIPUS()!=-1 && game_id!=GAME_ID){
                            query_meret=6;
                            kezdo_oszlop=5;
                        }else{
                            query_meret=12;
                            kezdo_oszlop=4;
                        }

                        for(int k=0;k<query_meret;k++){
                            int talalte_qq = cursor_sima.getInt(k+kezdo_oszlop);
                            temp_aktualis_szamok.add(talalte_qq);
                            if(first_one){
                                temp_ezelotti_szamok.add(talalte_qq);
                            }
                        }

                        if(first_one==false){
                            temp_egyezesek.clear();
                            egyezesek_szama=0;
                            for(int a=0;a<temp_aktualis_szamok.size();a++){
                                int aktualis_szam = temp_aktualis_szamok.get(a);
                                for(int b=0;b<temp_ezelotti_szamok.size();b++){
                                    int ezelotti_szam = temp_ezelotti_szamok.get(b);
                                    if(aktualis_szam==ezelotti_szam){
                                        boolean mar_szerepel=false;
                                        for(int c=0;c<temp_egyezesek.size();c++){
                                            aktualis_szam = temp_egyezesek.get(c);
                                            if(aktualis_szam==ezelotti_szam){mar_szerepel=true;}
                                        }
                                        if(mar_szerepel==false){
                                            temp_egyezesek.add(ezelotti_szam);
                                            egyezesek_szama++;
                                        }
                                    }
                                }
                            }

                            // The current row becomes the previous one for the next comparison.
                            for(int k=0;k<temp_aktualis_szamok.size();k++){
                                temp_ezelotti_szamok.set(k, temp_aktualis_szamok.get(k));
                            }
                            temp_aktualis_szamok.clear();
                            temp_aktualis_szamok.add(egyezesek_szama);

                            if(egyezesek_szama==tmp_kategoria_sorozat){
                                talalatok++;
                                if(leghosszabb_kihagyas==0 || aktualis_kihagyas>leghosszabb_kihagyas){leghosszabb_kihagyas=aktualis_kihagyas;}
                                aktualis_kihagyas=0;
                            }else{
                                aktualis_kihagyas++;
                            }
                        }
                    }

                    // Every category up to 30, 6 included, also compares one per-row value with
                    // the target: by default column 16, the even count; 26 the odd count (6 minus
                    // even); 27 to 30 the counts for 1-9, 10-19, 20-29 and 30-39 in columns 12 to
                    // 15.
                    int db_talalat = cursor_sima.getInt(16);
                    if(tmp_kategoria==26){db_talalat=6-db_talalat;}
                    if(tmp_kategoria==27){db_talalat=cursor_sima.getInt(12);}
                    if(tmp_kategoria==28){db_talalat=cursor_sima.getInt(13);}
                    if(tmp_kategoria==29){db_talalat=cursor_sima.getInt(14);}
                    if(tmp_kategoria==30){db_talalat=cursor_sima.getInt(15);}
                    if(tmp_kategoria==301){db_talalat=cursor_sima.getInt(11);}

                    if(tmp_kategoria<=30){
                        if(db_talalat==tmp_kategoria_sorozat){
                            talalatok++;
                            if(leghosszabb_kihagyas==0 || aktualis_kihagyas>leghosszabb_kihagyas){leghosszabb_kihagyas=aktualis_kihagyas;}
                            aktualis_kihagyas=0;
                        }else{
                            aktualis_kihagyas++;
                        }
                    }

                    // Category 34 counts neighbouring pairs among Szam_1 to Szam_6 that differ by
                    // exactly 1: 05,06,07,20,21,40 gives 3.
                    if(tmp_kategoria==34){
                        temp_aktualis_szamok.clear();
                        for(int k=0;k<6;k++){
                            temp_aktualis_szamok.add(cursor_sima.getInt(k+5));
                        }
                        egyezesek_szama=0;
                        for(int k=0;k<temp_aktualis_szamok.size()-1;k++){
                            if(temp_aktualis_szamok.get(k+1)-temp_aktualis_szamok.get(k)==1){
                                egyezesek_szama++;
                            }
                        }
                        if(egyezesek_szama==tmp_kategoria_sorozat){
                            talalatok++;
                            if(leghosszabb_kihagyas==0 || aktualis_kihagyas>leghosszabb_kihagyas){leghosszabb_kihagyas=aktualis_kihagyas;}
                            aktualis_kihagyas=0;
                        }else{
                            aktualis_kihagyas++;
                        }
                    }

                    // Categories 31 and 33 hit when every number in keresett_szamok, padded to two
                    // digits, occurs in the row's Szamsorozat; "5,12" is searched as "05" and
                    // "12".
                    if(tmp_kategoria==31 || tmp_kategoria==33){
                        String tmp_kombinaciok;
                        if(game_id==GAME_ID){
                            tmp_kombinaciok=cursor_sima.getString(3);
                        }else{
                            tmp_kombinaciok=cursor_sima.getString(4);
                        }
                        String[] tmp_kihuzott_potszamok = tmp_keresett_szamok.split(",");
                        egyezesek_szama=0;
                        for(int k=0;k<tmp_kihuzott_potszamok.length;k++){
                            String tmp_szam = tmp_kihuzott_potszamok[k];
                            if(Integer.valueOf(tmp_szam)<10){
                                tmp_szam="0"+tmp_szam;
                            }
                            if(tmp_kombinaciok.contains(tmp_szam)){
                                egyezesek_szama++;
                            }
                        }
                        if(egyezesek_szama==tmp_kihuzott_potszamok.length){
                            talalatok++;
                            if(leghosszabb_kihagyas==0 || aktualis_kihagyas>leghosszabb_kihagyas){leghosszabb_kihagyas=aktualis_kihagyas;}
                            aktualis_kihagyas=0;
                        }else{
                            aktualis_kihagyas++;
                        }
                    }

                    first_one=false;
                }
            }
            cursor_sima.close();
            DatabaseAccess.getInstance().closeDatabase();

            // Score = 100 − (longest gap − current gap), clamped to 0..99, and 0 with fewer than
            // two hits. Example: longest gap 8 and current 3 give 95; longest 2 and current 5 give
            // 103, clamped to 99.
            int tmp_set_szazalek = 100-(leghosszabb_kihagyas-aktualis_kihagyas);
            if(tmp_set_szazalek<0){tmp_set_szazalek=0;}
            if(tmp_set_szazalek>99){tmp_set_szazalek=99;}
            if(talalatok<2){tmp_set_szazalek=0;}

            // Alerts at or above their threshold are buffered; the others lose their active
            // record.
            if(tmp_set_szazalek>=tmp_matchingset_szazalek){
                riasztasok_ID_buffer.add(tmp_alert_ID);
            }else{
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id="+tmp_alert_ID);
                DatabaseAccess.getInstance().closeDatabase();
            }
        }

        int update_total_count_of_alerts = 0;

        // For each buffered alert the active record stores last_SQL_ID, the ID of the last row
        // read in the most recent scan; a new record or a changed ID resets kezbesitve to 0 and
        // counts as an update.
        for(int k=0;k<riasztasok_ID_buffer.size();k++){
            int tmp_alert_ID = riasztasok_ID_buffer.get(k);

            db_extra = DatabaseAccess.getInstance().openDatabase(mContext);
            db_extra.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            Cursor cursor2 = db_extra.rawQuery("SELECT * FROM saved_riasztasok where ID="+tmp_alert_ID+" ORDER BY saved_datum DESC",null);

            if(cursor2.getCount()==0){
            }else{
                while(cursor2.moveToNext()){

                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                    Cursor cursor3 = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok where alert_id="+tmp_alert_ID,null);

                    String time_now = Get_Date_Time_NOW();
                    if(cursor3.getCount()==0){
                        db.execSQL("INSERT INTO saved_aktiv_riasztasok VALUES(null,"+tmp_alert_ID+","+last_SQL_ID+",0,'"+time_now+"');");
                        update_total_count_of_alerts=1;
                    }else{
                        while(cursor3.moveToNext()){
                            int tmp_aktiv_ID = cursor3.getInt(0);

                            if(cursor3.getInt(2)==last_SQL_ID){}else{
                                db.execSQL("UPDATE saved_aktiv_riasztasok SET last_searched_SQL_ID="+last_SQL_ID+",kezbesitve=0,saved_datum='"+time_now+"' WHERE ID="+tmp_aktiv_ID);
                                update_total_count_of_alerts=1;
                            }
                        }
                    }
                    cursor3.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
            }
            cursor2.close();
            DatabaseAccess.getInstance().closeDatabase();
        }

        // With lotto_settings 0, every active record of this game's alerts is removed before the
        // counts are refreshed; otherwise only the counts are refreshed.
        if(check_SETTINGS(mContext, 1)==false){
            alert_ID_buff.clear();
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
            Cursor cursor4 = db.rawQuery("SELECT * FROM saved_riasztasok where game_id="+game_id,null);
            if(cursor4.getCount()==0){
            }else{
                while(cursor4.moveToNext()) {
                    alert_ID_buff.add(cursor4.getInt(0));
                }
            }
            cursor4.close();
            DatabaseAccess.getInstance().closeDatabase();

            for(int i=0;i<alert_ID_buff.size();i++){
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id="+String.valueOf(alert_ID_buff.get(i)));
                DatabaseAccess.getInstance().closeDatabase();
            }
            Save_Aktiv_Alerts();
        }
        if(check_SETTINGS(mContext, 1)==true){
            Save_Aktiv_Alerts();
        }

        // Without any new or changed active record, no alert is reported.
        if(update_total_count_of_alerts==0){riasztasok_ID_buffer.clear();}

        // Message type: 4 when nothing happened, 1 when alerts fired; a ticket match changes it to
        // 2 (matches only) or 3 (matches and alerts).
        String gratulacio = "";
        String ertesito1 = "";
        int mesg_type=4;
        if(riasztasok_ID_buffer.size()>0){
            gratulacio = mContext.getString(R.string.app_nev_msg);
            ertesito1 = mContext.getString(R.string.riasztas_text);
            mesg_type=1;
            SIKER=true;
        }

        if(send_gratulaciot){
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
            prefs.edit().putInt(PREF_DATABASE_AKTIV_GRATULACIO, 1).apply();
            gratulacio=mContext.getString(R.string.app_nev_msg);
            ertesito1 = mContext.getString(R.string.gratulalunk_nyertel);
            if(SIKER==false){
                mesg_type=2;
            }else{
                mesg_type=3;
            }
            SIKER=true;
        }

        // With a result, the shared receiver gets the message type and the main receiver a plain
        // status 4; without one, the main receiver gets 4 and the shared receiver 5.
        if(SEND_ERTESITEST_NOW){
            if(SIKER) {
                final Intent intent_2 = new Intent("Shared_ResponseReceiver");
                intent_2.putExtra(PARAM_OUT_sending_oka, mesg_type);
                intent_2.putExtra(PARAM_OUT_show_frissites_ablak, 0);
                intent_2.putExtra(PARAM_OUT_main_update_progress_int,0);

                send_broadcast(intent_2);

                final Intent intent_1 = new Intent("ResponseReceiver");
                intent_1.putExtra(PARAM_OUT_sending_oka, 4);
                intent_1.putExtra(PARAM_OUT_show_frissites_ablak, 0);
                intent_1.putExtra(PARAM_OUT_main_update_progress_int,0);

                send_broadcast(intent_1);
            }else{
                final Intent intent_1 = new Intent("ResponseReceiver");
                intent_1.putExtra(PARAM_OUT_sending_oka, mesg_type);
                intent_1.putExtra(PARAM_OUT_show_frissites_ablak, 0);
                intent_1.putExtra(PARAM_OUT_main_update_progress_int,0);
                send_broadcast(intent_1);

                final Intent intent_2 = new Intent("Shared_ResponseReceiver");
                intent_2.putExtra(PARAM_OUT_sending_oka, 5);
                intent_2.putExtra(PARAM_OUT_show_frissites_ablak, 0);
                intent_2.putExtra(PARAM_OUT_main_update_progress_int,0);

                send_broadcast(intent_2);
            }

            // A system notification is posted only while the app's activity is not visible and
            // lotto_settings is not 0.
            if(MyApplication.isActivityVisible()==false && SIKER==true){
                if(check_SETTINGS(mContext,1)){
                    sendNotification(gratulacio, ertesito1, mesg_type, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Sends intent_2 through LocalBroadcastManager, tagged with sender 1, only when lotto_settings
     * is not 0; otherwise it is dropped.
     */
    public void send_broadcast(Intent intent_2){
        if(check_SETTINGS(mContext, 1)){
            intent_2.putExtra(PARAM_OUT_current_sender, 1);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent_2);
        }
    }

    /**
     * For type 1 reads lotto_settings: a stored 0 gives false, and any other stored value or an
     * absent key gives true.
     */
    private boolean check_SETTINGS(Context mContext, int type) {
        boolean SIKER=true;
        int SETTING_value = -1;
        String megnevezes = "";
        if(type==1){megnevezes="lotto_settings";}

        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
        SETTING_value=prefs.getInt(megnevezes, -1);

        if(SETTING_value!=-1){
            if(SETTING_value==1){SIKER=true;}
            if(SETTING_value==0){SIKER=false;}
        }else{
            SIKER=true;
        }
        return SIKER;
    }

    /**
     * Counts all saved_aktiv_riasztasok rows and those with kezbesitve (column 3) equal to 0,
     * stores both in preferences and broadcasts the total to "Alerts_ResponseReceiver". The
     * broadcast is sent either way: through send_broadcast when lotto_settings allows it, directly
     * otherwise.
     */
    public void Save_Aktiv_Alerts(){
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
        Cursor cursor5 = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok ORDER BY ID DESC",null);

        int aktiv_alerts=0;
        int aktiv_alerts_show=0;
        if(cursor5.getCount()==0){
        }else{
            while(cursor5.moveToNext()) {
                aktiv_alerts++;
                if(cursor5.getInt(3)==0){
                    aktiv_alerts_show++;
                }
            }
        }
        cursor5.close();
        DatabaseAccess.getInstance().closeDatabase();

        SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, 0);
        preferences.edit().putInt(PREF_DATABASE_AKTIV_ALERTS,aktiv_alerts).apply();
        preferences.edit().putInt(PREF_DATABASE_AKTIV_ALERTS_SHOW,aktiv_alerts_show).apply();

        final Intent intent = new Intent("Alerts_ResponseReceiver");
        intent.putExtra(PARAM_OUT_sending_oka, 4);
        intent.putExtra(PARAM_OUT_show_frissites_ablak, 0);
        intent.putExtra(PARAM_OUT_main_update_progress_int,aktiv_alerts);

        if(check_SETTINGS(mContext, 1)==true){
            send_broadcast(intent);
        }else{
            intent.putExtra(PARAM_OUT_current_sender, 1);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }

    /**
     * Pads single-character entries of a comma list through get_double_format_number: "5,12,7"
     * becomes "05,12,07". A single character outside 1-9, such as "0", becomes an empty entry.
     */
    public String get_double_format_szam_string(String tmp_kihuzott_potszamok) {
        String fin_tmp_kihuzott_potszamok="";
        String[] tmp_lista=tmp_kihuzott_potszamok.split(",");
        for(int i=0;i<tmp_lista.length;i++){
            String tmp_szam = tmp_lista[i];
            if(tmp_szam.length()==1){
                tmp_szam=get_double_format_number(tmp_szam);
            }

            if(i==0){
                fin_tmp_kihuzott_potszamok=tmp_szam;
            }else{
                fin_tmp_kihuzott_potszamok=fin_tmp_kihuzott_potszamok+","+tmp_szam;
            }
        }

        return fin_tmp_kihuzott_potszamok;
    }

    // Counts, or collects into top20_szamsor, every 7-number combination that contains all tipped numbers
    public int Create_7_es_Variaciot(String tipped_string7_nums, String tmp_kombinaciok, boolean csak_szamol) {
        int return_szamlalo=0;
        String tmp_all_kombinaciok = tipped_string7_nums+","+tmp_kombinaciok;

        tipped_string7_nums=get_double_format_szam_string(tipped_string7_nums);
        String[] tmp_kombinaciok_lista=tipped_string7_nums.split(",");
        int meret = tmp_kombinaciok_lista.length;

        String[] tmp_kombinaciok_ALL=tmp_all_kombinaciok.split(",");

        String atad_string="";

        // Seven nested indexes i<j<…<o each leave room for those after it, so fewer than seven
        // numbers produce no subset.
        for(int i=0;i<tmp_kombinaciok_ALL.length-6;i++){
            for(int j=i+1;j<tmp_kombinaciok_ALL.length-5;j++){
                for(int k=j+1;k<tmp_kombinaciok_ALL.length-4;k++){
                    for(int l=k+1;l<tmp_kombinaciok_ALL.length-3;l++){
                        for(int m=l+1;m<tmp_kombinaciok_ALL.length-2;m++){
                            for(int n=m+1;n<tmp_kombinaciok_ALL.length-1;n++){
                                for(int o=n+1;o<tmp_kombinaciok_ALL.length;o++){
                                    atad_string=tmp_kombinaciok_ALL[i]+","+tmp_kombinaciok_ALL[j]+","+tmp_kombinaciok_ALL[k]+","+tmp_kombinaciok_ALL[l]+","+tmp_kombinaciok_ALL[m]+","+tmp_kombinaciok_ALL[n]+","+tmp_kombinaciok_ALL[o];
                                    atad_string=get_double_format_szam_string(atad_string);

                                    int tmp_szamlalo_booster=0;
                                    for(int z=0;z<tmp_kombinaciok_lista.length;z++){
                                        if(atad_string.contains(tmp_kombinaciok_lista[z])){
                                            tmp_szamlalo_booster++;
                                        }
                                    }

                                    if(meret==tmp_szamlalo_booster){
                                        if(csak_szamol) {
                                            return_szamlalo++;
                                        }else{
                                            top20_szamsor.add(tmp_kombinaciok_ALL[i]+","+tmp_kombinaciok_ALL[j]+","+tmp_kombinaciok_ALL[k]+","+tmp_kombinaciok_ALL[l]+","+tmp_kombinaciok_ALL[m]+","+tmp_kombinaciok_ALL[n]+","+tmp_kombinaciok_ALL[o]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return return_szamlalo;
    }

    /**
     * Sorts a comma list numerically and pads it: "23,5,7" becomes "05,07,23". BigDecimal puts "5"
     * before "23"; a non-numeric entry throws NumberFormatException.
     */
    public String change_szamsor_sorrend(String szamsor){
        String to_return_szamok = "";
        ArrayList<String> tmp_db = new ArrayList<>();
        String[] tmp_szamsor_array = szamsor.split(",");
        for(int i=0;i<tmp_szamsor_array.length;i++){
            tmp_db.add(tmp_szamsor_array[i]);
        }
        Collections.sort(tmp_db, new MyComparator());
        for(int i=0;i<tmp_db.size();i++){
            if(i==0){to_return_szamok=to_return_szamok+tmp_db.get(i);}
            else{to_return_szamok=to_return_szamok+","+tmp_db.get(i);}
        }
        to_return_szamok=get_double_format_szam_string(to_return_szamok);
        return to_return_szamok;
    }

    /**
     * Compares the strings as numbers rather than text, so "9" sorts before "10".
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            return new BigDecimal(o1).compareTo(new BigDecimal(o2));
        }
    }

    /**
     * Re-scores every active saved ticket of selected_game_id against rows not yet checked in the
     * table chosen by lotto_tipus (-1 or 0 combined, 1 basic, 2 plus). For each ticket it reads
     * the next unchecked rows, counts matches per tip, updates the stored hit count, the
     * seven-slot histogram, the checked-row counter and the active flag, and records tip/row pairs
     * in nyertes_szelvenyek.
     */
    public void Csek_SKANDINAV_nyerest(int lotto_tipus,int selected_game_id) {
        ArrayList<String> db_szamsor =new ArrayList<>();
        ArrayList<String> db_kombinaciok =new ArrayList<>();
        ArrayList<String> db_potszam =new ArrayList<>();
        ArrayList<Integer> szelvney_ID =new ArrayList<>();
        ArrayList<Integer> search_id =new ArrayList<>();
        ArrayList<Integer> befizetett =new ArrayList<>();
        ArrayList<Integer> want_by_user =new ArrayList<>();
        ArrayList<Integer> talalatok_szama =new ArrayList<>();
        ArrayList<Integer> szelveny_ertesites =new ArrayList<>();
        ArrayList<String> db_keresett_talalatok =new ArrayList<>();

        ArrayList<String> nyereseg_huzasidejei =new ArrayList<>();
        ArrayList<Integer> nyereseg_huzas_ID =new ArrayList<>();
        ArrayList<String> nyereseg_datum_text =new ArrayList<>();
        ArrayList<String> nyereseg_szamsor =new ArrayList<>();
        ArrayList<String> nyereseg_kombinacio =new ArrayList<>();
        ArrayList<String> nyereseg_szamsor_reszlet =new ArrayList<>();
        ArrayList<Integer> nyereseg_ertesites = new ArrayList<>();

        ArrayList<Integer> kombinacio_variaciok = new ArrayList<>();

        ArrayList<String> nyereseg_huzasidejei_2 =new ArrayList<>();
        ArrayList<String> nyereseg_datum_text_2 =new ArrayList<>();
        ArrayList<String> nyereseg_szamsor_2 =new ArrayList<>();
        ArrayList<String> nyereseg_kombinacio_2 =new ArrayList<>();
        ArrayList<String> nyereseg_szamsor_reszlet_2 =new ArrayList<>();
        ArrayList<Integer> nyereseg_huzas_ID_2 =new ArrayList<>();
        ArrayList<Integer> nyereseg_ertesites_2 = new ArrayList<>();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        Cursor cursor;

        if(lotto_tipus!=-1 && lotto_tipus!=0){
            cursor = null;
        }else{
            db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
            cursor = db.rawQuery("SELECT * FROM skandinav_szamok ORDER BY ID DESC LIMIT 1",null);
        }

        if(lotto_tipus==1){
            db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_basic (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
            cursor = db.rawQuery("SELECT * FROM skandinav_szamok_basic ORDER BY ID DESC LIMIT 1",null);
        }

        if(lotto_tipus==2){
            db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_plus (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
            cursor = db.rawQuery("SELECT * FROM skandinav_szamok_plus ORDER BY ID DESC LIMIT 1",null);
        }

        // ID of the newest row in the chosen table; tickets whose search_ID is above it have no
        // rows to check yet and are skipped.
        int utolso_SAVED_SQL_ID=0;
        if(cursor.getCount()==0){
        }else{
            while(cursor.moveToNext()){
                utolso_SAVED_SQL_ID=cursor.getInt(0);
            }
        }

        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        // Only active tickets, newest saved first.
        Cursor cursor_sima = db.rawQuery("SELECT * FROM saved_game_numbers where game_id="+selected_game_id+" AND aktiv=1 ORDER BY saved_datum DESC",null);
        if(cursor_sima.getCount()==0){
        }else{
            while(cursor_sima.moveToNext()) {
                int lekerdezett_search_ID=cursor_sima.getInt(13);
                if(utolso_SAVED_SQL_ID>=lekerdezett_search_ID){

                    szelvney_ID.add(cursor_sima.getInt(0));
                    db_szamsor.add(cursor_sima.getString(4));
                    db_potszam.add(cursor_sima.getString(5));

                    talalatok_szama.add(cursor_sima.getInt(9));
                    db_keresett_talalatok.add(cursor_sima.getString(17));

                    // The combined table holds two rows per line parsed, so a ticket's draw count
                    // is doubled there; the basic and plus tables hold one.
                    int huzasods_szama = cursor_sima.getInt(7);
                    if(lotto_tipus==-1 || lotto_tipus==0){huzasods_szama=huzasods_szama*2;}
                    want_by_user.add(huzasods_szama);
                    // befizetett_penz is read as an int and serves as the number of rows this
                    // ticket was already checked against.
                    befizetett.add(cursor_sima.getInt(11));

                    search_id.add(lekerdezett_search_ID);
                    szelveny_ertesites.add(cursor_sima.getInt(14));
                    db_kombinaciok.add(cursor_sima.getString(15));
                    int variaciok_szama = cursor_sima.getInt(16);
                    // A variaciok value of 0 is treated as 1.
                    if(variaciok_szama==0){variaciok_szama=1;}
                    kombinacio_variaciok.add(variaciok_szama);
                }
            }
        }
        cursor_sima.close();
        DatabaseAccess.getInstance().closeDatabase();

        int potszam=0;
        for(int q=0;q<szelvney_ID.size();q++){
            int tmp_variaciok = kombinacio_variaciok.get(q);
            int tmp_szelveny_ID = szelvney_ID.get(q);
            nyereseg_kombinacio.clear();
            nyereseg_huzasidejei.clear();
            nyereseg_datum_text.clear();
            nyereseg_szamsor.clear();
            nyereseg_szamsor_reszlet.clear();
            nyereseg_huzas_ID.clear();
            nyereseg_ertesites.clear();
            nyereseg_kombinacio_2.clear();
            nyereseg_huzasidejei_2.clear();
            nyereseg_datum_text_2.clear();
            nyereseg_szamsor_2.clear();
            nyereseg_szamsor_reszlet_2.clear();
            nyereseg_huzas_ID_2.clear();
            nyereseg_ertesites_2.clear();
            top20_szamsor.clear();

            int tmp_szelveny_ertesites = szelveny_ertesites.get(q);
            // Rows to check start after search_ID − 1 plus the rows already checked.
            int lastest_KIMENTET = search_id.get(q)-1;
            int tmp_huzasok_szama = want_by_user.get(q);
            int tmp_talalatok_szama = talalatok_szama.get(q);
            String tmp_rszletezett_talalat = db_keresett_talalatok.get(q);

            // number of tickets with 0..6 hits
            int talalat_0=0;
            int talalat_1=0;
            int talalat_2=0;
            int talalat_3=0;
            int talalat_4=0;
            int talalat_5=0;
            int talalat_6=0;
            // The stored histogram is resumed; an entry that is not a number stays 0.
            if(!tmp_rszletezett_talalat.equals("")){
                String[] szet_tortbol_talalatok=tmp_rszletezett_talalat.split(",");
                try{ talalat_0=Integer.parseInt(szet_tortbol_talalatok[0]); }catch(NumberFormatException e){}
                try{ talalat_1=Integer.parseInt(szet_tortbol_talalatok[1]); }catch(NumberFormatException e){}
                try{ talalat_2=Integer.parseInt(szet_tortbol_talalatok[2]); }catch(NumberFormatException e){}
                try{ talalat_3=Integer.parseInt(szet_tortbol_talalatok[3]); }catch(NumberFormatException e){}
                try{ talalat_4=Integer.parseInt(szet_tortbol_talalatok[4]); }catch(NumberFormatException e){}
                try{ talalat_5=Integer.parseInt(szet_tortbol_talalatok[5]); }catch(NumberFormatException e){}
                try{ talalat_6=Integer.parseInt(szet_tortbol_talalatok[6]); }catch(NumberFormatException e){}
            }

            String tipped_string7_nums = db_szamsor.get(q);
            String tmp_kombinaciok = db_kombinaciok.get(q);
            String tmp_potszam = db_potszam.get(q);
            try{
                potszam=Integer.parseInt(tmp_potszam);
            }catch(NumberFormatException e){}

            // A plain ticket is a single tip; a combination ticket is expanded into every
            // seven-number variation that contains all tipped numbers.
            boolean kombinacios=false;
            if(tmp_kombinaciok.equals("")){
                top20_szamsor.add(tipped_string7_nums);
            }else{
                Create_7_es_Variaciot(tipped_string7_nums,tmp_kombinaciok,false);
                kombinacios=true;
            }

            // Multi-row and combination tickets accumulate on top of the stored hit count; a
            // single-row plain ticket starts from 0.
            int osszes_talalat = (tmp_huzasok_szama>1 || kombinacios) ? tmp_talalatok_szama : 0;
            int tmp_befizetett = befizetett.get(q);
            // Large tickets skip recording every tip/row pair up front: 8 variations × 130 checked
            // rows = 1040 > 1000.
            boolean tul_sok_talalat = tmp_variaciok*tmp_befizetett>1000;

            int lekerdezes_limit;
            // Example: search_ID 101, draw count 8 (4 doubled) and 3 rows already checked give
            // rows with ID > 103, at most 5 of them; a fresh ticket with 0 checked reads rows with
            // ID > 100, at most 8.
            if(tmp_befizetett==0){
                lekerdezes_limit=tmp_huzasok_szama;
            }else{
                lastest_KIMENTET=lastest_KIMENTET+tmp_befizetett;
                lekerdezes_limit=tmp_huzasok_szama-tmp_befizetett;
            }

            db = DatabaseAccess.getInstance().openDatabase(mContext);
            Cursor cursor_huzasok;
            if(lotto_tipus!=-1 && lotto_tipus!=0){
                cursor_huzasok = null;
            }else{
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                cursor_huzasok = db.rawQuery("SELECT * FROM skandinav_szamok WHERE ID>"+lastest_KIMENTET+" ORDER BY ID ASC LIMIT "+lekerdezes_limit,null);
            }
            if(lotto_tipus==1){
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_basic (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                cursor_huzasok = db.rawQuery("SELECT * FROM skandinav_szamok_basic WHERE ID>"+lastest_KIMENTET+" ORDER BY ID ASC LIMIT "+lekerdezes_limit,null);
            }
            if(lotto_tipus==2){
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_plus (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
                cursor_huzasok = db.rawQuery("SELECT * FROM skandinav_szamok_plus WHERE ID>"+lastest_KIMENTET+" ORDER BY ID ASC LIMIT "+lekerdezes_limit,null);
            }

            int egyezesek=tmp_talalatok_szama;
            if(cursor_huzasok.getCount()==0){
            }else{
                while(cursor_huzasok.moveToNext()){
                    int tmp_huzas_ID = cursor_huzasok.getInt(0);
                    String tmp_datum = cursor_huzasok.getString(2);
                    String tmp_huzas_szamsor = cursor_huzasok.getString(4);
                    String tmp_huzas_ido = cursor_huzasok.getString(3);
                    // Counts each row checked; persisted below as befizetett_penz.
                    tmp_befizetett++;

                    for(int k=0;k<top20_szamsor.size();k++){
                        String tmp_tipp = top20_szamsor.get(k);
                        String[] tmp_tipp_szamok = tmp_tipp.split(",");
                        String tmp_egyezo_szamok = "";
                        egyezesek=0;
                        for(int t=0;t<tmp_tipp_szamok.length;t++){
                            String tmp_szam = tmp_tipp_szamok[t];
                            if(tmp_szam.length()==1){
                                tmp_szam=get_double_format_number(tmp_szam);
                            }
                            // A tip number matches when its two-digit form occurs in the row's
                            // comma-joined Szamsorozat.
                            if(tmp_huzas_szamsor.contains(tmp_szam)){
                                egyezesek++;
                                tmp_egyezo_szamok=tmp_egyezo_szamok+" "+tmp_szam;
                            }
                        }

                        // Single-variation tickets are keyed by the sorted drawn row, others by
                        // the sorted tip.
                        String tmp_kombinacio;
                        if(tmp_variaciok==1){
                            tmp_kombinacio=change_szamsor_sorrend(tmp_huzas_szamsor);
                        }else{
                            tmp_kombinacio=change_szamsor_sorrend(tmp_tipp);
                        }

                        if(egyezesek==0){talalat_0++;}
                        if(egyezesek==1){talalat_1++;}
                        if(egyezesek==2){talalat_2++;}
                        boolean nyert=false;
                        // Three to six matches count as a win, raise osszes_talalat and go to the
                        // winners-only _2 lists; every pair, winning or not, also goes to the full
                        // lists.
                        if(egyezesek==3){
                            talalat_3++;
                            osszes_talalat++;
                            nyert=true;
                        }
                        if(egyezesek==4){
                            talalat_4++;
                            osszes_talalat++;
                            nyert=true;
                        }
                        if(egyezesek==5){
                            talalat_5++;
                            osszes_talalat++;
                            nyert=true;
                        }
                        if(egyezesek==6){
                            talalat_6++;
                            osszes_talalat++;
                            nyert=true;
                        }

                        if(nyert){
                            nyereseg_kombinacio_2.add(tmp_kombinacio);
                            nyereseg_huzasidejei_2.add(tmp_huzas_ido);
                            nyereseg_szamsor_2.add(tmp_huzas_szamsor);
                            nyereseg_datum_text_2.add(tmp_datum);
                            nyereseg_szamsor_reszlet_2.add(tmp_egyezo_szamok);
                            nyereseg_huzas_ID_2.add(tmp_huzas_ID);
                            nyereseg_ertesites_2.add(tmp_szelveny_ertesites);
                        }
                        nyereseg_kombinacio.add(tmp_kombinacio);
                        nyereseg_huzasidejei.add(tmp_huzas_ido);
                        nyereseg_szamsor.add(tmp_huzas_szamsor);
                        nyereseg_datum_text.add(tmp_datum);
                        nyereseg_szamsor_reszlet.add(tmp_egyezo_szamok);
                        nyereseg_huzas_ID.add(tmp_huzas_ID);
                        nyereseg_ertesites.add(tmp_szelveny_ertesites);
                    }

                    // Once the full lists reach 1000 entries the stats so far are saved, the full
                    // lists emptied and tul_sok_talalat set, so only the winners-only lists are
                    // recorded at the end.
                    if(nyereseg_huzasidejei.size()>=1000){
                        String tmp_talalatok_lista = Integer.toString(talalat_0)+","+Integer.toString(talalat_1)+","+Integer.toString(talalat_2)+","
                                +Integer.toString(talalat_3)+","+Integer.toString(talalat_4)+","+Integer.toString(talalat_5)+","
                                +Integer.toString(talalat_6);
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                        if(lekerdezes_limit>1 || kombinacios){
                            egyezesek=osszes_talalat;
                        }
                        db.execSQL("UPDATE saved_game_numbers SET talalatok_szama="+egyezesek+",befizetett_penz="+tmp_befizetett+",talalatok_lista='"+tmp_talalatok_lista+"' WHERE ID="+tmp_szelveny_ID);
                        DatabaseAccess.getInstance().closeDatabase();
                        nyereseg_kombinacio.clear();
                        nyereseg_huzasidejei.clear();
                        nyereseg_szamsor.clear();
                        nyereseg_datum_text.clear();
                        nyereseg_szamsor_reszlet.clear();
                        nyereseg_huzas_ID.clear();
                        tul_sok_talalat=true;
                    }
                }
            }
            cursor_huzasok.close();
            DatabaseAccess.getInstance().closeDatabase();

            boolean tobb_huzas=false;
            if(tmp_huzasok_szama>1 || kombinacios){
                egyezesek=osszes_talalat;
                tobb_huzas=true;
            }
            // The ticket becomes inactive once the rows checked equal its draw count.
            int aktiv = tmp_huzasok_szama==tmp_befizetett ? 0 : 1;
            String tmp_talalatok_lista = Integer.toString(talalat_0)+","+Integer.toString(talalat_1)+","+Integer.toString(talalat_2)+","
                    +Integer.toString(talalat_3)+","+Integer.toString(talalat_4)+","+Integer.toString(talalat_5)+","
                    +Integer.toString(talalat_6);
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
            Cursor cursor_szelveny = db.rawQuery("SELECT * FROM saved_game_numbers WHERE ID="+tmp_szelveny_ID,null);
            int lecsekolt_huzasok=0;
            if(cursor_szelveny.getCount()==0){
            }else{
                while(cursor_szelveny.moveToNext()){
                    // lecsekolt_huzasok (column 19) grows by one per check of this ticket, however
                    // many rows were read.
                    lecsekolt_huzasok=cursor_szelveny.getInt(19)+1;
                }
            }
            cursor_szelveny.close();
            // For multi-row and combination tickets osszes_talalat becomes the wins gained in this
            // call: the new total minus the stored count.
            if(tobb_huzas){
                if(egyezesek==tmp_talalatok_szama){
                    osszes_talalat=0;
                }else{
                    osszes_talalat=egyezesek-tmp_talalatok_szama;
                }
            }
            db.execSQL("UPDATE saved_game_numbers SET talalatok_szama="+egyezesek+",befizetett_penz="+tmp_befizetett+",nyeremeny=0,aktiv="+aktiv+",talalatok_lista='"+tmp_talalatok_lista+"',potszam_talalat=0,lecsekolt_huzasok="+lecsekolt_huzasok+" WHERE ID="+tmp_szelveny_ID);
            DatabaseAccess.getInstance().closeDatabase();

            // The full lists are recorded in this branch, so every tip/row pair examined is
            // written; a row with the same ticket, row ID, code and combination is not inserted
            // twice.
            if(tul_sok_talalat==false){
                for(int u=0;u<nyereseg_huzasidejei.size();u++){
                    String tmp_szamsor = nyereseg_szamsor.get(u);
                    String tmp_ido = nyereseg_huzasidejei.get(u);
                    String tmp_egyezo_szamok = nyereseg_szamsor_reszlet.get(u);
                    String tmp_datum = nyereseg_datum_text.get(u);
                    String tmp_kombinacio = nyereseg_kombinacio.get(u);
                    int tmp_huzas_ID = nyereseg_huzas_ID.get(u);
                    tmp_szelveny_ertesites = nyereseg_ertesites.get(u);
                    String tmp_nyertes_datum = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", tmp_datum);
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                    Cursor cursor_nyertes = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id="+selected_game_id+" AND nyertes_szelveny_ID="+tmp_szelveny_ID+" AND database_kihuzott_szamok_id="+tmp_huzas_ID+" AND nyertes_sorszam=? AND nyertes_kombinacio=?",new String[]{tmp_ido,tmp_kombinacio});
                    if(cursor_nyertes.getCount()==0){
                        db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,"+tmp_szelveny_ID+",?,?,?,"+potszam+",0,"+selected_game_id+",?,?,0,0,"+tmp_huzas_ID+",0);",new Object[]{tmp_szamsor,tmp_ido,tmp_egyezo_szamok,tmp_nyertes_datum,tmp_kombinacio});
                    }
                    cursor_nyertes.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
                // A ticket whose notification setting is 1 and that gained wins raises
                // send_gratulaciot; when lotto_settings allows it, ertesites becomes 2, so this
                // ticket does not raise it again.
                if(tmp_szelveny_ertesites==1 && osszes_talalat>0){
                    send_gratulaciot=true;
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                    if(check_SETTINGS(mContext, 1)){
                        db.execSQL("UPDATE saved_game_numbers SET ertesites=2 WHERE ID="+tmp_szelveny_ID);
                    }
                    DatabaseAccess.getInstance().closeDatabase();
                }
            }else{
                // Only the winning pairs from the _2 lists are recorded here.
                for(int u=0;u<nyereseg_huzasidejei_2.size();u++){
                    String tmp_szamsor = nyereseg_szamsor_2.get(u);
                    String tmp_ido = nyereseg_huzasidejei_2.get(u);
                    String tmp_egyezo_szamok = nyereseg_szamsor_reszlet_2.get(u);
                    String tmp_datum = nyereseg_datum_text_2.get(u);
                    String tmp_kombinacio = nyereseg_kombinacio_2.get(u);
                    int tmp_huzas_ID = nyereseg_huzas_ID_2.get(u);
                    tmp_szelveny_ertesites = nyereseg_ertesites_2.get(u);
                    String tmp_nyertes_datum = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", tmp_datum);
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                    Cursor cursor_nyertes = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id="+selected_game_id+" AND nyertes_szelveny_ID="+tmp_szelveny_ID+" AND database_kihuzott_szamok_id="+tmp_huzas_ID+" AND nyertes_sorszam=? AND nyertes_kombinacio=?",new String[]{tmp_ido,tmp_kombinacio});
                    if(cursor_nyertes.getCount()==0){
                        db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,"+tmp_szelveny_ID+",?,?,?,"+potszam+",0,"+selected_game_id+",?,?,0,0,"+tmp_huzas_ID+",0);",new Object[]{tmp_szamsor,tmp_ido,tmp_egyezo_szamok,tmp_nyertes_datum,tmp_kombinacio});
                    }
                    cursor_nyertes.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
                if(tmp_szelveny_ertesites==1 && osszes_talalat>0){
                    send_gratulaciot=true;
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                    if(check_SETTINGS(mContext, 1)){
                        db.execSQL("UPDATE saved_game_numbers SET ertesites=2 WHERE ID="+tmp_szelveny_ID);
                    }
                    DatabaseAccess.getInstance().closeDatabase();
                }
            }
        }
    }

    /**
     * Posts a notification that opens SplashScreen with the message type, ticket ID, count,
     * parameter and tab_id 2 as extras; message types 1, 2 and 3 get one of two bundled sounds.
     */
    private void sendNotification(String title, String body, int message_type, int szelveny_ID, int ertesito_szuma, int parametter_1) {
        int icon = mContext.getResources().getIdentifier("notification_ikon_white", "drawable", mContext.getPackageName());

        Intent notificationIntent = new Intent(mContext, SplashScreen.class);
        Bundle extras = new Bundle();
        extras.putInt("para_1", message_type);
        extras.putInt("para_2", szelveny_ID);
        extras.putInt("para_3", ertesito_szuma);
        extras.putInt("para_4", parametter_1);
        extras.putInt("tab_id", 2);

        notificationIntent.putExtras(extras);

        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A request code taken from the current time keeps successive PendingIntents apart, so an
        // earlier notification keeps its own extras.
        PendingIntent intent1 = PendingIntent.getActivity(mContext,(int) System.currentTimeMillis(),notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131623936");
        Uri soundUri2 = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131623937");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build();
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // On API 26 and above the channel is named after the body text and given the sound for
            // the message type.
            NotificationChannel mChannel = new NotificationChannel("obserwatorlotto-01",body,importance);
            if(message_type==1){
                mChannel.setSound(soundUri, audioAttributes);
            }
            if(message_type==2){
                mChannel.setSound(soundUri2, audioAttributes);
            }
            if(message_type==3){
                mChannel.setSound(soundUri2, audioAttributes);
            }

            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, "obserwatorlotto-01").setSmallIcon(icon).setContentTitle(title).setContentText(body).setAutoCancel(true)
                .setColor(mContext.getResources().getColor(R.color.action_head))
                .setContentIntent(intent1);

        Notification notification = notificationBuilder.build();
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        if(message_type==1){
            notification.sound = soundUri;
        }
        if(message_type==2){
            notification.sound = soundUri2;
        }
        if(message_type==3){
            notification.sound = soundUri2;
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Fixed notification ID 0 replaces any earlier notification posted by this method.
        notificationManager.notify(0, notification);
    }

    /**
     * Pads "1" to "9" into "01" to "09"; every other input returns an empty string, so callers use
     * it only for one-character values.
     */
    public String get_double_format_number(String tmp_szam) {
        String eredmeny="";
        if(tmp_szam.equals("1")){eredmeny=tmp_szam.replace("1","01");}
        if(tmp_szam.equals("2")){eredmeny=tmp_szam.replace("2","02");}
        if(tmp_szam.equals("3")){eredmeny=tmp_szam.replace("3","03");}
        if(tmp_szam.equals("4")){eredmeny=tmp_szam.replace("4","04");}
        if(tmp_szam.equals("5")){eredmeny=tmp_szam.replace("5","05");}
        if(tmp_szam.equals("6")){eredmeny=tmp_szam.replace("6","06");}
        if(tmp_szam.equals("7")){eredmeny=tmp_szam.replace("7","07");}
        if(tmp_szam.equals("8")){eredmeny=tmp_szam.replace("8","08");}
        if(tmp_szam.equals("9")){eredmeny=tmp_szam.replace("9","09");}
        return eredmeny;
    }

}
