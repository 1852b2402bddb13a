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

    SQLiteDatabase db;
    ProgressDialog dialog= null;
    ArrayList<String> datum_lista = new ArrayList<>();
    ArrayList<String> ido_lista = new ArrayList<>();

    /**
     * Writes one multi_szamok row per entry of the index-aligned input lists, showing progress.
     * After a full commit it appends completion rows to all_day_results and app_status.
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

        /**
         * The lists are stored as given, and each index describes the same draw in every list.
         */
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
            // The dialog cannot be dismissed while rows are being written.
            dialog.setCancelable(false);
            dialog.setMessage("Multi lotto szamok mentese...");
            // The maximum is 100 because progress is published as a whole percentage.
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
                boolean transaction_ok=false;
                // The table is created only if absent, so repeated runs append rows to the
                // existing table.
                db=openOrCreateDatabase(Environment.getExternalStorageDirectory()+"/obserwatorlotto/tl.dbs",MODE_PRIVATE,null);
                db.execSQL("CREATE TABLE IF NOT EXISTS multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);");
                try {
                    // All rows go into one transaction, so a run is either stored whole or not at
                    // all.
                    db.beginTransaction();
                    // Every parallel list must have at least as many entries as datum_lista,
                    // because they are all read with the same index.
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
                        // After the loop this holds the last row's value, which is reused for the
                        // completion row.
                        Time_text=datum_text + " 00:00:00";
                        // Each number is read from a fixed two-character slot, with slots starting
                        // every 3 characters (0, 3, …, 57). So the 20th number is substring(57,
                        // 59), and the extra number at 60–62 needs a string of at least 62
                        // characters. A shorter string throws out of the loop, rolls back every
                        // row and makes the task return FALSE.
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
                        int  plusz_szam = Get_number_from_string(szamsorozat_szam.substring(60,62));
                        // the number list keeps the two-character texts as they stand in the source
                        String str_szamlista=szam_1_text+","+szam_2_text+","+szam_3_text+","+szam_4_text+","+szam_5_text+","+szam_6_text+","+szam_7_text+","+szam_8_text+","+szam_9_text+","+szam_10_text+","+szam_11_text+","+szam_12_text+","+szam_13_text+","+szam_14_text+","+szam_15_text+","+szam_16_text+","+szam_17_text+","+szam_18_text+","+szam_19_text+","+szam_20_text;
                        // ID gets null, so SQLite assigns the row id for the INTEGER PRIMARY KEY.
                        // The 34 placeholders match the remaining columns in table order: Datum
                        // gets the date with midnight appended, then the date text, time, number
                        // list, 20 numbers, 8 range counts, the paros count and the extra number.
                        db.execSQL("INSERT INTO multi_szamok VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                new Object[]{Time_text,datum_text,huzas_time,str_szamlista,szam_1,szam_2,szam_3,szam_4,szam_5,szam_6,szam_7,szam_8,szam_9,szam_10,szam_11,szam_12,szam_13,szam_14,szam_15,szam_16,szam_17,szam_18,szam_19,szam_20,szam_10_alatti,szam_10_20_kozott,szam_20_30_kozott,szam_30_40_kozott,szam_40_50_kozott,szam_50_60_kozott,szam_60_70_kozott,szam_70_80_kozott,szam_paros,plusz_szam});

                        // Multiplying before dividing keeps integer division from truncating to 0.
                        // For row 49 of 200 this gives 4900 / 200 = 24. The last row reports
                        // (n-1)*100/n, so the bar stops just under 100.
                        int proba=sor*100;
                        proba=proba/datum_lista.size();
                        publishProgress(proba);
                        last_datum_text=datum_text;
                    }
                    // This flag is set only when every row was inserted, and the status tables
                    // below are written only then.
                    transaction_ok=true;
                    db.setTransactionSuccessful();
                }
                catch (SQLException e) {
                    // on an SQL error endTransaction() rolls the inserts back
                }
                finally {
                    // Without setTransactionSuccessful, for example after an SQL error or a bad
                    // substring, this rolls back every row of the batch.
                    db.endTransaction();
                }
                if(transaction_ok){
                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");
                    // The completion row is stamped with the last processed date and midnight.
                    db.execSQL("INSERT INTO all_day_results VALUES(null,6,?,'end');",new Object[]{Time_text});
                    System.out.println("Multi Last END FOUND ="+Time_text);
                    System.out.println("Multi INSERT INTO all_day_results VALUES(null,6,'"+Time_text+"','end');");
                    String Last_insert_date=last_datum_text+" 22:00:00";
                    // The first seven characters of the last row's date text are kept. An empty
                    // list leaves this text empty, so substring throws here and the task returns
                    // FALSE.
                    String Last_update_month=last_datum_text.substring(0, 7);
                    System.out.println("Multi transaction_OK Last_update_month = "+Last_update_month);
                    System.out.println("Multi transaction_OK Last_insert_date = "+Last_insert_date);
                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    db.execSQL("INSERT INTO app_status VALUES(null,5,?,?,'end',?);",new Object[]{last_datum_text,Last_update_month,Last_insert_date});
                    System.out.println("Multi INSERT INTO app_status VALUES(null,5,'"+last_datum_text+"','"+Last_update_month+"','end','"+Last_insert_date+"');");
                }
                db.close();
                return Boolean.TRUE;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return Boolean.FALSE;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The dialog is the one created in onPreExecute. Both callbacks run on the UI thread.
            dialog.dismiss();
            if(success) {
                Toast.makeText(create_lotto_adatbazis.this, "Multi lotto Szamok lementese from file: SUCCESS", Toast.LENGTH_SHORT).show();
                // The next step runs only after a successful run.
                Keno_Szamok_lementese();
            }
            else {
                Toast.makeText(create_lotto_adatbazis.this, "Multi lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
