package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {
    SQLiteDatabase db;
    /**
     * Set to true when a Show_nyertes_szelvenyeket_Task starts.
     */
    private boolean Show_nyertes_szelvenyek_AsyncTask_RUNNING = false;

    // ============---- Modul: Mentett szelvenyek - nyereseg lekerdezese ----============================================
    public class Show_nyertes_szelvenyeket_Task extends AsyncTask<Void, Void, Boolean> {
        class_CustomProgressDialog show_nyertes_dialog = null;
        private Context context;
        private final int display_height;
        private final int szelveny_ID;
        ArrayList<class_show_nyertes_kevesszam> nyertes_szamok_buff = new ArrayList<>();
        /**
         * Rows built in doInBackground are collected here, in the order they are read.
         */
        ArrayList<class_show_nyertes_kevesszam> nyertes_szamok_buff_refresh = new ArrayList<>();

        String sorszam = "";
        String nyertszamok = "";
        String szamsor = "";
        String megjatszott_szamsor = "";
        String talalatok_lista = "";
        String szamok_vesszo_nelkul = "";
        private final String potszam;
        private final boolean mutasd_talalatokat;
        private final boolean csak_a_nyertesek_mutatasa;
        private final boolean click_show_csak_nyertest;
        LinearLayout vertical_linear_tablazat = null;
        adapter_show_nyertes_kevesszam nyertesek_eredmeny = null;
        ArrayList<class_show_nyertes_kevesszam> output_nyertes_szamok_buff;
        private final ListView listview_from_adapter;
        int talalat = 0;
        int megjatszott_potszam = 0;
        int kihuzott_potszam = 0;
        boolean mutasd = false;
        boolean uj_rekord = false;
        int new_rekord_all = 0;
        double kiadas = 0;
        double profit = 0;
        int tet = 0;

        private final int lotto_jatek_ID;
        private final boolean csak_frissites_hivas;
        LinearLayout reszletek_linearlayout = null;
        int variaciok = 0;
        int lecsekolt_szelvenyek = 0;
        int lecsekolt_variaciok = 0;
        boolean lista_sorolas = false;

        /**
         * Loads one saved ticket of one game. It then builds display rows either from its stored
         * wins or from its summary hit list, and marks listed wins as shown.
         */
        Show_nyertes_szelvenyeket_Task(Context context, int szelveny_ID, LinearLayout vertical_linear_tablazat, String potszam, boolean mutasd_talalatokat, boolean csak_a_nyertesek_mutatasa, int display_height, class_CustomProgressDialog show_nyertes_dialog, int lotto_jatek_ID, boolean csak_frissites_hivas,
                                      LinearLayout reszletek_linearlayout, ArrayList<class_show_nyertes_kevesszam> output_nyertes_szamok_buff, ListView listview_from_adapter, boolean click_show_csak_nyertest) {
            this.szelveny_ID = szelveny_ID;
            this.vertical_linear_tablazat = vertical_linear_tablazat;
            this.potszam = potszam;
            this.mutasd_talalatokat = mutasd_talalatokat;
            this.csak_a_nyertesek_mutatasa = csak_a_nyertesek_mutatasa;
            this.context = context;
            this.display_height = display_height;
            this.show_nyertes_dialog = show_nyertes_dialog;
            this.lotto_jatek_ID = lotto_jatek_ID;
            this.csak_frissites_hivas = csak_frissites_hivas;
            this.reszletek_linearlayout = reszletek_linearlayout;
            this.output_nyertes_szamok_buff = output_nyertes_szamok_buff;
            this.listview_from_adapter = listview_from_adapter;
            this.click_show_csak_nyertest = click_show_csak_nyertest;
        }

        @Override
        protected void onPreExecute() {
            // The flag is set on the UI thread before any background work starts.
            Show_nyertes_szelvenyek_AsyncTask_RUNNING = true;
            super.onPreExecute();

            // The context must be an Activity, or the cast throws. No dialog is created while it
            // is finishing.
            if (!((Activity) context).isFinishing()) {
                // A dialog passed in by the caller is reused as is, and no second one is shown.
                if (show_nyertes_dialog == null) {
                    show_nyertes_dialog = new class_CustomProgressDialog(context);
                    show_nyertes_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    show_nyertes_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Not cancelable, so the user cannot dismiss it while the query runs.
                    show_nyertes_dialog.setCancelable(false);
                    // Refresh calls show a different message from first loads.
                    if (csak_frissites_hivas) {
                        show_nyertes_dialog.setMessage(context.getString(R.string.frissites));
                    } else {
                        show_nyertes_dialog.setMessage(context.getString(R.string.betoltes));
                    }
                    show_nyertes_dialog.show();
                }
            }
        }


        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                db = DatabaseAccess.getInstance().openDatabase(context);
                // Created if absent, so the query does not fail on a database where the table was
                // never written.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY" +
                        ",game_id INTEGER" +
                        ",saved_datum Date" +
                        ",text_datum VARCHAR" +
                        ", szamsor VARCHAR" + //4
                        ",potszam VARCHAR" +//5
                        ", sorszam VARCHAR" + //6
                        ", huzasok_szama INTEGER" +//7
                        ",aktiv INTEGER" +//8
                        ",talalatok_szama INTEGER" +//9
                        ",potszam_talalat INTEGER" +//10
                        ",befizetett_penz REAL" +//11
                        ",nyeremeny INTEGER" +//12
                        ",search_ID INTEGER" +//13
                        ",ertesites INTEGER" +//14
                        ",kombinaciok VARCHAR" +//15
                        ",variaciok INTEGER" + //16
                        ",talalatok_lista VARCHAR" + //17
                        ",jatektipus INTEGER" + //18
                        ",lecsekolt_huzasok INTEGER" + //19
                        ",tet REAL" + //20
                        ",kiadas REAL" + //21
                        ",profit REAL" +  //22
                        ",szelveny_neve VARCHAR" + //23
                        ",play_plusz INTEGER" + //24
                        ");");


                // Column indexes read below follow the column order of the CREATE TABLE above,
                // because SELECT * is used. Reordering columns there shifts every getX(index).
                Cursor cursor = db.rawQuery("SELECT * FROM saved_game_numbers WHERE game_id=" + lotto_jatek_ID + " AND ID=" + szelveny_ID, null);
                if (cursor.getCount() == 0) {//ha nem lenne adat
                } else {//ha volna adat a szelvenyhetext taroloba
                    // ID is the primary key, so at most one row matches, and the loop keeps its
                    // values.
                    while (cursor.moveToNext()) {
                        talalatok_lista = cursor.getString(17);
                        // Read with getInt, so any fractional part of the stored value is dropped.
                        tet = cursor.getInt(20);
                        kiadas = cursor.getDouble(21);
                        profit = cursor.getDouble(22);
                        variaciok = cursor.getInt(16);
                        lecsekolt_szelvenyek = cursor.getInt(11);
                        // Zero is raised to 1 so the product below is never 0. A 0 product would
                        // always pass the < 1000 test.
                        if (variaciok == 0)
                            variaciok = 1;//kulonben always == 0
                        if (lecsekolt_szelvenyek == 0)
                            lecsekolt_szelvenyek = 1;
                        // If no ticket row was found, this line never runs and lecsekolt_variaciok
                        // stays 0, so the per-row branch is taken.
                        lecsekolt_variaciok = lecsekolt_szelvenyek * variaciok;
                    }
                }
                cursor.close();
                // Each openDatabase is paired with closeDatabase before the next block opens it
                // again.
                DatabaseAccess.getInstance().closeDatabase();
                //=================================================---- Adatbazis random szelvenyszamai mellett bent levo nyeresegi szelvenyek legyujtese ----=======================================================
                if (!click_show_csak_nyertest) {
                    // Below 1000 checked variations, each stored win row is listed. At 1000 or
                    // more, only the summary talalatok_lista is shown. For example, 20 variations
                    // × 60 checked gives 1200, which uses the summary branch.
                    if (lecsekolt_variaciok < 1000) {
                        db = DatabaseAccess.getInstance().openDatabase(context);
                        // Created if absent, so the lookup returns no rows instead of failing when
                        // no wins were ever stored.
                        db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY" +
                                ",nyertes_szelveny_ID INTEGER" +//1
                                ",nyertes_szamsor VARCHAR" +//2
                                ",nyertes_sorszam VARCHAR" + //3
                                ",nyertes_szamaid VARCHAR" + //4
                                ",megjatszott_potszam_1 INTEGER" + //5
                                ",kihuzott_potszam_1 INTEGER" + //6
                                ",game_id INTEGER" + //7
                                ",nyertes_datum VARCHAR" + //8
                                ",nyertes_kombinacio VARCHAR" + //9
                                ",megjatszott_potszam_2 INTEGER" + //10
                                ",kihuzott_potszam_2 INTEGER" + //11
                                ",database_kihuzott_szamok_id INTEGER" + //12
                                ",megmutatva INTEGER" +//13
                                ");");
                        Cursor cursor_nyertes_szelvenyek;
                        // The filtered query has no ORDER BY, so the row order is whatever SQLite
                        // returns. The full list is newest ID first.
                        if (csak_a_nyertesek_mutatasa) {//csak a meg nem mutatottak
                            cursor_nyertes_szelvenyek = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=" + lotto_jatek_ID + " AND megmutatva=0 AND nyertes_szelveny_ID=" + szelveny_ID, null);
                        } else {//teljes lista 0-tol
                            cursor_nyertes_szelvenyek = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=" + lotto_jatek_ID + " AND nyertes_szelveny_ID=" + szelveny_ID + " ORDER BY ID DESC", null);
                        }
                        if (cursor_nyertes_szelvenyek.getCount() == 0) {// nincs nyertes szelveny ossz
                        } else {//ha volna szelveny nyereseg a nyertesek adatbazisaban
                            while (cursor_nyertes_szelvenyek.moveToNext()) {
                                szamsor = cursor_nyertes_szelvenyek.getString(9);
                                nyertszamok = cursor_nyertes_szelvenyek.getString(4);
                                megjatszott_potszam = cursor_nyertes_szelvenyek.getInt(5);
                                kihuzott_potszam = cursor_nyertes_szelvenyek.getInt(6);
                                int id = cursor_nyertes_szelvenyek.getInt(0);
                                mutasd = false;
                                uj_rekord = false;
                                // megmutatva 0 marks a win not shown before. It counts toward
                                // new_rekord_all.
                                if (cursor_nyertes_szelvenyek.getInt(13) == 0) {
                                    new_rekord_all++;
                                    uj_rekord = true;
                                }
                                megjatszott_szamsor = cursor_nyertes_szelvenyek.getString(2);
                                sorszam = cursor_nyertes_szelvenyek.getString(3);
                                // Draw number "100" maps to "14:00". Every other value, including
                                // an empty one, maps to "21:40". A null value throws and ends the
                                // task with false.
                                if (sorszam.equals("100")) {
                                    sorszam = "14:00";
                                } else {
                                    sorszam = "21:40";
                                }
                                //kivalasztott listaban (click item) ami az eredeti szelveny sora lesz
                                class_show_nyertes_kevesszam obj = new class_show_nyertes_kevesszam(7, "", "", "", "", "", "", "", "", "", "", false, false, megjatszott_szamsor, variaciok, -1, false);
                                obj.set_huzas_datum(cursor_nyertes_szelvenyek.getString(8));// nyertes datum
                                obj.set_huzas_sorszam(sorszam);// nyeretes sorszam
                                // A single-variation ticket shows the played line itself.
                                // Otherwise the matching combination from column 9 is shown.
                                if (variaciok == 1) {
                                    obj.set_szamsor(megjatszott_szamsor);
                                } else {
                                    obj.set_szamsor(szamsor);
                                }
                                obj.set_nyertes_szamok(nyertszamok);//nyertes szamok
                                obj.set_huzas_ido("");//ido
                                obj.set_megjatszott_potszam_1(Integer.toString(megjatszott_potszam));//megjatszott potsz
                                obj.set_kihuzott_potszam_1(Integer.toString(kihuzott_potszam));//kihuzott potsz
                                szamok_vesszo_nelkul = "";
                                boolean egyezes = true;
                                // egyezo szamok szamolasa hatulrol
                                String nyertszamok2 = szamsor;
                                String megjatszottszamok2 = megjatszott_szamsor;
                                String[] tombnyertszam = nyertszamok2.split(",");
                                String[] tombszamok_split = megjatszottszamok2.split(",");
                                talalat = 0;
                                // Count matches from the last position backwards, and stop
                                // counting at the first mismatch. Only the unbroken run at the end
                                // is counted. For example, played "1,7,9" against "01,05,09":
                                // position 2 matches (1), position 1 differs, and position 0 is
                                // not counted, so talalat = 1. The index i is also used on
                                // tombnyertszam, so that array must have at least as many elements
                                // as the played line. Otherwise the exception is caught below and
                                // the task returns false.
                                for (int i = tombszamok_split.length - 1; i >= 0; i--) {// megy vegig
                                    String szam_vessunk_elo = tombszamok_split[i];
                                    // Single-character numbers are reformatted with
                                    // get_double_format_number before comparing, so they can equal
                                    // the stored winning values.
                                    if (szam_vessunk_elo.length() == 1)
                                        szam_vessunk_elo = get_double_format_number(szam_vessunk_elo);
                                    if (szam_vessunk_elo.equals(tombnyertszam[i])) {
                                        if (egyezes) {
                                            talalat++;//1 db volt mint talalat
                                        }
                                    } else {
                                        egyezes = false;
                                    }
                                }
                                // When the full list is requested, every row is added. In the
                                // filtered mode the query only returns megmutatva=0 rows, so
                                // uj_rekord is already true, and a row is added only when it has
                                // at least one trailing hit.
                                if (!csak_a_nyertesek_mutatasa) {//teljes lista a nyeresegekbol
                                    mutasd = true;
                                    uj_rekord = true;
                                } else if (talalat >= 1) {//van talalat
                                    mutasd = true;
                                }
                                if ((mutasd) && (uj_rekord)) {//teljes lista a nyeresegekbol
                                    obj.set_talalatok(String.valueOf(talalat));//talalatok szama
                                    obj.set_potszam_nyert(true);
                                    obj.set_show_talalatokat(mutasd_talalatokat);
                                    nyertes_szamok_buff_refresh.add(obj);
                                }
                                //mindig 1 -re valt akkor is ha nem lenne szebbnyereseg
                                db.execSQL("UPDATE nyertes_szelvenyek SET megmutatva=1 WHERE ID=" + id);
                            }
                        }
                        cursor_nyertes_szelvenyek.close();
                        DatabaseAccess.getInstance().closeDatabase();
                    } else {
                        //============---- talalatok_lista felsorolasa ----
                        String[] talalat_tomb = talalatok_lista.split(",");
                        lista_sorolas = true;
                        for (int i = 0; i < talalat_tomb.length; i++) {//lista felepites
                            //kivalasztott listaban (click item) ami az eredeti szelveny sora lesz
                            class_show_nyertes_kevesszam obj = new class_show_nyertes_kevesszam(7, "", "", "", "", "", "", "", "", "", "", false, false, megjatszott_szamsor, variaciok, -1, false);
                            obj.set_huzas_datum(context.getString(R.string.talalat));
                            // Only indexes 0 to 7 get a draw label and a count. Further elements
                            // are still added, with the default empty fields.
                            if (i == 0) {
                                obj.set_huzas_sorszam("0");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            if (i == 1) {
                                obj.set_huzas_sorszam("1");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            if (i == 2) {
                                obj.set_huzas_sorszam("2");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            if (i == 3) {
                                obj.set_huzas_sorszam("3");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            if (i == 4) {
                                obj.set_huzas_sorszam("4");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            if (i == 5) {
                                obj.set_huzas_sorszam("5");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            if (i == 6) {
                                obj.set_huzas_sorszam("6");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            if (i == 7) {
                                obj.set_huzas_sorszam("7");
                                obj.set_huzas_ido(talalat_tomb[i]);
                            }
                            nyertes_szamok_buff_refresh.add(obj);
                        }
                    }
                } else {//szelvenyek listabol inditva: a teljes nyeremeny lista
                    db = DatabaseAccess.getInstance().openDatabase(context);
                    db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY" +
                            ",nyertes_szelveny_ID INTEGER" +//1
                            ",nyertes_szamsor VARCHAR" +//2
                            ",nyertes_sorszam VARCHAR" + //3
                            ",nyertes_szamaid VARCHAR" + //4
                            ",megjatszott_potszam_1 INTEGER" + //5
                            ",kihuzott_potszam_1 INTEGER" + //6
                            ",game_id INTEGER" + //7
                            ",nyertes_datum VARCHAR" + //8
                            ",nyertes_kombinacio VARCHAR" + //9
                            ",megjatszott_potszam_2 INTEGER" + //10
                            ",kihuzott_potszam_2 INTEGER" + //11
                            ",database_kihuzott_szamok_id INTEGER" + //12
                            ",megmutatva INTEGER" +//13
                            ");");
                    Cursor cursor_nyertes_szelvenyek = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=" + lotto_jatek_ID + " AND nyertes_szelveny_ID=" + szelveny_ID + " ORDER BY ID DESC", null);

                    if (cursor_nyertes_szelvenyek.getCount() == 0) {//ha nem lenne adat
                    } else {//ha volna adat a nyertes szelvenyek taroloba
                        while (cursor_nyertes_szelvenyek.moveToNext()) {
                            //CURSOR NYERTES SZELVENYEK MEZOK:-----------------------------------
                            //0-ID  1-szelveny_ID_nyerte_meg,-2-nyertes_szamok,3-szelveny_lekerdezve_sorszam,
                            //4:matching_szamok_csakszamok,5:megjatszott_potszam_1(I),6-kihuzott_potszam_1,(I)
                            //7-game_id(Id),8-nyereseg datuma,9:matching_szamok,10-megjatszott_potszam_2(I),
                            //11-kihuzott_potszam_2(I),12-database_kihuzott_szamok_ID(I)^13-megmutatva(I)(0,1)^

                            szamsor = cursor_nyertes_szelvenyek.getString(9);
                            nyertszamok = cursor_nyertes_szelvenyek.getString(4);
                            megjatszott_potszam = cursor_nyertes_szelvenyek.getInt(5);
                            kihuzott_potszam = cursor_nyertes_szelvenyek.getInt(6);
                            int id = cursor_nyertes_szelvenyek.getInt(0);
                            mutasd = false;
                            // Counted for every row, because this branch does not filter on
                            // megmutatva.
                            new_rekord_all++;
                            uj_rekord = true;
                            megjatszott_szamsor = cursor_nyertes_szelvenyek.getString(2);
                            sorszam = cursor_nyertes_szelvenyek.getString(3);
                            if (sorszam.equals("100")) {
                                sorszam = "14:00";
                            } else {
                                sorszam = "21:40";
                            }
                            //kivalasztott listaban (click item) ami az eredeti szelveny sora lesz
                            class_show_nyertes_kevesszam obj = new class_show_nyertes_kevesszam(7, "", "", "", "", "", "", "", "", "", "", false, false, megjatszott_szamsor, variaciok, -1, false);
                            obj.set_huzas_datum(cursor_nyertes_szelvenyek.getString(8));// nyertes datum
                            obj.set_huzas_sorszam(sorszam);// nyeretes sorszam
                            // This branch always shows column 9, even for single-variation
                            // tickets.
                            obj.set_szamsor(szamsor);
                            obj.set_nyertes_szamok(nyertszamok);//nyertes szamok
                            obj.set_huzas_ido("");//ido
                            obj.set_megjatszott_potszam_1(Integer.toString(megjatszott_potszam));//megjatszott potsz
                            obj.set_kihuzott_potszam_1(Integer.toString(kihuzott_potszam));//kihuzott potsz
                            szamok_vesszo_nelkul = "";
                            boolean egyezes = true;
                            // egyezo szamok szamolasa hatulrol
                            String nyertszamok2 = szamsor;
                            String megjatszottszamok2 = megjatszott_szamsor;

                            String[] tombnyertszam = nyertszamok2.split(",");
                            String[] tombszamok_split = megjatszottszamok2.split(",");
                            talalat = 0;
                            // Same trailing-run count as the other branch. A mismatch at the last
                            // position gives 0 hits, even if earlier positions match.
                            for (int i = tombszamok_split.length - 1; i >= 0; i--) {// megy vegig
                                String szam_vessunk_elo = tombszamok_split[i];
                                if (szam_vessunk_elo.length() == 1)
                                    szam_vessunk_elo = get_double_format_number(szam_vessunk_elo);
                                if (szam_vessunk_elo.equals(tombnyertszam[i])) {
                                    if (egyezes) {
                                        talalat++;//1 db volt mint talalat
                                    }
                                } else {
                                    egyezes = false;
                                }
                            }
                            if (!csak_a_nyertesek_mutatasa) {//teljes lista a nyeresegekbol
                                mutasd = true;
                                uj_rekord = true;
                            } else if (talalat >= 1) {//van talalat
                                mutasd = true;
                            }
                            if ((mutasd) && (uj_rekord)) {//teljes lista a nyeresegekbol
                                obj.set_talalatok(String.valueOf(talalat));//talalatok szama
                                obj.set_potszam_nyert(true);
                                // Hit counts are always shown here, ignoring mutasd_talalatokat.
                                obj.set_show_talalatokat(true);
                                nyertes_szamok_buff_refresh.add(obj);
                            }

                            //mindig 1 -re valt akkor is ha nem lenne szebbnyereseg
                            db.execSQL("UPDATE nyertes_szelvenyek SET megmutatva=1 WHERE ID=" + id);
                        }
                    }
                    cursor_nyertes_szelvenyek.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }


}
