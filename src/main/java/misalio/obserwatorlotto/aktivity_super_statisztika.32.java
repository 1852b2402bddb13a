package misalio.obserwatorlotto;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class aktivity_super_statisztika extends  AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    SQLiteDatabase db;

    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<class_stat_tabla_putto>();

    Context mContext;

    /**
     * Once true, no further ad record is inserted.
     */
    private boolean HIRDETES_BESZURVA = false;

    private int hirdetes_start_sel_nb = 0;

    private String youtube_ID = "";
    private String youtube_video_lista = "";

    /**
     * Inclusive lower and exclusive upper bounds of the slot range, shared by all passes and
     * reassigned before each use.
     */
    private int for_max = 0;
    private int for_min = 1;

    private int keresesi_muvelet = 0;

    /**
     * Search numbers are held as decimal strings, and each one must parse as an integer.
     */
    private ArrayList<String>keresendo_szamok_listaja = new ArrayList<String>();

    class_stat_tabla_putto stat_rekord = null;


    private boolean first_show_eszkoztar = true;

    float roundview_textsize = 0F;


    /**
     * Builds nine statistics tables in the background, one per loop pass, and appends each table
     * to stat_listview_buff_refresh. It writes activity fields (keresesi_muvelet, for_min,
     * for_max, youtube_ID, youtube_video_lista) on every pass.
     */
    public class Loading_Statisztika extends AsyncTask<Void, Integer, Boolean> {

        int muvelet;

        String datum_kereses_txt = "";

        int darab = 0;
        int utoljara = 0;
        int max = 0;
        int szam_1 = 0;
        int szam_pot = 0;
        int kbseg = 0;
        int numb_darab = 0;
        int numb_utoljara = 0;
        int numb_max = 0;
        int keresett_feltetel_osszesen = 0;
        int a_10_alatti_szamok_osszesen = 0;
        int a_10_feletti_szamok_osszesen = 0;
        int paros_szamok_osszesen = 0;
        int paratlan_szamok_osszesen = 0;
        int talalat = 0;
        int a_10_es_20_kozottiek_osszesen = 0;
        int a_20_es_30_kozottiek_osszesen = 0;
        int a_30_es_40_kozottiek_osszesen = 0;
        int a_40_es_50_kozottiek_osszesen = 0;
        int a_50_es_60_kozottiek_osszesen = 0;
        int a_60_es_70_kozottiek_osszesen = 0;
        int a_70_es_80_kozottiek_osszesen = 0;
        int a_80_es_90_kozottiek_osszesen = 0;
        int a_3_alatti_szamok_osszesen = 0;
        int a_3_es_6_kozottiek_osszesen = 0;
        int a_6_es_9_kozottiek_osszesen = 0;
        String kihuzott_szamok = "";
        String huzas_sorszam_id = "";
        String keresett_szamok = "";
        int huzasok_szama_search;

        boolean elso_csek = true;

        Cursor app_settings_records = null;

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                int kk = 0;

                 Csek_Riasztast();


                // Each pass selects its table with muvelet and keresesi_muvelet. keresesi_muvelet
                // is -1 when the pass does not use it.
                for (int i = 0; i < 9; i++) {
                    kk++;

                    // Integer division gives 11, 22 and so on, reaching 100 only on the ninth
                    // pass.
                    publishProgress(kk * 100 / 9);

                    ArrayList<Integer> szamok_lista = new ArrayList<Integer>();
                    ArrayList<Integer> elso_lista = new ArrayList<Integer>();
                    ArrayList<Integer> hianyzo_lista = new ArrayList<Integer>();
                    ArrayList<Integer> darab_lista = new ArrayList<Integer>();
                    ArrayList<Integer> utoljara_lista = new ArrayList<Integer>();
                    ArrayList<Integer> max_lista = new ArrayList<Integer>();
                    ArrayList<Integer> kihuzhato_darab = new ArrayList<Integer>();
                    ArrayList<Integer> kihuzhato_max = new ArrayList<Integer>();
                    ArrayList<Integer> kihuzhato_utoljara = new ArrayList<Integer>();
                    ArrayList<Integer> talalt_lista = new ArrayList<Integer>();
                    ArrayList<Integer> szazalek_sima_lista = new ArrayList<Integer>();
                    ArrayList<Integer> szazalek_osszes_lista = new ArrayList<Integer>();

                    // Eleven slots are indexed directly by the tallied value, 0 to 10. Modes that
                    // use fewer slots leave the rest at 0.
                    for (int tt = 0; tt < 11; tt++) {
                        darab_lista.add(0);
                        utoljara_lista.add(0);
                        max_lista.add(0);
                    }


                    // Slots 0 to 7 are indexed by how many of a draw's numbers meet the mode 0
                    // condition.
                    for (int tt = 0; tt < 8; tt++) {
                        kihuzhato_darab.add(0);
                        kihuzhato_max.add(0);
                        kihuzhato_utoljara.add(0);
                    }

                    // These are fields, not locals, so they carry over between passes unless
                    // cleared here.
                    darab = 0;
                    utoljara = 0;
                    max = 0;
                    szam_1 = 0;
                    szam_pot = 0;
                    kbseg = 0;
                    numb_darab = 0;
                    numb_utoljara = 0;
                    numb_max = 0;
                    keresett_feltetel_osszesen = 0;
                    a_10_alatti_szamok_osszesen = 0;
                    a_10_feletti_szamok_osszesen = 0;
                    paros_szamok_osszesen = 0;
                    paratlan_szamok_osszesen = 0;
                    talalat = 0;
                    a_10_es_20_kozottiek_osszesen = 0;
                    a_20_es_30_kozottiek_osszesen = 0;
                    a_30_es_40_kozottiek_osszesen = 0;
                    a_40_es_50_kozottiek_osszesen = 0;
                    a_50_es_60_kozottiek_osszesen = 0;
                    a_60_es_70_kozottiek_osszesen = 0;
                    a_70_es_80_kozottiek_osszesen = 0;
                    a_80_es_90_kozottiek_osszesen = 0;
                    a_3_alatti_szamok_osszesen = 0;
                    a_3_es_6_kozottiek_osszesen = 0;
                    a_6_es_9_kozottiek_osszesen = 0;
                    kihuzott_szamok = "";
                    huzas_sorszam_id = "";
                    keresett_szamok = "";
                    elso_csek = true;

                    if(i == 0){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 0;
                        youtube_ID = "GefJFyS1M-Q";
                    }

                    if(i == 1){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 1;
                        youtube_ID = "6Jz5fGxdZq8";
                    }

                    if(i == 2){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 12;
                        youtube_ID = "IK-sam44YLo";
                    }

                    if(i == 3){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 2;
                        youtube_ID = "qekaaTHwhwc";
                    }

                    if(i == 4){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 3;
                        youtube_ID = "a8AIR_g3NcE";
                    }

                    if(i == 5){
                        muvelet = 4;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "z1yipBGjGfs";
                    }

                    if(i == 6){
                        muvelet = 8;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "4Tbo-4b_Q-A";
                    }

                    if(i == 7){
                        muvelet = 1;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "ht0UhJ2a-mw";

                        // Falls back to searching 1, 2, 3 and 4 only when no search numbers are
                        // set. The defaults stay in the list afterwards.
                        if(keresendo_szamok_listaja.size() == 0){
                            keresendo_szamok_listaja.add("1");
                            keresendo_szamok_listaja.add("2");
                            keresendo_szamok_listaja.add("3");
                            keresendo_szamok_listaja.add("4");
                        }
                    }

                    if(i == 8){
                        muvelet = 2;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "ZErXwcE7xAg";
                    }


                    // The database is opened on every pass and closed again after the cursor at
                    // the end of the pass.
                    db = DatabaseAccess.getInstance().openDatabase(mContext);

                    // SELECT * is read by position below, so this column order is a contract: 1
                    // Datum, 3 huzas_Time, 4 Szamsorozat, 5 to 10 Szam_1 to Szam_6, 11 to 14 the
                    // four Szambol counts, 15 Szam_7. Adding or reordering columns shifts every
                    // getInt and getString index in the loop.
                    db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");


                    if (muvelet == 1) {
                        // Compares the strings as numbers, so "10" sorts after "9"; a plain string
                        // sort would put it before "2". A non-numeric entry throws, ending the
                        // task with false.
                        Collections.sort(keresendo_szamok_listaja, new MyComparator());

                        for (int k = 0; k < keresendo_szamok_listaja.size(); k++) {

                            String kereso_szam = keresendo_szamok_listaja.get(k);

                            // Zero-pads to two digits, for example "7" becomes "07".
                            // keresett_szamok ends up as " 01 02 03 04", with a leading space.
                            if (Integer.valueOf(kereso_szam) < 10) {
                                kereso_szam = "0" + kereso_szam;
                            }

                            if (k == 0) {
                                keresett_szamok = keresett_szamok + " " + kereso_szam;
                            } else {
                                keresett_szamok = keresett_szamok + " " + kereso_szam;
                            }
                        }
                    }


                    if (datum_kereses_txt.equals("")) {


                        // Takes the last N rows, with N from CHECK_DRAWS_NUMBER. With 500 rows and
                        // N = 100 this is LIMIT 100 OFFSET 400, rows 401 to 500. If N exceeds the
                        // row count the offset goes negative, which SQLite treats as zero.
                        app_settings_records = db.rawQuery(

                             "SELECT * FROM joker_szamok LIMIT " + huzasok_szama_search + " OFFSET (SELECT COUNT(*) FROM joker_szamok)-" + huzasok_szama_search + "", null);

                    } else {

                        // Expects at least three space-separated tokens, with token 1 as the start
                        // date and token 2 as the end date. Token 0 is ignored. Fewer tokens
                        // throw, and the outer catch ends the task with false.
                        String split_datum_kezdet_es_vege[] = datum_kereses_txt.split(" ");

                        // Datum is compared as text with " 00:00:00" appended, so stored dates
                        // must use the same textual format for both the equality and the range
                        // queries to match.
                        String kezdo_datum_teljes = split_datum_kezdet_es_vege[1] + " 00:00:00";
                        String vegso_datum_teljes = split_datum_kezdet_es_vege[2] + " 00:00:00";

                        if(kezdo_datum_teljes.equals(vegso_datum_teljes)){

                            app_settings_records = db.rawQuery(
                            "SELECT * FROM joker_szamok where Datum = ?", new String[]{kezdo_datum_teljes});

                        }else{

                            app_settings_records = db.rawQuery(
                            "SELECT * FROM joker_szamok where Datum >= ? and Datum <= ?", new String[]{kezdo_datum_teljes, vegso_datum_teljes});
                        }

                    }


                    // With no rows, every list keeps its zeros and the table is still built and
                    // added.
                    if (app_settings_records.getCount() != 0) {

                        while (app_settings_records.moveToNext()) {

                            if(muvelet == 4){

                                szamok_lista.clear();
                                hianyzo_lista.clear();
                                talalt_lista.clear();

                                // The seventh number lives in column 15, not column 11, so index 6
                                // is read separately.
                                for (int j = 0; j < 7; j++) {

                                    if(j == 6) {
                                        szam_1 = app_settings_records.getInt(15);
                                    }else{
                                        szam_1 = app_settings_records.getInt(5 + j);
                                    }

                                    szamok_lista.add(szam_1);

                                    if (elso_csek) {
                                        elso_lista.add(szam_1);
                                    }
                                }


                                // The first row only seeds elso_lista. Every later row counts the
                                // distinct numbers it shares with the row before it, and then
                                // becomes the new reference. For example, previous 1 2 3 4 5 6 7
                                // and current 3 4 8 9 10 11 12 give 2.
                                if(!elso_csek) {
                                    talalat = 0;

                                    for (int l = 0; l < szamok_lista.size(); l++) {

                                        szam_1 = szamok_lista.get(l);

                                        for (int k = 0; k < elso_lista.size(); k++) {

                                            szam_pot = elso_lista.get(k);

                                            if (szam_1 == szam_pot) {

                                                boolean talalt = false;

                                                // This guard keeps a number that occurs twice in the
                                                // row from being counted twice.
                                                for (int o = 0; o < talalt_lista.size(); o++) {

                                                    if (talalt_lista.get(o) == szam_1) {
                                                        talalt = true;
                                                    }
                                                }

                                                if (!talalt) {
                                                    talalt_lista.add(szam_1);
                                                    talalat++;
                                                }
                                            }
                                        }
                                    }



                                    for(int ll = 0; ll < szamok_lista.size(); ll++) {

                                        szam_1 = szamok_lista.get(ll);

                                        elso_lista.set(ll, szam_1);
                                    }

                                    // From here on, the row is represented only by its match
                                    // count, 0 to 7. The histogram below tallies these counts, not
                                    // the drawn numbers.
                                    szamok_lista.clear();
                                    szamok_lista.add(talalat);
                                }
                            }


                            if(muvelet == 14){

                                szamok_lista.clear();
                                hianyzo_lista.clear();
                                talalt_lista.clear();

                                for (int j = 0; j < 7; j++) {

                                    // Reads the seven consecutive columns 5 to 11.
                                    szam_1 = app_settings_records.getInt(5 + j);

                                    szamok_lista.add(szam_1);

                                    if (elso_csek) {
                                        elso_lista.add(szam_1);
                                    }
                                }


                                if(!elso_csek) {
                                    talalat = 0;

                                    boolean baseline = false;

                                    // Compares positions from the last one backward and stops at
                                    // the first mismatch, so only the matching tail counts. For
                                    // example, previous x 5 6 and current y 5 6 give 2.
                                    for (int l = szamok_lista.size() - 1; l >= 0; l--) {

                                        szam_1 = szamok_lista.get(l);

                                        szam_pot = elso_lista.get(l);

                                        if (szam_1 == szam_pot) {
                                            talalat++;
                                        }else{
                                            baseline = true;
                                        }

                                        if(baseline){
                                            break;
                                        }
                                    }

                                    for(int ll = 0; ll < szamok_lista.size(); ll++) {

                                        szam_1 = szamok_lista.get(ll);

                                        elso_lista.set(ll, szam_1);
                                    }

                                    szamok_lista.clear();
                                    szamok_lista.add(talalat);
                                }
                            }

                            if (muvelet == 2 || muvelet == 8) {

                                // Unlike modes 4 and 14, this clears the first-row flag before
                                // tallying, so the very first row is counted too.
                                elso_csek = false;

                                szamok_lista.clear();
                                hianyzo_lista.clear();

                                for (int j = 0; j < 7; j++) {


                                    if(j == 6) {
                                        szamok_lista.add(app_settings_records.getInt(15));
                                    }else{
                                        szamok_lista.add(app_settings_records.getInt(5 + j));
                                    }

                                }


                                if(muvelet == 8){
                                    talalat = 0;


                                    // Checks each of the 6 neighbouring pairs for a difference of
                                    // 1 in either direction, so the result is 0 to 6. This matches
                                    // the 7 slots used for this mode. For example, 3 4 5 10 20 21
                                    // 30 gives 3.
                                    for (int l = 0; l < szamok_lista.size() - 1; l++) {

                                        szam_1 = szamok_lista.get(l);

                                        szam_pot = szamok_lista.get(l+1);

                                        kbseg = szam_pot - szam_1;

                                        if (kbseg == 1) {
                                            talalat++;
                                        }

                                        kbseg = szam_1 - szam_pot;

                                        if (kbseg == 1) {
                                            talalat++;
                                        }
                                    }

                                    szamok_lista.clear();
                                    szamok_lista.add(talalat);
                                }
                            }

                            if (muvelet == 3) {

                                elso_csek = false;

                                szamok_lista.clear();
                                hianyzo_lista.clear();

                                // Keeps the single value of column 13, which is tallied in slots 1
                                // to 4.
                                szamok_lista.add(app_settings_records.getInt(13));

                            }



                            kihuzott_szamok = app_settings_records.getString(4);

                            huzas_sorszam_id = app_settings_records.getString(1);

                            if (muvelet == 4 || muvelet == 14) {



                                if (!elso_csek) {

                                    for (int t = 0; t < szamok_lista.size(); t++) {

                                        szam_pot = szamok_lista.get(t);

                                        for (int m = 0; m < 8; m++) {

                                            if (szam_pot == m) {

                                                numb_darab = darab_lista.get(m);
                                                numb_darab++;

                                                darab_lista.set(m, numb_darab);


                                                numb_max = max_lista.get(m);


                                                numb_utoljara = utoljara_lista.get(m);


                                                // Since both values are never negative, this keeps
                                                // max as the larger of the old max and the current
                                                // gap. The gap must be read before it is reset to 0
                                                // on the next line.
                                                if (numb_max == 0) {
                                                    max_lista.set(m, numb_utoljara);
                                                } else {

                                                    if (numb_utoljara > numb_max) {
                                                        max_lista.set(m, numb_utoljara);
                                                    }
                                                }

                                                utoljara_lista.set(m, 0);

                                            }
                                        }
                                    }
                                }
                            }

                            if (muvelet == 3) {


                                for (int t = 0; t < szamok_lista.size(); t++) {

                                    szam_pot = szamok_lista.get(t);

                                    for (int m = 1; m < 5; m++) {

                                        if (szam_pot == m) {

                                            numb_darab = darab_lista.get(m);
                                            numb_darab++;

                                            darab_lista.set(m, numb_darab);


                                            numb_max = max_lista.get(m);


                                            numb_utoljara = utoljara_lista.get(m);


                                            if (numb_max == 0) {
                                                max_lista.set(m, numb_utoljara);
                                            } else {

                                                if (numb_utoljara > numb_max) {
                                                    max_lista.set(m, numb_utoljara);
                                                }
                                            }

                                            utoljara_lista.set(m, 0);

                                        }
                                    }
                                }
                            }




                            if (muvelet == 2 || muvelet == 8) {

                                if(muvelet == 2) {
                                    for_max = 11;
                                    for_min = 0;
                                }

                                if(muvelet == 8) {
                                    for_max = 7;
                                    for_min = 0;
                                }

                                for (int t = 0; t < szamok_lista.size(); t++) {

                                    szam_1 = szamok_lista.get(t);


                                    // Only values 0 to 10 for mode 2, and 0 to 6 for mode 8, have
                                    // slots. Any other value is silently left out, and a value
                                    // appearing twice in a row is tallied twice.
                                    for (int m = for_min; m < for_max; m++) {

                                        if (szam_1 == m) {

                                            numb_darab = darab_lista.get(m);
                                            numb_darab++;

                                            darab_lista.set(m, numb_darab);


                                            numb_max = max_lista.get(m);


                                            numb_utoljara = utoljara_lista.get(m);


                                            if (numb_max == 0) {
                                                max_lista.set(m, numb_utoljara);
                                            } else {

                                                if (numb_utoljara > numb_max) {
                                                    max_lista.set(m, numb_utoljara);
                                                }
                                            }

                                            utoljara_lista.set(m, 0);
                                        }
                                    }
                                }
                            }

                            // This must run after the tally above. Values present in the row were
                            // just reset to 0, while every value in [for_min, for_max) absent from
                            // the row has its gap grown by one. The first row of modes 4 and 14 is
                            // skipped because it has no count yet.
                            if ((muvelet == 2 || muvelet == 3 || muvelet == 4 || muvelet == 8 || muvelet == 14) && !elso_csek) {

                                if(muvelet == 2) {
                                    for_max = 11;
                                    for_min = 0;
                                }

                                if(muvelet == 3) {
                                    for_max = 5;
                                    for_min = 1;
                                }

                                if(muvelet == 4) {
                                    for_max = 8;
                                    for_min = 0;
                                }

                                if(muvelet == 14) {
                                    for_max = 8;
                                    for_min = 0;
                                }

                                if(muvelet == 8) {
                                    for_max = 7;
                                    for_min = 0;
                                }

                                for (int m = for_min; m < for_max; m++) {

                                    boolean talalt = false;

                                    for (int t = 0; t < szamok_lista.size(); t++) {

                                        szam_1 = szamok_lista.get(t);

                                        if (szam_1 == m) {

                                            talalt = true;
                                        }
                                    }

                                    if (!talalt) {
                                        hianyzo_lista.add(m);
                                    }
                                }


                                for (int t = 0; t < hianyzo_lista.size(); t++) {

                                    szam_1 = hianyzo_lista.get(t);

                                    for (int m = for_min; m < for_max; m++) {

                                        if (szam_1 == m) {

                                            numb_utoljara = utoljara_lista.get(m);
                                            numb_utoljara++;

                                            utoljara_lista.set(m, numb_utoljara);
                                        }
                                    }
                                }
                            }

                            // From the second row on, the first-row branches above no longer
                            // apply.
                            elso_csek = false;



                            if (muvelet == 1) {




                                talalat = 0;

                                for (int t = 0; t < keresendo_szamok_listaja.size(); t++) {

                                    String search_szam = keresendo_szamok_listaja.get(t);

                                    if (Integer.valueOf(search_szam) < 10) {


                                        search_szam = "0" + search_szam;
                                    }


                                    // This is a substring test on the stored number sequence.
                                    // Zero-padding above is what lets "7" match as "07".
                                    if (kihuzott_szamok.contains(search_szam)) {
                                        talalat++;
                                    }
                                }

                                // A row is a hit only when every searched number is present. darab
                                // counts hits, utoljara counts rows since the last hit, and max
                                // holds the longest such run.
                                if (talalat == keresendo_szamok_listaja.size()) {

                                    darab++;

                                    if (max == 0) {
                                        max = utoljara;
                                    } else {

                                        if (utoljara > max) {
                                            max = utoljara;
                                        }
                                    }

                                    utoljara = 0;

                                } else {

                                    utoljara++;


                                }
                            }

                            if (muvelet == 0) {

                                // Mode 0 reads the counts precomputed in columns 11 to 14. Here
                                // huzas_sorszam_id comes from column 3 rather than column 1.
                                a_3_alatti_szamok_osszesen = app_settings_records.getInt(11);

                                a_3_es_6_kozottiek_osszesen = app_settings_records.getInt(12);

                                a_6_es_9_kozottiek_osszesen = app_settings_records.getInt(13);

                                paros_szamok_osszesen = app_settings_records.getInt(14);

                                huzas_sorszam_id = app_settings_records.getString(3);

                                // Assumes seven numbers per draw, so the odd count is 7 minus the
                                // even count.
                                paratlan_szamok_osszesen = 7 - paros_szamok_osszesen;

                                keresett_feltetel_osszesen = a_3_alatti_szamok_osszesen;

                                // Selects the counted column: 0 uses column 11, 1 uses column 12,
                                // 12 uses column 13, 2 uses the even count and 3 uses the odd
                                // count.
                                if (keresesi_muvelet == 1) {
                                    keresett_feltetel_osszesen = a_3_es_6_kozottiek_osszesen;
                                }
                                if (keresesi_muvelet == 12) {
                                    keresett_feltetel_osszesen = a_6_es_9_kozottiek_osszesen;
                                }
                                if (keresesi_muvelet == 2) {
                                    keresett_feltetel_osszesen = paros_szamok_osszesen;
                                }
                                if (keresesi_muvelet == 3) {
                                    keresett_feltetel_osszesen = paratlan_szamok_osszesen;
                                }


                                kihuzhato_darab.add(0);
                                kihuzhato_max.add(0);
                                kihuzhato_utoljara.add(0);


                                // Only condition counts 0 to 7 are tallied. In the row's own slot,
                                // the gap is reset after its max is updated, and every other
                                // slot's gap grows by one.
                                for (int k = 0; k < 8; k++) {

                                    if (keresett_feltetel_osszesen == k) {

                                        numb_darab = kihuzhato_darab.get(k);
                                        numb_darab++;
                                        kihuzhato_darab.set(k, numb_darab);

                                        numb_max = kihuzhato_max.get(k);
                                        numb_utoljara = kihuzhato_utoljara.get(k);

                                        if (numb_max == 0) {
                                            kihuzhato_max.set(k, numb_utoljara);
                                        } else {

                                            if (numb_utoljara > numb_max) {

                                                kihuzhato_max.set(k, numb_utoljara);
                                            }
                                        }

                                        for (int l = 0; l < 8; l++) {
                                            if (l == k) {

                                                kihuzhato_utoljara.set(l, 0);

                                            } else {
                                                numb_utoljara = kihuzhato_utoljara.get(l);
                                                numb_utoljara++;
                                                kihuzhato_utoljara.set(l, numb_utoljara);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                    app_settings_records.close();
                    DatabaseAccess.getInstance().closeDatabase();

                    // Defaults for the row-title loop. Modes 0 and 1 keep them, so mode 0 gets
                    // eight titles for 0 to 7, and mode 1 gets none.
                    for_min = 0;
                    for_max = 8;


                    String set_TABLA_FEJLEC_Name = "";
                    String set_TABLA_FEJLEC_Name_2 = "";
                    String all_get_TABLA_ROW_TITLE = "";

                    // The category code defaults to -1. A matching muvelet branch below overrides
                    // any code set from keresesi_muvelet.
                    int sek_kategoria = -1;

                    if(keresesi_muvelet == 2) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.paros_szamok_kisbetu);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_paros);

                        sek_kategoria = 95;
                    }

                    if(keresesi_muvelet == 3) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.paratlan_szamok_kisbetu);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_paratlan);

                        sek_kategoria = 96;
                    }

                    if(keresesi_muvelet == 0) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.kozotti_szamok_kisbetu) + " 0 " + getString(R.string.es_szo) + " 3 ";

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_kozott) + " 0-3";

                        sek_kategoria = 97;
                    }

                    if(keresesi_muvelet == 1) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.kozotti_szamok_kisbetu) + " 4 " + getString(R.string.es_szo) + " 6 ";

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_kozott) + " 4-6";

                        sek_kategoria = 98;
                    }

                    if(keresesi_muvelet == 12) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.kozotti_szamok_kisbetu)  + " 7 " + getString(R.string.es_szo) + " 9 ";

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_kozott) + " 7-9";

                        sek_kategoria = 99;
                    }

                    if (muvelet == 1) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.szamok_kereses);

                        all_get_TABLA_ROW_TITLE = getString(R.string.kereses_eredmeny);

                        sek_kategoria = 100;

                    }

                    if (muvelet == 2) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.szamok_gyakorisaga_kisbetu);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_gyakorisaga_kisbetu);

                        sek_kategoria = 102;
                    }

                    if (muvelet == 4) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.szamok_ismetlodese);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_ismetlodese);

                        sek_kategoria = 101;
                    }

                    if (muvelet == 8) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.egymast_koveto);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.lepcsofok);

                        sek_kategoria = 103;
                    }


                    // Builds pipe-separated pairs, "id|title|id|title". The string is not cleared
                    // here, so every run appends to it.
                    if(i == 0){

                        youtube_video_lista = youtube_video_lista + youtube_ID + "|" + set_TABLA_FEJLEC_Name;

                    }else{
                        youtube_video_lista = youtube_video_lista  + "|" + youtube_ID + "|" + set_TABLA_FEJLEC_Name;
                    }





                    if (muvelet == 2 || muvelet == 3 || muvelet == 4 || muvelet == 8) {


                        if(muvelet == 2) {
                            for_max = 11;
                            // Mode 2 titles start at 1, giving ten titles for slots 1 to 10, while
                            // slot 0 is still tallied.
                            for_min = 1;
                        }

                        if(muvelet == 3) {
                            for_max = 5;
                            for_min = 1;
                        }

                        if(muvelet == 4) {
                            for_max = 8;
                            for_min = 0;
                        }

                        if(muvelet == 8) {
                            for_max = 7;
                            for_min = 0;
                        }
                    }

                    // Every title ends with "|". For example, mode 8 yields "0 X|1 X|...|6 X|".
                    for (int v = for_min; v < for_max; v++) {

                        if (muvelet == 4) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + getString(R.string.szam_ismetlodes) + "   " + v + "|";
                        }

                        if (muvelet == 8) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + getString(R.string.lepcsofok) + "|";
                        }

                        if (muvelet == 3) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + getString(R.string.potszam_nagybetu) + "|";
                        }

                        if (muvelet == 0) {

                            boolean talalat_all = false;

                            if (keresesi_muvelet == 2) {

                                all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + getString(R.string.szamok_paros) + "|";

                                talalat_all = true;
                            }

                            if (keresesi_muvelet == 3) {

                                all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + getString(R.string.szamok_paratlan) + "|";

                                talalat_all = true;
                            }

                            if(!talalat_all){
                                all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + set_TABLA_FEJLEC_Name_2 + "|";
                            }
                        }

                        if (muvelet == 2) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + getString(R.string.kihuzott_szam) + "|";
                        }
                    }

                    if (muvelet == 1) {

                        // Mode 1 keeps its totals in scalar fields during the scan. Only slot 0 of
                        // each list carries its result.
                        darab_lista.set(0, darab);
                        utoljara_lista.set(0, utoljara);
                        max_lista.set(0, max);
                    }

                    ArrayList<Integer> osusszegek_lista = new ArrayList<Integer>();

                    // Percentage (0-99) of how close the current gap is to the longest gap seen
                    for (int jj = 0; jj < darab_lista.size(); jj++) {

                        int utoljara_ertek = utoljara_lista.get(jj);

                        // For example, a longest gap of 12 and a current gap of 10 give 98. A
                        // current gap of 15 gives 103, capped to 99. A longest gap of 150 gives
                        // -40, raised to 0.
                        int mmm = 100 - (max_lista.get(jj) - utoljara_ertek);

                        if(mmm < 0) {mmm = 0;}

                        // With fewer than two occurrences, max holds only the rows before the
                        // first hit, not a gap between hits, so the value is forced to 0.
                        if(darab_lista.get(jj) < 2) {
                            mmm = 0;
                        }

                        if(mmm > 99) {
                            mmm = 99;
                        }


                        szazalek_sima_lista.add(mmm);

                    }

                    for (int jj = 0; jj < kihuzhato_darab.size(); jj++) {

                        int utoljara_ertek = kihuzhato_utoljara.get(jj);

                        // Same scale as above, applied to the per-count series of mode 0.
                        int mmm = 100 - (kihuzhato_max.get(jj) - utoljara_ertek);

                        if(mmm < 0) {mmm = 0;}

                        if(kihuzhato_darab.get(jj) < 2) {
                            mmm = 0;
                        }

                        if(mmm > 99) {
                            mmm = 99;
                        }

                        szazalek_osszes_lista.add(mmm);

                    }




                     stat_rekord = new class_stat_tabla_putto(-1, 0, muvelet, 0, 0, 0, "", "", "", "", keresendo_szamok_listaja, null, null, null, null, null, null, osusszegek_lista, false, roundview_textsize, null, null, first_show_eszkoztar);

                     stat_rekord.set_kat(sek_kategoria);

                     stat_rekord.set_keresesi_muvelet(keresesi_muvelet);

                     stat_rekord.set_sor_kijelolve(-1);

                     stat_rekord.set_szazalek_buff_sima(szazalek_sima_lista);
                     stat_rekord.set_szazalek_buff_osszes(szazalek_osszes_lista);

                     stat_rekord.set_datum(datum_kereses_txt);
                     stat_rekord.set_huzasok_szama(huzasok_szama_search);
                     stat_rekord.set_tabla_fejlec_time(Get_current_time_LENGYEL());
                     stat_rekord.set_tabla_fejlec_szoveg(set_TABLA_FEJLEC_Name);
                     stat_rekord.set_sor_szoveg_lista(all_get_TABLA_ROW_TITLE);

                    stat_rekord.set_darab_buff(darab_lista);
                    stat_rekord.set_utoljara_buff(utoljara_lista);
                    stat_rekord.set_max_buff(max_lista);

                    stat_rekord.set_osszes_kihuzhato_szambol_0_darab_buff(kihuzhato_darab);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_legutoljara_buff(kihuzhato_utoljara);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_max_buff(kihuzhato_max);

                     stat_listview_buff_refresh.add(stat_rekord);



                    // Inserts at most one ad record, never before the first table and only while
                    // check_PAID_VERSION() returns -1. A null from set_SAJAT_HIRDETEST_VIEW leaves
                    // the flag unset, so a later pass may try again.
                    if (i > 0) {

                        if(check_PAID_VERSION() == -1) {


                            if (!HIRDETES_BESZURVA) {

                                // Inserts an ad only when getRandomNumber(1, 4) returns 1.
                                int taj_number = getRandomNumber(1, 4);



                                if(taj_number == 1) {


                                    class_stat_tabla_putto hirdetes_rekord = new class_stat_tabla_putto(-1, 0, muvelet, 0, 0, 0, "", "", "", "", keresendo_szamok_listaja, null, null, null, null, null, null, osusszegek_lista, true, roundview_textsize, null, null,true);


                                    class_stat_tabla_putto sajat_hirdetes_stat_rekord = set_SAJAT_HIRDETEST_VIEW(hirdetes_rekord);


                                    if(sajat_hirdetes_stat_rekord != null) {

                                        stat_listview_buff_refresh.add(sajat_hirdetes_stat_rekord);

                                        HIRDETES_BESZURVA = true;

                                        // Records the pass after whose table the ad was added.
                                        hirdetes_start_sel_nb = i;
                                    }

                                }
                            }

                        }
                    }


                    try {
                        // An interrupted sleep ends the task with false. Tables added before that
                        // remain in the list.
                        Thread.sleep(10);
                    } catch (Exception e) {
                        e.printStackTrace();

                        return false;
                    }
                }

            } catch (Exception e) {

                // Any failure ends the run with false, but records added by earlier passes stay in
                // stat_listview_buff_refresh.
                e.printStackTrace();

                return false;
            }

            return true;
        }
    }

    /**
     * Orders numeric strings by value using BigDecimal, so "1.0" and "1" compare as equal. A
     * non-numeric string throws NumberFormatException.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            return new BigDecimal(o1).compareTo(new BigDecimal(o2));
        }


    }



}
