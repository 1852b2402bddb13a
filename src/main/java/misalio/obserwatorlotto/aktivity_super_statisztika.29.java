package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener{
    SQLiteDatabase db;
    Context mContext;
    private int last_aktiv_tab = 1;
    private int new_height = 0;
    private boolean statisztika_first_start = true;
    private  boolean Aktiv_szelvenyek_task_DONE = false;
    /**
     * These lists are static, so every instance of this activity shares them. The refresh list is
     * filled in the background and copied into the shown list only on the UI thread.
     */
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist = new ArrayList<>();
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist_refresh = new ArrayList<>();

    VerticalListview aktiv_szelvenyek_listview = null;
    class_CustomProgressDialog dialog = null;
    AlertDialog frissites_folyamatban_dialog = null;
    public adapter_aktivszelveny aktiv_szelvenyek_adapter;

    float roundview_textsize = 0.0f;



    public class Aktiv_szelvenyek_task extends AsyncTask<Void, Void, Boolean> {
        int hivas_tipus = 0; //0=clear, 1=feltöltés
        String datum_text = "";
        String szamsor = "";
        String potszam = "";
        String kombinaciok = "";
        int huzasok_szama = 0;
        int talalat = 0;
        int aktiv = 0;
        int ertesites = 0;
        int potszam_talalat = 0;
        int szelveny_id = 0;
        boolean show_dialog = false;
        boolean add_new_game = false;
        int variaciok = 0;

        Aktiv_szelvenyek_task(int hivas_tipus, boolean show_dialog, boolean add_new_game, int szelveny_id) {
            this.hivas_tipus = hivas_tipus;
            this.show_dialog = show_dialog;
            this.szelveny_id = szelveny_id;
            this.add_new_game = add_new_game;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The refresh list is cleared only on this path. With show_dialog set, new rows are
            // added to whatever it already holds.
            if(!show_dialog) {
                aktiv_szelvenyek_arraylist_refresh.clear();
                if (!((Activity) mContext).isFinishing()) {
                    // No second spinner opens while one is already showing or while the update
                    // dialog is open.
                    if (frissites_folyamatban_dialog == null && dialog == null) {
                        dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setCancelable(false);
                        // Type 0 shows the delete message, 1 the load message and 2 the save
                        // message. Other values get no message.
                        if (hivas_tipus == 0) dialog.setMessage(getString(R.string.torles));
                        if (hivas_tipus == 1) dialog.setMessage(getString(R.string.betoltes));
                        if (hivas_tipus == 2) dialog.setMessage(getString(R.string.mentes));
                        dialog.show();
                    }
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            //Background rész
            try {


                // This runs only for type 1 and type 2, and always before the saved tickets are
                // read.
                if(hivas_tipus>0) Csek_Putto_nyerest();


                //Load saved tickets from database
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // The column indexes read below follow the column order of this statement, because
                // the query uses SELECT *: 0=ID, 3=text_datum, 4=szamsor, 5=potszam, 6=sorszam,
                // 7=huzasok_szama, 8=aktiv, 9=talalatok_szama, 10=potszam_talalat,
                // 11=befizetett_penz, 14=ertesites, 15=kombinaciok, 16=variaciok, 20=tet,
                // 21=kiadas, 22=profit, 23=szelveny_neve. Adding or reordering columns shifts
                // every index.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");

                Cursor res;
                // Only game_id 7 is read. When add_new_game is set, only the row with szelveny_id
                // is loaded.
                if(!add_new_game) {
                    res = db.rawQuery("SELECT * FROM saved_game_numbers where game_id=" + 7 + " ORDER BY saved_datum DESC", null);
                } else {
                    res = db.rawQuery("SELECT * FROM saved_game_numbers where game_id=" + 7 + " AND ID="+ szelveny_id +" ORDER BY saved_datum DESC", null);
                }
                int tomb_pos = 0;

                if (res.getCount() != 0) {
                    //Check data on database
                    while (res.moveToNext()) {
                        //treslista options
                        ArrayList<class_show_nyertes_kevesszam> treslista;
                        treslista = new ArrayList<>();
                        ListView listx = new ListView(mContext);
                        //config options
                        int config = 0;

                        // The display height is measured once and reused for every later row and
                        // run.
                        if(new_height==0) new_height = get_new_display_height();

                        // A stored variaciok of 0 is treated as 1, so every ticket counts at least
                        // one variation.
                        if(res.getInt(16)!=0) {
                            variaciok = res.getInt(16);
                        } else {
                            variaciok = 1;
                        }
                        class_aktiv_szelveny aktiv_szelveny = new class_aktiv_szelveny(7, tomb_pos, 0, variaciok, "", "", "", "", 0, false, 0, res.getDouble(21), res.getDouble(22), false, res.getInt(7), treslista, listx, res.getInt(11), config, res.getInt(14), res.getInt(10), res.getString(5), new_height, false, roundview_textsize, "", false);
                        aktiv_szelveny.set_szelveny_id(res.getInt(0));
                        aktiv_szelveny.set_huzas_datum(res.getString(3));
                        aktiv_szelveny.set_fix_szamok(res.getString(4));
                        aktiv_szelveny.set_huzas_sorszam(res.getString(6));
                        aktiv_szelveny.set_huzasok_szama(res.getInt(7));
                        // Only the value 1 marks a ticket as valid. Any other value marks it
                        // invalid.
                        if(res.getInt(8)==1) {
                            aktiv_szelveny.set_szelveny_ervenyes(true);
                        } else {
                            aktiv_szelveny.set_szelveny_ervenyes(false);
                        }
                        aktiv_szelveny.set_talalatok_szama(res.getInt(9));
                        aktiv_szelveny.set_tet(res.getInt(20));
                        aktiv_szelveny.set_komb_szamok(res.getString(15));
                        aktiv_szelveny.set_szelveny_neve(res.getString(23));
                        aktiv_szelveny.set_listview_open(false);
                        aktiv_szelvenyek_arraylist_refresh.add(aktiv_szelveny);

                    }
                }
                // The cursor is closed before the shared database is released.
                res.close();

                DatabaseAccess.getInstance().closeDatabase();

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the shown list keeps its old content, and onPostExecute only
                // dismisses the spinner.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                //Exec code when Backgroudninformation-exchange is done
                if(dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                FloatingActionButton try_game = (FloatingActionButton) findViewById(R.id.try_game);
                LinearLayout elso_jatek = (LinearLayout) findViewById(R.id.elso_jatek);
                //Lotto aktiv szelvenyek Listview
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {

                        // onPostExecute already runs on the UI thread, so runOnUiThread runs this
                        // at once. The size check below therefore sees the newly copied list.
                        aktiv_szelvenyek_arraylist.clear();
                        aktiv_szelvenyek_arraylist.addAll(aktiv_szelvenyek_arraylist_refresh);

                        // The adapter is notified only after the shown list is replaced, so it
                        // never reads a half-filled list.
                        aktiv_szelvenyek_adapter.notifyDataSetChanged();

                        // Posted so the scroll to the top runs after the list has laid out the new
                        // rows.
                        aktiv_szelvenyek_listview.post(new Runnable() {
                            @Override
                            public void run() {
                                aktiv_szelvenyek_listview.setSelection(0);
                            }
                        });

                    }
                });


                if(!Aktiv_szelvenyek_task_DONE) {
                    Aktiv_szelvenyek_task_DONE = true;
                }

                // An empty list shows the first-game layout and hides the button. A non-empty list
                // shows the button only when tab 3 is active.
                if(aktiv_szelvenyek_arraylist.size()>0) {
                    if(last_aktiv_tab==3) {
                        try_game.setVisibility(View.VISIBLE);
                    }
                } else {
                    elso_jatek.setVisibility(View.VISIBLE);
                    try_game.setVisibility(View.GONE);
                }

            } else {
                if(dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }
    }


    public class Sql_kereses_Task extends AsyncTask<Void, Void, Boolean> {
        final int toast_msg;
        private class_CustomProgressDialog prog_dialog;

        private int muvelet;
        private String datum_kereses_txt;
        private int huzasok_szama_search;

        ArrayList<Integer> szamok_lista = new ArrayList<>();
        ArrayList<Integer> szamok_lista_hasonlit = new ArrayList<>();
        ArrayList<Integer> nincs_lista = new ArrayList<>();


        int darab = 0;
        int utoljara = 0;
        int max = 0;
        int szam_1 = 0;
        int szam_pot = 0;
        int kbseg = 0;
        int numb_darab = 0;
        int numb_max = 0;
        int numb_utoljara = 0;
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

        boolean elso_csek = true;

        Cursor app_settings_records = null;

        Sql_kereses_Task(class_CustomProgressDialog prog_dialog, int toast_msg) {
            this.prog_dialog = prog_dialog;
            this.toast_msg = toast_msg;
        }

        @Override
        protected void onPreExecute() {
            // After the first search has started, the screen no longer counts as a first start.
            statisztika_first_start=false;
            if(!((Activity)mContext).isFinishing()) {
                // A dialog passed to the constructor is reused. A new spinner is created only when
                // none was given.
                if (prog_dialog == null) {
                    prog_dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                    prog_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    prog_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    prog_dialog.setCancelable(false);
                    prog_dialog.setMessage(getString(R.string.kereses));
                    prog_dialog.show();
                }
            }
        }
    }

}
