package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

/**
 * Three receivers below drive the screen from broadcasts. Each one reads "omsg_0" as a mode,
 * "main_2" as a status and "main_1" into frissites_progress, and a missing extra reads as 0.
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
     */
    private int last_aktiv_tab = 1;
    private int frissites_progress = 0;
    int network_problem_szamlalo = 0;
    private int saved_frissites_progress = 0;

    private boolean gratula_ertesites_dialog_on = false;

    private boolean keyboard_open = false;

    private boolean Loading_alerts_ON = false;
    private boolean Loading_alerts_ON_loading = false;

    private boolean frissites_folyamatban_RUNNING = false;

    private boolean Datum_szerinti_Kereses_AsyncTask_RUNNING = false;

    private boolean show_help_RUNNING = false;

    private Datum_szerinti_Kereses_AsyncTask Datum_szerinti_kereses_Task = null;

    private TextView popup_text_riasztasok = null;
    adapter_basic_alert show_alerts_adapter = null;


    /**
     * The receiver only reads element 0 of this list, and only when the list is non-empty.
     */
    final ArrayList<keno_szam> putto_szamok_listview = new ArrayList<keno_szam>();

    TextView frissites_szazalek = null;
    TextView frissites_title = null;
    TextView frissites_connect = null;
    TextView frissites_keres = null;

    AlertDialog Riasztasok_dialog = null;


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

}
