/*
 * Configures the shared statistics screen for Mini. A draw has five numbers from 1 to 42 and is
 * stored in hatos_szamok. The draws are shown through adapter_mini_stat_tabla, and GAME_ID 3 is
 * the game's key. The parent class calls these overrides.
 */
package misalio.obserwatorlotto;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The Mini game's screen. */
public class aktivity_mini_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 3;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }

    @Override
    String get_tabla() {
        return "hatos_szamok";
    }

    @Override
    String get_tabla_letrehozasa() {
        return "CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);";
    }

    @Override
    int get_szamok_szama() {
        return 5;
    }

    @Override
    int get_legnagyobb_szam() {
        return 42;
    }

    @Override
    int get_jatek_neve() {
        return R.string.hatos_szo;
    }

    @Override
    int[][] get_tablak() {
        // As in the other games, the fourth value is a column position counting ID as 0: 11 to 15
        // are the five Szambol range columns and 16 is Szambol_paros. The last range, 40-42, ends
        // at the top number and is counted in Szambol_40_45.
        return new int[][]{
            {0, 0, 62, 11, 1, 9}, {0, 0, 63, 12, 10, 19}, {0, 0, 64, 13, 20, 29}, {0, 0, 65, 14, 30, 39}, {0, 0, 66, 15, 40, 42},
            {0, 2, 60, 16, 0, 0}, {0, 3, 61, 16, 0, 0},
            {4, -1, 68, 0, 0, 0}, {8, -1, 70, 0, 0, 0}, {1, -1, 67, 0, 0, 0}, {2, -1, 69, 0, 0, 0}
        };
    }

    @Override
    BaseAdapter get_stat_adapter(ArrayList<class_stat_tabla_putto> stat_tabla) {
        return new adapter_mini_stat_tabla(this, stat_tabla);
    }
}
