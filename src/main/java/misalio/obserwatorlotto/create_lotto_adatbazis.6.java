package misalio.obserwatorlotto;

import android.app.ProgressDialog;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class create_lotto_adatbazis extends AppCompatActivity {

    // Database
    SQLiteDatabase db;

    /**
     * This field is shared by both tasks. Each onPreExecute replaces it, and progress and dismiss
     * act on whichever dialog it holds at that moment.
     */
    ProgressDialog dialog = null;

    ArrayList<String> datum_lista = new ArrayList<String>();
    ArrayList<String> ido_lista = new ArrayList<String>();

    /**
     * Saves five-number draws from parallel lists into otos_szamok in one transaction. On success
     * it appends end markers to all_day_results and app_status, and it reports the result to the
     * user with a Toast.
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
            // Runs on the UI thread with values between 0 and 99, matching setMax(100).
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(create_lotto_adatbazis.this);
            // The dialog cannot be closed with Back, so it stays up until onPostExecute dismisses
            // it.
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
                    // The shared db field is reopened on every run. If opening or creating the
                    // table fails, the task returns false before any transaction starts.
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
                    return false;
                }

                int i;
                String file_date_End = "";
                String Datum_cala = "";
                boolean database_otos_lotto_OK = false;
                try {
                    db.beginTransaction();

                    // The value lists are parallel: row i takes index i from every list. Each list
                    // must be at least as long as datum_lista, or get(i) throws and the whole
                    // batch is rolled back.
                    for (i = 0; i < datum_lista.size(); i++) {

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
                        Datum_cala = Datum + " 00:00:00";

                        // Each number is read as two characters at a fixed offset, so szamsorozat
                        // must hold two-digit numbers separated by exactly one character, for
                        // example "05 12 23 41 77". A string shorter than 14 characters throws
                        // StringIndexOutOfBoundsException. That exception ends the task with
                        // false, and the transaction is rolled back.
                        int Szam_1 = Get_number_from_string(szamsorozat.substring(0, 2));
                        int Szam_2 = Get_number_from_string(szamsorozat.substring(3, 5));
                        int Szam_3 = Get_number_from_string(szamsorozat.substring(6, 8));
                        int Szam_4 = Get_number_from_string(szamsorozat.substring(9, 11));
                        int Szam_5 = Get_number_from_string(szamsorozat.substring(12, 14));
                        // The INSERT has no column list, so argument order must match the CREATE
                        // TABLE order exactly. If an existing table has a different column count,
                        // the insert fails. A null ID makes SQLite assign the next rowid for the
                        // INTEGER PRIMARY KEY.
                        db.execSQL("INSERT INTO otos_szamok VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                new Object[]{autoInc_ID, Datum_cala, Datum, huzas_time, szamsorozat, Szam_1, Szam_2, Szam_3, Szam_4, Szam_5,
                                        szambol_10_alatti, szambol_10_20, szambol_20_30, szambol_30_40, szambol_40_50, szambol_50_60,
                                        szambol_60_70, szambol_70_80, szambol_80_90, paros_buf});

                        // Progress is computed before i is incremented, so it never reaches 100.
                        // For example, with 200 rows the last update is 199 * 100 / 200 = 99.
                        publishProgress(i * 100 / datum_lista.size());

                        file_date_End = Datum;
                    }

                    // all rows were inserted; the status rows are written even if committing fails
                    database_otos_lotto_OK = true;
                    db.setTransactionSuccessful();

                } catch (SQLException e) {
                    database_otos_lotto_OK = false;
                } finally {
                    // Without a preceding setTransactionSuccessful, endTransaction rolls back
                    // every row inserted in this run, so no partial batch stays in otos_szamok.
                    db.endTransaction();
                }


                if (database_otos_lotto_OK == true) {

                    // The status tables are written outside the transaction, one statement at a
                    // time. Each successful run appends new rows; nothing here replaces or
                    // deduplicates earlier ones.
                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (" +
                            "ID INTEGER PRIMARY KEY," +
                            "game_id INTEGER," +
                            "this_day_datum Date," +
                            "result VARCHAR);");
                    // This task writes 2 as game_id here and as app_id in app_status; the Joker
                    // task writes 7. Readers of these tables tell the games apart by these values.
                    db.execSQL("INSERT INTO all_day_results VALUES(null,2,?,'end');", new Object[]{Datum_cala});
                    System.out.println("OTOS_LOTTO Last END FOUND =" + Datum_cala);
                    System.out.println("OTOS_LOTTO INSERT INTO all_day_results VALUES(null,2,'" + Datum_cala + "','end');");

                    // Both file_date_End and Datum_cala hold the date of the last row in the list,
                    // not the latest date. The row order therefore decides which date is recorded.
                    String Last_insert_date_transaction_OK = file_date_End + " 22:00:00";
                    // This expects file_date_End to begin with "YYYY-MM", giving a 7-character
                    // month. With an empty datum_lista, file_date_End stays empty and substring
                    // throws. By then the all_day_results row has already been written with an
                    // empty date, and the task returns false.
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

                // This is reached only when no exception escaped, after the status rows have been
                // written.
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean result) {

            dialog.dismiss();
            if (result) {
                Toast.makeText(create_lotto_adatbazis.this, "Otos lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(create_lotto_adatbazis.this, "Otos lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Saves seven-number draws from parallel lists into joker_szamok in one transaction, then
     * appends end markers under id 7. It follows the same flow as the five-number task.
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
                    return false;
                }

                int i;
                String file_date_End = "";
                String Datum_cala = "";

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

                        // This parses the same fixed layout as the five-number task, but with
                        // seven two-digit fields. The string therefore needs at least 20
                        // characters, and offsets 18 to 20 hold Szam_7.
                        int Szam_1 = Get_number_from_string(szamsorozat.substring(0, 2));
                        int Szam_2 = Get_number_from_string(szamsorozat.substring(3, 5));
                        int Szam_3 = Get_number_from_string(szamsorozat.substring(6, 8));
                        int Szam_4 = Get_number_from_string(szamsorozat.substring(9, 11));
                        int Szam_5 = Get_number_from_string(szamsorozat.substring(12, 14));
                        int Szam_6 = Get_number_from_string(szamsorozat.substring(15, 17));
                        int Szam_7 = Get_number_from_string(szamsorozat.substring(18, 20));
                        // Szam_7 is bound last because it is the last column in joker_szamok,
                        // after Szambol_paros, not next to Szam_6.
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
                    // 7 identifies this task's rows in all_day_results and app_status, as 2 does
                    // for the five-number task.
                    db.execSQL("INSERT INTO all_day_results VALUES(null,7,?,'end');", new Object[]{Datum_cala});
                    System.out.println("JOKER_LOTTO Last END FOUND =" + Datum_cala);
                    System.out.println("JOKER_LOTTO INSERT INTO all_day_results VALUES(null,7,'" + Datum_cala + "','end');");

                    String Last_insert_date_transaction_OK = file_date_End + " 22:00:00";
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
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            dialog.dismiss();
            if (result) {
                Toast.makeText(create_lotto_adatbazis.this, "SUPER SZANSZA lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
                // The last ID is shown only after a successful save; an error only shows the
                // Toast.
                Show_last_ID_from_DB();

            } else {
                Toast.makeText(create_lotto_adatbazis.this, "SUPER SZANSZA lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
