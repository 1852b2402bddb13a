package misalio.obserwatorlotto;

import android.app.ProgressDialog;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Activity that loads draw lists into the SQLite file tl.dbs under external storage. The Putto
 * task runs first, and its success starts Skandinav_Szamok_lementese, whose task in turn starts
 * Multi_Multi_Szamok_lementese. A failure stops the chain.
 */
public class create_lotto_adatbazis extends AppCompatActivity {
    SQLiteDatabase db;
    SQLiteDatabase db_extra;

    /**
     * Both tasks share this one dialog, and each onPreExecute replaces it. The tasks must not
     * overlap, which is why each onPostExecute dismisses the dialog before starting the next step.
     */
    ProgressDialog dialog = null;

    ArrayList<String> datum_lista = new ArrayList<String>();
    ArrayList<String> ido_lista = new ArrayList<String>();
    ArrayList<String> sorozat_lista_extra_datum = new ArrayList<String>();

    ArrayList<Integer> tiz_alatt = new ArrayList<Integer>();
    ArrayList<Integer> osszeg = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_10_20_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_20_30_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_30_35_kozotti_buffer = new ArrayList<Integer>();

    private Putto_Huzasok_mentese_from_File_AsyncTask Putto_szamok_mentese_from_file_Task = null;

    /**
     * Writes Putto draws into putto_szamok in one transaction, then appends an end-of-day row and
     * an app_status row, both tagged 0.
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

        /**
         * All list arguments are read by the same index, so each must have at least
         * datum_lista.size() entries. The inner paros, tiz_alatt and osszeg shadow the outer
         * fields of the same names.
         */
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
            // Receives values from 0 to 99, because the last published value is (size-1)*100/size.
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
                db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);
                String create_putto_szamok_tablazat_txt = "CREATE TABLE IF NOT EXISTS " + "putto_szamok" + "(ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);";
                db.execSQL(create_putto_szamok_tablazat_txt);

                // becomes true once every draw has been inserted
                boolean transaction_OK = false;
                String get_full_datum = "";
                String get_datum_txt = "";
                String get_ido = "";
                // Only SQLException is caught here. Any other exception, such as a short string or
                // a short list, still rolls back through finally, then reaches the outer catch and
                // makes the task return false.
                try {
                    // One transaction for the whole loop, so either every draw is committed or
                    // none is.
                    db.beginTransaction();  // <------ Get in the transaction.
                    for (int i = 0; i < datum_lista.size(); i++) {
                        String datum_szoveg = datum_lista.get(i);
                        String ido_szoveg = ido_lista.get(i);
                        String szamsorozat = szamsorozat_lista.get(i);
                        int szambol_paros = paros.get(i);
                        int szambol_10_alatti = tiz_alatt.get(i);
                        int szamok_osszege = osszeg.get(i);

                        // These three lists are the outer activity fields, not constructor
                        // arguments. They still need an entry for every index i.
                        int szambol_10_20 = ekstra_osszes_10_20_kozotti_buffer.get(i);
                        int szambol_20_30 = ekstra_osszes_20_30_kozotti_buffer.get(i);
                        int szambol_30_35 = ekstra_osszes_30_35_kozotti_buffer.get(i);

                        get_full_datum = datum_szoveg + " 00:00:00";

                        // The number string holds fixed-width two-digit tokens on a stride of
                        // three: token k starts at 3*(k-1). Reading nine tokens needs a string of
                        // at least 26 characters.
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

                        // Tokens 6 to 8 are only kept as text for osszes_txt. None of them is
                        // converted to a number here.
                        String get_szam_6 = szamsorozat.substring(15, 17);
                        String get_szam_7 = szamsorozat.substring(18, 20);
                        String get_szam_8 = szamsorozat.substring(21, 23);
                        // The ninth token is the last one read, at characters 24 and 25.
                        String get_szam_9 = szamsorozat.substring(24, 26);
                        int szam_9 = Get_number_from_string(get_szam_9);

                        // The Szamsorozat column receives the first eight tokens rejoined with
                        // commas, not the raw input string. The ninth token is left out.
                        String osszes_txt = get_szam_1 + "," + get_szam_2 + "," + get_szam_3 + "," + get_szam_4 + "," + get_szam_5 + "," + get_szam_6 + "," + get_szam_7 + "," + get_szam_8;

                        // VALUES has no column list, so these 17 values fill the 17 columns by
                        // position. Adding or reordering a column means changing this list too.
                        create_putto_szamok_tablazat_txt = "INSERT INTO putto_szamok VALUES(null,?,?,?,?," + int_szam_1 + "," + int_szam_2 + "," + int_szam_3 + "," + int_szam_4 + "," + int_szam_5 + "," + szambol_10_20 + "," + szambol_20_30 + "," + szambol_30_35 + "," + szam_9 + "," + szambol_10_alatti + "," + szambol_paros + "," + szamok_osszege + ");";
                        db.execSQL(create_putto_szamok_tablazat_txt, new Object[]{get_full_datum, datum_szoveg, ido_szoveg, osszes_txt});

                        // Example: with 200 draws, i = 150 gives 75, and the last row gives 99. An
                        // empty list never reaches this line, so there is no division by zero.
                        Integer[] SsProgress = {(i * 100) / datum_lista.size()};
                        publishProgress(SsProgress);
                        // Keeps the last row's text for the status row written after the loop.
                        get_datum_txt = datum_szoveg;
                        get_ido = ido_szoveg;
                    }
                    // Reached only when every insert ran without throwing.
                    transaction_OK = true;
                    db.setTransactionSuccessful();
                } catch (SQLException e) {
                    // a failed insert leaves transaction_OK false
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; otherwise every
                    // insert of this run is rolled back.
                    db.endTransaction();
                }

                // After a caught SQLException no end or status row is written, but the method
                // still closes the database and returns true. The success toast shows and the
                // chain continues.
                if (transaction_OK == true) {
                    // get_full_datum is empty only when the list was empty, because otherwise it
                    // always ends in " 00:00:00".
                    if (!get_full_datum.equals("")) {
                        String end_day_txt = "CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);";
                        db.execSQL(end_day_txt);
                        // game_id 0 marks this game; the Skandinav task writes 1.
                        end_day_txt = "INSERT INTO all_day_results VALUES(null," + 0 + ",?,'end');";
                        db.execSQL(end_day_txt, new Object[]{get_full_datum});
                        System.out.println("Last END FOUND =" + get_full_datum);
                    }
                    // Getting time from Sorszam
                    String Last_insert_date_string = get_datum_txt + " " + get_current_helyes_time_from_sorszam(get_ido) + ":00";

                    // Needs a date text of at least seven characters. After an empty list
                    // get_datum_txt is still "", so this throws and the task returns false.
                    String Last_update_month_string = get_datum_txt.substring(0, 7);
                    System.out.println("Putto transaction_OK last_updated_datum = " + get_datum_txt);
                    System.out.println("Putto transaction_OK Last_update_month = " + Last_update_month_string);
                    System.out.println("Putto transaction_OK last_huzas_id_number = " + get_ido);
                    System.out.println("Putto transaction_OK Last_insert_date = " + Last_insert_date_string);

                    String get_status_txt = "CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);";
                    db.execSQL(get_status_txt);
                    // Each successful run appends another app_status row instead of updating an
                    // existing one.
                    get_status_txt = "INSERT INTO app_status VALUES(null," + 0 + ",?,?,?,?);";
                    db.execSQL(get_status_txt, new Object[]{get_datum_txt, Last_update_month_string, get_ido, Last_insert_date_string});
                    System.out.println("Putto transaction_OK INSERT INTO app_status VALUES(null," + 0 + ",'" + get_datum_txt + "','" + Last_update_month_string + "','" + get_ido + "','" + Last_insert_date_string + "');");
                }
                // Reached only on the normal path. An exception skips this close.
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            Putto_szamok_mentese_from_file_Task = null;
            dialog.dismiss();
            // Only success starts the next load.
            if (success == true) {
                Toast toast = Toast.makeText(create_lotto_adatbazis.this, "Putto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT);
                toast.show();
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
         * Writes the extra number series into skandinav_szamok_ismetlodes, then the main draws
         * into skandinav_szamok, then end and app_status rows tagged 1. Nothing here runs inside a
         * transaction.
         */
        private final int Szerencsejatek_tipusa;
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final ArrayList<String> szamsorozat_extra_lista;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;

        /**
         * These initial lists are replaced by the constructor arguments.
         */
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
                // Opened under its own handle for the extra table and closed before the main table
                // is opened again as db.
                db_extra = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);
                create_skandinav_extra_szamok_tablazat_txt = "CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);";
                db_extra.execSQL(create_skandinav_extra_szamok_tablazat_txt);
                // Reads the outer sorozat_lista_extra_datum by the same index, so that list must
                // be at least as long as szamsorozat_extra_lista.
                for (int i = 0; i < szamsorozat_extra_lista.size(); i++) {

                    String datum_szoveg_extra = sorozat_lista_extra_datum.get(i);
                    String szamsorozat_extra_this = szamsorozat_extra_lista.get(i);
                    String full_time = datum_szoveg_extra + " 00:00:00";

                    // Twelve two-digit tokens on a stride of three, so each string needs at least
                    // 35 characters.
                    String get_szam_extra;

                    //SZAM  1
                    get_szam_extra = szamsorozat_extra_this.substring(0, 2);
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

                    // Szam_13 and Szam_14 are always written as 0.
                    int szam_id_extra_too = 0;
                    // 18 values fill the 18 columns by position.
                    String get_skandinav_extra_szamok_tablazat = "INSERT INTO skandinav_szamok_ismetlodes VALUES(null,?,?,?," + int_szam_1 + "," + int_szam_2 + "," + int_szam_3 + "," + int_szam_4 + "," + int_szam_5 + "," + int_szam_6 + "," + int_szam_7 + "," + int_szam_8 + "," + int_szam_9 + "," + int_szam_10 + "," + int_szam_11 + "," + int_szam_12 + "," + szam_id_extra_too + "," + szam_id_extra_too + ");";
                    db_extra.execSQL(get_skandinav_extra_szamok_tablazat, new Object[]{full_time, datum_szoveg_extra, szamsorozat_extra_this});
                    System.out.println("Skandinav szamsorozat_extra = " + szamsorozat_extra_this);
                }
                db_extra.close();

                db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", SQLiteDatabase.OPEN_READWRITE, null);

                create_skandinav_extra_szamok_tablazat_txt = "CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);";
                db.execSQL(create_skandinav_extra_szamok_tablazat_txt);

                String get_last_datum_txt = "";
                String get_last_full_time = "";
                String get_status_txt;

                System.out.println("Skandinav NAGY = " + datum_lista.size());
                // Each insert commits on its own, so an exception midway leaves the earlier rows
                // in place and the task returns false.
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

                    String get_full_datum = datum_szoveg + " 00:00:00";

                    // Six tokens on a stride of three, so each string needs at least 17
                    // characters.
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
                    String get_szam_6;
                    int int_szam_6;
                    //SZAM  6
                    get_szam_6 = szamsorozat.substring(15, 17);
                    int_szam_6 = Get_number_from_string(get_szam_6);

                    // 17 values fill the 17 columns by position, so their order must follow the
                    // CREATE statement above.
                    create_skandinav_extra_szamok_tablazat_txt = "INSERT INTO skandinav_szamok VALUES(null,?,?,?,?," + int_szam_1 + "," + int_szam_2 + "," + int_szam_3 + "," + int_szam_4 + "," + int_szam_5 + "," + int_szam_6 + "," + szambol_40_50 + "," + szambol_10_alatti + "," + szambol_10_20 + "," + szambol_20_30 + "," + szambol_30_40 + "," + szambol_paros + ");";
                    db.execSQL(create_skandinav_extra_szamok_tablazat_txt, new Object[]{get_full_datum, datum_szoveg, ido_szoveg, szamsorozat});
                    System.out.println("Skandinav szamsorozat = " + szamsorozat + " " + datum_szoveg);

                    Integer[] SsProgress = {(i * 100) / datum_lista.size()};
                    publishProgress(SsProgress);

                    get_last_datum_txt = datum_szoveg;
                    get_last_full_time = get_full_datum;
                }

                // Written even when datum_lista is empty. get_last_full_time is then "", and the
                // substring below throws after this row is already stored.
                String end_day_txt = "CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);";
                db.execSQL(end_day_txt);
                end_day_txt = "INSERT INTO all_day_results VALUES(null," + 1 + ",?,'end');";
                db.execSQL(end_day_txt, new Object[]{get_last_full_time});
                System.out.println("Skandinav Last END FOUND =" + get_last_full_time);
                System.out.println("Skandinav INSERT INTO all_day_results VALUES(null,6,'" + get_last_full_time + "','end');");
                // The status row uses a fixed 22:00:00 time on the last draw date instead of the
                // midnight value used for the end row.
                get_last_full_time = get_last_datum_txt + " " + "22:00:00";

                String Last_update_month_string = get_last_datum_txt.substring(0, 7);
                System.out.println("Skandinav transaction_OK Last_update_month = " + Last_update_month_string);
                System.out.println("Skandinav transaction_OK Last_insert_date = " + get_last_full_time);

                get_status_txt = "CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);";
                db.execSQL(get_status_txt);

                // Stores the literal 'end' as Last_huzas_id_number for app_id 1.
                get_status_txt = "INSERT INTO app_status VALUES(null," + 1 + ",?,?,'end',?);";
                db.execSQL(get_status_txt, new Object[]{get_last_datum_txt, Last_update_month_string, get_last_full_time});
                System.out.println("Skandinav INSERT INTO app_status VALUES(null," + 1 + ",'" + get_last_datum_txt + "','" + Last_update_month_string + "','end','" + get_last_full_time + "');");
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Dismissed before Multi_Multi_Szamok_lementese starts, because the next step may
            // replace the shared dialog.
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
}
