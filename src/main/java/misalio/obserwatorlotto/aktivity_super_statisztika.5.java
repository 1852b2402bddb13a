package misalio.obserwatorlotto;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

/**
 * The shown part builds and drives the ticket entry dialog, keeping the current picks in list
 * fields shared by its click listeners.
 */
public class aktivity_super_statisztika extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    SQLiteDatabase db;
    Context mContext;
    /**
     * This is replaced by the number of stored draw rows before any check uses it.
     */
    private int Max_csekolhato_huzasok_szama = 10000;
    private int szamok_keresese_main_ablak_on = 0;
    private int kombinacios_jatek = 0;
    private int lepes = 0;
    private int ertesites_set = 0;
    private int jelen_vagy_jovo_jatek_set = 0;
    private int stat_layout_id = 0;
    private boolean keyboard_open = false;
    private boolean en_adom_meg_kijelolve = false;
    String varazsolt_szamsor = "";
    String varazsolt_potszam = "";
    private String szelveny_neve = "";
    /**
     * Stake labels such as "2x". At most one entry is ever present.
     */
    final ArrayList<String> tetek_szama_lista = new ArrayList<>();
    private Sql_kereses_Task Kereses_Task = null;
    private Sql_save_Task sql_saving_task = null;
    final ArrayList<String> kombinacios_szamok_lista = new ArrayList<>();
    /**
     * Chosen numbers as strings. "-1" marks a place not yet chosen.
     */
    final ArrayList<String> keresendo_szamok_lista = new ArrayList<>();
    final ArrayList<String> potszamok_lista = new ArrayList<>();
    final ArrayList<String> huzas_szama_lista = new ArrayList<>();
    LinearLayout new_szamtablazat = null;
    float roundview_textsize = 0.0f;
    float tablazat_Textsize = 0.0f;
    float kicsi_Textsize = 0.0f;

    /**
     * Builds the ticket dialog content into layout: the number table page, then a second page with
     * draw count, stake, notification and ticket name. With updating set, the saved ticket with
     * szelveny_ID (game_id 7) is loaded first. With szerkesztheto false, the mode tabs and the
     * share/save row are hidden.
     */
    public void Create_szamtablazatot(final int szamok_all_osszeg, final int max_kivalaszthato_szamok, final int potszamok, final int max_pot,
                                      final LinearLayout layout, final AlertDialog dialog, final int mv_fajta, final LinearLayout fejlec_linearlayout,
                                      final int szelveny_ID, final boolean updating, boolean szerkesztheto) {
        // All per-dialog state is reset on each call, since the same fields serve every opening.
        // Notification defaults to on until a saved ticket says otherwise.
        kombinacios_jatek = 0;
        lepes = 0;
        keresendo_szamok_lista.clear();
        kombinacios_szamok_lista.clear();
        potszamok_lista.clear();
        huzas_szama_lista.clear();
        szelveny_neve = "";
        ertesites_set = 1;

        double kiadas = 0.0;
        String szamsor = "";
        String potszam = "";
        String kombinaciok = "";
        int mentett_huzasok_szama = 0;
        int mentett_tet = 0;

        // Modositasnal a mentett szelveny adatainak visszatoltese
        if (updating) {
            db = DatabaseAccess.getInstance().openDatabase(mContext);
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
            // Cursor indexes follow the column order declared in the CREATE TABLE above, so
            // reordering or inserting columns shifts every getX below. ID is the primary key, so
            // the loop sees at most one row. When no row matches, the defaults set above stay in
            // place: empty strings, zero draws, notification on.
            Cursor cursor = db.rawQuery("SELECT * FROM saved_game_numbers where game_id=7 AND ID=" + szelveny_ID, null);
            while (cursor.moveToNext()) {
                szamsor = cursor.getString(4);
                potszam = cursor.getString(5);
                mentett_huzasok_szama = cursor.getInt(7);
                jelen_vagy_jovo_jatek_set = cursor.getInt(12);
                ertesites_set = cursor.getInt(14);
                // The tet column is REAL but is read with getInt, so a stored 3.0 reads as 3. Only
                // 1 to 7 later match a stake button.
                mentett_tet = cursor.getInt(20);
                kiadas = cursor.getDouble(21);
                kombinaciok = cursor.getString(15);
                szelveny_neve = cursor.getString(23);
            }
            cursor.close();
            DatabaseAccess.getInstance().closeDatabase();
        }

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
        Cursor huzasok_cursor = db.rawQuery("SELECT * FROM joker_szamok", null);
        // The draw-count limit is the number of stored draw rows. An empty table falls back to
        // 200, so the limit checks never reject every count greater than zero.
        Max_csekolhato_huzasok_szama = huzasok_cursor.getCount();
        if (Max_csekolhato_huzasok_szama == 0) {
            Max_csekolhato_huzasok_szama = 200;
        }
        huzasok_cursor.close();
        DatabaseAccess.getInstance().closeDatabase();

        if (!kombinaciok.equals("")) {
            kombinaciok.split(",");
        }

        ScrollView scrollMainView = new ScrollView(this);
        LinearLayout.LayoutParams scrollviewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollviewParam.topMargin = 0;
        scrollMainView.setLayoutParams(scrollviewParam);

        final LinearLayout new_tablazat_layout = new LinearLayout(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        new_tablazat_layout.setOrientation(LinearLayout.VERTICAL);
        new_tablazat_layout.setId(stat_layout_id);
        new_tablazat_layout.setLayoutParams(param);

//////////////////////////////////////// PARHUZAMOS JATEK TABLAZAT INICIALIZALAS KEZDETE ///////////////////////////////////////////////

        final LinearLayout jatekolsz_scrollviewban = new LinearLayout(this);
        LinearLayout.LayoutParams jatekolsz_scrollviewban_param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        jatekolsz_scrollviewban_param.setMargins(0, 0, 0, 0);
        jatekolsz_scrollviewban.setOrientation(LinearLayout.VERTICAL);
        jatekolsz_scrollviewban.setLayoutParams(jatekolsz_scrollviewban_param);
        jatekolsz_scrollviewban.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

        final LinearLayout valasztas_layout = new LinearLayout(this);
        LinearLayout.LayoutParams valasztas_layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        final LinearLayout share_or_save_layout = new LinearLayout(this);
        final TextView text_alapjatek = new TextView(this);
        final TextView text_kombinacios = new TextView(this);
        // Zero width with weight 0.5 on both tabs splits the row evenly. Both views share this one
        // params object.
        LinearLayout.LayoutParams settingsParamst2 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.5f);

        valasztas_layoutParam.setMargins(0, 0, 0, 0);
        valasztas_layout.setOrientation(LinearLayout.HORIZONTAL);
        valasztas_layoutParam.gravity = Gravity.LEFT;  //ez adja hogy bal szelere igazodjon
        valasztas_layout.setLayoutParams(valasztas_layoutParam);

        valasztas_layoutParam.setMargins(0, 0, 0, 0);

        text_alapjatek.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_15dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
        text_alapjatek.setLayoutParams(settingsParamst2);
        text_alapjatek.setText(R.string.normal_jatek);
        text_alapjatek.setAllCaps(true);
        text_alapjatek.setTextSize(tablazat_Textsize);
        text_alapjatek.setGravity(Gravity.CENTER);

        text_kombinacios.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_15dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
        text_kombinacios.setLayoutParams(settingsParamst2);
        text_kombinacios.setText(R.string.kombinacios);
        text_kombinacios.setAllCaps(true);
        text_kombinacios.setBackgroundResource(R.drawable.sima_keret);  // SET ALAPHELYZET
        text_kombinacios.setTextSize(this.tablazat_Textsize);
        text_kombinacios.setGravity(Gravity.CENTER);

        // An empty kombinaciok string means normal play. Anything else opens in combination mode
        // with kombinacios_jatek set to 2 and the share/save row hidden.
        if (kombinaciok.equals("")) {
            text_kombinacios.setBackgroundResource(R.drawable.bg_button_megsem);
            text_kombinacios.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            text_kombinacios.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
            text_alapjatek.setBackgroundResource(R.drawable.bg_kek_button);
            text_alapjatek.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            text_alapjatek.setTextColor(getResources().getColor(R.color.feher));
        } else {
            kombinacios_jatek = 2;
            text_kombinacios.setTextColor(getResources().getColor(R.color.feher));
            text_kombinacios.setBackgroundResource(R.drawable.bg_kek_button);
            text_kombinacios.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            text_alapjatek.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
            text_alapjatek.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            text_alapjatek.setBackgroundResource(R.drawable.bg_button_megsem);
            share_or_save_layout.setVisibility(View.GONE);
        }

        valasztas_layout.addView(text_alapjatek);
        valasztas_layout.addView(text_kombinacios);

        jatekolsz_scrollviewban.addView(valasztas_layout);

        text_kombinacios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to combination play happens only from normal play. A second tap while
                // already in combination mode only restyles the two tabs.
                if (kombinacios_jatek == 0) {

                    // This relies on the table layout: child 0 holds a header TextView followed by
                    // rows of number TextViews, child 1 is a TextView and child 2 a LinearLayout.
                    // A different structure breaks these casts.
                    LinearLayout parallel_layout = (LinearLayout) new_szamtablazat.getChildAt(0);
                    for (int i = 0; i < parallel_layout.getChildCount(); i++) {
                        if (i > 0) {
                            LinearLayout bur = (LinearLayout) parallel_layout.getChildAt(i);
                            for (int k = 0; k < bur.getChildCount(); k++) {
                                TextView szam = (TextView) bur.getChildAt(k);
                                // Each number cell is reset to id 0 and to the default look.
                                szam.setId(0);
                                szam.setBackgroundResource(R.drawable.lottoszam_alap);
                                szam.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                            }
                        } else {
                            TextView parallel_select_header_window = (TextView) parallel_layout.getChildAt(0);
                            parallel_select_header_window.setText(R.string.valassz_fix);
                        }
                    }
                    TextView fejlec_alapk_window = (TextView) new_szamtablazat.getChildAt(1);
                    LinearLayout fejlec_potszamok_window = (LinearLayout) new_szamtablazat.getChildAt(2);

                    fejlec_alapk_window.setVisibility(View.VISIBLE);
                    fejlec_potszamok_window.setVisibility(View.VISIBLE);
                    share_or_save_layout.setVisibility(View.GONE);

                    for (int i = 0; i < fejlec_potszamok_window.getChildCount(); i++) {
                        TextView pothuzas_window = (TextView) fejlec_potszamok_window.getChildAt(i);
                        pothuzas_window.setBackgroundResource(R.drawable.lottoszam_alap);
                        pothuzas_window.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    }
                    keresendo_szamok_lista.clear();
                    kombinacios_szamok_lista.clear();
                    // "-1" jelzi a meg ki nem valasztott helyet
                    for (int i = 0; i < 7; i++) {
                        keresendo_szamok_lista.add("-1");
                    }

                    update_kombinacios_fejlec_view(fejlec_linearlayout, "", false, 1, null, null, null);

                    text_kombinacios.setTextColor(getResources().getColor(R.color.feher));
                    text_kombinacios.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    text_kombinacios.setBackgroundResource(R.drawable.bg_kek_button);
                    text_alapjatek.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    text_alapjatek.setBackgroundResource(R.drawable.bg_button_megsem);
                    text_alapjatek.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

                    kombinacios_jatek = 2;
                } else {
                    text_alapjatek.setBackgroundResource(R.drawable.sima_keret);
                    text_kombinacios.setBackgroundResource(R.drawable.below_shadow);
                }
            }
        });

        text_alapjatek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tablazat_Torles();

                share_or_save_layout.setVisibility(View.VISIBLE);
                text_alapjatek.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                text_alapjatek.setTextColor(getResources().getColor(R.color.feher));
                text_alapjatek.setBackgroundResource(R.drawable.bg_kek_button);
                text_kombinacios.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                text_kombinacios.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                text_kombinacios.setBackgroundResource(R.drawable.bg_button_megsem);
                update_kombinacios_fejlec_view(fejlec_linearlayout, "", false, 0, null, null, null);
                kombinacios_jatek = 0;
            }
        });

        new_szamtablazat = set_szamtablazatot(szamok_all_osszeg, max_kivalaszthato_szamok, potszamok, max_pot, mv_fajta, updating, szamsor, potszam, kombinaciok, szerkesztheto);
        jatekolsz_scrollviewban.addView(new_szamtablazat);

