package misalio.obserwatorlotto;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;

public class create_lotto_adatbazis extends AppCompatActivity {

    /**
     * Create_Update_AsyncTask.onPostExecute sets this back to null when it finishes.
     */
    private Putto_Huzasok_mentese_from_File_AsyncTask Putto_szamok_mentese_from_file_Task = null;

    /**
     * db_update is the update file and db is the source from DatabaseAccess. Each table section
     * reassigns both and closes them before the next section opens them again.
     */
    SQLiteDatabase db_update,db;

    /**
     * Passed to DatabaseAccess.openDatabase in every section, so it must be set before the task is
     * executed.
     */
    Context mContext;



    // PROGRESS_DIALOG
    ProgressDialog dialog = null;




    // ALL_DATABASE ELMENT??SE //------------------------------------------------------------------------
    // Copies the newer records of every game table into a separate update database file.
    public class Create_Update_AsyncTask extends AsyncTask<Void,Integer,Boolean> {

        // V??LTOZ??K
        boolean rendben=true;
        /**
         * This is a running total over all tables and is never reset between sections, so each
         * per-table log line prints the sum so far. For example, 3 Putto rows and then 5 Skandinav
         * rows print 3 and then 8.
         */
        int new_rekord=0;
        /**
         * Built once, when the task object is created, from currentVersionCode at that moment.
         * With a code of 42 the file is update_pol_v42.dbs. Every section below writes into this
         * same file.
         */
        String current_update_version ="update_pol_v"+ Integer.toString(currentVersionCode) +".dbs";

        /**
         * Runs off the UI thread. Handles the tables in a fixed order. For each one it opens the
         * update file and the source, creates the table in both if absent, copies the rows past a
         * fixed ID and closes both again. Returns false only when an exception is thrown.
         */
        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {

                // korabbi update fajl torlese
                String sdPath = Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version;
                // Start from an empty file. Without this, CREATE TABLE IF NOT EXISTS would keep
                // the earlier rows, and every insert below would add them a second time under new
                // IDs. The result of delete is ignored, so a file that is not there is not an
                // error.
                new File(sdPath).delete();


                // ALL DATABAS FILE L??TREHOZ
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);


                // ------------- P??TT~O -----------
                db_update.execSQL("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);");


                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table in the source as well means the SELECT below returns no rows,
                // rather than throwing, when the source has never had this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_putto_minden_ami_ujabb=db.rawQuery("SELECT * FROM putto_szamok where ID>"+1583, null);
                // The cursor holds only rows with ID above this section's fixed bound. An empty
                // result only clears rendben, and the run still goes on to the next table.
                if(cursor_putto_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                // Columns are read by position from SELECT *. This mapping only holds while the
                // source table has exactly the column order of the CREATE statement above. Index 0
                // is the source ID, which is not copied.
                while (cursor_putto_minden_ami_ujabb.moveToNext())
                {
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


                    // The ID is passed as null, so SQLite gives each row a fresh rowid instead of
                    // the source ID. Because the file was emptied first, the copied rows are
                    // numbered from 1. For example, source rows 1584 to 1586 become 1 to 3. VALUES
                    // has no column list, so the values must follow the update file's CREATE TABLE
                    // order exactly.
                    db_update.execSQL("INSERT INTO putto_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szam_8+","+Potszam+","+Szambol_alatti+","+Szambol_paros+","+Szambol_osszege+");");
                    new_rekord++;
                }
                // The source and the update file are closed after every table. The next section
                // opens both again from the same path.
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                // Prints the running total, which is the count of this first table only because
                // nothing has been copied before it.
                System.out.println("UPDATE NEW RECORD Putto= " +new_rekord);


                // ------------- P??TT~O -----------






                // ------------- SKANDIN??V -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // The update table repeats the source column list below. The positional read and
                // the positional INSERT both depend on the two staying identical.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_skandinav_minden_ami_ujabb=db.rawQuery("SELECT * FROM skandinav_szamok where ID>"+12926, null);
                // Bound 12926 applies to skandinav_szamok IDs only. Each section compares against
                // its own table's IDs, so the bounds are not related to one another.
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

                    db_update.execSQL("INSERT INTO skandinav_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_35+","+Szambol_paros+");");
                    new_rekord++;
                }
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                // This is the sum of Putto and Skandinav rows, not the Skandinav count alone.
                System.out.println("UPDATE NEW RECORD Skandinav= " +new_rekord);
                // ------------- SKANDIN??V -----------






