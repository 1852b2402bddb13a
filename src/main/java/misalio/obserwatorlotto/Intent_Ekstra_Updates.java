package misalio.obserwatorlotto;

import java.util.ArrayList;
import java.util.Arrays;

/** The Ekstra draw update (job 100, from a push): the pushed draw goes into putto_szamok. The line
 * holds five numbers and the extra number; Szam_6..8 hold the counts in 10-19, 20-29 and 30-35. */
public class Intent_Ekstra_Updates extends Intent_Huzas_Updates {

    public Intent_Ekstra_Updates() {
        super(0, 6, "putto_szamok", "CREATE TABLE IF NOT EXISTS putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);", new aktivity_ekstra_statisztika());
    }

    @Override
    ArrayList<Object> oszlopok(String[] szamok) {
        String[] ot_szam = Arrays.copyOf(szamok, 5);
        ArrayList<Object> oszlopok = new ArrayList<>();
        oszlopok.add(szamsor(ot_szam) + ",xx,xx,xx");
        for (String szam : ot_szam) {oszlopok.add(Integer.parseInt(szam));}
        oszlopok.add(darab(ot_szam, 10, 20));
        oszlopok.add(darab(ot_szam, 20, 30));
        oszlopok.add(darab(ot_szam, 30, 36));
        oszlopok.add(Integer.parseInt(szamok[5]));
        oszlopok.add(darab(ot_szam, 1, 10));
        oszlopok.add(paros(ot_szam));
        oszlopok.add(0);
        return oszlopok;
    }
}