//////////////////////////////////////// PARHUZAMOS JATEK TABLAZAT INICIALIZALAS VEGE ///////////////////////////////////////////////

        share_or_save_layout.setOrientation(LinearLayout.HORIZONTAL); // vizszintes
        LinearLayout.LayoutParams settingsParam3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        LinearLayout.LayoutParams valaszt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        settingsParam3.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
        settingsParam3.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
        settingsParam3.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        valaszt.gravity = Gravity.CENTER;
        valaszt.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_3dp);
        valaszt.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
        share_or_save_layout.setLayoutParams(settingsParam3);

        TextView create_text = new TextView(this);
        TextView share_text = new TextView(this);
        create_text.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        share_text.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        create_text.setGravity(Gravity.CENTER);
        share_text.setGravity(Gravity.CENTER);
        create_text.setLayoutParams(valaszt);
        share_text.setLayoutParams(valaszt);
        create_text.setTextSize(this.roundview_textsize);
        share_text.setTextSize(this.roundview_textsize);
        create_text.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        share_text.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        create_text.setCompoundDrawablesWithIntrinsicBounds(0,
                getResources().getIdentifier("ujrakezd_selected", "drawable", getPackageName()), 0, 0);
        share_text.setCompoundDrawablesWithIntrinsicBounds(0,
                getResources().getIdentifier("veletlen_selected", "drawable", getPackageName()), 0, 0);

        create_text.setText(R.string.ujrakezd);
        create_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tablazat_Torles();
            }
        });

        share_text.setText(R.string.veletlenszeru);

        // A megosztas-mentes gombok kozti elvalaszto
        View elvalaszto_share_or_save = new View(this);
        // A one pixel wide divider, inset 10dp at top and bottom, between the restart and random
        // buttons.
        LinearLayout.LayoutParams param_elv = new LinearLayout.LayoutParams(
                1,
                LinearLayout.LayoutParams.MATCH_PARENT);
        param_elv.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        param_elv.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        elvalaszto_share_or_save.setBackgroundColor(getResources().getColor(R.color.bg_msg_from));
        elvalaszto_share_or_save.setLayoutParams(param_elv);

        share_or_save_layout.addView(create_text);
        share_or_save_layout.addView(elvalaszto_share_or_save);
        share_or_save_layout.addView(share_text);

        share_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDrawables(new_szamtablazat);
                keresendo_szamok_lista.clear();
                potszamok_lista.clear();

                // Seven values are drawn one by one from getRandomNumber(1, 9) and comma-joined,
                // for example "3,7,1,9,2,5,4". No value is checked against the earlier ones.
                int i = 1;
                int x = 0;
                String veletlen_szamsor = "";
                while (i != 0) {
                    int Random_generate_szam = getRandomNumber(1, 9);
                    if (x == 0) {
                        veletlen_szamsor = Integer.toString(Random_generate_szam);
                    } else {
                        veletlen_szamsor = veletlen_szamsor + "," + Integer.toString(Random_generate_szam);
                    }
                    x++;
                    if (x == 7) {
                        i = 0;
                    }
                }

                // updating is passed as true so the new table is filled from the random string,
                // and empty potszam and kombinaciok give normal play.
                new_szamtablazat = set_szamtablazatot(szamok_all_osszeg, max_kivalaszthato_szamok, potszamok, max_pot, mv_fajta, true, veletlen_szamsor, "", "", true);
                // Index 2 places the new table after the mode row and the table added first, ahead
                // of the share/save row.
                jatekolsz_scrollviewban.addView(new_szamtablazat, 2);  //Itt van a szamtablazat
            }
        });

        //Ha van varazsolt szamsor, akkor automatikusan azt parositja hozza
        if (!varazsolt_szamsor.equals("")) {
            unbindDrawables(new_szamtablazat);
            keresendo_szamok_lista.clear();
            potszamok_lista.clear();
            new_szamtablazat = set_szamtablazatot(szamok_all_osszeg, max_kivalaszthato_szamok, potszamok, max_pot, mv_fajta, true, varazsolt_szamsor, varazsolt_potszam, "", true);
            // At this point the share/save row has not been added yet, so index 2 comes right
            // after the mode row and the first table.
            jatekolsz_scrollviewban.addView(new_szamtablazat, 2);  //Itt van a szamtablazat
        }

        jatekolsz_scrollviewban.addView(share_or_save_layout);

        // In read-only mode the mode tabs, the share/save row and the table header text are
        // hidden, and the header keeps only vertical padding.
        if (!szerkesztheto) {
            valasztas_layout.setVisibility(View.GONE);
            share_or_save_layout.setVisibility(View.GONE);
            LinearLayout tablazat_fejlec = (LinearLayout) new_szamtablazat.getChildAt(0);
            ((TextView) tablazat_fejlec.getChildAt(0)).setVisibility(View.GONE);
            tablazat_fejlec.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0,
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        }

        new_tablazat_layout.addView(jatekolsz_scrollviewban);

        // getButton on an AlertDialog gives a button only after the dialog has been shown, so this
        // method needs an already shown dialog.
        final Button tovabb_button = dialog.getButton(AlertDialog.BUTTON_POSITIVE); // Tovabb gomb

        final EditText text_sajat = new EditText(this);
        final LinearLayout masodik_fele_container = new LinearLayout(this);

        LinearLayout.LayoutParams jatekolsz_scrollviewban_param2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        LinearLayout jatekolsz_scrollviewban2 = new LinearLayout(this);

        LinearLayout.LayoutParams jatekolsz_scrollviewban_param_ketto = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        final LinearLayout tetek_szama_layout = new LinearLayout(this);

        jatekolsz_scrollviewban_param2.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0,
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

        masodik_fele_container.setOrientation(LinearLayout.VERTICAL);   //Elrendezes fuggoleges legyen
        masodik_fele_container.setVisibility(View.GONE);

        jatekolsz_scrollviewban2.setLayoutParams(jatekolsz_scrollviewban_param_ketto);
        jatekolsz_scrollviewban2.setBackgroundColor(getResources().getColor(R.color.feher));

        // Each of the paired choice buttons gets zero width with weight 0.5, so the pair splits
        // the row in half.
        LinearLayout.LayoutParams settingsParamst3 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);

        LinearLayout.LayoutParams settingsParamst4 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        settingsParamst3.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_2dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_2dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
        settingsParamst4.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_2dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_3dp));

        LinearLayout.LayoutParams settingsParam2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        settingsParam2.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

        final TextView megfigyeles_view = new TextView(this);
        megfigyeles_view.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        megfigyeles_view.setLayoutParams(settingsParam2);
        megfigyeles_view.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        megfigyeles_view.setTextSize(this.kicsi_Textsize);
        megfigyeles_view.setText(R.string.megfigyeles);
        megfigyeles_view.setAllCaps(true);
        megfigyeles_view.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

        masodik_fele_container.addView(megfigyeles_view);

        LinearLayout jelen_mult_layout = new LinearLayout(this);
        LinearLayout.LayoutParams jelen_mult_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        jelen_mult_layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0,
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        jelen_mult_layout.setOrientation(LinearLayout.HORIZONTAL);
        jelen_mult_layoutParams.gravity = Gravity.LEFT;  //ez adja hogy bal szelere igazodjon
        jelen_mult_layout.setLayoutParams(jelen_mult_layoutParams);
        jelen_mult_layout.setBackgroundResource(R.drawable.pink_out_line);  //Pink keret a 2 gomb korul

        final LinearLayout tetek_tablazat_layout = new LinearLayout(this);

        final TextView text_ertesites = new TextView(this);
        final TextView text_jelen = new TextView(this);
        final TextView text_igen = new TextView(this);
        final TextView text_nem = new TextView(this);
        final TextView text_mult = new TextView(this);

        LinearLayout.LayoutParams layout_params_huzas_text = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        layout_params_huzas_text.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_3dp));

        text_jelen.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        text_jelen.setLayoutParams(settingsParamst3);
        text_jelen.setText(R.string.jelenben);
        text_jelen.setAllCaps(true);
        text_jelen.setTextSize(this.kicsi_Textsize);
        text_jelen.setGravity(Gravity.CENTER);
        if (jelen_vagy_jovo_jatek_set == 0) {
            text_jelen.setBackgroundColor(getResources().getColor(R.color.set_beallit));
            text_jelen.setTextColor(getResources().getColor(R.color.set_beallit_texton));
        } else {
            text_jelen.setBackgroundResource(R.drawable.sima_keret);
            text_jelen.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
        }
        text_mult.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        text_mult.setLayoutParams(settingsParamst4);
        text_mult.setText(R.string.multban);
        text_mult.setAllCaps(true);
        text_mult.setTextSize(this.kicsi_Textsize);
        text_mult.setGravity(Gravity.CENTER);
        if (jelen_vagy_jovo_jatek_set == 0) {
            text_mult.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
            text_mult.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
        } else {
            text_mult.setBackgroundColor(getResources().getColor(R.color.set_beallit));
            text_mult.setTextColor(getResources().getColor(R.color.set_beallit_texton));
        }

        text_jelen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_jelen.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                text_jelen.setBackgroundColor(getResources().getColor(R.color.set_beallit));
                text_mult.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                text_mult.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                text_ertesites.setVisibility(View.VISIBLE);
                text_igen.setVisibility(View.VISIBLE);
                text_nem.setVisibility(View.VISIBLE);

                Check_Keyboard_Visible();
                text_sajat.setCursorVisible(false);

                jelen_vagy_jovo_jatek_set = 0;
            }
        });

        jelen_mult_layout.addView(text_jelen);
        jelen_mult_layout.addView(text_mult);
        masodik_fele_container.addView(jelen_mult_layout);

        text_mult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_jelen.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                text_jelen.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                text_mult.setBackgroundColor(getResources().getColor(R.color.set_beallit));
                text_mult.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                text_ertesites.setVisibility(View.GONE);
                text_igen.setVisibility(View.GONE);
                text_nem.setVisibility(View.GONE);

                Check_Keyboard_Visible();
                text_sajat.setCursorVisible(false);
                jelen_vagy_jovo_jatek_set = 1;
                // Ingyenes verzioban a multbeli kereseshez nem valaszthato tet
                if (check_PAID_VERSION() == -1) {
                    for (int i = 0; i < 7; i++) {
                        TextView tet_view = (TextView) tetek_tablazat_layout.getChildAt(i);
                        tet_view.setBackgroundResource(R.drawable.sima_keret);
                        tet_view.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                    }
                    tetek_szama_lista.clear();
                }
            }
        });

        // Editing a saved ticket skips the number table and opens directly on the second page.
        // lepes is raised so the first press of the positive button saves.
        if (updating) {
            masodik_fele_container.setVisibility(View.VISIBLE);
            jatekolsz_scrollviewban.setVisibility(View.GONE);
            megfigyeles_view.setVisibility(View.GONE);
            text_jelen.setVisibility(View.GONE);
            text_mult.setVisibility(View.GONE);
            tovabb_button.setAllCaps(true);
            tovabb_button.setText(R.string.mentes);
            lepes++;  // tovabblep mentes fazisba.
            if (kombinaciok.equals("")) {
                update_fejlec_szamsor_view(fejlec_linearlayout, keresendo_szamok_lista, potszamok_lista, true, true, tovabb_button, text_sajat, masodik_fele_container, jatekolsz_scrollviewban);
            } else {
                kombinacios_jatek = 2;
                update_kombinacios_fejlec_view(fejlec_linearlayout, getString(R.string.kombinacios_szamjaid), false, 2, tovabb_button, masodik_fele_container, jatekolsz_scrollviewban);
            }
        }

