package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener , PurchasesUpdatedListener {

    //UI
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist = new ArrayList<class_aktiv_szelveny>();
    /**
     * Edited in place by the background task, then copied into aktiv_szelvenyek_arraylist.
     */
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist_refresh = new ArrayList<class_aktiv_szelveny>();
    public adapter_aktivszelveny aktiv_szelvenyek_adapter;


    //Variables
    private boolean Aktiv_szelvenyek_view_update_in_PROGRESS = false;

    private int last_aktiv_tab = 1;


    //Database
    SQLiteDatabase db;
    SQLiteDatabase db_extra;
    Context mContext;

    /**
     * Reloads the active tickets of game 7 from the database in the background and rewrites each
     * one's counts and winning rows. The refreshed list is published to the adapter only if the
     * whole run succeeds.
     */
    public class Aktiv_szelvenyek_view_update extends AsyncTask<Void, Void, Boolean> {

        int huzasok_szama= 0;
        int kiadas=0;
        int profit=0;
        int tet=0;
        int talalat = 0;
        int aktiv=0;
        int position = 0;
        int potszam_talalat = 0;
        int jatek_szelveny_ID = 0;
        int megjatszott_figyeles_all = 0;
        String sorszam = "";
        String single_szam = "";
        String nyertszamok = "";
        String szamsor = "";
        String huzas_datuma = "";

        String talalatok_lista = "";
        String szamok_vesszo_nelkul = "";
        String megjatszott_szamsor = "";
        int megjatszott_potszam = 0;
        int kihuzott_potszam = 0;

        boolean tov_resz_nyitva_van = false;
        boolean uj_rekord = false;

        int new_rekord_all = 0;

        ArrayList<Integer> buf_szelveny_ID = new ArrayList<Integer>();
        ArrayList<Integer> buf_szelveny_position = new ArrayList<Integer>();
        ArrayList<class_show_nyertes_kevesszam> nyertes_szamok_buff_refresh = new ArrayList<>();

        class_CustomProgressDialog aktiv_szelv_dialog = null;

        int variaciok = 0;
        int lecsekolt_szelvenyek = 0;
        int lecsekolt_variaciok = 0;


        @Override
        protected void onPreExecute() {

            Aktiv_szelvenyek_view_update_in_PROGRESS=true;

            // No dialog is created while the activity is finishing. aktiv_szelv_dialog then stays
            // null, which the dismiss step checks for.
            if(!((Activity) mContext).isFinishing()) {
                aktiv_szelv_dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                aktiv_szelv_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                aktiv_szelv_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                aktiv_szelv_dialog.setCancelable(false);
                aktiv_szelv_dialog.setMessage(getString(R.string.frissites));
                aktiv_szelv_dialog.show();
            }



            // Snapshots IDs and list positions on the UI thread before the background work. Only
            // valid tickets are refreshed, and the stored positions assume the refresh list is not
            // reordered while the task runs.
            for(int x=0;x<aktiv_szelvenyek_arraylist_refresh.size();x++) {
                class_aktiv_szelveny current_szelveny = aktiv_szelvenyek_arraylist_refresh.get(x);
                if (current_szelveny.get_szelveny_ervenyes()){
                    buf_szelveny_ID.add(current_szelveny.get_szelveny_id());
                    buf_szelveny_position.add(x);
                }

            }




        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {

                    for(int x=0;x<buf_szelveny_ID.size();x++) {


                        //Szelveny adatok lekérése

                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        // Has no effect once the table exists. The second CREATE statement
                        // declares other types for the money columns, so whichever runs first
                        // defines them. All getInt and getString indexes below follow this column
                        // order.
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                        jatek_szelveny_ID = buf_szelveny_ID.get(x);

                        Cursor cursor_buf = null;
                        // ID is the primary key, so at most one row matches and the loop body runs
                        // at most once per ticket.
                        cursor_buf = db.rawQuery("SELECT * FROM saved_game_numbers where game_id=7 AND ID=" + jatek_szelveny_ID + " ORDER BY saved_datum DESC", null);
                    if (cursor_buf.getCount() != 0) {
                        while (cursor_buf.moveToNext()) {
                            position = buf_szelveny_position.get(x);
                            tov_resz_nyitva_van = false;
                            class_aktiv_szelveny SINGLE_aktiv_szelveny = aktiv_szelvenyek_arraylist_refresh.get(position);

                            if (SINGLE_aktiv_szelveny.get_sor_ID() == 0) // 0 mert nincs kinyitva a szelveny
                            {
                                SINGLE_aktiv_szelveny.get_nyertes_szamok_buff().clear();
                                tov_resz_nyitva_van = false;
                            } else {
                                tov_resz_nyitva_van = true;
                            }


                            // Column 8 is aktiv. An inactive ticket is marked not valid and always
                            // has editing hidden. An active one has editing hidden only after it
                            // has been checked at least once, and is never un-hidden here.
                            if (cursor_buf.getInt(8) == 0) {
                                SINGLE_aktiv_szelveny.set_szelveny_ervenyes(false);
                                SINGLE_aktiv_szelveny.set_talalatok_szama(cursor_buf.getInt(9));
                                SINGLE_aktiv_szelveny.set_potszam_talalat(cursor_buf.getInt(10));
                                SINGLE_aktiv_szelveny.set_kiadas(cursor_buf.getInt(21));
                                SINGLE_aktiv_szelveny.set_profit(cursor_buf.getInt(22));
                                SINGLE_aktiv_szelveny.set_ennyiszer_volt_csekolva(cursor_buf.getInt(11));
                                SINGLE_aktiv_szelveny.set_hide_edit_option(true);
                            } else {
                                SINGLE_aktiv_szelveny.set_szelveny_ervenyes(true);
                                SINGLE_aktiv_szelveny.set_talalatok_szama(cursor_buf.getInt(9));
                                SINGLE_aktiv_szelveny.set_potszam_talalat(cursor_buf.getInt(10));
                                SINGLE_aktiv_szelveny.set_kiadas(cursor_buf.getInt(21));
                                SINGLE_aktiv_szelveny.set_profit(cursor_buf.getInt(22));
                                SINGLE_aktiv_szelveny.set_ennyiszer_volt_csekolva(cursor_buf.getInt(11));

                                if (SINGLE_aktiv_szelveny.get_ennyiszer_volt_csekolva() > 0) {
                                    SINGLE_aktiv_szelveny.set_hide_edit_option(true);
                                }

                            }


                            if (tov_resz_nyitva_van) {
                                nyertes_szamok_buff_refresh.clear();

                                db_extra = DatabaseAccess.getInstance().openDatabase(mContext);
                                db_extra.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz INTEGER,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet INTEGER,kiadas INTEGER,profit INTEGER,szelveny_neve VARCHAR,play_plusz INTEGER);");
                                Cursor cursor_szelveny = db_extra.rawQuery("SELECT * FROM saved_game_numbers WHERE game_id=7 AND ID=" + jatek_szelveny_ID, null);

                                if (cursor_szelveny.getCount() != 0) {
                                    while (cursor_szelveny.moveToNext()) {

                                        talalatok_lista = cursor_szelveny.getString(17);
                                        tet = cursor_szelveny.getInt(20);
                                        kiadas = cursor_szelveny.getInt(21);
                                        profit = cursor_szelveny.getInt(22);

                                        variaciok = (cursor_szelveny.getInt(16));
                                        lecsekolt_szelvenyek = (cursor_szelveny.getInt(11));

                                        if (variaciok == 0) {
                                            variaciok = 1;
                                        }
                                        if (lecsekolt_szelvenyek == 0) {
                                            lecsekolt_szelvenyek = 1;
                                        }


                                        // Zero in either column counts as 1, so the product is at
                                        // least 1. For example 10 variations checked 50 times
                                        // gives 500, below the limit; 20 times 60 gives 1200,
                                        // above it.
                                        lecsekolt_variaciok = variaciok * lecsekolt_szelvenyek;


                                    }


                                }
                                cursor_szelveny.close();
                                DatabaseAccess.getInstance().closeDatabase();


                                // Below 1000 the individual winning rows are listed; from 1000 up
                                // only the stored talalatok_lista summary is shown.
                                if (lecsekolt_variaciok < 1000) {


                            db_extra = DatabaseAccess.getInstance().openDatabase(mContext);
                            db_extra.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                            cursor_szelveny = db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=7 AND nyertes_szelveny_ID=" + jatek_szelveny_ID + " ORDER BY ID DESC", null);

                            if (cursor_szelveny.getCount() != 0) {
                                while (cursor_szelveny.moveToNext()) {


                                    szamsor = cursor_szelveny.getString(9);

                                    nyertszamok = cursor_szelveny.getString(4);

                                    megjatszott_potszam = cursor_szelveny.getInt(5);

                                    kihuzott_potszam = cursor_szelveny.getInt(6);

                                    uj_rekord = false;
                                    // Column 13 is megmutatva; 0 marks a row not yet shown. Only
                                    // such rows are counted and added to the display buffer.
                                    if (cursor_szelveny.getInt(13) == 0) {
                                        new_rekord_all = new_rekord_all + 1;
                                        uj_rekord = true;
                                    }

                                    megjatszott_szamsor = cursor_szelveny.getString(2);

                                    sorszam = cursor_szelveny.getString(3);
                                    // Only sorszam "100" maps to "14:00"; every other value,
                                    // including an unexpected one, becomes "21:40".
                                    if (sorszam.equals("100"))
                                        sorszam = "14:00";
                                    else
                                        sorszam = "21:40";

                                    // Game id 7 matches the game_id filter used in every query
                                    // here.
                                    class_show_nyertes_kevesszam new_nyertes_szam = new class_show_nyertes_kevesszam(7, "", "", "", "", "", "", "", "", "", "", false, false, megjatszott_szamsor, variaciok, -1, false);
                                    new_nyertes_szam.set_huzas_datum(cursor_szelveny.getString(8));
                                    new_nyertes_szam.set_huzas_sorszam(sorszam);
                                    new_nyertes_szam.set_szamsor(szamsor);
                                    new_nyertes_szam.set_nyertes_szamok(nyertszamok);
                                    new_nyertes_szam.set_huzas_ido("");
                                    int v1 = megjatszott_potszam;
                                    new_nyertes_szam.set_megjatszott_potszam_1(Integer.toString(v1));
                                    int v4 = kihuzott_potszam;
                                    new_nyertes_szam.set_kihuzott_potszam_1(Integer.toString(v4));

                                    szamok_vesszo_nelkul = "";
                                    String[] szamsor_splitted = szamsor.split(",");
                                    String[] megjatszott_splitted = megjatszott_szamsor.split(",");
                                    talalat = 0;

                                    // Counts matching numbers from the end until the first mismatch
                                    int tmp = 1;
                                    // Counts matches from the last position backwards and stops at
                                    // the first mismatch; tmp stays 0 after that. Played
                                    // "07,22,33" against drawn "05,22,33" gives 2, but against
                                    // "05,22,34" gives 0. Drawn entries are read at the played
                                    // index, so fewer drawn than played entries throws and the
                                    // whole refresh returns false.
                                    for (int x2 = megjatszott_splitted.length - 1; x2 >= 0; x2--) {
                                        String temp_szam = megjatszott_splitted[x2];

                                        // The comparison is plain string equality, so
                                        // one-character played entries go through
                                        // get_double_format_number first to match the stored form.
                                        if (temp_szam.length() == 1) {

                                            String public_method_to_solve_warning_string = "";

                                            public_method_to_solve_warning_string = get_double_format_number(temp_szam);
                                            temp_szam = public_method_to_solve_warning_string;
                                        }


                                        if (temp_szam.equals(szamsor_splitted[x2])) {

                                            if (tmp == 1) {
                                                talalat = talalat + 1;
                                            }
                                        } else {
                                            tmp = 0;
                                        }
                                    }


                                    if (uj_rekord) {
                                        new_nyertes_szam.set_talalatok(String.valueOf(talalat));
                                        new_nyertes_szam.set_potszam_nyert(true);
                                        new_nyertes_szam.set_show_talalatokat(true);
                                        nyertes_szamok_buff_refresh.add(new_nyertes_szam);
                                    }

                                }
                            }
                            cursor_szelveny.close();


                                    DatabaseAccess.getInstance().closeDatabase();

                                } else {
                                    // The summary counts as one new record however many entries
                                    // talalatok_lista has.
                                    new_rekord_all = new_rekord_all + 1;

                                    String[] talalatok_lista_splitarray = talalatok_lista.split(",");

                                    for (int x2 = 0; x2 < talalatok_lista_splitarray.length; x2++) {
                                        class_show_nyertes_kevesszam new_show_nyertes_szamok = new class_show_nyertes_kevesszam(7, "", "", "", "", "", "", "", "", "", "", false, false, megjatszott_szamsor, variaciok, -1, false);

                                        new_show_nyertes_szamok.set_huzas_datum(getString(R.string.talalat));

                                        // Indexes 0 to 7 get their index as sorszam and the entry
                                        // as time text. "3,1,0" gives three rows with sorszam 0,
                                        // 1, 2. Entries past index 7 are still added but carry
                                        // only the label.
                                        if (x2 == 0) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(0));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        if (x2 == 1) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(1));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        if (x2 == 2) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(2));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        if (x2 == 3) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(3));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        if (x2 == 4) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(4));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        if (x2 == 5) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(5));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        if (x2 == 6) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(6));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        if (x2 == 7) {
                                            new_show_nyertes_szamok.set_huzas_sorszam(Integer.toString(7));
                                            new_show_nyertes_szamok.set_huzas_ido(talalatok_lista_splitarray[x2]);
                                        }
                                        nyertes_szamok_buff_refresh.add(new_show_nyertes_szamok);
                                    }

                                }

                                // Copies the contents rather than the reference, because
                                // nyertes_szamok_buff_refresh is cleared and reused for the next
                                // ticket.
                                SINGLE_aktiv_szelveny.get_nyertes_szamok_buff().clear();
                                SINGLE_aktiv_szelveny.get_nyertes_szamok_buff().addAll(nyertes_szamok_buff_refresh);


                            }

                            // Removes and reinserts the same object at the same index, so size and
                            // order stay unchanged and the positions in buf_szelveny_position
                            // remain valid.
                            aktiv_szelvenyek_arraylist_refresh.remove(position);

                            aktiv_szelvenyek_arraylist_refresh.add(position, SINGLE_aktiv_szelveny);


                        }
                        }
                        cursor_buf.close();
                        DatabaseAccess.getInstance().closeDatabase();
                    }

                    // Reached only if every ticket was processed. Any exception skips to false,
                    // and the refreshed list is then not copied to the displayed one.
                    return true;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }

        @Override
            protected void onPostExecute(Boolean isUpdated) {

                if(isUpdated) {

                    // onPostExecute already runs on the UI thread, so this runs immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Copies the contents, so aktiv_szelvenyek_arraylist and the refresh
                            // list stay separate list objects.
                            aktiv_szelvenyek_arraylist.clear();
                            aktiv_szelvenyek_arraylist.addAll(aktiv_szelvenyek_arraylist_refresh);
                            aktiv_szelvenyek_adapter.notifyDataSetChanged();


                        }
                    });
                }


                // Cleared on both success and failure, so the flag is true only from onPreExecute
                // until here.
                Aktiv_szelvenyek_view_update_in_PROGRESS = false;

                if(aktiv_szelv_dialog!=null)
                    aktiv_szelv_dialog.dismiss();


                FloatingActionButton try_new_game_button = (FloatingActionButton) findViewById(R.id.try_game);
                LinearLayout ElsoJatek = (LinearLayout) findViewById(R.id.elso_jatek);


                // The first-game panel is shown only when no tickets remain and the last tab was
                // 3. last_aktiv_tab starts at 1, so by default the try-game button is shown.
                if (aktiv_szelvenyek_arraylist_refresh.size()==0 && last_aktiv_tab==3)
                {
                        ElsoJatek.setVisibility(View.VISIBLE);
                        ElsoJatek.setVisibility(View.VISIBLE);
                        try_new_game_button.setVisibility(View.GONE);
                }
                else{
                    ElsoJatek.setVisibility(View.GONE);
                    ElsoJatek.setVisibility(View.GONE);
                    try_new_game_button.setVisibility(View.VISIBLE);

                }


            }
        }


}
