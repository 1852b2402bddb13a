/*
 * Brings the app's local lottery database up to date in a background job. On first use it copies a
 * database shipped in the assets into the app's database location, then merges the rows of a
 * separately stored update file into it, table by table. onHandleWork is the entry point: it
 * checks connectivity and a shared-preferences flag, then chooses between NEW_importDB (copy, then
 * merge) and Update_Database (merge only). Progress goes out as local broadcasts with action
 * "ResponseReceiver", carrying a percentage, a status code and an error code; the copy covers 0 to
 * 50 and the merge climbs to 100. The instance fields mContext, progress_integer, db and db_update
 * carry state between these methods while one work item runs.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs as a JobIntentService, so onHandleWork executes on a background thread and work items are
 * handled one after another. The blocking file, network and database calls in this class rely on
 * that and must not be moved onto the main thread.
 */
public class Intent_Database_Download extends JobIntentService {

    /**
     * Name of the main database file. NEW_importDB deletes the database under this name and writes
     * the asset copy to the path that getDatabasePath gives for it.
     */
    private static final String PROJECT_NAME = "obserwatorlotto";
    /**
     * Set to this service at the start of each work item. NEW_importDB and copyDataBase read it
     * for the database path, the assets and the preferences, so they only work after onHandleWork
     * has assigned it.
     */
    private Context mContext;
    /**
     * This flag is set while onHandleWork handles a work item and cleared when it is done, so a
     * later item on the same instance runs again. onCreate clears it for a new instance.
     */
    private boolean mRunning;
    /**
     * Last reported percentage, kept across the stages of one work item so each broadcast carries
     * the current value. The no-network broadcast sends whatever value it holds, which is 0 on a
     * fresh instance.
     */
    private int progress_integer=0;
    /**
     * Extra key for the percentage, 0 to 100, in every broadcast this class sends.
     */
    public static final String PARAM_OUT_progress_integer="omsg_1";
    /**
     * Extra key for the status code: 4 while work is in progress, 1 in the last broadcast of
     * Update_Database, which marks the end of the job.
     */
    public static final String PARAM_OUT_sending_oka="omsg_0";
    /**
     * Extra key for the error code: 0 on the copy and merge paths, -1 when onHandleWork found no
     * network.
     */
    public static final String PARAM_OUT_error="omsg_2";
    /**
     * Action string exposed for other classes; the progress broadcasts sent in this class are
     * built with the action "ResponseReceiver", so a receiver of this class's progress must
     * register for that action.
     */
    public static final String ACTION_MAIN_UPDATE = "misalio.obserwatorlotto.hun.intent.action.MESSAGE_DB_DOWNLOAD";

    /**
     * Shared-preferences file that holds the two flags below; every read and write in this class
     * opens it with mode 0, MODE_PRIVATE.
     */
    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    /**
     * Flag key that NEW_importDB sets to 1 after the asset copy succeeds. onHandleWork treats any
     * other value, including the default -1, as meaning the copy is still needed.
     */
    private static final String PREF_BUILT_IN_DATABASE_COPY_OK = "built_db_copy";
    /**
     * Flag key that Update_Database reads. Only the value 1, together with an existing update
     * file, lets the merge run; any other value skips straight to the final broadcasts.
     */
    private static final String PREF_DATABASE_DOWNLOADED="database_downloaded";
    /**
     * Main database handle obtained from DatabaseAccess and held only between each table's open
     * and close. It is set back to null after every close, so the catch block in Update_Database
     * can tell whether a close is still owed.
     */
    SQLiteDatabase db;
    /**
     * Handle to the update file's database. It is opened with the full file path and closed again
     * for each table merged in Update_Database.
     */
    SQLiteDatabase db_update;
    private static SQLiteOpenHelper mDatabaseHelper;

    @Override
    public void onCreate(){
        super.onCreate();
        mRunning = false;
    }

