/*
 * Gives the shared statistics screen the Eurojackpot game's settings: the eurojackpot_szamok table
 * and its creation, five numbers per draw from 1 to 50, the name resource, the table list and the
 * stat adapter, all read by the base class as it builds and refreshes each table.
 */
package misalio.obserwatorlotto;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The Eurojackpot game's screen. */
public class aktivity_eurojackpot_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 4;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }

    @Override
    String get_tabla() {
        return "eurojackpot_szamok";
    }

    @Override
    String get_tabla_letrehozasa() {
        // Potszam_1 and Potszam_2, at columns 10 and 11, feed the extra table; the range columns
        // 12 to 16 and Szambol_paros at 20 feed the count tables.
        return "CREATE TABLE IF NOT EXISTS eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);";
    }

    @Override
    int get_szamok_szama() {
        return 5;
    }

    @Override
    int get_legnagyobb_szam() {
        return 50;
    }

    @Override
    int get_jatek_neve() {
        return R.string.eurojackpot_szo;
    }

    @Override
    int[][] get_tablak() {
        // The extra table reads two columns from column 10 and has rows 1 to 12, so extra numbers
        // 3 and 7 mark rows 3 and 7 (indices 2 and 6).
        return new int[][]{
            {0, 0, 77, 12, 1, 9}, {0, 0, 78, 13, 10, 19}, {0, 0, 79, 14, 20, 29}, {0, 0, 80, 15, 30, 39}, {0, 0, 81, 16, 40, 50},
            {0, 2, 75, 20, 0, 0}, {0, 3, 76, 20, 0, 0},
            {4, -1, 83, 0, 0, 0}, {8, -1, 85, 0, 0, 0}, {1, -1, 82, 0, 0, 0}, {2, -1, 84, 0, 0, 0}, {3, -1, 86, 10, 2, 12}
        };
    }

    @Override
    BaseAdapter get_stat_adapter(ArrayList<class_stat_tabla_putto> stat_tabla) {
        return new adapter_eurojackpot_stat_tabla(this, stat_tabla);
    }
}
