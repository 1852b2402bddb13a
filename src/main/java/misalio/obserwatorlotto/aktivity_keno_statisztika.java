/*
 * Supplies the Keno-specific settings that the shared aktivity_jatek_statisztika screen asks for
 * through its overridden getters: the game ID, the table's name and creation SQL, the count and
 * top value of drawn numbers, the name string, a table layout and the statistics adapter. Each
 * getter returns a constant.
 */
package misalio.obserwatorlotto;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The Keno game's screen. */
public class aktivity_keno_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 6;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }

    @Override
    String get_tabla() {
        return "keno_szamok";
    }

    @Override
    String get_tabla_letrehozasa() {
        // Declares twenty number columns, Szam_1 to Szam_20, and IF NOT EXISTS leaves an existing
        // table untouched.
        return "CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);";
    }

    @Override
    int get_szamok_szama() {
        // Matches the twenty Szam_ columns in the table created above.
        return 20;
    }

    @Override
    int get_legnagyobb_szam() {
        return 70;
    }

    @Override
    int get_jatek_neve() {
        return R.string.keno_szo;
    }

    @Override
    int[][] get_tablak() {
        // A new array is built on each call, so a caller may change it without affecting later
        // calls.
        return new int[][]{
            {0, 0, 12, 25, 1, 9}, {0, 0, 13, 26, 10, 19}, {0, 0, 14, 27, 20, 29}, {0, 0, 15, 28, 30, 39},
            {0, 0, 16, 29, 40, 49}, {0, 0, 17, 30, 50, 59}, {0, 0, 18, 31, 60, 69}, {0, 0, 19, 32, 70, 80},
            {0, 2, 10, 33, 0, 0}, {0, 3, 11, 33, 0, 0},
            {4, -1, 21, 0, 0, 0}, {8, -1, 23, 0, 0, 0}, {1, -1, 20, 0, 0, 0}, {2, -1, 22, 0, 0, 0}
        };
    }

    @Override
    BaseAdapter get_stat_adapter(ArrayList<class_stat_tabla_putto> stat_tabla) {
        // The adapter gets this activity and the caller's list.
        return new adapter_keno_stat_tabla(this, stat_tabla);
    }
}
