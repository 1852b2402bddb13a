package misalio.obserwatorlotto;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

/**
 * Activity that shows saved and live statistics alerts. It opens the database through
 * DatabaseAccess using mContext.
 */
public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    SQLiteDatabase db;
    Context mContext;
    private int aktiv_riasztasok_all = 0;

    /**
     * alert_lista_refresh holds saved alerts and aktiv_alert_lista_refresh live ones. Each is
     * cleared only at the start of its own load, and both are written from the loading task's
     * worker thread.
     */
    ArrayList<alert> alert_lista_refresh = new ArrayList<>();
    ArrayList<alert> aktiv_alert_lista_refresh = new ArrayList<>();

    /**
     * Loads either the saved alerts of game 7 into alert_lista_refresh or the live alerts into
     * aktiv_alert_lista_refresh, depending on show_aktualis_alerts. As an inner class it fills the
     * activity's lists and reads its strings from the worker thread. Returns true when loading
     * finished and false after any exception.
     */
    public class Loading_Alerts_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        final boolean show_aktualis_alerts;
        final boolean show_eles_riasztast;

        /**
         * show_aktualis_alert selects the live list. eles_riasztast then limits it to undelivered
         * entries; otherwise every live entry is loaded.
         */
        Loading_Alerts_AsyncTask(boolean show_aktualis_alert,boolean eles_riasztast) {
            super();
            show_aktualis_alerts = show_aktualis_alert;
            show_eles_riasztast = eles_riasztast;
        }

        /**
         * Scratch fields overwritten for every row. No value from one row is used for the next.
         */
        int alert_id = 0,huzasok_szama = 0,tav = 0,kat = 0,kat_sor = 0,szazalek = 0;
        String keresett_szamok="",alert_datum="";


        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if(!show_aktualis_alerts) {
                    alert_lista_refresh.clear();

                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    // Creating the table when absent lets the first run read an empty result
                    // instead of failing on a missing table.
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                    // Only game 7 rows are listed, ordered by saved_datum with the newest first.
                    Cursor c = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=7 ORDER BY saved_datum DESC", null);
                    if (c.getCount() != 0) {
                        String megfigyelve = "";
                        while (c.moveToNext()) {
                            // Columns are read by position from SELECT *, so the indices follow
                            // the CREATE TABLE order: 0 ID, 1 game_id, 2 saved_datum, 3
                            // huzasok_szama, 5 kategoria, 6 kategoria_sor, 7 set_szazalek, 8
                            // keresett_szamok. Reordering the columns breaks every read here and
                            // in the live branch.
                            alert_id = c.getInt(0);
                            alert_datum = c.getString(2);
                            huzasok_szama = c.getInt(3);
                            tav = c.getInt(4);
                            kat = c.getInt(5);
                            kat_sor = c.getInt(6);
                            keresett_szamok = c.getString(8);
                            szazalek = c.getInt(7);

                            // Game id 7 matches the query filter. The live date label stays empty
                            // for saved alerts.
                            alert alert1 = new alert(0,"","",0,0,"","","",false,7,0,"");
                            alert1.set_alert_ID(alert_id);
                            alert1.set_alert_datum(alert_datum);
                            alert1.set_huzasok_szama(Integer.toString(huzasok_szama));
                            alert1.set_kat(kat);
                            alert1.set_kat_sor(kat_sor);
                            alert1.set_set_szazalek(Integer.toString(szazalek));
                            alert1.set_keresett_szamok(keresett_szamok);

                            //megfigyelve allitasa
                            megfigyelve ="";
                            // Position follows this fixed mapping, not the numeric order of kat:
                            // 95..99 give 0..4, 101 gives 5, 103 gives 6, 100 gives 7 and 102
                            // gives 8. Any other kat leaves the position as the constructor set
                            // it.
                            if(kat==95) alert1.set_position(0);
                            if(kat==96) alert1.set_position(1);
                            if(kat==97) alert1.set_position(2);
                            if(kat==98) alert1.set_position(3);
                            if(kat==99) alert1.set_position(4);
                            if(kat==101) alert1.set_position(5);
                            if(kat==103) alert1.set_position(6);
                            if(kat==100) alert1.set_position(7);
                            if(kat==102) alert1.set_position(8);
                            // megfigyelve was reset just above, so the += on the next lines acts
                            // like plain assignment, since only one kat branch can match. A kat
                            // outside these codes leaves the text empty.
                            if(kat==95)  megfigyelve = getString(R.string.paros)+": "+Integer.toString(kat_sor)+" "+getString(R.string.liczb_szo);
                            if(kat==96)  megfigyelve += getString(R.string.paratlan)+": "+Integer.toString(kat_sor)+" "+getString(R.string.liczb_szo);
                            if(kat==97)  megfigyelve += getString(R.string.kozott)+" 0 "+getString(R.string.es_szo)+" 3: "+Integer.toString(kat_sor)+" "+getString(R.string.liczb_szo);
                            if(kat==98)  megfigyelve += getString(R.string.kozott)+" 4 "+getString(R.string.es_szo)+" 6: "+Integer.toString(kat_sor)+" "+getString(R.string.liczb_szo);
                            if(kat==99)  megfigyelve += getString(R.string.kozott)+" 7 "+getString(R.string.es_szo)+" 9: "+Integer.toString(kat_sor)+" "+getString(R.string.liczb_szo);
                            if(kat==100) megfigyelve = keresett_szamok;
                            if(kat==101) megfigyelve = getString(R.string.szam_ismetlodes)+" "+Integer.toString(kat_sor)+" "+getString(R.string.liczb_szo);
                            if(kat==102) megfigyelve = keresett_szamok;
                            if(kat==103) megfigyelve = Integer.toString(kat_sor)+" "+getString(R.string.lepcsofok);
                            alert1.set_megfigyelve(megfigyelve);

                            alert_lista_refresh.add(alert1);

                        }
                    }
                    c.close();
                    DatabaseAccess.getInstance().closeDatabase();



                }else{

                    //az ELES riasztasok megjelenitese
                    ArrayList<Integer> Live_saved_alerts_ID = new ArrayList<>();
                    ArrayList aktiv_riasztasok_date = new ArrayList();
                    aktiv_alert_lista_refresh.clear();

                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    // Same reason as above: the live table may not exist yet on a fresh database.
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                    Cursor d;
                    if(show_eles_riasztast){
                        // Only undelivered entries. The update below marks them delivered, so in
                        // this mode each entry appears once.
                        d = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok WHERE kezbesitve=0 ORDER BY saved_datum DESC", null);
                    }else{
                        // All live entries, delivered or not; they are still marked delivered
                        // below.
                        d = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok ORDER BY saved_datum DESC", null);
                    }
                    if (d.getCount() != 0) {
                        while (d.moveToNext()) {
                            // Columns of saved_aktiv_riasztasok are read by position: 1 alert_id,
                            // 4 saved_datum.
                            int div_id = d.getInt(1);
                            Live_saved_alerts_ID.add(div_id);
                            // Live_saved_alerts_ID and aktiv_riasztasok_date are parallel lists.
                            // Index k of each comes from the same row, and the loop below relies
                            // on that pairing to find the live date of each alert.
                            aktiv_riasztasok_date.add(d.getString(4));
                            // Every row this query returns is marked delivered by its alert_id, in
                            // both modes. A later run with show_eles_riasztast true skips it, and
                            // all rows sharing that alert_id are marked at once.
                            db.execSQL("UPDATE saved_aktiv_riasztasok SET kezbesitve=1 WHERE alert_id="+ div_id);
                        }
                    }
                    d.close();
                    DatabaseAccess.getInstance().closeDatabase();

                    // Counter of live alerts built in this run. It is reset here so it matches the
                    // size of aktiv_alert_lista_refresh after a reload, and the saved-alert branch
                    // never changes it.
                    aktiv_riasztasok_all = 0;
                    for (int k=0;k<Live_saved_alerts_ID.size();k++) {
                        int Aktiv_ID = Live_saved_alerts_ID.get(k);
                        // The database is opened once per live alert, and each open is paired with
                        // the close after its cursor.
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                        // saved_aktiv_riasztasok.alert_id is looked up as saved_riasztasok.ID. An
                        // ID with no matching row adds nothing and is not counted in
                        // aktiv_riasztasok_all. Unlike the saved-list query, no game filter
                        // applies here.
                        Cursor c = db.rawQuery("SELECT * FROM saved_riasztasok where ID=" + Aktiv_ID, null);
                        if (c.getCount() != 0) {
                            while (c.moveToNext()) {
                                int saved_alert_id = c.getInt(0);
                                alert_datum = c.getString(2);
                                huzasok_szama = c.getInt(3);
                                tav = c.getInt(4);
                                kat = c.getInt(5);
                                kat_sor = c.getInt(6);
                                keresett_szamok = c.getString(8);
                                szazalek = c.getInt(7);
                                int game_id = c.getInt(1);

                                // game 6 shows the time of day, the others the date
                                String live_date_str="";
                                if(game_id ==6){
                                    // For game 6 only the time of day is kept. It is the part
                                    // after the first space, cut to five characters, so "14:05:33"
                                    // becomes "14:05". Without a space the label stays empty, and
                                    // the time part needs at least five characters.
                                    String [] temp_hora = ((String)aktiv_riasztasok_date.get(k)).split(" ");
                                    if(temp_hora.length>1 )live_date_str = temp_hora[1].substring(0,5);
                                }else{
                                    // Other games take the first ten characters as yyyy-MM-dd and
                                    // show them as dd-MM-yyyy, so the stored value must be at
                                    // least ten characters long.
                                    live_date_str = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", ((String)aktiv_riasztasok_date.get(k)).substring(0,10));
                                }


                                // Unlike the saved list, the game id comes from the row, and the
                                // live date label built above is passed in.
                                alert alert1 = new alert(0,"","",0,0,"","","",false,game_id,0,live_date_str);
                                alert1.set_alert_ID(saved_alert_id);
                                alert1.set_alert_datum(alert_datum);
                                alert1.set_huzasok_szama(Integer.toString(huzasok_szama));
                                alert1.set_kat(kat);
                                alert1.set_kat_sor(kat_sor);
                                alert1.set_set_szazalek(Integer.toString(szazalek));
                                alert1.set_keresett_szamok(keresett_szamok);

                                // Fallback text, kept when kat matches none of the codes below,
                                // for example 9 or 24.
                                String megfigyelve = Integer.toString(kat_sor)+" db "+getString(R.string.lesz_szo);
                                String szamok_text = "";
                                // Only kat_sor 0..20 has a wording. Any other value leaves
                                // szamok_text empty, which is visible only in the repetition texts
                                // that use it.
                                if(kat_sor==0) szamok_text = getString(R.string.szamok_text_0);
                                if(kat_sor==1) szamok_text = getString(R.string.szamok_text_1);
                                if(kat_sor==2) szamok_text = getString(R.string.szamok_text_2);
                                if(kat_sor==3) szamok_text = getString(R.string.szamok_text_3);
                                if(kat_sor==4) szamok_text = getString(R.string.szamok_text_4);
                                if(kat_sor==5) szamok_text = getString(R.string.szamok_text_5);
                                if(kat_sor==6) szamok_text = getString(R.string.szamok_text_6);
                                if(kat_sor==7) szamok_text = getString(R.string.szamok_text_7);
                                if(kat_sor==8) szamok_text = getString(R.string.szamok_text_8);
                                if(kat_sor==9) szamok_text = getString(R.string.szamok_text_9);
                                if(kat_sor==10) szamok_text = getString(R.string.szamok_text_10);
                                if(kat_sor==11) szamok_text = getString(R.string.szamok_text_11);
                                if(kat_sor==12) szamok_text = getString(R.string.szamok_text_12);
                                if(kat_sor==13) szamok_text = getString(R.string.szamok_text_13);
                                if(kat_sor==14) szamok_text = getString(R.string.szamok_text_14);
                                if(kat_sor==15) szamok_text = getString(R.string.szamok_text_15);
                                if(kat_sor==16) szamok_text = getString(R.string.szamok_text_16);
                                if(kat_sor==17) szamok_text = getString(R.string.szamok_text_17);
                                if(kat_sor==18) szamok_text = getString(R.string.szamok_text_18);
                                if(kat_sor==19) szamok_text = getString(R.string.szamok_text_19);
                                if(kat_sor==20) szamok_text = getString(R.string.szamok_text_20);

                                // Independent ifs, each kat value appearing once, so at most one
                                // assignment wins. 301 is a code of its own placed between 30 and
                                // 31, not a typo of either.
                                if(kat==0) megfigyelve = getString(R.string.alert_paros_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==1) megfigyelve = getString(R.string.alert_paratlan_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==2) megfigyelve = getString(R.string.alert_10_20_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==3) megfigyelve = getString(R.string.alert_1_9_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==4) megfigyelve = keresett_szamok;
                                if(kat==5) megfigyelve = getString(R.string.alert_ismetlodes)+" "+getString(R.string.elore_nyil)+" "+szamok_text;
                                if(kat==7) megfigyelve = keresett_szamok;
                                if(kat==6) megfigyelve = keresett_szamok;
                                if(kat==8) megfigyelve = getString(R.string.alert_egymast_koveto)+" "+getString(R.string.elore_nyil)+"  "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==10) megfigyelve = getString(R.string.alert_paros_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==11) megfigyelve = getString(R.string.alert_paratlan_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==12) megfigyelve = getString(R.string.alert_tiz_alatt)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==13) megfigyelve = getString(R.string.alert_10_20_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==14) megfigyelve = getString(R.string.alert_20_30_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==15) megfigyelve = getString(R.string.alert_30_40_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==16) megfigyelve = getString(R.string.alert_40_50_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==17) megfigyelve = getString(R.string.alert_50_60_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==18) megfigyelve = getString(R.string.alert_60_70_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==19) megfigyelve = getString(R.string.alert_70_80_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==20) megfigyelve = keresett_szamok;
                                if(kat==21) megfigyelve = getString(R.string.alert_ismetlodes)+" "+getString(R.string.elore_nyil)+" "+szamok_text;
                                if(kat==22) megfigyelve = keresett_szamok;
                                if(kat==23) megfigyelve = Integer.toString(kat_sor)+" "+getString(R.string.lepcsofok);
                                if(kat==25) megfigyelve = getString(R.string.alert_paros_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==26) megfigyelve = getString(R.string.alert_paratlan_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==27) megfigyelve = getString(R.string.alert_tiz_alatt)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==28) megfigyelve = getString(R.string.alert_10_20_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==29) megfigyelve = getString(R.string.alert_20_30_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==30) megfigyelve = getString(R.string.alert_30_40_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==301) megfigyelve = getString(R.string.alert_40_49_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==31) megfigyelve = keresett_szamok;
                                if(kat==32) megfigyelve = getString(R.string.alert_ismetlodes)+" "+getString(R.string.elore_nyil)+" "+szamok_text;
                                if(kat==33) megfigyelve = keresett_szamok;
                                if(kat==34) megfigyelve = getString(R.string.alert_egymast_koveto)+" "+getString(R.string.elore_nyil)+"  "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==40) megfigyelve = getString(R.string.alert_paros_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==41) megfigyelve = getString(R.string.alert_paratlan_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==42) megfigyelve = getString(R.string.alert_tiz_alatt)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==43) megfigyelve = getString(R.string.alert_10_20_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==44) megfigyelve = getString(R.string.alert_20_30_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==45) megfigyelve = getString(R.string.alert_30_40_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==46) megfigyelve = getString(R.string.alert_40_50_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==47) megfigyelve = getString(R.string.alert_50_60_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==48) megfigyelve = getString(R.string.alert_60_70_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==49) megfigyelve = getString(R.string.alert_70_80_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==51) megfigyelve = keresett_szamok;
                                if(kat==52) megfigyelve = getString(R.string.alert_ismetlodes)+" "+getString(R.string.elore_nyil)+" "+szamok_text;
                                if(kat==53) megfigyelve = keresett_szamok;
                                if(kat==54) megfigyelve = getString(R.string.alert_egymast_koveto)+" "+getString(R.string.elore_nyil)+"  "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==60) megfigyelve = getString(R.string.alert_paros_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==61) megfigyelve = getString(R.string.alert_paratlan_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==62) megfigyelve = getString(R.string.alert_tiz_alatt)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==63) megfigyelve = getString(R.string.alert_10_20_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==64) megfigyelve = getString(R.string.alert_20_30_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==65) megfigyelve = getString(R.string.alert_30_40_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==66) megfigyelve = getString(R.string.alert_40_45_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==67) megfigyelve = keresett_szamok;
                                if(kat==68) megfigyelve = getString(R.string.alert_ismetlodes)+" "+getString(R.string.elore_nyil)+" "+szamok_text;
                                if(kat==69) megfigyelve = keresett_szamok;
                                if(kat==70) megfigyelve = getString(R.string.alert_egymast_koveto)+" "+getString(R.string.elore_nyil)+"  "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==75) megfigyelve = getString(R.string.alert_paros_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==76) megfigyelve = getString(R.string.alert_paratlan_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==77) megfigyelve = getString(R.string.alert_tiz_alatt)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==78) megfigyelve = getString(R.string.alert_10_20_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==79) megfigyelve = getString(R.string.alert_20_30_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==80) megfigyelve = getString(R.string.alert_30_40_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==81) megfigyelve = getString(R.string.alert_40_50_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==82) megfigyelve = keresett_szamok;
                                if(kat==83) megfigyelve = getString(R.string.alert_ismetlodes)+" "+getString(R.string.elore_nyil)+" "+szamok_text;
                                if(kat==84) megfigyelve = keresett_szamok;
                                if(kat==85) megfigyelve = getString(R.string.alert_egymast_koveto)+" "+getString(R.string.elore_nyil)+"  "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==86) megfigyelve = keresett_szamok;
                                if(kat==95) megfigyelve = getString(R.string.alert_paros_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==96) megfigyelve = getString(R.string.alert_paratlan_szamok)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==97) megfigyelve = getString(R.string.alert_0_3_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==98) megfigyelve = getString(R.string.alert_4_6_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==99) megfigyelve = getString(R.string.alert_7_9_kozott)+" "+getString(R.string.elore_nyil)+" "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                                if(kat==100) megfigyelve = keresett_szamok;
                                if(kat==101) megfigyelve = getString(R.string.alert_ismetlodes)+" "+getString(R.string.elore_nyil)+" "+szamok_text;
                                if(kat==102) megfigyelve = keresett_szamok;
                                if(kat==103) megfigyelve = getString(R.string.alert_egymast_koveto)+" "+getString(R.string.elore_nyil)+"  "+getString(R.string.lesz_szo)+" "+Integer.toString(kat_sor);
                              alert1.set_megfigyelve(megfigyelve);
                              aktiv_alert_lista_refresh.add(alert1);
                              aktiv_riasztasok_all++;
                            }
                        }
                        c.close();
                        DatabaseAccess.getInstance().closeDatabase();

                    }
                }
            } catch (Exception e) {
                // Any exception, such as a null or too short date string above, ends the task with
                // false. The list cleared at the start then holds only the alerts added before the
                // failure.
                e.printStackTrace();
                return false;
            }
            return true;
        }

    }
}
