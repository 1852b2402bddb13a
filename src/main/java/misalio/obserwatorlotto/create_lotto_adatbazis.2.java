package misalio.obserwatorlotto;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Activity that reads fixed-width draw files from external storage under obserwatorlotto/Data. It
 * computes per-row counts and hands the resulting lists to a background task for each file.
 */
public class create_lotto_adatbazis extends AppCompatActivity {

    /**
     * These lists are shared by all loaders and filled in parallel. The same index in datum_lista,
     * ido_lista, sorozat_lista and parosak belongs to the same row. Each *_lementese loader clears
     * them before reading its file.
     */
    ArrayList<String> datum_lista = new ArrayList<String>();
    ArrayList<String> ido_lista = new ArrayList<String>();
    ArrayList<String> sorozat_lista = new ArrayList<String>();
    ArrayList<String> sorozat_lista_extra = new ArrayList<String>();
    ArrayList<String> sorozat_lista_extra_datum = new ArrayList<String>();


    ArrayList<Integer> parosak = new ArrayList<Integer>();
    ArrayList<Integer> tiz_alatt = new ArrayList<Integer>();
    ArrayList<Integer> osszeg = new ArrayList<Integer>();

    /**
     * Filled only by Putto_szam_adatok_kimentese, with one count per draw over the half-open
     * ranges 10..19, 20..29 and 30..35.
     */
    ArrayList<Integer> ekstra_osszes_10_20_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_20_30_kozotti_buffer = new ArrayList<Integer>();
    ArrayList<Integer> ekstra_osszes_30_35_kozotti_buffer = new ArrayList<Integer>();


   /**
    * Only the Keno loader keeps its task in a field. The other loaders hold theirs in locals.
    */
   private Keno_Huzasok_mentese_from_File_AsyncTask Keno_mentese_from_File_AsyncTask = null;


