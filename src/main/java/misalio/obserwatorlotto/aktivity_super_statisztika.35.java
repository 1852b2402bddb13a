package misalio.obserwatorlotto;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    SQLiteDatabase db;

    Context mContext;
	

    /**
     * 0 means no number-search window is open.
     */
    private int szamok_keresese_main_ablak_on=0;

    private int last_aktiv_tab =1;

    /**
     * 0 means the display height has not been measured yet.
     */
    private int new_height=0;

    private boolean filter_game_open = false;

    private boolean Loading_alerts_ON = false;

    private String szelveny_neve="";

    VerticalListview aktiv_szelvenyek_listview = null;

    private aktivity_super_statisztika.Aktiv_szelvenyek_task show_aktiv_szelvenyek_Task = null;

    private aktivity_super_statisztika.Sql_save_Task sql_saving_task = null;

    TextView filter_game = null;

    keno_list_adapter szamok_Adapter = null;


    TextView nyeroszamok_tab = null;
    TextView statisztika = null;
    TextView aktiv_games = null;

    ImageView putto_arrow_back = null;
    TextView kereses_icon = null;

     /**
      * This list is shown by the adapter and is always refilled from
      * aktiv_szelvenyek_arraylist_refresh, never edited on its own.
      */
     public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist = new ArrayList<class_aktiv_szelveny>();

    public adapter_aktivszelveny aktiv_szelvenyek_adapter;

    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist_refresh = new ArrayList<class_aktiv_szelveny>();



    Thread t = null;

    class_CustomProgressDialog dialog = null;

     float roundview_textsize = 0.0f;


    /**
     * Static index of the ticket last picked in the adapter; the save task also uses it as the row
     * to replace on update.
     */
    public static int click_data_from_adapter_delete_position = 0;




    public class Sql_save_Task extends AsyncTask<Void, Void, Boolean> {

        ArrayList<String> szamok = new ArrayList<>();
        ArrayList<String> pot = new ArrayList<>();
        private final int szelveny_ID;
        boolean tul_sok_variacio = false;
        int last_szelveny_ID = 0;
        boolean bank_keves_penz = false;
        int variaciok = 0;
        String pot_txt = "";
        double putto_bank = 0.0;
        private final boolean update;
        double old_kiadas=0.0;

        String data_fix_szamok="",data_komb_szamok="",data_elso_datum="",data_elso_sorszam="";


        private int huzasok_szama;
        private final int ertesites;
        private final int tet;
        private final int jelen_vagy_jovo_setting;
        private final TextView variaciok_textview;
        private final boolean checking_variacio_szamot;
        final AlertDialog szamtablazat_dialog;


        @Override
        protected void onPostExecute(final Boolean success) {


            // On an update that was still checking the variation count, the progress dialog is
            // closed first, whatever the outcome.
            if (checking_variacio_szamot && update) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            if (success) {

                // Too many variations: either warn the user or save again with the check turned
                // off, so this branch cannot loop.
                if (tul_sok_variacio) {

                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // A result of -1 shows the warning with the total line count, e.g. 10
                    // variations over 5 draws shows 50.
                    if (check_dialog_warnings(2, false, 0) == -1) {
                        Show_Variaciok_Figyelmeztetes(variaciok * huzasok_szama, szamok, pot, huzasok_szama, ertesites, szelveny_ID, update, jelen_vagy_jovo_setting, variaciok_textview, checking_variacio_szamot, tet, old_kiadas,szamtablazat_dialog);
                    } else {
                        // Passing false for checking_variacio_szamot makes the rerun skip the
                        // variation limit and save directly.
                        sql_saving_task = new aktivity_super_statisztika.Sql_save_Task(szamok, pot, huzasok_szama, ertesites, szelveny_ID, update, jelen_vagy_jovo_setting, variaciok_textview, false, tet, old_kiadas, szamtablazat_dialog);
                        sql_saving_task.execute((Void) null);
                    }

                } else {


                    // The ticket is saved and the list updated only when the bank had enough
                    // money; otherwise the coins dialog branch below runs.
                    if (!bank_keves_penz) {

                        if(szamtablazat_dialog!=null) {
                            szamtablazat_dialog.dismiss();
                        }

                    if (!update) {

                        LinearLayout ll1 = findViewById(R.id.elso_jatek);
                        ll1.setVisibility(View.GONE);

                        if (jelen_vagy_jovo_setting == 0) {

                            ArrayList<class_show_nyertes_kevesszam> nyerok = new ArrayList<>();
                            // Measured once; 0 means the height has not been taken yet.
                            if(new_height==0){
                                new_height = get_new_display_height();
                            }
                            // A count of 0 is stored as 1, so a saved ticket always counts at
                            // least one variation.
                            if(variaciok==0) {
                                variaciok=1;
                            }
                            class_aktiv_szelveny x = new class_aktiv_szelveny(7,0, last_szelveny_ID, variaciok, data_fix_szamok, data_komb_szamok, data_elso_datum, data_elso_sorszam, tet, true, 0, 0.0, 0.0, false, huzasok_szama, nyerok, null, 0, 0, ertesites, 0, pot_txt,new_height,false,roundview_textsize,szelveny_neve,false);
                            // The refresh list is the master copy; the new ticket goes to index 0
                            // and the shown list is rebuilt from it, so both keep the same order.
                            aktiv_szelvenyek_arraylist_refresh.add(0, x);
                            aktiv_szelvenyek_arraylist.clear();
                            aktiv_szelvenyek_arraylist.addAll(aktiv_szelvenyek_arraylist_refresh);
                            aktiv_szelvenyek_adapter.notifyDataSetChanged();


                            final FloatingActionButton fab = findViewById(R.id.try_game);
                            // The try-game button is shown only while tab 3 is the active tab.
                            if (last_aktiv_tab == 3) {
                                fab.setVisibility(View.VISIBLE);
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }



                            // Posted so that scrolling to the top runs after the list view has
                            // taken the new data.
                            aktiv_szelvenyek_listview.post(new Runnable() {
                                @Override
                                public void run() {
                                    aktiv_szelvenyek_listview.setSelection(0);
                                }
                            });

                            Show_Custom_Toast(getString(R.string.mentes_sikerult), true);


                        } else {

                            // For any setting other than 0, the row is not built here; the whole
                            // list is reloaded instead.
                            show_aktiv_szelvenyek_Task = new aktivity_super_statisztika.Aktiv_szelvenyek_task(1, false, false, 0);
                            show_aktiv_szelvenyek_Task.execute((Void) null);

                        }



                    } else {


                        // Relies on click_data_from_adapter_delete_position still holding the
                        // index of the edited ticket in the refresh list.
                        class_aktiv_szelveny x = aktiv_szelvenyek_arraylist_refresh.get(click_data_from_adapter_delete_position);

                        x.set_fix_szamok(data_fix_szamok);
                        x.set_komb_szamok(data_komb_szamok);
                        x.set_potszam(pot_txt);
                        x.set_variaciok(variaciok);
                        x.set_huzasok_szama(huzasok_szama);
                        x.set_ertesites(ertesites);
                        x.set_tet(tet);
                        x.set_szelveny_neve(szelveny_neve);

                        // Removing and re-adding at the same index keeps the edited ticket in its
                        // place.
                        aktiv_szelvenyek_arraylist_refresh.remove(click_data_from_adapter_delete_position);
                        aktiv_szelvenyek_arraylist_refresh.add(click_data_from_adapter_delete_position, x);
                        aktiv_szelvenyek_arraylist.clear();
                        aktiv_szelvenyek_arraylist.addAll(aktiv_szelvenyek_arraylist_refresh);
                        aktiv_szelvenyek_adapter.notifyDataSetChanged();
                        Show_Custom_Toast(getString(R.string.modositas_sikerult), true);

                    }

                        // The bank label changes only when the filter panel is open and money
                        // moved, through a stake or an earlier spending.
                        if(filter_game_open && (tet>0 || old_kiadas>0.0)) {

                            TextView bank_money_txt = findViewById(R.id.bank_money_txt);
                            bank_money_txt.setText(getFormatedAmount(putto_bank));
                            // A negative balance shows red; zero and above show green.
                            if (putto_bank < 0) {
                                bank_money_txt.setTextColor(getResources().getColor(R.color.pastel_piros));
                            } else {
                                bank_money_txt.setTextColor(getResources().getColor(R.color.pastel_zold));
                            }

                        }



                    } else {

                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }

                        // The coins dialog appears only when check_PAID_VERSION returns -1.
                        if (check_PAID_VERSION() == -1) {
                            Show_Nincs_Coins_Dialog();
                        }

                    }

                }

            }
        }
    }





    /**
     * Compares numeric strings by value, so "9" sorts before "10", and "1.0" equals "1". A
     * non-numeric string throws NumberFormatException.
     */
    class MyComparator implements Comparator<String> {

        public int compare(String str1, String str2) {
            return new BigDecimal(str1).compareTo(new BigDecimal(str2));
        }
    }


    public class First_Setup_AsyncTask extends AsyncTask<Void,Integer,Boolean> {

        @Override
        protected void onPreExecute(){

            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... voids){

            // The thread only posts to the UI thread, so all view setup below runs on the main
            // thread.
            t = new Thread(){
                @Override
                public void run(){

                    aktivity_super_statisztika.this.runOnUiThread(new Runnable(){
                        @Override
                        public void run(){


                            // The action strings must match the ones the senders broadcast, or
                            // these receivers never fire.
                            LocalBroadcastManager.getInstance(aktivity_super_statisztika.this).registerReceiver(ResponseReceiver,
                                    new IntentFilter("ResponseReceiver"));


                            LocalBroadcastManager.getInstance(aktivity_super_statisztika.this).registerReceiver(Shared_ResponseReceiver,
                                    new IntentFilter("Shared_ResponseReceiver"));


                            LocalBroadcastManager.getInstance(aktivity_super_statisztika.this).registerReceiver(Alerts_ResponseReceiver,
                                    new IntentFilter("Alerts_ResponseReceiver"));


                            filter_game = new TextView(aktivity_super_statisztika.this);
                            filter_game.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            filter_game.setText(R.string.pontjaid_sima);

                            filter_game.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_12dp),
                                    getResources().getDimensionPixelSize(R.dimen.dimen_12dp),
                                    getResources().getDimensionPixelSize(R.dimen.dimen_12dp),
                                    getResources().getDimensionPixelSize(R.dimen.dimen_12dp));
                            filter_game.setGravity(Gravity.CENTER_VERTICAL);
                            filter_game.setTextColor(Color.WHITE);
                            filter_game.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                            filter_game.setTextSize(roundview_textsize);


                            // The drawable is looked up by name at runtime; a missing name gives
                            // 0, which shows no top icon.
                            int id =  getResources().getIdentifier("money", "drawable", getPackageName());

                            filter_game.setCompoundDrawablesWithIntrinsicBounds(0,id,0,0);

                            create_game_filter();




                            nyeroszamok_tab = findViewById(R.id.nyeroszamok_tab);
                            statisztika = findViewById(R.id.statisztika);
                            aktiv_games = findViewById(R.id.aktiv_games);

                            aktiv_games.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Show_games();
                                }
                            });

                            statisztika.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Show_statisztika();
                                }
                            });

                            nyeroszamok_tab.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Show_nyeroszamokat();
                                }
                            });

                            TextView riasztasok_ikon = findViewById(R.id.riasztasok_ikon);

                            riasztasok_ikon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Skips the tap while an alert load is already running, so two
                                    // loads never overlap.
                                    if(!Loading_alerts_ON) {
                                        Loading_Alerts_AsyncTask x = new Loading_Alerts_AsyncTask(true, null, null, null, null, false);
                                        x.execute();
                                    }
                                }
                            });

                            putto_arrow_back = findViewById(R.id.putto_arrow_back);
                            //ez nem magnifier glass csak itt lehet beírni a keresett számokat
                            kereses_icon = (EditText) findViewById(R.id.putto_datum);
                            kereses_icon.setHintTextColor(getResources().getColor(R.color.putto_tabla_szoveg));





                            final FloatingActionButton fab = findViewById(R.id.try_game);
                            fab.setVisibility(View.GONE);

                            fab.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // 0 means no search window is open; setting 3 before
                                    // General(false) makes repeated taps do nothing.
                                    if(szamok_keresese_main_ablak_on==0) {
                                        szamok_keresese_main_ablak_on=3;
                                        General(false);
                                    }
                                }
                            });

                            putto_arrow_back.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    onBackPressed();

                                }
                            });

                            // Accepts only letters, digits, '_' and '-'. If any inserted character
                            // fails, the whole insert is dropped; for example, pasting "ab c" adds
                            // nothing.
                            InputFilter filter = new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                    for (int i = start; i < end; i++) {
                                        if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                                            return "";
                                        }
                                    }
                                    // Null keeps the inserted text unchanged.
                                    return null;
                                }
                            };

                            kereses_icon.setFilters(new InputFilter[] { filter });

                            kereses_icon.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                    // The adapter always gets lower-case text.
                                    String text = kereses_icon.getText().toString().toLowerCase();
                                    szamok_Adapter.filter(text);


                                }
                            });

                            kereses_icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The field takes focus and shows the cursor only after it is
                                    // tapped.
                                    kereses_icon.setCursorVisible(true);
                                    kereses_icon.setFocusable(true);
                                    kereses_icon.requestFocus();

                                }
                            });

                            keybor();

                                Start_CountDown_Asynctask x = new Start_CountDown_Asynctask();
                                x.execute();


                            // Cleared from inside the posted block, so t is non-null only while
                            // setup is pending.
                            t = null;
                        }
                    });
                }
            };
            t.start();

            // Returns as soon as the thread starts, so onPostExecute can run before the posted
            // setup has finished.
            return true;

        }

        @Override
        protected void onPostExecute(final Boolean success) {

        }

    }





    /**
     * Stores the notification flag (ertesites) of one ticket and then switches the on/off labels
     * to match.
     */
    public class Set_Ertesitest_AsyncTask extends AsyncTask<Void,Void,Boolean> {

        TextView ki_txt;
        TextView be_txt;
        int szelveny_ID;
        int set_bekapcsolas = 0;

        LinearLayout new_game_layout;

        int megjatszott_figyeles_all=0;

        Set_Ertesitest_AsyncTask(TextView ki_txt, TextView be_txt, int szelveny_ID, int set_bekapcsolas){
            this.ki_txt = ki_txt;
            this.be_txt = be_txt;
            this.szelveny_ID = szelveny_ID;
            this.set_bekapcsolas = set_bekapcsolas;
        }

        @Override
        protected void onPreExecute(){

            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... voids){


        try {


            db = DatabaseAccess.getInstance().openDatabase(mContext);

            // Creates the table if it is missing, so the update below also works on a database
            // that does not have it yet.
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");

            // Both values are ints, so the statement can be built by concatenation.
            db.execSQL("UPDATE saved_game_numbers SET ertesites=" + set_bekapcsolas + " WHERE ID=" + szelveny_ID);

            DatabaseAccess.getInstance().closeDatabase();

            return true;

        } catch (Exception e){

            e.printStackTrace();

        }



            // Reached only after an exception; onPostExecute then leaves the labels as they were.
            return false;

        }

        @Override
        protected void onPostExecute(final Boolean success) {

            if (success) {

                // A value of 1 frames ki_txt and shadows be_txt; any other value does the reverse.
                // The text color is the same either way.
                if (set_bekapcsolas == 1) {

                    ki_txt.setBackgroundResource(R.drawable.keret_on);
                    ki_txt.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

                    be_txt.setBackgroundResource(R.drawable.below_shadow);
                    be_txt.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));


                } else {

                    ki_txt.setBackgroundResource(R.drawable.below_shadow);
                    ki_txt.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

                    be_txt.setBackgroundResource(R.drawable.keret_on);
                    be_txt.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

                }

            }

        }

    }




}
