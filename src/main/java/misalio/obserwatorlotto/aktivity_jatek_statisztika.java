package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What the six other game screens (Lotto, Ekstra, Multi, Mini, Eurojackpot, Keno) share: the static
 * members their adapters and adapter_aktivszelveny read and write, the winning-ticket tasks,
 * which are handed on to the Super screen's own with the game's id, and the screen itself: the
 * statistics tables of the game's last draws in its stat adapter, built as the Super screen's
 * Loading_Statisztika builds them from joker_szamok, with the tools of the tables' rows as the
 * Super screen has them. Each game gives its draw table and tables.
 */
public abstract class aktivity_jatek_statisztika extends AppCompatActivity {

    public static int click_data_from_stat_adapter_position = -1;
    public static int click_data_from_adapter_delete_position = 0;
    public static int click_data_from_adapter_szelveny_id = 0;
    public static int click_data_from_adapter_variaciok = 0;
    public static String click_data_from_adapter_szelveny_neve = "";
    public static String click_data_from_adapter_fix_szamok = "";
    public static String click_data_from_adapter_komb_szamok = "";
    public static String click_data_from_adapter_potszam = "";
    public static TextView click_data_from_adapter_ki_txt = null;
    public static TextView click_data_from_adapter_be_txt = null;

    public static ArrayList<Integer> alert_ID_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_huzasok_szama_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_buff = new ArrayList<>();
    public static ArrayList<Integer> alert_kat_sor_buff = new ArrayList<>();
    public static ArrayList<String> alert_keresett_szamok_buff = new ArrayList<>();

    /** The game's id in saved_game_numbers, nyertes_szelvenyek and saved_riasztasok. */
    abstract int get_game_ID();

    /** The game's draw table and its CREATE TABLE IF NOT EXISTS, as create_lotto_adatbazis writes it. */
    abstract String get_tabla();
    abstract String get_tabla_letrehozasa();

    /** A draw's numbers are in columns 5 to 5+get_szamok_szama()-1, each from 1 to get_legnagyobb_szam(). */
    abstract int get_szamok_szama();
    abstract int get_legnagyobb_szam();

    /** The game's name (string resource), the start of each table's header. */
    abstract int get_jatek_neve();

    /**
     * The game's tables, each {muvelet, keresesi_muvelet, kat, oszlop, also, felso}; kat is the alert
     * category its adapter and update service use. muvelet 0 counts one value per draw in column
     * oszlop: keresesi_muvelet 2 the even numbers, 3 the odd ones (numbers less even), otherwise the
     * numbers from also to felso. 1: draws holding all searched numbers. 2: each number. 3: the
     * extra numbers, in also columns from oszlop, each from 1 to felso. 4: numbers of the previous
     * draw drawn again. 8: neighbouring numbers.
     */
    abstract int[][] get_tablak();

    /** The game's stat adapter over the given records. */
    abstract BaseAdapter get_stat_adapter(ArrayList<class_stat_tabla_putto> stat_tabla);

    /** Draws per table until the table's time window is set (the Super screen's CHECK_DRAWS_NUMBER default). */
    static final int HUZASOK_SZAMA = 200;

