package misalio.obserwatorlotto;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class create_lotto_adatbazis extends AppCompatActivity {

    SQLiteDatabase db;

    ProgressDialog dialog = null;

    ArrayList<String> datum_lista = new ArrayList<>();
    ArrayList<String> ido_lista = new ArrayList<>();
    
    /**
     * Saves one draw per index of the parallel lists into hatos_szamok inside a single
     * transaction. Only after a full commit does it append an "end" row to all_day_results and
     * app_status under id 3.
     */
    public class Hatos_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {

        /**
         * These fields shadow the outer activity's lists of the same name, so inside the task they
         * refer to the lists passed to the constructor.
         */
        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final int Szerencsejatek_tipusa;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;

        ArrayList<Integer> osszes_10_alatti_buffeer = new ArrayList<>();
        ArrayList<Integer> osszes_10_20_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_20_30_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_30_40_kozotti_buffer = new ArrayList<>();
        ArrayList<Integer> osszes_40_45_kozotti_buffer = new ArrayList<>();


        /**
         * The lists are kept by reference, not copied, so the caller must not change them while
         * doInBackground is iterating.
         */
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
            // Runs on the UI thread. It relies on onPreExecute having already assigned the shared
            // dialog field.
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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

                // Both tasks reopen the same file through the shared db field.
                db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/tl.dbs", Context.MODE_PRIVATE , null);
                db.execSQL("CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);");

                boolean Transaction_finished = false;
                try {
                    db.beginTransaction();

                    // Every list is read at index i, so each one must be at least as long as
                    // datum_lista. A shorter one throws IndexOutOfBoundsException, which the inner
                    // catch does not take. The finally then rolls the transaction back and the
                    // outer catch returns false.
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

                        // Datum gets a full datetime string, while Datum_text keeps the bare date.
                        // For "YYYY-MM-DD" this gives "YYYY-MM-DD 00:00:00".
                        huzas_idopont = datum + " 00:00:00";

                        // Fixed-width parse: two digits per number with one separator character
                        // between them. For example, "05,12,23,34,41" yields 5, 12, 23, 34, 41. A
                        // string shorter than 14 characters throws StringIndexOutOfBoundsException
                        // and fails the whole task.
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

                        // Sixteen values in CREATE TABLE column order. ID is null so SQLite
                        // assigns it, and Szam_6 is always the literal 0. Szambol_paros is the
                        // last column, so paros_ertek must stay last in the array.
                        db.execSQL("INSERT INTO hatos_szamok VALUES(null,?,?,?,?,?,?,?,?,?,0,?,?,?,?,?,?);", new Object[]{huzas_idopont, datum, ido, szamsorozat, szam_1, szam_2, szam_3, szam_4, szam_5, osszes_10_alatti_ertek, osszes_10_20_ertek, osszes_20_30_ertek, osszes_30_40_ertek, osszes_40_45_ertek, paros_ertek});

                        // Integer division. With 250 rows, the last update is 249*100/250 = 99, so
                        // the bar never shows 100 inside the loop. An empty list never reaches
                        // this division.
                        publishProgress(i * 100 / datum_lista.size());
                        // Holds the last processed date; it feeds the app_status row after the
                        // loop.
                        utolso_datum = datum;
                    }
                    // The flag is set only after every row has been inserted. Any exception before
                    // this point leaves it false.
                    Transaction_finished = true;
                    db.setTransactionSuccessful();
                }
                catch (SQLException e) {
                    // a failed row leaves the flag false, so no status rows are written
                }
                finally {
                    db.endTransaction();
                }

                // These writes happen after the transaction has committed, so they are not rolled
                // back together with the draws. huzas_idopont here is the value from the last row.
                if (Transaction_finished) {

                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
                    // The game id here is 3; the Eurojackpot task writes 4 into the same table.
                    db.execSQL("INSERT INTO all_day_results VALUES(null,3,?,?);", new Object[]{huzas_idopont, hatos_lotto_separation});

                    System.out.println("HATOS_LOTTO Last END FOUND =" + huzas_idopont);
                    System.out.println("HATOS_LOTTO INSERT INTO all_day_results VALUES(null,3,'" + huzas_idopont + "','" + hatos_lotto_separation + "');");

                    // Appends a fixed evening time to the last date. For "YYYY-MM-DD" this gives
                    // "YYYY-MM-DD 22:00:00".
                    String transaction_lozarassal_date = utolso_datum + " 22:00:00";
                    // Keeps the first seven characters, so "YYYY-MM-DD" becomes "YYYY-MM". With an
                    // empty input list, utolso_datum stays empty and this throws after the
                    // all_day_results row is already written, so the task returns false.
                    String Last_update_month = utolso_datum.substring(0, 7);

                    System.out.println("HATOS_LOTTO transaction_OK Last_update_month = " + Last_update_month);
                    System.out.println("HATOS_LOTTO transaction_OK Last_insert_date = " + transaction_lozarassal_date);

                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,3,?,?,?,?);", new Object[]{utolso_datum, Last_update_month, hatos_lotto_separation, transaction_lozarassal_date});

                    System.out.println("HATOS_LOTTO INSERT INTO app_status VALUES(null,3,'" + utolso_datum + "','" + Last_update_month + "','" + hatos_lotto_separation + "','" + transaction_lozarassal_date + "');");

                }
                db.close();
            }
            catch (Exception e) {
                e.printStackTrace();
                // Any exception, including parse and index errors, ends up here, and onPostExecute
                // then shows the error toast.
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The next save step is started only when result is true, so one failure stops the
            // chain.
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
     * Same flow as the six-number task, for eurojackpot_szamok with two extra numbers and their
     * counters. Its status rows use id 4.
     */
    public class Eurojackpot_Huzasok_mentese_from_File_AsyncTask extends AsyncTask<Void, Integer, Boolean> {

        private final ArrayList<String> datum_lista;
        private final ArrayList<String> ido_lista;
        private final ArrayList<String> szamsorozat_lista;
        private final int Szerencsejatek_tipusa;
        private final boolean mentes_tipusa;
        private final ArrayList<Integer> paros;
        private final ArrayList<Integer> pot_paros;

        /**
         * These initial lists are replaced by the constructor arguments.
         */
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

                String eurojack_lotto_separation = "end";

                // Reuses the shared db field, reopened on the same file path.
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

                        // The extra numbers follow the main five at the same spacing, so a string
                        // shorter than 20 characters throws here.
                        potszam_str_1 = szamsorozat.substring(15, 17);
                        potszam_1 = Get_number_from_string(potszam_str_1);
                        potszam_str_2 = szamsorozat.substring(18, 20);
                        potszam_2 = Get_number_from_string(potszam_str_2);

                        // Only the five main numbers, joined with commas, go into Szamsorozat,
                        // whatever separator the input used. For example, "03,11,24,38,47,02,09"
                        // is stored as "03,11,24,38,47", with the extra numbers 2 and 9 in
                        // Potszam_1 and Potszam_2.
                        szamsorozat_szamok = szam_str_1 + "," + szam_str_2 + "," + szam_str_3 + "," + szam_str_4 + "," + szam_str_5;

                        // Twenty-one columns: a null ID plus 20 placeholders in CREATE TABLE
                        // order. pot_paros comes before pot_5_alatti, and Szambol_paros is last.
                        db.execSQL("INSERT INTO eurojackpot_szamok VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", new Object[]{huzas_idopont, datum, ido, szamsorozat_szamok, szam_1, szam_2, szam_3, szam_4, szam_5, potszam_1, potszam_2, osszes_10_alatti_ertek, osszes_10_20_ertek, osszes_20_30_ertek, osszes_30_40_ertek, osszes_40_50_ertek, pot_paros_ertek, pot_5_alatti_ertek, pot_5_10_ertek, paros_ertek});

                        // Same integer progress as the six-number task: it tops out below 100
                        // inside the loop.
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
                    db.execSQL("INSERT INTO all_day_results VALUES(null,4,?,?);", new Object[]{huzas_idopont, eurojack_lotto_separation});

                    System.out.println("EUROJACKPOT_LOTTO Last END FOUND =" + huzas_idopont);
                    System.out.println("EUROJACKPOT_LOTTO INSERT INTO all_day_results VALUES(null,4,'" + huzas_idopont + "','" + eurojack_lotto_separation + "');");

                    String transaction_lozarassal_date = utolso_datum + " 22:00:00";
                    // Seven leading characters of the last date, "YYYY-MM-DD" to "YYYY-MM". An
                    // empty input list makes this throw after the all_day_results row has been
                    // written.
                    String Last_update_month = utolso_datum.substring(0, 7);

                    System.out.println("EUROJACKPOT_LOTTO transaction_OK Last_update_month = " +Last_update_month);
                    System.out.println("EUROJACKPOT_LOTTO transaction_OK Last_insert_date = " +transaction_lozarassal_date);

                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,4,?,?,?,?);", new Object[]{utolso_datum, Last_update_month, eurojack_lotto_separation, transaction_lozarassal_date});

                    System.out.println("EUROJACKPOT_LOTTO INSERT INTO app_status VALUES(null,4,'" + utolso_datum + "','" + Last_update_month + "','" + eurojack_lotto_separation + "','" + transaction_lozarassal_date + "');");
                }

                db.close();
            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only on success is the next save step started; an error toast ends the chain.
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

}
