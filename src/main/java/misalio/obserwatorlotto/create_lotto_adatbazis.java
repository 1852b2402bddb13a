/*
 * Rebuilds a SQLite draw database, tl.dbs on external storage, from fixed-width text files. It
 * also downloads those text files over HTTP and copies newer table rows into a separate versioned
 * update file. Rebuilding is a chain: each *_lementese method parses one file into the activity's
 * shared per-draw lists and count lists, then starts an AsyncTask that inserts the rows, adds one
 * app_status row and one all_day_results row, and from onPostExecute starts the next loader, in
 * the order Putto, Skandinav, Multi, Keno, Mini, Eurojackpot, Super Szansa and finally
 * Show_last_ID_from_DB. Every step reuses the same lists, the same db handle and the one
 * ProgressDialog, so a step must finish before the next begins, and the chain provides exactly
 * that. When storage permission is missing it is requested first, and start_this_process tells the
 * permission callback which of the three button actions to resume.
 */
package misalio.obserwatorlotto;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Activity that reads fixed-width draw files from external storage under obserwatorlotto/Data. It
 * computes per-row counts and hands the resulting lists to a background task for each file.
 *
 * Activity that reads the draw files under obserwatorlotto/Data on external storage into parallel
 * per-line lists. Each reading method hands those lists to a background task.
 *
 * Activity that checks the game tables in the external tl.dbs file and copies a database file to
 * external storage.
 *
 * Activity that loads draw lists into the SQLite file tl.dbs under external storage. The Putto
 * task runs first, and its success starts Skandinav_Szamok_lementese, whose task in turn starts
 * Multi_Multi_Szamok_lementese. A failure stops the chain.
 */
public class create_lotto_adatbazis extends AppCompatActivity {

    /**
     * Folder name under the external storage root. Putto_Szamok_Lementese and
     * Create_Nesessary_Directories build their paths from this constant, while most other methods
     * and tasks write "/obserwatorlotto" as a literal, so a change here has to be matched in those
     * literals or the files would be split across two folders.
     */
    private static final String PROJECT_NAME = "obserwatorlotto";
    /**
     * Records which action the permission callback should resume: 0 rebuilds the database, 1
     * downloads the text files and 2 builds the update file. Each click handler sets it just
     * before requesting permission, so if the user taps several buttons before answering the
     * system dialog, only the last value is acted on.
     */
    int start_this_process = 0;

    /**
     * Game ids 0 to 7. The tasks write the same numbers as literals into app_status.app_id and
     * all_day_results.game_id, for example 0 for Putto, 6 for Keno and 7 for Joker, so these
     * constants and those literals have to stay in step if either side changes.
     */
    private static final int PUTTO_LOTTO =0;
    private static final int SKANDINAV_LOTTO =1;
    private static final int OTOS_LOTTO =2;
    private static final int HATOS_LOTTO =3;
    private static final int EUROJACKPOT_LOTTO =4;
    private static final int MULTI_LOTTO =5;
    private static final int KENO_LOTTO =6;
    private static final int JOKER_LOTTO =7;

    /**
     * Static helper passed to DatabaseAccess.initializeInstance in the update click handler before
     * Create_Update_AsyncTask runs. Being static, it is shared by every instance of this activity
     * rather than tied to the one that is on screen.
     */
    private static SQLiteOpenHelper mDatabaseHelper;

    // Database
    // declaring reference for database
    // used to perform sql calls
    SQLiteDatabase db;
    /**
     * Second handle on tl.dbs, used only by the Skandinav task for the skandinav_szamok_ismetlodes
     * table. That task closes it before it opens db on the same file for the main table, so the
     * two handles are never open together on the normal path.
     */
    SQLiteDatabase db_extra;
    /**
     * Handle on the versioned update file written by Create_Update_AsyncTask. It is opened and
     * closed once per copied table, and the task's catch closes it if an exception leaves it open.
     */
    SQLiteDatabase db_update;

    // used for showing progress of asynctask
    // PROGRESS_DIALOG
    /**
     * This field is shared by both tasks. Each onPreExecute replaces it, and progress and dismiss
     * act on whichever dialog it holds at that moment.
     *
     * Both tasks share this one dialog, and each onPreExecute replaces it. The tasks must not
     * overlap, which is why each onPostExecute dismisses the dialog before starting the next step.
     */
    ProgressDialog dialog=null;

    /**
     * Set to this activity in onCreate. Create_Update_AsyncTask passes it to
     * DatabaseAccess.openDatabase from its background thread for every table it copies.
     */
    Context mContext;

    // lista datumow dla stworzenia bazy danych
    /**
     * Per-draw lists filled while the file is read and cleared at the start of each rebuild.
     *
     * These lists are shared by all loaders and filled in parallel. The same index in datum_lista,
     * ido_lista, sorozat_lista and parosak belongs to the same row. Each *_lementese loader clears
     * them before reading its file.
     */
    ArrayList<String> datum_lista = new ArrayList<String>();
    /**
     * Holds characters 9 to 11 of each source line. For Putto these are the sequence numbers that
     * get_current_helyes_time_from_sorszam later turns into clock times, and the Putto task also
     * stores the last one in app_status.Last_huzas_id_number.
     */
    ArrayList<String> ido_lista = new ArrayList<String>();
    /**
     * Comma-joined two-character numbers per draw, such as "01,12,23,34,05". The tasks cut fixed
     * slices at three-character steps (0–2, 3–5, 6–8 and so on), so every item must stay exactly
     * two characters wide with one comma between items.
     */
    ArrayList<String> sorozat_lista = new ArrayList<String>();
    /**
     * Filled only by Skandinav_Szamok_lementese: one item per source line, joining both six-number
     * sets of that line into twelve comma-separated values for the skandinav_szamok_ismetlodes
     * table.
     */
    ArrayList<String> sorozat_lista_extra = new ArrayList<String>();
    /**
     * Date for the sorozat_lista_extra item at the same index. The Skandinav task reads this field
     * directly instead of receiving it through its constructor, so it must not be cleared while
     * that task runs.
     */
    ArrayList<String> sorozat_lista_extra_datum = new ArrayList<String>();

    /**
     * Even-number count per draw as decided by check_if_paros, passed to every task and stored in
     * its Szambol_paros column.
     */
    ArrayList<Integer> parosak = new ArrayList<Integer>();
    /**
     * Even count among the two Eurojackpot extra numbers, the sixth and seventh values of a line,
     * one entry per draw. Only Eurojack_Szamok_lementese clears and fills it, and only the
     * Eurojackpot task reads it.
     */
    ArrayList<Integer> pot_parosak = new ArrayList<Integer>();
    /**
     * Per-draw sum list. Putto_szam_adatok_kimentese adds 0 for every draw, which the Putto task
     * stores in Szamok_osszege; the other loaders only clear it.
     */
    ArrayList<Integer> osszeg = new ArrayList<Integer>();
    /**
     * Count of values from "01" to "09" per Putto draw, stored in Szambol_10_alatti. The other
     * loaders clear this list but do not fill it.
     */
    ArrayList<Integer> tiz_alatt = new ArrayList<Integer>();

    /**
     * Buffers cleared on every rebuild, alongside the other lists.
     *
     * Filled only by Putto_szam_adatok_kimentese, with one count per draw over the half-open
     * ranges 10..19, 20..29 and 30..35.
     */
    ArrayList<Integer> ekstra_osszes_10_20_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_20_30_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_30_35_kozotti_buffer = new ArrayList<Integer>();

    /**
     * Holds the most recently started task; each rebuild replaces it with a new one.
     *
     * Create_Update_AsyncTask.onPostExecute sets this back to null when it finishes.
     */
    private Putto_Huzasok_mentese_from_File_AsyncTask Putto_szamok_mentese_from_file_Task=null;
    /**
     * Assigned by Keno_Szamok_lementese each time it starts a Keno task. Nothing sets it back to
     * null afterwards, so it keeps pointing at the last Keno task even after that task has
     * finished.
     */
    private Keno_Huzasok_mentese_from_File_AsyncTask Keno_mentese_from_File_AsyncTask=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which look up the version
        // label and the three clickable text views.
        setContentView(R.layout.activity_create_lotto_adatbazis);

        // Kept so the update task, which runs on a background thread, can hand a Context to
        // DatabaseAccess without referring to the activity through its outer-class name.
        mContext=this;

        // Shows the fixed build number 165. Create_Update_AsyncTask uses the same number in the
        // name of the update file it writes, so the two values change together.
        TextView app_verzio=(TextView)findViewById(R.id.app_verzio);app_verzio.setText("LENGYEL Verzio: "+Integer.toString(165));

        // Rebuild button. It writes the in-progress text before the permission check, so that text
        // stays on screen even when the user then denies access and nothing runs.
        TextView create_databaze_TextView = (TextView) findViewById(R.id.create_database);create_databaze_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView last_ID_TextView = (TextView) findViewById(R.id.last_ID);

