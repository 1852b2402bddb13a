package misalio.obserwatorlotto;

import static android.view.View.GONE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.JobIntentService;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Three receivers below drive the screen from broadcasts. Each one reads "omsg_0" as a mode,
 * "main_2" as a status and "main_1" into frissites_progress, and a missing extra reads as 0.
 *
 * Statistics screen for the Super game: a statistics table, a list of active tickets and a number
 * list. It handles the navigation menu and purchase updates itself.
 *
 * Activity that builds the number table in code and tracks what the user selects in two string
 * lists.
 *
 * The shown part builds and drives the ticket entry dialog, keeping the current picks in list
 * fields shared by its click listeners.
 *
 * Activity that builds number headers. It also implements the navigation-item and purchase-update
 * listener interfaces.
 *
 * Activity that, among other things, checks saved game 7 tickets against the stored joker_szamok
 * draws and records hits, profit and winning rows.
 *
 * Activity that also receives navigation drawer selections and billing purchase updates; this part
 * shows its first-run guide and the upgrade dialog.
 *
 * Activity for the super statistics screen. It also handles buying the points package through Play
 * Billing and shows the warning, buy and reset dialogs.
 *
 * This part of the activity builds the bank and coins dialog and the warning shown before saving
 * variations.
 *
 * Activity that collects a search range for the statistics, either as a number of recent draws or
 * as a start and end date, and then runs Sql_kereses_Task.
 *
 * Activity that shows saved and live statistics alerts. It opens the database through
 * DatabaseAccess using mContext.
 *
 * Statistics activity that also hosts the alert dialog. The fields below hold that dialog's state
 * and stay in use until the dialog is closed with its close button.
 *
 * Both delete tasks read only game_id 7 rows.
 *
 * Statistics screen; the shown list is refreshed from a working buffer, with a spinner shown while
 * the refresh runs.
 */
public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,PurchasesUpdatedListener {

    private boolean STATISZTIKA_BETOLTVE=false;

    private CountDownTimer countDownTimer;


    private String current_nyeroszamok_datum = "";

    AlertDialog dialog_manual_frissites = null;

    private boolean manual_frissites_tortent = false;

    /**
     * The receivers only check for the values 1 and 3 here.
     *
     * Tab 3 is the only tab on which the keyboard listener reshows the try-game button.
     */
    private int last_aktiv_tab = 1;
    private int frissites_progress = 0;
    int network_problem_szamlalo = 0;
    private int saved_frissites_progress = 0;

    private boolean gratula_ertesites_dialog_on = false;

    private boolean keyboard_open = false;

    /**
     * Only the close button handler resets this flag here.
     */
    private boolean Loading_alerts_ON = false;
    /**
     * While true, the two tab buttons ignore clicks, so two loads never overlap. It is cleared at
     * the end of every onPostExecute and when the dialog is closed.
     */
    private boolean Loading_alerts_ON_loading = false;

    private boolean frissites_folyamatban_RUNNING = false;

    private boolean Datum_szerinti_Kereses_AsyncTask_RUNNING = false;

    private boolean show_help_RUNNING = false;

    private Datum_szerinti_Kereses_AsyncTask Datum_szerinti_kereses_Task = null;

    private TextView popup_text_riasztasok = null;
    /**
     * Nulled when the dialog closes, so it must be set again before the next load reaches
     * onPostExecute.
     */
    adapter_basic_alert show_alerts_adapter = null;


    /**
     * The receiver only reads element 0 of this list, and only when the list is non-empty.
     */
    final ArrayList<keno_szam> putto_szamok_listview = new ArrayList<keno_szam>();

    TextView frissites_szazalek = null;
    TextView frissites_title = null;
    TextView frissites_connect = null;
    TextView frissites_keres = null;

    /**
     * Non-null only while the dialog is open. Null means the next successful load builds the whole
     * dialog again.
     */
    AlertDialog Riasztasok_dialog = null;


    //Frissítés folyamatban dialog
    AlertDialog frissites_folyamatban_dialog = null;


    /**
     * This receiver ignores every broadcast whose "sender" extra is not 7.
     */
    private BroadcastReceiver ResponseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            TextView putto_next_time = (TextView) findViewById(R.id.putto_next_time);
            // This is read before the status 1 branch may overwrite the label. The status 0 branch
            // therefore compares against the text as it was when the broadcast arrived.
            String current_text = putto_next_time.getText().toString();

            int mode = intent.getIntExtra("omsg_0", 0);
            int status = intent.getIntExtra("main_2", 0);
            // All three receivers write this shared field. The Alerts receiver stores a count in
            // it, not a percentage.
            frissites_progress = intent.getIntExtra("main_1", 0);
            int sender = intent.getIntExtra("sender", 0);

            if (sender == 7) {


                boolean activity_is_visible = false;

                    activity_is_visible = MyApplication.isActivityVisible();


                // mode == 4 --> frissítési állapot
                // status == 1 --> haladás, 2 --> a frissítés véget ért, 0 --> kész

                if (mode == 4) {
                    if (status == 1) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        // A progress of -1 leaves the label unchanged.
                        if (frissites_progress > -1 && frissites_folyamatban_dialog != null) {
                            putto_next_time.setText(getString(R.string.frissites_szo_ponttal));
                        }


                        // The first status 1 broadcast creates the dialog. The lines that follow
                        // need frissites_szazalek, frissites_title and frissites_keres to be
                        // non-null once Show_Frissites_Folyamatban_Dialogot returns.
                        if (frissites_folyamatban_dialog == null) {
                            Show_Frissites_Folyamatban_Dialogot();

                            if (frissites_progress == -1) {
                                frissites_szazalek.setTextColor(getResources().getColor(R.color.pastel_piros));
                                frissites_title.setText(getString(R.string.frissites_szukseges));
                                frissites_szazalek.setText(getString(R.string.nincs_internet));
                                frissites_keres.setVisibility(View.VISIBLE);
                            }

                        } else {

                            if (frissites_progress == -1) {

                                // The error state is shown only while the title holds the
                                // frissites_folyamatban text. Each such broadcast adds 1 to
                                // network_problem_szamlalo.
                                if (frissites_title.getText().toString().equals(getString(R.string.frissites_folyamatban))) {
                                    frissites_szazalek.setText(getString(R.string.net_hiba));
                                    frissites_szazalek.setTextColor(getResources().getColor(R.color.pastel_piros));
                                    frissites_keres.setVisibility(View.GONE);
                                    frissites_connect.setVisibility(View.VISIBLE);
                                    start_blinking(frissites_connect);
                                    network_problem_szamlalo++;
                                }
                            } else {
                                frissites_keres.setVisibility(View.GONE);
                                frissites_title.setText(getString(R.string.frissites_folyamatban));
                                frissites_szazalek.setTextColor(getResources().getColor(R.color.pastel_zold));

                                // Once a network problem has been counted, the shown percentage
                                // never goes down. With saved 40, a later 30 still shows 40%, and
                                // a later 55 shows 55% and saves it.
                                if (network_problem_szamlalo == 0) {
                                    frissites_szazalek.setText(Integer.toString(frissites_progress) + "%");
                                    saved_frissites_progress = frissites_progress;
                                } else {
                                    frissites_szazalek.setText(Integer.toString(saved_frissites_progress) + "%");
                                    if (frissites_progress > saved_frissites_progress) {
                                        frissites_szazalek.setText(Integer.toString(frissites_progress) + "%");
                                        saved_frissites_progress = frissites_progress;
                                    }
                                }

                                frissites_connect.setVisibility(View.GONE);
                            }
                        }
                    }

                    // A status 2 broadcast does anything only while frissites_folyamatban_RUNNING
                    // is true. A progress of 0 takes the success path, and any other value takes
                    // the "megszakadt" path.
                    if (status == 2 && frissites_folyamatban_RUNNING) {
                        if (frissites_progress == 0) {
                            SharedPreferences preferences_frissites_folyamatban = getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                            preferences_frissites_folyamatban.edit().putInt("joker_update_szukseges", -1).apply();
                            // This flag must be cleared before status is set to 0 below. Otherwise
                            // the status 0 block would be skipped.
                            frissites_folyamatban_RUNNING = false;
                            new Start_CountDown_Asynctask().execute();

                            if (frissites_folyamatban_dialog != null) {
                                frissites_folyamatban_dialog.dismiss();
                                if (STATISZTIKA_BETOLTVE) {
                                    check_AKTIV_ALERTS();
                                    check_AKTIV_GRATULACIO();

                                    // The help dialog opens only if "elso_segitseg" is absent or
                                    // -1 and is not already showing.
                                    if (preferences_frissites_folyamatban.getInt("elso_segitseg", -1) == -1) {
                                        if (!show_help_RUNNING) {
                                            Show_Elso_Segitseget();
                                        }
                                    }




                                } else {
                                    new Loading_Statisztika().execute();
                                }
                            }
                            // a sikeres frissítés után a lenti (status == 0) ág is lefut
                            status = 0;
                        } else {
                            // After an interrupted run, the dialog goes back to the last saved
                            // percentage, and both the search and connect views are hidden.
                            putto_next_time.setText(getString(R.string.frissites) + " " + getString(R.string.megszakadt));
                            if (frissites_szazalek != null) {
                                frissites_title.setText(getString(R.string.frissites_folyamatban));
                                frissites_szazalek.setText(Integer.toString(saved_frissites_progress) + "%");
                                frissites_szazalek.setTextColor(getResources().getColor(R.color.pastel_zold));
                                frissites_keres.setVisibility(View.GONE);
                                frissites_connect.setVisibility(View.GONE);
                            }
                        }
                    }


                    // If the label still shows frissites_szo_ponttal, the countdown restarts.
                    // Otherwise the drawn numbers are reloaded. Either way this happens only while
                    // the activity is visible.
                    if (status == 0 && !frissites_folyamatban_RUNNING) {
                        if (current_text.equals(getString(R.string.frissites_szo_ponttal))) {
                            if (activity_is_visible) {
                                new Start_CountDown_Asynctask().execute();
                            }
                        } else {
                            if (activity_is_visible) {
                                new Show_utoljara_huzottakat_Asynctask(false).execute();
                            }
                        }

                        if (last_aktiv_tab == 3) {
                            new Aktiv_szelvenyek_view_update().execute();
                        }

                        // On tab 1 the numbers are reloaded even when the activity is not visible.
                        // The date search runs again only if current_nyeroszamok_datum equals
                        // Get_current_time_Budapest(0), the keyboard is closed, the list has items
                        // and no search is running. It uses the huzas ID of the first item.
                        if (last_aktiv_tab == 1) {
                            String timestamp = Get_current_time_Budapest(0);

                            new Show_utoljara_huzottakat_Asynctask(false).execute();
                            if (current_nyeroszamok_datum.equals(timestamp)) {

                                if (!keyboard_open) {
                                    if (putto_szamok_listview.size() > 0) {

                                        if (!Datum_szerinti_Kereses_AsyncTask_RUNNING) {
                                            int id = putto_szamok_listview.get(0).get_huzas_ID();
                                            Datum_szerinti_kereses_Task = new Datum_szerinti_Kereses_AsyncTask(current_nyeroszamok_datum, id, true, false, false, false);
                                            Datum_szerinti_kereses_Task.execute((Void) null);
                                        }

                                    }
                                }
                            }

                        }

                    }

                }

                // Mode 14 has an effect only while dialog_manual_frissites is open. Nulling
                // frissites_folyamatban_dialog makes the next status 1 broadcast build a new one.
                if (mode == 14) {
                    if (dialog_manual_frissites != null) {
                        dialog_manual_frissites.dismiss();
                        if (frissites_folyamatban_dialog != null) {
                            frissites_folyamatban_dialog.dismiss();
                            frissites_folyamatban_dialog = null;
                        }
                        new Show_utoljara_huzottakat_Asynctask(false).execute();
                        manual_frissites_tortent = true;
                        Show_Custom_Toast(getString(R.string.frissitese_kesz), true);
                        dialog_manual_frissites = null;
                        Show_nyeroszamokat();
                    }
                }

            }


        }
    };



    /**
     * This receiver drops every broadcast while frissites_folyamatban_RUNNING is true, and it does
     * not check "sender".
     */
    private BroadcastReceiver Shared_ResponseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!frissites_folyamatban_RUNNING) {
                boolean refresh_needed = false;
                int mode = intent.getIntExtra("omsg_0", 0);
                int status = intent.getIntExtra("main_2", 0);
                frissites_progress = intent.getIntExtra("main_1", 0);


                // Mode 3 does the congratulation step of mode 2 and the alert step of mode 1, but
                // not the tab 3 view update.
                if (mode == 3) {
                    if (!gratula_ertesites_dialog_on) {
                        refresh_needed = true;
                        new Gratulalunk_Ertesites_AsyncTask(null, null, null, true, null, null).execute();
                    }


                    if (!Loading_alerts_ON) {
                        refresh_needed = true;
                        new Loading_Alerts_AsyncTask(true, null, null, null, null, true).execute();
                    } else {
                        // ha az activity nem látható, a nyitott riasztás dialógust bezárjuk

                        if (!MyApplication.isActivityVisible()) {
                            // Clearing every alert field lets the next mode 1 or 3 broadcast start
                            // a fresh Loading_Alerts_AsyncTask.
                            if (Riasztasok_dialog != null) {
                                Riasztasok_dialog.dismiss();
                                Riasztasok_dialog = null;
                                show_alerts_adapter = null;
                                Loading_alerts_ON = false;
                                Loading_alerts_ON_loading = false;
                                popup_text_riasztasok = null;
                                refresh_needed = true;
                            }
                        }
                    }

                    // This assignment is unconditional, so every mode 3 broadcast restarts the
                    // countdown.
                    refresh_needed = true;
                }


                if (mode == 1) {
                    if (!Loading_alerts_ON) {
                        refresh_needed = true;
                        new Loading_Alerts_AsyncTask(true, null, null, null, null, true).execute();
                    } else {
                        // ha az activity nem látható, a nyitott riasztás dialógust bezárjuk

                        if (!MyApplication.isActivityVisible()) {
                            if (Riasztasok_dialog != null) {
                                Riasztasok_dialog.dismiss();
                                Riasztasok_dialog = null;
                                show_alerts_adapter = null;
                                Loading_alerts_ON = false;
                                Loading_alerts_ON_loading = false;
                                popup_text_riasztasok = null;
                                refresh_needed = true;
                            }
                        }
                    }

                    // This assignment is unconditional, so every mode 1 broadcast restarts the
                    // countdown.
                    refresh_needed = true;
                }

                if (mode == 2) {
                    if (last_aktiv_tab == 3) {
                        new Aktiv_szelvenyek_view_update().execute();
                    }

                    if (!gratula_ertesites_dialog_on) {
                        refresh_needed = true;
                        new Gratulalunk_Ertesites_AsyncTask(null, null, null, true, null, null).execute();
                    }

                    // This assignment is unconditional, so every mode 2 broadcast restarts the
                    // countdown.
                    refresh_needed = true;
                }



                // Any mode other than 1, 2 or 3 does nothing here beyond overwriting
                // frissites_progress.
                if (refresh_needed) {
                    new Start_CountDown_Asynctask().execute();
                }

            }

        }


    };


    private BroadcastReceiver Alerts_ResponseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int mode = intent.getIntExtra("omsg_0", 0);
            int status = intent.getIntExtra("main_2", 0);
            frissites_progress = intent.getIntExtra("main_1", 0);

            TextView riasztasok_ikon = (TextView) findViewById(R.id.riasztasok_ikon);
            // The "main_1" value is shown as a count in brackets. For example, 3 gives the
            // riasztasok text followed by " (3)".
            riasztasok_ikon.setText(getString(R.string.riasztasok) + " (" + Integer.toString(frissites_progress) + ")");


        }
    };

    /**
     * Must be set before Csek_Putto_nyerest runs, because every database open uses it.
     */
    Context mContext;
    private static SQLiteOpenHelper mDatabaseHelper;

    private String youtube_video_lista = "";
    /**
     * Szam_Varazslo overwrites this value with 7, or 0 for type 103. A later call that does not
     * set it again uses that value.
     */
    private int a_8_bol_x = 5;
    /**
     * Selects the fixed digit pool (95 to 99) that the Create_ methods use when mibol is empty.
     */
    private int a_8_top_tipus = 0;
    private int keresesi_muvelet = 0;
    private boolean FIRST_BETOLTES = true; //Arra kell, hogy az első indításnál futtassuk le az első betöltést ->listview létrehozása...
    private boolean deleteing_RUNNING = false;

    /**
     * Filled only by the delete dialog, one entry per confirmed deletion.
     *
     * Filled together with delete_alerts_buff, one entry per selected alert, so index k in both
     * lists describes the same alert.
     */
    final ArrayList<Integer> update_positions_buff = new ArrayList<>();

    //Statisztika tábla feltöltése
    final ArrayList<class_stat_tabla_putto> stat_listview_buff = new ArrayList<>();   //Statisztika listview
    /**
     * Working copy edited off the UI thread; its records are copied into stat_listview_buff only
     * after a successful update.
     */
    final ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<>();
    /**
     * Search numbers are held as decimal strings, and each one must parse as an integer.
     */
    private ArrayList<String> keresendo_szamok_listaja = new ArrayList<>();
    adapter_super_stat_tabla stat_tabla_Adapter = null;
    String varazsolt_szamsor = "";
    String varazsolt_potszam = "";
    //UI
    /**
     * These lists are static, so every instance of this activity shares them. The refresh list is
     * filled in the background and copied into the shown list only on the UI thread.
     *
     * This list is shown by the adapter and is always refilled from
     * aktiv_szelvenyek_arraylist_refresh, never edited on its own.
     */
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist = new ArrayList<>();
    public adapter_aktivszelveny aktiv_szelvenyek_adapter;
    VerticalListview aktiv_szelvenyek_listview = null;
    ListView stat_listview = null;
    class_stat_tabla_putto stat_rekord = null;
    private Sql_kereses_Task Kereses_Task = null;
    private Top_20_AsyncTask top_20_task = null;
    private First_Setup_AsyncTask first_start_setup = null;
    /**
     * -1 means no row is selected. The field is static, so every instance shares it.
     *
     * Shared by all instances; -1 means no row is selected.
     */
    public static int click_data_from_stat_adapter_position = -1;
    /**
     * Static index of the ticket last picked in the adapter; the save task also uses it as the row
     * to replace on update.
     */
    public static int click_data_from_adapter_delete_position = 0;
    /**
     * Static, so the value is shared by all instances. Show_Nyertes_Szamokat passes whatever it
     * holds when its onPostExecute runs.
     */
    public static int click_data_from_adapter_szelveny_id = 0;
    public static int click_data_from_adapter_variaciok = 0;
    public static String click_data_from_adapter_fix_szamok = "";
    public static String click_data_from_adapter_komb_szamok = "";
    public static String click_data_from_adapter_potszam = "";

    public static TextView click_data_from_adapter_ki_txt = null;
    public static TextView click_data_from_adapter_be_txt = null;

    keno_list_adapter szamok_Adapter = null;
    private boolean first_show_eszkoztar = true;
    /**
     * In row mode seven slots where "-1" means empty; otherwise the selected numbers as strings.
     *
     * Chosen numbers as strings. "-1" marks a place not yet chosen.
     *
     * Each entry is shown as one cell in the fixed-number row.
     */
    final ArrayList<String> keresendo_szamok_lista = new ArrayList<>();
    TextView statisztika = null;

    AlertDialog Idointervallum_dialog = null;

    /**
     * These sizes start at zero and must be assigned before the build methods run. Otherwise every
     * generated TextView gets text size 0.
     *
     * Text size for the buy dialog's buttons; like the title size it starts at 0 and must be set
     * before use.
     */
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
        final int Roundview_Textsize = getResources().getDimensionPixelSize(R.dimen.roundview_Textsize);
        roundview_textsize = Roundview_Textsize / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int Kategoria_Textsize = getResources().getDimensionPixelSize(R.dimen.kategoria_Textsize);
        kategoria_Textsize = Kategoria_Textsize / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int stat_tabla_focim_kulon = getResources().getDimensionPixelSize(R.dimen.tablazat_focim_Textsize);
        tablazat_focim_Textsize = stat_tabla_focim_kulon / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int stat_tabla_szoveg_kulon = getResources().getDimensionPixelSize(R.dimen.tablazat_Textsize);
        tablazat_Textsize = stat_tabla_szoveg_kulon / mContext.getResources().getDisplayMetrics().scaledDensity;

        final int small_Textsize = getResources().getDimensionPixelSize(R.dimen.kicsi_Textsize);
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
                if (view == R.id.stat_tabla_huzasok_ikon || view == R.id.stat_tabla_huzasok_szama) {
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

                } else if (view == R.id.tool_frissit) {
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

                } else if (view == R.id.tool_riaszt) {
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
                } else if (view == R.id.tool_keres) {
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

                } else if (view == R.id.edit_keresest_ikon) {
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

                } else if (view == R.id.tool_varazslo) {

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
                } else if (view == R.id.tool_help) {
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
                if (klikkelt_gomb_id == R.id.id_close) {
                    if (!deleteing_RUNNING) {
                        new Biztos_torlod_AsyncTask(click_data_from_adapter_szelveny_id, click_data_from_adapter_delete_position).execute();
                    }
                } else if (klikkelt_gomb_id == R.id.id_variaciok) {
                    // Variations are listed only below 10000; larger counts get a toast instead.
                    if (click_data_from_adapter_variaciok < 10000) {
                        new Show_Variaciokat_Task(click_data_from_adapter_variaciok, click_data_from_adapter_fix_szamok, click_data_from_adapter_komb_szamok, click_data_from_adapter_potszam).execute();
                    } else {
                        Show_Custom_Toast(getString(R.string.sok_variacio), false);
                    }
                } else if (klikkelt_gomb_id == R.id.text_ki) {
                    // Riasztás KI gomb
                    new Set_Ertesitest_AsyncTask(click_data_from_adapter_ki_txt, click_data_from_adapter_be_txt, click_data_from_adapter_szelveny_id, 1).execute();
                } else if (klikkelt_gomb_id == R.id.text_be) {
                    // Riasztás BE gomb
                    new Set_Ertesitest_AsyncTask(click_data_from_adapter_ki_txt, click_data_from_adapter_be_txt, click_data_from_adapter_szelveny_id, 0).execute();
                } else if (klikkelt_gomb_id == R.id.edit_ikon) {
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
    private boolean show_utoljara_huzottakat_on = false;
    /**
     * Stays true until the first search finishes, whether it succeeds or fails.
     */
    private boolean FIRST_INDITAS = true;
    private boolean Aktiv_szelvenyek_task_DONE = false;
    //Variables
    private boolean Aktiv_szelvenyek_view_update_in_PROGRESS = false;
    private Aktiv_szelvenyek_task show_aktiv_szelvenyek_Task = null;
    private void check_AKTIV_GRATULACIO()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        int val=sharedPref.getInt("database_aktiv_gratulaciok",-1);
        // Any stored value, including 0, triggers the notification. Only a missing key or an open
        // dialog skips it.
        if(val!=-1 && !gratula_ertesites_dialog_on)
        {
            new Gratulalunk_Ertesites_AsyncTask(null,null,null,true,null,null).execute();
        }
    }
    private void set_AKTIV_ALERTS()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        int val=sharedPref.getInt("database_aktiv_alerts",-1);
        String itemtext="0";
        // A missing count is shown as 0.
        if(val==-1)itemtext="0"; else itemtext=Integer.toString(val);
        TextView riasztas_icon=findViewById(R.id.riasztasok_ikon);
        riasztas_icon.setText(getString(R.string.riasztasok)+" ("+itemtext+")");
    }

    public void Show_Manualis_Frissites()
    {
        // The dialog is built only once. While dialog_manual_frissites is non-null, further calls
        // neither reshow it nor enqueue another update.
        if(dialog_manual_frissites==null) {

            final SharedPreferences sharedPref = this.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
            // The manual-update flag is stored before the job is queued, so it is already set when
            // the job runs.
            sharedPref.edit().putInt("database_mn_upd",1).apply();

            View popup = getLayoutInflater().inflate(R.layout.dialog_manual_frissites, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setView(popup);
            dialog_manual_frissites = builder.create();
            dialog_manual_frissites.show();
            // The dialog cannot be dismissed with Back or by tapping outside it.
            dialog_manual_frissites.setCancelable(false);

            // titleDivider is a platform-internal id and may not exist on every device, hence the
            // null check.
            int dividerId = this.getResources().getIdentifier("titleDivider", "id", "android");
            View divider = dialog_manual_frissites.findViewById(dividerId);
            if (divider != null)
            {
                divider.setVisibility(View.GONE);
            }

            Intent myIntent = new Intent(this, Intent_Super_Updates.class);
            // JobIntentService expects the same job ID for every enqueue of the same service
            // class. 107 is used for Intent_Super_Updates and 109 for Intent_Register_Token.
            JobIntentService.enqueueWork(mContext, Intent_Super_Updates.class,107, myIntent);
        }
    }
    private void check_AKTIV_ALERTS()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        int val=sharedPref.getInt("database_aktiv_alerts_show",-1);
        if(val==-1)val=0;
        // A missing key counts as 0, so nothing is shown.
        if(val>0)
        {
            if(!Loading_alerts_ON) {
                new Loading_Alerts_AsyncTask(true, null, null, null, null, true).execute();
            }
            else
            {
                // If a load is already marked as running while the activity is not visible, the
                // dialog and all alert loading state are cleared. The next call can then start a
                // fresh Loading_Alerts_AsyncTask instead of staying blocked by Loading_alerts_ON.
                if (!MyApplication.isActivityVisible())
                {
                    if(Riasztasok_dialog!=null)
                    {
                        Riasztasok_dialog.dismiss();
                        Riasztasok_dialog=null;
                        show_alerts_adapter=null;
                        Loading_alerts_ON=false;
                        Loading_alerts_ON_loading=false;
                        popup_text_riasztasok=null;
                    }
                }
            }
        }
    }
    private void CHECK_TOKEN_REGISTRATION()
    {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // If token retrieval fails, nothing is stored and nothing is retried here.
                        // The check repeats on the next call.
                        if (!task.isSuccessful())
                        {
                            return;
                        }
                        SharedPreferences savedSharedPref;
                        savedSharedPref = aktivity_super_statisztika.this.mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                        // The default "-1" never equals a real token, so the first successful call
                        // always registers.
                        String regtoken_saved=savedSharedPref.getString("registered_token", "-1");
                        String token = task.getResult().getToken();

                        if(token!=null)
                        {
                            if(!token.equals(regtoken_saved))
                            {
                                // The new token is saved before registration is queued. If the job
                                // itself fails, the same token is not queued again on later calls.
                                savedSharedPref.edit().putString("registered_token", token).apply();
                                Intent myIntent = new Intent(aktivity_super_statisztika.this, Intent_Register_Token.class);
                                JobIntentService.enqueueWork(aktivity_super_statisztika.this.mContext, Intent_Register_Token.class,109, myIntent);
                            }
                        }
                    }
                });
    }
    // hirdetés modell létrehozás -----------------------------------------------------------------------
    private class_stat_tabla_putto set_SAJAT_HIRDETEST_VIEW(class_stat_tabla_putto model)
    {
        //betöltés
        SharedPreferences shared_pref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        String temp_value=shared_pref.getString("sajat_ad_ID", "-1");
        // Returns null when no own ad ID is stored, so callers must handle null. If the type is
        // anything other than "0", the model is returned unchanged.
        if(temp_value.equals("-1"))
        {
            model=null;
        }else if(shared_pref.getString("sajat_ad_TIPUS", "-1").equals("0"))
        {
            // The ad text reuses the table row's fields: headline, body, price and button go into
            // the list text, header time, header text and date.
            model.set_sor_szoveg_lista(shared_pref.getString("sajat_ad_HEADLINE", "-1")); //headline
            model.set_tabla_fejlec_time(shared_pref.getString("sajat_ad_BODY", "-1"));//body
            model.set_tabla_fejlec_szoveg(shared_pref.getString("sajat_ad_PRICE", "-1"));//price
            model.set_datum(shared_pref.getString("sajat_ad_BUTTON", "-1")); // button
        }
        return model;
    }

    //DRAWABLE -----------------------------------------------------------------------------------------
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int inSampleSize = 1;
        // The height sets the sample size first. The width can then replace it. Example: a
        // 4000x1000 file with req 500x500 gives height 1000/500 = 2, then width 4000/2 = 2000 >
        // 500, so the size becomes round(4000/500) = 8. BitmapFactory rounds sizes that are not
        // powers of two down to one.
        if (imageHeight > reqHeight) {
            inSampleSize = Math.round((float) imageHeight / (float) reqHeight);
        }
        // The width check uses the width already divided by the height-based size. Example:
        // 4000x3000 with req 800x600 gives 5, and 4000/5 = 800 is not > 800, so 5 stays.
        if ((imageWidth / inSampleSize) > reqWidth) {
            inSampleSize = Math.round((float) imageWidth / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    //ESZKÖZTÁR--------------------------------------------------------------------------------------------------
    public void ESZKOZTAR_ON_OFF() //ON OFF
    {
        // Only the 0 to 1 step sets this to true. Every other path refreshes the toolbar as
        // hidden.
        boolean show_eszkoz = false;
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        int value=sharedPref.getInt("joker_show_eszkoztar",-1);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // These are three separate ifs, not else-ifs. After the -1 branch writes 0, the local
        // value is still -1, so the 0 branch does not also run. A missing key therefore counts as
        // shown and is switched off. A stored value other than -1, 0 or 1 changes nothing but
        // still runs the refresh.
        if(value==-1)
        {
            sharedPref.edit().putInt("joker_show_eszkoztar",0).apply();
            Show_Custom_Toast(getString(R.string.eszkoztar_off), false);
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_show));
        }
        if(value==0)
        {
            show_eszkoz=true;
            sharedPref.edit().putInt("joker_show_eszkoztar",1).apply();
            Show_Custom_Toast(getString(R.string.eszkoztar_on), true);
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_hide));
        }
        if(value==1)
        {
            sharedPref.edit().putInt("joker_show_eszkoztar",0).apply();
            Show_Custom_Toast(getString(R.string.eszkoztar_off), false);
            navigationView.getMenu().findItem(R.id.eszkoztar).setTitle(getString(R.string.eszkoztar_show));
        }
        new Eszkoztar_Frissites(show_eszkoz).execute();  //frissítés background
    }

    // ÚTOLSÓ HÚZÁS megjelenítése--------------------------------------------------------------------------------------------------

    public void UTSO_HUZAS_ON_OFF() //ON OFF
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle follows the in-memory flag, not the stored joker_utolso_huzas value, so the
        // two must be kept in step.
        if(!show_utoljara_huzottakat_on)
        {
            LinearLayout linearLayout=findViewById(R.id.putto_utoljara_huztak);
            linearLayout.setVisibility(View.VISIBLE);
            show_utoljara_huzottakat_on=true;
            sharedPref.edit().putInt("joker_utolso_huzas",1).apply();
            Show_Custom_Toast(getString(R.string.utolso_bekapcsolva), true);
            navigationView.getMenu().findItem(R.id.hide_utolsot).setTitle(getString(R.string.utolso_sorsolas_elrejtese));
        }else
        {
            LinearLayout linearLayout=findViewById(R.id.putto_utoljara_huztak);
            linearLayout.setVisibility(View.GONE);
            show_utoljara_huzottakat_on=false;
            sharedPref.edit().putInt("joker_utolso_huzas",0).apply();
            Show_Custom_Toast(getString(R.string.utolso_kikapcsolva), false);
            navigationView.getMenu().findItem(R.id.hide_utolsot).setTitle(getString(R.string.utolso_sorsolas_megjelenit));
        }
    }

    /**
     * Shared spinner for the variation task. It is set to null after it is dismissed.
     */
    class_CustomProgressDialog dialog=null;
    public void Show_nyeroszamokat()
    {
        int value=0;
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        show_segitseget=sharedPref.getInt("elso_segitseg",-1);
        // Tab switching only works once elso_segitseg is 1. Before that, all three Show_ methods
        // do nothing.
        if(show_segitseget==1)
        {
            // Tab 1 is already active at start (last_aktiv_tab is 1), so this body runs only after
            // another tab has been selected. It prevents reloading when the active tab is tapped
            // again.
            if(last_aktiv_tab!=1)
            {
                last_aktiv_tab=1;
                Check_Keyboard_Visible();
                FloatingActionButton filter = findViewById(R.id.try_game);
                TextView nyeroszamok_tav = findViewById(R.id.nyeroszamok_tab);
                TextView statisztika = findViewById(R.id.statisztika);
                TextView aktiv_szelv = findViewById(R.id.aktiv_games);
                Get_current_time_Budapest(value);
                filter.setVisibility(View.GONE);
                View line_1 = findViewById(R.id.tab1_underline);
                View line_2 = findViewById(R.id.tab2_underline);
                View line_3 = findViewById(R.id.tab3_underline);
                LinearLayout ntav = findViewById(R.id.nyeroszamok);
                FrameLayout stat = findViewById(R.id.frame_content);
                FrameLayout jatek = findViewById(R.id.frame_jatekok);
                line_1.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                line_2.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                line_3.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                aktiv_szelv.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                aktiv_szelv.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                nyeroszamok_tav.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                nyeroszamok_tav.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                ntav.setVisibility(View.VISIBLE);
                stat.setVisibility(View.GONE);
                jatek.setVisibility(View.GONE);
                // On the first start the search begins from today's date with ID 0 and an emptied
                // list.
                if(FIRST_INDITAS)
                {
                    current_nyeroszamok_datum=Get_current_time_Budapest(value); //első indításkor a mai dátummal indul a lekérés
                    putto_szamok_listview.clear();
                    Datum_szerinti_kereses_Task = new Datum_szerinti_Kereses_AsyncTask(current_nyeroszamok_datum, 0,false,false,true,true);
                    Datum_szerinti_kereses_Task.execute((Void) null);

                }else
                {
                    // Later visits pass the draw ID of the list's first entry. With an empty list
                    // no task is started.
                    if(putto_szamok_listview.size()>0)
                    {
                        int max_huzas_id = putto_szamok_listview.get(0).get_huzas_ID();
                        Datum_szerinti_kereses_Task = new Datum_szerinti_Kereses_AsyncTask(current_nyeroszamok_datum, max_huzas_id, true,false,FIRST_INDITAS,false);
                        Datum_szerinti_kereses_Task.execute((Void) null);
                    }
                }

            }
        }
    }
    public void Show_games()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        show_segitseget=sharedPref.getInt("elso_segitseg",-1);
        FrameLayout jatek=findViewById(R.id.frame_jatekok);
        if(show_segitseget==1)
        {
                if(last_aktiv_tab!=3)
                {
                    Check_Keyboard_Visible();
                    last_aktiv_tab=3;
                    FrameLayout stat=findViewById(R.id.frame_content);
                    LinearLayout ntav= findViewById(R.id.nyeroszamok);
                    TextView nyeroszamok_tav=findViewById(R.id.nyeroszamok_tab);
                    TextView statisztika=findViewById(R.id.statisztika);
                    TextView aktiv_szelv=findViewById(R.id.aktiv_games);
                    View line_1=findViewById(R.id.tab1_underline);
                    View line_2=findViewById(R.id.tab2_underline);
                    View line_3=findViewById(R.id.tab3_underline);
                    line_1.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    line_2.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    line_3.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    nyeroszamok_tav.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tav.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    aktiv_szelv.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    aktiv_szelv.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                    ntav.setVisibility(View.GONE);
                    jatek.setVisibility(View.VISIBLE);
                    stat.setVisibility(View.GONE);
                    // The full ticket task runs until Aktiv_szelvenyek_task_DONE is set. After
                    // that only the lighter view update runs, and never while one is already
                    // running.
                    if(!Aktiv_szelvenyek_task_DONE)
                    {
                        show_aktiv_szelvenyek_Task = new Aktiv_szelvenyek_task(1, false,false,0);
                        show_aktiv_szelvenyek_Task.execute((Void) null);
                    }else
                    {
                        if(!Aktiv_szelvenyek_view_update_in_PROGRESS)
                        {
                            new Aktiv_szelvenyek_view_update().execute();
                        }
                    }
                }
        }
    }
    private int show_segitseget=0;
    public void Show_statisztika()
    {
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        show_segitseget=sharedPref.getInt("elso_segitseg",-1);
        if(show_segitseget==1)
        {
            if(last_aktiv_tab!=2)
            {
                last_aktiv_tab=2;
                Check_Keyboard_Visible();
                FrameLayout jatek=findViewById(R.id.frame_jatekok);
                FloatingActionButton filter=findViewById(R.id.try_game);
                FrameLayout stat=findViewById(R.id.frame_content);
                LinearLayout ntav= findViewById(R.id.nyeroszamok);
                TextView nyeroszamok_tav=findViewById(R.id.nyeroszamok_tab);
                TextView statisztika=findViewById(R.id.statisztika);
                TextView aktiv_szelv=findViewById(R.id.aktiv_games);
                View line_1=findViewById(R.id.tab1_underline);
                View line_2=findViewById(R.id.tab2_underline);
                View line_3=findViewById(R.id.tab3_underline);
                line_1.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                line_2.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                line_3.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                nyeroszamok_tav.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                aktiv_szelv.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                aktiv_szelv.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                nyeroszamok_tav.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                statisztika.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                statisztika.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                ntav.setVisibility(View.GONE);
                filter.setVisibility(View.GONE);
                stat.setVisibility(View.VISIBLE);
                jatek.setVisibility(View.GONE);
            }
        }
    }
    public void Check_Keyboard_Visible()
    {
        // toggleSoftInput flips the keyboard state, so it is only called while the input method is
        // accepting text, which closes it. The flag is cleared either way.
        if(keyboard_open)
        {
            if(((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText())
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
            keyboard_open=false;
        }
    }
    public boolean isNetworkAvailable(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    public boolean Csek_if_szam_szerepel_in_arraylist(ArrayList<String> input,String szam)
    {
        boolean volt = false;
        // This is a linear search using equals. A null element in the list throws, while a null
        // szam just returns false.
        for(int b=0;b<input.size();b++)
        {
            if(input.get(b).equals(szam))
            {
                volt=true;
                break;
            }
        }
        return volt;
    }

    //region VÁLTOZÓK DEKLARÁLÁSA
    /**
     * The references are final but the contents are not. This list is sorted in place when the
     * combination header is built.
     */
    final ArrayList<String> kombinacios_szamok_lista = new ArrayList<>();
    /**
     * 0 hides the combination row; up to 2 taps are recorded in keresendo_szamok_lista and 2 also
     * adds limits; above 2 taps only recolour buttons.
     */
    private int kombinacios_jatek = 0;
    /**
     * Must hold a table built by set_szamtablazatot before Tablazat_Torles is called.
     */
    LinearLayout new_szamtablazat = null;
    // endregion

    //region SET SZÁMTÁBLÁZAT
    // ------------- Számtáblázat beállítása, valamint a tömbök feltöltése
    public LinearLayout set_szamtablazatot(int szam_db, int max_kivalaszthato, int kombinacios_db, int extra_int_1, int extra_int_2, boolean kitoltve, String kihuzott_szamok, String unused_text, String kombinacios_kitoltes, boolean show_opciokat) {
        // Builds and returns the whole table. It also resets keresendo_szamok_lista and, when
        // kitoltve is true, adds the preselected numbers from kihuzott_szamok and
        // kombinacios_kitoltes. kombinacios_szamok_lista is only appended to here, never cleared.
        LinearLayout szamtablazat_layout = new LinearLayout(this);
        LinearLayout szamok_layout = new LinearLayout(this);
        LinearLayout.LayoutParams params_p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout.LayoutParams params_n = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        szamtablazat_layout.setOrientation(LinearLayout.VERTICAL);
        szamok_layout.setOrientation(LinearLayout.VERTICAL);
        szamtablazat_layout.setLayoutParams(params_p);
        szamok_layout.setLayoutParams(params_p);

        // params_n is shared by both headers, so a change to it moves both.
        params_n.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

        TextView felirat = new TextView(this);
        felirat.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        felirat.setLayoutParams(params_n);
        felirat.setTextSize(roundview_textsize);
        felirat.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        felirat.setTypeface(Typeface.create("sans-serif",Typeface.BOLD));
        felirat.setGravity(Gravity.LEFT);
        szamok_layout.addView(felirat);

        // An empty kombinacios_kitoltes selects the per-row prompt, any other value the
        // fixed-number prompt.
        if(kombinacios_kitoltes.equals("")){
            felirat.setText(getString(R.string.valassz_mindensor));
        }else{
            felirat.setText(R.string.valassz_fix);
        }

        int sorok = szam_db / 10;
        String[] szamok_tomb = kihuzott_szamok.split(",");
        keresendo_szamok_lista.clear();
        // With show_opciokat the table has seven rows of digits 0 to 9 and the list starts as
        // seven "-1" slots, one per row; otherwise there is one row and the list starts empty and
        // grows and shrinks as numbers are tapped.
        if(show_opciokat){
            for(int k=0;k<7;k++){
                keresendo_szamok_lista.add("-1");
            }
            sorok = 7;
        }else{
            sorok = 1;
        }

        //Ha 7-nél kevesebb szám van megadva, a tömböt -1 értékekkel 7 eleműre egészítjük ki
        int limit = szamok_tomb.length;
        // With "3,5" the string becomes "3,5,-1,-1,-1,-1,-1", so szamok_tomb[x] is valid for all
        // seven rows; entries past the seventh are not used by the rows.
        if(limit<7){
            int szam_limit = 7-limit;
            String teljes_kihuzott_szamok = kihuzott_szamok;
            for(int i=0;i<szam_limit;i++){
                teljes_kihuzott_szamok += ",-1";
            }
            szamok_tomb = teljes_kihuzott_szamok.split(",");
        }

        int subX = 0;
        for (int x = 0; x < sorok; x++) {
            LinearLayout lottozoKorLayoutOszlopok = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
            lottozoKorLayoutOszlopok.setOrientation(LinearLayout.HORIZONTAL);
            lottozoKorLayoutOszlopok.setGravity(Gravity.CENTER);
            lottozoKorLayoutOszlopok.setLayoutParams(params);
            subX = 0;
            for (int oszlop = 0; oszlop < 10; oszlop++) {
                // ------------- Számgombok definiálása, létrehozása
                final TextView textView = new TextView(this);
                LinearLayout.LayoutParams params_szam = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam), getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam));
                params_szam.weight = 1f;
                params_szam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                textView.setLayoutParams(params_szam);
                // Labels restart at 0 in each row because subX is reset at the start of every row.
                textView.setText(Integer.toString(subX));
                textView.setBackgroundResource(R.drawable.lottoszam_alap);
                textView.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));
                // Id 0 marks a button as changeable; the listeners return early when the id is 1.
                textView.setId(0);

                //Számok feltöltése a megadott gombcsoportba, ha kell
                if (kitoltve) {
                    if (szamok_tomb[x].equals(Integer.toString(subX))) {
                        textView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                        textView.setTextColor(this.getResources().getColor(R.color.feher));
                    }
                    // Writing by index relies on the list already holding an entry at x, which the
                    // seven "-1" placeholders provide when show_opciokat is set.
                    keresendo_szamok_lista.set(x, szamok_tomb[x]);
                }
                lottozoKorLayoutOszlopok.addView(textView);
                subX++;
                textView.setTextSize(roundview_textsize);
                textView.setGravity(Gravity.CENTER);
                @SuppressLint("SetTextI18n")
                int x_temp = x;
                textView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        TextView btnView = (TextView) view;
                        boolean ready = false;

                        if (view.getId() == 1) return; // Az 1-es azonosítójú gombok nem módosíthatók

                        String szam_tmp = btnView.getText().toString();

                        // For modes above 2 ready stays false, so a tap always highlights the
                        // button and the lists are never updated.
                        if(kombinacios_jatek <= 2){
                            if(!show_opciokat){
                                ready = Csek_if_szam_szerepel_in_arraylist(keresendo_szamok_lista,szam_tmp);
                            }else{
                                if(keresendo_szamok_lista.get(x_temp).equals(szam_tmp)){
                                    ready = true;
                                }
                            }
                        }

                        if (ready) { //Ha kiválasztott, szóval ki akarja venni
                            btnView.setBackgroundResource(R.drawable.lottoszam_alap);
                            btnView.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                            if(show_opciokat){
                                if(kombinacios_jatek <= 2) {
                                    keresendo_szamok_lista.set(x_temp, "-1");
                                }
                            }else{
                                // remove with a String argument drops the first matching entry,
                                // not an index.
                                keresendo_szamok_lista.remove(szam_tmp);
                            }
                        } else {
                            boolean szabad = true;
                            if(!show_opciokat){
                                if((!show_opciokat && keresendo_szamok_lista.size() >= 7)){
                                    Show_Custom_Toast(getString(R.string.maximum_valaszthatsz)+" 6 "+getString(R.string.szamok_tobbesszam)+"!",false);
                                    szabad = false;
                                }else{
                                    btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                    btnView.setTextColor(getResources().getColor(R.color.feher));
                                    keresendo_szamok_lista.add(szam_tmp);
                                }
                            }else{
                                // Only mode 2 limits how many rows may be filled; in lower modes
                                // all seven rows can be filled.
                                if(kombinacios_jatek >= 2){
                                    int szamok = 0;
                                    for(int i=0;i<7;i++){
                                        if(!keresendo_szamok_lista.get(i).equals("-1")) {
                                            szamok++;
                                        }
                                    }
                                    // The count includes this row when it already holds a digit,
                                    // so once six rows are filled even changing the digit in a
                                    // filled row is refused.
                                    if(szamok >= 6){
                                        Show_Custom_Toast(getString(R.string.maximum_valaszthatsz)+" 6 "+getString(R.string.fix_valaszthatsz),false);
                                        szabad = false;
                                    }
                                }
                                if(szabad == true) {
                                    // Every cell of this row is cleared first, so each row holds
                                    // at most one selected digit; the row always has exactly ten
                                    // children.
                                    for (int i = 0; i < 10; i++) {
                                        TextView textView_t = (TextView) lottozoKorLayoutOszlopok.getChildAt(i);
                                        textView_t.setBackgroundResource(R.drawable.lottoszam_alap);
                                        textView_t.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                                    }
                                    btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                    btnView.setTextColor(getResources().getColor(R.color.feher));
                                    if(kombinacios_jatek <= 2) {
                                        keresendo_szamok_lista.set(x_temp, szam_tmp);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            szamok_layout.addView(lottozoKorLayoutOszlopok);
        }

        //Ha több szám van, mint amennyi a sorokba került, a maradék egy további sorba kerül
        if (szam_db > subX) {
            // After the ten-button rows subX is 10, so diff is how many numbers are left over;
            // with szam_db 13, diff is 3 and the cells labelled 10, 11 and 12 are live while the
            // other six are blank.
            int diff = szam_db-subX;
            LinearLayout lottozoKorLayoutOszlopok = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0);
            lottozoKorLayoutOszlopok.setOrientation(LinearLayout.HORIZONTAL);
            lottozoKorLayoutOszlopok.setGravity(Gravity.CENTER);
            lottozoKorLayoutOszlopok.setLayoutParams(params);

            // This row always has nine cells, so at most nine numbers beyond the first ten get
            // buttons; labels carry on from subX, not from subX_temp.
            for (int subX_temp = 1;subX_temp<10;subX_temp++) {
                // ------------- Számgombok definiálása, létrehozása
                final TextView textView = new TextView(this);
                LinearLayout.LayoutParams params_szam = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam), getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam));
                params_szam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                params_szam.weight = 1f;
                textView.setLayoutParams(params_szam);
                textView.setText(Integer.toString(subX));
                textView.setBackgroundResource(R.drawable.lottoszam_alap);
                textView.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));
                textView.setId(0);
                lottozoKorLayoutOszlopok.addView(textView);
                textView.setTextSize(roundview_textsize);
                textView.setGravity(Gravity.CENTER);
                // Blank cells get no click listener and take no part in selection.
                if(subX_temp > diff) {
                    textView.setText("");
                    textView.setBackgroundColor(getResources().getColor(R.color.msg_border_color));
                    textView.setBackgroundResource(R.drawable.lottoszam_alap);
                }else{
                    //Számok feltöltése a megadott gombcsoportba, ha kell
                    if (kitoltve) {
                        for (int i = 0; i < szamok_tomb.length; i++) {
                            if (szamok_tomb[i].equals(Integer.toString(subX))) {
                                textView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                textView.setTextColor(this.getResources().getColor(R.color.feher));
                                // In the extra row every entry of szamok_tomb is checked, not just
                                // the one for a given row.
                                keresendo_szamok_lista.add(szamok_tomb[i]);
                            }
                        }
                    }
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View view) {
                            TextView btnView = (TextView) view;
                            String szam_tmp = btnView.getText().toString();
                            int max_mentes_db = max_kivalaszthato;

                            if (view.getId() == 1) return; // Az 1-es azonosítójú gombok nem módosíthatók

                            boolean ready = false;
                            int x = 0;
                            if(kombinacios_jatek <= 2){
                                ready = Csek_if_szam_szerepel_in_arraylist(keresendo_szamok_lista,szam_tmp);
                                // The size counts every entry, including any "-1" placeholders.
                                x = keresendo_szamok_lista.size();
                                // In mode 2 one fewer number may be chosen than max_kivalaszthato.
                                if(kombinacios_jatek == 2){
                                    max_mentes_db = max_kivalaszthato -1;
                                }
                            }
                            if (ready) { //Ha kiválasztott, szóval ki akarja venni
                                btnView.setBackgroundResource(R.drawable.lottoszam_alap);
                                btnView.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                                if(kombinacios_jatek <= 2) {
                                    keresendo_szamok_lista.remove(szam_tmp);
                                }
                            } else {
                                // For modes above 2 x stays 0, so the limit never applies and taps
                                // only recolour the button.
                                if (x >= max_mentes_db) {
                                    Show_Custom_Toast(getString(R.string.maximum_valaszthatsz)+" "+max_mentes_db+" "+getString(R.string.szamok_tobbesszam)+"!",false);
                                } else {
                                    btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                    btnView.setTextColor(getResources().getColor(R.color.feher));
                                    if(kombinacios_jatek <= 2) {
                                        keresendo_szamok_lista.add(szam_tmp);
                                    }
                                }
                            }
                        }
                    });
                }
                subX++;
            }
            szamok_layout.addView(lottozoKorLayoutOszlopok);
        }

        //Feltöltjük a számok adott gombcsoportba
        szamtablazat_layout.addView(szamok_layout);

        //Kombinációs számok feltöltése, ha kell
        if (kombinacios_db > 0) {
            //Ha meghatározott kombinációs, akkor azokkal feltölti a gombokat
            String[] kombinacios_szam_tomb = null;

            if (kitoltve) {
                // The array is filled only when kitoltve is true and is read only under that same
                // condition.
                kombinacios_szam_tomb = kombinacios_kitoltes.split(",");
            }
            TextView felirat_k = new TextView(this);
            felirat_k.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            felirat_k.setLayoutParams(params_n);
            felirat_k.setTextSize(roundview_textsize);
            felirat_k.setText(R.string.kombinacios_szamok);
            felirat_k.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            felirat_k.setTypeface(Typeface.create("sans-serif",Typeface.BOLD));
            felirat_k.setGravity(Gravity.LEFT);
            szamtablazat_layout.addView(felirat_k);

            //Kombinációs számok megjelenítése
            LinearLayout lottozoKorLayoutOszlopok = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            lottozoKorLayoutOszlopok.setOrientation(LinearLayout.HORIZONTAL);
            lottozoKorLayoutOszlopok.setGravity(Gravity.LEFT);
            lottozoKorLayoutOszlopok.setLayoutParams(params);
            int kombinacios_szam = 0;
            for (int oszlop = 0;oszlop<10;oszlop++) {
                final TextView textView = new TextView(this);
                LinearLayout.LayoutParams params_szam = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam), getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_padding_potszam));
                params_szam.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                params_szam.weight = 1f;
                textView.setLayoutParams(params_szam);
                textView.setTextSize(roundview_textsize);
                textView.setGravity(Gravity.CENTER);
                // The test is "greater than", so kombinacios_db + 1 buttons are live, labelled 0
                // to kombinacios_db; with kombinacios_db 4 the cells 0 to 4 work and 5 to 9 stay
                // blank.
                if (oszlop > kombinacios_db) {
                    textView.setText("");
                    textView.setBackgroundColor(getResources().getColor(R.color.feher));
                    lottozoKorLayoutOszlopok.addView(textView);
                } else {
                    lottozoKorLayoutOszlopok.addView(textView);
                    textView.setText(Integer.toString(kombinacios_szam));
                    textView.setBackgroundResource(R.drawable.lottoszam_alap);
                    textView.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));

                    //Számok feltöltése a megadott gombcsoportba, ha kell
                    if (kitoltve) {
                        for (int x = 0; x < kombinacios_szam_tomb.length; x++) {
                            if (kombinacios_szam_tomb[x].equals(Integer.toString(kombinacios_szam))) {
                                textView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                kombinacios_szamok_lista.add(kombinacios_szam_tomb[x]);
                                textView.setTextColor(this.getResources().getColor(R.color.feher));
                            }
                        }
                    }
                    kombinacios_szam++;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View view) {
                            TextView btnView = (TextView) view;
                            String szam_tmp = btnView.getText().toString();

                            // Combination buttons toggle freely with no upper limit.
                            boolean ready = Csek_if_szam_szerepel_in_arraylist(kombinacios_szamok_lista,szam_tmp);
                            if (ready) { //Ha kiválasztott, szóval ki akarja venni
                                btnView.setBackgroundResource(R.drawable.lottoszam_alap);
                                btnView.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                                kombinacios_szamok_lista.remove(szam_tmp);
                            } else {
                                btnView.setBackgroundResource(R.drawable.lottoszam_kitoltve);
                                btnView.setTextColor(getResources().getColor(R.color.feher));
                                kombinacios_szamok_lista.add(szam_tmp);
                            }
                        }
                    });
                }
            }
            szamtablazat_layout.addView(lottozoKorLayoutOszlopok);

            // When kombinacios_db is above zero the header and row are added even if hidden, so
            // the table keeps the child order numbers, combination header, combination row that
            // Tablazat_Torles reads by index.
            if(kombinacios_jatek == 0){
                lottozoKorLayoutOszlopok.setVisibility(View.GONE);
                felirat_k.setVisibility(View.GONE);
            }
        }
        return szamtablazat_layout;
    }
    // endregion

    //region GET RANDOM NUMBER
    private int getRandomNumber(int min,int max) {
        // Both ends are inclusive: with min 1 and max 5, nextInt(5) gives 0 to 4, so the result is
        // 1 to 5. max must be at least min, since Random.nextInt throws for a bound of zero or
        // less.
        return (new Random()).nextInt((max - min) + 1) + min;
    }
    // endregion

    // region TÁBLÁZAT TÖRLÉSE
    public void Tablazat_Torles(){
        // Expects new_szamtablazat to be a table built with kombinacios_db above zero: child 0
        // holds the header and number rows, child 1 the combination header, child 2 the
        // combination row.
        LinearLayout szamok_layout = (LinearLayout) (new_szamtablazat.getChildAt(0));
        for(int x=0;x<szamok_layout.getChildCount();x++){
            // Child 0 of the numbers layout is the prompt header; every later child is a row of
            // buttons.
            if(x > 0) {
                LinearLayout sor_layout = (LinearLayout) (szamok_layout.getChildAt(x));
                sor_layout.setVisibility(View.VISIBLE);
                for (int y = 0; y < sor_layout.getChildCount(); y++) {
                    TextView szamok = (TextView) sor_layout.getChildAt(y);
                    // Resetting the id to 0 makes buttons locked with id 1 tappable again.
                    szamok.setId(0);
                    szamok.setBackgroundResource(R.drawable.lottoszam_alap);
                    szamok.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                }
            }else{
                TextView felirat = (TextView) szamok_layout.getChildAt(0);
                felirat.setText(getString(R.string.valassz_mindensor));
            }
        }
        TextView felirat2 = (TextView) new_szamtablazat.getChildAt(1);
        LinearLayout kombinacios_layout_d = (LinearLayout) new_szamtablazat.getChildAt(2);
        felirat2.setVisibility(View.GONE);
        kombinacios_layout_d.setVisibility(View.GONE);
        kombinacios_szamok_lista.clear();
        keresendo_szamok_lista.clear();
        keresendo_szamok_lista.clear();

        // Reseeds seven empty slots, the row-mode shape of keresendo_szamok_lista.
        for(int i=0;i<7;i++){
            keresendo_szamok_lista.add("-1");
        }
    }
    // endregion


    //Database
    SQLiteDatabase db;
    /**
     * This is replaced by the number of stored draw rows before any check uses it.
     */
    private int Max_csekolhato_huzasok_szama = 10000;
    /**
     * 0 means no number-search window is open.
     */
    private int szamok_keresese_main_ablak_on = 0;
    /**
     * Step counter. Every back handler in this class lowers it by one.
     */
    private int lepes = 0;
    private int ertesites_set = 0;
    private int jelen_vagy_jovo_jatek_set = 0;
    private int stat_layout_id = 0;
    private boolean en_adom_meg_kijelolve = false;
    private String szelveny_neve = "";
    /**
     * Stake labels such as "2x". At most one entry is ever present.
     */
    final ArrayList<String> tetek_szama_lista = new ArrayList<>();
    private Sql_save_Task sql_saving_task = null;
    final ArrayList<String> potszamok_lista = new ArrayList<>();
    final ArrayList<String> huzas_szama_lista = new ArrayList<>();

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
    //<editor-fold desc="VALTOZOK/OBJEKTUMOK">

    //</editor-fold>

    //<editor-fold desc="DEFINICIOS TAROLORESZ">

    // Orders number strings by their numeric value
    /**
     * Compares numerically via BigDecimal, so "2" and "2.0" count as equal and "-1" sorts before
     * all positive numbers.
     *
     * Orders strings by numeric value, so "10" sorts after "9". A non-numeric entry throws
     * NumberFormatException.
     *
     * Orders numeric strings by value using BigDecimal, so "1.0" and "1" compare as equal. A
     * non-numeric string throws NumberFormatException.
     *
     * Compares numeric strings by value, so "9" sorts before "10", and "1.0" equals "1". A
     * non-numeric string throws NumberFormatException.
     */
    class MyComparator implements Comparator<String> {

        /**
         * Compares by numeric value, so "9" sorts before "10". Plain string order would put "10"
         * first. "07" and "7" compare equal. A string that BigDecimal cannot parse throws
         * NumberFormatException.
         */
        public int compare(String s1, String s2) {

            BigDecimal bd1 = new BigDecimal(s1);
            BigDecimal bd2 = new BigDecimal(s2);

            return bd1.compareTo(bd2);
        }
    }

    /**
     * Builds a header in fejlec_view with a title line and the numbers of list in rows of ten,
     * with an optional back arrow. The back action hides the header, shows the first table half
     * and resets the button text. The list and szerkesztheto parameters are not read by this
     * method.
     */
    public void update_fejlec_szamsor_view(LinearLayout fejlec_view, final ArrayList<String> list, ArrayList<String> tartalom_lista, boolean szerkesztheto, boolean vissza_nyil_kell,final TextView gomb_text_2, final TextView text_sajat, final LinearLayout tablazat_masodik_fele_layout, final LinearLayout tablazat_elso_fele_layout){

        unbindDrawables(fejlec_view);

        TextView  cim_view = new TextView (this);
        cim_view.setText(R.string.megjatsztott_szamjaid);
        cim_view.setAllCaps(true);
        cim_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cim_view.setGravity(Gravity.LEFT);
        cim_view.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp),  getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        cim_view.setTextSize(tablazat_Textsize);
        cim_view.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
        cim_view.setTypeface(typeface);
        fejlec_view.addView(cim_view);

        // One params instance is shared by every row layout, and elem_params by every number cell.
        // Changing either object later changes all views that hold it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        params.bottomMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_1dp));

        LinearLayout.LayoutParams elem_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        elem_params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

        // Number of full rows of ten. With 23 numbers this is 2, and the 3 left over go in a
        // shorter row below. With exactly 20 there is no extra row, and with an empty list only
        // the title is shown.
        int hossz = list.size() / 10;    //egy sorban 10 szám

        boolean hozzaadva = false;  //true, ha már hozzáadtuk a vissza nyilat

        // A single index runs through both the full rows and the remainder row, so each number
        // appears exactly once, in list order.
        int index = 0;

        for(int i = hossz; i > 0; i--) {

            LinearLayout layout4 = new LinearLayout(this);
            layout4.setOrientation(LinearLayout.HORIZONTAL);
            layout4.setLayoutParams(params);

            // The arrow goes only at the start of the first full row, because i counts down from
            // hossz.
            if(vissza_nyil_kell == true && i == hossz){ //a vissza nyil az elso sor elejere kerul

                hozzaadva = true;

                TextView view3 = new TextView(this);
                view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view3.setTextSize(tablazat_focim_Textsize);
                view3.setPadding(0,0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                view3.setGravity(Gravity.CENTER);
                view3.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                typeface = Typeface.create("sans-serif", Typeface.BOLD);
                view3.setTypeface(typeface);
                view3.setText(R.string.vissza_nyil);

                // The listener is set on the whole header, not on the arrow text, so a tap
                // anywhere on the header runs the back step.
                fejlec_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        unbindDrawables(fejlec_view);
                        fejlec_view.setVisibility(View.GONE);

                        // Each back tap lowers lepes by one. The handler does not check its
                        // current value.
                        lepes--;

                        gomb_text_2.setText(R.string.tovabb);

                        tablazat_masodik_fele_layout.setVisibility(View.GONE);
                        tablazat_elso_fele_layout.setVisibility(View.VISIBLE);

                        Check_Keyboard_Visible();
                        text_sajat.setCursorVisible(false);

                    }
                });

                layout4.addView(view3);
            }


            for (int index2 = 0; index2 < 10; index2++) {

                TextView view2 = new TextView(this);
                view2.setText(list.get(index));
                view2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                view2.setGravity(Gravity.CENTER);
                view2.setTextSize(roundview_textsize);
                view2.setTextColor(getResources().getColor(R.color.Fekete));
                view2.setLayoutParams(elem_params);

                view2.setBackgroundResource(R.drawable.rounded_textview);

                layout4.addView(view2);
                index++;
            }

            fejlec_view.addView(layout4);

        }

        // Adds the leftover numbers that do not fill a row of ten. It is skipped when the size is
        // a multiple of ten.
        if(list.size() - (hossz * 10) > 0) {

            LinearLayout layout4 = new LinearLayout(this);
            layout4.setOrientation(LinearLayout.HORIZONTAL);
            layout4.setLayoutParams(params);

            // When vissza_nyil_kell is false, or the list has fewer than ten numbers, hozzaadva is
            // still false here. In those cases the arrow and the back listener are added to this
            // remainder row instead.
            if(!hozzaadva) {

                TextView view3 = new TextView(this);
                view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view3.setTextSize(tablazat_focim_Textsize);
                view3.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                view3.setGravity(Gravity.CENTER);
                view3.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                typeface = Typeface.create("sans-serif", Typeface.BOLD);
                view3.setTypeface(typeface);
                view3.setText(R.string.vissza_nyil);

                fejlec_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindDrawables(fejlec_view);
                        fejlec_view.setVisibility(View.GONE);

                        lepes--;

                        gomb_text_2.setText(R.string.tovabb);

                        tablazat_masodik_fele_layout.setVisibility(View.GONE);
                        tablazat_elso_fele_layout.setVisibility(View.VISIBLE);

                        Check_Keyboard_Visible();
                        text_sajat.setCursorVisible(false);

                    }
                });

                layout4.addView(view3);

            }

            for (int index2 = 0; index2 < list.size() - (hossz * 10); index2++) {

                TextView view2 = new TextView(this);
                view2.setText(list.get(index));
                view2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                view2.setGravity(Gravity.CENTER);
                view2.setTextSize(roundview_textsize);
                view2.setTextColor(getResources().getColor(R.color.Fekete));
                view2.setLayoutParams(elem_params);

                view2.setBackgroundResource(R.drawable.rounded_textview);

                layout4.addView(view2);
                index++;

            }

            fejlec_view.addView(layout4);
        }

    }

    /**
     * Builds the combination header in fejlec_view. For view type 2 it shows the fixed numbers,
     * then the sorted combination numbers in rows of ten, with an optional edit button at the end.
     */
    public void update_kombinacios_fejlec_view(LinearLayout fejlec_view, String name, boolean szerkesztes_gomb, int nezet_tipus, final TextView gomb_text_2, final LinearLayout tablazat_masodik_fele_layout, final LinearLayout tablazat_elso_fele_layout) {

        unbindDrawables(fejlec_view);

        TextView  view1 = new TextView (this);
        // Both branches set the same text, so name is shown after the arrow for every view type.
        if(nezet_tipus == 2)
            view1.setText(getString(R.string.vissza_nyil) + "  " + name);
        else
            view1.setText(getString(R.string.vissza_nyil) + "  " + name);
        view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view1.setGravity(Gravity.CENTER);

        if(nezet_tipus == 2)
            view1.setGravity(Gravity.LEFT);

        view1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp),  getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        view1.setTextSize(tablazat_Textsize);
        view1.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
        view1.setTypeface(typeface);
        view1.setAllCaps(true);
        fejlec_view.addView(view1);

        LinearLayout layout4 = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        layout4.setOrientation(LinearLayout.HORIZONTAL);
        params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        params.bottomMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
        layout4.setLayoutParams(params);


        // Only view type 2 gets the back listener, the fixed-number row and the combination rows.
        // Any other value leaves just the title line, and layout4 is never added.
        if (nezet_tipus == 2) {        //ha Second-Nézetben vagyunk

            fejlec_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    unbindDrawables(fejlec_view);
                    fejlec_view.setVisibility(View.GONE);

                    lepes--;

                    gomb_text_2.setText(R.string.tovabb);

                    tablazat_masodik_fele_layout.setVisibility(View.GONE);
                    tablazat_elso_fele_layout.setVisibility(View.VISIBLE);

                    Check_Keyboard_Visible();

                }
            });

            TextView view3 = new TextView(this);
            view3.setText(getString(R.string.fix_szamok) + ": ");
            view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view3.setGravity(Gravity.LEFT);

            if(nezet_tipus == 2)
                view1.setGravity(Gravity.LEFT);

            view3.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            view3.setTextSize(roundview_textsize);
            view3.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            typeface = Typeface.create("sans-serif", Typeface.BOLD);
            view3.setTypeface(typeface);
            layout4.addView(view3);

            LinearLayout.LayoutParams elem_params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            elem_params1.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));

            for (int index2 = 0; index2 < keresendo_szamok_lista.size(); index2++) {

                TextView view2 = new TextView(this);
                // An entry of "-1" is displayed as "x" rather than as the raw value.
                view2.setText(keresendo_szamok_lista.get(index2).equals("-1") ? "x" : keresendo_szamok_lista.get(index2));
                view2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                view2.setGravity(Gravity.CENTER);
                view2.setTextSize(roundview_textsize);
                view2.setTextColor(getResources().getColor(R.color.Fekete));
                view2.setLayoutParams(elem_params1);

                view2.setBackgroundResource(R.drawable.rounded_textview);

                layout4.addView(view2);

            }

            LinearLayout.LayoutParams szerkesztes_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the edit button uses these params. Its margins are set again below before it is
            // added, so this 15dp value does not reach the screen.
            szerkesztes_params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_15dp));

            fejlec_view.addView(layout4);

            // The sort changes the field list in place, so later readers of
            // kombinacios_szamok_lista see it in ascending numeric order. It runs before the rows
            // are built so the rows show that order.
            Collections.sort(kombinacios_szamok_lista , new MyComparator());  //szamokként hasonlitja össze a szamokat

           layout4 = new LinearLayout(this);
           layout4.setOrientation(LinearLayout.VERTICAL);
           layout4.setLayoutParams(params);

            TextView  view2 = new TextView (this);
            view2.setText(getString(R.string.kombinaciosak) + ":");
            view2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view2.setGravity(Gravity.LEFT);
            view2.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp),  getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
            view2.setTextSize(roundview_textsize);
            view2.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            typeface = Typeface.create("sans-serif", Typeface.BOLD);
            view2.setTypeface(typeface);
            layout4.addView(view2);

            fejlec_view.addView(layout4);

            // Same row arithmetic as the played-numbers header: 23 numbers give 2 full rows and a
            // row of 3.
            int hossz = kombinacios_szamok_lista.size() / 10;    //egy sorban 10 szám
            int utolso_kelto = 0;

            //az utolso szamsor, ehhez kerul a szerkeszto gomb
            LinearLayout sor_layout = null;

            for(int i = hossz; i > 0; i--){

                sor_layout = new LinearLayout(this);
                sor_layout.setOrientation(LinearLayout.HORIZONTAL);
                sor_layout.setLayoutParams(params);

                for (int index2 = 0; index2 < 10; index2++) {

                    view1 = new TextView(this);
                    view1.setText(kombinacios_szamok_lista.get(utolso_kelto));
                    view1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    view1.setGravity(Gravity.CENTER);
                    view1.setTextSize(roundview_textsize);
                    view1.setTextColor(getResources().getColor(R.color.Fekete));
                    view1.setLayoutParams(elem_params1);

                    view1.setBackgroundResource(R.drawable.rounded_textview);

                    sor_layout.addView(view1);

                    utolso_kelto++;

                }

                fejlec_view.addView(sor_layout);
            }

            if(kombinacios_szamok_lista.size() - (hossz * 10) > 0) {

                sor_layout = new LinearLayout(this);
                sor_layout.setOrientation(LinearLayout.HORIZONTAL);
                sor_layout.setLayoutParams(params);

                // j and utolso_kelto advance together, so reading index utolso_kelto gives the
                // same element j would. The loop starts where the full rows stopped. With 23
                // numbers, the full rows use indexes 0 to 19 and this row uses 20 to 22.
                for (int j = utolso_kelto; j < kombinacios_szamok_lista.size(); j++) {

                    view1 = new TextView(this);
                    view1.setText(kombinacios_szamok_lista.get(utolso_kelto));
                    view1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    view1.setGravity(Gravity.CENTER);
                    view1.setTextSize(roundview_textsize);
                    view1.setTextColor(getResources().getColor(R.color.Fekete));
                    view1.setLayoutParams(elem_params1);

                    view1.setBackgroundResource(R.drawable.rounded_textview);

                    sor_layout.addView(view1);

                    utolso_kelto++;

                }

                fejlec_view.addView(sor_layout);

            }

            if(szerkesztes_gomb) {

                szerkesztes_params.leftMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                szerkesztes_params.bottomMargin = (getResources().getDimensionPixelSize(R.dimen.dimen_3dp));


                TextView szerkeszto_gomb = new TextView(this);
                szerkeszto_gomb.setText("");
                szerkeszto_gomb.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                szerkeszto_gomb.setGravity(Gravity.CENTER);
                szerkeszto_gomb.setTextSize(roundview_textsize);
                szerkeszto_gomb.setTextColor(getResources().getColor(R.color.Fekete));
                szerkeszto_gomb.setLayoutParams(szerkesztes_params);
                // The drawable is looked up by name at run time. If no drawable has that name the
                // id is 0, and 0 here means no icon is drawn.
                int resId1 = getResources().getIdentifier("ic_action_edit", "drawable", getPackageName());
                szerkeszto_gomb.setCompoundDrawablesWithIntrinsicBounds(resId1, 0, 0, 0);


                // The edit button goes at the end of the last row built above. That is the partial
                // row when there is one, and otherwise the last full row of ten.
                sor_layout.addView(szerkeszto_gomb);



                szerkeszto_gomb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // After the header is cleared, a single padded TextView with no text is
                        // added in place of the rows, and the step counter goes back by one.
                        unbindDrawables(fejlec_view);

                        TextView uj_view = new TextView(aktivity_super_statisztika.this);
                        LinearLayout.LayoutParams uj_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        uj_view.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_20dp), getResources().getDimensionPixelSize(R.dimen.dimen_20dp), getResources().getDimensionPixelSize(R.dimen.dimen_20dp), getResources().getDimensionPixelSize(R.dimen.dimen_20dp));
                        uj_view.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
                        uj_view.setTypeface(typeface);
                        uj_view.setTextSize(roundview_textsize);
                        uj_view.setLayoutParams(uj_params);
                        uj_view.setGravity(Gravity.CENTER);
                        fejlec_view.addView(uj_view);

                        lepes--;

                        Check_Keyboard_Visible();
                   }
                });
            }
        }
    }

    /**
     * Pads the single digits "0" to "9" to two digits, for example "7" becomes "07". Any other
     * input, including "10" or "07", returns an empty string. A null argument throws
     * NullPointerException.
     */
    public String get_double_format_number(String number){

        String javitott_szam = "";

        if(number.equals("0"))
            javitott_szam =  number.replace("0", "00");

        if(number.equals("1"))
            javitott_szam =  number.replace("1", "01");

        if(number.equals("2"))
            javitott_szam =  number.replace("2", "02");

        if(number.equals("3"))
            javitott_szam =  number.replace("3", "03");

        if(number.equals("4"))
            javitott_szam =  number.replace("4", "04");

        if(number.equals("5"))
            javitott_szam =  number.replace("5", "05");

        if(number.equals("6"))
            javitott_szam =  number.replace("6", "06");

        if(number.equals("7"))
            javitott_szam =  number.replace("7", "07");

        if(number.equals("8"))
            javitott_szam =  number.replace("8", "08");

        if(number.equals("9"))
            javitott_szam =  number.replace("9", "09");

        return javitott_szam;

    }

    /**
     * Strips the leading zero from "01" to "09", for example "07" becomes "7". Every other input,
     * including "00", "7" and "10", is returned unchanged. A null argument throws
     * NullPointerException.
     */
    public String get_single_format_number(String number){

        boolean modositva = false;

        String javitott_szam = "";

        if(number.equals("01")) {
            javitott_szam = number.replace("01", "1");
            modositva = true;
        }

        if(number.equals("02")) {
            javitott_szam = number.replace("02", "2");
            modositva = true;
        }

        if(number.equals("03")) {
            javitott_szam = number.replace("03", "3");
            modositva = true;
        }

        if(number.equals("04")) {
            javitott_szam = number.replace("04", "4");
            modositva = true;
        }

        if(number.equals("05")) {
            javitott_szam = number.replace("05", "5");
            modositva = true;
        }

        if(number.equals("06")) {
            javitott_szam = number.replace("06", "6");
            modositva = true;
        }

        if(number.equals("07")) {
            javitott_szam = number.replace("07", "7");
            modositva = true;
        }

        if(number.equals("08")) {
            javitott_szam = number.replace("08", "8");
            modositva = true;
        }

        if(number.equals("09")) {
            javitott_szam = number.replace("09", "9");
            modositva = true;
        }

        if(modositva)
            return javitott_szam;
        else
            return number;
    }
    /**
     * Reads from the same preferences file as check_REKLAM_ENGEDELY. It returns -1 when the key
     * has never been written. mContext must be assigned before this is called.
     */
    private int check_PAID_VERSION(){
        SharedPreferences szamlalo_sp = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        return  szamlalo_sp.getInt("pdd", -1);

    }

    /**
     * Returns -1 when the key has never been written. mContext must be assigned before this is
     * called.
     */
    private int check_REKLAM_ENGEDELY(){
        SharedPreferences szamlalo_sp = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        return  szamlalo_sp.getInt("reklam_engedely", -1);
    }
//</editor-fold>

    /**
     * Holds the combinations of the ticket being checked. It is cleared at the start of each
     * ticket and read by the comparison loop.
     *
     * Shared output of all Create_ methods. They only append to it and never clear it, so callers
     * must reset it between runs.
     *
     * Parallel lists: the same index in each describes one number set.
     *
     * Filled during a variation run and read in Show_Variaciokat_Task.doInBackground. It is
     * cleared at the start of each run.
     */
    final ArrayList<String> top20_szamsor=new ArrayList<>();



    /**
     * Processes every active game 7 ticket, compares its combinations with the draws not yet
     * checked, then writes the hit histogram, the checked-draw count, the active flag and the
     * profit back. Matching rows go into nyertes_szelvenyek.
     */
    public void Csek_Putto_nyerest(){
        ArrayList<String> szamsor_lista=new ArrayList<>();
        ArrayList<String> kombinaciok_list=new ArrayList<>();
        ArrayList<String> potszam_lista=new ArrayList<>();
        ArrayList<Integer> id_lista=new ArrayList<>();
        ArrayList<Integer> search_id_lista=new ArrayList<>();
        ArrayList<Integer> befizetett_penz_lista=new ArrayList<>();
        ArrayList<Integer> huzasok_szama_lista=new ArrayList<>();
        ArrayList<Integer> talalatok_szama_lista=new ArrayList<>();
        ArrayList<String> talalatok_lista_lista=new ArrayList<>();
        ArrayList<String> huzas_Time=new ArrayList<>();
        ArrayList<Integer> joker_Id=new ArrayList<>();
        ArrayList<String> mutatott_datum=new ArrayList<>();
        ArrayList<String> huzas_szamsorozat=new ArrayList<>();
        ArrayList<String> mutatott_szamsorok=new ArrayList<>();
        ArrayList<String> mutatott_talalatok=new ArrayList<>();
        ArrayList<Integer> variaciok_szama=new ArrayList<>();
        ArrayList<String> nyertes_huzas_Time=new ArrayList<>();
        ArrayList<String> nyertes_mutatott_datum=new ArrayList<>();
        ArrayList<String> nyertes_huzas_szamsorozat=new ArrayList<>();
        ArrayList<String> nyertes_mutatott_szamsorok=new ArrayList<>();
        ArrayList<String> nyertes_mutatott_talalatok=new ArrayList<>();
        ArrayList<Integer> nyertes_joker_Id=new ArrayList<>();
        ArrayList<Integer> mar_lecsekolt_huzasok_szama=new ArrayList<>();
        ArrayList<Integer> szelveny_tet=new ArrayList<>();
        ArrayList<Integer> profit_sum=new ArrayList<>();

        db = DatabaseAccess.getInstance().openDatabase(mContext);
        // Creating the table first keeps the query from failing on a fresh database.
        db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
        // Highest draw ID, or 0 when the table is empty.
        Cursor cursor_joker_szamzak=db.rawQuery("SELECT * FROM joker_szamok ORDER BY ID DESC LIMIT 1",null);
        int joker_utolso_id=0;
        if(cursor_joker_szamzak.getCount()==0){
            joker_utolso_id=0;
        }else{
            while (cursor_joker_szamzak.moveToNext()) {
                joker_utolso_id=cursor_joker_szamzak.getInt(0);
            }
        }
        cursor_joker_szamzak.close();
        DatabaseAccess.getInstance().closeDatabase();


        db = DatabaseAccess.getInstance().openDatabase(mContext);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
        // The positional getInt and getString indexes below follow the column order of this CREATE
        // statement. Reordering the columns breaks every read.
        Cursor cursor_game=db.rawQuery("SELECT * FROM saved_game_numbers where game_id=7 AND aktiv=1 ORDER BY saved_datum DESC",null);
        int szeln_id1;
        int cursor7 =cursor_game.getCount();
        if(cursor7 !=0){
            while (cursor_game.moveToNext()) {
                szeln_id1=cursor_game.getInt(13);
                // Only tickets whose first draw ID already exists in joker_szamok are checked.
                // With an empty draw table the limit is 0, so no ticket with a positive search_ID
                // passes.
                if(joker_utolso_id>=szeln_id1){
                    id_lista.add(cursor_game.getInt(0));
                    szamsor_lista.add(cursor_game.getString(4));
                    potszam_lista.add(cursor_game.getString(5));
                    talalatok_szama_lista.add(cursor_game.getInt(9));
                    talalatok_lista_lista.add(cursor_game.getString(17));
                    huzasok_szama_lista.add(cursor_game.getInt(7));
                    // This column is used as the number of draws already checked for the ticket.
                    // It is read with getInt, so any fraction is dropped.
                    befizetett_penz_lista.add(cursor_game.getInt(11));
                    search_id_lista.add(szeln_id1);
                    kombinaciok_list.add(cursor_game.getString(15));
                    // tet and profit are REAL columns read with getInt, so their fractional parts
                    // are truncated toward zero.
                    szelveny_tet.add(cursor_game.getInt(20));
                    profit_sum.add(cursor_game.getInt(22));
                    int var =cursor_game.getInt(16);
                    // A stored 0 is treated as one variation so the jackpot product is not zeroed.
                    if(var==0){var=1;}
                    variaciok_szama.add(var);
                }
            }
        }
        cursor_game.close();
        DatabaseAccess.getInstance().closeDatabase();

        int is_variacios_szelveny=0;
        int szelvenyszam_potszama=0;
        // The lists filled above are parallel, and index h addresses the same ticket in each of
        // them.
        for(int h=0;h<id_lista.size();h++){
            int szelv_tet=szelveny_tet.get(h);
            double profit_szum=profit_sum.get(h);
            int var_sz =variaciok_szama.get(h);
            int id_szelv=id_lista.get(h);
            nyertes_huzas_Time.clear();
            nyertes_mutatott_datum.clear();
            nyertes_huzas_szamsorozat.clear();
            nyertes_mutatott_szamsorok.clear();
            nyertes_mutatott_talalatok.clear();
            nyertes_joker_Id.clear();
            mar_lecsekolt_huzasok_szama.clear();
            huzas_Time.clear();
            mutatott_datum.clear();
            huzas_szamsorozat.clear();
            mutatott_szamsorok.clear();
            mutatott_talalatok.clear();
            joker_Id.clear();
            top20_szamsor.clear();
            // One less than search_ID, so the query "ID > mar_lecsekoltam" starts with the
            // ticket's first draw itself.
            int mar_lecsekoltam=search_id_lista.get(h)-1;
            int jelenleg_megadott_szamszak_szamaszma1=huzasok_szama_lista.get(h);
            int talalat_szama_4_mutat1=talalatok_szama_lista.get(h);
            String talalatok_lista=talalatok_lista_lista.get(h);
            String[] split_4;
            int talalat_szama_0_mutat=0;
            int talalat_szama_1_mutat=0;
            int talalat_szama_2_mutat=0;
            int talalat_szama_3_mutat=0;
            int talalat_szama_4_mutat=0;
            int talalat_szama_5_mutat=0;
            int talalat_szama_6_mutat=0;
            int talalat_szama_7_mutat=0;
            // Expects eight comma-separated counts, for hit levels 0 to 7, in the format written
            // by the UPDATEs below. A field that fails to parse leaves its counter at 0.
            if (!talalatok_lista.equals("")) {
                split_4 = talalatok_lista.split(",");
                try {
                    talalat_szama_0_mutat = Integer.parseInt(split_4[0]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_1_mutat = Integer.parseInt(split_4[1]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_2_mutat = Integer.parseInt(split_4[2]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_3_mutat = Integer.parseInt(split_4[3]);
                } catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_4_mutat = Integer.parseInt(split_4[4]);
                }catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_5_mutat = Integer.parseInt(split_4[5]);
                }catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_6_mutat = Integer.parseInt(split_4[6]);
                }catch (NumberFormatException ignored) {}
                try {
                    talalat_szama_7_mutat = Integer.parseInt(split_4[7]);
                }catch (NumberFormatException ignored) {}
            }
            String szamsorozat=szamsor_lista.get(h);
            String kombinaciok=kombinaciok_list.get(h);
            String potszam=potszam_lista.get(h);
            try {
                szelvenyszam_potszama = Integer.parseInt(potszam);
            }catch (NumberFormatException ignored) {}
            // An empty kombinaciok means the ticket is a single combination. Otherwise the number
            // of "-1" entries picks the builder. A count outside 1 to 6 calls none, so nothing is
            // compared although draws are still counted as checked.
            if(kombinaciok.equals("")){
                top20_szamsor.add(szamsorozat);
                is_variacios_szelveny=0;
            }else{
                String[] split = szamsorozat.split(",");
                int szamlalo=0;
                for(int i=0;i<split.length;i++){
                    if(split[i].equals("-1")){
                        szamlalo++;
                    }
                }
                if(szamlalo==1){
                    NEW_Create_1_es_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==2){
                    NEW_Create_2_es_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==3){
                    NEW_Create_3_as_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==4){
                    NEW_Create_4_es_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==5){
                    NEW_Create_5_os_Variaciot(szamsorozat,kombinaciok,false);
                }if(szamlalo==6){
                    NEW_Create_6_os_Variaciot(szamsorozat,kombinaciok,false);
                }
                is_variacios_szelveny=1;
            }
            int nyeremeny_combinacioba = 0;
            // For multi-draw or variation tickets, the stored talalatok_szama is a running count
            // of winning combination/draw pairs, so it seeds the counter.
            if(jelenleg_megadott_szamszak_szamaszma1 >1||is_variacios_szelveny==1){
                nyeremeny_combinacioba=talalat_szama_4_mutat1;
            }else{
                nyeremeny_combinacioba=0;
            }
            int mar_lecsekolt_huzasok=0;
            mar_lecsekolt_huzasok=befizetett_penz_lista.get(h); //classis root databaseba nem csak pénz van!!!
            int jacpot=0;
            // Above this product, only winning rows are inserted into nyertes_szelvenyek. Example:
            // 250 checked draws with 5 variations gives 1250, so only winners are inserted. Zero
            // variations is already mapped to 1 at load.
            if((mar_lecsekolt_huzasok*var_sz)>1000){
                jacpot=1;
            }
            int lecsekolt_egyenlegh_huzas_szamsorok=0;
            // The start ID moves by the number of draws already checked, which assumes
            // joker_szamok IDs are consecutive. Example: search_ID=500, huzasok_szama=10,
            // befizetett_penz=3 gives "ID>502 LIMIT 7". With 0 checked it gives "ID>499 LIMIT 10".
            if(mar_lecsekolt_huzasok ==0){
               lecsekolt_egyenlegh_huzas_szamsorok=jelenleg_megadott_szamszak_szamaszma1;
            }else {
                mar_lecsekoltam = mar_lecsekoltam + mar_lecsekolt_huzasok;
                lecsekolt_egyenlegh_huzas_szamsorok = jelenleg_megadott_szamszak_szamaszma1 - mar_lecsekolt_huzasok;
            }
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                Cursor cursor_elsodleges_szamzak = db.rawQuery("SELECT * FROM joker_szamok WHERE ID>" + mar_lecsekoltam + " ORDER BY ID ASC LIMIT " + lecsekolt_egyenlegh_huzas_szamsorok, null);
                int darabszam = cursor_elsodleges_szamzak.getCount();
                double nap_profitja=0;
                if (cursor_elsodleges_szamzak.getCount() != 0) {
                    // Declared outside the draw loop and reset only after a win is recorded, so a
                    // zero-hit comparison cannot reuse the previous multiplier.
                    int pont_talalat2345 = 0;
                    while (cursor_elsodleges_szamzak.moveToNext()) {
                        int id_id =cursor_elsodleges_szamzak.getInt(0);
                        String datum_szoveg = cursor_elsodleges_szamzak.getString(2);
                        String huzas_szamsor = cursor_elsodleges_szamzak.getString(4);
                        String idopont = cursor_elsodleges_szamzak.getString(3);
                        // Counted before the top20_szamsor check, so a draw is recorded as checked
                        // even when there are no combinations to compare.
                        mar_lecsekolt_huzasok++;
                            if(top20_szamsor.size()>0){
                                for(int k=0;k<top20_szamsor.size();k++){
                                    String top20_elem=top20_szamsor.get(k);
                                    String[] split = top20_elem.split(",");
                                    String[] hasonlitando_szamzak = huzas_szamsor.split(",");
                                    boolean jo = true;
                                    // the hit counter shares its variable with the stored hit count
                                    talalat_szama_4_mutat1 = 0;
                                    String mutatott_talalatokkk="";
                                    // counts matching digits from the end until the first mismatch
                                    for (int i = split.length - 1; i >= 0; i--) {
                                        String szam = split[i];
                                        if (szam.length() == 1) {
                                            szam = get_double_format_number(szam);
                                        }
                                        // The draw string must have at least as many entries as
                                        // the combination, since it is indexed by the
                                        // combination's positions.
                                        if (szam.equals(hasonlitando_szamzak[i])) {
                                            if (jo == true) {
                                                talalat_szama_4_mutat1++;
                                                mutatott_talalatokkk=mutatott_talalatokkk+" "+szam;
                                            }
                                        } else {
                                            jo = false;
                                        }
                                    }
                                    String mutatott_lista_elem=get_double_format_szam_string(top20_elem);
                                    // Each hit level bumps its histogram slot. Any level from 1 to
                                    // 7 also counts one winning pair and sets the prize
                                    // multiplier: 2, 10, 100, 1000, 10000, 100000 and 2000000
                                    // times the stake.
                                    if (talalat_szama_4_mutat1 == 0) {
                                        talalat_szama_0_mutat++;
                                    }
                                    if (talalat_szama_4_mutat1 == 1) {
                                        talalat_szama_1_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=2;
                                    }
                                    if (talalat_szama_4_mutat1 == 2) {
                                        talalat_szama_2_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=10;
                                    }
                                    if (talalat_szama_4_mutat1 == 3) {
                                        talalat_szama_3_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=100;
                                    }
                                    if (talalat_szama_4_mutat1 == 4) {
                                        talalat_szama_4_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=1000;
                                    }
                                    if (talalat_szama_4_mutat1 == 5) {
                                        talalat_szama_5_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=10000;
                                    }
                                    if (talalat_szama_4_mutat1 == 6) {
                                        talalat_szama_6_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=100000;
                                    }
                                    if (talalat_szama_4_mutat1 == 7) {
                                        talalat_szama_7_mutat++;
                                        nyeremeny_combinacioba++;
                                        pont_talalat2345=2000000;
                                    }
                                        // Example: 3 hits with tet=200 adds 100*200 = 20000 to
                                        // this ticket's profit for the run.
                                        if(pont_talalat2345>0){
                                            nap_profitja=nap_profitja+(pont_talalat2345*szelv_tet);
                                            nyertes_huzas_Time.add(mutatott_lista_elem);
                                            nyertes_mutatott_datum.add(idopont);
                                            nyertes_huzas_szamsorozat.add(huzas_szamsor);
                                            nyertes_mutatott_szamsorok.add(datum_szoveg);
                                            nyertes_mutatott_talalatok.add(mutatott_talalatokkk);
                                            nyertes_joker_Id.add(id_id);
                                            pont_talalat2345=0;
                                        }
                                    huzas_Time.add(mutatott_lista_elem);
                                    mutatott_datum.add(idopont);
                                    huzas_szamsorozat.add(huzas_szamsor);
                                    mutatott_szamsorok.add(datum_szoveg);
                                    mutatott_talalatok.add(mutatott_talalatokkk);
                                    joker_Id.add(id_id);
                                }
                                // Checkpoint once 1000 or more compared rows are buffered: the
                                // counters and the checked-draw count are written, the buffer is
                                // cleared, and jacpot is forced to 1 so that later only winning
                                // rows are inserted. The check runs after all combinations of a
                                // draw, so the buffer can exceed 1000 by up to one draw's
                                // combinations.
                                if(huzas_Time.size()>=1000){
                                            String all_talalatokk = Integer.toString(talalat_szama_0_mutat) + "," + Integer.toString(talalat_szama_1_mutat) + "," + Integer.toString(talalat_szama_2_mutat) + "," + Integer.toString(talalat_szama_3_mutat) + "," + Integer.toString(talalat_szama_4_mutat) + "," + Integer.toString(talalat_szama_5_mutat) + "," + Integer.toString(talalat_szama_6_mutat) + "," + Integer.toString(talalat_szama_7_mutat);
                                            db = DatabaseAccess.getInstance().openDatabase(mContext);
                                            db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                                            if (lecsekolt_egyenlegh_huzas_szamsorok > 1||is_variacios_szelveny==1) {
                                                talalat_szama_4_mutat1 = nyeremeny_combinacioba;
                                            }
                                            int befizetett=mar_lecsekolt_huzasok;
                                            db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + talalat_szama_4_mutat1 + ",befizetett_penz=" + befizetett + ",talalatok_lista='" + all_talalatokk + "' " + "WHERE ID=" + id_szelv);
                                            DatabaseAccess.getInstance().closeDatabase();

                                            huzas_Time.clear();
                                            mutatott_datum.clear();
                                            huzas_szamsorozat.clear();
                                            mutatott_szamsorok.clear();
                                            mutatott_talalatok.clear();
                                            joker_Id.clear();
                                            jacpot=1;
                                }
                            }
                    }
                }
                cursor_elsodleges_szamzak.close();
                DatabaseAccess.getInstance().closeDatabase();

                // For multi-draw or variation tickets, the stored hit count is the cumulative
                // number of winning pairs. Otherwise it is the hit count of the last comparison,
                // or the stored value if no draw was read.
                if ((jelenleg_megadott_szamszak_szamaszma1 > 1 || is_variacios_szelveny == 1)) {
                    talalat_szama_4_mutat1 = nyeremeny_combinacioba;
                }

                int aktiv=1;
                // The ticket is deactivated once the checked-draw count reaches the number of
                // draws it was played for.
                if(jelenleg_megadott_szamszak_szamaszma1==mar_lecsekolt_huzasok){
                    aktiv=0;
                }
                if(aktiv==1){
                    if(darabszam ==lecsekolt_egyenlegh_huzas_szamsorok){
                        aktiv=0;
                    }
                }
                String all_talalatok=Integer.toString(talalat_szama_0_mutat)+","+Integer.toString(talalat_szama_1_mutat)+","+Integer.toString(talalat_szama_2_mutat)+","+Integer.toString(talalat_szama_3_mutat)+","+Integer.toString(talalat_szama_4_mutat)+","+Integer.toString(talalat_szama_5_mutat)+","+Integer.toString(talalat_szama_6_mutat)+","+Integer.toString(talalat_szama_7_mutat);
                int befizetett=mar_lecsekolt_huzasok;
                int nyeremeny=0;
                // Profit accumulates across runs: the stored value plus this run's winnings.
                double total_profit1=profit_szum+nap_profitja;
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                // nyeremeny and potszam_talalat are always written as 0 here.
                db.execSQL("UPDATE saved_game_numbers SET talalatok_szama=" + talalat_szama_4_mutat1 + ",befizetett_penz=" + befizetett + ",nyeremeny=" + nyeremeny + ",aktiv=" + aktiv + ",talalatok_lista='" + all_talalatok + "',potszam_talalat=0,profit="+total_profit1+" WHERE ID=" + id_szelv);
                DatabaseAccess.getInstance().closeDatabase();
                // With jacpot 0, every buffered comparison is inserted, including zero-hit ones.
                // With jacpot 1, only comparisons with at least one hit are inserted.
                if(jacpot==0){
                    for(int b=0;b<mutatott_datum.size();b++){
                        String szamsorozat_2=huzas_szamsorozat.get(b);
                        String sorszamm=mutatott_datum.get(b);
                        String n_talalatok=mutatott_talalatok.get(b);
                        String n_datum=mutatott_szamsorok.get(b);
                        String kombinacioo=huzas_Time.get(b);
                        int kihuzott_database_id=joker_Id.get(b);
                        String nyeremeny_datuma=formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", n_datum);
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                        // Skips a row that already exists for the same ticket, draw ID, draw time
                        // and combination, so running the check again does not duplicate entries.
                        Cursor cursor_nyeremeny=db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=7 AND nyertes_szelveny_ID="+id_szelv+" AND database_kihuzott_szamok_id="+kihuzott_database_id+" AND nyertes_sorszam=? AND nyertes_kombinacio=?",new String[]{String.valueOf(sorszamm),String.valueOf(kombinacioo)});
                        if(cursor_nyeremeny.getCount()==0){
                            // Column order: ticket ID, drawn numbers, draw time, matched digits,
                            // played extra number, 0, game 7, formatted date, combination, 0, 0,
                            // draw ID, and 0 for megmutatva.
                            db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,"+id_szelv+",?,?,?,"+szelvenyszam_potszama+",0,7,?,?,0,0,"+kihuzott_database_id+",0);",new Object[]{String.valueOf(szamsorozat_2),String.valueOf(sorszamm),String.valueOf(n_talalatok),String.valueOf(nyeremeny_datuma),String.valueOf(kombinacioo)});
                        }
                        cursor_nyeremeny.close();
                        DatabaseAccess.getInstance().closeDatabase();
                    }
                }else{
                    for(int b=0;b<nyertes_mutatott_datum.size();b++){
                        String szamsorozat_2=nyertes_huzas_szamsorozat.get(b);
                        String sorszamm=nyertes_mutatott_datum.get(b);
                        String n_talalatok=nyertes_mutatott_talalatok.get(b);
                        String n_datum=nyertes_mutatott_szamsorok.get(b);
                        String kombinacioo=nyertes_huzas_Time.get(b);
                        int kihuzott_database_id=nyertes_joker_Id.get(b);
                        String nyeremeny_datuma=formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", n_datum);
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS nyertes_szelvenyek (ID INTEGER PRIMARY KEY,nyertes_szelveny_ID INTEGER,nyertes_szamsor VARCHAR,nyertes_sorszam VARCHAR,nyertes_szamaid VARCHAR,megjatszott_potszam_1 INTEGER,kihuzott_potszam_1 INTEGER,game_id INTEGER,nyertes_datum VARCHAR,nyertes_kombinacio VARCHAR,megjatszott_potszam_2 INTEGER,kihuzott_potszam_2 INTEGER,database_kihuzott_szamok_id INTEGER,megmutatva INTEGER);");
                        Cursor cursor_nyeremeny=db.rawQuery("SELECT * FROM nyertes_szelvenyek WHERE game_id=7 AND nyertes_szelveny_ID="+id_szelv+" AND database_kihuzott_szamok_id="+kihuzott_database_id+" AND nyertes_sorszam=? AND nyertes_kombinacio=?",new String[]{String.valueOf(sorszamm),String.valueOf(kombinacioo)});
                        if(cursor_nyeremeny.getCount()==0){
                            db.execSQL("INSERT INTO nyertes_szelvenyek VALUES(null,"+id_szelv+",?,?,?,"+szelvenyszam_potszama+",0,7,?,?,0,0,"+kihuzott_database_id+",0);",new Object[]{String.valueOf(szamsorozat_2),String.valueOf(sorszamm),String.valueOf(n_talalatok),String.valueOf(nyeremeny_datuma),String.valueOf(kombinacioo)});
                        }
                        cursor_nyeremeny.close();
                        DatabaseAccess.getInstance().closeDatabase();
                    }
                }


        }
    }

    /**
     * Sorts a comma-separated number list numerically and returns it after
     * get_double_format_szam_string. Example: "12,3,7" becomes "3,7,12" before that call.
     */
    public String change_szamsor_sorrend(String szamsor){
        ArrayList<String> temp_osszes_kombinacio=new ArrayList<>();
        String[] split_legutolso_ertekese = szamsor.split(",");
        for(int i=0;i<split_legutolso_ertekese.length;i++){
            temp_osszes_kombinacio.add(split_legutolso_ertekese[i]);
        }
        // A numeric sort puts 10 after 9, which a plain string sort would not. An entry that is
        // not a number throws NumberFormatException.
        Collections.sort(temp_osszes_kombinacio, new MyComparator());
        String kv="";
        for (int i=0;i<temp_osszes_kombinacio.size();i++){
            if(i==0){
                kv=kv+temp_osszes_kombinacio.get(i);
            }else{
                kv=kv+","+temp_osszes_kombinacio.get(i);
            }
        }
        String visszadó=get_double_format_szam_string(kv);
        return visszadó;}


    private AdView adView;
    IronSourceBannerLayout  banner = null;
    public void Show_IronSource_Banner(){
        // A stored -1 (never asked) or 1 grants consent; any other value opts out. The metadata
        // and consent are set before init.
        int reklam_engedely = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE).getInt("reklam_engedely", -1);
        if(reklam_engedely != -1 && reklam_engedely != 1){
            IronSource.setMetaData("do_not_sell", "true");
            IronSource.setConsent(false);
        }else {
            IronSource.setMetaData("do_not_sell", "false");
            IronSource.setConsent(true);
        }

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        if (getResources().getBoolean(R.bool.is_tablet))
            banner = IronSource.createBanner(this,ISBannerSize.BANNER);
        else
            banner = IronSource.createBanner(this,ISBannerSize.BANNER);
        // Only one banner may sit in the container, so an earlier one is removed first.
        if (adContainer.getChildCount() == 0) {
            adContainer.addView(banner);
        }else{
            adContainer.removeAllViews();
            adContainer.addView(banner);
        }

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {}

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The container is a view, and view changes must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {}

            @Override
            public void onBannerAdScreenPresented() {}

            @Override
            public void onBannerAdScreenDismissed() {}

            @Override
            public void onBannerAdLeftApplication() {}

        });
        IronSource.loadBanner(banner);
    }

    /**
     * The ad view is built either way but only added and loaded when check_PAID_VERSION() returns
     * -1; otherwise it is hidden. Tablets get the 90 dp banner, phones 50 dp.
     */
    public void Show_Facebook_Banner(){
        if(!getResources().getBoolean(R.bool.is_tablet) )
            adView = new AdView(this, getString(R.string.ad_facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        else
            adView = new AdView(this, getString(R.string.ad_facebook_banner_id), AdSize.BANNER_HEIGHT_90);

        if(check_PAID_VERSION() == -1){
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }
        else adView.setVisibility(View.GONE);

    }
    public void set_LAST_AKTIVITY(int kod){
        SharedPreferences preferences = getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        preferences.edit().putInt("last_aktivity_code",kod).apply();
    }//set_LAST_AKTIVITY()


    public static ArrayList<Integer> alert_ID_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_huzasok_szama_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_sor_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_tav_buff = new ArrayList<>();
    public static ArrayList<String> alert_keresett_szamok_buff = new ArrayList<>();
    /**
     * The static buffers are parallel lists: index i in each belongs to the same row, so all are
     * cleared together before refilling.
     */
    public void Csek_Riasztast(){
        this.alert_ID_buff.clear();
        this.alert_huzasok_szama_buff.clear();
        this.alert_kat_buff.clear();
        this.alert_kat_sor_buff.clear();
        this.alert_tav_buff.clear();
        this.alert_keresett_szamok_buff.clear();
        db = DatabaseAccess.getInstance().openDatabase(mContext);
        // Created here so the SELECT below does not fail when the table has never been written.
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY," +
                "game_id INTEGER,saved_datum Date,huzasok_szama INTEGER," +
                "tavolsag INTEGER,kategoria INTEGER," +
                "kategoria_sor INTEGER," +
                "set_szazalek INTEGER," +
                "keresett_szamok VARCHAR," +
                "set_max INTEGER);" );
        // SELECT * is read by position, so indices 0, 3, 4, 5, 6 and 8 depend on the column order
        // in the CREATE TABLE above.
        Cursor alert_cursor = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=7 ORDER BY saved_datum DESC", null);
        if(alert_cursor.getCount() != 0) {
            while (alert_cursor.moveToNext()) {
                this.alert_ID_buff.add(alert_cursor.getInt(0));
                this.alert_huzasok_szama_buff.add(alert_cursor.getInt(3));
                this.alert_tav_buff.add(alert_cursor.getInt(4));
                this.alert_kat_buff.add( alert_cursor.getInt(5));
                this.alert_kat_sor_buff.add(alert_cursor.getInt(6));
                this.alert_keresett_szamok_buff.add(alert_cursor.getString(8));
            }
        }
        alert_cursor.close();
        // Pairs with openDatabase above.
        DatabaseAccess.getInstance().closeDatabase();
    }

    /**
     * Fades from invisible to visible over 300 ms and back, repeating until the animation is
     * cleared on the view.
     */
    public void start_blinking(  TextView titulus_szoveg){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        titulus_szoveg.startAnimation(anim);
    }//start_blinking

    /**
     * Zero-padded, largest unit first, so this text sorts in time order as plain strings. Uses the
     * device time zone.
     */
    public String Get_Date_Time_NOW(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //current date and time in sql date format
        Date date = new Date();
        return sdf.format(date);
    }//Get_Date_Time_NOW


    @Override
    public void onConfigurationChanged(Configuration newConfig){
         super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){}//landscape
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){}//portrait
        check_PAID_VERSION();
    }//onConfigurationChanged
    /**
     * The slot comes from the static click_data_from_stat_adapter_position; at -1 or outside 0 to
     * 8 nothing is saved. Keys must match those read in CHECK_DRAWS_NUMBER.
     */
    public void SAVE_DRAWS_NUMBER(String save_char_sequence){
        SharedPreferences preferences = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);

        if(this.click_data_from_stat_adapter_position == 0)
            preferences.edit().putString("super_draws_number_0",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 1)
            preferences.edit().putString("super_draws_number_1",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 2)
            preferences.edit().putString("super_draws_number_2",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 3)
            preferences.edit().putString("super_draws_number_3",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 4)
            preferences.edit().putString("super_draws_number_4",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 5)
            preferences.edit().putString("super_draws_number_5",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 6)
            preferences.edit().putString("super_draws_number_6",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 7)
            preferences.edit().putString("super_draws_number_7",save_char_sequence).apply();
        if(this.click_data_from_stat_adapter_position == 8)
            preferences.edit().putString("super_draws_number_8",save_char_sequence).apply();

    }

    /**
     * Reads the value saved by SAVE_DRAWS_NUMBER for slots 0 to 8. Returns 200 when nothing is
     * stored, the text is not a number, or the position is outside 0 to 8; in that last case ret
     * stays "" and parseInt throws.
     */
    public int CHECK_DRAWS_NUMBER(int position){
        SharedPreferences preferences = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);

        String ret="";
        if(position == 0) ret = preferences.getString("super_draws_number_0","-1");
        if(position == 1) ret = preferences.getString("super_draws_number_1","-1");
        if(position == 2) ret = preferences.getString("super_draws_number_2","-1");
        if(position == 3) ret = preferences.getString("super_draws_number_3","-1");
        if(position == 4) ret = preferences.getString("super_draws_number_4","-1");
        if(position == 5) ret = preferences.getString("super_draws_number_5","-1");
        if(position == 6) ret = preferences.getString("super_draws_number_6","-1");
        if(position == 7) ret = preferences.getString("super_draws_number_7","-1");
        if(position == 8) ret = preferences.getString("super_draws_number_8","-1");

        int set_returnbul = 200;
        if(!ret.equals("-1") )
        try{
            set_returnbul = Integer.parseInt( ret);
        }catch(NumberFormatException nfe){set_returnbul = 200;}
        return set_returnbul;

    }
    /**
     * col_number must be 0 to 3; any other value passes null to setLayoutParams. Columns 0 and 1
     * have zero width and share the row 60/40 by weight.
     */
    public void Set_linear_row_textviews_to_left(TextView data,int col_number){
        data.setGravity(Gravity.LEFT);
        data.setTextSize(this.tablazat_Textsize);
        data.setTextColor(this.getResources().getColor(R.color.tabla_sorok_szovegszin));
        data.setPadding(this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),0,0,this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
        // This later color is the one that applies.
        data.setTextColor(this.getResources().getColor(R.color.putto_tabla_szoveg));
        LinearLayout.LayoutParams params = null;
        if(col_number == 0) params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
        if(col_number == 1) params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
        if(col_number == 2) params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        if(col_number == 3) params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        data.setLayoutParams(params);
    }


    /**
     * Default cell settings come first; the column branches below override them.
     */
    public void Set_row_textviews(TextView data,int col_number){
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT, 1.0f);
        //Set layout params on view
        data.setLayoutParams(params);
        data.setGravity(Gravity.CENTER);
        data.setTextSize(this.tablazat_Textsize);
        data.setTextColor(this.getResources().getColor(R.color.tabla_sorok_szovegszin));
        data.setPadding(0,0,0,this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp) );
        if(col_number == 0) {
            data.setPadding( this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                    this.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                    this.getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            data.setTextColor(this.getResources().getColor(R.color.Fekete));
        }
        if(col_number == 2) {
            data.setTextColor(this.getResources().getColor(R.color.Fekete));
            data.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            data.setGravity(Gravity.LEFT);
        }
        if(col_number == 3) {
            // Text size 0 hides the text but keeps the cell in the row.
            data.setTextSize(0 );
            data.setPadding(this.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),0,0,0);
        }
    }

    /**
     * Each pair is replaced wherever it occurs, not only at the start of a number. E.g. "01,12,05"
     * becomes "1,12,5", and "1  12  5" with allow_space, but "105" also becomes "15".
     */
    public String Egybetus_szamok_vesszo_nelkul(String query, boolean allow_space){
        //leading zeros are dropped from the numbers
        String ItemsText= query;
        ItemsText = ItemsText.replace("00", "0");
        ItemsText = ItemsText.replace("01", "1");
        ItemsText = ItemsText.replace("02", "2");
        ItemsText = ItemsText.replace("03", "3");
        ItemsText = ItemsText.replace("04", "4");
        ItemsText = ItemsText.replace("05", "5");
        ItemsText = ItemsText.replace("06", "6");
        ItemsText = ItemsText.replace("07", "7");
        ItemsText = ItemsText.replace("08", "8");
        ItemsText = ItemsText.replace("09", "9");
        if(allow_space)
            ItemsText = ItemsText.replace(",", "  ");
        return ItemsText;
    }//Egybetus_szamok_vesszo_nelkul
    /**
     * Returns the value stored before the optional write, -1 if the key was never set. Types other
     * than 0 to 2 return 0 and write nothing.
     */
    private int check_dialog_warnings(int type , boolean set , int set_state){
        //returns the stored state read before an optional update
        int ret = 0;
        SharedPreferences preferences = this.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        if(type == 0)   {
            ret = preferences.getInt("facebook",-1);
            if(set)
                preferences.edit().putInt("facebook",set_state).apply();
        }
        if(type == 1)  {
            ret = preferences.getInt("search_alert",-1);
            if(set)
                preferences.edit().putInt("search_alert",set_state).apply();
        }
        if(type == 2)
        {
            ret = preferences.getInt("joker_variacio_alert",-1);
            if(set)
                preferences.edit().putInt("joker_variacio_alert",set_state).apply();
        }
        return ret;
    }//check
    /**
     * Newest draw first. It is filled by Datum_szerinti_Kereses_AsyncTask.
     */
    final ArrayList<keno_szam> putto_szamok_refresh = new ArrayList<keno_szam>();
    /**
     * Copies the refresh buffer into the displayed list on the UI thread, so it can be called from
     * any thread; szamok_Adapter must already be set.
     */
    public void refreshList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ListView refresh_lista_view = findViewById(R.id.putto_listview);
                putto_szamok_listview.clear();
                putto_szamok_listview.addAll(putto_szamok_refresh);
                szamok_Adapter.notifyDataSetChanged();
                refresh_lista_view.invalidateViews();

            }
        });

    }//refreshList()
    public void Show_Frissites_Folyamatban_Dialogot(){

        // The flag stops a second call from opening another dialog while it is set.
        if(frissites_folyamatban_RUNNING == false){
            frissites_folyamatban_RUNNING = true;
            View cim;
            LayoutInflater factory = getLayoutInflater();
            cim = factory.inflate(R.layout.frissites_progress, null);
            frissites_keres = (TextView) cim.findViewById(R.id.frissites_keres);
            frissites_connect = (TextView) cim.findViewById(R.id.frissites_connect);
            frissites_title = (TextView) cim.findViewById(R.id.frissites_title);
            frissites_szazalek = (TextView) cim.findViewById(R.id.frissites_szazalek);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
            builder.setView(cim);

            frissites_folyamatban_dialog = builder.create();
            frissites_folyamatban_dialog.show();
            // Cancelling closes the dialog and leaves the screen through onBackPressed.
            frissites_folyamatban_dialog.setCancelable(true);
            // The divider is looked up by name, and the lookup is null on themes without it, hence
            // the check.
            int dividerId = this.getResources().getIdentifier("titleDivider", "id", "android");
            View divider = frissites_folyamatban_dialog.findViewById(dividerId);
            if(divider != null )  divider.setVisibility(View.GONE);
            frissites_folyamatban_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if(frissites_folyamatban_dialog!=null) frissites_folyamatban_dialog.dismiss();
                    onBackPressed();
                }
            });
            int rerog_elhalasztas  = 1;
            SharedPreferences preferences = this.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
            // Stores 1 under "joker_update_szukseges" each time the dialog opens.
            preferences.edit().putInt("joker_update_szukseges",rerog_elhalasztas ).apply();

        }
    }//Show_Frissites_Folyamatban_Dialogot


    /**
     * Codes 95 to 99 each add one fixed digit group to top20_szamsor, one digit per entry; any
     * other code leaves the search empty.
     */
    public void Create_1_es_Variaciot(){
        String felhasznaloi_keresesek = "" ;
        if(this.a_8_top_tipus == 99) felhasznaloi_keresesek = "7,8,9";
        if(this.a_8_top_tipus == 98) felhasznaloi_keresesek = "4,5,6";
        if(this.a_8_top_tipus == 97) felhasznaloi_keresesek = "0,1,2,3";
        if(this.a_8_top_tipus == 96) felhasznaloi_keresesek = "1,3,5,7,9";
        if(this.a_8_top_tipus == 95) felhasznaloi_keresesek = "0,2,4,6,8";

        String[] segedter = felhasznaloi_keresesek.split(",");
        for(int c = 0;c<segedter.length;c++){
            this.top20_szamsor.add(segedter[c]);
        }

    }//Create_1_es_Variaciot

    //fills the first "-1" position with every given digit; in test mode only counts the variations
    public int NEW_Create_1_es_Variaciot(String chars,String felhasznaloi_keresesek,  boolean was_just_test){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                talalatok_szamossaga ++;
            }
        }
        for(int len1= 0; len1< segedter.length; len1++)
        {
            if(was_just_test == true)
                talalat ++;
            else {
                if (elso_talalatra_mutat > -1)
                    save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];

                // The same array is reused, so the string must be built here, before the next
                // digit overwrites the slot.
                this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );
            }
        }
        return talalat;
    }//NEW_Create_1_es_Variaciot

    /**
     * Same rules as the 1-slot version, but the first two "-1" positions take every ordered pair
     * of digits, so n digits give n*n rows. E.g. "1,-1,3,-1,5,6,7" with "0,1,2" gives 9 rows, the
     * first being "1,0,3,0,5,6,7"; test mode returns 9.
     */
    public int NEW_Create_2_es_Variaciot(String chars,String felhasznaloi_keresesek, boolean was_just_test){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int modosul_2_talalat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                if(talalatok_szamossaga == 1)
                    modosul_2_talalat = len;
                talalatok_szamossaga ++;
            }
        }

        // With fewer "-1" slots than loops, the unmatched loop still runs, so the same row is
        // added once per digit in it.
        for(int len1= 0; len1< segedter.length; len1++)
        {

            for(int len2= 0; len2< segedter.length; len2++)
            {
                if(was_just_test == true)
                    talalat ++;
                else {
                    if (elso_talalatra_mutat > -1)
                        save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];
                    if (modosul_2_talalat > -1)
                        save_melyeket_jelolom[modosul_2_talalat] = segedter[len2];

                    this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );

                }
            }
        }
        return talalat;
    }//NEW_Create_2_es_Variaciot


    /**
     * Three "-1" slots, n*n*n combinations; 10 digits give 1000 rows.
     */
    public int NEW_Create_3_as_Variaciot(String chars,String felhasznaloi_keresesek,  boolean was_just_test){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int modosul_2_talalat = -1;
        int modosul_3_talalat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                if(talalatok_szamossaga == 1)
                    modosul_2_talalat = len;
                if(talalatok_szamossaga == 2)
                    modosul_3_talalat = len;
                talalatok_szamossaga ++;
            }
        }

        for(int len1= 0; len1< segedter.length; len1++)
        {

            for(int len2= 0; len2< segedter.length; len2++)
            {
                for(int len3= 0; len3< segedter.length; len3++)
                {
                    if(was_just_test == true)
                        talalat ++;
                    else {
                        if (elso_talalatra_mutat > -1)
                            save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];
                        if (modosul_2_talalat > -1)
                            save_melyeket_jelolom[modosul_2_talalat] = segedter[len2];
                        if (modosul_3_talalat > -1)
                            save_melyeket_jelolom[modosul_3_talalat] = segedter[len3];

                        this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );

                    }
                }
            }
        }

        return talalat;
    }//NEW_Create_3_as_Variaciot



    /**
     * Four "-1" slots, n^4 combinations; 10 digits give 10000 rows, so callers can run test mode
     * first to get the count before anything is built.
     */
    public int NEW_Create_4_es_Variaciot(String chars,String felhasznaloi_keresesek,  boolean was_just_test ){
        int talalat = 0;
        String[] segedter = felhasznaloi_keresesek.split(",");
        String[] save_melyeket_jelolom = chars.split(",");

        int elso_talalatra_mutat = -1;
        int modosul_2_talalat = -1;
        int modosul_3_talalat = -1;
        int modosul_4_talalat = -1;
        int talalatok_szamossaga = 0;
        for(int len = 0; len< save_melyeket_jelolom.length; len++) {
            if(save_melyeket_jelolom[len].equals("-1")){
                if(talalatok_szamossaga == 0)
                    elso_talalatra_mutat = len;
                if(talalatok_szamossaga == 1)
                    modosul_2_talalat = len;
                if(talalatok_szamossaga == 2)
                    modosul_3_talalat = len;
                if(talalatok_szamossaga == 3)
                    modosul_4_talalat = len;
                talalatok_szamossaga ++;
            }
        }

        for(int len1= 0; len1< segedter.length; len1++)
        {

            for(int len2= 0; len2< segedter.length; len2++)
            {
                for(int len3= 0; len3< segedter.length; len3++)
                {
                    for(int len4= 0; len4< segedter.length; len4++)
                    {
                        if(was_just_test== true)
                            talalat ++;
                        else {
                            if (elso_talalatra_mutat > -1)
                                save_melyeket_jelolom[elso_talalatra_mutat] = segedter[len1];
                            if (modosul_2_talalat > -1)
                                save_melyeket_jelolom[modosul_2_talalat] = segedter[len2];
                            if (modosul_3_talalat > -1)
                                save_melyeket_jelolom[modosul_3_talalat] = segedter[len3];
                            if (modosul_4_talalat > -1)
                                save_melyeket_jelolom[modosul_4_talalat] = segedter[len4];

                            this.top20_szamsor.add(save_melyeket_jelolom[0] + "," + save_melyeket_jelolom[1] + "," + save_melyeket_jelolom[2] + "," + save_melyeket_jelolom[3] + "," + save_melyeket_jelolom[4] + "," + save_melyeket_jelolom[5]+ "," + save_melyeket_jelolom[6] );

                        }
                    }
                }
            }
        }

        return talalat;
    }//NEW_Create_4_es_Variaciot
    final ArrayList<String> top20_mar_szerepel = new ArrayList<>();

    // Fills every "-1" slot of alap with each digit of mibol; counts only when szamoljak_csak is set.
    public int NEW_Create_5_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String[] szamsor_mibol = mibol.split(",");
        int szamlalo = 0;
        int i_pos1 = -1;
        int i_pos2 = -1;
        int i_pos3 = -1;
        int i_pos4 = -1;
        int i_pos5 = -1;
        String[] csak_szamok = alap.split(",");
        // Records the positions of the first five "-1" fields in order. A position left at -1
        // means that slot is not overwritten below.
        for(int csak=0;csak<csak_szamok.length;csak++){
            if(csak_szamok[csak].equals("-1")){
                if(szamlalo == 0)i_pos1 = csak;
                if(szamlalo == 1)i_pos2 = csak;
                if(szamlalo == 2)i_pos3 = csak;
                if(szamlalo == 3)i_pos4 = csak;
                if(szamlalo == 4)i_pos5 = csak;
                szamlalo++;
            }
        }
        // Reused as the result counter after serving as the slot index above. It is only
        // incremented in count mode, so it returns 0 when the list is filled.
        szamlalo = 0;
        // All five loops run in full however many "-1" slots alap has. The result therefore has
        // mibol.length^5 entries: a mibol of "1,2,3" gives 243 candidates, or a count of 243.
        // Slots beyond the fifth "-1" are never filled.
        for(int n1=0;n1<szamsor_mibol.length;n1++){
            for(int n2=0;n2<szamsor_mibol.length;n2++){
                for(int n3=0;n3<szamsor_mibol.length;n3++){
                    for(int n4=0;n4<szamsor_mibol.length;n4++){
                        for(int n5=0;n5<szamsor_mibol.length;n5++){
                            if(szamoljak_csak){
                                szamlalo++;
                            } else {
                                if (i_pos1 > -1) csak_szamok[i_pos1] = szamsor_mibol[n1];
                                if (i_pos2 > -1) csak_szamok[i_pos2] = szamsor_mibol[n2];
                                if (i_pos3 > -1) csak_szamok[i_pos3] = szamsor_mibol[n3];
                                if (i_pos4 > -1) csak_szamok[i_pos4] = szamsor_mibol[n4];
                                if (i_pos5 > -1) csak_szamok[i_pos5] = szamsor_mibol[n5];
                                // Always reads fields 0 to 6, so alap must split into at least
                                // seven fields. The slot values from the previous iteration stay
                                // in csak_szamok, but each add builds a new string, so earlier
                                // entries are not changed.
                                top20_szamsor.add(csak_szamok[0]+","+csak_szamok[1]+","+csak_szamok[2]+","+csak_szamok[3]+","+csak_szamok[4]+","+csak_szamok[5]+","+csak_szamok[6]);
                            }
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Same as the five-slot version with a sixth "-1" slot. It yields mibol.length^6 candidates; a
     * mibol of 3 entries gives 729.
     */
    public int NEW_Create_6_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String[] szamsor_mibol = mibol.split(",");
        int szamlalo = 0;
        int i_pos1 = -1;
        int i_pos2 = -1;
        int i_pos3 = -1;
        int i_pos4 = -1;
        int i_pos5 = -1;
        int i_pos6 = -1;
        String[] csak_szamok = alap.split(",");
        for(int csak=0;csak<csak_szamok.length;csak++){
            if(csak_szamok[csak].equals("-1")){
                if(szamlalo == 0)i_pos1 = csak;
                if(szamlalo == 1)i_pos2 = csak;
                if(szamlalo == 2)i_pos3 = csak;
                if(szamlalo == 3)i_pos4 = csak;
                if(szamlalo == 4)i_pos5 = csak;
                if(szamlalo == 5)i_pos6 = csak;
                szamlalo++;
            }
        }
        szamlalo = 0;
        for(int n1=0;n1<szamsor_mibol.length;n1++){
            for(int n2=0;n2<szamsor_mibol.length;n2++){
                for(int n3=0;n3<szamsor_mibol.length;n3++){
                    for(int n4=0;n4<szamsor_mibol.length;n4++){
                        for(int n5=0;n5<szamsor_mibol.length;n5++){
                            for(int n6=0;n6<szamsor_mibol.length;n6++){
                                if(szamoljak_csak){
                                    szamlalo++;
                                } else {
                                    if (i_pos1 > -1) csak_szamok[i_pos1] = szamsor_mibol[n1];
                                    if (i_pos2 > -1) csak_szamok[i_pos2] = szamsor_mibol[n2];
                                    if (i_pos3 > -1) csak_szamok[i_pos3] = szamsor_mibol[n3];
                                    if (i_pos4 > -1) csak_szamok[i_pos4] = szamsor_mibol[n4];
                                    if (i_pos5 > -1) csak_szamok[i_pos5] = szamsor_mibol[n5];
                                    if (i_pos6 > -1) csak_szamok[i_pos6] = szamsor_mibol[n6];
                                    top20_szamsor.add(csak_szamok[0]+","+csak_szamok[1]+","+csak_szamok[2]+","+csak_szamok[3]+","+csak_szamok[4]+","+csak_szamok[5]+","+csak_szamok[6]);
                                }
                            }
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Ordered pairs with repetition: a pool of n entries gives n*n candidates, so 5 entries give
     * 25.
     */
    public int Create_2_es_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        // An empty mibol selects a fixed digit pool by a_8_top_tipus (95 to 99). In that mode
        // every ordered pair is added and the count stays 0, even when szamoljak_csak is set. For
        // any other type value, DiGITS stays empty and splits into a single empty element.
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            // Otherwise the pool is alap followed by mibol, so alap's own entries can be drawn
            // again.
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<szamsor_mibol.length; n1++) {
            for (int n2=0; n2<szamsor_mibol.length; n2++) {
                if(kik_hagyni == 0){
                    String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2]);
                    db = 0;
                    // A candidate qualifies when every alap element occurs in its formatted string
                    // as a substring. A repeated alap element does not have to appear twice.
                    for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                    if(szamsor_alap.length == db){
                        if(szamoljak_csak){
                            szamlalo++;
                        } else {
                            top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2]);
                        }
                    }
                } else {
                    top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2]);
                }
            }
        }
        return szamlalo;
    }

    /**
     * Ordered triples with repetition, n^3 candidates: a pool of 4 gives 64.
     */
    public int Create_3_as_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
            // Only the fixed-pool mode clears top20_mar_szerepel; the other Create_ methods leave
            // it as it is.
            top20_mar_szerepel.clear();
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<szamsor_mibol.length; n1++) {
            for (int n2=0; n2<szamsor_mibol.length; n2++) {
                for (int n3=0; n3<szamsor_mibol.length; n3++) {
                    if(kik_hagyni==0) {
                        String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3]);
                        db = 0;
                        for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                        if (szamsor_alap.length == db) {
                            if (szamoljak_csak) {
                                szamlalo++;
                            } else {
                                top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3]);
                            }
                        }
                    } else {
                        top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3]);
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Expects a "yyyy-MM-dd..." string of at least 10 characters and returns "dd-MM-yyyy".
     * Anything past index 10 is dropped, and shorter input throws.
     */
    public String my_FormateDateFromstring(String datum){
        String ev = datum.substring(0, 4);
        String honap = datum.substring(5, 7);
        return datum.substring(8, 10) + "-" + honap + "-" + ev;
    }

    /**
     * Ordered quadruples with repetition, n^4 candidates: a pool of 3 gives 81.
     */
    public int Create_4_es_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<szamsor_mibol.length; n1++) {
            for (int n2=0; n2<szamsor_mibol.length; n2++) {
                for (int n3=0; n3<szamsor_mibol.length; n3++) {
                    for (int n4=0; n4<szamsor_mibol.length; n4++) {
                        if(kik_hagyni==0) {
                            String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4]);
                            db = 0;
                            for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                            if (szamsor_alap.length == db) {
                                if (szamoljak_csak) {
                                    szamlalo++;
                                } else {
                                    top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4]);
                                }
                            }
                        } else {
                            top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4]);
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    public int Create_5_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        // From here on the indices strictly increase, so each unordered choice of pool positions
        // appears once. This gives C(n,5) candidates: a pool of 7 gives 21, and fewer than 5
        // entries give none. Equal values at different positions still form separate candidates.
        for (int n1=0; n1<(szamsor_mibol.length-4); n1++) {

            for (int n2=n1+1; n2<szamsor_mibol.length-3; n2++) {

                for (int n3=n2+1; n3<szamsor_mibol.length-2; n3++) {

                    for (int n4=n3+1; n4<szamsor_mibol.length-1; n4++) {


                        for (int n5=n4+1; n5<szamsor_mibol.length; n5++) {
                            if(kik_hagyni==0) {
                                String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5]);
                                db = 0;
                                for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                                if (szamsor_alap.length == db) {
                                    if (szamoljak_csak) {
                                        szamlalo++;
                                    } else {
                                        top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5]);
                                    }
                                }
                            } else {
                                top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5]);
                            }
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    public int Create_6_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        // Strictly increasing indices give C(n,6) candidates: a pool of 8 gives 28, and fewer than
        // 6 entries give none.
        for (int n1=0; n1<(szamsor_mibol.length-5); n1++) {

            for (int n2=n1+1; n2<szamsor_mibol.length-4; n2++) {

                for (int n3=n2+1; n3<szamsor_mibol.length-3; n3++) {

                    for (int n4=n3+1; n4<szamsor_mibol.length-2; n4++) {


                        for (int n5=n4+1; n5<szamsor_mibol.length-1; n5++) {

                            for (int n6=n5+1; n6<szamsor_mibol.length; n6++) {

                                if(kik_hagyni==0) {
                                    String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6]);
                                    db = 0;
                                    for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                                    if (szamsor_alap.length == db) {
                                        if (szamoljak_csak) {
                                            szamlalo++;
                                        } else {
                                            top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6]);
                                        }
                                    }
                                } else {
                                    top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6]);
                                }

                            }

                        }


                    }
                }
            }
        }
        return szamlalo;
    }

    public int Create_7_es_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<(szamsor_mibol.length-5); n1++) {

            for (int n2=n1+1; n2<szamsor_mibol.length-4; n2++) {

                for (int n3=n2+1; n3<szamsor_mibol.length-3; n3++) {

                    for (int n4=n3+1; n4<szamsor_mibol.length-2; n4++) {


                        for (int n5=n4+1; n5<szamsor_mibol.length-1; n5++) {

                            for (int n6=n5+1; n6<szamsor_mibol.length; n6++) {

                                // The outer bounds here are looser than a strict seven-index
                                // choice needs. Index paths that leave no room for n7 simply
                                // produce nothing, so the output is still every strictly
                                // increasing 7-index choice. For example, a pool of 8 entries
                                // gives 8 candidates.
                                for (int n7=n6+1; n7<szamsor_mibol.length; n7++) {

                                    if(kik_hagyni==0) {
                                        String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6] + "," + szamsor_mibol[n7]);
                                        db = 0;
                                        for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                                        if (szamsor_alap.length == db) {
                                            if (szamoljak_csak) {
                                                szamlalo++;
                                            } else {
                                                top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6] + "," + szamsor_mibol[n7]);
                                            }
                                        }
                                    } else {
                                        top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6] + "," + szamsor_mibol[n7]);
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Each single-character entry passes through get_double_format_number; longer entries are kept
     * as they are. The entries are rejoined with commas in their original order.
     */
    public String get_double_format_szam_string(String szamsor){
        String[] szamok = szamsor.split(",");
        String vissza = "", szam;
        for(int k=0;k<szamok.length;k++){
            szam = szamok[k];
            if(szamok[k].length()==1) szam = get_double_format_number(szamok[k]);
            if(k==0){ vissza = szam; } else { vissza = vissza+","+szam; }
        }
        return vissza;
    }

    /**
     * melyik selects the format. 0 and 6 give "yyyy-MM-dd", and 6 is shifted one day ahead. 1
     * gives "yyyy-MM" and 3 gives only the padded day. 4 is space separated. 2 appends an unpadded
     * time and 5 a zero-padded one. Any other value returns just "yyyy-".
     */
    public String Get_current_time_Budapest(int melyik){
        TimeZone Budapest = TimeZone.getTimeZone("Europe/Budapest");
        // A new calendar each call, so it holds the current instant shown in Budapest local time.
        Calendar c = new GregorianCalendar();
        c.setTimeZone(Budapest);
        int nyear; int nmonth; int nday;
        int nhour;
        int nminute;
        int nsec;
        // Adding one to DAY_OF_YEAR rolls over month and year ends.
        if(melyik==6)c.add(Calendar.DAY_OF_YEAR, 1);
        nyear = c.get(Calendar.YEAR);
        nmonth = c.get(Calendar.MONTH);
        nday = c.get(Calendar.DAY_OF_MONTH);
        nhour = c.get(Calendar.HOUR_OF_DAY);
        nminute = c.get(Calendar.MINUTE);
        nsec = c.get(Calendar.SECOND);
        String vissza;
        // Calendar.MONTH is zero-based, hence the +1 before padding.
        String vm = Integer.toString(nmonth+1);
        if((nmonth+1)<10) vm = "0"+Integer.toString(nmonth+1);
        String vd = Integer.toString(nday);
        if(nday<10) vd = "0"+Integer.toString(nday);
        String vh = Integer.toString(nhour);
        if(nhour<10) vh = "0"+Integer.toString(nhour);
        String vmi = Integer.toString(nminute);
        if(nminute<10) vmi = "0"+Integer.toString(nminute);
        String vs = Integer.toString(nsec);
        if(nsec<10) vs = "0"+Integer.toString(nsec);
        vissza = Integer.toString(nyear)+"-";
        if(melyik==0){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd; }
        if(melyik==1){ vissza = Integer.toString(nyear)+"-"+vm; }
        if(melyik==2){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd+" "+Integer.toString(nhour)+":"+Integer.toString(nminute)+":"+Integer.toString(nsec); }
        if(melyik==3){ vissza = vd; }
        if(melyik==4){ vissza = Integer.toString(nyear)+" "+vm+" "+vd; }
        if(melyik==5){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd+" "+vh+":"+vmi+":"+vs; }
        if(melyik==6){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd; }
        return vissza;
    }

    /**
     * Moves each channel toward 255 by fraction: c' = c*(1-f) + 255*f. Red 100 with fraction 0.5
     * gives 177.5, truncated to 177. A fraction of 0 keeps the colour and 1 gives white. Alpha is
     * kept unchanged.
     */
    public static int lighter(int color, double fraction) {
        double red = Color.red(color);
        double green = Color.green(color);
        double blue = Color.blue(color);
        red = (red * (1.0 - fraction) / 255.0 + fraction) * 255.0;
        green = (green * (1.0 - fraction) / 255.0 + fraction) * 255.0;
        blue = (blue * (1.0 - fraction) / 255.0 + fraction) * 255.0;
        return Color.argb(Color.alpha(color), (int) red, (int) green, (int) blue);
    }

    int riasztasok_beallitva_all = 0;
    /**
     * Overwritten with the chosen percentage each time an alert is confirmed.
     *
     * Draw count for the search. It starts at 50 and keeps the last accepted value, which is also
     * the value passed on in date mode.
     */
    private int huzasok_szama_a_kereseshez = 50;

    private boolean delete_riasztast_dialog_on = false;
    private boolean adding_riasztast_dialog_on = false;
    private boolean seekbar_huzasok_szama_changed = false;
    final ArrayList<Integer> delete_alerts_buff = new ArrayList<>();

    private Save_Riasztast_Task saving_riasztast = null;

    //metódus a "Túl sok variáció figyelmeztetés" dialog kezeléséhez
    public void Show_Tul_Sok_Variacio_Figyelmeztetes(int ertek) {

        View alertLayout = getLayoutInflater().inflate(R.layout.figyelmeztetes_variacio, null);
        final CheckBox checkBox = alertLayout.findViewById(R.id.figyelmeztetes_checkbox);
        // The "don't show again" checkbox, its text and the extra minutes line are hidden, so this
        // warning has only a close button.
        checkBox.setVisibility(View.GONE);
        final TextView tul_sok_variacio = alertLayout.findViewById(R.id.figyelmeztetes_variaciok);
        final TextView tobb_perc_nincs_megallitva = alertLayout.findViewById(R.id.figyelmeztetes_tobb_perc);
        final TextView show_dont_alert_again_text = alertLayout.findViewById(R.id.figyelmeztetes_checkbox_text);
        show_dont_alert_again_text.setVisibility(View.GONE);
        tobb_perc_nincs_megallitva.setVisibility(View.GONE);
        show_dont_alert_again_text.setVisibility(View.GONE);
        //meghivjuk a formáző metódust
        tul_sok_variacio.setText(getString(R.string.osszesen) + " " + getFormatedAmountInteger(ertek) + ". " + getString(R.string.figyelem_tulsok_variacio));
        final AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        alert.setView(alertLayout);
        alert.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        //Megjelenítjük az jól formázott figyelmeztető dialogot
        final AlertDialog dialog_warning = alert.create();
        dialog_warning.show();
        //szélesség állítása
        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        // Window attributes are copied after show(), so only width, height, gravity and dim are
        // changed and the rest keep their themed values.
        layoutParams.copyFrom(dialog_warning.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;
        dialog_warning.getWindow().setAttributes(layoutParams);
        // Back press and outside touches no longer close the dialog; only the button does.
        dialog_warning.setCancelable(false);
        //a cím elválasztó vonalának eltüntetése
        View divider = dialog_warning.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        //gombvezérlés beállítása
        final Button neutralButton = dialog_warning.getButton(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        neutralButton.setText(R.string.bezar);
        neutralButton.setAllCaps(true);
        neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
        neutralButton.setTextSize(roundview_textsize);
        neutralButton.setGravity(Gravity.CENTER);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    dialog_warning.cancel();
                }
            }
        });
    }


    //Számok formázott átalakítása metódus
    private String getFormatedAmountInteger(int osszeg) {
        // Locale.US fixes comma grouping regardless of device locale, e.g. 1234567 becomes
        // "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(osszeg);
    }

    private String getFormatedAmount(Double osszeg) {
        return NumberFormat.getNumberInstance(Locale.US).format(osszeg);
    }

    // Sikertelen értelmezés esetén a bemeneti dátumot adja vissza változatlanul
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {

        Date parsed = null;
        String outputDate = inputDate;

        // New formatter instances on every call, because SimpleDateFormat keeps parsing state and
        // is not safe to share across threads from a static method.
        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            // parse reads from the start of the string and ignores trailing text; a string it
            // cannot parse keeps outputDate as the input.
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);
        } catch (ParseException e) {
        }
        return outputDate;

    }

    public void Show_Hibauzenet(String datum_2) {

        // datum_2 is expected as year-month-day and is shown as day-month-year; any other form is
        // shown as given.
        String datum_regi = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", datum_2);
        View alertLayout = getLayoutInflater().inflate(R.layout.hibauzenet_dialog, null);
        final TextView hiba_title = alertLayout.findViewById(R.id.hiba_title);
        hiba_title.setText(getString(R.string.keresett_datum) + "  " + datum_regi);
        final TextView hiba_text = alertLayout.findViewById(R.id.hiba_text);
        hiba_text.setText(getString(R.string.hiba_nincs_datum));
        final AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        alert.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        alert.setView(alertLayout);
        final AlertDialog dialog_hibauzenet = alert.create();
        dialog_hibauzenet.show();
        dialog_hibauzenet.setCancelable(false);
        View divider = dialog_hibauzenet.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        final Button neutralButton = dialog_hibauzenet.getButton(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        //bezár gomb
        neutralButton.setText(R.string.bezar);
        neutralButton.setAllCaps(true);
        neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
        neutralButton.setTextSize(roundview_textsize);
        neutralButton.setGravity(Gravity.CENTER);

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_hibauzenet != null) {
                    dialog_hibauzenet.cancel();
                }
            }
        });
    }

    //Riasztás törlésére szolgáló metódus
    public void Show_Delete_Riasztast_Dialog(final int huzas_szama_utoljarol, final int lottofajtak_osszege, final int alert_DataBaseID, boolean without_data, final int alert_ID, String waiting_text) {

        View alertLayout = getLayoutInflater().inflate(R.layout.show_alert_dialog, null);
        TextView alert_text = alertLayout.findViewById(R.id.riasztas_oka);
        TextView valoszinuseg_text = alertLayout.findViewById(R.id.valoszinuseg_erteke);
        LinearLayout szamsor = alertLayout.findViewById(R.id.szamsor_linear);
        SeekBar seekbar = alertLayout.findViewById(R.id.seekbar_1);
        // The seekbar is hidden here and only its range is set, 0 to 99.
        seekbar.setVisibility(View.GONE);
        seekbar.setMax(99);

        AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        alert.setView(alertLayout);

        // With without_data only a cancel button and the "already deleted" text are shown, and
        // Show_Alert is not called.
        if (!without_data) {

            alert.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delete_riasztast_dialog_on = false;
                }
            });

            alert.setPositiveButton(R.string.torles, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    delete_riasztast_dialog_on = false;
                }
            });
        } else {

            TextView alert_interval = alertLayout.findViewById(R.id.riasztas_kerdes);
            LinearLayout szamsor_layout = alertLayout.findViewById(R.id.riasztas_tablazat);
            View vonal_1 = alertLayout.findViewById(R.id.vonal_1);
            View vonal_2 = alertLayout.findViewById(R.id.vonal_2);
            vonal_1.setVisibility(View.GONE);
            vonal_2.setVisibility(View.GONE);
            alert_text.setVisibility(View.GONE);
            szamsor_layout.setVisibility(View.GONE);
            alert_interval.setText(R.string.already_deleted);
            alert_interval.setAllCaps(true);

            alert.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delete_riasztast_dialog_on = false;
                }
            });
        }

        final AlertDialog dialog_alert_ertesites = alert.create();
        dialog_alert_ertesites.show();

        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog_alert_ertesites.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;
        dialog_alert_ertesites.getWindow().setAttributes(layoutParams);
        dialog_alert_ertesites.setCancelable(false);
        View divider = dialog_alert_ertesites.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        final Button neutralButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        //megsem gomb
        neutralButton.setText(R.string.megsem);
        neutralButton.setAllCaps(true);
        neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
        neutralButton.setTextSize(roundview_textsize);
        neutralButton.setGravity(Gravity.CENTER);

        // Like the other dialogs, this listener replaces the builder's, so it must clear
        // delete_riasztast_dialog_on itself.
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_alert_ertesites != null) {
                    dialog_alert_ertesites.cancel();
                }
                delete_riasztast_dialog_on = false;
            }
        });

        // Only the dialog with data has a positive button; with without_data
        // getButton(BUTTON_POSITIVE) would return null.
        if (!without_data) {

            final Button okayButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_POSITIVE);
            okayButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

            okayButton.setText(R.string.torles);
            okayButton.setAllCaps(true);
            okayButton.setBackgroundColor(getResources().getColor(R.color.pastel_piros));
            okayButton.setTextColor(getResources().getColor(R.color.feher));
            okayButton.setTextSize(roundview_textsize);
            okayButton.setGravity(Gravity.CENTER);

            Set_Buttons_Even(neutralButton, okayButton);

            okayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog_alert_ertesites != null) {
                        dialog_alert_ertesites.cancel();
                    }
                    delete_riasztast_dialog_on = false;
                    // Both buffers grow together, so the alert ID and the adapter position at the
                    // same index belong to the same deletion.
                    delete_alerts_buff.add(alert_ID);
                    // click_data_from_stat_adapter_position is static and is -1 until a position
                    // has been stored.
                    update_positions_buff.add(click_data_from_stat_adapter_position);
                    // The buffers are filled before the task is started.
                    new Delete_Riasztast_AsyncTask().execute();
                }
            });

            Show_Alert(waiting_text, huzas_szama_utoljarol, lottofajtak_osszege, alert_DataBaseID, alert_text, valoszinuseg_text, szamsor);
        }
    }

    //Riasztás beállítására szolgáló metódus
    public void Show_Adding_Riasztast_Dialog(final int huzasok_szama, String szoveg, final int lottofajtak_osszege, int utoljara_nyeroszama) {

        // mContext must be set before this is called.
        SharedPreferences sharedPref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);

        // A missing "alerts_number" reads as -1 and is treated as zero alerts set.
        riasztasok_beallitva_all = sharedPref.getInt("alerts_number", -1);
        int pdd_szam = sharedPref.getInt("pdd", -1);
        if (riasztasok_beallitva_all == -1) {
            riasztasok_beallitva_all = 0;
        }
        // Without pdd equal to 1, at most three alerts can be added: with 2 already set the dialog
        // opens, with 3 Show_Buy_Pro runs instead.
        boolean at_least_one_alert_to_set = riasztasok_beallitva_all < 3;
        boolean pdd_true = pdd_szam == 1;

        // A pdd value of 1 lifts the three-alert limit.
        if (pdd_true || at_least_one_alert_to_set) {

            adding_riasztast_dialog_on = true;

            View alertLayout = getLayoutInflater().inflate(R.layout.show_alert_dialog, null);
            ImageView icon = alertLayout.findViewById(R.id.riasztasok_ikon);
            TextView riasztas_oka = alertLayout.findViewById(R.id.riasztas_oka);
            final TextView valoszinuseg_erteke = alertLayout.findViewById(R.id.valoszinuseg_erteke);
            LinearLayout szamsor = alertLayout.findViewById(R.id.szamsor_linear);
            final TextView riasztas_kerdes = alertLayout.findViewById(R.id.riasztas_kerdes);
            View vonal_2 = alertLayout.findViewById(R.id.vonal_2);
            final SeekBar seekbar = alertLayout.findViewById(R.id.seekbar_1);
            seekbar.setMax(99);

            // tipus is read once when the dialog opens and is only used for Show_Alert; the save
            // task reads a_8_top_tipus at click time.
            int tipus = a_8_top_tipus;
            // Reset on every opening so a previous dialog's state is not carried into the new save
            // task.
            seekbar_huzasok_szama_changed = false;
            riasztas_kerdes.setVisibility(View.GONE);
            vonal_2.setVisibility(View.GONE);
            icon.setBackgroundResource(getResources().getIdentifier("riaszt_light", "drawable", getPackageName()));

            final AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);

            alert.setView(alertLayout);

            alert.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    adding_riasztast_dialog_on = false;
                }
            });

            alert.setPositiveButton(R.string.beallit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    adding_riasztast_dialog_on = false;
                }
            });

            final AlertDialog dialog_alert_ertesites = alert.create();
            dialog_alert_ertesites.show();
            //szélesség állítása
            android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog_alert_ertesites.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.7f;
            dialog_alert_ertesites.getWindow().setAttributes(layoutParams);
            dialog_alert_ertesites.setCancelable(false);
            View divider = dialog_alert_ertesites.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }

            final Button neutralButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_NEGATIVE);
            neutralButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

            neutralButton.setText(R.string.megsem);
            neutralButton.setAllCaps(true);
            neutralButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            neutralButton.setBackgroundResource(R.drawable.bg_button_megsem);
            neutralButton.setTextSize(roundview_textsize);
            neutralButton.setGravity(Gravity.CENTER);

            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog_alert_ertesites != null) {
                        dialog_alert_ertesites.cancel();
                    }
                    adding_riasztast_dialog_on = false;
                }
            });

            final Button okayButton = dialog_alert_ertesites.getButton(DialogInterface.BUTTON_POSITIVE);
            okayButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                    getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

            okayButton.setText(R.string.beallit);
            okayButton.setAllCaps(true);
            okayButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            okayButton.setBackgroundResource(R.drawable.bg_ok_button);
            okayButton.setTextSize(roundview_textsize);
            okayButton.setGravity(Gravity.CENTER);

            Set_Buttons_Even(neutralButton, okayButton);

            // Replacing the button's click listener after show() means the builder listener above
            // is not called and the dialog is not dismissed automatically; this handler alone
            // closes it, so a non-positive value keeps the dialog open with the error shown.
            okayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The percentage is read back from the label rather than the seekbar, so the
                    // label must start with an integer followed by "%", e.g. "80%" splits to "80".
                    String valoszinuseg_speci = valoszinuseg_erteke.getText().toString();
                    String[] datas = valoszinuseg_speci.split("%");
                    huzasok_szama_a_kereseshez = Integer.valueOf(datas[0]);
                    // Zero or less shows the error line and both dividers without closing the
                    // dialog.
                    if (huzasok_szama_a_kereseshez > 0) {
                        // Rounds the share of lottofajtak_osszege picked on the seekbar, e.g. 250
                        // / 100 * 80 = 200, and 7 / 100 * 50 = 3.5 rounds to 4.
                        int lottofajtak_mintegy_szama = Math.round((((float) lottofajtak_osszege / 100f) * (float) huzasok_szama_a_kereseshez));
                        if (dialog_alert_ertesites != null) {
                            dialog_alert_ertesites.dismiss();
                        }
                        //ITT saving thread és háttérben mentés
                        saving_riasztast = new Save_Riasztast_Task(huzasok_szama, lottofajtak_mintegy_szama, a_8_top_tipus, a_8_bol_x, huzasok_szama_a_kereseshez, szoveg, lottofajtak_osszege, seekbar_huzasok_szama_changed, utoljara_nyeroszama);
                        saving_riasztast.execute((Void) null);
                        adding_riasztast_dialog_on = false;
                        // The counter is raised and saved as soon as the save task is started, not
                        // when it finishes, so a fourth attempt is already blocked.
                        riasztasok_beallitva_all++;
                        sharedPref.edit().putInt("alerts_number", riasztasok_beallitva_all).apply();

                    } else {
                        riasztas_kerdes.setText(R.string.error_nullanal_nagyobbat);
                        riasztas_kerdes.setVisibility(View.VISIBLE);
                        vonal_2.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The 80 matches the seekbar's starting progress set at the end of this method.
            Show_Alert(szoveg, huzasok_szama, 80, tipus, riasztas_oka, valoszinuseg_erteke, szamsor);

            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                int seekBarProgress = 0;

                // a legkisebb megengedett érték 1%
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0 is pushed back to 1; setProgress re-enters this callback with 1,
                    // which then writes "1%", so the label always shows 1 to 99.
                    if (progress < 1) {
                        seekBar.setProgress(1);
                        seekBarProgress = 1;
                    } else {
                        seekBarProgress = progress;
                        valoszinuseg_erteke.setText(seekBarProgress + "%");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    valoszinuseg_erteke.setText(seekBarProgress + "%");
                }
            });
            // Set after the listener is attached, so the callback writes the starting "80%" into
            // the label that the positive button later parses.
            seekbar.setProgress(80);
        }
        else
        {
            Show_Buy_Pro();
        }
    }
    String varazsolt_utoljara_huztak = "";

    public void Show_Alert(String mit, int lottoszam_szin, int technika_talalati_szam, int tipus, TextView szin_szam, TextView szazalek, LinearLayout szin_szamok)
    {
        String[] tomb;
        String sor;
        int oszlop;
        int lottoszam;

        // All ten slots are hidden first, so no number from an earlier call stays visible.
        TextView beallitando = (TextView) szin_szamok.getChildAt(0);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(1);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(2);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(3);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(4);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(5);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(6);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(7);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(8);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(9);
        beallitando.setVisibility(View.GONE);

        // These types show mit as plain text and hide the number row.
        if (tipus == 95 || tipus == 96 || tipus == 97 || tipus == 98 || tipus == 99 || tipus == 101 || tipus == 103) //paros//paratlan//alacsony//magas//kb ugyan az//kb ugyan az szam
        {
            szin_szamok.setVisibility(View.GONE);
            szin_szam.setText(mit);
        }

        if (tipus == 102) //kb ugyan az szam potszam
        {
            beallitando = (TextView) szin_szamok.getChildAt(0);
            beallitando.setText(mit);
            beallitando.setVisibility(View.VISIBLE);

            beallitando = (TextView) szin_szamok.getChildAt(1);
            beallitando.setVisibility(View.VISIBLE);

            beallitando.setBackgroundColor(getResources().getColor(R.color.set_alarm_bkground));
            beallitando.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

            String szo = " " + getString(R.string.szam) + " " + getString(R.string.megfigyeles_szo);
            if (tipus == 6) szo = " " + getString(R.string.potszam) + " " + getString(R.string.megfigyeles_szo);

            beallitando.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            beallitando.setTextSize(tablazat_focim_Textsize);
            szin_szamok.setVisibility(View.VISIBLE);
            beallitando.setText(szo);
            szin_szam.setVisibility(View.GONE);
        }

        if (tipus == 100) //szamok
        {
            tomb = mit.split(",");
            // oszlop counts only the first four entries, and at most ten entries are shown. With
            // up to three numbers, the label goes into the next free slot; for example, "3,7"
            // fills slots 0 and 1 and puts the label in slot 2. With four or more numbers, the
            // label goes to szin_szam.
            oszlop = 0;
            for(lottoszam = 0 ; lottoszam < tomb.length; lottoszam++)
            {
                sor = tomb[lottoszam];
                if (lottoszam == 0)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(0);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 1)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(1);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 2)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(2);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 3)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(3);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 4)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(4);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 5)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(5);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 6)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(6);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 7)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(7);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 8)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(8);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 9)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(9);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
            }

            String szo = " " + getString(R.string.szam) + " " + getString(R.string.megfigyeles_szo);
            if (tomb.length > 1) szo = " " + getString(R.string.szamok_megfigyelese);

            if (tomb.length > 3)
            {
                szin_szam.setBackgroundColor(getResources().getColor(R.color.set_alarm_bkground));
                szin_szam.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                szin_szam.setText(szo);
                szin_szam.setVisibility(View.VISIBLE);
                szin_szamok.setVisibility(View.VISIBLE);
            }
            else
            {
                beallitando = (TextView) szin_szamok.getChildAt(oszlop);
                beallitando.setText(szo);
                beallitando.setBackgroundColor(getResources().getColor(R.color.set_alarm_bkground));
                beallitando.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                beallitando.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                beallitando.setTextSize(tablazat_focim_Textsize);
                beallitando.setVisibility(View.VISIBLE);
                szin_szam.setVisibility(View.GONE);
                szin_szamok.setVisibility(View.VISIBLE);
            }
        }

        szazalek.setText(Integer.toString(technika_talalati_szam) + "%");
    }

    /**
     * Returns true only when device_expired is 1 and pdd is not 1. Missing keys read as -1, so the
     * result is false.
     */
    private boolean CHECK_DEVICE_EXPIRED()
    {
        int device_expired = 1;
        int permanent_device_disabled = 0;

        SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        device_expired = prefs.getInt("device_expired", -1);
        permanent_device_disabled = prefs.getInt("pdd", -1);

        if (device_expired == 1 && permanent_device_disabled != 1) return true;else return false;
    }

    public void Szam_Varazslo()
    {
        int hanyszor_huzasok = 0;
        int szamlalo = 0;
        ArrayList<String> szamok = new ArrayList<>();

        varazsolt_szamsor = "";

        String gomb_szoveg = "";
        if (a_8_top_tipus == 95) gomb_szoveg = "0,2,4,6,8";

        if (a_8_top_tipus == 96) gomb_szoveg = "1,3,5,7,9";

        if (a_8_top_tipus == 97) gomb_szoveg = "0,1,2,3";

        if (a_8_top_tipus == 98) gomb_szoveg = "4,5,6";

        if (a_8_top_tipus == 99) gomb_szoveg = "7,8,9";

        // Indices come from getRandomNumber(0, 5), so the last draw must be long enough for that
        // range. The counter ends one short of a_8_bol_x, so the main loop adds one more pick from
        // the same last draw.
        if (a_8_top_tipus == 101) //kb.uguyan az szam
        {
            gomb_szoveg = varazsolt_utoljara_huztak;
            String[] tomb;
            String sor;

            tomb = gomb_szoveg.split(",");

            for(int darab = 0; darab < a_8_bol_x; darab++)
            {
                int rnd = getRandomNumber(0, 5);
                sor = tomb[rnd];
                if (szamlalo == 0) varazsolt_szamsor = sor;
                else varazsolt_szamsor = varazsolt_szamsor + "," + sor;

                szamlalo++;
            }
            hanyszor_huzasok = szamlalo - 1;
        }

        // The bonus number becomes one more than the count; for example, 2 gives "3". The main
        // count is then fixed at seven.
        if (a_8_top_tipus == 6) //potszam
        {
            a_8_bol_x++;
            varazsolt_potszam = Integer.toString(a_8_bol_x);
            gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            a_8_bol_x = 7;
        }

        // The given digit leads the sequence. The counter starts at 1, so the loop adds six more;
        // for example, 4 gives "4,x,x,x,x,x,x".
        if (a_8_top_tipus == 102)
        {
            hanyszor_huzasok = 1;
            varazsolt_szamsor = Integer.toString(a_8_bol_x);
            szamok.add(Integer.toString(a_8_bol_x));
            gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            a_8_bol_x = 7;
        }

        boolean tovabb_huzas = true;

        // The searched list is copied as is. Exactly seven entries skip the random loop, and fewer
        // are filled up to seven.
        if (a_8_top_tipus == 100)
        {
            a_8_bol_x = 7;
            for(int lista_hossz = 0; lista_hossz < keresendo_szamok_lista.size(); lista_hossz++)
            {
                if (lista_hossz == 0) varazsolt_szamsor = keresendo_szamok_lista.get(lista_hossz);
                else varazsolt_szamsor = varazsolt_szamsor + "," + keresendo_szamok_lista.get(lista_hossz);
                hanyszor_huzasok++;
                szamok.add(keresendo_szamok_lista.get(lista_hossz));
            }

            gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            if (hanyszor_huzasok == 7) tovabb_huzas = false;
        }


        if (a_8_top_tipus == 103) gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";


        // With a count of zero, the loop draws from the complement set, and a_8_bol_x becomes 7.
        // All seven digits then come from outside the chosen group. Type 103 resets the count to 0
        // to select the non-adjacent mode.
        if (a_8_bol_x == 0)
        {
            if (a_8_top_tipus == 95) gomb_szoveg = "1,3,5,7,9"; //paros

            if (a_8_top_tipus == 96) gomb_szoveg = "0,2,4,6,8"; //paratlan

            if (a_8_top_tipus == 97) gomb_szoveg = "4,5,6,7,8,9"; //alacsony

            if (a_8_top_tipus == 98) gomb_szoveg = "0,1,2,3,7,8,9"; //magas

            if (a_8_top_tipus == 99) gomb_szoveg = "0,1,2,3,4,5,6"; //kb ugyan az nem

            if (a_8_top_tipus == 101) //kb uguyan az szam
            {
                String[] tomb;
                String sor;
                int lottoszam;
                tomb = gomb_szoveg.split(",");
                for(lottoszam = 0 ; lottoszam < tomb.length; lottoszam++)
                {
                    sor = tomb[lottoszam];
                    szamok.add(sor);
                }
                gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            }
            a_8_bol_x = 7;

            if (a_8_top_tipus == 103) a_8_bol_x = 0;
        }

        String[] tomb;
        tomb = gomb_szoveg.split(",");

        while(tovabb_huzas)
        {
            int rnd = getRandomNumber(0, tomb.length-1);

            if (a_8_top_tipus == 103)
            {
                // In run mode the first pick seeds the list without being counted, so the run
                // holds a_8_bol_x + 1 digits. For example, with 3 the result could be "4,5,6,7".
                if (a_8_bol_x > 0)
                {
                    if (Count_Lepcsofok(szamok, tomb[rnd]))
                    {
                        szamok.add(tomb[rnd]);
                        if (szamok.size() == 0) varazsolt_szamsor = tomb[rnd];
                        else varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];
                        hanyszor_huzasok++;
                        if (hanyszor_huzasok == a_8_bol_x) tovabb_huzas = false;
                        continue;
                    }
                    if (szamok.size() == 0)
                    {
                        szamok.add(tomb[rnd]);
                        varazsolt_szamsor = tomb[rnd];
                        continue;
                    }
                }
                else
                {
                    // With a count of zero, only the first pick is counted. Later picks next to
                    // any existing digit are thrown away, so no two drawn digits differ by one,
                    // though a digit may repeat.
                    if (szamok.size() == 0)
                    {
                        szamok.add(tomb[rnd]);
                        varazsolt_szamsor = tomb[rnd];
                        hanyszor_huzasok++;
                        continue;
                    }
                    else
                    {
                        if (Count_Lepcsofok(szamok, tomb[rnd])) continue;
                    }
                }

            }

            // This branch runs only when the random pick was not adjacent and the list is not
            // empty. That pick is dropped. If every digit's upper neighbour is already present or
            // would be 10, nothing is added and a new random pick is tried.
            if (a_8_top_tipus == 103 && a_8_bol_x > 0) {
                // a kihuzott szamok elso, meg nem szereplo felso szomszedja kerul be
                boolean nem_szerepelhet = true;
                String elem = "";

                for (int i = 0; i < szamok.size(); i++) {
                    int szam = 0;
                    elem = "";

                    elem = szamok.get(i);

                    try {
                        // If parsing fails, szam stays 0.
                        szam = Integer.parseInt(elem);
                    } catch (NumberFormatException e) {
                    }
                    if (szam + 1 < 10) {
                        if (!szamok.contains(Integer.toString(szam + 1))) {
                            elem = Integer.toString(szam + 1);
                            nem_szerepelhet = false;
                            break;
                        }
                    }
                }

                if (nem_szerepelhet) continue;
                szamok.add(elem);
                if (szamok.size() == 0) varazsolt_szamsor = elem;
                else varazsolt_szamsor = varazsolt_szamsor + "," + elem;
                hanyszor_huzasok++;
            } else
            {
                if (a_8_top_tipus == 103 && Count_Lepcsofok(szamok, tomb[rnd])) {
                    continue;
                }

                szamok.add(tomb[rnd]);

                if (hanyszor_huzasok == 0) varazsolt_szamsor = tomb[rnd];
                else varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];

                hanyszor_huzasok++;
            }

            if (a_8_top_tipus == 103 && a_8_bol_x == 0)
            {
                if (hanyszor_huzasok == 7) tovabb_huzas = false;
            }
            else if (hanyszor_huzasok == a_8_bol_x) tovabb_huzas = false;
        } //while vege

        // The top-up draws only from digits outside the chosen group, so the group's count stays
        // exactly what the main loop drew. For example, type 95 with 3 gives three even digits and
        // four odd ones.
        gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
        if (a_8_top_tipus == 95) gomb_szoveg = "1,3,5,7,9"; //paros

        if (a_8_top_tipus == 96) gomb_szoveg = "0,2,4,6,8"; //paratlan

        if (a_8_top_tipus == 97) gomb_szoveg = "4,5,6,7,8,9"; //alacsony

        if (a_8_top_tipus == 98) gomb_szoveg = "0,1,2,3,7,8,9"; //magas

        if (a_8_top_tipus == 99) gomb_szoveg = "0,1,2,3,4,5,6"; //kb ugyan az nem

        if (a_8_top_tipus == 101) //kb uguyan az szam
        {
            String[] tomb2;
            String sor2;
            tomb2 = varazsolt_utoljara_huztak.split(",");
            for(int lottoszam = 0 ; lottoszam < tomb2.length; lottoszam++) {
                sor2 = tomb2[lottoszam];
                szamok.add(sor2);
            }
        }

        tomb = gomb_szoveg.split(",");

        // This tops the sequence up to seven digits. Each digit is appended after a comma, so
        // varazsolt_szamsor must already hold something.
        int elemek = 7 - szamok.size();

        // For type 101, szamok also holds the entries of the last draw, so its size cannot give
        // the missing count.
        if (a_8_top_tipus == 101) elemek = 7 - a_8_bol_x; //csak a hianyzo mennyiseget huzzuk ki

        if (elemek > 0)
        {
            int darab = 0;
            tovabb_huzas = true;
            while(tovabb_huzas)
            {
                int rnd = getRandomNumber(0, tomb.length-1);

                if (a_8_top_tipus == 103)
                {
                    if (Count_Lepcsofok(szamok, tomb[rnd])) continue;
                    szamok.add(tomb[rnd]);
                    varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];
                    darab++;
                    if (darab == elemek) tovabb_huzas = false;
                }
                else
                {
                    szamok.add(tomb[rnd]);
                    varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];
                    darab++;
                    if (darab == elemek) tovabb_huzas = false;
                }

            }
        }

        // A random bonus number is drawn unless type 6 has already set it.
        if (a_8_top_tipus != 6) varazsolt_potszam = Integer.toString(getRandomNumber(1, 4));

        General(true);
    }

    /**
     * Returns true when szam differs by exactly one from some entry of szamsor. Equal digits do
     * not count as neighbours.
     */
    public boolean Count_Lepcsofok(ArrayList<String> szamsor, String szam)
    {
        String elem = "";
        int sorszam = 0;
        int szamkent = 0;
        boolean ifoszlop = false;

        // Sorts the caller's list in place, so after any call the szamok list in Szam_Varazslo is
        // in ascending numeric order. The upper-neighbour search below therefore scans from the
        // smallest digit upward.
        Collections.sort(szamsor, new MyComparator());

        for(int darab = 0 ; darab < szamsor.size(); darab++)
        {
            elem = szamsor.get(darab);
            try
            {
                sorszam = Integer.parseInt(elem);
                szamkent = Integer.parseInt(szam);
            } catch (NumberFormatException e) {}
            if (sorszam+1 == szamkent) ifoszlop = true;
            if (sorszam-1 == szamkent) ifoszlop = true;
        }
        return ifoszlop;
    }

    TextView nyil_szoveg = null;
    TextView muato_nyil = null;
    Button ok_gomb = null;
    FrameLayout main_layout = null;
    /**
     * Current step of the first-run guide; 0 to 5 drive the steps and the value keeps growing
     * after the guide closes.
     */
    private int help_csomag_step = 0;

    TextView nyeroszamok_tab = null;
    TextView aktiv_games = null;

    // Shows the first-run help overlay; each tap on the OK button advances to the next step.
    public void Show_Elso_Segitseget() {
        show_help_RUNNING = true;
        final FrameLayout layout = (FrameLayout) findViewById(R.id.frame_content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        main_layout = new FrameLayout(this);
        main_layout.setBackgroundColor(Color.DKGRAY);
        // An alpha of 148 out of 255 leaves the screen behind the guide visible but dimmed.
        main_layout.getBackground().setAlpha(148);
        params.gravity = Gravity.TOP | Gravity.LEFT;

        layout.addView(main_layout, params);
        LinearLayout parent_layout = new LinearLayout(this);
        LinearLayout.LayoutParams parent_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parent_params.weight = 1;
        parent_layout.setLayoutParams(parent_params);
        parent_layout.setOrientation(LinearLayout.VERTICAL);

        // measure(0,0) passes UNSPECIFIED specs, so this is the bar's width from its content and
        // not necessarily the screen width. A third of it is taken as one tab's width: a 1080 px
        // bar gives 360 px, which indents the arrow past the first tab here and past the third tab
        // at step 1.
        RelativeLayout first = (RelativeLayout) findViewById(R.id.actionbar_first);
        first.measure(0,0);
        final int tab_layout_szelesseg = first.getMeasuredWidth() / 3;

        muato_nyil = new TextView(this);
        // getIdentifier returns 0 when the drawable is missing, and 0 means no drawable, so a
        // missing image just leaves the arrow blank.
        int imgId_mutato = getResources().getIdentifier("help_2", "drawable", getPackageName());
        muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_mutato, 0, 0, 0);

        // Left padding equal to one tab width puts the arrow over the second tab; the right
        // padding keeps it clear of the text edge.
        muato_nyil.setPadding(tab_layout_szelesseg,0,getResources().getDimensionPixelSize(R.dimen.dimen_10dp),0);

        LinearLayout.LayoutParams muato_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        muato_params.gravity = Gravity.LEFT;
        muato_nyil.setLayoutParams(muato_params);

        nyil_szoveg = new TextView(this);
        LinearLayout.LayoutParams hatter_szin_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hatter_szin_params.gravity = Gravity.CENTER;
        nyil_szoveg.setLayoutParams(hatter_szin_params);
        nyil_szoveg.setText(getString(R.string.segitseg_1));
        nyil_szoveg.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
        nyil_szoveg.setTextColor(Color.WHITE);
        nyil_szoveg.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        // tablazat_focim_Textsize defaults to 0 and must be set before this method runs, or the
        // guide text and button get a zero text size.
        nyil_szoveg.setTextSize(tablazat_focim_Textsize);

        ok_gomb = new Button(this);
        ok_gomb.setBackgroundColor(getResources().getColor(R.color.luxor_tabla_header));
        ok_gomb.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_8dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_8dp));
        ok_gomb.setText(getString(R.string.ertem_szo));
        LinearLayout.LayoutParams ok_gomb_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ok_gomb.setGravity(Gravity.CENTER);
        ok_gomb.setTextSize(tablazat_focim_Textsize);
        ok_gomb_params.gravity = Gravity.CENTER;
        ok_gomb_params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_8dp), 0, 0);
        ok_gomb.setLayoutParams(ok_gomb_params);

        parent_layout.addView(muato_nyil);
        parent_layout.addView(nyil_szoveg);
        parent_layout.addView(ok_gomb);

        // parent_layout goes into frame_content after the dim overlay, so the arrow, text and
        // button draw on top of the overlay and not under it.
        layout.addView(parent_layout);

        final TextView nyeroszamok_tab = (TextView) findViewById(R.id.nyeroszamok_tab);
        final TextView statisztika = (TextView) findViewById(R.id.statisztika);
        final TextView aktiv_games = (TextView) findViewById(R.id.aktiv_games);

        final View tab1_underline = findViewById(R.id.tab1_underline);
        final View tab2_underline = findViewById(R.id.tab2_underline);
        final View tab3_underline = findViewById(R.id.tab3_underline);

        tab1_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
        tab2_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
        tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

        statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
        aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

        statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
        aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

        nyeroszamok_tab.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
        nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));

        // Each tap runs the block that matches the current step and then increments the counter,
        // so the blocks must stay in ascending order. Step 0 highlights the second tab, 1 the
        // third, 2 the last-draw text, 3 restores that text's colours, 4 shows the help caption,
        // and 5 closes the guide. From 6 on no block matches and taps change nothing.
        ok_gomb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New params are built on every tap, so gravity set at an earlier step never
                // carries over to the next one.
                LinearLayout.LayoutParams muato_params_bottom = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int imgId_mutato = getResources().getIdentifier("help_2", "drawable", getPackageName());

                if (help_csomag_step == 0) {

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_mutato, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.CENTER;
                    muato_nyil.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_2));
                    muato_nyil.setLayoutParams(muato_params_bottom);

                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

                    statisztika.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    statisztika.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));

                }

                if (help_csomag_step == 1) {
                    int imgId_lepes = getResources().getIdentifier("help_2", "drawable", getPackageName());

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_lepes, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.RIGHT;
                    // Right padding of one tab width with right gravity moves the arrow onto the
                    // third tab.
                    muato_nyil.setPadding(0, 0, tab_layout_szelesseg, 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_3));
                    muato_nyil.setLayoutParams(muato_params_bottom);

                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    statisztika.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

                    aktiv_games.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));
                }

                if (help_csomag_step == 2) {

                    // The last-draw text is recoloured so it stands out while the arrow points at
                    // it. Step 3 sets it back to its dark blue background.
                    TextView last_drawed_numbers = (TextView) findViewById(R.id.utolso_huzas_text);
                    last_drawed_numbers.setBackgroundColor(getResources().getColor(R.color.feher));
                    last_drawed_numbers.setTextColor(getResources().getColor(R.color.Fekete));
                    int imgId_lepes = getResources().getIdentifier("help_1", "drawable", getPackageName());

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_lepes, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.LEFT;
                    // The extra top padding moves the arrow down from the tab bar to the last-draw
                    // row.
                    muato_nyil.setPadding(tab_layout_szelesseg, getResources().getDimensionPixelSize(R.dimen.dimen_30dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_4));
                    muato_nyil.setLayoutParams(muato_params_bottom);

                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    statisztika.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                }

                if (help_csomag_step == 3) {
                    int imgId_lepes = getResources().getIdentifier("help_4", "drawable", getPackageName());

                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(imgId_lepes, 0, 0, 0);
                    muato_params_bottom.gravity = Gravity.LEFT;
                    // Top padding of dimen_bal_menu lowers the arrow toward the side menu entry
                    // named in this step's text.
                    muato_nyil.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_bal_menu), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0);
                    nyil_szoveg.setText(getString(R.string.segitseg_5));
                    muato_nyil.setLayoutParams(muato_params_bottom);
                    TextView last_drawed_numbers = (TextView) findViewById(R.id.utolso_huzas_text);
                    last_drawed_numbers.setBackgroundColor(getResources().getColor(R.color.szamoknak_sotetkek));
                    last_drawed_numbers.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                }

                if (help_csomag_step == 4) {

                    int imgId_lepes = getResources().getIdentifier("segitseg_feher", "drawable", getPackageName());
                    // The drawable moves to the top slot so the image sits above the caption text
                    // added below.
                    muato_nyil.setCompoundDrawablesWithIntrinsicBounds(0, imgId_lepes, 0, 0);
                    muato_nyil.setTextColor(Color.WHITE);
                    muato_nyil.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    muato_nyil.setTextSize(tablazat_focim_Textsize);
                    muato_nyil.setText(getString(R.string.segitseg));
                    muato_params_bottom.gravity = Gravity.CENTER;
                    muato_nyil.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_bal_menu),0,getResources().getDimensionPixelSize(R.dimen.dimen_10dp) );
                    nyil_szoveg.setText(getString(R.string.segitseg_6));
                    muato_nyil.setLayoutParams(muato_params_bottom);
                }

                if (help_csomag_step == 5) {

                    // Hiding the three views instead of removing them keeps the references valid
                    // for any later tap.
                    muato_nyil.setVisibility(View.GONE);
                    nyil_szoveg.setVisibility(View.GONE);
                    ok_gomb.setVisibility(View.GONE);

                    // The overlay stays in the layout after the guide ends; only its background
                    // becomes fully transparent.
                    main_layout.getBackground().setAlpha(0);

                    // mContext must be assigned before the final tap, or this line throws.
                    SharedPreferences user_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = user_prefs.edit();
                    // Storing 1 under "elso_segitseg" records that the guide has been seen.
                    // apply() writes asynchronously, so the value may not be on disk yet if the
                    // process dies right away.
                    prefsEditor.putInt("elso_segitseg", 1).apply();

                    // The guide ends with the second tab styled as selected, matching step 0.
                    tab1_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    tab2_underline.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    tab3_underline.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    nyeroszamok_tab.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    aktiv_games.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));

                    aktiv_games.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    nyeroszamok_tab.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));

                    statisztika.setTextColor(getResources().getColor(R.color.aktiv_tab_textcolor));
                    statisztika.setBackgroundColor(getResources().getColor(R.color.selected_tabcolor));

                }


                help_csomag_step++;
            }
        });
    }

    // Offers the pro version; the positive button opens the purchase screen.
    public void Show_Buy_Pro() {

       LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_sima_verzio, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(aktivity_super_statisztika.this, AlertDialog.THEME_HOLO_DARK);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.kiprobalom, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {

                    dialog.dismiss();
                }
            }
        });
        // show() must run before getButton() below, because AlertDialog creates its buttons only
        // when first shown. It must also run before the window attributes are changed, so they
        // override the theme's.
        final AlertDialog dialog_buy = builder.create();
        dialog_buy.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_buy.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;
        dialog_buy.getWindow().setAttributes(lp);
        // Back press and outside taps cannot close the dialog, so only the two buttons can.
        dialog_buy.setCancelable(false);
        // titleDivider exists only in some framework dialog layouts; getIdentifier returns 0 or
        // the view is missing elsewhere, hence the null check.
        int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
        View titleDivider = dialog_buy.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setVisibility(View.GONE);
        }

        // Both buttons are restyled here because the builder only supplies their labels and
        // listeners.
        final Button negative_button = dialog_buy.getButton(AlertDialog.BUTTON_NEGATIVE);

        negative_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        negative_button.setText(R.string.megsem);
        negative_button.setAllCaps(true);
        negative_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative_button.setBackgroundResource(R.drawable.bg_button_megsem);
        negative_button.setTextSize(roundview_textsize);
        negative_button.setGravity(Gravity.CENTER);

        final Button positive_button = dialog_buy.getButton(AlertDialog.BUTTON_POSITIVE);
        positive_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive_button.setText((R.string.kiprobalom));
        positive_button.setAllCaps(true);
        positive_button.setBackgroundResource(R.drawable.bg_ok_button);
        positive_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        positive_button.setTextSize(roundview_textsize);
        positive_button.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative_button, positive_button);

        // Replacing the button's click listener after show() bypasses AlertDialog's automatic
        // dismiss. Closing therefore happens only through the cancel() calls here, and the empty
        // builder listeners never run.
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog_buy != null) {

                    dialog_buy.cancel();
                }
            }
        });

        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog_buy != null) {

                    dialog_buy.cancel();

                    Intent buy_intent = new Intent(getApplicationContext(), aktivity_app_vasarlas.class);
                    // buy_option 1 is what the purchase screen receives for a purchase started
                    // from this dialog.
                    buy_intent.putExtra("buy_option",1);
                    startActivity(buy_intent);
                }

            }
        });

    }
    FrameLayout filter_game_icon;
    BillingClient mBillingClient;

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK result with a null list falls through both branches and does nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK              //Siker
                && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {                        //mar van
            Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // Both the local list and the parameter now refer to the re-queried list, so
            // handlePurchases gets the fresh data.
            List<Purchase> purchases2 = purchases = purchasesResult.getPurchasesList();
            if (purchases2 != null) {
                handlePurchases(purchases);
            }
        }
    }



    /**
     * Credits 1000 points for each verified, purchased and not yet acknowledged purchase of the
     * points SKU. Pending purchases and other SKUs are skipped.
     */
    void handlePurchases(List<Purchase>  purchases) {
        for (Purchase purchase:purchases) {
            // Only the PURCHASED state gets credited. A PENDING purchase of the same SKU falls to
            // the next branch and is left alone.
            if ("misalio.obserwatorlotto.hun.punkty".equals(purchase.getSkus().get(0)) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                boolean valid = verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature());
                // This returns rather than continues, so a bad signature stops processing for
                // every later purchase in the list too.
                if (!valid) {
                    return;
                }

                //leellenőrizni áll-e rögzítve, ha nem
                if (!purchase.isAcknowledged()) {
                    // consume the purchase, then credit 1000 points to the bank
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    // The credit happens only inside the consume callback. If consumption fails,
                    // nothing is added and the purchase stays unconsumed.
                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                SharedPreferences PREFS = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                                // The bank is stored as a double under "putto_bank", and -1 is
                                // returned when the key is absent. For example, a stored 250
                                // becomes 1250 after this purchase.
                                double in = getDouble(PREFS, "putto_bank", -1);
                                in += 1000;
                                SharedPreferences.Editor editor = PREFS.edit();
                                putDouble(editor, "putto_bank", in).apply();
                                // The label may not exist in the current layout, so it is updated
                                // only when found.
                                TextView textView = (TextView) findViewById(R.id.pontjaid_szama);
                                if (textView !=  null) {
                                    textView.setText(getFormatedAmount(in));
                                }
                                // The bank dialog's label exists only while that dialog has been
                                // built.
                                if (dialog_bank_money != null) {
                                    dialog_bank_money.setText(getFormatedAmount(in));
                                }
                                Toast_Coins_Added("  " + getString(R.string.gratulalunk_coins) + " " + getString(R.string.vasarolt_pontot_szereztel_1000), true);
                            }
                        }
                    };
                    mBillingClient.consumeAsync(consumeParams, listener);

                }

            } else if ("misalio.obserwatorlotto.hun.punkty".equals(purchase.getSkus().get(0)) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                // pending purchases are not handled
            } else if (!"misalio.obserwatorlotto.hun.punkty".equals(purchase.getSkus().get(0))) {
                // purchases of other products are ignored
            }
        }
    }



    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        // A verification that throws IOException counts as an invalid signature.
        try {
            return Security.verifyPurchase("BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Builds a new billing client on every call, with this activity as the purchase listener.
     * After the connection succeeds, it queries the points SKU and launches the purchase flow for
     * it.
     */
    public void Show_Buy_Coins() {
        mBillingClient = BillingClient.newBuilder(aktivity_super_statisztika.this).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // If setup fails, nothing is shown to the user and no flow starts.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                    // The BillingClient is ready. Now query the product details.
                    List<String> skuList = new ArrayList<>();
                    skuList.add("misalio.obserwatorlotto.hun.punkty");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // Process the result.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                            && skuDetailsList != null) {
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            String skuas = skuDetails.getSku();
                                            skuDetails.getPrice();
                                            // The flow is launched only for the exact points SKU,
                                            // even if other details come back.
                                            if ("misalio.obserwatorlotto.hun.punkty".equals(skuas)) {
                                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails)
                                                        .build();
                                                mBillingClient.launchBillingFlow(aktivity_super_statisztika.this, flowParams);
                                            }
                                        }

                                    }
                                }
                            });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Shows a confirmation before a search. On continue, it stores the draw count and date on
     * stat_rekord and then starts the search task.
     */
    public void Show_Kereses_Figyelmeztetes(final int huzasok_szama_a_kereseshez, final String datum) {
        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        View dialoogView = layoutInflaterAndroid.inflate(R.layout.figyelmeztetes_kereses, null);

        CheckBox checkBox = dialoogView.findViewById(R.id.figyelmeztetes_checkbox);
        checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                        // The checkbox state is passed on as +1 when checked and -1 when
                        // unchecked.
                        if (checked)
                            check_dialog_warnings(1, true, 1);
                        else
                            check_dialog_warnings(1, true, -1);
                    }
                });

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(aktivity_super_statisztika.this, 2);
        alertDialogBuilderUserInput.setView(dialoogView);

        // Left empty. After show(), a listener is set directly on the button, and that listener
        // replaces this one. Because of that the dialog does not close by itself, and the handlers
        // cancel it explicitly.
        alertDialogBuilderUserInput.setPositiveButton(getString(R.string.tovabb), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {


            }
        });
        alertDialogBuilderUserInput.setNegativeButton(R.string.megsem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        final AlertDialog dialog_warning = alertDialogBuilderUserInput.create();
        // show() must come before the window and button changes below. getButton returns the
        // buttons only once the dialog has been shown.
        dialog_warning.show();

        // copyFrom keeps the dialog's current window attributes, so only size, gravity and dimming
        // are overridden. A dimAmount of 0.7 darkens what is behind the dialog by 70 percent.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_warning.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;

        dialog_warning.getWindow().setAttributes(lp);
        // Back and outside touches do nothing, so the dialog closes only through its two buttons.
        dialog_warning.setCancelable(false);
        // The platform title divider is looked up by name and hidden. The lookup can find nothing,
        // hence the null check.
        View divider = dialog_warning.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        Button negative = dialog_warning.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));

        negative.setText(R.string.megsem);
        negative.setAllCaps(true);
        negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative.setBackgroundResource(R.drawable.bg_button_megsem);
        negative.setTextSize(roundview_textsize);
        negative.setGravity(Gravity.CENTER);


        Button positive = dialog_warning.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive.setText(R.string.tovabb);
        positive.setAllCaps(true);
        positive.setBackgroundResource(R.drawable.bg_kek_button);
        positive.setTextColor(getResources().getColor(R.color.feher));
        positive.setTextSize(roundview_textsize);
        positive.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative, positive);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    dialog_warning.cancel();
                }
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    // The dialog is closed first. The record is then updated before the search
                    // task is created and executed.
                    dialog_warning.cancel();

                    stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez);
                    stat_rekord.set_datum(datum);
                    Kereses_Task = new Sql_kereses_Task(null, 0);
                    Kereses_Task.execute((Void) null);
                }
            }
        });

    }

    /**
     * Adds filter_game inside a semi-transparent dark frame at the top right of frame_jatekok.
     * filter_game must already exist and must not have a parent, because addView throws if the
     * child is already attached elsewhere.
     */
    public void create_game_filter() {

        FrameLayout game_filter_place = findViewById(R.id.frame_jatekok);
        filter_game_icon = new FrameLayout(this);

        FrameLayout.LayoutParams linasLinas = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filter_game_icon.setBackgroundColor(Color.DKGRAY);
        filter_game_icon.getBackground().setAlpha(128);

        linasLinas.gravity = Gravity.TOP | Gravity.RIGHT;

        filter_game_icon.addView(filter_game);
        game_filter_place.addView(filter_game_icon, linasLinas);

        filter_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coins dialog opens only while the dialog_bank_and_coins field is null, so
                // repeated taps do not stack dialogs.
                if (dialog_bank_and_coins == null) {
                    Show_Add_Coins_Dialog();
                }
            }
        });

    }
    /**
     * Offers to open the add-coins dialog. Its layout, button styling and non-cancelable behaviour
     * follow the same pattern as the search warning.
     */
    public void Show_Nincs_Coins_Dialog() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dilogView = layoutInflaterAndroid.inflate(R.layout.dialog_nincs_coins, null);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(aktivity_super_statisztika.this, 2);
        alertDialogBuilderUserInput.setView(dilogView);

        alertDialogBuilderUserInput.setPositiveButton(getString(R.string.igen), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {


            }
        });
        alertDialogBuilderUserInput.setNegativeButton(R.string.megsem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null) {
                            dialog.dismiss();

                        }
                    }
                });

        final AlertDialog dialog_buy = alertDialogBuilderUserInput.create();
        dialog_buy.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_buy.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;

        dialog_buy.getWindow().setAttributes(lp);
        dialog_buy.setCancelable(false);
        View divider = dialog_buy.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        Button negative = dialog_buy.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        negative.setText(R.string.megsem);
        negative.setAllCaps(true);
        negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative.setBackgroundResource(R.drawable.bg_button_megsem);
        negative.setTextSize(roundview_textsize);
        negative.setGravity(Gravity.CENTER);


        Button positive = dialog_buy.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive.setText(R.string.igen);
        positive.setAllCaps(true);
        positive.setBackgroundResource(R.drawable.bg_ok_button);
        positive.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        positive.setTextSize(roundview_textsize);
        positive.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative, positive);


        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                }
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                    // The add-coins dialog opens only if none is currently held in
                    // dialog_bank_and_coins.
                    if (dialog_bank_and_coins == null) {
                        Show_Add_Coins_Dialog();

                    }

                }
            }
        });

    }
    /**
     * Shows the winning and losing ticket totals with an option to reset both to zero.
     * bank_dialog_view is the open bank dialog whose counters get zeroed on reset.
     */
    public void Show_Reset_Stat(View bank_dialog_view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_reset_nyertel, null);

        TextView nyertek = view.findViewById(R.id.nyert_all);
        TextView vesztesegek = view.findViewById(R.id.vesztett_all);

        TextView nyert_txt = view.findViewById(R.id.nyertel_ennyit);
        TextView vesztem_txt = view.findViewById(R.id.vesztettel_ennyit);
        nyert_txt.setText(getString(R.string.sansa_nyertes));
        vesztem_txt.setText(getString(R.string.sansa_vesztes));

        SharedPreferences PREFS = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        // Both counters read -1 when the key has never been written, and that value is formatted
        // as it is.
        int nyert = PREFS.getInt("super_nyert_szelveny", -1);
        int vesztett = PREFS.getInt("super_vesztes_szelveny", -1);

        nyertek.setText(getFormatedAmountInteger(nyert));
        vesztesegek.setText(getFormatedAmountInteger(vesztett));

        TextView title = new TextView(this);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title.setGravity(Gravity.LEFT);
        title.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_20dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        title.setTextSize(roundview_textsize);
        title.setAllCaps(true);
        title.setBackgroundResource(R.drawable.bg_ok_button);
        title.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        title.setText(getString(R.string.joker_szo) + " " + getString(R.string.osszesites));
        title.setTextColor(getResources().getColor(R.color.feher));

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(aktivity_super_statisztika.this, 2);
        // A custom title view replaces the default one, so the divider below it is hidden as in
        // the other dialogs.
        alertDialogBuilderUserInput.setCustomTitle(title);
        alertDialogBuilderUserInput.setView(view);

        alertDialogBuilderUserInput.setPositiveButton(getString(R.string.igen), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {


            }
        });
        alertDialogBuilderUserInput.setNegativeButton(R.string.megsem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null) {
                            dialog.dismiss();

                        }
                    }
                });

        final AlertDialog dialog_buy = alertDialogBuilderUserInput.create();
        dialog_buy.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_buy.getWindow().getAttributes());
        // Unlike the other dialogs, this one wraps its content in width instead of filling the
        // screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;

        dialog_buy.getWindow().setAttributes(lp);
        dialog_buy.setCancelable(false);
        View divider = dialog_buy.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        Button negative = dialog_buy.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        negative.setText(R.string.megsem);
        negative.setAllCaps(true);
        negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negative.setBackgroundResource(R.drawable.bg_button_megsem);
        negative.setTextSize(roundview_textsize);
        negative.setGravity(Gravity.CENTER);


        Button positive = dialog_buy.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        positive.setText(R.string.igen);
        positive.setAllCaps(true);
        positive.setTextColor(getResources().getColor(R.color.feher));
        positive.setBackgroundResource(R.drawable.bg_ok_button);
        positive.setTextSize(roundview_textsize);
        positive.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negative, positive);

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                }
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_buy != null) {
                    dialog_buy.cancel();
                    // Both counters are written as 0 with separate edits. Each apply() persists
                    // asynchronously.
                    SharedPreferences PREFS = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                    PREFS.edit().putInt("super_nyert_szelveny", 0).apply();
                    PREFS.edit().putInt("super_vesztes_szelveny", 0).apply();

                    // This is a local variable, separate from the dialog_bank_money field. It is
                    // looked up in the passed bank dialog view and is null if that view lacks the
                    // id.
                    TextView dialog_bank_money = (TextView)bank_dialog_view.findViewById(R.id.nyert_txt);
                    TextView dialog_lose_money = (TextView)bank_dialog_view.findViewById(R.id.nem_nyert_txt);

                    if (dialog_bank_money!= null)
                        dialog_bank_money.setText("0");
                    if (dialog_lose_money!= null)
                        dialog_lose_money.setText("0");

                    Show_Custom_Toast(getString(R.string.torolve), true);

                }
            }
        });

    }

    private boolean filter_game_open = false;

    // -------- SuperLotto - VÁSÁRLÁS és PÉNZESZSÁK --------------------------------

    //Hirdetés coin text
    TextView hirdetes_coin_text = null;
    //Hirdetés text
    TextView hirdetes_text = null;
    //Hirdetés info
    TextView hirdetes_info = null;
    //Hirdetés info kép
    TextView hirdetes_info_kep = null;
    LinearLayout sor_buy_kredit = null;

    //Hirdetés info szín visszaállítás miatt
    private boolean hirdetes_info_enabled = true;

    TextView dialog_bank_money = null;

    AlertDialog dialog_bank_and_coins = null;

    public void Show_Add_Coins_Dialog() {
        // This stays true while the bank dialog is open, and only the close button clears it.
        filter_game_open = true;
        final LayoutInflater inflater = (LayoutInflater) this
        .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialog_view = inflater.inflate(R.layout.dialog_add_coins, null);

        final SharedPreferences preferences = mContext.getSharedPreferences("PrefsObserwatorLotto", 0);

        LinearLayout csak_tetet_szamol = (LinearLayout)dialog_view.findViewById(R.id.csak_tetet_szamol);
        LinearLayout sor_buy_coin = (LinearLayout)dialog_view.findViewById(R.id.sor_buy);
        sor_buy_kredit = (LinearLayout)dialog_view.findViewById(R.id.sor_buy_kredit);
        hirdetes_info = (TextView)dialog_view.findViewById(R.id.hirdetes_info);
        hirdetes_coin_text = (TextView)dialog_view.findViewById(R.id.hirdetes_coin_text);
        hirdetes_text = (TextView)dialog_view.findViewById(R.id.hirdetes_text);
        hirdetes_info_kep = (TextView)dialog_view.findViewById(R.id.hirdetes_eye_selected);

        TextView nyertel_ennyit = (TextView)dialog_view.findViewById(R.id.nyertel_ennyit);
        TextView vesztettel_ennyit = (TextView)dialog_view.findViewById(R.id.vesztettel_ennyit);
        LinearLayout veszt_nyert_statisztika = (LinearLayout)dialog_view.findViewById(R.id.veszt_nyert_statisztika);

        TextView nyert_txt = (TextView)dialog_view.findViewById(R.id.nyert_txt);
        TextView nem_nyert_txt = (TextView)dialog_view.findViewById(R.id.nem_nyert_txt);

        nyertel_ennyit.setText(getString(R.string.sansa_nyertes));
        vesztettel_ennyit.setText(getString(R.string.sansa_vesztes));

        // Each count is -1 when nothing has been stored yet, and that value is passed to the
        // formatter as is.
        int nyertel_ennyi_int = preferences.getInt("super_nyert_szelveny", -1);
        int vesztettel_ennyi_int = preferences.getInt("super_vesztes_szelveny", -1);

        nyert_txt.setText(getFormatedAmountInteger(nyertel_ennyi_int));
        nem_nyert_txt.setText(getFormatedAmountInteger(vesztettel_ennyi_int));

        veszt_nyert_statisztika.setVisibility(View.VISIBLE);

        // The first-use hint appears only once, because the flag is written as 1 right after it is
        // shown.
        if (preferences.getInt("bank_elso_segitseg", -1) == -1) {
            csak_tetet_szamol.setVisibility(View.VISIBLE);

            preferences.edit()
            .putInt("bank_elso_segitseg", 1)
            .apply();
        }

        nyertel_ennyit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Reset_Stat(dialog_view);
            }
        });
        vesztettel_ennyit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Reset_Stat(dialog_view);
            }
        });

        // ------------------ //
        if (!hirdetes_info_enabled) {
            hirdetes_info.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_coin_text.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_text.setTextColor(getResources().getColor(R.color.timestamp));

            // getIdentifier returns 0 when no such drawable exists, which clears the left drawable
            // instead of setting one.
            int resId = getResources().getIdentifier("hirdetes_unselected", "drawable", getPackageName());
            hirdetes_info_kep.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
        // When the "pdd" preference is 1, the coin purchase row is hidden.
        if (preferences.getInt("pdd", -1) == 1) {
            sor_buy_coin.setVisibility(View.GONE);
        }
        dialog_bank_money = (TextView)dialog_view.findViewById(R.id.dialog_bank_money);
        // A missing bank reads as -1, so an unset bank is shown as a negative amount in red.
        double bank_money = getDouble(preferences, "putto_bank", -1);
        dialog_bank_money.setText(getFormatedAmount(bank_money));
        if (bank_money<0) {
            dialog_bank_money.setTextColor(getResources().getColor(R.color.pastel_piros));
        } else {
            dialog_bank_money.setTextColor(getResources().getColor(R.color.pastel_zold));
        }
        // ------------------ //

        sor_buy_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the purchase activity with buy_option 1.
                Intent intent = new Intent(getApplicationContext(), aktivity_app_vasarlas.class);
                intent.putExtra("buy_option", 1);
                startActivity(intent);
            }
        });

        sor_buy_kredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The credit row opens Show_Buy_Coins while the bank dialog stays open.
                Show_Buy_Coins();
            }
        });

        // The ad row starts the ad screen for its "result", which onActivityResult (request 1)
        // credits: the interstitial when the server's show_full_ad_setting is 1, else the video.
        // After an interstitial reward the row stays greyed out (disabled) for 30 s.
        dialog_view.findViewById(R.id.sor_hirdetes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hirdetes_info_enabled) {
                    Class<?> hirdetes = preferences.getInt("show_full_ad_setting", 0) == 1 ? aktivity_ad_interstitial.class : aktivity_ad_video.class;
                    startActivityForResult(new Intent(aktivity_super_statisztika.this, hirdetes), 1);
                }
            }
        });

        AlertDialog.Builder dialog_bank_and_coins_builder =
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        dialog_bank_and_coins_builder.setView(dialog_view);
        dialog_bank_and_coins_builder.setPositiveButton(getString(R.string.bezar),
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog_bank_and_coins != null) {
                    dialog_bank_and_coins.cancel();
                    dialog_bank_and_coins = null;
                }
                filter_game_open = false;
            }
        });

        dialog_bank_and_coins = dialog_bank_and_coins_builder.create();
        // ------------------ //

        dialog_bank_and_coins.show();
        // Window attributes are set after show(). copyFrom keeps the current attributes, so only
        // width, height, gravity and dim change.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog_bank_and_coins.getWindow().getAttributes());  // <= first
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT; // Fill Parent
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // Wrap Content
        wmlp.gravity = Gravity.CENTER;
        wmlp.dimAmount = 0.7f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        dialog_bank_and_coins.getWindow().setAttributes(wmlp);

        // The back key and outside taps cannot close the dialog. The close button is the only
        // exit, so filter_game_open is always reset there.
        dialog_bank_and_coins.setCancelable(false);

        // titleDivider is looked up by name in the android package and may not exist under the
        // current theme, hence the null check.
        int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
        View alertTitleDivider = dialog_bank_and_coins.findViewById(dividerId);
        if (alertTitleDivider != null) {
            alertTitleDivider.setVisibility(View.GONE); // Removes horizontal line
        }

        // ------------------ // BEZÁR GOMB

        Button negativeButton = dialog_bank_and_coins.getButton(AlertDialog.BUTTON_POSITIVE);

        negativeButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding left
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding top
        getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding right
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); // Set padding bottom

        negativeButton.setText(getString(R.string.bezar));
        negativeButton.setAllCaps(true);

        negativeButton.setBackgroundResource(R.drawable.bg_button_megsem);
        negativeButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

        negativeButton.setTextSize(roundview_textsize);
        negativeButton.setGravity(Gravity.CENTER);

        // Replacing the button's own listener after show() stops the dialog from closing by
        // itself. It also means the builder's positive listener is never called, so closing and
        // the flag reset happen here.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (dialog_bank_and_coins != null) {
                    dialog_bank_and_coins.cancel();
                    dialog_bank_and_coins = null;
                }
                filter_game_open = false;
            }
        });
        // ------------------ //
    }

    SharedPreferences.Editor putDouble(final SharedPreferences.Editor edit, final java.lang.String key, final double value) {
        // SharedPreferences has no double type, so the value is stored as its raw IEEE 754 bits in
        // a long. For example, 1.5 is stored as 0x3FF8000000000000. Read it back only through
        // getDouble.
        return edit.putLong(key, Double.doubleToRawLongBits(value));
    }

    double getDouble(final SharedPreferences prefs, final java.lang.String key, final double defaultValue) {
        // This contains check is what makes defaultValue reachable. The 0 passed to getLong below
        // is never returned, and 0 bits would decode to 0.0 rather than to the default.
        if ( !prefs.contains(key)) {
            return defaultValue;
        }
        // The key must have been written as a long. A value of another type under this key makes
        // getLong throw ClassCastException.
        return Double.longBitsToDouble(prefs.getLong(key, 0));
    }

    /**
     * This shows how many variations (osszesen) are involved and asks for confirmation before the
     * save task is started.
     */
    public void Show_Variaciok_Figyelmeztetes(int osszesen, final ArrayList<String> found_szelveny_list,
                                               final ArrayList<String> hits_stat_szelveny_list,
                                               final int values_are_valid, final int elvett_szam_int, final int talalat_int,
                                               final boolean predict_anyway, final int no_treshold,
                                               final TextView prediction_textview, boolean add_game,
                                               final int start_count_of_games, final double saved_played_szelveny_from_prediction,
                                               final AlertDialog szamtablazat_dialog) {
        // ---------- Dialog UI INIT -----------------
        LayoutInflater inflater = getLayoutInflater();
        final View dialog_view = inflater.inflate(R.layout.figyelmeztetes_variacio, null);

        final CheckBox figyelmeztetes_checkbox = (CheckBox)dialog_view.findViewById(R.id.figyelmeztetes_checkbox);
        TextView szoveg = (TextView)dialog_view.findViewById(R.id.figyelmeztetes_variaciok);

        String message = getString(R.string.osszesen)
        + " " + Integer.toString(osszesen) + ". "
        + getString(R.string.figyelem_variacio_osszesen);

        szoveg.setText(message);

        // BUTTON UI beállítás
        figyelmeztetes_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton view, boolean isChecked) {
                if (isChecked) {
                    // The choice is stored on every toggle, 1 when checked and -1 when unchecked,
                    // not when the dialog closes.
                    check_dialog_warnings(2, true, 1);
                } else {
                    check_dialog_warnings(2, true, -1);
                }
            }
        });

        // ---------- Dialog INIT -----------------
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        dialog.setView(dialog_view);

        // The empty listener is still needed so the builder creates the button. Its click handling
        // is replaced after show().
        dialog.setPositiveButton(R.string.tovabb, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int button) {
                // csak az override használja aztn tovább!
            }
        });
        dialog.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } });

        final AlertDialog dialog_warning = dialog.create();
        dialog_warning.show();

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog_warning.getWindow().getAttributes());  // <= first
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT; // Fill Parent
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // Wrap Content
        wmlp.gravity = Gravity.CENTER;
        wmlp.dimAmount = 0.7f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        dialog_warning.getWindow().setAttributes(wmlp);

        // Only the two buttons can close the warning.
        dialog_warning.setCancelable(false);

        int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
        View titleDivider = dialog_warning.findViewById(titleDividerId);
        if (titleDivider != null)
            titleDivider.setVisibility(View.GONE); // Removes horizontal line

        // ------------------ //

        Button negativeButton = dialog_warning.getButton(AlertDialog.BUTTON_NEGATIVE);

        negativeButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding left
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding top
        getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding right
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); // Set padding bottom

        negativeButton.setText(R.string.megsem);
        negativeButton.setAllCaps(true);

        negativeButton.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
        negativeButton.setBackgroundResource(R.drawable.bg_button_megsem);

        negativeButton.setTextSize(roundview_textsize);
        negativeButton.setGravity(Gravity.CENTER);

        // ------------------ // KÉK POZITÍV BUTTON

        Button positiveButton = dialog_warning.getButton(AlertDialog.BUTTON_POSITIVE);

        positiveButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding left
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding top
        getResources().getDimensionPixelSize(R.dimen.dimen_10dp), // Set padding right
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); // Set padding bottom

        positiveButton.setText(R.string.tovabb);
        positiveButton.setAllCaps(true);

        positiveButton.setBackgroundResource(R.drawable.bg_kek_button);
        positiveButton.setTextColor(getResources().getColor(R.color.feher));

        positiveButton.setTextSize(roundview_textsize);
        positiveButton.setGravity(Gravity.CENTER);

        Set_Buttons_Even(negativeButton, positiveButton);

        // Button click workaround, ne zárja azonnal a dialogot
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null) {
                    dialog_warning.cancel();
                    // mentés háttérszálon
                    sql_saving_task = new Sql_save_Task(found_szelveny_list, hits_stat_szelveny_list,
                            values_are_valid, elvett_szam_int, talalat_int,
                            predict_anyway, no_treshold, prediction_textview,
                            false, start_count_of_games,
                            saved_played_szelveny_from_prediction, szamtablazat_dialog);
                    sql_saving_task.execute((Void) null);
                }
            }
        });

        // This replaces the builder's negative listener, which therefore never runs. Cancelling
        // closes the warning without starting the save.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_warning != null)
                    dialog_warning.cancel();
            }
        });
    }

    /**
     * True while the date tab is selected. The positive button reads it to choose which validation
     * to run.
     */
    private boolean kereses_datum_alapjan =false;
    DatePickerDialog datePickerDialog;

    /**
     * Builds and shows the range dialog only while no dialog is held in Idointervallum_dialog. If
     * one is held, the arguments are ignored. Every path that closes the dialog sets the field
     * back to null so the next call builds a fresh dialog. A non-empty datum opens the date tab.
     */
    public void Idointervallum_dialog(int kod,int huzasok_szama,String datum) {
        kereses_datum_alapjan =false; //Alapértelmezetten a huzasokszama alapjan kezdjük a keresést..

        if(Idointervallum_dialog==null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_set_timeframe, null);
            final TextView text_huzasok_alapjan=(TextView) dialogView.findViewById(R.id.text_huzasok_alapjan);
            final TextView text_datum=(TextView) dialogView.findViewById(R.id.text_datum);
            final EditText huzasok_number = (EditText) dialogView.findViewById(R.id.huzasok_number);
            final EditText start_datum = (EditText) dialogView.findViewById(R.id.start_datum);
            final EditText end_datum = (EditText) dialogView.findViewById(R.id.end_datum);

            final TextView hiba_txt=(TextView) dialogView.findViewById(R.id.hiba_txt);

            // Zero or negative huzasok_szama falls back to the default of 50.
            if(huzasok_szama>0) {
                huzasok_number.setText(Integer.toString(huzasok_szama));
            } else {
                huzasok_number.setText("50");
            }
            huzasok_number.setEnabled(true);
            huzasok_number.setInputType(InputType.TYPE_CLASS_NUMBER);
            huzasok_number.setSingleLine(true);
            huzasok_number.setCursorVisible(true);
            huzasok_number.setFocusable(true);
            huzasok_number.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            huzasok_number.setSelection(huzasok_number.getText().length());
            huzasok_number.requestFocus();

            // Every date field text starts with a space, including these placeholders. The check
            // at 372 compares against " " + the placeholder string, so both sides must keep the
            // same prefix.
            start_datum.setText(" "+getString(R.string.add_kezd_date));
            start_datum.setSingleLine(true);
            start_datum.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

            start_datum.setEnabled(true);
            start_datum.setInputType(InputType.TYPE_CLASS_TEXT);
            start_datum.setSingleLine(true);
            start_datum.setCursorVisible(false);
            // Not focusable, so no keyboard opens. The field is filled only through the date
            // picker in its click listener.
            start_datum.setFocusable(false);



            end_datum.setText(" "+getString(R.string.add_end_date));
             end_datum.setSingleLine(true);
            end_datum.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            end_datum.setEnabled(true);
            end_datum.setInputType(InputType.TYPE_CLASS_TEXT);
            end_datum.setSingleLine(true);
            end_datum.setCursorVisible(false);
            end_datum.setFocusable(false);

            hiba_txt.setText("");
            hiba_txt.setSingleLine(true);
            hiba_txt.setVisibility(View.GONE);

            if(datum.equals("")) {
                kereses_datum_alapjan =false;
                huzasok_number.setVisibility(View.VISIBLE);

                end_datum.setVisibility(View.GONE);
                start_datum.setVisibility(View.GONE);

                text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_kek_button);
                text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.feher));
                text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));

                text_datum.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                text_datum.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                text_datum.setBackgroundResource(R.drawable.bg_button_megsem);

            }else{
                kereses_datum_alapjan =true;
                huzasok_number.setVisibility(View.GONE);
                end_datum.setVisibility(View.VISIBLE);
                start_datum.setVisibility(View.VISIBLE);
                text_datum.setTextColor(getResources().getColor(R.color.feher));
                text_datum.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                text_datum.setBackgroundResource(R.drawable.bg_kek_button);

                text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

                text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_button_megsem);
                // datum has the shape produced at 424, " start end", so split(" ") gives an empty
                // first element. For " 01-02-yyyy 03-04-yyyy" the parts are ["", "01-02-yyyy",
                // "03-04-yyyy"]. At least three parts are needed, or the indexing throws.
                String[] dateBits=datum.split(" ");
                //A szokozzel tagolt stringben az 1. elem a kezdo, a 2. elem a veg datum.
                start_datum.setText(" "+dateBits[1]);
                end_datum.setText(" "+dateBits[2]);
            }

            text_datum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    huzasok_number.setVisibility(View.GONE);
                    text_datum.setTextColor(getResources().getColor(R.color.feher));
                    text_datum.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    text_datum.setBackgroundResource(R.drawable.bg_kek_button);
                    text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_button_megsem);
                    end_datum.setVisibility(View.VISIBLE);
                    start_datum.setVisibility(View.VISIBLE);
                    kereses_datum_alapjan =true;
                    start_datum.setError(null);
                    end_datum.setError(null);
                    huzasok_number.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                }
            });

            text_huzasok_alapjan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end_datum.setVisibility(View.GONE);
                    start_datum.setVisibility(View.GONE);
                    huzasok_number.setVisibility(View.VISIBLE);
                    text_huzasok_alapjan.setTextColor(getResources().getColor(R.color.feher));
                    text_huzasok_alapjan.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    text_huzasok_alapjan.setBackgroundResource(R.drawable.bg_kek_button);
                    text_datum.setTextColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                    text_datum.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    text_datum.setBackgroundResource(R.drawable.bg_button_megsem);
                    kereses_datum_alapjan =false;
                    start_datum.setError(null);
                    end_datum.setError(null);
                    huzasok_number.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                }
            });



            start_datum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start_datum.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                    final Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(aktivity_super_statisztika.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are 0-based. Month index 2 with day 5
                                    // becomes " 05-03-" + year, which matches the "dd-MM-yyyy"
                                    // pattern used to parse it at 389.
                                    monthOfYear++;
                                    String monthword;
                                    String dayword;
                                    //Ketjegyu honap es nap (0X)

                                    if(monthOfYear<10){
                                        monthword="0"+monthOfYear;
                                    }else{
                                        monthword=""+monthOfYear;
                                    }

                                    if(dayOfMonth<10){
                                        dayword="0"+dayOfMonth;
                                    }else{
                                        dayword=""+dayOfMonth;
                                    }

                                    start_datum.setText(" "+dayword+ "-" + (monthword) + "-" + year);
                                }
                            }, year, month, day);
                    datePickerDialog.show();
                }
            });

            end_datum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end_datum.setError(null);
                    hiba_txt.setVisibility(View.GONE);
                    final Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(aktivity_super_statisztika.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                    // Same 0-based month shift and zero padding as the start
                                    // picker, so both fields share one format.
                                    monthOfYear++;
                                    String monthword;
                                    String dayword;
                                    if(monthOfYear<10){
                                        monthword="0"+monthOfYear;
                                    }else{
                                        monthword=""+monthOfYear;
                                    }

                                    if(dayOfMonth<10){
                                        dayword="0"+dayOfMonth;
                                    }else{
                                        dayword=""+dayOfMonth;
                                    }
                                    end_datum.setText(" "+dayword+ "-" + (monthword) + "-" + year);
                            }
                        }, year, month, day);
                    datePickerDialog.show();
                }
            });

            builder.setView(dialogView);
            //A pozitiv gomb kezeloje kesobb kerul beallitasra, hogy a dialog ne zarodjon be hibas bevitelnel.
            builder.setPositiveButton(R.string.kereses, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // Cancel must also clear the field, or later calls would find a non-null dialog and
            // show nothing.
            builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Idointervallum_dialog != null) {
                        Idointervallum_dialog.dismiss();
                        Idointervallum_dialog = null;
                    }
                }
            });

            Idointervallum_dialog = builder.create();
            // Back and outside taps cannot close it. Only Cancel or a successful search dismisses
            // the dialog.
            Idointervallum_dialog.setCancelable(false);
            Idointervallum_dialog.setCanceledOnTouchOutside(false);
            Idointervallum_dialog.show();
            // These flags are cleared so the draw-count EditText can take focus and raise the soft
            // keyboard, which the next line requests.
            Idointervallum_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            Idointervallum_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(Idointervallum_dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.dimAmount = .7f;
            Idointervallum_dialog.getWindow().setAttributes(params);


            /************* TITLE DIVIDER OFF *************/
            int dividerId = getResources().getIdentifier( "titleDivider", "id", "android" );
            // getIdentifier returns 0 when the platform has no such id, findViewById then yields
            // null, and the check skips the step.
            View dividerr = Idointervallum_dialog.findViewById( dividerId );
            if(dividerr!=null){dividerr.setVisibility(View.GONE);}
/** Begin Dialog Button modifications*/
            final Button negative
                    = Idointervallum_dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negative.setText(R.string.megsem);
            negative.setAllCaps(true);
            negative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            negative.setTextSize(roundview_textsize);
            negative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            negative.setBackgroundResource(R.drawable.bg_button_megsem);
            final Button positive
                    = Idointervallum_dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setText(R.string.kereses);
            positive.setAllCaps(true);
            positive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            positive.setTextSize(roundview_textsize);
            positive.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            positive.setBackgroundResource(R.drawable.bg_ok_button);
            // Both buttons get weight 1 so they split the button row evenly.
            Set_Buttons_Even(negative, positive);

/** End Dialog Button Modifications */


            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!kereses_datum_alapjan) {
                        String huzasok_szama_txt = huzasok_number.getText().toString();

                        int huzasok_szama_szuro_teszt = 0;
                        SharedPreferences sharedpreferences = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                        // Only while the preference is still unset: entering the configured code
                        // in the draw-count field stores cxxx_enb_upd = 1. The text then still
                        // goes through the numeric checks below.
                        if ((sharedpreferences.getInt("cxxx_enb_upd", -1) == -1)) {
                            if (huzasok_szama_txt.equals("YOUR_UNLOCK_CODE")) {
                                sharedpreferences.edit().putInt("cxxx_enb_upd", 1).apply();
                            }
                        }
                        if (huzasok_szama_txt.equals("")) {
                            huzasok_number.setError(getString(R.string.error_nb_ertek));
                            huzasok_number.requestFocus();
                        } else {
                            try {
                                // The field allows digits only, so a failure here means a value
                                // beyond int range. For "9999999999" the count becomes 200000 and
                                // the "too many draws" message is shown.
                                huzasok_szama_a_kereseshez = Integer.valueOf(huzasok_szama_txt);
                            } catch (NumberFormatException e) {
                                huzasok_szama_a_kereseshez = 200000; //tul nagy ertek, hibauzenetet adunk
                                huzasok_szama_szuro_teszt = 1;

                            }
                            if (huzasok_szama_a_kereseshez > 100000) {
                                huzasok_szama_szuro_teszt = 1;
                            }
                            // Accepted counts are 1 to 99999. Zero shows error_nullas, and counts
                            // over 100000 or unparsable text show sok_huzas.
                            if (huzasok_szama_a_kereseshez > 0 && huzasok_szama_a_kereseshez < 100000) {
                                if (Idointervallum_dialog != null) {
                                    Idointervallum_dialog.dismiss();
                                    Idointervallum_dialog = null;
                                }
                                // From 50000 draws, check_dialog_warnings decides: -1 shows the
                                // warning dialog instead of searching directly.
                                if (huzasok_szama_a_kereseshez >= 50000) {
                                    if (check_dialog_warnings(1, false, 0) == -1) {
                                        //Sok huzas eseten figyelmeztetest jelenitunk meg
                                        Show_Kereses_Figyelmeztetes(huzasok_szama_a_kereseshez, "");
                                    } else {
                                        stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez); //huzasok szama
                                        stat_rekord.set_datum("");
                                        // Stores the raw field text, so "007" is saved as typed
                                        // while the search uses 7.
                                        SAVE_DRAWS_NUMBER(huzasok_number.getText().toString());
                                        Kereses_Task = new Sql_kereses_Task(null, 0);
                                        Kereses_Task.execute((Void) null);
                                    }
                                } else {
                                    stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez);
                                    stat_rekord.set_datum("");
                                    SAVE_DRAWS_NUMBER(huzasok_number.getText().toString());
                                    Kereses_Task = new Sql_kereses_Task(null, 0);
                                    Kereses_Task.execute((Void) null);

                                }
                            } else {
                                if (huzasok_szama_szuro_teszt == 0) {
                                    huzasok_number.setError(getString(R.string.error_nullas));
                                } else {
                                    huzasok_number.setError(getString(R.string.sok_huzas));
                                }
                                huzasok_number.requestFocus();
                            }
                        }
                    } else {
                        //Datum alapján keresünk
                        String start_pont = start_datum.getText().toString();
                        String end_pont = end_datum.getText().toString();
                        boolean not_empty = true;
                        // The placeholder still in the field means no date has been picked. Only
                        // the first missing date is reported.
                        if (start_pont.equals(" " + getString(R.string.add_kezd_date))) {
                            hiba_txt.setText(R.string.error_datum_kezdo);
                            start_datum.setError("Nincs kezdo datum megadva");
                            start_datum.requestFocus();
                            hiba_txt.setVisibility(View.VISIBLE);
                            not_empty = false;
                        }
                        if (not_empty == true && end_pont.equals(" " + getString(R.string.add_end_date))) {
                            end_datum.setError("Nincs utolso datum megadva");
                            hiba_txt.setText(R.string.error_datum_utso);
                            end_datum.requestFocus();
                            hiba_txt.setVisibility(View.VISIBLE);
                            not_empty = false;
                        }
                        long amount_days = 0;
                        if (not_empty == true) {

                            // The field texts keep their leading space when parsed with this
                            // pattern.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date d_end = null;
                            try {
                                d_end = sdf.parse(end_pont);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Date d_start = null;
                            try {
                                d_start = sdf.parse(start_pont);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            amount_days = d_end.getTime() - d_start.getTime();
                            // A reversed range is accepted: the difference is taken the other way
                            // and the strings are swapped, so show_intervallum always lists the
                            // earlier date first.
                            if (d_start.after(d_end)) { //if d_start>d_end
                                amount_days = d_start.getTime() - d_end.getTime();
                                String csere = end_pont;
                                end_pont = start_pont;
                                start_pont = csere;
                                //Swap!
                            }
                        }

                        if (not_empty == true) {


                            long timeInMilliseconds = amount_days;
                            // toDays truncates, so a range of 277 days and 23 hours counts as 277.
                            long days = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds);


                            if (Idointervallum_dialog != null) {
                                Idointervallum_dialog.dismiss();
                                Idointervallum_dialog = null;
                            }
                            // Both parts carry their leading space, giving " start end". This is
                            // the format the split at 127 expects when the dialog is reopened with
                            // this value.
                            String show_intervallum = start_pont + end_pont;
                            // Ranges of 278 days or more go through the same warning check as
                            // large draw counts. The draw count passed along is whatever
                            // huzasok_szama_a_kereseshez last held.
                            if (days >= 278) {
                                if (check_dialog_warnings(1, false, 0) == -1) {
                                    //Hosszu idointervallum eseten figyelmeztetest jelenitunk meg
                                    Show_Kereses_Figyelmeztetes(huzasok_szama_a_kereseshez, show_intervallum);
                                } else {
                                    stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez); //huzasok szama
                                    stat_rekord.set_datum(show_intervallum);
                                    Kereses_Task = new Sql_kereses_Task(null, 0);
                                    Kereses_Task.execute((Void) null);
                                }
                            } else {
                                stat_rekord.set_huzasok_szama(huzasok_szama_a_kereseshez); //huzasok szama
                                stat_rekord.set_datum(show_intervallum);
                                Kereses_Task = new Sql_kereses_Task(null, 0);
                                Kereses_Task.execute((Void) null);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Current time as "dd-MM-yyyy HH:mm:ss" in the default time zone and locale.
     */
    public String Get_current_time_LENGYEL(){
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date currentTime = new Date();
        return formatter.format(currentTime);
    }
    /**
     * Gives both buttons weight 1 and full width so they share the row equally. The casts require
     * both buttons to sit in a LinearLayout.
     */
    public void Set_Buttons_Even(Button megsem, Button mentes) {
        LinearLayout.LayoutParams paramsNegative = (LinearLayout.LayoutParams) megsem.getLayoutParams();
        paramsNegative.weight = 1.0f;
        paramsNegative.width = LinearLayout.LayoutParams.MATCH_PARENT;
        paramsNegative.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams paramsPositive = (LinearLayout.LayoutParams) mentes.getLayoutParams();
        paramsPositive.weight = 1.0f;
        paramsPositive.width = LinearLayout.LayoutParams.MATCH_PARENT;
        paramsNegative.height = LinearLayout.LayoutParams.WRAP_CONTENT;


        megsem.setLayoutParams(paramsNegative);
        mentes.setLayoutParams(paramsPositive);
    }

    /**
     * One third of the display height in pixels, using integer division. For example, 1920 gives
     * 640.
     */
    public int get_new_display_height(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height/3;
    }
  private boolean rendezes_in_progress = false;
  private LinearLayout show_top_dialog_fejlec_layout = null;
  private TextView show_top_fejlec_txt = null;
  final ArrayList<Integer> top20_elofordult = new ArrayList<>();
  final ArrayList<Integer> top20_utoljara = new ArrayList<>();
  final ArrayList<Integer> top20_max = new ArrayList<>();
  /**
   * Created without a looper argument, so it runs posted work on the thread that builds the
   * activity.
   *
   * Created with the activity on the main thread, so posted runnables touch views there.
   */
  private final Handler refresh_Hirdetes_Handler = new Handler();
  private final Runnable refreshHirdetes_Runnable = new Refresh_Hirdetes_Runnable();

//**************************** LISTAK DOLGOZAT RENDEZESE, MODOSITASA

  public void Change_szempont(String aktiv_szempont, final adapter_topszamok adapter, final ArrayList<class_topszamok> list, ArrayList<Integer> list2){
    // Rebuilds the adapter list from list2, whose values are indexes shared by all four top20
    // lists. Those lists must stay the same length and in step. The header views must already
    // exist, because they are dereferenced below.
    list.clear();
    int increase = 0;
    // If aktiv_szempont matches none of the three labels, rows get colour 0 and the header is left
    // unchanged, but the list is still rebuilt.
    int szin_szam_color = 0;
    if (aktiv_szempont.equals(getString(R.string.leggyakrabban_szo))){//leggyakrabban
      szin_szam_color = getResources().getColor(R.color.aktiv_tab_bgcolor);
    }
    if (aktiv_szempont.equals(getString(R.string.legutoljara_szo))){//legutoljara
      szin_szam_color = getResources().getColor(R.color.aktiv_tab_bgcolor);
    }
    if (aktiv_szempont.equals(getString(R.string.leghamarabb_szo))){ //leghamarabb
      szin_szam_color = getResources().getColor(R.color.aktiv_tab_bgcolor);
    }
    int szamlalo = 0;
    for (int i = 0; i < list2.size(); i++) {
      szamlalo++;
      // increase holds this row's colour, so the next row's shade is built from it rather than
      // from the base colour.
      increase = szin_szam_color;
      int Arrays_poz = list2.get(i);
      String szamsor = top20_szamsor.get(Arrays_poz);
      int elofordult = top20_elofordult.get(Arrays_poz);
      int utoljara = top20_utoljara.get(Arrays_poz);
      int max = top20_max.get(Arrays_poz);
      class_topszamok osztaly_top = new class_topszamok(0,0,"","","","","","","","","","","","");

      //max
      int maximum = 100 - (max-utoljara);
      // Chance shown in the max column is 100 minus the gap max - utoljara, clamped to 0..99. For
      // example, max 30 and utoljara 12 give 100 - 18 = 82%. Fewer than two occurrences always
      // gives 0%.
      if (maximum<0)maximum = 0;
      if (elofordult<2)maximum = 0;
      if (maximum>99)maximum = 99;
      //ennyiszer elojott
      if (elofordult>0){
        osztaly_top.set_elofordult(getString(R.string.elofordult)+": "+Integer.toString(elofordult));
      }else{
        osztaly_top.set_elofordult(getString(R.string.elofordult)+": Soha");
      }
      //utoljara mikor elojott
      if (utoljara==6000){
        osztaly_top.set_utoljara(getString(R.string.utoljara)+": Soha");
      }else{
        osztaly_top.set_utoljara(getString(R.string.utoljara)+": "+Integer.toString(utoljara));
      }
      //mikor lesz a legnagyobb az esely
      osztaly_top.set_maximum(getString(R.string.max)+": "+Integer.toString(maximum)+"%");

      //RENDEZVE VAN, CSAK AZ OSZLOPOT KELL VALTOZTATNI, HOGY MIT MUTASSON
      if (aktiv_szempont.equals(getString(R.string.leggyakrabban_szo))){ //leggyakrabban
        if (elofordult>0){
          osztaly_top.set_ennyiszer_volt(Integer.toString(elofordult));
        }else{
          osztaly_top.set_ennyiszer_volt("Soha");
        }
      }
      if (aktiv_szempont.equals(getString(R.string.legutoljara_szo))){//legutoljara
        if (utoljara==6000){
          osztaly_top.set_ennyiszer_volt("Soha");
        }else{
          osztaly_top.set_ennyiszer_volt(Integer.toString(utoljara));
        }
      }
      if (aktiv_szempont.equals(getString(R.string.leghamarabb_szo))){ //leghamarabb
        osztaly_top.set_ennyiszer_volt(Integer.toString(max));
      }
      //SZAMMAL KITOLTENI
      String szamsor_int[]=szamsor.split(",");
      // The comma-separated numbers fill at most seven slots in order. Extra numbers are ignored,
      // and missing ones keep the empty strings from the constructor.
      for (int j = 0; j < szamsor_int.length; j++) {
        if (j==0) osztaly_top.set_szam_1(szamsor_int[j]);
        if (j==1) osztaly_top.set_szam_2(szamsor_int[j]);
        if (j==2) osztaly_top.set_szam_3(szamsor_int[j]);
        if (j==3) osztaly_top.set_szam_4(szamsor_int[j]);
        if (j==4) osztaly_top.set_szam_5(szamsor_int[j]);
        if (j==5) osztaly_top.set_szam_6(szamsor_int[j]);
        if (j==6) osztaly_top.set_szam_7(szamsor_int[j]);
      }
      osztaly_top.set_sor_ID(0);
      osztaly_top.set_background_szin(szin_szam_color);
      //aktualis szemponttal kitolti az adapter szamara a listat
      list.add(osztaly_top);
      // Only the first 20 rows derive a lighter shade from the previous row's colour. Every row
      // after the 20th keeps the 20th row's colour.
      if (szamlalo<20){
        szin_szam_color = lighter(increase,0.01);
      }
    }
    adapter.notifyDataSetChanged();
    if (aktiv_szempont.equals(getString(R.string.leggyakrabban_szo))){//leggyakrabban
      show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setText(getString(R.string.elofordulas_alapjan));
    }
    if (aktiv_szempont.equals(getString(R.string.legutoljara_szo))){//legutoljara
      show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setText(getString(R.string.utolso_huzas_alapjan));
    }
    if (aktiv_szempont.equals(getString(R.string.leghamarabb_szo))){ //leghamarabb
      show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
      show_top_fejlec_txt.setText(getString(R.string.maximum_eleres_alapjan));
    }
    // The sorting flag is cleared only here, after a full rebuild. An exception above leaves it
    // set.
    rendezes_in_progress = false;
  }

//************************ SZAMOK ALLITASAHOZ KELL DIALOG

  public void General(boolean varazsolt){
    // The varazsolt values survive only when called with varazsolt true. Otherwise they are
    // emptied before the table is built.
    if (!varazsolt){
      varazsolt_szamsor="";
      varazsolt_potszam="";
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this,2);
    final LinearLayout layout = new LinearLayout(this);
    layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    final LinearLayout layout_kereso = new LinearLayout(this);
    layout_kereso.setBackgroundColor(getResources().getColor(R.color.szamoknak_sotetkek));
    layout_kereso.setOrientation(LinearLayout.VERTICAL);
    layout_kereso.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    layout_kereso.setVisibility(View.GONE);
    layout.addView(layout_kereso);
    builder.setView(layout); // dialog view beállítása

    builder.setPositiveButton(R.string.mentes, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    final AlertDialog dialog1 = builder.create();
    // Window size, gravity and dim are applied after show(), once the dialog window exists.
    dialog1.show();//Action run immediately

    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(dialog1.getWindow().getAttributes());
    params.width = getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_dialog);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.7f;
    dialog1.getWindow().setAttributes(params);
    // Not cancelable, so back and outside touches do not close the dialog; only its buttons do.
    // Builder buttons dismiss it after their empty listeners run.
    dialog1.setCancelable(false);
    // Clearing these flags lets the dialog window take focus and input, and
    // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open.
    dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    // The divider is looked up by name in the android package and may not exist on every theme,
    // hence the null check.
    int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
    View divider = dialog1.findViewById(dividerId);
    if (divider != null) {
      divider.setVisibility(View.GONE);
    }
    jelen_vagy_jovo_jatek_set = 0;
    Create_szamtablazatot(10, 7, 10, 10,layout,dialog1,1,layout_kereso,0,false,true);
  }

  public void Szelveny_modositas(int szavaz_sor_aktual){
    //varazsolt szelvenyre nem lehet modositast csinalni/hasznalni
    varazsolt_szamsor="";
    varazsolt_potszam="";

    AlertDialog.Builder builder = new AlertDialog.Builder(this,2);
    final LinearLayout layout = new LinearLayout(this);
    layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
    layout.setOrientation(LinearLayout.VERTICAL);
    // Unlike General, this layout wraps its height. The divider below is recoloured rather than
    // hidden.
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    final LinearLayout layout_kereso = new LinearLayout(this);
    layout_kereso.setBackgroundColor(getResources().getColor(R.color.szamoknak_sotetkek));
    layout_kereso.setOrientation(LinearLayout.VERTICAL);
    layout_kereso.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    builder.setPositiveButton(R.string.mentes, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });


    layout.addView(layout_kereso);
    builder.setView(layout);
    final AlertDialog dialog_t = builder.create();
    dialog_t.show();//Action run immediately

    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(dialog_t.getWindow().getAttributes());
    params.width = getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_dialog);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.7f;
    dialog_t.getWindow().setAttributes(params);

    dialog_t.setCancelable(false);
    dialog_t.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog_t.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
    View divider = dialog_t.findViewById(dividerId);
    if (divider != null) {
      divider.setBackgroundColor(getResources().getColor(R.color.pastel_gray));
    }
    Create_szamtablazatot(10,7,10,10,layout,dialog_t,1,layout_kereso,szavaz_sor_aktual,true,true);
  }

  public void Szamok_keresese(String title){
    AlertDialog.Builder builder = new AlertDialog.Builder(this,2);
    final LinearLayout layout = new LinearLayout(this);
    layout.setBackgroundColor(getResources().getColor(R.color.feher));
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    //title
    final LinearLayout layout_title = new LinearLayout(this);
    layout_title.setBackgroundResource(R.drawable.bg_button_megsem);
    layout_title.setOrientation(LinearLayout.VERTICAL);
    layout_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    TextView titletxt1 = new TextView(this);
    LinearLayout.LayoutParams txtparam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    titletxt1.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp),
            getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
    titletxt1.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
    titletxt1.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    // tablazat_focim_Textsize starts at 0, so it must be set to a real size before this dialog is
    // built.
    titletxt1.setTextSize(tablazat_focim_Textsize);
    titletxt1.setLayoutParams(txtparam1);
    titletxt1.setGravity(Gravity.CENTER);
    titletxt1.setText(title);
    layout_title.addView(titletxt1);
    builder.setPositiveButton(R.string.kereses, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setNegativeButton(R.string.megsem, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });

    builder.setCustomTitle(layout_title);
    builder.setView(layout); // dialog view beállítása
    final AlertDialog dialog_t = builder.create();
    dialog_t.show();//Action run immediately

    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(dialog_t.getWindow().getAttributes());
    params.width = getResources().getDimensionPixelSize(R.dimen.dimen_lottoszam_dialog);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.7f;
    dialog_t.getWindow().setAttributes(params);

    dialog_t.setCancelable(false);
    int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
    View divider = dialog_t.findViewById(dividerId);
    if (divider != null) {
      divider.setBackgroundColor(getResources().getColor(R.color.pastel_gray));
      divider.setVisibility(View.GONE);
    }
    Create_szamtablazatot(10,7,0,0,layout,dialog_t,0,null,0,false,false);//szama : 10 oszlop, 7 sor

  }

//***********************************  SEGED FUGGVENYEK

  public void Show_Custom_Toast(String notice, boolean positiv){
    View toastlayout = getLayoutInflater().inflate(R.layout.toast_custom_layout, (ViewGroup)findViewById(R.id.toast_layout_root));
    LinearLayout toast_root = toastlayout.findViewById(R.id.toast_layout_root);

    //SetBackground
    if (!positiv){
      // positiv picks the background. The toast sits 60dp above the bottom.
      toast_root.setBackgroundResource(R.drawable.toast_circle_design);
    }else{
      toast_root.setBackgroundResource(R.drawable.toast_positiv);
    }

    Toast coin_toast = new Toast(getApplicationContext());
    TextView message = toastlayout.findViewById(R.id.toast_message);
    message.setText(notice);
    coin_toast.setGravity(Gravity.BOTTOM,0,getResources().getDimensionPixelSize(R.dimen.dimen_60dp));
    coin_toast.setDuration(Toast.LENGTH_SHORT);
    coin_toast.setView(toastlayout);
    coin_toast.show();
  }

  public void keybor() {
    final LinearLayout mainRelativeLayout = (LinearLayout) findViewById(R.id.fo_main);

    // ViewTreeObserver - view fa figyelo
    mainRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect r = new Rect();
        mainRelativeLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = mainRelativeLayout.getRootView().getHeight();
        double keypadHeight = screenHeight - r.bottom;
        // The keyboard counts as open when more than 15% of the root height is hidden. For
        // example, root 2000 px and visible bottom 1400 give 600 > 300, so it is open.
        if (keypadHeight > screenHeight * 0.15) { // 0.15 relativ elérhető magasság az újrarajzoláshoz
          keyboard_open = true;
          if (adView!=null)adView.setVisibility(View.GONE);
          FloatingActionButton btn_try_game_select = (FloatingActionButton) findViewById(R.id.try_game);
          btn_try_game_select.setVisibility(View.GONE);
        }
        else {
          keyboard_open = false;
          SharedPreferences szig_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
          // When pdd is 1 the ad stays INVISIBLE, keeping its space, instead of VISIBLE.
          if (szig_prefs.getInt("pdd",-1)==1){
            if (adView!=null)adView.setVisibility(View.INVISIBLE);
          }else{
            if (adView!=null)adView.setVisibility(View.VISIBLE);
          }
          FloatingActionButton btn_try_game_select = (FloatingActionButton) findViewById(R.id.try_game);
          // The try-game button is shown again only on tab 3. On other tabs it stays as it was.
          if (last_aktiv_tab == 3){
            btn_try_game_select.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }

  protected void unbindDrawables(View view) {
    if (view != null) {
      if (view.getBackground() != null) {
        view.getBackground().setCallback(null);
      }
      // Children are removed recursively, but AdapterView is skipped because it rejects
      // removeAllViews. Background callbacks are detached so drawables stop referencing views. A
      // null view is ignored.
      if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
        for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
          unbindDrawables(((ViewGroup)view).getChildAt(i));
        }
        ((ViewGroup) view).removeAllViews();
      }
    }
  }

  @Override
  public void onBackPressed() {
    final SharedPreferences szig_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
    szig_prefs.getInt("pdd",-1);
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    MyApplication.activityPaused();
    // The banner is destroyed on every pause and the field nulled, so no code here reuses a
    // destroyed banner.
    IronSource.destroyBanner(banner);
    banner = null;
  }

//***************************************** INDITAS UTAN ********************************************

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    final SharedPreferences szig_prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);

    if(requestCode==1){
      // -1 is Activity.RESULT_OK. The code assumes data and its result extra are present, since
      // both are dereferenced. Unknown result strings change nothing.
      if(resultCode==-1) {
        String result=data.getStringExtra("result");
        if(result.equals("-11")){
          if (!isNetworkAvailable()){
            Show_Custom_Toast(getString(R.string.hiba_nincs_internet),false);
          }else{
            Show_Custom_Toast(getString(R.string.hiba_kesobb),false);
          }
        }
        if(result.equals("-1")){
          if (!isNetworkAvailable()){
            Show_Custom_Toast(getString(R.string.hiba_nincs_internet),false);
          }else{
            Show_Custom_Toast(getString(R.string.hiba_kesobb),false);
          }
        }
        if(result.equals("-22")){
          if (!isNetworkAvailable()){
            Show_Custom_Toast(getString(R.string.hiba_nincs_internet),false);
          }else{
            Show_Custom_Toast(getString(R.string.funkcio_nem_jo),false);
          }
        }
        double added_coins = 0;
        if(result.equals("10")){
          // 5000.0/250 adds 20.0 coins and 500.0/100 below adds 5.0. Only these two results credit
          // the bank.
          added_coins = 5000.0/250;
          Toast_Coins_Added("  "+getString(R.string.gratulalunk_coins)+" "+getString(R.string.pontot_szereztel_1000),true);
        }
        if(result.equals("1")){
          added_coins = 500.0/100;
          Toast_Coins_Added("  "+getString(R.string.gratulalunk_coins)+" "+getString(R.string.pontot_szereztel_500),true);
          // Greys out the ad info and marks it disabled, then posts refreshHirdetes_Runnable after
          // 30 s. This happens only when all four views exist.
          if (hirdetes_info!=null && hirdetes_coin_text!=null && hirdetes_text!=null && hirdetes_info_kep!=null){
            hirdetes_info.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_coin_text.setTextColor(getResources().getColor(R.color.timestamp));
            hirdetes_text.setTextColor(getResources().getColor(R.color.timestamp));
            int drawable_kep = getResources().getIdentifier("hirdetes_unselected", "drawable", getPackageName());
            hirdetes_info_kep.setCompoundDrawablesWithIntrinsicBounds(drawable_kep, 0, 0, 0);
            hirdetes_info_enabled = false;
            refresh_Hirdetes_Handler.postDelayed(refreshHirdetes_Runnable,30000);// 30000=30mp
          }
        }
        if(added_coins>0){
          // With no stored balance the default is -1.0, so a 20-coin reward stores 19.0. apply()
          // writes asynchronously.
          double old_money = getDouble(szig_prefs,"putto_bank",-1.0f);
          double putto_bankban = old_money+added_coins;
          SharedPreferences.Editor prefs_Editor = szig_prefs.edit();
          putDouble(prefs_Editor,"putto_bank", putto_bankban).apply();//bevitel -Rewarded
          if (dialog_bank_money!=null)dialog_bank_money.setText(getFormatedAmount(putto_bankban));
        }
      }
    }
  }

  public void Toast_Coins_Added(String notice,boolean grats){
    View toastlayout = getLayoutInflater().inflate(R.layout.toast_coins_added, (ViewGroup)findViewById(R.id.toast_layout_root));
    LinearLayout toast_root = toastlayout.findViewById(R.id.toast_layout_root);

    toast_root.setBackgroundResource(R.drawable.toast_positiv);

    Toast coin_toast = new Toast(getApplicationContext());
    TextView message = toastlayout.findViewById(R.id.toast_message);
    message.setText(notice);


      // Centred vertically with a 60dp offset and shown for the long duration.
      coin_toast.setGravity(Gravity.CENTER_VERTICAL,0,getResources().getDimensionPixelSize(R.dimen.dimen_60dp));

    coin_toast.setDuration(Toast.LENGTH_LONG);
    coin_toast.setView(toastlayout);
    coin_toast.show();
  }
    private int hirdetes_start_sel_nb = 0;
    final ArrayList<Integer> top_10_elofordult = new ArrayList<>();
    final ArrayList<Integer> top_10_utoljara = new ArrayList<>();
    final ArrayList<Integer> top_10_max = new ArrayList<>();
    class_CustomProgressDialog rendezes_dialog = null;

    @Override
    protected void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        // When BillingClient is no longer needed, it's important to terminate the connection
        // using endConnection().
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }

        if ((dialog != null) && (dialog.isShowing())) {
            dialog.cancel();
        }

        // Each receiver is unregistered in its own try block so that a failure on one does not
        // stop the others from being removed.
        try {
            if (ResponseReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(ResponseReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        try {
            if (Shared_ResponseReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(Shared_ResponseReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        try {
            if (Alerts_ResponseReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(Alerts_ResponseReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();

        set_LAST_AKTIVITY(7);

        SharedPreferences shared_pref = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        int paid_version = shared_pref.getInt("pdd", -1);
        if (paid_version == 1) {
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            ((LinearLayout) findViewById(R.id.fo_main)).setPadding(0, 0, 0, 0);
        } else {            //IRON SOURCE HIRDETES :)
            // The banner is created only once per activity instance, and only when
            // check_PAID_VERSION reports -1.
            if ((banner == null) && (check_PAID_VERSION() == -1)) {
                Show_IronSource_Banner();
            }
        }

        if (Loading_alerts_ON == false) {
            check_AKTIV_ALERTS();
        } else {
            // Alert loading was marked as running but no dialog exists, so both flags are reset
            // and the congratulation check below can run again.
            if (Riasztasok_dialog == null) {
                gratula_ertesites_dialog_on = false;
                Loading_alerts_ON = false;
            }
        }

        if (gratula_ertesites_dialog_on == false) {
            check_AKTIV_GRATULACIO();
        }

        // The delayed refresh of the last draws is skipped on the first load and while the
        // bank-and-coins dialog is open.
        if (!FIRST_BETOLTES && (dialog_bank_and_coins==null)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Show_utoljara_huzottakat_Asynctask(false).execute();
                        }
                    });
                }
            }, 3000);
        }

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening this screen clears all notifications of the app.
        notificationManager.cancelAll();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (last_aktiv_tab != 2) {                          //Csak akkor áll vissza ha meg ezeken a menüpontokon áll
            Show_statisztika();
        }

        if (id == R.id.joker_stat_1) {
            stat_listview.setSelection(0);
        } else if (id == R.id.joker_stat_2) {
            stat_listview.setSelection(1);
        } else if (id == R.id.joker_stat_3) {
            // hirdetes_start_sel_nb shifts list positions by one for entries that come after the
            // ad row. With a value of 2, items 3 to 9 land one row lower, items 1 and 2 do not; a
            // value of 0 shifts nothing.
            if ((hirdetes_start_sel_nb < 2) && hirdetes_start_sel_nb > 0) {
                stat_listview.setSelection(3);
            } else {
                stat_listview.setSelection(2);
            }
        } else if (id == R.id.joker_stat_4) {
            if ((hirdetes_start_sel_nb < 3) && hirdetes_start_sel_nb > 0) {
                stat_listview.setSelection(4);
            } else {
                stat_listview.setSelection(3);
            }
        } else if (id == R.id.joker_stat_5) {
            if ((hirdetes_start_sel_nb < 4) && hirdetes_start_sel_nb > 0) {
                stat_listview.setSelection(5);
            } else {
                stat_listview.setSelection(4);
            }
        } else if (id == R.id.joker_stat_6) {
            if ((hirdetes_start_sel_nb < 5) && hirdetes_start_sel_nb > 0) {
                stat_listview.setSelection(6);
            } else {
                stat_listview.setSelection(5);
            }
        } else if (id == R.id.joker_stat_7) {
            if ((hirdetes_start_sel_nb < 6) && hirdetes_start_sel_nb > 0) {
                stat_listview.setSelection(7);
            } else {
                stat_listview.setSelection(6);
            }
        } else if (id == R.id.joker_stat_8) {
            if ((hirdetes_start_sel_nb < 7) && hirdetes_start_sel_nb > 0) {
                stat_listview.setSelection(8);
            } else {
                stat_listview.setSelection(7);
            }
        } else if (id == R.id.joker_stat_9) {
            if ((hirdetes_start_sel_nb < 8) && hirdetes_start_sel_nb > 0) {
                stat_listview.setSelection(9);
            } else {
                stat_listview.setSelection(8);
            }
        } else if (id == R.id.hide_utolsot) {
            UTSO_HUZAS_ON_OFF();
        } else if (id == R.id.eszkoztar) {
            ESZKOZTAR_ON_OFF();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closing without animation so the list jump is not hidden behind the sliding drawer.
        drawer.closeDrawer(GravityCompat.START, false);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read back when the activity is restored.
        savedInstanceState.putInt("last_aktiv_tab", last_aktiv_tab);
        savedInstanceState.putString("current_nyeroszamok_datum", current_nyeroszamok_datum);
        savedInstanceState.putBoolean("show_utoljara_huzottakat_on", show_utoljara_huzottakat_on);

        if (stat_rekord != null) {
            savedInstanceState.putStringArrayList("keresett_szamok", stat_rekord.get_keresett_szamok_listaja());
        }
    }


    //------------------------ASYNC TASK OSZTÁLYOK-----------------------

    /**
     * Loads the top-numbers view off the UI thread, then shows it. With top_show_first_start true,
     * onPostExecute builds the whole dialog. With it false, it only refreshes an existing list,
     * chosen by ezt_mutasd (1, 2 or 3). The StaticFieldLeak warning is suppressed because this
     * inner class holds a reference to the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class Show_Topszamokat_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        final boolean top_show_first_start;
        final int ezt_mutasd;
        final String szempont;
        final adapter_topszamok top_adapter;
        final ArrayList<class_topszamok> top_eredmeny;
        final ArrayList<Integer> top_index;

        Show_Topszamokat_AsyncTask(boolean top_show_first_start, int ezt_mutasd, String szempont, adapter_topszamok top_adapter, ArrayList<class_topszamok> top_eredmeny, ArrayList<Integer> top_index) {
            this.top_show_first_start = top_show_first_start;
            this.ezt_mutasd = ezt_mutasd;
            this.szempont = szempont;
            this.top_adapter = top_adapter;
            this.top_eredmeny = top_eredmeny;
            this.top_index = top_index;
        }

        @Override
        protected void onPreExecute() {
            // When the target top-10 list already holds entries, the ranking is reused and
            // doInBackground does no sorting; the spinner is still shown.
            rendezes_in_progress = true;
            if ((ezt_mutasd == 1) && (top_10_elofordult.size() > 0)) {
                rendezes_in_progress = false;
            }
            if ((ezt_mutasd == 2) && (top_10_utoljara.size() > 0)) {
                rendezes_in_progress = false;
            }
            if ((ezt_mutasd == 3) && (top_10_max.size() > 0)) {
                rendezes_in_progress = false;
            }

            super.onPreExecute();
            // mContext is assumed to be this Activity; the dialog is only built while the activity
            // is not finishing.
            if (!((Activity) mContext).isFinishing()) {
                rendezes_dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                rendezes_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rendezes_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                rendezes_dialog.setCancelable(false);               //ez állítja be hogy az ttléten kívüli területre kattintva ne tünjön el
                rendezes_dialog.setMessage(getString(R.string.rendezes));
                rendezes_dialog.show();
            }
        }


        @Override
        protected Boolean doInBackground(Void... urls) {
            // Selection sort over indices: each pass picks the not-yet-chosen index with the
            // largest value (modes 1 and 2) or the smallest positive value (mode 3), so the result
            // lists every index of top20_elofordult once, ranked. For mode 1 with values [3, 7, 7,
            // 0] the order is [1, 2, 0, 3].
            if (rendezes_in_progress) {
                ArrayList<Integer> kirajzolt_szamok_ids = new ArrayList<>();                 //kirajzolt szamok IDjait foglalja maga
                int top_meret;
                int max_id = 0;
                int max = 0;
                if (ezt_mutasd == 3) {
                    max = 100000;
                }

                if (top20_elofordult.size() < 10) {
                    top_meret = top20_elofordult.size();
                } else {
                    top_meret = 10;
                }
                for (int sor = 0; sor < top20_elofordult.size(); sor++) {
                    boolean max_found = false;
                    // The loop is bounded by top20_elofordult, so top20_utoljara and top20_max
                    // must be at least as long when modes 2 or 3 are used.
                    for (int j = 0; j < top20_elofordult.size(); j++) {    //maxID-t kell meghatározni
                        int element = 0;
                        if (ezt_mutasd == 1) {                    //=Előfordulás szerinti szempont
                            element = top20_elofordult.get(j);
                        }
                        if (ezt_mutasd == 2) {                    //=Utoljara szerinti szempont
                            element = top20_utoljara.get(j);
                        }
                        if (ezt_mutasd == 3) {
                            element = top20_max.get(j);
                        }
                        if (((ezt_mutasd == 1) || (ezt_mutasd == 2))) {        //keres a max ID-t
                            // Strict comparison means that among equal values the lowest index
                            // wins, and a value of 0 never beats the starting max of 0.
                            if (element > max) {
                                boolean kirajzolva = false;
                                for (int l = 0; l < kirajzolt_szamok_ids.size(); l++) {    //végig nézi a már kirajzolt ID-ket
                                    if (kirajzolt_szamok_ids.get(l) == j) {
                                        kirajzolva = true;
                                    }
                                }
                                if (!kirajzolva) {
                                    max_found = true;
                                    max = element;
                                    max_id = j;
                                }
                            }
                        }
                        if (ezt_mutasd == 3) {
                            // Values of 0 or less are never ranked by value in mode 3; they fall
                            // through to the fallback below.
                            if (element > 0) {
                                if (element < max) {        //= ez a minimum számot keresi!
                                    boolean kirajzolva = false;
                                    for (int l = 0; l < kirajzolt_szamok_ids.size(); l++) {    //végig nézi a már kirajzolt ID-ket,
                                        if (kirajzolt_szamok_ids.get(l) == j) {
                                            kirajzolva = true;
                                        }
                                    }
                                    if (!kirajzolva) {
                                        max_found = true;
                                        max = element;
                                        max_id = j;
                                    }
                                }
                            }
                        }
                    }

                    // ha nem talált, az első még nem kirajzolt index kerül be
                    if (!max_found) {
                        boolean keres = true;
                        int k = 0;
                        while (keres) {
                            boolean kirajzolva = false;
                            for (int l = 0; l < kirajzolt_szamok_ids.size(); l++) {
                                if (kirajzolt_szamok_ids.get(l) == k) {
                                    kirajzolva = true;
                                }
                            }
                            if (!kirajzolva) {
                                max_id = k;
                                keres = false;
                            }
                            k++;
                        }
                    }

                    if (ezt_mutasd == 1) {
                        top_10_elofordult.add(max_id);
                    }
                    if (ezt_mutasd == 2) {
                        top_10_utoljara.add(max_id);
                    }
                    if (ezt_mutasd == 3) {
                        top_10_max.add(max_id);
                    }
                    kirajzolt_szamok_ids.add(max_id);
                    // The sentinel has to be restored before every pass, otherwise the next pass
                    // would only accept values beyond the last one picked.
                    if (ezt_mutasd == 3) {
                        max = 100000;
                    } else {
                        max = 0;
                    }
                }
                kirajzolt_szamok_ids.clear();
            }

            return true;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Boolean ad)
        {
            // The progress dialog is dismissed first on both paths, including the refresh-only
            // path.
            rendezes_dialog.dismiss();
            if (top_show_first_start)
            {
                AlertDialog.Builder dialog = new AlertDialog.Builder(aktivity_super_statisztika.this,AlertDialog.THEME_HOLO_DARK);
                LinearLayout minden_layout=new LinearLayout(aktivity_super_statisztika.this);
                show_top_dialog_fejlec_layout=new LinearLayout(aktivity_super_statisztika.this);
                minden_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                minden_layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams paramsLinearLayoutAszamokResCors = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                minden_layout.setLayoutParams(paramsLinearLayoutAszamokResCors);
                show_top_dialog_fejlec_layout.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                show_top_dialog_fejlec_layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams paramsLinearLayoutAszamokResCors2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                show_top_dialog_fejlec_layout.setLayoutParams(paramsLinearLayoutAszamokResCors2);
                //X
                TextView xszoveg = new TextView(aktivity_super_statisztika.this);
                xszoveg.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp),getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
                // 0x05 is Gravity.RIGHT, which keeps the close "X" at the right edge of the custom
                // title.
                xszoveg.setGravity(0x05);
                xszoveg.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                xszoveg.setText("X");
                xszoveg.setTextSize(tablazat_focim_Textsize);
                LinearLayout.LayoutParams paramsxszoveg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsxszoveg.gravity=0x05;
                xszoveg.setLayoutParams(paramsxszoveg);
                show_top_dialog_fejlec_layout.addView(xszoveg);
                // Weight 1 with MATCH_PARENT; the same params object is shared by the heading and
                // the joker line below it.
                final LinearLayout.LayoutParams paramsnyemi = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
                // /Páros, paratlan, 0-3, 4-6, 7-9 /
                TextView nyemispaceszovegfelu = new TextView(aktivity_super_statisztika.this);
                nyemispaceszovegfelu.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dimen_3dp));
                nyemispaceszovegfelu.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                nyemispaceszovegfelu.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                nyemispaceszovegfelu.setTextSize(tablazat_Textsize);
                nyemispaceszovegfelu.setLayoutParams(paramsnyemi);
                nyemispaceszovegfelu.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                String szoveg="";
                // a_8_top_tipus picks the heading: 95 even, 96 odd, 97 to 99 the digit ranges 0-3,
                // 4-6 and 7-9. Any other value leaves the heading empty. Only one branch can
                // match, so the += never adds to an earlier text.
                if (a_8_top_tipus==95)
                {
                    szoveg=getString(R.string.paros_szamok)+" ";
                }
                if (a_8_top_tipus==96)
                {
                    szoveg+=getString(R.string.paratlan_szamok)+" ";
                }
                if (a_8_top_tipus==97)
                {
                    szoveg+=getString(R.string.kozotti_szamok_kisbetu)+" 0 - 3 ";
                }
                if (a_8_top_tipus==98)
                {
                    szoveg+=getString(R.string.kozotti_szamok_kisbetu)+" 4 - 6 ";
                }
                if (a_8_top_tipus==99)
                {
                    szoveg+=getString(R.string.kozotti_szamok_kisbetu)+" 7 - 9 ";
                }
                nyemispaceszovegfelu.setText(szoveg);
                nyemispaceszovegfelu.setAllCaps(true);
                show_top_dialog_fejlec_layout.addView(nyemispaceszovegfelu);
                //joker
                TextView jokerszoveg = new TextView(aktivity_super_statisztika.this);
                jokerszoveg.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                jokerszoveg.setTextSize(roundview_textsize);
                jokerszoveg.setLayoutParams(paramsnyemi);
                jokerszoveg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                jokerszoveg.setText(R.string.ennyibol_joker);
                show_top_dialog_fejlec_layout.addView(jokerszoveg);
                // Kept in a field so code outside this method can change the header text. Each
                // first-start dialog overwrites the field.
                show_top_fejlec_txt = new TextView(aktivity_super_statisztika.this);
                show_top_fejlec_txt.setText(getString(R.string.elofordulas_alapjan));
                show_top_fejlec_txt.setPadding(0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp),0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                show_top_fejlec_txt.setGravity(Gravity.CENTER);
                show_top_fejlec_txt.setTextSize(tablazat_focim_Textsize);
                show_top_fejlec_txt.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                show_top_fejlec_txt.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                show_top_fejlec_txt.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                LinearLayout.LayoutParams params_show_top = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                show_top_fejlec_txt.setLayoutParams(params_show_top);
                minden_layout.addView(show_top_fejlec_txt);
                // The display-based height is computed once and cached. Every later dialog reuses
                // the first value as long as it is not 0.
                if (new_height==0)
                {
                    new_height=(get_new_display_height());
                }
                ListView  a2_szamok_lista = new ListView (aktivity_super_statisztika.this);
                ///ha 10-nél kevesebb szám van, wrap_content a magasság, különben rögzített magasságú és görgethető

                if (top20_elofordult.size()<10)
                {
                    minden_layout.addView(a2_szamok_lista,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                else
                {
                    minden_layout.addView(a2_szamok_lista,LinearLayout.LayoutParams.MATCH_PARENT,new_height);
                }
                final ArrayList<class_topszamok> topszamok_eredmeny_listview=new ArrayList<>();
                final adapter_topszamok topszamok_eredmeny=new adapter_topszamok(aktivity_super_statisztika.this,topszamok_eredmeny_listview);
                a2_szamok_lista.setAdapter(topszamok_eredmeny);
                Change_szempont(getString(R.string.leggyakrabban_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_elofordult);
                // All three buttons are given a text here so the dialog shows them. Their real
                // behaviour is attached after show().
                dialog.setPositiveButton(R.string.leggyakrabban_szo, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                dialog.setNegativeButton(R.string.legutoljara_szo, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                dialog.setNeutralButton(R.string.leghamarabb_szo, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                dialog.setCustomTitle(show_top_dialog_fejlec_layout);
                dialog.setView(minden_layout);
                final AlertDialog new_dialog=dialog.create();
                new_dialog.show();
                // With small text sizes (below 13) the dialog is widened to the full screen width,
                // centred, and the background behind it dimmed to 0.7.
                if (roundview_textsize<13)
                {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(new_dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.dimAmount= 0.7f;
                    new_dialog.getWindow().setAttributes(layoutParams);

                }
                // Clearing these two flags lets the dialog window take input focus. The next line
                // then asks for the soft keyboard to be visible when it opens.
                new_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                new_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // getButton only returns the dialog's buttons after show(), so all button setup
                // has to stay below new_dialog.show(). The labels set here replace the builder's
                // texts. Positive ends up showing leghamarabb and loads top_10_max (3). Negative
                // shows leggyakrabban and loads top_10_elofordult (1). Neutral shows legutoljara
                // and loads top_10_utoljara (2).
                final Button elofordult_button = new_dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button utoljara_button = new_dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                final Button maximum_button = new_dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                elofordult_button.setText(R.string.leghamarabb_szo);
                elofordult_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                elofordult_button.setTextSize(tablazat_Textsize);
                elofordult_button.setBackgroundResource(R.drawable.bg_button_megsem);
                elofordult_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                // Setting a View.OnClickListener on the dialog button replaces the dialog's own
                // handler. So a click switches the list without closing the dialog, and the
                // builder's empty DialogInterface listeners are never called.
                elofordult_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only one button is highlighted at a time. Each handler sets all three
                        // backgrounds and text colours, so any new button needs the same lines in
                        // every handler.
                        elofordult_button.setBackgroundResource(R.drawable.bg_kek_button);
                        utoljara_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        maximum_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        elofordult_button.setTextColor(getResources().getColor(R.color.feher));
                        utoljara_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        maximum_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        // A new task is run each time a button is clicked. It reuses this adapter
                        // and its backing list, so the ListView already on screen is refreshed
                        // instead of a new dialog being opened.
                        new Show_Topszamokat_AsyncTask(false,3,getString(R.string.leghamarabb_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_max).execute();
                    }
                });
                utoljara_button.setText(R.string.leggyakrabban_szo);
                utoljara_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                utoljara_button.setTextSize(tablazat_Textsize);
                // This button starts highlighted because the first list shown, loaded just above,
                // is leggyakrabban from top_10_elofordult.
                utoljara_button.setBackgroundResource(R.drawable.bg_kek_button);
                utoljara_button.setTextColor(getResources().getColor(R.color.feher));
                utoljara_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        elofordult_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        utoljara_button.setBackgroundResource(R.drawable.bg_kek_button);
                        maximum_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        elofordult_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        utoljara_button.setTextColor(getResources().getColor(R.color.feher));
                        maximum_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        new Show_Topszamokat_AsyncTask(false,1,getString(R.string.leggyakrabban_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_elofordult).execute();
                    }
                });
                maximum_button.setText(R.string.legutoljara_szo);
                maximum_button.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                maximum_button.setTextSize(tablazat_Textsize);
                maximum_button.setBackgroundResource(R.drawable.bg_button_megsem);
                maximum_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                maximum_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        elofordult_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        utoljara_button.setBackgroundResource(R.drawable.bg_button_megsem);
                        maximum_button.setBackgroundResource(R.drawable.bg_kek_button);
                        elofordult_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        utoljara_button.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                        maximum_button.setTextColor(getResources().getColor(R.color.feher));
                        new Show_Topszamokat_AsyncTask(false,2,getString(R.string.legutoljara_szo),topszamok_eredmeny,topszamok_eredmeny_listview,top_10_utoljara).execute();
                    }
                });
                // The custom title has no close button of its own, so tapping the "X" text closes
                // the dialog.
                xszoveg.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        new_dialog.dismiss();
                    }
                });
                // getIdentifier gives 0 when the platform has no "titleDivider" id. The lookup
                // then finds nothing, so the null check also covers themes without that divider.
                final int dialogTitleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
                final View dialogTitleDivider = new_dialog.findViewById(dialogTitleDividerId);
                if (dialogTitleDivider != null)
                {
                    dialogTitleDivider.setVisibility(View.GONE);
                }
            }
            else
            {
                // Refresh-only path: only the adapter passed into this task is updated. Values of
                // ezt_mutasd other than 1 to 3 change nothing.
                if (ezt_mutasd==1)
                {
                    Change_szempont(getString(R.string.leggyakrabban_szo),top_adapter,top_eredmeny,top_10_elofordult);
                }
                if (ezt_mutasd==2)
                {
                    Change_szempont(getString(R.string.legutoljara_szo),top_adapter,top_eredmeny,top_10_utoljara);
                }
                if (ezt_mutasd==3)
                {
                    Change_szempont(getString(R.string.leghamarabb_szo),top_adapter,top_eredmeny,top_10_max);
                }
            }
        }

    }

    public class Start_CountDown_Asynctask extends AsyncTask<Void, Void, Boolean> {
        private long different = 0;
        boolean muvelet_indulhat = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            TextView countDownTimerTextView = findViewById(R.id.putto_next_time);
            String start_text = countDownTimerTextView.getText().toString();
            // The countdown only restarts when the label currently shows the refresh text, which
            // onFinish sets; this links one countdown to the next.
            if (start_text.contains(getString(R.string.frissites))) {
                muvelet_indulhat = true;
            }
        }

        @Override
        protected Boolean doInBackground(Void... urls) {
            try {

                String kovetkezo_akt_paratlan_huzas_datum = "";
                String kovetkezo_akt_paratlan_huzas_ido = "";
                String mikor = "";
                String current_ido = "";

                //database kezelő
                db = DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (" +
                        "ID INTEGER PRIMARY KEY," +
                        "Datum Date," +
                        "Datum_text VARCHAR," +
                        "huzas_Time VARCHAR," +
                        "Szamsorozat VARCHAR," +
                        "Szam_1 INTEGER," +
                        "Szam_2 INTEGER," +
                        "Szam_3 INTEGER," +
                        "Szam_4 INTEGER," +
                        "Szam_5 INTEGER," +
                        "Szam_6 INTEGER," +
                        "Szambol_3_alatti INTEGER," +
                        "Szambol_3_6 INTEGER," +
                        "Szambol_6_9 INTEGER," +
                        "Szambol_paros INTEGER," +
                        "Szam_7 INTEGER" +
                        ");");

                Cursor countCursor1;
                // Only the newest row by ID is read. Columns 2 and 3 are Datum_text and huzas_Time
                // in the column order of the CREATE TABLE above.
                countCursor1 = db.rawQuery("SELECT * FROM joker_szamok ORDER BY ID DESC LIMIT 1", null);
                String _datum_text = "";
                String _huzas_Time = "";
                int count = countCursor1.getCount();

                if (count != 0) {
                    while (countCursor1.moveToNext()) {
                        _datum_text = countCursor1.getString(2);
                        _huzas_Time = countCursor1.getString(3);
                    }
                }
                countCursor1.close();
                DatabaseAccess.getInstance().closeDatabase();


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                try {
                    // If the date cannot be parsed, the calendar keeps the current date and the
                    // next draw is computed from today.
                    c.setTime(sdf.parse(_datum_text));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A huzas_Time of "101" puts the next draw on the following day at 14:00; any
                // other value keeps the same day at 21:40.
                if (_huzas_Time.equals("101")) {
                    c.add(Calendar.DATE, 1);  // number of days to add
                }
                kovetkezo_akt_paratlan_huzas_datum = sdf.format(c.getTime());

                if (_huzas_Time.equals("101")) {
                    kovetkezo_akt_paratlan_huzas_ido = "14:00:00";
                } else {
                    kovetkezo_akt_paratlan_huzas_ido = "21:40:00";
                }

                mikor = kovetkezo_akt_paratlan_huzas_datum + " " + kovetkezo_akt_paratlan_huzas_ido;

                // The database is read even when the countdown will not start; this check comes
                // only after that work.
                if (!muvelet_indulhat || frissites_folyamatban_RUNNING) {
                    return false;
                }
                current_ido = Get_current_time_Budapest(5);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date mikor_date = null;
                try {
                    mikor_date = dateFormat.parse(mikor);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date current_date = null;
                try {
                    current_date = dateFormat.parse(current_ido);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //Compare
                different = mikor_date.getTime() - current_date.getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            TextView countDownTimerTextView = findViewById(R.id.putto_next_time);
            if (success) {

                // The first successful run only clears the flag, because the first load already
                // shows the last draws; later runs refresh them.
                if (FIRST_BETOLTES) {
                    FIRST_BETOLTES = false;
                } else {
                    new Show_utoljara_huzottakat_Asynctask(false).execute();
                }

                // Truncated to whole seconds: a difference of 90,500 ms becomes 90 s and a 90,000
                // ms timer. The duration is kept in an int, which holds at most 2,147,483 seconds,
                // about 24.8 days.
                int masodpercek = (int) TimeUnit.MILLISECONDS.toSeconds(different);
                int idotartam_ms = masodpercek * 1000;

                // A zero or negative duration makes CountDownTimer finish at once, showing the
                // refresh text straight away.
                countDownTimer = new CountDownTimer(idotartam_ms, 1000) {
                    public void onTick(long millisUntilFinished) {

                        long millis = millisUntilFinished;

                        // Millis-ben tárolja a lenti részek eltérését. kicsit longos módon elkel kérni azokat a ms-ból
                        long days = TimeUnit.MILLISECONDS.toDays(millis);
                        long remainder = millis - TimeUnit.DAYS.toMillis(days);

                        long hours = TimeUnit.MILLISECONDS.toHours(remainder);
                        remainder = remainder - TimeUnit.HOURS.toMillis(hours);

                        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainder);
                        remainder = remainder - TimeUnit.MINUTES.toMillis(minutes);

                        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainder);

                        // Days are shown alone; under a day with hours, 3,725,000 ms shows
                        // 01:02:05; under an hour only minutes and seconds are shown.
                        if (days == 0) {
                            if (hours > 0) {
                                countDownTimerTextView.setText(String.format(Locale.getDefault(), getString(R.string.kovetkezo) + " %02d:%02d:%02d", hours, minutes, seconds));
                            } else {
                                countDownTimerTextView.setText(String.format(Locale.getDefault(), getString(R.string.kovetkezo) + " %02d:%02d", minutes, seconds));
                            }
                        } else {
                            countDownTimerTextView.setText(String.format(Locale.getDefault(), getString(R.string.kovetkezo) + " %1d " + getString(R.string.nap_mulva), days));
                        }
                    }

                    public void onFinish() {
                        countDownTimerTextView.setText(R.string.frissites_szo_ponttal);
                        // Clearing the reference lets a new refresh dialog be created after the
                        // countdown ends.
                        frissites_folyamatban_dialog = null;
                    }
                };

                countDownTimer.start();
            } else {
                // With no countdown running, the refresh label stays so that a later run can pass
                // the check in onPreExecute.
                if (muvelet_indulhat) {
                    countDownTimerTextView.setText(R.string.frissites_szo_ponttal);
                }
            }

        }


    }
    /**
     * 0 means the display height has not been computed yet.
     *
     * A riasztás lista magassága, ha sok elem van benne
     *
     * 0 means the display height has not been measured yet.
     */
    private int new_height=0;
    private Show_nyertes_szelvenyeket_Task Show_nyertes_szelvenyt=null;
    adapter_aktiv_alert show_aktiv_alerts_adapter =null;
    /**
     * The *_refresh lists hold the latest results. onPostExecute copies them into alert_lista and
     * aktiv_alert_lista in place.
     */
    ArrayList<alert> alert_lista=new ArrayList<>();
    /**
     * alert_lista_refresh holds saved alerts and aktiv_alert_lista_refresh live ones. Each is
     * cleared only at the start of its own load, and both are written from the loading task's
     * worker thread.
     */
    ArrayList<alert> alert_lista_refresh=new ArrayList<>();
    ArrayList<alert>aktiv_alert_lista=new ArrayList<>();
    ArrayList<alert>aktiv_alert_lista_refresh=new ArrayList<>();

    /**
     * Loads the alert lists behind a spinner. When the views are null, it works on hidden
     * placeholder lists and a new header.
     *
     * Loads either the saved alerts of game 7 into alert_lista_refresh or the live alerts into
     * aktiv_alert_lista_refresh, depending on show_aktualis_alerts. As an inner class it fills the
     * activity's lists and reads its strings from the worker thread. Returns true when loading
     * finished and false after any exception.
     *
     * Riasztások betöltése és megjelenítése a riasztás dialógusban
     */
    public class Loading_Alerts_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        LinearLayout vertical_linear_tablazat=null;
        class_CustomProgressDialog load_alerts_dialog = null;
        int potszam = 0;
        /**
         * Scratch fields overwritten for every row. No value from one row is used for the next.
         */
        int alert_id = 0;
        int huzasok_szama = 0;
        int tav = 0;
        int kat = 0;
        int kat_sor = 0;
        int szazalek = 0;
        String keresett_szamok = "";
        String alert_datum = "";
        Cursor app_settings_records = null;
        /**
         * True shows the active alerts list, false shows the list of all alerts.
         */
        final boolean show_aktualis_alerts;
        /**
         * When true, the eles_alert_dialog layout is added on top, both tab buttons are hidden and
         * the window wraps its content width.
         */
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


        /**
         * Runs for the first load and for every tab switch. The dialog is built only the first
         * time; later runs only swap which list is visible.
         */
        @Override
        protected void onPostExecute(Boolean buff) {

            // The progress dialog is dismissed whatever the result, so a failed load never leaves
            // it on screen.
            if (load_alerts_dialog != null) {
                load_alerts_dialog.dismiss();
                load_alerts_dialog = null;
            }

            // On a false result nothing is built or changed, but the loading flag is still cleared
            // at the end.
            if (buff) {
                if (Riasztasok_dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(aktivity_super_statisztika.this, AlertDialog.THEME_HOLO_DARK);
                    LinearLayout vertical_linear = new LinearLayout(aktivity_super_statisztika.this);
                    vertical_linear.setBackgroundColor(getResources().getColor(R.color.aktiv_tab_bgcolor));
                    vertical_linear.setOrientation(LinearLayout.VERTICAL);
                    ViewGroup.LayoutParams lay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    vertical_linear.setLayoutParams(lay);
                    vertical_linear_tablazat = vertical_linear;

                    /** Layout paraméterei */
                    ViewGroup.LayoutParams orig_lay_paramz = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);

                    /** Állítsuk a fejlécet felkövérre */
                    fejlec_header.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_30dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_30dp));
                    fejlec_header.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    fejlec_header.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    fejlec_header.setTextSize(roundview_textsize);
                    fejlec_header.setLayoutParams(orig_lay_paramz);
                    fejlec_header.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
                    fejlec_header.setText(R.string.no_alerts);
                    fejlec_header.setVisibility(GONE);
                    fejlec_header.setAllCaps(true);

                    /** 2 gomb: bal oldalt az aktív, jobb oldalt az összes riasztás */
                    LinearLayout vertical_linear_2 = new LinearLayout(aktivity_super_statisztika.this);
                    ViewGroup.LayoutParams lay2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                    ((LinearLayout.LayoutParams) lay2).setMargins(0, 0, 0, 0);
                    vertical_linear_2.setOrientation(LinearLayout.HORIZONTAL);
                    ((LinearLayout.LayoutParams) lay2).gravity = Gravity.LEFT;
                    vertical_linear_2.setLayoutParams(lay2);

                    final TextView popup_text = new TextView(aktivity_super_statisztika.this);
                    final TextView popup_text2 = new TextView(aktivity_super_statisztika.this);
                    // Kept so later loads can rewrite the active count on this tab, even from a
                    // new task instance.
                    popup_text_riasztasok = popup_text;

                    /** A két gomb közös paraméterei */
                    LinearLayout.LayoutParams orig_lay_roundview = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, (float) 0.5);
                    /** Fő felső nézet paraméterei */
                    popup_text.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
                    popup_text.setLayoutParams(orig_lay_roundview);
                    popup_text.setText(getString(R.string.aktiv_riasztas)+" (0)");
                    popup_text.setAllCaps(true);
                    popup_text.setTextSize(kicsi_Textsize);
                    popup_text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    popup_text.setTextColor(getResources().getColor(R.color.feher));
                    popup_text.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    popup_text.setBackgroundResource(R.drawable.bg_kek_button);

                    /** Info nézet 2 paraméterei */
                    popup_text2.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
                    popup_text2.setLayoutParams(orig_lay_roundview);
                    popup_text2.setText(getString(R.string.joker_szo)+" "+getString(R.string.riasztasok));
                    popup_text2.setAllCaps(true);
                    popup_text2.setBackgroundResource(R.drawable.bg_button_megsem);
                    popup_text2.setTextColor(getResources().getColor(R.color.bg_msg_from));
                    popup_text2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    popup_text2.setTextSize(kicsi_Textsize);
                    popup_text2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                    vertical_linear_2.addView(popup_text);
                    vertical_linear_2.addView(popup_text2);

                    /** A játékhoz kapcsolódó riasztás */
                    if (show_eles_riasztast) {
                        vertical_linear.addView(getLayoutInflater().inflate(R.layout.eles_alert_dialog, null));
                    }
                    /** A 2 gomb layoutja */
                    vertical_linear.addView(vertical_linear_2);
                    /** Fejléc beállítása */
                    vertical_linear.addView(fejlec_header);

                    /** Éles riasztásnál ne legyen 2 gomb a tetején */
                    if (show_eles_riasztast) {
                        // Replacing the layout params here takes back the 0.5 weight even though
                        // the view is gone.
                        popup_text2.setVisibility(GONE);
                        popup_text.setVisibility(GONE);
                        LinearLayout.LayoutParams orig_lay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                        popup_text.setLayoutParams(orig_lay);

                    }

                    /** A custom layout nézet hozzáadása */
                    LinearLayout vertical_linear_listus = new LinearLayout(aktivity_super_statisztika.this);
                    vertical_linear_listus.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1 );
                    params2.gravity = Gravity.CENTER;
                    vertical_linear_listus.setLayoutParams(params2);
                    vertical_linear.addView(vertical_linear_listus);

                    builder.setView(vertical_linear);

                    // Left empty on purpose. The real handler is set directly on the button after
                    // show(), which stops the dialog from closing itself on delete.
                    builder.setPositiveButton(R.string.torles, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    builder.setNegativeButton(R.string.bezar, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            /** Bezáráskor a riasztás ablak bezárása és az állapot nullázása */
                            if (Riasztasok_dialog != null) {
                                Riasztasok_dialog.dismiss();
                                Riasztasok_dialog = null;
                                show_alerts_adapter = null;
                                Loading_alerts_ON = false;
                                Loading_alerts_ON_loading = false;
                                popup_text_riasztasok = null;
                                SharedPreferences preferences = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                                preferences.edit().putInt("database_aktiv_alerts_show", 0).apply();
                            }
                        }
                    });


                    Riasztasok_dialog = builder.create();
                    // Back press and outside touches are blocked, so the reset in the close
                    // handler cannot be skipped.
                    Riasztasok_dialog.setCancelable(false);
                    Riasztasok_dialog.setCanceledOnTouchOutside(false);

                    Riasztasok_dialog.show();

                    // Set after show(). The current window attributes are copied first so only
                    // width, height, gravity and dim change.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(Riasztasok_dialog.getWindow().getAttributes());
                    if (show_eles_riasztast) {
                        layoutParams.width = LayoutParams.WRAP_CONTENT;
                    } else {
                        layoutParams.width = LayoutParams.MATCH_PARENT;
                    }
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.dimAmount = 0.7f;
                    Riasztasok_dialog.getWindow().setAttributes(layoutParams);

                    /** A cím alatti elválasztó elrejtése */
                    int dividerId = getResources().getIdentifier( "titleDivider", "id", "android" );
                    View divider = Riasztasok_dialog.findViewById(dividerId);
                    if (divider != null) {
                        divider.setVisibility(GONE);
                    }


                    /** Negative button */
                    Button buttonNegative = Riasztasok_dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    buttonNegative.setText(R.string.bezar);
                    buttonNegative.setAllCaps(true);
                    buttonNegative.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    buttonNegative.setTextSize(roundview_textsize);
                    buttonNegative.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    buttonNegative.setBackgroundResource(R.drawable.bg_button_megsem);

                    /** PositiveButton */
                    final Button buttonPositive = Riasztasok_dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    buttonPositive.setText(R.string.torles);
                    buttonPositive.setAllCaps(true);
                    buttonPositive.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                    buttonPositive.setTextSize(roundview_textsize);
                    buttonPositive.setBackgroundColor(getResources().getColor(R.color.pastel_piros));
                    buttonPositive.setTextColor(getResources().getColor(R.color.feher));
                    // Delete stays hidden until the all-alerts list is shown. The active tab hides
                    // it again.
                    buttonPositive.setVisibility(GONE);


                    Set_Buttons_Even(buttonNegative, buttonPositive);

                    buttonPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            /** Kijelölt elemek törlése */
                            ArrayList<Integer> buff;
                            alert_lista_refresh.clear();
                            // These are positions in alert_lista, compared with index i below. The
                            // selection must therefore be read before alert_lista changes.
                            buff = show_alerts_adapter.get_kivalasztottak();

                            boolean source_needs_delete = false;
                            update_positions_buff.clear();
                            delete_alerts_buff.clear();
                            for (int i=0; i < alert_lista.size(); i++) {
                                boolean modified = false;

                                alert aktualis = alert_lista.get(i);
                                int this_alert_ID = aktualis.get_alert_ID();
                                int this_position_changed = aktualis.get_position();

                                // Each matching position adds the alert's ID and position to the
                                // buffers. Unselected alerts are kept, in their order, in
                                // alert_lista_refresh.
                                for (int j = 0; j < buff.size(); j++) {
                                    if (buff.get(j) == i) {
                                        delete_alerts_buff.add(this_alert_ID);
                                        update_positions_buff.add(this_position_changed);
                                        source_needs_delete = true;
                                        modified = true;
                                    }


                                }

                                if (!modified) {
                                    alert_lista_refresh.add(aktualis);
                                }
                            }

                            // The delete buffers are complete before the background task starts.
                            if (source_needs_delete == true) {
                                /** A kijelölt riasztások törlése a háttérben */
                                new Delete_Riasztast_AsyncTask().execute();

                                // The selection is cleared before the list shrinks, because the
                                // stored positions refer to the old list.
                                show_alerts_adapter.clear_kivalasztottak();

                                alert_lista.clear();
                                alert_lista.addAll(alert_lista_refresh);

                                show_alerts_adapter.notifyDataSetChanged();

                                // With 3 or fewer items left, the list goes back to wrap_content
                                // instead of the fixed new_height.
                                if (alert_lista_refresh.size() <= 3) {
                                    LinearLayout.LayoutParams changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                    listView.setLayoutParams(changedParams);
                                }
                                // An empty list shows the "no alerts" header and hides delete,
                                // since nothing is left to select.
                                if (alert_lista_refresh.size() == 0) {
                                    fejlec_header.setVisibility(View.VISIBLE);
                                    buttonPositive.setVisibility(GONE);
                                } else {
                                    fejlec_header.setVisibility(GONE);
                                }
                                listView.invalidateViews();
                            } else {
                                Show_Custom_Toast(getString(R.string.valassz_ki_vmit), false);
                            }
                        }
                    });

                    popup_text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ignored while a load is running. The flag is cleared again at the
                            // end of onPostExecute.
                            if (Loading_alerts_ON_loading == false) {
                                Loading_Alerts_AsyncTask loading_Alerts_asyncTask = new Loading_Alerts_AsyncTask(false, listView, listView_aktiv, fejlec_header, buttonPositive, false);
                                loading_Alerts_asyncTask.execute();

                                popup_text2.setTextColor(getResources().getColor(R.color.feher));
                                popup_text2.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                                popup_text2.setBackgroundResource(R.drawable.bg_kek_button);

                                popup_text.setTextColor(getResources().getColor(R.color.bg_msg_from));
                                popup_text.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                                popup_text.setBackgroundResource(R.drawable.bg_button_megsem);
                            }
                        }
                    });

                    popup_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Loading_alerts_ON_loading == false) {
                                popup_text.setTextColor(getResources().getColor(R.color.feher));
                                popup_text.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                                popup_text.setBackgroundResource(R.drawable.bg_kek_button);

                                popup_text2.setTextColor(getResources().getColor(R.color.bg_msg_from));
                                popup_text2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                                popup_text2.setBackgroundResource(R.drawable.bg_button_megsem);

                                // Delete works only on alert_lista, so it is hidden on the active
                                // tab.
                                buttonPositive.setVisibility(GONE);

                                Loading_Alerts_AsyncTask loading_Alerts_asyncTask = new Loading_Alerts_AsyncTask(true, listView, listView_aktiv, fejlec_header, buttonPositive, false);
                                loading_Alerts_asyncTask.execute();
                            }
                        }
                    });
                    // Both lists are added once, below the header, and only their visibility
                    // changes afterwards.
                    vertical_linear_tablazat.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    vertical_linear_tablazat.addView(listView_aktiv, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }

                /** A megfelelő lista megjelenítése, a másik elrejtése */
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        /** Az összes riasztás listája */
                        if (show_aktualis_alerts == false) {
                            alert_lista.clear();
                            alert_lista.addAll(alert_lista_refresh);

                            show_alerts_adapter.notifyDataSetChanged();

                            listView.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) listView.getLayoutParams();
                            param4.gravity = Gravity.CENTER;
                            listView.setLayoutParams(param4);
                            LinearLayout.LayoutParams changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            changedParams.gravity = Gravity.CENTER;
                            // Fixed height only above 3 items. For example, 3 alerts wrap their
                            // content, while 4 alerts use new_height and scroll.
                            if (alert_lista_refresh.size() > 3) {
                                changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, new_height);
                            }
                            // With no alerts, the "no alerts" header is shown and create is
                            // hidden.
                            if (alert_lista_refresh.size() == 0) {
                                fejlec_header.setVisibility(View.VISIBLE);
                                TextView ikon_diagram = (TextView) findViewById(R.id.riasztasok_ikon);
                                create.setVisibility(GONE);
                            } else {
                                fejlec_header.setVisibility(GONE);
                                create.setVisibility(View.VISIBLE);
                            }
                            listView.setLayoutParams(changedParams);
                            listView.invalidateViews();
                            listView.setVisibility(View.VISIBLE);
                            listView_aktiv.setVisibility(GONE);
                        } else {
                            /** Az aktív riasztások listája */

                            if (create != null) {
                                create.setVisibility(GONE);
                            }

                            aktiv_alert_lista.clear();

                            aktiv_alert_lista.addAll(aktiv_alert_lista_refresh);
                            show_aktiv_alerts_adapter.notifyDataSetChanged();

                            listView_aktiv.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) listView_aktiv.getLayoutParams();
                            param4.gravity = Gravity.CENTER;
                            listView_aktiv.setLayoutParams(param4);
                            LinearLayout.LayoutParams changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            changedParams.gravity = Gravity.CENTER;

                            // The active list uses a different threshold. For example, 4 alerts
                            // wrap their content, while 5 alerts use new_height.
                            if (aktiv_alert_lista_refresh.size() >= 5) {
                                changedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, new_height);
                            }


                            if (aktiv_alert_lista_refresh.size() == 0) {
                                fejlec_header.setVisibility(View.VISIBLE);
                            } else {
                                fejlec_header.setVisibility(GONE);
                            }
                            listView_aktiv.setLayoutParams(changedParams);
                            listView_aktiv.invalidateViews();
                            listView_aktiv.setVisibility(View.VISIBLE);
                            listView.setVisibility(GONE);
                            // Null after the dialog has been closed. The label shows
                            // aktiv_riasztasok_all, not the list size, for example "(3)".
                            if (popup_text_riasztasok != null) {
                                popup_text_riasztasok.setText(getString(R.string.aktiv_riasztas)+" ("+Integer.toString(aktiv_riasztasok_all)+")");
                            }
                        }

                    }
                });
            }

            // Cleared on every path, including a failed load, so the tab buttons respond again.
            Loading_alerts_ON_loading = false;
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
    /**
     * Az aktív riasztások száma, a fül feliratában jelenik meg
     */
    private int aktiv_riasztasok_all = 0;
    /**
     * Loads one saved ticket's stored fields in the background behind a non-cancelable spinner.
     *
     * Shown after a ticket's data has been loaded: onPostExecute builds a confirmation dialog
     * listing the ticket's numbers, and the deletion and the bank refund happen only if the user
     * confirms.
     */
    public class Biztos_torlod_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        final int szelveny_ID;
        final int position;
        int lecsekkolt_huzasok=0;
        int huzasok_szama=0;
        int variaciok=0;
        int tet=0;
        int lecsekoltak=0;
        int aktiv=0;
        String szamsor="";
        String potszam="";
        String kombinaciok="";

        class_CustomProgressDialog deleting_dialog=null;
        Biztos_torlod_AsyncTask(int _szelveny_ID, int _position){
            szelveny_ID=_szelveny_ID;
            position=_position;
        }

        @Override
        protected void onPreExecute() {
            deleteing_RUNNING=true;
            super.onPreExecute();

            //A dialog : Loading
            if (!((Activity) mContext).isFinishing()) {
                deleting_dialog=new class_CustomProgressDialog(aktivity_super_statisztika.this);
                deleting_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deleting_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                deleting_dialog.setCancelable(false);
                deleting_dialog.setMessage(getString(R.string.betoltes));
                deleting_dialog.show();
            }
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                //Ezzel a Threaddel a kimentett szelveny adatait kerjük le
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table if it is missing keeps the SELECT from failing on first run.
                // The cursor indexes below rely on this exact column order.
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER,aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER,befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER,ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR,jatektipus INTEGER,lecsekolt_huzasok INTEGER,tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                // ID is the primary key, so this matches at most one row. If none matches, the
                // fields keep their empty defaults and the task still returns true.
                Cursor cursor=db.rawQuery("SELECT * FROM saved_game_numbers where game_id=7 AND ID="+ szelveny_ID + " ORDER BY saved_datum ASC",null);
                if(cursor.getCount()!=0)
                {
                    while (cursor.moveToNext()) {
                        // Indexes follow the CREATE order: 4 szamsor, 5 potszam, 15 kombinaciok, 7
                        // huzasok_szama, 8 aktiv, 20 tet, 16 variaciok.
                        szamsor=cursor.getString(4);
                        potszam=cursor.getString(5);
                        kombinaciok=cursor.getString(15);
                        // Both lecsekkolt_huzasok and lecsekoltak read column 19,
                        // lecsekolt_huzasok.
                        lecsekkolt_huzasok=cursor.getInt(19);
                        huzasok_szama=cursor.getInt(7);
                        aktiv=cursor.getInt(8);
                        tet=cursor.getInt(20);
                        variaciok=cursor.getInt(16);
                        lecsekoltak=cursor.getInt(19);
                    }
                }
                cursor.close();
                DatabaseAccess.getInstance().closeDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean result) {
            // The progress dialog is closed first, whatever the result, so it never stays on
            // screen behind the confirmation dialog or when result is false.
            if (deleting_dialog!=null){deleting_dialog.dismiss();}
            if(result) {

                AlertDialog.Builder  szelv_torolje= new AlertDialog.Builder(aktivity_super_statisztika.this,AlertDialog.THEME_HOLO_DARK);

                LinearLayout fo_elrendezes_frame =new LinearLayout(aktivity_super_statisztika.this);
                fo_elrendezes_frame.setBackgroundColor(getResources().getColor(R.color.set_beallit));
                fo_elrendezes_frame.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams linear_feleres_flinermargo =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linear_feleres_flinermargo.setMargins(0,0,0,0);
                fo_elrendezes_frame.setLayoutParams(linear_feleres_flinermargo);


                LinearLayout linear_szamok =new LinearLayout(aktivity_super_statisztika.this);
                LinearLayout linear_fix =new LinearLayout(aktivity_super_statisztika.this);
                LinearLayout linear_szamsor =new LinearLayout(aktivity_super_statisztika.this);
                LinearLayout linear_oszlopos =new LinearLayout(aktivity_super_statisztika.this);
                linear_oszlopos.setOrientation(LinearLayout.HORIZONTAL);
                linear_szamok.setOrientation(LinearLayout.VERTICAL);
                linear_fix.setOrientation(LinearLayout.VERTICAL);
                linear_szamsor.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linear_feleres_margo =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                LinearLayout.LayoutParams linear_feleres_margo2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                LinearLayout.LayoutParams linear_feleres_margo3 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);


                linear_feleres_margo.leftMargin=getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
                linear_feleres_margo.topMargin=0;
                linear_feleres_margo.bottomMargin=getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
                linear_szamok.setLayoutParams(linear_feleres_margo);
                linear_szamsor.setLayoutParams(linear_feleres_margo2);
                linear_feleres_margo3.topMargin=getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
                linear_oszlopos.setLayoutParams(linear_feleres_margo3);
                // The ticket numbers are stored as one comma-separated string, and each entry
                // becomes one rounded cell.
                String[] szamsor_array= szamsor.split(",");

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_3dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                // The "fixed numbers" label is shown only for combination tickets, meaning those
                // with a non-empty kombinaciok string.
                if (!kombinaciok.equals("")){
                    final TextView tw = new TextView(aktivity_super_statisztika.this);
                    tw.setText(getString(R.string.fix_szamok)+": ");
                    tw.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    tw.setGravity(Gravity.LEFT);
                    tw.setPadding(0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    tw.setTextSize(roundview_textsize);
                    tw.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    tw.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    linear_szamsor.addView(tw);
                }

                for(int m = 0; m < szamsor_array.length; m++){
                    final TextView tw = new TextView(aktivity_super_statisztika.this);
                    tw.setText(szamsor_array[m]);
                    // An entry of "-1" is shown as "x" rather than as a number.
                    if (szamsor_array[m].equals("-1")){tw.setText("x");}
                    else {tw.setText(szamsor_array[m]);}
                    tw.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp),getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    tw.setGravity(Gravity.CENTER);
                    tw.setTextSize(roundview_textsize);
                    tw.setTextColor(getResources().getColor(R.color.Fekete));
                    tw.setLayoutParams(param);
                    tw.setBackgroundResource(R.drawable.rounded_textview);
                    linear_szamsor.addView(tw);}


                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param2.leftMargin=getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
                linear_szamok.addView(linear_szamsor);
                // This guard also keeps split() from running on an empty string, which would give
                // one empty cell.
                if (!kombinaciok.equals("")){
                    final TextView tw = new TextView(aktivity_super_statisztika.this);
                    tw.setText(getString(R.string.kombinaciosak)+":");
                    tw.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tw.setGravity(Gravity.LEFT);
                    tw.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                    tw.setTextSize(roundview_textsize);
                    tw.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                    tw.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    linear_szamok.addView(tw);
                    String[] kombinaciok_array = kombinaciok.split(",");
                    // Combination numbers are laid out nine to a row. For example, 20 entries give
                    // 2 full rows (18 cells), and the 2 left over go into a shorter last row
                    // below.
                    int fobb_ciklus_szama = kombinaciok_array.length / 9;
                    int szamlalo = 0;
                    for(int f = 0; f < fobb_ciklus_szama; f++) {
                        LinearLayout linear_sor_elos_10 =new LinearLayout(aktivity_super_statisztika.this);
                        linear_sor_elos_10.setOrientation(LinearLayout.HORIZONTAL);
                        linear_sor_elos_10.setLayoutParams(linear_feleres_margo2);
                        for(int m = 0; m < 9; m++) {
                            final TextView tw2 = new TextView(aktivity_super_statisztika.this);
                            tw2.setText(kombinaciok_array[szamlalo]);
                            tw2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                            tw2.setGravity(Gravity.CENTER);
                            tw2.setTextSize(roundview_textsize);
                            tw2.setTextColor(getResources().getColor(R.color.Fekete));
                            tw2.setLayoutParams(param);
                            tw2.setBackgroundResource(R.drawable.rounded_textview);
                            linear_sor_elos_10.addView(tw2);
                            szamlalo = szamlalo + 1;
                        }
                        linear_szamok.addView(linear_sor_elos_10);
                    }
                    //Soron kívüli számok hozzáadása:
                    if ((kombinaciok_array.length-szamlalo)>0){
                        // The index starts where the full rows stopped, so no entry is shown
                        // twice.
                        int fobb_ciklus_szama_valtozo = szamlalo;
                        LinearLayout linear_sor_elos_10 =new LinearLayout(aktivity_super_statisztika.this);
                        linear_sor_elos_10.setOrientation(LinearLayout.HORIZONTAL);
                        linear_sor_elos_10.setLayoutParams(linear_feleres_margo2);
                        for(int m = szamlalo; m < kombinaciok_array.length; m++){
                            final TextView  tw2 = new TextView(aktivity_super_statisztika.this);
                            tw2.setText(kombinaciok_array[fobb_ciklus_szama_valtozo]);
                            tw2.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp), getResources().getDimensionPixelSize(R.dimen.dimen_5dp));
                            tw2.setGravity(Gravity.CENTER);
                            tw2.setTextSize(roundview_textsize);
                            tw2.setTextColor(getResources().getColor(R.color.Fekete));
                            tw2.setLayoutParams(param);
                            tw2.setBackgroundResource(R.drawable.rounded_textview);
                            linear_sor_elos_10.addView(tw2);
                            fobb_ciklus_szama_valtozo = fobb_ciklus_szama_valtozo + 1;
                        }
                        linear_szamok.addView(linear_sor_elos_10);
                    }
                    //Soron kívüli számok vége
                }
                linear_oszlopos.addView(linear_szamok);
                final TextView cimsor_tw = new TextView(aktivity_super_statisztika.this);
                // The title is passed in through a static field and used only once. It is reset to
                // "" right after use, so the next dialog falls back to the default title unless a
                // new name is set first.
                if (aktivity_super_statisztika.click_data_from_adapter_szelveny_neve.equals("")){
                    cimsor_tw.setText(R.string.megjatsztott_szamjaid);
                }else {
                    cimsor_tw.setText(aktivity_super_statisztika.click_data_from_adapter_szelveny_neve);
                    aktivity_super_statisztika.click_data_from_adapter_szelveny_neve = "";
                }
                cimsor_tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                cimsor_tw.setGravity(Gravity.LEFT);
                cimsor_tw.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
                cimsor_tw.setTextSize(roundview_textsize);
                cimsor_tw.setAllCaps(true);
                cimsor_tw.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                cimsor_tw.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                cimsor_tw.setBackgroundColor(getResources().getColor(R.color.inaktiv_tab_textcolor));
                szelv_torolje.setCustomTitle(cimsor_tw);
                final TextView tw_szoveg = new TextView(aktivity_super_statisztika.this);
                tw_szoveg.setText(R.string.biztosan_torlod);
                tw_szoveg.setGravity(Gravity.LEFT);
                tw_szoveg.setTextSize(roundview_textsize);
                tw_szoveg.setAllCaps(true);
                tw_szoveg.setTextColor(getResources().getColor(R.color.pastel_piros));
                tw_szoveg.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_20dp),getResources().getDimensionPixelSize(R.dimen.dimen_15dp));

                fo_elrendezes_frame.addView(linear_oszlopos);
                fo_elrendezes_frame.addView(tw_szoveg);


                szelv_torolje.setView(fo_elrendezes_frame);
                // The empty listeners only make the builder create the two buttons. Their real
                // click handling is set on the buttons further down, after show().
                szelv_torolje.setPositiveButton(R.string.igen, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                szelv_torolje.setNegativeButton( R.string.megsem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (dialog!=null){dialog.dismiss();}
                    }
                });
                // The dialog must be shown before its window attributes are changed and before
                // getButton() is called, because the buttons do not exist until then.
                final AlertDialog dialog_torol = szelv_torolje.create();

                dialog_torol.show();
                WindowManager.LayoutParams lp_dialog_torol = new WindowManager.LayoutParams();
                Window window_dialog_torol = dialog_torol.getWindow();
                lp_dialog_torol.copyFrom(window_dialog_torol.getAttributes());
                lp_dialog_torol.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp_dialog_torol.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp_dialog_torol.gravity = Gravity.CENTER;
                lp_dialog_torol.dimAmount=0.7f; //Dim level. 0.0 - no dim, 1.0 - completely opaque
                window_dialog_torol.setAttributes(lp_dialog_torol);

                // The dialog cannot be cancelled with back or by tapping outside, so it closes
                // only through the two buttons. Both of them reset deleteing_RUNNING.
                dialog_torol.setCancelable(false);
                // The platform title divider is looked up by name, and it may not exist, so it is
                // hidden only when found.
                View divider = dialog_torol.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
                if (divider != null) {divider.setVisibility(View.GONE);}
                final Button negButton = dialog_torol.getButton(DialogInterface.BUTTON_NEGATIVE);
                negButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); //Left, top,right, Bottom padding.
                negButton.setText(R.string.megsem);
                negButton.setAllCaps(true);
                negButton .setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                negButton.setBackgroundResource(R.drawable.bg_button_megsem);
                negButton.setTextSize(roundview_textsize);
                negButton.setGravity(Gravity.CENTER);
                final Button pozitivButton = dialog_torol.getButton(DialogInterface.BUTTON_POSITIVE);
                pozitivButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp),getResources().getDimensionPixelSize(R.dimen.dimen_10dp)); //Left, top,right, Bottom padding.
                pozitivButton.setText(R.string.igen);
                pozitivButton.setAllCaps(true);
                pozitivButton .setTextColor(getResources().getColor(R.color.feher));
                pozitivButton.setBackgroundResource(R.drawable.bg_ok_button);
                pozitivButton.setTextSize(roundview_textsize);
                pozitivButton.setGravity(Gravity.CENTER);
                Set_Buttons_Even( negButton, pozitivButton);







                // Replacing the button's click listener means the dialog is no longer closed
                // automatically. Each handler cancels it itself.
                negButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (dialog_torol != null) {

                                dialog_torol.cancel();
                                // Clearing the flag here lets another delete be started after the
                                // user declines.
                                deleteing_RUNNING=false;

                            }
                        }
                });


                pozitivButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                if (dialog_torol != null) {

                                    dialog_torol.cancel();
                                    //Törölje a szelvenyt itt
                                    new aktivity_super_statisztika.Get_all_games_number_AsyncTask(szelveny_ID).execute();

                                    // onClick already runs on the UI thread, so this runnable runs
                                    // at once. That means the size check below sees the list after
                                    // the removal.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            // position must still be a valid index in the refresh
                                            // list when the user confirms. The refresh list is the
                                            // source, and the adapter's list is rebuilt from it as
                                            // a full copy.
                                            aktiv_szelvenyek_arraylist_refresh.remove(position);

                                            aktiv_szelvenyek_arraylist.clear();
                                            aktiv_szelvenyek_arraylist.addAll(aktiv_szelvenyek_arraylist_refresh);
                                            aktiv_szelvenyek_adapter.notifyDataSetChanged();

                                        }
                                    });

                                    // Once the last ticket is removed, the first-game view is
                                    // shown and the try-game button is hidden.
                                    if (aktiv_szelvenyek_arraylist_refresh.size()==0){
                                        findViewById(R.id.elso_jatek).setVisibility(View.VISIBLE);
                                        ((FloatingActionButton) findViewById(R.id.try_game)).setVisibility(View.GONE);
                                    }

                                    deleteing_RUNNING=false;
                                    // Only an active ticket with a stake gives money back, and
                                    // only for draws not yet checked. Example: tet=3, variaciok=4,
                                    // huzasok_szama=10, lecsekkolt_huzasok=4 gives 6 draws left,
                                    // 3*2*4 = 24 per draw, so 144 is added to the bank.
                                    if (aktiv==1&&tet>0){
                                        int huzasok=0;
                                        if (lecsekkolt_huzasok>0){
                                            huzasok=huzasok_szama-lecsekkolt_huzasok;
                                        }else {
                                            huzasok=huzasok_szama;
                                        }
                                        // A variation count of 0 is treated as 1, so a ticket
                                        // without variations still refunds its single stake.
                                        if (variaciok==0){variaciok=1;}
                                        double total_tet = tet*2*variaciok;
                                        double total_huzas=huzasok;
                                        double total_tet_huzas = total_tet*total_huzas;
                                            SharedPreferences profil_adat = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
                                            // If no bank value has been stored yet, -1 is used as
                                            // the starting value before the refund is added. The
                                            // same "putto_bank" key is written back below.
                                            double putto_tet=getDouble(profil_adat, "putto_bank", -1);
                                            final double torlese_utan_tet=putto_tet+total_tet_huzas;


                                        SharedPreferences.Editor editor = profil_adat.edit();
                                        putDouble(editor, "putto_bank", torlese_utan_tet).apply();
                                        // The bank text view is updated only while the filter-game
                                        // view is open. Otherwise only the stored value changes.
                                        if (filter_game_open==true){
                                            TextView bank_tw=findViewById(R.id.bank_money_txt);
                                            if(bank_tw!=null){
                                                bank_tw.setText(getFormatedAmount(torlese_utan_tet));
                                                // A negative balance is shown in red, and zero or
                                                // more is shown in green.
                                                if (torlese_utan_tet<0){
                                                    bank_tw.setTextColor(getResources().getColor(R.color.pastel_piros));
                                                }else {
                                                    bank_tw.setTextColor(getResources().getColor(R.color.pastel_zold));
                                                }
                                            }}
                                    }
                                }
                            }
                        });




            }
        }
    }

    /**
     * Looks up one alert's settings, then opens the delete dialog with them.
     */
    public class Riasztas_Torlese_AsyncTask extends AsyncTask<Void, Void, Boolean> {
        int default_huzasok_nb=0;
        int szazalek=0;
        int a_8_tipus=0;
        int kat_sor=0;
        int alert_ID;
        class_CustomProgressDialog alert_delete_dialog =null;
        String keresett_szamok="";
        boolean ez_mar_torolve_lett=false;
        String fejlec_txt="";
        Riasztas_Torlese_AsyncTask(int _alert_ID, String _fejlec_txt){
            alert_ID=_alert_ID;
            fejlec_txt=_fejlec_txt;
        }
        @Override
        protected void onPreExecute() {
            delete_riasztast_dialog_on =true;
            super.onPreExecute();

            //A dialog : Loading
            if (!((Activity) mContext).isFinishing()) {
                alert_delete_dialog =new class_CustomProgressDialog(aktivity_super_statisztika.this);
                alert_delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert_delete_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                alert_delete_dialog.setCancelable(false);
                alert_delete_dialog.setMessage(getString(R.string.betoltes));
                alert_delete_dialog.show();
            }
        }
        @Override
        protected Boolean doInBackground(Void... voids) {


            try {
                db= DatabaseAccess.getInstance().openDatabase(mContext);
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                // ID is the primary key, so at most one row comes back and the loop runs once at
                // most.
                Cursor cursor=db.rawQuery("SELECT * FROM saved_riasztasok WHERE game_id=7 and ID="+alert_ID,null);
                // An empty result means this alert is no longer stored. The task still reports
                // success so the dialog can tell the user it was already removed.
                if(cursor.getCount()==0)
                {
                    ez_mar_torolve_lett=true;
                }
                else
                {
                    while (cursor.moveToNext()) {
                        // Indexes follow the CREATE order: 3 huzasok_szama, 5 kategoria, 6
                        // kategoria_sor, 7 set_szazalek.
                        default_huzasok_nb=cursor.getInt(3);
                        a_8_tipus=cursor.getInt(5);
                        kat_sor=cursor.getInt(6);
                        szazalek=cursor.getInt(7);
                        
                    }
                }
                cursor.close();
                DatabaseAccess.getInstance().closeDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            // The dialog is null when the activity was finishing at start.
            if (alert_delete_dialog != null) alert_delete_dialog.dismiss();

            // On an exception nothing is shown.
            if(status) {
                Show_Delete_Riasztast_Dialog(default_huzasok_nb,szazalek,a_8_tipus,ez_mar_torolve_lett,alert_ID,fejlec_txt);
            }
        }
    }
    /**
     * Edited in place by the background task, then copied into aktiv_szelvenyek_arraylist.
     */
    public static ArrayList<class_aktiv_szelveny> aktiv_szelvenyek_arraylist_refresh =new ArrayList<class_aktiv_szelveny>();
    public static String click_data_from_adapter_szelveny_neve="";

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
        int szelveny_ID =click_data_from_adapter_szelveny_id;
        int game_id =7;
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
                Show_nyertes_szelvenyt = new Show_nyertes_szelvenyeket_Task(ctx, szelveny_ID, body_layout,"",false,true,new_dialog_szelesseg,gratula_ertesit_dialog, game_id,false,null,null,null,true);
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

        /**
         * The hits of a winning row of a game other than Super, as the game's Worker counted them
         * into nyertes_szelvenyek: the numbers ticket and draw share (nyertes_szamaid, " 11 27 44")
         * and, for Ekstra and Eurojackpot, each drawn extra number (kihuzott_potszam_1 and _2) that
         * a played one (megjatszott_potszam_1 or _2) equals.
         */
        int jatek_talalatai(Cursor nyertes) {
            String kozos_szamok = nyertes.getString(4).trim();
            int talalatok = kozos_szamok.isEmpty() ? 0 : kozos_szamok.split(" +").length;
            if (lotto_jatek_ID == aktivity_ekstra_statisztika.GAME_ID || lotto_jatek_ID == aktivity_eurojackpot_statisztika.GAME_ID) {
                for (int megjatszott : new int[]{5, 10}) {
                    for (int kihuzott : new int[]{6, 11}) {
                        if (nyertes.getInt(kihuzott) > 0 && nyertes.getInt(megjatszott) == nyertes.getInt(kihuzott)) talalatok++;
                    }
                }
            }
            return talalatok;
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
                                // Super's draw number "100" maps to "14:00". Every other value,
                                // including an empty one, maps to "21:40". A null value throws and
                                // ends the task with false. The other games show no draw time.
                                if (lotto_jatek_ID != 7) {
                                    sorszam = "";
                                } else if (sorszam.equals("100")) {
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
                                talalat = lotto_jatek_ID == 7 ? 0 : jatek_talalatai(cursor_nyertes_szelvenyek);
                                // Super (7) only; the other games' hits are their own rule's, set
                                // just above.
                                // Count matches from the last position backwards, and stop
                                // counting at the first mismatch. Only the unbroken run at the end
                                // is counted. For example, played "1,7,9" against "01,05,09":
                                // position 2 matches (1), position 1 differs, and position 0 is
                                // not counted, so talalat = 1. The index i is also used on
                                // tombnyertszam, so that array must have at least as many elements
                                // as the played line. Otherwise the exception is caught below and
                                // the task returns false.
                                for (int i = tombszamok_split.length - 1; i >= 0 && lotto_jatek_ID == 7; i--) {// megy vegig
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
                                // at least one hit.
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
                            if (lotto_jatek_ID != 7) {
                                sorszam = "";
                            } else if (sorszam.equals("100")) {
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
                            talalat = lotto_jatek_ID == 7 ? 0 : jatek_talalatai(cursor_nyertes_szelvenyek);
                            // Same count as the other branch: Super's trailing run, where a
                            // mismatch at the last position gives 0 hits even if earlier positions
                            // match, and the other games' own rule.
                            for (int i = tombszamok_split.length - 1; i >= 0 && lotto_jatek_ID == 7; i--) {// megy vegig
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

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // The field is cleared first so a new task can be created once this one has finished.
            Show_nyertes_szelvenyt = null;
            if (show_nyertes_dialog != null) { show_nyertes_dialog.dismiss(); show_nyertes_dialog = null; }
            // A refresh-only call keeps new_rekord_all as it was; any other call rebuilds the
            // table.
            if (!csak_frissites_hivas) { new_rekord_all = 1; }

            if (aBoolean) {
                if (tet > 0 && reszletek_linearlayout != null) {
                    // Children 0 and 1 of reszletek_linearlayout must be TextViews. A profit of
                    // exactly zero takes the same colour as a loss.
                    TextView tv_kiadas = (TextView) reszletek_linearlayout.getChildAt(0);
                    tv_kiadas.setText(context.getString(R.string.kiadas_szo) + " " + getFormatedAmount(kiadas) + "   " + context.getString(R.string.profit_szo) + " ");
                    TextView tv_profit = (TextView) reszletek_linearlayout.getChildAt(1);
                    tv_profit.setText(getFormatedAmount(profit) + " ");
                    if (profit > 0) { tv_profit.setTextColor(context.getResources().getColor(R.color.otos_nev_text)); }
                    else            { tv_profit.setTextColor(context.getResources().getColor(R.color.pastel_piros)); }
                }

                if (new_rekord_all > 0) {
                    if (vertical_linear_tablazat.getChildCount() > 0) { unbindDrawables(vertical_linear_tablazat); }

                    final ListView       listView               = new ListView(context);
                    final aktivity_super_statisztika.MyListView myListView = new aktivity_super_statisztika.MyListView(context);
                    listView.setVisibility(View.GONE);
                    myListView.setVisibility(View.GONE);

                    nyertesek_eredmeny = new adapter_show_nyertes_kevesszam(context, nyertes_szamok_buff);

                    // More than three rows use a plain ListView; three or fewer use the
                    // self-sizing MyListView. The two-argument addView takes an index, and
                    // MATCH_PARENT is -1, so that form appends the view with default layout
                    // params.
                    if (nyertes_szamok_buff_refresh.size() > 3) {
                        if (listview_from_adapter == null) {
                            listView.setAdapter(nyertesek_eredmeny);
                            if (lista_sorolas) { vertical_linear_tablazat.addView(listView, LinearLayout.LayoutParams.MATCH_PARENT); }
                            else               { vertical_linear_tablazat.addView(listView, LinearLayout.LayoutParams.MATCH_PARENT, display_height); }
                        } else {
                            listview_from_adapter.setAdapter(nyertesek_eredmeny);
                            if (lista_sorolas) { vertical_linear_tablazat.addView(listview_from_adapter, LinearLayout.LayoutParams.MATCH_PARENT); }
                            else               { vertical_linear_tablazat.addView(listview_from_adapter, LinearLayout.LayoutParams.MATCH_PARENT, display_height); }
                        }
                    }
                    if (nyertes_szamok_buff_refresh.size() < 4) {
                        if (listview_from_adapter == null) {
                            myListView.setAdapter(nyertesek_eredmeny);
                            vertical_linear_tablazat.addView(myListView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        } else {
                            listview_from_adapter.setAdapter(nyertesek_eredmeny);
                            vertical_linear_tablazat.addView(listview_from_adapter, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        }
                    }

                    // onPostExecute already runs on the UI thread, so the runnable executes at
                    // once. The list views stay hidden until the adapter's list has been filled.
                    aktivity_super_statisztika.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Without an output buffer, the list shows only this run's rows. With
                            // one, this run's rows are appended to it and the whole accumulated
                            // list is shown in listview_from_adapter, which must then be non-null.
                            if (output_nyertes_szamok_buff == null) {
                                nyertes_szamok_buff.clear();
                                nyertes_szamok_buff.addAll(nyertes_szamok_buff_refresh);
                                nyertesek_eredmeny.notifyDataSetChanged();
                                if (nyertes_szamok_buff_refresh.size() > 3) { listView.invalidateViews(); listView.setVisibility(View.VISIBLE); }
                                else                                        { myListView.invalidateViews(); myListView.setVisibility(View.VISIBLE); }
                            } else {
                                output_nyertes_szamok_buff.addAll(nyertes_szamok_buff_refresh);
                                nyertes_szamok_buff.clear();
                                nyertes_szamok_buff.addAll(output_nyertes_szamok_buff);
                                nyertesek_eredmeny.notifyDataSetChanged();
                                if (nyertes_szamok_buff_refresh.size() > 3) { listview_from_adapter.invalidateViews(); listview_from_adapter.setVisibility(View.VISIBLE); }
                                else                                        { listview_from_adapter.invalidateViews(); listview_from_adapter.setVisibility(View.VISIBLE); }
                            }
                        }
                    });
                }
            }
            // The flag is reset on every outcome, including failure.
            Show_nyertes_szelvenyek_AsyncTask_RUNNING = false;
        }
    }

    TextView kereses_icon = null;

    /**
     * For each candidate number set, this counts how many stored draws contain it, the current run
     * of misses, and the longest run of misses between hits.
     */
    public class Top_20_AsyncTask extends AsyncTask<Void, Integer, Boolean> {
        String     kihuzott_szamok  = "";
        int        potszam          = 0;
        int        talalat          = 0;
        Cursor     app_settings_records = null;
        private final int     from_this_ID;
        private final boolean updating_list;
        private final boolean show_dialog;
        ArrayList<Integer> szam_ID_lista = new ArrayList<>();

        Top_20_AsyncTask(int ID, boolean frissites, boolean dialog) {
            from_this_ID  = ID;
            updating_list = frissites;
            show_dialog   = dialog;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            if (dialog_top20 != null) {
                dialog_top20.setProgress(progress[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (show_dialog && !((Activity) mContext).isFinishing()) {
                dialog_top20 = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                dialog_top20.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog_top20.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog_top20.setCancelable(false);
                dialog_top20.setMessage(getString(R.string.kereses));
                dialog_top20.show();
            }
            // The lists are emptied on the UI thread before the background pass refills them, so
            // results never mix with an earlier run.
            top20_szamsor.clear();
            top20_elofordult.clear();
            top20_utoljara.clear();
            top20_max.clear();
            szam_ID_lista.clear();
            keresendo_szamok_lista.clear();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Only values 1 to 7 of a_8_bol_x call a Create_ method. The loop below works on
                // whatever top20_szamsor holds afterwards.
                if (a_8_bol_x == 1) Create_1_es_Variaciot();
                if (a_8_bol_x == 2) Create_2_es_Variaciot("", "", false);
                if (a_8_bol_x == 3) Create_3_as_Variaciot("", "", false);
                if (a_8_bol_x == 4) Create_4_es_Variaciot("", "", false);
                if (a_8_bol_x == 5) Create_5_os_Variaciot("", "", false);
                if (a_8_bol_x == 6) Create_6_os_Variaciot("", "", false);
                if (a_8_bol_x == 7) Create_7_es_Variaciot("", "", false);

                db = DatabaseAccess.getInstance().openDatabase(mContext);
                // Creating the table if absent lets the query below run on a fresh database and
                // return no rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                Cursor kereses = db.rawQuery("SELECT * FROM joker_szamok", null);
                if (kereses.getCount() != 0) {
                    while (kereses.moveToNext()) {
                        // Column 4 is Szamsorozat in the table layout above.
                        keresendo_szamok_lista.add(kereses.getString(4));
                    }
                }
                kereses.close();
                DatabaseAccess.getInstance().closeDatabase();

                // Gap counts follow the row order returned by the SELECT above, which has no ORDER
                // BY.
                for (int tx = 0; tx < top20_szamsor.size(); tx++) {
                    String keresendo_szam_sor = top20_szamsor.get(tx);
                    int counter            = 0;
                    int preview_counter    = 0;
                    int legnagyobb_ciklus  = 0;

                    for (int x = 0; x < keresendo_szamok_lista.size(); x++) {
                        top20_mar_szerepel.clear();
                        String huzas_szamok = keresendo_szamok_lista.get(x);

                        String[] kulcs_szavam = keresendo_szam_sor.split(",");
                        String[] allitas      = huzas_szamok.split(",");
                        int search_level = 0;
                        int talant       = 0;

                        for (int y = 0; y < kulcs_szavam.length; y++) {
                            String jelenlegi_szamom = kulcs_szavam[y];
                            // Single-digit numbers get a leading zero, so "7" compares equal to a
                            // stored "07". A non-numeric field throws and ends the whole task with
                            // false.
                            if (Integer.valueOf(kulcs_szavam[y]) < 10) { jelenlegi_szamom = "0" + jelenlegi_szamom; }

                            // This block runs before the level-0 checks, so the key number that
                            // first raises search_level is not counted twice in one pass. After
                            // that, each later key number is searched across the whole draw, not
                            // only its first six fields.
                            if (search_level == 1) {
                                int back_like_this = 0;
                                // A repeated key number counts only if the draw holds one more
                                // copy than already matched. For key "05,05" against a draw with a
                                // single "05", the second pass finds back_like_this 1 and no
                                // second occurrence, so talant stays 1 and the draw is a miss.
                                for (int f = 0; f < top20_mar_szerepel.size(); f++) {
                                    if (top20_mar_szerepel.get(f).equals(jelenlegi_szamom)) { back_like_this++; }
                                }
                                int front_like_this = 0;
                                for (int z = 0; z < allitas.length; z++) {
                                    if (allitas[z].equals(jelenlegi_szamom)) {
                                        if (front_like_this == back_like_this) {
                                            talant++;
                                            top20_mar_szerepel.add(jelenlegi_szamom);
                                        }
                                        front_like_this++;
                                    }
                                }
                            }
                            // Until some key number matches, each one is compared only with the
                            // first six fields. A draw with fewer than six fields throws here, and
                            // the outer catch turns that into a false result.
                            if (search_level == 0 && allitas[0].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[1].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[2].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[3].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[4].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                            if (search_level == 0 && allitas[5].equals(jelenlegi_szamom)) { talant++; top20_mar_szerepel.add(jelenlegi_szamom); search_level = 1; }
                        }

                        // A draw is a hit only when every key number matched. preview_counter
                        // counts misses since the last hit, and legnagyobb_ciklus keeps the
                        // longest such run. For miss, miss, hit, miss, hit, miss, the hits close
                        // gaps of 2 and 1, so the max is 2 and counter is 2. The trailing 1 is
                        // stored as the last gap and never enters the max.
                        if (talant == kulcs_szavam.length) {
                            counter++;
                            if (legnagyobb_ciklus == 0 || preview_counter > legnagyobb_ciklus) { legnagyobb_ciklus = preview_counter; }
                            preview_counter = 0;
                        } else {
                            preview_counter++;
                        }
                    }

                    // Each list gets one entry per candidate, so index tx lines up with
                    // top20_szamsor. A candidate that never hits stores 0 as its max and the full
                    // draw count as its last gap.
                    top20_max.add(legnagyobb_ciklus);
                    top20_utoljara.add(preview_counter);
                    top20_elofordult.add(counter);
                    // This is the integer percent of candidates finished before this one. With 20
                    // candidates the last update is 95, not 100.
                    publishProgress(tx * 100 / top20_szamsor.size());
                }

            } catch (Exception e) { e.printStackTrace(); return false; }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The dialog is dismissed on failure too. The follow-up task starts only after a
            // successful pass.
            if (dialog_top20 != null) { dialog_top20.dismiss(); dialog_top20 = null; }
            if (success) {
                top_10_elofordult.clear();
                top_10_utoljara.clear();
                top_10_max.clear();
                new Show_Topszamokat_AsyncTask(true, 1, "", null, null, null).execute();
            }
        }
    }

    class_CustomProgressDialog dialog_top20 = null;

    // ══════════════════════════════════════════════════════════════════════════════
    //  ADAPTEREK + ListView segéd
    // ══════════════════════════════════════════════════════════════════════════════

    public class MyListView extends ListView {
        private ViewGroup.LayoutParams params;
        private int oldCount = 0;
        public MyListView(Context context) { super(context); }
        public MyListView(Context context, AttributeSet attrs) { super(context, attrs); }

        @Override
        protected void onDraw(Canvas canvas) {
            // Height is fixed to count × (first row height + 1), so 3 rows of 40 px give 123 px.
            // The list then shows every row without scrolling inside its parent. This assumes all
            // rows share the first row's height, and it recomputes only when the count changes.
            if (getCount() != oldCount) {
                int itemHeight = getChildAt(0).getHeight() + 1;
                oldCount = getCount();
                params = getLayoutParams();
                params.height = getCount() * itemHeight;
                setLayoutParams(params);
            }
            super.onDraw(canvas);
        }
    }

    public class keno_list_adapter extends BaseAdapter {
        private final Context mContext;
        private ArrayList<keno_szam> keno_szamok;

        public keno_list_adapter(Context context, ArrayList<keno_szam> keno_szamok) {
            this.mContext    = context;
            this.keno_szamok = keno_szamok;
        }

        @Override public int     getCount()       { return keno_szamok.size(); }
        @Override public Object  getItem(int p)   { return null; }
        @Override public long    getItemId(int p)  { return 0; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            keno_szam itemValue = keno_szamok.get(position);
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                convertView = layoutInflater.inflate(R.layout.keno_nyszamok_listview, null);
            }

            TextView    sorsolas_datum  = (TextView)    convertView.findViewById(R.id.keno_sorsolas_datum);
            TextView    sorsolas_sorsz  = (TextView)    convertView.findViewById(R.id.keno_sorsolas_sorszam);
            TextView    szam1           = (TextView)    convertView.findViewById(R.id.keno_szam_1);
            TextView    szam2           = (TextView)    convertView.findViewById(R.id.keno_szam_2);
            TextView    szam3           = (TextView)    convertView.findViewById(R.id.keno_szam_3);
            TextView    szam4           = (TextView)    convertView.findViewById(R.id.keno_szam_4);
            TextView    szam5           = (TextView)    convertView.findViewById(R.id.keno_szam_5);
            TextView    szam6           = (TextView)    convertView.findViewById(R.id.keno_szam_6);
            TextView    szam7           = (TextView)    convertView.findViewById(R.id.keno_szam_7);
            // These views are hidden on every bind because recycled rows come back in whatever
            // state they had.
            TextView    szam8           = (TextView)    convertView.findViewById(R.id.keno_szam_8);  szam8.setVisibility(View.GONE);
            TextView    szam9           = (TextView)    convertView.findViewById(R.id.keno_szam_9);  szam9.setVisibility(View.GONE);
            TextView    szam10          = (TextView)    convertView.findViewById(R.id.keno_szam_10); szam10.setVisibility(View.GONE);
            LinearLayout fejlec2        = (LinearLayout) convertView.findViewById(R.id.szamok_fejlec2); fejlec2.setVisibility(View.GONE);
            LinearLayout main_sor       = (LinearLayout) convertView.findViewById(R.id.main_sor);

            sorsolas_datum.setText(itemValue.get_huzas_datuma());
            sorsolas_sorsz.setText(itemValue.get_huzas_sorszama());

            String    rec    = itemValue.get_kihuzott_szamok();
            String[]  facter = rec.split(",");
            // Only the first seven fields are shown; any extra fields are ignored.
            for (int x = 0; x < facter.length; x++) {
                if (x == 0) { szam1.setText(facter[x]); }
                if (x == 1) { szam2.setText(facter[x]); }
                if (x == 2) { szam3.setText(facter[x]); }
                if (x == 3) { szam4.setText(facter[x]); }
                if (x == 4) { szam5.setText(facter[x]); }
                if (x == 5) { szam6.setText(facter[x]); }
                if (x == 6) { szam7.setText(facter[x]); }
            }

            // Row 0 and the even rows get the light cell; odd rows get the dark one.
            if      (position == 0)                   { main_sor.setBackgroundResource(R.drawable.cell_shape_szamok_light); }
            else if (position % 2 == 1)               { main_sor.setBackgroundResource(R.drawable.cell_shape_szamok_dark); }
            else if (position % 2 == 0)               { main_sor.setBackgroundResource(R.drawable.cell_shape_szamok_light); }

            convertView.setTag(position);
            return convertView;
        }

        public void filter(String newText) {
            final String searchTerm = newText.toLowerCase(Locale.getDefault());
            // keno_szamok is rebuilt from putto_szamok_refresh, so the two must be different
            // lists. If they were the same, clear() would also empty the source.
            keno_szamok.clear();
            // An empty term restores every row. Otherwise a row matches when the term is a
            // substring of its date, both lowercased with the default locale. kereses_icon must be
            // set before this runs.
            if (searchTerm.length() == 0) {
                keno_szamok.addAll(putto_szamok_refresh);
                kereses_icon.setHint(getString(R.string.adj_datumot));
                kereses_icon.setCursorVisible(false);
            } else {
                kereses_icon.setCursorVisible(true);
                for (keno_szam huzas : putto_szamok_refresh) {
                    if (huzas.get_huzas_datuma().toLowerCase().contains(searchTerm)) {
                        keno_szamok.add(huzas);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() { super.notifyDataSetChanged(); }
    }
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
    SQLiteDatabase db_extra;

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
    private boolean statisztika_first_start = true;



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


    // Recomputes the statistics of every selected row from the stored Joker draws
    /**
     * onPostExecute runs on the UI thread and swaps the refreshed rows into the displayed list.
     */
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

        @Override
        protected Boolean doInBackground(Void... params) {
            int ii,iii;
            Csek_Riasztast();
            try {
                for (ii = 0;ii<update_positions_buff.size();ii++) {//minden egyes kijelőlt tétel

                    // update_positions_buff holds indexes into stat_listview_buff_refresh, and
                    // each must be a valid index there.
                    stat_rekord = stat_listview_buff_refresh.get(update_positions_buff.get(ii));
                    muvelet = stat_rekord.get_muvelet();
                    huzasok_szama_search = stat_rekord.get_huzasok_szama();
                    datum_kereses_txt = stat_rekord.get_datum();
                    // keresesi_muvelet is an activity field, so this overwrites it for every row.
                    keresesi_muvelet = stat_rekord.get_keresesi_muvelet();

                    List<Integer> tomb_a = new ArrayList<Integer>();
                    List<Integer> tomb_b = new ArrayList<Integer>();
                    List<Integer> hianyzo_szamok = new ArrayList<Integer>();
                    final ArrayList<Integer> buff_darab =  new ArrayList<>();
                    final ArrayList<Integer> buff_utoljara =  new ArrayList<>();
                    final ArrayList<Integer> buff_max =  new ArrayList<>();
                    final ArrayList<Integer> buff_asd_darab =  new ArrayList<>();
                    final ArrayList<Integer> buff_asd_max =  new ArrayList<>();
                    final ArrayList<Integer> buff_asd_utoljara =  new ArrayList<>();
                    List<Integer> tomb_striker = new ArrayList<Integer>();
                    final ArrayList<Integer> buff_az_atlag_percentil_sima = new ArrayList<Integer>();
                    final ArrayList<Integer> buff_az_atlag_percentil_osszes = new ArrayList<Integer>();
                    // 11 slots cover values 0 to 10 in mode 2. The other modes use fewer of them.
                    for (iii = 0; iii < 11; iii++) {
                        buff_darab.add(0);buff_utoljara.add(0);buff_max.add(0);
                    }
                    // 8 slots cover the per-draw counts 0 to 7 in mode 0.
                    for (iii = 0; iii < 8; iii++) {
                        buff_asd_darab.add(0);buff_asd_max.add(0);buff_asd_utoljara.add(0);
                    }

                    // These are task fields reused for every selected row. Without this reset the
                    // totals and first-draw state of one row would carry into the next.
                    darab = 0;
                    utoljara = 0;
                    max = 0;
                    szam_1 = 0;
                    szam_pot = 0;
                    kbseg = 0;
                    numb_darab = 0;
                    numb_max = 0;
                    numb_utoljara = 0;
                    keresett_feltetel_osszesen = 0;
                    a_10_alatti_szamok_osszesen = 0;
                    a_10_feletti_szamok_osszesen = 0;
                    paros_szamok_osszesen = 0;
                    paratlan_szamok_osszesen = 0;
                    talalat = 0;
                    a_10_es_20_kozottiek_osszesen = 0;
                    a_20_es_30_kozottiek_osszesen = 0;
                    a_30_es_40_kozottiek_osszesen = 0;
                    a_40_es_50_kozottiek_osszesen = 0;
                    a_50_es_60_kozottiek_osszesen = 0;
                    a_60_es_70_kozottiek_osszesen = 0;
                    a_70_es_80_kozottiek_osszesen = 0;
                    a_80_es_90_kozottiek_osszesen = 0;
                    a_3_alatti_szamok_osszesen = 0;
                    a_3_es_6_kozottiek_osszesen = 0;
                    a_6_es_9_kozottiek_osszesen = 0;
                    kihuzott_szamok = "";
                    huzas_sorszam_id = "";
                    keresett_szamok = "";
                    elso_csek = true;

                    // Opened once per row and released after the cursor is closed below, so every
                    // open is paired with a close.
                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    // Makes sure the table exists, so the queries below work before any draw has
                    // been stored.
                    db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");

                    if (muvelet == 1) {
                        // Sorts the shared search list in place. The order stays after the task
                        // and is what gets copied into the row.
                        Collections.sort(keresendo_szamok_lista, new MyComparator());
                        for (iii = 0; iii < keresendo_szamok_lista.size(); iii++) {
                            String a = keresendo_szamok_lista.get(iii);
                            if (Integer.valueOf(a) < 10) {
                                a = "0" + a;
                            }
                            if (iii == 0) {
                                keresett_szamok = keresett_szamok + " " + a;
                            } else {
                                keresett_szamok = keresett_szamok + " " + a;
                            }
                        }
                    }

                    // An empty date filter means "the last huzasok_szama_search rows". With 100
                    // rows and 10 requested this becomes LIMIT 10 OFFSET 90. With fewer rows than
                    // requested the offset is negative, and SQLite treats that as zero.
                    if (datum_kereses_txt.equals("")) {
                        // the last huzasok_szama_search draws
                        app_settings_records =
                                db.rawQuery("SELECT * FROM joker_szamok "
                                        + "LIMIT " + huzasok_szama_search + " OFFSET (SELECT COUNT(*) FROM joker_szamok)-" + huzasok_szama_search, null);

                    } else {
                        // The date filter text is split on single spaces and must have at least
                        // three parts: index 1 is the start date and index 2 the end date, both as
                        // dd-MM-yyyy. They are turned into yyyy-MM-dd with " 00:00:00" appended so
                        // they compare as text with Datum values written in that form.
                        String[] datum_buffer = datum_kereses_txt.split(" ");
                        datum_buffer[1] = formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", datum_buffer[1]);
                        datum_buffer[2] = formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", datum_buffer[2]);
                        datum_buffer[1] = datum_buffer[1] + " 00:00:00";
                        datum_buffer[2] = datum_buffer[2] + " 00:00:00";
                        String custom_date_y = datum_buffer[1];
                        String custom_date_x = datum_buffer[2];


                        if (custom_date_y.equals(custom_date_x)) {
                            app_settings_records =
                                    db.rawQuery("SELECT * FROM joker_szamok where Datum = ?", new String[]{custom_date_y});
                        } else {
                            app_settings_records =
                                    db.rawQuery("SELECT * FROM joker_szamok where Datum >= ? and Datum <= ?", new String[]{custom_date_y, custom_date_x});
                        }

                    }

                    // Column indexes follow the CREATE TABLE above: 1 Datum, 3 huzas_Time, 4
                    // Szamsorozat, 5 to 10 Szam_1 to Szam_6, 11 to 14 the Szambol counts, 15
                    // Szam_7.
                    if (app_settings_records.getCount() != 0) {
                        while (app_settings_records.moveToNext()) {

                            // numbers repeated from the previous draw
                            if (muvelet == 4) {

                                tomb_a.clear();
                                hianyzo_szamok.clear();
                                tomb_striker.clear();
                                for (iii = 0; iii < 7; iii++) {
                                    // Szam_7 is the last column (15), not next to Szam_6, so the
                                    // seventh number is read separately.
                                    if (iii == 6) {
                                        szam_1 = app_settings_records.getInt(15);
                                    } else {
                                        szam_1 = app_settings_records.getInt(5 + iii);
                                    }
                                    tomb_a.add(szam_1);
                                    if (elso_csek) {
                                        tomb_b.add(szam_1);
                                    }

                                }
                                if (!elso_csek) {
                                    talalat = 0;
                                    for (iii = 0; iii < tomb_a.size(); iii++) {
                                        szam_1 = tomb_a.get(iii);

                                        for (int j = 0; j < tomb_b.size(); j++) {

                                            szam_pot = tomb_b.get(j);

                                            if (szam_1 == szam_pot) {
                                                // each repeated number is counted only once
                                                int bb = 0;
                                                for (int i = 0; i < tomb_striker.size(); i++) {
                                                    if (tomb_striker.get(i).intValue() == szam_1) {
                                                        bb = 1;
                                                    }
                                                }
                                                if (bb == 0) {
                                                    tomb_striker.add(szam_1);
                                                    talalat++;
                                                }

                                            }

                                        }



                                    }
                                    for (iii = 0; iii < tomb_a.size(); iii++) {
                                        szam_1 = tomb_a.get(iii);
                                        // tomb_b must already hold seven entries from the first
                                        // draw, or set() fails. After this it holds the current
                                        // draw for the next comparison.
                                        tomb_b.set(iii, szam_1);
                                    }
                                    tomb_a.clear();
                                    tomb_a.add(talalat);
                                }
                            }

                            // digits matching the previous draw, counted from the end
                            if (muvelet == 14) {

                                tomb_a.clear();
                                hianyzo_szamok.clear();
                                tomb_striker.clear();
                                for (iii = 0; iii < 7; iii++) {
                                    szam_1 = app_settings_records.getInt(5 + iii);
                                    tomb_a.add(szam_1);
                                    if (elso_csek) {
                                        tomb_b.add(szam_1);
                                    }

                                }

                                if (!elso_csek) {
                                    talalat = 0;

                                    // Positions are compared from the last one backwards, stopping
                                    // at the first difference. Example: previous ... 5 6 7 and
                                    // current ... 9 6 7 give 2.
                                    for (iii = tomb_a.size() - 1; iii >= 0; iii--) {
                                        szam_1 = tomb_a.get(iii);

                                        szam_pot = tomb_b.get(iii);

                                        if (szam_1 == szam_pot) {
                                            talalat++;
                                        } else {
                                            break;
                                        }
                                    }

                                    for (iii = 0; iii < tomb_a.size(); iii++) {
                                        szam_1 = tomb_a.get(iii);
                                        tomb_b.set(iii, szam_1);
                                    }
                                    tomb_a.clear();
                                    tomb_a.add(talalat);
                                }

                            }




                            if (muvelet == 2 || muvelet == 8) {
                                // Modes 2 and 8 need no previous draw, so the first draw is
                                // counted as well.
                                elso_csek = false;
                                tomb_a.clear();hianyzo_szamok.clear();
                                for (iii = 0; iii < 7; iii++) {
                                    if (iii == 6) {
                                        tomb_a.add(app_settings_records.getInt(15));
                                    } else {
                                        tomb_a.add(app_settings_records.getInt(5 + iii));
                                    }

                                }

                                // neighbouring digits that differ by one
                                if (muvelet == 8) {
                                    talalat = 0;
                                    iii = 0;
                                    // Checks the six neighbouring pairs of the seven numbers, so
                                    // the result is 0 to 6 and fits the 7 slots used below.
                                    // Example: 1 2 4 3 9 0 5 gives 2, from 1-2 and 4-3.
                                    while (iii < tomb_a.size()-1) {
                                        szam_1 = tomb_a.get(iii);
                                        iii++;
                                        szam_pot = tomb_a.get(iii);
                                        kbseg = szam_pot-szam_1;
                                        if(kbseg == 1){
                                            talalat++;
                                        }
                                        kbseg = szam_1-szam_pot;
                                        if(kbseg == 1){
                                            talalat++;
                                        }
                                    }
                                    tomb_a.clear();
                                    tomb_a.add(talalat);
                                }
                            }

                            if (muvelet == 3) {
                                elso_csek = false;
                                tomb_a.clear();hianyzo_szamok.clear();
                                // Mode 3 tracks one value per draw, column 13 (Szambol_6_9). Only
                                // values 1 to 4 are counted, and slot 0 is never touched.
                                tomb_a.add(app_settings_records.getInt(13));
                            }
                            kihuzott_szamok = app_settings_records.getString(4);
                            huzas_sorszam_id = app_settings_records.getString(1);

                            // count, longest gap and current gap of every value
                            if((muvelet == 4 || muvelet == 14) && elso_csek != true)
                            {

                                for (int j = 0; j < tomb_a.size(); j++) {
                                    szam_pot = tomb_a.get(j);

                                    // For every value the buffers keep: buff_darab, the number of
                                    // draws that hit it; buff_utoljara, the draws since its last
                                    // hit; buff_max, the longest gap seen at any hit. A hit
                                    // records the gap and then resets it to 0.
                                    for (int i = 0; i < 8; i++) {
                                        if (szam_pot == i) {
                                            numb_darab = buff_darab.get(i).intValue();
                                            numb_darab = numb_darab + 1;
                                            buff_darab.set(i, numb_darab);
                                            numb_max = buff_max.get(i).intValue();
                                            numb_utoljara = buff_utoljara.get(i).intValue();
                                            if (numb_max == 0) {
                                                buff_max.set(i, numb_utoljara);
                                            } else {
                                                if (numb_utoljara > numb_max) {
                                                    buff_max.set(i, numb_utoljara);
                                                }
                                            }



                                            buff_utoljara.set(i, 0);
                                        }
                                    }




                                }

                            }
                            if(muvelet == 3)
                            {

                                for (int j = 0; j < tomb_a.size(); j++) {
                                    szam_pot = tomb_a.get(j);

                                    for (int i = 1; i < 5; i++) {
                                        if (szam_pot == i) {
                                            numb_darab = buff_darab.get(i).intValue();
                                            numb_darab = numb_darab + 1;
                                            buff_darab.set(i, numb_darab);
                                            numb_max = buff_max.get(i).intValue();
                                            numb_utoljara = buff_utoljara.get(i).intValue();
                                            if (numb_max == 0) {
                                                buff_max.set(i, numb_utoljara);
                                            } else {
                                                if (numb_utoljara > numb_max) {
                                                    buff_max.set(i, numb_utoljara);
                                                }
                                            }



                                            buff_utoljara.set(i, 0);
                                        }
                                    }




                                }

                            }




                            if(muvelet == 2 || muvelet == 8)
                            {
                                if(muvelet == 2){
                                    for_max = 11;
                                    for_min = 0;
                                }
                                if(muvelet == 8){
                                    for_max = 7;
                                    for_min = 0;
                                }
                                for (int j = 0; j < tomb_a.size(); j++) {
                                    szam_1 = tomb_a.get(j);

                                    for (int i = for_min; i < for_max; i++) {
                                        if (szam_1 == i) {
                                            numb_darab = buff_darab.get(i).intValue();
                                            numb_darab = numb_darab + 1;
                                            buff_darab.set(i, numb_darab);
                                            numb_max = buff_max.get(i).intValue();
                                            numb_utoljara = buff_utoljara.get(i).intValue();
                                            if (numb_max == 0) {
                                                buff_max.set(i, numb_utoljara);
                                            } else {
                                                if (numb_utoljara > numb_max) {
                                                    buff_max.set(i, numb_utoljara);
                                                }
                                            }



                                            buff_utoljara.set(i, 0);
                                        }
                                    }




                                }

                            }

                            // values missing from this draw get their gap increased
                            if (muvelet == 2 || muvelet == 3 || muvelet == 4 || muvelet == 8|| muvelet == 14) {
                                if (elso_csek != true)
                                {
                                    if(muvelet == 2){
                                        for_max = 11;
                                        for_min = 0;
                                    }
                                    if(muvelet == 3){
                                        for_max = 5;
                                        for_min = 1;
                                    }
                                    if(muvelet == 4){
                                        for_max = 8;
                                        for_min = 0;
                                    }
                                    if(muvelet == 14){
                                        for_max = 8;
                                        for_min = 0;
                                    }
                                    if(muvelet == 8){
                                        for_max = 7;
                                        for_min = 0;
                                    }

                                    for (int i = for_min; i < for_max; i++) {
                                        boolean aam2 = false;
                                        for (int j = 0; j < tomb_a.size(); j++) {
                                            szam_1 = tomb_a.get(j);
                                            if (szam_1 == i) {
                                                aam2 = true;
                                            }
                                        }
                                        if (aam2 == false) {
                                            hianyzo_szamok.add(i);
                                        }


                                    }

                                    for (int j = 0; j < hianyzo_szamok.size(); j++) {
                                        szam_1 = hianyzo_szamok.get(j);

                                        for (int i = for_min; i < for_max; i++) {
                                            if (szam_1 == i) {
                                                numb_utoljara = buff_utoljara.get(i).intValue();
                                                numb_utoljara = numb_utoljara + 1;
                                                buff_utoljara.set(i, numb_utoljara);
                                            }
                                        }




                                    }

                                }
                            }


                            // Cleared only after the checks above have seen the first draw, so
                            // later draws count normally in modes 4 and 14.
                            elso_csek = false;

                            // draws containing every searched number
                            if (muvelet == 1) {
                                talalat = 0;
                                for (iii = 0; iii < keresendo_szamok_lista.size(); iii++) {
                                    String a = keresendo_szamok_lista.get(iii);
                                    if (Integer.valueOf(a) < 10) {
                                        a = "0" + a;
                                    }
                                    if (kihuzott_szamok.contains(a)) {
                                        talalat++;
                                    }
                                }
                                if (talalat == keresendo_szamok_lista.size()) {
                                    darab++;
                                    if (max == 0) {
                                        max = utoljara;
                                    } else {
                                        if (utoljara > max) {
                                            max = utoljara;
                                        }
                                    }
                                    utoljara = 0;
                                } else {
                                    utoljara++;
                                }
                            }



                            // Mode 0 uses the per-draw counts stored in columns 11 to 14.
                            // keresesi_muvelet picks one of them: 1 gives 3 to 6, 12 gives 6 to 9,
                            // 2 gives even, 3 gives odd (7 minus even), and any other value gives
                            // below 3.
                            if(muvelet == 0){
                                a_3_alatti_szamok_osszesen = app_settings_records.getInt(11);
                                a_3_es_6_kozottiek_osszesen = app_settings_records.getInt(12);
                                a_6_es_9_kozottiek_osszesen = app_settings_records.getInt(13);
                                paros_szamok_osszesen = app_settings_records.getInt(14);

                                // In mode 0 the row label comes from huzas_Time and replaces the
                                // Datum value read above.
                                huzas_sorszam_id = app_settings_records.getString(3);
                                paratlan_szamok_osszesen = 7 - paros_szamok_osszesen;
                                keresett_feltetel_osszesen = a_3_alatti_szamok_osszesen;

                                if(keresesi_muvelet == 1){
                                    keresett_feltetel_osszesen = a_3_es_6_kozottiek_osszesen;
                                }
                                if(keresesi_muvelet == 12){
                                    keresett_feltetel_osszesen = a_6_es_9_kozottiek_osszesen;
                                }
                                if(keresesi_muvelet == 2){
                                    keresett_feltetel_osszesen = paros_szamok_osszesen;
                                }
                                if(keresesi_muvelet == 3){
                                    keresett_feltetel_osszesen = paratlan_szamok_osszesen;
                                }
                                // Each draw in mode 0 appends one more zero slot to all three asd
                                // lists, so their length is 8 plus the number of draws read.
                                buff_asd_darab.add(0);buff_asd_max.add(0);buff_asd_utoljara.add(0);
                                for (iii = 0; iii < 8; iii++) {
                                    // Only results 0 to 7 are counted. For any other result the
                                    // draw changes none of the asd buffers, including the gaps.
                                    if (keresett_feltetel_osszesen == iii) {
                                        numb_darab = buff_asd_darab.get(iii).intValue();
                                        numb_darab = numb_darab + 1;
                                        buff_asd_darab.set(iii, numb_darab);
                                        numb_max = buff_asd_max.get(iii).intValue();
                                        numb_utoljara = buff_asd_utoljara.get(iii).intValue();
                                        if (numb_max == 0) {
                                            buff_asd_max.set(iii, numb_utoljara);
                                        } else {
                                            if (numb_utoljara > numb_max) {
                                                buff_asd_max.set(iii, numb_utoljara);
                                            }
                                        }





                                        // Unlike the other modes, gaps here are updated only on a
                                        // hit: the hit slot resets to 0 and the other seven slots
                                        // 0 to 7 each grow by one.
                                        for (int j = 0; j < 8; j++) {
                                            if (j == iii) {
                                                buff_asd_utoljara.set(j, 0);
                                            }else{
                                                numb_utoljara = buff_asd_utoljara.get(j).intValue();
                                                numb_utoljara = numb_utoljara + 1;
                                                buff_asd_utoljara.set(j, numb_utoljara);
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    }
                    app_settings_records.close();
                    DatabaseAccess.getInstance().closeDatabase();

                    // Mode 1 keeps its totals in plain fields and stores them in slot 0 of the
                    // per-value buffers.
                    if(muvelet == 1){
                        buff_darab.set(0,darab);
                        buff_utoljara.set(0,utoljara);
                        buff_max.set(0,max);
                    }

                    stat_rekord.set_datum(datum_kereses_txt);
                    stat_rekord.set_huzasok_szama(huzasok_szama_search);
                    stat_rekord.set_tabla_fejlec_time(Get_current_time_LENGYEL());


                    // percentage: how close the current gap is to the longest gap, 0..99
                    for (iii = 0; iii < buff_darab.size(); iii++) {
                        int kb_max_ikszi_szamitasnal = buff_max.get(iii).intValue();
                        int kb_utoljara_ikszi_szamitasnal = buff_utoljara.get(iii).intValue();
                        int kijelzett_szazalek = kb_max_ikszi_szamitasnal - kb_utoljara_ikszi_szamitasnal;
                        kijelzett_szazalek = 100 - kijelzett_szazalek;
                        if(kijelzett_szazalek < 0){
                            kijelzett_szazalek = 0;
                        }
                        if(buff_darab.get(iii).intValue() < 2){
                            kijelzett_szazalek = 0;
                        }
                        if(kijelzett_szazalek > 99){
                            kijelzett_szazalek = 99;
                        }
                        buff_az_atlag_percentil_sima.add(kijelzett_szazalek);
                    }
                    // Covers every slot of buff_asd_darab, including the ones appended per draw in
                    // mode 0.
                    for (iii = 0; iii < buff_asd_darab.size(); iii++) {
                        int  kb_max_ikszi_szamitasnal = buff_asd_max.get(iii).intValue();
                        int kb_utoljara_ikszi_szamitasnal = buff_asd_utoljara.get(iii).intValue();
                        int kijelzett_szazalek = kb_max_ikszi_szamitasnal - kb_utoljara_ikszi_szamitasnal;
                        kijelzett_szazalek = 100 - kijelzett_szazalek;
                        if(kijelzett_szazalek < 0){
                            kijelzett_szazalek = 0;
                        }
                        if(buff_asd_darab.get(iii).intValue() < 2){
                            kijelzett_szazalek = 0;
                        }
                        if(kijelzett_szazalek > 99){
                            kijelzett_szazalek = 99;
                        }
                        buff_az_atlag_percentil_osszes.add(kijelzett_szazalek);
                    }
                    stat_rekord.set_szazalek_buff_sima(buff_az_atlag_percentil_sima);
                    stat_rekord.set_szazalek_buff_osszes(buff_az_atlag_percentil_osszes);
                    stat_rekord.set_darab_buff( buff_darab);
                    stat_rekord.set_utoljara_buff(buff_utoljara);
                    stat_rekord.set_max_buff(buff_max);
                    // The shared search list is reused for every row, so its current (sorted)
                    // contents are copied into the row instead of keeping the list itself.
                    if(stat_rekord.get_muvelet() == 1) {
                        stat_rekord.get_keresett_szamok_listaja().clear();
                        stat_rekord.get_keresett_szamok_listaja().addAll(keresendo_szamok_lista);
                      }
                    stat_rekord.set_osszes_kihuzhato_szambol_0_darab_buff(buff_asd_darab);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_legutoljara_buff(buff_asd_utoljara);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_max_buff(buff_asd_max);
                }
            } catch (Exception ex) {

                ex.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            // The displayed list is cleared and refilled in place because the field is final;
            // notifyDataSetChanged must follow so the adapter redraws the new rows.
            stat_listview_buff.clear();

            stat_listview_buff.addAll(stat_listview_buff_refresh);

            stat_tabla_Adapter.notifyDataSetChanged();

            // Old row positions no longer match the refreshed list, so the selection and pending
            // update positions are reset.
            click_data_from_stat_adapter_position = -1;
            update_positions_buff.clear();

            // The toast only appears when a progress dialog was shown, and only for toast_msg 1 or
            // 2; any other value shows none.
            if (prog_dialog != null) {
                prog_dialog.dismiss();
                prog_dialog = null;

                if (toast_msg == 1) {
                    Show_Custom_Toast(aktivity_super_statisztika.this.getString(R.string.alert_set), true);
                }

                if (toast_msg == 2) {
                    Show_Custom_Toast(aktivity_super_statisztika.this.getString(R.string.torolve), true);
                }

            }

            // Clearing the reference marks that no search task is running.
            Kereses_Task = null;
        }
    }
    /**
     * Inclusive lower and exclusive upper bounds of the slot range, shared by all passes and
     * reassigned before each use.
     */
    private int for_max = 0, for_min = 1;

        /**
         * Builds nine statistics tables in the background, one per loop pass, and appends each table
         * to stat_listview_buff_refresh. It writes activity fields (keresesi_muvelet, for_min,
         * for_max, youtube_ID, youtube_video_lista) on every pass.
         */
        public class Loading_Statisztika extends AsyncTask<Void, Integer, Boolean> {

            int huzasok_szama_search;
            int muvelet;
            String datum_kereses_txt = "";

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

            class_CustomProgressDialog dialog_stat = null;

            @Override
            protected void onPreExecute() {

                // Both flags are set on the UI thread before the background work starts.
                STATISZTIKA_BETOLTVE = true;
                statisztika_first_start = false;

                // When the activity is already finishing no dialog is created, so dialog_stat
                // stays null and onProgressUpdate has to check for that.
                if (!((Activity)mContext).isFinishing()) {

                    dialog_stat = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                    dialog_stat.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog_stat.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog_stat.setCancelable(false);
                    dialog_stat.setMessage(getString(R.string.betoltes));
                    dialog_stat.show();

                }


            }
    
            @Override
            protected void onProgressUpdate(Integer... values) {
                // the dialog is not created when the activity was already finishing
                if (dialog_stat != null) {
                    dialog_stat.setProgress(values[0]);
                }
            }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                int kk = 0;

                 Csek_Riasztast();


                // Each pass selects its table with muvelet and keresesi_muvelet. keresesi_muvelet
                // is -1 when the pass does not use it.
                for (int i = 0; i < 9; i++) {
                    kk++;

                    // Integer division gives 11, 22 and so on, reaching 100 only on the ninth
                    // pass.
                    publishProgress(kk * 100 / 9);

                    ArrayList<Integer> szamok_lista = new ArrayList<Integer>();
                    ArrayList<Integer> elso_lista = new ArrayList<Integer>();
                    ArrayList<Integer> hianyzo_lista = new ArrayList<Integer>();
                    ArrayList<Integer> darab_lista = new ArrayList<Integer>();
                    ArrayList<Integer> utoljara_lista = new ArrayList<Integer>();
                    ArrayList<Integer> max_lista = new ArrayList<Integer>();
                    ArrayList<Integer> kihuzhato_darab = new ArrayList<Integer>();
                    ArrayList<Integer> kihuzhato_max = new ArrayList<Integer>();
                    ArrayList<Integer> kihuzhato_utoljara = new ArrayList<Integer>();
                    ArrayList<Integer> talalt_lista = new ArrayList<Integer>();
                    ArrayList<Integer> szazalek_sima_lista = new ArrayList<Integer>();
                    ArrayList<Integer> szazalek_osszes_lista = new ArrayList<Integer>();

                    // Eleven slots are indexed directly by the tallied value, 0 to 10. Modes that
                    // use fewer slots leave the rest at 0.
                    for (int tt = 0; tt < 11; tt++) {
                        darab_lista.add(0);
                        utoljara_lista.add(0);
                        max_lista.add(0);
                    }


                    // Slots 0 to 7 are indexed by how many of a draw's numbers meet the mode 0
                    // condition.
                    for (int tt = 0; tt < 8; tt++) {
                        kihuzhato_darab.add(0);
                        kihuzhato_max.add(0);
                        kihuzhato_utoljara.add(0);
                    }

                    // These are fields, not locals, so they carry over between passes unless
                    // cleared here.
                    darab = 0;
                    utoljara = 0;
                    max = 0;
                    szam_1 = 0;
                    szam_pot = 0;
                    kbseg = 0;
                    numb_darab = 0;
                    numb_utoljara = 0;
                    numb_max = 0;
                    keresett_feltetel_osszesen = 0;
                    a_10_alatti_szamok_osszesen = 0;
                    a_10_feletti_szamok_osszesen = 0;
                    paros_szamok_osszesen = 0;
                    paratlan_szamok_osszesen = 0;
                    talalat = 0;
                    a_10_es_20_kozottiek_osszesen = 0;
                    a_20_es_30_kozottiek_osszesen = 0;
                    a_30_es_40_kozottiek_osszesen = 0;
                    a_40_es_50_kozottiek_osszesen = 0;
                    a_50_es_60_kozottiek_osszesen = 0;
                    a_60_es_70_kozottiek_osszesen = 0;
                    a_70_es_80_kozottiek_osszesen = 0;
                    a_80_es_90_kozottiek_osszesen = 0;
                    a_3_alatti_szamok_osszesen = 0;
                    a_3_es_6_kozottiek_osszesen = 0;
                    a_6_es_9_kozottiek_osszesen = 0;
                    kihuzott_szamok = "";
                    huzas_sorszam_id = "";
                    keresett_szamok = "";
                    elso_csek = true;

                    if(i == 0){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 0;
                        youtube_ID = "GefJFyS1M-Q";
                    }

                    if(i == 1){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 1;
                        youtube_ID = "6Jz5fGxdZq8";
                    }

                    if(i == 2){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 12;
                        youtube_ID = "IK-sam44YLo";
                    }

                    if(i == 3){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 2;
                        youtube_ID = "qekaaTHwhwc";
                    }

                    if(i == 4){
                        muvelet = 0;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = 3;
                        youtube_ID = "a8AIR_g3NcE";
                    }

                    if(i == 5){
                        muvelet = 4;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "z1yipBGjGfs";
                    }

                    if(i == 6){
                        muvelet = 8;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "4Tbo-4b_Q-A";
                    }

                    if(i == 7){
                        muvelet = 1;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "ht0UhJ2a-mw";

                        // Falls back to searching 1, 2, 3 and 4 only when no search numbers are
                        // set. The defaults stay in the list afterwards.
                        if(keresendo_szamok_listaja.size() == 0){
                            keresendo_szamok_listaja.add("1");
                            keresendo_szamok_listaja.add("2");
                            keresendo_szamok_listaja.add("3");
                            keresendo_szamok_listaja.add("4");
                        }
                    }

                    if(i == 8){
                        muvelet = 2;
                        huzasok_szama_search = CHECK_DRAWS_NUMBER(i);
                        keresesi_muvelet = -1;
                        youtube_ID = "ZErXwcE7xAg";
                    }


                    // The database is opened on every pass and closed again after the cursor at
                    // the end of the pass.
                    db = DatabaseAccess.getInstance().openDatabase(mContext);

                    // SELECT * is read by position below, so this column order is a contract: 1
                    // Datum, 3 huzas_Time, 4 Szamsorozat, 5 to 10 Szam_1 to Szam_6, 11 to 14 the
                    // four Szambol counts, 15 Szam_7. Adding or reordering columns shifts every
                    // getInt and getString index in the loop.
                    db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");


                    if (muvelet == 1) {
                        // Compares the strings as numbers, so "10" sorts after "9"; a plain string
                        // sort would put it before "2". A non-numeric entry throws, ending the
                        // task with false.
                        Collections.sort(keresendo_szamok_listaja, new MyComparator());

                        for (int k = 0; k < keresendo_szamok_listaja.size(); k++) {

                            String kereso_szam = keresendo_szamok_listaja.get(k);

                            // Zero-pads to two digits, for example "7" becomes "07".
                            // keresett_szamok ends up as " 01 02 03 04", with a leading space.
                            if (Integer.valueOf(kereso_szam) < 10) {
                                kereso_szam = "0" + kereso_szam;
                            }

                            if (k == 0) {
                                keresett_szamok = keresett_szamok + " " + kereso_szam;
                            } else {
                                keresett_szamok = keresett_szamok + " " + kereso_szam;
                            }
                        }
                    }


                    if (datum_kereses_txt.equals("")) {


                        // Takes the last N rows, with N from CHECK_DRAWS_NUMBER. With 500 rows and
                        // N = 100 this is LIMIT 100 OFFSET 400, rows 401 to 500. If N exceeds the
                        // row count the offset goes negative, which SQLite treats as zero.
                        app_settings_records = db.rawQuery(

                             "SELECT * FROM joker_szamok LIMIT " + huzasok_szama_search + " OFFSET (SELECT COUNT(*) FROM joker_szamok)-" + huzasok_szama_search + "", null);

                    } else {

                        // Expects at least three space-separated tokens, with token 1 as the start
                        // date and token 2 as the end date. Token 0 is ignored. Fewer tokens
                        // throw, and the outer catch ends the task with false.
                        String split_datum_kezdet_es_vege[] = datum_kereses_txt.split(" ");

                        // Datum is compared as text with " 00:00:00" appended, so stored dates
                        // must use the same textual format for both the equality and the range
                        // queries to match.
                        String kezdo_datum_teljes = split_datum_kezdet_es_vege[1] + " 00:00:00";
                        String vegso_datum_teljes = split_datum_kezdet_es_vege[2] + " 00:00:00";

                        if(kezdo_datum_teljes.equals(vegso_datum_teljes)){

                            app_settings_records = db.rawQuery(
                            "SELECT * FROM joker_szamok where Datum = ?", new String[]{kezdo_datum_teljes});

                        }else{

                            app_settings_records = db.rawQuery(
                            "SELECT * FROM joker_szamok where Datum >= ? and Datum <= ?", new String[]{kezdo_datum_teljes, vegso_datum_teljes});
                        }

                    }


                    // With no rows, every list keeps its zeros and the table is still built and
                    // added.
                    if (app_settings_records.getCount() != 0) {

                        while (app_settings_records.moveToNext()) {

                            if(muvelet == 4){

                                szamok_lista.clear();
                                hianyzo_lista.clear();
                                talalt_lista.clear();

                                // The seventh number lives in column 15, not column 11, so index 6
                                // is read separately.
                                for (int j = 0; j < 7; j++) {

                                    if(j == 6) {
                                        szam_1 = app_settings_records.getInt(15);
                                    }else{
                                        szam_1 = app_settings_records.getInt(5 + j);
                                    }

                                    szamok_lista.add(szam_1);

                                    if (elso_csek) {
                                        elso_lista.add(szam_1);
                                    }
                                }


                                // The first row only seeds elso_lista. Every later row counts the
                                // distinct numbers it shares with the row before it, and then
                                // becomes the new reference. For example, previous 1 2 3 4 5 6 7
                                // and current 3 4 8 9 10 11 12 give 2.
                                if(!elso_csek) {
                                    talalat = 0;

                                    for (int l = 0; l < szamok_lista.size(); l++) {

                                        szam_1 = szamok_lista.get(l);

                                        for (int k = 0; k < elso_lista.size(); k++) {

                                            szam_pot = elso_lista.get(k);

                                            if (szam_1 == szam_pot) {

                                                boolean talalt = false;

                                                // This guard keeps a number that occurs twice in the
                                                // row from being counted twice.
                                                for (int o = 0; o < talalt_lista.size(); o++) {

                                                    if (talalt_lista.get(o) == szam_1) {
                                                        talalt = true;
                                                    }
                                                }

                                                if (!talalt) {
                                                    talalt_lista.add(szam_1);
                                                    talalat++;
                                                }
                                            }
                                        }
                                    }



                                    for(int ll = 0; ll < szamok_lista.size(); ll++) {

                                        szam_1 = szamok_lista.get(ll);

                                        elso_lista.set(ll, szam_1);
                                    }

                                    // From here on, the row is represented only by its match
                                    // count, 0 to 7. The histogram below tallies these counts, not
                                    // the drawn numbers.
                                    szamok_lista.clear();
                                    szamok_lista.add(talalat);
                                }
                            }


                            if(muvelet == 14){

                                szamok_lista.clear();
                                hianyzo_lista.clear();
                                talalt_lista.clear();

                                for (int j = 0; j < 7; j++) {

                                    // Reads the seven consecutive columns 5 to 11.
                                    szam_1 = app_settings_records.getInt(5 + j);

                                    szamok_lista.add(szam_1);

                                    if (elso_csek) {
                                        elso_lista.add(szam_1);
                                    }
                                }


                                if(!elso_csek) {
                                    talalat = 0;

                                    boolean baseline = false;

                                    // Compares positions from the last one backward and stops at
                                    // the first mismatch, so only the matching tail counts. For
                                    // example, previous x 5 6 and current y 5 6 give 2.
                                    for (int l = szamok_lista.size() - 1; l >= 0; l--) {

                                        szam_1 = szamok_lista.get(l);

                                        szam_pot = elso_lista.get(l);

                                        if (szam_1 == szam_pot) {
                                            talalat++;
                                        }else{
                                            baseline = true;
                                        }

                                        if(baseline){
                                            break;
                                        }
                                    }

                                    for(int ll = 0; ll < szamok_lista.size(); ll++) {

                                        szam_1 = szamok_lista.get(ll);

                                        elso_lista.set(ll, szam_1);
                                    }

                                    szamok_lista.clear();
                                    szamok_lista.add(talalat);
                                }
                            }

                            if (muvelet == 2 || muvelet == 8) {

                                // Unlike modes 4 and 14, this clears the first-row flag before
                                // tallying, so the very first row is counted too.
                                elso_csek = false;

                                szamok_lista.clear();
                                hianyzo_lista.clear();

                                for (int j = 0; j < 7; j++) {


                                    if(j == 6) {
                                        szamok_lista.add(app_settings_records.getInt(15));
                                    }else{
                                        szamok_lista.add(app_settings_records.getInt(5 + j));
                                    }

                                }


                                if(muvelet == 8){
                                    talalat = 0;


                                    // Checks each of the 6 neighbouring pairs for a difference of
                                    // 1 in either direction, so the result is 0 to 6. This matches
                                    // the 7 slots used for this mode. For example, 3 4 5 10 20 21
                                    // 30 gives 3.
                                    for (int l = 0; l < szamok_lista.size() - 1; l++) {

                                        szam_1 = szamok_lista.get(l);

                                        szam_pot = szamok_lista.get(l+1);

                                        kbseg = szam_pot - szam_1;

                                        if (kbseg == 1) {
                                            talalat++;
                                        }

                                        kbseg = szam_1 - szam_pot;

                                        if (kbseg == 1) {
                                            talalat++;
                                        }
                                    }

                                    szamok_lista.clear();
                                    szamok_lista.add(talalat);
                                }
                            }

                            if (muvelet == 3) {

                                elso_csek = false;

                                szamok_lista.clear();
                                hianyzo_lista.clear();

                                // Keeps the single value of column 13, which is tallied in slots 1
                                // to 4.
                                szamok_lista.add(app_settings_records.getInt(13));

                            }



                            kihuzott_szamok = app_settings_records.getString(4);

                            huzas_sorszam_id = app_settings_records.getString(1);

                            if (muvelet == 4 || muvelet == 14) {



                                if (!elso_csek) {

                                    for (int t = 0; t < szamok_lista.size(); t++) {

                                        szam_pot = szamok_lista.get(t);

                                        for (int m = 0; m < 8; m++) {

                                            if (szam_pot == m) {

                                                numb_darab = darab_lista.get(m);
                                                numb_darab++;

                                                darab_lista.set(m, numb_darab);


                                                numb_max = max_lista.get(m);


                                                numb_utoljara = utoljara_lista.get(m);


                                                // Since both values are never negative, this keeps
                                                // max as the larger of the old max and the current
                                                // gap. The gap must be read before it is reset to 0
                                                // on the next line.
                                                if (numb_max == 0) {
                                                    max_lista.set(m, numb_utoljara);
                                                } else {

                                                    if (numb_utoljara > numb_max) {
                                                        max_lista.set(m, numb_utoljara);
                                                    }
                                                }

                                                utoljara_lista.set(m, 0);

                                            }
                                        }
                                    }
                                }
                            }

                            if (muvelet == 3) {


                                for (int t = 0; t < szamok_lista.size(); t++) {

                                    szam_pot = szamok_lista.get(t);

                                    for (int m = 1; m < 5; m++) {

                                        if (szam_pot == m) {

                                            numb_darab = darab_lista.get(m);
                                            numb_darab++;

                                            darab_lista.set(m, numb_darab);


                                            numb_max = max_lista.get(m);


                                            numb_utoljara = utoljara_lista.get(m);


                                            if (numb_max == 0) {
                                                max_lista.set(m, numb_utoljara);
                                            } else {

                                                if (numb_utoljara > numb_max) {
                                                    max_lista.set(m, numb_utoljara);
                                                }
                                            }

                                            utoljara_lista.set(m, 0);

                                        }
                                    }
                                }
                            }




                            if (muvelet == 2 || muvelet == 8) {

                                if(muvelet == 2) {
                                    for_max = 11;
                                    for_min = 0;
                                }

                                if(muvelet == 8) {
                                    for_max = 7;
                                    for_min = 0;
                                }

                                for (int t = 0; t < szamok_lista.size(); t++) {

                                    szam_1 = szamok_lista.get(t);


                                    // Only values 0 to 10 for mode 2, and 0 to 6 for mode 8, have
                                    // slots. Any other value is silently left out, and a value
                                    // appearing twice in a row is tallied twice.
                                    for (int m = for_min; m < for_max; m++) {

                                        if (szam_1 == m) {

                                            numb_darab = darab_lista.get(m);
                                            numb_darab++;

                                            darab_lista.set(m, numb_darab);


                                            numb_max = max_lista.get(m);


                                            numb_utoljara = utoljara_lista.get(m);


                                            if (numb_max == 0) {
                                                max_lista.set(m, numb_utoljara);
                                            } else {

                                                if (numb_utoljara > numb_max) {
                                                    max_lista.set(m, numb_utoljara);
                                                }
                                            }

                                            utoljara_lista.set(m, 0);
                                        }
                                    }
                                }
                            }

                            // This must run after the tally above. Values present in the row were
                            // just reset to 0, while every value in [for_min, for_max) absent from
                            // the row has its gap grown by one. The first row of modes 4 and 14 is
                            // skipped because it has no count yet.
                            if ((muvelet == 2 || muvelet == 3 || muvelet == 4 || muvelet == 8 || muvelet == 14) && !elso_csek) {

                                if(muvelet == 2) {
                                    for_max = 11;
                                    for_min = 0;
                                }

                                if(muvelet == 3) {
                                    for_max = 5;
                                    for_min = 1;
                                }

                                if(muvelet == 4) {
                                    for_max = 8;
                                    for_min = 0;
                                }

                                if(muvelet == 14) {
                                    for_max = 8;
                                    for_min = 0;
                                }

                                if(muvelet == 8) {
                                    for_max = 7;
                                    for_min = 0;
                                }

                                for (int m = for_min; m < for_max; m++) {

                                    boolean talalt = false;

                                    for (int t = 0; t < szamok_lista.size(); t++) {

                                        szam_1 = szamok_lista.get(t);

                                        if (szam_1 == m) {

                                            talalt = true;
                                        }
                                    }

                                    if (!talalt) {
                                        hianyzo_lista.add(m);
                                    }
                                }


                                for (int t = 0; t < hianyzo_lista.size(); t++) {

                                    szam_1 = hianyzo_lista.get(t);

                                    for (int m = for_min; m < for_max; m++) {

                                        if (szam_1 == m) {

                                            numb_utoljara = utoljara_lista.get(m);
                                            numb_utoljara++;

                                            utoljara_lista.set(m, numb_utoljara);
                                        }
                                    }
                                }
                            }

                            // From the second row on, the first-row branches above no longer
                            // apply.
                            elso_csek = false;



                            if (muvelet == 1) {




                                talalat = 0;

                                for (int t = 0; t < keresendo_szamok_listaja.size(); t++) {

                                    String search_szam = keresendo_szamok_listaja.get(t);

                                    if (Integer.valueOf(search_szam) < 10) {


                                        search_szam = "0" + search_szam;
                                    }


                                    // This is a substring test on the stored number sequence.
                                    // Zero-padding above is what lets "7" match as "07".
                                    if (kihuzott_szamok.contains(search_szam)) {
                                        talalat++;
                                    }
                                }

                                // A row is a hit only when every searched number is present. darab
                                // counts hits, utoljara counts rows since the last hit, and max
                                // holds the longest such run.
                                if (talalat == keresendo_szamok_listaja.size()) {

                                    darab++;

                                    if (max == 0) {
                                        max = utoljara;
                                    } else {

                                        if (utoljara > max) {
                                            max = utoljara;
                                        }
                                    }

                                    utoljara = 0;

                                } else {

                                    utoljara++;


                                }
                            }

                            if (muvelet == 0) {

                                // Mode 0 reads the counts precomputed in columns 11 to 14. Here
                                // huzas_sorszam_id comes from column 3 rather than column 1.
                                a_3_alatti_szamok_osszesen = app_settings_records.getInt(11);

                                a_3_es_6_kozottiek_osszesen = app_settings_records.getInt(12);

                                a_6_es_9_kozottiek_osszesen = app_settings_records.getInt(13);

                                paros_szamok_osszesen = app_settings_records.getInt(14);

                                huzas_sorszam_id = app_settings_records.getString(3);

                                // Assumes seven numbers per draw, so the odd count is 7 minus the
                                // even count.
                                paratlan_szamok_osszesen = 7 - paros_szamok_osszesen;

                                keresett_feltetel_osszesen = a_3_alatti_szamok_osszesen;

                                // Selects the counted column: 0 uses column 11, 1 uses column 12,
                                // 12 uses column 13, 2 uses the even count and 3 uses the odd
                                // count.
                                if (keresesi_muvelet == 1) {
                                    keresett_feltetel_osszesen = a_3_es_6_kozottiek_osszesen;
                                }
                                if (keresesi_muvelet == 12) {
                                    keresett_feltetel_osszesen = a_6_es_9_kozottiek_osszesen;
                                }
                                if (keresesi_muvelet == 2) {
                                    keresett_feltetel_osszesen = paros_szamok_osszesen;
                                }
                                if (keresesi_muvelet == 3) {
                                    keresett_feltetel_osszesen = paratlan_szamok_osszesen;
                                }


                                kihuzhato_darab.add(0);
                                kihuzhato_max.add(0);
                                kihuzhato_utoljara.add(0);


                                // Only condition counts 0 to 7 are tallied. In the row's own slot,
                                // the gap is reset after its max is updated, and every other
                                // slot's gap grows by one.
                                for (int k = 0; k < 8; k++) {

                                    if (keresett_feltetel_osszesen == k) {

                                        numb_darab = kihuzhato_darab.get(k);
                                        numb_darab++;
                                        kihuzhato_darab.set(k, numb_darab);

                                        numb_max = kihuzhato_max.get(k);
                                        numb_utoljara = kihuzhato_utoljara.get(k);

                                        if (numb_max == 0) {
                                            kihuzhato_max.set(k, numb_utoljara);
                                        } else {

                                            if (numb_utoljara > numb_max) {

                                                kihuzhato_max.set(k, numb_utoljara);
                                            }
                                        }

                                        for (int l = 0; l < 8; l++) {
                                            if (l == k) {

                                                kihuzhato_utoljara.set(l, 0);

                                            } else {
                                                numb_utoljara = kihuzhato_utoljara.get(l);
                                                numb_utoljara++;
                                                kihuzhato_utoljara.set(l, numb_utoljara);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                    app_settings_records.close();
                    DatabaseAccess.getInstance().closeDatabase();

                    // Defaults for the row-title loop. Modes 0 and 1 keep them, so mode 0 gets
                    // eight titles for 0 to 7, and mode 1 gets none.
                    for_min = 0;
                    for_max = 8;


                    String set_TABLA_FEJLEC_Name = "";
                    String set_TABLA_FEJLEC_Name_2 = "";
                    String all_get_TABLA_ROW_TITLE = "";

                    // The category code defaults to -1. A matching muvelet branch below overrides
                    // any code set from keresesi_muvelet.
                    int sek_kategoria = -1;

                    if(keresesi_muvelet == 2) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.paros_szamok_kisbetu);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_paros);

                        sek_kategoria = 95;
                    }

                    if(keresesi_muvelet == 3) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.paratlan_szamok_kisbetu);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_paratlan);

                        sek_kategoria = 96;
                    }

                    if(keresesi_muvelet == 0) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.kozotti_szamok_kisbetu) + " 0 " + getString(R.string.es_szo) + " 3 ";

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_kozott) + " 0-3";

                        sek_kategoria = 97;
                    }

                    if(keresesi_muvelet == 1) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.kozotti_szamok_kisbetu) + " 4 " + getString(R.string.es_szo) + " 6 ";

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_kozott) + " 4-6";

                        sek_kategoria = 98;
                    }

                    if(keresesi_muvelet == 12) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.kozotti_szamok_kisbetu)  + " 7 " + getString(R.string.es_szo) + " 9 ";

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_kozott) + " 7-9";

                        sek_kategoria = 99;
                    }

                    if (muvelet == 1) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.szamok_kereses);

                        all_get_TABLA_ROW_TITLE = getString(R.string.kereses_eredmeny);

                        sek_kategoria = 100;

                    }

                    if (muvelet == 2) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.szamok_gyakorisaga_kisbetu);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_gyakorisaga_kisbetu);

                        sek_kategoria = 102;
                    }

                    if (muvelet == 4) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.szamok_ismetlodese);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.szamok_ismetlodese);

                        sek_kategoria = 101;
                    }

                    if (muvelet == 8) {

                        set_TABLA_FEJLEC_Name = getString(R.string.joker_szo) + " " + getString(R.string.egymast_koveto);

                        set_TABLA_FEJLEC_Name_2 = getString(R.string.lepcsofok);

                        sek_kategoria = 103;
                    }


                    // Builds pipe-separated pairs, "id|title|id|title". The string is not cleared
                    // here, so every run appends to it.
                    if(i == 0){

                        youtube_video_lista = youtube_video_lista + youtube_ID + "|" + set_TABLA_FEJLEC_Name;

                    }else{
                        youtube_video_lista = youtube_video_lista  + "|" + youtube_ID + "|" + set_TABLA_FEJLEC_Name;
                    }





                    if (muvelet == 2 || muvelet == 3 || muvelet == 4 || muvelet == 8) {


                        if(muvelet == 2) {
                            for_max = 11;
                            // Mode 2 titles start at 1, giving ten titles for slots 1 to 10, while
                            // slot 0 is still tallied.
                            for_min = 1;
                        }

                        if(muvelet == 3) {
                            for_max = 5;
                            for_min = 1;
                        }

                        if(muvelet == 4) {
                            for_max = 8;
                            for_min = 0;
                        }

                        if(muvelet == 8) {
                            for_max = 7;
                            for_min = 0;
                        }
                    }

                    // Every title ends with "|". For example, mode 8 yields "0 X|1 X|...|6 X|".
                    for (int v = for_min; v < for_max; v++) {

                        if (muvelet == 4) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + getString(R.string.szam_ismetlodes) + "   " + v + "|";
                        }

                        if (muvelet == 8) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + getString(R.string.lepcsofok) + "|";
                        }

                        if (muvelet == 3) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + getString(R.string.potszam_nagybetu) + "|";
                        }

                        if (muvelet == 0) {

                            boolean talalat_all = false;

                            if (keresesi_muvelet == 2) {

                                all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + getString(R.string.szamok_paros) + "|";

                                talalat_all = true;
                            }

                            if (keresesi_muvelet == 3) {

                                all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + getString(R.string.szamok_paratlan) + "|";

                                talalat_all = true;
                            }

                            if(!talalat_all){
                                all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + v + " " + set_TABLA_FEJLEC_Name_2 + "|";
                            }
                        }

                        if (muvelet == 2) {
                            all_get_TABLA_ROW_TITLE = all_get_TABLA_ROW_TITLE + getString(R.string.kihuzott_szam) + "|";
                        }
                    }

                    if (muvelet == 1) {

                        // Mode 1 keeps its totals in scalar fields during the scan. Only slot 0 of
                        // each list carries its result.
                        darab_lista.set(0, darab);
                        utoljara_lista.set(0, utoljara);
                        max_lista.set(0, max);
                    }

                    ArrayList<Integer> osusszegek_lista = new ArrayList<Integer>();

                    // Percentage (0-99) of how close the current gap is to the longest gap seen
                    for (int jj = 0; jj < darab_lista.size(); jj++) {

                        int utoljara_ertek = utoljara_lista.get(jj);

                        // For example, a longest gap of 12 and a current gap of 10 give 98. A
                        // current gap of 15 gives 103, capped to 99. A longest gap of 150 gives
                        // -40, raised to 0.
                        int mmm = 100 - (max_lista.get(jj) - utoljara_ertek);

                        if(mmm < 0) {mmm = 0;}

                        // With fewer than two occurrences, max holds only the rows before the
                        // first hit, not a gap between hits, so the value is forced to 0.
                        if(darab_lista.get(jj) < 2) {
                            mmm = 0;
                        }

                        if(mmm > 99) {
                            mmm = 99;
                        }


                        szazalek_sima_lista.add(mmm);

                    }

                    for (int jj = 0; jj < kihuzhato_darab.size(); jj++) {

                        int utoljara_ertek = kihuzhato_utoljara.get(jj);

                        // Same scale as above, applied to the per-count series of mode 0.
                        int mmm = 100 - (kihuzhato_max.get(jj) - utoljara_ertek);

                        if(mmm < 0) {mmm = 0;}

                        if(kihuzhato_darab.get(jj) < 2) {
                            mmm = 0;
                        }

                        if(mmm > 99) {
                            mmm = 99;
                        }

                        szazalek_osszes_lista.add(mmm);

                    }




                     stat_rekord = new class_stat_tabla_putto(-1, 0, muvelet, 0, 0, 0, "", "", "", "", keresendo_szamok_listaja, null, null, null, null, null, null, osusszegek_lista, false, roundview_textsize, null, null, first_show_eszkoztar);

                     stat_rekord.set_kat(sek_kategoria);

                     stat_rekord.set_keresesi_muvelet(keresesi_muvelet);

                     stat_rekord.set_sor_kijelolve(-1);

                     stat_rekord.set_szazalek_buff_sima(szazalek_sima_lista);
                     stat_rekord.set_szazalek_buff_osszes(szazalek_osszes_lista);

                     stat_rekord.set_datum(datum_kereses_txt);
                     stat_rekord.set_huzasok_szama(huzasok_szama_search);
                     stat_rekord.set_tabla_fejlec_time(Get_current_time_LENGYEL());
                     stat_rekord.set_tabla_fejlec_szoveg(set_TABLA_FEJLEC_Name);
                     stat_rekord.set_sor_szoveg_lista(all_get_TABLA_ROW_TITLE);

                    stat_rekord.set_darab_buff(darab_lista);
                    stat_rekord.set_utoljara_buff(utoljara_lista);
                    stat_rekord.set_max_buff(max_lista);

                    stat_rekord.set_osszes_kihuzhato_szambol_0_darab_buff(kihuzhato_darab);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_legutoljara_buff(kihuzhato_utoljara);
                    stat_rekord.set_osszes_kihuzhato_szambol_0_max_buff(kihuzhato_max);

                     stat_listview_buff_refresh.add(stat_rekord);



                    // Inserts at most one ad record, never before the first table and only while
                    // check_PAID_VERSION() returns -1. A null from set_SAJAT_HIRDETEST_VIEW leaves
                    // the flag unset, so a later pass may try again.
                    if (i > 0) {

                        if(check_PAID_VERSION() == -1) {


                            if (!HIRDETES_BESZURVA) {

                                // Inserts an ad only when getRandomNumber(1, 4) returns 1.
                                int taj_number = getRandomNumber(1, 4);



                                if(taj_number == 1) {


                                    class_stat_tabla_putto hirdetes_rekord = new class_stat_tabla_putto(-1, 0, muvelet, 0, 0, 0, "", "", "", "", keresendo_szamok_listaja, null, null, null, null, null, null, osusszegek_lista, true, roundview_textsize, null, null,true);


                                    class_stat_tabla_putto sajat_hirdetes_stat_rekord = set_SAJAT_HIRDETEST_VIEW(hirdetes_rekord);


                                    if(sajat_hirdetes_stat_rekord != null) {

                                        stat_listview_buff_refresh.add(sajat_hirdetes_stat_rekord);

                                        HIRDETES_BESZURVA = true;

                                        // Records the pass after whose table the ad was added.
                                        hirdetes_start_sel_nb = i;
                                    }

                                }
                            }

                        }
                    }


                    try {
                        // An interrupted sleep ends the task with false. Tables added before that
                        // remain in the list.
                        Thread.sleep(10);
                    } catch (Exception e) {
                        e.printStackTrace();

                        return false;
                    }
                }

            } catch (Exception e) {

                // Any failure ends the run with false, but records added by earlier passes stay in
                // stat_listview_buff_refresh.
                e.printStackTrace();

                return false;
            }

            return true;
        }
        @Override
        protected void onPostExecute(Boolean success) {
            // Registered before the adapter is notified, so it fires on the layout pass that the
            // refresh triggers. It removes itself first, so it runs once.
            stat_listview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {            
            
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    stat_listview.removeOnLayoutChangeListener(this);
                    // Skips the dialog and follow-up work when the activity is already finishing.
                    if (!((Activity) mContext).isFinishing()) {
                        // The null check also ensures the extra video entry is prepended only
                        // once.
                        if (dialog_stat != null) {
                            dialog_stat.dismiss();
                            dialog_stat = null;
                            
                            Show_utoljara_huzottakat_Asynctask Show_last = new Show_utoljara_huzottakat_Asynctask(false);
                            Show_last.execute();
                            
                            // Entries are joined with "|"; the new entry goes in front of the
                            // existing list.
                            youtube_extra_lista="Ixft0exVA9A|"+ getString(R.string.video_0_extra)+"|"+youtube_video_lista;
                            youtube_video_lista=youtube_extra_lista;
                        }
                    }
                }
            });
            // The list is final, so it is cleared and refilled rather than replaced. The notify
            // must follow the change.
            stat_listview_buff.clear();
            stat_listview_buff.addAll(stat_listview_buff_refresh);           
            stat_tabla_Adapter.notifyDataSetChanged();           
            // Clears any clicked position left over from the previous list.
            click_data_from_stat_adapter_position = -1;
            if(success);
            // Cleared so a new search can be started.
            Kereses_Task=null;            
        }  


        }

    /**
     * Once true, no further ad record is inserted.
     */
    private boolean HIRDETES_BESZURVA = false;

    private String youtube_ID = "";
    public String youtube_extra_lista = "";
    
    /**
     * Background save of one ticket: joins the numbers into comma lists, works out the cost and
     * the variation count, checks the bank and the variation limit, then inserts or updates a
     * saved_game_numbers row and adjusts the stored bank.
     */
    public class Sql_save_Task extends AsyncTask<Void, Void, Boolean> {
        String uj_variacio_kombinaciosak="";
        String uj_variacio_fixek="";
        ArrayList<String> szamok = new ArrayList<>();
        ArrayList<String> pot = new ArrayList<>();      
        boolean tul_sok_variacio = false; 
        int last_szelveny_ID=0;
        boolean bank_keves_penz=false;
        int variaciok=0;
        String pot_txt="";
        double kiadas=0;
        double putto_bank=0;
        double old_kiadas = 0;      
        String data_fix_szamok="",data_komb_szamok="",data_elso_datum="", data_elso_sorszam="";
        final AlertDialog szamtablazat_dialog;
        private int huzasok_szama;
        private final boolean update;
        private final int jelen_vagy_jovo_setting;
        private final int szelveny_ID;
        private final int ertesites;
        private final TextView variaciok_textview;
        private final boolean checking_variacio_szamot;
        private final int tet;
        

        Sql_save_Task(ArrayList<String> _szamok, ArrayList<String> _pot, int _huzasok_szama, int _ertesites,
                int _szelveny_ID, boolean _update, int _jelen_vagy_jovo, TextView _variaciok_textview, 
                boolean _checking_variacio_szamot, int _tet, double _old_kiadas, AlertDialog _szamtablazat_dialog) {
            szamok=_szamok;
            pot=_pot;           
            huzasok_szama = _huzasok_szama; 
            ertesites = _ertesites;
            szelveny_ID = _szelveny_ID;
            update = _update;
            jelen_vagy_jovo_setting = _jelen_vagy_jovo;
            variaciok_textview= _variaciok_textview;
            checking_variacio_szamot=_checking_variacio_szamot;
            tet=_tet;
            old_kiadas = _old_kiadas;
            szamtablazat_dialog=_szamtablazat_dialog;
        }

        @Override
        protected void onPreExecute() {

            // A new save always shows the dialog. An update shows it only when
            // checking_variacio_szamot is set.
            if (!update) {
                if (!((Activity) mContext).isFinishing()) {
                    dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.setCancelable(false);
                    
                    // A setting of 0 shows the save text; any other value shows the search text.
                    if(jelen_vagy_jovo_setting == 0)dialog.setMessage(getString(R.string.mentes));  
                    else dialog.setMessage(getString(R.string.kereses));  
                    dialog.show();   
                }                
            }else{                 
                if(checking_variacio_szamot){
                if (!((Activity) mContext).isFinishing()) {
                    dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setCancelable(false);
                        if (jelen_vagy_jovo_setting == 0)
                            dialog.setMessage(getString(R.string.modositas));
                        else dialog.setMessage(getString(R.string.kereses));                       
                    
                        dialog.show();
                    }
                }
                }
            }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Only the first element is kept in pot_txt; the full list is joined later into
                // potszam.
                if (pot.size() > 0) {
                    pot_txt = pot.get(0);
                }
                String szamok_txt = "";
                // Joins with commas and no trailing separator; an empty list gives "".
                for (int i = 0; i < szamok.size(); i++) {
                    String szam = szamok.get(i);
                    if (i == 0) {
                        szamok_txt = szamok_txt + szam;
                    } else {
                        szamok_txt = szamok_txt + "," + szam;
                    }
                }

                String kombinaciok_txt = "";
                for (int i = 0; i < kombinacios_szamok_lista.size(); i++) {
                    String szam = kombinacios_szamok_lista.get(i);
                    if (i == 0) {
                        kombinaciok_txt = kombinaciok_txt + szam;
                    } else {
                        kombinaciok_txt = kombinaciok_txt + "," + szam;
                    }
                }
                // With no combination numbers there is no variation count, so cost is tet * 2 per
                // draw and the too-many check never fires.
                if (kombinaciok_txt.equals("")) {
                    if(tet>0 || old_kiadas>0){
                        //***********SHARED PREFERENCES
                        //***********SHARED PREFERENCES
                        SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                        putto_bank = getDouble(prefs, "putto_bank", -1);

                        // szerkesztés esetén a régi kiadásokat hozzáadom a bankhoz
                        putto_bank = putto_bank + old_kiadas;

                        // Example: tet 100 over 5 draws costs 100 * 2 * 5 = 1000.
                        kiadas = (double) (tet * 2) * huzasok_szama;
                        if(putto_bank -kiadas < 0){
                            bank_keves_penz = true;
                        }
                        if(check_PAID_VERSION()!=-1){
                            bank_keves_penz = false;
                        }
                    }
                } else {
                    uj_variacio_kombinaciosak = kombinaciok_txt;
                    uj_variacio_fixek = szamok_txt;
                    //*************************  VARIÁCIO KALKULÁCIÓ
                    String[] parts = szamok_txt.split(","); // minusz számok variálhatóak
                    int variacio_szamok = 0;
                    for (int i = 0; i < parts.length; i++) {
                        // A "-1" in the fixed list marks a slot to vary. The count of such slots
                        // picks the generator; a count of 0 or above 6 leaves variaciok at 0.
                        if (parts[i].equals("-1")) {
                            variacio_szamok++;
                        }
                    }
                    if (variacio_szamok == 1) {
                        variaciok = NEW_Create_1_es_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 2) {
                        variaciok = NEW_Create_2_es_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 3) {
                        variaciok = NEW_Create_3_as_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 4) {
                        variaciok = NEW_Create_4_es_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 5) {
                        variaciok = NEW_Create_5_os_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }
                    if (variacio_szamok == 6) {
                        variaciok = NEW_Create_6_os_Variaciot(szamok_txt, kombinaciok_txt, true);
                    }

                    if(tet>0 || old_kiadas>0){
                        //***********SHARED PREFERENCES
                        //***********SHARED PREFERENCES
                        SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                        putto_bank = getDouble(prefs, "putto_bank", -1);

                        // ha szerkesztés van akkor a régi kiadásokat hozzá kell adnom a bankhoz
                        if(old_kiadas>0){
                            putto_bank = putto_bank + old_kiadas;
                        }

                        // Each variation is a separate bet. Example: tet 100, 6 variations, 5
                        // draws gives 200 * 30 = 6000.
                        kiadas = (double) (tet * 2) * (variaciok * huzasok_szama);
                        if(putto_bank -kiadas < 0){
                            bank_keves_penz = true;
                            if(check_PAID_VERSION()!=-1){
                                bank_keves_penz = false;
                            }
                        }
                    }

                    // The limit counts variations times draws. Example: 1200 variations over 5
                    // draws is 6000, over 5000.
                    if (variaciok * huzasok_szama > 5000) {
                        tul_sok_variacio = true;
                    }
                }

                // For the present setting, check_PAID_VERSION() == 1 removes the bank check
                // whatever the balance.
                if(jelen_vagy_jovo_setting==1 && check_PAID_VERSION()==1){
                    bank_keves_penz = false;
                }
                if(!checking_variacio_szamot){
                    tul_sok_variacio = false;
                }
                // The variation limit applies only when checking is requested and the setting is
                // not 0; either of these lines clears it.
                if(jelen_vagy_jovo_setting==0){
                    tul_sok_variacio = false;
                }

                // SQL kezdete
                if(!tul_sok_variacio && !bank_keves_penz) {
                    String potszam = "";
                    for (int i = 0; i < pot.size(); i++) {
                        String szam = pot.get(i);
                        if (i == 0) {
                            potszam = potszam + szam;
                        } else {
                            potszam = potszam + "," + szam;
                        }
                    }

                    String most_datum = Get_Date_Time_NOW();
                    String most_ido = Get_current_time_Budapest(0);
                    if (update) {

                        // UPDATE TABLE ******************************  ******************************  ****************************** **********
                        // UPDATE TABLE ******************************  ******************************  ****************************** **********
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        // Creates the table if missing so the UPDATE cannot fail on a fresh
                        // database.
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER," +
                                "saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER," +
                                "aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER," +
                                "befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER," +
                                "ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR," +
                                "jatektipus INTEGER,lecsekolt_huzasok INTEGER," +
                                "tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");

                        // Editing resets profit to minus the new cost and rewrites nyeremeny with
                        // the setting, like the insert does.
                        db.execSQL("UPDATE saved_game_numbers SET " +
                                "szamsor='" + szamok_txt + "'," +
                                "potszam='" + potszam + "'," +
                                "huzasok_szama=" + huzasok_szama + "," +
                                "nyeremeny=" + jelen_vagy_jovo_setting + "," +
                                "ertesites=" + ertesites + "," +
                                "kombinaciok='" + kombinaciok_txt + "'," +
                                "variaciok=" + variaciok + "," +
                                "szelveny_neve=?," +
                                "tet=" + tet + "," +
                                "kiadas=" + kiadas + "," +
                                "profit=" + (0 - kiadas) +
                                " " + "WHERE ID=" + szelveny_ID, new Object[]{szelveny_neve});
                        DatabaseAccess.getInstance().closeDatabase();

                        data_fix_szamok = szamok_txt;
                        data_komb_szamok = kombinaciok_txt;
                        // Same guard as the one that loaded putto_bank; without it an unloaded 0
                        // would overwrite the stored bank.
                        if(tet>0 || old_kiadas>0){
                            SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                            // putto_bank already had old_kiadas added back, so this stores the net
                            // change. Example: bank 500, old cost 300, new cost 400 gives 800 -
                            // 400 = 400.
                            putto_bank = putto_bank - kiadas;
                            putDouble(prefs.edit(), "putto_bank", putto_bank).apply();
                        }

                    } else {

                        int new_szelveny_ID = 0;
                        // most lementem a játékkor adatokat
                        // most lementem a játékkor adatokat

                        // ELŐSZÖR JÖVŐ vagy jelen HUZÁSA lesz a SORSZÁM
                        // ELŐSZÖR JÖVŐ vagy jelen HUZÁSA lesz a SORSZÁM
                        db = DatabaseAccess.getInstance().openDatabase(mContext);
                        db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR," +
                                "huzas_Time VARCHAR," +
                                "Szamsorozat VARCHAR," +
                                "Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                        // Latest draw row. If the table is empty, number stays 0 and the future
                        // ticket starts at ID 1.
                        Cursor cursor = db.rawQuery("SELECT * FROM joker_szamok ORDER BY ID DESC LIMIT 1", null);
                        int number = 0;
                        String datum = "";
                        String huzas_ido = "";
                        if (!(cursor.getCount() == 0)) {
                            while (cursor.moveToNext()) {

                                number = cursor.getInt(0);
                                datum = cursor.getString(2);
                                huzas_ido = cursor.getString(3);
                            }
                        }
                        cursor.close();
                        DatabaseAccess.getInstance().closeDatabase();

                        // mivel no. 1-től indul
                        if(jelen_vagy_jovo_setting==1){ // jelen esetén
                            // ha a huzasok szama nagyobb mint a number akkor a jelen huzas 1 lesz csak
                            if(huzasok_szama>number){
                                huzasok_szama = number;
                                new_szelveny_ID = 1;
                            }else{ // ha kevesebb akkor simán ráírom
                                new_szelveny_ID = number-huzasok_szama+1;
                            }

                            // jelen esetén az első játszott húzás dátuma lesz a dátum
                            db = DatabaseAccess.getInstance().openDatabase(mContext);
                            db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR," +
                                    "huzas_Time VARCHAR," +
                                    "Szamsorozat VARCHAR," +
                                    "Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                            // The date of the first played draw becomes the displayed ticket date.
                            Cursor cursor_2 = db.rawQuery("SELECT * FROM joker_szamok WHERE ID="+new_szelveny_ID, null);
                            if (!(cursor_2.getCount() == 0)) {
                                while (cursor_2.moveToNext()) {

                                    String huzas_datum = cursor_2.getString(2);
                                    huzas_datum = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", huzas_datum);
                                    most_ido = huzas_datum;
                                }
                            }
                            cursor_2.close();
                            DatabaseAccess.getInstance().closeDatabase();

                        }else{ // jövőre esetén a legutolsó húzás adataiból számolom a következő húzást
                            new_szelveny_ID = number+1;
                            // When huzas_ido is "100", the next draw is taken as the same day at
                            // 21:40; otherwise it is the next day at 14:00.
                            if(huzas_ido.equals("100")){
                                String huzas_datum = datum;
                                huzas_datum = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", huzas_datum);
                                most_ido = huzas_datum+" 21:40";
                            }else{
                                // különben a következő nap 14:00
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar newDate = Calendar.getInstance();
                                try {
                                    // If parsing fails, newDate keeps the current time, so the
                                    // result is tomorrow counted from today.
                                    newDate.setTime(format.parse(datum));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                newDate.add(Calendar.DATE, 1);
                                String huzas_datum = format.format(newDate.getTime());
                                huzas_datum = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", huzas_datum);
                                most_ido = huzas_datum+" 14:00";
                            }

                        }

                        // SQL dátum saved
                        db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
                        db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER," +
                                "saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER," +
                                "aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER," +
                                "befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER," +
                                "ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR," +
                                "jatektipus INTEGER,lecsekolt_huzasok INTEGER," +
                                "tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");
                        // Values are positional and must follow the column order of the CREATE
                        // TABLE above, 25 columns. nyeremeny gets jelen_vagy_jovo_setting and
                        // search_ID gets the starting draw ID. Only szelveny_neve is bound.
                        db.execSQL("INSERT INTO saved_game_numbers VALUES(null,7," +
                                "'" + most_datum + "'," +
                                "'" + most_ido + "'," +
                                "'" + szamok_txt + "'," +
                                "'" + potszam + "'," +
                                "''," +
                                huzasok_szama + "," +
                                "1,0,0,0," +
                                jelen_vagy_jovo_setting + "," +
                                new_szelveny_ID + "," +
                                ertesites + "," +
                                "'" + kombinaciok_txt + "'," +
                                "" + variaciok + "," +
                                "'',0,0," +
                                "" + tet + "," +
                                "" + kiadas + "," +
                                (0 - kiadas)+",?,0);", new Object[]{szelveny_neve});
                        DatabaseAccess.getInstance().closeDatabase();

                        data_fix_szamok = szamok_txt;
                        data_komb_szamok = kombinaciok_txt;
                        data_elso_datum = most_ido;
                        data_elso_sorszam = "";

                        // Only the future setting (0) charges the bank on insert. This implies tet
                        // > 0, which is also when putto_bank was loaded.
                        if(tet>0 && jelen_vagy_jovo_setting==0){
                            SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
                            putto_bank = putto_bank - kiadas;
                            putDouble(prefs.edit(), "putto_bank", putto_bank).apply();
                        }

                    }

                    last_szelveny_ID = 0;

                    db = DatabaseAccess.getInstance().openDatabase(mContext);
                    db.execSQL("CREATE TABLE IF NOT EXISTS saved_game_numbers (ID INTEGER PRIMARY KEY,game_id INTEGER," +
                            "saved_datum Date,text_datum VARCHAR, szamsor VARCHAR,potszam VARCHAR, sorszam VARCHAR, huzasok_szama INTEGER," +
                            "aktiv INTEGER,talalatok_szama INTEGER,potszam_talalat INTEGER," +
                            "befizetett_penz REAL,nyeremeny INTEGER,search_ID INTEGER," +
                            "ertesites INTEGER,kombinaciok VARCHAR,variaciok INTEGER,talalatok_lista VARCHAR," +
                            "jatektipus INTEGER,lecsekolt_huzasok INTEGER," +
                            "tet REAL,kiadas REAL,profit REAL,szelveny_neve VARCHAR,play_plusz INTEGER);");

                    // Ascending order with OFFSET count-1 yields the single row that sorts last by
                    // saved_datum. An empty table returns no row, so last_szelveny_ID stays 0.
                    Cursor cursor = db.rawQuery("SELECT * FROM saved_game_numbers ORDER BY saved_datum ASC LIMIT 1" + " OFFSET " + "(SELECT " + "COUNT(*) FROM saved_game_numbers" + ")" + "- 1", null);
                    if (!(cursor.getCount() == 0)) {
                        while (cursor.moveToNext()) {
                            last_szelveny_ID = cursor.getInt(0);
                        }
                    }
                    cursor.close();
                    DatabaseAccess.getInstance().closeDatabase();
                }

                // Returns true even when the save was skipped; callers must read tul_sok_variacio
                // and bank_keves_penz to tell. False comes only from an exception.
                return true;

            } catch (Exception ex) {
              ex.printStackTrace();
            }
            return false;
        }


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

    public class Save_Riasztast_Task extends AsyncTask<Void, Void, Boolean> {
        private final int huzasok_szama;
        private int tav;
        private final int kat;
        private final int kat_sor;
        private final int szazalek;
        private final String keresett_szamok;
        private int max;
        private boolean seekbar_hasznalva_volt;
        private int utoljara;
        int last_alert_ID=-1;
        
        Save_Riasztast_Task(int _huzasok_szama, int _tav, int _kat, int _kat_sor, int _szazalek, String _keresett_szamok, int _max, boolean seek, int _utoljara) {
            huzasok_szama = _huzasok_szama;
            tav = _tav;
            kat = _kat;
            kat_sor = _kat_sor;
            szazalek = _szazalek;
            keresett_szamok = _keresett_szamok;
            max = _max;
            seekbar_hasznalva_volt = seek;
            utoljara = _utoljara;
        }

        @Override
        protected void onPreExecute() {
            if (!((Activity) mContext).isFinishing()) {
                dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.mentes));
                dialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if(seekbar_hasznalva_volt){// recompute max and utoljara from the last draws
                    // The values passed to the constructor are discarded and rebuilt from the
                    // stored draws.
                    max=0;
                    utoljara=0;
                    ArrayList<Integer> buff = new ArrayList<>();
                    ArrayList<Integer> most_huzottak= new ArrayList<>();
                    ArrayList<Integer> elso_huzottak= new ArrayList<>();
                    ArrayList<Integer> jelen_huzottak= new ArrayList<>();
                    
                    // This is 1 only while the first row is read, and is cleared at the end of
                    // each row.
                    int elso_huzas =1;
    db = DatabaseAccess.getInstance().openDatabase(mContext);
    // Creating the table when it is missing keeps the query from failing on a fresh database. An
    // empty table skips the loop, leaving max, utoljara and tavolsag at 0.
    db.execSQL("CREATE TABLE IF NOT EXISTS joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);");
                    
    // Keeps only the final huzasok_szama rows by offsetting past COUNT(*) minus that many. When
    // huzasok_szama exceeds the row count, the offset is negative, which SQLite treats as zero, so
    // every row is read. The numeric column indices below follow the column order in the CREATE
    // TABLE above.
    Cursor cursor = db.rawQuery("SELECT * FROM joker_szamok LIMIT " + huzasok_szama + " OFFSET (SELECT COUNT(*) FROM joker_szamok)-" + huzasok_szama, null);

            if(cursor.getCount()!=0){
            while(cursor.moveToNext()){if(kat==6){if(cursor.getInt(13) == kat_sor){   if(max==0)max=utoljara;
                                else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        }
                                    }

                                    if(kat==101){
                                        buff.clear();
                                        most_huzottak.clear();
                                        jelen_huzottak.clear();            
                                        // Seven numbers per draw: Szam_1..Szam_6 at columns 5-10,
                                        // plus Szam_7 at column 15.
                                        for(int i=0;i<7;i++){
                                            int szam=0;
                                            if(i==6)szam=cursor.getInt(15);
                                            else szam=cursor.getInt(5+i);                    
                                            buff.add(szam);
                                            if(elso_huzas==1)elso_huzottak.add(szam);                       
                                        }
                                        // numbers repeated from the previous draw
                                        int talalt_szamok_szama=0;
                                        // The first row only seeds elso_huzottak. It has no
                                        // previous draw, so it adds nothing to utoljara.
                                        if(elso_huzas==0){
                                            // Counts distinct numbers shared with the previous
                                            // draw. Duplicates in buff are counted once because
                                            // most_huzottak is checked first.
                                            for(int i=0;i<buff.size();i++){
                                                for(int j=0;j<elso_huzottak.size();j++){
                                                    if(buff.get(i).intValue()==elso_huzottak.get(j).intValue()){
                                                        boolean benne = false;
                                                        for(int k=0;k<most_huzottak.size();k++){
                                                            if(most_huzottak.get(k).intValue()==buff.get(i).intValue())benne=true;  
                                                        }
                                                        if(!benne){
                                                            most_huzottak.add(buff.get(i));
                                                            talalt_szamok_szama++;
                                                        }
                                                    }
                                                }
                                            }
                                            // set() relies on elso_huzottak already holding seven
                                            // entries from the first row.
                                            for(int i=0;i<buff.size();i++){
                                                elso_huzottak.set(i, buff.get(i));                            
                                            }
                                            buff.clear();
                                            buff.add(talalt_szamok_szama);
                                        }

                                if(elso_huzas==0){
                                    if(talalt_szamok_szama == kat_sor) {
                                        if(max==0)max=utoljara;
                                        else if(utoljara>max)max=utoljara;
                                        utoljara=0;
                                    }
                                                else{
                                        utoljara++;
                                            }
                                        }
                                    }
            
                                    int mettol = cursor.getInt(14);
                                    if(kat==96){
                                        // With seven numbers per draw, this gives the
                                        // complementary count to column 14. For example, 3 becomes
                                        // 4.
                                        mettol = 7-mettol;
                                    }            
                                    if(kat==97){
                                        mettol = cursor.getInt(11);
                                    }
                                    if(kat==98){
                                        mettol = cursor.getInt(12);
                                    }
                                    if(kat==99){
                                        mettol = cursor.getInt(13);
                                    }
                                    if(kat<=99){
                                        if(mettol == kat_sor) {
                                            if(max==0)max=utoljara;
                                            else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        }
                                    }
                                    if(kat==103){
                                        buff.clear();
                                        for(int j=0;j<7;j++){
                                            if(j==6)
                                                buff.add(cursor.getInt(15)); 				
                                            else
                                                buff.add(cursor.getInt(j+5));                        
                                        }
                                        // neighbouring numbers that differ by one
                                        int utotagok=0;
                                        // Stops one short of the end so j+1 stays in range. Pairs
                                        // are taken in stored order and counted in either
                                        // direction, so 4,5,9,8 gives 2.
                                        for(int j=0;j<buff.size()-1;j++){
                                            if(buff.get(j+1)-buff.get(j)==1)utotagok++;
                                            if(buff.get(j)-buff.get(j+1)==1)utotagok++;    
                                        }                    
                                        if(utotagok == kat_sor) {
                                            if(max==0)max=utoljara;
                                            else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        }
                                    }
                                    if(kat==102||kat==100){                
                                        String szoveg = cursor.getString(4);
                                        // Every searched number must appear in Szamsorozat for the
                                        // draw to match. An empty or non-numeric entry makes
                                        // Integer.valueOf throw, and the whole task then returns
                                        // false.
                                        String [] kerese_split  = keresett_szamok.split(",");
                                        
                                        int talalatok= 0;
                                        for(int i=0;i<kerese_split.length;i++){
                                            String szam_szamara = kerese_split[i];
                                            // Numbers below 10 are padded to two digits before the
                                            // substring search. For example, 5 becomes "05".
                                            if(Integer.valueOf(kerese_split[i])<10)szam_szamara = "0"+szam_szamara;
                                            if(szoveg.contains(szam_szamara))talalatok++;
                                        }
                                        if(talalatok == kerese_split.length) {
                                            if(max==0)max=utoljara;
                                            else if(utoljara>max)max=utoljara;
                                            utoljara=0;
                                        }
                                        else{
                                            utoljara++;
                                        } 
                                                
                                    }
                                    elso_huzas=0;
            }
        }     
    cursor.close();
    DatabaseAccess.getInstance().closeDatabase();
}
               
                // The run after the last match also counts toward max. This keeps tavolsag at zero
                // or above, whichever branch set the values.
                if(utoljara>max)max=utoljara;                
                
                // This is how many more draws the current run needs to equal the longest run. In
                // the example above it is 3 - 3 = 0.
                int tavolsag = max - utoljara;
                
                
                // The timestamp is stored as day-first text, so string order does not follow time
                // order.
                String data = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
                
                
                db = DatabaseAccess.getInstance().openDatabase(getApplicationContext());
                db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY,game_id INTEGER,saved_datum Date,huzasok_szama INTEGER,tavolsag INTEGER,kategoria INTEGER,kategoria_sor INTEGER,set_szazalek INTEGER,keresett_szamok VARCHAR,set_max INTEGER);");
                	
                    
                // Values are positional: a null ID lets SQLite assign the key, and game_id is
                // fixed at 7. The remaining eight must keep the CREATE TABLE column order.
                db.execSQL("INSERT INTO saved_riasztasok VALUES(null,7,?,?,?,?,?,?,?,?);",
                        new Object[]{data, huzasok_szama, tavolsag, kat, kat_sor, szazalek, keresett_szamok, huzasok_szama});            
                
                DatabaseAccess.getInstance().closeDatabase();
               	                
                
            } catch (Exception e) {
                // Any failure, including a database error, ends here. onPostExecute then does
                // nothing.
                e.printStackTrace();
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean success) {
            if (success){     
                
                // Requires update_positions_buff to be non-empty and its first entry to be a valid
                // index into stat_listview_buff_refresh. Otherwise this throws on the main thread.
                stat_rekord = stat_listview_buff_refresh.get(update_positions_buff.get(0));                              
                stat_rekord.set_huzasok_szama(huzasok_szama);
                stat_rekord.set_datum("");
                // The still-open progress dialog is handed to the search task, which starts from
                // the updated record.
                Kereses_Task = new Sql_kereses_Task(dialog,1);
                Kereses_Task.execute((Void) null);
            }
        }
    }

    TextView filter_game = null;

    ImageView putto_arrow_back = null;



    Thread t = null;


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

    private class Refresh_Hirdetes_Runnable implements Runnable {
        public void run() {
            // Views may not be looked up yet; the flag below is reset even then.
            if (hirdetes_info!= null && hirdetes_coin_text!= null && hirdetes_text!= null && hirdetes_info_kep!= null) {
                hirdetes_info.setTextColor(getResources().getColor(R.color.alszoveg));
                hirdetes_coin_text.setTextColor(getResources().getColor(R.color.alszoveg));
                hirdetes_text.setTextColor(getResources().getColor(R.color.alszoveg));
                // getIdentifier returns 0 when the drawable is missing, which leaves no left icon.
                int id = getResources().getIdentifier("hirdetes_selected", "drawable", getPackageName());
                hirdetes_info_kep.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
            }
            hirdetes_info_enabled = true;
            // Drops any further queued runs so the reset happens once.
            refresh_Hirdetes_Handler.removeCallbacks(refreshHirdetes_Runnable);
        }
    }

    public class Eszkoztar_Frissites extends AsyncTask<Void, Void, Boolean> {
        boolean show_eszkoztar;
        class_CustomProgressDialog eszkoztar_dialog = null;

        Eszkoztar_Frissites(boolean show_eszkoztar) {
            this.show_eszkoztar = show_eszkoztar;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // mContext must be this Activity before execute. No second spinner while the refresh
            // dialog or this task's own one is open.
            if (!((Activity) mContext).isFinishing() && frissites_folyamatban_dialog == null && eszkoztar_dialog == null) {
                eszkoztar_dialog = new class_CustomProgressDialog(aktivity_super_statisztika.this);
                // Colour 0 gives a transparent window behind the spinner.
                eszkoztar_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                eszkoztar_dialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                eszkoztar_dialog.setCancelable(false);
                eszkoztar_dialog.setMessage(getString(R.string.frissites));
                eszkoztar_dialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                for (int i = 0; i < stat_listview_buff_refresh.size(); i++) {
                    stat_rekord = stat_listview_buff_refresh.get(i);
                    stat_rekord.set_show_eszkoztar(show_eszkoztar);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the shown list keeps its old records.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                // onPostExecute already runs on the UI thread, so this runs at once.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Both lists then hold the same record objects; stat_tabla_Adapter must be
                        // set by now.
                        stat_listview_buff.clear();
                        stat_listview_buff.addAll(stat_listview_buff_refresh);
                        stat_tabla_Adapter.notifyDataSetChanged();
                    }
                });
            }
            // The spinner is closed whether or not the update succeeded.
            if (eszkoztar_dialog != null) {
                eszkoztar_dialog.dismiss();
                eszkoztar_dialog = null;
            }
        }
    }

}
