/*
 * Runs as a background job that, when a network is connected, downloads a small update file from a
 * list of servers. It checks the file's first four bytes and stores the fields of its first line
 * in the app's shared preferences. onHandleWork calls Downloading_update, which builds the server
 * list through INIT_SZERVEREK and then tries each server in order until one yields a valid,
 * non-empty line. The parsed line replaces the stored prize amounts, ad setting, server list and
 * main server, so the next run starts from the servers this run saved. Downloading_file reuses the
 * same list, so it reaches a server only after Downloading_update has filled that list on the same
 * instance.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.JobIntentService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Intent_App_Updates extends JobIntentService {

    /**
     * Set for the whole of onHandleWork; a call that arrives while it is true does nothing.
     */
    private boolean mRunning;
    /**
     * Assigned in onHandleWork; the closing block of Downloading_update reads preferences through
     * it, so that method must run after onHandleWork sets it.
     */
    private Context mContext;
    /**
     * Broadcast action sent once an update line has been parsed and stored; Downloading_update
     * puts 5, 0 and 0 under the three extra keys below.
     */
    public static final String ACTION_SHARED_UPDATE = "misalio.obserwatorlotto.hun.intent.action.SHARED_UPDATE";
    public static final String PARAM_OUT_sending_oka = "omsg_0";
    public static final String PARAM_OUT_main_update_progress_int = "main_1";
    public static final String PARAM_OUT_show_frissites_ablak = "main_2";

    private static final String PROJECT_NAME = "obserwatorlotto";
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    private static final String PREF_SHOW_HELP = "elso_segitseg";
    private static final String PREF_EUROJACKPOT_FONYEREMENY = "eurojackpot_fonyeremeny";
    private static final String PREF_LOTTO_FONYEREMENY = "lotto_fonyeremeny";
    private static final String PREF_EKSTRA_FONYEREMENY = "ekstra_fonyeremeny";
    private static final String PREF_MULTI_FONYEREMENY = "multi_fonyeremeny";
    private static final String PREF_MINI_FONYEREMENY = "mini_fonyeremeny";
    private static final String PREF_SUPER_FONYEREMENY = "super_fonyeremeny";
    /**
     * Holds the prize fields 3 to 9 of the update line joined with '|'.
     */
    private static final String PREF_NYEREMENYEK_LISTA = "nyeremenyek_lista";
    /**
     * Same key string that Intent_Register_Token reads to pick its server.
     */
    private static final String PREF_DATABASE_MAIN_SERVER = "main_server";
    /**
     * A '|'-separated list of server entries; INIT_SZERVEREK keeps only the part of each entry
     * before '$'.
     */
    private static final String PREF_SZERVEREK_LISTA = "szerverek_lista";
    private static final String PREF_SHOW_FULL_AD_SETTING = "show_full_ad_setting";
    private static final String PREF_APP_UPDATE = "app_update";
    private static final String PREF_LAST_APP_UPDATE_DATE = "last_app_update_date";
    private static final String PREF_APP_SAJAT_HIRDETES_BUTTON = "sajat_ad_BUTTON";
    private static final String PREF_APP_SAJAT_HIRDETES_BODY = "sajat_ad_BODY";
    private static final String PREF_APP_SAJAT_HIRDETES_APP_IMG = "sajat_ad_APP_IMG";
    private static final String PREF_APP_SAJAT_HIRDETES_HEADLINE = "sajat_ad_HEADLINE";
    private static final String PREF_APP_SAJAT_HIRDETES_STAR = "sajat_ad_STAR";
    private static final String PREF_APP_SAJAT_HIRDETES_STORE = "sajat_ad_STORE";
    private static final String PREF_APP_SAJAT_HIRDETES_PRICE = "sajat_ad_PRICE";
    private static final String PREF_APP_SAJAT_HIRDETES_ICON = "sajat_ad_ICON";
    private static final String PREF_APP_SAJAT_HIRDETES_ID = "sajat_ad_ID";
    private static final String PREF_APP_SAJAT_HIRDETES_TIPUS = "sajat_ad_TIPUS";

    /**
     * Filled from field 1 of a parsed update line; stays empty when no line is parsed.
     */
    private String sajat_hirdetes_id = "";

    /**
     * Fallback server, used only when neither a server list nor a main server has been stored yet.
     */
    private static final String server_address = "https://203.0.113.10";

    @Override
    public void onCreate() {
        super.onCreate();
        mRunning = false;
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // We don't want this service to run more than once at a time.
        if (!mRunning) {
            mRunning = true;
            mContext = this;

            // With no connected network the job ends at once and stored preferences are left
            // unchanged.
            if(isNetworkAvailable() == true) {
                Downloading_update();
            }
            mRunning = false;
        }
    }

    /**
     * Reads the current time in the Budapest zone and zero-pads month, day and the type-5 time to
     * two digits; the year is never padded.
     */
    public String Get_current_time_Budapest(int datetext_type) {


        // datetext_type
        // = 0 -> "2016-01-01"
        // = 1 -> "2016-01",
        // = 2 -> "2016-01-01 9:26:50"
        // = 3 -> "01"
        // = 4 -> "2016 01 01"
        // = 5 -> "2016-01-01 09:26:50"
        // = 6 -> "2016-01-01" with +24h
        // other -> "2016-"

        TimeZone timeZone =  TimeZone.getTimeZone("Europe/Budapest");
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(timeZone);

        // Type 6 moves one day forward before any field is read, so on 31 December it yields the
        // next year's date with month and day 01.
        if(datetext_type == 6){
            calendar.add(Calendar.DAY_OF_YEAR,1);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String year_text = "";
        String month_text = "";
        String day_text = "";
        String hour_of_day_text = "";
        String minute_text = "";
        String second_text = "";

        String datetext = "";

        // Calendar.MONTH is zero-based: January comes back as 0, becomes 1 here and is then padded
        // to "01".
        int month_for_calendar = month + 1;

        year_text = Integer.toString(year) + "-";
        datetext = year_text;

        if(month_for_calendar < 10){
            month_text = "0" + Integer.toString(month_for_calendar);
        } else {
            month_text = Integer.toString(month_for_calendar);
        }

        if(day < 10) {
            day_text = "0" + Integer.toString(day);
        } else {
            day_text = Integer.toString(day);
        }

        if(hour_of_day < 10) {
            hour_of_day_text = "0" + Integer.toString(hour_of_day);
        } else {
            hour_of_day_text = Integer.toString(hour_of_day);
        }
        if(minute < 10) {
            minute_text = "0" + Integer.toString(minute);
        } else {
            minute_text = Integer.toString(minute);
        }
        if(second < 10) {
            second_text = "0" + Integer.toString(second);
        } else {
            second_text = Integer.toString(second);
        }

        if(datetext_type == 0){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text ;
        }
        if(datetext_type == 1){
            datetext = Integer.toString(year) + "-" + month_text ;
        }
        // Type 2 uses the unpadded hour, minute and second, so 9:05:07 comes out as 9:5:7.
        if(datetext_type == 2){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text + " "
                    + Integer.toString(hour_of_day) + ":" + Integer.toString(minute) + ":" + Integer.toString(second);
        }
        if(datetext_type == 3){
            datetext = day_text ;
        }
        if(datetext_type == 4){
            datetext = Integer.toString(year) + " " + month_text + " " + day_text ;
        }
        if(datetext_type == 5){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text + " " + hour_of_day_text + ":" + minute_text + ":" + second_text ;
        }
        if(datetext_type == 6){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text;
        }

        if(datetext_type == 2){
            datetext = Integer.toString(year) + "-" + month_text + "-" + day_text + " "
                    + Integer.toString(hour_of_day) + ":" + Integer.toString(minute) + ":" + Integer.toString(second);
        }
        return datetext;
    }

    /**
     * Builds a new client on every call, with 30-second connect, write and read timeouts, so each
     * download attempt gets its own client.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * True only when an active network exists and reports itself connected; a null active network
     * counts as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Servers to try, in order; INIT_SZERVEREK fills it once per instance and Downloading_file
     * reads it too.
     */
    ArrayList<String> basic_szerverek_lista = new ArrayList<String>();
    public void Downloading_update() {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int first_time = settings.getInt(PREF_SHOW_HELP, -1);
        // When the stored help flag is 1, waits a random 0 to 19 seconds (nextInt(20) times 1000
        // ms) before contacting any server; an interrupt only ends the wait early.
        if(first_time == 1){
            Random r = new Random();
            int wait_sec = r.nextInt(20);
            int wait_millis = wait_sec * 1000;
            try {
                Thread.sleep(wait_millis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Must run before the loop, which otherwise sees an empty list and contacts nothing.
        INIT_SZERVEREK();
        boolean successful_update = false;

        // Servers are tried in list order; once successful_update is true the remaining iterations
        // do nothing.
        for(int i = 0; i < basic_szerverek_lista.size(); i++){
            if(successful_update == false) {

                String server_url = basic_szerverek_lista.get(i);

                boolean download_success = false;
                boolean download_success2 = false;
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                // Every server's download goes to the same file in an app-private directory, and
                // FileOutputStream truncates it, so each attempt overwrites the one before.
                File directory = cw.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
                File file = new File(directory, "pol.txt");

                File privateFile = new File(directory, "pol.txt");
                try (Response response = getOkHttpClient().newCall(new Request.Builder().url(server_url + "/pol.txt").build()).execute();
                     OutputStream fos = new FileOutputStream(privateFile);
                     InputStream is = response.body().byteStream()) {
                    //Save file to internal storage
                    byte[] buffer = new byte[4096]; // or other buffer size
                    int read;
                    // Set as soon as the response and both streams are open, so it records only
                    // that the request went through; the content check is tracked separately in
                    // download_success2.
                    download_success = true;

                    int first_chars = 1;
                    int J_chkd = 0;
                    int S_chkd = 0;
                    int O_chkd = 0;
                    int N_chkd = 0;
                    byte[] header = new byte[4];
                    int header_len = 0;
                    //the downloaded file is valid only if it starts with "JSON"
                    while ((read = is.read(buffer, 0, 4096)) >= 0) {
                        fos.write(buffer, 0, read);
                        // Gathers the first four bytes even when they arrive split across several
                        // reads; header_len stops growing at 4.
                        for (int h = 0; h < read && header_len < 4; h++) {
                            header[header_len++] = buffer[h];
                        }
                        // Runs once, on the first read that completes the header; a body shorter
                        // than four bytes never sets the flags, so the download is rejected.
                        if (first_chars == 1 && header_len == 4) {
                            if(header[0] == 74){
                                J_chkd = 1;
                            }
                            if(header[1] == 83){
                                S_chkd = 1;
                            }
                            if(header[2] == 79){
                                O_chkd = 1;
                            }
                            if(header[3] == 78){
                                N_chkd = 1;
                            }
                            first_chars = 0;
                        }
                    }
                    fos.flush();
                    fos.close();
                    is.close();

                    if(J_chkd == 1 && S_chkd == 1 && O_chkd == 1 && N_chkd == 1){
                        download_success2 = true;
                    }
                } catch (Exception e) {
                    // Any failure in the request, the streams or the file discards the partial
                    // file, and the loop moves on to the next server.
                    e.printStackTrace();
                    file.delete();
                }

                if(download_success == true && download_success2 == true){
                    if(file.exists()){
                        String ret = null;

                        try (InputStream inputStream = new FileInputStream(file)) {

                            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            String receiveString = "";

                            // Only the first line is used: the loop breaks after one read, and ret
                            // stays null for an empty file, in which case the next server is
                            // tried.
                            while ( (receiveString = bufferedReader.readLine()) != null ) {
                                ret = receiveString;
                                break;
                            }
                            if(ret != null) {
                                settings = getSharedPreferences(PREFS_NAME, 0);
                                settings.edit().putString(PREF_APP_UPDATE, ret).apply();
                                settings.edit().putString(PREF_LAST_APP_UPDATE_DATE, Get_current_time_Budapest(0)).apply();
                                // Fields are '|'-separated and positional: 1 is the own ad id, 2
                                // the full-ad setting, 3 to 9 the prizes, 10 the main server, 10
                                // onward the server list. For example
                                // "x|7|1|a|b|c|d|e|f|g|s1$m|s2" gives ad id "7", setting 1, prizes
                                // "a|b|c|d|e|f|g", main server "s1" and server list "s1$m|s2".
                                String[] update_helper = ret.split("\\|");

                                String show_full_ad_setting = "";
                                String nyeremenyek_lista = "";
                                String szerverek_lista = "";
                                String main_server = "";
                                for (int u = 0; u < update_helper.length; u++) {
                                    //1 is own ad id
                                    if(u == 1){
                                        sajat_hirdetes_id = update_helper[u];
                                    }
                                    if(u == 2){
                                        show_full_ad_setting = update_helper[u];
                                    }
                                    if(u == 3) {
                                        nyeremenyek_lista += update_helper[u];
                                    }
                                    // Indices 4 to 9 are also stored singly, under the multi,
                                    // lotto, ekstra, mini, eurojackpot and super keys in that
                                    // order; index 3 appears only in the joined list.
                                    if(u > 3 && u < 10) {
                                        nyeremenyek_lista += "|" + update_helper[u];
                                        if(u == 4){
                                            settings.edit().putString(PREF_MULTI_FONYEREMENY, update_helper[u]).apply();
                                        }
                                        if(u == 5){
                                            settings.edit().putString(PREF_LOTTO_FONYEREMENY, update_helper[u]).apply();
                                        }
                                        if(u == 6){
                                            settings.edit().putString(PREF_EKSTRA_FONYEREMENY, update_helper[u]).apply();
                                        }
                                        if(u == 7){
                                            settings.edit().putString(PREF_MINI_FONYEREMENY, update_helper[u]).apply();
                                        }
                                        if(u == 8){
                                            settings.edit().putString(PREF_EUROJACKPOT_FONYEREMENY, update_helper[u]).apply();
                                        }
                                        if(u == 9){
                                            settings.edit().putString(PREF_SUPER_FONYEREMENY, update_helper[u]).apply();
                                        }
                                    }

                                    if(u == 10) {
                                        main_server += update_helper[u];
                                        szerverek_lista += update_helper[u];
                                    }
                                    if(u > 10) {
                                        szerverek_lista += "|" + update_helper[u];
                                    }
                                }
                                // Keeps only the text before the first '$'; a line with fewer than
                                // 11 fields leaves main_server empty, and an empty string is
                                // stored.
                                String[] server_spl = main_server.split("\\$");
                                main_server = server_spl[0];

                                int show_full_ad_setting_int = 0;
                                // An empty or non-numeric setting is stored as 0.
                                if(show_full_ad_setting.equals("") == false){
                                    try{
                                        show_full_ad_setting_int = Integer.parseInt(show_full_ad_setting);

                                    }catch(NumberFormatException nfe){
                                        show_full_ad_setting_int = 0;
                                    }

                                }

                                settings.edit().putInt(PREF_SHOW_FULL_AD_SETTING, show_full_ad_setting_int).apply();
                                settings.edit().putString(PREF_NYEREMENYEK_LISTA, nyeremenyek_lista).apply();
                                settings.edit().putString(PREF_SZERVEREK_LISTA, szerverek_lista).apply();
                                settings.edit().putString(PREF_DATABASE_MAIN_SERVER, main_server).apply();

                                // Sent only after all the preferences above are written, so a
                                // receiver that reads them sees this update's values.
                                Intent localIntent = new Intent();
                                localIntent.setAction(ACTION_SHARED_UPDATE);
                                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                localIntent.putExtra(PARAM_OUT_sending_oka, 5);
                                localIntent.putExtra(PARAM_OUT_show_frissites_ablak, 0);
                                localIntent.putExtra(PARAM_OUT_main_update_progress_int, 0);
                                sendBroadcast(localIntent);
                                // Stops any further server from being tried.
                                successful_update = true;
                            }
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                            file.delete();
                        }
                        // The downloaded file is removed after parsing whether or not a line was
                        // found; the values live on only in preferences.
                        file.delete();
                    }
                } else {
                    // Removes a file that failed either the request or the header check.
                    file.delete();
                }
            }
        }

        if(sajat_hirdetes_id.equals("0") == false) {
            SharedPreferences settings2 = mContext.getSharedPreferences(PREFS_NAME, 0);
            String sajat_hirdetes_mentett_id = settings2.getString(PREF_APP_SAJAT_HIRDETES_ID, "-1");

            sajat_hirdetes_mentett_id.equals(sajat_hirdetes_id);
        }
    }

    /**
     * Downloads the named file from the first server in basic_szerverek_lista that streams it
     * fully without an exception and saves it under the same name in the app-private directory. It
     * never fills the server list itself and does not check the content, so any body that streams
     * completely counts as success.
     */
    public void Downloading_file(String file_name) {


        boolean successful_update = false;

        for(int i = 0; i < basic_szerverek_lista.size(); i++){
            if(successful_update == false) {

                String server_url = basic_szerverek_lista.get(i);

                boolean download_success = false;
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
                File file = new File(directory, file_name);

                // Deletes any earlier copy first, so if every server fails no old file is left
                // behind.
                file.delete();

                File privateFile = new File(directory, file_name);
                try (Response response = getOkHttpClient().newCall(new Request.Builder().url(server_url + "/" + file_name).build()).execute();
                     OutputStream fos = new FileOutputStream(privateFile);
                     InputStream is = response.body().byteStream()) {
                    //Save file to internal storage
                    byte[] buffer = new byte[4096]; // or other buffer size
                    int read;

                    while ((read = is.read(buffer, 0, 4096)) >= 0) {
                        fos.write(buffer, 0, read);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    // Set only after the whole body is written, unlike Downloading_update, which
                    // sets its first flag before reading.
                    download_success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    file.delete();
                }

                if(download_success == true){
                    successful_update = true;
                } else {
                    file.delete();
                }
            }
        }
    }

    /**
     * Default that marks a server list as never stored.
     */
    private static final String DOESNT_EXIST = "-1";
    /**
     * Fills basic_szerverek_lista once per instance. With no stored list it adds the stored main
     * server, or server_address if that is missing too; otherwise it adds one address per stored
     * entry, so "a$1|b" yields "a" and "b".
     */
    private void INIT_SZERVEREK() {
        if(init_szerverek_kesz == false) {

            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            String szerverek_lista = settings.getString(PREF_SZERVEREK_LISTA, DOESNT_EXIST);

            if (szerverek_lista.equals(DOESNT_EXIST)) {
                basic_szerverek_lista.add(settings.getString(PREF_DATABASE_MAIN_SERVER, server_address));
            } else {
                // entries are separated by '|', the server address is the part before '$'
                String[] foglalt_nyereml_spl2 = szerverek_lista.split("\\|");
                for (int r = 0; r < foglalt_nyereml_spl2.length; r++) {
                    String server_url = foglalt_nyereml_spl2[r].split("\\$")[0];
                    basic_szerverek_lista.add(server_url);
                }
            }
            init_szerverek_kesz = true;
        }
    }

    /**
     * Set after the first fill so later calls keep the list instead of appending the same servers
     * again.
     */
    private boolean init_szerverek_kesz = false;


}
