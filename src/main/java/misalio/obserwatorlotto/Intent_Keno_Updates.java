/*
 * Turns a pushed Keno draw of twenty two-digit numbers into a keno_szamok row. The base class cuts
 * the numbers from the pushed line, checks the draw is new and inserts the row. oszlopok gives the
 * values that follow huzas_Time, in the table's column order: the joined line, Szam_1..Szam_20,
 * the eight decade counts and the even count, 30 values in all.
 */
package misalio.obserwatorlotto;

import java.util.ArrayList;

/** The Keno draw update (job 106, from a push): the pushed draw goes into keno_szamok. */
public class Intent_Keno_Updates extends Intent_Huzas_Updates {

    public Intent_Keno_Updates() {
        super(6, 20, "keno_szamok", "CREATE TABLE IF NOT EXISTS keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);", new aktivity_keno_statisztika());
    }

    @Override
    ArrayList<Object> oszlopok(String[] szamok) {
        ArrayList<Object> oszlopok = new ArrayList<>();
        oszlopok.add(szamsor(szamok));
        for (String szam : szamok) {oszlopok.add(Integer.parseInt(szam));}
        oszlopok.add(darab(szamok, 1, 10));
        // tol takes 10, 20, ..., 60, so six counts fill Szambol_10_20 through Szambol_60_70 in
        // order.
        for (int tol = 10; tol < 70; tol += 10) {oszlopok.add(darab(szamok, tol, tol + 10));}
        // The upper bound 81 makes the last range 70..80 inclusive, so a drawn 80 is still
        // counted.
        oszlopok.add(darab(szamok, 70, 81));
        oszlopok.add(paros(szamok));
        return oszlopok;
    }
}
