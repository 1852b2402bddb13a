package misalio.obserwatorlotto;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    SQLiteDatabase db;
    private String szelveny_neve = "";

    Context mContext;

    final ArrayList<String> kombinacios_szamok_lista = new ArrayList<>();

    /**
     * Background save of one ticket: joins the numbers into comma lists, works out the cost and
     * the variation count, checks the bank and the variation limit, then inserts or updates a
     * saved_game_numbers row and adjusts the stored bank.
     */
    public class Sql_save_Task extends AsyncTask<Void, Void, Boolean> {
        String uj_variacio_kombinaciosak = "";
        String uj_variacio_fixek = "";
        ArrayList<String> szamok = new ArrayList<>();
        ArrayList<String> pot = new ArrayList<>();
        private final int szelveny_ID;
        private final int ertesites;
        private final int tet;
        private final int jelen_vagy_jovo_setting;
        private final boolean update;
        private final boolean checking_variacio_szamot;
        boolean tul_sok_variacio = false, bank_keves_penz = false;
        int last_szelveny_ID = 0;
        private int huzasok_szama;
        int variaciok = 0;
        String pot_txt = "";
        double kiadas = 0;
        double putto_bank = 0;
        double old_kiadas = 0;
        String data_fix_szamok = "";
        String data_komb_szamok = "";
        String data_elso_datum = "";
        String data_elso_sorszam = "";

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Only the first element is kept in pot_txt; the full list is joined later into
                // potszam.
                if (pot.size() > 0) {
                    pot_txt = pot.get(0);
                }
                String szamok_txt = "";
                // Joins with commas and no trailing separator; an empty list gives "".
                for (int i = 0; i < szamok.size(); i++) {
                    String szam = szamok.get(i);
                    if (i == 0) {
                        szamok_txt = szamok_txt + szam;
                    } else {
                        szamok_txt = szamok_txt + "," + szam;
                    }
                }

                String kombinaciok_txt = "";
                for (int i = 0; i < kombinacios_szamok_lista.size(); i++) {
                    String szam = kombinacios_szamok_lista.get(i);
                    if (i == 0) {
                        kombinaciok_txt = kombinaciok_txt + szam;
                    } else {
                        kombinaciok_txt = kombinaciok_txt + "," + szam;
                    }
                }
                // With no combination numbers there is no variation count, so cost is tet * 2 per
                // draw and the too-many check never fires.
                if (kombinaciok_txt.equals("")) {
                    if(tet>0 || old_kiadas>0){
                        //***********SHARED PREFERENCES
                        //***********SHARED PREFERENCES
                        SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                        putto_bank = getDouble(prefs, "putto_bank", -1);

                        // szerkesztés esetén a régi kiadásokat hozzáadom a bankhoz
                        putto_bank = putto_bank + old_kiadas;

                        // Example: tet 100 over 5 draws costs 100 * 2 * 5 = 1000.
                        kiadas = (double) (tet * 2) * huzasok_szama;
                        if(putto_bank -kiadas < 0){
                            bank_keves_penz = true;
                        }
                        if(check_PAID_VERSION()!=-1){
                            bank_keves_penz = false;
                        }
                    }
                } else {
                    uj_variacio_kombinaciosak = kombinaciok_txt;
                    uj_variacio_fixek = szamok_txt;
                    //*************************  VARIÁCIO KALKULÁCIÓ
                    String[] parts = szamok_txt.split(","); // minusz számok variálhatóak
                    int variacio_szamok = 0;
                    for (int i = 0; i < parts.length; i++) {
                        // A "-1" in the fixed list marks a slot to vary. The count of such slots
                        // picks the generator; a count of 0 or above 6 leaves variaciok at 0.
                        if (parts[i].equals("-1")) {
                            variacio_szamok++;
                        }
                    }
                    if (variacio_szamok == 1) {
                        variaciok = NEW_Create_1_es_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 2) {
                        variaciok = NEW_Create_2_es_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 3) {
                        variaciok = NEW_Create_3_as_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 4) {
                        variaciok = NEW_Create_4_es_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 5) {
                        variaciok = NEW_Create_5_os_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 6) {
                        variaciok = NEW_Create_6_os_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }

                    if(tet>0 || old_kiadas>0){
                        //***********SHARED PREFERENCES
                        //***********SHARED PREFERENCES
                        SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                        putto_bank = getDouble(prefs, "putto_bank", -1);

                        // ha szerkesztés van akkor a régi kiadásokat hozzá kell adnom a bankhoz
                        if(old_kiadas>0){
                            putto_bank = putto_bank + old_kiadas;
                        }

                        // Each variation is a separate bet. Example: tet 100, 6 variations, 5
                        // draws gives 200 * 30 = 6000.
                        kiadas = (double) (tet * 2) * (variaciok * huzasok_szama);
                        if(putto_bank -kiadas < 0){
                            bank_keves_penz = true;
                            if(check_PAID_VERSION()!=-1){
                                bank_keves_penz = false;
                            }
                        }
                    }

                    // The limit counts variations times draws. Example: 1200 variations over 5
                    // draws is 6000, over 5000.
                    if (variaciok * huzasok_szama > 5000) {
                        tul_sok_variacio = true;
                    }
                }

                // For the present setting, check_PAID_VERSION() == 1 removes the bank check
                // whatever the balance.
                if(jelen_vagy_jovo_setting==1 && check_PAID_VERSION()==1){
                    bank_keves_penz = false;
                }
                if(!checking_variacio_szamot){
                    tul_sok_variacio = false;
                }
                // The variation limit applies only when checking is requested and the setting is
                // not 0; either of these lines clears it.
                if(jelen_vagy_jovo_setting==0){
                    tul_sok_variacio = false;
                }

                // SQL kezdete
                if(!tul_sok_variacio && !bank_keves_penz) {
                    String potszam = "";
                    for (int i = 0; i < pot.size(); i++) {
                        String szam = pot.get(i);
                        if (i == 0) {
                            potszam = potszam + szam;
                        } else {
                            potszam = potszam + "," + szam;
                        }
                    }

                    String most_datum = Get_Date_Time_NOW();
                    String most_ido = Get_current_time_Budapest(0);
                    if (update) {

                        // UPDATE TABLE ******************************  ******************************  ****************************** **********
                        // UPDATE TABLE ******************************  ******************************  ****************************** **********
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        // Creates the table if missing so the UPDATE cannot fail on a fresh
                        // database.
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER," +
                                "saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER," +
                                "aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER," +
                                "befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER," +
                                "ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR," +
                                "jatektipus INTEGER,lecsekolt_huzasok INTEGER," +
                                "tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");

                        // Editing resets profit to minus the new cost and rewrites nyeremeny with
                        // the setting, like the insert does.
                        db.execSQL("UPDATE saved_game_numbers SET " +
                                "szamsor='" + szamok_txt + "'," +
                                "potszam='" + potszam + "'," +
                                "huzasok_szama=" + huzasok_szama + "," +
                                "nyeremeny=" + jelen_vagy_jovo_setting + "," +
                                "ertesites=" + ertesites + "," +
                                "kombinaciok='" + kombinaciok_txt + "'," +
                                "variaciok=" + variaciok + "," +
                                "szelveny_neve=?," +
                                "tet=" + tet + "," +
                                "kiadas=" + kiadas + "," +
                                "profit=" + (0 - kiadas) +
                                " " + "WHERE ID=" + szelveny_ID, new Object[]{szelveny_neve});
                        DatabaseAccess.getInstance().closeDatabase();

                        data_fix_szamok = szamok_txt;
                        data_komb_szamok = kombinaciok_txt;
                        // Same guard as the one that loaded putto_bank; without it an unloaded 0
                        // would overwrite the stored bank.
                        if(tet>0 || old_kiadas>0){
                            SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                            // putto_bank already had old_kiadas added back, so this stores the net
                            // change. Example: bank 500, old cost 300, new cost 400 gives 800 -
                            // 400 = 400.
                            putto_bank = putto_bank - kiadas;
                            putDouble(prefs.edit(), "putto_bank", putto_bank).apply();
                        }

                    } else {

                        int new_szelveny_ID = 0;
                        // most lementem a játékkor adatokat
                        // most lementem a játékkor adatokat

                        // ELŐSZÖR JÖVŐ vagy jelen HUZÁSA lesz a SORSZÁM
                        // ELŐSZÖR JÖVŐ vagy jelen HUZÁSA lesz a SORSZÁM
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR," +
                                "huzas_Time VARCHAR," +
                                "Szamsorozat VARCHAR," +
                                "Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                        // Latest draw row. If the table is empty, number stays 0 and the future
                        // ticket starts at ID 1.
                        Cursor cursor = db.rawQuery("SELECT * FROM joker_szamok ORDER BY ID DESC LIMIT 1", null);
                        int number = 0;
                        String datum = "";
                        String huzas_ido = "";
                        if (!(cursor.getCount() == 0)) {
                            while (cursor.moveToNext()) {

                                number = cursor.getInt(0);
                                datum = cursor.getString(2);
                                huzas_ido = cursor.getString(3);
                            }
                        }
                        cursor.close();
                        DatabaseAccess.getInstance().closeDatabase();

                        // mivel no. 1-től indul
                        if(jelen_vagy_jovo_setting==1){ // jelen esetén
                            // ha a huzasok szama nagyobb mint a number akkor a jelen huzas 1 lesz csak
                            if(huzasok_szama>number){
                                huzasok_szama = number;
                                new_szelveny_ID = 1;
                            }else{ // ha kevesebb akkor simán ráírom
                                new_szelveny_ID = number-huzasok_szama+1;
                            }

                            // jelen esetén az első játszott húzás dátuma lesz a dátum
                            db = DatabaseAccess.getInstance().openDatabase(mContext);
                            db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR," +
                                    "huzas_Time VARCHAR," +
                                    "Szamsorozat VARCHAR," +
                                    "Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                            // The date of the first played draw becomes the displayed ticket date.
                            Cursor cursor_2 = db.rawQuery("SELECT * FROM joker_szamok WHERE ID="+new_szelveny_ID, null);
                            if (!(cursor_2.getCount() == 0)) {
                                while (cursor_2.moveToNext()) {

                                    String giraffeDate = cursor_2.getString(2);
                                    giraffeDate = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", giraffeDate);
                                    most_ido = giraffeDate;
                                }
                            }
                            cursor_2.close();
                            DatabaseAccess.getInstance().closeDatabase();

                        }else{ // jövőre esetén a legutolsó húzás adataiból számolom a következő húzást
                            new_szelveny_ID = number+1;
                            // When huzas_ido is "100", the next draw is taken as the same day at
                            // 21:40; otherwise it is the next day at 14:00.
                            if(huzas_ido.equals("100")){
                                String giraffeDate = datum;
                                giraffeDate = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", giraffeDate);
                                most_ido = giraffeDate+" 21:40";
                            }else{
                                // különben a következő nap 14:00
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar newDate = Calendar.getInstance();
                                try {
                                    // If parsing fails, newDate keeps the current time, so the
                                    // result is tomorrow counted from today.
                                    newDate.setTime(format.parse(datum));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                newDate.add(Calendar.DATE, 1);
                                String giraffeDate = format.format(newDate.getTime());
                                giraffeDate = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", giraffeDate);
                                most_ido = giraffeDate+" 14:00";
                            }

                        }

                        // SQL dátum saved
                        db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER," +
                                "saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER," +
                                "aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER," +
                                "befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER," +
                                "ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR," +
                                "jatektipus INTEGER,lecsekolt_huzasok INTEGER," +
                                "tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                        // Values are positional and must follow the column order of the CREATE
                        // TABLE above, 25 columns. nyeremeny gets jelen_vagy_jovo_setting and
                        // search_ID gets the starting draw ID. Only szelveny_neve is bound.
                        db.execSQL("INSERT INTO saved_game_numbers VALUES(null,7," +
                                "'" + most_datum + "'," +
                                "'" + most_ido + "'," +
                                "'" + szamok_txt + "'," +
                                "'" + potszam + "'," +
                                "''," +
                                huzasok_szama + "," +
                                "1,0,0,0," +
                                jelen_vagy_jovo_setting + "," +
                                new_szelveny_ID + "," +
                                ertesites + "," +
                                "'" + kombinaciok_txt + "'," +
                                "" + variaciok + "," +
                                "'',0,0," +
                                "" + tet + "," +
                                "" + kiadas + "," +
                                (0 - kiadas)+",?,0);", new Object[]{szelveny_neve});
                        DatabaseAccess.getInstance().closeDatabase();

                        data_fix_szamok = szamok_txt;
                        data_komb_szamok = kombinaciok_txt;
                        data_elso_datum = most_ido;
                        data_elso_sorszam = "";

                        // Only the future setting (0) charges the bank on insert. This implies tet
                        // > 0, which is also when putto_bank was loaded.
                        if(tet>0 && jelen_vagy_jovo_setting==0){
                            SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                            putto_bank = putto_bank - kiadas;
                            putDouble(prefs.edit(), "putto_bank", putto_bank).apply();
                        }

                    }

                    last_szelveny_ID = 0;

                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER," +
                            "saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER," +
                            "aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER," +
                            "befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER," +
                            "ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR," +
                            "jatektipus INTEGER,lecsekolt_huzasok INTEGER," +
                            "tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");

                    // Ascending order with OFFSET count-1 yields the single row that sorts last by
                    // saved_datum. An empty table returns no row, so last_szelveny_ID stays 0.
                    Cursor cursor = db.rawQuery("SELECT * FROM saved_game_numbers ORDER BY saved_datum ASC LIMIT 1" + " OFFSET " + "(SELECT " + "COUNT(*) FROM saved_game_numbers" + ")" + "- 1", null);
                    if (!(cursor.getCount() == 0)) {
                        while (cursor.moveToNext()) {
                            last_szelveny_ID = cursor.getInt(0);
                        }
                    }
                    cursor.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }

                // Returns true even when the save was skipped; callers must read tul_sok_variacio
                // and bank_keves_penz to tell. False comes only from an exception.
                return true;

            } catch (Exception ex) {
              ex.printStackTrace();
            }
            return false;
        }


    }


}