                // ------------- SKANDIN??V ISMETLODES -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // This table has no huzas_Time column, so the read offsets below are one lower
                // than in the other game tables. Szamsorozat is column 3 and Szam_1 starts at 4.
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
                    // Offsets here start one lower because huzas_Time is absent, and column 17 is
                    // the last one, Szam_14.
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

                    db_update.execSQL("INSERT INTO skandinav_szamok_ismetlodes VALUES(null,'"+datum+"','"+datum_text+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szam_8+","+Szam_9+","+Szam_10+","+Szam_11+","+Szam_12+","+Szam_13+","+Szam_14+");");
                    new_rekord++;
                }
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Skandinav ismetlodes= " +new_rekord);
                // ------------- SKANDIN??V ISMETLODES -----------







                // ------------- OT??SLOTTO -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // 35 columns: ID, four text columns, Szam_1 to Szam_20, eight Szambol range
                // counts, Szambol_paros and Plusz_Szam. The insert passes null followed by 34
                // values in this order.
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
                    // Plusz_Szam is the last column, index 34. keno_szamok has the same layout but
                    // ends at Szambol_paros, index 33.
                    int Plusz_Szam=cursor_otos_minden_ami_ujabb.getInt(34);

                    db_update.execSQL("INSERT INTO multi_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szam_7+","+Szam_8+","+Szam_9+","+Szam_10+","+Szam_11+","+Szam_12+","+Szam_13+","+Szam_14+","+Szam_15+","+Szam_16+","+Szam_17+","+Szam_18+","+Szam_19+","+Szam_20+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_40+","+Szambol_40_50+","+Szambol_50_60+","+Szambol_60_70+","+Szambol_70_80+","+Szambol_paros+","+Plusz_Szam+");");
                    new_rekord++;
                }
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                // At this point the total covers Putto, Skandinav, ismetlodes and Otos.
                System.out.println("UPDATE NEW RECORD Otos= " +new_rekord);
                // ------------- OT??SLOTTO -----------






                // ------------- HAT??SLOTTO -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // hatos_szamok has six Szam columns and five range counts ending at Szambol_40_45,
                // 17 columns in all, ID included.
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
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Hatos= " +new_rekord);
                // ------------- HAT??SLOTTO -----------






                // ------------- EUROJACKPOT -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // Potszam_1 and Potszam_2 follow Szam_5, so the range counts start at index 12,
                // not 10.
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
                    // Here Szambol_paros is the last column, index 20, after the three pot_
                    // columns. In putto_szamok the last column is Szamok_osszege instead.
                    int Szambol_paros=cursor_eurojackpot_minden_ami_ujabb.getInt(20);

                    db_update.execSQL("INSERT INTO eurojackpot_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Potszam_1+","+Potszam_2+","+Szambol_10_alatti+","+Szambol_10_20+","+Szambol_20_30+","+Szambol_30_40+","+Szambol_40_50+","+pot_paros+","+pot_5_alatti+","+pot_5_10_kozotti+","+Szambol_paros+");");
                    new_rekord++;
                }
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();

                System.out.println("UPDATE NEW RECORD Eurojackpot= " +new_rekord);
                // ------------- EUROJACKPOT -----------







                // ------------- KEN?? -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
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
                    // Szam_7 is read from index 15, the last column, which comes after the four
                    // Szambol columns. The insert below also puts it last. Moving it next to
                    // Szam_6 here or in either CREATE TABLE would shift every later value by one.
                    int Szam_7=cursor_joker_minden_ami_ujabb.getInt(15);


                    int Szambol_3_alatti=cursor_joker_minden_ami_ujabb.getInt(11);
                    int Szambol_3_6=cursor_joker_minden_ami_ujabb.getInt(12);
                    int Szambol_6_9=cursor_joker_minden_ami_ujabb.getInt(13);
                    int Szambol_paros=cursor_joker_minden_ami_ujabb.getInt(14);

                    db_update.execSQL("INSERT INTO joker_szamok VALUES(null,'"+datum+"','"+datum_text+"','"+huzas_Time+"','"+Szamsorozat+"',"+Szam_1+","+Szam_2+","+Szam_3+","+Szam_4+","+Szam_5+","+Szam_6+","+Szambol_3_alatti+","+Szambol_3_6+","+Szambol_6_9+","+Szambol_paros+","+Szam_7+");");
                    new_rekord++;
                }
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();


                System.out.println("UPDATE NEW RECORD Joker= " +new_rekord);
                // ------------- JOKER -----------








                // ------------- app statot -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                db_update.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_app_status_minden_ami_ujabb=db.rawQuery("SELECT * FROM app_status", null);
                // An empty app_status in the source only clears rendben, and the update file then
                // has an empty app_status table.
                if(cursor_app_status_minden_ami_ujabb.getCount()==0)
                {
                    rendben=false;
                }
                // Every app_status row is copied, with no ID bound, and the generated SQL is
                // printed as well.
                while (cursor_app_status_minden_ami_ujabb.moveToNext())
                {
                    // Index 0, the source ID, is skipped here too. The update file assigns its own
                    // ID through the null in VALUES.
                    int last_app_id=cursor_app_status_minden_ami_ujabb.getInt(1);
                    String last_update_datum=cursor_app_status_minden_ami_ujabb.getString(2);
                    String last_update_DateYearMonth=cursor_app_status_minden_ami_ujabb.getString(3);
                    String last_huzasId=cursor_app_status_minden_ami_ujabb.getString(4);
                    String last_insert_date=cursor_app_status_minden_ami_ujabb.getString(5);

                    db_update.execSQL("INSERT INTO app_status VALUES(null,"+last_app_id+",'"+last_update_datum+"','"+last_update_DateYearMonth+"','"+last_huzasId+"','"+last_insert_date+"');");
                    System.out.println("INSERT INTO app_status VALUES(null,"+last_app_id+",'"+last_update_datum+"','"+last_update_DateYearMonth+"','"+last_huzasId+"','"+last_insert_date+"');");
                    new_rekord++;
                }
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();
                // ------------- app status -----------




                // ------------- all day results -----------
                db_update = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/obserwatorlotto/" + current_update_version, Context.MODE_PRIVATE, null);
                // Only four columns. result is never copied from the source, so the layout of that
                // column in the source does not matter here.
                db_update.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");

                // ELOSZ??R MEG FELKELL N??ZNI A DATABASE_P??TT LEK3R KERD??ST
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);");

                // ADAT BESZ??RUK A DATA L??TREHOZOTT??
                Cursor cursor_all_day_results=db.rawQuery("SELECT * FROM all_day_results where ID>"+7, null);
                // Rows with ID 7 or below are left out of the copy.
                if(cursor_all_day_results.getCount()==0)
                {
                    rendben=false;
                }
                while (cursor_all_day_results.moveToNext())
                {
                    int game_id=cursor_all_day_results.getInt(1);
                    String this_day_datum=cursor_all_day_results.getString(2);
                    // The result column is always written as the text 'end', whatever the source
                    // row holds. Only game_id and this_day_datum are taken from the source.
                    db_update.execSQL("INSERT INTO all_day_results VALUES(null,"+game_id+",'"+this_day_datum+"','end');");
                    new_rekord++;
                }
                DatabaseAccess.getInstance().closeDatabase();
                db_update.close();
                // ------------- all day results -----------



            }// TRY V??GE
            catch (Exception e)
            {
                // An exception from any section ends the whole run here. Tables already written
                // stay in the update file, and the tables after it are neither created nor filled.
                e.printStackTrace();
                return false;
            }

            return true;
        }//doINBACKGROUND
        /**
         * Runs on the UI thread after doInBackground. dialog is dismissed without a check, so it
         * must have been created before this point. success is false only when an exception was
         * thrown, not when a table had no newer rows.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            // Cleared before the dialog is dismissed, so the reference is gone even if the dismiss
            // call throws.
            Putto_szamok_mentese_from_file_Task = null;
            dialog.dismiss();

            if (success)
            {
                System.out.println("UPDATE NEW RECORD ALL = " + new_rekord);
                // create_lotto_adatbazis.this works because the task is an inner class that keeps
                // a reference to the activity.
                Toast.makeText(create_lotto_adatbazis.this,"UPDATE SUCCESS",Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(create_lotto_adatbazis.this,"UPDATE ERROR",Toast.LENGTH_SHORT).show();
            }

        }
    }//ALL_DATABASE ELMENT??SE V??GE //------------------------------------------------------------------------




}
