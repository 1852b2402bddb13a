/*
 * Handles push messages whose "body" is a pipe-separated "type|result|extra" string, and handles
 * new messaging tokens. Messages are processed only once the "database_imported" flag is 1. Each
 * three-field message stores its result in a latest_results table that keeps one row per game id.
 * For some game types it also saves the third field as a jackpot preference, and then it enqueues
 * the matching per-game update job. onNewToken saves the token, marks it unregistered and enqueues
 * the registration job.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static SQLiteOpenHelper mDatabaseHelper;
    /**
     * Each worker class gets its own job id, which JobIntentService.enqueueWork expects to stay
     * the same for a given service class.
     */
    private static final int JOB_ID_EKSTRA_LOTTO = 100;
    private static final int JOB_ID_LOTTO = 101;
    private static final int JOB_ID_MULTI_LOTTO = 102;
    private static final int JOB_ID_MINI_LOTTO = 103;
    private static final int JOB_ID_EUROJACKPOT_LOTTO = 104;
    private static final int JOB_ID_KENO_LOTTO = 106;
    private static final int JOB_ID_SUPER_SZANSA = 107;
    private static final int JOB_ID_REGISTER_TOKEN = 109;

    /**
     * Game type codes matched against the first message field; a code with no constant here, such
     * as 5, still updates the table but enqueues no job.
     */
    private static final int EKSTRA_LOTTO = 0;
    private static final int LOTTO = 1;
    private static final int MULTI_LOTTO = 2;
    private static final int MINI_LOTTO = 3;
    private static final int EUROJACKPOT_LOTTO = 4;
    private static final int KENO_LOTTO = 6;
    private static final int SUPER_SZANSA = 7;

    private static final String PREF_LOTTO_FONYEREMENY = "lotto_fonyeremeny";
    private static final String PREF_EUROJACKPOT_FONYEREMENY = "eurojackpot_fonyeremeny";
    private static final String PREF_SUPER_FONYEREMENY = "super_fonyeremeny";
    private static final String PREF_MINI_FONYEREMENY = "mini_fonyeremeny";
    private static final String PREF_MULTI_FONYEREMENY = "multi_fonyeremeny";
    SQLiteDatabase db;
    private static final String PREF_TOKEN_REGISTERED = "token_registered";
    final int DOESNT_EXIST = -1;

    private Context mContext;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = remoteMessage.getData().get("body");
        mContext = this;
        final String PREF_DATABASE_IMPORTED = "database_imported";
        final String PREFS_NAME = "PrefsObserwatorLotto";
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Any value other than 1, including a missing key, drops the message.
        int DatabaseImported = prefs.getInt(PREF_DATABASE_IMPORTED, DOESNT_EXIST);
        if (DatabaseImported == 1) {
            /* MESSAGE Data SETUP */
            String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            DatabaseAccess.initializeInstance(mDatabaseHelper);

            /* MESSAGE Data */
            String[] hirkuldes_array = message.split("\\|");
            int typeID = -1;
            // A non-numeric type leaves typeID at -1, which matches no game branch but is still
            // written to the table.
            try {
                typeID = Integer.parseInt(hirkuldes_array[0]);
            } catch (NumberFormatException nfe) {}
            if (hirkuldes_array.length == 3) {
                db = DatabaseAccess.getInstance().openDatabase(this);
                db.execSQL("CREATE TABLE IF NOT EXISTS latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);");
                // typeID is an int, so the concatenated query holds only digits; the row count
                // decides between a first insert and an update.
                Cursor cs = db.rawQuery("SELECT * FROM latest_results WHERE game_id="+typeID, null);
                if(cs.getCount() == 0){
                    // The timestamp is stored only on insert, so later updates change the result
                    // but leave datum at the first arrival time.
                    db.execSQL("INSERT INTO latest_results VALUES(null,"+typeID+",?,?,0,0,'');", new Object[]{currentDateTimeString, hirkuldes_array[1]});
                }else{
                    db.execSQL("UPDATE latest_results SET result=? WHERE game_id="+typeID, new Object[]{hirkuldes_array[1]});
                }
                cs.close();
                // The database is closed before the update jobs are enqueued.
                DatabaseAccess.getInstance().closeDatabase();

                if (typeID == KENO_LOTTO) {
                    Intent kenoIntent = new Intent(mContext, Intent_Keno_Updates.class);
                    JobIntentService.enqueueWork(mContext, Intent_Keno_Updates.class, JOB_ID_KENO_LOTTO, kenoIntent);
                }
                if (typeID == EKSTRA_LOTTO) {
                    Intent ekstraIntent = new Intent(mContext, Intent_Ekstra_Updates.class);
                    JobIntentService.enqueueWork(mContext, Intent_Ekstra_Updates.class, JOB_ID_EKSTRA_LOTTO, ekstraIntent);
                }
                if (typeID == LOTTO) {
                    // The jackpot preference is replaced only when the third field is longer than
                    // 8 characters, otherwise the previous value stays.
                    if (hirkuldes_array[2].length() > 8) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(PREF_LOTTO_FONYEREMENY, hirkuldes_array[2]);
                        editor.apply();
                    }
                    // A result of "fonyeremeny" is still written to the table but does not start a
                    // Lotto refresh.
                    if(!hirkuldes_array[1].equals("fonyeremeny")){
                        Intent lottoIntent = new Intent(mContext, Intent_Lotto_Updates.class);
                        // The PUSH_DATA extra is set only for the Lotto job.
                        lottoIntent.putExtra("PUSH_DATA", true);
                        JobIntentService.enqueueWork(mContext, Intent_Lotto_Updates.class, JOB_ID_LOTTO, lottoIntent);
                    }
                }
                if (typeID == MULTI_LOTTO) {
                    if (hirkuldes_array[2].length() > 8) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(PREF_MULTI_FONYEREMENY, hirkuldes_array[2]);
                        editor.apply();
                    }
                    Intent multiIntent = new Intent(mContext, Intent_Multi_Updates.class);
                    JobIntentService.enqueueWork(mContext, Intent_Multi_Updates.class, JOB_ID_MULTI_LOTTO, multiIntent);
                }
                if (typeID == MINI_LOTTO) {
                    if (hirkuldes_array[2].length() > 8) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(PREF_MINI_FONYEREMENY, hirkuldes_array[2]);
                        editor.apply();
                    }
                    Intent miniIntent = new Intent(mContext, Intent_Mini_Updates.class);
                    JobIntentService.enqueueWork(mContext, Intent_Mini_Updates.class, JOB_ID_MINI_LOTTO, miniIntent);
                }
                if (typeID == EUROJACKPOT_LOTTO) {
                    if (hirkuldes_array[2].length() > 8) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(PREF_EUROJACKPOT_FONYEREMENY, hirkuldes_array[2]);
                        editor.apply();
                    }
                    Intent eurojackpotIntent = new Intent(mContext, Intent_Eurojackpot_Updates.class);
                    JobIntentService.enqueueWork(mContext, Intent_Eurojackpot_Updates.class, JOB_ID_EUROJACKPOT_LOTTO, eurojackpotIntent);
                }
                if (typeID == SUPER_SZANSA) {
                    if (hirkuldes_array[2].length() > 8) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(PREF_SUPER_FONYEREMENY, hirkuldes_array[2]);
                        editor.apply();
                    }
                    Intent superIntent = new Intent(mContext, Intent_Super_Updates.class);
                    JobIntentService.enqueueWork(mContext, Intent_Super_Updates.class, JOB_ID_SUPER_SZANSA, superIntent);
                }
            }
        }
    }

    @Override
    public void onNewToken(String registered_token) {
        SharedPreferences prefs = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        prefs.edit().putString("registered_token", registered_token).apply();
        // Resetting the flag to -1 marks the new token as not yet registered, and it is written as
        // a second, separate edit.
        prefs.edit().putInt("token_registered", DOESNT_EXIST).apply();
        Intent registerTokenIntent = new Intent(MyFirebaseMessagingService.this, Intent_Register_Token.class);
        JobIntentService.enqueueWork(MyFirebaseMessagingService.this, Intent_Register_Token.class, JOB_ID_REGISTER_TOKEN, registerTokenIntent);
    }
}