//////////////////////////////////////// HUZASOK SZAMA INICIALIZALAS KEZDETE ///////////////////////////////////////////////

        TextView huzasok_label = new TextView(this);
        final LinearLayout szamok_tablazat_layout = new LinearLayout(this);  //Huzasok szamanak tablazata
        LinearLayout.LayoutParams jatekolsz_scrollviewban_param3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        TextView explain_tetek = new TextView(this);
        TextView explain_tetek_opcionalis = new TextView(this);

        LinearLayout.LayoutParams jatekolsz_scrollviewban_param4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        jatekolsz_scrollviewban_param4.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp), 0,
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        tetek_tablazat_layout.setOrientation(LinearLayout.HORIZONTAL);
        tetek_tablazat_layout.setGravity(Gravity.RIGHT);
        tetek_tablazat_layout.setLayoutParams(jatekolsz_scrollviewban_param4);

        jatekolsz_scrollviewban_param3.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0,
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        szamok_tablazat_layout.setOrientation(LinearLayout.HORIZONTAL);
        jatekolsz_scrollviewban_param3.gravity = Gravity.LEFT;  //ez adja hogy bal szelere igazodjon
        szamok_tablazat_layout.setLayoutParams(jatekolsz_scrollviewban_param3);

        LinearLayout.LayoutParams settingsParamt2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        settingsParamt2.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0,
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

        explain_tetek.setAllCaps(true);
        explain_tetek.setLayoutParams(settingsParamt2);
        explain_tetek.setText(R.string.tet_szo);
        explain_tetek.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        explain_tetek.setTextSize(this.kicsi_Textsize);
        explain_tetek.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        explain_tetek.setGravity(Gravity.LEFT);

        explain_tetek_opcionalis.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0,
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        explain_tetek_opcionalis.setLayoutParams(settingsParamt2);
        explain_tetek_opcionalis.setText("(" + getString(R.string.opcionalis_szo) + ")");
        explain_tetek_opcionalis.setTextSize(this.kicsi_Textsize);
        explain_tetek_opcionalis.setTextColor(getResources().getColor(R.color.set_beallit_texton));
        explain_tetek_opcionalis.setGravity(Gravity.LEFT);

        final EditText huzas_szama_edit = text_sajat;

        huzas_szama_edit.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

        huzas_szama_edit.setLayoutParams(layout_params_huzas_text);
        huzas_szama_edit.setBackgroundResource(R.drawable.sima_keret);
        huzas_szama_edit.setTextSize(this.roundview_textsize);

        huzas_szama_edit.setGravity(Gravity.CENTER);
        huzas_szama_edit.setEnabled(true);
        huzas_szama_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        huzas_szama_edit.setSingleLine(true);
        huzas_szama_edit.setCursorVisible(false);
        huzas_szama_edit.setFocusable(true);
        huzas_szama_edit.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

        huzas_szama_edit.requestFocus();

        huzas_szama_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                en_adom_meg_kijelolve = true;
                huzas_szama_edit.setFocusable(true);
                huzas_szama_edit.requestFocus();
                huzas_szama_edit.setSelection(huzas_szama_edit.getText().length());
                // Typing a count deselects all eight preset buttons, so the typed value is the
                // only choice.
                for (int i = 0; i < 8; i++) {
                    TextView huzas_numbers_for_edit = (TextView) szamok_tablazat_layout.getChildAt(i);
                    huzas_numbers_for_edit.setBackgroundResource(R.drawable.sima_keret);
                    huzas_numbers_for_edit.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                }

                huzas_szama_lista.clear();

                keyboard_open = true;

                huzas_szama_edit.setCursorVisible(true);
                int huzas_erteke_editbol = 0;
                // Empty or non-numeric text counts as 0.
                try {
                    huzas_erteke_editbol = Integer.parseInt(huzas_szama_edit.getText().toString());
                } catch (NumberFormatException nfe) {
                }

                // A typed value above 200 leaves huzas_szama_lista empty here. It is filled again
                // on Done, or read from the field at save time because en_adom_meg_kijelolve is
                // now true.
                if (huzas_erteke_editbol <= 200) {
                    huzas_szama_lista.add(Integer.toString(huzas_erteke_editbol));
                }
            }
        });

        huzas_szama_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    for (int i = 0; i < 8; i++) {
                        TextView huzas_numbers_for_edit = (TextView) szamok_tablazat_layout.getChildAt(i);
                        huzas_numbers_for_edit.setBackgroundResource(R.drawable.sima_keret);
                        huzas_numbers_for_edit.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                    }
                    int huzas_erteke_editbol = 0;
                    try {
                        huzas_erteke_editbol = Integer.parseInt(huzas_szama_edit.getText().toString());
                    } catch (NumberFormatException nfe) {
                    }

                    // The accepted range is 1 up to the table-based limit. Only a value in that
                    // range replaces the listed draw count and returns true.
                    if (huzas_erteke_editbol > Max_csekolhato_huzasok_szama) {
                        huzas_szama_edit.setError(getString(R.string.nem_lehet_tobb) + " " + Integer.toString(Max_csekolhato_huzasok_szama));
                        huzas_szama_edit.requestFocus();
                        Check_Keyboard_Visible();
                    } else if (huzas_erteke_editbol == 0) {
                        huzas_szama_edit.setError(getString(R.string.nulla_nem_lehet));
                        huzas_szama_edit.requestFocus();
                        Check_Keyboard_Visible();
                    } else {
                        huzas_szama_lista.clear();
                        huzas_szama_lista.add(Integer.toString(huzas_erteke_editbol));
                        Check_Keyboard_Visible();
                        huzas_szama_edit.setCursorVisible(false);
                        handled = true;
                    }
                }
                return handled;
            }
        });

        huzas_szama_edit.setText("1");

        huzasok_label.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        huzasok_label.setLayoutParams(layout_params_huzas_text);
        huzasok_label.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        huzasok_label.setTextSize(this.kicsi_Textsize);
        huzasok_label.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        huzasok_label.setText(R.string.huzasok_szama);
        huzasok_label.setAllCaps(true);

        LinearLayout huzasok_szama_layout = new LinearLayout(this);
        LinearLayout.LayoutParams huzasok_szama_layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        huzasok_szama_layoutParam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_12dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        huzasok_szama_layout.setOrientation(LinearLayout.HORIZONTAL);
        huzasok_szama_layoutParam.gravity = Gravity.LEFT;  //ez adja hogy bal szelere igazodjon
        huzasok_szama_layout.setLayoutParams(huzasok_szama_layoutParam);
        huzasok_szama_layout.addView(huzasok_label); // Huzasok szama text
        huzasok_szama_layout.addView(huzas_szama_edit); // Itt 1 szam Editable
        masodik_fele_container.addView(huzasok_szama_layout);

        // 1 marad, ha a mentett huzasszam egyik gombhoz sem tartozik
        int nincs_egyezo_huzas = 1;
        huzas_szama_lista.clear();

        // The preset draw counts are 1, 5, 10, 20, 30, 50, 70 and 80. Every loop elsewhere over
        // szamok_tablazat_layout assumes exactly these eight children.
        for (int a = 0; a < 8; a++) {
            TextView huzas_numbers_button = new TextView(this);
            huzas_numbers_button.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
            int huzas_selected_to_layout = 0;

            if (a == 0) {
                huzas_numbers_button.setText("1");
                if (mentett_huzasok_szama == 1) {
                    huzas_szama_lista.add("1");
                    huzas_szama_edit.setText("1");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }
            if (a == 1) {
                huzas_numbers_button.setText("5");
                if (mentett_huzasok_szama == 5) {
                    huzas_szama_lista.add("5");
                    huzas_szama_edit.setText("5");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }
            if (a == 2) {
                huzas_numbers_button.setText("10");
                if (mentett_huzasok_szama == 10) {
                    huzas_szama_lista.add("10");
                    huzas_szama_edit.setText("10");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }
            if (a == 3) {
                huzas_numbers_button.setText("20");
                if (mentett_huzasok_szama == 20) {
                    huzas_szama_lista.add("20");
                    huzas_szama_edit.setText("20");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }
            if (a == 4) {
                huzas_numbers_button.setText("30");
                if (mentett_huzasok_szama == 30) {
                    huzas_szama_lista.add("30");
                    huzas_szama_edit.setText("30");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }
            if (a == 5) {
                huzas_numbers_button.setText("50");
                if (mentett_huzasok_szama == 50) {
                    huzas_szama_lista.add("50");
                    huzas_szama_edit.setText("50");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }
            if (a == 6) {
                huzas_numbers_button.setText("70");
                if (mentett_huzasok_szama == 70) {
                    huzas_szama_lista.add("70");
                    huzas_szama_edit.setText("70");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }
            if (a == 7) {
                huzas_numbers_button.setText("80");
                if (mentett_huzasok_szama == 80) {
                    huzas_szama_lista.add("80");
                    huzas_szama_edit.setText("80");
                    huzas_selected_to_layout = 1;
                    nincs_egyezo_huzas = 0;
                }
            }

            // The first button is highlighted by default. In update mode the block below overrides
            // this so only the saved count, if any, stays highlighted.
            if (a == 0) {
                huzas_numbers_button.setBackgroundResource(R.drawable.valasztott_keret);
                huzas_numbers_button.setTextColor(getResources().getColor(R.color.set_beallit_texton));
            } else {
                huzas_numbers_button.setBackgroundResource(R.drawable.sima_keret);
            }

            if (updating) {
                if (huzas_selected_to_layout == 1) {
                    huzas_numbers_button.setBackgroundResource(R.drawable.valasztott_keret);
                    huzas_numbers_button.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                } else {
                    huzas_numbers_button.setBackgroundResource(R.drawable.sima_keret);
                    huzas_numbers_button.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                }
            }

            // layout_params_huzas_text is one shared object, also used by the draw-count field,
            // its label and the ticket name field. Changing margins here changes them for all of
            // those views.
            layout_params_huzas_text.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_3dp));

            huzas_numbers_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

            huzas_numbers_button.setLayoutParams(layout_params_huzas_text);
            huzas_numbers_button.setTextSize(roundview_textsize);
            huzas_numbers_button.setGravity(Gravity.CENTER);

            szamok_tablazat_layout.addView(huzas_numbers_button);

            huzas_numbers_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A preset tap makes the button value win at save time over any text left in
                    // the typed field.
                    en_adom_meg_kijelolve = false;

                    Check_Keyboard_Visible();
                    huzas_szama_edit.setCursorVisible(false);

                    TextView tiket_amire_nyomtunk = (TextView) v;
                    String aktualis_selected_huzas = tiket_amire_nyomtunk.getText().toString();
                    for (int a = 0; a < 8; a++) {
                        TextView other_huzas_numbers_buttons = (TextView) szamok_tablazat_layout.getChildAt(a);
                        other_huzas_numbers_buttons.setBackgroundResource(R.drawable.sima_keret);
                        other_huzas_numbers_buttons.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                    }
                    huzas_szama_lista.clear();
                    tiket_amire_nyomtunk.setBackgroundResource(R.drawable.valasztott_keret);
                    tiket_amire_nyomtunk.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                    huzas_szama_edit.setText(aktualis_selected_huzas);
                    huzas_szama_lista.add(aktualis_selected_huzas);
                    huzas_szama_edit.setBackgroundResource(R.drawable.sima_keret);
                }
            });
        }
        masodik_fele_container.addView(szamok_tablazat_layout);

        tetek_szama_lista.clear();

        // The stakes are 1x to 7x. A saved stake of 0 selects none, which is allowed because the
        // stake is optional.
        for (int a = 0; a < 7; a++) {
            TextView tetek_szama_button = new TextView(this);
            LinearLayout.LayoutParams tetek_button_parameterek = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam),
                    getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam));

            tetek_button_parameterek.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_3dp));

            tetek_button_parameterek.weight = 1.0f;
            int tet_kijelolve = 0;

            if (a == 0) {
                tetek_szama_button.setText("1x");
                if (mentett_tet == 1) {
                    tetek_szama_lista.add("1x");
                    tet_kijelolve = 1;
                }
            }
            if (a == 1) {
                tetek_szama_button.setText("2x");
                if (mentett_tet == 2) {
                    tetek_szama_lista.add("2x");
                    tet_kijelolve = 1;
                }
            }
            if (a == 2) {
                tetek_szama_button.setText("3x");
                if (mentett_tet == 3) {
                    tetek_szama_lista.add("3x");
                    tet_kijelolve = 1;
                }
            }
            if (a == 3) {
                tetek_szama_button.setText("4x");
                if (mentett_tet == 4) {
                    tetek_szama_lista.add("4x");
                    tet_kijelolve = 1;
                }
            }
            if (a == 4) {
                tetek_szama_button.setText("5x");
                if (mentett_tet == 5) {
                    tetek_szama_lista.add("5x");
                    tet_kijelolve = 1;
                }
            }
            if (a == 5) {
                tetek_szama_button.setText("6x");
                if (mentett_tet == 6) {
                    tetek_szama_lista.add("6x");
                    tet_kijelolve = 1;
                }
            }
            if (a == 6) {
                tetek_szama_button.setText("7x");
                if (mentett_tet == 7) {
                    tetek_szama_lista.add("7x");
                    tet_kijelolve = 1;
                }
            }

            tetek_szama_button.setBackgroundResource(R.drawable.sima_keret);
            tetek_szama_button.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));

            // Only in update mode is the saved stake shown as selected. A new ticket starts with
            // every stake grey.
            if (updating) {
                if (tet_kijelolve == 1) {
                    tetek_szama_button.setBackgroundResource(R.drawable.valasztott_keret);
                    tetek_szama_button.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                } else {
                    tetek_szama_button.setBackgroundResource(R.drawable.sima_keret);
                    tetek_szama_button.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                }
            }

            tetek_szama_button.setLayoutParams(tetek_button_parameterek);
            tetek_szama_button.setTextSize(roundview_textsize);
            tetek_szama_button.setGravity(Gravity.CENTER);
            tetek_tablazat_layout.addView(tetek_szama_button);

            // A stake tap passes two gates. First, while the next-draw view shows the refresh
            // text, stakes cannot change in present mode, and in the free version not at all.
            // Second, in past mode the free version is refused. Only then does the toggle run.
            tetek_szama_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean hozzaallitjuk_a_gombokat = true;
                    // R.id.putto_next_time must exist in the activity layout, otherwise the
                    // getText call below has nothing to read.
                    TextView next_time_view = (TextView) findViewById(R.id.putto_next_time);
                    String putto_next_button = next_time_view.getText().toString();
                    String osszehasonlito_next = getString(R.string.frissites_szo_ponttal);
                    if (putto_next_button.equals(osszehasonlito_next)) {
                        if (check_PAID_VERSION() == 1) {
                            if (jelen_vagy_jovo_jatek_set == 0) {
                                Show_Custom_Toast(getString(R.string.frissitese_tet_tilos), false);
                                hozzaallitjuk_a_gombokat = false;
                            }
                        } else {
                            if (jelen_vagy_jovo_jatek_set == 0) {
                                Show_Custom_Toast(getString(R.string.frissitese_tet_tilos), false);
                            } else {
                                Show_Custom_Toast(getString(R.string.funkcio_csak_premiumnak), false);
                            }
                            hozzaallitjuk_a_gombokat = false;
                        }
                    }
                    if (hozzaallitjuk_a_gombokat == true) {

                        boolean menjen_e_tovabb = true;
                        if (jelen_vagy_jovo_jatek_set == 1) {
                            if (check_PAID_VERSION() == -1) {
                                menjen_e_tovabb = false;
                                Show_Custom_Toast(getString(R.string.funkcio_csak_premiumnak), false);
                            }
                        }
                        if (menjen_e_tovabb == true) {
                            Check_Keyboard_Visible();
                            huzas_szama_edit.setCursorVisible(false);

                            TextView tiket_amire_nyomtunk = (TextView) v;
                            String aktualis_selected_tet = tiket_amire_nyomtunk.getText().toString();

                            // Tapping a stake that is already selected clears it, so no stake
                            // becomes possible. Tapping another one clears all seven and keeps
                            // only the new one, so at most one stake is ever listed.
                            if (Csek_if_szam_szerepel_in_arraylist(tetek_szama_lista, aktualis_selected_tet)) {

                                tiket_amire_nyomtunk.setBackgroundResource(R.drawable.sima_keret);
                                tiket_amire_nyomtunk.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                                tetek_szama_lista.remove(aktualis_selected_tet);

                            } else {
                                for (int a = 0; a < 7; a++) {
                                    TextView tiket_amire_nyomtunk2 = (TextView) tetek_tablazat_layout.getChildAt(a);
                                    tiket_amire_nyomtunk2.setBackgroundResource(R.drawable.sima_keret);
                                    tiket_amire_nyomtunk2.setTextColor(getResources().getColor(R.color.set_beallit_inaktiv));
                                }
                                tetek_szama_lista.clear();

                                tiket_amire_nyomtunk.setBackgroundResource(R.drawable.valasztott_keret);
                                tiket_amire_nyomtunk.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                                tetek_szama_lista.add(aktualis_selected_tet);
                            }
                        }
                    }
                }
            });
        }

        LinearLayout.LayoutParams tetek_szama_layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        tetek_szama_layoutParam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_12dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        tetek_szama_layout.setOrientation(LinearLayout.HORIZONTAL);
        tetek_szama_layoutParam.gravity = Gravity.LEFT;  //ez adja hogy bal szelere igazodjon
        tetek_szama_layout.setLayoutParams(tetek_szama_layoutParam);

        tetek_szama_layout.addView(explain_tetek);
        tetek_szama_layout.addView(explain_tetek_opcionalis);
        tetek_szama_layout.addView(tetek_tablazat_layout);

        masodik_fele_container.addView(tetek_szama_layout);

        // This runs only after all preset buttons are built, so a saved count such as 15 replaces
        // whatever the loop put in the list with the exact saved number.
        if (updating && nincs_egyezo_huzas == 1) {
            huzas_szama_edit.setText(Integer.toString(mentett_huzasok_szama));
            huzas_szama_lista.clear();
            huzas_szama_lista.add(Integer.toString(mentett_huzasok_szama));
        }

        // This guarantees at least one draw-count entry, so reading index 0 at save time never
        // runs past the end of the list.
        if (huzas_szama_lista.size() == 0) {
            huzas_szama_lista.add("1");
        }
