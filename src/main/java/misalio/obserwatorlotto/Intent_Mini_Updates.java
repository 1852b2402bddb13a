/*
 * Turns a pushed draw of five two-digit numbers into a hatos_szamok row for the base class to
 * insert. oszlopok returns the 13 values after huzas_Time in column order: the joined line,
 * Szam_1..Szam_6, the five range counts and the even count.
 */
package misalio.obserwatorlotto;

import java.util.ArrayList;

/** The Mini draw update (job 103, from a push): the pushed draw goes into hatos_szamok. */
public class Intent_Mini_Updates extends Intent_Huzas_Updates {

    public Intent_Mini_Updates() {
        super(3, 5, "hatos_szamok", "CREATE TABLE IF NOT EXISTS hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);", new aktivity_mini_statisztika());
    }

    @Override
    ArrayList<Object> oszlopok(String[] szamok) {
        ArrayList<Object> oszlopok = new ArrayList<>();
        oszlopok.add(szamsor(szamok));
        for (String szam : szamok) {oszlopok.add(Integer.parseInt(szam));}
        // The table has a sixth number column, but the draw gives five numbers, so Szam_6 is
        // written as 0.
        oszlopok.add(0);
        oszlopok.add(darab(szamok, 1, 10));
        oszlopok.add(darab(szamok, 10, 20));
        oszlopok.add(darab(szamok, 20, 30));
        oszlopok.add(darab(szamok, 30, 40));
        // The upper bound 46 closes the last range at 45 inclusive.
        oszlopok.add(darab(szamok, 40, 46));
        oszlopok.add(paros(szamok));
        return oszlopok;
    }
}
