package misalio.obserwatorlotto;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * What the six other game screens (Lotto, Ekstra, Multi, Mini, Eurojackpot, Keno) share: the static
 * members their adapters and adapter_aktivszelveny read and write, the winning-ticket tasks,
 * which are handed on to the Super screen's own with the game's id, and the screen itself: the
 * statistics tables of the game's last draws in its stat adapter, built as the Super screen's
 * Loading_Statisztika builds them from joker_szamok. Each game gives its draw table and tables.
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

    /** Draws per table: the Super screen's default (CHECK_DRAWS_NUMBER), which nothing changes here. */
    static final int HUZASOK_SZAMA = 200;

    private final ArrayList<class_stat_tabla_putto> stat_listview_buff = new ArrayList<>();
    /** The Super screen's default searched numbers. */
    private final ArrayList<String> keresendo_szamok_listaja = new ArrayList<>(Arrays.asList("1", "2", "3", "4"));
    private BaseAdapter stat_tabla_Adapter;
    private float roundview_textsize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aktivity_jatek_statisztika);
        roundview_textsize = getResources().getDimensionPixelSize(R.dimen.roundview_Textsize) / getResources().getDisplayMetrics().scaledDensity;
        // A tapped row is selected by the adapter itself; the tools it forwards to the list with
        // performItemClick are the Super screen's, which these screens do not have.
        ListView stat_listview = findViewById(R.id.stat_listview);
        stat_tabla_Adapter = get_stat_adapter(stat_listview_buff);
        stat_listview.setAdapter(stat_tabla_Adapter);
        new Loading_Statisztika().execute();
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

    /** Reads the game's last HUZASOK_SZAMA draws and builds one record per table of get_tablak(). */
    class Loading_Statisztika extends AsyncTask<Void, Void, ArrayList<class_stat_tabla_putto>> {
        @Override
        protected ArrayList<class_stat_tabla_putto> doInBackground(Void... params) {
            Csek_Riasztast();
            ArrayList<class_stat_tabla_putto> stat_listview_buff_refresh = new ArrayList<>();
            SQLiteDatabase db = DatabaseAccess.getInstance().openDatabase(aktivity_jatek_statisztika.this);
            db.execSQL(get_tabla_letrehozasa());
            String huzasok = Integer.toString(HUZASOK_SZAMA);
            Cursor huzasok_cursor = db.rawQuery("SELECT * FROM " + get_tabla() + " LIMIT ? OFFSET (SELECT COUNT(*) FROM " + get_tabla() + ")-?", new String[]{huzasok, huzasok});
            for (int[] tabla : get_tablak()) {
                stat_listview_buff_refresh.add(Tabla_Szamitasa(tabla, huzasok_cursor));
            }
            huzasok_cursor.close();
            DatabaseAccess.getInstance().closeDatabase();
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

    /**
     * One table over the draws: for each row the draws that hit it (darab), the draws since its last
     * hit (utoljara), the longest such gap (max) and how near the current gap is to it (szazalek).
     */
    class_stat_tabla_putto Tabla_Szamitasa(int[] tabla, Cursor huzasok_cursor) {
        int muvelet = tabla[0], keresesi_muvelet = tabla[1], kat = tabla[2], oszlop = tabla[3], also = tabla[4], felso = tabla[5];
        int szamok_szama = get_szamok_szama();
        int sorok_szama = szamok_szama + 1;
        if (muvelet == 1) sorok_szama = 1;
        if (muvelet == 2) sorok_szama = get_legnagyobb_szam();
        if (muvelet == 3) sorok_szama = felso;
        if (muvelet == 8) sorok_szama = szamok_szama;
        ArrayList<Integer> darab_lista = new ArrayList<>(), utoljara_lista = new ArrayList<>(), max_lista = new ArrayList<>();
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
                for (String search_szam : keresendo_szamok_listaja) {
                    if (Integer.valueOf(search_szam) < 10) search_szam = "0" + search_szam;
                    if (kihuzott_szamok.contains(search_szam)) talalat++;
                }
                if (talalat == keresendo_szamok_listaja.size()) talalt_sorok.add(0);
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
        ArrayList<Integer> szazalek_lista = new ArrayList<>();
        for (int i = 0; i < sorok_szama; i++) {
            // Percentage (0-99) of how close the current gap is to the longest gap seen.
            int mmm = 100 - (max_lista.get(i) - utoljara_lista.get(i));
            if (mmm < 0) mmm = 0;
            if (darab_lista.get(i) < 2) mmm = 0;
            if (mmm > 99) mmm = 99;
            szazalek_lista.add(mmm);
        }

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

        // muvelet 0 rows are read from the osszes_kihuzhato lists, the others from darab/utoljara.
        class_stat_tabla_putto stat_rekord = new class_stat_tabla_putto(-1, kat, muvelet, keresesi_muvelet, -1, HUZASOK_SZAMA, "", sorok, fejlec,
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()), keresendo_szamok_listaja, darab_lista, utoljara_lista, max_lista,
                darab_lista, max_lista, utoljara_lista, null, false, roundview_textsize, szazalek_lista, null, false);
        stat_rekord.set_szazalek_buff_osszes(szazalek_lista);
        return stat_rekord;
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