                last_ID_TextView.setText("Adatbazis keszitese folyamatban ...");
                if (!checkIfAlreadyhavePermission()) {
                    start_this_process = 0;
                    requestForSpecificPermission();
                } else {
                    // Passing 1 makes Putto_Szamok_Lementese read new_ekstra.txt exactly once. A
                    // larger value would read the same file again and append every Putto draw once
                    // more, giving duplicate rows in putto_szamok.
                    Putto_Szamok_Lementese(1);
                }
            }
        });

        // Download button. Download_fileok_AsyncTask deletes the old text files and tl.dbs before
        // fetching, so after a download the database has to be rebuilt with the first button.
        TextView download_fileok_TextView = (TextView) findViewById(R.id.download_fileok);download_fileok_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkIfAlreadyhavePermission()) {
                    start_this_process = 1;
                    requestForSpecificPermission();
                } else {
                    new Download_fileok_AsyncTask().execute();
                }
            }
        });

        // Update button. It copies rows from the database that DatabaseAccess opens into
        // update_pol_v165.dbs on external storage.
        TextView make_update_TextView = (TextView) findViewById(R.id.make_update);make_update_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initializeInstance runs before the permission check, so the helper is already
                // registered when the task is started later from onRequestPermissionsResult.
                DatabaseAccess.initializeInstance(mDatabaseHelper);
                if (!checkIfAlreadyhavePermission()) {
                    start_this_process = 2;
                    requestForSpecificPermission();
                } else {
                    new Create_Update_AsyncTask().execute();
                }
            }
        });
    }

    // true only if both storage permissions are granted
    private boolean checkIfAlreadyhavePermission() {
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Counts the granted results rather than combining two booleans; if either permission is
        // missing the count stays below 2 and the method returns false, which sends the click
        // handler to requestForSpecificPermission.
        int granted = 0;
        if (result1 == PackageManager.PERMISSION_GRANTED) granted++;
        if (result2 == PackageManager.PERMISSION_GRANTED) granted++;
        return granted == 2;
    }

    /**
     * Asks for both storage permissions in one system dialog under request code 101, the only code
     * onRequestPermissionsResult handles itself; any other code falls through to the superclass.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(
                this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                },
                101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // Resumes the action stored in start_this_process once the user answers. Only
        // grantResults[0], the read permission, is looked at, so the action starts whenever read
        // access is granted. A denial or an empty result array does nothing, and the rebuild
        // status text set by the click handler stays as it was.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // start_this_process holds one value at a time, so at most one of these three
                    // calls runs for a given answer.
                    if(start_this_process==0)Putto_Szamok_Lementese(1);
                    if(start_this_process==1) new Download_fileok_AsyncTask().execute();
                    if(start_this_process==2) new Create_Update_AsyncTask().execute();
                }
                break;
            // Request codes other than 101 come from elsewhere and are passed on to the superclass
            // unchanged.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Creates obserwatorlotto and then its Data subfolder. The order matters because mkdir creates
     * only the last path level and returns false when the parent does not exist. When a folder
     * already exists, mkdir returns false without throwing, so repeated downloads reuse the same
     * folders.
     */
    public void Create_Nesessary_Directories(){

        File directory = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME);
        try{ directory.mkdir(); }catch(Exception e){e.printStackTrace();}

        directory = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME+"/Data");
        try{ directory.mkdir(); }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Maps a three-digit sequence number to a clock time in five-minute steps. "085" gives 07:05
     * and each step adds five minutes, so "100", fifteen steps later, gives 08:20, and "264" ends
     * at 22:00. Any other text, including "084", "265" or an unpadded "85", returns the empty
     * string. Every if is evaluated, but the equals tests exclude each other, so at most one
     * assignment happens.
     */
    public String get_current_helyes_time_from_sorszam(String current_Sorszam){
        String current_helyes_time="";
        if(current_Sorszam.equals("085"))current_helyes_time="07:05";
        if(current_Sorszam.equals("086"))current_helyes_time="07:10";
        if(current_Sorszam.equals("087"))current_helyes_time="07:15";
        if(current_Sorszam.equals("088"))current_helyes_time="07:20";
        if(current_Sorszam.equals("089"))current_helyes_time="07:25";
        if(current_Sorszam.equals("090"))current_helyes_time="07:30";
        if(current_Sorszam.equals("091"))current_helyes_time="07:35";
        if(current_Sorszam.equals("092"))current_helyes_time="07:40";
        if(current_Sorszam.equals("093"))current_helyes_time="07:45";
        if(current_Sorszam.equals("094"))current_helyes_time="07:50";
        if(current_Sorszam.equals("095"))current_helyes_time="07:55";
        if(current_Sorszam.equals("096"))current_helyes_time="08:00";
        if(current_Sorszam.equals("097"))current_helyes_time="08:05";
        if(current_Sorszam.equals("098"))current_helyes_time="08:10";
        if(current_Sorszam.equals("099"))current_helyes_time="08:15";
        if(current_Sorszam.equals("100"))current_helyes_time="08:20";
        if(current_Sorszam.equals("101"))current_helyes_time="08:25";
        if(current_Sorszam.equals("102"))current_helyes_time="08:30";
        if(current_Sorszam.equals("103"))current_helyes_time="08:35";
        if(current_Sorszam.equals("104"))current_helyes_time="08:40";
        if(current_Sorszam.equals("105"))current_helyes_time="08:45";
        if(current_Sorszam.equals("106"))current_helyes_time="08:50";
        if(current_Sorszam.equals("107"))current_helyes_time="08:55";
        if(current_Sorszam.equals("108"))current_helyes_time="09:00";
        if(current_Sorszam.equals("109"))current_helyes_time="09:05";
        if(current_Sorszam.equals("110"))current_helyes_time="09:10";
        if(current_Sorszam.equals("111"))current_helyes_time="09:15";
        if(current_Sorszam.equals("112"))current_helyes_time="09:20";
        if(current_Sorszam.equals("113"))current_helyes_time="09:25";
        if(current_Sorszam.equals("114"))current_helyes_time="09:30";
        if(current_Sorszam.equals("115"))current_helyes_time="09:35";
        if(current_Sorszam.equals("116"))current_helyes_time="09:40";
        if(current_Sorszam.equals("117"))current_helyes_time="09:45";
        if(current_Sorszam.equals("118"))current_helyes_time="09:50";
        if(current_Sorszam.equals("119"))current_helyes_time="09:55";
        if(current_Sorszam.equals("120"))current_helyes_time="10:00";
        if(current_Sorszam.equals("121"))current_helyes_time="10:05";
        if(current_Sorszam.equals("122"))current_helyes_time="10:10";
        if(current_Sorszam.equals("123"))current_helyes_time="10:15";
        if(current_Sorszam.equals("124"))current_helyes_time="10:20";
        if(current_Sorszam.equals("125"))current_helyes_time="10:25";
        if(current_Sorszam.equals("126"))current_helyes_time="10:30";
        if(current_Sorszam.equals("127"))current_helyes_time="10:35";
        if(current_Sorszam.equals("128"))current_helyes_time="10:40";
        if(current_Sorszam.equals("129"))current_helyes_time="10:45";
        if(current_Sorszam.equals("130"))current_helyes_time="10:50";
        if(current_Sorszam.equals("131"))current_helyes_time="10:55";
        if(current_Sorszam.equals("132"))current_helyes_time="11:00";
        if(current_Sorszam.equals("133"))current_helyes_time="11:05";
        if(current_Sorszam.equals("134"))current_helyes_time="11:10";
        if(current_Sorszam.equals("135"))current_helyes_time="11:15";
        if(current_Sorszam.equals("136"))current_helyes_time="11:20";
        if(current_Sorszam.equals("137"))current_helyes_time="11:25";
        if(current_Sorszam.equals("138"))current_helyes_time="11:30";
        if(current_Sorszam.equals("139"))current_helyes_time="11:35";
        if(current_Sorszam.equals("140"))current_helyes_time="11:40";
        if(current_Sorszam.equals("141"))current_helyes_time="11:45";
        if(current_Sorszam.equals("142"))current_helyes_time="11:50";
        if(current_Sorszam.equals("143"))current_helyes_time="11:55";
        if(current_Sorszam.equals("144"))current_helyes_time="12:00";
        if(current_Sorszam.equals("145"))current_helyes_time="12:05";
        if(current_Sorszam.equals("146"))current_helyes_time="12:10";
        if(current_Sorszam.equals("147"))current_helyes_time="12:15";
        if(current_Sorszam.equals("148"))current_helyes_time="12:20";
        if(current_Sorszam.equals("149"))current_helyes_time="12:25";
        if(current_Sorszam.equals("150"))current_helyes_time="12:30";
        if(current_Sorszam.equals("151"))current_helyes_time="12:35";
        if(current_Sorszam.equals("152"))current_helyes_time="12:40";
        if(current_Sorszam.equals("153"))current_helyes_time="12:45";
        if(current_Sorszam.equals("154"))current_helyes_time="12:50";
        if(current_Sorszam.equals("155"))current_helyes_time="12:55";
        if(current_Sorszam.equals("156"))current_helyes_time="13:00";
        if(current_Sorszam.equals("157"))current_helyes_time="13:05";
        if(current_Sorszam.equals("158"))current_helyes_time="13:10";
        if(current_Sorszam.equals("159"))current_helyes_time="13:15";
        if(current_Sorszam.equals("160"))current_helyes_time="13:20";
        if(current_Sorszam.equals("161"))current_helyes_time="13:25";
        if(current_Sorszam.equals("162"))current_helyes_time="13:30";
        if(current_Sorszam.equals("163"))current_helyes_time="13:35";
        if(current_Sorszam.equals("164"))current_helyes_time="13:40";
        if(current_Sorszam.equals("165"))current_helyes_time="13:45";
        if(current_Sorszam.equals("166"))current_helyes_time="13:50";
        if(current_Sorszam.equals("167"))current_helyes_time="13:55";
        if(current_Sorszam.equals("168"))current_helyes_time="14:00";
        if(current_Sorszam.equals("169"))current_helyes_time="14:05";
        if(current_Sorszam.equals("170"))current_helyes_time="14:10";
        if(current_Sorszam.equals("171"))current_helyes_time="14:15";
        if(current_Sorszam.equals("172"))current_helyes_time="14:20";
        if(current_Sorszam.equals("173"))current_helyes_time="14:25";
        if(current_Sorszam.equals("174"))current_helyes_time="14:30";
        if(current_Sorszam.equals("175"))current_helyes_time="14:35";
        if(current_Sorszam.equals("176"))current_helyes_time="14:40";
        if(current_Sorszam.equals("177"))current_helyes_time="14:45";
        if(current_Sorszam.equals("178"))current_helyes_time="14:50";
        if(current_Sorszam.equals("179"))current_helyes_time="14:55";
        if(current_Sorszam.equals("180"))current_helyes_time="15:00";
        if(current_Sorszam.equals("181"))current_helyes_time="15:05";
        if(current_Sorszam.equals("182"))current_helyes_time="15:10";
        if(current_Sorszam.equals("183"))current_helyes_time="15:15";
        if(current_Sorszam.equals("184"))current_helyes_time="15:20";
        if(current_Sorszam.equals("185"))current_helyes_time="15:25";
        if(current_Sorszam.equals("186"))current_helyes_time="15:30";
        if(current_Sorszam.equals("187"))current_helyes_time="15:35";
        if(current_Sorszam.equals("188"))current_helyes_time="15:40";
        if(current_Sorszam.equals("189"))current_helyes_time="15:45";
        if(current_Sorszam.equals("190"))current_helyes_time="15:50";
        if(current_Sorszam.equals("191"))current_helyes_time="15:55";
        if(current_Sorszam.equals("192"))current_helyes_time="16:00";
        if(current_Sorszam.equals("193"))current_helyes_time="16:05";
        if(current_Sorszam.equals("194"))current_helyes_time="16:10";
        if(current_Sorszam.equals("195"))current_helyes_time="16:15";
        if(current_Sorszam.equals("196"))current_helyes_time="16:20";
        if(current_Sorszam.equals("197"))current_helyes_time="16:25";
        if(current_Sorszam.equals("198"))current_helyes_time="16:30";
        if(current_Sorszam.equals("199"))current_helyes_time="16:35";
        if(current_Sorszam.equals("200"))current_helyes_time="16:40";
        if(current_Sorszam.equals("201"))current_helyes_time="16:45";
        if(current_Sorszam.equals("202"))current_helyes_time="16:50";
        if(current_Sorszam.equals("203"))current_helyes_time="16:55";
        if(current_Sorszam.equals("204"))current_helyes_time="17:00";
        if(current_Sorszam.equals("205"))current_helyes_time="17:05";
        if(current_Sorszam.equals("206"))current_helyes_time="17:10";
        if(current_Sorszam.equals("207"))current_helyes_time="17:15";
        if(current_Sorszam.equals("208"))current_helyes_time="17:20";
        if(current_Sorszam.equals("209"))current_helyes_time="17:25";
        if(current_Sorszam.equals("210"))current_helyes_time="17:30";
        if(current_Sorszam.equals("211"))current_helyes_time="17:35";
        if(current_Sorszam.equals("212"))current_helyes_time="17:40";
        if(current_Sorszam.equals("213"))current_helyes_time="17:45";
        if(current_Sorszam.equals("214"))current_helyes_time="17:50";
        if(current_Sorszam.equals("215"))current_helyes_time="17:55";
        if(current_Sorszam.equals("216"))current_helyes_time="18:00";
        if(current_Sorszam.equals("217"))current_helyes_time="18:05";
        if(current_Sorszam.equals("218"))current_helyes_time="18:10";
        if(current_Sorszam.equals("219"))current_helyes_time="18:15";
        if(current_Sorszam.equals("220"))current_helyes_time="18:20";
        if(current_Sorszam.equals("221"))current_helyes_time="18:25";
        if(current_Sorszam.equals("222"))current_helyes_time="18:30";
        if(current_Sorszam.equals("223"))current_helyes_time="18:35";
        if(current_Sorszam.equals("224"))current_helyes_time="18:40";
        if(current_Sorszam.equals("225"))current_helyes_time="18:45";
        if(current_Sorszam.equals("226"))current_helyes_time="18:50";
        if(current_Sorszam.equals("227"))current_helyes_time="18:55";
        if(current_Sorszam.equals("228"))current_helyes_time="19:00";
        if(current_Sorszam.equals("229"))current_helyes_time="19:05";
        if(current_Sorszam.equals("230"))current_helyes_time="19:10";
        if(current_Sorszam.equals("231"))current_helyes_time="19:15";
        if(current_Sorszam.equals("232"))current_helyes_time="19:20";
        if(current_Sorszam.equals("233"))current_helyes_time="19:25";
        if(current_Sorszam.equals("234"))current_helyes_time="19:30";
        if(current_Sorszam.equals("235"))current_helyes_time="19:35";
        if(current_Sorszam.equals("236"))current_helyes_time="19:40";
        if(current_Sorszam.equals("237"))current_helyes_time="19:45";
        if(current_Sorszam.equals("238"))current_helyes_time="19:50";
        if(current_Sorszam.equals("239"))current_helyes_time="19:55";
        if(current_Sorszam.equals("240"))current_helyes_time="20:00";
        if(current_Sorszam.equals("241"))current_helyes_time="20:05";
        if(current_Sorszam.equals("242"))current_helyes_time="20:10";
        if(current_Sorszam.equals("243"))current_helyes_time="20:15";
        if(current_Sorszam.equals("244"))current_helyes_time="20:20";
        if(current_Sorszam.equals("245"))current_helyes_time="20:25";
        if(current_Sorszam.equals("246"))current_helyes_time="20:30";
        if(current_Sorszam.equals("247"))current_helyes_time="20:35";
        if(current_Sorszam.equals("248"))current_helyes_time="20:40";
        if(current_Sorszam.equals("249"))current_helyes_time="20:45";
        if(current_Sorszam.equals("250"))current_helyes_time="20:50";
        if(current_Sorszam.equals("251"))current_helyes_time="20:55";
        if(current_Sorszam.equals("252"))current_helyes_time="21:00";
        if(current_Sorszam.equals("253"))current_helyes_time="21:05";
        if(current_Sorszam.equals("254"))current_helyes_time="21:10";
        if(current_Sorszam.equals("255"))current_helyes_time="21:15";
        if(current_Sorszam.equals("256"))current_helyes_time="21:20";
        if(current_Sorszam.equals("257"))current_helyes_time="21:25";
        if(current_Sorszam.equals("258"))current_helyes_time="21:30";
        if(current_Sorszam.equals("259"))current_helyes_time="21:35";
        if(current_Sorszam.equals("260"))current_helyes_time="21:40";
        if(current_Sorszam.equals("261"))current_helyes_time="21:45";
        if(current_Sorszam.equals("262"))current_helyes_time="21:50";
        if(current_Sorszam.equals("263"))current_helyes_time="21:55";
        if(current_Sorszam.equals("264"))current_helyes_time="22:00";
        return current_helyes_time;
    }

    /**
     * Formats the device's current local time as yyyy-MM-dd HH:mm:ss, the same shape as the "date
     * 00:00:00" and "date 22:00:00" strings that the tasks store in tl.dbs.
     */
    public String Get_Date_Time_NOW(){SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");return sdf.format(new Date());}

    /**
     * First step of the rebuild chain. Deleting tl.dbs first means every later task creates its
     * tables in an empty file, so a rebuild replaces the data instead of adding to it. Unlike the
     * other loaders, this one starts its task even when new_ekstra.txt is missing; the task then
     * inserts nothing and fails when it takes the month of an empty date, so the chain stops with
     * the Putto error toast.
     */
    public void Putto_Szamok_Lementese(int db_file){

        File delete_File = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME+"/tl.dbs");
        delete_File.delete();

        // Empties the shared lists so that only this file's draws reach the task. The task walks
        // them by index, so draws left over from an earlier rebuild would otherwise be inserted
        // again.
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        ekstra_osszes_10_20_kozotti_buffer.clear();
        ekstra_osszes_20_30_kozotti_buffer.clear();
        ekstra_osszes_30_35_kozotti_buffer.clear();
        osszeg.clear();

        // Repeats the whole file read db_file times, and every pass appends to the same lists;
        // with the value 1 used by both callers the file is read once.
        for (int k = 0; k < db_file; k++) {

            // Seeded with a non-null value so the while loop runs at least once. readLine sets it
            // to null at the end of the file, which ends the loop after the last line has been
            // checked.
            String text = "start";
            File f = new File(Environment.getExternalStorageDirectory() + "/"+PROJECT_NAME+"/Data/new_ekstra.txt");
            if(f.exists())
            {
                FileInputStream is=null;
                try {
                    is = new FileInputStream(f);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    while (text != null) {
                        text = reader.readLine();
                        // Keeps only lines of 9 to 42 characters that begin with "20", which skips
                        // blank lines and headers. A kept line must in fact be at least 30
                        // characters long, because Putto_szam_adatok_kimentese cuts characters up
                        // to index 30.
                        if (text != null && text.length() > 8 && text.length() < 43) {
                            if (text.substring(0, 2).equals("20"))Putto_szam_adatok_kimentese(text, false);
                        }
                    }
                } catch (IOException e) { e.printStackTrace();System.out.println("ERROR Putto line ="+e);
                } finally {
                    // Closing the FileInputStream also releases the BufferedReader and
                    // InputStreamReader built on top of it, so they need no separate close.
                    if (is != null) { try { is.close(); } catch (IOException e) { e.printStackTrace(); } }
                }
            }else {
                // With no file the lists stay empty; the task below still starts and then reports
                // an error.
                System.out.println("Putto no file =");
            }
        }

        // Passes the shared lists themselves, not copies, so the task reads exactly what this
        // method filled, and nothing may change them until the task finishes. The three range
        // buffers are not passed: the Putto task reads them straight from the activity fields. The
        // returned task is kept in Putto_szamok_mentese_from_file_Task until its onPostExecute
        // clears it.
        Putto_szamok_mentese_from_file_Task = new Putto_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, tiz_alatt, osszeg);
        Putto_szamok_mentese_from_file_Task.execute((Void)null);

    }


    /**
     * Parses one fixed-width Putto line and appends one entry to every per-draw list. Layout:
     * characters 0–7 are YYYYMMDD, 9–11 the sequence number, five two-digit numbers at 13, 16, 19,
     * 22 and 25, and the extra number at 28–29. For "YYYYMMDD 085 01 12 23 34 05 07" it stores the
     * date YYYY-MM-DD, "085" and "01,12,23,34,05,xx,xx,xx,07", with two even values (12 and 34),
     * two below ten (01 and 05), and one value each in 10–19, 20–29 and 30–35.
     */
    public void Putto_szam_adatok_kimentese(String string, boolean append_to_list) {

        String huzas_eve,huzas_honapja,huzas_napja,huzas_idopontja,szam1,szam2,szam3,szam4,szam5,ekstra_szam;

        huzas_eve=string.substring(0,4);
        huzas_honapja=string.substring(4,6);
        huzas_napja=string.substring(6,8);
        huzas_idopontja=string.substring(9,12);
        szam1=string.substring(13,15);
        Get_number_from_string(szam1);
        szam2=string.substring(16,18);
        Get_number_from_string(szam2);
        szam3=string.substring(19,21);
        Get_number_from_string(szam3);
        szam4=string.substring(22,24);
        Get_number_from_string(szam4);
        szam5=string.substring(25,27);
        Get_number_from_string(szam5);
        ekstra_szam=string.substring(28,30);

        // Each of the five numbers is run through every counter. The range checks are half-open,
        // so the upper bound 36 makes the last range cover 30 to 35, and a number below 10 is
        // counted only in tiz_alatt_szamok, not in any range buffer.
        int paros_ter = 0;
        if(check_if_paros(szam1)){ paros_ter++; }
        int tiz_alatt_szamok = 0;
        if(check_if_tiz_alatti_a_szam(szam1)){ tiz_alatt_szamok++; }
        int ekstra_osszes_10_20_kozotti=0;
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam1,10,20)){ekstra_osszes_10_20_kozotti++;}
        int ekstra_osszes_20_30_kozotti=0;
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam1,20,30)){ekstra_osszes_20_30_kozotti++;}
        int ekstra_osszes_30_35_kozotti=0;
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam1,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam2)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam2)){ tiz_alatt_szamok++; }
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam2,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam2,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam2,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam3)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam3)){ tiz_alatt_szamok++; }
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam3,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam3,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam3,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam4)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam4)){ tiz_alatt_szamok++; }
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam4,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam4,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam4,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam5)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam5)){ tiz_alatt_szamok++; }

        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam5,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam5,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam5,30,36)){ekstra_osszes_30_35_kozotti++;}

        // The hyphens are added here so the stored date reads YYYY-MM-DD; the Putto task later
        // cuts it with substring(0, 7) to get the year and month for app_status.
        huzas_eve=huzas_eve+"-";
        huzas_honapja=huzas_honapja+"-";
        String huzas_datuma=huzas_eve+huzas_honapja+huzas_napja;

        // The three "xx" placeholders fill positions six to eight, so the extra number always sits
        // at characters 24–25 of the series, where the Putto task reads it as szam_9 and stores it
        // in the Potszam column.
        String huzas_sorozat=szam1+","+szam2+","+szam3+","+szam4+","+szam5+","+"xx,xx,xx"+","+ekstra_szam;

        System.out.println("Bent Kereses add(datum) = "+huzas_datuma);

        // Every per-draw list, including the three range buffers, gets exactly one entry below,
        // which keeps them index-aligned; the task reads all of them with the same index i.
        datum_lista.add(huzas_datuma);
        ido_lista.add(huzas_idopontja);
        sorozat_lista.add(huzas_sorozat);

        parosak.add(paros_ter);
        tiz_alatt.add(tiz_alatt_szamok);
        ekstra_osszes_10_20_kozotti_buffer.add(ekstra_osszes_10_20_kozotti);
        ekstra_osszes_20_30_kozotti_buffer.add(ekstra_osszes_20_30_kozotti);
        ekstra_osszes_30_35_kozotti_buffer.add(ekstra_osszes_30_35_kozotti);
        osszeg.add(0);
    }

    /**
     * Decides evenness by matching the exact two-character text, so only zero-padded even values
     * from "00" to "90" return true. Unpadded text such as "4", values of 92 and above, and
     * non-numbers such as "xx" return false. Every loader passes two-character slices, so the
     * padding is always present for the values they read.
     */
    public boolean check_if_paros(String szam) {

        if (szam.equals("00") || szam.equals("02") || szam.equals("04") || szam.equals("06") || szam.equals("08") || szam.equals("10") || szam.equals("12") || szam.equals("14") || szam.equals("16") || szam.equals("18") ||
                szam.equals("20") || szam.equals("22") || szam.equals("24") || szam.equals("26") || szam.equals("28") || szam.equals("30") || szam.equals("32") || szam.equals("34") || szam.equals("36") || szam.equals("38") || szam.equals("40") ||
                szam.equals("42") || szam.equals("44") || szam.equals("46") || szam.equals("48") || szam.equals("50") || szam.equals("52") || szam.equals("54") || szam.equals("56") || szam.equals("58") || szam.equals("60") ||
                szam.equals("62") || szam.equals("64") || szam.equals("66") || szam.equals("68") || szam.equals("70") || szam.equals("72") || szam.equals("74") || szam.equals("76") || szam.equals("78") || szam.equals("80") ||
                szam.equals("82") || szam.equals("84") || szam.equals("86") || szam.equals("88") || szam.equals("90")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches "01" to "09" as exact text. "00" and unpadded single digits such as "7" return
     * false, so the Putto below-ten count includes only padded values from one to nine.
     */
    public boolean check_if_tiz_alatti_a_szam(String szam) {

        if (szam.equals("01") || szam.equals("02") || szam.equals("03") || szam.equals("04") || szam.equals("05") || szam.equals("06") || szam.equals("07") || szam.equals("08") || szam.equals("09")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns true when the parsed value v satisfies also_hatar ≤ v < felso_hatar, so callers pass
     * one past the last value they want: (10, 20) covers 10 to 19. Text that does not parse is
     * logged and treated as 0, so "xx" falls inside any range that starts at 0, such as the (0, 4)
     * range used by Super_Szansa_Szamok_lementese, and outside every range that starts at 1 or
     * higher.
     */
    public boolean check_if_szam_ebbe_a_szamhalmazba_tartozik(String szam,int also_hatar, int felso_hatar) {
        int masodik_szam=0;
        try{
            masodik_szam = Integer.parseInt(szam);
        } catch(NumberFormatException ex){
            System.out.println("Could not parse " + ex);
        }

        if (masodik_szam >= also_hatar  && masodik_szam < felso_hatar){
            return true;
        }else{
            return false;
        }
    }


    /**
     * Second step of the chain, started by the Putto task's success. Each line of new_lotto.txt
     * holds a date, a time code and two sets of six numbers; every set becomes its own row in the
     * shared lists, and the two sets of a line also form one twelve-number row in
     * sorozat_lista_extra. A file of 100 lines therefore gives 200 draw rows and 100 extra rows.
     * When the file is missing no task starts, and the chain ends here without a toast.
     */
    public void Skandinav_Szamok_lementese(){

        // These five range lists are local and handed to the task. Each grows by one entry per
        // set, in step with datum_lista, so they stay aligned with the shared lists by index.
        ArrayList<Integer> skandinav_lista_1_9= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_10_19= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_20_29= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_30_39= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_40_49= new ArrayList<Integer>();

        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_lotto.txt");

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        sorozat_lista_extra.clear();
        sorozat_lista_extra_datum.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        if (f.exists()) {
            try (FileInputStream is = new FileInputStream(f)) {

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Prev_value="";
                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                // Numbers start at character 13 and sit three characters apart, so set one takes
                // characters 13–29 and set two 31–47; each line must be at least 48 characters
                // long or substring throws.
                int position=13;
                int paros_count=0;

                int skandinav_1_9=0;
                int skandinav_10_19=0;
                int skandinav_20_29=0;
                int skandinav_30_39=0;
                int skandinav_40_49=0;



                while(line != null){
                    line= reader.readLine();

                    if (line != null){

                        // The date and time fields are cut once per line and written for both
                        // sets, so the two rows of a line share the same date and time.
                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;
                        // each line holds two sets of six numbers, read one after the other
                        position=13;
                        // i = 0 reads the first set and i = 1 the second; position is not reset
                        // between them, so the second set continues where the first ended, at
                        // character 31.
                        for (int i=0;i <2;i++)
                        {
                            // The counters are reset per set, so each of the two rows of a line
                            // carries its own counts rather than a running total.
                            paros_count = 0;
                            skandinav_1_9 = 0;
                            skandinav_10_19 = 0;
                            skandinav_20_29 = 0;
                            skandinav_30_39 = 0;
                            skandinav_40_49 = 0;

                            for (int j = 0; j < 6; j++) {

                                // For the set "02 11 23 35 44 49" this builds "02,11,23,35,44,49"
                                // with two even values (02 and 44) and counts of 1, 1, 1, 1 and 2
                                // in the five ranges. A value of "00" counts as even but falls in
                                // none of the ranges, because the lowest one starts at 1.
                                String szam = line.substring(position, position + 2);
                                position = position + 3;
                                if (check_if_paros(szam)) { paros_count++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,1,10)) { skandinav_1_9++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,10,20)) { skandinav_10_19++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,20,30)) { skandinav_20_29++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,30,40)) { skandinav_30_39++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,40,50)) { skandinav_40_49++; }
                                if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                            }

                            datum_lista.add(Huzas_datuma);
                            ido_lista.add(huzas_ideje);

                            sorozat_lista.add(akt_sorozat);
                            parosak.add(paros_count);

                            skandinav_lista_1_9.add(skandinav_1_9);
                            skandinav_lista_10_19.add(skandinav_10_19);
                            skandinav_lista_20_29.add(skandinav_20_29);
                            skandinav_lista_30_39.add(skandinav_30_39);
                            skandinav_lista_40_49.add(skandinav_40_49);


                            // The first set is held back until the second has been read so the
                            // twelve-value row can be built; each line adds one extra row and one
                            // extra date, in the same order as the lines.
                            if (i == 0) {
                                Prev_value=akt_sorozat;

                            } else {
                                String extra_sor = Prev_value + "," + akt_sorozat;
                                sorozat_lista_extra.add(extra_sor);
                                sorozat_lista_extra_datum.add(Huzas_datuma);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // An IOException ends reading, but the code still goes on to start the task with
                // whatever rows were gathered before the error.
                e.printStackTrace();
            }

            // The extra series list is passed in here, while the matching dates are not; the task
            // takes them from the activity's sorozat_lista_extra_datum at the same index.
            Skandinav_Huzasok_mentese_from_File_AsyncTask Skandinav_mentese_from_File_AsyncTask = new Skandinav_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,sorozat_lista_extra,skandinav_lista_1_9,skandinav_lista_10_19,skandinav_lista_20_29,skandinav_lista_30_39,skandinav_lista_40_49);
            Skandinav_mentese_from_File_AsyncTask.execute();

        }
    }

    /**
     * Fourth step, started after the Multi task succeeds. Each line of new_lengyel_keno.txt holds
     * twenty numbers from character 13 onward, three characters apart, so the last one sits at
     * 70–71 and a line needs at least 72 characters. Every line becomes one row with an even count
     * and eight range counts, and the last range is given the upper bound 81 so it covers 70 to
     * 80.
     */
    public void Keno_Szamok_lementese(){

        ArrayList<Integer> skandinav_lista_1_9= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_10_19= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_20_29= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_30_39= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_40_49= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_50_59= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_60_69= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_70_80= new ArrayList<Integer>();


        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_lengyel_keno.txt");

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        // Without the file nothing is started, so the chain stops here silently and no toast
        // appears.
        if (f.exists()) {
            try (FileInputStream is = new FileInputStream(f)) {

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                int position=13;
                int paros_count=0;
                int skandinav_1_9=0;
                int skandinav_10_19=0;
                int skandinav_20_29=0;
                int skandinav_30_39=0;
                int skandinav_40_49=0;
                int skandinav_50_59=0;
                int skandinav_60_69=0;
                int skandinav_70_80=0;

                while(line != null){
                    line= reader.readLine();

                    if (line != null){

                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;


                        // Position and counters are declared outside the read loop, so they must
                        // be reset for every line; otherwise the second line would start reading
                        // at character 73 and carry the first line's counts.
                        position=13;
                        paros_count = 0;
                        skandinav_1_9 = 0;
                        skandinav_10_19 = 0;
                        skandinav_20_29 = 0;
                        skandinav_30_39 = 0;
                        skandinav_40_49 = 0;
                        skandinav_50_59 = 0;
                        skandinav_60_69 = 0;
                        skandinav_70_80 = 0;

                            // Twenty passes read all numbers in order, and the series is rebuilt
                            // from scratch because j == 0 overwrites akt_sorozat.
                            for (int j = 0; j < 20; j++) {

                                String szam = line.substring(position, position + 2);
                                position = position + 3;
                                if (check_if_paros(szam)) { paros_count++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,1,10)) { skandinav_1_9++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,10,20)) { skandinav_10_19++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,20,30)) { skandinav_20_29++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,30,40)) { skandinav_30_39++; }

                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,40,50)) { skandinav_40_49++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,50,60)) { skandinav_50_59++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,60,70)) { skandinav_60_69++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,70,81)) { skandinav_70_80++; }

                                if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                            }
                            // One entry per line goes to each shared list and each of the eight
                            // local range lists, keeping all of them aligned by index for the Keno
                            // task.
                            datum_lista.add(Huzas_datuma);
                            ido_lista.add(huzas_ideje);

                            sorozat_lista.add(akt_sorozat);
                            parosak.add(paros_count);

                            skandinav_lista_1_9.add(skandinav_1_9);
                            skandinav_lista_10_19.add(skandinav_10_19);
                            skandinav_lista_20_29.add(skandinav_20_29);
                            skandinav_lista_30_39.add(skandinav_30_39);
                            skandinav_lista_40_49.add(skandinav_40_49);
                            skandinav_lista_50_59.add(skandinav_50_59);
                            skandinav_lista_60_69.add(skandinav_60_69);
                            skandinav_lista_70_80.add(skandinav_70_80);

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The task receives the shared lists by reference, which must not be cleared until it
            // finishes; the next loader, Mini_Lotto_Szamok_lementese, is only started from its
            // onPostExecute, after it is done with them.
            Keno_mentese_from_File_AsyncTask = new Keno_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,skandinav_lista_1_9,skandinav_lista_10_19,skandinav_lista_20_29,skandinav_lista_30_39,skandinav_lista_40_49,
                    skandinav_lista_50_59,skandinav_lista_60_69,skandinav_lista_70_80);
            Keno_mentese_from_File_AsyncTask.execute((Void) null);

        }
    }

    /**
     * Third step, started after the Skandinav task succeeds. Lines of new_multi.txt hold
     * twenty-one two-digit values: the first twenty are counted in the same eight ranges as Keno,
     * and the last one is appended to the series unchanged so the Multi task can read it at
     * characters 60–61 as the plus number.
     */
    public void Multi_Multi_Szamok_lementese(){
        int skandinav_1_9;
        int skandinav_10_19;
        int skandinav_20_29;
        int skandinav_30_39;
        int skandinav_40_49;
        int skandinav_50_59;
        int skandinav_60_69;
        int skandinav_70_80;

        ArrayList<Integer> skandinav_lista_1_9= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_10_19= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_20_29= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_30_39= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_40_49= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_50_59= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_60_69= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_70_80= new ArrayList<Integer>();


        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_multi.txt");

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        if (f.exists()) {
            try (FileInputStream is = new FileInputStream(f)) {

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                int position=13;
                int paros_count=0;
                // These counters are method locals declared above the try, set here and reset
                // again for every line below.
                skandinav_1_9=0;
                skandinav_10_19=0;
                skandinav_20_29=0;
                skandinav_30_39=0;
                skandinav_40_49=0;
                skandinav_50_59=0;
                skandinav_60_69=0;
                skandinav_70_80=0;

                while(line != null){
                    line= reader.readLine();
                    System.out.println("Multi line ="+line);

                    if (line != null){

                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;


                        position=13;
                        paros_count = 0;
                        skandinav_1_9 = 0;
                        skandinav_10_19 = 0;
                        skandinav_20_29 = 0;
                        skandinav_30_39 = 0;
                        skandinav_40_49 = 0;
                        skandinav_50_59 = 0;
                        skandinav_60_69 = 0;
                        skandinav_70_80 = 0;

                        // the 21st value is appended to the series but not counted
                        for (int j = 0; j < 21; j++) {

                            // position advances only after the first twenty values, so the 21st
                            // value is read at characters 73–74, right after the twentieth at
                            // 70–71, and a line needs at least 75 characters. The series then
                            // holds 21 items, which puts the last one at characters 60–61 of the
                            // joined text.
                            String szam = line.substring(position, position + 2);
                            if (j < 20) {
                                position = position + 3;
                            
                                if (check_if_paros(szam)) { paros_count++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,1,10)) { skandinav_1_9++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,10,20)) { skandinav_10_19++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,20,30)) { skandinav_20_29++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,30,40)) { skandinav_30_39++; }

                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,40,50)) { skandinav_40_49++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,50,60)) { skandinav_50_59++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,60,70)) { skandinav_60_69++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,70,81)) { skandinav_70_80++; }
                            }
                            if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                        }
                        // One row per line, aligned by index across the shared lists and the eight
                        // local range lists.
                        datum_lista.add(Huzas_datuma);
                        ido_lista.add(huzas_ideje);

                        sorozat_lista.add(akt_sorozat);
                        parosak.add(paros_count);

                        skandinav_lista_1_9.add(skandinav_1_9);
                        skandinav_lista_10_19.add(skandinav_10_19);
                        skandinav_lista_20_29.add(skandinav_20_29);
                        skandinav_lista_30_39.add(skandinav_30_39);
                        skandinav_lista_40_49.add(skandinav_40_49);
                        skandinav_lista_50_59.add(skandinav_50_59);
                        skandinav_lista_60_69.add(skandinav_60_69);
                        skandinav_lista_70_80.add(skandinav_70_80);

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Its success starts Keno_Szamok_lementese; its failure shows an error toast and ends
            // the chain.
            Multi_Huzasok_mentese_from_File_AsyncTask  Multi_Huzasok_mentese_from_File_AsyncTask_obj = new Multi_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,skandinav_lista_1_9,skandinav_lista_10_19,skandinav_lista_20_29,skandinav_lista_30_39,skandinav_lista_40_49,
                    skandinav_lista_50_59,skandinav_lista_60_69,skandinav_lista_70_80);

            Multi_Huzasok_mentese_from_File_AsyncTask_obj.execute();

        }
    }

    /**
     * Last loader, started after the Eurojackpot task succeeds. Lines of new_super_szansa.txt hold
     * seven two-digit values from character 13, so a line needs at least 33 characters. Each value
     * is counted as even or not and in three ranges: 0 to 3, 4 to 6 and 7 to 9. The int names are
     * reused from the other loaders even though the ranges differ. The result goes to the Joker
     * task, whose success shows the table summary.
     */
    public void Super_Szansa_Szamok_lementese(){
        int skandinav_1_9;
        int skandinav_10_19;
        int skandinav_20_29;

        ArrayList<Integer> super_szansa_lista_0_3= new ArrayList<Integer>();
        ArrayList<Integer> super_szansa_lista_4_6= new ArrayList<Integer>();
        ArrayList<Integer> super_szansa_lista_7_9= new ArrayList<Integer>();


        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_super_szansa.txt");

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        if (f.exists()) {
            try (FileInputStream is = new FileInputStream(f)) {

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                int position=13;
                int paros_count=0;
                skandinav_1_9=0;
                skandinav_10_19=0;
                skandinav_20_29=0;

                while(line != null){
                    line= reader.readLine();

                    if (line != null){

                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;


                        position=13;
                        paros_count = 0;
                        skandinav_1_9 = 0;
                        skandinav_10_19 = 0;
                        skandinav_20_29 = 0;

                        for (int j = 0; j < 7; j++) {

                            String szam = line.substring(position, position + 2);
                            position = position + 3;
                            if (check_if_paros(szam)) { paros_count++; }
                            // "05" parses to 5 and lands in the middle range. "00" and any text
                            // that does not parse count as 0, in the lowest range, and a value of
                            // 10 or more lands in none of the three.
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,0,4)) { skandinav_1_9++; }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,4,7)) { skandinav_10_19++; }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,7,10)) { skandinav_20_29++; }
                            if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                        }

                        datum_lista.add(Huzas_datuma);
                        ido_lista.add(huzas_ideje);

                        sorozat_lista.add(akt_sorozat);
                        parosak.add(paros_count);

                        // The three counts go to lists named for the ranges they hold, which the
                        // Joker task stores in its Szambol_3_alatti, Szambol_3_6 and Szambol_6_9
                        // columns.
                        super_szansa_lista_0_3.add(skandinav_1_9);
                        super_szansa_lista_4_6.add(skandinav_10_19);
                        super_szansa_lista_7_9.add(skandinav_20_29);

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Joker_Huzasok_mentese_from_File_AsyncTask Joker_Huzasok_mentese_from_File_AsyncTask_obj = new Joker_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,super_szansa_lista_0_3,super_szansa_lista_4_6,super_szansa_lista_7_9);
            Joker_Huzasok_mentese_from_File_AsyncTask_obj.execute();

        }
    }

    /**
     * Sends a HEAD request and returns the length the response body reports; an IOException is
     * logged and gives 0. It builds a plain OkHttpClient rather than the 30-second client from
     * getOkHttpClient. The call is synchronous, so it has to run off the main thread, as
     * Download_fileok_AsyncTask does from doInBackground.
     */
    public static long getRemoteFileSize(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static OkHttpClient getOkHttpClient() {

        //Client with 30 second timeouts, using the platform's default certificate and hostname checks
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        // A new client is built on every call; the download loop asks for one per file.
        return builder.build();
    }

    /**
     * Reads otos.txt: five two-digit numbers per line from character 13, so each line needs at
     * least 27 characters. Every number is counted as even or not and in nine half-open ranges,
     * the last covering 80 to 90. The lists go to the Otos task, whose success shows a toast and
     * starts no further step.
     */
    public void Otos_Szamok_lementese() {

        File txt_file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/otos.txt");

        ArrayList <Integer> range_1_10 = new ArrayList<>();
        ArrayList <Integer> range_10_20 = new ArrayList<>();
        ArrayList <Integer> range_20_30 = new ArrayList<>();
        ArrayList <Integer> range_30_40 = new ArrayList<>();
        ArrayList <Integer> range_40_50 = new ArrayList<>();
        ArrayList <Integer> range_50_60 = new ArrayList<>();
        ArrayList <Integer> range_60_70 = new ArrayList<>();
        ArrayList <Integer> range_70_80 = new ArrayList<>();
        ArrayList <Integer> range_80_91 = new ArrayList<>();

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        if(txt_file.exists()){

            try (FileInputStream fis = new FileInputStream(txt_file)) {
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String zapis = "start";
                // aktualna_sorozat lives outside the loop, but k == 0 overwrites it for every
                // line, so no value carries over from one line to the next.
                String aktualna_sorozat = "";
                while(zapis!=null){

                    zapis = br.readLine();

                    if(zapis!=null) {

                        String year = zapis.substring(0,4);
                        String month = zapis.substring(4,6);
                        String day = zapis.substring(6,8);
                        String aktualny_czas = zapis.substring(9,12);
                        String aktualna_data = year + "-" + month + "-" + day;

                        // Declared per line, so every line starts reading at character 13 with all
                        // counters at zero.
                        int index_litery_zapisu = 13;

                        int licznik_parzystych = 0;
                        int licznik_od_1_do_10 = 0;
                        int licznik_od_10_do_20 = 0;
                        int licznik_od_20_do_30 = 0;
                        int licznik_od_30_do_40 = 0;
                        int licznik_od_40_do_50 = 0;
                        int licznik_od_50_do_60 = 0;
                        int licznik_od_60_do_70 = 0;
                        int licznik_od_70_do_80 = 0;
                        int licznik_od_80_do_91 = 0;

                        for(int k = 0; k < 5; k++){

                            String aktualna_liczba = zapis.substring(index_litery_zapisu,index_litery_zapisu + 2);
                            index_litery_zapisu = index_litery_zapisu + 3;

                            if(check_if_paros(aktualna_liczba)){

                                licznik_parzystych++;

                            }

                            // The ranges are half-open pairs sharing their bounds, so 10 is
                            // counted only in the 10 to 19 list, 20 only in 20 to 29, and so on;
                            // each number lands in at most one list.
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,10)){

                                licznik_od_1_do_10++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,10,20)){

                                licznik_od_10_do_20++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,20,30)){

                                licznik_od_20_do_30++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,30,40)){

                                licznik_od_30_do_40++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,40,50)){

                                licznik_od_40_do_50++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,50,60)){

                                licznik_od_50_do_60++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,60,70)){

                                licznik_od_60_do_70++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,70,80)){

                                licznik_od_70_do_80++;

                            }

                            // The last range runs to 91, so 90 is counted here; "00" lands in no
                            // range because the first starts at 1.
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,80,91)){

                                licznik_od_80_do_91++;

                            }

                            if(k==0){
                                aktualna_sorozat = aktualna_liczba;
                            }
                            else{
                                aktualna_sorozat = aktualna_sorozat + "," + aktualna_liczba;
                            }
                        }

                        // One entry per line goes to every shared list and every local range list,
                        // which keeps them aligned for the task.
                        datum_lista.add(aktualna_data);
                        ido_lista.add(aktualny_czas);
                        sorozat_lista.add(aktualna_sorozat);
                        parosak.add(licznik_parzystych);

                        range_1_10.add(licznik_od_1_do_10);
                        range_10_20.add(licznik_od_10_do_20);
                        range_20_30.add(licznik_od_20_do_30);
                        range_30_40.add(licznik_od_30_do_40);
                        range_40_50.add(licznik_od_40_do_50);
                        range_50_60.add(licznik_od_50_do_60);
                        range_60_70.add(licznik_od_60_do_70);
                        range_70_80.add(licznik_od_70_do_80);
                        range_80_91.add(licznik_od_80_do_91);

                    }

                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // The nine range lists are passed in order, from 1–9 up to 80–90, matching the
            // constructor's parameter order and the order of the otos_szamok count columns.
            Otos_Huzasok_mentese_from_File_AsyncTask runner_2 = new Otos_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, range_1_10, range_10_20, range_20_30, range_30_40, range_40_50, range_50_60, range_60_70, range_70_80, range_80_91);
            runner_2.execute();

        }

    }

    /**
     * Fifth step, started after the Keno task succeeds. new_mini.txt lines carry five numbers from
     * character 13, so a line needs at least 27 characters. Each number is counted as even or not
     * and in five ranges, the last covering 40 to 45. The result goes to the Hatos task, which
     * stores 0 in the sixth number column.
     */
    public void Mini_Lotto_Szamok_lementese() {

        File txt_file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_mini.txt");

        ArrayList <Integer> range_1_10 = new ArrayList<>();
        ArrayList <Integer> range_10_20 = new ArrayList<>();
        ArrayList <Integer> range_20_30 = new ArrayList<>();
        ArrayList <Integer> range_30_40 = new ArrayList<>();
        ArrayList <Integer> range_40_46 = new ArrayList<>();

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        if(txt_file.exists()){

            try (FileInputStream fis = new FileInputStream(txt_file)) {
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String zapis = "start";
                String aktualna_sorozat = "";
                while(zapis!=null){

                    zapis = br.readLine();

                    if(zapis!=null) {

                        String year = zapis.substring(0,4);
                        String month = zapis.substring(4,6);
                        String day = zapis.substring(6,8);
                        String aktualny_czas = zapis.substring(9,12);
                        String aktualna_data = year + "-" + month + "-" + day;

                        int index_litery_zapisu = 13;

                        int licznik_parzystych = 0;
                        int licznik_od_1_do_10 = 0;
                        int licznik_od_10_do_20 = 0;
                        int licznik_od_20_do_30 = 0;
                        int licznik_od_30_do_40 = 0;
                        int licznik_od_40_do_46 = 0;

                        for(int k = 0; k < 5; k++){

                            String aktualna_liczba = zapis.substring(index_litery_zapisu,index_litery_zapisu + 2);
                            index_litery_zapisu = index_litery_zapisu + 3;

                            if(check_if_paros(aktualna_liczba)){

                                licznik_parzystych++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,10)){

                                licznik_od_1_do_10++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,10,20)){

                                licznik_od_10_do_20++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,20,30)){

                                licznik_od_20_do_30++;

                            }

                            // The bounds 30-40 and 40-46 share 40, which the half-open check
                            // counts only in the upper range.
                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,30,40)){

                                // A value of 40 is counted only in the next list, which runs from
                                // 40 to 45.
                                licznik_od_30_do_40++;

                            }

                            if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,40,46)){

                                licznik_od_40_do_46++;

                            }

                            if(k==0){
                                aktualna_sorozat = aktualna_liczba;
                            }
                            else{
                                aktualna_sorozat = aktualna_sorozat + "," + aktualna_liczba;
                            }
                        }

                        // One entry per line in each shared list and each of the five range lists,
                        // aligned by index.
                        datum_lista.add(aktualna_data);
                        ido_lista.add(aktualny_czas);
                        sorozat_lista.add(aktualna_sorozat);
                        parosak.add(licznik_parzystych);

                        range_1_10.add(licznik_od_1_do_10);
                        range_10_20.add(licznik_od_10_do_20);
                        range_20_30.add(licznik_od_20_do_30);
                        range_30_40.add(licznik_od_30_do_40);
                        range_40_46.add(licznik_od_40_do_46);

                    }

                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // The Hatos task's success leads to Eurojack_Szamok_lementese; its failure ends the
            // chain with an error toast.
            Hatos_Huzasok_mentese_from_File_AsyncTask runner_2 = new Hatos_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, range_1_10, range_10_20, range_20_30, range_30_40, range_40_46);
            runner_2.execute();

        }

    }

    /**
     * Sixth step. Each line of new_eurojackpot.txt holds seven numbers from character 13, so a
     * line needs at least 33 characters: five main numbers followed by two extra numbers, which
     * get separate even counts and ranges. For "03 18 27 36 50 02 09" the main even count is 3
     * (18, 36 and 50), with one value in each of the five main ranges, and the extra even count is
     * 1, with one value in 1 to 5 and one in 6 to 10.
     */
    public void Eurojack_Szamok_lementese() {

        File txt_file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_eurojackpot.txt");

        ArrayList <Integer> range_1_10 = new ArrayList<>();
        ArrayList <Integer> range_10_20 = new ArrayList<>();
        ArrayList <Integer> range_20_30 = new ArrayList<>();
        ArrayList <Integer> range_30_40 = new ArrayList<>();
        ArrayList <Integer> range_40_51 = new ArrayList<>();
        ArrayList <Integer> zero_column = new ArrayList<>();

        ArrayList <Integer> pot_range_1_6 = new ArrayList<>();
        ArrayList <Integer> pot_range_6_11 = new ArrayList<>();

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        // pot_parosak is cleared only here, because no other loader fills it.
        pot_parosak.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();

        if(txt_file.exists()){

            try (FileInputStream fis = new FileInputStream(txt_file)) {
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String zapis = "start";
                String aktualna_sorozat = "";
                while(zapis!=null){

                    zapis = br.readLine();

                    if(zapis!=null) {

                        String year = zapis.substring(0,4);
                        String month = zapis.substring(4,6);
                        String day = zapis.substring(6,8);
                        String aktualny_czas = zapis.substring(9,12);
                        String aktualna_data = year + "-" + month + "-" + day;

                        int index_litery_zapisu = 13;

                        int licznik_parzystych = 0;
                        int licznik_od_1_do_10 = 0;
                        int licznik_od_10_do_20 = 0;
                        int licznik_od_20_do_30 = 0;
                        int licznik_od_30_do_40 = 0;
                        int licznik_od_40_do_51 = 0;

                        int licznik_parzystych_pot = 0;
                        int licznik_od_1_do_6_pot = 0;
                        int licznik_od_6_do_11_pot = 0;

                        for(int k = 0; k < 7; k++){

                            String aktualna_liczba = zapis.substring(index_litery_zapisu,index_litery_zapisu + 2);
                            index_litery_zapisu = index_litery_zapisu + 3;

                            // k ≤ 4 selects the five main numbers and k ≥ 5 the two extra numbers,
                            // so exactly one of the two blocks runs for each k.
                            if(k<=4){

                                if(check_if_paros(aktualna_liczba)){

                                    licznik_parzystych++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,10)){

                                    licznik_od_1_do_10++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,10,20)){

                                    licznik_od_10_do_20++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,20,30)){

                                    licznik_od_20_do_30++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,30,40)){

                                    licznik_od_30_do_40++;

                                }

                                // The top main range ends at 51, so 50 is counted in it.
                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,40,51)){

                                    licznik_od_40_do_51++;

                                }

                            }

                            if(k>=5){

                                if(check_if_paros(aktualna_liczba)){

                                    licznik_parzystych_pot++;

                                }

                                // The extra-number ranges are 1 to 5 and 6 to 10; "00" falls in
                                // neither.
                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,1,6)){

                                    licznik_od_1_do_6_pot++;

                                }

                                if(check_if_szam_ebbe_a_szamhalmazba_tartozik(aktualna_liczba,6,11)){

                                    licznik_od_6_do_11_pot++;

                                }

                            }

                            // All seven values go into the series. The task later takes characters
                            // 15–19 as the two extra numbers and stores only the first five values
                            // in Szamsorozat.
                            if(k==0){
                                aktualna_sorozat = aktualna_liczba;
                            }
                            else{
                                aktualna_sorozat = aktualna_sorozat + "," + aktualna_liczba;
                            }
                        }

                        datum_lista.add(aktualna_data);
                        ido_lista.add(aktualny_czas);
                        sorozat_lista.add(aktualna_sorozat);

                        // Main and extra counts are appended in the same pass, keeping parosak and
                        // pot_parosak aligned with datum_lista.
                        parosak.add(licznik_parzystych);
                        range_1_10.add(licznik_od_1_do_10);
                        range_10_20.add(licznik_od_10_do_20);
                        range_20_30.add(licznik_od_20_do_30);
                        range_30_40.add(licznik_od_30_do_40);
                        range_40_51.add(licznik_od_40_do_51);
                        zero_column.add(0);

                        pot_parosak.add(licznik_parzystych_pot);
                        pot_range_1_6.add(licznik_od_1_do_6_pot);
                        pot_range_6_11.add(licznik_od_6_do_11_pot);

                    }

                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // The main lists come first and the extra-number lists last, matching the
            // constructor's parameter order.
            Eurojackpot_Huzasok_mentese_from_File_AsyncTask runner_2 = new Eurojackpot_Huzasok_mentese_from_File_AsyncTask(0, true, datum_lista, ido_lista, sorozat_lista, parosak, range_1_10, range_10_20, range_20_30, range_30_40, range_40_51, pot_parosak, pot_range_1_6, pot_range_6_11);
            runner_2.execute();

        }

    }


    /**
     * Final step, started after the Joker task succeeds. For each of ten tables in tl.dbs it
     * creates the table if needed, reads the highest ID and closes the file again, then writes
     * either the ten IDs or "HIBA" into the last_ID text view. It runs on the main thread because
     * it is called from onPostExecute.
     */
    public void Show_last_ID_from_DB()
    {
        //Elkeszit a Kivalasztott DB tablakat
        String  name_db=Environment.getExternalStorageDirectory()+"/obserwatorlotto/tl.dbs";
        //Ellenorzo csak akkor 1, ha minden tabla tartalmaz adatot
        int Ellenorzo=0;
        // All ten IDs start at 0 and keep that value when their table is empty.
        int Eksta_Last_id=0,Lotto_Last_id=0,Lotto_Ismetlodes_Last_id=0,Multi_Last_id=0,Mini_Last_id=0,Eurojackpot_Last_id=0,Keno_Last_id=0,Super_Last_id=0,App_Status_Last_id=0,All_day_Result_Last_id=0;
        // The file is opened and closed around every table, so each query starts from its own
        // handle; the same file is opened ten times in a row.
        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);");
        // ORDER BY ID DESC LIMIT 1 returns at most one row, so the while loop reads only the
        // highest ID, taken from column 0.
        Cursor Eksta_query=db.rawQuery( "SELECT * FROM putto_szamok ORDER BY ID DESC LIMIT 1",null);
        if (Eksta_query.getCount()==0) {Eksta_Last_id=0;}
        else {
            while (Eksta_query.moveToNext()) {
                Eksta_Last_id=Eksta_query.getInt(0);
            }
            // The Putto table is the only place the flag is set to 1; every later block can only
            // reset it to 0.
            Ellenorzo=1;
        }
        Eksta_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
        Cursor Lotto_query=db.rawQuery( "SELECT * FROM skandinav_szamok ORDER BY ID DESC LIMIT 1",null);

        // An empty table here clears the flag the Putto table set, and nothing afterwards sets it
        // back, so one empty table anywhere after Putto gives "HIBA".
        if (Lotto_query.getCount()==0) {
            Ellenorzo=0;
            Lotto_Last_id=0;}
        else {
            while (Lotto_query.moveToNext()) {
                Lotto_Last_id=Lotto_query.getInt(0);}}
        Lotto_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);");
        Cursor Lotto_ismetlodes_query=db.rawQuery( "SELECT * FROM skandinav_szamok_ismetlodes ORDER BY ID DESC LIMIT 1",null);
        if (Lotto_ismetlodes_query.getCount()==0) {Ellenorzo=0; Lotto_Ismetlodes_Last_id=0;}
        else {
            while (Lotto_ismetlodes_query.moveToNext()) {
                Lotto_Ismetlodes_Last_id=Lotto_ismetlodes_query.getInt(0);}}
        Lotto_ismetlodes_query.close();
        db.close();


        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        // The column list matches the table the Multi task creates, including Plusz_Szam as the
        // last column, so CREATE TABLE IF NOT EXISTS leaves an existing table untouched.
        db.execSQL ("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");
        Cursor Multi_query=db.rawQuery( "SELECT * FROM multi_szamok ORDER BY ID DESC LIMIT 1",null);

        if (Multi_query.getCount()==0) {
            Ellenorzo=0;
            int number=0;
            Multi_Last_id = number;
        }
        else
        {
            while (Multi_query.moveToNext()) {
                Multi_Last_id=Multi_query.getInt(0);
            }
        }
        Multi_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);");
        Cursor Mini_query=db.rawQuery( "SELECT * FROM hatos_szamok ORDER BY ID DESC LIMIT 1",null);

        if (Mini_query.getCount()==0) {
            Ellenorzo=0;
            int number=0;
            Mini_Last_id = number;
        }
        else
        {
            while (Mini_query.moveToNext()) {
                Mini_Last_id=Mini_query.getInt(0);
            }
        }
        Mini_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");
        Cursor Eurojackpot_query=db.rawQuery( "SELECT * FROM eurojackpot_szamok ORDER BY ID DESC LIMIT 1",null);

        if (Eurojackpot_query.getCount()==0) {
            Ellenorzo=0;
            int number=0;
            Eurojackpot_Last_id = number;
        }
        else
        {
            while (Eurojackpot_query.moveToNext()) {
                Eurojackpot_Last_id=Eurojackpot_query.getInt(0);
            }
        }
        Eurojackpot_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);");
        Cursor Keno_query=db.rawQuery( "SELECT * FROM keno_szamok ORDER BY ID DESC LIMIT 1",null);

        if (Keno_query.getCount()==0) {
            Ellenorzo=0;
            int number=0;
            Keno_Last_id = number;
        }
        else
        {
            while (Keno_query.moveToNext()) {
                Keno_Last_id=Keno_query.getInt(0);
            }
        }
        Keno_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
        Cursor Super_query=db.rawQuery( "SELECT * FROM joker_szamok ORDER BY ID DESC LIMIT 1",null);

        if (Super_query.getCount()==0) {
            Ellenorzo=0;
            int number=0;
            Super_Last_id = number;
        }
        else
        {
            while (Super_query.moveToNext()) {
                Super_Last_id=Super_query.getInt(0);
            }
        }
        Super_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        // Each successful game task adds one app_status row, so after a full chain this holds one
        // row per game that was loaded.
        db.execSQL ("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
        Cursor App_Status_query=db.rawQuery( "SELECT * FROM app_status ORDER BY ID DESC LIMIT 1",null);

        if (App_Status_query.getCount()==0) {
            Ellenorzo=0;
            int number=0;
            App_Status_Last_id = number;
        }
        else
        {
            while (App_Status_query.moveToNext()) {
                App_Status_Last_id=App_Status_query.getInt(0);
            }
        }
        App_Status_query.close();
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        // Each successful game task adds one 'end' row here too, carrying its game id and the
        // midnight timestamp of its last draw.
        db.execSQL ("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
        Cursor All_day_query=db.rawQuery( "SELECT * FROM all_day_results ORDER BY ID DESC LIMIT 1",null);

        if (All_day_query.getCount()==0) {
            Ellenorzo=0;
            int number=0;
            All_day_Result_Last_id = number;
        }
        else
        {
            while (All_day_query.moveToNext()) {
                All_day_Result_Last_id=All_day_query.getInt(0);
            }
        }
        All_day_query.close();
        db.close();
        String Ertek_Szoveg="";
        // Ellenorzo is 1 only when the Putto table had rows and none of the nine later tables was
        // empty.
        if(Ellenorzo==1)
        {
            Ertek_Szoveg="EKSTRA LAST ID: "+Integer.toString(Eksta_Last_id)+"  ";
            Ertek_Szoveg+=  "LOTTO LAST ID: "+Integer.toString(Lotto_Last_id)+"  ";
            Ertek_Szoveg+=  "LOTTO ISMETLODES LAST ID: "+Integer.toString(Lotto_Ismetlodes_Last_id)+"  ";
            Ertek_Szoveg+=  "MULTI LAST ID: "+Integer.toString(Multi_Last_id)+"  ";
            Ertek_Szoveg+=  "MINI LAST ID: "+Integer.toString(Mini_Last_id)+"  ";
            Ertek_Szoveg+=  "EUROJACKPOT LAST ID: "+Integer.toString(Eurojackpot_Last_id)+"  ";
            Ertek_Szoveg+=  "KENO LAST ID: "+Integer.toString(Keno_Last_id)+"  ";
            Ertek_Szoveg+=  "SUPER LAST ID: "+Integer.toString(Super_Last_id)+" ";
            Ertek_Szoveg+=  "APP STATUS LAST ID: "+Integer.toString(App_Status_Last_id)+" ";
            Ertek_Szoveg+=  "ALL DAY RESULT LAST ID: "+Integer.toString(All_day_Result_Last_id)+" ";
        }
        else
        {
            Ertek_Szoveg="HIBA";
        }
        TextView view_el = findViewById(R.id.last_ID);
        view_el.setText("Utolso ID szamok: "+Ertek_Szoveg);
    }

    /**
     * Copies a database file from a fixed path under the app's data directory to
     * obserwatorlotto/lotto.dbs on external storage with a FileChannel transfer. A missing source
     * makes the FileInputStream constructor throw, which shows the failure toast; the success
     * toast shows whenever no exception is thrown.
     */
    private void exportDB(){
        try {

            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                String currentDBPath = "//data//misalio.obserwatorlotto.hun//databases//obserwatorlotto";
                String backupDBPath = "/sdcard/obserwatorlotto/lotto.dbs";
                System.out.println("Backup iras "+currentDBPath);
                File currentDB = new File(data, currentDBPath);
                if (currentDB.exists()) {
                    System.out.println("Letezik "+currentDBPath);
                }
                File backupDB = new File(backupDBPath);
                // createNewFile only makes sure the target exists; the FileOutputStream opened
                // below truncates it before any bytes are written.
                if (!backupDB.exists()) { backupDB.createNewFile();}
                FileChannel src = new FileInputStream(currentDB).getChannel();
                FileChannel dst = new FileOutputStream(backupDB).getChannel();
                // transferFrom copies src.size() bytes into the target starting at offset 0.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
            }
        } catch (Exception e) {
            Toast.makeText(this, "EXPORT Database: FAILED", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "EXPORT Database: SUCCESS", Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses the text as a decimal int and returns 0 when it does not parse, including for null,
     * so "07" gives 7 while "xx" or "" give 0. A stored 0 therefore cannot be told apart from a
     * field that was not a number.
     */
    public int Get_number_from_string(String Value)
    {
        int number=0;
        try
        {
            number=Integer.parseInt(Value);
        }
        catch (NumberFormatException e)
        {
            //Ha nem szam, 0 marad
        }
        return number;
    }
    
    /**
     * Inserts the Mini lotto draws into hatos_szamok inside one transaction and, only when every
     * row went in, appends an app_status row and an all_day_results row with game id 3. The
     * constructor keeps references to the loader's lists, so they have to stay unchanged until
     * doInBackground finishes. On success onPostExecute starts Eurojack_Szamok_lementese.
     */
    public class Hatos_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {

        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final int Szerencsejatek_tipusa;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;

        /**
         * These start as empty lists, but the constructor always replaces them with the five range
         * lists from Mini_Lotto_Szamok_lementese.
         */
        ArrayList<Integer> osszes_10_alatti_buffeer = new ArrayList<>();
        ArrayList<Integer> osszes_10_20_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_20_30_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_30_40_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_40_45_kozotti_buffer = new ArrayList<>();


        Hatos_Huzasok_mentese_from_File_AsyncTask(int Szerencsejatek_tipusa, boolean mentes_tipusa, ArrayList<String> datum_lista, ArrayList<String> ido_lista, ArrayList<String> szamsorozat_lista, ArrayList<Integer> paros, ArrayList<Integer> osszes_10_alatti_buffeer, ArrayList<Integer> osszes_10_20_kozotti_buffer, ArrayList<Integer> osszes_20_30_kozotti_buffer, ArrayList<Integer> osszes_30_40_kozotti_buffer, ArrayList<Integer> osszes_40_45_kozotti_buffer) {

            this.Szerencsejatek_tipusa = Szerencsejatek_tipusa;
            this.datum_lista = datum_lista;
            this.ido_lista = ido_lista;
            this.szamsorozat_lista = szamsorozat_lista;
            this.mentes_tipusa = mentes_tipusa;
            this.paros = paros;
            this.osszes_10_alatti_buffeer = osszes_10_alatti_buffeer;
            this.osszes_10_20_kozotti_buffer = osszes_10_20_kozotti_buffer;
            this.osszes_20_30_kozotti_buffer = osszes_20_30_kozotti_buffer;
            this.osszes_30_40_kozotti_buffer = osszes_30_40_kozotti_buffer;
            this.osszes_40_45_kozotti_buffer = osszes_40_45_kozotti_buffer;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread with each value from publishProgress; dialog is the activity
            // field that this task's onPreExecute just set.
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared dialog. The previous task already dismissed its own dialog in
            // onPostExecute before this task was created.
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Mini lotto szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                // These locals are declared outside the loop so huzas_idopont and utolso_datum
                // still hold the last row's values after it ends; the status rows use them.
                String datum = "";
                String ido = "";
                String szamsorozat = "";

                String szam_str_1 = "";
                String szam_str_2 = "";
                String szam_str_3 = "";
                String szam_str_4 = "";
                String szam_str_5 = "";

                int szam_1 = 0;
                int szam_2 = 0;
                int szam_3 = 0;
                int szam_4 = 0;
                int szam_5 = 0;

                int paros_ertek = 0;

                int osszes_10_alatti_ertek = 0;
                int osszes_10_20_ertek = 0;
                int osszes_20_30_ertek = 0;
                int osszes_30_40_ertek = 0;
                int osszes_40_45_ertek = 0;

                String huzas_idopont = "";
                String utolso_datum = "";

                String hatos_lotto_separation = "end";

                // db is the activity field, so this task must not overlap another task that uses
                // it. The chain keeps them apart by starting each task from the previous one's
                // onPostExecute.
                db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", Context.MODE_PRIVATE , null);
                db.execSQL("CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);");

                boolean Transaction_finished = false;
                try {
                    db.beginTransaction();

                    // Progress is i * 100 / size: with 250 draws, i = 125 publishes 50, and the
                    // last row publishes 99, so the bar stops just short of 100 before it is
                    // dismissed.
                    for (int i = 0; i < datum_lista.size(); i++) {

                        datum = datum_lista.get(i);
                        ido = ido_lista.get(i);
                        szamsorozat = szamsorozat_lista.get(i);

                        paros_ertek = paros.get(i);

                        osszes_10_alatti_ertek = osszes_10_alatti_buffeer.get(i);
                        osszes_10_20_ertek = osszes_10_20_kozotti_buffer.get(i);
                        osszes_20_30_ertek = osszes_20_30_kozotti_buffer.get(i);
                        osszes_30_40_ertek = osszes_30_40_kozotti_buffer.get(i);
                        osszes_40_45_ertek = osszes_40_45_kozotti_buffer.get(i);

                        // Datum gets a midnight time appended, giving "YYYY-MM-DD 00:00:00", while
                        // Datum_text keeps the bare date.
                        huzas_idopont = datum + " 00:00:00";

                        // The slices 0–2, 3–5 and so on up to 12–14 rely on every series item
                        // being two characters with one comma between, as the loader builds them.
                        szam_str_1 = szamsorozat.substring(0, 2);
                        szam_1 = Get_number_from_string(szam_str_1);

                        szam_str_2 = szamsorozat.substring(3, 5);
                        szam_2 = Get_number_from_string(szam_str_2);

                        szam_str_3 = szamsorozat.substring(6, 8);
                        szam_3 = Get_number_from_string(szam_str_3);

                        szam_str_4 = szamsorozat.substring(9, 11);
                        szam_4 = Get_number_from_string(szam_str_4);

                        szam_str_5 = szamsorozat.substring(12, 14);
                        szam_5 = Get_number_from_string(szam_str_5);

                        // The literal 0 fills Szam_6, since Mini lotto lines carry five numbers.
                        // The bound values follow the table's column order, with the five range
                        // counts next and the even count last.
                        db.execSQL("INSERT INTO hatos_szamok VALUES(null,?,?,?,?,?,?,?,?,?,0,?,?,?,?,?,?);", new Object[]{huzas_idopont, datum, ido, szamsorozat, szam_1, szam_2, szam_3, szam_4, szam_5, osszes_10_alatti_ertek, osszes_10_20_ertek, osszes_20_30_ertek, osszes_30_40_ertek, osszes_40_45_ertek, paros_ertek});

                        publishProgress(i * 100 / datum_lista.size());
                        utolso_datum = datum;
                    }
                    // Set after the last insert and before setTransactionSuccessful. A runtime
                    // exception other than SQLException skips both lines, the finally rolls back,
                    // and the outer catch returns false.
                    Transaction_finished = true;
                    db.setTransactionSuccessful();
                }
                catch (SQLException e) {
                    // a failed row leaves the flag false, so no status rows are written
                }
                finally {
                    // endTransaction commits only when setTransactionSuccessful was called;
                    // otherwise every row of this game is rolled back and hatos_szamok stays
                    // empty.
                    db.endTransaction();
                }

                if (Transaction_finished) {

                    // The status rows are written after the transaction has ended, each as its own
                    // statement, so they are not part of the committed unit of draws.
                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
                    db.execSQL("INSERT INTO all_day_results VALUES(null,3,?,?);", new Object[]{huzas_idopont, hatos_lotto_separation});

                    System.out.println("HATOS_LOTTO Last END FOUND =" + huzas_idopont);
                    System.out.println("HATOS_LOTTO INSERT INTO all_day_results VALUES(null,3,'" + huzas_idopont + "','" + hatos_lotto_separation + "');");

                    // Last_insert_date is the last draw's date at 22:00:00 and the month is its
                    // first seven characters. With no draws utolso_datum is empty, this substring
                    // throws, and the outer catch returns false.
                    String transaction_lozarassal_date = utolso_datum + " 22:00:00";
                    String Last_update_month = utolso_datum.substring(0, 7);

                    System.out.println("HATOS_LOTTO transaction_OK Last_update_month = " + Last_update_month);
                    System.out.println("HATOS_LOTTO transaction_OK Last_insert_date = " + transaction_lozarassal_date);

                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,3,?,?,?,?);", new Object[]{utolso_datum, Last_update_month, hatos_lotto_separation, transaction_lozarassal_date});

                    System.out.println("HATOS_LOTTO INSERT INTO app_status VALUES(null,3,'" + utolso_datum + "','" + Last_update_month + "','" + hatos_lotto_separation + "','" + transaction_lozarassal_date + "');");

                }
                db.close();
                if (!Transaction_finished) return false;
            }
            catch (Exception e) {
                e.printStackTrace();
                if (db != null && db.isOpen()) db.close();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissed before the next loader starts, because that loader's task overwrites the
            // dialog field in its own onPreExecute.
            dialog.dismiss();
            if (result) {
                Toast.makeText(create_lotto_adatbazis.this, "MINI_LOTTO lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
                Eurojack_Szamok_lementese();
            }
            else {
                Toast.makeText(create_lotto_adatbazis.this, "MINI_LOTTO lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Inserts the Eurojackpot draws into eurojackpot_szamok in one transaction, then writes status
     * rows under game id 4 and, on success, starts Super_Szansa_Szamok_lementese. Each series
     * holds seven two-digit values: the first five become Szam_1 to Szam_5 and the stored
     * Szamsorozat, the last two become Potszam_1 and Potszam_2.
     */
    public class Eurojackpot_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {

        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final int Szerencsejatek_tipusa;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;
        private final ArrayList<Integer> pot_paros;

        ArrayList<Integer> osszes_10_alatti_buffeer = new ArrayList<>();
        ArrayList<Integer> osszes_10_20_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_20_30_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_30_40_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_40_50_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> pot_osszes_5_alatti_buffeer = new ArrayList<>();
        ArrayList<Integer> pot_osszes_5_10_kozotti_buffer = new ArrayList<>();


        Eurojackpot_Huzasok_mentese_from_File_AsyncTask(int Szerencsejatek_tipusa, boolean mentes_tipusa, ArrayList<String> datum_lista, ArrayList<String> ido_lista, ArrayList<String> szamsorozat_lista, ArrayList<Integer> paros, ArrayList<Integer> osszes_10_alatti_buffeer, ArrayList<Integer> osszes_10_20_kozotti_buffer, ArrayList<Integer> osszes_20_30_kozotti_buffer, ArrayList<Integer> osszes_30_40_kozotti_buffer, ArrayList<Integer> osszes_40_50_kozotti_buffer, ArrayList<Integer> pot_paros, ArrayList<Integer> pot_osszes_5_alatti_buffeer, ArrayList<Integer> pot_osszes_5_10_kozotti_buffer) {

            this.Szerencsejatek_tipusa = Szerencsejatek_tipusa;
            this.datum_lista = datum_lista;
            this.ido_lista = ido_lista;
            this.szamsorozat_lista = szamsorozat_lista;
            this.mentes_tipusa = mentes_tipusa;
            this.paros = paros;
            this.osszes_10_alatti_buffeer = osszes_10_alatti_buffeer;
            this.osszes_10_20_kozotti_buffer = osszes_10_20_kozotti_buffer;
            this.osszes_20_30_kozotti_buffer = osszes_20_30_kozotti_buffer;
            this.osszes_30_40_kozotti_buffer = osszes_30_40_kozotti_buffer;
            this.osszes_40_50_kozotti_buffer = osszes_40_50_kozotti_buffer;
            this.pot_paros = pot_paros;
            this.pot_osszes_5_alatti_buffeer = pot_osszes_5_alatti_buffeer;
            this.pot_osszes_5_10_kozotti_buffer = pot_osszes_5_10_kozotti_buffer;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Eurojackpot lotto szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                String datum = "";
                String ido = "";
                String szamsorozat = "";

                String szam_str_1 = "";
                String szam_str_2 = "";
                String szam_str_3 = "";
                String szam_str_4 = "";
                String szam_str_5 = "";
                String potszam_str_1 = "";
                String potszam_str_2 = "";
                String szamsorozat_szamok = "";

                int szam_1 = 0;
                int szam_2 = 0;
                int szam_3 = 0;
                int szam_4 = 0;
                int szam_5 = 0;
                int potszam_1 = 0;
                int potszam_2 = 0;

                int paros_ertek = 0;
                int pot_paros_ertek = 0;

                int osszes_10_alatti_ertek = 0;
                int osszes_10_20_ertek = 0;
                int osszes_20_30_ertek = 0;
                int osszes_30_40_ertek = 0;
                int osszes_40_50_ertek = 0;
                int pot_5_alatti_ertek = 0;
                int pot_5_10_ertek = 0;

                String huzas_idopont = "";
                String utolso_datum = "";

                // Written as the Last_huzas_id_number value in app_status and as the result in
                // all_day_results.
                String eurojack_lotto_separation = "end";

                db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", Context.MODE_PRIVATE , null);
                db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");

                boolean Transaction_finished = false;
                try {
                    db.beginTransaction();

                    for (int i = 0; i < datum_lista.size(); i++) {

                        datum = datum_lista.get(i);
                        ido = ido_lista.get(i);
                        szamsorozat = szamsorozat_lista.get(i);

                        paros_ertek = paros.get(i);
                        // pot_paros comes from the activity's pot_parosak list, which only the
                        // Eurojackpot loader fills, one entry per draw.
                        pot_paros_ertek = pot_paros.get(i);

                        osszes_10_alatti_ertek = osszes_10_alatti_buffeer.get(i);
                        osszes_10_20_ertek = osszes_10_20_kozotti_buffer.get(i);
                        osszes_20_30_ertek = osszes_20_30_kozotti_buffer.get(i);
                        osszes_30_40_ertek = osszes_30_40_kozotti_buffer.get(i);
                        osszes_40_50_ertek = osszes_40_50_kozotti_buffer.get(i);
                        pot_5_alatti_ertek = pot_osszes_5_alatti_buffeer.get(i);
                        pot_5_10_ertek = pot_osszes_5_10_kozotti_buffer.get(i);

                        huzas_idopont = datum + " 00:00:00";

                        szam_str_1 = szamsorozat.substring(0, 2);
                        szam_1 = Get_number_from_string(szam_str_1);

                        szam_str_2 = szamsorozat.substring(3, 5);
                        szam_2 = Get_number_from_string(szam_str_2);

                        szam_str_3 = szamsorozat.substring(6, 8);
                        szam_3 = Get_number_from_string(szam_str_3);

                        szam_str_4 = szamsorozat.substring(9, 11);
                        szam_4 = Get_number_from_string(szam_str_4);

                        szam_str_5 = szamsorozat.substring(12, 14);
                        szam_5 = Get_number_from_string(szam_str_5);

                        // Characters 15–16 and 18–19 of the seven-value series are the two extra
                        // numbers.
                        potszam_str_1 = szamsorozat.substring(15, 17);
                        potszam_1 = Get_number_from_string(potszam_str_1);
                        potszam_str_2 = szamsorozat.substring(18, 20);
                        potszam_2 = Get_number_from_string(potszam_str_2);

                        // Only the five main numbers go into Szamsorozat, so the stored text is
                        // shorter than the series read from the file.
                        szamsorozat_szamok = szam_str_1 + "," + szam_str_2 + "," + szam_str_3 + "," + szam_str_4 + "," + szam_str_5;

                        // Twenty bound values in table column order: the timestamp, date, time and
                        // series, five numbers, two extra numbers, five main range counts, the
                        // extra even count, the two extra range counts, and the main even count
                        // last.
                        db.execSQL("INSERT INTO eurojackpot_szamok VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", new Object[]{huzas_idopont, datum, ido, szamsorozat_szamok, szam_1, szam_2, szam_3, szam_4, szam_5, potszam_1, potszam_2, osszes_10_alatti_ertek, osszes_10_20_ertek, osszes_20_30_ertek, osszes_30_40_ertek, osszes_40_50_ertek, pot_paros_ertek, pot_5_alatti_ertek, pot_5_10_ertek, paros_ertek});

                        publishProgress(i * 100 / datum_lista.size());
                        utolso_datum = datum;
                    }
                    Transaction_finished = true;
                    db.setTransactionSuccessful();
                }
                catch (SQLException e) {
                    // a failed row leaves the flag false, so no status rows are written
                }
                finally {
                    db.endTransaction();
                }

                if (Transaction_finished) {

                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
                    // Uses the midnight timestamp of the last draw, which huzas_idopont still
                    // holds after the loop.
                    db.execSQL("INSERT INTO all_day_results VALUES(null,4,?,?);", new Object[]{huzas_idopont, eurojack_lotto_separation});

                    System.out.println("EUROJACKPOT_LOTTO Last END FOUND =" + huzas_idopont);
                    System.out.println("EUROJACKPOT_LOTTO INSERT INTO all_day_results VALUES(null,4,'" + huzas_idopont + "','" + eurojack_lotto_separation + "');");

                    String transaction_lozarassal_date = utolso_datum + " 22:00:00";
                    // With no draws the date is empty, this substring throws, and the outer catch
                    // closes db and returns false.
                    String Last_update_month = utolso_datum.substring(0, 7);

                    System.out.println("EUROJACKPOT_LOTTO transaction_OK Last_update_month = " +Last_update_month);
                    System.out.println("EUROJACKPOT_LOTTO transaction_OK Last_insert_date = " +transaction_lozarassal_date);

                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,4,?,?,?,?);", new Object[]{utolso_datum, Last_update_month, eurojack_lotto_separation, transaction_lozarassal_date});

                    System.out.println("EUROJACKPOT_LOTTO INSERT INTO app_status VALUES(null,4,'" + utolso_datum + "','" + Last_update_month + "','" + eurojack_lotto_separation + "','" + transaction_lozarassal_date + "');");
                }

                db.close();
                if (!Transaction_finished) return false;
            }
            catch (Exception e) {
                e.printStackTrace();
                if (db != null && db.isOpen()) db.close();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The next task's onPreExecute replaces the dialog field, so it is dismissed before
            // Super_Szansa_Szamok_lementese runs.
            dialog.dismiss();
            if (result) {
                Toast.makeText(create_lotto_adatbazis.this, "EUROJACKPOT_LOTTO lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
                Super_Szansa_Szamok_lementese();
            }
            else {
                Toast.makeText(create_lotto_adatbazis.this, "EUROJACKPOT_LOTTO lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Inserts five-number draws into otos_szamok with nine range counts, writes status rows under
     * game id 2 and shows a toast; its success starts no further loader. Opening the file and
     * creating the table are guarded separately, so a failure there returns false before a
     * transaction is begun.
     */
    public class Otos_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {

        ArrayList<Integer> osszes_10_alatti_buffeer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_10_20_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_20_30_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_30_40_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_40_50_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_50_60_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_60_70_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_70_80_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_80_90_kozotti_buffer= new ArrayList<Integer>();

        private final int Szerencsejatek_tipusa;
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;

        Otos_Huzasok_mentese_from_File_AsyncTask(int Szerencsejatek_tipusa, boolean mentes_tipusa, ArrayList<String> datum_lista, ArrayList<String> ido_lista,
                                                 ArrayList<String> szamsorozat_lista ,ArrayList<Integer> paros,ArrayList<Integer> osszes_10_alatti_buffeer,
                                                 ArrayList<Integer> osszes_10_20_kozotti_buffer,ArrayList<Integer> osszes_20_30_kozotti_buffer,
                                                 ArrayList<Integer> osszes_30_40_kozotti_buffer,ArrayList<Integer> osszes_40_50_kozotti_buffer,ArrayList<Integer> osszes_50_60_kozotti_buffer,
                                                 ArrayList<Integer> osszes_60_70_kozotti_buffer,ArrayList<Integer> osszes_70_80_kozotti_buffer,ArrayList<Integer> osszes_80_90_kozotti_buffer) {
            this.Szerencsejatek_tipusa=Szerencsejatek_tipusa;
            this.datum_lista= datum_lista;
            this.ido_lista=ido_lista;
            this.szamsorozat_lista= szamsorozat_lista;

            this.mentes_tipusa=mentes_tipusa;
            this.paros = paros;

            this.osszes_10_alatti_buffeer=osszes_10_alatti_buffeer;
            this.osszes_10_20_kozotti_buffer=osszes_10_20_kozotti_buffer;
            this.osszes_20_30_kozotti_buffer=osszes_20_30_kozotti_buffer;
            this.osszes_30_40_kozotti_buffer=osszes_30_40_kozotti_buffer;
            this.osszes_40_50_kozotti_buffer=osszes_40_50_kozotti_buffer;
            this.osszes_50_60_kozotti_buffer=osszes_50_60_kozotti_buffer;
            this.osszes_60_70_kozotti_buffer=osszes_60_70_kozotti_buffer;
            this.osszes_70_80_kozotti_buffer=osszes_70_80_kozotti_buffer;
            this.osszes_80_90_kozotti_buffer=osszes_80_90_kozotti_buffer;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Otos lotto szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                try {
                    // The inner try returns false with db closed if opening or table creation
                    // fails, before any transaction begins.
                    db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);
                    db.execSQL("CREATE TABLE IF NOT EXISTS otos_szamok (" +
                            "ID INTEGER PRIMARY KEY," +
                            "Datum Date," +
                            "Datum_text VARCHAR," +
                            "huzas_Time VARCHAR," +
                            "Szamsorozat VARCHAR," +
                            "Szam_1 INTEGER," +
                            "Szam_2 INTEGER," +
                            "Szam_3 INTEGER," +
                            "Szam_4 INTEGER," +
                            "Szam_5 INTEGER," +
                            "Szambol_10_alatti INTEGER," +
                            "Szambol_10_20 INTEGER," +
                            "Szambol_20_30 INTEGER," +
                            "Szambol_30_40 INTEGER," +
                            "Szambol_40_50 INTEGER," +
                            "Szambol_50_60 INTEGER," +
                            "Szambol_60_70 INTEGER," +
                            "Szambol_70_80 INTEGER," +
                            "Szambol_80_90 INTEGER," +
                            "Szambol_paros INTEGER);");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (db != null && db.isOpen()) db.close();
                    return false;
                }

                int i;
                String file_date_End = "";
                String Datum_cala = "";
                // Starts false and turns true only after every row was inserted without an
                // SQLException.
                boolean database_otos_lotto_OK = false;
                try {
                    db.beginTransaction();

                    for (i = 0; i < datum_lista.size(); i++) {

                        // Binding null to the INTEGER PRIMARY KEY column makes SQLite assign the
                        // next ID, the same as the literal null the other tasks write.
                        Integer autoInc_ID = null;

                        String Datum = datum_lista.get(i);
                        String huzas_time = ido_lista.get(i);
                        String szamsorozat = szamsorozat_lista.get(i);

                        int paros_buf = paros.get(i);

                        int szambol_10_alatti = osszes_10_alatti_buffeer.get(i);
                        int szambol_10_20 = osszes_10_20_kozotti_buffer.get(i);
                        int szambol_20_30 = osszes_20_30_kozotti_buffer.get(i);
                        int szambol_30_40 = osszes_30_40_kozotti_buffer.get(i);
                        int szambol_40_50 = osszes_40_50_kozotti_buffer.get(i);
                        int szambol_50_60 = osszes_50_60_kozotti_buffer.get(i);
                        int szambol_60_70 = osszes_60_70_kozotti_buffer.get(i);
                        int szambol_70_80 = osszes_70_80_kozotti_buffer.get(i);
                        int szambol_80_90 = osszes_80_90_kozotti_buffer.get(i);
                        // Datum_cala keeps the last row's midnight timestamp after the loop for
                        // the all_day_results row.
                        Datum_cala = Datum + " 00:00:00";

                        int Szam_1 = Get_number_from_string(szamsorozat.substring(0, 2));
                        int Szam_2 = Get_number_from_string(szamsorozat.substring(3, 5));
                        int Szam_3 = Get_number_from_string(szamsorozat.substring(6, 8));
                        int Szam_4 = Get_number_from_string(szamsorozat.substring(9, 11));
                        int Szam_5 = Get_number_from_string(szamsorozat.substring(12, 14));
                        // Twenty bound values: ID, timestamp, date, time, series, five numbers,
                        // the nine range counts and the even count, in the table's column order.
                        db.execSQL("INSERT INTO otos_szamok VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                new Object[]{autoInc_ID, Datum_cala, Datum, huzas_time, szamsorozat, Szam_1, Szam_2, Szam_3, Szam_4, Szam_5,
                                        szambol_10_alatti, szambol_10_20, szambol_20_30, szambol_30_40, szambol_40_50, szambol_50_60,
                                        szambol_60_70, szambol_70_80, szambol_80_90, paros_buf});

                        publishProgress(i * 100 / datum_lista.size());

                        file_date_End = Datum;
                    }

                    // all rows were inserted; the status rows are written even if committing fails
                    database_otos_lotto_OK = true;
                    db.setTransactionSuccessful();

                } catch (SQLException e) {
                    // On an SQLException the flag stays false, the finally rolls back, no status
                    // rows are written and the method returns false.
                    database_otos_lotto_OK = false;
                } finally {
                    db.endTransaction();
                }


                if (database_otos_lotto_OK == true) {

                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (" +
                            "ID INTEGER PRIMARY KEY," +
                            "game_id INTEGER," +
                            "this_day_datum Date," +
                            "result VARCHAR);");
                    // The 'end' result is written as a literal; the row has the same shape as
                    // those the other tasks bind from a variable.
                    db.execSQL("INSERT INTO all_day_results VALUES(null,2,?,'end');", new Object[]{Datum_cala});
                    System.out.println("OTOS_LOTTO Last END FOUND =" + Datum_cala);
                    System.out.println("OTOS_LOTTO INSERT INTO all_day_results VALUES(null,2,'" + Datum_cala + "','end');");

                    String Last_insert_date_transaction_OK = file_date_End + " 22:00:00";
                    // substring(0, 7) turns a YYYY-MM-DD date into YYYY-MM; with no rows the date
                    // is empty, this throws, and the outer catch returns false.
                    String Last_update_month_transaction_OK = file_date_End.substring(0,7);
                    System.out.println("Otos transaction_OK Last_update_month = " + Last_update_month_transaction_OK);
                    System.out.println("Otos transaction_OK Last_insert_date = " + Last_insert_date_transaction_OK);
                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (" +
                            "ID INTEGER PRIMARY KEY," +
                            "app_id INTEGER," +
                            "Last_update_datum Date," +
                            "Last_update_month Date," +
                            "Last_huzas_id_number VARCHAR," +
                            "Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,2,?,?,'end',?);",
                            new Object[]{file_date_End, Last_update_month_transaction_OK, Last_insert_date_transaction_OK});
                    System.out.println("Otos INSERT INTO app_status VALUES(" + null + "," + 2 + ",'" + file_date_End + "','" + Last_update_month_transaction_OK + "','end','" + Last_insert_date_transaction_OK + "');");
                }

                // This is reached only when no exception escaped, after any status rows have
                // been written.
                db.close();
                // Returns false after closing when the transaction did not complete; otherwise the
                // method falls through to true.
                if (!database_otos_lotto_OK) return false;
            } catch (Exception e) {
                e.printStackTrace();
                if (db != null && db.isOpen()) db.close();
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean result) {

            // Only a toast follows; no further loader is started from here.
            dialog.dismiss();
            if (result) {
                Toast.makeText(create_lotto_adatbazis.this, "Otos lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(create_lotto_adatbazis.this, "Otos lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Inserts the Super Szansa draws into joker_szamok in one transaction, writes status rows
     * under game id 7, and on success calls Show_last_ID_from_DB to end the chain. Each series
     * holds seven values. The table keeps Szam_7 as its last column, after the three range counts
     * and the even count, so the bound values follow that order.
     */
    public class Joker_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {

        ArrayList<Integer> osszes_3_alatti_buffeer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_3_6_kozotti_buffer= new ArrayList<Integer>();
        ArrayList<Integer> osszes_6_9_kozotti_buffer= new ArrayList<Integer>();

        private final int Szerencsejatek_tipusa;
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;

        Joker_Huzasok_mentese_from_File_AsyncTask(int Szerencsejatek_tipusa, boolean mentes_tipusa, ArrayList<String> datum_lista, ArrayList<String> ido_lista,
                                                  ArrayList<String> szamsorozat_lista ,ArrayList<Integer> paros,ArrayList<Integer> osszes_3_alatti_buffeer,
                                                  ArrayList<Integer> osszes_3_6_kozotti_buffer,ArrayList<Integer> osszes_6_9_kozotti_buffer
        ) {
            this.Szerencsejatek_tipusa=Szerencsejatek_tipusa;
            this.datum_lista= datum_lista;
            this.ido_lista=ido_lista;
            this.szamsorozat_lista= szamsorozat_lista;

            this.mentes_tipusa=mentes_tipusa;
            this.paros = paros;

            this.osszes_3_alatti_buffeer=osszes_3_alatti_buffeer;
            this.osszes_3_6_kozotti_buffer=osszes_3_6_kozotti_buffer;
            this.osszes_6_9_kozotti_buffer=osszes_6_9_kozotti_buffer;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Super Szansa lotto szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                try {

                    // The inner try returns false with db closed if opening or creating the table
                    // fails, before any transaction begins.
                    db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);
                    db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (" +
                            "ID INTEGER PRIMARY KEY," +
                            "Datum Date," +
                            "Datum_text VARCHAR," +
                            "huzas_Time VARCHAR," +
                            "Szamsorozat VARCHAR," +
                            "Szam_1 INTEGER," +
                            "Szam_2 INTEGER," +
                            "Szam_3 INTEGER," +
                            "Szam_4 INTEGER," +
                            "Szam_5 INTEGER," +
                            "Szam_6 INTEGER," +
                            "Szambol_3_alatti INTEGER," +
                            "Szambol_3_6 INTEGER," +
                            "Szambol_6_9 INTEGER," +
                            "Szambol_paros INTEGER," +
                            "Szam_7 INTEGER);");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (db != null && db.isOpen()) db.close();
                    return false;
                }

                int i;
                String file_date_End = "";
                String Datum_cala = "";

                // Turns true only after every row went in; it decides whether status rows are
                // written and what is returned.
                boolean database_joker_lotto_OK = false;
                try {
                    db.beginTransaction();

                    for (i = 0; i < datum_lista.size(); i++) {

                        String szamsorozat = szamsorozat_lista.get(i);

                        Integer autoInc_ID = null;

                        String Datum = datum_lista.get(i);
                        String huzas_time = ido_lista.get(i);

                        int paros_buf = paros.get(i);

                        int szambol_3_alatti = osszes_3_alatti_buffeer.get(i);
                        int szambol_3_6 = osszes_3_6_kozotti_buffer.get(i);
                        int szambol_6_9 = osszes_6_9_kozotti_buffer.get(i);
                        Datum_cala = Datum + " 00:00:00";

                        // Seven slices at three-character steps. A shorter series makes
                        // substring(18, 20) throw; since that is not an SQLException it skips the
                        // catch, the finally rolls back, and the outer catch returns false.
                        int Szam_1 = Get_number_from_string(szamsorozat.substring(0, 2));
                        int Szam_2 = Get_number_from_string(szamsorozat.substring(3, 5));
                        int Szam_3 = Get_number_from_string(szamsorozat.substring(6, 8));
                        int Szam_4 = Get_number_from_string(szamsorozat.substring(9, 11));
                        int Szam_5 = Get_number_from_string(szamsorozat.substring(12, 14));
                        int Szam_6 = Get_number_from_string(szamsorozat.substring(15, 17));
                        int Szam_7 = Get_number_from_string(szamsorozat.substring(18, 20));
                        // Sixteen values: ID, timestamp, date, time, series, Szam_1 to Szam_6, the
                        // three range counts, the even count and finally Szam_7.
                        db.execSQL("INSERT INTO joker_szamok VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                new Object[]{autoInc_ID, Datum_cala, Datum, huzas_time, szamsorozat, Szam_1, Szam_2,
                                        Szam_3, Szam_4, Szam_5,
                                        Szam_6,
                                        szambol_3_alatti, szambol_3_6, szambol_6_9, paros_buf, Szam_7});

                        publishProgress(i * 100 / datum_lista.size());

                        file_date_End = Datum;
                    }

                    // all rows were inserted; the status rows are written even if committing fails
                    database_joker_lotto_OK = true;
                    db.setTransactionSuccessful();

                } catch (SQLException e) {
                    // An SQLException leaves the flag false, so the rollback in finally is
                    // followed by no status rows and a false result.
                    database_joker_lotto_OK = false;
                } finally {
                    db.endTransaction();
                }


                if (database_joker_lotto_OK == true) {

                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (" +
                            "ID INTEGER PRIMARY KEY," +
                            "game_id INTEGER," +
                            "this_day_datum Date," +
                            "result VARCHAR);");
                    // Datum_cala still holds the last row's midnight timestamp after the loop.
                    db.execSQL("INSERT INTO all_day_results VALUES(null,7,?,'end');", new Object[]{Datum_cala});
                    System.out.println("JOKER_LOTTO Last END FOUND =" + Datum_cala);
                    System.out.println("JOKER_LOTTO INSERT INTO all_day_results VALUES(null,7,'" + Datum_cala + "','end');");

                    String Last_insert_date_transaction_OK = file_date_End + " 22:00:00";
                    // With no draws the date is empty, this substring throws, and the outer catch
                    // closes db and returns false.
                    String  Last_update_month_transaction_OK = file_date_End.substring(0,7);
                    System.out.println("JOKER_LOTTO transaction_OK Last_update_month = " + Last_update_month_transaction_OK);
                    System.out.println("JOKER_LOTTO transaction_OK Last_insert_date = " + Last_insert_date_transaction_OK);
                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (" +
                            "ID INTEGER PRIMARY KEY," +
                            "app_id INTEGER," +
                            "Last_update_datum Date," +
                            "Last_update_month Date," +
                            "Last_huzas_id_number VARCHAR," +
                            "Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,7,?,?,'end',?);",
                            new Object[]{file_date_End, Last_update_month_transaction_OK, Last_insert_date_transaction_OK});
                    System.out.println("JOKER_LOTTO INSERT INTO app_status VALUES(" + null + "," + 7 + ",'" + file_date_End + "','"+Last_update_month_transaction_OK+"','end','" + Last_insert_date_transaction_OK + "');");

                }

                db.close();
                if (!database_joker_lotto_OK) return false;
            } catch (Exception e) {
                e.printStackTrace();
                if (db != null && db.isOpen()) db.close();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Dismissed before Show_last_ID_from_DB runs on the main thread, which reopens tl.dbs
            // ten times to build the summary text.
            dialog.dismiss();
            if (result) {
                Toast.makeText(create_lotto_adatbazis.this, "SUPER SZANSZA lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
                Show_last_ID_from_DB();

            } else {
                Toast.makeText(create_lotto_adatbazis.this, "SUPER SZANSZA lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Inserts the Multi draws into multi_szamok in one transaction, then writes status rows under
     * game id 5; success starts Keno_Szamok_lementese. Each series holds twenty-one values, twenty
     * numbers followed by the plus number at characters 60–61.
     */
    public class Multi_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final  ArrayList<String> szamsorozat_lista;
        private final ArrayList<Integer> paros;
        private final boolean mentes_tipusa;
        private final int Szerencsejatek_tipusa;
        ArrayList<Integer> osszes_10_alatti_buffeer= new ArrayList<>();
        ArrayList<Integer> osszes_10_20_kozotti_buffer= new ArrayList<>();
        ArrayList<Integer> osszes_20_30_kozotti_buffer= new ArrayList<>();
        ArrayList<Integer> osszes_30_40_kozotti_buffer= new ArrayList<>();
        ArrayList<Integer> osszes_40_50_kozotti_buffer= new ArrayList<>();
        ArrayList<Integer> osszes_50_60_kozotti_buffer= new ArrayList<>();
        ArrayList<Integer> osszes_60_70_kozotti_buffer= new ArrayList<>();
        ArrayList<Integer> osszes_70_80_kozotti_buffer= new ArrayList<>();

        Multi_Huzasok_mentese_from_File_AsyncTask(int szerencsejatek_tipus,boolean mentes_tipus, ArrayList<String> datum_lista, ArrayList<String> ido_lista, ArrayList<String> szamsorozat_lista, ArrayList<Integer> paros, ArrayList<Integer> osszes_10_alatti_buffeer,ArrayList<Integer> osszes_10_20_kozotti_buffer,ArrayList<Integer> osszes_20_30_kozotti_buffer,ArrayList<Integer> osszes_30_40_kozotti_buffer,ArrayList<Integer> osszes_40_50_kozotti_buffer,ArrayList<Integer> osszes_50_60_kozotti_buffer,ArrayList<Integer> osszes_60_70_kozotti_buffer,ArrayList<Integer> osszes_70_80_kozotti_buffer){
            this.Szerencsejatek_tipusa=szerencsejatek_tipus;
            this.datum_lista=datum_lista;
            this.ido_lista=ido_lista;
            this.szamsorozat_lista=szamsorozat_lista;
            this.mentes_tipusa=mentes_tipus;
            this.paros=paros;
            this.osszes_10_alatti_buffeer=osszes_10_alatti_buffeer;
            this.osszes_10_20_kozotti_buffer=osszes_10_20_kozotti_buffer;
            this.osszes_20_30_kozotti_buffer=osszes_20_30_kozotti_buffer;
            this.osszes_30_40_kozotti_buffer=osszes_30_40_kozotti_buffer;
            this.osszes_40_50_kozotti_buffer=osszes_40_50_kozotti_buffer;
            this.osszes_50_60_kozotti_buffer=osszes_50_60_kozotti_buffer;
            this.osszes_60_70_kozotti_buffer=osszes_60_70_kozotti_buffer;
            this.osszes_70_80_kozotti_buffer=osszes_70_80_kozotti_buffer;
        }

        @Override
        protected void onProgressUpdate(Integer ... values) {
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Multi lotto szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            try
            {
                String Time_text="";
                String szamsorozat_szam,last_datum_text="";
                // Becomes true only after every row went in, and the method returns it directly at
                // the end.
                boolean transaction_ok=false;
                // db is the activity field, opened here and closed on both the normal and the
                // exception path.
                db=openOrCreateDatabase(Environment.getExternalStorageDirectory()+"/obserwatorlotto/tl.dbs",MODE_PRIVATE,null);
                db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");
                try {
                    db.beginTransaction();
                    // One insert per index; every list passed in must be at least as long as
                    // datum_lista or get throws, which rolls back and returns false.
                    for(int sor=0;sor<datum_lista.size();sor++) {
                        int szam_10_alatti = osszes_10_alatti_buffeer.get(sor);
                        int szam_10_20_kozott = osszes_10_20_kozotti_buffer.get(sor);
                        int szam_20_30_kozott = osszes_20_30_kozotti_buffer.get(sor);
                        int szam_30_40_kozott = osszes_30_40_kozotti_buffer.get(sor);
                        int szam_40_50_kozott = osszes_40_50_kozotti_buffer.get(sor);
                        int szam_50_60_kozott = osszes_50_60_kozotti_buffer.get(sor);
                        int szam_60_70_kozott = osszes_60_70_kozotti_buffer.get(sor);
                        int szam_70_80_kozott = osszes_70_80_kozotti_buffer.get(sor);
                        int szam_paros =  paros.get(sor);
                        String datum_text = datum_lista.get(sor);
                        String huzas_time =  ido_lista.get(sor);
                        szamsorozat_szam = szamsorozat_lista.get(sor);
                        // Time_text keeps the last row's midnight timestamp after the loop for the
                        // all_day_results row.
                        Time_text=datum_text + " 00:00:00";
                        // Twenty slices at three-character steps from 0–2 to 57–59; the
                        // twenty-first value follows at 60–61.
                        String szam_1_text = szamsorozat_szam.substring(0, 2);
                        int szam_1 = Get_number_from_string(szam_1_text);
                        String szam_2_text = szamsorozat_szam.substring(3, 5);
                        int szam_2 = Get_number_from_string(szam_2_text);
                        String szam_3_text = szamsorozat_szam.substring(6, 8);
                        int szam_3 = Get_number_from_string(szam_3_text);
                        String szam_4_text = szamsorozat_szam.substring(9, 11);
                        int  szam_4 = Get_number_from_string(szam_4_text);
                        String szam_5_text = szamsorozat_szam.substring(12, 14);
                        int  szam_5 = Get_number_from_string(szam_5_text);
                        String szam_6_text = szamsorozat_szam.substring(15, 17);
                        int  szam_6 = Get_number_from_string(szam_6_text);
                        String szam_7_text = szamsorozat_szam.substring(18, 20);
                        int  szam_7 = Get_number_from_string(szam_7_text);
                        String szam_8_text = szamsorozat_szam.substring(21, 23);
                        int  szam_8 = Get_number_from_string(szam_8_text);
                        String szam_9_text = szamsorozat_szam.substring(24, 26);
                        int  szam_9 = Get_number_from_string(szam_9_text);
                        String szam_10_text = szamsorozat_szam.substring(27, 29);
                        int  szam_10 = Get_number_from_string(szam_10_text);
                        String szam_11_text = szamsorozat_szam.substring(30, 32);
                        int  szam_11 = Get_number_from_string(szam_11_text);
                        String szam_12_text = szamsorozat_szam.substring(33, 35);
                        int  szam_12 = Get_number_from_string(szam_12_text);
                        String szam_13_text = szamsorozat_szam.substring(36, 38);
                        int  szam_13 = Get_number_from_string(szam_13_text);
                        String szam_14_text = szamsorozat_szam.substring(39, 41);
                        int  szam_14 = Get_number_from_string(szam_14_text);
                        String szam_15_text = szamsorozat_szam.substring(42, 44);
                        int  szam_15 = Get_number_from_string(szam_15_text);
                        String szam_16_text = szamsorozat_szam.substring(45, 47);
                        int  szam_16 = Get_number_from_string(szam_16_text);
                        String szam_17_text = szamsorozat_szam.substring(48, 50);
                        int  szam_17 = Get_number_from_string(szam_17_text);
                        String szam_18_text = szamsorozat_szam.substring(51, 53);
                        int  szam_18 = Get_number_from_string(szam_18_text);
                        String szam_19_text = szamsorozat_szam.substring(54, 56);
                        int  szam_19 = Get_number_from_string(szam_19_text);
                        String szam_20_text = szamsorozat_szam.substring(57, 59);
                        int  szam_20 = Get_number_from_string(szam_20_text);
                        // Characters 60–61 hold the 21st value appended by
                        // Multi_Multi_Szamok_lementese; it goes into Plusz_Szam, the last column.
                        int  plusz_szam = Get_number_from_string(szamsorozat_szam.substring(60,62));
                        // the number list keeps the two-character texts as they stand in the source
                        String str_szamlista=szam_1_text+","+szam_2_text+","+szam_3_text+","+szam_4_text+","+szam_5_text+","+szam_6_text+","+szam_7_text+","+szam_8_text+","+szam_9_text+","+szam_10_text+","+szam_11_text+","+szam_12_text+","+szam_13_text+","+szam_14_text+","+szam_15_text+","+szam_16_text+","+szam_17_text+","+szam_18_text+","+szam_19_text+","+szam_20_text;
                        // Thirty-four bound values in table column order: timestamp, date, time,
                        // the twenty-number list, the twenty numbers, eight range counts, the even
                        // count and the plus number.
                        db.execSQL("INSERT INTO multi_szamok VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                new Object[]{Time_text,datum_text,huzas_time,str_szamlista,szam_1,szam_2,szam_3,szam_4,szam_5,szam_6,szam_7,szam_8,szam_9,szam_10,szam_11,szam_12,szam_13,szam_14,szam_15,szam_16,szam_17,szam_18,szam_19,szam_20,szam_10_alatti,szam_10_20_kozott,szam_20_30_kozott,szam_30_40_kozott,szam_40_50_kozott,szam_50_60_kozott,szam_60_70_kozott,szam_70_80_kozott,szam_paros,plusz_szam});

                        // Progress example: with 300 draws, row 150 gives 15000 / 300 = 50.
                        int proba=sor*100;
                        proba=proba/datum_lista.size();
                        publishProgress(proba);
                        last_datum_text=datum_text;
                    }
                    // Set after the last insert; an exception before this leaves it false and the
                    // rows are rolled back in the finally.
                    transaction_ok=true;
                    db.setTransactionSuccessful();
                }
                catch (SQLException e) {
                    // on an SQL error endTransaction() rolls the inserts back
                }
                finally {
                    // Commits only if setTransactionSuccessful ran; otherwise every Multi row is
                    // discarded.
                    db.endTransaction();
                }
                if(transaction_ok){
                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
                    db.execSQL("INSERT INTO all_day_results VALUES(null,5,?,'end');",new Object[]{Time_text});
                    System.out.println("Multi Last END FOUND ="+Time_text);
                    System.out.println("Multi INSERT INTO all_day_results VALUES(null,5,'"+Time_text+"','end');");
                    String Last_insert_date=last_datum_text+" 22:00:00";
                    // With no draws the date is empty, this substring throws, and the outer catch
                    // closes db and returns false.
                    String Last_update_month=last_datum_text.substring(0, 7);
                    System.out.println("Multi transaction_OK Last_update_month = "+Last_update_month);
                    System.out.println("Multi transaction_OK Last_insert_date = "+Last_insert_date);
                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,5,?,?,'end',?);",new Object[]{last_datum_text,Last_update_month,Last_insert_date});
                    System.out.println("Multi INSERT INTO app_status VALUES(null,5,'"+last_datum_text+"','"+Last_update_month+"','end','"+Last_insert_date+"');");
                }
                db.close();
                // True only when every row was inserted and no status insert threw.
                return transaction_ok;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                if (db != null && db.isOpen()) db.close();
                return Boolean.FALSE;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The Keno task replaces the dialog field in its onPreExecute, so this one is
            // dismissed first.
            dialog.dismiss();
            if(success) {
                Toast.makeText(create_lotto_adatbazis.this, "Multi lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
                Keno_Szamok_lementese();
            }
            else {
                Toast.makeText(create_lotto_adatbazis.this, "Multi lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inserts the Keno draws into keno_szamok within one transaction and writes status rows under
     * game id 6; success starts Mini_Lotto_Szamok_lementese. The twenty numbers and nine counts
     * are written into the SQL text itself, and only the timestamp, date, time and series are
     * bound as arguments.
     */
    public class Keno_Huzasok_mentese_from_File_AsyncTask extends AsyncTask <Void,Integer,Boolean>{
        // pola klasy
        private final int Szerencsejatek_tipusa;
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final boolean mentes_tipusa;

        private final ArrayList<Integer> paros;

        ArrayList<Integer> osszes_10_alatti_buffeer = new ArrayList<>();
        ArrayList<Integer> osszes_10_20_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_20_30_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_30_40_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_40_50_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_50_60_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_60_70_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_70_80_kozotti_buffer = new ArrayList<>();

        Keno_Huzasok_mentese_from_File_AsyncTask ( int Szerencsejatek_tipusa,boolean mentes_tipusa, ArrayList<String> datum_lista, ArrayList<String> ido_lista, ArrayList<String> szamsorozat_lista, ArrayList<Integer> paros, ArrayList<Integer> osszes_10_alatti_buffeer, ArrayList<Integer> osszes_10_20_kozotti_buffer, ArrayList<Integer> osszes_20_30_kozotti_buffer, ArrayList<Integer> osszes_30_40_kozotti_buffer, ArrayList<Integer> osszes_40_50_kozotti_buffer, ArrayList<Integer> osszes_50_60_kozotti_buffer, ArrayList<Integer> osszes_60_70_kozotti_buffer, ArrayList<Integer> osszes_70_80_kozotti_buffer){
            this.Szerencsejatek_tipusa= Szerencsejatek_tipusa;
            this.datum_lista = datum_lista;
            this.ido_lista = ido_lista;
            this.szamsorozat_lista = szamsorozat_lista;
            this.mentes_tipusa = mentes_tipusa;
            this.paros = paros;
            this.osszes_10_alatti_buffeer=osszes_10_alatti_buffeer;
            this.osszes_10_20_kozotti_buffer=osszes_10_20_kozotti_buffer;
            this.osszes_20_30_kozotti_buffer=osszes_20_30_kozotti_buffer;
            this.osszes_30_40_kozotti_buffer=osszes_30_40_kozotti_buffer;
            this.osszes_40_50_kozotti_buffer=osszes_40_50_kozotti_buffer;
            this.osszes_50_60_kozotti_buffer=osszes_50_60_kozotti_buffer;
            this.osszes_60_70_kozotti_buffer=osszes_60_70_kozotti_buffer;
            this.osszes_70_80_kozotti_buffer=osszes_70_80_kozotti_buffer;
        }

        // metoda do obslugiwania zaladowania progress baru
        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.setProgress(values[0]);
        }
        // metoda przed wyswietleniem progress baru

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Keno lotto szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();
        }
        @Override
        protected Boolean doInBackground(Void... arg0) {
            // Create A database in SDCARD: used for storing data
            // initialise db object
            try {
                // db is a field of the enclosing activity. It is assigned here and closed below,
                // also when an exception is thrown.
                db= openOrCreateDatabase(Environment. getExternalStorageDirectory() +"/obserwatorlotto"+"/tl.dbs", MODE_PRIVATE, null);
                // Creating the table in the same guarded block means a failure here returns false
                // before any transaction is begun.
                db.execSQL("CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);");
            }
            catch (Exception e) {
                e.printStackTrace();
                if (db != null && db.isOpen()) db.close();

                // on failure return false
                return false;
            }

            // do beginTransaction !!!!
            // setTransactionSuccessful and endTranscation
            String Datum_text="";
            // x_datum keeps the last row's midnight timestamp after the loop for the
            // all_day_results row.
            String x_datum="";
            // Set only after every row went in; it decides whether status rows are written and
            // what the method returns.
            boolean next_day_found=false;
            try{
                try{
                    // All Keno rows are one unit: either every row is committed or none is.
                    db.beginTransaction();
                    for (int i=0;i < datum_lista.size();i++){
                        String x_nap=datum_lista.get(i);
                        String x_huzas_Time = ido_lista.get(i);
                        String x_Szamsorozat = szamsorozat_lista.get(i);
                        int x_paros = paros.get(i);
                        int x_szam10=osszes_10_alatti_buffeer.get(i);
                        int x_szam10_20=osszes_10_20_kozotti_buffer.get(i);
                        int x_szam20_30=osszes_20_30_kozotti_buffer.get(i);
                        int x_szam30_40=osszes_30_40_kozotti_buffer.get(i);
                        int x_szam40_50=osszes_40_50_kozotti_buffer.get(i);
                        int x_szam50_60=osszes_50_60_kozotti_buffer.get(i);
                        int x_szam60_70=osszes_60_70_kozotti_buffer.get(i);
                        int x_szam70_80=osszes_70_80_kozotti_buffer.get(i);
                        // date with midnight hour
                        x_datum=x_nap+" 00:00:00";
                        // Zamiana Stringow na Liczby
                        String liczba_zamiana = x_Szamsorozat.substring(0,2);
                        // Twenty slices at three-character steps, from 0–2 to 57–59, so every
                        // series must hold twenty values or substring throws and the transaction
                        // rolls back.
                        int szam_1 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(3,5);
                        int szam_2 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(6,8);
                        int szam_3 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(9,11);
                        int szam_4 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(12,14);
                        int szam_5 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(15,17);
                        int szam_6 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(18,20);
                        int szam_7 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(21,23);
                        int szam_8 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(24,26);
                        int szam_9 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(27,29);
                        int szam_10 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(30,32);
                        int szam_11 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(33,35);
                        int szam_12 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(36,38);
                        int szam_13 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(39,41);
                        int szam_14 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(42,44);
                        int szam_15 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(45,47);
                        int szam_16 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(48,50);
                        int szam_17 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(51,53);
                        int szam_18 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(54,56);
                        int szam_19 = Get_number_from_string(liczba_zamiana);
                        liczba_zamiana = x_Szamsorozat.substring(57,59);
                        // The values concatenated into the next statement are ints, so each
                        // appears as plain digits; a slice that does not parse becomes 0 through
                        // Get_number_from_string.
                        int szam_20 = Get_number_from_string(liczba_zamiana);
                        // nastepny krok: zapisywanie danych w bazie danych sqlite
                        db.execSQL("INSERT INTO keno_szamok VALUES(null,?,?,?,?,"+ (szam_1) + "," + (szam_2) + "," + (szam_3) + "," + (szam_4) + "," + (szam_5) + "," + (szam_6) + "," +(szam_7) + "," + (szam_8) + "," + (szam_9) + "," + (szam_10) + "," +(szam_11) + "," + (szam_12) + "," + (szam_13) + "," + (szam_14) + ","+ (szam_15) + "," + (szam_16) + "," + (szam_17) + "," + (szam_18) + ","
                                + (szam_19) + "," + (szam_20) + "," + (x_szam10) + "," + (x_szam10_20) + "," + (x_szam20_30) + "," + (x_szam30_40) + "," + (x_szam40_50) + "," + (x_szam50_60) + "," + (x_szam60_70) + "," + (x_szam70_80) + "," + (x_paros)+  ");",
                                new Object[]{x_datum, x_nap, x_huzas_Time, x_Szamsorozat});

                        // publishProgress here!
                        publishProgress(i*100/datum_lista.size());
                        // Datum_text keeps the last row's date for the app_status row written
                        // after the loop.
                        Datum_text=x_nap;
                    }
                    // Reached only when every insert succeeded.
                    next_day_found=true;
                    try{
                        // declare transaction is done
                        db.setTransactionSuccessful();
                    }
                    catch (SQLException e){
                        // the status rows are still written after the transaction ends
                    }
                }
                catch (SQLException e){
                    // a failed transaction writes no status rows
                    next_day_found=false;
                }
                finally {
                    // do end transaction !!!
                    db.endTransaction();
                }
                if (next_day_found){
                    // The status rows are written after the transaction ended, each as its own
                    // statement.
                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");

                    // wstawic wartosci do stworzonej tablicy
                    db.execSQL("INSERT INTO all_day_results VALUES(null,"+6+",?,'"+ "end" +"');", new Object[]{x_datum});
                    System.out.println("Keno Last END FOUND ="+x_datum);
                    System.out.println("Keno INSERT INTO all_day_results VALUES(null,"+6+",'"+ x_datum +"','"+ "end" +"');");
                    String Last_insert_date = Datum_text + " 22:00:00";
                    // substring(0, 7) gives YYYY-MM; with no draws the date is empty, this throws,
                    // and the outer catch closes db and returns false.
                    String Last_update_month = Datum_text.substring(0,7);
                    System.out.println("Keno transaction_OK Last_update_month = " + Last_update_month);
                    System.out.println("Keno transaction_OK Last_insert_date = " + Last_insert_date);

                    // wstawic wartosci do ostatniej tablicy
                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,"+6+",?,?,'"+ "end" +"',?);", new Object[]{Datum_text, Last_update_month, Last_insert_date});
                    System.out.println("Keno INSERT INTO app_status VALUES(null,"+6+",'"+ Datum_text +"','"+ Last_update_month +"','"+ "end" +"','"+Last_insert_date+"');");
                }
                db.close();
                // Returns false after closing when the transaction failed; otherwise the method
                // falls through to true.
                if (!next_day_found) return false;
            }
            catch (Exception e){
                e.printStackTrace();
                if (db != null && db.isOpen()) db.close();
                return false;
            }
            // on success return true
            return true;
        }

        //update UI according to returned result
        @Override
        protected void onPostExecute(Boolean result) {
            dialog.dismiss();
            // on success
            if(result){
                Toast.makeText(create_lotto_adatbazis.this, "Keno lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
                // Next step of the chain; it reuses the shared lists, which this task no longer
                // reads.
                Mini_Lotto_Szamok_lementese();
            }
            // on failure
            else {
                Toast.makeText(create_lotto_adatbazis.this, "Keno lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inserts the Putto draws into putto_szamok in one transaction and writes status rows under
     * game id 0. It reads the three range buffers straight from the activity fields rather than
     * through its constructor, and it derives Last_insert_date from the last sequence number
     * through get_current_helyes_time_from_sorszam instead of a fixed 22:00. Success starts
     * Skandinav_Szamok_lementese.
     */
    public class Putto_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
        private final int Szerencsejatek_tipusa;
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final boolean mentes_tipusa;

        private final ArrayList<Integer> paros;
        private final ArrayList<Integer> tiz_alatt;
        private final ArrayList<Integer> osszeg;

        Putto_Huzasok_mentese_from_File_AsyncTask(int szerencsejatek_tipusa, boolean mentes_tipusa, ArrayList<String> datum_lista, ArrayList<String> ido_lista, ArrayList<String> szamsorozat_lista, ArrayList<Integer> paros, ArrayList<Integer> tiz_alatt, ArrayList<Integer> osszeg) {
            this.Szerencsejatek_tipusa = szerencsejatek_tipusa;
            this.datum_lista = datum_lista;
            this.ido_lista = ido_lista;
            this.szamsorozat_lista = szamsorozat_lista;
            this.mentes_tipusa = mentes_tipusa;

            this.paros = paros;
            this.tiz_alatt = tiz_alatt;
            this.osszeg = osszeg;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Ekstra szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... yparams) {
            try {
                // db is the activity field; it is closed on the normal path after the status rows
                // and in the catch after an exception.
                db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);
                String create_putto_szamok_tablazat_txt = "CREATE TABLE IF NOT EXISTS " + "putto_szamok" + "(ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);";
                db.execSQL(create_putto_szamok_tablazat_txt);

                // becomes true once every draw has been inserted
                boolean transaction_OK = false;
                // These hold the last row's timestamp, date and sequence number after the loop;
                // the status rows are built from them.
                String get_full_datum = "";
                String get_datum_txt = "";
                String get_ido = "";
                try {
                    db.beginTransaction();  // <------ Get in the transaction.
                    // One insert per index; every list, including the activity's three range
                    // buffers, must be at least as long as datum_lista.
                    for (int i = 0; i < datum_lista.size(); i++) {
                        String datum_szoveg = datum_lista.get(i);
                        String ido_szoveg = ido_lista.get(i);
                        String szamsorozat = szamsorozat_lista.get(i);
                        int szambol_paros = paros.get(i);
                        int szambol_10_alatti = tiz_alatt.get(i);
                        int szamok_osszege = osszeg.get(i);

                        // These activity buffers are indexed like datum_lista; they stay aligned
                        // because Putto_szam_adatok_kimentese adds one entry to each of them per
                        // line.
                        int szambol_10_20 = ekstra_osszes_10_20_kozotti_buffer.get(i);
                        int szambol_20_30 = ekstra_osszes_20_30_kozotti_buffer.get(i);
                        int szambol_30_35 = ekstra_osszes_30_35_kozotti_buffer.get(i);

                        get_full_datum = datum_szoveg + " 00:00:00";

                        String get_szam_1;
                        int int_szam_1;
                        //SZAM  1
                        get_szam_1 = szamsorozat.substring(0, 2);
                        int_szam_1 = Get_number_from_string(get_szam_1);
                        String get_szam_2;
                        int int_szam_2;
                        //SZAM  2
                        get_szam_2 = szamsorozat.substring(3, 5);
                        int_szam_2 = Get_number_from_string(get_szam_2);
                        String get_szam_3;
                        int int_szam_3;
                        //SZAM  3
                        get_szam_3 = szamsorozat.substring(6, 8);
                        int_szam_3 = Get_number_from_string(get_szam_3);
                        String get_szam_4;
                        int int_szam_4;
                        //SZAM  4
                        get_szam_4 = szamsorozat.substring(9, 11);
                        int_szam_4 = Get_number_from_string(get_szam_4);
                        String get_szam_5;
                        int int_szam_5;
                        //SZAM  5
                        get_szam_5 = szamsorozat.substring(12, 14);
                        int_szam_5 = Get_number_from_string(get_szam_5);

                        // Characters 15–23 are the three "xx" placeholders, kept as text for the
                        // stored series; characters 24–25 are the extra number.
                        String get_szam_6 = szamsorozat.substring(15, 17);
                        String get_szam_7 = szamsorozat.substring(18, 20);
                        String get_szam_8 = szamsorozat.substring(21, 23);
                        String get_szam_9 = szamsorozat.substring(24, 26);
                        int szam_9 = Get_number_from_string(get_szam_9);

                        // The stored series keeps the first eight items, placeholders included,
                        // and leaves out the extra number, which goes to Potszam instead.
                        String osszes_txt = get_szam_1 + "," + get_szam_2 + "," + get_szam_3 + "," + get_szam_4 + "," + get_szam_5 + "," + get_szam_6 + "," + get_szam_7 + "," + get_szam_8;

                        // Column order: Szam_1 to Szam_5, then the 10–19, 20–29 and 30–35 counts
                        // in the Szam_6 to Szam_8 columns, Potszam, the below-ten count, the even
                        // count and the sum.
                        create_putto_szamok_tablazat_txt = "INSERT INTO putto_szamok VALUES(null,?,?,?,?," + int_szam_1 + "," + int_szam_2 + "," + int_szam_3 + "," + int_szam_4 + "," + int_szam_5 + "," + szambol_10_20 + "," + szambol_20_30 + "," + szambol_30_35 + "," + szam_9 + "," + szambol_10_alatti + "," + szambol_paros + "," + szamok_osszege + ");";
                        db.execSQL(create_putto_szamok_tablazat_txt, new Object[]{get_full_datum, datum_szoveg, ido_szoveg, osszes_txt});

                        // Example: with 400 draws, row 100 publishes 10000 / 400 = 25.
                        Integer[] SsProgress = {(i * 100) / datum_lista.size()};
                        publishProgress(SsProgress);
                        get_datum_txt = datum_szoveg;
                        get_ido = ido_szoveg;
                    }
                    transaction_OK = true;
                    db.setTransactionSuccessful();
                } catch (SQLException e) {
                    // a failed insert leaves transaction_OK false
                } finally {
                    // Commits only when setTransactionSuccessful ran; otherwise all Putto rows are
                    // rolled back.
                    db.endTransaction();
                }

                // After a caught SQLException no end or status row is written, and the method
                // closes the database and returns false. The error toast shows and the chain
                // stops.
                if (transaction_OK == true) {
                    // The empty check skips the end row when no draw was read. The month substring
                    // below still runs on the empty date and throws, so the outer catch returns
                    // false and the chain stops.
                    if (!get_full_datum.equals("")) {
                        String end_day_txt = "CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);";
                        db.execSQL(end_day_txt);
                        end_day_txt = "INSERT INTO all_day_results VALUES(null," + 0 + ",?,'end');";
                        db.execSQL(end_day_txt, new Object[]{get_full_datum});
                        System.out.println("Last END FOUND =" + get_full_datum);
                    }
                    // Getting time from Sorszam
                    String Last_insert_date_string = get_datum_txt + " " + get_current_helyes_time_from_sorszam(get_ido) + ":00";

                    // The insert date joins the last date with the clock time for the last
                    // sequence number: "100" gives "YYYY-MM-DD 08:20:00", and an unknown number
                    // leaves the time empty, giving "YYYY-MM-DD :00". The month is the first seven
                    // characters of the date.
                    String Last_update_month_string = get_datum_txt.substring(0, 7);
                    System.out.println("Putto transaction_OK last_updated_datum = " + get_datum_txt);
                    System.out.println("Putto transaction_OK Last_update_month = " + Last_update_month_string);
                    System.out.println("Putto transaction_OK last_huzas_id_number = " + get_ido);
                    System.out.println("Putto transaction_OK Last_insert_date = " + Last_insert_date_string);

                    String get_status_txt = "CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);";
                    db.execSQL(get_status_txt);
                    get_status_txt = "INSERT INTO app_status VALUES(null," + 0 + ",?,?,?,?);";
                    // Unlike the other games, Last_huzas_id_number stores the last sequence number
                    // here instead of 'end'.
                    db.execSQL(get_status_txt, new Object[]{get_datum_txt, Last_update_month_string, get_ido, Last_insert_date_string});
                    System.out.println("Putto transaction_OK INSERT INTO app_status VALUES(null," + 0 + ",'" + get_datum_txt + "','" + Last_update_month_string + "','" + get_ido + "','" + Last_insert_date_string + "');");
                }
                // Reached only on the normal path. After an exception the catch closes it.
                db.close();
                if (!transaction_OK) return false;
            } catch (Exception e) {
                e.printStackTrace();
                if (db != null && db.isOpen()) db.close();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Cleared first so the field no longer points at a finished task; the next rebuild
            // assigns a new one.
            Putto_szamok_mentese_from_file_Task = null;
            dialog.dismiss();
            if (success == true) {
                Toast toast = Toast.makeText(create_lotto_adatbazis.this, "Putto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT);
                toast.show();
                // Starts the next loader only after the dialog was dismissed, since its task
                // replaces the dialog field.
                Skandinav_Szamok_lementese();
            } else {
                Toast toast = Toast.makeText(create_lotto_adatbazis.this, "Putto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /*
     Synchronizacja lotto Skandinav huzasok from file to local database
      */
    public class Skandinav_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Writes the Lotto rows in two passes without a transaction: first the twelve-value rows
         * into skandinav_szamok_ismetlodes through db_extra, then the six-number rows into
         * skandinav_szamok through db. Each insert commits on its own, so rows written before an
         * exception stay in the file. Status rows use game id 1, and success starts
         * Multi_Multi_Szamok_lementese.
         */
        private final int Szerencsejatek_tipusa;
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final ArrayList<String> szamsorozat_extra_lista;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;

        ArrayList<Integer> osszes_10_alatti_buffeer = new ArrayList<Integer>();
        ArrayList<Integer> osszes_10_20_kozotti_buffer = new ArrayList<Integer>();
        ArrayList<Integer> osszes_20_30_kozotti_buffer = new ArrayList<Integer>();
        ArrayList<Integer> osszes_30_40_kozotti_buffer = new ArrayList<Integer>();
        ArrayList<Integer> osszes_40_50_kozotti_buffer = new ArrayList<Integer>();

        Skandinav_Huzasok_mentese_from_File_AsyncTask(int szerencsejatek_tipusa, boolean mentes_tipusa, ArrayList<String> datum_lista, ArrayList<String> ido_lista, ArrayList<String> szamsorozat_lista, ArrayList<Integer> paros, ArrayList<String> szamsorozat_extra_lista, ArrayList<Integer> osszes_10_alatti_buffeer, ArrayList<Integer> osszes_10_20_kozotti_buffer, ArrayList<Integer> osszes_20_30_kozotti_buffer, ArrayList<Integer> osszes_30_40_kozotti_buffer, ArrayList<Integer> osszes_40_50_kozotti_buffer) {
            this.Szerencsejatek_tipusa = szerencsejatek_tipusa;
            this.datum_lista = datum_lista;
            this.ido_lista = ido_lista;
            this.szamsorozat_lista = szamsorozat_lista;
            this.szamsorozat_extra_lista = szamsorozat_extra_lista;
            this.mentes_tipusa = mentes_tipusa;
            this.paros = paros;

            this.osszes_10_alatti_buffeer = osszes_10_alatti_buffeer;
            this.osszes_10_20_kozotti_buffer = osszes_10_20_kozotti_buffer;
            this.osszes_20_30_kozotti_buffer = osszes_20_30_kozotti_buffer;
            this.osszes_30_40_kozotti_buffer = osszes_30_40_kozotti_buffer;
            this.osszes_40_50_kozotti_buffer = osszes_40_50_kozotti_buffer;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            dialog.setCancelable(false);
            dialog.setMessage("Lotto szamok mentese...");
            dialog.setMax(100);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                String create_skandinav_extra_szamok_tablazat_txt;
                // db_extra and db open the same file one after the other; db_extra is closed
                // before db is opened.
                db_extra = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);
                create_skandinav_extra_szamok_tablazat_txt = "CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);";
                db_extra.execSQL(create_skandinav_extra_szamok_tablazat_txt);
                // Loops over the extra series but takes each date from the activity's
                // sorozat_lista_extra_datum at the same index; both grew together, one item per
                // line.
                for (int i = 0; i < szamsorozat_extra_lista.size(); i++) {

                    String datum_szoveg_extra = sorozat_lista_extra_datum.get(i);
                    String szamsorozat_extra_this = szamsorozat_extra_lista.get(i);
                    // The midnight timestamp goes to Datum and the bare date to Datum_text.
                    String full_time = datum_szoveg_extra + " 00:00:00";

                    String get_szam_extra;

                    //SZAM  1
                    get_szam_extra = szamsorozat_extra_this.substring(0, 2);
                    // Twelve slices at three-character steps, from 0–2 to 33–35, matching the
                    // twelve values the loader joined.
                    int int_szam_1 = Get_number_from_string(get_szam_extra);

                    //SZAM  2
                    get_szam_extra = szamsorozat_extra_this.substring(3, 5);
                    int int_szam_2 = Get_number_from_string(get_szam_extra);

                    //SZAM  3
                    get_szam_extra = szamsorozat_extra_this.substring(6, 8);
                    int int_szam_3 = Get_number_from_string(get_szam_extra);

                    //SZAM  4
                    get_szam_extra = szamsorozat_extra_this.substring(9, 11);
                    int int_szam_4 = Get_number_from_string(get_szam_extra);

                    //SZAM  5
                    get_szam_extra = szamsorozat_extra_this.substring(12, 14);
                    int int_szam_5 = Get_number_from_string(get_szam_extra);

                    //SZAM  6
                    get_szam_extra = szamsorozat_extra_this.substring(15, 17);
                    int int_szam_6 = Get_number_from_string(get_szam_extra);

                    //SZAM  7
                    get_szam_extra = szamsorozat_extra_this.substring(18, 20);
                    int int_szam_7 = Get_number_from_string(get_szam_extra);

                    //SZAM  8
                    get_szam_extra = szamsorozat_extra_this.substring(21, 23);
                    int int_szam_8 = Get_number_from_string(get_szam_extra);

                    //SZAM  9
                    get_szam_extra = szamsorozat_extra_this.substring(24, 26);
                    int int_szam_9 = Get_number_from_string(get_szam_extra);

                    //SZAM  10
                    get_szam_extra = szamsorozat_extra_this.substring(27, 29);
                    int int_szam_10 = Get_number_from_string(get_szam_extra);

                    //SZAM  11
                    get_szam_extra = szamsorozat_extra_this.substring(30, 32);
                    int int_szam_11 = Get_number_from_string(get_szam_extra);

                    //SZAM  12
                    get_szam_extra = szamsorozat_extra_this.substring(33, 35);
                    int int_szam_12 = Get_number_from_string(get_szam_extra);

                    // The twelve values fill Szam_1 to Szam_12, and the two remaining columns get
                    // this 0.
                    int szam_id_extra_too = 0;
                    String get_skandinav_extra_szamok_tablazat = "INSERT INTO skandinav_szamok_ismetlodes VALUES(null,?,?,?," + int_szam_1 + "," + int_szam_2 + "," + int_szam_3 + "," + int_szam_4 + "," + int_szam_5 + "," + int_szam_6 + "," + int_szam_7 + "," + int_szam_8 + "," + int_szam_9 + "," + int_szam_10 + "," + int_szam_11 + "," + int_szam_12 + "," + szam_id_extra_too + "," + szam_id_extra_too + ");";
                    db_extra.execSQL(get_skandinav_extra_szamok_tablazat, new Object[]{full_time, datum_szoveg_extra, szamsorozat_extra_this});
                    System.out.println("Skandinav szamsorozat_extra = " + szamsorozat_extra_this);
                }
                // Closed before db opens the same file for the main table.
                db_extra.close();

                db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);

                create_skandinav_extra_szamok_tablazat_txt = "CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);";
                db.execSQL(create_skandinav_extra_szamok_tablazat_txt);

                String get_last_datum_txt = "";
                String get_last_full_time = "";
                String get_status_txt;

                System.out.println("Skandinav NAGY = " + datum_lista.size());
                // Two rows per source line, one per six-number set, in file order.
                for (int i = 0; i < datum_lista.size(); i++) {
                    String datum_szoveg = datum_lista.get(i);
                    String ido_szoveg = ido_lista.get(i);
                    String szamsorozat = szamsorozat_lista.get(i);

                    int szambol_paros = paros.get(i);
                    int szambol_10_alatti = osszes_10_alatti_buffeer.get(i);
                    int szambol_10_20 = osszes_10_20_kozotti_buffer.get(i);
                    int szambol_20_30 = osszes_20_30_kozotti_buffer.get(i);
                    int szambol_30_40 = osszes_30_40_kozotti_buffer.get(i);
                    int szambol_40_50 = osszes_40_50_kozotti_buffer.get(i);

                    // get_full_datum is recreated per row; the loop copies it into
                    // get_last_full_time so the end row can use it afterwards.
                    String get_full_datum = datum_szoveg + " 00:00:00";

                    String get_szam_1;
                    int int_szam_1;
                    //SZAM  1
                    get_szam_1 = szamsorozat.substring(0, 2);
                    // Six slices at three-character steps, from 0–2 to 15–17.
                    int_szam_1 = Get_number_from_string(get_szam_1);
                    String get_szam_2;
                    int int_szam_2;
                    //SZAM  2
                    get_szam_2 = szamsorozat.substring(3, 5);
                    int_szam_2 = Get_number_from_string(get_szam_2);
                    String get_szam_3;
                    int int_szam_3;
                    //SZAM  3
                    get_szam_3 = szamsorozat.substring(6, 8);
                    int_szam_3 = Get_number_from_string(get_szam_3);
                    String get_szam_4;
                    int int_szam_4;
                    //SZAM  4
                    get_szam_4 = szamsorozat.substring(9, 11);
                    int_szam_4 = Get_number_from_string(get_szam_4);
                    String get_szam_5;
                    int int_szam_5;
                    //SZAM  5
                    get_szam_5 = szamsorozat.substring(12, 14);
                    int_szam_5 = Get_number_from_string(get_szam_5);
                    String get_szam_6;
                    int int_szam_6;
                    //SZAM  6
                    get_szam_6 = szamsorozat.substring(15, 17);
                    int_szam_6 = Get_number_from_string(get_szam_6);

                    // Values follow the table's column order: six numbers, then the 40–49 count in
                    // the seventh column, followed by the below-ten, 10–19, 20–29 and 30–39 counts
                    // and the even count.
                    create_skandinav_extra_szamok_tablazat_txt = "INSERT INTO skandinav_szamok VALUES(null,?,?,?,?," + int_szam_1 + "," + int_szam_2 + "," + int_szam_3 + "," + int_szam_4 + "," + int_szam_5 + "," + int_szam_6 + "," + szambol_40_50 + "," + szambol_10_alatti + "," + szambol_10_20 + "," + szambol_20_30 + "," + szambol_30_40 + "," + szambol_paros + ");";
                    db.execSQL(create_skandinav_extra_szamok_tablazat_txt, new Object[]{get_full_datum, datum_szoveg, ido_szoveg, szamsorozat});
                    System.out.println("Skandinav szamsorozat = " + szamsorozat + " " + datum_szoveg);

                    Integer[] SsProgress = {(i * 100) / datum_lista.size()};
                    publishProgress(SsProgress);

                    get_last_datum_txt = datum_szoveg;
                    get_last_full_time = get_full_datum;
                }

                // Reached only after every draw row was inserted, since any exception before this
                // jumps to the catch.
                String end_day_txt = "CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);";
                db.execSQL(end_day_txt);
                end_day_txt = "INSERT INTO all_day_results VALUES(null," + 1 + ",?,'end');";
                db.execSQL(end_day_txt, new Object[]{get_last_full_time});
                System.out.println("Skandinav Last END FOUND =" + get_last_full_time);
                System.out.println("Skandinav INSERT INTO all_day_results VALUES(null,6,'" + get_last_full_time + "','end');");
                // The variable is reused: it held the midnight timestamp for all_day_results and
                // now becomes the 22:00:00 insert date for app_status.
                get_last_full_time = get_last_datum_txt + " " + "22:00:00";

                // With no draws the date is empty, this substring throws, and the catch closes
                // both handles and returns false.
                String Last_update_month_string = get_last_datum_txt.substring(0, 7);
                System.out.println("Skandinav transaction_OK Last_update_month = " + Last_update_month_string);
                System.out.println("Skandinav transaction_OK Last_insert_date = " + get_last_full_time);

                get_status_txt = "CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);";
                db.execSQL(get_status_txt);

                get_status_txt = "INSERT INTO app_status VALUES(null," + 1 + ",?,?,'end',?);";
                db.execSQL(get_status_txt, new Object[]{get_last_datum_txt, Last_update_month_string, get_last_full_time});
                System.out.println("Skandinav INSERT INTO app_status VALUES(null," + 1 + ",'" + get_last_datum_txt + "','" + Last_update_month_string + "','end','" + get_last_full_time + "');");
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Closes whichever of the two handles is still open, since the exception may come
                // from either pass.
                if (db_extra != null && db_extra.isOpen()) db_extra.close();
                if (db != null && db.isOpen()) db.close();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The Multi task replaces the dialog field in its onPreExecute, so this one is
            // dismissed first.
            dialog.dismiss();
            if (success == true) {
                Toast toast = Toast.makeText(create_lotto_adatbazis.this, "LOTTO lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT);
                toast.show();
                // setting now Multi_Multi Szamok
                Multi_Multi_Szamok_lementese();
            } else {
                Toast toast = Toast.makeText(create_lotto_adatbazis.this, "LOTTO lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

        //--------------------------------------- LOTTO-fileok letoltese assinktaszk -----------------------------------
public class Download_fileok_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Downloads the seven draw files one after another from the server address stored in
     * preferences, saving each under obserwatorlotto/Data. onPreExecute deletes the old files and
     * tl.dbs first, so the database has to be rebuilt after a download. Any failure ends the task
     * with false at once, and files saved before it stay on disk.
     */
    int alert_ID;
    int position;

    /**
     * This task uses its own dialog field rather than the activity's shared dialog.
     */
    ProgressDialog alert_delete_dialog = null;
    int szamlalo = 0;

    File file_putto = null;
    File file_skandinav = null;
    File file_otos = null;
    File file_hatos = null;
    File file_luxor = null;
    File file_joker = null;
    File file_keno = null;
    File file_eurojackpot = null;

    File file_database = null;

    ArrayList<String> file_lista = new ArrayList<>();

    /**
     * Field initializers run when the task is constructed on the main thread, so the preference is
     * read once per run; a missing "main_server" key falls back to the built-in default.
     */
    private String server_cim = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE).getString("main_server", "https://203.0.113.10");

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        alert_delete_dialog = new ProgressDialog(new ContextThemeWrapper(create_lotto_adatbazis.this, R.style.DialogCustom));
        alert_delete_dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        alert_delete_dialog.setCancelable(false);
        alert_delete_dialog.setMessage("Letoltes");
        alert_delete_dialog.show();

        // The folders are created before anything is deleted or written, because FileOutputStream
        // fails when the Data folder does not exist.
        Create_Nesessary_Directories();
        file_putto = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_ekstra.txt");
        file_skandinav = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_lotto.txt");
        file_otos = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_multi.txt");
        file_hatos = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_mini.txt");
        file_joker = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_super_szansa.txt");
        file_keno = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/new_lengyel_keno.txt");
        file_eurojackpot = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/eurojackpot.txt");

        file_database = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs");

        // File.delete returns false without throwing when a file is absent, so a first run with no
        // old files continues normally.
        file_putto.delete();
        file_skandinav.delete();
        file_otos.delete();
        file_hatos.delete();
        file_joker.delete();
        file_keno.delete();
        file_eurojackpot.delete();

        // Removing tl.dbs means the next rebuild starts from an empty file; Putto_Szamok_Lementese
        // deletes it again anyway.
        file_database.delete();

        // Base names without extension, fetched in this order; both the server path and the local
        // file name add ".txt".
        file_lista.add("new_lengyel_keno");
        file_lista.add("new_lotto");
        file_lista.add("new_multi");
        file_lista.add("new_mini");
        file_lista.add("new_super_szansa");
        file_lista.add("new_ekstra");
        file_lista.add("new_eurojackpot");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        alert_delete_dialog.setProgress(values[0]);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {
            boolean sikeres_letoltesek = true;

            // Counts completed files for the progress value.
            int eddig_letoltott_fileok = 0;
            int letoltendo_fileok = file_lista.size();


            for (int i = 0; i < file_lista.size(); i++) {

                // Turns true only once at least one chunk of the response has been written to
                // disk.
                boolean correct_txt_fejlec = false;

                String filanev = file_lista.get(i);
                filanev = filanev + ".txt";
                // FileOutputStream below replaces any existing file with this name.
                File file = new File(Environment.getExternalStorageDirectory() + "/obserwatorlotto/Data/" + filanev);
                long letoltes = 0;

                // Size probe: a positive size goes on to the download, 0 returns false at once,
                // and a negative size skips the download so the check below returns false.
                long filesize = getRemoteFileSize(server_cim + "/" + file_lista.get(i)+".txt");
                System.out.println("PUTTO_ISERVICE: Downloading from " + server_cim + " filname = " + file_lista.get(i)+".txt");
                System.out.println("PUTTO_ISERVICE: Downloading from " + server_cim + " filesize=" + filesize);
                if (filesize > 0) {
                    try {
                        {
                            String url = server_cim + "/" + file_lista.get(i)+".txt";
                            // create streams
                            InputStream is = null;
                            OutputStream os = null;

                            // Each file gets its own client with 30-second connect, read and write
                            // timeouts.
                            OkHttpClient client = getOkHttpClient();

                            Request request = new Request.Builder()
                                    .url(url)
                                    .build();
                            // Executed synchronously on the background thread; a non-2xx status
                            // returns false, and the finally still closes the response.
                            Response response = client.newCall(request).execute();
                            try {
                            if (!response.isSuccessful()) return false;
                            os = new FileOutputStream(file);

                            // Read Data
                            is = response.body().byteStream();

                            // Copies in 1024-byte chunks until read returns -1, adding each
                            // chunk's length to letoltes.
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = is.read(buffer, 0, buffer.length)) >= 0) {
                                os.write(buffer, 0, len1);
                                letoltes += len1;
                                correct_txt_fejlec = true;
                            }

                            os.flush();
                            // os is closed here and again in the finally; closing a
                            // FileOutputStream that is already closed has no effect.
                            os.close();
                            is.close();
                            } finally {
                                response.close();
                                if (os != null) os.close();
                            }

                            System.out.println("PUTTO_ISERVICE: Sikeres " + filanev + " letoltes=" + letoltes);
                        }
                    } catch (Exception e) {
                        // Any exception from the request or the copy ends the whole task with
                        // false, leaving earlier files in place.
                        System.out.println("PUTTO_ISERVICE: hiba 1 " + e);
                        return false;
                    }
                } else {
                    if (filesize == 0) {
                        System.out.println("PUTTO_ISERVICE: hiba 2");
                        return false;
                    }

                }
                // Reached when nothing was written, for example after a negative size probe.
                if (!correct_txt_fejlec) {
                    System.out.println("PUTTO_ISERVICE: correct_txt_fejlec=" + correct_txt_fejlec);
                    System.out.println("PUTTO_ISERVICE: sikeres_letoltesek=" + sikeres_letoltesek);
                    System.out.println("PUTTO_ISERVICE: hiba 3=");
                    return false;
                }

                eddig_letoltott_fileok++;
                System.out.println("PUTTO_ISERVICE: eddig_letoltott_fileok=" + eddig_letoltott_fileok);
                // Progress per completed file: after 3 of 7 files, 300 / 7 gives 42.
                publishProgress((eddig_letoltott_fileok * 100) / letoltendo_fileok);
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("PuttoSTAT: datum szerint err  " + e);
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean isok) {
        alert_delete_dialog.dismiss();
        // isok is false after the first failed file or any exception; the toast is the only signal
        // the user gets.
        if (isok) {
            Toast.makeText(create_lotto_adatbazis.this, "Lottoszamok letoltese: SUCCESS" , Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(create_lotto_adatbazis.this, "Lottoszamok letoltese: HIBA" , Toast.LENGTH_SHORT).show();
        }
    }
}

//--------------------------------------- UPDATE letrehozasa assinktaszk -----------------------------------
    // ALL_DATABASE ELMENT??SE //------------------------------------------------------------------------
    // Copies the newer records of every game table into a separate update database file.
    public class Create_Update_AsyncTask extends AsyncTask<Void,Integer,Boolean> {

        // V??LTOZ??K
        boolean rendben=true;
        /**
         * Running total over all copied tables, so each log line shows the sum so far rather than
         * that table's own count.
         */
        int new_rekord=0;
    /**
     * Build number used in the update file name, giving update_pol_v165.dbs; it matches the value
     * shown in onCreate.
     */
    int currentVersionCode = 165;
        String current_update_version ="update_pol_v"+ Integer.toString(currentVersionCode) +".dbs";

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Uses the activity's shared dialog field, which this task's onPreExecute sets.
        dialog.setProgress(values[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        dialog = new ProgressDialog(create_lotto_adatbazis.this);
        dialog.setCancelable(false);
        dialog.setMessage("Creating UPDATE...");
        dialog.setMax(100);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
    }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            // Copies each game table in turn from the database DatabaseAccess opens into a fresh
            // update file. For every table it opens the update file, creates the table in both
            // databases, selects rows above a fixed ID, inserts each one into the update file, and
            // closes both handles before the next table. Any exception closes what is open and
            // returns false, and tables copied before it stay in the update file.
            try {

                // korabbi update fajl torlese
                String sdPath = Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version;
                // Deleting first lets openOrCreateDatabase start an empty file, so running the
                // update twice does not duplicate rows.
                new File(sdPath).delete();


                // ALL DATABAS FILE L??TREHOZ
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);


                // ------------- P??TT~O -----------
                db_update.execSQL("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);");


                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table in the source too means the SELECT below finds the table even
                // in a database that lacked it.
                db.execSQL("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_putto_minden_ami_ujabb=db.rawQuery("SELECT * FROM putto_szamok where ID>"+1583, null);
                // rendben is set to false when the selection is empty; the copy of the other
                // tables continues either way.
                if(cursor_putto_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_putto_minden_ami_ujabb.moveToNext())
                {
                    // Column indices follow the table order; index 0 is ID, which is not copied,
                    // and the copy gets a new ID because null is inserted.
                    String datum=cursor_putto_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_putto_minden_ami_ujabb.getString(2);
                    String huzas_Time=cursor_putto_minden_ami_ujabb.getString(3);
                    String Szamsorozat=cursor_putto_minden_ami_ujabb.getString(4);

                    int Szam_1=cursor_putto_minden_ami_ujabb.getInt(5);
                    int Szam_2=cursor_putto_minden_ami_ujabb.getInt(6);
                    int Szam_3=cursor_putto_minden_ami_ujabb.getInt(7);
                    int Szam_4=cursor_putto_minden_ami_ujabb.getInt(8);
                    int Szam_5=cursor_putto_minden_ami_ujabb.getInt(9);
                    int Szam_6=cursor_putto_minden_ami_ujabb.getInt(10);
                    int Szam_7=cursor_putto_minden_ami_ujabb.getInt(11);
                    int Szam_8=cursor_putto_minden_ami_ujabb.getInt(12);
                    int Potszam=cursor_putto_minden_ami_ujabb.getInt(13);

                    int Szambol_alatti=cursor_putto_minden_ami_ujabb.getInt(14);
                    int Szambol_paros=cursor_putto_minden_ami_ujabb.getInt(15);
                    int Szambol_osszege=cursor_putto_minden_ami_ujabb.getInt(16);


                    // Each row is inserted again by building the SQL text from the values read,
                    // with the text columns wrapped in single quotes.
                    db_update.execSQL("INSERT INTO putto_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szam_8+","+Potszam+","+Szambol_alatti+","+Szambol_paros+","+Szambol_osszege+");");
                    new_rekord++;
                }
                cursor_putto_minden_ami_ujabb.close();
                // Both handles are closed after every table; the next block opens them again.
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Putto= " +new_rekord);


                // ------------- P??TT~O -----------






                // ------------- SKANDIN??V -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // Same pattern as the Putto block: create the table in the update file, open the
                // source, copy rows above a fixed ID.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_skandinav_minden_ami_ujabb=db.rawQuery("SELECT * FROM skandinav_szamok where ID>"+12926, null);
                // An empty selection sets rendben to false but does not stop the remaining tables.
                if(cursor_skandinav_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_skandinav_minden_ami_ujabb.moveToNext())
                {
                    String datum=cursor_skandinav_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_skandinav_minden_ami_ujabb.getString(2);
                    String huzas_Time=cursor_skandinav_minden_ami_ujabb.getString(3);
                    String Szamsorozat=cursor_skandinav_minden_ami_ujabb.getString(4);

                    int Szam_1=cursor_skandinav_minden_ami_ujabb.getInt(5);
                    int Szam_2=cursor_skandinav_minden_ami_ujabb.getInt(6);
                    int Szam_3=cursor_skandinav_minden_ami_ujabb.getInt(7);
                    int Szam_4=cursor_skandinav_minden_ami_ujabb.getInt(8);
                    int Szam_5=cursor_skandinav_minden_ami_ujabb.getInt(9);
                    int Szam_6=cursor_skandinav_minden_ami_ujabb.getInt(10);
                    int Szam_7=cursor_skandinav_minden_ami_ujabb.getInt(11);

                    int Szambol_10_alatti=cursor_skandinav_minden_ami_ujabb.getInt(12);
                    int Szambol_10_20=cursor_skandinav_minden_ami_ujabb.getInt(13);
                    int Szambol_20_30=cursor_skandinav_minden_ami_ujabb.getInt(14);
                    int Szambol_30_35=cursor_skandinav_minden_ami_ujabb.getInt(15);
                    int Szambol_paros=cursor_skandinav_minden_ami_ujabb.getInt(16);

                    // Seventeen columns in table order, the five counts and the even count
                    // following the seven numbers.
                    db_update.execSQL("INSERT INTO skandinav_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_35+","+Szambol_paros+");");
                    new_rekord++;
                }
                cursor_skandinav_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Skandinav= " +new_rekord);
                // ------------- SKANDIN??V -----------






                // ------------- SKANDIN??V ISMETLODES -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // This table has no huzas_Time column, so the column indices below are one lower
                // than in the other tables.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_skandinav_ismetlodes_minden_ami_ujabb=db.rawQuery("SELECT * FROM skandinav_szamok_ismetlodes where ID>"+6448, null);
                if(cursor_skandinav_ismetlodes_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_skandinav_ismetlodes_minden_ami_ujabb.moveToNext())
                {
                    String datum=cursor_skandinav_ismetlodes_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_skandinav_ismetlodes_minden_ami_ujabb.getString(2);
                    String Szamsorozat=cursor_skandinav_ismetlodes_minden_ami_ujabb.getString(3);

                    int Szam_1=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(4);
                    int Szam_2=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(5);
                    int Szam_3=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(6);
                    int Szam_4=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(7);
                    int Szam_5=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(8);
                    int Szam_6=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(9);
                    int Szam_7=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(10);
                    int Szam_8=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(11);
                    int Szam_9=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(12);
                    int Szam_10=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(13);
                    int Szam_11=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(14);
                    int Szam_12=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(15);
                    int Szam_13=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(16);
                    int Szam_14=cursor_skandinav_ismetlodes_minden_ami_ujabb.getInt(17);

                    // Eighteen columns: timestamp, date, series and fourteen numbers.
                    db_update.execSQL("INSERT INTO skandinav_szamok_ismetlodes VALUES(null,'"+datum+"','"+datum_text+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szam_8+","+Szam_9+","+Szam_10+","+Szam_11+","+Szam_12+","+Szam_13+","+Szam_14+");");
                    new_rekord++;
                }
                cursor_skandinav_ismetlodes_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Skandinav ismetlodes= " +new_rekord);
                // ------------- SKANDIN??V ISMETLODES -----------







                // ------------- OT??SLOTTO -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // Copies the multi_szamok table, including the Plusz_Szam column at index 34.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_otos_minden_ami_ujabb=db.rawQuery("SELECT * FROM multi_szamok where ID>"+12554, null);
                if(cursor_otos_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_otos_minden_ami_ujabb.moveToNext())
                {
                    String datum=cursor_otos_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_otos_minden_ami_ujabb.getString(2);
                    String huzas_Time=cursor_otos_minden_ami_ujabb.getString(3);
                    String Szamsorozat=cursor_otos_minden_ami_ujabb.getString(4);

                    int Szam_1=cursor_otos_minden_ami_ujabb.getInt(5);
                    int Szam_2=cursor_otos_minden_ami_ujabb.getInt(6);
                    int Szam_3=cursor_otos_minden_ami_ujabb.getInt(7);
                    int Szam_4=cursor_otos_minden_ami_ujabb.getInt(8);
                    int Szam_5=cursor_otos_minden_ami_ujabb.getInt(9);
                    int Szam_6=cursor_otos_minden_ami_ujabb.getInt(10);
                    int Szam_7=cursor_otos_minden_ami_ujabb.getInt(11);
                    int Szam_8=cursor_otos_minden_ami_ujabb.getInt(12);
                    int Szam_9=cursor_otos_minden_ami_ujabb.getInt(13);
                    int Szam_10=cursor_otos_minden_ami_ujabb.getInt(14);
                    int Szam_11=cursor_otos_minden_ami_ujabb.getInt(15);
                    int Szam_12=cursor_otos_minden_ami_ujabb.getInt(16);
                    int Szam_13=cursor_otos_minden_ami_ujabb.getInt(17);
                    int Szam_14=cursor_otos_minden_ami_ujabb.getInt(18);
                    int Szam_15=cursor_otos_minden_ami_ujabb.getInt(19);
                    int Szam_16=cursor_otos_minden_ami_ujabb.getInt(20);
                    int Szam_17=cursor_otos_minden_ami_ujabb.getInt(21);
                    int Szam_18=cursor_otos_minden_ami_ujabb.getInt(22);
                    int Szam_19=cursor_otos_minden_ami_ujabb.getInt(23);
                    int Szam_20=cursor_otos_minden_ami_ujabb.getInt(24);
                    int Szambol_10_alatti=cursor_otos_minden_ami_ujabb.getInt(25);
                    int Szambol_10_20=cursor_otos_minden_ami_ujabb.getInt(26);
                    int Szambol_20_30=cursor_otos_minden_ami_ujabb.getInt(27);
                    int Szambol_30_40=cursor_otos_minden_ami_ujabb.getInt(28);
                    int Szambol_40_50=cursor_otos_minden_ami_ujabb.getInt(29);
                    int Szambol_50_60=cursor_otos_minden_ami_ujabb.getInt(30);
                    int Szambol_60_70=cursor_otos_minden_ami_ujabb.getInt(31);
                    int Szambol_70_80=cursor_otos_minden_ami_ujabb.getInt(32);
                    int Szambol_paros=cursor_otos_minden_ami_ujabb.getInt(33);
                    int Plusz_Szam=cursor_otos_minden_ami_ujabb.getInt(34);

                    // Thirty-five columns in table order, ending with the even count and
                    // Plusz_Szam.
                    db_update.execSQL("INSERT INTO multi_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szam_8+","+Szam_9+","+Szam_10+","+Szam_11+","+Szam_12+","+Szam_13+","+Szam_14+","+Szam_15+","+Szam_16+","+Szam_17+","+Szam_18+","+Szam_19+","+Szam_20+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_40+","+Szambol_40_50+","+Szambol_50_60+","+Szambol_60_70+","+Szambol_70_80+","+Szambol_paros+","+Plusz_Szam+");");
                    new_rekord++;
                }
                cursor_otos_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Otos= " +new_rekord);
                // ------------- OT??SLOTTO -----------






                // ------------- HAT??SLOTTO -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // Copies hatos_szamok, where Szam_6 holds the 0 the Hatos task wrote.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_hatos_minden_ami_ujabb=db.rawQuery("SELECT * FROM hatos_szamok where ID>"+5208, null);
                if(cursor_hatos_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_hatos_minden_ami_ujabb.moveToNext())
                {
                    String datum=cursor_hatos_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_hatos_minden_ami_ujabb.getString(2);
                    String huzas_Time=cursor_hatos_minden_ami_ujabb.getString(3);
                    String Szamsorozat=cursor_hatos_minden_ami_ujabb.getString(4);

                    int Szam_1=cursor_hatos_minden_ami_ujabb.getInt(5);
                    int Szam_2=cursor_hatos_minden_ami_ujabb.getInt(6);
                    int Szam_3=cursor_hatos_minden_ami_ujabb.getInt(7);
                    int Szam_4=cursor_hatos_minden_ami_ujabb.getInt(8);
                    int Szam_5=cursor_hatos_minden_ami_ujabb.getInt(9);
                    int Szam_6=cursor_hatos_minden_ami_ujabb.getInt(10);
                    int Szambol_10_alatti=cursor_hatos_minden_ami_ujabb.getInt(11);
                    int Szambol_10_20=cursor_hatos_minden_ami_ujabb.getInt(12);
                    int Szambol_20_30=cursor_hatos_minden_ami_ujabb.getInt(13);
                    int Szambol_30_40=cursor_hatos_minden_ami_ujabb.getInt(14);
                    int Szambol_40_45=cursor_hatos_minden_ami_ujabb.getInt(15);
                    int Szambol_paros=cursor_hatos_minden_ami_ujabb.getInt(16);

                    db_update.execSQL("INSERT INTO hatos_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_40+","+Szambol_40_45+","+Szambol_paros+");");
                    new_rekord++;
                }
                cursor_hatos_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Hatos= " +new_rekord);
                // ------------- HAT??SLOTTO -----------






                // ------------- EUROJACKPOT -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // Copies eurojackpot_szamok with its extra-number columns at indices 10, 11 and 17
                // to 19.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_eurojackpot_minden_ami_ujabb=db.rawQuery("SELECT * FROM eurojackpot_szamok where ID>"+304, null);
                if(cursor_eurojackpot_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_eurojackpot_minden_ami_ujabb.moveToNext())
                {
                    String datum=cursor_eurojackpot_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_eurojackpot_minden_ami_ujabb.getString(2);
                    String huzas_Time=cursor_eurojackpot_minden_ami_ujabb.getString(3);
                    String Szamsorozat=cursor_eurojackpot_minden_ami_ujabb.getString(4);

                    int Szam_1=cursor_eurojackpot_minden_ami_ujabb.getInt(5);
                    int Szam_2=cursor_eurojackpot_minden_ami_ujabb.getInt(6);
                    int Szam_3=cursor_eurojackpot_minden_ami_ujabb.getInt(7);
                    int Szam_4=cursor_eurojackpot_minden_ami_ujabb.getInt(8);
                    int Szam_5=cursor_eurojackpot_minden_ami_ujabb.getInt(9);
                    int Potszam_1=cursor_eurojackpot_minden_ami_ujabb.getInt(10);
                    int Potszam_2=cursor_eurojackpot_minden_ami_ujabb.getInt(11);
                    int Szambol_10_alatti=cursor_eurojackpot_minden_ami_ujabb.getInt(12);
                    int Szambol_10_20=cursor_eurojackpot_minden_ami_ujabb.getInt(13);
                    int Szambol_20_30=cursor_eurojackpot_minden_ami_ujabb.getInt(14);
                    int Szambol_30_40=cursor_eurojackpot_minden_ami_ujabb.getInt(15);
                    int Szambol_40_50=cursor_eurojackpot_minden_ami_ujabb.getInt(16);
                    int pot_paros=cursor_eurojackpot_minden_ami_ujabb.getInt(17);
                    int pot_5_alatti=cursor_eurojackpot_minden_ami_ujabb.getInt(18);
                    int pot_5_10_kozotti=cursor_eurojackpot_minden_ami_ujabb.getInt(19);
                    int Szambol_paros=cursor_eurojackpot_minden_ami_ujabb.getInt(20);

                    db_update.execSQL("INSERT INTO eurojackpot_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Potszam_1+","+Potszam_2+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_40+","+Szambol_40_50+","+pot_paros+","+pot_5_alatti+","+pot_5_10_kozotti+","+Szambol_paros+");");
                    new_rekord++;
                }
                cursor_eurojackpot_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Eurojackpot= " +new_rekord);
                // ------------- EUROJACKPOT -----------







                // ------------- KEN?? -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // Copies keno_szamok; the even count sits at index 33, right after the eight range
                // counts.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_keno_minden_ami_ujabb=db.rawQuery("SELECT * FROM keno_szamok where ID>"+17758, null);
                if(cursor_keno_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_keno_minden_ami_ujabb.moveToNext())
                {
                    String datum=cursor_keno_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_keno_minden_ami_ujabb.getString(2);
                    String huzas_Time=cursor_keno_minden_ami_ujabb.getString(3);
                    String Szamsorozat=cursor_keno_minden_ami_ujabb.getString(4);

                    int Szam_1=cursor_keno_minden_ami_ujabb.getInt(5);
                    int Szam_2=cursor_keno_minden_ami_ujabb.getInt(6);
                    int Szam_3=cursor_keno_minden_ami_ujabb.getInt(7);
                    int Szam_4=cursor_keno_minden_ami_ujabb.getInt(8);
                    int Szam_5=cursor_keno_minden_ami_ujabb.getInt(9);
                    int Szam_6=cursor_keno_minden_ami_ujabb.getInt(10);
                    int Szam_7=cursor_keno_minden_ami_ujabb.getInt(11);
                    int Szam_8=cursor_keno_minden_ami_ujabb.getInt(12);
                    int Szam_9=cursor_keno_minden_ami_ujabb.getInt(13);
                    int Szam_10=cursor_keno_minden_ami_ujabb.getInt(14);
                    int Szam_11=cursor_keno_minden_ami_ujabb.getInt(15);
                    int Szam_12=cursor_keno_minden_ami_ujabb.getInt(16);
                    int Szam_13=cursor_keno_minden_ami_ujabb.getInt(17);
                    int Szam_14=cursor_keno_minden_ami_ujabb.getInt(18);
                    int Szam_15=cursor_keno_minden_ami_ujabb.getInt(19);
                    int Szam_16=cursor_keno_minden_ami_ujabb.getInt(20);
                    int Szam_17=cursor_keno_minden_ami_ujabb.getInt(21);
                    int Szam_18=cursor_keno_minden_ami_ujabb.getInt(22);
                    int Szam_19=cursor_keno_minden_ami_ujabb.getInt(23);
                    int Szam_20=cursor_keno_minden_ami_ujabb.getInt(24);

                    int Szambol_10_alatti=cursor_keno_minden_ami_ujabb.getInt(25);
                    int Szambol_10_20=cursor_keno_minden_ami_ujabb.getInt(26);
                    int Szambol_20_30=cursor_keno_minden_ami_ujabb.getInt(27);
                    int Szambol_30_40=cursor_keno_minden_ami_ujabb.getInt(28);
                    int Szambol_40_50=cursor_keno_minden_ami_ujabb.getInt(29);
                    int Szambol_50_60=cursor_keno_minden_ami_ujabb.getInt(30);
                    int Szambol_60_70=cursor_keno_minden_ami_ujabb.getInt(31);
                    int Szambol_70_80=cursor_keno_minden_ami_ujabb.getInt(32);

                    int Szambol_paros=cursor_keno_minden_ami_ujabb.getInt(33);

                    db_update.execSQL("INSERT INTO keno_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szam_8+","+Szam_9+","+Szam_10+","+Szam_11+","+Szam_12+","+Szam_13+","+Szam_14+","+Szam_15+","+Szam_16+","+Szam_17+","+Szam_18+","+Szam_19+","+Szam_20+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_40+","+Szambol_40_50+","+Szambol_50_60+","+Szambol_60_70+","+Szambol_70_80+","+Szambol_paros+");");
                    new_rekord++;
                }
                cursor_keno_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Keno= " +new_rekord);
                // ------------- KEN?? -----------





                // ------------- JOKER -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                db_update.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_joker_minden_ami_ujabb=db.rawQuery("SELECT * FROM joker_szamok where ID>"+3037, null);
                if(cursor_joker_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_joker_minden_ami_ujabb.moveToNext())
                {
                    String datum=cursor_joker_minden_ami_ujabb.getString(1);
                    String datum_text=cursor_joker_minden_ami_ujabb.getString(2);
                    String huzas_Time=cursor_joker_minden_ami_ujabb.getString(3);
                    String Szamsorozat=cursor_joker_minden_ami_ujabb.getString(4);

                    int Szam_1=cursor_joker_minden_ami_ujabb.getInt(5);
                    int Szam_2=cursor_joker_minden_ami_ujabb.getInt(6);
                    int Szam_3=cursor_joker_minden_ami_ujabb.getInt(7);
                    int Szam_4=cursor_joker_minden_ami_ujabb.getInt(8);
                    int Szam_5=cursor_joker_minden_ami_ujabb.getInt(9);
                    int Szam_6=cursor_joker_minden_ami_ujabb.getInt(10);
                    // Szam_7 is read from index 15 because joker_szamok puts it last, after the
                    // three range counts and the even count at indices 11 to 14.
                    int Szam_7=cursor_joker_minden_ami_ujabb.getInt(15);


                    int Szambol_3_alatti=cursor_joker_minden_ami_ujabb.getInt(11);
                    int Szambol_3_6=cursor_joker_minden_ami_ujabb.getInt(12);
                    int Szambol_6_9=cursor_joker_minden_ami_ujabb.getInt(13);
                    int Szambol_paros=cursor_joker_minden_ami_ujabb.getInt(14);

                    db_update.execSQL("INSERT INTO joker_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szambol_3_alatti+","+Szambol_3_6+","+Szambol_6_9+","+Szambol_paros+","+Szam_7+");");
                    new_rekord++;
                }
                cursor_joker_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();


                System.out.println("UPDATE NEW RECORD Joker= " +new_rekord);
                // ------------- JOKER -----------








                // ------------- app statot -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // app_status is copied in full, without an ID filter, so the update file carries
                // every game's latest status row.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_app_status_minden_ami_ujabb=db.rawQuery("SELECT * FROM app_status", null);
                if(cursor_app_status_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_app_status_minden_ami_ujabb.moveToNext())
                {
                    int last_app_id=cursor_app_status_minden_ami_ujabb.getInt(1);
                    String last_update_datum=cursor_app_status_minden_ami_ujabb.getString(2);
                    String last_update_DateYearMonth=cursor_app_status_minden_ami_ujabb.getString(3);
                    String last_huzasId=cursor_app_status_minden_ami_ujabb.getString(4);
                    String last_insert_date=cursor_app_status_minden_ami_ujabb.getString(5);

                    // The ID is not copied; each status row gets a new ID in the update file.
                    db_update.execSQL("INSERT INTO app_status VALUES(null,"+last_app_id+",'"+last_update_datum+"','"+last_update_DateYearMonth+"','"+last_huzasId+"','"+last_insert_date+"');");
                    System.out.println("INSERT INTO app_status VALUES(null,"+last_app_id+",'"+last_update_datum+"','"+last_update_DateYearMonth+"','"+last_huzasId+"','"+last_insert_date+"');");
                    new_rekord++;
                }
                cursor_app_status_minden_ami_ujabb.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();
                // ------------- app status -----------




                // ------------- all day results -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // all_day_results rows are selected above a fixed ID, unlike app_status, which is
                // copied in full.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_all_day_results=db.rawQuery("SELECT * FROM all_day_results where ID>"+7, null);
                if(cursor_all_day_results.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_all_day_results.moveToNext())
                {
                    // Only game_id and the date are read; result is written as 'end' for every
                    // copied row.
                    int game_id=cursor_all_day_results.getInt(1);
                    String this_day_datum=cursor_all_day_results.getString(2);
                    db_update.execSQL("INSERT INTO all_day_results VALUES(null,"+game_id+",'"+this_day_datum+"','end');");
                    new_rekord++;
                }
                cursor_all_day_results.close();
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();
                // ------------- all day results -----------



            }// TRY V??GE
            catch (Exception e)
            {
                e.printStackTrace();
                if (db_update != null && db_update.isOpen()) db_update.close();
                // The source handle is released through DatabaseAccess, the same way it was
                // opened, rather than closed directly.
                if (db != null && db.isOpen()) DatabaseAccess.getInstance().closeDatabase();
                return false;
            }

            return true;
        }//doINBACKGROUND
        @Override
        protected void onPostExecute(Boolean success) {
            // Clears the Putto task reference, as the Putto task's own onPostExecute does.
            Putto_szamok_mentese_from_file_Task = null;
            dialog.dismiss();

            if (success)
            {
                // new_rekord is the number of rows copied across all tables, including status
                // rows.
                System.out.println("UPDATE NEW RECORD ALL = " + new_rekord);
                Toast.makeText(create_lotto_adatbazis.this,"UPDATE SUCCESS",Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(create_lotto_adatbazis.this,"UPDATE ERROR",Toast.LENGTH_SHORT).show();
            }

        }
    }//ALL_DATABASE ELMENT??SE V??GE //------------------------------------------------------------------------





}
