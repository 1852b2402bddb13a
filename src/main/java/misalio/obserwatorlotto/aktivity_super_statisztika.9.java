package misalio.obserwatorlotto;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class aktivity_super_statisztika extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        PurchasesUpdatedListener {

    /**
     * Shared output of all Create_ methods. They only append to it and never clear it, so callers
     * must reset it between runs.
     */
    final ArrayList<String> top20_szamsor = new ArrayList<>();
    final ArrayList<String> top20_mar_szerepel = new ArrayList<>();
    /**
     * Selects the fixed digit pool (95 to 99) that the Create_ methods use when mibol is empty.
     */
    private int a_8_top_tipus=0;

    // Fills every "-1" slot of alap with each digit of mibol; counts only when szamoljak_csak is set.
    public int NEW_Create_5_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String[] szamsor_mibol = mibol.split(",");
        int szamlalo = 0;
        int i_pos1 = -1;
        int i_pos2 = -1;
        int i_pos3 = -1;
        int i_pos4 = -1;
        int i_pos5 = -1;
        String[] csak_szamok = alap.split(",");
        // Records the positions of the first five "-1" fields in order. A position left at -1
        // means that slot is not overwritten below.
        for(int csak=0;csak<csak_szamok.length;csak++){
            if(csak_szamok[csak].equals("-1")){
                if(szamlalo == 0)i_pos1 = csak;
                if(szamlalo == 1)i_pos2 = csak;
                if(szamlalo == 2)i_pos3 = csak;
                if(szamlalo == 3)i_pos4 = csak;
                if(szamlalo == 4)i_pos5 = csak;
                szamlalo++;
            }
        }
        // Reused as the result counter after serving as the slot index above. It is only
        // incremented in count mode, so it returns 0 when the list is filled.
        szamlalo = 0;
        // All five loops run in full however many "-1" slots alap has. The result therefore has
        // mibol.length^5 entries: a mibol of "1,2,3" gives 243 candidates, or a count of 243.
        // Slots beyond the fifth "-1" are never filled.
        for(int n1=0;n1<szamsor_mibol.length;n1++){
            for(int n2=0;n2<szamsor_mibol.length;n2++){
                for(int n3=0;n3<szamsor_mibol.length;n3++){
                    for(int n4=0;n4<szamsor_mibol.length;n4++){
                        for(int n5=0;n5<szamsor_mibol.length;n5++){
                            if(szamoljak_csak){
                                szamlalo++;
                            } else {
                                if (i_pos1 > -1) csak_szamok[i_pos1] = szamsor_mibol[n1];
                                if (i_pos2 > -1) csak_szamok[i_pos2] = szamsor_mibol[n2];
                                if (i_pos3 > -1) csak_szamok[i_pos3] = szamsor_mibol[n3];
                                if (i_pos4 > -1) csak_szamok[i_pos4] = szamsor_mibol[n4];
                                if (i_pos5 > -1) csak_szamok[i_pos5] = szamsor_mibol[n5];
                                // Always reads fields 0 to 6, so alap must split into at least
                                // seven fields. The slot values from the previous iteration stay
                                // in csak_szamok, but each add builds a new string, so earlier
                                // entries are not changed.
                                top20_szamsor.add(csak_szamok[0]+","+csak_szamok[1]+","+csak_szamok[2]+","+csak_szamok[3]+","+csak_szamok[4]+","+csak_szamok[5]+","+csak_szamok[6]);
                            }
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Same as the five-slot version with a sixth "-1" slot. It yields mibol.length^6 candidates; a
     * mibol of 3 entries gives 729.
     */
    public int NEW_Create_6_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String[] szamsor_mibol = mibol.split(",");
        int szamlalo = 0;
        int i_pos1 = -1;
        int i_pos2 = -1;
        int i_pos3 = -1;
        int i_pos4 = -1;
        int i_pos5 = -1;
        int i_pos6 = -1;
        String[] csak_szamok = alap.split(",");
        for(int csak=0;csak<csak_szamok.length;csak++){
            if(csak_szamok[csak].equals("-1")){
                if(szamlalo == 0)i_pos1 = csak;
                if(szamlalo == 1)i_pos2 = csak;
                if(szamlalo == 2)i_pos3 = csak;
                if(szamlalo == 3)i_pos4 = csak;
                if(szamlalo == 4)i_pos5 = csak;
                if(szamlalo == 5)i_pos6 = csak;
                szamlalo++;
            }
        }
        szamlalo = 0;
        for(int n1=0;n1<szamsor_mibol.length;n1++){
            for(int n2=0;n2<szamsor_mibol.length;n2++){
                for(int n3=0;n3<szamsor_mibol.length;n3++){
                    for(int n4=0;n4<szamsor_mibol.length;n4++){
                        for(int n5=0;n5<szamsor_mibol.length;n5++){
                            for(int n6=0;n6<szamsor_mibol.length;n6++){
                                if(szamoljak_csak){
                                    szamlalo++;
                                } else {
                                    if (i_pos1 > -1) csak_szamok[i_pos1] = szamsor_mibol[n1];
                                    if (i_pos2 > -1) csak_szamok[i_pos2] = szamsor_mibol[n2];
                                    if (i_pos3 > -1) csak_szamok[i_pos3] = szamsor_mibol[n3];
                                    if (i_pos4 > -1) csak_szamok[i_pos4] = szamsor_mibol[n4];
                                    if (i_pos5 > -1) csak_szamok[i_pos5] = szamsor_mibol[n5];
                                    if (i_pos6 > -1) csak_szamok[i_pos6] = szamsor_mibol[n6];
                                    top20_szamsor.add(csak_szamok[0]+","+csak_szamok[1]+","+csak_szamok[2]+","+csak_szamok[3]+","+csak_szamok[4]+","+csak_szamok[5]+","+csak_szamok[6]);
                                }
                            }
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Ordered pairs with repetition: a pool of n entries gives n*n candidates, so 5 entries give
     * 25.
     */
    public int Create_2_es_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        // An empty mibol selects a fixed digit pool by a_8_top_tipus (95 to 99). In that mode
        // every ordered pair is added and the count stays 0, even when szamoljak_csak is set. For
        // any other type value, DiGITS stays empty and splits into a single empty element.
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            // Otherwise the pool is alap followed by mibol, so alap's own entries can be drawn
            // again.
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<szamsor_mibol.length; n1++) {
            for (int n2=0; n2<szamsor_mibol.length; n2++) {
                if(kik_hagyni == 0){
                    String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2]);
                    db = 0;
                    // A candidate qualifies when every alap element occurs in its formatted string
                    // as a substring. A repeated alap element does not have to appear twice.
                    for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                    if(szamsor_alap.length == db){
                        if(szamoljak_csak){
                            szamlalo++;
                        } else {
                            top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2]);
                        }
                    }
                } else {
                    top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2]);
                }
            }
        }
        return szamlalo;
    }

    /**
     * Ordered triples with repetition, n^3 candidates: a pool of 4 gives 64.
     */
    public int Create_3_as_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
            // Only the fixed-pool mode clears top20_mar_szerepel; the other Create_ methods leave
            // it as it is.
            top20_mar_szerepel.clear();
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<szamsor_mibol.length; n1++) {
            for (int n2=0; n2<szamsor_mibol.length; n2++) {
                for (int n3=0; n3<szamsor_mibol.length; n3++) {
                    if(kik_hagyni==0) {
                        String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3]);
                        db = 0;
                        for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                        if (szamsor_alap.length == db) {
                            if (szamoljak_csak) {
                                szamlalo++;
                            } else {
                                top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3]);
                            }
                        }
                    } else {
                        top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3]);
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Expects a "yyyy-MM-dd..." string of at least 10 characters and returns "dd-MM-yyyy".
     * Anything past index 10 is dropped, and shorter input throws.
     */
    public String my_FormateDateFromstring(String datum){
        String ev = datum.substring(0, 4);
        String honap = datum.substring(5, 7);
        return datum.substring(8, 10) + "-" + honap + "-" + ev;
    }

    /**
     * Ordered quadruples with repetition, n^4 candidates: a pool of 3 gives 81.
     */
    public int Create_4_es_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<szamsor_mibol.length; n1++) {
            for (int n2=0; n2<szamsor_mibol.length; n2++) {
                for (int n3=0; n3<szamsor_mibol.length; n3++) {
                    for (int n4=0; n4<szamsor_mibol.length; n4++) {
                        if(kik_hagyni==0) {
                            String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4]);
                            db = 0;
                            for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                            if (szamsor_alap.length == db) {
                                if (szamoljak_csak) {
                                    szamlalo++;
                                } else {
                                    top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4]);
                                }
                            }
                        } else {
                            top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4]);
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    public int Create_5_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        // From here on the indices strictly increase, so each unordered choice of pool positions
        // appears once. This gives C(n,5) candidates: a pool of 7 gives 21, and fewer than 5
        // entries give none. Equal values at different positions still form separate candidates.
        for (int n1=0; n1<(szamsor_mibol.length-4); n1++) {

            for (int n2=n1+1; n2<szamsor_mibol.length-3; n2++) {

                for (int n3=n2+1; n3<szamsor_mibol.length-2; n3++) {

                    for (int n4=n3+1; n4<szamsor_mibol.length-1; n4++) {


                        for (int n5=n4+1; n5<szamsor_mibol.length; n5++) {
                            if(kik_hagyni==0) {
                                String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5]);
                                db = 0;
                                for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                                if (szamsor_alap.length == db) {
                                    if (szamoljak_csak) {
                                        szamlalo++;
                                    } else {
                                        top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5]);
                                    }
                                }
                            } else {
                                top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5]);
                            }
                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    public int Create_6_os_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        // Strictly increasing indices give C(n,6) candidates: a pool of 8 gives 28, and fewer than
        // 6 entries give none.
        for (int n1=0; n1<(szamsor_mibol.length-5); n1++) {

            for (int n2=n1+1; n2<szamsor_mibol.length-4; n2++) {

                for (int n3=n2+1; n3<szamsor_mibol.length-3; n3++) {

                    for (int n4=n3+1; n4<szamsor_mibol.length-2; n4++) {


                        for (int n5=n4+1; n5<szamsor_mibol.length-1; n5++) {

                            for (int n6=n5+1; n6<szamsor_mibol.length; n6++) {

                                if(kik_hagyni==0) {
                                    String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6]);
                                    db = 0;
                                    for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                                    if (szamsor_alap.length == db) {
                                        if (szamoljak_csak) {
                                            szamlalo++;
                                        } else {
                                            top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6]);
                                        }
                                    }
                                } else {
                                    top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6]);
                                }

                            }

                        }


                    }
                }
            }
        }
        return szamlalo;
    }

    public int Create_7_es_Variaciot(String alap, String mibol, boolean szamoljak_csak){
        String DiGITS = "";
        int kik_hagyni = 1;
        if(mibol.equals("")){
            if(a_8_top_tipus == 95)DiGITS = "0,2,4,6,8";
            if(a_8_top_tipus == 96)DiGITS = "1,3,5,7,9";
            if(a_8_top_tipus == 97)DiGITS = "0,1,2,3";
            if(a_8_top_tipus == 98)DiGITS = "4,5,6";
            if(a_8_top_tipus == 99)DiGITS = "7,8,9";
            kik_hagyni = 1;
        } else {
            DiGITS = alap + "," + mibol;
            kik_hagyni = 0;
        }
        String[] szamsor_alap = get_double_format_szam_string(alap).split(",");
        String[] szamsor_mibol = DiGITS.split(",");
        int db=0;
        int szamlalo = 0;
        for (int n1=0; n1<(szamsor_mibol.length-5); n1++) {

            for (int n2=n1+1; n2<szamsor_mibol.length-4; n2++) {

                for (int n3=n2+1; n3<szamsor_mibol.length-3; n3++) {

                    for (int n4=n3+1; n4<szamsor_mibol.length-2; n4++) {


                        for (int n5=n4+1; n5<szamsor_mibol.length-1; n5++) {

                            for (int n6=n5+1; n6<szamsor_mibol.length; n6++) {

                                // The outer bounds here are looser than a strict seven-index
                                // choice needs. Index paths that leave no room for n7 simply
                                // produce nothing, so the output is still every strictly
                                // increasing 7-index choice. For example, a pool of 8 entries
                                // gives 8 candidates.
                                for (int n7=n6+1; n7<szamsor_mibol.length; n7++) {

                                    if(kik_hagyni==0) {
                                        String szamsor = get_double_format_szam_string(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6] + "," + szamsor_mibol[n7]);
                                        db = 0;
                                        for (int k1=0; k1<szamsor_alap.length; k1++) { if (szamsor.contains(szamsor_alap[k1])) db++; }
                                        if (szamsor_alap.length == db) {
                                            if (szamoljak_csak) {
                                                szamlalo++;
                                            } else {
                                                top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6] + "," + szamsor_mibol[n7]);
                                            }
                                        }
                                    } else {
                                        top20_szamsor.add(szamsor_mibol[n1] + "," + szamsor_mibol[n2] + "," + szamsor_mibol[n3] + "," + szamsor_mibol[n4] + "," + szamsor_mibol[n5] + "," + szamsor_mibol[n6] + "," + szamsor_mibol[n7]);
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }
        return szamlalo;
    }

    /**
     * Each single-character entry passes through get_double_format_number; longer entries are kept
     * as they are. The entries are rejoined with commas in their original order.
     */
    public String get_double_format_szam_string(String sadii){
        String[] testr = sadii.split(",");
        String vissza = "", voltee;
        for(int k=0;k<testr.length;k++){
            voltee = testr[k];
            if(testr[k].length()==1) voltee = get_double_format_number(testr[k]);
            if(k==0){ vissza = voltee; } else { vissza = vissza+","+voltee; }
        }
        return vissza;
    }

    /**
     * melyik selects the format. 0 and 6 give "yyyy-MM-dd", and 6 is shifted one day ahead. 1
     * gives "yyyy-MM" and 3 gives only the padded day. 4 is space separated. 2 appends an unpadded
     * time and 5 a zero-padded one. Any other value returns just "yyyy-".
     */
    public String Get_current_time_Budapest(int melyik){
        TimeZone Budapest = TimeZone.getTimeZone("Europe/Budapest");
        // A new calendar each call, so it holds the current instant shown in Budapest local time.
        Calendar c = new GregorianCalendar();
        c.setTimeZone(Budapest);
        int nyear; int nmonth; int nday;
        int nhour;
        int nminute;
        int nsec;
        // Adding one to DAY_OF_YEAR rolls over month and year ends.
        if(melyik==6)c.add(Calendar.DAY_OF_YEAR, 1);
        nyear = c.get(Calendar.YEAR);
        nmonth = c.get(Calendar.MONTH);
        nday = c.get(Calendar.DAY_OF_MONTH);
        nhour = c.get(Calendar.HOUR_OF_DAY);
        nminute = c.get(Calendar.MINUTE);
        nsec = c.get(Calendar.SECOND);
        String vissza;
        // Calendar.MONTH is zero-based, hence the +1 before padding.
        String vm = Integer.toString(nmonth+1);
        if((nmonth+1)<10) vm = "0"+Integer.toString(nmonth+1);
        String vd = Integer.toString(nday);
        if(nday<10) vd = "0"+Integer.toString(nday);
        String vh = Integer.toString(nhour);
        if(nhour<10) vh = "0"+Integer.toString(nhour);
        String vmi = Integer.toString(nminute);
        if(nminute<10) vmi = "0"+Integer.toString(nminute);
        String vs = Integer.toString(nsec);
        if(nsec<10) vs = "0"+Integer.toString(nsec);
        vissza = Integer.toString(nyear)+"-";
        if(melyik==0){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd; }
        if(melyik==1){ vissza = Integer.toString(nyear)+"-"+vm; }
        if(melyik==2){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd+" "+Integer.toString(nhour)+":"+Integer.toString(nminute)+":"+Integer.toString(nsec); }
        if(melyik==3){ vissza = vd; }
        if(melyik==4){ vissza = Integer.toString(nyear)+" "+vm+" "+vd; }
        if(melyik==5){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd+" "+vh+":"+vmi+":"+vs; }
        if(melyik==6){ vissza = Integer.toString(nyear)+"-"+vm+"-"+vd; }
        return vissza;
    }

    /**
     * Moves each channel toward 255 by fraction: c' = c*(1-f) + 255*f. Red 100 with fraction 0.5
     * gives 177.5, truncated to 177. A fraction of 0 keeps the colour and 1 gives white. Alpha is
     * kept unchanged.
     */
    public static int lighter(int color, double fraction) {
        double red = Color.red(color);
        double green = Color.green(color);
        double blue = Color.blue(color);
        red = (red * (1.0 - fraction) / 255.0 + fraction) * 255.0;
        green = (green * (1.0 - fraction) / 255.0 + fraction) * 255.0;
        blue = (blue * (1.0 - fraction) / 255.0 + fraction) * 255.0;
        return Color.argb(Color.alpha(color), (int) red, (int) green, (int) blue);
    }

}