    /**
     * Handles one work item. The Intent's contents are not read, so every enqueued item runs the
     * same network check, optional copy and merge sequence.
     */
    @Override
    protected void onHandleWork(Intent intent){
        if (!mRunning){
            mRunning = true;
            // Must be assigned before NEW_importDB runs, because that method and copyDataBase
            // reach the database path, the assets and the preferences through mContext.
            mContext=this;
            // The copy and the merge both happen only with an active connection; without one
            // nothing on disk changes and a single error broadcast is sent.
            if (isNetworkAvailable()) {
                final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, 0);
                // -1 is the default when the flag was never written, which sends a fresh install
                // down the copy path in the else branch.
                int built_in_database_copied = prefs.getInt(PREF_BUILT_IN_DATABASE_COPY_OK, -1);
                if (built_in_database_copied == 1) {
                    // The built-in database is already in place, so the copy's half of the
                    // progress bar is reported as done before the merge starts raising it from 50.
                    progress_integer=50;
                    Intent intentt = new Intent("ResponseReceiver");
                    intentt.putExtra(PARAM_OUT_progress_integer, progress_integer);
                    intentt.putExtra(PARAM_OUT_sending_oka, 4);
                    intentt.putExtra(PARAM_OUT_error, 0);
                    // LocalBroadcastManager delivers only to receivers registered inside this
                    // app's process, not to other apps.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentt);

                    Update_Database();
                } else {
                    // First run, or an earlier copy did not complete: replace the database from
                    // the assets. On success NEW_importDB calls Update_Database itself, so both
                    // branches end in the same merge.
                    NEW_importDB();
                }
            }else{
                //Ez a lépés akkor aktiválódik, amit az app indult el, és nem volt internet.
                Intent intentt = new Intent("ResponseReceiver");
                // Error code -1 lets the receiver tell the no-network case apart. The status stays
                // 4, and no broadcast with status 1 follows on this path.
                intentt.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intentt.putExtra(PARAM_OUT_sending_oka, 4);
                intentt.putExtra(PARAM_OUT_error, -1);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intentt);
            }
            mRunning = false;
        }//end of !mRunning

    }

    //For getting remote file size
    public static long getRemoteFileSize(String url) {
        // A new client for each call, with OkHttp's default timeouts rather than the 30-second
        // ones that getOkHttpClient sets.
        OkHttpClient okHttpClient = new OkHttpClient();
        Response response = null;
        long contentLength=0;
        // head() builds a HEAD request, so only headers travel and no body bytes are downloaded.
        Request request = new Request.Builder().url(url).head().build();
        try {
            response = okHttpClient.newCall(request).execute();
            contentLength =  response.body().contentLength();
            // Closing the response releases its connection; the catch block closes it as well when
            // a response object was already obtained.
            response.close();
        } catch (IOException e) {
            if (response!=null) response.close();
            e.printStackTrace();
            contentLength=0;
        }
        return contentLength;
    }

    /**
     * Builds a client whose connect, write and read timeouts are each 30 seconds. Any exception
     * from building is rethrown as an unchecked RuntimeException, so callers need no try block.
     */
    private static OkHttpClient getOkHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True only when an active network exists and reports itself connected. A network that is
     * still connecting, or no active network at all, counts as unavailable.
     */
    public boolean isNetworkAvailable() {//ha nincs net, akkor NULL!
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }


    //Copy built-in DB
    private void NEW_importDB(){
        // Replaces the main database with the copy bundled in the assets, then merges pending
        // updates. Any exception ends the method quietly, without calling Update_Database, so on
        // that path the receiver gets no finished broadcast.
        try{
            //Delete if exists
            this.deleteDatabase(PROJECT_NAME);
            // The copy goes where deleteDatabase removed the database and DatabaseAccess opens it.
            // FileOutputStream does not create a missing databases directory, so it is made here.
            File copied_file = mContext.getDatabasePath(PROJECT_NAME);
            copied_file.getParentFile().mkdirs();
            String copied = copied_file.getPath();
            // Only a complete copy sets the flag and starts the merge. A false result leaves the
            // flag unset, so the next work item tries the copy again; on that path no further
            // broadcast is sent.
            if (copyDataBase(copied)==true) {
                final SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, 0);
                // apply writes to disk asynchronously, but the new value is visible at once to
                // later reads of these preferences in the same process.
                prefs.edit().putInt(PREF_BUILT_IN_DATABASE_COPY_OK, 1).apply();
                // Continues straight into the merge, which raises progress from the 50 reached at
                // the end of the copy.
                Update_Database();
            }
        }
        catch(Exception e){
        }
    }

    /**
     * Streams the asset "tl.dbs" to the given path in 1 KB chunks and broadcasts progress after
     * each chunk. It returns true only when the whole stream was written, flushed and closed
     * without an IOException; otherwise it returns false and leaves any partly written file at the
     * path.
     */
    private boolean copyDataBase(String copied) {
        boolean copied_ok=false;
        InputStream receiveInputStream = null;
        OutputStream copiedOutputStream = null;
        try {
            // The asset is opened through mContext, so this method depends on onHandleWork having
            // set that field.
            receiveInputStream = mContext.getAssets().open("tl.dbs");
            // The byte count reported by available() at the start is used as the total in the
            // percentage calculation below.
            int file_size = receiveInputStream.available();
            // FileOutputStream creates the file or truncates an existing one; its parent directory
            // has to exist already, which NEW_importDB makes sure of.
            copiedOutputStream = new FileOutputStream(copied);

            // The buffer size sets the broadcast rate: one progress broadcast goes out for each
            // chunk of up to 1024 bytes copied.
            byte[] buffer = new byte[1024];
            int length;
            long total=0;
            // The loop ends when read returns -1 at the end of the asset; the test also stops on a
            // read of 0 bytes.
            while ((length = receiveInputStream.read(buffer)) > 0) {
                copiedOutputStream.write(buffer, 0, length);
                total+=length;
                // Maps the copy onto 0 to 50 of the overall bar. With a 4096-byte total, the four
                // chunks report 12, 25, 37 and 50. Because total is a long, 50*total is computed
                // in long arithmetic and does not overflow int for large files.
                progress_integer = (int)(50*total/file_size);
                Intent intentt = new Intent("ResponseReceiver");
                intentt.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intentt.putExtra(PARAM_OUT_sending_oka, 4);
                intentt.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intentt);
            }//end of while

            // Flush and close are done explicitly so that a failure in either one counts as a
            // failed copy; copied_ok becomes true only after both succeed.
            copiedOutputStream.flush();
            copiedOutputStream.close();
            receiveInputStream.close();
            copied_ok=true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes both streams again on every path. On the exception path it
            // is the only close, and closeQuietly accepts streams that are still null because
            // opening them failed.
            closeQuietly(copiedOutputStream);
            closeQuietly(receiveInputStream);
        }
        return copied_ok;
    }

    /**
     * Closes a stream without passing on failures: a null stream is ignored, and an IOException
     * from close is only printed.
     */
    private static void closeQuietly(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the rows of the update database file new_update.dbs into the main database, one table
     * after another, then sends the final 100% and finished broadcasts and deletes the update
     * file. The merge runs only when that file exists and PREF_DATABASE_DOWNLOADED is 1. One
     * Intent object is reused for every broadcast in this method, and each putExtra overwrites the
     * previous value for the same key.
     */
    public void Update_Database(){
        Intent intent = new Intent("ResponseReceiver");

        final SharedPreferences prefsss = getSharedPreferences(PREFS_NAME, 0);
        // -1 when the flag was never written, which skips the merge below.
        int file_downloaded_ok=prefsss.getInt(PREF_DATABASE_DOWNLOADED,-1);
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // path to current dir
        File directory = cw.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
        //create file object
        String file_name="new_update.dbs";
        // getDir names the directory with an "app_" prefix on the given name, here the name of the
        // files directory, and places it in the app's data directory rather than inside
        // getFilesDir.
        File file_t = new File(directory, file_name);
        // If either condition fails, execution falls through to the final broadcasts below, so the
        // receiver still gets a finished message with error 0.
        if (file_t.exists() && file_downloaded_ok==1) {
            try{
                //mezők kmopakolása!
                String database_path=cw.getDir(getApplicationContext().getFilesDir().getName(), Context.MODE_PRIVATE)
                        + "/"+file_name;

                // The full path is passed, so the database is opened at the update file rather
                // than in the default databases directory. openOrCreateDatabase creates an empty
                // database there if the file is absent.
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // Creating the table in the update file when it is absent lets the SELECT below
                // return zero rows instead of failing when the update carries no data for this
                // game.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szam_7 INTEGER," +
                        "Szam_8 INTEGER," +
                        "Potszam INTEGER," +
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_paros INTEGER," +//15
                        "Szamok_osszege INTEGER);");

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // The same guard on the main database gives the INSERTs a target table even if the
                // shipped copy lacks it. The two CREATE statements must stay identical, because
                // rows are copied by column position and not by name.
                db.execSQL("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szam_7 INTEGER," +
                        "Szam_8 INTEGER," +
                        "Potszam INTEGER," +
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_paros INTEGER," +//15
                        "Szamok_osszege INTEGER);");

                //Módosított adatok importálása, erről tudomást kell szerezni!
                Cursor receiveCursor = db_update.rawQuery("SELECT * FROM putto_szamok", null);
                // getCount makes the query run; an empty table skips the loop. Index 0 of each
                // update row is its ID, which is not copied.
                if (receiveCursor.getCount() != 0) {

                    // Columns are read by position 1 to 16, following the CREATE order above. A
                    // change to the column order in either database would move values into the
                    // wrong columns.
                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String huzas_Times  = receiveCursor.getString(3);
                        String szamsorozats  = receiveCursor.getString(4);
                        int szam_1  = receiveCursor.getInt(5);
                        int szam_2  = receiveCursor.getInt(6);
                        int szam_3  = receiveCursor.getInt(7);
                        int szam_4  = receiveCursor.getInt(8);
                        int szam_5  = receiveCursor.getInt(9);
                        int szam_6  = receiveCursor.getInt(10);
                        int szam_7  = receiveCursor.getInt(11);
                        int szam_8  = receiveCursor.getInt(12);
                        int potszam  = receiveCursor.getInt(13);
                        int szambol_10_alatti  = receiveCursor.getInt(14);
                        int szambol_paros  = receiveCursor.getInt(15);
                        int szamok_osszege  = receiveCursor.getInt(16);

                        // ID is passed as null, so SQLite assigns the next rowid of the INTEGER
                        // PRIMARY KEY in the main table. Existing rows are never compared, so
                        // applying the same update file twice would add its rows twice. The values
                        // are bound as arguments in the table's column order.
                        db.execSQL("INSERT INTO putto_szamok VALUES(null,?,?," +
                                "?,?," +
                                "?,?,?,?," +
                                "?,?,?,?," +
                                "?,?,?," +
                                "?);", new Object[]{dates, datum_texts,
                                huzas_Times, szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, szam_6, szam_7, szam_8,
                                potszam, szambol_10_alatti, szambol_paros,
                                szamok_osszege});
                    }
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                // closeDatabase is paired with the openDatabase above. db is set to null right
                // after, so the catch block does not close it a second time.
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                // The update handle is closed after each table and reopened for the next one.
                db_update.close();

                // Fixed checkpoints mark finished tables: 73, 76, 79, 82 and 85, then the keno
                // loop covers 85 to 95, and 97 follows joker.
                progress_integer=73;
                intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intent.putExtra(PARAM_OUT_sending_oka, 4);
                intent.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                /////////////////////////////////////////////////////////////////////////
                //Skandinav szamok
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // skandinav_szamok has 17 columns: ID, four text columns, seven numbers, four
                // range counts and an even count. The read indices 1 to 16 and the 16 placeholders
                // after the null ID follow that order.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +
                        "Szam_7 INTEGER," +
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_35 INTEGER," +
                        "Szambol_paros INTEGER);");

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +
                        "Szam_7 INTEGER," +
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_35 INTEGER," +
                        "Szambol_paros INTEGER);");

                //Módosított adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM skandinav_szamok", null);
                if (receiveCursor.getCount() != 0) {

                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String huzas_Times  = receiveCursor.getString(3);
                        String szamsorozats  = receiveCursor.getString(4);
                        int szam_1  = receiveCursor.getInt(5);
                        int szam_2  = receiveCursor.getInt(6);
                        int szam_3  = receiveCursor.getInt(7);
                        int szam_4  = receiveCursor.getInt(8);
                        int szam_5  = receiveCursor.getInt(9);
                        int szam_6  = receiveCursor.getInt(10);
                        int szam_7  = receiveCursor.getInt(11);
                        int szambol_10_alatti  = receiveCursor.getInt(12);
                        int szambol_10_20  = receiveCursor.getInt(13);
                        int szambol_20_30  = receiveCursor.getInt(14);
                        int szambol_30_35  = receiveCursor.getInt(15);
                        int szambol_paros  = receiveCursor.getInt(16);

                        // Sixteen bound values follow the null ID, one for each column from Datum
                        // to Szambol_paros.
                        db.execSQL("INSERT INTO skandinav_szamok VALUES(null,?,?," +
                                "?,?," +
                                "?,?,?,?," +
                                "?,?,?," +
                                "?,?," +
                                "?,?,?);", new Object[]{dates, datum_texts,
                                huzas_Times, szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, szam_6, szam_7,
                                szambol_10_alatti, szambol_10_20,
                                szambol_20_30, szambol_30_35, szambol_paros});
                    }
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                db_update.close();

                progress_integer=76;
                intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intent.putExtra(PARAM_OUT_sending_oka, 4);
                intent.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                ////////////////////////////////////////////////////////////////
                //////////////////////////////////////////////////////////////

                //////////////////////////////////////////////////////////////
                //skandinav szamok ismetlodes
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // This table has no huzas_Time column, so its Szamsorozat is at index 3 and its
                // fourteen numbers at 4 to 17, one position earlier than in the other tables.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +
                        "Szam_7 INTEGER," +//10
                        "Szam_8 INTEGER," +
                        "Szam_9 INTEGER," +
                        "Szam_10 INTEGER," +
                        "Szam_11 INTEGER," +
                        "Szam_12 INTEGER," +//15
                        "Szam_13 INTEGER," +
                        "Szam_14 INTEGER);");

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +
                        "Szam_7 INTEGER," +//10
                        "Szam_8 INTEGER," +
                        "Szam_9 INTEGER," +
                        "Szam_10 INTEGER," +
                        "Szam_11 INTEGER," +
                        "Szam_12 INTEGER," +//15
                        "Szam_13 INTEGER," +
                        "Szam_14 INTEGER);");

                receiveCursor = db_update.rawQuery("SELECT * FROM skandinav_szamok_ismetlodes", null);
                if (receiveCursor.getCount() != 0) {
                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String szamsorozats  = receiveCursor.getString(3);
                        int szam_1  = receiveCursor.getInt(4);
                        int szam_2  = receiveCursor.getInt(5);
                        int szam_3  = receiveCursor.getInt(6);
                        int szam_4  = receiveCursor.getInt(7);
                        int szam_5  = receiveCursor.getInt(8);
                        int szam_6  = receiveCursor.getInt(9);
                        int szam_7  = receiveCursor.getInt(10);
                        int szam_8  = receiveCursor.getInt(11);
                        int szam_9  = receiveCursor.getInt(12);
                        int szam_10  = receiveCursor.getInt(13);
                        int szam_11  = receiveCursor.getInt(14);
                        int szam_12  = receiveCursor.getInt(15);
                        int szam_13  = receiveCursor.getInt(16);
                        int szam_14  = receiveCursor.getInt(17);

                        // Seventeen bound values: the two date columns, the number string and
                        // fourteen numbers.
                        db.execSQL("INSERT INTO skandinav_szamok_ismetlodes VALUES(null,?,?,"+
                                "?,"+
                                "?,?,?,?,"+
                                "?,?,?,?,"+
                                "?,?,?,?,?,?);", new Object[]{dates, datum_texts,
                                szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, szam_6, szam_7, szam_8,
                                szam_9, szam_10, szam_11, szam_12, szam_13, szam_14});

                    }
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;
                db_update.close();

                progress_integer=79;
                intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intent.putExtra(PARAM_OUT_sending_oka, 4);
                intent.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                /////////////////////////////////////////////////////////////////
                //MULTI SZAMOK
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // multi_szamok has 35 columns: ID, four text columns, twenty numbers at 5 to 24,
                // eight range counts, the even count at 33 and Plusz_Szam at 34.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szam_7 INTEGER," +
                        "Szam_8 INTEGER," +
                        "Szam_9 INTEGER," +
                        "Szam_10 INTEGER," +
                        "Szam_11 INTEGER," +//15
                        "Szam_12 INTEGER," +
                        "Szam_13 INTEGER," +
                        "Szam_14 INTEGER," +
                        "Szam_15 INTEGER," +
                        "Szam_16 INTEGER," +//20
                        "Szam_17 INTEGER," +
                        "Szam_18 INTEGER," +
                        "Szam_19 INTEGER," +
                        "Szam_20 INTEGER," +
                        "Szambol_10_alatti INTEGER," +//25
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +
                        "Szambol_40_50 INTEGER," +
                        "Szambol_50_60 INTEGER," +//30
                        "Szambol_60_70 INTEGER," +
                        "Szambol_70_80 INTEGER," +
                        "Szambol_paros INTEGER," +
                        "Plusz_Szam INTEGER);");//34

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szam_7 INTEGER," +
                        "Szam_8 INTEGER," +
                        "Szam_9 INTEGER," +
                        "Szam_10 INTEGER," +
                        "Szam_11 INTEGER," +//15
                        "Szam_12 INTEGER," +
                        "Szam_13 INTEGER," +
                        "Szam_14 INTEGER," +
                        "Szam_15 INTEGER," +
                        "Szam_16 INTEGER," +//20
                        "Szam_17 INTEGER," +
                        "Szam_18 INTEGER," +
                        "Szam_19 INTEGER," +
                        "Szam_20 INTEGER," +
                        "Szambol_10_alatti INTEGER," +//25
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +
                        "Szambol_40_50 INTEGER," +
                        "Szambol_50_60 INTEGER," +//30
                        "Szambol_60_70 INTEGER," +
                        "Szambol_70_80 INTEGER," +
                        "Szambol_paros INTEGER," +
                        "Plusz_Szam INTEGER);");

                //Módosított adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM multi_szamok", null);
                if (receiveCursor.getCount() != 0) {

                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String huzas_Times  = receiveCursor.getString(3);
                        String szamsorozats  = receiveCursor.getString(4);
                        int szam_1  = receiveCursor.getInt(5);
                        int szam_2  = receiveCursor.getInt(6);
                        int szam_3  = receiveCursor.getInt(7);
                        int szam_4  = receiveCursor.getInt(8);
                        int szam_5  = receiveCursor.getInt(9);
                        int szam_6  = receiveCursor.getInt(10);
                        int szam_7  = receiveCursor.getInt(11);
                        int szam_8  = receiveCursor.getInt(12);
                        int szam_9  = receiveCursor.getInt(13);
                        int szam_10  = receiveCursor.getInt(14);
                        int szam_11  = receiveCursor.getInt(15);
                        int szam_12  = receiveCursor.getInt(16);
                        int szam_13  = receiveCursor.getInt(17);
                        int szam_14  = receiveCursor.getInt(18);
                        int szam_15  = receiveCursor.getInt(19);
                        int szam_16  = receiveCursor.getInt(20);
                        int szam_17  = receiveCursor.getInt(21);
                        int szam_18  = receiveCursor.getInt(22);
                        int szam_19  = receiveCursor.getInt(23);
                        int szam_20  = receiveCursor.getInt(24);
                        int szambol_10_alatti  = receiveCursor.getInt(25);
                        int szambol_10_20  = receiveCursor.getInt(26);
                        int szambol_20_30  = receiveCursor.getInt(27);
                        int szambol_30_40  = receiveCursor.getInt(28);
                        int szambol_40_50  = receiveCursor.getInt(29);
                        int szambol_50_60  = receiveCursor.getInt(30);
                        int szambol_60_70  = receiveCursor.getInt(31);
                        int szambol_70_80  = receiveCursor.getInt(32);
                        int szambol_paros  = receiveCursor.getInt(33);
                        int plusz_szam  = receiveCursor.getInt(34);

                        // 34 bound values ending with plusz_szam. A column added to this table
                        // needs a matching getInt index, a placeholder and an array entry, all in
                        // the same position.
                        db.execSQL("INSERT INTO multi_szamok VALUES(null,?,?," +
                                "?,?," +
                                "?,?,?,?," +
                                "?,?,?," +
                                "?,?,?,?,?," +
                                "?,?,?,?,?," +
                                "?,?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?,?," +
                                "?);", new Object[]{dates, datum_texts,
                                huzas_Times, szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, szam_6, szam_7,
                                szam_8, szam_9, szam_10, szam_11, szam_12,
                                szam_13, szam_14, szam_15, szam_16, szam_17,
                                szam_18, szam_19, szam_20,
                                szambol_10_alatti, szambol_10_20,
                                szambol_20_30, szambol_30_40,
                                szambol_40_50, szambol_50_60,
                                szambol_60_70, szambol_70_80, szambol_paros,
                                plusz_szam});
                    }//end of while
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                db_update.close();

                progress_integer=82;
                intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intent.putExtra(PARAM_OUT_sending_oka, 4);
                intent.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                ///////////////////////////////////////////////////////////////////////
                //hatos szamok
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // hatos_szamok has 17 columns: the six numbers are followed by five range counts
                // up to Szambol_40_45 and the even count at index 16.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +
                        "Szambol_40_45 INTEGER," +
                        "Szambol_paros INTEGER);");//16

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +
                        "Szambol_40_45 INTEGER," +
                        "Szambol_paros INTEGER);");//16

                //Módosított adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM hatos_szamok", null);
                if (receiveCursor.getCount() != 0) {

                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String huzas_Times  = receiveCursor.getString(3);
                        String szamsorozats  = receiveCursor.getString(4);
                        int szam_1  = receiveCursor.getInt(5);
                        int szam_2  = receiveCursor.getInt(6);
                        int szam_3  = receiveCursor.getInt(7);
                        int szam_4  = receiveCursor.getInt(8);
                        int szam_5  = receiveCursor.getInt(9);
                        int szam_6  = receiveCursor.getInt(10);
                        int szambol_10_alatti  = receiveCursor.getInt(11);
                        int szambol_10_20  = receiveCursor.getInt(12);
                        int szambol_20_30  = receiveCursor.getInt(13);
                        int szambol_30_40  = receiveCursor.getInt(14);
                        int szambol_40_45  = receiveCursor.getInt(15);
                        int szambol_paros  = receiveCursor.getInt(16);

                        db.execSQL("INSERT INTO hatos_szamok VALUES(null,?,?," +
                                "?,?," +
                                "?,?,?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?);", new Object[]{dates, datum_texts,
                                huzas_Times, szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, szam_6,
                                szambol_10_alatti, szambol_10_20,
                                szambol_20_30, szambol_30_40,
                                szambol_40_45, szambol_paros});
                    }//end of while
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                db_update.close();

                progress_integer=85;
                intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intent.putExtra(PARAM_OUT_sending_oka, 4);
                intent.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                //////////////////////////////////////////
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // eurojackpot_szamok has 21 columns: five main numbers, two extra numbers at
                // indices 10 and 11, then range and even counts for both groups, read at indices
                // 12 to 20. No progress broadcast follows this table; the next value comes from
                // the keno loop.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Potszam_1 INTEGER," +//10
                        "Potszam_2 INTEGER," +
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +//15
                        "Szambol_40_50 INTEGER," +
                        "pot_paros INTEGER," +
                        "pot_5_alatti INTEGER," +
                        "pot_5_10_kozotti INTEGER," +
                        "Szambol_paros INTEGER);");//20

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Potszam_1 INTEGER," +//10
                        "Potszam_2 INTEGER," +
                        "Szambol_10_alatti INTEGER," +
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +//15
                        "Szambol_40_50 INTEGER," +
                        "pot_paros INTEGER," +
                        "pot_5_alatti INTEGER," +
                        "pot_5_10_kozotti INTEGER," +
                        "Szambol_paros INTEGER);");//20

                //adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM eurojackpot_szamok", null);
                if (receiveCursor.getCount() != 0) {
                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String huzas_Times  = receiveCursor.getString(3);
                        String szamsorozats  = receiveCursor.getString(4);
                        int szam_1  = receiveCursor.getInt(5);
                        int szam_2  = receiveCursor.getInt(6);
                        int szam_3  = receiveCursor.getInt(7);
                        int szam_4  = receiveCursor.getInt(8);
                        int szam_5  = receiveCursor.getInt(9);
                        int potszam_1  = receiveCursor.getInt(10);
                        int potszam_2  = receiveCursor.getInt(11);
                        int szambol_10_alatti  = receiveCursor.getInt(12);
                        int szambol_10_20  = receiveCursor.getInt(13);
                        int szambol_20_30  = receiveCursor.getInt(14);
                        int szambol_30_40  = receiveCursor.getInt(15);
                        int szambol_40_50  = receiveCursor.getInt(16);
                        int pot_paros  = receiveCursor.getInt(17);
                        int pot_5_alatti  = receiveCursor.getInt(18);
                        int pot_5_10_kozotti  = receiveCursor.getInt(19);
                        int szambol_paros  = receiveCursor.getInt(20);

                        db.execSQL("INSERT INTO eurojackpot_szamok VALUES(null,?,?," +
                                "?,?," +
                                "?,?,?,?," +
                                "?,?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?,?," +
                                "?,?);", new Object[]{dates, datum_texts,
                                huzas_Times, szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, potszam_1, potszam_2,
                                szambol_10_alatti, szambol_10_20,
                                szambol_20_30, szambol_30_40,
                                szambol_40_50, pot_paros, pot_5_alatti,
                                pot_5_10_kozotti, szambol_paros});
                    }//end of while
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                db_update.close();

                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // keno_szamok has the layout of multi_szamok without Plusz_Szam, so 34 columns,
                // read at indices 1 to 33.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szam_7 INTEGER," +
                        "Szam_8 INTEGER," +
                        "Szam_9 INTEGER," +
                        "Szam_10 INTEGER," +
                        "Szam_11 INTEGER," +//15
                        "Szam_12 INTEGER," +
                        "Szam_13 INTEGER," +
                        "Szam_14 INTEGER," +
                        "Szam_15 INTEGER," +
                        "Szam_16 INTEGER," +//20
                        "Szam_17 INTEGER," +
                        "Szam_18 INTEGER," +
                        "Szam_19 INTEGER," +
                        "Szam_20 INTEGER," +
                        "Szambol_10_alatti INTEGER," +//25
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +
                        "Szambol_40_50 INTEGER," +
                        "Szambol_50_60 INTEGER," +//30
                        "Szambol_60_70 INTEGER," +
                        "Szambol_70_80 INTEGER," +
                        "Szambol_paros INTEGER);");

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szam_7 INTEGER," +
                        "Szam_8 INTEGER," +
                        "Szam_9 INTEGER," +
                        "Szam_10 INTEGER," +
                        "Szam_11 INTEGER," +//15
                        "Szam_12 INTEGER," +
                        "Szam_13 INTEGER," +
                        "Szam_14 INTEGER," +
                        "Szam_15 INTEGER," +
                        "Szam_16 INTEGER," +//20
                        "Szam_17 INTEGER," +
                        "Szam_18 INTEGER," +
                        "Szam_19 INTEGER," +
                        "Szam_20 INTEGER," +
                        "Szambol_10_alatti INTEGER," +//25
                        "Szambol_10_20 INTEGER," +
                        "Szambol_20_30 INTEGER," +
                        "Szambol_30_40 INTEGER," +
                        "Szambol_40_50 INTEGER," +
                        "Szambol_50_60 INTEGER," +//30
                        "Szambol_60_70 INTEGER," +
                        "Szambol_70_80 INTEGER," +
                        "Szambol_paros INTEGER);");

                //adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM keno_szamok", null);
                // The row count is taken up front and used as the divisor for this table's share
                // of the progress bar.
                int sum_count=receiveCursor.getCount();
                int sum_count_all=0;
                // The getCount check also keeps sum_count from being 0 in the division inside the
                // loop.
                if (receiveCursor.getCount() != 0) {
                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String huzas_Times  = receiveCursor.getString(3);
                        String szamsorozats  = receiveCursor.getString(4);
                        int szam_1  = receiveCursor.getInt(5);
                        int szam_2  = receiveCursor.getInt(6);
                        int szam_3  = receiveCursor.getInt(7);
                        int szam_4  = receiveCursor.getInt(8);
                        int szam_5  = receiveCursor.getInt(9);
                        int szam_6  = receiveCursor.getInt(10);
                        int szam_7  = receiveCursor.getInt(11);
                        int szam_8  = receiveCursor.getInt(12);
                        int szam_9  = receiveCursor.getInt(13);
                        int szam_10  = receiveCursor.getInt(14);
                        int szam_11  = receiveCursor.getInt(15);
                        int szam_12  = receiveCursor.getInt(16);
                        int szam_13  = receiveCursor.getInt(17);
                        int szam_14  = receiveCursor.getInt(18);
                        int szam_15  = receiveCursor.getInt(19);
                        int szam_16  = receiveCursor.getInt(20);
                        int szam_17  = receiveCursor.getInt(21);
                        int szam_18  = receiveCursor.getInt(22);
                        int szam_19  = receiveCursor.getInt(23);
                        int szam_20  = receiveCursor.getInt(24);
                        int szambol_10_alatti  = receiveCursor.getInt(25);
                        int szambol_10_20  = receiveCursor.getInt(26);
                        int szambol_20_30  = receiveCursor.getInt(27);
                        int szambol_30_40  = receiveCursor.getInt(28);
                        int szambol_40_50  = receiveCursor.getInt(29);
                        int szambol_50_60  = receiveCursor.getInt(30);
                        int szambol_60_70  = receiveCursor.getInt(31);
                        int szambol_70_80  = receiveCursor.getInt(32);
                        int szambol_paros  = receiveCursor.getInt(33);

                        db.execSQL("INSERT INTO keno_szamok VALUES(null,?,?," +
                                "?,?," +
                                "?,?,?,?," +
                                "?,?,?," +
                                "?,?,?,?,?," +
                                "?,?,?,?,?," +
                                "?,?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?,?);", new Object[]{dates, datum_texts,
                                huzas_Times, szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, szam_6, szam_7,
                                szam_8, szam_9, szam_10, szam_11, szam_12,
                                szam_13, szam_14, szam_15, szam_16, szam_17,
                                szam_18, szam_19, szam_20,
                                szambol_10_alatti, szambol_10_20,
                                szambol_20_30, szambol_30_40,
                                szambol_40_50, szambol_50_60,
                                szambol_60_70, szambol_70_80, szambol_paros});
                        sum_count_all++;

                        // Spreads keno over 85 to 95 with integer division: with 40 rows, row 20
                        // gives 10*20/40+85 = 90 and the last row gives 95. Keno is the only table
                        // that sends a broadcast for each row.
                        progress_integer=(10*sum_count_all/sum_count)+85;
                        intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                        intent.putExtra(PARAM_OUT_sending_oka, 4);
                        intent.putExtra(PARAM_OUT_error, 0);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }//end of while
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                db_update.close();


                /////////////////////////////////////////////////////////////////////////////////////

                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // joker_szamok holds six numbers, three range counts and an even count after the
                // four text columns.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szambol_3_alatti INTEGER," +
                        "Szambol_3_6 INTEGER," +
                        "Szambol_6_9 INTEGER," +
                        "Szambol_paros INTEGER);");

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +//5
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +//10
                        "Szambol_3_alatti INTEGER," +
                        "Szambol_3_6 INTEGER," +
                        "Szambol_6_9 INTEGER," +
                        "Szambol_paros INTEGER);");

                //Módosított adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM joker_szamok", null);
                if (receiveCursor.getCount() != 0) {

                    while (receiveCursor.moveToNext()) {
                        String dates  = receiveCursor.getString(1);
                        String datum_texts  = receiveCursor.getString(2);
                        String huzas_Times  = receiveCursor.getString(3);
                        String szamsorozats  = receiveCursor.getString(4);
                        int szam_1  = receiveCursor.getInt(5);
                        int szam_2  = receiveCursor.getInt(6);
                        int szam_3  = receiveCursor.getInt(7);
                        int szam_4  = receiveCursor.getInt(8);
                        int szam_5  = receiveCursor.getInt(9);
                        int szam_6  = receiveCursor.getInt(10);
                        int szambol_3_alatti  = receiveCursor.getInt(11);
                        int szambol_3_6  = receiveCursor.getInt(12);
                        int szambol_6_9  = receiveCursor.getInt(13);
                        int szambol_paros  = receiveCursor.getInt(14);
                        int azonosito  = receiveCursor.getInt(15);

                        db.execSQL("INSERT INTO joker_szamok VALUES(null,?,?," +
                                "?,?," +
                                "?,?,?,?," +
                                "?,?," +
                                "?,?," +
                                "?,?,?);", new Object[]{dates, datum_texts,
                                huzas_Times, szamsorozats,
                                szam_1, szam_2, szam_3, szam_4,
                                szam_5, szam_6,
                                szambol_3_alatti, szambol_3_6,
                                szambol_6_9, szambol_paros, azonosito});
                    }

                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                db_update.close();
                //zárjuk be. A többi is ilyen lesz!!


                progress_integer=97;
                intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intent.putExtra(PARAM_OUT_sending_oka, 4);
                intent.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                //Entry field updating!
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // app_status is updated in place, not appended to. Each update row overwrites the
                // four date and id fields of the main-database row with the same app_id; main rows
                // with no match in the update stay unchanged, and update rows whose app_id has no
                // match change nothing.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY," +
                        "app_id INTEGER," +
                        "Last_update_datum Date," +
                        "Last_update_month Date," +
                        "Last_huzas_id_number VARCHAR," +
                        "Last_insert_date Date);");

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY," +
                        "app_id INTEGER," +
                        "Last_update_datum Date," +
                        "Last_update_month Date," +
                        "Last_huzas_id_number VARCHAR," +
                        "Last_insert_date Date);");

                //adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM app_status", null);
                if (receiveCursor.getCount() != 0) {
                    while (receiveCursor.moveToNext()) {
                        int app_id=receiveCursor.getInt(1);
                        String last_datum=receiveCursor.getString(2);
                        String last_month=receiveCursor.getString(3);
                        String last_huzas=receiveCursor.getString(4);
                        String last_insert_date=receiveCursor.getString(5);

                        // The update row's ID is ignored. app_id is the match key and is bound
                        // last to fill the WHERE placeholder.
                        db.execSQL("UPDATE app_status SET Last_update_datum=?"+
                                ", Last_update_month=?"+
                                ",Last_huzas_id_number=?"+
                                ",Last_insert_date=?"+
                                " WHERE app_id=?", new Object[]{last_datum,
                                last_month,
                                last_huzas,
                                last_insert_date,
                                app_id});
                    }
                }

                //close database. In this case, this is old db!!
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;

                db_update.close();
                //////////////////////////////////////////
                //////////////////////////////////////////
                progress_integer=97;
                intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
                intent.putExtra(PARAM_OUT_sending_oka, 4);
                intent.putExtra(PARAM_OUT_error, 0);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                //kopakolás
                db_update = openOrCreateDatabase(database_path, Context.MODE_PRIVATE, null);
                // Only game_id and the date are taken from the update. result is always written as
                // the literal 'end', whatever the update row holds in that column.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY," +
                        "game_id INTEGER," +
                        "this_day_datum Date," +
                        "result VARCHAR);");//VARCHAR="end"

                //Open/Copy
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY," +
                        "game_id INTEGER," +
                        "this_day_datum Date," +
                        "result VARCHAR);");//VARCHAR="end"

                //adatok importálása, erről tudomást kell szerezni!
                receiveCursor = db_update.rawQuery("SELECT * FROM all_day_results", null);
                if (receiveCursor.getCount() != 0) {
                    while (receiveCursor.moveToNext()) {
                        // Despite its name, id holds column 1, game_id, not the row ID.
                        int id=receiveCursor.getInt(1);
                        String this_day_datum=receiveCursor.getString(2);
                        db.execSQL("INSERT INTO all_day_results VALUES(null," +
                                "?,?,'end');", new Object[]{id, this_day_datum});//VARCHAR="end"
                    }
                }

                // Last table: after these closes both handles are released, and the method moves
                // on to the final broadcasts.
                receiveCursor.close();
                DatabaseAccess.getInstance().closeDatabase();
                db = null;
                db_update.close();

            }catch(Exception e){
                // A failure in any table stops the tables after it. Tables merged before the
                // failure are not undone here.
                e.printStackTrace();
                // db is non-null only if the failure came between an openDatabase and its
                // closeDatabase, so the main database is closed once for each open.
                if (db != null) {
                    DatabaseAccess.getInstance().closeDatabase();
                    db = null;
                }
                // isOpen keeps the update handle from being closed twice when the failure came
                // after the close for the table that was last opened.
                if (db_update != null && db_update.isOpen()) {
                    db_update.close();
                }
            }

        }

        // Reached whether the merge ran, was skipped or failed part way; the receiver gets error 0
        // in all three cases.
        progress_integer=100;
        intent.putExtra(PARAM_OUT_progress_integer, progress_integer);
        intent.putExtra(PARAM_OUT_sending_oka, 4);
        intent.putExtra(PARAM_OUT_error, 0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        //message for update_finished
        progress_integer=100;
        // The same Intent is sent again with status 1, which tells the receiver the whole job has
        // ended; the broadcast just before, with status 4, only moves the bar to 100.
        intent.putExtra(PARAM_OUT_progress_integer, progress_integer);//100=100%
        intent.putExtra(PARAM_OUT_sending_oka, 1);//1=finish ok
        intent.putExtra(PARAM_OUT_error, 0);//0=sikeres befejezés
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The update file is deleted on every path through this method: after a merge, when the
        // merge was skipped because the flag was not 1, and when it failed part way. Without a
        // file present, delete returns false and does not throw.
        file_t.delete();

    }//end of method




}