//////////////////////////////////////// HUZASOK SZAMA INICIALIZALAS VEGE ///////////////////////////////////////////////

        text_ertesites.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        text_ertesites.setLayoutParams(settingsParam2);
        text_ertesites.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        text_ertesites.setTextSize(this.kicsi_Textsize);
        text_ertesites.setText(R.string.ertesites);
        text_ertesites.setAllCaps(true);
        text_ertesites.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

        masodik_fele_container.addView(text_ertesites);

        LinearLayout ertesites_layout = new LinearLayout(this);
        LinearLayout.LayoutParams ertesites_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        ertesites_layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0,
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
        ertesites_layout.setOrientation(LinearLayout.HORIZONTAL);
        ertesites_layoutParams.gravity = Gravity.LEFT;  //ez adja hogy bal szelere igazodjon
        ertesites_layout.setLayoutParams(ertesites_layoutParams);
        ertesites_layout.setBackgroundResource(R.drawable.pink_out_line);  //Pink keret a 2 gomb korul

        text_igen.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        text_igen.setLayoutParams(settingsParamst3);
        text_igen.setText(R.string.igen);
        text_igen.setAllCaps(true);
        text_igen.setTextSize(this.kicsi_Textsize);
        text_igen.setGravity(Gravity.CENTER);
        if (ertesites_set == 0) {
            text_igen.setBackgroundResource(R.drawable.sima_keret);
        } else {
            text_igen.setBackgroundResource(R.drawable.megsem_keret);
        }

        text_nem.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_3dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        text_nem.setLayoutParams(settingsParamst4);
        text_nem.setText(R.string.nem);
        text_nem.setAllCaps(true);
        text_nem.setTextSize(this.kicsi_Textsize);
        text_nem.setGravity(Gravity.CENTER);
        if (ertesites_set == 0) {
            text_nem.setBackgroundColor(getResources().getColor(R.color.set_beallit));
            text_igen.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
            text_igen.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            text_nem.setTextColor(getResources().getColor(R.color.set_beallit_texton));
        } else {
            text_nem.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
            text_nem.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            text_igen.setTextColor(getResources().getColor(R.color.set_beallit_texton));
            text_igen.setBackgroundColor(getResources().getColor(R.color.set_beallit));
        }

        text_nem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_igen.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                text_igen.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                text_nem.setBackgroundColor(getResources().getColor(R.color.set_beallit));
                text_nem.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                Check_Keyboard_Visible();
                huzas_szama_edit.setCursorVisible(false);

                ertesites_set = 0;
            }
        });

        text_igen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_igen.setTextColor(getResources().getColor(R.color.set_beallit_texton));
                text_igen.setBackgroundColor(getResources().getColor(R.color.set_beallit));
                text_nem.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                text_nem.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                Check_Keyboard_Visible();
                huzas_szama_edit.setCursorVisible(false);
                ertesites_set = 1;
            }
        });

        ertesites_layout.addView(text_igen);
        ertesites_layout.addView(text_nem);

        masodik_fele_container.addView(ertesites_layout);

        final EditText szelveny_neve_data = new EditText(this);
        szelveny_neve_data.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        szelveny_neve_data.setLayoutParams(layout_params_huzas_text);
        szelveny_neve_data.setBackgroundResource(R.drawable.sima_keret);
        szelveny_neve_data.setTextSize(this.roundview_textsize);

        szelveny_neve_data.setGravity(Gravity.CENTER);
        szelveny_neve_data.setEnabled(true);
        szelveny_neve_data.setInputType(InputType.TYPE_CLASS_TEXT);
        szelveny_neve_data.setSingleLine(true);
        szelveny_neve_data.setCursorVisible(false);
        szelveny_neve_data.setFocusable(true);
        szelveny_neve_data.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        // Csak betu, szam, "_" es "-" engedett
        szelveny_neve_data.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) &&
                            !Character.toString(source.charAt(i)).equals("_") &&
                            !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});

        szelveny_neve_data.requestFocus();

        szelveny_neve_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                en_adom_meg_kijelolve = true;
                szelveny_neve_data.setFocusable(true);
                szelveny_neve_data.requestFocus();
                szelveny_neve_data.setSelection(szelveny_neve_data.getText().length());
                keyboard_open = true;
                szelveny_neve_data.setCursorVisible(true);
            }
        });

        szelveny_neve_data.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Check_Keyboard_Visible();
                    szelveny_neve_data.setCursorVisible(false);
                }
                return handled;
            }
        });

        // With no saved name the field shows "(optional)" as a hint. Otherwise the saved name is
        // put back.
        if (szelveny_neve.equals("")) {
            String opcionalis_szo = getString(R.string.opcionalis_szo);
            opcionalis_szo = "(" + opcionalis_szo + ")";
            szelveny_neve_data.setHint(opcionalis_szo);
            szelveny_neve_data.setHintTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));
        } else {  //visszaken a nevet
            szelveny_neve_data.setText(szelveny_neve);
        }

        TextView szelveny_label = new TextView(this);
        szelveny_label.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
        szelveny_label.setLayoutParams(layout_params_huzas_text);
        szelveny_label.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        szelveny_label.setTextSize(this.kicsi_Textsize);
        szelveny_label.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        szelveny_label.setText(R.string.szelveny_neve);
        szelveny_label.setAllCaps(true);

        LinearLayout szelveny_neve_layout = new LinearLayout(this);
        LinearLayout.LayoutParams szelveny_neve_layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        szelveny_neve_layoutParam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_12dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
        szelveny_neve_layout.setOrientation(LinearLayout.HORIZONTAL);
        szelveny_neve_layoutParam.gravity = Gravity.LEFT;  //ez adja hogy bal szelere igazodjon
        szelveny_neve_layout.setLayoutParams(szelveny_neve_layoutParam);
        szelveny_neve_layout.addView(szelveny_label);
        szelveny_neve_layout.addView(szelveny_neve_data);
        masodik_fele_container.addView(szelveny_neve_layout);

        new_tablazat_layout.addView(masodik_fele_container);

        Button megsem_button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE); // Megsem gomb

        megsem_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        megsem_button.setText(R.string.megsem);
        megsem_button.setAllCaps(true);
        megsem_button.setTextSize(this.roundview_textsize);
        megsem_button.setGravity(Gravity.CENTER);
        megsem_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        megsem_button.setBackgroundResource(R.drawable.bg_button_megsem);

        tovabb_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        tovabb_button.setText(R.string.tovabb);
        // This runs after the editing block above set the save text, so in update mode the button
        // ends up showing the modify text.
        if (updating) {
            tovabb_button.setText(R.string.modositas);
        }
        tovabb_button.setTextColor(getResources().getColor(R.color.feher));
        tovabb_button.setBackgroundResource(R.drawable.bg_kek_button);
        tovabb_button.setTextSize(this.roundview_textsize);
        tovabb_button.setGravity(Gravity.CENTER);
        tovabb_button.setAllCaps(true);

        Set_Buttons_Even(megsem_button, tovabb_button);

        megsem_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also clears szamok_keresese_main_ablak_on and releases the table
                // drawables.
                if (dialog != null) {
                    dialog.cancel();
                }
                szamok_keresese_main_ablak_on = 0;

                new_tablazat_layout.setVisibility(View.GONE);
                unbindDrawables(new_tablazat_layout);
            }
        });

        // This is a final copy of the loaded expense so the save listener can pass it on.
        final double kiadas_volt = kiadas;

        tovabb_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Search mode: the chosen numbers are stored comma-joined under super_search_nb,
                // for example "3,5,7". A search task starts only if none exists yet. The dialog is
                // closed either way.
                if (mv_fajta == 0) {
                    if (keresendo_szamok_lista.size() == 0) {
                        Show_Custom_Toast(getString(R.string.legalabb_1_valasztas), false);
                    } else {
                        new_tablazat_layout.setVisibility(View.GONE);
                        unbindDrawables(new_tablazat_layout);

                        // With a search task already present, no new one starts, but the dialog
                        // below still closes.
                        if (Kereses_Task == null) {

                            if (keresendo_szamok_lista.size() > 0) {
                                String elmentendo_szamok_string = "";
                                for (int i = 0; i < keresendo_szamok_lista.size(); i++) {
                                    if (i == 0) {
                                        elmentendo_szamok_string = keresendo_szamok_lista.get(i);
                                    } else {
                                        elmentendo_szamok_string = elmentendo_szamok_string + "," + keresendo_szamok_lista.get(i);
                                    }
                                }

                                SharedPreferences saved_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                                saved_prefs.edit().putString("super_search_nb", elmentendo_szamok_string).apply();
                            }

                            Kereses_Task = new Sql_kereses_Task(null, 0);
                            Kereses_Task.execute((Void) null);
                        }
                        dialog.cancel();
                    }
                }
                // Step mode uses lepes. When it is 0, a valid table moves the dialog to its second
                // page. When it is above 0, the draw count and size are checked and the ticket is
                // saved.
                if (mv_fajta == 1) {
                    boolean zarjuk_e_a_konnyu_tipp_ablakot = true;

                    if (kombinacios_jatek == 0) {
                        int hianyzo_szamok = 0;
                        // Normal play reads exactly indexes 0 to 6 of keresendo_szamok_lista, so
                        // the list must hold at least seven entries here. Any "-1" left means a
                        // place was not chosen, and the dialog stays open.
                        for (int i = 0; i < 7; i++) {
                            if (keresendo_szamok_lista.get(i).equals("-1")) {
                                hianyzo_szamok++;
                            }
                        }
                        if (hianyzo_szamok > 0) {
                            Show_Custom_Toast(getString(R.string.ennyit_valasztanod_kell) + " " + max_kivalaszthato_szamok, false);
                            zarjuk_e_a_konnyu_tipp_ablakot = false;
                        }
                    }

                    // Kombinacios jateknal a fix es kombinacios szamok egyutt legalabb 7-et kell adjanak
                    if (kombinacios_jatek >= 2) {
                        int kijelolt_db_szam = 0;
                        for (int i = 0; i < 7; i++) {
                            if (!keresendo_szamok_lista.get(i).equals("-1")) {
                                kijelolt_db_szam++;
                            }
                        }
                        if (kijelolt_db_szam == 0) {
                            Show_Custom_Toast(getString(R.string.legalabb) + " 1 " + getString(R.string.fix_szamot_valasztanod), false);
                            zarjuk_e_a_konnyu_tipp_ablakot = false;
                        }

                        if (zarjuk_e_a_konnyu_tipp_ablakot == true) {
                            int feltolthetoszamok_szama = kombinacios_szamok_lista.size() + kijelolt_db_szam;
                            int maradek_szamok_szama = 7 - feltolthetoszamok_szama;

                            if (feltolthetoszamok_szama < 7) {
                                Show_Custom_Toast(getString(R.string.meg_legalabb) + " " + Integer.toString(maradek_szamok_szama) + " " + getString(R.string.fx_komb_hianyzik), false);
                                zarjuk_e_a_konnyu_tipp_ablakot = false;
                            }
                        }
                    }

                    if (zarjuk_e_a_konnyu_tipp_ablakot == true) {
                        if (lepes > 0) {
                            // The draw count is first taken from the preset list. When
                            // en_adom_meg_kijelolve is true, meaning the typed field was tapped
                            // after the last preset button, the typed text overrides it.
                            // Unparsable text keeps the earlier value, or 0 if the list value
                            // could not be parsed.
                            int huzasok_szama_nummerikusan = 0;
                            if (huzas_szama_lista.size() > 0) {
                                try {
                                    huzasok_szama_nummerikusan = Integer.parseInt(huzas_szama_lista.get(0));
                                } catch (NumberFormatException nfe) {
                                    huzasok_szama_nummerikusan = 0;
                                }
                            }
                            if (en_adom_meg_kijelolve == true) {
                                try {
                                    huzasok_szama_nummerikusan = Integer.parseInt(huzas_szama_edit.getText().toString());
                                } catch (NumberFormatException nfe) {
                                }
                            }

                            boolean tovabbmegyunk = true;
                            // Zero and anything above the table-based limit are rejected. Only one
                            // of the two can apply to the same number, so at most one error is set
                            // on the field.
                            if (huzasok_szama_nummerikusan == 0) {
                                huzas_szama_edit.setError(getString(R.string.nulla_nem_lehet));
                                huzas_szama_edit.requestFocus();
                                tovabbmegyunk = false;
                            }
                            if (huzasok_szama_nummerikusan > Max_csekolhato_huzasok_szama) {
                                huzas_szama_edit.setError(getString(R.string.nem_lehet_tobb) + " " + Integer.toString(Max_csekolhato_huzasok_szama));
                                huzas_szama_edit.requestFocus();
                                tovabbmegyunk = false;
                            }

                            if (tovabbmegyunk == true) {
                                szamok_keresese_main_ablak_on = 0;

                                // Multbeli keresesnel nincs ertesites
                                if (jelen_vagy_jovo_jatek_set == 1) {
                                    ertesites_set = 0;
                                }

                                // The stake label maps to its multiplier, for example "3x" to 3.
                                // With no stake chosen, 0 is passed on.
                                int tetek_merteke_nummerikusan = 0;
                                if (tetek_szama_lista.size() > 0) {
                                    if (tetek_szama_lista.get(0).equals("1x")) {
                                        tetek_merteke_nummerikusan = 1;
                                    }
                                    if (tetek_szama_lista.get(0).equals("2x")) {
                                        tetek_merteke_nummerikusan = 2;
                                    }
                                    if (tetek_szama_lista.get(0).equals("3x")) {
                                        tetek_merteke_nummerikusan = 3;
                                    }
                                    if (tetek_szama_lista.get(0).equals("4x")) {
                                        tetek_merteke_nummerikusan = 4;
                                    }
                                    if (tetek_szama_lista.get(0).equals("5x")) {
                                        tetek_merteke_nummerikusan = 5;
                                    }
                                    if (tetek_szama_lista.get(0).equals("6x")) {
                                        tetek_merteke_nummerikusan = 6;
                                    }
                                    if (tetek_szama_lista.get(0).equals("7x")) {
                                        tetek_merteke_nummerikusan = 7;
                                    }
                                }

                                // The ticket name is read only at save time, so edits made after
                                // Done are still picked up.
                                szelveny_neve = szelveny_neve_data.getText().toString();

                                String jelenlegi_tablazat_alapjan_keresendo_szamok = "";
                                for (int i = 0; i < keresendo_szamok_lista.size(); i++) {
                                    String aktualis_szam = keresendo_szamok_lista.get(i);
                                    if (i == 0) {
                                        jelenlegi_tablazat_alapjan_keresendo_szamok = jelenlegi_tablazat_alapjan_keresendo_szamok + aktualis_szam;
                                    } else {
                                        jelenlegi_tablazat_alapjan_keresendo_szamok = jelenlegi_tablazat_alapjan_keresendo_szamok + "," + aktualis_szam;
                                    }
                                }
                                String kombinacios_szamok = "";
                                for (int i = 0; i < kombinacios_szamok_lista.size(); i++) {
                                    String aktualis_szam = kombinacios_szamok_lista.get(i);
                                    if (i == 0) {
                                        kombinacios_szamok = kombinacios_szamok + aktualis_szam;
                                    } else {
                                        kombinacios_szamok = kombinacios_szamok + "," + aktualis_szam;
                                    }
                                }

                                // A ki nem valasztott ("-1") helyek szama adja a variacio fajtajat
                                int hianyzo_helyek_szama = 0;
                                String[] splitelt_szamsor = jelenlegi_tablazat_alapjan_keresendo_szamok.split(",");
                                for (int i = 0; i < splitelt_szamsor.length; i++) {
                                    if (splitelt_szamsor[i].equals("-1")) {
                                        hianyzo_helyek_szama++;
                                    }
                                }
                                int variaciok_szama = 0;

                                if (hianyzo_helyek_szama == 1) {
                                    variaciok_szama = NEW_Create_1_es_Variaciot(jelenlegi_tablazat_alapjan_keresendo_szamok, kombinacios_szamok, true);
                                }
                                if (hianyzo_helyek_szama == 2) {
                                    variaciok_szama = NEW_Create_2_es_Variaciot(jelenlegi_tablazat_alapjan_keresendo_szamok, kombinacios_szamok, true);
                                }
                                if (hianyzo_helyek_szama == 3) {
                                    variaciok_szama = NEW_Create_3_as_Variaciot(jelenlegi_tablazat_alapjan_keresendo_szamok, kombinacios_szamok, true);
                                }
                                if (hianyzo_helyek_szama == 4) {
                                    variaciok_szama = NEW_Create_4_es_Variaciot(jelenlegi_tablazat_alapjan_keresendo_szamok, kombinacios_szamok, true);
                                }
                                if (hianyzo_helyek_szama == 5) {
                                    variaciok_szama = NEW_Create_5_os_Variaciot(jelenlegi_tablazat_alapjan_keresendo_szamok, kombinacios_szamok, true);
                                }
                                if (hianyzo_helyek_szama == 6) {
                                    variaciok_szama = NEW_Create_6_os_Variaciot(jelenlegi_tablazat_alapjan_keresendo_szamok, kombinacios_szamok, true);
                                }

                                // The size limit is checked per draw for present play and against
                                // the total for past play. Example: 500 variations over 50 draws
                                // gives a total of 25000. In past mode that exceeds 20000 and
                                // shows the warning. In present mode only the 500 is compared, so
                                // the ticket is saved.
                                int osszes_variacio_szama = variaciok_szama * huzasok_szama_nummerikusan;
                                int Number_To_Compare;

                                if (jelen_vagy_jovo_jatek_set != 0) {
                                    Number_To_Compare = osszes_variacio_szama;
                                } else {
                                    Number_To_Compare = variaciok_szama;
                                }
                                if (Number_To_Compare > 20000) {
                                    Show_Tul_Sok_Variacio_Figyelmeztetes(osszes_variacio_szama);
                                } else {
                                    // The dialog is closed before the save task starts, and the
                                    // same dialog is passed on to it.
                                    dialog.cancel();

                                    sql_saving_task = new Sql_save_Task(keresendo_szamok_lista, potszamok_lista, huzasok_szama_nummerikusan, ertesites_set, szelveny_ID, updating, jelen_vagy_jovo_jatek_set, null, true, tetek_merteke_nummerikusan, kiadas_volt, dialog);
                                    sql_saving_task.execute((Void) null);
                                }
                            }
                        } else {
                            // First press on the first page: the second page is shown, the button
                            // turns into save, and lepes becomes 1 so the next press takes the
                            // save branch.
                            if (kombinacios_jatek == 0) {
                                masodik_fele_container.setVisibility(View.VISIBLE);
                                fejlec_linearlayout.setVisibility(View.VISIBLE);
                                jatekolsz_scrollviewban.setVisibility(View.GONE);
                                tovabb_button.setText(R.string.mentes);
                                lepes++;
                                update_fejlec_szamsor_view(fejlec_linearlayout, keresendo_szamok_lista, potszamok_lista, false, true, tovabb_button, text_sajat, masodik_fele_container, jatekolsz_scrollviewban);
                            } else {
                                masodik_fele_container.setVisibility(View.VISIBLE);
                                jatekolsz_scrollviewban.setVisibility(View.GONE);
                                fejlec_linearlayout.setVisibility(View.VISIBLE);
                                tovabb_button.setText(R.string.mentes);
                                lepes++;
                                update_kombinacios_fejlec_view(fejlec_linearlayout, getString(R.string.kombinacios_szamjaid), false, 2, tovabb_button, masodik_fele_container, jatekolsz_scrollviewban);
                            }
                        }
                    }
                }
            }
        });

        scrollMainView.addView(new_tablazat_layout);

        layout.addView(scrollMainView);
    }
}
