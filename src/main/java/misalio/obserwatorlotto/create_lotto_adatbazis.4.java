package misalio.obserwatorlotto;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Activity that checks the game tables in the external tl.dbs file and copies a database file to
 * external storage.
 */
public class create_lotto_adatbazis extends AppCompatActivity {

    SQLiteDatabase db;


    /**
     * Creates any missing table, reads the highest ID of each and shows them in last_ID. Shows
     * HIBA when any table is empty.
     */
    public void Show_last_ID_from_DB()
    {
        //Elkeszit a Kivalasztott DB tablakat
        String  name_db=Environment.getExternalStorageDirectory()+"/obserwatorlotto/tl.dbs";
        //Ellenorzo csak akkor 1, ha minden tabla tartalmaz adatot
        int Ellenorzo=0;
        int Eksta_Last_id=0,Lotto_Last_id=0,Lotto_Ismetlodes_Last_id=0,Multi_Last_id=0,Mini_Last_id=0,Eurojackpot_Last_id=0,Keno_Last_id=0,Super_Last_id=0,App_Status_Last_id=0,All_day_Result_Last_id=0;
        // Each table gets its own open and close of the same file. A failing open or statement
        // throws out of the method before any text is set.
        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        // IF NOT EXISTS lets a new or partial file be read. A missing table is created empty and
        // counts as empty below instead of making the query fail.
        db.execSQL ("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);");
        Cursor Eksta_query=db.rawQuery( "SELECT * FROM putto_szamok ORDER BY ID DESC LIMIT 1",null);
        if (Eksta_query.getCount()==0) {Eksta_Last_id=0;}
        else {
            // ORDER BY ID DESC with LIMIT 1 returns at most one row, so this loop runs at most
            // once. Column 0 is ID because every CREATE TABLE here lists ID first, so reordering
            // columns changes what is read.
            while (Eksta_query.moveToNext()) {
                Eksta_Last_id=Eksta_query.getInt(0);
            }
            // Only this first table can set the flag to 1, and every later empty table resets it
            // to 0. This block has to stay first, or an earlier empty table would be hidden by it.
            Ellenorzo=1;
        }
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");
        Cursor Lotto_query=db.rawQuery( "SELECT * FROM skandinav_szamok ORDER BY ID DESC LIMIT 1",null);

        // An empty table both zeroes its ID and clears the flag, so the line shows HIBA.
        if (Lotto_query.getCount()==0) {
            Ellenorzo=0;
            Lotto_Last_id=0;}
        else {
            while (Lotto_query.moveToNext()) {
                Lotto_Last_id=Lotto_query.getInt(0);}}
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
        db.execSQL ("CREATE TABLE IF NOT EXISTS skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);");
        Cursor Lotto_ismetlodes_query=db.rawQuery( "SELECT * FROM skandinav_szamok_ismetlodes ORDER BY ID DESC LIMIT 1",null);
        if (Lotto_ismetlodes_query.getCount()==0) {Ellenorzo=0; Lotto_Ismetlodes_Last_id=0;}
        else {
            while (Lotto_ismetlodes_query.moveToNext()) {
                Lotto_Ismetlodes_Last_id=Lotto_ismetlodes_query.getInt(0);}}
        db.close();


        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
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
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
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
        db.close();

        db   = openOrCreateDatabase(name_db,SQLiteDatabase.OPEN_READWRITE,null);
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
        db.close();
        // Example text when all tables hold rows: "EKSTRA LAST ID: 120  LOTTO LAST ID: 85  ...".
        // The zero IDs set for empty tables never show, because any empty table turns the output
        // into HIBA.
        String Ertek_Szoveg="";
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
        // Needs the activity's content view to hold last_ID, otherwise findViewById returns null
        // and setText throws.
        TextView view_el = findViewById(R.id.last_ID);
        view_el.setText("Utolso ID szamok: "+Ertek_Szoveg);
    }

    /**
     * Copies the file under the app data directory to lotto.dbs on external storage and toasts the
     * outcome.
     */
    private void exportDB(){
        try {

            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            // When storage is not writable the copy is skipped without an exception, so the
            // success toast below still shows.
            if (sd.canWrite()) {
                String currentDBPath = "//data//misalio.obserwatorlotto.hun//databases//obserwatorlotto";
                String backupDBPath = "/sdcard/obserwatorlotto/lotto.dbs";
                System.out.println("Backup iras "+currentDBPath);
                File currentDB = new File(data, currentDBPath);
                // The exists check only logs. A missing source makes FileInputStream throw, which
                // ends in the FAILED toast.
                if (currentDB.exists()) {
                    System.out.println("Letezik "+currentDBPath);
                }
                File backupDB = new File(backupDBPath);
                if (!backupDB.exists()) { backupDB.createNewFile();}
                FileChannel src = new FileInputStream(currentDB).getChannel();
                // FileOutputStream truncates an existing backup, so it is replaced, not appended
                // to.
                FileChannel dst = new FileOutputStream(backupDB).getChannel();
                // Copies src.size() bytes into the backup, starting at its position 0.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
            }
        } catch (Exception e) {
            Toast.makeText(this, "EXPORT Database: FAILED", Toast.LENGTH_SHORT).show();
            // This return keeps the success toast from showing after a failure.
            return;
        }
        Toast.makeText(this, "EXPORT Database: SUCCESS", Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses a decimal int and returns 0 for anything that does not parse. "42" gives 42 and "-7"
     * gives -7, while "4a", " 5", "", null and "3000000000" (past int range) all give 0. A real
     * "0" and a bad value cannot be told apart.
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
}
