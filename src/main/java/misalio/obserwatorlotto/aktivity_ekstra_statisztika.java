/*
 * Gives the shared statistics screen the Ekstra game's settings: the putto_szamok table and its
 * creation, five numbers per draw from 1 to 35, the name resource, the table list and the stat
 * adapter, all read by the base class as it builds and refreshes each table.
 */
package misalio.obserwatorlotto;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The Ekstra game's screen. */
public class aktivity_ekstra_statisztika extends aktivity_jatek_statisztika {

    static final int GAME_ID = 0;

    @Override
    int get_game_ID() {
        return GAME_ID;
    }

    @Override
    String get_tabla() {
        return "putto_szamok";
    }

    @Override
    String get_tabla_letrehozasa() {
        // Only Szam_1 to Szam_5 (columns 5 to 9) are read as the draw's numbers, because
        // get_szamok_szama returns 5.
        return "CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);";
    }

    @Override
    int get_szamok_szama() {
        return 5;
    }

    @Override
    int get_legnagyobb_szam() {
        return 35;
    }

    @Override
    int get_jatek_neve() {
        return R.string.putto_szo;
    }

    @Override
    int[][] get_tablak() {
        // Example: in the odd table, a draw whose Szambol_paros is 2 lands in row 5 - 2 = 3.
        return new int[][]{
            // Szam_6 holds the count of 10-19; Potszam the extra number, 1 to 4.
            {0, 0, 3, 14, 1, 9}, {0, 0, 2, 10, 10, 19},
            {0, 2, 0, 15, 0, 0}, {0, 3, 1, 15, 0, 0},
            {4, -1, 5, 0, 0, 0}, {8, -1, 8, 0, 0, 0}, {1, -1, 4, 0, 0, 0}, {2, -1, 7, 0, 0, 0}, {3, -1, 6, 13, 1, 4}
        };
    }

    @Override
    BaseAdapter get_stat_adapter(ArrayList<class_stat_tabla_putto> stat_tabla) {
        return new adapter_ekstra_stat_tabla(this, stat_tabla);
    }
}