    /**
     * Parses one fixed-width line. The year, month and day are chars 0..7 and the time is chars
     * 9..11. Five two-digit numbers start at 13, 16, 19, 22 and 25, and the extra number is chars
     * 28..29. A line shorter than 30 characters makes substring throw. For example, the numbers
     * 04,12,25,31,08 give paros_ter 3, tiz_alatt_szamok 2, and one count each in 10..19, 20..29
     * and 30..35.
     */
    public void Putto_szam_adatok_kimentese(String string, boolean append_to_list) {

        String huzas_eve,huzas_honapja,huzas_napja,huzas_idopontja,szam1,szam2,szam3,szam4,szam5,ekstra_szam;

        huzas_eve=string.substring(0,4);
        huzas_honapja=string.substring(4,6);
        huzas_napja=string.substring(6,8);
        huzas_idopontja=string.substring(9,12);
        szam1=string.substring(13,15);
        Get_number_from_string(szam1);
        szam2=string.substring(16,18);
        Get_number_from_string(szam2);
        szam3=string.substring(19,21);
        Get_number_from_string(szam3);
        szam4=string.substring(22,24);
        Get_number_from_string(szam4);
        szam5=string.substring(25,27);
        Get_number_from_string(szam5);
        ekstra_szam=string.substring(28,30);

        int paros_ter = 0;
        if(check_if_paros(szam1)){ paros_ter++; }
        int tiz_alatt_szamok = 0;
        if(check_if_tiz_alatti_a_szam(szam1)){ tiz_alatt_szamok++; }
        // Numbers under 10 fall in none of the three ranges. The three range counts plus
        // tiz_alatt_szamok add up to five only when every number lies between 01 and 35.
        int ekstra_osszes_10_20_kozotti=0;
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam1,10,20)){ekstra_osszes_10_20_kozotti++;}
        int ekstra_osszes_20_30_kozotti=0;
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam1,20,30)){ekstra_osszes_20_30_kozotti++;}
        int ekstra_osszes_30_35_kozotti=0;
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam1,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam2)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam2)){ tiz_alatt_szamok++; }
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam2,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam2,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam2,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam3)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam3)){ tiz_alatt_szamok++; }
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam3,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam3,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam3,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam4)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam4)){ tiz_alatt_szamok++; }
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam4,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam4,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam4,30,36)){ekstra_osszes_30_35_kozotti++;}

        if(check_if_paros(szam5)){ paros_ter++; }
        if(check_if_tiz_alatti_a_szam(szam5)){ tiz_alatt_szamok++; }

        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam5,10,20)){ekstra_osszes_10_20_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam5,20,30)){ekstra_osszes_20_30_kozotti++;}
        if(check_if_szam_ebbe_a_szamhalmazba_tartozik(szam5,30,36)){ekstra_osszes_30_35_kozotti++;}

        huzas_eve=huzas_eve+"-";
        huzas_honapja=huzas_honapja+"-";
        String huzas_datuma=huzas_eve+huzas_honapja+huzas_napja;

        // The three "xx" fields pad the series to nine comma-separated fields, with the extra
        // number always last. The extra number is not counted in any of the tallies above.
        String huzas_sorozat=szam1+","+szam2+","+szam3+","+szam4+","+szam5+","+"xx,xx,xx"+","+ekstra_szam;

        System.out.println("Bent Kereses add(datum) = "+huzas_datuma);

        // One entry goes into each list per call, so index i in every list refers to the same
        // draw. osszeg only receives a 0 placeholder here.
        datum_lista.add(huzas_datuma);
        ido_lista.add(huzas_idopontja);
        sorozat_lista.add(huzas_sorozat);

        parosak.add(paros_ter);
        tiz_alatt.add(tiz_alatt_szamok);
        ekstra_osszes_10_20_kozotti_buffer.add(ekstra_osszes_10_20_kozotti);
        ekstra_osszes_20_30_kozotti_buffer.add(ekstra_osszes_20_30_kozotti);
        ekstra_osszes_30_35_kozotti_buffer.add(ekstra_osszes_30_35_kozotti);
        osszeg.add(0);
    }

    /**
     * Matches only zero-padded two-character even strings from "00" to "90". Inputs such as "4", "
     * 4" or "92" return false, so fields must be exactly two digits and at most 90 to count.
     */
    public boolean check_if_paros(String szam) {

        if (szam.equals("00") || szam.equals("02") || szam.equals("04") || szam.equals("06") || szam.equals("08") || szam.equals("10") || szam.equals("12") || szam.equals("14") || szam.equals("16") || szam.equals("18") ||
                szam.equals("20") || szam.equals("22") || szam.equals("24") || szam.equals("26") || szam.equals("28") || szam.equals("30") || szam.equals("32") || szam.equals("34") || szam.equals("36") || szam.equals("38") || szam.equals("40") ||
                szam.equals("42") || szam.equals("44") || szam.equals("46") || szam.equals("48") || szam.equals("50") || szam.equals("52") || szam.equals("54") || szam.equals("56") || szam.equals("58") || szam.equals("60") ||
                szam.equals("62") || szam.equals("64") || szam.equals("66") || szam.equals("68") || szam.equals("70") || szam.equals("72") || szam.equals("74") || szam.equals("76") || szam.equals("78") || szam.equals("80") ||
                szam.equals("82") || szam.equals("84") || szam.equals("86") || szam.equals("88") || szam.equals("90")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for "01" through "09". "00" and an unpadded "5" both return false.
     */
    public boolean check_if_tiz_alatti_a_szam(String szam) {

        if (szam.equals("01") || szam.equals("02") || szam.equals("03") || szam.equals("04") || szam.equals("05") || szam.equals("06") || szam.equals("07") || szam.equals("08") || szam.equals("09")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Reads the two-character field as an integer and tests it against a half-open range. The
     * lower bound is inclusive and the upper exclusive, so (szam,10,20) matches 10..19 and
     * (szam,30,36) matches 30..35.
     */
    public boolean check_if_szam_ebbe_a_szamhalmazba_tartozik(String szam,int also_hatar, int felso_hatar) {
        // masodik_szam keeps 0 when parsing fails, for example on " 7" with a leading space. An
        // unreadable field therefore counts in any range whose lower bound is 0, such as the 0..3
        // range in Super_Szansa_Szamok_lementese, and in no other range.
        int masodik_szam=0;
        try{
            masodik_szam = Integer.parseInt(szam);
        } catch(NumberFormatException ex){
            System.out.println("Could not parse " + ex);
        }

        if (masodik_szam >= also_hatar  && masodik_szam < felso_hatar){
            return true;
        }else{
            return false;
        }
    }


    public void Skandinav_Szamok_lementese(){

        ArrayList<Integer> skandinav_lista_1_9= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_10_19= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_20_29= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_30_39= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_40_49= new ArrayList<Integer>();

        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_lotto.txt");

        // Clearing comes before the existence check, so a missing file leaves these lists empty
        // and starts no task.
        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        sorozat_lista_extra.clear();
        sorozat_lista_extra_datum.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        if (f.exists()) {
            try {

                FileInputStream is = new FileInputStream(f);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Prev_value="";
                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                int position=13;
                int paros_count=0;

                int skandinav_1_9=0;
                int skandinav_10_19=0;
                int skandinav_20_29=0;
                int skandinav_30_39=0;
                int skandinav_40_49=0;



                // line starts as a non-null placeholder so the loop runs at least once. The inner
                // null check stops parsing once readLine reports end of file.
                while(line != null){
                    line= reader.readLine();

                    if (line != null){

                        // Fixed-width layout: "YYYYMMDD" in chars 0..7, a three-character time in
                        // chars 9..11, and chars 8 and 12 skipped, which is why numbers start at
                        // 13. A line that is too short throws StringIndexOutOfBoundsException,
                        // which the IOException handler does not catch.
                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;
                        // each line holds two sets of six numbers, read one after the other
                        position=13;
                        for (int i=0;i <2;i++)
                        {
                            // Counters are reset for each set, so the two sets on one line are
                            // tallied separately.
                            paros_count = 0;
                            skandinav_1_9 = 0;
                            skandinav_10_19 = 0;
                            skandinav_20_29 = 0;
                            skandinav_30_39 = 0;
                            skandinav_40_49 = 0;

                            for (int j = 0; j < 6; j++) {

                                String szam = line.substring(position, position + 2);
                                // The position is not reset between the two sets, so the second
                                // set continues where the first ended. Set one starts at 13, 16,
                                // ..., 28 and set two at 31, 34, ..., 46, so a line needs at least
                                // 48 characters.
                                position = position + 3;
                                if (check_if_paros(szam)) { paros_count++; }
                                // Each range is checked independently, but the ranges do not
                                // overlap, so a number lands in at most one. 00 and anything from
                                // 50 up land in none.
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,1,10)) { skandinav_1_9++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,10,20)) { skandinav_10_19++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,20,30)) { skandinav_20_29++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,30,40)) { skandinav_30_39++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,40,50)) { skandinav_40_49++; }
                                // Numbers are joined in file order with commas, for example
                                // "03,11,17,24,38,45". They are never sorted.
                                if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                            }

                            datum_lista.add(Huzas_datuma);
                            ido_lista.add(huzas_ideje);

                            // Each set becomes its own row, so one file line yields two rows with
                            // the same date and time in datum_lista, ido_lista, sorozat_lista,
                            // parosak and the five range lists.
                            sorozat_lista.add(akt_sorozat);
                            parosak.add(paros_count);

                            skandinav_lista_1_9.add(skandinav_1_9);
                            skandinav_lista_10_19.add(skandinav_10_19);
                            skandinav_lista_20_29.add(skandinav_20_29);
                            skandinav_lista_30_39.add(skandinav_30_39);
                            skandinav_lista_40_49.add(skandinav_40_49);


                            // The first set is held in Prev_value so that, after the second set,
                            // one twelve-number string per file line goes into
                            // sorozat_lista_extra. That list therefore ends up half as long as
                            // sorozat_lista, and its index lines up with
                            // sorozat_lista_extra_datum, not with datum_lista.
                            if (i == 0) {
                                Prev_value=akt_sorozat;

                            } else {
                                String extra_sor = Prev_value + "," + akt_sorozat;
                                sorozat_lista_extra.add(extra_sor);
                                sorozat_lista_extra_datum.add(Huzas_datuma);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The task starts even after an IOException, with whatever rows were read before it.
            Skandinav_Huzasok_mentese_from_File_AsyncTask Skandinav_mentese_from_File_AsyncTask = new Skandinav_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,sorozat_lista_extra,skandinav_lista_1_9,skandinav_lista_10_19,skandinav_lista_20_29,skandinav_lista_30_39,skandinav_lista_40_49);
            Skandinav_mentese_from_File_AsyncTask.execute();

        }
    }

    public void Keno_Szamok_lementese(){

        ArrayList<Integer> skandinav_lista_1_9= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_10_19= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_20_29= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_30_39= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_40_49= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_50_59= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_60_69= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_70_80= new ArrayList<Integer>();


        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_lengyel_keno.txt");

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        if (f.exists()) {
            try {

                FileInputStream is = new FileInputStream(f);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                int position=13;
                int paros_count=0;
                int skandinav_1_9=0;
                int skandinav_10_19=0;
                int skandinav_20_29=0;
                int skandinav_30_39=0;
                int skandinav_40_49=0;
                int skandinav_50_59=0;
                int skandinav_60_69=0;
                int skandinav_70_80=0;

                while(line != null){
                    line= reader.readLine();

                    if (line != null){

                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;


                        position=13;
                        paros_count = 0;
                        skandinav_1_9 = 0;
                        skandinav_10_19 = 0;
                        skandinav_20_29 = 0;
                        skandinav_30_39 = 0;
                        skandinav_40_49 = 0;
                        skandinav_50_59 = 0;
                        skandinav_60_69 = 0;
                        skandinav_70_80 = 0;

                            // Twenty numbers start at 13, 16, ..., 70, so the line needs at least
                            // 72 characters. Each line yields exactly one row.
                            for (int j = 0; j < 20; j++) {

                                String szam = line.substring(position, position + 2);
                                position = position + 3;
                                if (check_if_paros(szam)) { paros_count++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,1,10)) { skandinav_1_9++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,10,20)) { skandinav_10_19++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,20,30)) { skandinav_20_29++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,30,40)) { skandinav_30_39++; }

                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,40,50)) { skandinav_40_49++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,50,60)) { skandinav_50_59++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,60,70)) { skandinav_60_69++; }
                                // The upper bound of 81 makes the last range 70..80. 00 and
                                // anything above 80 land in no range.
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,70,81)) { skandinav_70_80++; }

                                if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                            }
                            datum_lista.add(Huzas_datuma);
                            ido_lista.add(huzas_ideje);

                            sorozat_lista.add(akt_sorozat);
                            parosak.add(paros_count);

                            skandinav_lista_1_9.add(skandinav_1_9);
                            skandinav_lista_10_19.add(skandinav_10_19);
                            skandinav_lista_20_29.add(skandinav_20_29);
                            skandinav_lista_30_39.add(skandinav_30_39);
                            skandinav_lista_40_49.add(skandinav_40_49);
                            skandinav_lista_50_59.add(skandinav_50_59);
                            skandinav_lista_60_69.add(skandinav_60_69);
                            skandinav_lista_70_80.add(skandinav_70_80);

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Keno_mentese_from_File_AsyncTask = new Keno_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,skandinav_lista_1_9,skandinav_lista_10_19,skandinav_lista_20_29,skandinav_lista_30_39,skandinav_lista_40_49,
                    skandinav_lista_50_59,skandinav_lista_60_69,skandinav_lista_70_80);
            // Keno task: receives the shared lists and the eight range lists, even if reading
            // stopped early on an IOException.
            Keno_mentese_from_File_AsyncTask.execute((Void) null);

        }
    }

    public void Multi_Multi_Szamok_lementese(){
        int skandinav_1_9;
        int skandinav_10_19;
        int skandinav_20_29;
        int skandinav_30_39;
        int skandinav_40_49;
        int skandinav_50_59;
        int skandinav_60_69;
        int skandinav_70_80;

        ArrayList<Integer> skandinav_lista_1_9= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_10_19= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_20_29= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_30_39= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_40_49= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_50_59= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_60_69= new ArrayList<Integer>();
        ArrayList<Integer> skandinav_lista_70_80= new ArrayList<Integer>();


        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_multi.txt");

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        if (f.exists()) {
            try {

                FileInputStream is = new FileInputStream(f);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                int position=13;
                int paros_count=0;
                skandinav_1_9=0;
                skandinav_10_19=0;
                skandinav_20_29=0;
                skandinav_30_39=0;
                skandinav_40_49=0;
                skandinav_50_59=0;
                skandinav_60_69=0;
                skandinav_70_80=0;

                while(line != null){
                    line= reader.readLine();
                    // This also prints "Multi line =null" once at end of file, because it runs
                    // before the null check.
                    System.out.println("Multi line ="+line);

                    if (line != null){

                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;


                        position=13;
                        paros_count = 0;
                        skandinav_1_9 = 0;
                        skandinav_10_19 = 0;
                        skandinav_20_29 = 0;
                        skandinav_30_39 = 0;
                        skandinav_40_49 = 0;
                        skandinav_50_59 = 0;
                        skandinav_60_69 = 0;
                        skandinav_70_80 = 0;

                        // the 21st value is appended to the series but not counted
                        for (int j = 0; j < 21; j++) {

                            String szam = line.substring(position, position + 2);
                            // position stops advancing after the twentieth number, at 73, so the
                            // 21st value is read from chars 73..74 and a line needs at least 75
                            // characters.
                            if (j < 20) {
                                position = position + 3;
                            
                                if (check_if_paros(szam)) { paros_count++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,1,10)) { skandinav_1_9++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,10,20)) { skandinav_10_19++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,20,30)) { skandinav_20_29++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,30,40)) { skandinav_30_39++; }

                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,40,50)) { skandinav_40_49++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,50,60)) { skandinav_50_59++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,60,70)) { skandinav_60_69++; }
                                if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,70,81)) { skandinav_70_80++; }
                            }
                            if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                        }
                        // One row per line, with a 21-field series, while parosak and the range
                        // counts cover only the first twenty numbers.
                        datum_lista.add(Huzas_datuma);
                        ido_lista.add(huzas_ideje);

                        sorozat_lista.add(akt_sorozat);
                        parosak.add(paros_count);

                        skandinav_lista_1_9.add(skandinav_1_9);
                        skandinav_lista_10_19.add(skandinav_10_19);
                        skandinav_lista_20_29.add(skandinav_20_29);
                        skandinav_lista_30_39.add(skandinav_30_39);
                        skandinav_lista_40_49.add(skandinav_40_49);
                        skandinav_lista_50_59.add(skandinav_50_59);
                        skandinav_lista_60_69.add(skandinav_60_69);
                        skandinav_lista_70_80.add(skandinav_70_80);

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Multi_Huzasok_mentese_from_File_AsyncTask  Multi_Huzasok_mentese_from_File_AsyncTask_obj = new Multi_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,skandinav_lista_1_9,skandinav_lista_10_19,skandinav_lista_20_29,skandinav_lista_30_39,skandinav_lista_40_49,
                    skandinav_lista_50_59,skandinav_lista_60_69,skandinav_lista_70_80);

            Multi_Huzasok_mentese_from_File_AsyncTask_obj.execute();

        }
    }

    public void Super_Szansa_Szamok_lementese(){
        int skandinav_1_9;
        int skandinav_10_19;
        int skandinav_20_29;

        ArrayList<Integer> super_szansa_lista_0_3= new ArrayList<Integer>();
        ArrayList<Integer> super_szansa_lista_4_6= new ArrayList<Integer>();
        ArrayList<Integer> super_szansa_lista_7_9= new ArrayList<Integer>();


        File f = new File(Environment.getExternalStorageDirectory()+"/obserwatorlotto/Data"+"/new_super_szansa.txt");

        datum_lista.clear();
        ido_lista.clear();
        sorozat_lista.clear();
        parosak.clear();
        tiz_alatt.clear();
        osszeg.clear();


        if (f.exists()) {
            try {

                FileInputStream is = new FileInputStream(f);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line= "start";

                String Huzas_eve,Huzas_honapja,Huzas_napja,huzas_ideje,Huzas_datuma="",akt_sorozat="";
                int position=13;
                int paros_count=0;
                skandinav_1_9=0;
                skandinav_10_19=0;
                skandinav_20_29=0;

                while(line != null){
                    line= reader.readLine();

                    if (line != null){

                        Huzas_eve=line.substring(0,4);
                        Huzas_honapja=line.substring(4,6);
                        Huzas_napja=line.substring(6,8);
                        huzas_ideje=line.substring(9,12);
                        Huzas_datuma=Huzas_eve+"-"+Huzas_honapja+"-"+Huzas_napja;


                        position=13;
                        paros_count = 0;
                        skandinav_1_9 = 0;
                        skandinav_10_19 = 0;
                        skandinav_20_29 = 0;

                        // Seven two-character fields start at 13, 16, ..., 31, so a line needs at
                        // least 33 characters.
                        for (int j = 0; j < 7; j++) {

                            String szam = line.substring(position, position + 2);
                            position = position + 3;
                            if (check_if_paros(szam)) { paros_count++; }
                            // Ranges here are 0..3, 4..6 and 7..9, reusing the skandinav_*
                            // counters under their old names. A field of 10 or more is counted in
                            // none of them, and an unparseable field counts as 0.
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,0,4)) { skandinav_1_9++; }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,4,7)) { skandinav_10_19++; }
                            if (check_if_szam_ebbe_a_szamhalmazba_tartozik(szam,7,10)) { skandinav_20_29++; }
                            if (j == 0) {akt_sorozat = szam; }else { akt_sorozat = akt_sorozat + "," + szam;  }
                        }

                        datum_lista.add(Huzas_datuma);
                        ido_lista.add(huzas_ideje);

                        sorozat_lista.add(akt_sorozat);
                        parosak.add(paros_count);

                        // The three counts go to the super_szansa lists in the same order as the
                        // ranges above.
                        super_szansa_lista_0_3.add(skandinav_1_9);
                        super_szansa_lista_4_6.add(skandinav_10_19);
                        super_szansa_lista_7_9.add(skandinav_20_29);

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Passes the shared lists plus the three range lists. The task starts even after an
            // IOException.
            Joker_Huzasok_mentese_from_File_AsyncTask Joker_Huzasok_mentese_from_File_AsyncTask_obj = new Joker_Huzasok_mentese_from_File_AsyncTask(0,true,
                    datum_lista,ido_lista,sorozat_lista,parosak,super_szansa_lista_0_3,super_szansa_lista_4_6,super_szansa_lista_7_9);
            Joker_Huzasok_mentese_from_File_AsyncTask_obj.execute();

        }
    }

}
