package misalio.obserwatorlotto;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class aktivity_super_statisztika extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    Context mContext;

    /**
     * Szam_Varazslo overwrites this value with 7, or 0 for type 103. A later call that does not
     * set it again uses that value.
     */
    private int a_8_bol_x = 5;
    private int a_8_top_tipus = 0;
    String varazsolt_szamsor = "";
    String varazsolt_potszam = "";
    String varazsolt_utoljara_huztak = "";

    final ArrayList<String> keresendo_szamok_lista = new ArrayList<>();
    float tablazat_focim_Textsize = 0.0F;


    /**
     * Orders strings by numeric value, so "10" sorts after "9". A non-numeric entry throws
     * NumberFormatException.
     */
    class MyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            BigDecimal bd1 = new BigDecimal(o1);
            BigDecimal bd2 = new BigDecimal(o2);
            return bd1.compareTo(bd2);
        }
    }

    public void Show_Alert(String mit, int lottoszam_szin, int technika_talalati_szam, int tipus, TextView szin_szam, TextView szazalek, LinearLayout szin_szamok)
    {
        String[] tomb;
        String sor;
        int oszlop;
        int lottoszam;

        // All ten slots are hidden first, so no number from an earlier call stays visible.
        TextView beallitando = (TextView) szin_szamok.getChildAt(0);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(1);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(2);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(3);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(4);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(5);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(6);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(7);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(8);
        beallitando.setVisibility(View.GONE);
        beallitando = (TextView) szin_szamok.getChildAt(9);
        beallitando.setVisibility(View.GONE);

        // These types show mit as plain text and hide the number row.
        if (tipus == 95 || tipus == 96 || tipus == 97 || tipus == 98 || tipus == 99 || tipus == 101 || tipus == 103) //paros//paratlan//alacsony//magas//kb ugyan az//kb ugyan az szam
        {
            szin_szamok.setVisibility(View.GONE);
            szin_szam.setText(mit);
        }

        if (tipus == 102) //kb ugyan az szam potszam
        {
            beallitando = (TextView) szin_szamok.getChildAt(0);
            beallitando.setText(mit);
            beallitando.setVisibility(View.VISIBLE);

            beallitando = (TextView) szin_szamok.getChildAt(1);
            beallitando.setVisibility(View.VISIBLE);

            beallitando.setBackgroundColor(getResources().getColor(R.color.set_alarm_bkground));
            beallitando.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));

            String szo = " " + getString(R.string.szam) + " " + getString(R.string.megfigyeles_szo);
            if (tipus == 6) szo = " " + getString(R.string.potszam) + " " + getString(R.string.megfigyeles_szo);

            beallitando.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
            beallitando.setTextSize(tablazat_focim_Textsize);
            szin_szamok.setVisibility(View.VISIBLE);
            beallitando.setText(szo);
            szin_szam.setVisibility(View.GONE);
        }

        if (tipus == 100) //szamok
        {
            tomb = mit.split(",");
            // oszlop counts only the first four entries, and at most ten entries are shown. With
            // up to three numbers, the label goes into the next free slot; for example, "3,7"
            // fills slots 0 and 1 and puts the label in slot 2. With four or more numbers, the
            // label goes to szin_szam.
            oszlop = 0;
            for(lottoszam = 0 ; lottoszam < tomb.length; lottoszam++)
            {
                sor = tomb[lottoszam];
                if (lottoszam == 0)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(0);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 1)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(1);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 2)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(2);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 3)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(3);
                    beallitando.setText(sor);
                    oszlop++;
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 4)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(4);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 5)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(5);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 6)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(6);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 7)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(7);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 8)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(8);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
                if (lottoszam == 9)
                {
                    beallitando = (TextView) szin_szamok.getChildAt(9);
                    beallitando.setText(sor);
                    beallitando.setVisibility(View.VISIBLE);
                }
            }

            String szo = " " + getString(R.string.szam) + " " + getString(R.string.megfigyeles_szo);
            if (tomb.length > 1) szo = " " + getString(R.string.szamok_megfigyelese);

            if (tomb.length > 3)
            {
                szin_szam.setBackgroundColor(getResources().getColor(R.color.set_alarm_bkground));
                szin_szam.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                szin_szam.setText(szo);
                szin_szam.setVisibility(View.VISIBLE);
                szin_szamok.setVisibility(View.VISIBLE);
            }
            else
            {
                beallitando = (TextView) szin_szamok.getChildAt(oszlop);
                beallitando.setText(szo);
                beallitando.setBackgroundColor(getResources().getColor(R.color.set_alarm_bkground));
                beallitando.setTextColor(getResources().getColor(R.color.putto_tabla_szoveg));
                beallitando.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                beallitando.setTextSize(tablazat_focim_Textsize);
                beallitando.setVisibility(View.VISIBLE);
                szin_szam.setVisibility(View.GONE);
                szin_szamok.setVisibility(View.VISIBLE);
            }
        }

        szazalek.setText(Integer.toString(technika_talalati_szam) + "%");
    }

    /**
     * Returns true only when device_expired is 1 and pdd is not 1. Missing keys read as -1, so the
     * result is false.
     */
    private boolean CHECK_DEVICE_EXPIRED()
    {
        int device_expired = 1;
        int permanent_device_disabled = 0;

        SharedPreferences prefs = mContext.getSharedPreferences("PrefsObserwatorLotto", Context.MODE_PRIVATE);
        device_expired = prefs.getInt("device_expired", -1);
        permanent_device_disabled = prefs.getInt("pdd", -1);

        if (device_expired == 1 && permanent_device_disabled != 1) return true;else return false;
    }

    public void Szam_Varazslo()
    {
        int hanyszor_huzasok = 0;
        int szamlalo = 0;
        ArrayList<String> szamok = new ArrayList<>();

        varazsolt_szamsor = "";

        String gomb_szoveg = "";
        if (a_8_top_tipus == 95) gomb_szoveg = "0,2,4,6,8";

        if (a_8_top_tipus == 96) gomb_szoveg = "1,3,5,7,9";

        if (a_8_top_tipus == 97) gomb_szoveg = "0,1,2,3";

        if (a_8_top_tipus == 98) gomb_szoveg = "4,5,6";

        if (a_8_top_tipus == 99) gomb_szoveg = "7,8,9";

        // Indices come from getRandomNumber(0, 5), so the last draw must be long enough for that
        // range. The counter ends one short of a_8_bol_x, so the main loop adds one more pick from
        // the same last draw.
        if (a_8_top_tipus == 101) //kb.uguyan az szam
        {
            gomb_szoveg = varazsolt_utoljara_huztak;
            String[] tomb;
            String sor;

            tomb = gomb_szoveg.split(",");

            for(int darab = 0; darab < a_8_bol_x; darab++)
            {
                int rnd = getRandomNumber(0, 5);
                sor = tomb[rnd];
                if (szamlalo == 0) varazsolt_szamsor = sor;
                else varazsolt_szamsor = varazsolt_szamsor + "," + sor;

                szamlalo++;
            }
            hanyszor_huzasok = szamlalo - 1;
        }

        // The bonus number becomes one more than the count; for example, 2 gives "3". The main
        // count is then fixed at seven.
        if (a_8_top_tipus == 6) //potszam
        {
            a_8_bol_x++;
            varazsolt_potszam = Integer.toString(a_8_bol_x);
            gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            a_8_bol_x = 7;
        }

        // The given digit leads the sequence. The counter starts at 1, so the loop adds six more;
        // for example, 4 gives "4,x,x,x,x,x,x".
        if (a_8_top_tipus == 102)
        {
            hanyszor_huzasok = 1;
            varazsolt_szamsor = Integer.toString(a_8_bol_x);
            szamok.add(Integer.toString(a_8_bol_x));
            gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            a_8_bol_x = 7;
        }

        boolean tovabb_huzas = true;

        // The searched list is copied as is. Exactly seven entries skip the random loop, and fewer
        // are filled up to seven.
        if (a_8_top_tipus == 100)
        {
            a_8_bol_x = 7;
            for(int lista_hossz = 0; lista_hossz < keresendo_szamok_lista.size(); lista_hossz++)
            {
                if (lista_hossz == 0) varazsolt_szamsor = keresendo_szamok_lista.get(lista_hossz);
                else varazsolt_szamsor = varazsolt_szamsor + "," + keresendo_szamok_lista.get(lista_hossz);
                hanyszor_huzasok++;
                szamok.add(keresendo_szamok_lista.get(lista_hossz));
            }

            gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            if (hanyszor_huzasok == 7) tovabb_huzas = false;
        }


        if (a_8_top_tipus == 103) gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";


        // With a count of zero, the loop draws from the complement set, and a_8_bol_x becomes 7.
        // All seven digits then come from outside the chosen group. Type 103 resets the count to 0
        // to select the non-adjacent mode.
        if (a_8_bol_x == 0)
        {
            if (a_8_top_tipus == 95) gomb_szoveg = "1,3,5,7,9"; //paros

            if (a_8_top_tipus == 96) gomb_szoveg = "0,2,4,6,8"; //paratlan

            if (a_8_top_tipus == 97) gomb_szoveg = "4,5,6,7,8,9"; //alacsony

            if (a_8_top_tipus == 98) gomb_szoveg = "0,1,2,3,7,8,9"; //magas

            if (a_8_top_tipus == 99) gomb_szoveg = "0,1,2,3,4,5,6"; //kb ugyan az nem

            if (a_8_top_tipus == 101) //kb uguyan az szam
            {
                String[] tomb;
                String sor;
                int lottoszam;
                tomb = gomb_szoveg.split(",");
                for(lottoszam = 0 ; lottoszam < tomb.length; lottoszam++)
                {
                    sor = tomb[lottoszam];
                    szamok.add(sor);
                }
                gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
            }
            a_8_bol_x = 7;

            if (a_8_top_tipus == 103) a_8_bol_x = 0;
        }

        String[] tomb;
        tomb = gomb_szoveg.split(",");

        while(tovabb_huzas)
        {
            int rnd = getRandomNumber(0, tomb.length-1);

            if (a_8_top_tipus == 103)
            {
                // In run mode the first pick seeds the list without being counted, so the run
                // holds a_8_bol_x + 1 digits. For example, with 3 the result could be "4,5,6,7".
                if (a_8_bol_x > 0)
                {
                    if (Count_Lepcsofok(szamok, tomb[rnd]))
                    {
                        szamok.add(tomb[rnd]);
                        if (szamok.size() == 0) varazsolt_szamsor = tomb[rnd];
                        else varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];
                        hanyszor_huzasok++;
                        if (hanyszor_huzasok == a_8_bol_x) tovabb_huzas = false;
                        continue;
                    }
                    if (szamok.size() == 0)
                    {
                        szamok.add(tomb[rnd]);
                        varazsolt_szamsor = tomb[rnd];
                        continue;
                    }
                }
                else
                {
                    // With a count of zero, only the first pick is counted. Later picks next to
                    // any existing digit are thrown away, so no two drawn digits differ by one,
                    // though a digit may repeat.
                    if (szamok.size() == 0)
                    {
                        szamok.add(tomb[rnd]);
                        varazsolt_szamsor = tomb[rnd];
                        hanyszor_huzasok++;
                        continue;
                    }
                    else
                    {
                        if (Count_Lepcsofok(szamok, tomb[rnd])) continue;
                    }
                }

            }

            // This branch runs only when the random pick was not adjacent and the list is not
            // empty. That pick is dropped. If every digit's upper neighbour is already present or
            // would be 10, nothing is added and a new random pick is tried.
            if (a_8_top_tipus == 103 && a_8_bol_x > 0) {
                // a kihuzott szamok elso, meg nem szereplo felso szomszedja kerul be
                boolean nem_szerepelhet = true;

                for (int i = 0; i < szamok.size(); i++) {
                    int szam = 0;
                    String elem = "";

                    elem = szamok.get(i);

                    try {
                        // If parsing fails, szam stays 0.
                        szam = Integer.parseInt(elem);
                    } catch (NumberFormatException e) {
                    }
                    if (szam + 1 < 10) {
                        if (!szamok.contains(Integer.toString(szam + 1))) {
                            elem = Integer.toString(szam + 1);
                            nem_szerepelhet = false;
                            break;
                        }
                    }
                }

                if (nem_szerepelhet) continue;
                szamok.add(elem);
                if (szamok.size() == 0) varazsolt_szamsor = elem;
                else varazsolt_szamsor = varazsolt_szamsor + "," + elem;
                hanyszor_huzasok++;
            } else
            {
                if (a_8_top_tipus == 103 && Count_Lepcsofok(szamok, tomb[rnd])) {
                    continue;
                }

                szamok.add(tomb[rnd]);

                if (hanyszor_huzasok == 0) varazsolt_szamsor = tomb[rnd];
                else varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];

                hanyszor_huzasok++;
            }

            if (a_8_top_tipus == 103 && a_8_bol_x == 0)
            {
                if (hanyszor_huzasok == 7) tovabb_huzas = false;
            }
            else if (hanyszor_huzasok == a_8_bol_x) tovabb_huzas = false;
        } //while vege

        // The top-up draws only from digits outside the chosen group, so the group's count stays
        // exactly what the main loop drew. For example, type 95 with 3 gives three even digits and
        // four odd ones.
        gomb_szoveg = "0,1,2,3,4,5,6,7,8,9";
        if (a_8_top_tipus == 95) gomb_szoveg = "1,3,5,7,9"; //paros

        if (a_8_top_tipus == 96) gomb_szoveg = "0,2,4,6,8"; //paratlan

        if (a_8_top_tipus == 97) gomb_szoveg = "4,5,6,7,8,9"; //alacsony

        if (a_8_top_tipus == 98) gomb_szoveg = "0,1,2,3,7,8,9"; //magas

        if (a_8_top_tipus == 99) gomb_szoveg = "0,1,2,3,4,5,6"; //kb ugyan az nem

        if (a_8_top_tipus == 101) //kb uguyan az szam
        {
            String[] tomb2;
            String sor2;
            tomb2 = varazsolt_utoljara_huztak.split(",");
            for(int lottoszam = 0 ; lottoszam < tomb2.length; lottoszam++) {
                sor2 = tomb2[lottoszam];
                szamok.add(sor2);
            }
        }

        tomb = gomb_szoveg.split(",");

        // This tops the sequence up to seven digits. Each digit is appended after a comma, so
        // varazsolt_szamsor must already hold something.
        int elemek = 7 - szamok.size();

        // For type 101, szamok also holds the entries of the last draw, so its size cannot give
        // the missing count.
        if (a_8_top_tipus == 101) elemek = 7 - a_8_bol_x; //csak a hianyzo mennyiseget huzzuk ki

        if (elemek > 0)
        {
            int darab = 0;
            tovabb_huzas = true;
            while(tovabb_huzas)
            {
                int rnd = getRandomNumber(0, tomb.length-1);

                if (a_8_top_tipus == 103)
                {
                    if (Count_Lepcsofok(szamok, tomb[rnd])) continue;
                    szamok.add(tomb[rnd]);
                    varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];
                    darab++;
                    if (darab == elemek) tovabb_huzas = false;
                }
                else
                {
                    szamok.add(tomb[rnd]);
                    varazsolt_szamsor = varazsolt_szamsor + "," + tomb[rnd];
                    darab++;
                    if (darab == elemek) tovabb_huzas = false;
                }

            }
        }

        // A random bonus number is drawn unless type 6 has already set it.
        if (a_8_top_tipus != 6) varazsolt_potszam = Integer.toString(getRandomNumber(1, 4));

        General(true);
    }

    /**
     * Returns true when szam differs by exactly one from some entry of szamsor. Equal digits do
     * not count as neighbours.
     */
    public boolean Count_Lepcsofok(ArrayList<String> szamsor, String szam)
    {
        String elem = "";
        int sorszam = 0;
        int szamkent = 0;
        boolean ifoszlop = false;

        // Sorts the caller's list in place, so after any call the szamok list in Szam_Varazslo is
        // in ascending numeric order. The upper-neighbour search below therefore scans from the
        // smallest digit upward.
        Collections.sort(szamsor, new MyComparator());

        for(int darab = 0 ; darab < szamsor.size(); darab++)
        {
            elem = szamsor.get(darab);
            try
            {
                sorszam = Integer.parseInt(elem);
                szamkent = Integer.parseInt(szam);
            } catch (NumberFormatException e) {}
            if (sorszam+1 == szamkent) ifoszlop = true;
            if (sorszam-1 == szamkent) ifoszlop = true;
        }
        return ifoszlop;
    }
}
