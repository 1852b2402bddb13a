package misalio.obserwatorlotto;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.JobIntentService;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

/**
 * Statistics screen for the Super game: a statistics table, a list of active tickets and a number
 * list. It handles the navigation menu and purchase updates itself.
 */
public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        PurchasesUpdatedListener {

    Context mContext;
    private static SQLiteOpenHelper mDatabaseHelper;

    private String youtube_video_lista = "";
    private int last_aktiv_tab = 1;
    private int a_8_bol_x = 5;
    private int a_8_top_tipus = 0;
    private int keresesi_muvelet = 0;
    private boolean gratula_ertesites_dialog_on = false;
    private boolean FIRST_BETOLTES = true; //Arra kell, hogy az első indításnál futtassuk le az első betöltést ->listview létrehozása...
    private boolean Loading_alerts_ON = false;
    private boolean frissites_folyamatban_RUNNING = false;
    private boolean deleteing_RUNNING = false;

    final ArrayList<Integer> update_positions_buff = new ArrayList<>();

    final ArrayList<class_stat_tabla_putto> stat_listview_buff = new ArrayList<>();   //Statisztika listview
    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<>();
    private ArrayList<String> keresendo_szamok_listaja = new ArrayList<>();
    adapter_super_stat_tabla stat_tabla_Adapter = null;
    String varazsolt_szamsor = "";
    String varazsolt_potszam = "";
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist = new ArrayList<>();
    public adapter_aktivszelveny aktiv_szelvenyek_adapter;
    VerticalListview aktiv_szelvenyek_listview = null;
    ListView stat_listview = null;
    class_stat_tabla_putto stat_rekord = null;
    private Sql_kereses_Task Kereses_Task = null;
    private Top_20_AsyncTask top_20_task = null;
    private First_Setup_AsyncTask first_start_setup = null;
    public static int click_data_from_stat_adapter_position = -1;
    public static int click_data_from_adapter_delete_position = 0;
    public static int click_data_from_adapter_szelveny_id = 0;
    public static int click_data_from_adapter_variaciok = 0;
    public static String click_data_from_adapter_fix_szamok = "";
    public static String click_data_from_adapter_komb_szamok = "";
    public static String click_data_from_adapter_potszam = "";

    public static TextView click_data_from_adapter_ki_txt = null;
    public static TextView click_data_from_adapter_be_txt = null;

    keno_list_adapter szamok_Adapter = null;
    private boolean first_show_eszkoztar = true;

    final ArrayList<keno_szam> putto_szamok_listview = new ArrayList<>();
    final ArrayList<String> keresendo_szamok_lista = new ArrayList<>();
    TextView statisztika = null;

    AlertDialog Idointervallum_dialog = null;

    float roundview_textsize = 0;
    float kategoria_Textsize = 0;
    float tablazat_focim_Textsize = 0;
    float tablazat_Textsize = 0;
    float kicsi_Textsize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joker_statisztika);
        mContext = this;
        // Database access is set up before any of the queries started below can run.
        DatabaseAccess.initializeInstance(mDatabaseHelper);

        MyApplication.activityResumed();
        set_LAST_AKTIVITY(7);

        AudienceNetworkAds.initialize(this);

        /* Bekérés navigációs menü vezérléséhez */
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        /* Menü szövegszín beállítása kódból */
        Menu nav_Menu = navigationView.getMenu();
        MenuItem item = nav_Menu.findItem(R.id.beallitas);
        MenuItem item2 = nav_Menu.findItem(R.id.statisztika);
        // Wrapping the titles in a SpannableString lets the navtitlecolor style cover each whole
        // title (span 0 to length). Only these two menu items are restyled.
        SpannableString s = new SpannableString(item.getTitle());
        SpannableString s2 = new SpannableString(item2.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.navtitlecolor), 0, s.length(), 0);
        s2.setSpan(new TextAppearanceSpan(this, R.style.navtitlecolor), 0, s2.length(), 0);
        item.setTitle(s);
        item2.setTitle(s2);

        /* Kijelölt elem változásakor esemény elkészítése */
        navigationView.setNavigationItemSelectedListener(this);

        // The banner is shown only when check_PAID_VERSION returns -1.
        if (check_PAID_VERSION() == -1) {
            Show_IronSource_Banner();
        }

        // Search numbers kept across recreation are restored first. A saved preference below
        // replaces them when present.
        if (savedInstanceState != null) {
            keresendo_szamok_listaja = savedInstanceState.getStringArrayList("keresett_szamok");
        }

        /* Mentett keresett számok betöltése */
        SharedPreferences prefs_super;
        String super_search_nb = "";

        // The preference holds the searched numbers joined by commas, e.g. "3,17,42" becomes
        // ["3","17","42"]. A missing key reads as "-1", and both "-1" and "" keep the current
        // list. Otherwise the list is cleared and rebuilt, with entries kept as strings.
        prefs_super = mContext.getSharedPreferences("PrefsObserwatorLotto", mContext.MODE_PRIVATE);
        super_search_nb = prefs_super.getString("super_search_nb", "-1");
        if (super_search_nb.equals("") || super_search_nb.equals("-1")) {
            //Ha nem volt kiválasztott szám ha nem volt mentve telefonba-> nem csinálunk semmit
        } else {
            keresendo_szamok_listaja.clear();
            String[] items_nb = super_search_nb.split(",");
            for (int i = 0; i < items_nb.length; i++) {
                keresendo_szamok_listaja.add(items_nb[i]);
            }
        }
        prefs_super.getInt("joker_update_szukseges", -1);

        CHECK_TOKEN_REGISTRATION();

        set_AKTIV_ALERTS();

        final LinearLayout MyMainButton = (LinearLayout) findViewById(R.id.view_actionbar_linear);
        // Returning true consumes the long press, so it only starts the manual refresh.
        MyMainButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Show_Manualis_Frissites();
                return true;
            }
        });

        /* Super frissítés indítása */

        Intent getLotto = new Intent(this, Intent_Super_Updates.class);
        // JobIntentService requires the same job id (107 here) every time work is enqueued for the
        // same service class.
        JobIntentService.enqueueWork(mContext, Intent_Super_Updates.class, 107, getLotto);

        // Pixel dimensions are turned into sp by dividing by scaledDensity. For example, 42 px at
        // scaledDensity 3.0 gives 14 sp. These sizes are later passed on as sp values, such as to
        // the video screen.
        final int Hradius_clear = (int) (getResources().getDimensionPixelSize(R.dimen.roundview_Textsize));
        roundview_textsize = Hradius_clear / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int Kategoria_Textsize = (int) (getResources().getDimensionPixelSize(R.dimen.kategoria_Textsize));
        kategoria_Textsize = Kategoria_Textsize / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int stat_tabla_focim_kulon = (int) (getResources().getDimensionPixelSize(R.dimen.tablazat_focim_Textsize));
        tablazat_focim_Textsize = stat_tabla_focim_kulon / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int stat_tabla_szoveg_kulon = (int) (getResources().getDimensionPixelSize(R.dimen.tablazat_Textsize));
        tablazat_Textsize = stat_tabla_szoveg_kulon / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int small_Textsize = (int) (getResources().getDimensionPixelSize(R.dimen.kicsi_Textsize));
        kicsi_Textsize = small_Textsize / mContext.getResources().getDisplayMetrics().scaledDensity;


        // setStatusBarColor exists only from API 21. The color takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        if (FIRST_BETOLTES) {
            final LinearLayout global_layout = (LinearLayout) findViewById(R.id.fo_main);
            // Setup starts on the first layout pass, when the views already have their sizes.
            global_layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    /* Setup-ot elindítja. */
                    first_start_setup = new First_Setup_AsyncTask();
                    first_start_setup.execute((Void) null);
                    // The listener removes itself, so setup runs once even though layout changes
                    // keep firing.
                    global_layout.removeOnLayoutChangeListener(this);
                }
            });
        }


        ListView numbers_listview = (ListView) findViewById(R.id.putto_listview);
        szamok_Adapter = new keno_list_adapter(this, putto_szamok_listview);
        numbers_listview.setDivider(null);
        numbers_listview.setAdapter(szamok_Adapter);

        //--------------------------------------------------------------------------------------------------------------------

        aktiv_szelvenyek_listview = (VerticalListview) findViewById(R.id.aktiv_szelvenyek_listview);
        aktiv_szelvenyek_adapter = new adapter_aktivszelveny(aktivity_super_statisztika.this, aktiv_szelvenyek_arraylist);
        aktiv_szelvenyek_listview.setAdapter(aktiv_szelvenyek_adapter);

        //--------------------------------------------------------------------------------------------------------------------


        stat_listview = (ListView) findViewById(R.id.stat_listview);
        stat_tabla_Adapter = new adapter_super_stat_tabla(aktivity_super_statisztika.this, stat_listview_buff);
        stat_listview.setAdapter(stat_tabla_Adapter);

        // The clicked control is told apart by the view id. The row comes from the static position
        // set by the adapter, not from the position argument. That row is read from
        // stat_listview_buff_refresh, so that list must hold a record at that index.
        stat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                long view = v.getId();
                if (view == R.id.sor_ikon_txt || view == R.id.sorsz_tabla_txt) {
                    //Időintervallum kiválasztása a táblázathoz
                    update_positions_buff.clear();
                    update_positions_buff.add(click_data_from_stat_adapter_position);
                    stat_rekord = stat_listview_buff_refresh.get(click_data_from_stat_adapter_position);
                    keresesi_muvelet = stat_rekord.get_keresesi_muvelet();
                    // Rows with muvelet 1 carry their own searched numbers. These are copied into
                    // keresendo_szamok_lista before the dialog or search uses them.
                    if (stat_rekord.get_muvelet() == 1) {
                        keresendo_szamok_lista.clear();
                        keresendo_szamok_lista.addAll(stat_rekord.get_keresett_szamok_listaja());
                    }
                    Idointervallum_dialog(stat_rekord.get_muvelet(), stat_rekord.get_huzasok_szama(), stat_rekord.get_datum());

                } else if (view == R.id.search_table_txt) {
                    //Ha a táblázatban kereses feliratra kattol->meg keres
                    update_positions_buff.clear();
                    update_positions_buff.add(click_data_from_stat_adapter_position);
                    stat_rekord = stat_listview_buff_refresh.get(click_data_from_stat_adapter_position);
                    keresesi_muvelet = stat_rekord.get_keresesi_muvelet();
                    if (stat_rekord.get_muvelet() == 1) {
                        keresendo_szamok_lista.clear();
                        keresendo_szamok_lista.addAll(stat_rekord.get_keresett_szamok_listaja());
                    }
                    Kereses_Task = new Sql_kereses_Task(null, 0);
                    Kereses_Task.execute((Void) null);

                } else if (view == R.id.get_odds_txt) {
                    //Riasztás hozzáadása vagy törlése
                    update_positions_buff.clear();
                    update_positions_buff.add(click_data_from_stat_adapter_position);
                    stat_rekord = stat_listview_buff_refresh.get(click_data_from_stat_adapter_position);
                    keresesi_muvelet = stat_rekord.get_keresesi_muvelet();
                    // get_sor_kijelolve returns -1 when no row of the table is selected. Any other
                    // value indexes the row texts and the buffers below.
                    a_8_bol_x = stat_rekord.get_sor_kijelolve();
                    if (stat_rekord.get_muvelet() == 1) {
                        keresendo_szamok_lista.clear();
                        keresendo_szamok_lista.addAll(stat_rekord.get_keresett_szamok_listaja());
                    }
                    String[] a_8_bol_item_array;
                    if (a_8_bol_x == -1) {
                        Show_Custom_Toast(getString(R.string.jelolj_sort), false);
                    } else {

                        int utoljara_x = 0;

                        // split takes a regex, so the pipe must be escaped. The selected index
                        // must be inside the resulting array.
                        a_8_bol_item_array = stat_rekord.get_sor_szoveg_lista().split("\\|");
                        String riasztas_szoveg = a_8_bol_item_array[a_8_bol_x];
                        a_8_top_tipus = stat_rekord.get_kat();

                        int az_6_bol_x = 0;
                        // Operation 0 reads the buffers for all drawable numbers. Other operations
                        // read the search buffers. Both are indexed by the selected row.
                        if (stat_rekord.get_muvelet() == 0) {
                            utoljara_x = stat_rekord.get_osszes_kihuzhato_szambol_0_legutoljara_buff().get(a_8_bol_x);
                            az_6_bol_x = stat_rekord.get_osszes_kihuzhato_szambol_0_max_buff().get(a_8_bol_x);
                        } else {
                            utoljara_x = stat_rekord.get_utoljara_buff().get(a_8_bol_x);
                            az_6_bol_x = stat_rekord.get_max_buff().get(a_8_bol_x);

                        }
                        // For category 102 the alert text is the selected row index itself.
                        if (stat_rekord.get_kat() == 102) {
                            riasztas_szoveg = Integer.toString(a_8_bol_x);
                        }
                        // For category 100 the alert text is the searched numbers joined by
                        // commas, e.g. ["5","12","33"] gives "5,12,33".
                        if (stat_rekord.get_kat() == 100) {

                            String keresett_szamok_szoveg = "";
                            for (int i = 0; i < stat_rekord.get_keresett_szamok_listaja().size(); i++) {
                                if (i == 0) {
                                    keresett_szamok_szoveg = stat_rekord.get_keresett_szamok_listaja().get(i);
                                } else {
                                    keresett_szamok_szoveg += "," + stat_rekord.get_keresett_szamok_listaja().get(i);
                                }
                            }
                            riasztas_szoveg = keresett_szamok_szoveg;
                        }

                        // An alert_ID of -1 means the row has no alert yet, so the same button
                        // opens the add dialog. Otherwise it deletes the existing alert.
                        if (stat_rekord.get_alert_ID() == -1) {
                            //Ez akkor történik, ha Nincs még riasztás->kérdezzük hány alkalmi!
                            if (riasztas_szoveg.contains("volt")) {
                                riasztas_szoveg = riasztas_szoveg.replace("volt", "lesz");      //ha XXX van alkalommal-> kiirjuk, hogy lesz!
                            }
                            Show_Adding_Riasztast_Dialog(stat_rekord.get_huzasok_szama(), riasztas_szoveg, az_6_bol_x, utoljara_x);
                        } else {
                            //Ez akkor kell, ha MEGVAN a riasztás-> TÖRLÉSRE ítéljük!
                            new Riasztas_Torlese_AsyncTask(stat_rekord.get_alert_ID(), riasztas_szoveg).execute();
                        }
                    }
                } else if (view == R.id.stat_szamgeneralas_ikon) {
                    //Top 20-at megjelenitjuk, ha az eszköz nem járt le
                    if (CHECK_DEVICE_EXPIRED()) {
                        Show_Buy_Pro();
                    } else {
                        update_positions_buff.clear();
                        update_positions_buff.add(click_data_from_stat_adapter_position);
                        stat_rekord = stat_listview_buff_refresh.get(click_data_from_stat_adapter_position);
                        keresesi_muvelet = stat_rekord.get_keresesi_muvelet();
                        a_8_bol_x = stat_rekord.get_sor_kijelolve();
                        a_8_top_tipus = stat_rekord.get_kat();
                        if (a_8_bol_x == -1) {
                            Show_Custom_Toast(getString(R.string.jelolj_sort), false);
                        } else {
                            // Categories 95 and 96 accept selected rows 1 to 3, all others rows 1
                            // to 4. Row 0 or higher rows silently do nothing.
                            if (stat_rekord.get_kat() == 95 || stat_rekord.get_kat() == 96) {
                                if (a_8_bol_x < 4) {
                                    if (a_8_bol_x > 0) {
                                        top_20_task = new Top_20_AsyncTask(0, false, true);
                                        top_20_task.execute((Void) null);
                                    }
                                }
                            } else {
                                if (a_8_bol_x < 5) {
                                    if (a_8_bol_x > 0) {
                                        top_20_task = new Top_20_AsyncTask(0, false, true);
                                        top_20_task.execute((Void) null);
                                    }
                                }
                            }
                        }
                    }

                } else if (view == R.id.get_more_info_txt) {
                    //Számok keresése dialog megnyitása
                    update_positions_buff.clear();
                    update_positions_buff.add(click_data_from_stat_adapter_position);
                    stat_rekord = stat_listview_buff_refresh.get(click_data_from_stat_adapter_position);
                    keresesi_muvelet = stat_rekord.get_keresesi_muvelet();
                    if (stat_rekord.get_muvelet() == 1) {
                        keresendo_szamok_lista.clear();
                        keresendo_szamok_lista.addAll(stat_rekord.get_keresett_szamok_listaja());
                        for (int a_8_iter = 0; a_8_iter < keresendo_szamok_lista.size(); a_8_iter++) {
                            if (a_8_iter == 0) {
                                varazsolt_szamsor = keresendo_szamok_lista.get(a_8_iter);
                            } else {
                                varazsolt_szamsor += "," + keresendo_szamok_lista.get(a_8_iter);
                            }
                            varazsolt_potszam = "";
                        }
                    }
                    varazsolt_szamsor = "";
                    Szamok_keresese(getString(R.string.valassz_szamokat));

                } else if (view == R.id.magic_number_txt) {

                    update_positions_buff.clear();
                    update_positions_buff.add(click_data_from_stat_adapter_position);
                    stat_rekord = stat_listview_buff_refresh.get(click_data_from_stat_adapter_position);
                    a_8_top_tipus = stat_rekord.get_kat();
                    a_8_bol_x = stat_rekord.get_sor_kijelolve();
                    if (stat_rekord.get_muvelet() == 1) {
                        keresendo_szamok_lista.clear();
                        keresendo_szamok_lista.addAll(stat_rekord.get_keresett_szamok_listaja());
                    }

                    if (a_8_bol_x > -1) {
                        Szam_Varazslo();
                    } else {
                        Show_Custom_Toast(getString(R.string.jelolj_sort), false);
                    }
                } else if (view == R.id.show_video_btn) {
                    // Ha a videós gombra kattol
                    gratula_ertesites_dialog_on = true;
                    Loading_alerts_ON = true;
                    stat_rekord = stat_listview_buff_refresh.get(click_data_from_stat_adapter_position);
                    Intent intent = new Intent(getApplicationContext(), aktivity_show_youtube_video.class);
                    intent.putExtra("roundview_textsize", roundview_textsize);
                    intent.putExtra("youtube_video_LISTA", youtube_video_lista);
                    intent.putExtra("selected_video_NEVE", stat_rekord.get_tabla_fejlec_szoveg());
                    startActivity(intent);
                }
            }
        });

        //--------------------------------------------------------------------------------------------------------------------
        aktiv_szelvenyek_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long klikkelt_gomb_id = view.getId();
                // deleteing_RUNNING blocks a second delete while one is in progress.
                if (klikkelt_gomb_id == R.id.aktiv_btn_torles) {
                    if (!deleteing_RUNNING) {
                        new Biztos_torlod_AsyncTask(click_data_from_adapter_szelveny_id, click_data_from_adapter_delete_position).execute();
                    }
                } else if (klikkelt_gomb_id == R.id.aktiv_btn_minta) {
                    // Variations are listed only below 10000; larger counts get a toast instead.
                    if (click_data_from_adapter_variaciok < 10000) {
                        new Show_Variaciokat_Task(click_data_from_adapter_variaciok, click_data_from_adapter_fix_szamok, click_data_from_adapter_komb_szamok, click_data_from_adapter_potszam).execute();
                    } else {
                        Show_Custom_Toast(getString(R.string.sok_variacio), false);
                    }
                } else if (klikkelt_gomb_id == R.id.aktiv_btn_off) {
                    // Riasztás KI gomb
                    new Set_Ertesitest_AsyncTask(click_data_from_adapter_ki_txt, click_data_from_adapter_be_txt, click_data_from_adapter_szelveny_id, 1).execute();
                } else if (klikkelt_gomb_id == R.id.aktiv_btn_on) {
                    // Riasztás BE gomb
                    new Set_Ertesitest_AsyncTask(click_data_from_adapter_ki_txt, click_data_from_adapter_be_txt, click_data_from_adapter_szelveny_id, 0).execute();
                } else if (klikkelt_gomb_id == R.id.aktiv_btn_modositas) {
                    Szelveny_modositas(click_data_from_adapter_szelveny_id);
                }
            }
        });

        last_aktiv_tab = 2;

        // A missing value (-1) and 1 both mean the toolbar is shown, with the menu offering to
        // hide it. Only 0 offers to show it. Any other value leaves the title and
        // first_show_eszkoztar unchanged.
        int joker_show_eszkoztar = prefs_super.getInt("joker_show_eszkoztar", -1);
        if (joker_show_eszkoztar == -1) {
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_hide));
            first_show_eszkoztar = true;
        }
        if (joker_show_eszkoztar == 0) {
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_show));
            first_show_eszkoztar = false;
        }
        if (joker_show_eszkoztar == 1) {
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_hide));
            first_show_eszkoztar = true;
        }

        /* Végül lehívja a táblázatot*/
        if (!frissites_folyamatban_RUNNING) {
            new Loading_Statisztika().execute();
        }

    }


}
