package misalio.obserwatorlotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class aktivity_super_statisztika extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    Context mContext;
    SQLiteDatabase db;
    BillingClient mBillingClient;
    IronSourceBannerLayout banner = null;

    private AdView adView;
    private int hirdetes_start_sel_nb = 0;


    private String current_nyeroszamok_datum = "";
    private int last_aktiv_tab = 1;
    private boolean show_utoljara_huzottakat_on = false;
    private boolean gratula_ertesites_dialog_on = false;
    private boolean rendezes_in_progress = false;
    private boolean FIRST_BETOLTES = true;
    private boolean Loading_alerts_ON = false;
    private boolean frissites_folyamatban_RUNNING = false;
    private CountDownTimer countDownTimer;
    ListView stat_listview = null;
    class_stat_tabla_putto stat_rekord = null;

    final ArrayList<Integer> top20_elofordult = new ArrayList<>();
    final ArrayList<Integer> top20_utoljara = new ArrayList<>();
    final ArrayList<Integer> top20_max = new ArrayList<>();
    final ArrayList<Integer> top_10_elofordult = new ArrayList<>();
    final ArrayList<Integer> top_10_utoljara = new ArrayList<>();
    final ArrayList<Integer> top_10_max = new ArrayList<>();
    class_CustomProgressDialog dialog = null;
    class_CustomProgressDialog rendezes_dialog = null;
    AlertDialog Riasztasok_dialog = null;
    AlertDialog frissites_folyamatban_dialog = null;
    AlertDialog dialog_bank_and_coins = null;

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
}
