package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    SQLiteDatabase db;
    /**
     * Static, so the value is shared by all instances. Show_Nyertes_Szamokat passes whatever it
     * holds when its onPostExecute runs.
     */
    public static int click_data_from_adapter_szelveny_id = 0;


    Context mContext;
    private int new_height=0;
    private boolean show_utoljara_huzottakat_on = false;
    private boolean gratula_ertesites_dialog_on = false;
    private boolean frissites_folyamatban_RUNNING = false;
    private boolean show_help_RUNNING = false;
    String varazsolt_utoljara_huztak ="";
    private aktivity_super_statisztika.Show_nyertes_szelvenyeket_Task Show_nyertes_szelvenyt = null;

    /**
     * Filled during a variation run and read in Show_Variaciokat_Task.doInBackground. It is
     * cleared at the start of each run.
     */
    final ArrayList<String> top20_szamsor = new ArrayList<>();
    /**
     * Shared spinner for the variation task. It is set to null after it is dismissed.
     */
    class_CustomProgressDialog dialog = null;
    float roundview_textsize=0;

    /**
     * Loads the latest joker_szamok row in the background and fills the last-draw header on the UI
     * thread.
     */
    public class Show_utoljara_huzottakat_Asynctask extends AsyncTask<Void, Void, Boolean> {

        String huzas_datuma ="";
        String huzas_sorszam_id ="";
        String kihuzott_szamok="";
        int potszam = 0;
        String szamok_vesszo_nelkul="";
        String huzas_hete="";

        private boolean animacio;

        Show_utoljara_huzottakat_Asynctask(boolean animacio){
            this.animacio=animacio;
        }
        @Override protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override protected Boolean doInBackground(Void...params)
        {
            try {
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table if it is missing keeps the query below from failing on a new
                // database.
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok ("
                        + "ID INTEGER PRIMARY KEY,"
                        + "Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,"
                        + "Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,"
                        + "Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,"
                        + "Szambol_3_alatti INTEGER,"
                        + "Szambol_3_6 INTEGER,"
                        + "Szambol_6_9 INTEGER,"
                        + "Szambol_paros INTEGER,"
                        + "Szam_7 INTEGER);"

                );
                // legutolso sorrend
                Cursor data_account = db.rawQuery("SELECT * FROM joker_szamok ORDER BY Datum ASC LIMIT 1 OFFSET (SELECT COUNT(*) FROM joker_szamok)- 1", null);
                // OFFSET is the row count minus one, so the query returns the single latest row by
                // Datum. An empty table gives no row, and every field then stays an empty string.
                if(data_account.getCount() != 0){

                    while(data_account.moveToNext()) {
                        // Column indexes follow the CREATE TABLE order above: 2 is Datum_text, 3
                        // is huzas_Time and 4 is Szamsorozat. Adding or reordering columns in that
                        // statement shifts these reads.
                        huzas_hete  = data_account.getString(3); // huzas_time
                        huzas_datuma = data_account.getString(2); // a húzás dátuma szövegként
                        kihuzott_szamok = data_account.getString(4); // szamok vesszó szepérátorral

                        // Keeps only the yyyy-MM-dd prefix before it is reformatted to dd-MM-yyyy.
                        // A stored text shorter than 10 characters throws, and the catch below
                        // returns false.
                        huzas_datuma = huzas_datuma.substring(0,10);
                        huzas_datuma = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", huzas_datuma);

                        szamok_vesszo_nelkul = Egybetus_szamok_vesszo_nelkul(kihuzott_szamok,false);

                        // globális változóba is elmentjük
                        varazsolt_utoljara_huztak = szamok_vesszo_nelkul;

                        // Despite its name, huzas_hete holds the draw time. The value "100" shows
                        // as the afternoon draw, and every other value shows as 21:40.
                        if(huzas_hete.equals("100")){
                            huzas_hete ="14:00"; // délután
                        } else {
                            huzas_hete = "21:40";
                        }
                    }
                }
                data_account.close();
                DatabaseAccess.getInstance().closeDatabase();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A false result makes onPostExecute skip every view update.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            if (result) {

                LinearLayout huzas_info_layout = findViewById(R.id.putto_huzas_info);
                TextView date_view = findViewById(R.id.putto_huzas_date);
                TextView sorszam_view = findViewById(R.id.putto_huzas_sorszam);
                NavigationView navigation_view = findViewById(R.id.nav_view);

                date_view.setText(huzas_datuma);
                sorszam_view.setText(huzas_hete);

                // The string needs at least seven comma-separated parts, and the layout needs
                // seven TextView children. Fewer parts throw here on the UI thread.
                String[] data_parts = szamok_vesszo_nelkul.split(",");
                for (int i = 0; i < 7; i++) {
                    ((TextView) huzas_info_layout.getChildAt(i)).setText(data_parts[i]);
                }

                SharedPreferences get_shared = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                int show_utolso = get_shared.getInt("joker_utolso_huzas", -1);
                final LinearLayout putto_utoljara_huztak = findViewById(R.id.putto_utoljara_huztak);

                // The default of -1 means the setting was never saved, and it is treated like 1.
                // Any stored value other than -1, 0 or 1 leaves the visibility and the menu title
                // unchanged.
                if(show_utolso == -1){ // még nincs beállítva
                    putto_utoljara_huztak.setVisibility(View.VISIBLE); // így megjelenítjük
                    show_utoljara_huzottakat_on = true;
                    navigation_view.getMenu().findItem(R.id.hide_utolsot).setTitle(getString(R.string.utolso_sorsolas_elrejtese));
                } else {
                    if(show_utolso == 1) {
                        putto_utoljara_huztak.setVisibility(View.VISIBLE); // megjelenítjük ezt
                        show_utoljara_huzottakat_on = true;
                        navigation_view.getMenu().findItem(R.id.hide_utolsot).setTitle(getString(R.string.utolso_sorsolas_elrejtese));
                    }
                    if(show_utolso == 0){
                        putto_utoljara_huztak.setVisibility(View.GONE);
                        show_utoljara_huzottakat_on = false;
                        navigation_view.getMenu().findItem(R.id.hide_utolsot).setTitle(getString(R.string.utolso_sorsolas_megjelenit));
                    }
                }

                // Help is shown only on the first launch, and not while a refresh or another help
                // view is running.
                if(get_shared.getInt("elso_segitseg", -1) == -1){
                    // elsőszori induláskor segítséget adunk
                    if(!frissites_folyamatban_RUNNING && !show_help_RUNNING) // Nem lehet futó frissítőgomb vagy egy másik segítség
                        Show_Elso_Segitseget();
                }

            }
        }
    }

    /**
     * Opens the winning-tickets dialog. The follow-up task then fills body_layout with the
     * content.
     */
    public class Show_Nyertes_Szamokat extends AsyncTask<Void, Void, Boolean>
    {
        final Context ctx;
        final int new_dialog_szelesseg;
        final float betumeret;

        int talalatok_szama;
        int szelveny_ID =0;
        int game_id =0;
        boolean van_rekord =false;
        class_CustomProgressDialog gratula_ertesit_dialog =null;
        AlertDialog gratula_dialog;
        LinearLayout body_layout;


        Show_Nyertes_Szamokat(Context ctx, int szelesseg_meret, float betumeret, int talalatok_szama) {
            this.ctx = ctx;
            this.new_dialog_szelesseg = szelesseg_meret;
            this.betumeret =betumeret;
            this.talalatok_szama = talalatok_szama;
        }

        @Override
        protected void onPreExecute() {
            gratula_ertesites_dialog_on = true;

            super.onPreExecute();

            body_layout = new LinearLayout(ctx);
            body_layout.setBackgroundColor(ctx.getResources().getColor(R.color.szamoknak_sotetkek));
            body_layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // With more than 4 hits the vertical padding is dropped and only the side padding
            // remains.
            if(talalatok_szama > 4){
                body_layout.setPadding(ctx.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, ctx.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
            } else {
                // megmararad felülre és alulra paddingnak
                body_layout.setPadding(ctx.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp), ctx.getResources().getDimensionPixelSize(R.dimen.dimen_5dp), ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            }
            body_layout.setLayoutParams(pl);

            TextView textView = new TextView(ctx);
            textView.setBackgroundResource(R.drawable.bg_kek_button);
            LinearLayout.LayoutParams plcim = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(plcim);
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),ctx.getResources().getDimensionPixelSize(R.dimen.dimen_20dp),ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            textView.setTextSize(betumeret);
            textView.setAllCaps(true);
            textView.setTextColor(ctx.getResources().getColor(R.color.feher));
            textView.setTypeface(Typeface.create("sans-serif",Typeface.BOLD));
            textView.setText(ctx.getString(R.string.nyertes_szelvenyek));

            AlertDialog.Builder myItemDialog = new AlertDialog.Builder(ctx, AlertDialog.THEME_HOLO_DARK);
            myItemDialog.setCustomTitle(textView);
            myItemDialog.setView(body_layout);

            myItemDialog.setPositiveButton(ctx.getString(R.string.bezar), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            gratula_dialog = myItemDialog.create();
            // The dialog must be shown before its window attributes are changed and before
            // getButton is called. getButton returns null until the dialog has been shown.
            gratula_dialog.show();

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(gratula_dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.7f;
            gratula_dialog.getWindow().setAttributes(layoutParams);
            // Back-key presses are ignored, so only the close button closes the dialog.
            gratula_dialog.setCancelable(false);

            // The platform title divider may not exist, which is why a null view is skipped.
            int titleDividerId = ctx.getResources().getIdentifier("titleDivider", "id", "android");
            View titleDivider = gratula_dialog.findViewById(titleDividerId);
            if (titleDivider != null) {
                titleDivider.setVisibility(View.GONE);
            }

            Button b = gratula_dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            b.setPadding(ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),ctx.getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            b.setText(ctx.getString(R.string.bezar));
            b.setAllCaps(true);
            b.setBackgroundResource(R.drawable.bg_button_megsem);
            b.setTextColor(ctx.getResources().getColor(R.color.putto_tabla_szoveg));
            b.setTextSize(betumeret);
            b.setGravity(Gravity.CENTER);
            // This listener replaces the default one on the button. The dialog then closes only
            // through this cancel() call.
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gratula_dialog.cancel();
                }
            });

            // ctx must be an Activity, or this cast throws. A dialog shown on a finishing activity
            // would fail to attach to its window.
            if(!((Activity)ctx).isFinishing())
            {
                //show dialog
                gratula_ertesit_dialog = new class_CustomProgressDialog(ctx);
                // The transparent window leaves only the spinner and its message visible.
                gratula_ertesit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                gratula_ertesit_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                gratula_ertesit_dialog.setCancelable(false);
                gratula_ertesit_dialog.setMessage(ctx.getString(R.string.betoltes));
                gratula_ertesit_dialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            // No background work is done here. The task exists so that onPostExecute starts the
            // follow-up task after onPreExecute has built the dialog.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            if (result) {
                // body_layout and the spinner dialog are handed to the follow-up task. The spinner
                // is null when the activity was already finishing in onPreExecute.
                Show_nyertes_szelvenyt = new Show_nyertes_szelvenyeket_Task(ctx, click_data_from_adapter_szelveny_id, body_layout,"",false,true,new_dialog_szelesseg,gratula_ertesit_dialog, 7,false,null,null,null,true);
               Show_nyertes_szelvenyt.execute((Void) null);
            }
            // van_rekord starts false, so unless it has been set true the notification flag is
            // cleared right after the follow-up task starts.
            if (!van_rekord)
                gratula_ertesites_dialog_on = false;
        }
    }
    /**
     * Builds the variation rows from the fixed numbers, the combination numbers and the potszam,
     * then lists them in a dialog.
     */
    public class Show_Variaciokat_Task extends AsyncTask<Void, Void, Boolean>
    {
        ArrayList<class_variaciok> variaciok_buff_refresh = new ArrayList<>();
        String variacio="";
        String szamsor="";
        String csek_this_szam="";
        private final int variaciok_szama;
        private final String kombinacios_szamok;
        private final String fix_szamok;
        private final String potszam;

        adapter_variaciok variaciok_adapter=null;

        ArrayList<String> variaciok_sorrend_buff = new ArrayList<>();

        Show_Variaciokat_Task(int variaciok_szama,String fix_szamok,String kombinacios_szamok,String potszam)
        {
            this.variaciok_szama = variaciok_szama;
            this.kombinacios_szamok = kombinacios_szamok;
            this.fix_szamok = fix_szamok;
            this.potszam = potszam;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so every run starts with an empty list.
            top20_szamsor.clear();

            //show dialog
            if(!((Activity) mContext).isFinishing())
            {
                dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this );
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.betoltes));
                dialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                String[] cassord;
                int minus_szamok_szama=0;

                cassord = fix_szamok.split(",");
                // Counts the "-1" entries in fix_szamok, and that count picks the generator. For
                // "5,-1,12,-1,30,33" the count is 2. A count of 0 or above 6 runs no generator, so
                // top20_szamsor stays empty and the dialog shows only the total line.
                for (int var_vom_minusz = 0; var_vom_minusz < cassord.length; var_vom_minusz++) {
                    // megszámoljuk hogy hány minusz szam lesz
                    if(cassord[var_vom_minusz].equals("-1")){
                        minus_szamok_szama++;
                    }
                }

                if(minus_szamok_szama == 1) {
                    NEW_Create_1_es_Variaciot(fix_szamok,kombinacios_szamok,false);
                }
                if(minus_szamok_szama == 2) {
                    NEW_Create_2_es_Variaciot(fix_szamok,kombinacios_szamok,false);
                }
                if(minus_szamok_szama == 3) {
                    NEW_Create_3_as_Variaciot(fix_szamok,kombinacios_szamok,false);
                }
                if(minus_szamok_szama == 4) {
                    NEW_Create_4_es_Variaciot(fix_szamok,kombinacios_szamok,false);
                }
                if(minus_szamok_szama == 5) {
                    NEW_Create_5_os_Variaciot(fix_szamok,kombinacios_szamok,false);
                }
                if(minus_szamok_szama == 6) {
                    NEW_Create_6_os_Variaciot(fix_szamok,kombinacios_szamok,false);
                }


                // A FELTÖLTÖTT SZÁMOKAT BETÖLTJÜK ÉS BEJGYEZZÜK!
                for (int sz = 0; sz< top20_szamsor.size(); sz++) {
                    variacio ="";
                    szamsor = top20_szamsor.get(sz);
                    String[] szam_parts = szamsor.split(",");
                    // Splitting and rejoining keeps the order and the commas, so "3,8,15" comes
                    // back as "3,8,15". Only trailing empty parts are dropped. The potszam is then
                    // added as the last part, giving "3,8,15,4" for potszam "4".
                    variaciok_sorrend_buff.clear();
                    for (int i=0; i < szam_parts.length; i++) {
                        variaciok_sorrend_buff.add(szam_parts[i]);
                    }

                    for (int eb =0; eb< variaciok_sorrend_buff.size(); eb++) {
                        csek_this_szam = variaciok_sorrend_buff.get(eb);
                        if (eb == 0) { // az első szám elé nem kell vessző
                            variacio = variacio + csek_this_szam;
                         } else {
                            variacio = variacio + "," + csek_this_szam;
                        }
                    }

                    // AZ UTLO HELYRE MENTJÜK A POTZAMOT
                    variacio = variacio + "," + potszam;


                    class_variaciok lottery_rxc_lista = new class_variaciok(7,"");
                    lottery_rxc_lista.set_variacios_szamsorozat(variacio);
                    variaciok_buff_refresh.add(lottery_rxc_lista);
                }
                try{
                    // A thread interruption here also counts as failure, and no dialog is shown.
                    Thread.sleep(150);
                } catch (Exception e){
                    e.printStackTrace();
                    return false;
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            // The spinner is dismissed before the result is checked, so it closes on failure too.
            if (dialog != null) {
                dialog.dismiss();
                dialog=null;
            }
            if (result) {
                // The height is computed on the first run only and then reused.
                if(new_height==0) {
                    new_height = get_new_display_height();
                }

                final ListView listView_sima = new ListView(aktivity_super_statisztika.this);

                AlertDialog.Builder scanwindow = new AlertDialog.Builder(aktivity_super_statisztika.this, AlertDialog.THEME_HOLO_DARK);
                listView_sima.setDivider(null);

                final LinearLayout body_layout = new LinearLayout(aktivity_super_statisztika.this);
                body_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                body_layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                body_layout.setLayoutParams(pl);

                LinearLayout.LayoutParams pl_osszesen = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                TextView sorszam_textview = new TextView(aktivity_super_statisztika.this);
                sorszam_textview.setPadding(0,getResources().getDimensionPixelSize(R.dimen.dimen_15dp),0,getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
                sorszam_textview.setLayoutParams(pl_osszesen);
                // This shows the count passed to the constructor, not the number of rows built.
                sorszam_textview.setText(getString(R.string.osszesen) + ": " + Integer.toString(variaciok_szama));
                sorszam_textview.setTextSize(roundview_textsize);
                sorszam_textview.setAllCaps(true);
                sorszam_textview.setTextColor(getResources().getColor(R.color.feher));
                sorszam_textview.setBackgroundResource(R.drawable.bg_kek_button);
                sorszam_textview.setTypeface(Typeface.create("sans-serif",Typeface.BOLD));
                sorszam_textview.setGravity(Gravity.CENTER);
                body_layout.addView(sorszam_textview);

                scanwindow.setView(body_layout);
                scanwindow.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog_button, int which) {
                        if (dialog_button != null) {
                            dialog_button.dismiss();
                        }
                    }
                });

                final AlertDialog dialog_variaciok = scanwindow.create();
                // The dialog can be closed only with its button, not with back or an outside
                // touch.
                dialog_variaciok.setCancelable(false);
                dialog_variaciok.setCanceledOnTouchOutside(false);
                dialog_variaciok.show();

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog_variaciok.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.dimAmount = 0.7f;
                dialog_variaciok.getWindow().setAttributes(layoutParams);

                int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View titleDivider = dialog_variaciok.findViewById(titleDividerId);
                if (titleDivider != null) {
                    titleDivider.setVisibility(View.GONE);
                }

                Button b = dialog_variaciok.getButton(DialogInterface.BUTTON_NEGATIVE);
                b.setText(R.string.bezar);
                b.setAllCaps(true);
                b.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                b.setTextSize(roundview_textsize);
                b.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                b.setBackgroundResource(R.drawable.bg_button_megsem);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog_variaciok != null) {
                            dialog_variaciok.cancel();
                        }
                    }
                });

                // a lista feltöltése és beillesztése a párbeszédablakba
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This Runnable runs right away, because onPostExecute is already on the
                        // UI thread. The list is kept hidden while its adapter is attached.
                        listView_sima.setVisibility(View.GONE);
                        variaciok_adapter = new adapter_variaciok(aktivity_super_statisztika.this,variaciok_buff_refresh);
                        listView_sima.setAdapter(variaciok_adapter);

                        // More than 9 rows get the fixed height new_height, so the list scrolls
                        // inside the dialog. Shorter lists wrap their content.
                        if (variaciok_buff_refresh.size() > 9) {
                            body_layout.addView(listView_sima,ViewGroup.LayoutParams.MATCH_PARENT,new_height);
                        } else {
                            body_layout.addView(listView_sima,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        listView_sima.invalidateViews();
                        listView_sima.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

}
