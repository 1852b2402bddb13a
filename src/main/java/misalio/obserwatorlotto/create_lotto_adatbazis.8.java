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
    // declaring reference for database
    // used to perform sql calls
    SQLiteDatabase db;

    // used for showing progress of asynctask
    ProgressDialog dialog=null;

    // lista datumow dla stworzenia bazy danych
    ArrayList<String> datum_lista = new ArrayList<String >();
    ArrayList<String> ido_lista = new ArrayList<String >();

    /**
     * Writes one keno_szamok row per entry of the parallel lists inside a single transaction, then
     * records the last saved day in all_day_results and app_status. Returns true only if every
     * step got through without an exception.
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

        /**
         * The lists are stored by reference and read on the background thread, so the caller must
         * not change them while the task runs.
         */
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
            // onProgressUpdate and onPostExecute use this dialog, so it has to be created here
            // before any progress is published.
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
                // db is a field of the enclosing activity. It is assigned here and closed below
                // only when no exception is thrown.
                db= openOrCreateDatabase(Environment. getExternalStorageDirectory() +"/obserwatorlotto"+"/tl.dbs", MODE_PRIVATE, null);
                db.execSQL("CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);");
            }
            catch (Exception e) {
                e.printStackTrace();

                // on failure return false
                return false;
            }

            // do beginTransaction !!!!
            // setTransactionSuccessful and endTranscation
            String Datum_text="";
            String x_datum="";
            boolean next_day_found=false;
            try{
                try{
                    db.beginTransaction();
                    // Every list passed to the constructor is read at the same index, so each must
                    // hold at least as many entries as datum_lista. A shorter list throws
                    // IndexOutOfBoundsException, and the whole batch is rolled back with a false
                    // result.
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
                        // Each of the 20 numbers is read as two characters at offsets 0, 3, 6 …
                        // 57, so one separator character sits between numbers and the string must
                        // be at least 59 characters long. A shorter string throws
                        // StringIndexOutOfBoundsException. The inner catch only handles
                        // SQLException, so the finally block rolls the transaction back and the
                        // outer catch returns false.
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
                        int szam_20 = Get_number_from_string(liczba_zamiana);
                        // nastepny krok: zapisywanie danych w bazie danych sqlite
                        db.execSQL("INSERT INTO keno_szamok VALUES(null,?,?,?,?,"+ (szam_1) + "," + (szam_2) + "," + (szam_3) + "," + (szam_4) + "," + (szam_5) + "," + (szam_6) + "," +(szam_7) + "," + (szam_8) + "," + (szam_9) + "," + (szam_10) + "," +(szam_11) + "," + (szam_12) + "," + (szam_13) + "," + (szam_14) + ","+ (szam_15) + "," + (szam_16) + "," + (szam_17) + "," + (szam_18) + ","
                                + (szam_19) + "," + (szam_20) + "," + (x_szam10) + "," + (x_szam10_20) + "," + (x_szam20_30) + "," + (x_szam30_40) + "," + (x_szam40_50) + "," + (x_szam50_60) + "," + (x_szam60_70) + "," + (x_szam70_80) + "," + (x_paros)+  ");",
                                new Object[]{x_datum, x_nap, x_huzas_Time, x_Szamsorozat});

                        // publishProgress here!
                        publishProgress((int)(i*100/datum_lista.size()));
                        Datum_text=x_nap;
                    }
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
                // These statements run after endTransaction, outside the batch, so each one
                // commits on its own. If one of them fails, the rows written before it stay in
                // place and the task returns false.
                if (next_day_found){
                    db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");

                    // wstawic wartosci do stworzonej tablicy
                    db.execSQL("INSERT INTO all_day_results VALUES(null,"+6+",?,'"+ "end" +"');", new Object[]{x_datum});
                    System.out.println("Keno Last END FOUND ="+x_datum);
                    System.out.println("Keno INSERT INTO all_day_results VALUES(null,"+6+",'"+ x_datum +"','"+ "end" +"');");
                    String Last_insert_date = Datum_text + " 22:00:00";
                    // Keeps the first seven characters of the last saved date. Datum_text holds
                    // its initial empty value when datum_lista is empty, and substring then throws
                    // and the task returns false.
                    String Last_update_month = Datum_text.substring(0,7);
                    System.out.println("Keno transaction_OK Last_update_month = " + Last_update_month);
                    System.out.println("Keno transaction_OK Last_insert_date = " + Last_insert_date);

                    // wstawic wartosci do ostatniej tablicy
                    db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");
                    // The same value 6 is written here as app_id and above as game_id.
                    db.execSQL("INSERT INTO app_status VALUES(null,"+6+",?,?,'"+ "end" +"',?);", new Object[]{Datum_text, Last_update_month, Last_insert_date});
                    System.out.println("Keno INSERT INTO app_status VALUES(null,"+6+",'"+ Datum_text +"','"+ Last_update_month +"','"+ "end" +"','"+Last_insert_date+"');");
                }
                db.close();
            }
            catch (Exception e){
                e.printStackTrace();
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
                // The next save step starts only after a successful Keno save, so a failure stops
                // the chain here.
                Mini_Lotto_Szamok_lementese();
            }
            // on failure
            else {
                Toast.makeText(create_lotto_adatbazis.this, "Keno lotto Szamok lementese from file: ERROR", Toast.LENGTH_SHORT).show();
            }
        }
    }



}