    private final ArrayList<class_stat_tabla_putto> stat_listview_buff = new ArrayList<>();
    /** The searched numbers of the search table (muvelet 1); the Super screen's defaults until numbers are chosen. */
    private final ArrayList<String> keresendo_szamok_listaja = new ArrayList<>(Arrays.asList("1", "2", "3", "4"));
    private BaseAdapter stat_tabla_Adapter;
    private float roundview_textsize;
    /** "id|header|id|header…" of the tables' topic videos, for the video screen. */
    private String youtube_video_lista = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aktivity_jatek_statisztika);
        roundview_textsize = getResources().getDimensionPixelSize(R.dimen.roundview_Textsize) / getResources().getDisplayMetrics().scaledDensity;
        // A tapped row is selected by the adapter itself; the tools of a table's tool bar reach the
        // list as item clicks (performItemClick) with the tapped view, the table being in
        // click_data_from_stat_adapter_position, as on the Super screen.
        ListView stat_listview = findViewById(R.id.stat_listview);
        stat_tabla_Adapter = get_stat_adapter(stat_listview_buff);
        stat_listview.setAdapter(stat_tabla_Adapter);
        stat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Eszkoztar_Kattintas(v.getId(), click_data_from_stat_adapter_position);
            }
        });
        new Loading_Statisztika().execute();
    }

    /** A tool of the table at pozicio, handled as the Super screen's list listener handles it. */
    void Eszkoztar_Kattintas(int view, int pozicio) {
        class_stat_tabla_putto stat_rekord = stat_listview_buff.get(pozicio);
        int sor = stat_rekord.get_sor_kijelolve();
        if (view == R.id.stat_tabla_huzasok_ikon || view == R.id.stat_tabla_huzasok_szama) {
            Idointervallum_dialog(pozicio);
        } else if (view == R.id.tool_frissit) {
            new Tabla_Frissites(pozicio).execute();
        } else if (view == R.id.edit_keresest_ikon) {
            Szamok_keresese(pozicio);
        } else if (view == R.id.tool_help) {
            Intent intent = new Intent(getApplicationContext(), aktivity_show_youtube_video.class);
            intent.putExtra("roundview_textsize", roundview_textsize);
            intent.putExtra("youtube_video_LISTA", youtube_video_lista);
            intent.putExtra("selected_video_NEVE", stat_rekord.get_tabla_fejlec_szoveg());
            startActivity(intent);
        } else if (view == R.id.tool_keres && CHECK_DEVICE_EXPIRED()) {
            Show_Buy_Pro();
        } else if (sor == -1) {
            Show_Custom_Toast(getString(R.string.jelolj_sort), false);
        } else if (view == R.id.tool_riaszt) {
            // An alert_ID of -1 means the row has no alert yet: the same button adds or deletes.
            if (stat_rekord.get_alert_ID() == -1) Show_Adding_Riasztast_Dialog(pozicio);
            else Show_Delete_Riasztast_Dialog(pozicio);
        } else if (view == R.id.tool_keres) {
            // Rows 1 to 3 of the even and odd tables, rows 1 to 4 of the others.
            int korlat = stat_rekord.get_keresesi_muvelet() == 2 || stat_rekord.get_keresesi_muvelet() == 3 ? 4 : 5;
            if (sor > 0 && sor < korlat) new Top_Szamok_Task(pozicio).execute();
        } else if (view == R.id.tool_varazslo) {
            Show_Custom_Toast(Szam_Varazslo(pozicio), true);
        }
    }

    /** Fills the alert lists the adapter reads with the game's saved alerts, as the Super screen's does. */
    void Csek_Riasztast() {
        alert_ID_buff.clear();
        alert_huzasok_szama_buff.clear();
        alert_kat_buff.clear();
        alert_kat_sor_buff.clear();
        alert_keresett_szamok_buff.clear();
        SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(this);
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_riasztasok (ID INTEGER PRIMARY KEY," +
                "game_id INTEGER,saved_datum Date,huzasok_szama INTEGER," +
                "tavolsag INTEGER,kategoria INTEGER," +
                "kategoria_sor INTEGER," +
                "set_szazalek INTEGER," +
                "keresett_szamok VARCHAR," +
                "set_max INTEGER);");
        Cursor alert_cursor = db.rawQuery("SELECT * FROM saved_riasztasok where game_id=? ORDER BY saved_datum DESC", new String[]{Integer.toString(get_game_ID())});
        while (alert_cursor.moveToNext()) {
            alert_ID_buff.add(alert_cursor.getInt(0));
            alert_huzasok_szama_buff.add(alert_cursor.getInt(3));
            alert_kat_buff.add(alert_cursor.getInt(5));
            alert_kat_sor_buff.add(alert_cursor.getInt(6));
            alert_keresett_szamok_buff.add(alert_cursor.getString(8));
        }
        alert_cursor.close();
        DatabaseAccess.getInstance().closeDatabase();
    }

    /** Builds one record per table of get_tablak(), each over its own time window. */
    class Loading_Statisztika extends AsyncTask<Void, Void, ArrayList<class_stat_tabla_putto>> {
        @Override
        protected ArrayList<class_stat_tabla_putto> doInBackground(Void... params) {
            Csek_Riasztast();
            ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<>();
            youtube_video_lista = "";
            for (int i = 0; i < get_tablak().length; i++) {
                class_stat_tabla_putto stat_rekord = Tabla_Szamitasa(i, CHECK_DRAWS_NUMBER(i), "");
                stat_listview_buff_refresh.add(stat_rekord);
                youtube_video_lista += (i == 0 ? "" : "|") + video_ID(get_tablak()[i]) + "|" + stat_rekord.get_tabla_fejlec_szoveg();
            }
            return stat_listview_buff_refresh;
        }

        @Override
        protected void onPostExecute(ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh) {
            stat_listview_buff.clear();
            stat_listview_buff.addAll(stat_listview_buff_refresh);
            stat_tabla_Adapter.notifyDataSetChanged();
            // Clears any clicked position left over from the previous list.
            click_data_from_stat_adapter_position = -1;
        }
    }

    /** Computes the table at pozicio again over its time window (the Super screen's Sql_kereses_Task for one table). */
    class Tabla_Frissites extends AsyncTask<Void, Void, class_stat_tabla_putto> {
        final int pozicio;
        final class_stat_tabla_putto stat_rekord;

        Tabla_Frissites(int pozicio) {
            this.pozicio = pozicio;
            stat_rekord = stat_listview_buff.get(pozicio);
        }

        @Override
        protected class_stat_tabla_putto doInBackground(Void... params) {
            Csek_Riasztast();
            return Tabla_Szamitasa(pozicio, stat_rekord.get_huzasok_szama(), stat_rekord.get_datum());
        }

        @Override
        protected void onPostExecute(class_stat_tabla_putto uj_rekord) {
            stat_listview_buff.set(pozicio, uj_rekord);
            stat_tabla_Adapter.notifyDataSetChanged();
        }
    }

    /** The topic video of a kind of table, the one the Super screen gives its table of that kind. */
    static String video_ID(int[] tabla) {
        if (tabla[0] == 0) return tabla[1] == 2 ? "qekaaTHwhwc" : tabla[1] == 3 ? "a8AIR_g3NcE" : "GefJFyS1M-Q";
        if (tabla[0] == 4) return "z1yipBGjGfs";
        if (tabla[0] == 8) return "4Tbo-4b_Q-A";
        if (tabla[0] == 1) return "ht0UhJ2a-mw";
        return "ZErXwcE7xAg";
    }

    /** The game's draws: the last huzasok_szama, or with datum (" dd-MM-yyyy dd-MM-yyyy") those between the two dates. */
    Cursor Huzasok(SQLiteDatabase db, int huzasok_szama, String datum) {
        db.execSQL(get_tabla_letrehozasa());
        if (datum.equals("")) {
            String huzasok = Integer.toString(huzasok_szama);
            return db.rawQuery("SELECT * FROM " + get_tabla() + " LIMIT ? OFFSET (SELECT COUNT(*) FROM " + get_tabla() + ")-?", new String[]{huzasok, huzasok});
        }
        String[] datumok = datum.split(" ");
        return db.rawQuery("SELECT * FROM " + get_tabla() + " WHERE Datum >= ? AND Datum <= ?", new String[]{sql_datum(datumok[1]) + " 00:00:00", sql_datum(datumok[2]) + " 00:00:00"});
    }

    /** "dd-MM-yyyy" (with or without a leading space) as "yyyy-MM-dd". */
    static String sql_datum(String datum) {
        datum = datum.trim();
        return datum.substring(6) + "-" + datum.substring(3, 5) + "-" + datum.substring(0, 2);
    }

    /** The draws per table that the time window dialog saved for the table at pozicio, under the game's own key. */
    int CHECK_DRAWS_NUMBER(int pozicio) {
        try {
            return Integer.parseInt(getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE).getString(get_tabla() + "_draws_number_" + pozicio, ""));
        } catch (NumberFormatException e) {
            return HUZASOK_SZAMA;
        }
    }

    void SAVE_DRAWS_NUMBER(int pozicio, String huzasok_szama) {
        getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE).edit().putString(get_tabla() + "_draws_number_" + pozicio, huzasok_szama).apply();
    }

    /** How many rows a table has. */
    int Sorok_Szama(int[] tabla) {
        if (tabla[0] == 1) return 1;
        if (tabla[0] == 2) return get_legnagyobb_szam();
        if (tabla[0] == 3) return tabla[5];
        if (tabla[0] == 8) return get_szamok_szama();
        return get_szamok_szama() + 1;
    }

    /**
     * One table over the draws of the cursor: for each row the draws that hit it (darab), the draws
     * since its last hit (utoljara) and the longest such gap (max), into the given lists.
     */
    void Sorok_Szamitasa(int[] tabla, Cursor huzasok_cursor, ArrayList<String> keresendo, ArrayList<Integer> darab_lista, ArrayList<Integer> utoljara_lista, ArrayList<Integer> max_lista) {
        int muvelet = tabla[0], keresesi_muvelet = tabla[1], oszlop = tabla[3], also = tabla[4];
        int szamok_szama = get_szamok_szama();
        int sorok_szama = Sorok_Szama(tabla);
        for (int i = 0; i < sorok_szama; i++) {
            darab_lista.add(0);
            utoljara_lista.add(0);
            max_lista.add(0);
        }
        ArrayList<Integer> elozo_huzas = null;
        huzasok_cursor.moveToPosition(-1);
        while (huzasok_cursor.moveToNext()) {
            ArrayList<Integer> huzas = new ArrayList<>();
            for (int j = 0; j < szamok_szama; j++) huzas.add(huzasok_cursor.getInt(5 + j));
            // The rows this draw hits.
            ArrayList<Integer> talalt_sorok = new ArrayList<>();
            int talalat = 0;
            if (muvelet == 0) {
                talalat = huzasok_cursor.getInt(oszlop);
                if (keresesi_muvelet == 3) talalat = szamok_szama - talalat;
                talalt_sorok.add(talalat);
            }
            if (muvelet == 1) {
                String kihuzott_szamok = huzasok_cursor.getString(4);
                for (String search_szam : keresendo) {
                    if (Integer.valueOf(search_szam) < 10) search_szam = "0" + search_szam;
                    if (kihuzott_szamok.contains(search_szam)) talalat++;
                }
                if (talalat == keresendo.size()) talalt_sorok.add(0);
            }
            if (muvelet == 2) {
                for (int szam : huzas) talalt_sorok.add(szam - 1);
            }
            if (muvelet == 3) {
                for (int j = 0; j < also; j++) talalt_sorok.add(huzasok_cursor.getInt(oszlop + j) - 1);
            }
            if (muvelet == 4) {
                // The first draw only gives the one to compare the next with.
                ArrayList<Integer> elozo = elozo_huzas;
                elozo_huzas = huzas;
                if (elozo == null) continue;
                for (int szam : huzas) if (elozo.contains(szam)) talalat++;
                talalt_sorok.add(talalat);
            }
            if (muvelet == 8) {
                for (int j = 0; j < szamok_szama - 1; j++) {
                    if (Math.abs(huzas.get(j + 1) - huzas.get(j)) == 1) talalat++;
                }
                talalt_sorok.add(talalat);
            }
            for (int i = 0; i < sorok_szama; i++) {
                if (talalt_sorok.contains(i)) {
                    darab_lista.set(i, darab_lista.get(i) + 1);
                    if (max_lista.get(i) == 0 || utoljara_lista.get(i) > max_lista.get(i)) max_lista.set(i, utoljara_lista.get(i));
                    utoljara_lista.set(i, 0);
                } else {
                    utoljara_lista.set(i, utoljara_lista.get(i) + 1);
                }
            }
        }
    }

    /** Percentage (0-99) of how close the current gap is to the longest gap seen. */
    static int szazalek(int darab, int utoljara, int max) {
        int mmm = 100 - (max - utoljara);
        if (mmm < 0) mmm = 0;
        if (darab < 2) mmm = 0;
        if (mmm > 99) mmm = 99;
        return mmm;
    }

    /** The record of the table at index over its time window: the last huzasok_szama draws, or the dates of datum. */
    class_stat_tabla_putto Tabla_Szamitasa(int index, int huzasok_szama, String datum) {
        int[] tabla = get_tablak()[index];
        int muvelet = tabla[0], keresesi_muvelet = tabla[1], kat = tabla[2], also = tabla[4], felso = tabla[5];
        ArrayList<String> keresett_szamok = new ArrayList<>(keresendo_szamok_listaja);
        ArrayList<Integer> darab_lista = new ArrayList<>(), utoljara_lista = new ArrayList<>(), max_lista = new ArrayList<>();
        SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(this);
        Cursor huzasok_cursor = Huzasok(db, huzasok_szama, datum);
        Sorok_Szamitasa(tabla, huzasok_cursor, keresett_szamok, darab_lista, utoljara_lista, max_lista);
        huzasok_cursor.close();
        DatabaseAccess.getInstance().closeDatabase();
        int sorok_szama = darab_lista.size();
        ArrayList<Integer> szazalek_lista = new ArrayList<>();
        for (int i = 0; i < sorok_szama; i++) szazalek_lista.add(szazalek(darab_lista.get(i), utoljara_lista.get(i), max_lista.get(i)));

        String jatek = getString(get_jatek_neve());
        String fejlec = "";
        String sorok = "";
        for (int i = 0; i < sorok_szama; i++) {
            if (muvelet == 0 && keresesi_muvelet == 2) sorok += i + " " + getString(R.string.szamok_paros) + "|";
            if (muvelet == 0 && keresesi_muvelet == 3) sorok += i + " " + getString(R.string.szamok_paratlan) + "|";
            if (muvelet == 0 && keresesi_muvelet != 2 && keresesi_muvelet != 3) sorok += i + " " + getString(R.string.szamok_kozott) + " " + also + "-" + felso + "|";
            if (muvelet == 1) sorok += getString(R.string.kereses_eredmeny) + "|";
            if (muvelet == 2 || muvelet == 3) sorok += (i + 1) + "|";
            if (muvelet == 4) sorok += getString(R.string.szam_ismetlodes) + "   " + i + "|";
            if (muvelet == 8) sorok += i + " " + getString(R.string.lepcsofok) + "|";
        }
        if (muvelet == 0 && keresesi_muvelet == 2) fejlec = jatek + " " + getString(R.string.paros_szamok_kisbetu);
        if (muvelet == 0 && keresesi_muvelet == 3) fejlec = jatek + " " + getString(R.string.paratlan_szamok_kisbetu);
        if (muvelet == 0 && keresesi_muvelet != 2 && keresesi_muvelet != 3) fejlec = jatek + " " + getString(R.string.kozotti_szamok_kisbetu) + " " + also + " " + getString(R.string.es_szo) + " " + felso;
        if (muvelet == 1) fejlec = jatek + " " + getString(R.string.szamok_kereses);
        if (muvelet == 2) fejlec = jatek + " " + getString(R.string.szamok_gyakorisaga_kisbetu);
        if (muvelet == 3) fejlec = jatek + " " + getString(R.string.potszam);
        if (muvelet == 4) fejlec = jatek + " " + getString(R.string.szamok_ismetlodese);
        if (muvelet == 8) fejlec = jatek + " " + getString(R.string.egymast_koveto);

        // The rows' tool bar follows the Super screen's setting (shown until it is switched off).
        boolean show_eszkoztar = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE).getInt("joker_show_eszkoztar", -1) != 0;
        // muvelet 0 rows are read from the osszes_kihuzhato lists, the others from darab/utoljara.
        class_stat_tabla_putto stat_rekord = new class_stat_tabla_putto(-1, kat, muvelet, keresesi_muvelet, -1, huzasok_szama, datum, sorok, fejlec,
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()), keresett_szamok, darab_lista, utoljara_lista, max_lista,
                darab_lista, max_lista, utoljara_lista, null, false, roundview_textsize, szazalek_lista, null, show_eszkoztar);
        stat_rekord.set_szazalek_buff_osszes(szazalek_lista);
        return stat_rekord;
    }

    /** The time window of the table at pozicio: its last draws, or the draws between two dates (the Super screen's Idointervallum_dialog). */
    void Idointervallum_dialog(final int pozicio) {
        final class_stat_tabla_putto stat_rekord = stat_listview_buff.get(pozicio);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_set_timeframe, null);
        final TextView text_huzasok_alapjan = dialogView.findViewById(R.id.text_huzasok_alapjan);
        final TextView text_datum = dialogView.findViewById(R.id.text_datum);
        final EditText huzasok_number = dialogView.findViewById(R.id.huzasok_number);
        final EditText start_datum = dialogView.findViewById(R.id.start_datum);
        final EditText end_datum = dialogView.findViewById(R.id.end_datum);
        final TextView hiba_txt = dialogView.findViewById(R.id.hiba_txt);
        huzasok_number.setText(Integer.toString(stat_rekord.get_huzasok_szama()));
        // The date fields' texts start with a space, as on the Super screen: " dd-MM-yyyy".
        final String nincs_kezdo = " " + getString(R.string.add_kezd_date), nincs_utso = " " + getString(R.string.add_end_date);
        String[] datumok = stat_rekord.get_datum().split(" ");
        start_datum.setText(datumok.length > 2 ? " " + datumok[1] : nincs_kezdo);
        end_datum.setText(datumok.length > 2 ? " " + datumok[2] : nincs_utso);
        final boolean[] kereses_datum_alapjan = {datumok.length > 2};
        View.OnClickListener modvalto = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kereses_datum_alapjan[0] = v == text_datum;
                huzasok_number.setVisibility(kereses_datum_alapjan[0] ? View.GONE : View.VISIBLE);
                start_datum.setVisibility(kereses_datum_alapjan[0] ? View.VISIBLE : View.GONE);
                end_datum.setVisibility(kereses_datum_alapjan[0] ? View.VISIBLE : View.GONE);
                text_datum.setBackgroundResource(kereses_datum_alapjan[0] ? R.drawable.bg_kek_button : R.drawable.bg_button_megsem);
                text_huzasok_alapjan.setBackgroundResource(kereses_datum_alapjan[0] ? R.drawable.bg_button_megsem : R.drawable.bg_kek_button);
                hiba_txt.setVisibility(View.GONE);
            }
        };
        text_datum.setOnClickListener(modvalto);
        text_huzasok_alapjan.setOnClickListener(modvalto);
        modvalto.onClick(kereses_datum_alapjan[0] ? text_datum : text_huzasok_alapjan);
        View.OnClickListener datum_valasztas = new View.OnClickListener() {
            @Override
            public void onClick(final View datum_mezo) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(aktivity_jatek_statisztika.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        ((EditText) datum_mezo).setText(String.format(Locale.US, " %02d-%02d-%d", dayOfMonth, monthOfYear + 1, year));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        };
        start_datum.setFocusable(false);
        end_datum.setFocusable(false);
        start_datum.setOnClickListener(datum_valasztas);
        end_datum.setOnClickListener(datum_valasztas);

        final AlertDialog idointervallum_dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setView(dialogView)
                .setPositiveButton(R.string.kereses, null).setNegativeButton(R.string.megsem, null).setCancelable(false).create();
        idointervallum_dialog.show();
        idointervallum_dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!kereses_datum_alapjan[0]) {
                    String huzasok_szama_txt = huzasok_number.getText().toString();
                    if (huzasok_szama_txt.equals("")) {
                        huzasok_number.setError(getString(R.string.error_nb_ertek));
                        return;
                    }
                    int huzasok_szama;
                    try {
                        huzasok_szama = Integer.parseInt(huzasok_szama_txt);
                    } catch (NumberFormatException e) {
                        huzasok_szama = 200000;
                    }
                    // Accepted counts are 1 to 99999.
                    if (huzasok_szama < 1 || huzasok_szama >= 100000) {
                        huzasok_number.setError(getString(huzasok_szama < 1 ? R.string.error_nullas : R.string.sok_huzas));
                        return;
                    }
                    stat_rekord.set_huzasok_szama(huzasok_szama);
                    stat_rekord.set_datum("");
                    SAVE_DRAWS_NUMBER(pozicio, huzasok_szama_txt);
                } else {
                    String start_pont = start_datum.getText().toString(), end_pont = end_datum.getText().toString();
                    if (start_pont.equals(nincs_kezdo) || end_pont.equals(nincs_utso)) {
                        hiba_txt.setText(start_pont.equals(nincs_kezdo) ? R.string.error_datum_kezdo : R.string.error_datum_utso);
                        hiba_txt.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A reversed range is taken the other way round.
                    if (sql_datum(start_pont).compareTo(sql_datum(end_pont)) > 0) {
                        String csere = end_pont;
                        end_pont = start_pont;
                        start_pont = csere;
                    }
                    stat_rekord.set_datum(start_pont + end_pont);
                }
                idointervallum_dialog.dismiss();
                new Tabla_Frissites(pozicio).execute();
            }
        });
    }

    /** Adds an alert on the selected row of the table at pozicio (the Super screen's Show_Adding_Riasztast_Dialog). */
    void Show_Adding_Riasztast_Dialog(final int pozicio) {
        final SharedPreferences sharedPref = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        final int riasztasok_beallitva_all = Math.max(sharedPref.getInt("alerts_number", -1), 0);
        // Without pdd equal to 1, at most three alerts can be added.
        if (riasztasok_beallitva_all >= 3 && sharedPref.getInt("pdd", -1) != 1) {
            Show_Buy_Pro();
            return;
        }
        class_stat_tabla_putto stat_rekord = stat_listview_buff.get(pozicio);
        // The search table's alert is kept with its searched numbers, the others with the row's text.
        final String riasztas_szoveg = (stat_rekord.get_muvelet() == 1 ? TextUtils.join(",", stat_rekord.get_keresett_szamok_listaja())
                : stat_rekord.get_sor_szoveg_lista().split("\\|")[stat_rekord.get_sor_kijelolve()]).replace("volt", "lesz");
        View alertLayout = getLayoutInflater().inflate(R.layout.show_alert_dialog, null);
        final TextView valoszinuseg_erteke = Riasztas_Nezet(alertLayout, riasztas_szoveg);
        SeekBar seekbar = alertLayout.findViewById(R.id.seekbar_1);
        seekbar.setMax(99);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The smallest allowed value is 1%.
                if (progress < 1) seekBar.setProgress(1);
                else valoszinuseg_erteke.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekbar.setProgress(80);
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setView(alertLayout).setCancelable(false).setNegativeButton(R.string.megsem, null)
                .setPositiveButton(R.string.beallit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Save_Riasztast_Task(pozicio, Integer.parseInt(valoszinuseg_erteke.getText().toString().split("%")[0]), riasztas_szoveg).execute();
                        sharedPref.edit().putInt("alerts_number", riasztasok_beallitva_all + 1).apply();
                    }
                }).show();
    }

    /** The alert dialog's texts: the row's text, the number row hidden; returns the percent text. */
    TextView Riasztas_Nezet(View alertLayout, String szoveg) {
        ((ImageView) alertLayout.findViewById(R.id.riasztasok_ikon)).setBackgroundResource(R.drawable.riaszt_light);
        ((TextView) alertLayout.findViewById(R.id.riasztas_oka)).setText(szoveg);
        alertLayout.findViewById(R.id.szamsor_linear).setVisibility(View.GONE);
        alertLayout.findViewById(R.id.riasztas_kerdes).setVisibility(View.GONE);
        alertLayout.findViewById(R.id.vonal_2).setVisibility(View.GONE);
        return alertLayout.findViewById(R.id.valoszinuseg_erteke);
    }

    /**
     * Saves the alert of the selected row as the Super screen's Save_Riasztast_Task does, with the
     * game's id and the table's category; the number tables keep the number (row + 1), as their
     * adapters read it. Then the table is computed again.
     */
    class Save_Riasztast_Task extends Tabla_Frissites {
        private final int szazalek;
        private final String keresett_szamok;

        Save_Riasztast_Task(int pozicio, int szazalek, String keresett_szamok) {
            super(pozicio);
            this.szazalek = szazalek;
            this.keresett_szamok = keresett_szamok;
        }

        @Override
        protected class_stat_tabla_putto doInBackground(Void... params) {
            int sor = stat_rekord.get_sor_kijelolve();
            int utoljara = stat_rekord.get_utoljara_buff().get(sor);
            int max = Math.max(stat_rekord.get_max_buff().get(sor), utoljara);
            int kat_sor = stat_rekord.get_muvelet() == 2 || stat_rekord.get_muvelet() == 3 ? sor + 1 : sor;
            SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(aktivity_jatek_statisztika.this);
            db.execSQL("INSERT INTO saved_riasztasok VALUES(null,?,?,?,?,?,?,?,?,?);", new Object[]{get_game_ID(), new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()),
                    stat_rekord.get_huzasok_szama(), max - utoljara, stat_rekord.get_kat(), kat_sor, szazalek, keresett_szamok, stat_rekord.get_huzasok_szama()});
            DatabaseAccess.getInstance().closeDatabase();
            return super.doInBackground(params);
        }
    }

    /** Asks before deleting the alert of the selected row (the Super screen's Riasztas_Torlese_AsyncTask and Show_Delete_Riasztast_Dialog). */
    void Show_Delete_Riasztast_Dialog(final int pozicio) {
        final class_stat_tabla_putto stat_rekord = stat_listview_buff.get(pozicio);
        SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(this);
        Cursor cursor = db.rawQuery("SELECT set_szazalek FROM saved_riasztasok WHERE game_id=? AND ID=?", new String[]{Integer.toString(get_game_ID()), Integer.toString(stat_rekord.get_alert_ID())});
        boolean ez_mar_torolve_lett = !cursor.moveToFirst();
        String szazalek = ez_mar_torolve_lett ? "" : cursor.getInt(0) + "%";
        cursor.close();
        DatabaseAccess.getInstance().closeDatabase();
        View alertLayout = getLayoutInflater().inflate(R.layout.show_alert_dialog, null);
        Riasztas_Nezet(alertLayout, stat_rekord.get_sor_szoveg_lista().split("\\|")[stat_rekord.get_sor_kijelolve()]).setText(szazalek);
        alertLayout.findViewById(R.id.seekbar_1).setVisibility(View.GONE);
        AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setView(alertLayout).setCancelable(false).setNegativeButton(R.string.megsem, null);
        if (ez_mar_torolve_lett) {
            TextView riasztas_kerdes = alertLayout.findViewById(R.id.riasztas_kerdes);
            riasztas_kerdes.setText(R.string.already_deleted);
            riasztas_kerdes.setVisibility(View.VISIBLE);
        } else {
            alert.setPositiveButton(R.string.torles, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    new Delete_Riasztast_Task(pozicio, stat_rekord.get_alert_ID()).execute();
                }
            });
        }
        alert.show();
    }

    /** Deletes the alert and its triggered rows, as the Super screen's Delete_Riasztast_AsyncTask does, then computes the table again. */
    class Delete_Riasztast_Task extends Tabla_Frissites {
        private final int alert_ID;

        Delete_Riasztast_Task(int pozicio, int alert_ID) {
            super(pozicio);
            this.alert_ID = alert_ID;
        }

        @Override
        protected class_stat_tabla_putto doInBackground(Void... params) {
            SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(aktivity_jatek_statisztika.this);
            db.execSQL("DELETE FROM saved_riasztasok WHERE game_id=? AND ID=?", new Object[]{get_game_ID(), alert_ID});
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_aktiv_riasztasok (ID INTEGER PRIMARY KEY,alert_id INTEGER,last_searched_SQL_ID INTEGER,kezbesitve INTEGER,saved_datum Date);");
            db.execSQL("DELETE FROM saved_aktiv_riasztasok WHERE alert_id=?", new Object[]{alert_ID});
            long aktiv_riasztasok = DatabaseUtils.queryNumEntries(db, "saved_aktiv_riasztasok");
            DatabaseAccess.getInstance().closeDatabase();
            SharedPreferences sharedPref = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
            sharedPref.edit().putInt("database_aktiv_alerts", (int) aktiv_riasztasok).putInt("alerts_number", sharedPref.getInt("alerts_number", -1) - 1).apply();
            return super.doInBackground(params);
        }
    }

    /** The game's numbers that a table's rows count: its even or odd numbers, or those from also to felso. */
    ArrayList<Integer> Tabla_Szamai(int[] tabla) {
        ArrayList<Integer> szamok = new ArrayList<>();
        for (int szam = 1; szam <= get_legnagyobb_szam(); szam++) {
            if (tabla[1] == 2 ? szam % 2 == 0 : tabla[1] == 3 ? szam % 2 == 1 : szam >= tabla[4] && szam <= tabla[5]) szamok.add(szam);
        }
        return szamok;
    }

    /** Every line of darab numbers taken from szamok, in the order of szamok. */
    static void Variaciok(List<Integer> szamok, int darab, int tol, ArrayList<Integer> variacio, ArrayList<ArrayList<Integer>> variaciok) {
        if (variacio.size() == darab) {
            variaciok.add(new ArrayList<>(variacio));
            return;
        }
        for (int i = tol; i < szamok.size(); i++) {
            variacio.add(szamok.get(i));
            Variaciok(szamok, darab, i + 1, variacio, variaciok);
            variacio.remove(variacio.size() - 1);
        }
    }

    /**
     * The top ten lines of as many of the table's numbers as the selected row counts, over all the
     * game's draws: how often each line was drawn whole, the draws since, and the chance
     * (the Super screen's Top_20_AsyncTask and Show_Topszamokat_AsyncTask).
     */
    class Top_Szamok_Task extends AsyncTask<Void, Void, ArrayList<class_topszamok>> {
        private final class_stat_tabla_putto stat_rekord;
        private final int[] tabla;

        private class_CustomProgressDialog dialog_top20;

        Top_Szamok_Task(int pozicio) {
            stat_rekord = stat_listview_buff.get(pozicio);
            tabla = get_tablak()[pozicio];
        }

        @Override
        protected void onPreExecute() {
            dialog_top20 = new class_CustomProgressDialog(aktivity_jatek_statisztika.this);
            dialog_top20.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog_top20.setCancelable(false);
            dialog_top20.setMessage(getString(R.string.kereses));
            dialog_top20.show();
        }

        @Override
        protected ArrayList<class_topszamok> doInBackground(Void... params) {
            ArrayList<ArrayList<Integer>> variaciok = new ArrayList<>();
            Variaciok(Tabla_Szamai(tabla), stat_rekord.get_sor_kijelolve(), 0, new ArrayList<Integer>(), variaciok);
            int[] elofordult = new int[variaciok.size()], utoljara = new int[variaciok.size()], max = new int[variaciok.size()];
            SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(aktivity_jatek_statisztika.this);
            db.execSQL(get_tabla_letrehozasa());
            Cursor huzasok_cursor = db.rawQuery("SELECT * FROM " + get_tabla(), null);
            while (huzasok_cursor.moveToNext()) {
                boolean[] kihuzott = new boolean[get_legnagyobb_szam() + 1];
                for (int j = 0; j < get_szamok_szama(); j++) kihuzott[huzasok_cursor.getInt(5 + j)] = true;
                for (int v = 0; v < variaciok.size(); v++) {
                    boolean talalt = true;
                    for (int szam : variaciok.get(v)) talalt &= kihuzott[szam];
                    if (talalt) {
                        elofordult[v]++;
                        if (max[v] == 0 || utoljara[v] > max[v]) max[v] = utoljara[v];
                        utoljara[v] = 0;
                    } else {
                        utoljara[v]++;
                    }
                }
            }
            huzasok_cursor.close();
            DatabaseAccess.getInstance().closeDatabase();
            ArrayList<Integer> sorrend = new ArrayList<>();
            for (int v = 0; v < variaciok.size(); v++) sorrend.add(v);
            Collections.sort(sorrend, (a, b) -> elofordult[b] - elofordult[a]);
            ArrayList<class_topszamok> top_eredmeny = new ArrayList<>();
            for (int v : sorrend.subList(0, Math.min(10, sorrend.size()))) {
                String[] szamok = {"", "", "", "", "", "", ""};
                for (int j = 0; j < variaciok.get(v).size(); j++) szamok[j] = Integer.toString(variaciok.get(v).get(j));
                top_eredmeny.add(new class_topszamok(0, getResources().getColor(R.color.aktiv_tab_bgcolor), Integer.toString(elofordult[v]), szamok[0], szamok[1], szamok[2], szamok[3], szamok[4], szamok[5], szamok[6], "",
                        getString(R.string.elofordult) + ": " + elofordult[v], getString(R.string.utoljara) + ": " + utoljara[v],
                        getString(R.string.max) + ": " + szazalek(elofordult[v], utoljara[v], max[v]) + "%"));
            }
            return top_eredmeny;
        }

        @Override
        protected void onPostExecute(ArrayList<class_topszamok> top_eredmeny) {
            dialog_top20.dismiss();
            ListView top_lista = new ListView(aktivity_jatek_statisztika.this);
            top_lista.setAdapter(new adapter_topszamok(aktivity_jatek_statisztika.this, top_eredmeny));
            new AlertDialog.Builder(aktivity_jatek_statisztika.this, AlertDialog.THEME_HOLO_DARK).setTitle(getString(R.string.elofordulas_alapjan))
                    .setView(top_lista).setNegativeButton(R.string.megsem, null).show();
        }
    }

    /**
     * A line of the game's numbers that fits the selected row of the table at pozicio (the Super
     * screen's Szam_Varazslo): as many numbers of the row's kind as the row counts, the rest from
     * the other numbers; the extra number table gives the extra number.
     */
    String Szam_Varazslo(int pozicio) {
        int[] tabla = get_tablak()[pozicio];
        class_stat_tabla_putto stat_rekord = stat_listview_buff.get(pozicio);
        int sor = stat_rekord.get_sor_kijelolve();
        int szamok_szama = get_szamok_szama();
        ArrayList<Integer> sorbol = new ArrayList<>();
        String potszam = "";
        if (tabla[0] == 0) sorbol = Tabla_Szamai(tabla);
        if (tabla[0] == 1) for (String szam : stat_rekord.get_keresett_szamok_listaja()) sorbol.add(Integer.valueOf(szam));
        if (tabla[0] == 2) sorbol.add(sor + 1);
        if (tabla[0] == 3) potszam = " + " + (sor + 1);
        if (tabla[0] == 4) {
            // the numbers of the last draw
            SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(this);
            Cursor huzasok_cursor = Huzasok(db, 1, "");
            while (huzasok_cursor.moveToNext()) for (int j = 0; j < szamok_szama; j++) sorbol.add(huzasok_cursor.getInt(5 + j));
            huzasok_cursor.close();
            DatabaseAccess.getInstance().closeDatabase();
        }
        ArrayList<Integer> szamsor = new ArrayList<>();
        if (tabla[0] == 8) {
            // szamok_szama - sor runs of neighbouring numbers, with at least one number between two runs
            int futamok = szamok_szama - sor;
            int[] hossz = new int[futamok], kihagyas = new int[futamok + 1];
            Arrays.fill(hossz, 1);
            Arrays.fill(kihagyas, 1, futamok, 1);
            for (int i = 0; i < sor; i++) hossz[(int) (Math.random() * futamok)]++;
            for (int i = 0; i < get_legnagyobb_szam() - szamok_szama - (futamok - 1); i++) kihagyas[(int) (Math.random() * (futamok + 1))]++;
            int szam = 0;
            for (int i = 0; i < futamok; i++) {
                szam += kihagyas[i];
                for (int j = 0; j < hossz[i]; j++) szamsor.add(++szam);
            }
        } else {
            ArrayList<Integer> tobbi = new ArrayList<>();
            for (int szam = 1; szam <= get_legnagyobb_szam(); szam++) if (!sorbol.contains(szam)) tobbi.add(szam);
            Collections.shuffle(sorbol);
            Collections.shuffle(tobbi);
            int darab = Math.min(Math.min(tabla[0] == 0 || tabla[0] == 4 ? sor : sorbol.size(), sorbol.size()), szamok_szama);
            szamsor.addAll(sorbol.subList(0, darab));
            szamsor.addAll(tobbi.subList(0, szamok_szama - darab));
        }
        Collections.sort(szamsor);
        return TextUtils.join(",", szamsor) + potszam;
    }

    /** Chooses the search table's numbers, then computes it again (the Super screen's Szamok_keresese). */
    void Szamok_keresese(final int pozicio) {
        final ArrayList<Integer> valasztott = new ArrayList<>();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getResources().getColor(R.color.feher));
        LinearLayout sor = null;
        for (int szam = 1; szam <= get_legnagyobb_szam(); szam++) {
            if (szam % 10 == 1) {
                sor = new LinearLayout(this);
                layout.addView(sor);
            }
            final TextView szam_txt = new TextView(this);
            szam_txt.setText(Integer.toString(szam));
            szam_txt.setGravity(Gravity.CENTER);
            szam_txt.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
            szam_txt.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            szam_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer kivalasztott = Integer.valueOf(szam_txt.getText().toString());
                    boolean kijelolve = !valasztott.remove(kivalasztott);
                    if (kijelolve) valasztott.add(kivalasztott);
                    szam_txt.setBackgroundColor(kijelolve ? getResources().getColor(R.color.set_alarm_bkground) : Color.TRANSPARENT);
                }
            });
            sor.addView(szam_txt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        final AlertDialog dialog_t = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setTitle(R.string.valassz_szamokat).setView(layout)
                .setPositiveButton(R.string.kereses, null).setNegativeButton(R.string.megsem, null).setCancelable(false).create();
        dialog_t.show();
        dialog_t.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valasztott.isEmpty()) {
                    Show_Custom_Toast(getString(R.string.legalabb_1_valasztas), false);
                    return;
                }
                Collections.sort(valasztott);
                keresendo_szamok_listaja.clear();
                for (int szam : valasztott) keresendo_szamok_listaja.add(Integer.toString(szam));
                dialog_t.dismiss();
                new Tabla_Frissites(pozicio).execute();
            }
        });
    }

    /** True only when device_expired is 1 and pdd is not 1, as on the Super screen. */
    boolean CHECK_DEVICE_EXPIRED() {
        SharedPreferences prefs = getSharedPreferences("PrefsObserwatorLotto", MODE_PRIVATE);
        return prefs.getInt("device_expired", -1) == 1 && prefs.getInt("pdd", -1) != 1;
    }

    /** The free version's notice; its button opens the purchase screen (the Super screen's Show_Buy_Pro). */
    void Show_Buy_Pro() {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setView(getLayoutInflater().inflate(R.layout.dialog_sima_verzio, null)).setCancelable(false)
                .setNegativeButton(R.string.megsem, null).setPositiveButton(R.string.kiprobalom, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent buy_intent = new Intent(getApplicationContext(), aktivity_app_vasarlas.class);
                        buy_intent.putExtra("buy_option", 1);
                        startActivity(buy_intent);
                    }
                }).show();
    }

    public void Show_Custom_Toast(String notice, boolean positiv) {
        View toastlayout = getLayoutInflater().inflate(R.layout.toast_custom_layout, null);
        toastlayout.findViewById(R.id.toast_layout_root).setBackgroundResource(positiv ? R.drawable.toast_positiv : R.drawable.toast_circle_design);
        ((TextView) toastlayout.findViewById(R.id.toast_message)).setText(notice);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, getResources().getDimensionPixelSize(R.dimen.dimen_60dp));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastlayout);
        toast.show();
    }

    class Show_nyertes_szelvenyeket_Task extends aktivity_super_statisztika.Show_nyertes_szelvenyeket_Task {
        Show_nyertes_szelvenyeket_Task(Context context, int szelveny_ID, LinearLayout vertical_linear_tablazat, String potszam, boolean mutasd_talalatokat, boolean csak_a_nyertesek_mutatasa, int display_height, class_CustomProgressDialog show_nyertes_dialog, int lotto_jatek_ID, boolean csak_frissites_hivas,
                                       LinearLayout reszletek_linearlayout, ArrayList<class_show_nyertes_kevesszam> output_nyertes_szamok_buff, ListView listview_from_adapter, boolean click_show_csak_nyertest) {
            new aktivity_super_statisztika().super(context, szelveny_ID, vertical_linear_tablazat, potszam, mutasd_talalatokat, csak_a_nyertesek_mutatasa, display_height, show_nyertes_dialog, lotto_jatek_ID, csak_frissites_hivas,
                    reszletek_linearlayout, output_nyertes_szamok_buff, listview_from_adapter, click_show_csak_nyertest);
        }
    }

    class Show_Nyertes_Szamokat extends aktivity_super_statisztika.Show_Nyertes_Szamokat {
        Show_Nyertes_Szamokat(Context ctx, int szelesseg_meret, float betumeret, int talalatok_szama) {
            new aktivity_super_statisztika().super(ctx, szelesseg_meret, betumeret, talalatok_szama);
            szelveny_ID = click_data_from_adapter_szelveny_id;
            game_id = get_game_ID();
        }
    }
}
