package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        PurchasesUpdatedListener

{

    /**
     * Stays true until the first search finishes, whether it succeeds or fails.
     */
    private boolean FIRST_INDITAS=true;
    private boolean Datum_szerinti_Kereses_AsyncTask_RUNNING=false;
    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh=new ArrayList<>();
    class_stat_tabla_putto stat_rekord=null;
    SQLiteDatabase db;
    Context mContext;
    class_CustomProgressDialog dialog=null;
    private Datum_szerinti_Kereses_AsyncTask Datum_szerinti_kereses_Task = null;

    private Sql_kereses_Task Kereses_Task = null;
    public class Get_all_games_number_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        int szelveny_ID;
        Get_all_games_number_AsyncTask(int szelveny_ID) {
            this.szelveny_ID=szelveny_ID;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                // The table is created first so the DELETE does not fail on a database where it
                // does not exist yet.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                db.execSQL("DELETE FROM saved_game_numbers WHERE game_id=7 and ID="+szelveny_ID);
                db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                // The ticket's winning-ticket records are removed along with the ticket, both
                // limited to game_id 7.
                db.execSQL("DELETE FROM nyertes_szelvenyek WHERE game_id=7 AND nyertes_szelveny_ID="+szelveny_ID);
                DatabaseAccess.getInstance().closeDatabase();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The toast is shown only when both deletes ran without an exception.
            if(success) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Show_Custom_Toast(getString(R.string.torolve),true);
                    }
                });
            }
        }
    }

    public class Delete_Riasztast_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        int deleted_riasztas_all=0;
        int alert_ID;
        int szamlalo=0;
        int position;
        class_CustomProgressDialog alert_delete_dialog=null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // No dialog is shown if the activity is finishing. alert_delete_dialog then stays null
            // and is passed on as null to the follow-up search.
            if (!((Activity) mContext).isFinishing()) {
                alert_delete_dialog=new class_CustomProgressDialog(aktivity_super_statisztika.this);
                alert_delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert_delete_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                alert_delete_dialog.setCancelable(false);
                alert_delete_dialog.setMessage(getString(R.string.torles));
                alert_delete_dialog.show();
            }
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Each buffered alert ID is removed from both the alert table and the active-alert
                // table.
                for(int i=0;i<delete_alerts_buff.size();i++) {
                    db= DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                    db.execSQL("DELETE FROM saved_riasztasok WHERE game_id=7 and ID="+String.valueOf(delete_alerts_buff.get(i)));
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                    db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id="+String.valueOf(delete_alerts_buff.get(i)));
                    DatabaseAccess.getInstance().closeDatabase();
                    deleted_riasztas_all++;
                }
                // The buffer is emptied only after every ID was deleted. If an exception is
                // thrown, it keeps its contents.
                delete_alerts_buff.clear();
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
                // Counts the active alerts that remain after deletion. That count is stored as
                // database_aktiv_alerts and shown on the alerts label.
                Cursor app_settings_records = db.rawQuery("SELECT * FROM saved_aktiv_riasztasok ORDER BY ID DESC", null);
                if (app_settings_records.getCount() != 0) {
                    int szam_ID=0;
                    while (app_settings_records.moveToNext()) {
                        szamlalo++;
                        szam_ID = app_settings_records.getInt(0);
                    }
                }
                app_settings_records.close();
                DatabaseAccess.getInstance().closeDatabase();
                SharedPreferences settings = getSharedPreferences("PrefsObserwatorLotto", 0);
                settings.edit().putInt("database_aktiv_alerts",szamlalo).apply();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean success) {
            if(success) {
                final TextView alerts = findViewById(R.id.riasztasok_ikon);
                alerts.setText(getString(R.string.riasztasok) + " ("+Integer.toString(szamlalo)+")");

                SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", 0);
                // The stored total is reduced by the number deleted, e.g. 5 stored minus 2 deleted
                // leaves 3. If the key is missing, the default -1 gives -1 minus the count.
                riasztasok_beallitva_all = sharedPref.getInt("alerts_number", -1);
                riasztasok_beallitva_all=riasztasok_beallitva_all-deleted_riasztas_all;
                sharedPref.edit().putInt("alerts_number",riasztasok_beallitva_all).apply();

                // The record at position is re-selected before the follow-up search with mode 2.
                // That search receives the delete dialog.
                stat_rekord=stat_listview_buff_refresh.get(position);
                Kereses_Task = new Sql_kereses_Task(alert_delete_dialog,2);
                Kereses_Task.execute((Void) null);
            }
        }



    }



    private String current_nyeroszamok_datum = "";
    public class Datum_szerinti_Kereses_AsyncTask extends AsyncTask<Void, Void, Boolean> {

        String kihuzott_szamok="";
        String huzas_sorszam_id = "";
        String huzas_datuma = "";
        int potszam=0;
        int szam_ID=0;
        boolean szines=false;

        private final String keresett_datum;
        private final boolean updating_list;
        private final int from_this_ID;
        private final boolean kezdo_szin;
        private final boolean show_dialog;
        private final boolean datumos_kereses;

        Cursor app_settings_records=null;

        ArrayList<String> kihuzott_szamok_lista=new ArrayList<>();
        ArrayList<String> sorszam_lista=new ArrayList<>();
        ArrayList<Integer> potszam_lista=new ArrayList<>();
        ArrayList<String> datum_lista=new ArrayList<>();
        ArrayList<Integer> szam_ID_lista=new ArrayList<>();


        String szamok_vesszo_nelkul="";
        String huzas_hete="";

        Datum_szerinti_Kereses_AsyncTask(String datum, int from_this_ID, boolean updating_list, boolean kezdo_szin, boolean show_dialog, boolean datumos_kereses) {
            keresett_datum = datum;
            this.from_this_ID=from_this_ID;
            this.updating_list=updating_list;
            this.kezdo_szin=kezdo_szin;
            this.show_dialog=show_dialog;
            this.datumos_kereses=datumos_kereses;

        }
        @Override
        protected void onPreExecute() {
            // The flag is set before anything else and cleared at the end of onPostExecute on both
            // branches.
            Datum_szerinti_Kereses_AsyncTask_RUNNING=true;
            super.onPreExecute();
            // The dialog==null check means an overlapping search reuses the shared dialog instead
            // of stacking a second one. When show_dialog is false, no new dialog is created.
            if(show_dialog && !((Activity) mContext).isFinishing() && dialog==null) {
                dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.betoltes));
                dialog.show();
            }
            kihuzott_szamok_lista.clear();
            sorszam_lista.clear();
            potszam_lista.clear();
            datum_lista.clear();
            szam_ID_lista.clear();
            // A full load starts from an empty list, while update mode keeps the existing entries
            // and prepends the new ones.
            if(!updating_list)putto_szamok_refresh.clear();
            szines=kezdo_szin;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                // Update mode fetches only draws with an ID above from_this_ID, and a full load
                // fetches every draw. Both are ordered by ID descending.
                if(updating_list) app_settings_records = db.rawQuery("SELECT * FROM joker_szamok where ID>"+from_this_ID+" ORDER BY ID DESC",null);
                else app_settings_records = db.rawQuery("SELECT * FROM joker_szamok ORDER BY ID DESC",null);
                // An empty result, including "no new draws" in update mode, returns false. That
                // sends onPostExecute down the failure branch.
                if (app_settings_records.getCount() == 0) return false;
                // Insertion index for update mode. Each newer row goes in at 0, 1, 2..., so rows
                // arriving newest first stay newest first and sit ahead of the old entries. With
                // two new draws, IDs 12 and 11 land at 0 and 1, ahead of 10.
                int szorzo=0;
                while (app_settings_records.moveToNext()) {
                    szam_ID = app_settings_records.getInt(0);
                    szam_ID_lista.add(szam_ID);
                    huzas_hete=app_settings_records.getString(3);
                    szamok_vesszo_nelkul = app_settings_records.getString(2);
                    // The first 10 characters of column 2 are taken as the date. A shorter value
                    // throws, and the whole search reports failure.
                    huzas_datuma=szamok_vesszo_nelkul.substring(0,10);
                    kihuzott_szamok = app_settings_records.getString(4);
                    szamok_vesszo_nelkul=Egybetus_szamok_vesszo_nelkul(kihuzott_szamok, false);
                    huzas_datuma=my_FormateDateFromstring(huzas_datuma);
                    // A draw-time value of exactly "100" is shown as 14:00, and any other value as
                    // 21:40. A null here throws and fails the search.
                    if(huzas_hete.equals("100")) huzas_hete="14:00";
                    else huzas_hete="21:40";
                    sorszam_lista.add(huzas_hete);
                    kihuzott_szamok_lista.add(szamok_vesszo_nelkul);
                    datum_lista.add(huzas_datuma);
                    keno_szam k_sz=new keno_szam(szam_ID, huzas_datuma, huzas_hete, szamok_vesszo_nelkul, "");
                    if(!updating_list)putto_szamok_refresh.add(k_sz);
                    else{
                        // new draws go to the front, keeping the list newest first
                        putto_szamok_refresh.add(szorzo, k_sz);
                        szorzo++;
                    }
                }
                app_settings_records.close();
                DatabaseAccess.getInstance().closeDatabase();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            if(success) {
                // The searched date is recorded only when the search succeeded.
                current_nyeroszamok_datum = keresett_datum;
                // On the first run, the spinner is dismissed only after the list view has laid
                // out, so it stays up until the rows are drawn. The listener removes itself, so it
                // fires once.
                if(FIRST_INDITAS) {
                    final ListView listView = (ListView) findViewById(R.id.putto_listview);
                    listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            if(dialog!=null){
                                dialog.dismiss();
                                dialog=null;
                            }

                            FIRST_INDITAS=false;
                            listView.removeOnLayoutChangeListener(this);
                        }
                    });
                }else if(dialog!=null){
                    dialog.dismiss();
                    dialog=null;
                }


                refreshList();

            }else{
                if(datumos_kereses)Show_Hibauzenet(keresett_datum);
                // On failure the task reference is dropped and FIRST_INDITAS is cleared, so the
                // next successful search dismisses the dialog directly.
                Datum_szerinti_kereses_Task = null;
                FIRST_INDITAS=false;
                if(dialog!=null){
                    dialog.dismiss();
                    dialog=null;
                }
            }
            Datum_szerinti_Kereses_AsyncTask_RUNNING=false;

        }
    }

    int riasztasok_beallitva_all = 0;
    /**
     * Newest draw first. It is filled by Datum_szerinti_Kereses_AsyncTask.
     */
    final ArrayList<keno_szam> putto_szamok_refresh = new ArrayList<>();

    final ArrayList<Integer> delete_alerts_buff=new ArrayList<>();

}
