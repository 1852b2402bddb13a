/*
 * Configures the shared statistics screen for Lotto. A draw has six numbers from 1 to 49 and is
 * stored in skandinav_szamok, whose CREATE statement is supplied here too. The draws are shown
 * through adapter_lotto_stat_tabla, and GAME_ID 1 is the game key that saved alerts carry for
 * Lotto. The parent class calls these overrides to fill its shared logic.
 */
package misalio.obserwatorlotto;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The Lotto game's screen. */
public class aktivity_lotto_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 1;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }

    @Override
    String get_tabla() {
        return "skandinav_szamok";
    }

    @Override
    String get_tabla_letrehozasa() {
        return "CREATE TABLE IF NOT EXISTS skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);";
    }

    @Override
    int get_szamok_szama() {
        return 6;
    }

    @Override
    int get_legnagyobb_szam() {
        return 49;
    }

    @Override
    int get_jatek_neve() {
        return R.string.skandinav_szo;
    }

    @Override
    int[][] get_tablak() {
        // In each row the fourth value is a column position in the CREATE statement, counting ID
        // as 0: 12 to 15 are the Szambol range counts and 16 is Szambol_paros. In the first five
        // rows the last two values bound a number range, from 1-9 up to 40-49.
        return new int[][]{
            // Szam_7 holds the count of 40-49 and Szambol_30_35 that of 30-39.
            {0, 0, 27, 12, 1, 9}, {0, 0, 28, 13, 10, 19}, {0, 0, 29, 14, 20, 29}, {0, 0, 30, 15, 30, 39}, {0, 0, 301, 11, 40, 49},
            {0, 2, 25, 16, 0, 0}, {0, 3, 26, 16, 0, 0},
            {4, -1, 32, 0, 0, 0}, {8, -1, 34, 0, 0, 0}, {1, -1, 31, 0, 0, 0}, {2, -1, 33, 0, 0, 0}
        };
    }

    @Override
    BaseAdapter get_stat_adapter(ArrayList<class_stat_tabla_putto> stat_tabla) {
        return new adapter_lotto_stat_tabla(this, stat_tabla);
    }
}
