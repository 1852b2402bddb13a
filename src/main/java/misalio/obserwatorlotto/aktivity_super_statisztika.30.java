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
import java.util.List;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        PurchasesUpdatedListener {
    SQLiteDatabase db;
    Context mContext;
    private int for_max = 0, for_min = 1;
    private int keresesi_muvelet = 0;
    final ArrayList<Integer> update_positions_buff = new ArrayList<Integer>();
    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<class_stat_tabla_putto>();
    class_stat_tabla_putto stat_rekord = null;

    final ArrayList<String> keresendo_szamok_lista = new ArrayList<String>();

    // Orders number strings by their numeric value
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            // Compares by numeric value, so "2" sorts before "10", which plain string order would
            // reverse. A non-numeric string throws NumberFormatException.
            BigDecimal bd1 = new BigDecimal(o1);
            BigDecimal bd2 = new BigDecimal(o2);
            return bd1.compareTo(bd2);
        }
    }

    // Recomputes the statistics of every selected row from the stored Joker draws
    public class Sql_kereses_Task extends AsyncTask<Void, Void, Boolean> {
        private int muvelet,huzasok_szama_search;
        private String datum_kereses_txt;
        int darab = 0,utoljara= 0,max = 0,szam_1 = 0, szam_pot = 0,kbseg= 0;
        int numb_darab = 0,numb_max = 0,numb_utoljara = 0;
        int keresett_feltetel_osszesen = 0,a_10_alatti_szamok_osszesen = 0,a_10_feletti_szamok_osszesen = 0,paros_szamok_osszesen = 0,paratlan_szamok_osszesen = 0;
        int talalat = 0,a_10_es_20_kozottiek_osszesen = 0,a_20_es_30_kozottiek_osszesen = 0,a_30_es_40_kozottiek_osszesen = 0, a_40_es_50_kozottiek_osszesen= 0,
                a_50_es_60_kozottiek_osszesen= 0, a_60_es_70_kozottiek_osszesen= 0, a_70_es_80_kozottiek_osszesen= 0, a_80_es_90_kozottiek_osszesen= 0;
        int a_3_alatti_szamok_osszesen = 0,a_3_es_6_kozottiek_osszesen = 0,a_6_es_9_kozottiek_osszesen = 0;
        String kihuzott_szamok="",huzas_sorszam_id="";String keresett_szamok = "";
        boolean elso_csek = true;
        Cursor app_settings_records = null;

        @Override
        protected Boolean doInBackground(Void... params) {
            int ii,iii;
            Csek_Riasztast();
            try {
                for (ii = 0;ii<update_positions_buff.size();ii++) {//minden egyes kijelőlt tétel

                    // update_positions_buff holds indexes into stat_listview_buff_refresh, and
                    // each must be a valid index there.
                    stat_rekord = stat_listview_buff_refresh.get(update_positions_buff.get(ii));
                    muvelet = stat_rekord.get_muvelet();
                    huzasok_szama_search = stat_rekord.get_huzasok_szama();
                    datum_kereses_txt = stat_rekord.get_datum();
                    // keresesi_muvelet is an activity field, so this overwrites it for every row.
                    keresesi_muvelet = stat_rekord.get_keresesi_muvelet();

                    List<Integer> tomb_a = new ArrayList<Integer>();
                    List<Integer> tomb_b = new ArrayList<Integer>();
                    List<Integer> hianyzo_szamok = new ArrayList<Integer>();
                    final ArrayList<Integer> buff_darab =  new ArrayList<>();
                    final ArrayList<Integer> buff_utoljara =  new ArrayList<>();
                    final ArrayList<Integer> buff_max =  new ArrayList<>();
                    final ArrayList<Integer> buff_asd_darab =  new ArrayList<>();
                    final ArrayList<Integer> buff_asd_max =  new ArrayList<>();
                    final ArrayList<Integer> buff_asd_utoljara =  new ArrayList<>();
                    List<Integer> tomb_striker = new ArrayList<Integer>();
                    final ArrayList<Integer> buff_az_atlag_percentil_sima = new ArrayList<Integer>();
                    final ArrayList<Integer> buff_az_atlag_percentil_osszes = new ArrayList<Integer>();
                    // 11 slots cover values 0 to 10 in mode 2. The other modes use fewer of them.
                    for (iii = 0; iii < 11; iii++) {
                        buff_darab.add(0);buff_utoljara.add(0);buff_max.add(0);
                    }
                    // 8 slots cover the per-draw counts 0 to 7 in mode 0.
                    for (iii = 0; iii < 8; iii++) {
                        buff_asd_darab.add(0);buff_asd_max.add(0);buff_asd_utoljara.add(0);
                    }

                    // These are task fields reused for every selected row. Without this reset the
                    // totals and first-draw state of one row would carry into the next.
                    darab = 0;
                    utoljara = 0;
                    max = 0;
                    szam_1 = 0;
                    szam_pot = 0;
                    kbseg = 0;
                    numb_darab = 0;
                    numb_max = 0;
                    numb_utoljara = 0;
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

                    // Opened once per row and released after the cursor is closed below, so every
                    // open is paired with a close.
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    // Makes sure the table exists, so the queries below work before any draw has
                    // been stored.
                    db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");

                    if (muvelet == 1) {
                        // Sorts the shared search list in place. The order stays after the task
                        // and is what gets copied into the row.
                        Collections.sort(keresendo_szamok_lista, new MyComparator());
                        for (iii = 0; iii < keresendo_szamok_lista.size(); iii++) {
                            String a = keresendo_szamok_lista.get(iii);
                            if (Integer.valueOf(a) < 10) {
                                a = "0" + a;
                            }
                            if (iii == 0) {
                                keresett_szamok = keresett_szamok + " " + a;
                            } else {
                                keresett_szamok = keresett_szamok + " " + a;
                            }
                        }
                    }

                    // An empty date filter means "the last huzasok_szama_search rows". With 100
                    // rows and 10 requested this becomes LIMIT 10 OFFSET 90. With fewer rows than
                    // requested the offset is negative, and SQLite treats that as zero.
                    if (datum_kereses_txt.equals("")) {
                        // the last huzasok_szama_search draws
                        app_settings_records =
                                db.rawQuery("SELECT * FROM joker_szamok "
                                        + "LIMIT " + huzasok_szama_search + " OFFSET (SELECT COUNT(*) FROM joker_szamok)-" + huzasok_szama_search, null);

                    } else {
                        // The date filter text is split on single spaces and must have at least
                        // three parts: index 1 is the start date and index 2 the end date, both as
                        // dd-MM-yyyy. They are turned into yyyy-MM-dd with " 00:00:00" appended so
                        // they compare as text with Datum values written in that form.
                        String[] datum_buffer = datum_kereses_txt.split(" ");
                        datum_buffer[1] = formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", datum_buffer[1]);
                        datum_buffer[2] = formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", datum_buffer[2]);
                        datum_buffer[1] = datum_buffer[1] + " 00:00:00";
                        datum_buffer[2] = datum_buffer[2] + " 00:00:00";
                        String custom_date_y = datum_buffer[1];
                        String custom_date_x = datum_buffer[2];


                        if (custom_date_y.equals(custom_date_x)) {
                            app_settings_records =
                                    db.rawQuery("SELECT * FROM joker_szamok where Datum = ?", new String[]{custom_date_y});
                        } else {
                            app_settings_records =
                                    db.rawQuery("SELECT * FROM joker_szamok where Datum >= ? and Datum <= ?", new String[]{custom_date_y, custom_date_x});
                        }

                    }

                    // Column indexes follow the CREATE TABLE above: 1 Datum, 3 huzas_Time, 4
                    // Szamsorozat, 5 to 10 Szam_1 to Szam_6, 11 to 14 the Szambol counts, 15
                    // Szam_7.
                    if (app_settings_records.getCount() != 0) {
                        while (app_settings_records.moveToNext()) {

                            // numbers repeated from the previous draw
                            if (muvelet == 4) {

                                tomb_a.clear();
                                hianyzo_szamok.clear();
                                tomb_striker.clear();
                                for (iii = 0; iii < 7; iii++) {
                                    // Szam_7 is the last column (15), not next to Szam_6, so the
                                    // seventh number is read separately.
                                    if (iii == 6) {
                                        szam_1 = app_settings_records.getInt(15);
                                    } else {
                                        szam_1 = app_settings_records.getInt(5 + iii);
                                    }
                                    tomb_a.add(szam_1);
                                    if (elso_csek) {
                                        tomb_b.add(szam_1);
                                    }

                                }
                                if (!elso_csek) {
                                    talalat = 0;
                                    for (iii = 0; iii < tomb_a.size(); iii++) {
                                        szam_1 = tomb_a.get(iii);

                                        for (int j = 0; j < tomb_b.size(); j++) {

                                            szam_pot = tomb_b.get(j);

                                            if (szam_1 == szam_pot) {
                                                // each repeated number is counted only once
                                                int bb = 0;
                                                for (int i = 0; i < tomb_striker.size(); i++) {
                                                    if (tomb_striker.get(i).intValue() == szam_1) {
                                                        bb = 1;
                                                    }
                                                }
                                                if (bb == 0) {
                                                    tomb_striker.add(szam_1);
                                                    talalat++;
                                                }

                                            }

                                        }



                                    }
                                    for (iii = 0; iii < tomb_a.size(); iii++) {
                                        szam_1 = tomb_a.get(iii);
                                        // tomb_b must already hold seven entries from the first
                                        // draw, or set() fails. After this it holds the current
                                        // draw for the next comparison.
                                        tomb_b.set(iii, szam_1);
                                    }
                                    tomb_a.clear();
                                    tomb_a.add(talalat);
                                }
                            }

                            // digits matching the previous draw, counted from the end
                            if (muvelet == 14) {

                                tomb_a.clear();
                                hianyzo_szamok.clear();
                                tomb_striker.clear();
                                for (iii = 0; iii < 7; iii++) {
                                    szam_1 = app_settings_records.getInt(5 + iii);
                                    tomb_a.add(szam_1);
                                    if (elso_csek) {
                                        tomb_b.add(szam_1);
                                    }

                                }

                                if (!elso_csek) {
                                    talalat = 0;

                                    // Positions are compared from the last one backwards, stopping
                                    // at the first difference. Example: previous ... 5 6 7 and
                                    // current ... 9 6 7 give 2.
                                    for (iii = tomb_a.size() - 1; iii >= 0; iii--) {
                                        szam_1 = tomb_a.get(iii);

                                        szam_pot = tomb_b.get(iii);

                                        if (szam_1 == szam_pot) {
                                            talalat++;
                                        } else {
                                            break;
                                        }
                                    }

                                    for (iii = 0; iii < tomb_a.size(); iii++) {
                                        szam_1 = tomb_a.get(iii);
                                        tomb_b.set(iii, szam_1);
                                    }
                                    tomb_a.clear();
                                    tomb_a.add(talalat);
                                }

                            }




                            if (muvelet == 2 || muvelet == 8) {
                                // Modes 2 and 8 need no previous draw, so the first draw is
                                // counted as well.
                                elso_csek = false;
                                tomb_a.clear();hianyzo_szamok.clear();
                                for (iii = 0; iii < 7; iii++) {
                                    if (iii == 6) {
                                        tomb_a.add(app_settings_records.getInt(15));
                                    } else {
                                        tomb_a.add(app_settings_records.getInt(5 + iii));
                                    }

                                }

                                // neighbouring digits that differ by one
                                if (muvelet == 8) {
                                    talalat = 0;
                                    iii = 0;
                                    // Checks the six neighbouring pairs of the seven numbers, so
                                    // the result is 0 to 6 and fits the 7 slots used below.
                                    // Example: 1 2 4 3 9 0 5 gives 2, from 1-2 and 4-3.
                                    while (iii < tomb_a.size()-1) {
                                        szam_1 = tomb_a.get(iii);
                                        iii++;
                                        szam_pot = tomb_a.get(iii);
                                        kbseg = szam_pot-szam_1;
                                        if(kbseg == 1){
                                            talalat++;
                                        }
                                        kbseg = szam_1-szam_pot;
                                        if(kbseg == 1){
                                            talalat++;
                                        }
                                    }
                                    tomb_a.clear();
                                    tomb_a.add(talalat);
                                }
                            }

                            if (muvelet == 3) {
                                elso_csek = false;
                                tomb_a.clear();hianyzo_szamok.clear();
                                // Mode 3 tracks one value per draw, column 13 (Szambol_6_9). Only
                                // values 1 to 4 are counted, and slot 0 is never touched.
                                tomb_a.add(app_settings_records.getInt(13));
                            }
                            kihuzott_szamok = app_settings_records.getString(4);
                            huzas_sorszam_id = app_settings_records.getString(1);

                            // count, longest gap and current gap of every value
                            if((muvelet == 4 || muvelet == 14) && elso_csek != true)
                            {

                                for (int j = 0; j < tomb_a.size(); j++) {
                                    szam_pot = tomb_a.get(j);

                                    // For every value the buffers keep: buff_darab, the number of
                                    // draws that hit it; buff_utoljara, the draws since its last
                                    // hit; buff_max, the longest gap seen at any hit. A hit
                                    // records the gap and then resets it to 0.
                                    for (int i = 0; i < 8; i++) {
                                        if (szam_pot == i) {
                                            numb_darab = buff_darab.get(i).intValue();
                                            numb_darab = numb_darab + 1;
                                            buff_darab.set(i, numb_darab);
                                            numb_max = buff_max.get(i).intValue();
                                            numb_utoljara = buff_utoljara.get(i).intValue();
                                            if (numb_max == 0) {
                                                buff_max.set(i, numb_utoljara);
                                            } else {
                                                if (numb_utoljara > numb_max) {
                                                    buff_max.set(i, numb_utoljara);
                                                }
                                            }



                                            buff_utoljara.set(i, 0);
                                        }
                                    }




                                }

                            }
                            if(muvelet == 3)
                            {

                                for (int j = 0; j < tomb_a.size(); j++) {
                                    szam_pot = tomb_a.get(j);

                                    for (int i = 1; i < 5; i++) {
                                        if (szam_pot == i) {
                                            numb_darab = buff_darab.get(i).intValue();
                                            numb_darab = numb_darab + 1;
                                            buff_darab.set(i, numb_darab);
                                            numb_max = buff_max.get(i).intValue();
                                            numb_utoljara = buff_utoljara.get(i).intValue();
                                            if (numb_max == 0) {
                                                buff_max.set(i, numb_utoljara);
                                            } else {
                                                if (numb_utoljara > numb_max) {
                                                    buff_max.set(i, numb_utoljara);
                                                }
                                            }



                                            buff_utoljara.set(i, 0);
                                        }
                                    }




                                }

                            }




                            if(muvelet == 2 || muvelet == 8)
                            {
                                if(muvelet == 2){
                                    for_max = 11;
                                    for_min = 0;
                                }
                                if(muvelet == 8){
                                    for_max = 7;
                                    for_min = 0;
                                }
                                for (int j = 0; j < tomb_a.size(); j++) {
                                    szam_1 = tomb_a.get(j);

                                    for (int i = for_min; i < for_max; i++) {
                                        if (szam_1 == i) {
                                            numb_darab = buff_darab.get(i).intValue();
                                            numb_darab = numb_darab + 1;
                                            buff_darab.set(i, numb_darab);
                                            numb_max = buff_max.get(i).intValue();
                                            numb_utoljara = buff_utoljara.get(i).intValue();
                                            if (numb_max == 0) {
                                                buff_max.set(i, numb_utoljara);
                                            } else {
                                                if (numb_utoljara > numb_max) {
                                                    buff_max.set(i, numb_utoljara);
                                                }
                                            }



                                            buff_utoljara.set(i, 0);
                                        }
                                    }




                                }

                            }

                            // values missing from this draw get their gap increased
                            if (muvelet == 2 || muvelet == 3 || muvelet == 4 || muvelet == 8|| muvelet == 14) {
                                if (elso_csek != true)
                                {
                                    if(muvelet == 2){
                                        for_max = 11;
                                        for_min = 0;
                                    }
                                    if(muvelet == 3){
                                        for_max = 5;
                                        for_min = 1;
                                    }
                                    if(muvelet == 4){
                                        for_max = 8;
                                        for_min = 0;
                                    }
                                    if(muvelet == 14){
                                        for_max = 8;
                                        for_min = 0;
                                    }
                                    if(muvelet == 8){
                                        for_max = 7;
                                        for_min = 0;
                                    }

                                    for (int i = for_min; i < for_max; i++) {
                                        boolean aam2 = false;
                                        for (int j = 0; j < tomb_a.size(); j++) {
                                            szam_1 = tomb_a.get(j);
                                            if (szam_1 == i) {
                                                aam2 = true;
                                            }
                                        }
                                        if (aam2 == false) {
                                            hianyzo_szamok.add(i);
                                        }


                                    }

                                    for (int j = 0; j < hianyzo_szamok.size(); j++) {
                                        szam_1 = hianyzo_szamok.get(j);

                                        for (int i = for_min; i < for_max; i++) {
                                            if (szam_1 == i) {
                                                numb_utoljara = buff_utoljara.get(i).intValue();
                                                numb_utoljara = numb_utoljara + 1;
                                                buff_utoljara.set(i, numb_utoljara);
                                            }
                                        }




                                    }

                                }
                            }


                            // Cleared only after the checks above have seen the first draw, so
                            // later draws count normally in modes 4 and 14.
                            elso_csek = false;

                            // draws containing every searched number
                            if (muvelet == 1) {
                                talalat = 0;
                                for (iii = 0; iii < keresendo_szamok_lista.size(); iii++) {
                                    String a = keresendo_szamok_lista.get(iii);
                                    if (Integer.valueOf(a) < 10) {
                                        a = "0" + a;
                                    }
                                    if (kihuzott_szamok.contains(a)) {
                                        talalat++;
                                    }
                                }
                                if (talalat == keresendo_szamok_lista.size()) {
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



                            // Mode 0 uses the per-draw counts stored in columns 11 to 14.
                            // keresesi_muvelet picks one of them: 1 gives 3 to 6, 12 gives 6 to 9,
                            // 2 gives even, 3 gives odd (7 minus even), and any other value gives
                            // below 3.
                            if(muvelet == 0){
                                a_3_alatti_szamok_osszesen = app_settings_records.getInt(11);
                                a_3_es_6_kozottiek_osszesen = app_settings_records.getInt(12);
                                a_6_es_9_kozottiek_osszesen = app_settings_records.getInt(13);
                                paros_szamok_osszesen = app_settings_records.getInt(14);

                                // In mode 0 the row label comes from huzas_Time and replaces the
                                // Datum value read above.
                                huzas_sorszam_id = app_settings_records.getString(3);
                                paratlan_szamok_osszesen = 7 - paros_szamok_osszesen;
                                keresett_feltetel_osszesen = a_3_alatti_szamok_osszesen;

                                if(keresesi_muvelet == 1){
                                    keresett_feltetel_osszesen = a_3_es_6_kozottiek_osszesen;
                                }
                                if(keresesi_muvelet == 12){
                                    keresett_feltetel_osszesen = a_6_es_9_kozottiek_osszesen;
                                }
                                if(keresesi_muvelet == 2){
                                    keresett_feltetel_osszesen = paros_szamok_osszesen;
                                }
                                if(keresesi_muvelet == 3){
                                    keresett_feltetel_osszesen = paratlan_szamok_osszesen;
                                }
                                // Each draw in mode 0 appends one more zero slot to all three asd
                                // lists, so their length is 8 plus the number of draws read.
                                buff_asd_darab.add(0);buff_asd_max.add(0);buff_asd_utoljara.add(0);
                                for (iii = 0; iii < 8; iii++) {
                                    // Only results 0 to 7 are counted. For any other result the
                                    // draw changes none of the asd buffers, including the gaps.
                                    if (keresett_feltetel_osszesen == iii) {
                                        numb_darab = buff_asd_darab.get(iii).intValue();
                                        numb_darab = numb_darab + 1;
                                        buff_asd_darab.set(iii, numb_darab);
                                        numb_max = buff_asd_max.get(iii).intValue();
                                        numb_utoljara = buff_asd_utoljara.get(iii).intValue();
                                        if (numb_max == 0) {
                                            buff_asd_max.set(iii, numb_utoljara);
                                        } else {
                                            if (numb_utoljara > numb_max) {
                                                buff_asd_max.set(iii, numb_utoljara);
                                            }
                                        }





                                        // Unlike the other modes, gaps here are updated only on a
                                        // hit: the hit slot resets to 0 and the other seven slots
                                        // 0 to 7 each grow by one.
                                        for (int j = 0; j < 8; j++) {
                                            if (j == iii) {
                                                buff_asd_utoljara.set(j, 0);
                                            }else{
                                                numb_utoljara = buff_asd_utoljara.get(j).intValue();
                                                numb_utoljara = numb_utoljara + 1;
                                                buff_asd_utoljara.set(j, numb_utoljara);
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    }
                    app_settings_records.close();
                    DatabaseAccess.getInstance().closeDatabase();

                    // Mode 1 keeps its totals in plain fields and stores them in slot 0 of the
                    // per-value buffers.
                    if(muvelet == 1){
                        buff_darab.set(0,darab);
                        buff_utoljara.set(0,utoljara);
                        buff_max.set(0,max);
                    }

                    stat_rekord.set_datum(datum_kereses_txt);
                    stat_rekord.set_huzasok_szama(huzasok_szama_search);
                    stat_rekord.set_tabla_fejlec_time(Get_current_time_LENGYEL());


                    // percentage: how close the current gap is to the longest gap, 0..99
                    for (iii = 0; iii < buff_darab.size(); iii++) {
                        int kb_max_ikszi_szamitasnal = buff_max.get(iii).intValue();
                        int kb_utoljara_ikszi_szamitasnal = buff_utoljara.get(iii).intValue();
                        int kijelzett_szazalek = kb_max_ikszi_szamitasnal - kb_utoljara_ikszi_szamitasnal;
                        kijelzett_szazalek = 100 - kijelzett_szazalek;
                        if(kijelzett_szazalek < 0){
                            kijelzett_szazalek = 0;
                        }
                        if(buff_darab.get(iii).intValue() < 2){
                            kijelzett_szazalek = 0;
                        }
                        if(kijelzett_szazalek > 99){
                            kijelzett_szazalek = 99;
                        }
                        buff_az_atlag_percentil_sima.add(kijelzett_szazalek);
                    }
                    // Covers every slot of buff_asd_darab, including the ones appended per draw in
                    // mode 0.
                    for (iii = 0; iii < buff_asd_darab.size(); iii++) {
                        int  kb_max_ikszi_szamitasnal = buff_asd_max.get(iii).intValue();
                        int kb_utoljara_ikszi_szamitasnal = buff_asd_utoljara.get(iii).intValue();
                        int kijelzett_szazalek = kb_max_ikszi_szamitasnal - kb_utoljara_ikszi_szamitasnal;
                        kijelzett_szazalek = 100 - kijelzett_szazalek;
                        if(kijelzett_szazalek < 0){
                            kijelzett_szazalek = 0;
                        }
                        if(buff_asd_darab.get(iii).intValue() < 2){
                            kijelzett_szazalek = 0;
                        }
                        if(kijelzett_szazalek > 99){
                            kijelzett_szazalek = 99;
                        }
                        buff_az_atlag_percentil_osszes.add(kijelzett_szazalek);
                    }
                    stat_rekord.set_szazalek_buff_sima(buff_az_atlag_percentil_sima);
                    stat_rekord.set_szazalek_buff_osszes(buff_az_atlag_percentil_osszes);
                    stat_rekord.set_darab_buff( buff_darab);
                    stat_rekord.set_utoljara_buff(buff_utoljara);
                    stat_rekord.set_max_buff(buff_max);
                    // The shared search list is reused for every row, so its current (sorted)
                    // contents are copied into the row instead of keeping the list itself.
                    if(stat_rekord.get_muvelet() == 1) {
                        stat_rekord.get_keresett_szamok_listaja().clear();
                        stat_rekord.get_keresett_szamok_listaja().addAll(keresendo_szamok_lista);
                      }
                    stat_rekord.set_osszes_kihuzhato_szambol_0_darab_buff(buff_asd_darab);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_legutoljara_buff(buff_asd_utoljara);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_max_buff(buff_asd_max);
                }
            } catch (Exception ex) {

                ex.printStackTrace();
                return false;
            }

            return true;
        }
    }
}
