package misalio.obserwatorlotto;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The results screen: one row per game with its last four draws, its jackpot and its next draw
 * (adapter_lottoszamok_listview, whose row tap opens the game's screen). The first start shows a
 * short help once; a later opening shows dialog_tippmix once.
 */
public class aktivity_lotto_eredmenyek extends AppCompatActivity {

    private static final String PREFS_NAME = "PrefsObserwatorLotto";
    /** Set to 1 by aktivity_reklam_engedely when the first consent choice is made. */
    private static final String PREF_FRESH_START = "fresh_start";
    /** 1 once the first-start help was shown; the Workers run only after that. */
    private static final String PREF_SHOW_FIRST_START_HELP = "elso_first_segitseg";
    private static final String PREF_TIPPMIX = "tippmix_ajanlo";

    // Per adapter id: 0 Keno, 1 Multi, 2 Lotto, 3 Ekstra, 4 Mini, 5 Eurojackpot, 6 Super.
    private static final String[] TABLAK = {"keno_szamok", "multi_szamok", "skandinav_szamok", "putto_szamok",
            "hatos_szamok", "eurojackpot_szamok", "joker_szamok"};
    // The numbers as the adapter splits them: Multi's plus number as item 20, Ekstra's extra
    // number as item 8 (after its three "xx"), Eurojackpot's two extra numbers as items 5 and 6.
    private static final String[] SZAMSOROK = {"Szamsorozat", "Szamsorozat || printf(',%02d', Plusz_Szam)",
            "Szamsorozat", "Szamsorozat || printf(',%02d', Potszam)", "Szamsorozat",
            "Szamsorozat || printf(',%02d,%02d', Potszam_1, Potszam_2)", "Szamsorozat"};
    // Intent_App_Updates writes them from pol.txt; Keno has no jackpot, so nothing writes its key.
    private static final String[] FONYEREMENYEK = {"keno_fonyeremeny", "multi_fonyeremeny", "lotto_fonyeremeny",
            "ekstra_fonyeremeny", "mini_fonyeremeny", "eurojackpot_fonyeremeny", "super_fonyeremeny"};
    // Draw days (Calendar.DAY_OF_WEEK; none = every day) and times, Budapest time as the Workers count.
    private static final int[][] SORSOLASI_NAPOK = {{}, {}, {Calendar.TUESDAY, Calendar.THURSDAY, Calendar.SATURDAY},
            {}, {}, {Calendar.TUESDAY, Calendar.FRIDAY}, {}};
    private static final String[][] SORSOLASI_IDOK = {{"14:00", "21:40"}, {"14:00", "21:40"}, {"22:00"},
            {"22:00"}, {"22:00"}, {"20:55"}, {"14:00", "21:40"}};

    Dialog dialog_tippmix;
    private final ArrayList<lottoszamok_listview> lottoszamok = new ArrayList<>();
    private adapter_lottoszamok_listview lottoszamok_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_eredmenyek);

        lottoszamok_adapter = new adapter_lottoszamok_listview(this, lottoszamok);
        ((ListView) findViewById(R.id.eredmenyek_listview)).setAdapter(lottoszamok_adapter);

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getInt(PREF_FRESH_START, -1) == 1 && prefs.getInt(PREF_SHOW_FIRST_START_HELP, -1) != 1) {
            prefs.edit().putInt(PREF_SHOW_FIRST_START_HELP, 1).apply();
            new AlertDialog.Builder(this).setTitle(R.string.segitseg).setMessage(R.string.elso_inditas_segitseg)
                    .setPositiveButton(R.string.ertem_szo, null).show();
        } else if (prefs.getInt(PREF_TIPPMIX, -1) != 1) {
            prefs.edit().putInt(PREF_TIPPMIX, 1).apply();
            dialog_tippmix = new Dialog(this);
            dialog_tippmix.setContentView(R.layout.dialog_tippmix);
            // Only closes dialog_tippmix, if one exists.
            dialog_tippmix.findViewById(R.id.tippmix_bezar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (dialog_tippmix != null) {
                        dialog_tippmix.cancel();
                    }
                }
            });
            // Closes dialog_tippmix and then opens an app's store page.
            dialog_tippmix.findViewById(R.id.tippmix_kiprobalom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (dialog_tippmix != null) {
                        dialog_tippmix.cancel();
                    }

                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=misalio.betprecision"));
                    // With the package fixed to the Play Store app, no other handler is offered. startActivity
                    // throws ActivityNotFoundException if that app is not installed.
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                }
            });
            dialog_tippmix.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();
        Lottoszamok_betoltese();
    }

    @Override
    protected void onPause() {
        MyApplication.activityPaused();
        super.onPause();
    }

    /** Reads each game's last four draws (newest first; Lotto before Lotto Plus) into the list. */
    private void Lottoszamok_betoltese() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        lottoszamok.clear();
        SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(this);
        for (int jatek_ID = 0; jatek_ID < TABLAK.length; jatek_ID++) {
            Cursor cursor = db.rawQuery("SELECT Datum_text, huzas_Time, " + SZAMSOROK[jatek_ID] + " FROM " + TABLAK[jatek_ID]
                    + " ORDER BY Datum_text DESC, huzas_Time DESC, ID ASC LIMIT 4", null);
            String[] huzas_datum = new String[4];
            String[] huzas_sorszam = new String[4];
            String[] szamsor = new String[4];
            for (int i = 0; cursor.moveToNext(); i++) {
                huzas_datum[i] = cursor.getString(0);
                huzas_sorszam[i] = cursor.getString(1);
                szamsor[i] = cursor.getString(2);
            }
            // the adapter shows exactly four draws
            if (cursor.getCount() == 4) {
                lottoszamok.add(new lottoszamok_listview(jatek_ID,
                        getString(R.string.kovetkezo_sorsolas, Kovetkezo_sorsolas(jatek_ID)),
                        prefs.getString(FONYEREMENYEK[jatek_ID], ""), huzas_datum, huzas_sorszam, szamsor));
            }
            cursor.close();
        }
        DatabaseAccess.getInstance().closeDatabase();
        lottoszamok_adapter.notifyDataSetChanged();
    }

    /** The game's first draw after now, as "yyyy-MM-dd HH:mm". */
    private String Kovetkezo_sorsolas(int jatek_ID) {
        TimeZone tz = TimeZone.getTimeZone("Europe/Budapest");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_most = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.setTimeZone(tz);
        sdf_most.setTimeZone(tz);
        Calendar nap = Calendar.getInstance(tz);
        String most = sdf_most.format(nap.getTime());
        for (int i = 0; i < 8; i++, nap.add(Calendar.DATE, 1)) {
            boolean sorsolasi_nap = SORSOLASI_NAPOK[jatek_ID].length == 0;
            for (int het_napja : SORSOLASI_NAPOK[jatek_ID]) {
                sorsolasi_nap |= nap.get(Calendar.DAY_OF_WEEK) == het_napja;
            }
            for (String ido : SORSOLASI_IDOK[jatek_ID]) {
                String sorsolas = sdf.format(nap.getTime()) + " " + ido;
                if (sorsolasi_nap && sorsolas.compareTo(most) > 0) {
                    return sorsolas;
                }
            }
        }
        return "";
    }
}
