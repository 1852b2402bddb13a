package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    /**
     * 0 means the display height has not been computed yet.
     */
    private int new_height=0;
    Context mContext;
    SQLiteDatabase db;
    private boolean gratula_ertesites_dialog_on=false;
    private boolean Loading_alerts_ON=false;
    private boolean Loading_alerts_ON_loading=false;
    private String szelveny_neve="";
    private Show_nyertes_szelvenyeket_Task Show_nyertes_szelvenyt=null;
    adapter_basic_alert show_alerts_adapter =null;
    adapter_aktiv_alert show_aktiv_alerts_adapter =null;
    ArrayList<alert> alert_lista=new ArrayList<>();
    ArrayList<alert> alert_lista_refresh=new ArrayList<>();
    ArrayList<alert>aktiv_alert_lista=new ArrayList<>();
    ArrayList<alert>aktiv_alert_lista_refresh=new ArrayList<>();
    float roundview_textsize=0f;

    /**
     * Loads the alert lists behind a spinner. When the views are null, it works on hidden
     * placeholder lists and a new header.
     */
    public class Loading_Alerts_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        LinearLayout vertical_linear_tablazat=null;
        class_CustomProgressDialog load_alerts_dialog = null;
        int potszam = 0;
        int alert_id = 0;
        int huzasok_szama = 0;
        int tav = 0;
        int kat = 0;
        int kat_sor = 0;
        int szazalek = 0;
        String keresett_szamok = "";
        String alert_datum = "";
        Cursor app_settings_records = null;
        final boolean show_aktualis_alerts;
        final boolean show_eles_riasztast;
        ListView listView;
        ListView listView_aktiv;
        TextView fejlec_header;
        final Button create;

        Loading_Alerts_AsyncTask(boolean show_aktualis_alerts, ListView listView, ListView listView_aktiv, TextView fejlec_header, Button create, boolean show_eles_riasztast) {
            this.show_aktualis_alerts = show_aktualis_alerts;
            this.listView = listView;
            this.listView_aktiv = listView_aktiv;
            this.fejlec_header = fejlec_header;
            this.create = create;
            this.show_eles_riasztast = show_eles_riasztast;
        }

        @Override
        protected void onPreExecute() {
            Loading_alerts_ON = true;
            Loading_alerts_ON_loading=true;
            super.onPreExecute();

            // The spinner cannot be cancelled by the user, and it is not created when the activity
            // is finishing. In that case load_alerts_dialog stays null.
            if (!((Activity) mContext).isFinishing()) {
                load_alerts_dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                load_alerts_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                load_alerts_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                load_alerts_dialog.setCancelable(false);
                load_alerts_dialog.setMessage(getString(R.string.betoltes));
                load_alerts_dialog.show();
            }

            if(new_height==0)
            {
                new_height=get_new_display_height();
            }

            // Without given views, hidden placeholder lists and header are created
            if(this.listView==null)
            {
                // With no views passed in, the backing lists are emptied before new adapters wrap
                // them, so the hidden placeholder lists start empty.
                alert_lista.clear();
                alert_lista_refresh.clear();
                listView = new ListView(aktivity_super_statisztika.this);
                listView.setVisibility(View.GONE);
                show_alerts_adapter=new adapter_basic_alert(aktivity_super_statisztika.this, alert_lista);
                listView.setAdapter(show_alerts_adapter);

                aktiv_alert_lista.clear();
                aktiv_alert_lista_refresh.clear();
                listView_aktiv = new ListView(aktivity_super_statisztika.this);
                listView_aktiv.setDivider(null);
                listView_aktiv.setVisibility(View.GONE);
                show_aktiv_alerts_adapter=new adapter_aktiv_alert(aktivity_super_statisztika.this, aktiv_alert_lista);
                listView_aktiv.setAdapter(show_aktiv_alerts_adapter);

                fejlec_header=new TextView(aktivity_super_statisztika.this);
            }
        }


    }

    /**
     * Shows pending win notifications one ticket at a time in a single dialog. Each run consumes
     * one ticket, and the chain ends when none remain.
     */
    public class Gratulalunk_Ertesites_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        int szelveny_ID=0;
        int game_id=0;
        boolean van_rekord=false;
        class_CustomProgressDialog gratula_ertesit_dialog = null;
        String nyertes_szelveny_neve = "";
        TextView jatek_neve_tview;
        LinearLayout nyeroszamok_layout;
        AlertDialog gratula_dialog;
        boolean first_start;
        LinearLayout szelveny_nev_sor;
        TextView szelveny_neve_tview;

        Gratulalunk_Ertesites_AsyncTask(TextView jatek_neve_tview, LinearLayout nyeroszamok_layout, AlertDialog gratula_dialog, boolean first_start, LinearLayout szelveny_nev_sor, TextView szelveny_neve_tview) {
            this.jatek_neve_tview=jatek_neve_tview;
            this.nyeroszamok_layout=nyeroszamok_layout;
            this.gratula_dialog=gratula_dialog;
            this.first_start=first_start;
            this.szelveny_nev_sor=szelveny_nev_sor;
            this.szelveny_neve_tview=szelveny_neve_tview;
        }

        @Override
        protected void onPreExecute() {
            // This stays true across the whole chain of notifications started from the button. It
            // is cleared only once no pending ticket remains.
            gratula_ertesites_dialog_on=true;
            super.onPreExecute();

            // The dialog and its views are built only on the first run. Follow-up runs receive
            // them through the constructor and refill them.
            if(first_start) {
                View view = getLayoutInflater().inflate(R.layout.gratulalunk_dialog, null);
                jatek_neve_tview =(TextView)view.findViewById(R.id.jatek_neve);
                nyeroszamok_layout = (LinearLayout)view.findViewById(R.id.nyeroszamok_layout);

                szelveny_nev_sor=(LinearLayout)view.findViewById(R.id.szelveny_nev_sor);
                szelveny_neve_tview=(TextView)view.findViewById(R.id.szelveny_neve);

                AlertDialog.Builder builder = new AlertDialog.Builder(aktivity_super_statisztika.this, 2);
                builder.setView(view)
                        .setPositiveButton(R.string.tovabb, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                gratula_dialog = builder.create();
                gratula_dialog.show();
                // Only width, height, gravity and dim change here; every other window attribute is
                // copied from the shown dialog.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(gratula_dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                lp.dimAmount=0.7f;
                gratula_dialog.getWindow().setAttributes(lp);
                gratula_dialog.setCancelable(false);

                // The platform divider may not exist, so the lookup can return null, and the
                // divider is only hidden when found.
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = gratula_dialog.findViewById(dividerId);
                if(divider!=null)
                {
                    divider.setVisibility(View.GONE);
                }
                // getButton only returns the button after the dialog has been shown, so this block
                // has to stay after show(). Replacing the click listener here means a press no
                // longer dismisses the dialog, and it stays open for the next ticket.
                Button positiveButton = gratula_dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                positiveButton.setText(R.string.tovabb);
                positiveButton.setAllCaps(true);
                positiveButton.setBackgroundResource(R.drawable.bg_button_megsem);
                positiveButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                positiveButton.setTextSize(roundview_textsize);
                positiveButton.setGravity(Gravity.CENTER);

                // Pressing the button loads the next pending notification into the same dialog
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passing false along with the existing views makes the next run reuse
                        // this dialog instead of building another.
                        new Gratulalunk_Ertesites_AsyncTask(jatek_neve_tview, nyeroszamok_layout, gratula_dialog, false, szelveny_nev_sor, szelveny_neve_tview).execute();
                    }
                });
            }

            // mContext must be an Activity. No progress dialog is created while it is finishing,
            // so gratula_ertesit_dialog can stay null and later code checks it.
            if (!((Activity) mContext).isFinishing()) {
                gratula_ertesit_dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                gratula_ertesit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                gratula_ertesit_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                gratula_ertesit_dialog.setCancelable(false);
                gratula_ertesit_dialog.setMessage(getString(R.string.betoltes));
                gratula_ertesit_dialog.show();
            }

            // The display height is computed once and cached, with 0 meaning not yet computed.
            if(new_height==0)
            {
                new_height=get_new_display_height();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table when it is absent keeps the query below from failing on a
                // database that has never stored a ticket.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");

                // Oldest ticket with a pending win notification (ertesites=2)
                Cursor saved_game_records = db.rawQuery("SELECT * FROM saved_game_numbers where ertesites=2 ORDER BY saved_datum ASC LIMIT 1", null);
                // With LIMIT 1 the loop reads at most one row. An empty result leaves van_rekord
                // false and both ids at 0.
                if (saved_game_records.getCount() == 0) {
                    van_rekord=false;
                }
                while (saved_game_records.moveToNext()) {
                    szelveny_ID=saved_game_records.getInt(0);
                    game_id=saved_game_records.getInt(1);
                    van_rekord=true;
                    // SELECT * puts the columns in the CREATE TABLE order above. Index 0 is ID, 1
                    // is game_id and 23 is szelveny_neve, so adding or reordering columns shifts
                    // these reads.
                    nyertes_szelveny_neve=saved_game_records.getString(23);
                }
                if(van_rekord) {
                    // Setting ertesites to 1 takes this ticket out of the pending set, so the next
                    // run of this task picks the next oldest one. Without it, every press would
                    // show the same ticket again.
                    db.execSQL("UPDATE saved_game_numbers SET ertesites="+1+" WHERE ID="+szelveny_ID);
                }
                saved_game_records.close();
                DatabaseAccess.getInstance().closeDatabase();
            } catch (Exception e1) {
                e1.printStackTrace();
                // Any database error ends here, and onPostExecute then closes both dialogs and
                // resets the preference.
                return false;
            }
            return true;


        }


        @Override
        protected void onPostExecute(Boolean result) {
            if(result)
            {
                // An empty ticket name hides the name row, and any other name is shown in it.
                if(nyertes_szelveny_neve.equals(""))
                {
                    szelveny_nev_sor.setVisibility(View.GONE);
                }
                else
                {
                    szelveny_neve_tview.setText(nyertes_szelveny_neve);
                    szelveny_nev_sor.setVisibility(View.VISIBLE);
                }

                // On later runs the layout still holds the previous ticket's views, so they are
                // released before the new ticket is drawn. On the first run the layout is freshly
                // inflated and empty.
                if(!first_start)
                {
                    unbindDrawables(nyeroszamok_layout);
                }

                // Each game id hands the ticket to the matching game screen's task, which gets
                // nyeroszamok_layout and the progress dialog. Id 7 uses this class's own task.
                if(game_id==7)
                {
                    jatek_neve_tview.setText(getString(R.string.a_jokeren));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.joker_nev_text));
                    Show_nyertes_szelvenyt = new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout, "", false, true, new_height, gratula_ertesit_dialog,7, false, null, null, null, false);
                    Show_nyertes_szelvenyt.execute((Void) null);
                }
                if(game_id==0)
                {
                    jatek_neve_tview.setText(getString(R.string.a_putton));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.putto_nev_text));
                    aktivity_ekstra_statisztika show_nyertes_szelvenyt=new aktivity_ekstra_statisztika();
                    show_nyertes_szelvenyt.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true,new_height, gratula_ertesit_dialog, 0, false, null,null, null, false).execute();
                }
                if(game_id==6)
                {
                    jatek_neve_tview.setText(getString(R.string.a_kenon));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.keno_nev_text));
                    aktivity_keno_statisztika show_nyertes_szelvenyeket =new aktivity_keno_statisztika();
                    show_nyertes_szelvenyeket.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true, new_height, gratula_ertesit_dialog, 6, false, null,null, null, false).execute();
                }
                if(game_id==10)
                {
                    jatek_neve_tview.setText(getString(R.string.a_skandinavon));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.skandinav_nev_sotet));
                    aktivity_lotto_statisztika show_nyertes_szelvenyeket=new aktivity_lotto_statisztika();
                    show_nyertes_szelvenyeket.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true, new_height, gratula_ertesit_dialog, 10, false, null,null, null, false).execute();
                }
                if(game_id==11)
                {
                    jatek_neve_tview.setText(getString(R.string.a_lotto_pluson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.skandinav_nev_sotet));
                    aktivity_lotto_statisztika show_nyertes_szelvenyeket=new aktivity_lotto_statisztika();
                    show_nyertes_szelvenyeket.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true, new_height, gratula_ertesit_dialog, 11, false, null,null, null, false).execute();
                }
                if(game_id==1)
                {
                    jatek_neve_tview.setText(getString(R.string.a_lotto_meg_a_pluson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.skandinav_nev_sotet));
                    aktivity_lotto_statisztika show_nyertes_szelvenyeket=new aktivity_lotto_statisztika();
                    show_nyertes_szelvenyeket.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true, new_height, gratula_ertesit_dialog, 1, false, null,null, null, false).execute();
                }
                if(game_id==2)
                {
                    jatek_neve_tview.setText(getString(R.string.az_otoson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.multi_nev_text));
                    aktivity_multi_statisztika show_nyertes_szelvenyeket=new aktivity_multi_statisztika();
                    show_nyertes_szelvenyeket.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true, new_height, gratula_ertesit_dialog, 2, false, null,null, null, false).execute();
                }
                if(game_id==3)
                {
                    jatek_neve_tview.setText(getString(R.string.a_hatoson));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.hatos_nev_text));
                    aktivity_mini_statisztika show_nyertes_szelvenyeket=new aktivity_mini_statisztika();
                    show_nyertes_szelvenyeket.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true, new_height, gratula_ertesit_dialog, 3, false, null,null, null, false).execute();
                }
                if(game_id==4)
                {
                    jatek_neve_tview.setText(getString(R.string.a_eurojackpoton));
                    jatek_neve_tview.setTextColor(getResources().getColor(R.color.euro_nev_text));
                    aktivity_eurojackpot_statisztika show_nyertes_szelvenyeket=new aktivity_eurojackpot_statisztika();
                    show_nyertes_szelvenyeket.new Show_nyertes_szelvenyeket_Task(mContext, szelveny_ID, nyeroszamok_layout,"",false, true, new_height, gratula_ertesit_dialog, 4, false, null, null, null, false).execute();
                }
            }
            else
            {
                if(gratula_ertesit_dialog!=null)
                {
                    gratula_ertesit_dialog.dismiss();
                }
                if(gratula_dialog!=null)
                {
                    gratula_dialog.dismiss();
                }
                SharedPreferences settings = getSharedPreferences("PrefsObserwatorLotto", 0);
                settings.edit().putInt("database_aktiv_gratulaciok", -1).apply();
            }

            // This runs after either branch above. When no pending ticket is left, both dialogs
            // are closed and the running flag is cleared so a new chain can start. The preference
            // is reset to -1, the same as on failure.
            if(!van_rekord)
            {
                if (gratula_ertesit_dialog != null) {
                    gratula_ertesit_dialog.dismiss();
                }
                if (gratula_dialog != null) {
                    gratula_dialog.dismiss();
                }
                gratula_ertesites_dialog_on=false;
                SharedPreferences settings = getSharedPreferences("PrefsObserwatorLotto", 0);
                settings.edit().putInt("database_aktiv_gratulaciok", -1).apply();
            }
        }
    }
}
